/*
 * View holder that wraps a footer view handed over by HeaderFooterAdapter.
 */
package app.widget.recycler.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(HeaderFooterAdapter headerFooterAdapter, View item) {
        super(item);
    }
}
