/*
 * Empty Binding parameterized on EventModel.Event, declaring no members of its own.
 */
package app.event.dispatch;

@SuppressWarnings("unused")
public final class PlaceholderBinding implements Binding<EventModel.Event> {
}
