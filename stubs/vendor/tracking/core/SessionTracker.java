// Stand-in for the analytics SDK's session tracker (not rebuilt here): records nothing.
package vendor.tracking.core;

import android.app.Activity;

public class SessionTracker {
    private static final SessionTracker INSTANCE = new SessionTracker();

    public static SessionTracker getInstance() {
        return INSTANCE;
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }
}
