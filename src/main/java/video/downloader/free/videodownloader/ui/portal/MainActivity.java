/*
 * Runs the browser's main screen: an address bar, a bottom-sheet tab list, a bottom-sheet portal
 * menu and an exit sheet, with tab work handed to a HomePresenter and the TabManager singleton.
 * Links reach the screen as LabelText events on the default EventBus, whether they come from a
 * share intent or elsewhere, and this activity subscribes to them. PositionHolder events close
 * tabs and LabelPair events update the address text. Counters decide whether a tap on the download
 * icon, or an incoming link, shows an ad in place of the normal action. Views and dialogs are
 * built in initData, and initViews then wires their listeners, so initData must run first.
 */
package video.downloader.free.videodownloader.ui.portal;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import common.util.helper.PathUtils;
import com.just.agentweb.AgentWeb;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ads.config.AdConfig;
import app.ads.config.AdRetryConfig;
import app.download.select.listener.NegativeClickListener;
import app.databinding.ActivityMainBinding;
import app.history.storage.HistoryStore;
import app.browser.BannerFragment;
import app.browser.DownloadsAdListener;
import app.browser.OpenLinkAdListener;
import app.browser.ExitAdLoadedListener;
import app.browser.SearchFocusListener;
import app.browser.SearchSubmitListener;
import app.ui.adapter.ClickableAdapter;
import app.ui.adapter.WindowSectionAdapter;
import app.ui.model.LabelPair;
import app.ui.model.PositionHolder;
import app.ui.model.LabelText;
import app.ui.menu.MenuItem;
import app.ui.menu.MenuItem.MenuAction;
import app.widget.recycler.adapter.BaseItemAdapter;
import app.home.presenter.HomePresenter;
import app.ui.tab.TabManager;
import app.home.contract.HomeView;
import app.util.UrlUtils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.ad.RatingSubmitListener;
import video.downloader.free.videodownloader.base.ui.BaseViewModelActivity;
import video.downloader.free.videodownloader.ui.download.DownloadActivity;
import video.downloader.free.videodownloader.ui.history.HistoryActivity;
import video.downloader.free.videodownloader.ui.history.model.HistoryModel;

/**
 * Handles four kinds of callback: tab-list item clicks in onItemClick(View, int), portal menu
 * items in onItemClick(MenuItem), the portal sheet's buttons in onClick(View), and the HomeView
 * calls made by the presenter.
 */
