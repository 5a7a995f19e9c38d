package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.download.presenter.DownloadingPresenter;

public abstract class FragmentDownloadingBinding extends ViewDataBinding  {

    public final android.widget.LinearLayout footerLayout;
    public final com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView resultList;
    public final android.widget.TextView hintText;
    public final android.widget.TextView emptyText;
    public DownloadingPresenter mItem;

    /**
     * header is not stored. mItem stays null until a subclass's setItem runs;
     * FragmentDownloadingBindingImpl's executeBindings then binds a null adapter.
     */
    public FragmentDownloadingBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout footerLayout
        , android.widget.FrameLayout header
        , com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView resultList
        , android.widget.TextView hintText
        , android.widget.TextView emptyText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.footerLayout = footerLayout;
        this.resultList = resultList;
        this.hintText = hintText;
        this.emptyText = emptyText;
    }
    public abstract void setItem(DownloadingPresenter Item);
}
