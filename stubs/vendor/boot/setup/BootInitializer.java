// Stand-in for the analytics SDK's start-up call (not rebuilt here): records nothing.
package vendor.boot.setup;

import android.content.Context;

public class BootInitializer {
    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
