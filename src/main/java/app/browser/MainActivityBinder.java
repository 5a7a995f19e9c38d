package app.browser;

import video.downloader.free.videodownloader.ui.portal.MainActivity;

public class MainActivityBinder
        implements O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000Oo.O0000O0o_2.O000000o_2 {
    public final MainActivity activity;

    public MainActivityBinder(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the dialog on the activity. Any earlier popupDialog is replaced without being
     * dismissed.
     */
    @Override
    public void O000000o(O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000Oo.O0000O0o_2 listDialog) {
        activity.popupDialog = listDialog;
    }
}
