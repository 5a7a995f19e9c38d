package app.event.dispatch;

import app.core.base.NestedListenerB;
import common.util.CommonUtil;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provider that returns the registry's live nestedListenersB set object, so any change a caller
 * makes is shared with the registry. The null check can fail only if that public field was set to
 * null after the builder created it.
 */
public final class NestedSetFactoryB implements Provider<Object> {
    public final ListenerRegistry registry;

    public NestedSetFactoryB(final ListenerRegistry listenerRegistry) {
        super();
        this.registry = listenerRegistry;
    }

    public static NestedSetFactoryB create(final ListenerRegistry listenerRegistry) {
        return new NestedSetFactoryB(listenerRegistry);
    }

    @Override
    public final Object get() {
        final Set<ListenerWrapper<NestedListenerB>> listeners = this.registry.nestedListenersB;
        CommonUtil.checkNotNull(listeners, "Cannot return null from a non-@Nullable @Provides method");
        return listeners;
    }
}
