/*
 * Deletes a given list of download tasks when a dialog button is clicked. Each task goes to the
 * fragment's view model for deletion, then a success toast is shown and the fragment's selection
 * count is reset to zero.
 */
package app.download.select.listener;

import android.content.DialogInterface;

import java.util.Iterator;
import java.util.List;

import common.util.helper.PathUtils;
import video.parser.DownloadTask;

import video.downloader.free.videodownloader.R;

public class DeleteSelectedClickListener implements DialogInterface.OnClickListener {
    public final DownloadingFragment fragment;
    public final List selectedItems;

    public DeleteSelectedClickListener(DownloadingFragment fragment, List selectedItems) {
        this.fragment = fragment;
        this.selectedItems = selectedItems;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The list is raw, so each element is cast to DownloadTask; an element of any other type
        // throws ClassCastException before the toast and count reset run.
        Iterator it = selectedItems.iterator();
        while (it.hasNext()) {
            DownloadTask task = (DownloadTask) it.next();
            fragment.getViewModel().deleteItem(task);
        }
        PathUtils.showToast(R.string.download_delete_success, fragment.getActivity());
        // Runs after every task has been handed to deleteItem, so the fragment's title is reset
        // once, after all deletions.
        fragment.onCountChanged(0);
    }
}
