/*
 * Binds a MenuItem into an operation row made of a LinearLayout, an icon and a title. The
 * constructor maps three slots, keeps them in its own final fields and schedules a full pass.
 * setModel and invalidateAll set dirty bits under the instance lock, and executeBindings clears
 * them and redraws the icon, text and colour from the item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import video.downloader.free.videodownloader.R;

import app.ui.menu.MenuItem;

/**
 * Binds a MenuItem. The icon, the title and the title colour all follow its checked flag.
 */
public class LayoutOperationSectionBindingImpl extends LayoutOperationSectionBinding {

    /**
     * Null, so mapBindings is given no id-to-slot entries.
     */
    public static final SparseIntArray sViewIds = null;
    /**
     * These view fields live in this class because the base class holds no views.
     */
    public final LinearLayout rootLayout;
    public final ImageView iconView;
    public final TextView titleView;

    public LayoutOperationSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 passed with a null map must stay above index 2, the highest slot cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewIds));
    }
    private LayoutOperationSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced. Either bit triggers
                // the same full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(MenuItem Model) {
        // The item is stored outside the lock; only the flag update is synchronized.
        this.model = Model;
        synchronized(this) {
            // ORs in 0x1, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a setModel made while the views are written is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a setModel during the pass cannot mix two items. The block below has no
        // null check, so a model must be set before the pass runs.
        MenuItem model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {
            // A change to checked on the same item shows only after setModel or invalidateAll,
            // because the item is not observed.
            if (model.checked) {
                // A checked item shows selectedIcon and an unchecked one shows icon, both as
                // drawables taken straight from the item.
                this.iconView.setImageDrawable(model.selectedIcon);
            } else {
                this.iconView.setImageDrawable(model.icon);
            }
            this.titleView.setText(model.title);
            // the title colour follows the selection state
            if (model.checked) {
                // The colour is resolved from the title view's context on each pass, so it follows
                // that context's resources.
                this.titleView.setTextColor(ContextCompat.getColor(this.titleView.getContext(), R.color.operation_title_selected_color));
            } else {
                this.titleView.setTextColor(ContextCompat.getColor(this.titleView.getContext(), R.color.operation_title_color));
            }
        }
    }
    // bit 0 (0x1L): model changed, bit 1 (0x2L): rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
