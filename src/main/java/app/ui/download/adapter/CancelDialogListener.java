/*
 * Dialog click handler that takes a task row holder, keeps nothing from it, and does nothing when
 * a button is pressed.
 */
package app.ui.download.adapter;

import android.content.DialogInterface;

/*************************
 * Dialog listener for cancel task
 *
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(DownloadTaskAdapter.TaskHolder holder) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
