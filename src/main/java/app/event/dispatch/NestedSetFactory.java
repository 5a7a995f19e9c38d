/*
 * Provider that exposes the registry's nestedListeners set itself, not a copy, so callers see the
 * live set and can change it. The null check fails only if that public field was replaced with
 * null, because the builder starts it as an empty HashSet.
 */
package app.event.dispatch;

import app.core.nested.NestedListener;
import common.util.CommonUtil;

import java.util.Set;

import javax.inject.Provider;

public final class NestedSetFactory implements Provider<Object> {
    public final ListenerRegistry registry;

    public NestedSetFactory(final ListenerRegistry listenerRegistry) {
        super();
        this.registry = listenerRegistry;
    }

    public static NestedSetFactory create(final ListenerRegistry listenerRegistry) {
        return new NestedSetFactory(listenerRegistry);
    }

    @Override
    public final Object get() {
        final Set<ListenerWrapper<NestedListener>> listeners = this.registry.nestedListeners;
        CommonUtil.checkNotNull(listeners, "Cannot return null from a non-@Nullable @Provides method");
        return listeners;
    }
}
