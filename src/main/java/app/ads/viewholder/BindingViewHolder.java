/*
 * RecyclerView holder that keeps a data binding. The binding is also stored as the item view's
 * tag, so code that holds only the view can get it back.
 */
package app.ads.viewholder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder <V extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final V binding;

    public BindingViewHolder(V binding) {
        super(binding.getRoot());
        this.binding = binding;
        itemView.setTag(binding);
    }
}
