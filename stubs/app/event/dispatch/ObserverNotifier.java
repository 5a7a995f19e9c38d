// Stands in for a part of the bundled ads SDK: the callback ObserverDispatcher runs per listener.
package app.event.dispatch;

public final class ObserverNotifier implements ListenerCallback<ObserverListener> {
    public static final ObserverNotifier instance = new ObserverNotifier();

    /** ObserverListener declares no methods, so there is nothing to call on it. */
    @Override
    public void deliver(ObserverListener listener) {
    }
}
