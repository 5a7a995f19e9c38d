/*
 * Provider that ignores the ListenerRegistry it is built with and returns the shared immutable
 * empty set on each get. Adding to that set throws UnsupportedOperationException.
 */
package app.event.dispatch;

import common.util.CommonUtil;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

public final class EmptySetFactoryB implements Provider<Object> {

    public EmptySetFactoryB(final ListenerRegistry listenerRegistry) {
        super();
    }

    public static EmptySetFactoryB create(final ListenerRegistry listenerRegistry) {
        return new EmptySetFactoryB(listenerRegistry);
    }

    @Override
    public final Object get() {
        final Set<?> set = Collections.emptySet();
        // This check cannot fail, since Collections.emptySet is never null.
        CommonUtil.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
