/*
 * Receives the result of the request for a page's downloadable videos and feeds the selection
 * screen. onNext turns each response video into a CanDownloadModel, appends the models already
 * passed to the activity and displays the combined list; a null or empty result falls back to
 * showPassedOrEmpty. onError maps the throwable to an ApiException subtype and shows matching text
 * on the UI thread. It then rolls back a page presenter's paging state and finally shows the
 * passed models or the empty view.
 */
package app.download.select.listener;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.common.lib.core.mvp.presenter.BasePresenter;
import app.common.lib.core.mvp.presenter.PagePresenter;
import app.common.lib.core.network.error.ApiException;
import app.common.lib.core.network.error.HttpStatusException;
import app.common.lib.core.network.error.NetworkException;
import app.common.lib.core.network.error.ServerException;
import app.common.lib.core.network.error.UnexpectedException;
import app.common.lib.core.network.callback.PresenterCallback;
import app.common.lib.core.network.callback.ShowMessageTask;
import app.common.lib.core.network.callback.ShowToastTask;

import video.downloader.free.videodownloader.network.model.response.DownloadResponse;
import video.downloader.free.videodownloader.ui.download.DownloadSelectActivity;
import video.downloader.free.videodownloader.ui.download.model.CanDownloadModel;

public class DownloadListSubscriber extends PresenterCallback {
    public final DownloadSelectActivity activity;

    public DownloadListSubscriber(DownloadSelectActivity activity, BasePresenter presenter) {
        super(presenter);
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        // Any exception thrown while wrapping or showing the error is swallowed by the catch
        // below, so the paging rollback and fallback view still run.
        ApiException ex = null;
        try {
            ex = HttpStatusException.wrap(e);
            if (ex instanceof NetworkException) {
                // Network errors appear as a toast; it is shown only when both the presenter and
                // its activity are non-null.
                String msg = "亲，您的网络不给力哦~\n" + ex.code + "\n" + ex.message;
                if (this.presenter != null) {
                    Activity act = this.presenter.activity;
                    if (act != null) {
                        act.runOnUiThread(new ShowToastTask(this, msg));
                    }
                }
            } else if (ex instanceof ServerException) {
                // Server errors and unexpected errors share one format, a fixed prefix followed by
                // code and message on separate lines, and both go through onErrorMessage.
                String msg = "亲，服务器开了一会小差~\n" + ex.code + "\n" + ex.message;
                onErrorMessage(msg);
            } else if (ex instanceof HttpStatusException) {
                // For HTTP status errors only the server message is shown.
                String msg = ex.message;
                if (this.presenter != null) {
                    Activity act = this.presenter.activity;
                    if (act != null) {
                        act.runOnUiThread(new ShowMessageTask(this, msg));
                    }
                }
            } else if (ex instanceof UnexpectedException) {
                String msg = "亲，服务器开了一会小差~\n" + ex.code + "\n" + ex.message;
                onErrorMessage(msg);
            }
        } catch (Exception ignored) {}

        // Kept in its own try so a failure while showing the error cannot skip this rollback; only
        // a PagePresenter carries paging state.
        try {
            if (this.presenter != null
                    && this.presenter instanceof PagePresenter) {
                PagePresenter presenter = (PagePresenter)this.presenter;
                // Steps the page index back by one and clears the loading flag before reload is
                // called.
                presenter.pageIndex--;
                presenter.loading.set(false);
                presenter.reload();
            }
        } catch (Exception ignored) {}
        // Runs for every error, including one that matches none of the branches above.
        DownloadSelectActivity.showPassedOrEmpty(this.activity);
    }

    @Override
    public void onNext(Object videos) {
        // Unchecked cast: a value that is not a list throws ClassCastException here.
        List<DownloadResponse.Video> videoList = (List<DownloadResponse.Video>) videos;
        if (videoList != null && videoList.size() > 0) {
            ArrayList<CanDownloadModel> models = new ArrayList<>();
            for (DownloadResponse.Video item : videoList) {
                // Field mapping: icon becomes cover, title becomes name, address becomes video URL
                // and format becomes level.
                CanDownloadModel model = new CanDownloadModel();
                model.setSize(item.getSize());
                model.setCover(item.getIcon());
                model.setName(item.getTitle());
                model.setVideoUrl(item.getAddress());
                model.setWebUrl(item.getWebUrl());
                model.setExt(item.getExt());
                model.setLevel(item.getFormat());
                models.add(model);
            }
            // Passed models are appended after the fetched ones, so 3 fetched plus 2 passed gives
            // 5 models, with the passed ones at positions 3 and 4.
            if (DownloadSelectActivity.getPassedModels(activity) != null
                    && DownloadSelectActivity.getPassedModels(activity).size() > 0) {
                models.addAll(DownloadSelectActivity.getPassedModels(activity));
            }
            activity.displayModels(models);
        } else {
            DownloadSelectActivity.showPassedOrEmpty(this.activity);
        }
    }
}
