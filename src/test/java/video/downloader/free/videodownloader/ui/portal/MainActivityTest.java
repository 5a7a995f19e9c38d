/*
 * Exercises MainActivity as a whole through Robolectric. start() launches it with setup(); tests
 * then work its address bar, home fragment, menu, tab list and back key, and check the WebView
 * shadow, the started intents, the history store or saved values. TabManager.instance is cleared
 * before every launch, so tabs an earlier activity left behind don't carry over. The helpers idle
 * the main looper after each action because the activity posts its reactions there. A test that
 * relaunches calls end() first; the @After call then tears down the new controller.
 */
package video.downloader.free.videodownloader.ui.portal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.config.AdConfig;
import app.ads.config.AdRetryConfig;
import app.browser.BannerFragment;
import app.databinding.FragmentPortalBinding;
import app.history.storage.HistoryStore;
import app.ui.tab.TabManager;
import common.util.helper.PathUtils;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.download.DownloadActivity;
import video.downloader.free.videodownloader.ui.history.HistoryActivity;

/** The main screen as the splash opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * Replaced by every launch, so end() always tears down whichever activity is current.
   */
  ActivityController<MainActivity> controller;
  MainActivity activity;

  @Before
  public void start() {
    launch(null);
  }

  void launch(Intent intent) {
    // Clearing the static TabManager.instance makes each launch begin without the tabs of an
    // earlier activity.
    TabManager.instance = null;
    controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
    activity = controller.get();
    idle();
  }

  /** Lets the tab title's one-second delivery land before the activity goes. */
  @After
  public void end() throws InterruptedException {
    Thread.sleep(1100);
    idle();
    controller.pause().stop().destroy();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  WebView webView() {
    return activity.getViewModel().getWebFragment().browserHelper.getWebCreator().getWebView();
  }

  /**
   * The home fragment belongs to the selected tab, so this always reads the current tab's home
   * page, including after a tab switch.
   */
  FragmentPortalBinding home() {
    return TabManager.getInstance().getSelectedTab().homeFragment.getBinding();
  }

  static void clickRow(RecyclerView list, int position) {
    // Looks the row up by adapter position among the laid-out views. A position that is not shown
    // gives null, and the click then throws.
    list.getLayoutManager().findViewByPosition(position).performClick();
    idle();
  }

  void open(String address) {
    activity.urlInput.setText(address);
    // Firing the editor action with IME_NULL runs the input's action listener as a hardware Enter
    // would, which submits the address.
    activity.urlInput.onEditorAction(EditorInfo.IME_NULL);
    idle();
  }

  void menu(int position) {
    // Opens the menu dialog, then clicks an entry by position in portalList. The asserts below
    // show the positions: 0 bookmark, 1 history, 2 copy, 3 reload, 4 home, 5 share, 6 settings, 7
    // tutorial.
    activity.menuButton.performClick();
    idle();
    clickRow(activity.portalList, position);
  }

  Intent next() {
    // Takes the next intent the activity started, so each call uses one up; it gives null when
    // none is left.
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void typedAddressLoadsInSelectedTab() {
    open("http://example.com/page");
    // An address typed with http is loaded as https.
    assertEquals("https://example.com/page", shadowOf(webView()).getLastLoadedUrl());
  }

  @Test
  public void homeSearchWordsAreSearchedAndTheBoxCleared() {
    // Typing shows the clear button. Submitting loads AdConfig.searchUrlPrefix plus the words with
    // spaces turned into +, so "cat videos" gives the prefix followed by "cat+videos". It then
    // empties the box and makes the button INVISIBLE, not GONE.
    home().searchInput.setText("cat videos");
    assertEquals(View.VISIBLE, home().clearButton.getVisibility());
    home().searchInput.onEditorAction(EditorInfo.IME_NULL);
    idle();
    assertEquals(AdConfig.searchUrlPrefix + "cat+videos", shadowOf(webView()).getLastLoadedUrl());
    assertEquals("", home().searchInput.getText().toString());
    assertEquals(View.INVISIBLE, home().clearButton.getVisibility());
  }

  @Test
  public void sharedLinkOpensOnAColdStartAndWhileRunning() throws Exception {
    // end() destroys the activity from start() so that a cold start with a share intent can be
    // tried; @After calls end() again on this launch.
    end();
    // The link arrives as EXTRA_TEXT of an ACTION_SEND intent. It is loaded, and the web fragment
    // is shown in place of the tab's home fragment.
    launch(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "https://example.org/shared/video-1"));
    assertEquals("https://example.org/shared/video-1", shadowOf(webView()).getLastLoadedUrl());
    assertFalse(activity.getViewModel().getWebFragment().isHidden());
    assertTrue(TabManager.getInstance().getSelectedTab().homeFragment.isHidden());
    Thread.sleep(1100); // the first page's title lands
    idle();
    // newIntent hands a second share to the running activity, which loads it into the same
    // selected tab's web view.
    controller.newIntent(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "https://example.com/shared/clip-2"));
    idle();
    assertEquals("https://example.com/shared/clip-2", shadowOf(webView()).getLastLoadedUrl());
    assertFalse(activity.getViewModel().getWebFragment().isHidden());
    assertTrue(TabManager.getInstance().getSelectedTab().homeFragment.isHidden());
  }

  @Test
  public void sitesGridOpensSite() {
    // Position 0 of the home sites grid is the site whose address is asserted below, so reordering
    // the grid breaks this test.
    clickRow(home().resultList, 0);
    assertEquals("https://www.facebook.com", shadowOf(webView()).getLastLoadedUrl());
  }

  @Test
  public void tutorialOpensFromHelpButtonAndMenu() {
    home().submitButton.performClick();
    idle();
    assertEquals(View.GONE, home().submitButton.getVisibility());
    assertEquals(true, PathUtils.getValue(activity, "help_can_gong", false));
    // The help button hides itself, saves help_can_gong as true and shows one banner. Menu entry 7
    // adds a second, so each opening adds a new fragment.
    assertEquals(1, banners());
    menu(7);
    assertEquals(2, banners());
  }

  long banners() {
    // Only banners whose view still exists are counted, so a banner whose view was destroyed does
    // not count.
    return activity.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof BannerFragment && f.getView() != null).count();
  }

  @Test
  public void pageAddressAndTitleReachTheAddressBar() {
    open("example.com");
    shadowOf(webView()).getWebViewClient().onPageStarted(webView(), "https://example.com/a", null);
    // After a page start the bar shows the url. A received title replaces it, focusing the bar
    // brings the url back for editing, and losing focus restores the title, so the bar keeps both
    // values.
    assertEquals("https://example.com/a", activity.urlInput.getText().toString());
    shadowOf(webView()).getWebChromeClient().onReceivedTitle(webView(), "Example A");
    assertEquals("Example A", activity.urlInput.getText().toString());
    activity.urlInput.requestFocus();
    assertEquals("https://example.com/a", activity.urlInput.getText().toString());
    activity.urlInput.clearFocus();
    assertEquals("Example A", activity.urlInput.getText().toString());
  }

  @Test
  public void tabsCountListSwitchCloseAndNew() {
    activity.countText.performClick();
    idle();
    // The new-window button adds a tab and selects it, so the count reads 2 and second is the new
    // tab.
    activity.tabsView.findViewById(R.id.new_window_button).performClick();
    idle();
    assertEquals("2", activity.countText.getText().toString());
    TabManager.Tab second = TabManager.getInstance().getSelectedTab();
    activity.countText.performClick();
    idle();
    assertEquals(2, activity.tabList.getChildCount());
    // Clicking row 0 of the tab list selects the first tab.
    clickRow(activity.tabList, 0);
    assertTrue(TabManager.getInstance().tabs.get(0).selected);
    activity.countText.performClick();
    idle();
    // Closing the first tab from the list leaves the second selected and the count at 1.
    activity.tabList.getLayoutManager().findViewByPosition(0).findViewById(R.id.close_button).performClick();
    idle();
    assertEquals("1", activity.countText.getText().toString());
    assertSame(second, TabManager.getInstance().getSelectedTab());
    ((ViewGroup) activity.tabsView).getChildAt(1).findViewById(R.id.close_button).performClick();
    idle();
    // Closing the only tab from tabsView's second child still leaves one tab, and it is a new
    // object, so a fresh tab replaces the one closed.
    assertEquals(1, TabManager.getInstance().tabs.size());
    assertNotSame(second, TabManager.getInstance().getSelectedTab());
  }

  @Test
  public void menuActsOnThePage() {
    open("example.com/b");
    // The page start sets the url the menu entries act on: bookmark, copy to the clipboard, share
    // and reload.
    shadowOf(webView()).getWebViewClient().onPageStarted(webView(), "https://example.com/b", null);
    menu(0);
    assertEquals("https://example.com/b", AppApplication.instance.getSettingManager()
        .loadList(HistoryStore.ListType.LABEL).get(0).getUrl());
    menu(2);
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("https://example.com/b", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    menu(5);
    // Share starts an intent that wraps the share intent in EXTRA_INTENT, as a chooser does, and
    // the page url is its EXTRA_TEXT.
    assertEquals("https://example.com/b",
        next().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    menu(3);
    // Only menu(3) reloads, so the shadow counts exactly one reload.
    assertEquals(1, shadowOf(webView()).getReloadInvocations());
  }

  @Test
  public void menuOpensHomeSettingsHistoryAndDownloads() {
    open("example.com");
    menu(4);
    assertTrue(TabManager.getInstance().getSelectedTab().showsHome);
    assertFalse(TabManager.getInstance().getSelectedTab().homeFragment.isHidden());
    menu(6);
    assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());
    menu(1);
    assertEquals(HistoryActivity.class.getName(), next().getComponent().getClassName());
    activity.menuButton.performClick();
    idle();
    // Downloads is not a row of portalList but its own button in the portal dialog, so it is
    // clicked by id.
    activity.portalDialog.findViewById(R.id.menu_downloads_button).performClick();
    assertEquals(DownloadActivity.class.getName(), next().getComponent().getClassName());
  }

  @Test
  public void backGoesBackInPageThenHomeThenExitDialog() {
    open("example.com");
    shadowOf(webView()).setCanGoBack(true);
    // With history to go back to, back steps the web view back and reports the key as handled.
    assertTrue(back());
    assertEquals(1, shadowOf(webView()).getGoBackInvocations());
    shadowOf(webView()).setCanGoBack(false);
    back();
    // Without history, back shows the tab's home fragment again; a further back on home brings up
    // the exit dialog.
    assertFalse(TabManager.getInstance().getSelectedTab().homeFragment.isHidden());
    assertTrue(back());
    idle();
    android.app.Dialog menuDialog = ShadowDialog.getLatestDialog();
    menuDialog.findViewById(R.id.exit_button).performClick();
    // Exit removes every tab, finishes the activity and dismisses its dialog.
    assertTrue(TabManager.getInstance().tabs.isEmpty());
    assertTrue(activity.isFinishing());
    assertFalse(menuDialog.isShowing());
  }

  boolean back() {
    // Calls onKeyDown directly with a down event; the return value says whether the activity took
    // the key.
    boolean handled = activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    idle();
    return handled;
  }

  @Test
  public void downloadIconOpensDownloads() {
    activity.downloadIcon.performClick();
    assertEquals(DownloadActivity.class.getName(), next().getComponent().getClassName());
  }

  @Test
  public void ratingDialogOnNthResumeOpensTheStoreForHighStars() {
    // 4.5 stars start a view intent for the app's store page and save star_finish as true.
    rate(4.5f);
    Intent store = next();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
    assertEquals(true, PathUtils.getValue(activity, "star_finish", false));
  }

  @Test
  public void lowStarsShowAMessage() {
    // 4.0 stars start nothing and only show a toast, yet still save star_finish.
    rate(4.0f);
    assertNull(next());
    assertEquals(activity.getString(R.string.give_you_best_service), ShadowToast.getTextOfLatestToast());
    assertEquals(true, PathUtils.getValue(activity, "star_finish", false));
  }

  void rate(float stars) {
    Intent store = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
    ResolveInfo market = new ResolveInfo();
    market.activityInfo = new ActivityInfo();
    market.activityInfo.packageName = market.activityInfo.name = "market";
    // Registering a resolve info for the store intent makes the package manager report an app that
    // handles it.
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, market);
    // No dialog may be showing yet, so the latest dialog fetched after the resume is the rating
    // dialog.
    assertNull(ShadowDialog.getLatestDialog());
    int count = (Integer) PathUtils.getValue(activity, "main_create_count", 0);
    // Sets main_create_count to one short of the next multiple of ratingInterval. For example,
    // with an interval of 5 and a count of 7 it saves 7 + 5 - 1 - 2 = 9. The pause and resume
    // below then bring up the rating dialog.
    PathUtils.saveValue(activity, "main_create_count", count + AdRetryConfig.ratingInterval - 1 - count % AdRetryConfig.ratingInterval);
    controller.pause().resume();
    idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((MaterialRatingBar) dialog.findViewById(R.id.rating)).setRating(stars);
    // Clears the intents started so far, so next() after the click sees only what the rating
    // caused.
    shadowOf(activity).clearNextStartedActivities();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void storagePermissionIsRequested() {
    ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
    // The activity asks for storage at launch with request code 1.
    assertEquals(1, asked.requestCode);
    shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(asked.requestedPermissions[0], true);
    // In the grant results, -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED. With one refusal
    // while the system would still show a rationale, the activity asks again with a new request.
    activity.onRequestPermissionsResult(1, asked.requestedPermissions, new int[] {-1, 0});
    ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
    assertNotSame(asked, again);
    // Refused for good: the system answers at once, and asking again would never end.
    shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(asked.requestedPermissions[0], false);
    activity.onRequestPermissionsResult(1, again.requestedPermissions, new int[] {-1, -1});
    // The same request object is still the last one, so no new request was made after the refusal
    // with no rationale.
    assertSame(again, shadowOf(activity).getLastRequestedPermission());
  }

  @Test
  public void homeTabMenuLeavesPageEntriesOff() {
    menu(2);
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    // On the home tab no page is loaded, so the copy entry leaves the clipboard empty.
    assertFalse(clipboard.hasPrimaryClip());
  }
}
