/*
 * Concrete selection-screen binding. The public constructor has mapBindings gather 17 views by the
 * ids in sViewIdToIndex. The private constructor casts sixteen of them into the superclass in its
 * parameter order, keeps the root AppBarLayout, tags the root view and calls invalidateAll().
 * After that, notifications for slot 0 travel from onFieldChange to onItemChanged, which raises
 * bit 0x1. invalidateAll raises 0x2 and requests a rebind, and executeBindings clears both. Every
 * access to mDirtyFlags is synchronized on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import video.downloader.free.videodownloader.R;

import com.google.android.material.appbar.AppBarLayout;

import app.base.viewmodel.ObservableModel;
import androidx.databinding.DataBindingComponent;

/**
 * Root AppBarLayout sits at index 0; one watched slot (0) and no bound expressions, so the dirty
 * bits only feed the pending check in hasPendingBindings.
 */
public class ActivitySelectBindingImpl extends ActivitySelectBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewIdToIndex = new SparseIntArray();
    static {
        // These indices are what the private constructor casts. For example, primary_button at 7
        // becomes primaryText and secondary_button at 6 becomes secondaryText, so renumbering one
        // entry means moving its cast too.
        sViewIdToIndex.put(R.id.back_button, 1);
        sViewIdToIndex.put(R.id.progress_view, 2);
        sViewIdToIndex.put(R.id.scroll_view, 3);
        sViewIdToIndex.put(R.id.header_icon, 4);
        sViewIdToIndex.put(R.id.hint_text, 5);
        sViewIdToIndex.put(R.id.secondary_button, 6);
        sViewIdToIndex.put(R.id.primary_button, 7);
        sViewIdToIndex.put(R.id.header, 8);
        sViewIdToIndex.put(R.id.top_bar, 9);
        sViewIdToIndex.put(R.id.selectAll, 10);
        sViewIdToIndex.put(R.id.recyclerview, 11);
        sViewIdToIndex.put(R.id.bottom_bar, 12);
        sViewIdToIndex.put(R.id.save_to_button, 13);
        sViewIdToIndex.put(R.id.save_to, 14);
        sViewIdToIndex.put(R.id.start_button, 15);
        sViewIdToIndex.put(R.id.ad_container, 16);
    }
    public final AppBarLayout appBar;
    // status bit flags
    public long mDirtyFlags = -1;

    public ActivitySelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 17 covers index 0 for the root plus the 16 indices mapped above; a new mapped
        // view needs a new index and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sViewIdToIndex));
    }
    private ActivitySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views fill superclass parameters by argument position, not index order, so moving a cast
        // swaps views; e.g. bindings[8] goes first.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (video.downloader.free.videodownloader.widgets.PressedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (video.downloader.free.videodownloader.widgets.PressedTextView) bindings[7]
            , (video.downloader.free.videodownloader.widgets.PressedTextView) bindings[6]
            , (video.downloader.free.videodownloader.widgets.PressedTextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (in.ishankhanna.UberProgressView) bindings[2]
            );
        // The root is cast to AppBarLayout; a root of another type would throw ClassCastException.
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        this.appBar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called only after every field is assigned; it replaces the -1 start value with 2.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts: -1, 1, 2 and 3 all report pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; bit 0x1 is set only when slot 0 reports field 0.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slots other than 0 fall through to false.
        switch (localFieldId) {
        case 0 :
            // The cast requires slot 0 to hold an ObservableModel or a subclass of it.
            return onItemChanged((ObservableModel) variable, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets a bit; other ids return false and leave the flags untouched.
     */
    public final boolean onItemChanged(ObservableModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // OR keeps a pending 0x2: flags 2 become 3.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a concurrent change lands in this pass or
        // raises the flag again for the next one, so hasPendingBindings stays accurate.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
