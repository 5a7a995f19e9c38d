/*
 * Dialog click listener whose constructor keeps nothing and whose onClick does nothing, so the
 * dialog's own button handling is the only effect.
 */
package app.history.ui;

import android.content.DialogInterface;

import video.downloader.free.videodownloader.ui.history.HistoryActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(HistoryActivity owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
