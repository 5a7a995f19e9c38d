/*
 * Provider that returns the ListenerRegistry it was constructed with, the same object on every
 * get.
 */
package app.event.dispatch;

import common.util.CommonUtil;

import javax.inject.Provider;

public final class RegistryProvider implements Provider<Object> {
    public final ListenerRegistry registry;

    public RegistryProvider(final ListenerRegistry listenerRegistry) {
        super();
        this.registry = listenerRegistry;
    }

    public static RegistryProvider create(final ListenerRegistry listenerRegistry) {
        return new RegistryProvider(listenerRegistry);
    }

    @Override
    public final Object get() {
        // A null registry fails here with a bare NullPointerException, so the checkNotNull message
        // below is never reached for null.
        if (this.registry == null) {
            throw new NullPointerException();
        }
        CommonUtil.checkNotNull(this.registry, "Cannot return null from a non-@Nullable @Provides method");
        return this.registry;
    }
}
