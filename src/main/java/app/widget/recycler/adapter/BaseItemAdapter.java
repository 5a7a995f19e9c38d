/*
 * Base RecyclerView adapter over the list in data, with an inflater built from the context for
 * subclasses. Its item count is the list size. Each bind attaches a click handler that reports the
 * clicked view and position to listener. Subclasses create holders and should call this bind to
 * keep clicks.
 */
package app.widget.recycler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final LayoutInflater inflater;
    public Context context;
    /**
     * The constructor replaces this list, and it must not be null since getItemCount reads its
     * size.
     */
    public List<T> data = new ArrayList<>();
    public OnItemClickListener listener;

    public BaseItemAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // The listener is read at bind time, so one set later reaches only rows bound afterwards,
        // and each handler keeps the position it was bound with.
        if ((null != holder.itemView) && (listener != null)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public void onViewRecycled(VH holder) {
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
