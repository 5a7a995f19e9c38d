// Stands in for a part of the bundled ads SDK: the flags read by ViewVisibilityTracker.
package app.event.dispatch;

public final class Flags {
    public static final Flag<Boolean> ENABLED = new Flag<>(false);
    public static final Flag<Long> TIMEOUT = new Flag<>(ViewTracker.DEFAULT_DELAY);

    public static final class Flag<T> {
        public final T defaultValue;

        public Flag(T defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
