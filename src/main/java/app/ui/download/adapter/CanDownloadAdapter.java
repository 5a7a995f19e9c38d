/*
 * List adapter over CanDownloadModel rows, each bound through a LayoutCanDownloadSectionBinding
 * held in a ViewHolder. onBindViewHolder takes the model at the position from data and hands it to
 * the holder. The holder sets it on the binding, attaches a click listener that reports the model
 * to selectListener, writes the size and level line and flushes the binding. selectListener is set
 * through setOnSelectEvent and shared by all rows.
 */
package app.ui.download.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.common.lib.core.mvp.page.BindingPage;
import app.databinding.LayoutCanDownloadSectionBinding;
import app.widget.recycler.adapter.BaseItemAdapter;
import video.downloader.free.videodownloader.ui.download.model.CanDownloadModel;

/****************************
 * Adapter for the list of videos that can be downloaded
 *
 */
public class CanDownloadAdapter extends BaseItemAdapter<CanDownloadModel, BindingPage> {

    public OnSelectListener selectListener;

    public CanDownloadAdapter(Context context, List<CanDownloadModel> list) {
        super(context, list);
    }

    @Override
    public BindingPage onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated unattached; the parent only supplies layout parameters.
        return new ViewHolder(LayoutCanDownloadSectionBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingPage viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // Holders are never recycled, so each row keeps the click listener bound to its own model.
        viewHolder.setIsRecyclable(false);
        ViewHolder holder = (ViewHolder) viewHolder;
        // position must be a valid index into data.
        CanDownloadModel model = data.get(position);
        holder.bind(model);
    }

    public void setOnSelectEvent(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public class ViewHolder extends BindingPage<LayoutCanDownloadSectionBinding, CanDownloadModel> {

        public ViewHolder(LayoutCanDownloadSectionBinding binding) {
            super(binding);
            itemView.setTag(binding);
        }

        @Override
        public void bind(CanDownloadModel model) {
            // The binding is read back from the tag set in the ViewHolder constructor.
            LayoutCanDownloadSectionBinding binding = (LayoutCanDownloadSectionBinding) itemView.getTag();
            binding.setModel(model);
            // A new listener replaces the previous one on every bind, capturing the model bound
            // this time.
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so a later setOnSelectEvent takes
                    // effect. With null, clicks do nothing.
                    OnSelectListener selectListener = CanDownloadAdapter.this.selectListener;
                    if (selectListener != null) {
                        selectListener.onItemToggled(model);
                    }

                }
            });
            // A size text of "12 MB" with level 720 shows as "12 MB | 720".
            binding.titleText.setText(model.getSizeText() + " | "+model.getLevel());
            // Applies the model to the views now rather than on the next frame.
            binding.executePendingBindings();

        }

    }

    /**
     * Callback for a row click, given that row's model.
     */
    public interface OnSelectListener {
        void onItemToggled(CanDownloadModel item);
    }
}
