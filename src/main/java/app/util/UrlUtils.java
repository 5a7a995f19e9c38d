/*
 * One check of whether a piece of text is a web address.
 */
package app.util;

import android.util.Patterns;

public class UrlUtils {
    /** True when the whole text is a web address, with or without its scheme. */
    public static boolean isUrl(String text) {
        // Null gives false, and the text is trimmed first, so surrounding spaces do not break the
        // match.
        return text != null && Patterns.WEB_URL.matcher(text.trim()).matches();
    }
}
