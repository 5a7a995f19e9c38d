/*
 * Data binding for a row of three views: a container, an icon image and a title text. setItem
 * stores the SiteItem, sets dirty bit 0 and requests a rebind, while invalidateAll sets bit 1
 * instead. executeBindings takes and clears the bits, reads title and icon from the item, loads
 * the icon through Glide with a center crop and a circle crop, and writes the title. mDirtyFlags
 * is the only state the setters and executeBindings share, and every method touches it under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import app.ui.menu.SiteItem;

/**
 * Binds a SiteItem. Its icon is loaded through Glide with a circle crop, and its title is set on
 * the text view.
 */
public class LayoutPortalLabelSectionBindingImpl extends LayoutPortalLabelSectionBinding {

    /**
     * No views are looked up by id; every slot is filled from the layout's own binding tags.
     */
    public static final SparseIntArray sViewIds = null;
    public final LinearLayout containerLayout;

    public LayoutPortalLabelSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 with a null map must stay above index 2, the highest slot cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewIds));
    }
    /**
     * Slot 0 is the container, 1 the icon and 2 the title; the base class gets the icon and title
     * and 0 observed fields.
     */
    private LayoutPortalLabelSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        // The container view is kept here because the base class has no field for it.
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // A full first bind is scheduled here, so before any setItem the title receives null and
        // Glide is asked to load null.
        invalidateAll();
    }

    /**
     * Overwrites the dirty bits with bit 1 alone rather than adding it; executeBindings tests both
     * bits together, so this acts like an item change.
     */
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * The item is assigned before the lock is taken, so only the dirty bit is guarded; the rebind
     * uses whatever item is current when it runs.
     */
    @Override
    public void setItem(SiteItem Item) {
        this.item = Item;
        synchronized(this) {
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
        // Reading and zeroing in one locked step means a setItem that races with this call either
        // lands before the snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SiteItem item = this.item;
        String itemTitle = null;
        // Typed as Object because it goes straight to Glide's load. A null item sends null.
        Object itemIcon = null;

        // Mask 0x3 covers both bits: a value of 1 (item changed) or 2 (full rebind) both read the
        // item, and 0 skips all work.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemTitle = item.title;
                    itemIcon = item.icon;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The Glide request is reissued on every rebind, even when only the title changed,
            // since either bit forces the whole block.
            ImageView iconView = this.iconView;
            Glide.with(iconView.getContext()).load(itemIcon)
                    .centerCrop().apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iconView);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }
    // bit 0 (0x1L): item changed, bit 1 (0x2L): rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
