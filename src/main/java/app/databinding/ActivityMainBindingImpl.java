/*
 * Concrete home binding. mapBindings gathers the root and the fragment_container view into a
 * two-slot array. The private constructor hands the container to the superclass, keeps the root
 * RelativeLayout, tags the root view and calls invalidateAll() to request the first rebind.
 * Notifications for slot 0 go through onFieldChange to onPresenterChanged. executeBindings clears
 * the flags that hasPendingBindings checks, all under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import video.downloader.free.videodownloader.R;

import app.home.presenter.HomePresenter;
import androidx.databinding.DataBindingComponent;

/**
 * Home frame binding. It observes one HomePresenter in slot 0. mDirtyFlags starts at -1 so the
 * binding is pending until invalidateAll() sets it to 2.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    public final RelativeLayout container;
    // Dirty bits: 1 = presenter changed, 2 = set by invalidateAll()
    public long mDirtyFlags = -1;
    /**
     * One mapped view at index 1. Index 0 is the root RelativeLayout.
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
            // The -1 initial value also reads as pending.
            return this.mDirtyFlags != 0;
        }
    }

    static {
        sViewsWithIds.put(R.id.fragment_container, 1);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 2 is the bindings array size: the root plus one mapped view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // If the view mapped at fragment_container is not a FrameLayout, this cast throws
        // ClassCastException.
        super(bindingComponent, view, 1, (FrameLayout) bindings[1]);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // The cast assumes slot 0 always holds a HomePresenter.
        return onPresenterChanged((HomePresenter) object, fieldId);
    }

    /**
     * Only a change to the whole presenter, property id 0, sets bit 1. Other property ids return
     * false.
     */
    public final boolean onPresenterChanged(HomePresenter presenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Setting bit 1 while bit 2 is pending gives 3; a repeated change leaves 3.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites, so earlier bits vanish: flags 1 become 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void bind(HomePresenter presenter) {
    }
}
