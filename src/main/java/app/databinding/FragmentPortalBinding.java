/*
 * Declares the search input, clear button, result list and submit button of a layout, plus the
 * bound SitesPresenter, and leaves setItem to a subclass. The constructor passes the component,
 * the root and the observed-field count to ViewDataBinding first. It then stores the four views it
 * keeps in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.presenter.SitesPresenter;

public abstract class FragmentPortalBinding extends ViewDataBinding  {

    public final android.widget.EditText searchInput;
    public final android.widget.ImageView clearButton;
    public final com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView resultList;
    public final video.downloader.free.videodownloader.widgets.PressedTextView submitButton;
    public SitesPresenter mItem;

    /**
     * edge and header are received but not kept. mItem is public and null until a subclass's
     * setItem assigns it; this class never reads it.
     */
    public FragmentPortalBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText searchInput
        , android.widget.ImageView clearButton
        , android.widget.LinearLayout edge
        , android.widget.FrameLayout header
        , com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView resultList
        , video.downloader.free.videodownloader.widgets.PressedTextView submitButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.resultList = resultList;
        this.submitButton = submitButton;
    }
    /**
     * FragmentPortalBindingImpl implements this by observing the presenter as local field 0 and
     * requesting a rebind.
     */
    public abstract void setItem(SitesPresenter Item);
}
