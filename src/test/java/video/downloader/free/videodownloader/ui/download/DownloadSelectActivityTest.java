/*
 * Drives DownloadSelectActivity against the local API server and a second HTTP server that plays
 * the websites. The site serves a page with two video links at /clips, a page with no media
 * elsewhere, and a page at /flaky that fails once before it serves the clips page. Each test opens
 * the screen with a siteUrl extra, waits with AppStartTest.idleUntil for the asynchronous answer,
 * then checks the models, visibility of the header, progress and empty views, the rows' text, and
 * what the start button hands to DownloadActivity. Rows are read by laying the RecyclerView out by
 * hand and taking each row's binding from its view tag.
 */
package video.downloader.free.videodownloader.ui.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static video.downloader.free.videodownloader.AppStartTest.idleUntil;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.databinding.LayoutCanDownloadSectionBinding;
import com.bluelinelabs.logansquare.LoganSquare;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import server.ApiServer;
import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.download.model.CanDownloadModel;
import video.parser.SiteUrlParser;

/** The selection screen over the stand-in API, for pages served on this machine. */
@RunWith(RobolectricTestRunner.class)
public class DownloadSelectActivityTest {
  /**
   * api answers the app's API calls, site serves the pages and videos, and base is site's root
   * URL; all are shared by every test in the class.
   */
  static ApiServer api;
  static HttpServer site;
  static String base;
  /**
   * Counts requests to /flaky so that only the first one fails; the count is never reset, and only
   * one test uses that path.
   */
  static final AtomicInteger flakyRequests = new AtomicInteger();

  @BeforeClass
  public static void startServers() throws Exception {
    api = ApiServer.start();
    // Port 0 lets the system pick a free port; base is built afterwards from the port actually
    // bound.
    site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    site.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      // The first /flaky request gets a 404 with no body; every later one falls through to the
      // clips page.
      if (path.equals("/flaky") && flakyRequests.getAndIncrement() == 0) {
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
        return;
      }
      // The clips page links /a.mp4 as a video source and b.mp4 relatively; against base/clips
      // both resolve to base/a.mp4 and base/b.mp4, the URLs the tests expect.
      String html = path.equals("/clips") || path.equals("/flaky")
          ? "<title>Clips</title><video src=\"/a.mp4\"></video><a href='b.mp4'>b</a>"
          : "<title>Nothing</title>";
      // Every .mp4 body is 52429 bytes, about 0.05 of 1,048,576, which is why the rows are
      // expected to start with 0.05M.
      byte[] body = path.endsWith(".mp4") ? new byte[52429] : html.getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    site.start();
    base = "http://127.0.0.1:" + site.getAddress().getPort();
  }

  @AfterClass
  public static void stopServers() {
    site.stop(0);
    api.stop();
  }

  private static DownloadSelectActivity open(String page) {
    // siteUrl names the page to inspect on the local site.
    return open(new Intent().putExtra("siteUrl", base + page));
  }

  private static DownloadSelectActivity open(Intent intent) {
    // Targets the intent at the activity under test; siteTitle is added on every open, including
    // intents built by a test.
    intent.setClass(RuntimeEnvironment.getApplication(), DownloadSelectActivity.class);
    return Robolectric.buildActivity(DownloadSelectActivity.class, intent.putExtra("siteTitle", "Clips"))
        .setup().get();
  }

  private static LayoutCanDownloadSectionBinding row(DownloadSelectActivity activity, int position) {
    // The list is measured and laid out by hand at 480 by 800 so that its rows exist as child
    // views; a position with no laid-out row makes the cast below fail.
    activity.recyclerView.measure(0, 0);
    activity.recyclerView.layout(0, 0, 480, 800);
    View row = activity.recyclerView.getLayoutManager().findViewByPosition(position);
    return (LayoutCanDownloadSectionBinding) row.getTag();
  }

  @Test
  public void theApiAnswerFillsTheListWithEachRowsSize() throws Exception {
    DownloadSelectActivity activity = open("/clips");
    // The second row's size is awaited on its own, because the list can be filled before sizes are
    // known; the idle after it runs the rebinding that puts the size into the row text.
    assertTrue(idleUntil(() -> activity.models != null && activity.models.size() == 2
        && activity.models.get(1).getSize() > 0));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(base + "/a.mp4", activity.models.get(0).getVideoUrl());
    assertEquals(View.VISIBLE, activity.getBinding().header.getVisibility());
    assertTrue(row(activity, 0).titleText.getText().toString().startsWith("0.05M"));
    assertTrue(row(activity, 1).titleText.getText().toString().startsWith("0.05M"));
  }

