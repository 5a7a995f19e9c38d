package app.browser;

import app.ads.config.AdConfig;

import video.downloader.free.videodownloader.ui.download.DownloadActivity;
import video.downloader.free.videodownloader.ui.portal.MainActivity;

public class DownloadTabCallback extends O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000Oo_2 {
    public final MainActivity activity;

    public DownloadTabCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The position is ignored.
     */
    @Override
    public void O0O0oo0(int position) {
    }

    @Override
    public void OoOoOOo() {
    }

    /**
     * Opens the download screen and then closes the popup.
     */
    @Override
    public void OoOoO() {
        DownloadActivity.start(activity);
        activity.dismissPopup();
    }

    /**
     * Every call adds one to the ad click count.
     */
    @Override
    public void O00oOooO() {
        AdConfig.incrementAdClickCount();
    }
}
