/*
 * Dialog click handler for the settings screen. It ignores which button was pressed, so every
 * button it is attached to answers with the same short message from the activity's string
 * resources.
 */
package app.browser;

import common.util.helper.PathUtils;

import android.content.DialogInterface;

import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.portal.SettingActivity;

public class FeedbackConfirmListener implements DialogInterface.OnClickListener {
    /**
     * The activity supplies both the string lookup and the context that the toast is shown in.
     */
    public final SettingActivity settingActivity;

    public FeedbackConfirmListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    /**
     * Only shows the done message; no setting is changed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        PathUtils.showToast(settingActivity.getString(
           R.string.operation_done), settingActivity);
    }
}