public class MainActivity extends BaseViewModelActivity<HomeView, HomePresenter, ActivityMainBinding>
        implements HomeView, BaseItemAdapter.OnItemClickListener, ClickableAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * The address-bar views are looked up in initData and stay null until it runs. The static
     * getters at the end of the class return these same fields.
     */
    public LinearLayout toolbarLayout;
    public ImageView backButton;
    public EditText urlInput;
    public FrameLayout bannerContainer;
    public TextView countText;
    public ImageView menuButton;
    public ImageView downloadIcon;
    public SuperRecyclerView tabList;
    public SuperRecyclerView portalList;
    /**
     * tabsDialog and portalDialog are each built once in initData, while exitDialog is replaced on
     * every showExitDialog call.
     */
    public BottomSheetDialog tabsDialog;
    public BottomSheetDialog portalDialog;
    public View tabsView;
    public BottomSheetDialog exitDialog;
    /**
     * Read only by showExitDialog, which leaves out the ad view while this is null.
     */
    public UnifiedNativeAd exitNativeAd;
    /**
     * Counts download-icon taps for the lifetime of this activity instance and is never reset, so
     * the ad schedule in initViews runs from the first tap.
     */
    public int clickCount = 0;
    /**
     * Counts LabelText events received by this instance, and drives the interstitial schedule in
     * onMessageEvent(LabelText).
     */
    public int eventCount = 0;
    /**
     * Keeps the last link event after its handler returns, so a later openPendingLink call still
     * has a link to open.
     */
    public LabelText pendingEvent;

    /**
     * Requested together under request code 1, the same code that onRequestPermissionsResult
     * checks.
     */
    public static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    /**
     * Hands this activity to the presenter as its HomeView. The presenter is set here, before
     * afterBindViewModel binds it to the layout.
     */
    @Override
    public void beforeBindViewModel() {
        setViewModel(new HomePresenter(this));
    }

    @Override
    public void afterBindViewModel() {
        getBinding().bind(getViewModel());
    }

    /**
     * Reads downloadIcon, tabsView, countText, menuButton and urlInput, all of which initData
     * assigns. registerEventBus comes before openSharedLink, so this activity is already
     * subscribed when the shared link is posted.
     */
    @Override
    public void initViews() {
        registerEventBus();
        openSharedLink();
        requestStoragePermissions();
        // The download shortcut in the address bar, where some taps are replaced by an ad.
        downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCount++;

                int adStart = AdConfig.fileManagerInterstitialStart;
                int adSpace = AdConfig.fileManagerInterstitialSpace;
                // The first adStart - 1 clicks open downloads directly. After that, every
                // adSpace-th click shows the banner ad if one is loaded. With adStart 3 and
                // adSpace 2, clicks 1, 2 and 4 open downloads, and clicks 3 and 5 try the ad.
                // adSpace must be nonzero, because the modulo throws ArithmeticException on
                // zero.
                if (clickCount < adStart) {
                    DownloadActivity.start(MainActivity.this);
                    return;
                } else {
                    if ((clickCount - adStart) % adSpace == 0) {
                        if (isBannerAdLoaded()) {
                            showBannerAd();
                        } else {
                            DownloadActivity.start(MainActivity.this);
                        }
                    } else {
                        DownloadActivity.start(MainActivity.this);
                    }
                }
            }
        });
        // The tab sheet's own back button only closes the sheet.
        tabsView.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTabsDialog(MainActivity.this).dismiss();
            }
        });
        // Opens a fresh tab and then closes the sheet.
        tabsView.findViewById(R.id.new_window_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getViewModel().openNewTab();
                getTabsDialog(MainActivity.this).dismiss();
            }
        });
        // Closes every tab and then leaves a single new one.
        tabsView.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomePresenter presenter = getViewModel();
                // Each tab is handed to removeFragments before the list is cleared. A new tab is then
                // opened, so the list is never left empty.
                for (TabManager.Tab tab : presenter.getTabs()) {
                    presenter.removeFragments(tab);
                }
                presenter.getTabs().clear();
                Log.e("全部删除后内存fragemnt数量", String.valueOf(presenter.fragmentHost.getFragments().size()));
                presenter.openNewTab();
                presenter.view.refreshList();
                getTabsDialog(MainActivity.this).dismiss();
            }
        });
        countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTabsDialog(MainActivity.this).show();
            }
        });
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPortalDialog(MainActivity.this).show();
            }
        });
        // Shows the starting tab count, which includes the tab opened in initData.
        countText.setText(MessageFormat.format("{0}", getViewModel().getTabs().size()));
        tabList.refresh();

        // The field's starting padding is read before any focus change and passed to
        // SearchFocusListener with the activity.
        int defaultPaddingLeft = urlInput.getPaddingLeft();
        int defaultPaddingRight = urlInput.getPaddingRight();
        int defaultPaddingBottom = urlInput.getPaddingBottom();
        int defaultPaddingTop = urlInput.getPaddingTop();
        // The keyboard's action key in the URL field is handled by SearchSubmitListener.
        SearchSubmitListener submitListener = new SearchSubmitListener(this);
        urlInput.setOnEditorActionListener(submitListener);
        SearchFocusListener focusListener = new SearchFocusListener(this,
            defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom);
        urlInput.setOnFocusChangeListener(focusListener);
    }

    @Override
    public void initData() {
        // The toolbar views are found inside the address_bar layout, not across the whole root, so
        // the ids only need to be unique within that bar.
        LinearLayout bar = binding.getRoot().findViewById(R.id.address_bar);
        toolbarLayout = bar.findViewById(R.id.edit_toolbar);
        backButton = bar.findViewById(R.id.back_button);
        urlInput = bar.findViewById(R.id.search_input);
        bannerContainer = bar.findViewById(R.id.banner_container);
        countText = bar.findViewById(R.id.tab_count_text);
        menuButton = bar.findViewById(R.id.menu_button);
        downloadIcon = bar.findViewById(R.id.download_icon);
        // The tab sheet's layout is inflated without a parent and then set as the dialog's
        // content.
        tabsDialog = new BottomSheetDialog(this);
        tabsView = LayoutInflater.from(this).inflate(R.layout.layout_window_list, null);
        tabList = tabsView.findViewById(R.id.recyclerview);
        WindowSectionAdapter tabAdapter = new WindowSectionAdapter(this, getViewModel().getTabs());
        tabList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Item clicks on the tab list arrive in onItemClick(View, int).
        tabAdapter.listener = this;
        tabList.setAdapter(tabAdapter);
        tabsDialog.setContentView(tabsView);
        // The portal sheet's three buttons all route to onClick(View), and its grid items route to
        // onItemClick(MenuItem).
        portalDialog = new BottomSheetDialog(this);

        View menuView = LayoutInflater.from(this).inflate(R.layout.layout_portal_menu, null);
        menuView.findViewById(R.id.menu_close_button).setOnClickListener(this);
        menuView.findViewById(R.id.menu_downloads_button).setOnClickListener(this);
        menuView.findViewById(R.id.menu_exit_button).setOnClickListener(this);

        portalList = menuView.findViewById(R.id.recyclerview);
        // The menu entries come from the presenter's PORTAL menu and are shown in four columns.
        ClickableAdapter adapter = new ClickableAdapter(this, getViewModel().buildMenu(HomePresenter.ViewMode.PORTAL));
        adapter.menuItemListener = this;
        portalList.setLayoutManager(new GridLayoutManager(this, 4));
        portalList.setAdapter(adapter);
        portalDialog.setContentView(menuView);

        // The fragment manager and container id are given to the presenter before the first
        // openNewTab. The close-all and single-close handlers later read fragmentHost as well.
        HomePresenter presenter = getViewModel();
        presenter.fragmentHost = getSupportFragmentManager();
        presenter.containerId = R.id.fragment_container;
        presenter.openNewTab();
        // Loads three ads, each with a listener object that receives this activity.
        loadAd(null, AdConfig.exitAdUnitId, 0, 0, new ExitAdLoadedListener(this));
        loadInterstitialAd(this, AdConfig.nativeAdUnitId, new OpenLinkAdListener(this));
        loadBannerAd(this, AdConfig.rewardAdUnitId, new DownloadsAdListener(this));
    }

    /**
     * Opens the link shared to the app (ACTION_SEND, EXTRA_TEXT) in the selected tab: on a cold
     * start from initViews, and from onNewIntent while the app runs (the activity is singleTask).
     */
    public void openSharedLink() {
        // After onNewIntent this returns the newest intent, because setIntent has replaced the
        // launch intent.
        Intent intent = getIntent();
        String url = null;
        if (intent != null) {
            String sharedUrl = intent.getStringExtra(Intent.EXTRA_TEXT);
            // Shared text is used only when it is non-empty and passes UrlUtils.isUrl.
            if (!TextUtils.isEmpty(sharedUrl) && UrlUtils.isUrl(sharedUrl)) {
                url = sharedUrl;
            }
        }
        if (!TextUtils.isEmpty(url)) {
            // Posting the link, and not opening it directly, sends shared links through
            // onMessageEvent(LabelText), so they count toward the same interstitial schedule as
            // other links.
            EventBus.getDefault().post(new LabelText(url));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // openSharedLink reads getIntent, so without setIntent the text of the first launch intent
        // would be read again.
        setIntent(intent);
        openSharedLink();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once the stored flag is true, the counter below is neither read nor advanced, so the
        // rating dialog never appears again.
        boolean hasShownRating = (boolean) PathUtils.getValue(this, "star_finish", false);
        boolean shouldShowRating = false;
        if (!hasShownRating) {
            // The counter goes up on every resume, including returns from other screens, and not
            // only when the activity is created.
            int launchCount = (Integer) PathUtils.getValue(this, "main_create_count", 0);
            launchCount++;
            PathUtils.saveValue(this, "main_create_count", launchCount);

            int ratingInterval = AdRetryConfig.ratingInterval;
            // The rating dialog appears on every ratingInterval-th resume, for example resumes 5,
            // 10 and 15 with an interval of 5. The interval must be nonzero.
            if (launchCount % ratingInterval == 0) {
                shouldShowRating = true;
            }
        }
        if (shouldShowRating) {
            String title = getString(R.string.rate_title);

            View dialogView = LayoutInflater.from(this).inflate(R.layout.rating_dialog, null);
            // The positive button gets no listener here. After show, getButton returns the button
            // and its click handler is replaced, so pressing it runs RatingSubmitListener and does
            // not close the dialog automatically.
            AlertDialog ratingDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(dialogView)
                .setPositiveButton(getString(R.string.rate), null)
                .setNegativeButton(getString(R.string.rate_later), new NegativeClickListener(this))
                .create();
            ratingDialog.show();
            Button positiveButton = ratingDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new RatingSubmitListener(ratingDialog, this));
        }
    }

    /**
     * pendingEvent must be non-null here. Only the LabelText handler sets it.
     */
    public void openPendingLink() {
        // Navigates to the stored link, then refreshes both lists and the tab count, since
        // navigating may have added or changed a tab.
        HomePresenter presenter = getViewModel();
        presenter.navigateTo(pendingEvent.text);
        tabList.refresh();
        portalList.refresh();
        countText.setText(MessageFormat.format("{0}", presenter.getTabs().size()));
    }

    /**
     * Asks for both permissions if either one is missing. The system shows only the prompts that
     * are still needed.
     */
    public void requestStoragePermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, storagePermissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // A denied entry that may still be asked for triggers one fresh request with the same
            // code. The prompt therefore recurs after each denial until both permissions are
            // granted, or until the system refuses them for good.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    requestStoragePermissions();
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch closes the portal sheet after acting on it. Any other view id is ignored.
        switch (view.getId()) {
            case R.id.menu_close_button:
                portalDialog.dismiss();
                break;
            case R.id.menu_downloads_button:
                // Downloads open straight from this menu, with no ad check, unlike the address-bar
                // download icon.
                DownloadActivity.start(this);
                portalDialog.dismiss();
                break;
            case R.id.menu_exit_button:
                showExitDialog(this);
                portalDialog.dismiss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so no further events reach this activity.
        unregisterEventBus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a tab showing its home page, back toggles the exit menu and is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Assumes TabManager always has a selected tab when back is pressed.
            TabManager.Tab tab = TabManager.getInstance().getSelectedTab();
            if (tab.showsHome) {
                if (exitDialog != null && exitDialog.isShowing()) {
                    exitDialog.dismiss();
                } else {
                    showExitDialog(this);
                }
                return true;
            } else {
                AgentWeb browser = tab.browserFragment.browserHelper;
                // The web page handles the key first
                boolean keyHandled = browser.handleKeyEvent(keyCode, event);
                if (keyHandled) {
                    return true;
                }
                // The page did not use the key, so the tab goes back to its home page.
                // Returning false leaves the event unconsumed.
                tab.showsHome = true;
                getViewModel().openItem(tab);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passing true shows a back arrow whose tap runs the back-key path in onKeyDown, and shows the
     * URL field. Passing false shows the logo, removes the tap handler and hides the field.
     */
    @Override
    public void setBottomBarVisible(boolean show) {
        if (show) {
            backButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back));
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The synthetic key event is passed straight to onKeyDown, not dispatched, so
                    // only the ACTION_DOWN logic runs.
                    onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                }
            });
            urlInput.setVisibility(View.VISIBLE);
        } else {
            backButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_home_logo));
            backButton.setOnClickListener(null);
            urlInput.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshList() {
        // Updates the tab count and both sheet lists. The presenter calls it through its view
        // after tabs change.
        HomePresenter presenter = getViewModel();
        countText.setText(MessageFormat.format("{0}", presenter.getTabs().size()));
        tabList.refresh();
        portalList.refresh();
    }

    @Override
    public void setAddressText(String text) {
        // Empty or null text leaves the field unchanged.
        if (!TextUtils.isEmpty(text)) {
            urlInput.setText(text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LabelText event) {
        // Stored before any branch, because openPendingLink reads pendingEvent.text. The ad branch
        // leaves it unconsumed here.
        pendingEvent = event;
        // The count goes up before the checks, so the first event is number 1.
        eventCount++;

        // The threshold comes from AdConfig.downTabInterstitialStart, the offset from
        // AdConfig.mainLoadInterstitialStart and the period from
        // AdConfig.mainLoadInterstitialSpace. With values 2, 2 and 3, event 1 opens the link,
        // event 2 tries the interstitial, events 3 and 4 open the link, and event 5 tries it
        // again. mainLoadInterstitialSpace must be nonzero.
        if (eventCount < AdConfig.downTabInterstitialStart) {
            openPendingLink();
            return;
        } else if ((eventCount - AdConfig.mainLoadInterstitialStart) % AdConfig.mainLoadInterstitialSpace == 0) {
            if (isInterstitialAdLoaded()) {
                showInterstitialAd();
            } else {
                openPendingLink();
            }
        } else {
            openPendingLink();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PositionHolder holder) {
        // Closes the tab at the posted position. The position must be a valid index, or get throws
        // IndexOutOfBoundsException.
        HomePresenter presenter = getViewModel();
        int position = holder.position;
        // The tab is read before any removal, so removeFragments below still gets the closed tab.
        TabManager.Tab tab = presenter.getTabs().get(position);
        // With tabs A, B and C, closing the selected B leaves A and C, with C selected and opened.
        // Closing an unselected tab keeps the current selection.
        if (presenter.getTabs().size() > 1) {
            if (tab.selected) {
                for (TabManager.Tab otherTab : presenter.getTabs()) {
                    otherTab.selected = false;
                }
                // Removal happens after every flag is cleared, so exactly one tab, the last one,
                // ends up selected.
                presenter.getTabs().remove(position);
                TabManager.Tab nextTab = presenter.getTabs().get(presenter.getTabs().size() - 1);
                nextTab.selected = true;
                presenter.openItem(nextTab);
            } else {
                presenter.getTabs().remove(position);
            }
            presenter.removeFragments(tab);
            Log.e("单个删除后内存fragemnt数量", String.valueOf(presenter.fragmentHost.getFragments().size()));
        } else {
            tab.showsHome = true;
            presenter.openItem(tab);
        }
        presenter.view.refreshList();
        // The tab sheet is closed in both branches, after the lists are refreshed.
        tabsDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LabelPair labelPair) {
        // The label is preferred, and the value is used only when the label is empty. If both are
        // empty, setAddressText ignores the text, but the lists and count are still refreshed.
        String target = labelPair.label;
        if (TextUtils.isEmpty(target)) {
            target = labelPair.value;
        }
        setAddressText(target);
        refreshList();
    }

    /**
     * Each call inflates a new dialog and replaces exitDialog. The native ad view is added only
     * when exitNativeAd exists.
     */
    public final void showExitDialog(Context context) {
        // The layout is inflated with the given context, while the dialog itself is always built
        // on this activity.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_exit, null);
        if (exitNativeAd != null) {
            addNativeAdView(exitNativeAd, dialogView, R.id.ad_container, R.layout.ad_exit_native);
        }
        dialogView.findViewById(R.id.exit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TabManager is reached through its static getInstance, so its tab list is cleared
                // before finishing and not left behind after this activity ends.
                TabManager.getInstance().tabs.clear();
                exitDialog.dismiss();
                finish();
            }
        });
        exitDialog = new BottomSheetDialog(this);
        exitDialog.setContentView(dialogView);
        exitDialog.show();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped tab is looked up by its adapter position in the presenter's list, which is
        // the same list given to WindowSectionAdapter in initData.
        TabManager.Tab tab = getViewModel().getTabs().get(position);
        // Tabs showing their home page hide the URL field and back action. Other tabs show them.
        if (tab.showsHome) {
            setBottomBarVisible(false);
        } else {
            setBottomBarVisible(true);
        }
        // Selection is made by the tab's tag, and then the tab's content is opened.
        getViewModel().selectItem(tab.tag);
        getViewModel().openItem(tab);
        tabsDialog.dismiss();
    }

    @Override
    public void onItemClick(MenuItem menuItem) {
        // A checked menu entry takes no action, but the sheet is still closed at the end.
        if (!menuItem.checked) {
            MenuItem.MenuAction action = menuItem.action;
            if (MenuAction.ADD_LABEL.equals(action)) {
                // Saves the current page's title and URL as a LABEL record through the
                // application's setting manager, then confirms with a toast.
                HistoryModel model = new HistoryModel();
                model.setTitle(getViewModel().getWebFragment().pageTitle);
                model.setUrl(getViewModel().getWebFragment().pageUrl);
                AppApplication.instance.getSettingManager().addRecord(HistoryStore.ListType.LABEL, model);
                PathUtils.showToast(R.string.bookmark_added, this);
            } else if (MenuAction.COPY_URL.equals(action)) {
                HomePresenter presenter = getViewModel();
                // Copying and sharing are skipped when the presenter has no web fragment.
                if (presenter.getWebFragment() != null) {
                    // Uses the presenter's activity as the context for the clipboard service and
                    // the toast.
                    ClipboardManager clipboardManager = (ClipboardManager) presenter.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", presenter.getWebFragment().pageUrl);
                    clipboardManager.setPrimaryClip(clipData);
                    PathUtils.showToast(AppApplication.getStringRes(R.string.link_copied), presenter.activity);
                }
            } else if (MenuAction.SHARE.equals(action)) {
                HomePresenter presenter = getViewModel();
                if (presenter.getWebFragment() != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // Shares the page URL as plain text through the system chooser.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, presenter.getWebFragment().pageUrl);
                    Intent chooserIntent = Intent.createChooser(shareIntent, "分享通过");
                    presenter.activity.startActivity(chooserIntent);
                }
            } else if (MenuAction.REFRESH.equals(action)) {
                // Reloads through the current fragment's AgentWeb URL loader, and does nothing
                // when that helper is null.
                AgentWeb fragmentHelper = getViewModel().getWebFragment().browserHelper;
                if (fragmentHelper != null) {
                    fragmentHelper.getUrlLoader().reload();
                }
            } else if (MenuAction.HOME.equals(action)) {
                // Sends the selected tab back to its home page, the same steps onKeyDown takes
                // when the page does not use the back key.
                TabManager.Tab tab = TabManager.getInstance().getSelectedTab();
                tab.showsHome = true;
                getViewModel().openItem(tab);
            } else if (MenuAction.SETTING.equals(action)) {
                SettingActivity.start(this);
            } else if (MenuAction.HISTORY_LABELS.equals(action)) {
                HistoryActivity.start(this);
            } else if (MenuAction.TUTORIAL.equals(action)) {
                new BannerFragment().show(getSupportFragmentManager(), "");
            }
        }
        // The portal sheet is closed after every menu tap, whether or not an action ran.
        portalDialog.dismiss();
    }

    /**
     * After the interstitial closes, the next one is requested.
     */
    public void requestNextInterstitialAd() {
        requestInterstitialAd();
    }

    /**
     * After the banner ad closes, the next one is requested.
     */
    public void requestNextBannerAd() {
        requestBannerAd();
    }

    /**
     * These static getters return the activity's fields directly, so each returns null until
     * initData has assigned it.
     */
    public static BottomSheetDialog getTabsDialog(MainActivity activity) {
        return activity.tabsDialog;
    }

    public static BottomSheetDialog getPortalDialog(MainActivity activity) {
        return activity.portalDialog;
    }

    public static ImageView getBackButton(MainActivity activity) {
        return activity.backButton;
    }

    public static EditText getUrlInput(MainActivity activity) {
        return activity.urlInput;
    }

    public static FrameLayout getBannerContainer(MainActivity activity) {
        return activity.bannerContainer;
    }

    public static ImageView getMenuButton(MainActivity activity) {
        return activity.menuButton;
    }

    public static ImageView getDownloadIcon(MainActivity activity) {
        return activity.downloadIcon;
    }

    public static LinearLayout getToolbarLayout(MainActivity activity) {
        return activity.toolbarLayout;
    }
}
