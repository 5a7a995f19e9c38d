package app.browser;

import android.content.DialogInterface;

import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.portal.SettingActivity$4;

public class ToastClickListener implements DialogInterface.OnClickListener {
    public final SettingActivity$4 settingActivity;

    public ToastClickListener(SettingActivity$4 settingActivity) {
        this.settingActivity = settingActivity;
    }

    /**
     * Only shows the done message; no setting is changed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        O00000Oo.O0000O0o.O000000o.O0000o0O.O00000Oo(settingActivity.this$0.getString(
           R.string.operation_done), settingActivity.this$0);
    }
}
