package app.ads.nativead;

import android.util.Log;

import app.ads.config.AdConfig;

import video.downloader.free.videodownloader.base.ui.BaseActivity;

/**
 * The activity argument is not kept. Every ad click goes through AdConfig.incrementAdClickCount,
 * which can end the process once the daily limit is passed.
 */
public class NativeAdListener extends O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000Oo_2 {
    public NativeAdListener(BaseActivity activity) {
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
