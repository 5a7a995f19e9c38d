/*
 * Provider that creates the registry's ObserverHub on the first get and returns that same stored
 * hub on every later call.
 */
package app.event.dispatch;

import app.module.component.Component;
import common.util.CommonUtil;

import javax.inject.Provider;

public final class ObserverProvider implements Provider<Object> {
    public final ListenerRegistry registry;
    public final Provider<Component> componentProvider;

    public ObserverProvider(final ListenerRegistry listenerRegistry, final Provider<Component> provider) {
        super();
        this.registry = listenerRegistry;
        this.componentProvider = provider;
    }

    @Override
    public final Object get() {
        // The component is fetched on every call, even when the hub already exists and the value
        // goes unused. Only the component from the first call is passed into the hub.
        final Component component = this.componentProvider.get();
        // 首次请求时创建, 之后复用
        if (this.registry.observerHub == null) {
            this.registry.observerHub = new ObserverHub(component);
        }
        final ObserverHub observerHub = this.registry.observerHub;
        CommonUtil.checkNotNull(observerHub, "Cannot return null from a non-@Nullable @Provides method");
        return observerHub;
    }
}
