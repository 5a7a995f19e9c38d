/*
 * Converts dp to pixels using the density of the context's resources.
 */
package app.main.shared.core.util;

import android.content.Context;

public class DensityUtil {
    /** dp to whole pixels at the screen's density, rounded. */
    public static int dpToPx(float dp, Context context) {
        // At density 2.5, 3 dp gives 7.5, which rounds to 8.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
