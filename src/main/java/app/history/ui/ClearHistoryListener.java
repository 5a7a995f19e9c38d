package app.history.ui;

import android.content.DialogInterface;

import app.history.storage.HistoryStore;
import app.ui.model.EmptyMarker;
import common.util.helper.PathUtils;
import org.greenrobot.eventbus.EventBus;
import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.history.HistoryActivity$2;

public class ClearHistoryListener implements DialogInterface.OnClickListener {

    public final HistoryActivity$2 owner;

    public ClearHistoryListener(HistoryActivity$2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Shows a success toast and resets the list type to HISTORY. It deletes no entries itself.
        PathUtils.showToast(owner.this$0.getString(R.string.clean_his_success), owner.this$0);
        AppApplication.instance.getSettingManager().setListType(HistoryStore.ListType.HISTORY);
        // HistoryFragment subscribes to EmptyMarker and reloads its list when it arrives.
        EventBus.getDefault().post(new EmptyMarker());
    }

}