  @Test
  public void selectAllThenStartHandsTheCheckedVideosToDownloads() throws Exception {
    DownloadSelectActivity activity = open("/clips");
    assertTrue(idleUntil(() -> activity.models != null));
    TextView selectAll = activity.findViewById(R.id.selectAll);
    // Select all checks both rows, so start passes both URLs on, and the toggle afterwards reads
    // cancel_all.
    selectAll.performClick();
    activity.findViewById(R.id.start_button).performClick();
    Intent downloads = shadowOf(activity).getNextStartedActivity();
    assertEquals(DownloadActivity.class.getName(), downloads.getComponent().getClassName());
    // The checked videos reach DownloadActivity as a JSON string in the downloading extra.
    String json = downloads.getStringExtra("downloading");
    assertTrue(json.contains(base + "/a.mp4") && json.contains(base + "/b.mp4"));
    assertEquals(activity.getString(R.string.cancel_all), selectAll.getText().toString());
  }

  @Test
  public void anEmptyAnswerShowsTheEmptyView() throws Exception {
    DownloadSelectActivity activity = open("/nothing");
    // An empty answer is recognised by scrollView becoming visible, with header and progress both
    // hidden.
    assertTrue(idleUntil(() -> activity.getBinding().scrollView.getVisibility() == View.VISIBLE));
    assertEquals(View.GONE, activity.getBinding().header.getVisibility());
    assertEquals(View.GONE, activity.getBinding().progressView.getVisibility());
  }

  @Test
  public void aFailedRequestShowsAMessageAndTheRetryLoadsAgain() throws Exception {
    DownloadSelectActivity activity = open("/flaky");
    assertTrue(idleUntil(() -> activity.getBinding().scrollView.getVisibility() == View.VISIBLE));
    assertTrue(ShadowToast.getTextOfLatestToast().contains("500"));
    // secondaryText acts as the retry. The second request to /flaky gets the clips page because
    // the counter is already past zero, so both models arrive and the empty view hides again.
    activity.getBinding().secondaryText.performClick();
    assertTrue(idleUntil(() -> activity.models != null && activity.models.size() == 2));
    assertEquals(View.GONE, activity.getBinding().scrollView.getVisibility());
  }

  @Test
  public void theChosenFolderIsShownAndKept() throws Exception {
    DownloadSelectActivity activity = open("/clips");
    assertTrue(idleUntil(() -> activity.models != null));
    // Accepting the chooser's preselected folder stores it under sp_video_path_key as the absolute
    // form of the current video path, and save_to must show the same text.
    activity.findViewById(R.id.save_to_button).performClick();
    AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
    chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    String chosen = AppApplication.instance.getSettingManager().prefs.getString("sp_video_path_key", null);
    assertEquals(new File(AppApplication.instance.getSettingManager().getVideoPath()).getAbsolutePath(), chosen);
    assertEquals(chosen, ((TextView) activity.findViewById(R.id.save_to)).getText().toString());
  }

  @Test
  public void anIgnoredHostListsThePassedVideosAndARowClickPicksOne() throws Exception {
    ArrayList<CanDownloadModel> passed = new ArrayList<>();
    for (String name : new String[] {"/a.mp4", "/b.mp4"}) {
      CanDownloadModel model = new CanDownloadModel();
      model.setVideoUrl(base + name);
      passed.add(model);
    }
    // A page on the first ignored host, after stripDownNoise has been applied to that entry. The
    // videos come from the videostring extra, serialized with LoganSquare, and not from a fetched
    // page.
    String page = "https://" + SiteUrlParser.stripDownNoise(SiteUrlParser.ignoredHosts.get(0)) + "/v";
    DownloadSelectActivity activity = open(new Intent().putExtra("siteUrl", page)
        .putExtra("videostring", LoganSquare.serialize(passed, CanDownloadModel.class)));
    // Waits until the second passed video has a size, so that the rows are ready to click.
    assertTrue(idleUntil(() -> activity.models != null && activity.models.get(1).getSize() > 0));
    // Nothing is checked yet, so start only shows the please-select message and starts no
    // activity.
    activity.findViewById(R.id.start_button).performClick();
    assertEquals(activity.getString(R.string.please_select_to_download_firstly),
        ShadowToast.getTextOfLatestToast());
    // Clicking row 1's container checks b.mp4 alone, so the JSON handed on holds b and not a.
    row(activity, 1).container.performClick();
    activity.findViewById(R.id.start_button).performClick();
    String json = shadowOf(activity).getNextStartedActivity().getStringExtra("downloading");
    assertTrue(json.contains(base + "/b.mp4") && !json.contains(base + "/a.mp4"));
  }
}
