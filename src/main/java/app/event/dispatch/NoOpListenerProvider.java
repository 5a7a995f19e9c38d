/*
 * Singleton provider: getInstance returns the shared static instance, while get creates a new
 * NoOpListener on every call instead of reusing one.
 */
package app.event.dispatch;

import javax.inject.Provider;

public final class NoOpListenerProvider implements Provider<Object> {
    public static final NoOpListenerProvider instance;

    public static NoOpListenerProvider getInstance() {
        return instance;
    }

    @Override
    public final Object get() {
        return new NoOpListener();
    }

    // 静态初始化器
    static {
        instance = new NoOpListenerProvider();
    }
}
