// Stands in for a part of the bundled ads SDK: its config services (here only the flag store).
package app.event.dispatch;

public final class ConfigServices {
    public static final ConfigServices instance = new ConfigServices();

    public final FlagStore flagStore = new FlagStore();

    /** No remote config is fetched here, so every flag has its default value. */
    public static final class FlagStore {
        public <T> T getValue(Flags.Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}
