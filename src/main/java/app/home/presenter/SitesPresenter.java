package app.home.presenter;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.view.View;

import app.common.lib.core.mvp.contract.PageContract;
import app.common.lib.core.mvp.presenter.PagePresenter;
import app.ui.adapter.SectionAdapter;
import app.ui.menu.TabInfo;
import app.ui.model.LabelText;
import app.widget.recycler.adapter.BaseItemAdapter;

import video.downloader.free.videodownloader.R;

/**
 * Lists shortcut sites; the adapter reports taps back through this presenter.
 */
public class SitesPresenter extends PagePresenter<TabInfo, PageContract, SectionAdapter> implements BaseItemAdapter.OnItemClickListener {
    public SitesPresenter(Activity activity) {
        super(activity);
        this.model = new SectionAdapter(activity, this.items);
        this.model.listener = this;
    }

    /**
     * A tap builds a LabelText from the tapped entry's key, which holds the site address.
     */
    @Override
    public void onItemClick(View view, int i) {
        TabInfo item = this.items.get(i);

        EventBus.getDefault().post(new LabelText(item.key));
    }

    /**
     * Appends five fixed entries on every call. Items are never cleared here, so a second call
     * lists each site twice.
     */
    public void populateSites(boolean z) {
        TabInfo info = new TabInfo();
        info.title = "Facebook";
        info.payload = R.drawable.ic_site_facebook;
        info.key = "https://www.facebook.com";
        this.items.add(info);

        info = new TabInfo();
        info.title = "Instagram";
        info.payload = R.drawable.ic_site_instagram;
        info.key = "https://www.instagram.com";
        this.items.add(info);

        info = new TabInfo();
        info.title = "vimeo";
        info.payload = R.drawable.ic_site_vimeo;
        info.key = "https://www.vimeo.com/watch";
        this.items.add(info);

        info = new TabInfo();
        info.title = "dailymotion";
        info.payload = R.drawable.ic_site_dailymotion;
        info.key = "https://www.dailymotion.com";
        this.items.add(info);

        info = new TabInfo();
        info.title = "9GAG";
        info.payload = R.drawable.ic_site_9gag;
        info.key = "https://9gag.com/";
        this.items.add(info);

        // The view is notified once, after all entries are added.
        super.notifyPropertyChanged(2);
    }
}
