/*
 * Handles the confirm button of a delete dialog: removes each listed download task through the
 * fragment's view model, shows a deleted toast and leaves edit mode.
 */
package app.download.select.listener;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import java.util.List;

import video.downloader.free.videodownloader.R;

import video.parser.DownloadTask;

import common.util.helper.PathUtils;

public class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final DownloadedFragment owner;
    public final View view;
    public final List items;

    public ConfirmDialogListener(DownloadedFragment owner, View view, List items) {
        this.owner  = owner;
        this.view = view;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The checkbox is read once here, and its state is passed to every removal, so all items
        // get the same choice.
        CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkbox);
        for (Object o : items) {
            // Each element must be a DownloadTask; any other type throws a ClassCastException
            // before the later items are removed.
            DownloadTask model = (DownloadTask) o;
            owner.getViewModel().removeItem(model, checkbox.isChecked());
        }
        PathUtils.showToast(owner.getString(R.string.deleted), owner.getActivity());
        owner.setEditMode(false);
    }
}
