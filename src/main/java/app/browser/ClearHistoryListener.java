/*
 * Handles the click that clears history: it shows the operation_succ toast, then empties the
 * HISTORY list through the application-wide setting manager.
 */
package app.browser;

import common.util.helper.PathUtils;

import android.content.DialogInterface;

import app.history.storage.HistoryStore;

import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.portal.SettingActivity;

public class ClearHistoryListener implements DialogInterface.OnClickListener {
    public final SettingActivity settingActivity;

    public ClearHistoryListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PathUtils.showToast(settingActivity.getString(
           R.string.operation_succ), settingActivity);
        // AppApplication.instance must already be set when the click arrives, because the manager
        // is read from it.
        AppApplication.instance.getSettingManager()
          .clearList(HistoryStore.ListType.HISTORY);
    }
}
