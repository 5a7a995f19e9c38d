/*
 * Reads and writes the download task table through a writable database that is opened once in the
 * constructor. Inserting builds a record from the model, deriving its id and path the same way
 * DownloadTaskManager.createTask does, and refuses ids the manager singleton already holds. The
 * two query methods split rows by the complete column into unfinished and finished lists, newest
 * first. After a download finishes, renameCompletedFile moves the file to a path built by the
 * settings manager and marks its row complete, so the next reload lists it among the finished
 * tasks.
 */
package app.download.task.db;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import video.parser.DownloadTask;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.ui.download.model.DownloadingModel;

public class TaskDao {

    public final SQLiteDatabase database;

    public TaskDao() {
        TaskDbHelper taskDbHelper = new TaskDbHelper(AppApplication.instance);
        // The dao keeps this database open for its whole lifetime; the manager creates one dao and
        // uses it for every table operation.
        database = taskDbHelper.getWritableDatabase();
    }

    /**
     * 插入一条任务数据到数据库
     *
     * @param model        下载模型
     * @param downloadPath 文件下载路径
     */
    public DownloadTask insertTask(DownloadingModel model, String downloadPath) {
        String url = model.getVideoUrl();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(downloadPath) || TextUtils.isEmpty(model.getName()) || TextUtils.isEmpty(model.getExt())) {
            return null;
        }
        String path = downloadPath + "/" + FileDownloadUtils.generateFileName(url);
        int id = FileDownloadUtils.generateId(url, path);
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.id = id;
        downloadTask.url = url;
        downloadTask.path = path;
        downloadTask.name = model.getName();
        downloadTask.cover = model.getCover();
        downloadTask.webUrl = model.getWebUrl();
        downloadTask.ext = model.getExt();


        // is exists?
        DownloadTask task = DownloadTaskManager.SingletonHolder.instance.findTaskById(id);
        if (task != null) {
            return null;
        }

