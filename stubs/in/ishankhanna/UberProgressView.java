// Stand-in for the UberProgressView library (not served here): a plain indeterminate progress view.
package in.ishankhanna;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class UberProgressView extends ProgressBar {
    public UberProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shows the platform spinner instead of the library's own drawn animation.
        setIndeterminate(true);
    }
}
