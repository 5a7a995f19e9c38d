package app.download.select.listener;

import android.content.DialogInterface;

import video.downloader.free.videodownloader.ui.download.DownloadedPopWindow$4;

/**
 * Dialog button handler with no action. Clicking it only lets the dialog close.
 */
public class PopupItem4ClickListener implements DialogInterface.OnClickListener {
    public PopupItem4ClickListener(DownloadedPopWindow$4 popup) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
