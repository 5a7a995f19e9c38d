// Stands in for a part of the bundled ads SDK: told of each view visibility event.
package app.event.dispatch;

public interface ViewCallback {
    void onViewEvent(ViewEvent viewEvent);
}
