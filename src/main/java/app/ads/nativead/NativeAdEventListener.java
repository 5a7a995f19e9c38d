package app.ads.nativead;

import android.util.Log;

import app.ads.config.AdConfig;

/**
 * Default ad listener for fragments. Each click adds to the daily counter, which may exit the app.
 */
public class NativeAdEventListener extends O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000Oo_2 {
    public NativeAdEventListener(BaseNativeAdFragment baseNativeAdFragment) {
    }

    @Override
    public void OoOoOo0() {
    }

    @Override
    public void O0O0oo0(int errorCode) {
        Log.d("admob", "Failed to load native ad: " + errorCode);
    }

    @Override
    public void O00oOoOo() {
        Log.d("admob", "onAdClicked: native ad click");
        AdConfig.incrementAdClickCount();
    }

    @Override
    public void OoOoOOo() {
        Log.d("admob", "onAdLoaded: native ad loaded");
    }
}
