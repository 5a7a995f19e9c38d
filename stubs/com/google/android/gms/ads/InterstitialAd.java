// Stand-in for the Google Mobile Ads SDK (not rebuilt here): it never fills an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.failLater(listener);
    }

    public boolean isLoaded() {
        // Always false, where the SDK reports true once an ad has loaded.
        return false;
    }

    public void show() {
    }
}
