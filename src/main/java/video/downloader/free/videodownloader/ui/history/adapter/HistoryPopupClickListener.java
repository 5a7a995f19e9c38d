/*
 * Opens the history row's popup menu anchored to the row thumbnail. On click it takes the adapter
 * from the holder and builds a HistoryPopupWindow with that adapter's context, the row model, the
 * bind-time position and the adapter's listType.
 */
package video.downloader.free.videodownloader.ui.history.adapter;

import app.databinding.LayoutHistorySectionBinding;
import app.history.adapter.HistoryAdapter;
import app.ads.viewholder.HistoryPopupWindow;
import app.main.shared.core.util.DensityUtil;

import android.view.View;

import video.downloader.free.videodownloader.ui.history.model.HistoryModel;

/**
 * Click handler for one label row. It keeps the row's model, its bind-time position and the
 * binding so the popup can act on that row.
 */
public class HistoryPopupClickListener implements View.OnClickListener {
    public final HistoryAdapter.HistoryViewHolder holder;
    public final HistoryModel model;
    public final int position;
    public final LayoutHistorySectionBinding binding;

    public HistoryPopupClickListener(HistoryAdapter.HistoryViewHolder holder, HistoryModel model, int position, LayoutHistorySectionBinding binding) {
        this.holder = holder;
        this.model = model;
        this.position = position;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // The popup is anchored to the row thumbnail and shifted left 114 dp and up 42 dp. Both
        // offsets go through DensityUtil with the adapter context so they follow screen density.
        HistoryAdapter adapter = (HistoryAdapter) this.holder.getBindingAdapter();
        // At density 3 the offsets come to -342 px and -126 px.
        new HistoryPopupWindow(adapter.context, this.model, this.position, adapter.listType).showAsDropDown(this.binding.thumbView, -DensityUtil.dpToPx(114.0f, adapter.context), -DensityUtil.dpToPx(42.0f, adapter.context));
    }
}
