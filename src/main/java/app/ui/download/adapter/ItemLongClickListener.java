/*
 * Long-press handler for a task row that hands its holder and task to TaskHolder.confirmDelete.
 */
package app.ui.download.adapter;

import android.view.View;

import video.parser.DownloadTask;

/*************************************************
 * This class is used as listener for long click event
 *
 */
public class ItemLongClickListener implements View.OnLongClickListener {

    public final DownloadTaskAdapter.TaskHolder holder;
    public final DownloadTask model;

    public ItemLongClickListener(DownloadTaskAdapter.TaskHolder taskHolder, DownloadTask taskModel) {
        this.holder = taskHolder;
        this.model = taskModel;
    }

    @Override
    public boolean onLongClick(View v) {
        DownloadTaskAdapter.TaskHolder.confirmDelete(holder, model);
        // Returning false leaves the long press unconsumed, so the view can still deliver a normal
        // click when the press ends.
        return false;
    }

}
