// Stand-in for the Google Mobile Ads SDK (not rebuilt here): it never fills an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing, unlike the SDK's setup call.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
