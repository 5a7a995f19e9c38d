/*
 * Dialog click handler for the settings screen. Whatever button index arrives, it shows the
 * operation-done toast through the activity. It changes no stored value and keeps no state besides
 * the activity it was built with.
 */
package app.browser;

import common.util.helper.PathUtils;

import android.content.DialogInterface;

import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.portal.SettingActivity;

public class RestoreDefaultsConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Used both for the string lookup and as the toast's context.
     */
    public final SettingActivity settingActivity;

    public RestoreDefaultsConfirmListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    /**
     * Same as FeedbackConfirmListener, but bound to the topLayout dialog. It only shows the done message.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        PathUtils.showToast(settingActivity.getString(
           R.string.operation_done), settingActivity);
    }
}
