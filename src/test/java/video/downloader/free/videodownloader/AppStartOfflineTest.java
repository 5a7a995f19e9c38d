/*
 * Checks that start-up installs CrashHandler as the default uncaught-exception handler, and that
 * with no server answering nothing overwrites AdConfig's search prefix.
 */
package video.downloader.free.videodownloader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ads.config.AdConfig;
import app.core.CrashHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app as Robolectric starts it, with the API address on a closed port. */
@RunWith(RobolectricTestRunner.class)
public class AppStartOfflineTest {
  @Test
  public void startsOnItsDefaultsWhenTheServerIsDown() throws Exception {
    assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    // A marker value. Any later write replaces it, so idleUntil returning false shows that nothing
    // wrote the field within its five-second budget.
    AdConfig.searchUrlPrefix = "kept";
    assertFalse(AppStartTest.idleUntil(() -> !"kept".equals(AdConfig.searchUrlPrefix)));
  }
}
