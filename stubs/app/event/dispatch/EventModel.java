// Stands in for a part of the bundled ads SDK: the event model.
package app.event.dispatch;

public interface EventModel {
    interface Event {
    }
}
