/*
 * Records visited pages in the app's history list and keeps a sidebar visibility flag whose
 * changes are announced to observers.
 */
package app.home.presenter;

import android.app.Activity;

import app.common.lib.core.mvp.contract.PageContract;
import app.common.lib.core.mvp.presenter.BasePresenter;
import app.history.storage.HistoryStore;

import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.ui.history.model.HistoryModel;

public class HistoryPresenter extends BasePresenter<PageContract> {
    public boolean sidebarVisible = true;

    public HistoryPresenter(Activity activity) {
        super(activity);

    }

    /**
     * Wraps the url and title in a new HistoryModel and passes it to the app-wide setting manager
     * under the HISTORY list type; this method itself does not check for empty or repeated values.
     */
    public void saveHistory(String url, String title) {
        HistoryModel vidMateHistoryModel = new HistoryModel();
        vidMateHistoryModel.setUrl(url);
        vidMateHistoryModel.setTitle(title);
        AppApplication.instance.getSettingManager().addRecord(HistoryStore.ListType.HISTORY, vidMateHistoryModel);
    }

    /**
     * The flag is stored before the notification, so anything reacting to it reads the new value.
     */
    public void setSidebarVisible(boolean visible) {
        this.sidebarVisible = visible;
        super.notifyPropertyChanged(4);
    }
}
