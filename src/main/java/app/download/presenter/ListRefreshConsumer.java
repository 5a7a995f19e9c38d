package app.download.presenter;

import O00000o.O000000o.O00000o.O00000Oo_2;

import app.ui.download.adapter.DownloadCallback;

import java.util.List;

/**
 * Hands the list captured at construction to the presenter's model once accept runs. The model
 * must implement DownloadCallback, or the cast throws.
 */
public class ListRefreshConsumer implements O00000Oo_2 {
    public final DownloadingPresenter presenter;
    public final List tasks;

    public ListRefreshConsumer(DownloadingPresenter downloadingPresenter, List list) {
        this.presenter = downloadingPresenter;
        this.tasks = list;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ((DownloadCallback) this.presenter.model).onTasksLoaded(this.tasks);
    }
}
