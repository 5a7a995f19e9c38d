/*
 * Empty interface serving as ObserverDispatcher's listener type.
 */
package app.event.dispatch;

@SuppressWarnings("unused")
public interface ObserverListener {
}
