package app.ads.nativead;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import android.view.View;

import video.downloader.free.videodownloader.base.ui.BaseActivity;

/**
 * Passes a loaded native ad to the activity along with the container, the view id and the layout
 * resource captured at construction.
 */
public class AdViewCallback implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final  BaseActivity activity;
    public final View adContainer;
    public final int index;
    public final int resId;

    public AdViewCallback(BaseActivity activity, View adContainer, int index, int resId){
        this.activity = activity;
        this.adContainer = adContainer;
        this.index =index;
        this.resId = resId;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        this.activity.addNativeAdView(ad,adContainer,index,resId );
    }
}
