package app.common.lib.core.network.callback;

import rx.Observer;

/**
 * Observer that also accepts an error as plain text through onErrorMessage.
 */
public abstract class BaseCallback<T> implements Observer<T> {
    public abstract void onErrorMessage(String message);
}
