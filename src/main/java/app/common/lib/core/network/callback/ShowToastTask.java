/*
 * Runnable that, when run, hands its stored message to the application instance to show as a
 * toast.
 */
package app.common.lib.core.network.callback;

import video.downloader.free.videodownloader.AppApplication;

public class ShowToastTask implements Runnable {
    public final String message;

    public ShowToastTask(PresenterCallback presenterCallback, String message) {
        this.message = message;
    }

    @Override
    public void run() {
        AppApplication.instance.showToast(this.message);
    }
}
