/*
 * Adds a presenter held in viewModel. BaseActivity.onCreate calls bindViewModel after binding,
 * which runs beforeBindViewModel, then links the presenter to this activity and the binding, then
 * runs afterBindViewModel.
 */
package video.downloader.free.videodownloader.base.ui;

import app.common.lib.core.mvp.contract.PageContract;
import app.common.lib.core.mvp.presenter.BasePresenter;

import androidx.databinding.ViewDataBinding;

/**
 * base component
 */

public abstract class BaseViewModelActivity<T extends PageContract, VM extends BasePresenter<T>,
        V extends ViewDataBinding> extends BaseActivity<V> {

    public VM viewModel;

    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void bindViewModel() {
        beforeBindViewModel();

        // viewModel must be set by beforeBindViewModel at the latest, and the unchecked cast
        // assumes this activity implements T.
        if (getViewModel() != null) {
            //noinspection unchecked
            viewModel.view = (T) this;
            viewModel.onBind(getBinding());
        }

        afterBindViewModel();
    }

    public abstract void beforeBindViewModel();

    public abstract void afterBindViewModel();

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.unbind();
        if (getViewModel() != null) {
            // The presenter is released only after the base teardown has run.
            viewModel.release();
        }
    }
}
