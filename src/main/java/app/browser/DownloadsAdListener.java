/*
 * Handles ad events for the main activity. Loading and failing to load do nothing. Closing the ad
 * leads to the download screen and then a request for the next banner ad. Leaving the app through
 * the ad raises the shared click count.
 */
package app.browser;

import com.google.android.gms.ads.AdListener;

import app.ads.config.AdConfig;

import video.downloader.free.videodownloader.ui.download.DownloadActivity;
import video.downloader.free.videodownloader.ui.portal.MainActivity;

public class DownloadsAdListener extends AdListener {
    /**
     * Every callback acts through this activity, which the listener keeps for its whole lifetime.
     */
    public final MainActivity activity;

    public DownloadsAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The position is ignored.
     */
    @Override
    public void onAdFailedToLoad(int position) {
    }

    @Override
    public void onAdLoaded() {
    }

    /**
     * Opens the download screen and then requests the next ad.
     */
    @Override
    public void onAdClosed() {
        DownloadActivity.start(activity);
        activity.requestNextBannerAd();
    }

    /**
     * Every call adds one to the ad click count.
     */
    @Override
    public void onAdLeftApplication() {
        AdConfig.incrementAdClickCount();
    }
}
