/*
 * Concrete tabbed-screen binding. The public constructor has mapBindings collect the layout's
 * views into a six-slot array by the ids in sViewsWithIds. The private constructor casts them into
 * the superclass fields, tags the root view and calls invalidateAll() to mark a full rebind and
 * schedule it. After that, onFieldChange routes notifications from observed slot 0 to
 * onPresenterChanged, which sets dirty bit 1, and executeBindings clears the flags that
 * hasPendingBindings reads. Every flag access is synchronized on the binding itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import video.downloader.free.videodownloader.R;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.common.lib.core.mvp.presenter.DefaultPresenter;
import androidx.databinding.DataBindingComponent;

import video.downloader.free.videodownloader.widgets.PressedImageView;

/**
 * Tabs binding. The presenter is its only observed field, in slot 0. mDirtyFlags starts at -1,
 * every bit set, so the binding counts as pending before invalidateAll() narrows it to 2.
 */
public class ActivityDownloadBindingImpl extends ActivityDownloadBinding {
    /**
     * Taken from index 0, the slot mapBindings fills with the root.
     */
    public final AppBarLayout appBar;
    // Dirty bits: 1 = presenter changed, 2 = set by invalidateAll()
    public long mDirtyFlags = -1;
    /**
     * Maps layout view ids to their index in the bindings array. Index 0 is the root AppBarLayout,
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
        // Any set bit counts as pending, including the all-ones start value -1.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    static {
        // Index 3 goes to the tab_title view and index 4 to tabs, so the private constructor must
        // cast those indices to TextView and SlidingTabLayout.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.tab_title, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.pager, 5);
    }

    public ActivityDownloadBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 6 is the bindings array size: the root plus the five mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sViewsWithIds));
    }

    private ActivityDownloadBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Indices follow sViewsWithIds, not the parameter order: the title is at 3 and the tab
        // strip at 4.
        super(bindingComponent, view, 1, (PressedImageView) bindings[1], (ImageView) bindings[2], (SlidingTabLayout) bindings[4], (TextView) bindings[3], (ViewPager) bindings[5]);
        this.appBar = (AppBarLayout) bindings[0];
        this.appBar.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, after every field is assigned, so the rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onPresenterChanged((DefaultPresenter) object, fieldId);
    }

    /**
     * Only a change to the whole presenter, property id 0, sets bit 1. Other property ids return
     * false and mark nothing.
     */
    public final boolean onPresenterChanged(DefaultPresenter presenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // OR keeps bit 2 from invalidateAll if it is still pending: flags 2 become 3.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, replaces any earlier bits: flags 1 (presenter changed) become 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void bind(DefaultPresenter presenter) {
    }
}
