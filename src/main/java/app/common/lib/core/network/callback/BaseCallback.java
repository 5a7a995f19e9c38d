package app.common.lib.core.network.callback;

import rx.Observer;

/**
 * Stream observer that also accepts an error as plain text through onError2.
 */
public abstract class BaseCallback<T> implements Observer<T> {
    public abstract void onError2(String str);
}
