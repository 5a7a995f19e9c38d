package app.browser;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import video.downloader.free.videodownloader.ui.portal.MainActivity;

public class MainActivityBinder
        implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainActivity activity;

    public MainActivityBinder(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the dialog on the activity. Any earlier popupDialog is replaced without being
     * dismissed.
     */
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd listDialog) {
        activity.popupDialog = listDialog;
    }
}
