package video.downloader.free.videodownloader.ui.portal.adapter;

import app.ui.adapter.ClickableAdapter;
import app.ui.menu.MenuItem;

import android.view.View;

public class OperationAdapter$1 implements View.OnClickListener {
    public final ClickableAdapter holder;

    public final int position;
    public OperationAdapter$1(ClickableAdapter holder, final int position) {
        this.holder = holder;

        this.position = position;
    }


    @Override
    public void onClick(View view) {
        // Uses the position fixed when this listener was built, so if data changes afterwards the
        // lookup can fail or return another item.
        holder.menuItemListener.onItemClick((MenuItem) holder.data.get(position));
    }
}
