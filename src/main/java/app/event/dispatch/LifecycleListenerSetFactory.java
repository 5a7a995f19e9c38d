/*
 * Provider for the lifecycleListeners set of the registry given to create or the constructor,
 * returned typed only as Object. get reads the registry field anew on each call and passes it
 * through checkNotNull with the provider message before returning it.
 */
package app.event.dispatch;

import common.util.CommonUtil;

import java.util.Set;

import javax.inject.Provider;

/**
 * Supplies the registry's lifecycle-listener set itself, so later changes to that set reach
 * whoever received it.
 */
public final class LifecycleListenerSetFactory implements Provider<Object> {
    public final ListenerRegistry registry;

    public LifecycleListenerSetFactory(final ListenerRegistry listenerRegistry) {
        super();
        this.registry = listenerRegistry;
    }

    /**
     * Static factory that does nothing beyond calling the constructor.
     */
    public static LifecycleListenerSetFactory create(final ListenerRegistry listenerRegistry) {
        return new LifecycleListenerSetFactory(listenerRegistry);
    }

    @Override
    public final Object get() {
        final Set<ListenerWrapper<LifecycleListener>> listeners = this.registry.lifecycleListeners;
        CommonUtil.checkNotNull(listeners, "Cannot return null from a non-@Nullable @Provides method");
        return listeners;
    }
}
