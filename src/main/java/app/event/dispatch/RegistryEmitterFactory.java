/*
 * Provider that builds the registry's EventEmitter from the injected ActionListener set on the
 * first get. Every later call returns that stored emitter, so all callers share one instance per
 * registry.
 */
package app.event.dispatch;

import common.util.CommonUtil;

import java.util.Set;

import javax.inject.Provider;

public final class RegistryEmitterFactory implements Provider<Object> {
    public final ListenerRegistry registry;
    /**
     * 提供 {@link ActionListener} 集合, 用于创建 {@link EventEmitter}
     */
    public final Provider<Set<ListenerWrapper<ActionListener>>> listenersProvider;

    public RegistryEmitterFactory(final ListenerRegistry listenerRegistry, final Provider<Set<ListenerWrapper<ActionListener>>> provider) {
        super();
        this.registry = listenerRegistry;
        this.listenersProvider = provider;
    }

    public static RegistryEmitterFactory create(final ListenerRegistry listenerRegistry, final Provider<Set<ListenerWrapper<ActionListener>>> provider) {
        return new RegistryEmitterFactory(listenerRegistry, provider);
    }

    @Override
    public final Object get() {
        // The set is requested on every call, but only the one fetched while eventEmitter is still
        // null reaches the emitter. Sets from later calls are fetched and then discarded.
        final Set<ListenerWrapper<ActionListener>> listeners = this.listenersProvider.get();
        // 首次请求时创建, 之后复用
        if (this.registry.eventEmitter == null) {
            this.registry.eventEmitter = new EventEmitter(listeners);
        }
        final EventEmitter eventEmitter = this.registry.eventEmitter;
        // The field was either just assigned or already non-null, so this check cannot fail.
        CommonUtil.checkNotNull(eventEmitter, "Cannot return null from a non-@Nullable @Provides method");
        return eventEmitter;
    }
}
