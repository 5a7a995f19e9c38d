/*
 * Concrete binding for the single-image item layout: the constructor maps one view, hands it to
 * the base class, tags the root with itself and marks a pass as pending. With no variables,
 * executeBindings only resets the flag word, under the same lock that hasPendingBindings reads it
 * with.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import video.downloader.free.videodownloader.widgets.PressedImageView;

/**
 * Nothing is bound here, so a pass only clears the flags. hasPendingBindings stays true until the first pass
 * after initDirtyState.
 */
public class ItemBackBindingImpl extends ItemBackBinding {

    /**
     * Null, so mapBindings is given no id-to-slot entries.
     */
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 and is set to 1 by initDirtyState before the constructor returns; each pass
     * sets it to 0.
     */
    public long mDirtyFlags = -1L;
    
    public ItemBackBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Observes 0 fields, while the mapped array holds 1 view, the PressedImageView in slot 0.
        super(bindingComponent, view, 0, (PressedImageView) ViewDataBinding.mapBindings(bindingComponent, view, 1, sViewsWithIds)[0]);
        // Only the image view's tag is cleared; the root's dataBinding tag is then pointed at this
        // binding.
        this.imageView.setTag(null);
        view.setTag(R.id.dataBinding, this);

        initDirtyState();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void initDirtyState() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    
}
