/*
 * Base binding for a download list row. The concrete subclass maps the layout's views and passes
 * them in, and this class keeps the two icons, the thumbnail, the root layout and the title as
 * final fields. It declares no bound variable, so there is no setter; inflate builds the row from
 * its layout resource.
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
import video.downloader.free.videodownloader.widgets.PressedImageView;

/**
 * Base for list rows with an icon on each side, a thumbnail, a root layout and a title.
 */
public abstract class LayoutDownloadSectionBinding extends ViewDataBinding {

    public final ImageView leftIconView;
    public final ImageView rightIconView;
    public final PressedImageView thumbView;
    public final RelativeLayout rootLayout;
    public final TextView titleView;

    /**
     * Of the eight views received, leftIconLayout, rightIconLayout and subtitleView are not kept
     * in any field.
     */
    public LayoutDownloadSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout leftIconLayout
        , RelativeLayout rightIconLayout
        , ImageView leftIconView
        , ImageView rightIconView
        , PressedImageView thumbView
        , RelativeLayout rootLayout
        , TextView titleView
        , TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.thumbView = thumbView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    /**
     * Inflates the list row layout by its resource number. The concrete binding returned is not
     * chosen in this class.
     */
    public static LayoutDownloadSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil, so no custom binding component is
        // passed in.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_download_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
