package app.common.lib.core.mvp.page;

import androidx.databinding.ViewDataBinding;

import app.ads.viewholder.BindingViewHolder;

/**
 * Base for a view holder that owns a data binding of type T and fills it from one item of type B
 * through bind.
 */
public abstract class BindingPage<T extends ViewDataBinding, B> extends BindingViewHolder<T> {
    public abstract void bind(B item);

    public BindingPage(T binding) {
        super(binding);
    }
}
