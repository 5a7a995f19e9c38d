/*
 * Turns a time in milliseconds into a day key of eight digits.
 */
package app.video.downloader.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateKeyUtils {
    /** The day of the given time, e.g. 20261215, as a key for per-day counts. */
    public static String formatDate(long timeMillis) {
        // Locale.US keeps the digits ASCII whatever the device locale; the day comes from the
        // default time zone.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(timeMillis));
    }
}
