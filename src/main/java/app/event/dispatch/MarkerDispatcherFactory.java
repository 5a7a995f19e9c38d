/*
 * Provider that builds a new MarkerDispatcher on every get, over whatever set the injected
 * provider returns at that moment. Unlike RegistryEmitterFactory, it caches nothing between calls.
 */
package app.event.dispatch;

import java.util.Set;

import javax.inject.Provider;

public final class MarkerDispatcherFactory implements Provider<Object> {
    public final Provider<Set<ListenerWrapper<EventMarker>>> provider;

    public MarkerDispatcherFactory(final Provider<Set<ListenerWrapper<EventMarker>>> provider) {
        super();
        this.provider = provider;
    }

    public static MarkerDispatcherFactory create(final Provider<Set<ListenerWrapper<EventMarker>>> provider) {
        return new MarkerDispatcherFactory(provider);
    }

    @Override
    public final Object get() {
        return new MarkerDispatcher(this.provider.get());
    }
}
