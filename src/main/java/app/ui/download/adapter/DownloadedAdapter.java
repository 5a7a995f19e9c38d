/*
 * Binds rows for finished downloads. The count and each row's task come from DownloadTaskManager's
 * finishedTasks, not from the list given to the constructor. Each row shows a cover image, a title
 * and a selection checkbox. The public editMode flag controls whether the checkbox is visible and
 * what a thumbnail tap does.
 */
package app.ui.download.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.common.lib.core.mvp.page.BindingPage;
import app.databinding.LayoutDownloadSectionBinding;
import app.download.task.db.DownloadTaskManager;
import video.parser.DownloadTask;
import app.widget.recycler.adapter.BaseItemAdapter;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.download.adapter.ShowMenuClickListener;
import video.downloader.free.videodownloader.ui.download.adapter.ToggleSelectionClickListener;

/*************************************************
 * Adapter for download complete list
 *
 */
public class DownloadedAdapter extends BaseItemAdapter {

    /**
     * Checkbox visibility is fixed when a row is bound, so visible rows only change after a
     * rebind. Thumbnail taps read the flag at tap time.
     */
    public boolean editMode;
    public OnItemListener itemListener;

    public DownloadedAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LabelHolder(LayoutDownloadSectionBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // This holder is never put back in RecyclerView's pool for reuse at another position.
        viewHolder.setIsRecyclable(false);
        // Positions index the manager's finished list, the same list getItemCount sizes. They stay
        // in range only while that list is unchanged between the two calls.
        DownloadTask task = DownloadTaskManager.SingletonHolder.instance.getFinishedTask(position);
       LabelHolder holder = (LabelHolder) viewHolder;
        // The binding comes from the tag that LabelHolder's constructor stored on itemView.
        LayoutDownloadSectionBinding binding = (LayoutDownloadSectionBinding) holder.itemView.getTag();
        binding.thumbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The thumbnail toggles selection only in edit mode. The checkbox toggles it
                // always, but it is hidden outside edit mode.
                // Outside edit mode the thumbnail opens the row's menu.
                if (editMode){
                    new ToggleSelectionClickListener(holder, task).onClick(v);
                } else {
                    new ShowMenuClickListener(holder, task, position, binding).onClick(v);
                }
            }
        });
        // The cover URL is used when present; otherwise Glide loads from the task's file path.
        // Both use the same placeholder.
        if (!TextUtils.isEmpty(task.cover)) {
            Glide.with(binding.rightIconView).load(task.cover).placeholder(R.drawable.place).into(binding.rightIconView);
        } else {
            Glide.with(binding.rightIconView).load(task.path).placeholder(R.drawable.place).into(binding.rightIconView);
        }

        binding.titleView.setText(task.name);
        // The icon mirrors task.selected on the shared task object that the manager holds.
        binding.leftIconView.setImageResource(task.selected ? R.drawable.check : R.drawable.uncheck);
        binding.leftIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the task itself and the icon is redrawn directly, with no
                // rebind.
                task.selected = !task.selected;
                binding.leftIconView.setImageResource(task.selected ? R.drawable.check : R.drawable.uncheck);
            }
        });
        if (editMode) {
            binding.leftIconView.setVisibility(View.VISIBLE);
        } else {
            binding.leftIconView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Sizes the list from the manager, not from the list given to the constructor.
        return DownloadTaskManager.SingletonHolder.instance.finishedTasks.size();
    }

    /**
     * Keeps the inflated binding as the itemView tag for onBindViewHolder; bind does nothing
     * because all binding happens in the adapter.
     */
    public class LabelHolder extends BindingPage {
        public final DownloadedAdapter adapter = DownloadedAdapter.this;


        public LabelHolder(LayoutDownloadSectionBinding binding) {
            super(binding);
            itemView.setTag(binding);
        }

        @Override
        public void bind(Object item) {

        }

    }


    /**
     * Declares no methods.
     */
    public interface OnItemListener {

    }
}
