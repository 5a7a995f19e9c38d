/*
 * Opens a downloaded item's popup menu when the row's menu control is tapped. The listener carries
 * the holder, the task, the position from bind time and the row binding. On click it builds a
 * DownloadedPopupWindow with the adapter's context and itemListener, so the popup's actions reach
 * the same listener as the list.
 */
package video.downloader.free.videodownloader.ui.download.adapter;

import app.databinding.LayoutDownloadSectionBinding;
import app.download.select.listener.DownloadedPopupWindow;
import app.ui.download.adapter.DownloadedAdapter;
import video.parser.DownloadTask;
import app.main.shared.core.util.DensityUtil;

import android.content.Context;
import android.view.View;

/**
 * Opens the per-item menu for the row this listener was bound with. The position is the one
 * captured at bind time.
 */
public class ShowMenuClickListener implements View.OnClickListener {
    public final DownloadedAdapter.LabelHolder holder;
    public final DownloadTask model;
    public final int position;
    public final LayoutDownloadSectionBinding binding;

    public ShowMenuClickListener(DownloadedAdapter.LabelHolder holder, DownloadTask model, int position, LayoutDownloadSectionBinding binding) {
        this.holder = holder;
        this.model = model;
        this.position = position;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        DownloadedAdapter adapter = holder.adapter;
        Context ctx = adapter.context;
        // Anchored to the thumbnail and shifted 120 dp left and 10 dp up. dp2px scales the
        // offsets, so at density 2 they are -240 px and -20 px.
        new DownloadedPopupWindow(ctx, model, position, adapter.itemListener).showAsDropDown(binding.thumbView, -DensityUtil.dpToPx(120.0F, holder.adapter.context), -DensityUtil.dpToPx(10.0F, holder.adapter.context));
    }
}
