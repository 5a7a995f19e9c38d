// Stands in for a part of the bundled ads SDK: a tracking configuration.
package app.event.dispatch;

public final class Config {
    public boolean enabled;
}
