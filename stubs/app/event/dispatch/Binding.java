// Stands in for a part of the bundled ads SDK: a binding of one value type.
package app.event.dispatch;

public interface Binding<T> {
}
