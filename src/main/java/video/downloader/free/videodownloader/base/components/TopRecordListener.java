/*
 * Calls addRecord with the row's own model and the list type held by the popup, then posts
 * EmptyMarker on the default EventBus so the lists redraw, then closes the popup.
 */
package video.downloader.free.videodownloader.base.components;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.ads.viewholder.HistoryPopupWindow;
import app.ui.model.EmptyMarker;
import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.ui.history.model.HistoryModel;

/**
 * "Top": records the row again at the head of its list, then reloads the lists.
 */
public class TopRecordListener implements View.OnClickListener {
    public final HistoryPopupWindow popWindow;
    public final HistoryModel model;

    public TopRecordListener(HistoryPopupWindow popWindow, HistoryModel model) {
        this.popWindow = popWindow;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // No removeRecord runs here, so any removal of the older copy of this entry is left to
        // addRecord.
        AppApplication.instance.getSettingManager().addRecord(HistoryPopupWindow.getListType(popWindow), model);
        EventBus.getDefault().post(new EmptyMarker());
        popWindow.dismiss();
    }
}
