/*
 * Declares the footer, list, delete and select-all views of a layout and the bound
 * DownloadingPresenter, and leaves setItem to a subclass. The constructor hands the binding
 * component, the root and the observed-field count to ViewDataBinding before storing the final
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.download.presenter.DownloadingPresenter;

public abstract class FragmentDownloadingBinding extends ViewDataBinding  {

    public final android.widget.LinearLayout footerLayout;
    public final com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView resultList;
    public final android.widget.TextView deleteText;
    public final android.widget.TextView selectAllText;
    public DownloadingPresenter mItem;

    /**
     * header is not stored. mItem stays null until a subclass's setItem runs;
     * FragmentDownloadingBindingImpl's executeBindings then binds a null adapter.
     */
    public FragmentDownloadingBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout footerLayout
        , android.widget.FrameLayout header
        , com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView resultList
        , android.widget.TextView deleteText
        , android.widget.TextView selectAllText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.footerLayout = footerLayout;
        this.resultList = resultList;
        this.deleteText = deleteText;
        this.selectAllText = selectAllText;
    }
    /**
     * FragmentDownloadingBindingImpl implements this by registering the presenter as observed
     * field 0 and marking bit 0x1 dirty.
     */
    public abstract void setItem(DownloadingPresenter Item);
}
