/*
 * Holds the listener sets that the dispatch factories read, one set per listener kind, with each
 * entry a ListenerWrapper pairing a listener with an optional Executor. Listeners are gathered in
 * ListenerRegistry.Builder. Its build passes the builder to the constructor, which stores the
 * builder's own set objects rather than copies. Two mutable fields, eventEmitter and observerHub,
 * start null. RegistryEmitterFactory and ObserverProvider fill them on first use and then return
 * the stored instance on later calls. NestedSetFactory and NestedSetFactoryB return the nested
 * sets straight from here.
 */
package app.event.dispatch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.base.NestedListenerB;
import app.core.nested.NestedListener;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class ListenerRegistry {
    @NonNull
    public final Set<ListenerWrapper<ActionListener>> actionListeners;
    @NonNull
    public final Set<ListenerWrapper<ErrorListener>> errorListeners;
    @NonNull
    public final Set<ListenerWrapper<LifecycleListener>> lifecycleListeners;
    @NonNull
    public final Set<ListenerWrapper<InitListener>> initListeners;
    @NonNull
    public final Set<ListenerWrapper<ResultListener>> resultListeners;
    @NonNull
    public final Set<ListenerWrapper<ViewListener>> viewListeners;
    @NonNull
    public final Set<ListenerWrapper<NestedListenerB>> nestedListenersB;
    @NonNull
    public final Set<ListenerWrapper<NestedListener>> nestedListeners;
    /**
     * Null until the first RegistryEmitterFactory.get, which creates the emitter once; later calls
     * return this same instance.
     */
    public EventEmitter eventEmitter;
    /**
     * Follows the same lazy pattern: ObserverProvider.get creates the hub on its first call and
     * reuses it after that.
     */
    public ObserverHub observerHub;
    /**
     * The marker argument is never read, and build passes null for it. Each field refers to the
     * builder's set object, so an addListener call made on the builder after build also shows up
     * in this registry.
     */
    public ListenerRegistry(@NonNull final ListenerRegistry.Builder builder, final RegistryConstructorMarker marker) {
        super();
        this.resultListeners = builder.resultListeners;
        this.initListeners = builder.initListeners;
        this.lifecycleListeners = builder.lifecycleListeners;
        this.errorListeners = builder.errorListeners;
        this.actionListeners = builder.actionListeners;
        this.viewListeners = builder.viewListeners;
        this.nestedListeners = builder.nestedListeners;
        this.nestedListenersB = builder.nestedListenersB;
    }

    /**
     * Collects listeners before build. There are addListener overloads for five of the eight
     * kinds: result, lifecycle, error, action and nested-B. The init, view and nested sets have no
     * adder in this class and can only be reached through their public fields.
     */
    public static final class Builder {
        public Set<ListenerWrapper<ResultListener>> resultListeners;
        public Set<ListenerWrapper<LifecycleListener>> lifecycleListeners;
        public Set<ListenerWrapper<InitListener>> initListeners;

        @NonNull
        public Set<ListenerWrapper<ErrorListener>> errorListeners;
        @NonNull
        public Set<ListenerWrapper<ActionListener>> actionListeners;
        @NonNull
        public Set<ListenerWrapper<NestedListenerB>> nestedListenersB;
        @NonNull
        public Set<ListenerWrapper<NestedListener>> nestedListeners;

        @NonNull
        public Set<ListenerWrapper<ViewListener>> viewListeners;

        {
            // Every set starts as an empty HashSet. A registry built without any adds therefore
            // has eight non-null empty sets, and the null checks in the nested set factories pass.
            this.resultListeners = new HashSet<ListenerWrapper<ResultListener>>();
            this.lifecycleListeners = new HashSet<ListenerWrapper<LifecycleListener>>();
            this.initListeners = new HashSet<ListenerWrapper<InitListener>>();
            this.errorListeners = new HashSet<ListenerWrapper<ErrorListener>>();
            this.actionListeners = new HashSet<ListenerWrapper<ActionListener>>();
            this.nestedListeners = new HashSet<ListenerWrapper<NestedListener>>();
            this.nestedListenersB = new HashSet<ListenerWrapper<NestedListenerB>>();
            this.viewListeners = new HashSet<ListenerWrapper<ViewListener>>();
        }

        @NonNull
        public final Builder addListener(@NonNull final ResultListener resultListener, @Nullable final Executor executor) {
            // ListenerWrapper keeps Object identity equality, so adding the same listener twice
            // stores two separate entries. A null executor is accepted and stored as given.
            this.resultListeners.add(new ListenerWrapper<ResultListener>(resultListener, executor));
            return this;
        }

        @NonNull
        public final Builder addListener(@NonNull final LifecycleListener lifecycleListener, @Nullable final Executor executor) {
            this.lifecycleListeners.add(new ListenerWrapper<LifecycleListener>(lifecycleListener, executor));
            return this;
        }

        @NonNull
        public final Builder addListener(@NonNull final ErrorListener errorListener, @Nullable final Executor executor) {
            this.errorListeners.add(new ListenerWrapper<ErrorListener>(errorListener, executor));
            return this;
        }

        @NonNull
        public final Builder addListener(@NonNull final ActionListener actionListener, @Nullable final Executor executor) {
            this.actionListeners.add(new ListenerWrapper<ActionListener>(actionListener, executor));
            return this;
        }

        @NonNull
        public final Builder addListener(@NonNull final NestedListenerB nestedListenerB, @Nullable final Executor executor) {
            this.nestedListenersB.add(new ListenerWrapper<NestedListenerB>(nestedListenerB, executor));
            return this;
        }

        @NonNull
        public final ListenerRegistry build() {
            // Passes null for the constructor's unused marker argument.
            return new ListenerRegistry(this, null);
        }
    }
}
