/*
 * Set on the native ad MediaView by BaseNativeAdFragment.populateAdView. Each ImageView added to
 * it gets adjustViewBounds, so it scales while keeping its aspect ratio. Removals and other child
 * types are ignored.
 */
package app.ads.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class AdLayoutHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public AdLayoutHierarchyListener(BaseNativeAdFragment baseNativeAdFragment) {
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
