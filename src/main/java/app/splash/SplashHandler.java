/*
 * On any message, opens the main screen unless the ad has already loaded or failed, and records
 * that main is open so the ad listener does not open it again.
 */
package app.splash;

import android.os.Handler;
import android.os.Message;

import video.downloader.free.videodownloader.ui.SplashActivity;

public class SplashHandler extends Handler {

    public final SplashActivity activity;

    public SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Both flags are set in SplashNavigator: config ready when the ad loads, init done when it
        // fails.
        if (!SplashActivity.isConfigReady(activity) && !SplashActivity.isInitDone(activity)) {
            activity.openMain();
            SplashActivity.setOpenedMain(activity, true);
        }
    }
}
