/*
 * Wraps another adapter, adding header views before its items and footer views after them.
 * Positions fall into three ranges: headers, then wrapped items shifted by the header count, then
 * footers. getItemViewType encodes header and footer slots as types counting up from -1000 and
 * -2000, and onCreateViewHolder turns those types back into the stored views. The wrapped
 * adapter's own view types must stay outside those two ranges, or its rows are taken for headers
 * or footers.
 */
package app.widget.recycler.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HeaderFooterAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private static final int HEADER_ITEM = -1000;
    private static final int FOOTER_ITEM = -2000;

    public final T wrapped;

    public final List<View> headers = new ArrayList<>();
    public final List<View> footers = new ArrayList<>();


    public HeaderFooterAdapter(T wrapped) {
        this.wrapped = wrapped;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type -998 with three headers gives index 2.
        if (viewType >= HEADER_ITEM && viewType < headers.size() + HEADER_ITEM) {

            int real_position = Math.abs(viewType - HEADER_ITEM);
            View view = headers.get(real_position);
            return new HeaderViewHolder(this, view);
        }

        if (viewType >= FOOTER_ITEM && viewType < footers.size() + FOOTER_ITEM) {
            int real_position = Math.abs(viewType - FOOTER_ITEM);
            View view = footers.get(real_position);
            return new FooterViewHolder(this, view);
        }


        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // only the wrapped adapter's items are bound; header and footer views come ready-made
        if (position >= headers.size() && position < headers.size() + wrapped.getItemCount()) {
            wrapped.onBindViewHolder(holder, position - headers.size());
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (position < headers.size()) {//header

            return HEADER_ITEM + position;

        } else if (position < headers.size() + wrapped.getItemCount()) { //中间主体部分

            return wrapped.getItemViewType(position - headers.size());


        } else { //后续的是footers布局


            // With 2 headers and 5 items, position 8 gives 8 - 2000 - 2 - 5 = -1999, the second
            // footer.
            return position + FOOTER_ITEM - headers.size() - wrapped.getItemCount();
        }
    }

    @Override
    public int getItemCount() {
        // Header and footer lists are read live, so changing them needs a notify call on this
        // adapter.
        return headers.size() + wrapped.getItemCount() + footers.size();
    }

}
