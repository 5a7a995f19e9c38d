/*
 * Base binding for an operation menu row, holding the MenuItem that a concrete subclass binds into
 * its own views. The subclass's setModel stores the item and schedules a rebind; inflate creates
 * the row from its layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.menu.MenuItem;

import video.downloader.free.videodownloader.R;

/**
 * Holds only a MenuItem variable and no views. Subclasses supply setModel.
 */
public abstract class LayoutOperationSectionBinding extends ViewDataBinding {

  /**
   * May be null until setModel runs; the subclass reads it on each pass.
   */
  public MenuItem model;

  public LayoutOperationSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(MenuItem Model);

  public static LayoutOperationSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The cast requires this layout to produce a LayoutOperationSectionBinding, or it throws
    // ClassCastException.
    return (LayoutOperationSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_operation_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
