package video.downloader.free.videodownloader.ui.download;

import app.main.video.downloader.ui.download.DownloadedPopWindow;
import video.downloader.free.videodownloader.ui.download.adapter.DownloadedAdapter;
import app.main.video.downloader.ui.download.fragment.DownloadedFragment;
import app.main.video.downloader.ui.download.model.DownloadedItem;

import android.view.View;

public class DownloadedPopWindow$2 implements View.OnClickListener {
    public final DownloadedPopWindow popWindow;
    public final DownloadedItem model;

    public DownloadedPopWindow$2(DownloadedPopWindow popWindow, DownloadedItem model) {
        this.popWindow = popWindow;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Nothing is opened without a listener. The listener must be a DownloadedFragment, or the
        // cast throws.
        if (DownloadedPopWindow.getListener(popWindow) != null) {
            DownloadedAdapter.OnItemListener listener = DownloadedPopWindow.getListener(popWindow);
            String videoUrl = model.videoUrl;
            ((DownloadedFragment) listener).openVideo(videoUrl);
        }
        // Runs whether or not a video was opened.
        popWindow.dismiss();
    }
}
