/*
 * Concrete splash binding. mapBindings collects five views by the ids in sViewIdToIndex. The
 * private constructor passes the icon, the inner LinearLayout, the subtitle and the title to the
 * superclass by position, keeps the root RelativeLayout as container and calls invalidateAll() to
 * request a rebind. Slot 0 notifications go through onFieldChange to onItemChanged and raise bit
 * 0x1, and invalidateAll writes 0x2. executeBindings clears both bits, so hasPendingBindings turns
 * false. All flag access is synchronized.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import video.downloader.free.videodownloader.R;

import app.base.viewmodel.ObservableModel;
import androidx.databinding.DataBindingComponent;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewIdToIndex = new SparseIntArray();
    static {
        // Index 3 is splash_subtitle and index 4 is splash_title, cast in that order into the
        // subtitle and title parameters.
        sViewIdToIndex.put(R.id.container, 1);
        sViewIdToIndex.put(R.id.splash_icon, 2);
        sViewIdToIndex.put(R.id.splash_subtitle, 3);
        sViewIdToIndex.put(R.id.splash_title, 4);
    }
    /**
     * The root RelativeLayout at index 0, not the LinearLayout at index 1 that the superclass
     * receives as its container parameter.
     */
    public final android.widget.RelativeLayout container;
    // status bit flags
    public long mDirtyFlags = -1;

    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at index 0 plus the four mapped indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sViewIdToIndex));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        // Keyed tag under the data binding library's id, so the binding can be fetched back from
        // the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last and overwrites the -1 start value with 2.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The -1 value before invalidateAll runs counts as pending too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1: flags 1 become 2.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // The cast assumes slot 0 holds an ObservableModel.
            return onItemChanged((ObservableModel) variable, fieldId);
        }
        return false;
    }
    /**
     * Field ids other than 0 return false, so changes to them never mark this binding dirty.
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
            // Reading and clearing share one lock, so a change made during a pass sets a bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
