/*
 * Scroller whose scrolls always last 600 milliseconds. Both startScroll overloads ignore any
 * requested duration and pass 600 to the superclass. The interpolator given at construction still
 * shapes the motion.
 */
package app.widget.recycler.scroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedDurationScroller  extends Scroller {


    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, 600);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, 600);
    }
}
