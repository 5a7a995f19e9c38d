/*
 * Provider that returns the shared immutable empty set on every get. The ListenerRegistry given to
 * the constructor or create is dropped, so no listener sets are read.
 */
package app.event.dispatch;

import common.util.CommonUtil;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

public final class EmptySetFactoryF implements Provider<Object> {

    public EmptySetFactoryF(final ListenerRegistry listenerRegistry) {
        super();
    }

    public static EmptySetFactoryF create(final ListenerRegistry listenerRegistry) {
        return new EmptySetFactoryF(listenerRegistry);
    }

    @Override
    public final Object get() {
        final Set<?> set = Collections.emptySet();
        // Collections.emptySet is never null, so this check always passes.
        CommonUtil.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
