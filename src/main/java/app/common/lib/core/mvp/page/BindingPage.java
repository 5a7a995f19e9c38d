package app.common.lib.core.mvp.page;

import androidx.databinding.ViewDataBinding;

import app.ads.viewholder.BindingViewHolder;

/**
 * Base for a view holder that owns a data binding of type T and fills it from one item of type B
 * through bindData.
 */
public abstract class BindingPage<T extends ViewDataBinding, B> extends BindingViewHolder<T> {
    public abstract void bindData(B b);

    public BindingPage(T t) {
        super(t);
    }
}
