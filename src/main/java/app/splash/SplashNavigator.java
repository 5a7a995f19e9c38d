package app.splash;

import lib.callback.PermissionCallback;

import app.ads.config.AdConfig;

import video.downloader.free.videodownloader.ui.SplashActivity;

/**
 * The opened-main flag prevents opening the main screen twice when the timeout in SplashHandler
 * has already done it.
 */
public class SplashNavigator extends PermissionCallback {

    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllowed() {
        AdConfig.incrementAdClickCount();
    }

    @Override
    public void onPermissionResult(int requestCode) {
        SplashActivity.setInitDone(activity, true);
        // Init is marked done first, so the pending SplashHandler message will not open main
        // again.
        if (!SplashActivity.getOpenedMain(activity)) {
            activity.openMain();
        }
    }

    @Override
    public void goToMain() {
        activity.openMain();
    }
    
    @Override
    public void showFallback() {
        // The interstitial is shown only while main is not yet open.
        if (!SplashActivity.getOpenedMain(activity)) {
            activity.showInterstitialAd();
            SplashActivity.setConfigReady(activity, true);
        }
    }
}
