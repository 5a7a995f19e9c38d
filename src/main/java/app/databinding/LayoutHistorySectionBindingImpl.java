/*
 * Binds a HistoryModel into a history row. setModel and invalidateAll set bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings takes and clears the bits, reads
 * the title and url from the model once, and sets them on the title and subtitle views. The
 * thumbnail is mapped but never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import video.downloader.free.videodownloader.R;

import video.downloader.free.videodownloader.ui.history.model.HistoryModel;
import video.downloader.free.videodownloader.widgets.PressedImageView;

/**
 * Binds a HistoryModel's title and url to the two text views. No field is observed, so only
 * setModel or invalidateAll schedule a rebind.
 */
public class LayoutHistorySectionBindingImpl extends LayoutHistorySectionBinding {

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Maps thumb_view to slot 3, which becomes thumbView; slots 0 to 2 go to rootLayout,
        // titleView and subtitleView.
        sViewIds.put(R.id.thumb_view, 3);
    }

    public LayoutHistorySectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 must stay above the highest index cast from the array, here bindings[3].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewIds));
    }
    private LayoutHistorySectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PressedImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Tags are cleared on the root layout and the two text views; thumbView keeps its tag.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The dirty flags are now 0x2, so the first executeBindings fills the views even before
        // any model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setModel is replaced; since both
                // bits trigger the same full pass, nothing is lost.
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
    public void setModel(HistoryModel Model) {
        // The model field is written outside the lock; only the flag update is synchronized, so
        // the pass reads whichever model was set last.
        this.model = Model;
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
        // Snapshot and clear under the lock, so a setModel that arrives during binding sets a bit
        // again and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelUrl = null;
        String modelTitle = null;
        // Read once into a local, so one pass binds the title and url from the same model even if
        // setModel runs meanwhile.
        HistoryModel model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both strings stay null, and null is passed on for both views.
                if (model != null) {
                    modelUrl = model.getUrl();
                    modelTitle = model.getTitle();
                }
        }
        // Either bit is enough: after only setModel the flags are 0x1, 0x1 & 0x3 is non-zero, and
        // both views are written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, modelTitle);
            TextViewBindingAdapter.setText(this.subtitleView, modelUrl);
        }
    }
    // bit 0 (0x1L): model changed, bit 1 (0x2L): rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
