package app.common.lib.core.network.callback;

import reactive.StreamObserver;

/**
 * Stream observer that also accepts an error as plain text through onError2.
 */
public abstract class BaseCallback<T> implements StreamObserver<T> {
    public abstract void onError2(String str);
}
