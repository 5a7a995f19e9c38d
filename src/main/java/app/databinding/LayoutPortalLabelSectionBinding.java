/*
 * Base binding for a site portal label. It keeps an icon view, a title view and the SiteItem that
 * a subclass binds into them. setItem hands the item over, and inflate creates the label from its
 * layout resource through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.menu.SiteItem;

import video.downloader.free.videodownloader.R;

/**
 * Base for bindings of a SiteItem. Subclasses pass in the icon and title views and implement
 * setItem.
 */
public abstract class LayoutPortalLabelSectionBinding extends ViewDataBinding {

    /**
     * Not final; setItem implementations replace it, and it may be null before the first call.
     */
    public SiteItem item;
    public final ImageView iconView;
    public final TextView titleView;

    public LayoutPortalLabelSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /**
     * Inflates the layout by its resource number. attachToRoot follows the usual LayoutInflater
     * rule for the given parent.
     */
    public static LayoutPortalLabelSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_portal_label_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Named setItem rather than setModel, unlike the other section bindings.
     */
    public abstract void setItem(SiteItem item);
}
