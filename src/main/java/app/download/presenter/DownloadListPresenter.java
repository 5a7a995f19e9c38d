/*
 * Presents the list of finished downloads. It wires a DownloadedAdapter to itself for item clicks
 * and item actions, opens a tapped file in an external video player, and renames or removes tasks.
 * Selection lives in the selected flag of each task in DownloadTaskManager's finishedTasks. Every
 * selection change signals property 2 and also reports the new selected count to the view. Rename
 * and remove work on the file system and the task manager, then signal property 2 so the list can
 * redraw.
 */
package app.download.presenter;

import org.greenrobot.eventbus.EventBus;

import common.util.helper.PathUtils;


import app.widget.recycler.adapter.BaseItemAdapter;

import app.common.lib.core.mvp.presenter.PagePresenter;

import app.ui.model.LabelText;

import app.download.task.db.DownloadTaskManager;

import app.ui.download.adapter.DownloadedAdapter;

import video.listener.SelectionListener;

import video.parser.DownloadTask;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;

public class DownloadListPresenter extends PagePresenter<DownloadTask, SelectionListener, DownloadedAdapter> implements BaseItemAdapter.OnItemClickListener, DownloadedAdapter.OnItemListener {
    public String downloadFolderLabel;

    public DownloadListPresenter(Activity activity) {
        super(activity);
        this.model = new DownloadedAdapter(activity, this.items);
        this.model.listener = this;
        this.model.itemListener = this;
        // The first label comes from the saved video path; later changes go through
        // setFolderLabel.
        setFolderLabel(AppApplication.instance.getSettingManager().getVideoPath());
    }

    public void setFolderLabel(String path) {
        this.downloadFolderLabel = "Download Folder:" + path;
        // Signals property id 1 so anything bound to the label can refresh.
        notifyPropertyChanged(1);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes finishedTasks, not the adapter's items, so the two lists must have the
        // same order and length or another file opens, or List.get throws.
        DownloadTask downloadTask = DownloadTaskManager.SingletonHolder.instance.finishedTasks.get(position);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(downloadTask.path);
        Uri fromFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fromFile = FileProvider.getUriForFile(this.activity, "video.downloader.free.videodownloader.fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            fromFile = Uri.fromFile(file);
        }
        intent.setDataAndType(fromFile, "video/*");
        this.activity.startActivity(intent);
    }

    public void selectAll() {
        for (DownloadTask downloadTask : DownloadTaskManager.SingletonHolder.instance.finishedTasks) {
            downloadTask.selected = true;
        }
        notifyPropertyChanged(2);
        // Every finished task is now selected, so the list size is the count.
        this.view.onCountChanged(DownloadTaskManager.SingletonHolder.instance.finishedTasks.size());
    }

    public void toggleSelection(DownloadTask downloadTask) {
        downloadTask.selected = !downloadTask.selected;
        notifyPropertyChanged(2);
        // Recounts over all finished tasks instead of adding or subtracting one, e.g. three
        // selected then one toggled off gives 2.
        int count = 0;
        for (DownloadTask task : DownloadTaskManager.SingletonHolder.instance.finishedTasks) {
            if (task.selected) {
                count++;
            }
        }
        this.view.onCountChanged(count);
    }

    public void deselectAll() {
        for (DownloadTask downloadTask : DownloadTaskManager.SingletonHolder.instance.finishedTasks) {
            downloadTask.selected = false;
        }
        notifyPropertyChanged(2);
        this.view.onCountChanged(0);
    }

    /**
     * An empty URL shows a message and keeps the activity open. Otherwise the URL is posted and
     * the activity closes.
     */
    public void openVideo(String url) {
        if (TextUtils.isEmpty(url)) {
            PathUtils.showToast(R.string.folder_root_invalidate, this.activity);
            return;
        }
        EventBus.getDefault().post(new LabelText(url));
        this.activity.finish();
    }

    public void renameItem(DownloadTask downloadTask, String newName) {
        // An empty or null name skips the rename, but the refresh below is still signalled.
        if (!TextUtils.isEmpty(newName)) {
            File file = new File(downloadTask.path);
            if (file.exists() && file.isFile()) {
                String renamedPath = AppApplication.instance.getSettingManager().buildFilePath(downloadTask.path, downloadTask.name, newName, downloadTask.ext);
                // The database and the reloaded task list change only when renameTo succeeds; a
                // failed rename leaves the record on the old path and name.
                if (file.renameTo(new File(renamedPath))) {
                    DownloadTaskManager downloadTaskManager = DownloadTaskManager.SingletonHolder.instance;
                    downloadTaskManager.taskDao.updateTaskPathAndName(downloadTask.id, renamedPath, newName);
                    downloadTaskManager.reloadTasks();
                }
            }
        }
        notifyPropertyChanged(2);
    }

    /**
     * deleteFile also deletes the file. The result of delete is ignored, so the task record is
     * removed even if the file remains.
     */
    public void removeItem(DownloadTask downloadTask, boolean deleteFile) {
        if (deleteFile) {
            new File(downloadTask.path).delete();
        }
        DownloadTaskManager.SingletonHolder.instance.deleteTask(downloadTask.id);
        notifyPropertyChanged(2);
    }
}
