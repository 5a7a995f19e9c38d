/*
 * Composite SimpleListener: its own onEvent dispatches a callback that calls onEvent on each
 * registered listener, so it can stand in for one listener.
 */
package app.event.dispatch;

import androidx.annotation.NonNull;

import java.util.Set;

public final class SimpleListenerDispatcher extends ListenerSet<SimpleListener> implements SimpleListener {

    public SimpleListenerDispatcher(@NonNull final Set<ListenerWrapper<SimpleListener>> set) {
        super(set);
    }

    @Override
    public final void onEvent() {
        this.dispatch((listener) -> listener.onEvent());
    }
}
