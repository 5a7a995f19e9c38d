/*
 * Adapter for the rows of tasks being downloaded. onTasksLoaded creates one engine task per stored
 * task, records it in the manager's activeTasks, starts it and refreshes the list. Each TaskHolder
 * binds a task, registers itself with the manager under the task id and shows the status and sizes
 * that the engine and manager report; update can be called again later with new progress. editMode
 * and actionListener are shared by all rows and read at bind or click time.
 */
package app.ui.download.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.util.List;

import app.common.lib.core.mvp.page.BindingPage;
import app.databinding.LayoutDownloadingSectionBinding;
import app.download.task.db.DownloadTaskManager;
import app.widget.recycler.adapter.BaseItemAdapter;
import video.downloader.free.videodownloader.R;
import video.parser.DownloadTask;

/*************************************************
 * Adapter for the downloading list: the rows are DownloadTaskManager's downloadingTasks, and each
 * row follows its engine task through the DownloadListener that tags the task with the row.
 *
 */
public class DownloadTaskAdapter extends BaseItemAdapter<DownloadTask, RecyclerView.ViewHolder> {
    /**
     * When true every row shows its selection icon; it takes effect on the next bind.
     */
    public boolean editMode;
    /**
     * Used by the icon click for toggles and, through DeleteDialogListener, for confirmed deletes.
     */
    public OnTaskActionListener actionListener;

    public DownloadTaskAdapter(Context context, List<DownloadTask> list) {
        super(context, list);
    }

    /**
     * Creates and starts an engine task for each stored task, keeping it in activeTasks; the rows
     * then tag their task when they are bound.
     */
    public void onTasksLoaded(List<DownloadTask> tasks) {
        DownloadTaskManager manager = DownloadTaskManager.SingletonHolder.instance;
        for (DownloadTask task : tasks) {
            // Each engine task downloads task.url to task.path and reports to a DownloadListener
            // built on this adapter.
            BaseDownloadTask job = FileDownloader.getImpl().create(task.url).setPath(task.path)
                    .setListener(new DownloadListener(this));
            // The job is recorded under its engine id before start is called.
            manager.activeTasks.put(job.getId(), job);
            job.start();
        }
        // All rows are refreshed once after the loop rather than once per task.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskHolder(LayoutDownloadingSectionBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((TaskHolder) holder).bind(DownloadTaskManager.SingletonHolder.instance.getDownloadingTask(position));
    }

    @Override
    public int getItemCount() {
        // The count ignores the list passed to the constructor and follows the manager's
        // downloadingTasks, matching the lookup in onBindViewHolder.
        return DownloadTaskManager.SingletonHolder.instance.downloadingTasks.size();
    }

    public interface OnTaskActionListener {
        void deleteItem(DownloadTask item);

        void toggleSelect(DownloadTask item);
    }

    public class TaskHolder extends BindingPage<LayoutDownloadingSectionBinding, DownloadTask> {
        /**
         * The enclosing adapter, exposed so DeleteDialogListener can reach its actionListener.
         */
        public final DownloadTaskAdapter adapter = DownloadTaskAdapter.this;
        /**
         * Id of the task last bound to this holder, set at the start of bind.
         */
        public int taskId;

        public TaskHolder(LayoutDownloadingSectionBinding binding) {
            super(binding);
        }

        public static int getTaskId(TaskHolder holder) {
            return holder.taskId;
        }

        /** The row's long press: asks, then deletes the task through the action listener. */
        public static void confirmDelete(TaskHolder holder, DownloadTask model) {
            // The negative button gets a CancelDialogListener built with this same holder.
            new AlertDialog.Builder(holder.itemView.getContext())
                    .setTitle(R.string.delete_download_dialog_title)
                    .setPositiveButton(R.string.delete, new DeleteDialogListener(holder, model))
                    .setNegativeButton(R.string.cancel, new CancelDialogListener(holder))
                    .show();
        }

        @Override
        public void bind(DownloadTask task) {
            taskId = task.id;
            binding.titleText.setText(task.name);
            Glide.with(binding.thumbnail).load(task.cover).placeholder(R.drawable.place).into(binding.thumbnail);
            // The image follows task.selected, while the icon is shown only when editMode is on.
            binding.icon.setImageResource(task.selected ? R.drawable.check : R.drawable.uncheck);
            binding.icon.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // The lambda captures this task, so each bind replaces the listener with one for the
            // newly bound task.
            binding.icon.setOnClickListener(v -> actionListener.toggleSelect(task));
            itemView.setOnLongClickListener(new ItemLongClickListener(this, task));
            DownloadTaskManager manager = DownloadTaskManager.SingletonHolder.instance;
            // Registers this holder with the manager under the task id.
            manager.setTaskTag(task.id, this);
            // The first display uses the engine status for the id and path and the manager's
            // stored sizes, with speed 0.
            update(FileDownloader.getImpl().getStatus(task.id, task.path), manager.getDownloadedSize(task.id),
                    manager.getTotalSize(task.id));
        }

        /**
         * Same as the four-argument form with speed 0, so during progress the text reads "0 KB/s".
         */
        public void update(int status, long soFar, long total) {
            update(status, soFar, total, 0L);
        }

        /** Shows progress as "so far / total" and the speed in KB/s while it runs. */
        public void update(int status, long soFar, long total, long speed) {
            Context context = itemView.getContext();
            // Progress is in thousandths: 250 of 1000 bytes gives max 1000 and progress 1000 * 250
            // / 1000 = 250. A total of 0 gives max 1 and progress 0, so nothing is divided by
            // zero.
            binding.progressBar.setMax(total > 0 ? 1000 : 1);
            binding.progressBar.setProgress(total > 0 ? (int) (1000 * soFar / total) : 0);
            binding.sizeText.setText(Formatter.formatFileSize(context, soFar) + " / "
                    + Formatter.formatFileSize(context, total));
            // Speed text appears only in the progress status; any other status clears it.
            binding.durationText.setText(status == FileDownloadStatus.progress ? speed + " KB/s" : "");
        }
    }
}
