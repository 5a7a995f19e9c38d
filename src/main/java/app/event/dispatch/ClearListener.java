/*
 * Singleton callback used by MarkerDispatcher.notifyNull: deliver casts the listener to Notifier
 * and passes null to its delegate's update.
 */
package app.event.dispatch;

import androidx.annotation.NonNull;

public final class ClearListener implements ListenerCallback {
    public static final ListenerCallback instance;

    @Override
    public final void deliver(@NonNull final Object listener) {
        ((Notifier) listener).delegate.update(null);
    }

    // 静态初始化块
    static {
        instance = new ClearListener();
    }
}
