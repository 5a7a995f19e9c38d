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

/**
 * Applies a JSON config string to the static ad settings and host lists; the app argument is not
 * kept.
 */
public class ConfigSubscriber implements Observer<Object> {
    public ConfigSubscriber(AppApplication app) {

    }

    @Override
    public void onCompleted() {
        Log.d(LogTag.TAG, "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        String x = e.getMessage();
        Log.d(LogTag.TAG, x);
    }

    @Override
    public void onNext(Object o) {
        String v = (String) o;
        Log.d(LogTag.TAG, v);
        try {
            // A null or empty string leaves every setting unchanged.
            if (TextUtils.isEmpty(v)) {
                return;
            }
            JSONObject jas = new JSONObject(v);
            // optString and optInt fall back to an empty string and 0 for missing keys, so an
            // absent key resets its setting.
            AdConfig.searchUrlPrefix = jas.optString("default_search");
            AdRetryConfig.retryLimit = jas.optInt("star_s");
            AdConfig.maxAdClicks = jas.optInt("allow_ad_count");
            AdConfig.interstitialInterval = jas.optInt("DOWN_TAB_INT_STAET");
            AdConfig.rewardInterval = jas.optInt("DOWN_TAB_INT_SPACE");
            AdConfig.nativeAdCount = jas.optInt("DOWN_MAIN_LOAD_INT_STAET");
            AdConfig.bannerAdCount = jas.optInt("DOWN_MAIN_LOAD_INT_SPACE");
            AdConfig.retryCount = jas.optInt("FILEMANAGER_FILE_INT_STAET");
            AdConfig.maxRetries = jas.optInt("FILEMANAGER_FILE_INT_SPACE");
            JSONArray jarray = jas.optJSONArray("server_not_support");//不解析的hosts
            JSONArray jurl = jas.optJSONArray("canot_down_url");
            // Each array has its own try, so a bad entry stops only that list, keeping entries
            // added before it.
            if (jarray != null)
                try {
                    for (int i = 0; i < jarray.length(); ++i) {
                        JSONObject jo = jarray.getJSONObject(i);
                        // Hosts are only ever added here; earlier entries stay when a later config
                        // arrives.
                        SiteUrlParser.ignoredHosts.add(jo.optString("url"));
                    }
                } catch (Throwable ignored) {
                }
            if (jurl != null)

                try {
                    for (int i = 0; i < jurl.length(); ++i) {
                        JSONObject jo = jurl.getJSONObject(i);
                        SiteUrlParser.extraHosts.add(jo.optString("url"));
                    }
                } catch (Throwable ignored) {
                }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
