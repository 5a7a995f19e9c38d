/*
 * Starts the app under Robolectric against a local API server and checks two start-up paths. The
 * splash screen must hand over to the main screen, and configuration fetched from the server must
 * land in static fields of AdConfig and SiteUrlParser. The server runs once for the whole class,
 * started before the first test and stopped after the last. idleUntil is shared with other test
 * classes as their way of waiting for background work that posts its results back to the main
 * looper.
 */
package video.downloader.free.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.ads.config.AdConfig;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.ApiServer;
import video.downloader.free.videodownloader.ui.SplashActivity;
import video.downloader.free.videodownloader.ui.portal.MainActivity;
import video.parser.SiteUrlParser;

/** The app as Robolectric starts it from the manifest, with the stand-in API server up. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  static ApiServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = ApiServer.start();
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /** Runs the main looper until the condition holds or about five seconds pass. */
  public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
    // Each round sleeps 50 ms so background threads get real time, then drains the main looper so
    // their posted results run; 100 rounds of 50 ms give the five seconds.
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Checked once more so that a condition made true by the last drain still counts.
    return condition.getAsBoolean();
  }

  @Test
  public void splashOpensTheMainScreenWhenItsAdFailsToLoad() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Runs the callbacks the splash posted after setup, so its hand-off to the main screen has
    // happened before the next started activity is read.
    shadowOf(Looper.getMainLooper()).idle();
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void configFromServerReachesSettingsAtStart() throws Exception {
    // Only the search prefix is awaited; the other values are read right after it, so they must
    // already be set by the time it is.
    assertTrue(idleUntil(() -> "https://duckduckgo.com/?q=".equals(AdConfig.searchUrlPrefix)));
    assertEquals(2, AdConfig.downTabInterstitialSpace);
    assertTrue(SiteUrlParser.ignoredHosts.contains("video.example.net"));
    assertTrue(SiteUrlParser.matchesExtraHost("https://music.example.org/track/1"));
  }
}
