/*
 * Empty interface used as MarkerDispatcher's listener type parameter.
 */
package app.event.dispatch;

@SuppressWarnings("unused")
public interface EventMarker {
}
