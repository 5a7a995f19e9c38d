/*
 * Positive button of the delete dialog that TaskHolder.confirmDelete builds; it keeps the
 * long-pressed row's holder and task and, on click, passes the task to the adapter's deleteItem.
 */
package app.ui.download.adapter;

import android.content.DialogInterface;

import video.parser.DownloadTask;

/*************************
 * Dialog listener that deletes the task through the presenter
 *
 */
public class DeleteDialogListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Kept only for its adapter, from which the current actionListener is read.
     */
    public final DownloadTaskAdapter.TaskHolder holder;
    public final DownloadTask model;

    public DeleteDialogListener(DownloadTaskAdapter.TaskHolder taskHolder, DownloadTask taskModel) {
        this.holder = taskHolder;
        this.model = taskModel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The listener is read at click time from the holder's adapter. With null, nothing is
        // deleted.
        DownloadTaskAdapter.OnTaskActionListener listener = holder.adapter.actionListener;
        if (listener!=null){
            listener.deleteItem(model);
        }
    }

}
