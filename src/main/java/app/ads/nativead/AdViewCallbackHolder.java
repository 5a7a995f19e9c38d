package app.ads.nativead;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import android.view.View;

/**
 * Sends a loaded native ad to the owning fragment. `index` is the id of the FrameLayout that
 * receives it.
 */
public class AdViewCallbackHolder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final BaseNativeAdFragment owner;
    public final View adContainer;
    public final int index;
    public final int resId;

    public AdViewCallbackHolder(BaseNativeAdFragment owner, View adContainer, int index, int resId) {
        this.owner = owner;
        this.adContainer = adContainer;
        this.index = index;
        this.resId = resId;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        this.owner.populateAdLayout(ad, adContainer, index, resId);
    }
}
