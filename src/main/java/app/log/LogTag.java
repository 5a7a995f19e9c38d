package app.log;

/**
 * One public static string constant, shared for tagging log output.
 */
public class LogTag {
    public static final String TAG = "VideoDownloader";
}
