/*
 * Hierarchy listener for activities that turns on adjustViewBounds for each ImageView added as a
 * direct child of the watched group, so the image keeps its aspect ratio when sized. Other child
 * types and removals are left alone.
 */
package app.ads.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import video.downloader.free.videodownloader.base.ui.BaseActivity;

public class AdImageHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public AdImageHierarchyListener(BaseActivity activity) {
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {

    }
}
