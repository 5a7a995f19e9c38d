/*
 * Concrete settings binding. The public constructor has mapBindings gather fourteen views by the
 * ids in sViewIdToIndex. The private constructor casts thirteen of them into the superclass in
 * parameter order, keeps the root AppBarLayout, tags the root view and calls invalidateAll() to
 * request the first rebind. From then on, onFieldChange passes slot 0 notifications to
 * onItemChanged. invalidateAll and onItemChanged raise flag bits, and executeBindings clears them
 * for hasPendingBindings. Every flag access holds the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import video.downloader.free.videodownloader.R;

import com.google.android.material.appbar.AppBarLayout;

import app.base.viewmodel.ObservableModel;
import androidx.databinding.DataBindingComponent;

/**
 * Same dirty-flag scheme as the other single-slot bindings: 0x1 for field 0 of slot 0, 0x2 for a
 * full rebind, root AppBarLayout at index 0.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewIdToIndex = new SparseIntArray();
    static {
        // save_to_button at index 2 is what the private constructor passes as topLayout, and
        // save_to at index 4 as savePathText. Index 0 stays free for the root.
        sViewIdToIndex.put(R.id.back_button, 1);
        sViewIdToIndex.put(R.id.save_to_button, 2);
        sViewIdToIndex.put(R.id.preset_bottom, 3);
        sViewIdToIndex.put(R.id.save_to, 4);
        sViewIdToIndex.put(R.id.preset_top, 5);
        sViewIdToIndex.put(R.id.preset_extra, 6);
        sViewIdToIndex.put(R.id.switch_view, 7);
        sViewIdToIndex.put(R.id.middle_layout, 8);
        sViewIdToIndex.put(R.id.preset_middle, 9);
        sViewIdToIndex.put(R.id.extra_layout, 10);
        sViewIdToIndex.put(R.id.check_middle, 11);
        sViewIdToIndex.put(R.id.bottom_layout, 12);
        sViewIdToIndex.put(R.id.check_bottom, 13);
    }
    public final AppBarLayout appBar;
    // status bit flags
    public long mDirtyFlags = -1;

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots: index 0 for the root plus indices 1 to 13 mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sViewIdToIndex));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match by position, not index: bindings[13] becomes checkBottom, bindings[1]
        // backButton, bindings[2] topLayout; moving a cast swaps views.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (video.downloader.free.videodownloader.widgets.PressedImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Switch) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // A root of any other type fails this cast with ClassCastException.
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        this.appBar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after all fields are set, so the rebind it requests sees them.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value means pending, including the -1 start value.
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs: a pending 0x1 is dropped and the flags read 2.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Other slot ids return false and leave the flags untouched.
            return onItemChanged((ObservableModel) variable, fieldId);
        }
        return false;
    }
    /**
     * Raises 0x1 only for field id 0, so flags 2 become 3; other ids return false.
     */
    public final boolean onItemChanged(ObservableModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a change made during this
            // pass raises them again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
