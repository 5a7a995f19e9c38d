/*
 * Concrete binding for the download list row. It maps eight view slots, hands them to the base
 * class, points the root view's dataBinding tag at itself and marks a pass as pending. The pass
 * has nothing to write, so executeBindings only clears mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import video.downloader.free.videodownloader.R;

import video.downloader.free.videodownloader.widgets.PressedImageView;

/**
 * Maps the item views and binds no variables. initDirtyState sets 2 only so that hasPendingBindings reports
 * pending work until the first pass clears it.
 */
public class LayoutDownloadSectionBindingImpl extends LayoutDownloadSectionBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 and becomes 2 in initDirtyState before construction ends; zero means no pass is
     * pending.
     */
    public long mDirtyFlags = -1L;
    static {
        // Keys are view ids and values are slots 1 to 7 in the mapped array of 8. Slot 0 has no id
        // entry. Slots are per class, so the same id can hold a different slot in another binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_layout, 1);
        sViewsWithIds.put(R.id.left_icon, 2);
        sViewsWithIds.put(R.id.right_layout, 3);
        sViewsWithIds.put(R.id.right_icon, 4);
        sViewsWithIds.put(R.id.item_title, 5);
        sViewsWithIds.put(R.id.item_subtitle, 6);
        sViewsWithIds.put(R.id.thumb_view, 7);
    }

    public LayoutDownloadSectionBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 8 must stay one above the highest slot, 7; otherwise reading bindings[7]
        // throws ArrayIndexOutOfBoundsException.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sViewsWithIds));
    }

    // the layout's views are mapped once and handed on to the superclass
    private LayoutDownloadSectionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[3],
                (RelativeLayout) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[4],
                (PressedImageView) bindings[7],
                (RelativeLayout) bindings[0],
                (TextView) bindings[5],
                (TextView) bindings[6]);
        // Only the root layout's tag is cleared; the other mapped views keep theirs.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        initDirtyState();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Clearing under the lock pairs with hasPendingBindings, which reads the same field
            // under the same lock.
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
            mDirtyFlags = 2;
        }
        // requestRebind runs after the lock is released and the flag is set, so the pass it
        // schedules sees the non-zero value.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields, change reports always return false.
        switch (localFieldId) {
        }
        return false;
    }
    
}
