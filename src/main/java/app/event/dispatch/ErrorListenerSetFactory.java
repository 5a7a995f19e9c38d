/*
 * Provider for the errorListeners set of the registry given to create or the constructor, returned
 * typed only as Object. get reads the registry field on every call, so if that field is reassigned
 * the new set is what is returned.
 */
package app.event.dispatch;

import common.util.CommonUtil;

import java.util.Set;

import javax.inject.Provider;

/**
 * Supplies the registry's errorListeners set itself, the same object on every call, not a copy.
 */
public final class ErrorListenerSetFactory implements Provider<Object> {
    public final ListenerRegistry registry;

    public ErrorListenerSetFactory(final ListenerRegistry listenerRegistry) {
        super();
        this.registry = listenerRegistry;
    }

    /**
     * Static factory that does nothing beyond calling the constructor.
     */
    public static ErrorListenerSetFactory create(final ListenerRegistry listenerRegistry) {
        return new ErrorListenerSetFactory(listenerRegistry);
    }

    @Override
    public final Object get() {
        final Set<ListenerWrapper<ErrorListener>> listeners = this.registry.errorListeners;
        CommonUtil.checkNotNull(listeners, "Cannot return null from a non-@Nullable @Provides method");
        return listeners;
    }
}
