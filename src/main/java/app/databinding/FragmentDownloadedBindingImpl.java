/*
 * Binds a DownloadListPresenter to the downloaded-list layout. The constructor maps the views into
 * an eight-slot array, hands them to the superclass and forces a full first pass. setItem and the
 * presenter's field-change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the same lock and updates just the views
 * whose masks match. The adapter, the subtitle text and the loading state of itemList all come
 * from the presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import video.downloader.free.videodownloader.R;

import java.util.List;

import app.ads.helper.RecyclerViewHelper;
import app.download.presenter.DownloadListPresenter;
import app.ui.download.adapter.DownloadedAdapter;
import video.parser.DownloadTask;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

/**
 * Dirty bits: 0x1 new item or item field 0, 0x2 field 1, 0x4 field 2, 0x8 full rebind from
 * invalidateAll.
 */
public class FragmentDownloadedBindingImpl extends FragmentDownloadedBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewIdToIndex = new SparseIntArray();
    static {
        // Keys are view ids and values are slots in the mapped array; slot 0 is the root, and
        // slots 1 and 2 have no id entry.
        sViewIdToIndex.put(R.id.logo, 3);
        sViewIdToIndex.put(R.id.ad_container, 4);
        sViewIdToIndex.put(R.id.bottom, 5);
        sViewIdToIndex.put(R.id.select_text, 6);
        sViewIdToIndex.put(R.id.subtitle_text, 7);
    }
    public final android.widget.LinearLayout rootLayout;
    // status bit flags
    public long mDirtyFlags = -1;

    public FragmentDownloadedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots; indices 1 and 2, selectAllText and itemList, are not in the id map above,
        // and their tags are cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sViewIdToIndex));
    }
    private FragmentDownloadedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single updateRegistration
        // slot that setItem uses. Slots go in superclass parameter order: 5 header, 3 icon, 4
        // content, 2 list, 7 subtitle, 1 select-all, 6 title.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemList.setTag(null);
        this.selectAllText.setTag(null);
        // Storing this binding on the root under the dataBinding tag lets the library find it from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void setItem(DownloadListPresenter Item) {
        // Registers the presenter as local field 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        // mItem is set before the 0x1 bit so the next executeBindings pass reads the new model; a null
        // item binds a null adapter and null text.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding hear property id 5, and requestRebind then schedules
        // executeBindings.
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
            // 8 lies in masks 0x9, 0xb and 0xd, so a full rebind resets the adapter, the text and
            // the loading state.
            mDirtyFlags = 8;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onItemChanged((DownloadListPresenter) variable, fieldId);
        }
        return false;
    }
    /**
     * Maps presenter field ids 0, 1 and 2 to bits 0x1, 0x2 and 0x4. Any other id returns false and
     * leaves the flags untouched, so no rebind follows from it.
     */
    public final boolean onItemChanged(DownloadListPresenter Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot and the clear share one lock, so bits set while the views update wait for
        // the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadListPresenter Item = mItem;
        java.lang.String ItemDownloadFolderLabel = null;
        List<DownloadTask> ItemItems = null;
        DownloadedAdapter ItemModel;

        // Masks per target: 0x9 adapter, 0xb subtitleText, 0xd finishLoading; e.g. field 1 alone
        // (0x2) only updates the text.
        if ((dirtyFlags & 0xfL) != 0) {
            // read Item.model
            ItemModel = (dirtyFlags & 0x9L) != 0 && Item != null ? Item.model : null;
            if ((dirtyFlags & 0xbL) != 0 && Item != null) {
                // read Item.downloadFolderLabel
                ItemDownloadFolderLabel = Item.downloadFolderLabel;
            }
            if ((dirtyFlags & 0xdL) != 0 && Item != null) {
                // read Item.items
                ItemItems = Item.items;
            }
        } else {
            // ItemModel has no initializer, so this branch gives it a value; it is read only under
            // 0x9, which cannot be set here.
            ItemModel = null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.itemList.setAdapter(ItemModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerViewHelper.finishLoading(this.itemList);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, ItemDownloadFolderLabel);
        }
    }
}
