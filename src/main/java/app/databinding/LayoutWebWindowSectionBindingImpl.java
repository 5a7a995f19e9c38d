/*
 * Binding for a tab row that maps five views, two of them found by id, and fills two text views
 * from the tab. setModel stores the tab, sets dirty bit 0 and requests a rebind, while
 * invalidateAll sets bit 1. executeBindings snapshots and clears the bits, then reads the tab's
 * title and, for a tab not showing its home page, the page url of its browser fragment. The dirty
 * bits are the only state the setters and executeBindings share, and each access holds the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import video.downloader.free.videodownloader.R;

import app.browser.BrowserFragment;
import app.ui.tab.TabManager;

/**
 * Binds a TabManager.Tab. subtitleView gets the tab title and durationView the url of its history
 * fragment. iconView and titleView are never written here.
 */
public class LayoutWebWindowSectionBindingImpl extends LayoutWebWindowSectionBinding {

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.window_title, 3);
        // The map holds slots 3 and 4, the only views whose tags are not cleared below.
        sViewIds.put(R.id.close_button, 4);
    }

    public LayoutWebWindowSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 must stay above index 4, the highest slot cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewIds));
    }
    /**
     * Slot mapping is 4 icon, 0 root layout, 3 title, 1 subtitle, 2 duration; the slots do not
     * follow the base constructor's parameter order, so each cast must keep its index.
     */
    private LayoutWebWindowSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.durationView.setTag(null);
        // The library's R is named in full because this file imports the app's R, which supplies
        // the ids put in the map.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules a first full bind, so before any setModel both text views are given null.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with bit 1 alone; since executeBindings tests both bits together,
     * this rebinds exactly as a model change does.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(TabManager.Tab Model) {
        // The model reference is written before the lock is taken; only the dirty bit is set while
        // holding it.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a concurrent setModel sets its bit again and
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelTitle = null;
        String pageUrl = null;
        TabManager.Tab model = this.model;

        // After construction the dirty value is 2, so this block still runs; with no model yet
        // both modelTitle and pageUrl stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // The title is read for every tab, including home-page tabs; only the url
                    // depends on showsHome.
                    modelTitle = model.getTitle();
                    // the page url is only shown for tabs that are not showing their home page
                    if (!model.showsHome) {
                        // A null model, a tab showing its home page or a null fragment all leave pageUrl null,
                        // and that null is passed to durationView.
                        BrowserFragment fragment = model.browserFragment;
                        if (fragment != null) {
                            pageUrl = fragment.pageUrl;
                        }
                    }
                }
        }
        // Both text views are written together whenever either bit is set, even if only one of the
        // two values changed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, modelTitle);
            TextViewBindingAdapter.setText(this.durationView, pageUrl);
        }
    }
    // bit 0 (0x1L): model changed, bit 1 (0x2L): rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
