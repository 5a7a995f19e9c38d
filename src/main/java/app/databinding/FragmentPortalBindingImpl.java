/*
 * Binds a SitesPresenter to resultList in a seven-view layout. The constructor maps the views,
 * passes them to the superclass, clears the tags on the root and the list, stores this binding on
 * the root and calls initDirtyState. setItem and the field-change callbacks only set bits and
 * request a rebind. executeBindings consumes those bits, replacing the adapter on bit 1 or 4 and
 * calling finishLoading on any bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import video.downloader.free.videodownloader.R;

import com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView;

import java.util.List;

import app.common.lib.core.mvp.presenter.PagePresenter;
import app.ads.helper.RecyclerViewHelper;
import app.ui.adapter.SectionAdapter;
import app.home.presenter.SitesPresenter;
import video.downloader.free.videodownloader.widgets.PressedTextView;

/**
 * Binds a SitesPresenter to resultList. Dirty bits: 1 for a new item or its field 0, 2 for its
 * field 2, and 4 for the initial pass.
 */
public class FragmentPortalBindingImpl extends FragmentPortalBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * The -1 initializer runs after the superclass constructor, and initDirtyState then sets 4.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root RelativeLayout from slot 0; it is not one of the superclass view fields.
     */
    public final android.widget.RelativeLayout mboundView0;
    static {
        // Keys are view ids and values are slots in the mapped array of 7. Slots 0 and 1 have no
        // id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_bar, 2);
        sViewsWithIds.put(R.id.search_input, 3);
        sViewsWithIds.put(R.id.clear_button, 4);
        sViewsWithIds.put(R.id.primary_button, 5);
        sViewsWithIds.put(R.id.ad_container, 6);
    }

    public FragmentPortalBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 7 must stay one above the highest slot in sViewsWithIds, which is 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sViewsWithIds));
    }

    // the layout's views are mapped once and handed on to the superclass
    private FragmentPortalBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Adding a view needs a
        // new slot in the map, in the count and here.
        super(bindingComponent, view, 1, (EditText) bindings[3],
                (ImageView) bindings[4],
                (LinearLayout) bindings[2],
                (FrameLayout) bindings[6],
                (SuperRecyclerView) bindings[1],
                (PressedTextView) bindings[5]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no id entry, so resultList was found by its binding tag, which is cleared
        // here like the root's.
        this.resultList.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // This is called last so that the first pass is scheduled only after every view field is
        // set.
        initDirtyState();
    }


    @Override
    public void setItem(SitesPresenter Item) {
        // Registers the presenter as local field 0; onFieldChange then routes its changes to
        // onChangeModel.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // Bit 1 is inside mask 5, so the next pass replaces the adapter.
            mDirtyFlags |= 1;
        }
        // Property id 5 goes to this binding's listeners before executeBindings is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear share one lock, so bits set during the pass survive to the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectionAdapter adapterModel = null;
        // mItem is read as a PagePresenter, whose model and items fields this pass uses.
        PagePresenter Model = this.mItem;
        List itemsDataList = null;

        // Example: a field 2 change alone gives flags 2. Since 2 & 5 = 0, the adapter is kept and
        // only finishLoading runs.
        long dirtyFlagsModel = dirtyFlags & 7;

        if (dirtyFlagsModel != 0) {
            if ((dirtyFlags & 5) != 0) {
                if (Model != null) {
                    // item.model must be a SectionAdapter or null, or the cast throws.
                    adapterModel = (SectionAdapter) Model.model;
                }
            }

            if (Model != null) {
                itemsDataList = Model.items;
            }
        }

        if ((dirtyFlags & 5) != 0) {
            // With a null item the adapter is set to null.
            this.resultList.setAdapter(adapterModel);
        }

        if (dirtyFlagsModel != 0) {
            RecyclerViewHelper.finishLoading(resultList);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left by setItem, a field change or initDirtyState makes this true until the
            // next pass clears it.
            return mDirtyFlags != 0;
        }
    }

    public void initDirtyState() {
        synchronized (this) {
            // Assigning rather than ORing resets the flags to only the full-rebind bit, which lies
            // in both masks 5 and 7.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SitesPresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(SitesPresenter Item, int fieldId) {
        // Unhandled field ids return false and mark nothing dirty.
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
