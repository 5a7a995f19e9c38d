/*
 * Hosts a tabbed pager with two HistoryFragment pages, the first built from the HISTORY list type
 * and the second from the LABEL list type, titled with the history and bookmarks strings. initData
 * fills mFragments and only then attaches the adapter, which reads that list for every page and
 * for its count; the tab strip is bound after the adapter. The right button asks for confirmation
 * before handing the clear action to ClearHistoryListener, and the left button acts like back. The
 * activity serves as its own PageContract view for the presenter it creates before binding, and
 * that presenter is passed to the layout binding afterwards.
 */
package video.downloader.free.videodownloader.ui.history;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import app.history.storage.HistoryStore;
import app.databinding.ActivityHistoryBinding;
import app.history.ui.ClearHistoryListener;
import app.history.ui.DismissClickListener;
import app.history.ui.HistoryFragment;
import app.history.ui.HistoryPageListener;
import app.common.lib.core.mvp.presenter.DefaultPresenter;
import app.common.lib.core.mvp.contract.PageContract;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.base.ui.BaseViewModelActivity;

public class HistoryActivity extends BaseViewModelActivity<PageContract, DefaultPresenter, ActivityHistoryBinding> implements PageContract {
    /**
     * Pages in tab order, where index 0 is the HISTORY list and index 1 the LABEL list; the
     * adapter reads this list directly, so it must hold both pages before setAdapter runs.
     */
    public ArrayList<Fragment> mFragments = new ArrayList<>();

    // Accessor used by the pager adapter
    public static ArrayList getFragments(HistoryActivity activity) {
        return activity.mFragments;
    }

    /**
     * Serves pages straight from mFragments, so getItem and getCount always reflect the list's
     * contents at the moment the pager asks.
     */
    private class HistoryPagerAdapter extends FragmentPagerAdapter {
        public HistoryPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 gets the bookmarks title; with two pages, position 1 is
            // the LABEL page.
            if (position == 0) {
                return HistoryActivity.this.getString(R.string.history);
            }
            return HistoryActivity.this.getString(R.string.bookmarks);
        }

        @Override
        public Fragment getItem(int position) {
            // The cast is needed because getFragments returns a raw ArrayList.
            return (Fragment) HistoryActivity.getFragments(HistoryActivity.this).get(position);
        }

        @Override
        public int getCount() {
            return HistoryActivity.getFragments(HistoryActivity.this).size();
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_history;
    }

    @Override
    public void initViews() {
        getBinding().pager.addOnPageChangeListener(new HistoryPageListener(this));
        getBinding().rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HistoryActivity.this);
                builder.setMessage(R.string.clear_history_message);
                builder.setPositiveButton(R.string.confirm, new ClearHistoryListener(HistoryActivity.this));
                builder.setNegativeButton(R.string.cancel_text, new DismissClickListener(HistoryActivity.this));
                // Buttons are only available after show(), so the colours are set after it: opaque
                // red and opaque black.
                AlertDialog dialog = builder.show();
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            }
        });
        getBinding().leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same effect as the system back key.
                HistoryActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        // HISTORY must be added first, because getPageTitle maps position 0 to the history title.
        this.mFragments.add(HistoryFragment.newInstance(HistoryStore.ListType.HISTORY.getCode()));
        this.mFragments.add(HistoryFragment.newInstance(HistoryStore.ListType.LABEL.getCode()));
        // The adapter is set only after both fragments are in the list, since getCount reads its
        // size; the tab strip is bound to a pager that already has its pages.
        getBinding().pager.setAdapter(new HistoryPagerAdapter(getSupportFragmentManager()));
        getBinding().tabs.setViewPager(getBinding().pager);
    }

    @Override
    public void beforeBindViewModel() {
        // The presenter receives this activity as its PageContract view.
        setViewModel(new DefaultPresenter(this));
    }

    @Override
    public void afterBindViewModel() {
        // Hands the presenter set in beforeBindViewModel to the layout binding, so that call must
        // have run first.
        getBinding().bind(getViewModel());
    }

    /**
     * Opens the screen from any activity with an explicit intent carrying no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HistoryActivity.class));
    }
}
