package app.download.presenter;

import app.ui.download.adapter.DownloadTaskAdapter;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Hands the list captured at construction to the presenter's model once accept runs. The model
 * must be a DownloadTaskAdapter, or the cast throws.
 */
public class ListRefreshConsumer implements Consumer<Object> {
    public final DownloadingPresenter presenter;
    public final List tasks;

    public ListRefreshConsumer(DownloadingPresenter downloadingPresenter, List list) {
        this.presenter = downloadingPresenter;
        this.tasks = list;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ((DownloadTaskAdapter) this.presenter.model).onTasksLoaded(this.tasks);
    }
}
