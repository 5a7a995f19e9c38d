/*
 * Hosts two tabs, in-progress downloads and finished downloads, in a view pager with a tab strip.
 * A caller may pass a JSON list of CanDownloadModel items, which initData hands to the downloading
 * tab. The logo and title work as a toggle pair: tapping the logo puts the current tab into edit
 * or delete mode and shows the title, and tapping the title undoes it. A LeaveEditMode event from
 * the event bus replays that title tap. The bus subscription runs from onStart to onDestroy.
 */
package video.downloader.free.videodownloader.ui.download;

import androidx.fragment.app.FragmentPagerAdapter;

import app.databinding.ActivityDownloadBinding;
import app.history.storage.HistoryStore.DownloadState;
import app.common.lib.core.mvp.contract.PageContract;
import app.common.lib.core.mvp.presenter.DefaultPresenter;
import app.download.select.listener.DownloadedFragment;
import app.download.select.listener.DownloadingFragment;
import video.placeholder.LeaveEditMode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.base.ui.BaseViewModelActivity;
import video.downloader.free.videodownloader.ui.download.model.CanDownloadModel;

public class DownloadActivity extends BaseViewModelActivity<PageContract, DefaultPresenter, ActivityDownloadBinding> implements PageContract {
    /**
     * Filled once in initData, with the downloading fragment at position 0 and the downloaded
     * fragment at position 1. Both the pager adapter and the click handlers index into this list
     * by tab position.
     */
    public ArrayList<Fragment> mFragments = new ArrayList<>();

    public static void start(Activity from) {
        from.startActivity(new Intent(from, DownloadActivity.class));
    }

    /**
     * The models are serialized to a JSON string with LoganSquare and carried in the "downloading"
     * extra.
     */
    public static void startWithDownloading(Activity from, List<CanDownloadModel> models) {
        try {
            String downloadings = LoganSquare.serialize(models, CanDownloadModel.class);
            Intent intent = new Intent(from, DownloadActivity.class);
            intent.putExtra("downloading", downloadings);
            from.startActivity(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        getBinding().logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current pager position is used directly as an index into mFragments, so the
                // pager and the list must stay the same length.
                int tabIndex = getBinding().pager.getCurrentItem();
                Fragment fragment = mFragments.get(tabIndex);
                // The tab index is compared with DownloadState.DOWNLOADED's code, so that code has
                // to equal the downloaded fragment's position (1). The instanceof checks make a
                // mismatch skip the call instead of failing a cast.
                if (tabIndex == DownloadState.DOWNLOADED.getCode()) {
                    if (fragment instanceof DownloadedFragment) {
                        ((DownloadedFragment) fragment).setEditMode(true);
                    }
                } else {
                    if (fragment instanceof DownloadingFragment) {
                        ((DownloadingFragment) fragment).setDeleteVisible(true);
                    }
                }
                // Hiding the logo and showing the title makes the title the only way back out of
                // edit mode.
                getBinding().logo.setVisibility(View.GONE);
                getBinding().title.setVisibility(View.VISIBLE);
            }
        });
        getBinding().title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This mirrors the logo handler with false, so the same tab-to-fragment mapping
                // must hold here.
                int tabIndex = getBinding().pager.getCurrentItem();
                Fragment fragment = mFragments.get(tabIndex);
                if (tabIndex == DownloadState.DOWNLOADED.getCode()) {
                    if (fragment instanceof DownloadedFragment) {
                        ((DownloadedFragment) fragment).setEditMode(false);
                    }
                } else {
                    if (fragment instanceof DownloadingFragment) {
                        ((DownloadingFragment) fragment).setDeleteVisible(false);
                    }
                }
                getBinding().logo.setVisibility(View.VISIBLE);
                getBinding().title.setVisibility(View.GONE);
            }
        });

        getBinding().backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DownloadActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        // The extra is null when the activity was opened through start() instead of
        // startWithDownloading, and DownloadingFragment receives it unchanged.
        String downloading = getIntent().getStringExtra("downloading");
        // The order of these adds fixes the tab order and must match getPageTitle, where position
        // 0 is labelled as downloads and any other position as complete.
        mFragments.add(DownloadingFragment.newInstance(downloading));
        mFragments.add(DownloadedFragment.newInstance());
        getBinding().pager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        // The tab strip is attached only after the adapter is set, so it can read the page titles
        // and count from it.
        getBinding().tabs.setViewPager(getBinding().pager);
    }

    @Override
    public void beforeBindViewModel() {
        setViewModel(new DefaultPresenter(this));
    }

    @Override
    public void afterBindViewModel() {
        getBinding().bind(getViewModel());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LeaveEditMode msg) {
        // Any LeaveEditMode event leaves edit mode by replaying the title click. It runs on the
        // main thread because it touches views.
        getBinding().title.performClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_download;
    }

    private class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every position other than 0 gets the complete label; with two fragments, that is
            // position 1.
            if (position == 0) {
                return AppApplication.getStringRes(R.string.lb_download);
            } else {
                return AppApplication.getStringRes(R.string.lb_complete);
            }
        }

        @Override
        public Fragment getItem(int position) {
            // This returns the fragments built in initData rather than creating new ones, so the
            // click handlers and the pager work on the same instances.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
