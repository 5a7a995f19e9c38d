package app.ads.nativead;

import android.view.View;

/**
 * Sends a loaded native ad to the owning fragment. `index` is the id of the FrameLayout that
 * receives it.
 */
public class AdViewCallbackHolder implements O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000Oo.O0000O0o_2.O000000o_2 {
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
    public void O000000o(O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000Oo.O0000O0o_2 ad) {
        this.owner.populateAdLayout(ad, adContainer, index, resId);
    }
}
