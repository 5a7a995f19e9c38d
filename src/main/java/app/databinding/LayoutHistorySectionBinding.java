/*
 * Base binding for a browsing history row. It keeps the thumbnail, root layout, title and subtitle
 * views passed in by the concrete subclass, plus the model field that subclass binds. Callers hand
 * over a HistoryModel through setModel, and the subclass turns it into text at its next binding
 * pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.history.model.HistoryModel;
import video.downloader.free.videodownloader.widgets.PressedImageView;

/**
 * Base for history rows. It holds a thumbnail, the root layout, two text views and the
 * HistoryModel last passed to setModel.
 */
public abstract class LayoutHistorySectionBinding extends ViewDataBinding {

    /**
     * Not final and may stay null; the subclass copies it into a local on each pass.
     */
    public HistoryModel model;
    public final PressedImageView thumbView;
    public final RelativeLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    public LayoutHistorySectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PressedImageView thumbView
        , RelativeLayout rootLayout
        , TextView titleView
        , TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbView = thumbView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Inflates the history row layout by its resource number. The concrete binding returned is not
     * chosen in this class.
     */
    public static LayoutHistorySectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_history_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations store the model and schedule a rebind; the views are not updated during the
     * call itself.
     */
    public abstract void setModel(HistoryModel model);
}
