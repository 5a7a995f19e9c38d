/*
 * Pairs a listener with an optional Executor. Since it does not override equals or hashCode, sets
 * compare wrappers by identity.
 */
package app.event.dispatch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public final class ListenerWrapper<T> {
    public T value;
    @Nullable
    public Executor executor;

    public ListenerWrapper(@NonNull final T value, @Nullable final Executor executor) {
        super();
        this.value = value;
        this.executor = executor;
    }
}
