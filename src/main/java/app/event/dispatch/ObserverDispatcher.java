/*
 * Dispatcher over ObserverListener entries. notifyListeners sends them the shared ObserverNotifier
 * callback and is synchronized, so concurrent calls on one instance run one at a time.
 */
package app.event.dispatch;

import androidx.annotation.NonNull;

import java.util.Set;

public final class ObserverDispatcher extends ListenerSet<ObserverListener> {

    public ObserverDispatcher(@NonNull final Set<ListenerWrapper<ObserverListener>> observerListenerSet) {
        // 调用有参构造函数
        super(observerListenerSet);
    }

    public final synchronized void notifyListeners() {
        this.dispatch(ObserverNotifier.instance);
    }
}
