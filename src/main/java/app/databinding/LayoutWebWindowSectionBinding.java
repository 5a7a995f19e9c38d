/*
 * Abstract base for a tab-row binding that keeps five views and the current TabManager.Tab,
 * leaving the binding of that tab to a subclass through setModel. inflate goes through the data
 * binding library with its default component, which creates the concrete binding for the layout.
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

import app.ui.tab.TabManager;

import video.downloader.free.videodownloader.R;

/**
 * Base for Tab row bindings. It holds the five row views and the model last passed to setModel,
 * which subclasses bind.
 */
public abstract class LayoutWebWindowSectionBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setModel and read by its executeBindings; null until the first
     * setModel.
     */
    public TabManager.Tab model;
    public final ImageView iconView;
    public final RelativeLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView durationView;

    /**
     * The five views arrive already cast by the subclass from its mapped slots; _localFieldCount
     * goes straight to ViewDataBinding.
     */
    public LayoutWebWindowSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , RelativeLayout rootLayout
        , TextView titleView
        , TextView subtitleView
        , TextView durationView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
    }

    /**
     * Inflates the row layout by its resource number. Which subclass comes back is not decided in
     * this class.
     */
    public static LayoutWebWindowSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_web_window_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setModel(TabManager.Tab model);
}
