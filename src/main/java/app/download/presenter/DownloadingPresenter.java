/*
 * Drives the downloading list page by wrapping the shared item list in a DownloadTaskAdapter and
 * answering that adapter's row clicks and task actions. Selecting, deleting and loading all change
 * tasks held by the DownloadTaskManager singleton, then call notifyPropertyChanged(2) to refresh
 * the bound views. Selection counts go to the view through onCountChanged. Submitting a URL posts
 * it on the EventBus and closes the activity.
 */
package app.download.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.lib.core.mvp.presenter.PagePresenter;
import app.ui.download.adapter.DownloadTaskAdapter;
import video.parser.DownloadTask;
import app.download.task.db.DownloadTaskManager;
import video.listener.SelectionListener;
import app.ui.model.LabelText;
import com.liulishuo.filedownloader.FileDownloader;
import common.util.helper.PathUtils;
import app.widget.recycler.adapter.BaseItemAdapter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;
import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.download.model.DownloadingModel;

public class DownloadingPresenter
        extends PagePresenter<DownloadTask, SelectionListener, DownloadTaskAdapter>
        implements BaseItemAdapter.OnItemClickListener, DownloadTaskAdapter.OnTaskActionListener {

    /**
     * The adapter is built over this presenter's items list, and both its click and action
     * callbacks point back here, so deleteItem and toggleSelect below are reached from adapter
     * rows.
     */
    public DownloadingPresenter(Activity activity) {
        super(activity);
        model = new DownloadTaskAdapter(activity, items);
        model.listener = this;
        model.actionListener = this;
    }

    @Override
    public void onItemClick(View view, int pos) {
    }

    @Override
    public void deleteItem(DownloadTask item) {
        int taskId = item.id;
        // The engine stops the task first. Then the manager drops it from activeTasks and deletes
        // it, and the list is refreshed last so the removal shows.
        FileDownloader.getImpl().pause(taskId);
        DownloadTaskManager.SingletonHolder.instance.activeTasks.remove(taskId);
        DownloadTaskManager.SingletonHolder.instance.deleteTask(taskId);
        notifyPropertyChanged(2);
    }

    @Override
    public void toggleSelect(DownloadTask item) {
        // Flips the flag and refreshes first, then counts selected tasks across the manager's
        // downloadingTasks rather than the adapter's items; e.g. with three tasks of which one is
        // already selected, selecting a second gives a count of 2.
        item.selected = !item.selected;
        notifyPropertyChanged(2);
        int count = 0;
        for (DownloadTask task : DownloadTaskManager.SingletonHolder.instance.downloadingTasks) {
            if (task.selected) {
                count++;
            }
        }

        view.onCountChanged(count);
    }

    /**
     * Builds tasks under the current download path. Models for which createTask returns null are
     * skipped, so an empty or all-failing input gives an empty list.
     */
    public void loadTasks(List<DownloadingModel> models) {
        // The path is read once, so every task built in one call shares the same directory.
        String dir = AppApplication.instance.getSettingManager().getVideoPath();
        List<DownloadTask> list = new ArrayList<>();
        for (DownloadingModel model : models) {
            DownloadTask task = DownloadTaskManager.SingletonHolder.instance.createTask(dir, model);
            if (task != null) {
                list.add(task);
            }
        }
        // Reload and refresh run once after the whole loop, not once per model.
        DownloadTaskManager.SingletonHolder.instance.reloadTasks();
        notifyPropertyChanged(2);
        // Hand the newly created tasks over after a short delay
        // The list built above goes to ListRefreshConsumer only after reloadTasks and the refresh
        // have run.
        Observable.just("").delay(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListRefreshConsumer(this, list));
    }

    public void submitUrl(String url) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one shows the tip
        // and leaves the activity open.
        if (TextUtils.isEmpty(url)) {
            PathUtils.showToast(R.string.batch_empty_tips, activity);
        } else {
            // The URL reaches EventBus subscribers as a LabelText before this activity closes.
            EventBus.getDefault().post(new LabelText(url));
            activity.finish();
        }
    }

    public void deselectAll() {
        for (DownloadTask task : DownloadTaskManager.SingletonHolder.instance.downloadingTasks) {
            task.selected = false;
        }
        notifyPropertyChanged(2);
        // The count is set to 0 directly rather than recounted, since the loop has just cleared
        // every task.
        view.onCountChanged(0);
    }

    public void selectAll() {
        for (DownloadTask task : DownloadTaskManager.SingletonHolder.instance.downloadingTasks) {
            task.selected = true;
        }
        notifyPropertyChanged(2);
        // Every task is now selected, so the count is simply the size of downloadingTasks; an
        // empty list gives 0.
        view.onCountChanged(DownloadTaskManager.SingletonHolder.instance.downloadingTasks.size());
    }

}
