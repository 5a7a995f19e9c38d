/*
 * Runnable that PresenterCallback posts to the UI thread to show an error message as a toast
 * through the application instance.
 */
package app.common.lib.core.network.callback;

import video.downloader.free.videodownloader.AppApplication;

public class ShowErrorTask implements Runnable {
    public final String message;

    public ShowErrorTask(PresenterCallback presenterCallback, String message) {
        this.message = message;
    }

    @Override
    public void run() {
        AppApplication.instance.showToast(this.message);
    }
}
