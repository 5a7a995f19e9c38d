/*
 * Shows a confirmation dialog for deleting one downloaded item, opened from that item's popup
 * menu. The dialog inflates download_delete_dialog and passes this listener to
 * DeleteConfirmListener and DeleteCancelListener, which can reach the popup and the DownloadTask
 * through its public fields. The popup closes as soon as the dialog is up, so those listeners run
 * after the popup is gone.
 */
package video.downloader.free.videodownloader.ui.download;

import app.download.select.listener.DeleteConfirmListener;
import app.download.select.listener.DeleteCancelListener;
import app.download.select.listener.DownloadedPopupWindow;
import video.parser.DownloadTask;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;

import video.downloader.free.videodownloader.R;

/**
 * The popup and the item are public final fields, so the confirm and cancel listeners can read
 * them after this click returns.
 */
public class DeleteItemListener implements View.OnClickListener {
    public final DownloadedPopupWindow popWindow;
    public final DownloadTask model;

    public DeleteItemListener(DownloadedPopupWindow popWindow, DownloadTask model) {
        this.popWindow = popWindow;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Builds the delete confirmation. The inflated view goes to DeleteConfirmListener, so its
        // layout is read on confirm.
        AlertDialog.Builder builder = new AlertDialog.Builder(DownloadedPopupWindow.getContext(popWindow));
        builder.setTitle(R.string.delete_video_title);
        View view = View.inflate(DownloadedPopupWindow.getContext(popWindow), R.layout.download_delete_dialog, null);
        builder.setView(view);

        builder.setPositiveButton(R.string.confirm, new DeleteConfirmListener(this, view));
        builder.setNegativeButton(R.string.cancel, new DeleteCancelListener(this));

        AlertDialog alertEdit = builder.show();
        // Buttons exist only after show(), so they are coloured afterwards.
        alertEdit.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
        alertEdit.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        // Dismissed right away; the dialog stays on screen on its own.
        popWindow.dismiss();
    }
}
