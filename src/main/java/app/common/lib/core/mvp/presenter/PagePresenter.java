/*
 * Presenter for a paged list of T items, with a loading flag, a model of type V and a page index
 * that starts at 0.
 */
package app.common.lib.core.mvp.presenter;

import android.app.Activity;

import androidx.databinding.ObservableBoolean;

import app.common.lib.core.mvp.contract.PageContract;

import java.util.ArrayList;
import java.util.List;

public abstract class PagePresenter<T, R extends PageContract, V> extends BasePresenter<R> {
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public V model;
    public int pageIndex;
    public List<T> items = new ArrayList();

    public PagePresenter(Activity activity) {
        super(activity);
        this.pageIndex = 0;
    }

    @Override
    public void release() {
        super.release();
        // Drops the model as well as the view the base clears, so neither is held after release.
        this.model = null;
    }

    /**
     * PresenterCallback.onCompleted fires the same property 7 after clearing loading, so both
     * paths refresh the same bindings.
     */
    public void reload() {
        // Refreshes the views bound to property id 7
        notifyPropertyChanged(7);
    }
}
