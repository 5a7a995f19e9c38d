/*
 * Application subclass that sets up the app's shared services once per process and exposes itself
 * through a static instance, so other classes can reach strings, toasts, the history store and the
 * open-activity list. onCreate runs a fixed order: boot setup, the HTTP client helper, activity
 * tracking, FileDownloader configuration, host lists, an asynchronous config fetch and finally the
 * crash handler. The config fetch relies on the client helper and the host lists being initialized
 * before it runs.
 */
package video.downloader.free.videodownloader;

import vendor.net.client.http.core.ClientHelper;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import vendor.boot.setup.BootInitializer;

import app.core.ActivityTracker;
import app.core.ConfigSubscriber;
import app.core.CrashHandler;
import app.core.StateChecker;
import app.ads.config.AdConfig;
import video.parser.SiteUrlParser;
import app.common.lib.core.network.api.VideoService;
import app.history.storage.HistoryStore;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AppApplication extends Application {
    public boolean activityInForeground = false;

    public static AppApplication instance;

    public static AppApplication get() { return instance; }

    /**
     * Returns 1 for every download, whatever the arguments.
     */
    public static int connectionCount(int downloadId, String url, String path, long totalLength) {
        return 1;
    }

    /**
     * Needs instance to be set, which the constructor does before onCreate runs.
     */
    public static String getStringRes(int stringId) { return instance.getString(stringId); }

    public HistoryStore settingManager;

    /**
     * Creates the HistoryStore on the first call and returns that same object on later calls.
     */
    public HistoryStore getSettingManager() {
        if (settingManager == null) {
            settingManager = new HistoryStore(this);
        }
        return settingManager;
    }

    /**
     * Synchronized so that adds and removes from different threads don't corrupt the list;
     * pushActivity and popActivity keep it current.
     */
    public static List<Activity> mActivities = Collections.synchronizedList(new LinkedList<Activity>());

    /**
     * Assigning here makes get() usable even before onCreate runs.
     */
    public AppApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BootInitializer.init(this, 1, "");
        ClientHelper.initialize(this, AdConfig.appAdMobId);
        registerActivityListener();
        initFileDownload();
        SiteUrlParser.initHostLists();
        getConfig();
        CrashHandler.getInstance().init(this);
    }

    private void getConfig() {
        // Builds the service against a base address derived by SiteUrlParser, requests a second
        // derived path on the io scheduler and hands the result to ConfigSubscriber on the main
        // thread, so onCreate returns without waiting for the network.
        VideoService service = ClientHelper.build(SiteUrlParser.stripDownerNoise(SiteUrlParser.primaryEncoded)).create(VideoService.class);
        service.fetchPage(SiteUrlParser.stripDownerNoise(SiteUrlParser.secondaryEncoded))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfigSubscriber(this));
    }

    private void initFileDownload() {
        DownloadMgrInitialParams.InitCustomMaker service = FileDownloader.setupOnApplicationOnCreate(this);
        FileDownloadUrlConnection.Configuration http = new FileDownloadUrlConnection.Configuration();
        // Both timeouts are in milliseconds, so connect and read each give up after 15 seconds.
        http.connectTimeout(15000);
        http.readTimeout(15000);
        FileDownloadUrlConnection.Creator client = new FileDownloadUrlConnection.Creator(http);
        service.connectionCreator(client);
        // StateChecker.instance decides how many connections each download uses.
        service.connectionCountAdapter(StateChecker.instance);
    }

    private void registerActivityListener() {
        registerActivityLifecycleCallbacks(new ActivityTracker(this));
    }

    public void pushActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void popActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
