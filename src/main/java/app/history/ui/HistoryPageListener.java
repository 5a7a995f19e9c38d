/*
 * Shows the activity's right button only while the selected page index equals the HISTORY list
 * type's code.
 */
package app.history.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.history.storage.HistoryStore;
import video.downloader.free.videodownloader.ui.history.HistoryActivity;

public class HistoryPageListener implements ViewPager.OnPageChangeListener {

    public final HistoryActivity activity;

    public HistoryPageListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int pos, float percent, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int pos) {
        // Any other index hides the button, the LABEL page's index included; this relies on page
        // indices lining up with list type codes, as HistoryFragment maps page 0 to HISTORY.
        if (pos == HistoryStore.ListType.HISTORY.getCode()) {
            activity.getBinding().rightButton.setVisibility(View.VISIBLE);
        } else {
            activity.getBinding().rightButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
