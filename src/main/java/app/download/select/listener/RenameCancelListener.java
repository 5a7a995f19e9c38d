/*
 * The popup argument is dropped by the constructor, so the listener keeps no state and accepts any
 * popup, including null.
 */
package app.download.select.listener;

import android.content.DialogInterface;

import video.downloader.free.videodownloader.ui.download.RenameItemListener;

/**
 * Dialog button handler with no action. Clicking it only lets the dialog close.
 */
public class RenameCancelListener implements DialogInterface.OnClickListener {
    public RenameCancelListener(RenameItemListener popup) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
