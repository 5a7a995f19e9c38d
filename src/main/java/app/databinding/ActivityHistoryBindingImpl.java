/*
 * Concrete pager-screen binding, built in two steps. The public constructor has mapBindings gather
 * five views by the ids in sViewsWithIds. The private constructor casts them to the superclass's
 * buttons, tab strip and pager, keeps the root LinearLayout, tags the root view with this binding
 * and calls invalidateAll() to schedule the first rebind. Presenter notifications arrive through
 * onFieldChange for slot 0 and raise bit 1, which stays set until executeBindings clears it. Every
 * flag read or write holds the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import video.downloader.free.videodownloader.R;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import app.common.lib.core.mvp.presenter.DefaultPresenter;
import androidx.databinding.DataBindingComponent;

import video.downloader.free.videodownloader.widgets.PressedImageView;

/**
 * Pager binding. The presenter is its only observed field, in slot 0. mDirtyFlags starts at -1,
 * every bit set, so the binding is pending until invalidateAll() sets it to 2.
 */
public class ActivityHistoryBindingImpl extends ActivityHistoryBinding {
    public final LinearLayout rootLayout;
    // Dirty bits: 1 = presenter changed, 2 = set by invalidateAll()
    public long mDirtyFlags = -1;
    /**
     * Maps layout view ids to their index in the bindings array. Index 0 is the root LinearLayout,
     * which has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Clears every dirty bit under the lock, so hasPendingBindings() returns false until the next change.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for -1 before construction ends, and also for 1, 2 or 3.
            return this.mDirtyFlags != 0;
        }
    }

    static {
        // back_button lands at index 1, which the private constructor passes as leftButton;
        // close_button at index 2 becomes rightButton.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.pager, 4);
    }

    public ActivityHistoryBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 5 is the bindings array size: the root plus the four mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sViewsWithIds));
    }

    private ActivityHistoryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Indices 1 and 2 are the left and right buttons, 3 the tab strip and 4 the pager,
        // matching sViewsWithIds.
        super(bindingComponent, view, 1, (PressedImageView) bindings[1], (PressedImageView) bindings[2], (SlidingTabLayout) bindings[3], (ViewPager) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, once every field holds its view, and overwrites the -1 start value with 2.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots other than 0 return false without touching the flags.
        if (localFieldId != 0) {
            return false;
        }
        return onPresenterChanged((DefaultPresenter) object, fieldId);
    }

    /**
     * Only a change to the whole presenter, property id 0, sets bit 1. Other property ids return
     * false.
     */
    public final boolean onPresenterChanged(DefaultPresenter presenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // A presenter change after invalidateAll leaves the flags at 3, with both bits
            // pending.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void bind(DefaultPresenter presenter) {
    }
}
