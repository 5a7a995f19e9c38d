// Stands in for a part of the bundled ads SDK: a message passed to LifecycleListener.onMessage.
package app.event.dispatch;

public interface Payload {
}
