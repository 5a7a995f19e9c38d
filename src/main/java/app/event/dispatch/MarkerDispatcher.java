/*
 * Dispatcher over EventMarker listeners whose callbacks cast each listener to Notifier.
 * notifyListeners calls onNotify, and notifyNull hands null to the delegate through ClearListener.
 */
package app.event.dispatch;

import androidx.annotation.NonNull;

import java.util.Set;

public final class MarkerDispatcher extends ListenerSet<EventMarker> {
    public MarkerDispatcher(@NonNull final Set<ListenerWrapper<EventMarker>> set) {
        super(set);
    }

    public final void notifyListeners() {
        this.dispatch(listener -> ((Notifier) listener).onNotify());
    }

    public final void notifyNull() {
        this.dispatch(ClearListener.instance);
    }
}
