/*
 * Ready-to-use presenter whose view is a plain PageContract, adding nothing beyond the base.
 */
package app.common.lib.core.mvp.presenter;

import android.app.Activity;

import app.common.lib.core.mvp.contract.PageContract;

public class DefaultPresenter extends BasePresenter<PageContract> {
    public DefaultPresenter(Activity activity) {
        super(activity);
    }
}
