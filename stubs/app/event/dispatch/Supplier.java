// Stands in for a part of the bundled ads SDK: a generated provider factory.
package app.event.dispatch;

public interface Supplier {
    Object get();
}
