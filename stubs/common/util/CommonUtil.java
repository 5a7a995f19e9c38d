// Stands in for a part of the bundled ads SDK: its null check and logging helpers.
package common.util;

import android.util.Log;

public final class CommonUtil {
    private static final String TAG = "Ads";

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void logWarning(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
