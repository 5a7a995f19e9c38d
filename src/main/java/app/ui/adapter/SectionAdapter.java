/*
 * Shows each SiteItem from data as one row inflated from LayoutPortalLabelSectionBinding.
 * onCreateViewHolder creates a ViewHolder that tags its root view with its binding.
 * onBindViewHolder hands the item at that position to the holder's bind, which sets the item on
 * the binding and applies it at once.
 */
package app.ui.adapter;

import app.common.lib.core.mvp.page.BindingPage;
import app.databinding.LayoutPortalLabelSectionBinding;
import app.ui.menu.SiteItem;
import app.widget.recycler.adapter.BaseItemAdapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter that shows each SiteItem in data as one LayoutPortalLabelSectionBinding row.
 */
public class SectionAdapter extends BaseItemAdapter {


    public SectionAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutPortalLabelSectionBinding binding = LayoutPortalLabelSectionBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BindingPage viewHolder = (BindingPage) holder;
        // The holder is kept out of RecyclerView's recycled pool, so each row keeps its own
        // inflated views.
        viewHolder.setIsRecyclable(false);
        viewHolder.bind(data.get(position));

    }

    public class ViewHolder extends BindingPage {
        public ViewHolder(LayoutPortalLabelSectionBinding binding) {
            super(binding);
            // The binding is stored as the tag so bind can recover it from itemView.
            itemView.setTag(binding);
        }

        @Override
        public void bind(Object item) {
            // Items must be SiteItem, or this cast throws.
            SiteItem siteItem = (SiteItem) item;
            LayoutPortalLabelSectionBinding binding = (LayoutPortalLabelSectionBinding) itemView.getTag();
            binding.setItem(siteItem);
            // Applies the new item to the views right away instead of on the next frame.
            binding.executePendingBindings();

        }
    }
}
