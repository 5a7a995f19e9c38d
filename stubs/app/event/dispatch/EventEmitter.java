// Stands in for a part of the bundled ads SDK: emits events to the action listeners.
package app.event.dispatch;

import java.util.Set;

public class EventEmitter extends ListenerSet<ActionListener> {
    public EventEmitter(Set<ListenerWrapper<ActionListener>> listeners) {
        super(listeners);
    }
}
