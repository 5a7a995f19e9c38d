/*
 * Abstract binding for a settings screen. The constructor receives thirteen views in a fixed
 * parameter order, keeps six as public final fields and drops the rest. The subclass fills these
 * parameters by position, so reordering them without reordering its casts silently swaps which
 * view each field holds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Only backButton, the four layouts and savePathText are kept as fields; the check, preset and
 * switch views passed in are not stored here.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding  {

    public final video.downloader.free.videodownloader.widgets.PressedImageView backButton;
    /**
     * The subclass fills bottomLayout, extraLayout and middleLayout from the views mapped as
     * bottom_layout, extra_layout and middle_layout.
     */
    public final android.widget.RelativeLayout bottomLayout;
    public final android.widget.RelativeLayout extraLayout;
    public final android.widget.RelativeLayout middleLayout;
    /**
     * The subclass fills this from the view mapped as save_to_button, and savePathText from
     * save_to.
     */
    public final android.widget.RelativeLayout topLayout;
    public final android.widget.TextView savePathText;

    public ActivitySettingBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView checkBottom
        , android.widget.ImageView checkMiddle
        , video.downloader.free.videodownloader.widgets.PressedImageView backButton
        , android.widget.ImageView presetBottom
        , android.widget.ImageView presetMiddle
        , android.widget.ImageView presetTop
        , android.widget.ImageView presetExtra
        , android.widget.RelativeLayout bottomLayout
        , android.widget.RelativeLayout extraLayout
        , android.widget.RelativeLayout middleLayout
        , android.widget.RelativeLayout topLayout
        , android.widget.Switch switchView
        , android.widget.TextView savePathText
        ) {
        // localFieldCount goes straight to the superclass; the subclass shown passes 1, matching
        // its single watched slot 0.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.bottomLayout = bottomLayout;
        this.extraLayout = extraLayout;
        this.middleLayout = middleLayout;
        this.topLayout = topLayout;
        this.savePathText = savePathText;
    }
}
