/*
 * Opens a downloaded video from its popup by passing the task's url to the presenter registered on
 * the popup, then closes the popup.
 */
package video.downloader.free.videodownloader.ui.download;

import app.download.select.listener.DownloadedPopupWindow;
import app.ui.download.adapter.DownloadedAdapter;
import app.download.presenter.DownloadListPresenter;
import video.parser.DownloadTask;

import android.view.View;

public class OpenVideoItemListener implements View.OnClickListener {
    public final DownloadedPopupWindow popWindow;
    public final DownloadTask model;

    public OpenVideoItemListener(DownloadedPopupWindow popWindow, DownloadTask model) {
        this.popWindow = popWindow;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Nothing is opened without a listener. The listener must be a DownloadListPresenter, or the
        // cast throws.
        if (DownloadedPopupWindow.getListener(popWindow) != null) {
            DownloadedAdapter.OnItemListener listener = DownloadedPopupWindow.getListener(popWindow);
            ((DownloadListPresenter) listener).openVideo(model.url);
        }
        // Runs whether or not a video was opened.
        popWindow.dismiss();
    }
}
