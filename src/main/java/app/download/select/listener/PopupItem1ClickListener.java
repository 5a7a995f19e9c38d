package app.download.select.listener;

import android.content.DialogInterface;

import video.downloader.free.videodownloader.ui.download.DownloadedPopWindow$1;

/**
 * Dialog button handler with no action. Clicking it only lets the dialog close.
 */
public class PopupItem1ClickListener implements DialogInterface.OnClickListener {
    public PopupItem1ClickListener(DownloadedPopWindow$1 popup) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
