/*
 * Asks for a tab to be closed by posting a PositionHolder with the tab's position on the default
 * EventBus. The closing itself is done by whatever subscribes.
 */
package video.downloader.free.videodownloader.ui.portal.adapter;

import org.greenrobot.eventbus.EventBus;

import app.ui.adapter.WindowSectionAdapter;
import app.ui.model.PositionHolder;

import android.view.View;

public class CloseTabClickListener implements View.OnClickListener {
    /**
     * Fixed at bind time. If the tab list shifts afterwards, this number points at whatever tab
     * now sits there.
     */
    public final int position;

    public CloseTabClickListener(final
                                           WindowSectionAdapter.WindowSectionHolder windowSectionHolder, final int position) {
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Each click posts a new PositionHolder carrying the position fixed at construction, not
        // the holder's current adapter position.
        EventBus.getDefault().post(new PositionHolder(position));
    }
}
