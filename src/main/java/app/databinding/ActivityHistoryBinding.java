/*
 * Abstract binding for a screen with two pressable image buttons, a tab strip and a pager. The
 * constructor stores each view once in a final field and passes localFieldCount on to
 * ViewDataBinding. Subclasses supply bind(DefaultPresenter).
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import app.common.lib.core.mvp.presenter.DefaultPresenter;

import video.downloader.free.videodownloader.widgets.PressedImageView;

/**
 * Binding for the pager layout, with left and right buttons, a tab strip and a pager.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {
    public final PressedImageView leftButton;
    public final PressedImageView rightButton;
    public final ViewPager pager;
    public final SlidingTabLayout tabs;

    public abstract void bind(DefaultPresenter presenter);

    /**
     * The first image view becomes leftButton and the second rightButton, so swapping the
     * arguments swaps the buttons.
     */
    public ActivityHistoryBinding(Object bindingComponent, View view, int localFieldCount, PressedImageView leftButton, PressedImageView rightButton, SlidingTabLayout tabs, ViewPager pager) {
        // The implementation passes 1 here: one observed slot, for the presenter.
        super(bindingComponent, view, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.tabs = tabs;
        this.pager = pager;
    }
}
