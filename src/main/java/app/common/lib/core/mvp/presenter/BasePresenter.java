/*
 * Base presenter that keeps the activity passed at construction and a view of contract type T set
 * from outside; release nulls the view but keeps the activity, and onBind is an empty hook a
 * subclass may override.
 */
package app.common.lib.core.mvp.presenter;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;

import app.common.lib.core.mvp.contract.PageContract;
import app.base.viewmodel.ObservableModel;

public abstract class BasePresenter<T extends PageContract> extends ObservableModel {
    public Activity activity;
    public T view;

    public BasePresenter(Activity activity) {
        this.activity = activity;
    }

    public void release() {
        this.view = null;
    }

    public void onBind(ViewDataBinding viewDataBinding) {
    }
}
