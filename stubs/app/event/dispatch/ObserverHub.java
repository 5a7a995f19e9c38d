// Stands in for a part of the bundled ads SDK: the observer hub of one component.
package app.event.dispatch;

import app.module.component.Component;

public final class ObserverHub {
    public final Component component;

    public ObserverHub(Component component) {
        this.component = component;
    }
}
