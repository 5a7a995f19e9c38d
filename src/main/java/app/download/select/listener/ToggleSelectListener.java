/*
 * Handles a toggle on one downloadable item. It flips the item's checked flag first, so the
 * select-all label that the activity recomputes next reflects the new state, and then refreshes
 * the list.
 */
package app.download.select.listener;

import app.ui.download.adapter.CanDownloadAdapter;

import video.downloader.free.videodownloader.ui.download.DownloadSelectActivity;
import video.downloader.free.videodownloader.ui.download.model.CanDownloadModel;

public class ToggleSelectListener implements CanDownloadAdapter.OnSelectListener {

    public final DownloadSelectActivity activity;

    public ToggleSelectListener(DownloadSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemToggled(CanDownloadModel item) {
        item.setCheck(!item.isCheck());
        this.activity.updateSelectAllText(this.activity.getBinding().selectAllText);
        DownloadSelectActivity.getRecyclerView(this.activity).refresh();
    }
}