        ContentValues values = new ContentValues();
        values.put(TaskDbHelper.COL_ID, downloadTask.id);
        values.put(TaskDbHelper.COL_NAME, downloadTask.name);
        values.put(TaskDbHelper.COL_URL, downloadTask.url);
        values.put(TaskDbHelper.COL_PATH, downloadTask.path);
        values.put(TaskDbHelper.COL_COVER, downloadTask.cover);
        values.put(TaskDbHelper.COL_WEB_URL, downloadTask.webUrl);
        // The new row is returned by queryDownloadingTasks only if this value is 0, because that
        // query selects complete = "0".
        values.put(TaskDbHelper.COL_COMPLETE, downloadTask.complete);
        values.put(TaskDbHelper.COL_EXT, downloadTask.ext);
        // The time is stored as text, so ordering by it matches numeric order only while all the
        // millisecond strings have the same number of digits.
        values.put(TaskDbHelper.COL_TIME, String.valueOf(System.currentTimeMillis()));
        long result = database.insert(TaskDbHelper.TABLE_NAME, null, values);
        // SQLiteDatabase.insert returns -1 on failure, for example on a duplicate id, and that is
        // turned into null.
        return (result != -1) ? downloadTask : null;
    }

    public final DownloadTask cursorToTask(Cursor cursor) {
        DownloadTask downloadTask = new DownloadTask();
        // Columns are looked up by name, so the column order in the CREATE TABLE statement does
        // not matter here.
        downloadTask.id = cursor.getInt(cursor.getColumnIndex(TaskDbHelper.COL_ID));
        downloadTask.name = cursor.getString(cursor.getColumnIndex(TaskDbHelper.COL_NAME));
        downloadTask.url = cursor.getString(cursor.getColumnIndex(TaskDbHelper.COL_URL));
        downloadTask.path = cursor.getString(cursor.getColumnIndex(TaskDbHelper.COL_PATH));
        downloadTask.cover = cursor.getString(cursor.getColumnIndex(TaskDbHelper.COL_COVER));
        downloadTask.webUrl = cursor.getString(cursor.getColumnIndex(TaskDbHelper.COL_WEB_URL));
        downloadTask.complete = cursor.getInt(cursor.getColumnIndex(TaskDbHelper.COL_COMPLETE));
        downloadTask.ext = cursor.getString(cursor.getColumnIndex(TaskDbHelper.COL_EXT));
        return downloadTask;
    }


    /**
     * 重命名已完成的文件
     */
    public void renameCompletedFile(int taskId) {
        // The record is taken from the manager's lists, not from the table, so the id must be
        // present in one of them.
        DownloadTask downloadTask = DownloadTaskManager.SingletonHolder.instance.findTaskById(taskId);
        File file = new File(downloadTask.path);
        // If nothing exists at the stored path, the method returns silently and the row stays
        // unfinished.
        if (!file.exists() || !file.isFile()) {
            return;
        }
        String oldPath = downloadTask.path;
        String newPath = AppApplication.instance.getSettingManager().buildFilePath(oldPath, downloadTask.url, downloadTask.name, downloadTask.ext);
        // The row is marked complete and given its new path only when the rename succeeds; the
        // manager's lists are not reloaded here.
        if (file.renameTo(new File(newPath))) {
            ContentValues values = new ContentValues();
            values.put(TaskDbHelper.COL_COMPLETE, 1);
            values.put(TaskDbHelper.COL_PATH, newPath);
            database.update(TaskDbHelper.TABLE_NAME, values, TaskDbHelper.COL_ID + " = ?", new String[]{String.valueOf(taskId)});
        }
    }

    /**
     * 根据任务id更新任务文件路径和任务名称
     *
     * @param taskId   任务id
     * @param newPath  新的路径
     * @param fileName 新的名称
     */
    public void updateTaskPathAndName(int taskId, String newPath, String fileName) {
        // Only the table is changed; records already held in the manager keep their old path and
        // name until they are reloaded.
        ContentValues values = new ContentValues();
        values.put(TaskDbHelper.COL_PATH, newPath);
        values.put(TaskDbHelper.COL_NAME, fileName);
        database.update(TaskDbHelper.TABLE_NAME, values, TaskDbHelper.COL_ID + " = ?", new String[]{String.valueOf(taskId)});
    }

    /**
     * 查询下载中的任务
     */
    public List<DownloadTask> queryDownloadingTasks() {
        String query = "SELECT * FROM " + TaskDbHelper.TABLE_NAME + " WHERE " + TaskDbHelper.COL_COMPLETE + " = ? ORDER BY " + TaskDbHelper.COL_TIME + " DESC";
        // Query arguments are bound as strings, so "0" selects the unfinished rows.
        Cursor cursor = database.rawQuery(query, new String[]{"0"});
        List<DownloadTask> downloadTasks = new ArrayList<>();
        while (cursor.moveToNext()) {
            DownloadTask downloadTask = cursorToTask(cursor);
            downloadTasks.add(downloadTask);
        }
        // The cursor is closed only after every row has been copied into new DownloadTask objects.
        cursor.close();
        return downloadTasks;
    }

    /**
     * 查询已完成的任务
     */
    public List<DownloadTask> queryCompletedTasks() {
        String query = "SELECT * FROM " + TaskDbHelper.TABLE_NAME + " WHERE " + TaskDbHelper.COL_COMPLETE + " = ? ORDER BY " + TaskDbHelper.COL_TIME + " DESC";
        // Same query as queryDownloadingTasks, but "1" selects the rows that renameCompletedFile
        // marked complete.
        Cursor cursor = database.rawQuery(query, new String[]{"1"});
        List<DownloadTask> downloadTasks = new ArrayList<>();
        while (cursor.moveToNext()) {
            DownloadTask downloadTask = cursorToTask(cursor);
            downloadTasks.add(downloadTask);
        }
        cursor.close();
        return downloadTasks;
    }
}
