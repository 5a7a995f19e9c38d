package app.widget.recycler;

/**
 * Marker interface with no methods; implementing it adds no obligations.
 */
public interface ScrollPositionCallback {
}
