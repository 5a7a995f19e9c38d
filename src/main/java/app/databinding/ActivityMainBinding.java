/*
 * Abstract binding for the home layout. The constructor forwards only the root and the field count
 * to ViewDataBinding, and subclasses implement bind for a HomePresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.home.presenter.HomePresenter;

/**
 * Binding for the home frame layout.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public abstract void bind(HomePresenter presenter);

    /**
     * The frame layout argument is not stored in any field.
     */
    public ActivityMainBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout fragmentContainer) {
        super(bindingComponent, view, localFieldCount);
    }
}
