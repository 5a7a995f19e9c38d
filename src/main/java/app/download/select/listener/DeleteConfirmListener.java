/*
 * Confirm button of a delete dialog: on click it takes the popup's current task and the dialog's
 * checkbox state and gives both to the presenter's removeItem.
 */
package app.download.select.listener;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import video.downloader.free.videodownloader.R;

import app.ui.download.adapter.DownloadedAdapter;
import video.parser.DownloadTask;
import app.download.presenter.DownloadListPresenter;

import video.downloader.free.videodownloader.ui.download.DeleteItemListener;

/**
 * Holds the popup, read for its popWindow and model, and the dialog content view that contains the
 * checkbox.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteItemListener popup;
    public final View contentView;

    public DeleteConfirmListener(DeleteItemListener popup, View contentView) {
        this.popup = popup;
        this.contentView = contentView;
    }
    

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Removes the popup's task only while the popup still has a listener. The checkbox state
        // from the dialog's content view is passed as the second argument, and the listener must
        // be a DownloadListPresenter.
        if (DownloadedPopupWindow.getListener(popup.popWindow) != null) {
            DownloadedAdapter.OnItemListener listener =
                    DownloadedPopupWindow.getListener(popup.popWindow);
            // The task is read when the button is clicked, from popup.model, not captured when the
            // dialog was built.
            DownloadTask task = popup.model;
            // The checkbox is looked up at click time, so its state is whatever the user left it
            // at when confirming.
            boolean isChecked =
                    ((CheckBox) contentView.findViewById(R.id.checkbox)).isChecked();
            ((DownloadListPresenter) listener).removeItem(task, isChecked);
        }
    }
}
