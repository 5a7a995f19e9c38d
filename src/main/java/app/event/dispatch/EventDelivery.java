/*
 * Callback holding one ViewEvent: deliver casts the listener to ViewCallback and passes it that
 * same event, so one instance serves a whole dispatch.
 */
package app.event.dispatch;

import androidx.annotation.NonNull;

public final class EventDelivery implements ListenerCallback {
    @NonNull
    public final ViewEvent viewEvent;

    @Override
    public final void deliver(@NonNull final Object listener) {
        ((ViewCallback) listener).onViewEvent(this.viewEvent);
    }

    public EventDelivery(@NonNull final ViewEvent viewEvent) {
        super();
        this.viewEvent = viewEvent;
    }
}
