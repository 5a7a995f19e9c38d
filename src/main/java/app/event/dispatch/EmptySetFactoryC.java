/*
 * Provider whose get always returns Collections.emptySet. The registry argument of the constructor
 * and create is discarded, so no listeners from it are ever exposed.
 */
package app.event.dispatch;

import common.util.CommonUtil;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

public final class EmptySetFactoryC implements Provider<Object> {

    public EmptySetFactoryC(final ListenerRegistry listenerRegistry) {
        super();
    }

    public static EmptySetFactoryC create(final ListenerRegistry listenerRegistry) {
        return new EmptySetFactoryC(listenerRegistry);
    }

    @Override
    public final Object get() {
        final Set<?> set = Collections.emptySet();
        // This check always passes, because Collections.emptySet never returns null.
        CommonUtil.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
