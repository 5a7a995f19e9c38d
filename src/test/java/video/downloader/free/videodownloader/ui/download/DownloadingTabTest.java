/*
 * Runs real FileDownloader downloads inside Robolectric from an HTTP server on this machine, then
 * checks the downloading tab of DownloadActivity and the task store. Every full response stalls at
 * its halfway point until the release latch opens, which keeps tasks active long enough to inspect
 * rows, progress and edit-mode deletes. setUp resets the shared task manager, points the video
 * path at a fresh folder, and starts the engine's in-process service, in that order, before a test
 * opens the screen. Waiting uses a local idleUntil that also advances the looper clock, because
 * the engine's callbacks are posted with a delay.
 */
package video.downloader.free.videodownloader.ui.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.FragmentDownloadingBinding;
import app.databinding.LayoutDownloadingSectionBinding;
import app.ui.download.adapter.DownloadTaskAdapter;
import app.download.select.listener.DownloadedFragment;
import app.download.select.listener.DownloadingFragment;
import app.download.task.db.DownloadTaskManager;
import app.download.task.db.TaskDao;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.download.model.CanDownloadModel;
import video.parser.DownloadTask;

/** The downloading tab, with real downloads by the engine from a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class DownloadingTabTest {
  /**
   * Requests for one.mp4 get one and every other path gets two; the different sizes let the files
   * and rows be told apart.
   */
  final byte[] one = new byte[300_000];
  final byte[] two = new byte[200_000];
  final CountDownLatch release = new CountDownLatch(1); // every video stalls halfway until released
  /**
   * A process-wide singleton, so setUp resets its store and active list before every test.
   */
  final DownloadTaskManager manager = DownloadTaskManager.SingletonHolder.instance;
  HttpServer server;
  File dir;
  DownloadActivity activity;

  @Before
  public void setUp() throws Exception {
    // Fixed seeds give the same random content on every run, and a byte-for-byte compare then
    // shows that both halves were stored in order.
    new Random(1).nextBytes(one);
    new Random(2).nextBytes(two);
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", ex -> {
      byte[] body = ex.getRequestURI().getPath().endsWith("one.mp4") ? one : two;
      try (OutputStream out = ex.getResponseBody()) {
        // The range probe gets one byte and the total length, for example bytes 0-0/300000 for
        // one.mp4, with status 206.
        if ("bytes=0-0".equals(ex.getRequestHeaders().getFirst("Range"))) { // the engine's trial
          ex.getResponseHeaders().add("Content-Range", "bytes 0-0/" + body.length);
          ex.sendResponseHeaders(206, 1);
          out.write(body, 0, 1);
          return;
        }
        // Full requests announce the whole length but write only half, for example 150000 of
        // 300000 bytes, then wait up to 20 seconds for release before writing the rest.
        ex.sendResponseHeaders(200, body.length);
        out.write(body, 0, body.length / 2);
        out.flush();
        release.await(20, TimeUnit.SECONDS);
        out.write(body, body.length / 2, body.length - body.length / 2);
      } catch (InterruptedException e) {
        // The handler may throw only IOException, so the interrupt is rethrown as unchecked.
        throw new RuntimeException(e);
      }
    });
    server.start();
    // Downloads go to a videos folder under the app's external files directory, saved as the video
    // path the screen uses.
    dir = new File(AppApplication.instance.getExternalFilesDir(null), "videos");
    dir.mkdirs();
    AppApplication.instance.getSettingManager().saveVideoPath(dir.getPath());
    ShadowStatFs.registerStats(dir, 1000, 1000, 1000); // free space the engine checks
    // The singleton outlives Robolectric's per-test database: point it at this test's one.
    manager.taskDao = new TaskDao();
    manager.reloadTasks();
    // activeTasks is also emptied so that the size checks below count only this test's downloads.
    manager.activeTasks.clear();
    // The engine runs its service in the app's process (assets/filedownloader.properties): it
    // starts the service and waits for its onStartCommand.
    Robolectric.buildService(FileDownloadService.SharedMainProcessService.class).create().startCommand(0, 1);
    // Robolectric drops the main looper's queue after each test; unbatched callbacks leave the
    // engine's message station with nothing pending from an earlier test.
    FileDownloader.setGlobalPost2UIInterval(0);
  }

  @After
  public void tearDown() {
    // Releases any stalled response first so the server threads can finish, then pauses the
    // engine's downloads before the server stops.
    release.countDown();
    FileDownloader.getImpl().pauseAll();
    server.stop(0);
  }

  /** Runs the main looper, its clock too (the engine posts its callbacks with a delay). */
  static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
    // Same budget of 100 rounds of 50 ms as AppStartTest.idleUntil, but idleFor moves the clock
    // forward so delayed posts come due.
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    return condition.getAsBoolean();
  }

  /** The selection screen's start button hands the checked videos to the downloads screen. */
  void open(String... names) {
    List<CanDownloadModel> models = new ArrayList<>();
    for (String name : names) {
      CanDownloadModel model = new CanDownloadModel();
      model.setName(name);
      model.setExt("mp4");
      // Each URL ends in the name plus .mp4, so "one" gets the 300000-byte body and any other name
      // the 200000-byte one.
      model.setVideoUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/" + name + ".mp4");
      models.add(model);
    }
    Activity page = Robolectric.setupActivity(Activity.class);
    // The intent from startWithDownloading is captured from a plain activity and used to build
    // DownloadActivity.
    DownloadActivity.startWithDownloading(page, models);
    Intent intent = shadowOf(page).getNextStartedActivity();
    activity = Robolectric.buildActivity(DownloadActivity.class, intent).setup().visible().get();
  }

  DownloadingFragment downloading() {
    // Index 0 of mFragments is the downloading tab.
    return (DownloadingFragment) activity.mFragments.get(0);
  }

  LayoutDownloadingSectionBinding row(String name) {
    RecyclerView list = downloading().getBinding().resultList;
    for (int i = 0; i < list.getChildCount(); i++) {
      // Finds a row by its shown title among the child views, or returns null when it is not laid
      // out, which the tests use as a wait condition.
      LayoutDownloadingSectionBinding row = ((DownloadTaskAdapter.TaskHolder) list.getChildViewHolder(list.getChildAt(i))).binding;
      if (name.equals(row.titleText.getText().toString())) return row;
    }
    return null;
  }

  DownloadTask stored(String name) {
    // Looks in the store, not in the manager's lists, so that removal from storage can be checked.
    for (DownloadTask task : manager.taskDao.queryDownloadingTasks()) {
      if (name.equals(task.name)) return task;
    }
    return null;
  }

  @Test
  public void videosAreStoredDownloadedRenamedAndMovedToTheFinishedList() throws Exception {
    open("one", "two");
    // Both tasks are stored as soon as the screen opens, before any byte arrives.
    assertEquals(2, manager.taskDao.queryDownloadingTasks().size());
    assertTrue(idleUntil(() -> manager.activeTasks.size() == 2));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // rows rebound, tasks tagged
    // The second halves may go out only from this point, so completion happens after the rows have
    // seen both tasks.
    release.countDown();
    assertTrue(idleUntil(() -> manager.finishedTasks.size() == 2));
    // The whole-file compare covers both halves and the final name.
    assertArrayEquals(one, Files.readAllBytes(new File(dir, "one.mp4").toPath()));
    assertArrayEquals(two, Files.readAllBytes(new File(dir, "two.mp4").toPath()));
    assertEquals(0, manager.taskDao.queryDownloadingTasks().size());
    // Runs the list updates posted on completion before the rows of the two tabs are counted.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, downloading().getBinding().resultList.getChildCount());
    assertEquals(2, ((DownloadedFragment) activity.mFragments.get(1)).getBinding().itemList.getChildCount());
  }

  @Test
  public void progressReachesTheRow() throws Exception {
    open("one");
    // Progress is awaited while the body is stalled at half, so it must be above 0 and below the
    // maximum.
    assertTrue(idleUntil(() -> row("one") != null && row("one").progressBar.getProgress() > 0));
    LayoutDownloadingSectionBinding row = row("one");
    assertTrue(row.progressBar.getProgress() < row.progressBar.getMax());
    // The 300000-byte total shows as 300 kB, and the speed text ends in KB/s.
    assertTrue(row.sizeText.getText().toString().endsWith("/ 300 kB"));
    assertTrue(row.durationText.getText().toString().endsWith(" KB/s"));
  }

  @Test
  public void deletingASelectedRowCancelsItsTaskAndRemovesIt() throws Exception {
    open("one", "two");
    assertTrue(idleUntil(() -> manager.activeTasks.size() == 2 && row("one") != null));
    // Fetched before the delete, because its id and path are needed afterwards to ask the engine
    // for its status.
    DownloadTask task = stored("one");
    // The logo turns edit mode on, the row's icon selects it, and deleteText asks for
    // confirmation.
    activity.getBinding().logo.performClick();
    row("one").icon.performClick();
    downloading().getBinding().deleteText.performClick();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The deleted task ends paused in the engine and is gone from storage, one task remains, and
    // its row disappears while two's stays.
    assertTrue(idleUntil(() -> FileDownloader.getImpl().getStatus(task.id, task.path) == FileDownloadStatus.paused));
    assertNull(stored("one"));
    assertEquals(1, manager.taskDao.queryDownloadingTasks().size());
    assertTrue(idleUntil(() -> row("one") == null && row("two") != null));
  }

  @Test
  public void editModeShowsTheSelectAllAndDeleteLabelsAboveTheList() throws Exception {
    open("one", "two");
    assertTrue(idleUntil(() -> manager.activeTasks.size() == 2 && row("two") != null));
    FragmentDownloadingBinding binding = downloading().getBinding();
    // isShown also requires every parent to be visible, so the labels count as hidden outside edit
    // mode.
    assertFalse(binding.selectAllText.isShown());
    activity.getBinding().logo.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(binding.selectAllText.isShown() && binding.deleteText.isShown());
    assertEquals(activity.getString(R.string.download_box_select_all), binding.selectAllText.getText().toString());
    assertEquals(activity.getString(R.string.download_box_delete_selected), binding.deleteText.getText().toString());
    // The list must start at or below the bottom of footerLayout, not under it.
    assertTrue(binding.resultList.getTop() >= binding.footerLayout.getBottom());
    // Select all marks every downloading task selected and flips the label to deselect all.
    binding.selectAllText.performClick();
    for (DownloadTask task : manager.downloadingTasks) assertTrue(task.selected);
    assertEquals(activity.getString(R.string.download_box_deselect_all), binding.selectAllText.getText().toString());
    binding.deleteText.performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // With everything selected, the delete empties the store and the list.
    assertTrue(idleUntil(() -> manager.taskDao.queryDownloadingTasks().isEmpty() && row("two") == null));
    // Clicking title leaves edit mode and hides both labels again.
    activity.getBinding().title.performClick();
    assertFalse(binding.selectAllText.isShown() || binding.deleteText.isShown());
  }

  @Test
  public void deletingWithNothingSelectedShowsTheMessageOnly() throws Exception {
    open("one");
    assertTrue(idleUntil(() -> manager.activeTasks.size() == 1));
    activity.getBinding().logo.performClick();
    // With nothing selected, delete only shows the none-selected toast: no dialog appears and the
    // stored task stays.
    downloading().getBinding().deleteText.performClick();
    assertEquals(AppApplication.getStringRes(R.string.download_box_none_selected_tip), ShadowToast.getTextOfLatestToast());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals(1, manager.taskDao.queryDownloadingTasks().size());
  }
}
