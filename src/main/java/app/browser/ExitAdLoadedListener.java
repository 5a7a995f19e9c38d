/*
 * Passes each loaded unified native ad straight to the main activity, which keeps the latest one
 * in exitNativeAd. The listener holds nothing but that activity reference.
 */
package app.browser;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import video.downloader.free.videodownloader.ui.portal.MainActivity;

public class ExitAdLoadedListener
        implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainActivity activity;

    public ExitAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the ad on the activity for its exit dialog. Any earlier exitNativeAd is replaced
     * without being destroyed.
     */
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        activity.exitNativeAd = nativeAd;
    }
}
