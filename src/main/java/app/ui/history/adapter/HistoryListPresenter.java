/*
 * Presenter for a list page of history entries. reloadHistory swaps items for the list loaded for
 * sourceType and notifies the bound property, and a row click leaves the page and posts the row's
 * URL as a LabelText event on the default EventBus.
 */
package app.ui.history.adapter;

import org.greenrobot.eventbus.EventBus;

import app.common.lib.core.mvp.contract.PageContract;
import app.common.lib.core.mvp.presenter.PagePresenter;
import app.history.storage.HistoryStore;
import app.ui.model.LabelText;
import app.history.adapter.HistoryAdapter;
import app.widget.recycler.adapter.BaseItemAdapter;

import android.app.Activity;
import android.view.View;

import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.ui.history.model.HistoryModel;

/**
 * Presenter for a page of history rows; the rows come from the setting manager for sourceType.
 */
public class HistoryListPresenter extends PagePresenter<HistoryModel, PageContract, HistoryAdapter>
    implements BaseItemAdapter.OnItemClickListener {

  /**
   * Selects which stored list reloadHistory loads.
   */
  public HistoryStore.ListType sourceType;

  public HistoryListPresenter(Activity activity) {
    super(activity);
  }

  /**
   * Leaves the current page first, then posts the clicked row's URL. The position must index into
   * items.
   */
  @Override
  public void onItemClick(View view, int position) {
    activity.onBackPressed();
    // Any LabelText subscriber receives the URL of the clicked row.
    EventBus.getDefault().post(new LabelText(items.get(position).getUrl()));
  }

  /**
   * Set sourceType before calling. Clearing first means repeated reloads never append to the old
   * rows.
   */
  public void reloadHistory() {
    items.clear();
    items.addAll(AppApplication.instance.getSettingManager().loadList(sourceType));
    notifyPropertyChanged(2);
  }
}
