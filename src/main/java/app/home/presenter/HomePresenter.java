/*
 * Manages the browser's main screen. All tabs share one fragment host, and each tab owns a home
 * fragment and a browser fragment. openNewTab adds both fragments, selects the tab and opens it.
 * navigateTo switches the selected tab to its browser fragment and loads either a URL or a search.
 * openItem hides every fragment, shows one and resets the menu's checked flags to match. Tab state
 * lives in the TabManager singleton, and fragmentHost and containerId must be assigned before any
 * transaction method runs.
 */
package app.home.presenter;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import common.util.helper.PathUtils;

import app.ads.config.AdConfig;
import app.common.lib.core.mvp.presenter.BasePresenter;
import app.browser.BrowserFragment;
import app.browser.HomeFragment;
import app.home.contract.HomeView;
import app.ui.menu.MenuItem;
import app.ui.tab.TabManager;
import app.util.UrlUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.AppApplication;

public class HomePresenter extends BasePresenter<HomeView> {
    /**
     * Both fields are public and the constructor does not set them; every method that starts a
     * transaction dereferences fragmentHost, and openNewTab adds fragments into containerId.
     */
    public FragmentManager fragmentHost;
    public int containerId;

    public enum ViewMode {PORTAL, WEB}

    public List<MenuItem> menuItems;

    public HomePresenter(Activity activity) {
        super(activity);

    }

    /**
     * The eight entries are built only on the first call and cached in menuItems, so later calls
     * return the same objects and only reset their checked flags; whichever mode the first call
     * passes, the list built is the same.
     */
    public List<MenuItem> buildMenu(ViewMode mode) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();

            MenuItem item = new MenuItem();
            item.title = AppApplication.getStringRes(R.string.menu_add_bookmark);
            item.action = MenuItem.MenuAction.ADD_LABEL;
            item.icon = ContextCompat.getDrawable(activity, R.drawable.ic_menu_add_bookmark);
            item.selectedIcon = ContextCompat.getDrawable(activity, R.drawable.ic_menu_add_bookmark_selected);
            menuItems.add(item);

            item = new MenuItem();
            item.title = AppApplication.getStringRes(R.string.menu_history);
            item.action = MenuItem.MenuAction.HISTORY_LABELS;
            item.icon = ContextCompat.getDrawable(activity, R.drawable.ic_menu_history);

            menuItems.add(item);

            item = new MenuItem();
            item.title = AppApplication.getStringRes(R.string.menu_copy_url);
            item.action = MenuItem.MenuAction.COPY_URL;
            item.icon = ContextCompat.getDrawable(activity, R.drawable.ic_menu_copy);
            item.selectedIcon = ContextCompat.getDrawable(activity, R.drawable.ic_menu_copy_selected);
            menuItems.add(item);

            item = new MenuItem();
            item.title = AppApplication.getStringRes(R.string.menu_refresh);
            item.action = MenuItem.MenuAction.REFRESH;
            item.icon = ContextCompat.getDrawable(activity, R.drawable.ic_menu_refresh);
            item.selectedIcon = ContextCompat.getDrawable(activity, R.drawable.ic_menu_refresh_selected);
            menuItems.add(item);

            item = new MenuItem();
            item.title = AppApplication.getStringRes(R.string.menu_home);
            item.action = MenuItem.MenuAction.HOME;
            item.icon = ContextCompat.getDrawable(activity, R.drawable.ic_menu_home);
            item.selectedIcon = ContextCompat.getDrawable(activity, R.drawable.ic_menu_home_selected);
            menuItems.add(item);


            item = new MenuItem();
            item.title = AppApplication.getStringRes(R.string.menu_share);
            item.action = MenuItem.MenuAction.SHARE;
            item.icon = ContextCompat.getDrawable(activity, R.drawable.ic_menu_share);
            item.selectedIcon = ContextCompat.getDrawable(activity, R.drawable.ic_menu_share_selected);
            menuItems.add(item);

            item = new MenuItem();
            item.title = AppApplication.getStringRes(R.string.menu_setting);
            item.action = MenuItem.MenuAction.SETTING;
            item.icon = ContextCompat.getDrawable(activity, R.drawable.ic_menu_setting);
            menuItems.add(item);

