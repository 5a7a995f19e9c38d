/*
 * Provider whose get returns Collections.emptySet on every call. The ListenerRegistry passed to
 * the constructor or create is never stored, so the registry's contents have no effect on what
 * comes back.
 */
package app.event.dispatch;

import common.util.CommonUtil;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

public final class EmptySetFactory implements Provider<Object> {

    public EmptySetFactory(final ListenerRegistry listenerRegistry) {
        super();
    }

    public static EmptySetFactory create(final ListenerRegistry listenerRegistry) {
        return new EmptySetFactory(listenerRegistry);
    }

    @Override
    public final Object get() {
        final Set<?> set = Collections.emptySet();
        // Collections.emptySet never returns null, so this check always passes here.
        CommonUtil.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
