/*
 * Posted to the UI thread by FetchContentLengthTask, it refreshes the list of that task's activity
 * so the newly fetched sizes appear.
 */
package app.download.select.listener;

import video.downloader.free.videodownloader.ui.download.DownloadSelectActivity;

public class RefreshRunnable implements Runnable {

    public final FetchContentLengthTask task;

    public RefreshRunnable(FetchContentLengthTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        DownloadSelectActivity.getRecyclerView(this.task.activity).refresh();
    }
}
