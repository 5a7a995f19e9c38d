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

/**
 * Presenter for the finished-downloads list. It acts on the shared
 * DownloadTaskManager.finishedTasks, whose order must match the adapter positions.
 */
public class DownloadListPresenter extends PagePresenter<DownloadTask, SelectionListener, DownloadedAdapter> implements BaseItemAdapter.OnItemClickListener, DownloadedAdapter.OnItemListener {
    public String downloadFolderLabel;

    public DownloadListPresenter(Activity activity) {
        super(activity);
        this.model = new DownloadedAdapter(activity, this.items);
        ((DownloadedAdapter) this.model).listener = this;
        ((DownloadedAdapter) this.model).itemListener = this;
        setFolderLabel(AppApplication.instance.getSettingManager().getVideoPath());
    }

    public void setFolderLabel(String str) {
        this.downloadFolderLabel = "Download Folder:" + str;
        notifyPropertyChanged(1);
    }

    @Override
    public void onItemClick(View view, int i) {
        // The position indexes finishedTasks directly, so a list that differs from what the
        // adapter shows opens the wrong file.
        DownloadTask downloadTask = DownloadTaskManager.SingletonHolder.instance.finishedTasks.get(i);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(downloadTask.path);
        String str = "video/*";
        Uri fromFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fromFile = FileProvider.getUriForFile(this.activity, "video.downloader.free.videodownloader.fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            fromFile = Uri.fromFile(file);
        }
        intent.setDataAndType(fromFile, str);
        this.activity.startActivity(intent);
    }

    public void selectAll() {
        for (DownloadTask downloadTask : DownloadTaskManager.SingletonHolder.instance.finishedTasks) {
            downloadTask.selected = true;
        }
        notifyPropertyChanged(2);
        SelectionListener selectionListener = this.view;
        selectionListener.onCountChanged(DownloadTaskManager.SingletonHolder.instance.finishedTasks.size());
    }

    /**
     * Recounts all tasks instead of adjusting a counter, so the count stays right even if
     * selection changed elsewhere.
     */
    public void toggleSelection(DownloadTask downloadTask) {
        downloadTask.selected = !downloadTask.selected;
        notifyPropertyChanged(2);
        int i = 0;
        for (DownloadTask downloadTask2 : DownloadTaskManager.SingletonHolder.instance.finishedTasks) {
            if (downloadTask2.selected) {
                i++;
            }
        }
        SelectionListener selectionListener = this.view;
        selectionListener.onCountChanged(i);
    }

    public void deselectAll() {
        for (DownloadTask downloadTask : DownloadTaskManager.SingletonHolder.instance.finishedTasks) {
            downloadTask.selected = false;
        }
        notifyPropertyChanged(2);
        SelectionListener selectionListener = this.view;
        selectionListener.onCountChanged(0);
    }

    /**
     * An empty folder shows a message and keeps the activity open. Otherwise the choice is posted
     * and the activity closes.
     */
    public void startDownload(String str) {
        if (TextUtils.isEmpty(str)) {
            PathUtils.showToast(R.string.folder_root_invalidate, this.activity);
            return;
        }
        EventBus.getDefault().post(new LabelText(str));
        this.activity.finish();
    }

    /**
     * The file is renamed first, and the stored record changes only if that succeeds. An empty
     * name, a missing file or a failed rename leaves everything as it was, but the view is
     * refreshed anyway.
     */
    public void renameItem(DownloadTask downloadTask, String str) {
        if (!TextUtils.isEmpty(str)) {
            File file = new File(downloadTask.path);
            if (file.exists() && file.isFile()) {
                String buildRenamedPath = AppApplication.instance.getSettingManager().buildFilePath(downloadTask.path, downloadTask.name, str, downloadTask.ext);
                if (file.renameTo(new File(buildRenamedPath))) {
                    DownloadTaskManager downloadTaskManager = DownloadTaskManager.SingletonHolder.instance;
                    int i = downloadTask.id;
                    downloadTaskManager.taskDao.updateTaskPathAndName(i, buildRenamedPath, str);
                    downloadTaskManager.reloadTasks();
                }
            }
        }
        notifyPropertyChanged(2);
    }

    /**
     * z also deletes the file. The result of delete is ignored, so the task record is removed even
     * if the file remains.
     */
    public void removeItem(DownloadTask downloadTask, boolean z) {
        if (z) {
            new File(downloadTask.path).delete();
        }
        DownloadTaskManager downloadTaskManager = DownloadTaskManager.SingletonHolder.instance;
        int i = downloadTask.id;
        downloadTaskManager.deleteTask(i);
        notifyPropertyChanged(2);
    }
}
