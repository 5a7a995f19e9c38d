/*
 * Passes a tap on a menu row to the adapter's menuItemListener, with the MenuItem stored at this
 * row's position in adapter.data.
 */
package video.downloader.free.videodownloader.ui.portal.adapter;

import app.ui.adapter.ClickableAdapter;
import app.ui.menu.MenuItem;

import android.view.View;

public class MenuItemClickListener implements View.OnClickListener {
    public final ClickableAdapter adapter;

    public final int position;
    public MenuItemClickListener(ClickableAdapter adapter, final int position) {
        this.adapter = adapter;

        this.position = position;
    }


    @Override
    public void onClick(View view) {
        // Uses the position fixed when this listener was built, so if data changes afterwards the
        // lookup can fail or return another item.
        adapter.menuItemListener.onItemClick((MenuItem) adapter.data.get(position));
    }
}
