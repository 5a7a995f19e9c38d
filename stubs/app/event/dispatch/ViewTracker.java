// Stands in for a part of the bundled ads SDK: tracks one view for its listeners.
package app.event.dispatch;

import android.content.Context;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public final class ViewTracker {
    public static final long DEFAULT_DELAY = 1000L;

    public final Context context;
    public final View view;
    public final Set<ViewCallback> listeners = new HashSet<>();
    public final Timer timer = new Timer();
    public int mode;

    public ViewTracker(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public static final class Timer {
        public long delayMillis;

        public void schedule(long delayMillis) {
            this.delayMillis = delayMillis;
        }
    }
}
