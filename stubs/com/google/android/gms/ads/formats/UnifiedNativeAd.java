// Stand-in for the Google Mobile Ads SDK (not rebuilt here): it never fills an ad.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** No instance is ever made: no native ad loads. */
public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
