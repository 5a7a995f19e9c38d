/*
 * Activity-side counterpart of NativeAdEventListener with the same behaviour. It logs loads and
 * load failures with the error code. Each click increments AdConfig's daily count, which ends the
 * process once it exceeds maxAdClicks.
 */
package app.ads.nativead;

import com.google.android.gms.ads.AdListener;

import android.util.Log;

import app.ads.config.AdConfig;

import video.downloader.free.videodownloader.base.ui.BaseActivity;

public class NativeAdListener extends AdListener {
    public NativeAdListener(BaseActivity activity) {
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
