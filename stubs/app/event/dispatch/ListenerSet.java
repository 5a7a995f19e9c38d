// Stands in for a part of the bundled ads SDK: a listener set that runs a callback per listener.
package app.event.dispatch;

import java.util.Set;

public class ListenerSet<T> {
    private final Set<ListenerWrapper<T>> listeners;

    public ListenerSet(Set<ListenerWrapper<T>> listeners) {
        this.listeners = listeners;
    }

    /** Runs the callback for each listener on its executor, or here when it has none. */
    public final void dispatch(ListenerCallback<T> callback) {
        for (ListenerWrapper<T> wrapper : listeners) {
            NotifyTask task = new NotifyTask(callback, wrapper.value);
            if (wrapper.executor == null) {
                task.run();
            } else {
                wrapper.executor.execute(task);
            }
        }
    }
}
