/*
 * Adapts ResultCallback to a RemoteCallback: onResult forwards the JSON string unchanged through
 * send. Only callback is kept; the owner and extra arguments are dropped.
 */
package app.event.dispatch;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import app.core.callback.ResultCallback;
import common.util.CommonUtil;

public final class RemoteCallbackAdapter implements ResultCallback<Object, Object> {
    @NonNull
    public final RemoteCallback callback;

    /**
     * @param owner    未使用
     * @param callback 远程回调对象
     * @param extra    未使用
     */
    @SuppressWarnings("unused")
    public RemoteCallbackAdapter(final Owner owner, final RemoteCallback callback, final Extra extra) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onResult(final String jsonResultData) {
        try {
            this.callback.send(jsonResultData);
        } catch (final RemoteException e) {
            // The exception is logged as a warning with an empty message and not rethrown, so the
            // caller of onResult gets no sign that delivery failed.
            CommonUtil.logWarning("", e);
        }
    }
}
