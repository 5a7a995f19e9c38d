package app.ads.nativead;

import android.view.View;

import video.downloader.free.videodownloader.base.ui.BaseActivity;

/**
 * Passes a loaded native ad to the activity along with the container, the view id and the layout
 * resource captured at construction.
 */
public class AdViewCallback implements O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000Oo.O0000O0o_2.O000000o_2 {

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
    public void O000000o(O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000Oo.O0000O0o_2 ad) {
        this.activity.addNativeAdView(ad,adContainer,index,resId );
    }
}
