/*
 * Links the interstitial ad to link opening on the main activity. Load events are ignored. Closing
 * the ad opens the link the activity holds and queues the next interstitial. Leaving the app
 * through the ad raises the shared click count.
 */
package app.browser;

import com.google.android.gms.ads.AdListener;

import app.ads.config.AdConfig;

import video.downloader.free.videodownloader.ui.portal.MainActivity;

public class OpenLinkAdListener extends AdListener {
    public final MainActivity activity;

    public OpenLinkAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Both load outcomes are ignored, so only closing the ad opens the pending link here.
     */
    @Override
    public void onAdFailedToLoad(int position) {
    }

    @Override
    public void onAdLoaded() {
    }

    /**
     * Opens the pending link, then requests the next ad.
     */
    @Override
    public void onAdClosed() {
        activity.openPendingLink();
        activity.requestNextInterstitialAd();
    }

    /**
     * Counts an ad click, the same as DownloadsAdListener.
     */
    @Override
    public void onAdLeftApplication() {
        AdConfig.incrementAdClickCount();
    }
}
