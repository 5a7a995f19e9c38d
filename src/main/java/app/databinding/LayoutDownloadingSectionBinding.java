/*
 * Base binding for a downloading video row. The concrete subclass maps the row's views and passes
 * them positionally, and this class stores ten of them as final fields for callers to use. Nothing
 * is bound from a model, so callers set text, images and progress on these views themselves;
 * inflate creates the row from its layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.widgets.PressedImageView;

/**
 * Holds the video row views, and each final field is set once by the constructor. It declares no
 * bound variable.
 */
public abstract class LayoutDownloadingSectionBinding extends ViewDataBinding {
  public final PressedImageView playButton;

  public final PressedImageView deleteButton;

  public final PressedImageView moreButton;

  /**
   * thumbnail and icon are plain ImageViews, unlike the three pressed buttons above.
   */
  public final ImageView thumbnail;

  public final ImageView icon;

  /**
   * No binding pass writes to this bar, so callers set its progress directly.
   */
  public final ProgressBar progressBar;

  public final RelativeLayout container;

  public final TextView titleText;

  public final TextView durationText;

  /**
   * durationText and sizeText are the last two parameters and share a type, so swapping them at
   * the call site goes unnoticed by the compiler.
   */
  public final TextView sizeText;

  /**
   * Parameters must arrive in this exact order, because LayoutDownloadingSectionBindingImpl passes
   * its slots positionally.
   */
  public LayoutDownloadingSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout deleteLayout,
      RelativeLayout bottomLayout, PressedImageView playButton, PressedImageView deleteButton,
      PressedImageView moreButton, ImageView thumbnail, ImageView icon, RelativeLayout duration,
      ProgressBar progressBar, RelativeLayout container, RelativeLayout info, TextView titleText, TextView durationText,
      TextView sizeText) {
    // deleteLayout, bottomLayout, duration and info reach the constructor, but no field keeps
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
    this.deleteButton = deleteButton;
    this.moreButton = moreButton;
    this.thumbnail = thumbnail;
    this.icon = icon;
    this.progressBar = progressBar;
    this.container = container;
    this.titleText = titleText;
    this.durationText = durationText;
    this.sizeText = sizeText;
  }

  /**
   * The cast requires the inflated layout to produce a LayoutDownloadingSectionBinding, or it throws
   * ClassCastException.
   */
  public static LayoutDownloadingSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (LayoutDownloadingSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_downloading_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
