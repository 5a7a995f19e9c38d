package app.event.dispatch;

import androidx.annotation.NonNull;

import app.core.services.ServiceRegistry;
import common.util.CommonUtil;

/**
 * Runs one callback for one listener; any Throwable from deliver is caught, reported and logged here
 * instead of propagating out of run().
 */
public final class NotifyTask implements Runnable {
    @NonNull
    public final ListenerCallback callback;
    @NonNull
    public final Object listener;

    public NotifyTask(@NonNull final ListenerCallback callback, @NonNull final Object listener) {
        super();
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            this.callback.deliver(this.listener);
        } catch (final Throwable throwable) {
            ServiceRegistry.instance.errorReporter.reportException(throwable, "EventEmitter.notify");
            CommonUtil.logError("Event emitter exception.", throwable);
        }
    }
}
