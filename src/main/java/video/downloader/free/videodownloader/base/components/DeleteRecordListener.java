/*
 * Removes one entry from the list the popup belongs to. The list type comes from the popup and the
 * position was captured when the listener was made. An EmptyMarker is then posted on the default
 * EventBus so subscribers can reload, and the popup closes last.
 */
package video.downloader.free.videodownloader.base.components;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.ads.viewholder.HistoryPopupWindow;
import app.ui.model.EmptyMarker;
import video.downloader.free.videodownloader.AppApplication;

/**
 * "Delete": removes the row at its position from its list, then reloads the lists.
 */
public class DeleteRecordListener implements View.OnClickListener {
    public final HistoryPopupWindow popWindow;
    public final int position;

    public DeleteRecordListener(HistoryPopupWindow popWindow, int position) {
        this.popWindow = popWindow;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is not checked again. It must still point at this row when the click comes,
        // or a different entry is removed.
        AppApplication.instance.getSettingManager().removeRecord(HistoryPopupWindow.getListType(popWindow), position);
        EventBus.getDefault().post(new EmptyMarker());
        popWindow.dismiss();
    }
}
