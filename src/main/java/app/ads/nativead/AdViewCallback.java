/*
 * Native ad load listener for activities. It captures the target container view, the container id
 * and the layout id when it is built, and when the SDK delivers an ad it hands the ad and all
 * three values to BaseActivity.addNativeAdView. AdViewCallbackHolder plays the same role for
 * fragments.
 */
package app.ads.nativead;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import android.view.View;

import video.downloader.free.videodownloader.base.ui.BaseActivity;

public class AdViewCallback implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final  BaseActivity activity;
    public final View adContainer;
    public final int adContainerId;
    public final int layoutId;

    public AdViewCallback(BaseActivity activity, View adContainer, int adContainerId, int layoutId){
        this.activity = activity;
        this.adContainer = adContainer;
        this.adContainerId = adContainerId;
        this.layoutId = layoutId;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        this.activity.addNativeAdView(ad,adContainer,adContainerId,layoutId );
    }
}
