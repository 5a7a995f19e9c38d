/*
 * Binds a DownloadingPresenter to resultList in a six-view layout. Construction maps the views,
 * clears the tags of views found by binding tag, stores this binding on the root and forces a
 * first pass with invalidateAll. setItem and field changes on the presenter only set dirty bits
 * and request a rebind. executeBindings consumes those bits to swap the adapter and to call
 * finishLoading on the list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import video.downloader.free.videodownloader.R;

import java.util.List;

import app.ads.helper.RecyclerViewHelper;
import app.ui.download.adapter.DownloadTaskAdapter;
import app.download.presenter.DownloadingPresenter;
import androidx.databinding.DataBindingComponent;

/**
 * Dirty bits: 0x1 new item or item field 0, 0x2 item field 2, 0x4 full rebind; field 1 is ignored.
 */
public class FragmentDownloadingBindingImpl extends FragmentDownloadingBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewIdToIndex = new SparseIntArray();
    static {
        // Slots 2 to 5 are found by id; slot 0 is the root, and slot 1 comes from its binding tag.
        sViewIdToIndex.put(R.id.ad_container, 2);
        sViewIdToIndex.put(R.id.bottom, 3);
        sViewIdToIndex.put(R.id.select_text, 4);
        sViewIdToIndex.put(R.id.subtitle_text, 5);
    }
    public final android.widget.RelativeLayout rootLayout;
    // status bit flags
    public long mDirtyFlags = -1;

    public FragmentDownloadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots; index 1, resultList, is not in the id map and its tag is cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sViewIdToIndex));
    }
    private FragmentDownloadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: 3 footer, 2 header, 1 resultList, 5
        // deleteText, 4 selectAllText. The 1 before them is the observed-field count.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultList.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void setItem(DownloadingPresenter Item) {
        // Local field 0 is the only observed object, which is why onFieldChange handles only case
        // 0.
        updateRegistration(0, Item);
        // mItem is set before the 0x1 bit so the next executeBindings pass sees the new model.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's listeners of property id 5 before scheduling executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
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
            // 4 lies in both 0x5 and 0x7, so a full rebind resets the adapter and the loading
            // state.
            mDirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onItemChanged((DownloadingPresenter) variable, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1 and field id 2 sets 0x2; any other id returns false and marks nothing
     * dirty.
     */
    public final boolean onItemChanged(DownloadingPresenter Item, int fieldId) {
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

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under one lock keeps bits set during the pass for the next
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadTaskAdapter ItemModel = null;
        DownloadingPresenter Item = mItem;
        List ItemItems = null;
        // 0x7 covers all three bits, so any pending change reaches finishLoading; for example,
        // flags 0x2 give 0x2 & 0x7 = 0x2.
        long itemDirtyFlags = dirtyFlags & 0x7L;

        if (itemDirtyFlags != 0) {
            // model must be a DownloadTaskAdapter or null, or this cast throws ClassCastException.
            if ((dirtyFlags & 0x5L) != 0 && Item != null) {
                // read Item.model
                ItemModel = (DownloadTaskAdapter) Item.model;
            }
            if (Item != null) {
                // read Item.items
                ItemItems = Item.items;
            }
        }
        // Only a new item or a full rebind swaps the adapter; field 2 alone (0x2) just calls
        // finishLoading.
        if ((dirtyFlags & 0x5L) != 0) {
            this.resultList.setAdapter(ItemModel);
        }
        if (itemDirtyFlags != 0) {
            RecyclerViewHelper.finishLoading(this.resultList);
        }
    }
}
