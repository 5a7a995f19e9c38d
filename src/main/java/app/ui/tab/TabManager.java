/*
 * Keeps the app-wide list of browser tabs behind a lazily created singleton. For a new, non-empty
 * tag, addTab creates a tab and makes it the only selected one. It gives that tab a HomeFragment
 * and a BrowserFragment, and both receive the tag under the argument key "tag". An existing tag
 * returns its tab unchanged. findTabByTag and getSelectedTab scan the list in order and return the
 * first match, or null.
 */
package app.ui.tab;

import app.browser.HomeFragment;
import app.browser.BrowserFragment;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;

public class TabManager {

    public List<Tab> tabs = new ArrayList<>();

    public static TabManager instance;

    /**
     * The instance is created on the first call, and later calls return that same object.
     */
    public static TabManager getInstance() {
        if (instance == null) {
            instance = new TabManager();
        }
        return instance;
    }


    public Tab findTabByTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }

        for (Tab tab : tabs) {
            // Tabs added through addTab never have a null tag, because null and empty tags are
            // rejected first. Tags are compared case-sensitively.
            if (tab.tag.equals(tag)) {
                return tab;
            }
        }
        return null;
    }

    public Tab addTab(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        Tab existed = findTabByTag(tag);
        // A duplicate tag returns the existing tab and leaves every tab's selection as it was.
        if (existed != null) {
            //existed tab
            return existed;
        }

        // Clears every tab's selection so that, after the add, the new tab is the only selected
        // one and getSelectedTab returns it.
        for (Tab tab : tabs) {
            tab.selected = false;
        }

        Tab tab = new Tab(tag);
        tab.selected = true;

        //add sections

        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        // Both fragments get the same tag, which ties them to this Tab.
        bundle.putString("tag", tag);
        homeFragment.setArguments(bundle);
        tab.homeFragment = homeFragment;

        BrowserFragment browserFragment = new BrowserFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("tag", tag);
        browserFragment.setArguments(bundle1);
        tab.browserFragment = browserFragment;

        // The new tab is appended last, so findTabByTag and getSelectedTab reach it after all
        // earlier tabs.
        tabs.add(tab);
        return tab;
    }

    public Tab getSelectedTab() {
        for (Tab tab : tabs) {
            if (tab.selected) {
                return tab;
            }
        }

        // Returns null when the list is empty or no tab is selected.
        return null;
    }

    public static class Tab {
        public boolean selected;
        /**
         * New tabs start on their home page. getTitle and the window list's durationView both
         * depend on this flag.
         */
        public boolean showsHome = true;
        public String tag;
        public HomeFragment homeFragment;
        public BrowserFragment browserFragment;

        public Tab(String tag) {
            this.tag = tag;
        }

        public String getTitle() {
            // Tabs showing their home page always show the generic new-tab title. Other tabs show the page title,
            // or the URL when the title is empty.
            if (showsHome) {
                return AppApplication.instance.getString(R.string.new_tab);
            } else {
                if (browserFragment != null) {
                    return TextUtils.isEmpty(browserFragment.pageTitle) ? browserFragment.pageUrl : browserFragment.pageTitle;
                }

                // Reached only when a tab not on its home page has no BrowserFragment. Tabs
                // created by addTab always have one.
                return null;
            }

        }
    }
}
