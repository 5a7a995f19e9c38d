/*
 * Provider whose get hands back Collections.emptySet each time, whatever registry it was created
 * with. Callers must not try to add to the result, which is immutable.
 */
package app.event.dispatch;

import common.util.CommonUtil;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

public final class EmptySetFactoryE implements Provider<Object> {

    public EmptySetFactoryE(final ListenerRegistry listenerRegistry) {
        super();
    }

    public static EmptySetFactoryE create(final ListenerRegistry listenerRegistry) {
        return new EmptySetFactoryE(listenerRegistry);
    }

    @Override
    public final Object get() {
        final Set<?> set = Collections.emptySet();
        // This check can never fail, since Collections.emptySet is non-null.
        CommonUtil.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
