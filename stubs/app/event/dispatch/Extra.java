// Stands in for a part of the bundled ads SDK: the extra handed to RemoteCallbackAdapter.
package app.event.dispatch;

public interface Extra {
}
