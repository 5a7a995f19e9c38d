package app.event.dispatch;

import common.util.CommonUtil;

/**
 * Supplies the registry it was built with. A null registry makes get() throw NullPointerException
 * instead of returning null.
 */
public final class RegistryProvider implements Supplier {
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
        final ListenerRegistry registry = this.registry;
        if (registry == null) {
            throw new NullPointerException();
        }
        CommonUtil.checkNotNull(registry, "Cannot return null from a non-@Nullable @Provides method");
        return registry;
    }
}
