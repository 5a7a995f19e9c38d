/*
 * Adapts a list of HistoryModel rows to a RecyclerView. Each holder inflates a
 * LayoutHistorySectionBinding and stores it as its item view's tag. onBindViewHolder reads the
 * binding back, sets the row's model on it and attaches a thumbnail click handler, so row data
 * reaches the view there.
 */
package app.history.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common.lib.core.mvp.page.BindingPage;
import app.history.storage.HistoryStore;
import app.databinding.LayoutHistorySectionBinding;
import app.widget.recycler.adapter.BaseItemAdapter;
import video.downloader.free.videodownloader.ui.history.adapter.HistoryPopupClickListener;
import video.downloader.free.videodownloader.ui.history.model.HistoryModel;

/**
 * Binds history rows of either list type with one shared item layout. The list type passed in is
 * kept as given.
 */
public class HistoryAdapter extends BaseItemAdapter<HistoryModel, RecyclerView.ViewHolder> {

    public HistoryStore.ListType listType;

    public HistoryAdapter(Context context, List<HistoryModel> items, HistoryStore.ListType listType) {
        super(context, items);
        this.listType = listType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        LayoutHistorySectionBinding binding = LayoutHistorySectionBinding.inflate(inflater, parent, false);
        return new HistoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after the base class binding; the holder is then marked non-recyclable, so
        // RecyclerView does not reuse it for another position.
        holder.setIsRecyclable(false);
        HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
        HistoryModel historyModel = data.get(position);
        // The binding was stored as the item view's tag when the holder was created
        LayoutHistorySectionBinding binding = (LayoutHistorySectionBinding) historyHolder.itemView.getTag();
        binding.setModel(historyModel);
        // Applies the model at once, so the row shows its new data before it is drawn instead of
        // on a later frame.
        binding.executePendingBindings();
        // A new listener is made on every bind and gets this row's holder, model, position and
        // binding.
        binding.thumbView.setOnClickListener(new HistoryPopupClickListener(historyHolder, historyModel, position, binding));
    }

    public class HistoryViewHolder extends BindingPage {

        public HistoryViewHolder(LayoutHistorySectionBinding itemBinding) {
            super(itemBinding);
            // onBindViewHolder casts itemView.getTag() back to the binding; without this tag that
            // cast would get null.
            itemView.setTag(itemBinding);
        }

        @Override
        public void bind(Object model) {
            HistoryModel historyModel = (HistoryModel) model;
        }

    }

}
