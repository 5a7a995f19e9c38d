/*
 * Confirm button of a rename dialog: on click it takes the popup's current task and the text typed
 * into the field, and passes both to the presenter's renameItem.
 */
package app.download.select.listener;

import android.content.DialogInterface;
import android.widget.EditText;

import app.ui.download.adapter.DownloadedAdapter;
import video.parser.DownloadTask;
import app.download.presenter.DownloadListPresenter;

import video.downloader.free.videodownloader.ui.download.RenameItemListener;

/**
 * Keeps the popup, read for its popWindow and model, and the EditText whose content becomes the
 * new name.
 */
public class RenameConfirmListener implements DialogInterface.OnClickListener {
    public final RenameItemListener popup;
    public final EditText editText;

    public RenameConfirmListener(RenameItemListener popup, EditText editText) {
        this.popup = popup;
        this.editText = editText;
    }

    /**
     * Renames only while the popup still has a listener. The EditText content goes unchanged as
     * the new name, and the listener must be a DownloadListPresenter or the cast throws.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (DownloadedPopupWindow.getListener(popup.popWindow) != null) {
            DownloadedAdapter.OnItemListener listener =
                    DownloadedPopupWindow.getListener(popup.popWindow);
            // Read at click time, so the task is whatever popup.model holds at that moment.
            DownloadTask task = popup.model;
            // The text is not trimmed or checked; an empty field gives an empty string as the
            // name.
            String newName = editText.getText().toString();
            ((DownloadListPresenter) listener).renameItem(task, newName);
        }
    }
}
