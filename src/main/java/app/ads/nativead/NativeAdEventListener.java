/*
 * Default AdListener for native ads loaded by BaseNativeAdFragment. It logs loads and load
 * failures, with the error code, under "admob". On each click it bumps the daily count in
 * AdConfig, which exits the app once the cap is passed.
 */
package app.ads.nativead;

import com.google.android.gms.ads.AdListener;

import android.util.Log;

import app.ads.config.AdConfig;

public class NativeAdEventListener extends AdListener {
    public NativeAdEventListener(BaseNativeAdFragment baseNativeAdFragment) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("admob", "Failed to load native ad: " + errorCode);
    }

    @Override
    public void onAdClicked() {
        Log.d("admob", "onAdClicked: native ad click");
        AdConfig.incrementAdClickCount();
    }

    @Override
    public void onAdLoaded() {
        Log.d("admob", "onAdLoaded: native ad loaded");
    }
}
