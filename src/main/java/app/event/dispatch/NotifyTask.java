package app.event.dispatch;

import androidx.annotation.NonNull;

import app.core.services.ServiceRegistry;
import common.util.CommonUtil;

/**
 * Runs one callback for one event; any Throwable from deliver is caught, reported and logged here
 * instead of propagating out of run().
 */
public final class NotifyTask implements Runnable {
    @NonNull
    public final ListenerCallback listener;
    @NonNull
    public final Object event;

    public NotifyTask(@NonNull final ListenerCallback listener, @NonNull final Object event) {
        super();
        this.listener = listener;
        this.event = event;
    }

    @Override
    public final void run() {
        try {
            this.listener.deliver(this.event);
        } catch (final Throwable throwable) {
            ServiceRegistry.instance.errorReporter.reportException(throwable, "EventEmitter.notify");
            CommonUtil.logError("Event emitter exception.", throwable);
        }
    }
}
