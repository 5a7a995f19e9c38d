/*
 * Keeps the fab's background tint in step with HistoryPresenter.sidebarVisible. Construction maps
 * two views by binding tag, clears their tags, stores this binding on the root and forces a first
 * pass. setModel and the presenter's field callbacks only set dirty bits and request a rebind.
 * executeBindings then reads the flag and applies one of two colour state lists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import video.downloader.free.videodownloader.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.home.presenter.HistoryPresenter;

/**
 * Tints the fab from HistoryPresenter.sidebarVisible. Dirty bits: 1 for a new model or its field
 * 0, 2 for its field 4, and 4 for the initial pass.
 */
public class FragmentWebBindingImpl extends FragmentWebBinding {

    /**
     * There is no id map, so both views are located through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Overwritten with 4 by initDirtyState at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public FragmentWebBindingImpl(DataBindingComponent bindingComponent, View view) {
        // There is no id map, so the array of 2 holds rootLayout in slot 0 and the fab in slot 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sViewsWithIds));
    }

    // the layout's views are mapped once and handed on to the superclass
    private FragmentWebBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (RelativeLayout) bindings[0],
                (FloatingActionButton) bindings[1]);
        this.rootLayout.setTag(null);
        this.fab.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        initDirtyState();
    }


    @Override
    public void setModel(HistoryPresenter Model) {
        // Registers the presenter as local field 0, the only id that onFieldChange accepts.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Property id 5 is reported to listeners, then executeBindings is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // One lock reads and clears the flags, so bits set during the pass are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelSidebarVisible = false;
        HistoryPresenter Model = this.model;

        // All three bits are inside mask 7, so any change reapplies the tint.
        long dirtyFlagsModel = dirtyFlags & 7;

        if (dirtyFlagsModel != 0) {
            // A null model keeps modelSidebarVisible false and takes the else tint.
            if (Model != null) {
                modelSidebarVisible = Model.sidebarVisible;
            }
        }

        if (dirtyFlagsModel != 0) {
            // sidebarVisible chooses between two colour resources, and nothing else differs between
            // the branches.
            if (modelSidebarVisible) {
                // The colour state list is resolved from the fab's own context on each pass.
                this.fab.setBackgroundTintList(
                        ContextCompat.getColorStateList(this.fab.getContext(), R.color.fab_sidebar_color)
                );
            } else {
                this.fab.setBackgroundTintList(
                        ContextCompat.getColorStateList(this.fab.getContext(), R.color.fab_color)
                );
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first pass, and again after any bit is set.
            return mDirtyFlags != 0;
        }
    }

    /**
     * This sets rather than ORs, discarding earlier bits; 4 alone still passes mask 7 and applies
     * the tint.
     */
    public void initDirtyState() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((HistoryPresenter) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 4, not 2, maps to bit 0x2 here. For example, a field 4 change gives 2 & 7 = 2 and
     * reapplies the tint. Other ids return false.
     */
    public final boolean onChangeModel(HistoryPresenter Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    
}
