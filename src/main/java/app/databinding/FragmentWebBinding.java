/*
 * Declares the root layout, the fab and the bound HistoryPresenter of a layout, with setModel
 * implemented by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.home.presenter.HistoryPresenter;

/**
 * Holds the root layout and the fab, and subclasses supply setModel. The views are final and fixed
 * at construction, while model changes through setModel.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  /**
   * Null until setModel runs; FragmentWebBindingImpl reads sidebarVisible from it.
   */
  public HistoryPresenter model;
  public final FloatingActionButton fab;

  public FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout,
      FloatingActionButton fab) {
    // The base class takes the component, the root and the observed-field count before the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.fab = fab;
  }

  public abstract void setModel(HistoryPresenter Model);

}
