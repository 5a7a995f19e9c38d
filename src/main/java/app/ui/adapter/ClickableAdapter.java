/*
 * Lists MenuItem rows in a RecyclerView, each inflated from LayoutOperationSectionBinding and
 * filled through data binding. onCreateViewHolder builds a SimpleHolder that keeps its binding as
 * the item view's tag. onBindViewHolder marks that holder non-recyclable and pushes the MenuItem
 * into the binding. When menuItemListener is set, it also attaches a MenuItemClickListener built
 * from this adapter and the row position.
 */
package app.ui.adapter;

import app.common.lib.core.mvp.page.BindingPage;
import app.databinding.LayoutOperationSectionBinding;
import app.ui.menu.MenuItem;
import app.widget.recycler.adapter.BaseItemAdapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import video.downloader.free.videodownloader.ui.portal.adapter.MenuItemClickListener;

/**
 * Adapter listing MenuItem rows. Clicks reach menuItemListener only if it was set before the row
 * was bound.
 */
public class ClickableAdapter extends BaseItemAdapter {

    /**
     * Read only at bind time. It is public with no setter, so callers assign it directly, before
     * the rows are bound.
     */
    public OnItemClickListener menuItemListener;

    public ClickableAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutOperationSectionBinding binding = LayoutOperationSectionBinding.inflate(inflater, parent, false);
        return new SimpleHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SimpleHolder viewHolder = (SimpleHolder) holder;
        // RecyclerView will not return this holder to its recycled pool, so each bound row keeps
        // the views and click handler set here.
        viewHolder.setIsRecyclable(false);
        // Every element of data must be a MenuItem, or this cast throws ClassCastException.
        MenuItem menuItem = (MenuItem) data.get(position);
        viewHolder.bindItem(menuItem);

        // With no listener, the row gets no click handler here. A listener assigned later applies
        // only to rows bound after that.
        if (menuItemListener != null) {
            // The listener captures the position as it is when the row is bound.
            viewHolder.binding.getRoot().setOnClickListener(new MenuItemClickListener(this, position));
        }

    }

    public interface OnItemClickListener {
        void onItemClick(MenuItem menuItem);

    }

    public class SimpleHolder extends BindingPage {
        public SimpleHolder(LayoutOperationSectionBinding binding) {
            super(binding);
            // The binding is stored as the view tag so bindItem and bind can fetch it back from
            // itemView.
            itemView.setTag(binding);

        }

        /**
         * Does the same work as bind, but takes a MenuItem directly instead of casting from
         * Object.
         */
        public void bindItem(MenuItem item) {
            LayoutOperationSectionBinding binding = (LayoutOperationSectionBinding) itemView.getTag();
            binding.setModel(item);
            // executePendingBindings applies the model to the views now rather than on the next
            // frame, so the row already shows the item when it is drawn.
            binding.executePendingBindings();
        }

        @Override
        public void bind(Object item) {
            MenuItem menuItem = (MenuItem) item;
            LayoutOperationSectionBinding binding = (LayoutOperationSectionBinding) itemView.getTag();
            binding.setModel(menuItem);
            binding.executePendingBindings();
        }
    }
}
