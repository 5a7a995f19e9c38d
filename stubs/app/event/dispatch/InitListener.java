// Stands in for a part of the bundled ads SDK: a listener kind the registry holds.
package app.event.dispatch;

public interface InitListener {
}
