// Stands in for a part of the bundled ads SDK: a view visibility event.
package app.event.dispatch;

public interface ViewEvent {
}
