package app.ads.nativead;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import android.view.View;

/**
 * Sends a loaded native ad to the owning fragment. `adContainerId` is the id of the
 * FrameLayout that receives it.
 */
public class AdViewCallbackHolder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final BaseNativeAdFragment owner;
    public final View adContainer;
    public final int adContainerId;
    public final int layoutId;

    public AdViewCallbackHolder(BaseNativeAdFragment owner, View adContainer, int adContainerId, int layoutId) {
        this.owner = owner;
        this.adContainer = adContainer;
        this.adContainerId = adContainerId;
        this.layoutId = layoutId;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        this.owner.populateAdLayout(ad, adContainer, adContainerId, layoutId);
    }
}
