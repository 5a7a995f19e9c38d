/*
 * Callback with one no-argument method, which SimpleListenerDispatcher both implements and
 * dispatches.
 */
package app.event.dispatch;

public interface SimpleListener {
    void onEvent();
}
