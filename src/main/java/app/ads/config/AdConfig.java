/*
 * Keeps app-wide ad settings in mutable static fields and enforces a daily cap on ad clicks. The
 * static block sets the slot defaults and ad unit ids when the class loads. Both click methods
 * share one count, stored through PathUtils under the formatted current date plus "_adclick", so a
 * date with no stored count reads as 0. incrementAdClickCount writes the count and may end the
 * process, while isAdClickUnderLimit only reads it.
 */
package app.ads.config;

import common.util.helper.PathUtils;

import app.video.downloader.core.utils.DateKeyUtils;

import video.downloader.free.videodownloader.AppApplication;

public class AdConfig {
    public static int fileManagerInterstitialSpace = 2;
    public static int mainLoadInterstitialStart;
    public static String historyAdUnitId;
    public static String exitAdUnitId;
    public static String openAdUnitId;
    public static String rewardAdUnitId;
    public static String nativeAdUnitId;
    public static String interstitialAdUnitId;
    public static String bannerAdUnitId;
    public static String searchUrlPrefix = "https://www.google.com/search?q=";
    public static int timeoutMs = 8000;
    /**
     * Cap used by both click methods. With 5, the sixth click of one day stores 6 and exits, and
     * isAdClickUnderLimit returns true up to a stored count of 5.
     */
    public static int maxAdClicks = 5;
    public static int downTabInterstitialSpace = 1;
    public static int mainLoadInterstitialSpace;
    public static int fileManagerInterstitialStart;
    public static String emptyString;
    public static String testDeviceId = "";
    public static String appAdMobId;
    public static int downTabInterstitialStart;

    static {
        emptyString = "";
        downTabInterstitialStart = 1;
        mainLoadInterstitialStart = 2;
        mainLoadInterstitialSpace = 2;
        fileManagerInterstitialStart = 1;
        fileManagerInterstitialSpace = 2;
        appAdMobId = "YOUR_ADMOB_APP_ID";
        bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
        interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
        rewardAdUnitId = "YOUR_REWARD_AD_UNIT_ID";
        openAdUnitId = "YOUR_OPEN_AD_UNIT_ID";
        exitAdUnitId = "YOUR_EXIT_AD_UNIT_ID";
        historyAdUnitId = "YOUR_HISTORY_AD_UNIT_ID";
    }

    // Counts today's ad clicks and quits the app once the daily limit is passed.
    public static void incrementAdClickCount() {
        String clickCountKey = DateKeyUtils.formatDate(System.currentTimeMillis()) + "_adclick";
        int clickCount = (int) PathUtils.getValue(AppApplication.instance, clickCountKey, 0);
        PathUtils.saveValue(AppApplication.instance, clickCountKey, clickCount + 1);
        // The new count is compared, so the exit happens on the click that passes the cap, after
        // that click has been saved.
        if (clickCount + 1 > maxAdClicks) {
            System.exit(0);
        }
    }

    public static boolean isAdClickUnderLimit() {
        String clickCountKey = DateKeyUtils.formatDate(System.currentTimeMillis()) + "_adclick";
        int clickCount = (int) PathUtils.getValue(AppApplication.instance, clickCountKey, 0);
        return clickCount <= maxAdClicks;
    }
}
