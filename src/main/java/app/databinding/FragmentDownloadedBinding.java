/*
 * Holds the final view references of a layout with a header, an icon, a list, and title, subtitle
 * and select-all texts, plus the bound DownloadListPresenter. A subclass maps the views and passes
 * them here, after the base ViewDataBinding has received the component, the root and the count of
 * observed fields. setItem is left to the subclass, which stores the presenter in mItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.download.presenter.DownloadListPresenter;

public abstract class FragmentDownloadedBinding extends ViewDataBinding  {

    public final android.widget.LinearLayout headerLayout;
    public final android.widget.ImageView iconImage;
    public final com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView itemList;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView selectAllText;
    /**
     * Null until setItem runs; the Impl's executeBindings reads it on each pass.
     */
    public DownloadListPresenter mItem;

    /**
     * Fields are assigned by name, so the sixth and seventh views become selectAllText and
     * titleText whatever the field declaration order; content is not kept.
     */
    public FragmentDownloadedBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout headerLayout
        , android.widget.ImageView iconImage
        , android.widget.FrameLayout content
        , com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView itemList
        , android.widget.TextView subtitleText
        , android.widget.TextView selectAllText
        , android.widget.TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.subtitleText = subtitleText;
        this.selectAllText = selectAllText;
        this.titleText = titleText;
    }
    public abstract void setItem(DownloadListPresenter Item);
}
