/*
 * Waits until the activity's header has a positive height. It then unregisters itself and sets the
 * list view's top margin to that height when the header sits in a FrameLayout. Finally it applies
 * the params and scrolls the list to its first row.
 */
package app.ui.files;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class TopMarginPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final FilePickerActivity activity;
    public final ViewTreeObserver observer;
    public final ViewGroup.MarginLayoutParams params;

    public TopMarginPreDrawListener(FilePickerActivity activity, ViewTreeObserver observer,ViewGroup.MarginLayoutParams params){
        this.activity = activity;
        this.observer = observer;
        this.params = params;
    }


    @Override
    public boolean onPreDraw() {
        // Returning false cancels this frame while the header is unmeasured, and the listener
        // stays registered to retry.
        if (this.activity.header.getHeight() <= 0) {
            return false;
        }
        // Removed first so the margin is applied only once.
        observer.removeOnPreDrawListener(this);

        if (this.activity.header.getParent() instanceof FrameLayout) {
            params.topMargin = this.activity.header.getHeight();
        }

        activity.listView.setLayoutParams(params);
        activity.listView.post(() -> activity.listView.setSelection(0));
        return true;
    }
}
