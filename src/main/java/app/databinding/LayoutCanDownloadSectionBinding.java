/*
 * Base binding for a downloadable item row. It keeps the thumbnail, icon, container and two text
 * views that the concrete subclass maps and passes in, and a model field that the subclass's
 * setModel assigns before scheduling a rebind. The static inflate creates the row from its layout
 * resource through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.download.model.CanDownloadModel;

/**
 * Holds the item views and the CanDownloadModel. The views are final and set once, while model
 * changes through the subclass's setModel.
 */
public abstract class LayoutCanDownloadSectionBinding extends ViewDataBinding {
  public final ImageView thumbnail;

  public final ImageView icon;

  public final RelativeLayout container;

  public final TextView titleText;

  public final TextView sizeText;

  /**
   * Not final and may be null; the subclass's executeBindings reads it on each pass.
   */
  public CanDownloadModel model;

  public LayoutCanDownloadSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbnail,
      ImageView icon, RelativeLayout container, TextView titleText, TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.icon = icon;
    this.container = container;
    this.titleText = titleText;
    this.sizeText = sizeText;
  }

  /**
   * Implementations store the model and mark it dirty; the views change only on the next binding
   * pass, not during this call.
   */
  public abstract void setModel(CanDownloadModel Model);

  public static LayoutCanDownloadSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The result is cast, so the inflated layout must produce a LayoutCanDownloadSectionBinding, or
    // this throws ClassCastException.
    return (LayoutCanDownloadSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_can_download_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