            item = new MenuItem();
            item.title = AppApplication.getStringRes(R.string.menu_tutorial);
            item.action = MenuItem.MenuAction.TUTORIAL;
            item.icon = ContextCompat.getDrawable(activity, R.drawable.ic_menu_tutorial);
            menuItems.add(item);
        }

        // Entries sit at fixed positions in add order, so index 1 is history, 6 is settings and 7
        // is tutorial; PORTAL unchecks those three and checks the other five, while WEB unchecks
        // all eight.
        if (ViewMode.PORTAL.equals(mode)) {
            for (int i = 0; i < menuItems.size(); i++) {
                if (i != 1 && i != 6 && i != 7) {
                    menuItems.get(i).checked = true;
                } else {
                    menuItems.get(i).checked = false;
                }
            }
        } else {
            for (MenuItem it : menuItems) {
                it.checked = false;
            }
        }
        return menuItems;
    }

    /**
     * Removes whichever of the tab's two fragments exist; commitAllowingStateLoss lets the removal
     * go through after the activity has saved its state instead of throwing.
     */
    public void removeFragments(TabManager.Tab item) {
        FragmentTransaction transaction = this.fragmentHost.beginTransaction();
        HomeFragment homeFragment = item.homeFragment;
        BrowserFragment browserFragment = item.browserFragment;
        if (homeFragment != null) {
            transaction.remove(homeFragment);
        }
        if (browserFragment != null) {
            transaction.remove(browserFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides every fragment the host holds, then shows one of them. A tab that showsHome shows its
     * home fragment with the bottom bar hidden; any other tab shows its browser fragment with
     * the bar visible. A null tab does nothing.
     */
    public void openItem(TabManager.Tab item) {
        if (item == null) {
            return;
        }
        FragmentTransaction transaction = this.fragmentHost.beginTransaction();
        for (Fragment it : this.fragmentHost.getFragments()) {
            transaction.hide(it);
        }
        if (item.showsHome) {
            buildMenu(ViewMode.PORTAL);
            transaction.show(item.homeFragment);
            view.setBottomBarVisible(false);
        } else {
            buildMenu(ViewMode.WEB);
            transaction.show(item.browserFragment);
            view.setBottomBarVisible(true);
        }

        // commit only schedules the transaction, so the fragments change on a later main-thread
        // pass, while the view and menu calls above take effect at once.
        transaction.commit();

        // Emit once after a delay and deliver the result on the main thread
        Observable.just("").delay(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TabTitleSetter(this, item));
    }


    public void navigateTo(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The selected tab and its browser fragment are used without a null check, so one must
        // exist.
        TabManager.Tab tab = TabManager.getInstance().getSelectedTab();
        BrowserFragment browserFragment = tab.browserFragment;
        // Clearing showsHome makes openItem show the browser fragment and the web menu.
        tab.showsHome = false;
        openItem(tab);
        // The floating button is updated only when the fragment already has a page, so on a tab's
        // first navigation it keeps its state. The host check runs on the raw input, so a search
        // term containing either word also hides the button.
        if (!TextUtils.isEmpty(browserFragment.pageUrl)) {
            if (url.contains("youtube") || url.contains("soundcloud")) {
                browserFragment.binding.fab.setVisibility(View.GONE);
                PathUtils.showToast(R.string.blocked_video_host, browserFragment.getActivity());
            } else {
                browserFragment.binding.fab.setVisibility(View.VISIBLE);
            }
        }
        String requestUrl;
        if (UrlUtils.isUrl(url)) {
            requestUrl = url;
            if (!requestUrl.contains("//")) {
                requestUrl = "http://" + requestUrl;
            }
        } else {
            try {
                // Every Java platform must support UTF-8, so the fallback to the bare search
                // prefix is reached only if encoding throws.
                requestUrl = AdConfig.searchUrlPrefix + URLEncoder.encode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e("down", "" + e);
                requestUrl = AdConfig.searchUrlPrefix;
            }
        }
        // pageUrl is assigned before initWebView runs, and the loader then gets the same resolved
        // string, so the stored address matches the request.
        browserFragment.pageUrl = requestUrl;
        browserFragment.initWebView();
        browserFragment.browserHelper.getUrlLoader().loadUrl(requestUrl);
        view.setBottomBarVisible(true);
        view.refreshList();

        view.setAddressText(tab.getTitle());
    }

    /**
     * An empty id or a tag with no matching tab leaves the selection untouched. Otherwise every
     * tab is cleared first, so the found tab ends as the only one flagged selected in the list.
     */
    public void selectItem(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        TabManager.Tab tab = TabManager.getInstance().findTabByTag(id);
        if (tab == null) {
            return;
        }
        for (TabManager.Tab it : TabManager.getInstance().tabs) {
            it.selected = false;
        }
        tab.selected = true;
        view.refreshList();
    }

    /**
     * Returns the list TabManager holds rather than a copy, so changes made through it change the
     * manager's tabs.
     */
    public List<TabManager.Tab> getTabs() {
        return TabManager.getInstance().tabs;
    }

    public void openNewTab() {
        // The tag is the current time in milliseconds as a string; it is handed to addTab and then
        // to selectItem to find the same tab. If addTab returns null, nothing else happens.
        String tag = String.valueOf(System.currentTimeMillis());
        TabManager.Tab tab = TabManager.getInstance().addTab(tag);
        if (tab != null) {
            FragmentTransaction transaction = this.fragmentHost.beginTransaction();
            for (Fragment it : this.fragmentHost.getFragments()) {
                transaction.hide(it);
            }
            transaction.add(this.containerId, tab.browserFragment);
            transaction.add(this.containerId, tab.homeFragment);
            // commitNow runs the additions synchronously, so both fragments are attached before
            // openItem starts its own transaction to show one of them.
            transaction.commitNow();
            Log.e("初始化内存fragemnt数量", String.valueOf(this.fragmentHost.getFragments().size()));

            // Selecting first makes this the tab that navigateTo and getWebFragment read; the
            // bottom bar is then hidden whichever fragment openItem showed.
            selectItem(tag);
            openItem(tab);
            //隐藏底部栏
            view.setBottomBarVisible(false);
        }
    }

    /**
     * A tab must be selected, or this throws.
     */
    public BrowserFragment getWebFragment() {
        TabManager.Tab tab = TabManager.getInstance().getSelectedTab();
        return tab.browserFragment;
    }
}
