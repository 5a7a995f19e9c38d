/*
 * The constructor takes the popup and stores nothing, so an instance holds no reference to it and
 * any popup, null included, is accepted.
 */
package app.download.select.listener;

import android.content.DialogInterface;

import video.downloader.free.videodownloader.ui.download.DeleteItemListener;

/**
 * Dialog button handler with no action. Clicking it only lets the dialog close.
 */
public class DeleteCancelListener implements DialogInterface.OnClickListener {
    public DeleteCancelListener(DeleteItemListener popup) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
