/*
 * View holder that wraps a header view handed over by HeaderFooterAdapter.
 */
package app.widget.recycler.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public HeaderViewHolder(HeaderFooterAdapter headerFooterAdapter, View item) {
        super(item);
    }
}
