package app.download.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.lib.core.mvp.presenter.PagePresenter;
import app.ui.download.adapter.DownloadCallback;
import video.parser.DownloadTask;
import app.core.main.module.ui.download.manager.DownloadTaskManager;
import video.listener.SelectionListener;
import app.core.main.module.ui.event.message.SubmitUrlEvent;
import common.download.service.DownloadServiceProxy;
import common.util.helper.PathUtils;
import app.widget.recycler.adapter.BaseItemAdapter;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableJust;
import org.greenrobot.eventbus.EventBus;
import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.download.model.DownloadingModel;

/**
 * Presents the in-progress download list. The adapter sends item clicks and task actions back here
 * through the listener fields set in the constructor.
 */
public class DownloadingPresenter
        extends PagePresenter<DownloadTask, SelectionListener, DownloadCallback>
        implements BaseItemAdapter.OnItemClickListener, DownloadCallback.OnTaskActionListener {

    public DownloadingPresenter(Activity activity) {
        super(activity);
        model = new DownloadCallback(activity, items);
        ((DownloadCallback) model).onItemClickListener = this;
        ((DownloadCallback) model).actionListener = this;
    }

    @Override
    public void onItemClick(View view, int pos) {
    }

    @Override
    public void deleteItem(DownloadTask item) {
        int taskId = item.id;
        // The service cancels the task first. Then the manager drops it from taskMap and deletes
        // it, and the list is refreshed last so the removal shows.
        DownloadServiceProxy.getInstance().cancelTask(taskId);
        DownloadTaskManager.SingletonHolder.INSTANCE.taskMap.remove(taskId);
        DownloadTaskManager.SingletonHolder.INSTANCE.deleteTask(taskId);
        refreshItems(2);
    }

    public void toggleSelect(DownloadTask item) {
        item.selected = !item.selected;
        refreshItems(2);
        // Counts selections over the manager's whole downloadingTasks list rather than only the
        // adapter items.
        int count = 0;
        for (DownloadTask task : DownloadTaskManager.SingletonHolder.INSTANCE.downloadingTasks) {
            if (task.selected) {
                count++;
            }
        }

        view.onCountChanged(count);
    }

    /**
     * Builds tasks under the current download path. Models for which newTask returns null are
     * skipped, so an empty or all-failing input gives an empty list.
     */
    public void loadTasks(List<DownloadingModel> models) {
        String dir = AppApplication.instance.getSettingManager().getDownloadPath();
        List<DownloadTask> list = new ArrayList<>();
        for (DownloadingModel model : models) {
            DownloadTask task = DownloadTaskManager.SingletonHolder.INSTANCE.newTask(dir, model);
            if (task != null) {
                list.add(task);
            }
        }
        DownloadTaskManager.SingletonHolder.INSTANCE.reloadTasks();
        refreshItems(2);
        // Hand the newly created tasks over after a short delay
        ObjectHelper.requireNonNull("", "The item is null");
        // The list built above goes to ListRefreshConsumer only after reloadTasks and the refresh
        // have run.
        PathUtils.assemble(new ObservableJust<>(""))
                .O00000o0(500L, TimeUnit.MILLISECONDS)
                .O000000o(new ListRefreshConsumer(this, list));
    }

    /**
     * A null or empty URL shows a tip and keeps the screen open. Otherwise the URL is posted as an
     * event and the activity closes, so a subscriber must act on it.
     */
    public void submitUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            PathUtils.showToast(R.string.batch_empty_tips, activity);
        } else {
            EventBus.getDefault().post(new SubmitUrlEvent(url));
            activity.finish();
        }
    }

    public void deselectAll() {
        for (DownloadTask task : DownloadTaskManager.SingletonHolder.INSTANCE.downloadingTasks) {
            task.selected = false;
        }
        refreshItems(2);
        // Every flag was cleared above, so the count is known to be 0.
        view.onCountChanged(0);
    }

    public void selectAll() {
        for (DownloadTask task : DownloadTaskManager.SingletonHolder.INSTANCE.downloadingTasks) {
            task.selected = true;
        }
        refreshItems(2);
        // Every task is now selected, so the count equals the list size.
        view.onCountChanged(DownloadTaskManager.SingletonHolder.INSTANCE.downloadingTasks.size());
    }

}
