/*
 * One-method callback that a dispatcher applies to a listener; NotifyTask catches and reports
 * whatever deliver throws.
 */
package app.event.dispatch;

import androidx.annotation.NonNull;

public interface ListenerCallback<ListenerT> {
    void deliver(@NonNull ListenerT listener) throws Exception;
}
