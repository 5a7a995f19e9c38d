package app.browser;

import common.util.helper.PathUtils;

import android.content.DialogInterface;

import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.portal.SettingActivity$5;

public class ToastClickListenerAlt implements DialogInterface.OnClickListener {
    public final SettingActivity$5 settingActivity;

    public ToastClickListenerAlt(SettingActivity$5 settingActivity) {
        this.settingActivity = settingActivity;
    }

    /**
     * Same as ToastClickListener, but bound to SettingActivity$5. It only shows the done message.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        PathUtils.showToast(settingActivity.this$0.getString(
           R.string.operation_done), settingActivity.this$0);
    }
}
