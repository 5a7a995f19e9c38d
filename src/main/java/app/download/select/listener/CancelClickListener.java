/*
 * Serves as the negative-button listener of the delete dialog; the fragment passed in is not
 * stored, and a click runs no code of its own.
 */
package app.download.select.listener;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(DownloadedFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
