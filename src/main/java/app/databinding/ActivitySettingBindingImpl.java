package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.library.R;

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
        sViewIdToIndex.put(2131230915, 1);
        sViewIdToIndex.put(2131231007, 2);
        sViewIdToIndex.put(2131230922, 3);
        sViewIdToIndex.put(2131231109, 4);
        sViewIdToIndex.put(2131230926, 5);
        sViewIdToIndex.put(2131230930, 6);
        sViewIdToIndex.put(2131231058, 7);
        sViewIdToIndex.put(2131230949, 8);
        sViewIdToIndex.put(2131230923, 9);
        sViewIdToIndex.put(2131230948, 10);
        sViewIdToIndex.put(2131230905, 11);
        sViewIdToIndex.put(2131230947, 12);
        sViewIdToIndex.put(2131230904, 13);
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
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        this.appBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onItemChanged((ObservableModel) variable, fieldId);
        }
        return false;
    }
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
