/*
 * Switches the main activity's URL input between an editing mode and a display mode as it gains or
 * loses focus. On focus it hides the back, banner, menu and download views, shows the toolbar with
 * its two buttons, and fills the input with the page URL, fully selected. On blur it restores
 * those views, hides the toolbar and shows the centered page title. It reapplies the four padding
 * values given at construction on blur.
 */
package app.browser;

import common.util.helper.PathUtils;

import android.view.Gravity;
import android.view.View;

import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.portal.MainActivity;

public class SearchFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;

    public SearchFocusListener(MainActivity activity,
      int paddingLeft,
      int paddingTop,
      int paddingRight,
      int paddingBottom) {
        this.activity = activity;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            MainActivity.getBackButton(activity).setVisibility(View.GONE);
            MainActivity.getBannerContainer(activity).setVisibility(View.GONE);
            MainActivity.getMenuButton(activity).setVisibility(View.GONE);
            MainActivity.getDownloadIcon(activity).setVisibility(View.GONE);
            MainActivity.getToolbarLayout(activity).setVisibility(View.VISIBLE);
            // In editing mode the new_tab_button only empties the URL input.
            MainActivity.getToolbarLayout(activity).findViewById(R.id.new_tab_button)
                    .setOnClickListener(
                       new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               MainActivity.getUrlInput(activity).setText("");
                           }
                       });
            MainActivity.getToolbarLayout(activity).findViewById(R.id.home_button)
                    .setOnClickListener(
                       new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               // Clearing focus calls this listener again with hasFocus false,
                               // which switches back to display mode.
                               MainActivity.getUrlInput(activity).clearFocus();
                               PathUtils.hideKeyboard(activity);
                           }
                       });
            MainActivity.getUrlInput(activity).setBackgroundResource(R.drawable.line_border);
            MainActivity.getUrlInput(activity).setGravity(Gravity.LEFT);
            MainActivity.getUrlInput(activity).setText(activity.getViewModel()
                    .getWebFragment().pageUrl);
            // Selecting the whole URL lets the first keystroke replace it.
            MainActivity.getUrlInput(activity).selectAll();
        } else {
            MainActivity.getBackButton(activity).setVisibility(View.VISIBLE);
            MainActivity.getBannerContainer(activity).setVisibility(View.VISIBLE);
            MainActivity.getMenuButton(activity).setVisibility(View.VISIBLE);
            MainActivity.getDownloadIcon(activity).setVisibility(View.VISIBLE);
            MainActivity.getToolbarLayout(activity).setVisibility(View.GONE);
            MainActivity.getUrlInput(activity).setBackgroundResource(R.drawable.search_bar_shape);
            // A new background can replace the view's padding with the drawable's own, so the
            // saved padding is set after the background and not before.
            MainActivity.getUrlInput(activity).setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            MainActivity.getUrlInput(activity).setGravity(Gravity.CENTER);
            // Display mode shows the page title, while editing mode above shows pageUrl from the
            // same web fragment.
            MainActivity.getUrlInput(activity).setText(activity.getViewModel()
                    .getWebFragment().pageTitle);
        }
    }
}
