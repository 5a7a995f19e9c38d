package app.browser;

import app.ads.config.AdConfig;

import video.downloader.free.videodownloader.ui.portal.MainActivity;

public class HomeTabCallback extends O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000Oo_2 {
    public final MainActivity activity;

    public HomeTabCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void O0O0oo0(int position) {
    }

    @Override
    public void OoOoOOo() {
    }

    /**
     * Refreshes the lists before the menu is dismissed.
     */
    @Override
    public void OoOoO() {
        activity.refreshLists();
        activity.dismissMenu();
    }

    /**
     * Counts an ad click, the same as the download tab callback.
     */
    @Override
    public void O00oOooO() {
        AdConfig.incrementAdClickCount();
    }
}
