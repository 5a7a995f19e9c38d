/*
 * Robolectric tests of the browser tab that drive the web view's client directly. open starts
 * MainActivity with the address as shared text and idles the main looper so the selected tab
 * exists. It then reaches the tab's BrowserFragment, its WebView and the client Robolectric
 * recorded, and reports a page start. Each test must call open first, since the fields are set
 * only there.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import app.R;
import app.ui.tab.TabManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import video.downloader.free.videodownloader.ui.download.DownloadSelectActivity;
import video.downloader.free.videodownloader.ui.portal.MainActivity;
import video.parser.SiteUrlParser;

/** The browser tab from the app's start: a page load played through the web view's client. */
@RunWith(RobolectricTestRunner.class)
public class BrowserFragmentTest {
  private MainActivity main;
  private BrowserFragment fragment;
  private WebView web;
  private WebViewClient client;

  private void open(String url) {
    main = Robolectric.buildActivity(MainActivity.class,
        new Intent().putExtra(Intent.EXTRA_TEXT, url)).setup().get();
    // Idling runs the posted work, so TabManager has a selected tab with its browserFragment
    // before that tab is read.
    shadowOf(Looper.getMainLooper()).idle();
    fragment = TabManager.getInstance().getSelectedTab().browserFragment;
    web = fragment.browserHelper.getWebCreator().getWebView();
    client = shadowOf(web).getWebViewClient();
    client.onPageStarted(web, url, null);
  }

  @Test
  public void aLoadedVideoLightsTheButtonThatOpensTheSelection() throws Exception {
    String page = "http://127.0.0.1:1/page";
    open(page);
    // Reporting an .mp4 resource counts as finding a video. An animation on the floating button
    // shows the fragment reacted.
    client.onLoadResource(web, "http://127.0.0.1:1/clip.mp4");
    assertNotNull(fragment.binding.fab.getAnimation());
    fragment.binding.fab.performClick();
    Intent select = shadowOf(main).getNextStartedActivity();
    assertEquals(DownloadSelectActivity.class.getName(), select.getComponent().getClassName());
    // The selection screen gets the page address under siteUrl and the video address inside
    // videostring.
    assertEquals(page, select.getStringExtra("siteUrl"));
    assertTrue(select.getStringExtra("videostring").contains("http://127.0.0.1:1/clip.mp4"));
  }

  @Test
  public void aPageOfAnExtraHostHidesTheButtonWithAMessage() {
    // The first extra host, passed through stripDownNoise, forms a page on a blocked host. The
    // button must be GONE and the latest toast must be blocked_video_host.
    open("https://" + SiteUrlParser.stripDownNoise(SiteUrlParser.extraHosts.get(0)) + "/a");
    assertEquals(View.GONE, fragment.binding.fab.getVisibility());
    assertEquals(main.getString(R.string.blocked_video_host), ShadowToast.getTextOfLatestToast());
  }
}
