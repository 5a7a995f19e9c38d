// Stands in for a part of the bundled ads SDK: the owner handed to RemoteCallbackAdapter.
package app.event.dispatch;

public interface Owner {
}
