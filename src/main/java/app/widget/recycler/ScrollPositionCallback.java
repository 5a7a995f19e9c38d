package app.widget.recycler;

/**
 * Told by LinearScrollListener when the list settles at its top or its bottom.
 */
public interface ScrollPositionCallback {
    void onScrolledToTop();

    void onScrolledToBottom();
}
