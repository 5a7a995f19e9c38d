// Stands in for a part of the bundled ads SDK: the component an ObserverHub is made from.
package app.module.component;

public interface Component {
}
