/*
 * Observer bound to a presenter that shows errors as toasts on that presenter's activity UI thread
 * and ends a PagePresenter's loading on completion.
 */
package app.common.lib.core.network.callback;

import app.common.lib.core.mvp.presenter.BasePresenter;
import app.common.lib.core.mvp.presenter.PagePresenter;

public abstract class PresenterCallback<T> extends BaseCallback<T> {
    public BasePresenter presenter;

    public PresenterCallback(BasePresenter basePresenter) {
        this.presenter = basePresenter;
    }

    @Override
    public void onErrorMessage(String message) {
        // With no presenter or activity there is no UI thread to post to, so the message is
        // dropped.
        if (presenter != null && presenter.activity != null) {
            this.presenter.activity.runOnUiThread(new ShowErrorTask(this, message));
        }
    }

    @Override
    public void onCompleted() {
        // Only a PagePresenter has a loading flag; any other presenter gets no action on
        // completion.
        if (presenter instanceof PagePresenter) {
            PagePresenter pagePresenter = (PagePresenter) presenter;
            pagePresenter.loading.set(false);
            pagePresenter.notifyPropertyChanged(7);
        }
    }
}
