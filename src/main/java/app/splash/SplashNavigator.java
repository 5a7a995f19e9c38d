/*
 * Ad listener that decides how the splash screen exits. A loaded ad is shown and marks config
 * ready unless main is already open. A failed load marks init done and opens main if it is not yet
 * open. Closing the ad opens main, and each click is counted in AdConfig.
 */
package app.splash;

import com.google.android.gms.ads.AdListener;

import app.ads.config.AdConfig;

import video.downloader.free.videodownloader.ui.SplashActivity;

public class SplashNavigator extends AdListener {

    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        AdConfig.incrementAdClickCount();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The flag is set before the check, which stops SplashHandler from opening main later.
        SplashActivity.setInitDone(activity, true);
        if (!SplashActivity.isOpenedMain(activity)) {
            activity.openMain();
        }
    }

    @Override
    public void onAdClosed() {
        // Unlike the other paths, this one does not check whether main is already open.
        activity.openMain();
    }
    
    @Override
    public void onAdLoaded() {
        if (!SplashActivity.isOpenedMain(activity)) {
            activity.showInterstitialAd();
            // Set after the ad is shown, this flag stops SplashHandler from opening main behind
            // it.
            SplashActivity.setConfigReady(activity, true);
        }
    }
}
