/*
 * Routes FileDownloader callbacks to the TaskHolder stored in each task's tag, pushing status,
 * byte counts and speed into the row. Error, paused and completed each remove the holder's task id
 * from the manager's activeTasks. On completion the row's bar is filled, the file is renamed
 * through the task DAO, the manager's lists are reloaded, and DownloadsChanged is posted.
 * DownloadingFragment subscribes to that event. The constructor keeps no reference to the adapter.
 */
package app.ui.download.adapter;

import android.util.Log;

import video.placeholder.DownloadsChanged;
import app.download.task.db.DownloadTaskManager;
import org.greenrobot.eventbus.EventBus;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

/*******************************************************
 * This class is used for listener of download events
 * Status codes: 1 pending, 2 connected, 3 progress, -1 error, -2 paused
 *
 */
public class DownloadListener extends FileDownloadSampleListener {
    public DownloadListener(DownloadTaskAdapter adapter) {
    }

    @Override
    public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        // Every callback stops at a null holder, so a task whose row now shows another task
        // changes nothing.
        DownloadTaskAdapter.TaskHolder holder = getHolder(task);
        if (holder == null) return;
        // Speed is passed as 0 because no bytes have been transferred at this stage.
        holder.update(FileDownloadStatus.connected, soFarBytes, totalBytes, 0L);
        Log.e("xiazai", "connected");
    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        DownloadTaskAdapter.TaskHolder holder = getHolder(task);
        if (holder == null) return;
        holder.update(FileDownloadStatus.pending, soFarBytes, totalBytes, 0L);
        Log.e("xiazai", "pending");
    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        DownloadTaskAdapter.TaskHolder holder = getHolder(task);
        if (holder == null) {
            return;
        }
        // Percent is a fraction: 512 of 2048 bytes logs 0.25. With totalBytes 0 the double
        // division gives Infinity or NaN rather than throwing.
        Log.d("devlog", "progress taskId:" + task.getId()
                + ",fileName:" + task.getFilename() + ",soFarBytes:" + soFarBytes
                + ",totalBytes:" + totalBytes + ",percent:" + 1.0 * soFarBytes / totalBytes + ",speed:" + task.getSpeed());
        holder.update(FileDownloadStatus.progress, soFarBytes, totalBytes, task.getSpeed());
    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        // Logged before the holder check, so errors appear in the log even for tasks with no
        // matching row.
        Log.e("xiazai error", String.valueOf(e.getMessage()));
        DownloadTaskAdapter.TaskHolder holder = getHolder(task);
        if (holder == null) return;
        // The error callback passes no byte counts, so they are read from the task itself.
        holder.update(FileDownloadStatus.error, task.getSoFarBytes(), task.getTotalBytes());
        // The holder's id equals task.getId() here, since getHolder returns only matching holders.
        DownloadTaskManager.SingletonHolder.instance.activeTasks.remove(DownloadTaskAdapter.TaskHolder.getTaskId(holder));
    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        DownloadTaskAdapter.TaskHolder holder = getHolder(task);
        if (holder == null) return;
        holder.update(FileDownloadStatus.paused, soFarBytes, totalBytes);
        Log.e("xiazai", "paused");
        DownloadTaskManager.SingletonHolder.instance.activeTasks.remove(DownloadTaskAdapter.TaskHolder.getTaskId(holder));
    }

    @Override
    public void started(BaseDownloadTask task) {
        // Only checks for a holder; the row is not updated at start.
        DownloadTaskAdapter.TaskHolder holder = getHolder(task);
        if (holder == null) return;
        Log.e("xiazai", "start");
    }

    @Override
    public void completed(BaseDownloadTask task) {
        Log.e("xiazai", "completed");
        DownloadTaskAdapter.TaskHolder holder = getHolder(task);
        if (holder == null) {
            return;
        }
        // Max 1 with progress 1 fills the bar completely, whatever the byte counts were.
        holder.binding.progressBar.setMax(1);
        holder.binding.progressBar.setProgress(1);
        DownloadTaskManager.SingletonHolder.instance.activeTasks.remove(DownloadTaskAdapter.TaskHolder.getTaskId(holder));
        DownloadTaskManager manager = DownloadTaskManager.SingletonHolder.instance;
        // The task leaves the downloading store before reloadTasks rebuilds the manager lists.
        manager.taskDao.renameCompletedFile(DownloadTaskAdapter.TaskHolder.getTaskId(holder));
        manager.reloadTasks();
        // Posted after reloadTasks, so subscribers that refresh read the rebuilt lists.
        EventBus.getDefault().post(new DownloadsChanged());


    }

    /**
     * The holder lives in the task's tag. Null is returned when there is no tag or when the holder
     * now shows another task id, so stale callbacks leave other rows alone. The task must be a
     * BaseDownloadTask.
     */
    public final DownloadTaskAdapter.TaskHolder getHolder(BaseDownloadTask task) {
        Object tag = task.getTag();
        if (tag == null) return null;
        // A tag of any other type makes this cast throw ClassCastException.
        DownloadTaskAdapter.TaskHolder holder = (DownloadTaskAdapter.TaskHolder) tag;
        return DownloadTaskAdapter.TaskHolder.getTaskId(holder) == task.getId() ? holder : null;
    }

}
