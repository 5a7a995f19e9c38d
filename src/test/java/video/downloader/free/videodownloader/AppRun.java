/*
 * Runs the app end to end on Robolectric with ApiServer running, then prints what ends up on
 * screen. It builds the launcher SplashActivity, idles, and takes the activity the splash asked to
 * start. With a -Dlink property, that intent is replaced by a share to MainActivity. The resulting
 * screen gets about 1.5 seconds of looper time before its visible text views are printed. The
 * server is stopped in finally even when a step throws.
 */
package video.downloader.free.videodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.ApiServer;
import video.downloader.free.videodownloader.ui.SplashActivity;
import video.downloader.free.videodownloader.ui.portal.MainActivity;

/**
 * The start command (README): runs the app on Robolectric from the manifest, AppApplication and
 * then the launcher SplashActivity, with the stand-in API server up, follows the screens it opens,
 * optionally hands it a shared link (-Dlink=...), and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
  @Test
  public void run() throws Exception {
    ApiServer server = ApiServer.start();
    try {
      Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(screen).getNextStartedActivity();
      String link = System.getProperty("link", "");
      if (!link.isEmpty()) {
        // A link shared to the app opens the main screen with it, as the share sheet does.
        next = new Intent(screen, MainActivity.class).setAction(Intent.ACTION_SEND)
            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
      }
      // Only an intent with a component is followed. The activity built is always MainActivity,
      // whatever class the intent names.
      if (next != null && next.getComponent() != null) {
        screen = Robolectric.buildActivity(MainActivity.class, next).setup().get();
      }
      // Thirty rounds of a 50 ms sleep plus an idle give about 1.5 s for background work to post
      // its results to the main thread.
      for (int i = 0; i < 30; i++) {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
      }
      System.out.println("Screen: " + screen.getClass().getName());
      print(screen.getWindow().getDecorView(), "  ");
    } finally {
      server.stop();
    }
  }

  /**
   * Walks the view tree depth first and prints each non-empty TextView. A view that is not VISIBLE
   * is skipped together with its children. The indent is passed down unchanged, so every line has
   * the same prefix.
   */
  private static void print(View view, String indent) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent);
      }
    }
  }
}
