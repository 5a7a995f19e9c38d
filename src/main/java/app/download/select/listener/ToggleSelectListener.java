package app.download.select.listener;

import app.databinding.ActivitySelectBinding;
import app.ui.download.adapter.DownloadingAdapter;

import video.downloader.free.videodownloader.ui.download.DownloadSelectActivity;
import video.downloader.free.videodownloader.ui.download.model.CanDownloadModel;

public class ToggleSelectListener implements DownloadingAdapter.OnSelectListener {

    public final DownloadSelectActivity activity;

    public ToggleSelectListener(DownloadSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemToggled(CanDownloadModel item) {
        // The check state is flipped before the select-all text is updated, so that text reflects
        // the new state. The list is redrawn afterwards.
        item.setCheck(!item.isCheck());
        DownloadSelectActivity act = this.activity;
        act.updateSelectAllText(((ActivitySelectBinding) act.getBinding()).selectAllText);
        DownloadSelectActivity.getRecyclerView(this.activity).refresh();
    }
}
