// Stands in for a part of the bundled ads SDK: a listener that MarkerDispatcher notifies.
package app.event.dispatch;

public abstract class Notifier implements EventMarker {
    public Delegate delegate;

    public abstract void onNotify();

    public interface Delegate {
        void update(Object value);
    }
}
