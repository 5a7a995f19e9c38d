/*
 * Confirms a clear-history dialog by emptying the HISTORY list through the setting manager and
 * then posting an EmptyMarker.
 */
package app.history.ui;

import android.content.DialogInterface;

import app.history.storage.HistoryStore;
import app.ui.model.EmptyMarker;
import common.util.helper.PathUtils;
import org.greenrobot.eventbus.EventBus;
import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.history.HistoryActivity;

public class ClearHistoryListener implements DialogInterface.OnClickListener {

    public final HistoryActivity owner;

    public ClearHistoryListener(HistoryActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Shows a success toast and clears the HISTORY list; bookmarks stay.
        PathUtils.showToast(owner.getString(R.string.clean_his_success), owner);
        AppApplication.instance.getSettingManager().clearList(HistoryStore.ListType.HISTORY);
        // HistoryFragment reloads its list on this event while it is registered on the EventBus.
        EventBus.getDefault().post(new EmptyMarker());
    }

}
