/*
 * Declares a binding that exposes one SuperRecyclerView and the bound HistoryListPresenter, and
 * leaves setBinder to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.history.adapter.HistoryListPresenter;

public abstract class FragmentHistoryBinding extends ViewDataBinding  {

    public final com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView recyclerView;
    public HistoryListPresenter mBinder;

    public FragmentHistoryBinding(Object bindingComponent, View root, int localFieldCount
        , com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView recyclerView
        ) {
        // The base class receives the component, the root and the observed-field count before the
        // list is stored.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * mBinder starts null and this class never assigns it; only setBinder implementations or
     * outside code can.
     */
    public abstract void setBinder(HistoryListPresenter binder);
}
