/*
 * Concrete binding for the downloading video row. It maps fourteen view slots, passes them to the
 * base class in its parameter order, sets the root view's dataBinding tag to itself and marks a
 * pass as pending. Because there are no variables, the pass only resets mDirtyFlags under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import video.downloader.free.videodownloader.R;

import video.downloader.free.videodownloader.widgets.PressedImageView;

/**
 * Maps the video row views and binds no variables, so a pass only clears the flags.
 */
public class LayoutDownloadingSectionBindingImpl extends LayoutDownloadingSectionBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1; initDirtyState sets it to 1 before the constructor returns, and each pass
     * clears it to 0.
     */
    public long mDirtyFlags = -1L;
    static {
        // Keys are view ids and values are slots 1 to 13 in the mapped array of 14. Slot 0, passed
        // as container, has no id entry.
        sViewsWithIds = new SparseIntArray();
        // left_layout, slot 1, and right_layout, slot 3, fill the bottomLayout and deleteLayout
        // parameters, which the base class does not keep.
        sViewsWithIds.put(R.id.left_layout, 1);
        sViewsWithIds.put(R.id.left_icon, 2);
        sViewsWithIds.put(R.id.right_layout, 3);
        sViewsWithIds.put(R.id.right_icon, 4);
        sViewsWithIds.put(R.id.info_layout, 5);
        // item_title, slot 6, becomes sizeText, the last constructor argument.
        sViewsWithIds.put(R.id.item_title, 6);
        sViewsWithIds.put(R.id.delete_button, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.duration_layout, 9);
        // name_text, slot 10, is passed as titleText, and start_button, slot 11, is passed as
        // durationText.
        sViewsWithIds.put(R.id.name_text, 10);
        sViewsWithIds.put(R.id.start_button, 11);
        sViewsWithIds.put(R.id.play_button, 12);
        sViewsWithIds.put(R.id.more_button, 13);
    }

    public LayoutDownloadingSectionBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 14 must stay one above the highest slot, 13.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sViewsWithIds));
    }

    // the layout's views are mapped once and handed on to the superclass
    private LayoutDownloadingSectionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow LayoutDownloadingSectionBinding's parameter order, not slot order. For
        // example, slot 12 is playButton and slot 13 is moreButton.
        super(bindingComponent, view, 0, (FrameLayout) bindings[3],
                (RelativeLayout) bindings[1],
                (PressedImageView) bindings[12],
                (PressedImageView) bindings[7],
                (PressedImageView) bindings[13],
                (ImageView) bindings[2],
                (ImageView) bindings[4],
                (RelativeLayout) bindings[9],
                (ProgressBar) bindings[8],
                (RelativeLayout) bindings[0],
                (RelativeLayout) bindings[5],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[6]);
        // Only container, slot 0, has its tag cleared; the thirteen id-mapped views keep theirs.
        this.container.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        initDirtyState();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // The lock pairs this reset with hasPendingBindings and initDirtyState, which touch
            // the same field.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, then false until initDirtyState runs
            // again.
            return mDirtyFlags != 0;
        }
    }

    public void initDirtyState() {
        synchronized (this) {
            // Any non-zero value marks pending work until the first pass clears it.
            mDirtyFlags = 1;
        }
        // The rebind is requested after the lock is released, so the pass it schedules sees the
        // flag already set.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    
}
