package app.browser;

import common.util.helper.PathUtils;

import android.content.DialogInterface;

import app.history.storage.HistoryStore;

import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.portal.SettingActivity$3;

public class ClearHistoryListener implements DialogInterface.OnClickListener {
    public final SettingActivity$3 settingActivity;

    public ClearHistoryListener(SettingActivity$3 settingActivity) {
        this.settingActivity = settingActivity;
    }

    /**
     * Shows the success message and then clears the records. Only HISTORY records are removed;
     * other list types stay.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        PathUtils.showToast(settingActivity.this$0.getString(
           R.string.operation_succ), settingActivity.this$0);
        AppApplication.instance.getSettingManager()
          .clearRecords(HistoryStore.ListType.HISTORY);
    }
}
