package video.downloader.free.videodownloader.ui.download.adapter;

import video.downloader.free.videodownloader.ui.download.adapter.DownloadedAdapter;
import app.main.video.downloader.ui.download.fragment.DownloadedFragment;
import app.main.video.downloader.ui.download.model.DownloadedItem;

import android.view.View;

/**
 * Toggles selection of this row's item.
 */
public class DownloadedAdapter$LabelHolder$2 implements View.OnClickListener {
    public final DownloadedAdapter.LabelHolder holder;
    public final DownloadedItem model;

    public DownloadedAdapter$LabelHolder$2(DownloadedAdapter.LabelHolder holder, DownloadedItem model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        DownloadedAdapter.OnItemListener listener = holder.adapter.itemListener;
        // With no listener the click does nothing. The listener must be a DownloadedFragment, or
        // the cast throws.
        if (listener != null) {
            ((DownloadedFragment) listener).toggleSelection(model);
        }
    }
}
