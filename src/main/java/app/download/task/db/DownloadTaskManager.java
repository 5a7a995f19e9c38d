/*
 * Keeps in-memory lists of unfinished and finished download records loaded from the task table,
 * plus a map of running library tasks keyed by download id, and forwards progress and status
 * queries to the FileDownloader singleton. The one instance is created when the nested holder is
 * first used, and its constructor opens the table through TaskDao and loads both lists. Creating a
 * task derives an id from the url and target path, returns an existing record when one matches,
 * and otherwise inserts a row through TaskDao and appends it to the downloading list. Deleting
 * removes the row from the table and then reloads both lists.
 */
package app.download.task.db;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import common.util.helper.PathUtils;

import app.ui.download.adapter.DownloadTaskAdapter;
import video.parser.DownloadTask;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.download.model.DownloadingModel;

public class DownloadTaskManager {
    /**
     * 下载任务，key=下载ID，value=下载任务
     */
    public SparseArray<BaseDownloadTask> activeTasks;
    /**
     * Reloads order rows newest first, but createTask appends new records at the end, so the order
     * differs from the table's until the next reloadTasks.
     */
    public List<DownloadTask> downloadingTasks; // 下载中的任务
    public List<DownloadTask> finishedTasks;    //  下载完成的任务
    public TaskDao taskDao;

    private DownloadTaskManager() {
        this.activeTasks = new SparseArray<>();
        taskDao = new TaskDao();
        // Both lists come from the table here, so records that exist before any download starts
        // are visible to findTaskById.
        downloadingTasks = taskDao.queryDownloadingTasks();
        finishedTasks = taskDao.queryCompletedTasks();
    }

    public static final class SingletonHolder {
        public static final DownloadTaskManager instance = new DownloadTaskManager();

    }

    /**
     * 从数据库删除指定id的任务并重新加载任务列表
     */
    public void deleteTask(int id) {
        taskDao.database.delete(TaskDbHelper.TABLE_NAME, TaskDbHelper.COL_ID + " = ?", new String[]{String.valueOf(id)});
        // Reloading assigns new list objects, so a reference taken earlier to either list keeps
        // its old contents.
        reloadTasks();
    }


    /**
     * 根据下标获取已完成任务列表中的数据
     *
     * @param position 下标
     * @return 已完成任务
     */
    public DownloadTask getFinishedTask(int position) {
        // Positions index the current list object, so they shift whenever reloadTasks replaces it.
        return finishedTasks.get(position);
    }

    /**
     * 根据下标获取下载中任务列表中的数据
     *
     * @param position 下标
     */
    public DownloadTask getDownloadingTask(int position) {
        return downloadingTasks.get(position);
    }


    /**
     * 在已完成和下载中的任务里按id查找
     */
    public DownloadTask findTaskById(int id) {
        // Finished records are searched before downloading ones, the first record with a matching
        // id wins, and null means neither list holds it.
        List<DownloadTask> allTasks = new ArrayList<>();
        allTasks.addAll(finishedTasks);
        allTasks.addAll(downloadingTasks);
        for (DownloadTask task : allTasks) {
            if (task.id == id) {
                return task;
            }
        }
        return null;
    }


    /**
     * 重新加载任务列表
     */
    public void reloadTasks() {
        downloadingTasks = taskDao.queryDownloadingTasks();
        finishedTasks = taskDao.queryCompletedTasks();
    }


    public int getStatus(int id, String path) {
        return FileDownloader.getImpl().getStatus(id, path);
    }

    /**
     * 给下载任务设置标记
     */
    public void setTaskTag(int id, DownloadTaskAdapter.TaskHolder tag) {
        // Only ids present in activeTasks are tagged; an unknown id is silently ignored.
        BaseDownloadTask task = activeTasks.get(id);
        if (task == null) return;
        task.setTag(tag);
        if (FileDownloadLog.NEED_LOG) {
            FileDownloadLog.d(task, "setTag %s", tag);
        }
    }

    /**
     * 创建下载任务
     */
    public DownloadTask createTask(String downloadPath, DownloadingModel model) {
        String url = model.getVideoUrl();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(downloadPath) || TextUtils.isEmpty(model.getName()) || TextUtils.isEmpty(model.getExt())) {
            return null;
        }
        // For example, downloadPath "/sdcard/Video" becomes "/sdcard/Video/" plus a name generated
        // from the url, so the same url saved to another directory gets a different id.
        String dir = downloadPath + "/";
        String fileName = FileDownloadUtils.generateFileName(url);
        final String path = dir + fileName;
        int id = FileDownloadUtils.generateId(url, path);
        DownloadTask storedTask = findTaskById(id);
        // A known id returns the stored record unchanged, without inserting or showing a toast.
        if (storedTask != null) {
            return storedTask;
        }
        // insertTask repeats the same emptiness and existence checks, so a null result here
        // normally comes from the database insert itself; the toast still uses the download-exists
        // text.
        DownloadTask task = taskDao.insertTask(model, downloadPath);
        if (task != null) {
            downloadingTasks.add(task);
        } else {
            PathUtils.showToast(model.getName() + AppApplication.getStringRes(R.string.toast_download_exist), AppApplication.instance);
        }
        return task;
    }

    /**
     * 获取任务已下载的文件大小
     */
    public long getDownloadedSize(int id) {
        return FileDownloader.getImpl().getSoFar(id);
    }

    /**
     * 获取文件总大小
     */
    public long getTotalSize(int id) {
        return FileDownloader.getImpl().getTotal(id);
    }

    /**
     * Returns true whenever the library's download service is connected, whether or not any task
     * is running.
     */
    public boolean hasActiveDownloads() {
        return FileDownloader.getImpl().isServiceConnected();
    }


}
