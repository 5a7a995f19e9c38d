/*
 * Supplies a fixed list of site shortcuts to a section adapter and turns taps on them into events.
 * The adapter and the presenter share one items list, so whatever populateSites adds is what the
 * adapter displays, and onItemClick reads the tapped entry from that same list.
 */
package app.home.presenter;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.view.View;

import app.common.lib.core.mvp.contract.PageContract;
import app.common.lib.core.mvp.presenter.PagePresenter;
import app.ui.adapter.SectionAdapter;
import app.ui.menu.SiteItem;
import app.ui.model.LabelText;
import app.widget.recycler.adapter.BaseItemAdapter;

import video.downloader.free.videodownloader.R;

public class SitesPresenter extends PagePresenter<SiteItem, PageContract, SectionAdapter> implements BaseItemAdapter.OnItemClickListener {
    public SitesPresenter(Activity activity) {
        super(activity);
        this.model = new SectionAdapter(activity, this.items);
        this.model.listener = this;
    }

    /**
     * A tap builds a LabelText from the tapped entry's url, the site address.
     */
    @Override
    public void onItemClick(View view, int position) {
        SiteItem item = this.items.get(position);

        // The event is posted to the default EventBus instance, so every subscriber registered
        // there for LabelText receives it; the position must fall within items.
        EventBus.getDefault().post(new LabelText(item.url));
    }

    /**
     * Each call appends the same five entries without clearing items first, so calling it twice
     * lists every site twice. Observers are notified once, after all five are added.
     */
    public void populateSites(boolean z) {
        SiteItem info = new SiteItem();
        info.title = "Facebook";
        info.icon = R.drawable.ic_site_facebook;
        info.url = "https://www.facebook.com";
        this.items.add(info);

        info = new SiteItem();
        info.title = "Instagram";
        info.icon = R.drawable.ic_site_instagram;
        info.url = "https://www.instagram.com";
        this.items.add(info);

        info = new SiteItem();
        info.title = "vimeo";
        info.icon = R.drawable.ic_site_vimeo;
        info.url = "https://www.vimeo.com/watch";
        this.items.add(info);

        info = new SiteItem();
        info.title = "dailymotion";
        info.icon = R.drawable.ic_site_dailymotion;
        info.url = "https://www.dailymotion.com";
        this.items.add(info);

        info = new SiteItem();
        info.title = "9GAG";
        info.icon = R.drawable.ic_site_9gag;
        info.url = "https://9gag.com/";
        this.items.add(info);

        super.notifyPropertyChanged(2);
    }
}
