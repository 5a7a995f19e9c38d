package app.ui.download.adapter;

import android.util.Log;

import app.databinding.VideoItemBinding;
import video.placeholder.EmptyMarker;
import app.video.downloader.core.download.tasks.manager.DownloadTaskManager;
import org.greenrobot.eventbus.EventBus;
import lib.downloader.core.DownloadJob;
import lib.downloader.core.DownloadTaskInfo;
import lib.downloader.core.SimpleDownloadCallback;

/*******************************************************
 * This class is used for listener of download events
 * Status codes: 1 pending, 2 connected, 3 progress, -1 error, -2 paused
 *
 */
public class DownloadListener extends SimpleDownloadCallback {
    public DownloadListener(DownloadTaskAdapter adapter) {
    }

    @Override
    public void onConnected(DownloadJob task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        DownloadTaskAdapter.TaskHolder holder = getHolder(task);
        if (holder == null) return;
        // Status 2 (connected) is reported with a speed of 0.
        holder.update(2, soFarBytes, totalBytes, 0L);
        Log.e("xiazai", "connected");
    }

    @Override
    public void onPending(DownloadJob task, int soFarBytes, int totalBytes) {
        DownloadTaskAdapter.TaskHolder holder = getHolder(task);
        if (holder == null) return;
        holder.update(1, soFarBytes, totalBytes, 0L);
        Log.e("xiazai", "pending");
    }

    @Override
    public void onProgress(DownloadJob task, int soFarBytes, int totalBytes) {
        DownloadTaskAdapter.TaskHolder holder = getHolder(task);
        if (holder == null) {
            return;
        }
        DownloadTaskInfo downloadTask = (DownloadTaskInfo) task;
        // Percent is a fraction: 512 of 1024 bytes logs 0.5. A totalBytes of 0 logs NaN or
        // Infinity rather than throwing.
        Log.d("devlog", "progress taskId:" + downloadTask.getId()
                + ",fileName:" + downloadTask.fileName + ",soFarBytes:" + soFarBytes
                + ",totalBytes:" + totalBytes + ",percent:" + 1.0 * soFarBytes / totalBytes + ",speed:" + downloadTask.speedMonitor.getSpeed());
        holder.update(3, soFarBytes, totalBytes, downloadTask.speedMonitor.getSpeed());
    }

    @Override
    public void onError(DownloadJob task, Throwable e) {
        // Logged before the holder lookup, so errors for tasks with no matching row are still
        // logged.
        Log.e("xiazai error", String.valueOf(e.getMessage()));
        DownloadTaskAdapter.TaskHolder holder = getHolder(task);
        if (holder == null) return;
        DownloadTaskInfo downloadTask = (DownloadTaskInfo) task;
        holder.update(-1, downloadTask.getSoFarBytes(), downloadTask.getTotalBytes());
        // An errored task no longer counts as active; the same happens on pause and completion.
        DownloadTaskManager.SingletonHolder.instance.activeTasks.remove(DownloadTaskAdapter.TaskHolder.getTaskId(holder));
    }

    @Override
    public void onPaused(DownloadJob task, int soFarBytes, int totalBytes) {
        DownloadTaskAdapter.TaskHolder holder = getHolder(task);
        if (holder == null) return;
        holder.update(-2, soFarBytes, totalBytes);
        Log.e("xiazai", "paused");
        DownloadTaskManager.SingletonHolder.instance.activeTasks.remove(DownloadTaskAdapter.TaskHolder.getTaskId(holder));
    }

    @Override
    public void onStart(DownloadJob task) {
        DownloadTaskAdapter.TaskHolder holder = getHolder(task);
        if (holder == null) return;
        Log.e("xiazai", "start");
    }

    @Override
    public void onCompleted(DownloadJob task) {
        Log.e("xiazai", "completed");
        DownloadTaskAdapter.TaskHolder holder = getHolder(task);
        if (holder == null) {
            return;
        }
        ((VideoItemBinding) holder.binding).progressBar.setMax(1);
        ((VideoItemBinding) holder.binding).progressBar.setProgress(1);
        // DownloadingFragment refreshes its list on this event.
        EventBus.getDefault().post(new EmptyMarker());
        DownloadTaskManager.SingletonHolder.instance.activeTasks.remove(DownloadTaskAdapter.TaskHolder.getTaskId(holder));
        DownloadTaskManager manager = DownloadTaskManager.SingletonHolder.instance;
        // The task leaves the downloading store before refreshTasks rebuilds the manager lists.
        manager.taskStore.removeDownloading(DownloadTaskAdapter.TaskHolder.getTaskId(holder));
        manager.refreshTasks();


    }

    /**
     * The holder lives in the task's tag. Null is returned when there is no tag or when the holder
     * now shows another task id, so stale callbacks leave other rows alone. The task must be a
     * DownloadTaskInfo.
     */
    public final DownloadTaskAdapter.TaskHolder getHolder(DownloadJob task) {
        DownloadTaskInfo downloadTask = (DownloadTaskInfo) task;
        Object tag = downloadTask.tag;
        if (tag == null) return null;
        DownloadTaskAdapter.TaskHolder holder = (DownloadTaskAdapter.TaskHolder) tag;
        return DownloadTaskAdapter.TaskHolder.getTaskId(holder) == downloadTask.getId() ? holder : null;
    }

}
