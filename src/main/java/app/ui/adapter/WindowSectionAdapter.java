/*
 * Lists open browser tabs, with one LayoutWebWindowSectionBinding row for each TabManager.Tab in
 * data. All row setup happens in onBindViewHolder. It sets the Tab as the binding model and
 * numbers the row. It shows or hides durationView according to showsHome and picks selected or
 * unselected colors and background. It then attaches a CloseTabClickListener to iconView, built
 * from the holder and the position.
 */
package app.ui.adapter;

import androidx.core.content.ContextCompat;
import app.common.lib.core.mvp.page.BindingPage;
import app.databinding.LayoutWebWindowSectionBinding;
import app.ui.tab.TabManager.Tab;
import app.widget.recycler.adapter.BaseItemAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.MessageFormat;
import java.util.List;

import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.portal.adapter.CloseTabClickListener;

public class WindowSectionAdapter extends BaseItemAdapter {


    public WindowSectionAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutWebWindowSectionBinding binding = LayoutWebWindowSectionBinding.inflate(inflater, parent, false);
        return new WindowSectionHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BindingPage viewHolder = (BindingPage) holder;
        // The holder is kept out of RecyclerView's recycled pool, so the colors and listener set
        // below stay with this row.
        viewHolder.setIsRecyclable(false);
        WindowSectionHolder sectionHolder = (WindowSectionHolder) holder;
        // Every element of data must be a Tab, or this cast throws ClassCastException.
        Tab item = (Tab) data.get(position);

        LayoutWebWindowSectionBinding binding = (LayoutWebWindowSectionBinding) sectionHolder.itemView.getTag();
        binding.setModel(item);
        binding.executePendingBindings();
        // Row numbers start at 1: position 0 shows "1." and position 4 shows "5.". MessageFormat
        // formats the number with locale grouping, so position 999 shows "1,000." in locales that
        // group digits with commas.
        binding.titleView.setText(MessageFormat.format("{0}.", (position + 1)));
        // Tabs showing their home page hide durationView; the others show it.
        if (item.showsHome) {
            binding.durationView.setVisibility(View.GONE);
        } else {
            binding.durationView.setVisibility(View.VISIBLE);
        }

        //set selected
        if (item.selected) {
            //selected
            binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.window_item_title_selected_color));
            // Selected rows use the selected color for the title, subtitle and duration, plus the
            // selected background. iconView is not changed in this branch.
            binding.rootLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.window_item_background_selected_rect));
            binding.subtitleView.setTextColor(ContextCompat.getColor(context, R.color.window_item_title_selected_color));
            binding.durationView.setTextColor(ContextCompat.getColor(context, R.color.window_item_title_selected_color));
        } else {
            //un selected
            binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.window_item_title_color));
            // Only unselected rows set iconView to the close drawable here. A selected row keeps
            // whatever iconView already shows.
            binding.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close_window));
            binding.rootLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.window_item_background_rect));
            binding.subtitleView.setTextColor(ContextCompat.getColor(context, R.color.window_item_title_color));
            binding.durationView.setTextColor(ContextCompat.getColor(context, R.color.window_item_subtitle_unselected_color));

        }

        // Every row gets the close listener, selected or not. The listener captures the holder and
        // the position as they are at bind time.
        binding.iconView.setOnClickListener(new CloseTabClickListener(sectionHolder, position));
    }

    public class WindowSectionHolder extends BindingPage {
        public WindowSectionHolder(LayoutWebWindowSectionBinding binding) {
            super(binding);
            // The binding is stored as the view tag so onBindViewHolder can fetch it back from
            // itemView.
            itemView.setTag(binding);
        }

        @Override
        public void bind(Object item) {
            Tab tabInfo = (Tab) item;

        }
    }
}
