/*
 * Drives the history screen through Robolectric. Each test seeds records into the application's
 * HistoryStore, or plays page loads in a MainActivity, then opens HistoryActivity with open() and
 * reads rows back through titles() or works them through rowMenu(). Every activity opened is kept
 * in opened so that closeActivities can idle the main looper and tear each one down after the
 * test. The helpers idle the main looper before reading views, because list refreshes and click
 * reactions are posted there. Row views are read through the LayoutHistorySectionBinding held as
 * each row's tag, so the tests depend on rows carrying that tag.
 */
package video.downloader.free.videodownloader.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LayoutHistorySectionBinding;
import app.history.storage.HistoryStore;
import app.history.storage.HistoryStore.ListType;
import app.history.ui.HistoryFragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.history.model.HistoryModel;
import video.downloader.free.videodownloader.ui.portal.MainActivity;

/** History and bookmarks: recorded from the browser and the main menu, listed and edited here. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
  /**
   * Holds the controllers of every activity open() built, in opening order, so that
   * closeActivities can tear each one down. JUnit makes a new instance per test, so the list
   * starts empty each time.
   */
  private final List<ActivityController<?>> opened = new ArrayList<>();

  @After
  public void closeActivities() throws InterruptedException {
    // A tab opened in the main screen updates it once, a second later: let that land first.
    if (opened.stream().anyMatch(controller -> controller.get() instanceof MainActivity)) {
      Thread.sleep(1100);
    }
    // Idling after the wait runs whatever the delayed update posted to the main looper before the
    // activities are destroyed under it.
    shadowOf(Looper.getMainLooper()).idle();
    for (ActivityController<?> controller : opened) {
      // Each controller goes through pause, stop and destroy in the order opened, including an
      // activity the test itself already finished.
      controller.pause().stop().destroy();
    }
  }

  /**
   * setup() runs create, start, resume and visible. The controller is recorded for teardown, and
   * the idle lets posted work such as list loading finish before the caller reads the activity.
   */
  private <T extends android.app.Activity> T open(Class<T> type) {
    ActivityController<T> controller = Robolectric.buildActivity(type).setup();
    opened.add(controller);
    shadowOf(Looper.getMainLooper()).idle();
    return controller.get();
  }

  /**
   * The tests and the activities use the same store, reached through AppApplication.instance, so
   * records added here are what the screens load.
   */
  private static HistoryStore store() {
    return AppApplication.instance.getSettingManager();
  }

  /**
   * Builds a HistoryModel with only a title and url and appends it to the given list. The tests
   * show that later additions are listed first: adding A then B shows B, A.
   */
  private static void add(ListType type, String title, String url) {
    HistoryModel model = new HistoryModel();
    model.setTitle(title);
    model.setUrl(url);
    store().addRecord(type, model);
  }

  /**
   * Idles so that pending adapter updates land, then takes the HistoryFragment kept in mFragments
   * under type.getCode() and returns its RecyclerView.
   */
  private static RecyclerView list(HistoryActivity history, ListType type) {
    shadowOf(Looper.getMainLooper()).idle();
    return ((HistoryFragment) history.mFragments.get(type.getCode())).getBinding().recyclerView;
  }

  /** Titles of the rows shown on the page. */
  private static List<String> titles(HistoryActivity history, ListType type) {
    RecyclerView list = list(history, type);
    // Robolectric lays nothing out here on its own, so measuring and laying the list out in a 1000
    // by 2000 area makes it create the row views that the loop below reads.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      titles.add(((LayoutHistorySectionBinding) list.getChildAt(i).getTag()).titleView.getText().toString());
    }
    return titles;
  }

  /** Opens the row's menu and clicks one of its entries. */
  private static void rowMenu(HistoryActivity history, ListType type, int row, int entry) {
    ((LayoutHistorySectionBinding) list(history, type).getChildAt(row).getTag()).thumbView.performClick();
    // Clicking the row's thumb opens a popup; its content view comes from the latest popup window
    // Robolectric recorded for the application, and the entry is found by id inside it.
    View item = shadowOf(AppApplication.instance).getLatestPopupWindow().getContentView()
        .findViewById(entry);
    // Checks that the entry is offered for this list before clicking it, so a hidden entry fails
    // here and not later.
    assertEquals(View.VISIBLE, item.getVisibility());
    item.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * The selected tab's WebView, reached through the view model's web fragment and its browser
   * helper; page-load callbacks are played on this view.
   */
  private static WebView webView(MainActivity main) {
    return main.getViewModel().getWebFragment().browserHelper.getWebCreator().getWebView();
  }

  /** Plays a page load with its title in the selected tab's web view. */
  private static void visit(MainActivity main, String url, String title) {
    // Calls the clients captured by the WebView shadow in the order a real load fires them, page
    // start with the url and then the title; no network load takes place.
    WebView view = webView(main);
    shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
    shadowOf(view).getWebChromeClient().onReceivedTitle(view, title);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void visitedPageComesFirstInHistoryPage() {
    MainActivity main = open(MainActivity.class);
    main.getViewModel().navigateTo("http://a.example/");
    visit(main, "http://a.example/", "A");
    visit(main, "http://b.example/", "B");
    // Two loads in one tab, A then B, give history rows B then A, newest first.
    assertEquals(Arrays.asList("B", "A"), titles(open(HistoryActivity.class), ListType.HISTORY));
  }

  @Test
  public void menuBookmarkGoesToBookmarksPageOnly() {
    MainActivity main = open(MainActivity.class);
    main.getViewModel().navigateTo("http://a.example/");
    visit(main, "http://a.example/", "A");
    // menuItems entry 0 bookmarks the current page. It lands in the LABEL list, while HISTORY
    // still holds only the one visit.
    main.onItemClick(main.getViewModel().menuItems.get(0));
    HistoryActivity history = open(HistoryActivity.class);
    assertEquals(Arrays.asList("A"), titles(history, ListType.LABEL));
    assertEquals("http://a.example/", store().loadList(ListType.LABEL).get(0).getUrl());
    assertEquals(Arrays.asList("A"), titles(history, ListType.HISTORY));
  }

  @Test
  public void rowClickOpensItsAddressInMainScreen() {
    MainActivity main = open(MainActivity.class);
    add(ListType.HISTORY, "A", "http://a.example/");
    HistoryActivity history = open(HistoryActivity.class);
    // main was opened first, so its web view is there to take the load when the row is clicked.
    list(history, ListType.HISTORY).getChildAt(0).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(history.isFinishing());
    assertEquals("http://a.example/", shadowOf(webView(main)).getLastLoadedUrl());
  }

  @Test
  public void editChangesStoredBookmark() {
    add(ListType.LABEL, "A", "http://a.example/");
    add(ListType.LABEL, "B", "http://b.example/");
    HistoryActivity history = open(HistoryActivity.class);
    // Row 1 of LABEL is A, because B was added later and is listed first.
    rowMenu(history, ListType.LABEL, 1, R.id.history_item_bookmark);
    View dialog = ((DialogFragment) history.getFragmentManager().findFragmentByTag("")).getView();
    ((EditText) dialog.findViewById(R.id.et_title)).setText("A2");
    ((EditText) dialog.findViewById(R.id.et_url)).setText("http://a2.example/");
    dialog.findViewById(R.id.btn_confirm).performClick();
    // The stored list is in the same newest-first order as the page, so index 1 is the edited A
    // record; it kept its place and did not move to the head.
    assertEquals("http://a2.example/", store().loadList(ListType.LABEL).get(1).getUrl());
    assertEquals(Arrays.asList("B", "A2"), titles(history, ListType.LABEL));
  }

  @Test
  public void deleteRemovesThatRowOnly() {
    add(ListType.HISTORY, "A", "http://a.example/");
    add(ListType.HISTORY, "B", "http://b.example/");
    add(ListType.HISTORY, "C", "http://c.example/");
    HistoryActivity history = open(HistoryActivity.class);
    // Row 1 is B in the list C, B, A, so only B goes.
    rowMenu(history, ListType.HISTORY, 1, R.id.history_item_delete);
    assertEquals(Arrays.asList("C", "A"), titles(history, ListType.HISTORY));
  }

  @Test
  public void topRecordsHistoryRowAgainAtTheHead() {
    add(ListType.HISTORY, "A", "http://a.example/");
    add(ListType.HISTORY, "B", "http://b.example/");
    HistoryActivity history = open(HistoryActivity.class);
    // Row 1 is A. Top adds it again as a new record at the head, so A now appears twice: A, B, A.
    rowMenu(history, ListType.HISTORY, 1, R.id.history_item_top);
    assertEquals(Arrays.asList("A", "B", "A"), titles(history, ListType.HISTORY));
  }

  @Test
  public void clearEmptiesHistoryAndKeepsBookmarks() {
    add(ListType.HISTORY, "A", "http://a.example/");
    add(ListType.LABEL, "B", "http://b.example/");
    HistoryActivity history = open(HistoryActivity.class);
    // rightButton asks for confirmation first. The clear happens only on the alert's positive
    // button, and the idle then lets the lists refresh.
    history.getBinding().rightButton.performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList(), titles(history, ListType.HISTORY));
    assertEquals(Arrays.asList("B"), titles(history, ListType.LABEL));
  }

  @Test
  public void clearButtonShowsOnHistoryPageOnly() {
    HistoryActivity history = open(HistoryActivity.class);
    // No idle runs between page changes and checks, so the button's visibility changes within
    // setCurrentItem itself: it is hidden on page 1 and shown again on page 0.
    history.getBinding().pager.setCurrentItem(1);
    assertEquals(View.GONE, history.getBinding().rightButton.getVisibility());
    history.getBinding().pager.setCurrentItem(0);
    assertEquals(View.VISIBLE, history.getBinding().rightButton.getVisibility());
  }
}
