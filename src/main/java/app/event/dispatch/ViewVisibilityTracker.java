/*
 * Fans ViewEvents out to registered ViewCallbacks and attaches itself as a listener to one
 * ViewTracker per View. registerView creates and stores a tracker for a new view, then schedules
 * that tracker's timer on every call. unregisterView detaches this object and forgets the tracker.
 * onViewEvent wraps the event in a single EventDelivery for the dispatch. All three methods
 * synchronize on this instance, so they never interleave.
 */
package app.event.dispatch;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ViewVisibilityTracker extends ListenerSet<ViewCallback> implements ViewCallback {
    public final Context context;
    @Nullable
    public final Config config;

    /**
     * 每个 View 对应的跟踪器
     */
    public Map<View, ViewTracker> viewTrackers;

    public ViewVisibilityTracker(
            @NonNull final Context context,
            @NonNull final Set<ListenerWrapper<ViewCallback>> listenerSet,
            @Nullable final Config config) {
        super(listenerSet);
        // WeakHashMap holds views weakly, so an entry can disappear once its View is no longer
        // strongly referenced elsewhere, without unregisterView ever being called.
        this.viewTrackers = new WeakHashMap<View, ViewTracker>(1);
        this.context = context;
        this.config = config;
    }

    /**
     * 将事件分发给所有监听器
     */
    @Override
    public final synchronized void onViewEvent(final ViewEvent viewEvent) {
        this.dispatch(new EventDelivery(viewEvent));
    }

    /**
     * 取消View可见度变化监听
     */
    public final synchronized void unregisterView(@NonNull final View view) {
        // Views that were never registered, or were already removed, are skipped, so a repeated or
        // early call does nothing.
        if (this.viewTrackers.containsKey(view)) {
            final ViewTracker viewTracker = this.viewTrackers.get(view);
            viewTracker.listeners.remove(this);
            this.viewTrackers.remove(view);
        }
    }

    /**
     * 监听View可见度变化
     */
    public final synchronized void registerView(@NonNull final View view) {
        ViewTracker viewTracker = this.viewTrackers.get(view);
        // Registering a view a second time reuses its stored tracker and does not add this object
        // to its listeners again. Only the timer below is scheduled again.
        if (viewTracker == null) {
            viewTracker = new ViewTracker(this.context, view);
            viewTracker.listeners.add(this);
            viewTracker.setMode(3);
            this.viewTrackers.put(view, viewTracker);
        }
        // 配置与开关都启用时使用配置的时长, 否则使用默认时长
        if (this.config != null
                && this.config.enabled
                && ConfigServices.instance.flagStore.getValue(Flags.ENABLED)) {
            final long timeout = ConfigServices.instance.flagStore.getValue(Flags.TIMEOUT);
            viewTracker.timer.schedule(timeout);
        } else {
            viewTracker.timer.schedule(ViewTracker.DEFAULT_DELAY);
        }
    }
}
