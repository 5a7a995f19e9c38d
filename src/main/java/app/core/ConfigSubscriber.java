/*
 * Receives a remote configuration as a JSON string from an RxJava stream and copies its values
 * into static fields read elsewhere: ad start and spacing settings, a click limit, a search
 * prefix, a rating interval and two SiteUrlParser host lists. Completion and errors are only
 * logged, and every emission repeats the copy.
 */
package app.core;

import app.ads.config.AdConfig;
import app.ads.config.AdRetryConfig;
import app.log.LogTag;
import rx.Observer;
import video.parser.SiteUrlParser;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import video.downloader.free.videodownloader.AppApplication;

public class ConfigSubscriber implements Observer<String> {
    public ConfigSubscriber(AppApplication app) {

    }

    @Override
    public void onCompleted() {
        Log.d(LogTag.TAG, "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        Log.d(LogTag.TAG, e.getMessage());
    }

    @Override
    public void onNext(String response) {
        Log.d(LogTag.TAG, response);
        try {
            // A null or empty response leaves every setting unchanged.
            if (TextUtils.isEmpty(response)) {
                return;
            }
            // Malformed JSON fails here, before any field is assigned, and only its stack trace is
            // printed by the outer catch.
            JSONObject config = new JSONObject(response);
            // The opt getters do not throw on a missing key but return a default, 0 for optInt, so
            // a key absent from this response overwrites its field instead of keeping the earlier
            // value.
            AdConfig.searchUrlPrefix = config.optString("default_search");
            AdRetryConfig.ratingInterval = config.optInt("star_s");
            AdConfig.maxAdClicks = config.optInt("allow_ad_count");
            AdConfig.downTabInterstitialStart = config.optInt("DOWN_TAB_INT_STAET");
            AdConfig.downTabInterstitialSpace = config.optInt("DOWN_TAB_INT_SPACE");
            AdConfig.mainLoadInterstitialStart = config.optInt("DOWN_MAIN_LOAD_INT_STAET");
            AdConfig.mainLoadInterstitialSpace = config.optInt("DOWN_MAIN_LOAD_INT_SPACE");
            AdConfig.fileManagerInterstitialStart = config.optInt("FILEMANAGER_FILE_INT_STAET");
            AdConfig.fileManagerInterstitialSpace = config.optInt("FILEMANAGER_FILE_INT_SPACE");
            JSONArray ignoredHosts = config.optJSONArray("server_not_support");//不解析的hosts
            JSONArray extraHosts = config.optJSONArray("canot_down_url");
            // Each array has its own try, so an entry that is not an object ends only that array's
            // loop. Urls added before it stay, and every emission adds to what earlier ones added.
            if (ignoredHosts != null)
                try {
                    for (int i = 0; i < ignoredHosts.length(); ++i) {
                        JSONObject entry = ignoredHosts.getJSONObject(i);
                        SiteUrlParser.ignoredHosts.add(entry.optString("url"));
                    }
                } catch (Throwable ignored) {
                }
            if (extraHosts != null)

                try {
                    for (int i = 0; i < extraHosts.length(); ++i) {
                        JSONObject entry = extraHosts.getJSONObject(i);
                        SiteUrlParser.extraHosts.add(entry.optString("url"));
                    }
                } catch (Throwable ignored) {
                }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
