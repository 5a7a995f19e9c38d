/*
 * Base binding for the single-image item layout; it exposes the image view that a concrete
 * subclass maps and passes in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import video.downloader.free.videodownloader.widgets.PressedImageView;

/**
 * Holds one PressedImageView, fixed at construction. It declares no bound variable and no setter.
 */
public abstract class ItemBackBinding extends ViewDataBinding {
  /**
   * Final, so it is set once, by the constructor.
   */
  public final PressedImageView imageView;

  public ItemBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PressedImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

}
