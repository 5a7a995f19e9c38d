// Stands in for a part of the bundled ads SDK: a listener kind the registry holds.
package app.core.base;

public interface NestedListenerB {
}
