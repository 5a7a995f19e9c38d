package app.download.presenter;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Hands the list captured at construction to the presenter's model once accept runs.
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
        this.presenter.model.onTasksLoaded(this.tasks);
    }
}
