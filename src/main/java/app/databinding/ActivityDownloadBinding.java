/*
 * Abstract data binding for a tabbed screen. It holds final references to the back button, logo,
 * tab strip, title and pager, set once in the constructor from views that its implementation finds
 * in the inflated layout. Implementations supply the bind method that takes a DefaultPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import app.common.lib.core.mvp.presenter.DefaultPresenter;

import video.downloader.free.videodownloader.widgets.PressedImageView;

/**
 * Binding for the tabs layout, exposing the back button, logo, title, tab strip and pager.
 */
public abstract class ActivityDownloadBinding extends ViewDataBinding {
    public final PressedImageView backButton;
    public final ImageView logo;
    public final ViewPager pager;
    public final SlidingTabLayout tabs;
    public final TextView title;

    public abstract void bind(DefaultPresenter presenter);

    /**
     * The constructor parameters put the tab strip before the title and pager; callers must pass
     * views in this order.
     */
    public ActivityDownloadBinding(Object bindingComponent, View view, int localFieldCount, PressedImageView backButton, ImageView logo, SlidingTabLayout tabs, TextView title, ViewPager pager) {
        // localFieldCount sizes the superclass's table of observed fields; the implementation
        // passes 1.
        super(bindingComponent, view, localFieldCount);
        this.backButton = backButton;
        this.logo = logo;
        this.tabs = tabs;
        this.title = title;
        this.pager = pager;
    }
}
