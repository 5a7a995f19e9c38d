// Stand-in for the Google Mobile Ads SDK (not rebuilt here): it never fills an ad.
package com.google.android.gms.ads;

public class AdRequest {
    /** Answered to every load: the request was fine, there was just no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        /**
         * Ignores the device id, which the SDK registers as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Tells the listener, on the main thread as the SDK does, that no ad came. */
    static void failLater(final AdListener listener) {
        if (listener != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(ERROR_CODE_NO_FILL));
        }
    }
}
