/*
 * Flips the checked state of one downloaded item by passing its DownloadTask to the adapter's
 * itemListener. The listener is read from the holder's adapter at click time, so a listener set
 * after binding is still used.
 */
package video.downloader.free.videodownloader.ui.download.adapter;

import app.ui.download.adapter.DownloadedAdapter;
import app.download.presenter.DownloadListPresenter;
import video.parser.DownloadTask;

import android.view.View;

/**
 * Toggles selection of this row's item.
 */
public class ToggleSelectionClickListener implements View.OnClickListener {
    public final DownloadedAdapter.LabelHolder holder;
    public final DownloadTask model;

    public ToggleSelectionClickListener(DownloadedAdapter.LabelHolder holder, DownloadTask model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        DownloadedAdapter.OnItemListener listener = holder.adapter.itemListener;
        // With no listener the click does nothing. The listener must be a DownloadListPresenter, or
        // the cast throws.
        if (listener != null) {
            ((DownloadListPresenter) listener).toggleSelection(model);
        }
    }
}
