/*
 * Binds a HistoryListPresenter to a layout whose only mapped view is the list. The constructor
 * clears the list's binding tag, stores this binding on the root and calls initDirtyState to force
 * the first pass. setBinder and the presenter's field callbacks set dirty bits and request a
 * rebind. executeBindings then takes the bits, replaces the adapter when bit 1 or 4 is set, and
 * calls finishLoading on any change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView;

import java.util.List;

import app.common.lib.core.mvp.presenter.PagePresenter;
import app.ads.helper.RecyclerViewHelper;
import app.history.adapter.HistoryAdapter;
import app.ui.history.adapter.HistoryListPresenter;

/**
 * Binds a HistoryListPresenter to the single SuperRecyclerView. Dirty bits: 1 for a new object or
 * its field 0, 2 for its field 2, and 4 for the initial pass.
 */
public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {

    /**
     * With a null id map, mapBindings finds the views only through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Java assigns this -1 only after the superclass constructor returns, and initDirtyState then
     * replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View view) {
        // There is no id map, so the mapped array holds one view, and slot 0 is cast to
        // SuperRecyclerView.
        super(bindingComponent, view, 1, (SuperRecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, sViewsWithIds)[0]);
        this.recyclerView.setTag(null);
        // Storing this binding under the dataBinding tag ties it to the root view.
        view.setTag(R.id.dataBinding, this);
        // This must come last: it sets 4, which overwrites the -1 field initializer, and it
        // schedules executeBindings.
        initDirtyState();
    }


    @Override
    public void setBinder(HistoryListPresenter binder) {
        // Registers the presenter as local field 0, the only id that onFieldChange handles.
        updateRegistration(0, binder);
        this.mBinder = binder;
        synchronized (this) {
            // Bit 1 is inside mask 5, so the next pass reassigns the adapter.
            mDirtyFlags |= 1;
        }
        // Tells listeners of this binding about property id 5, then schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one lock means a change that arrives mid-pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryAdapter adapterModel = null;
        // mBinder is read as a PagePresenter, so HistoryListPresenter must be one; model and items
        // are read through that type.
        PagePresenter binder = this.mBinder;
        List itemsDataList = null;

        // Example: flags 2 give 2 & 7 = 2 but 2 & 5 = 0, so only finishLoading runs. Flags 1 or 4
        // also replace the adapter.
        long dirtyFlagsModel = dirtyFlags & 7;

        if (dirtyFlagsModel != 0) {
            // the adapter is only taken over when the bound object changed or everything is rebound
            if ((dirtyFlags & 5) != 0) {
                if (binder != null) {
                    // binder.model must be a HistoryAdapter or null, or this cast throws.
                    adapterModel = (HistoryAdapter) binder.model;
                }
            }

            if (binder != null) {
                itemsDataList = binder.items;
            }
        }

        if ((dirtyFlags & 5) != 0) {
            // A null binder leaves adapterModel null, which clears the adapter.
            this.recyclerView.setAdapter(adapterModel);
        }

        if (dirtyFlagsModel != 0) {
            RecyclerViewHelper.finishLoading(recyclerView);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings, since the flags are
            // never left at 0 before then.
            return mDirtyFlags != 0;
        }
    }

    /**
     * This overwrites rather than ORs, dropping any earlier bits. 4 is inside masks 5 and 7, so it
     * replaces the adapter and calls finishLoading.
     */
    public void initDirtyState() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bound object, is observed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((HistoryListPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Field ids other than 0 and 2 return false and leave the flags untouched.
     */
    public final boolean onChangeModel(HistoryListPresenter Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
