/*
 * Exercises the finished-downloads tab of DownloadActivity on tasks created directly through
 * DownloadTaskManager rather than by real downloads. finished() stores a task, writes its file,
 * and marks it complete, and open() starts the screen the way the main screen does and switches to
 * the second tab. Rows are read from the list's child views in screen order, newest first, through
 * the bindings kept in their tags. The tests drive the row menu, the confirm dialogs, edit mode
 * and the folder chooser, then check the files on disk, the stored tasks and the rows' titles.
 */
package video.downloader.free.videodownloader.ui.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LayoutDownloadSectionBinding;
import app.databinding.FragmentDownloadedBinding;
import app.download.select.listener.DownloadedFragment;
import app.download.task.db.DownloadTaskManager;
import app.download.task.db.TaskDao;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.download.model.DownloadingModel;
import video.parser.DownloadTask;

/** The downloads screen's second tab, finished downloads. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedTabTest {
  /**
   * A process-wide singleton, so its lists and store carry over between tests unless setUp resets
   * them.
   */
  final DownloadTaskManager manager = DownloadTaskManager.SingletonHolder.instance;
  String dir;
  DownloadActivity activity;

  @Before
  public void setUp() {
    // The singleton outlives Robolectric's per-test database: point it at this test's one.
    manager.taskDao = new TaskDao();
    // Reloads the manager's lists from the fresh store so that no task from an earlier test shows.
    manager.reloadTasks();
    // The folder where createTask places files and where finished files are expected under their
    // final names.
    dir = AppApplication.instance.getSettingManager().getVideoPath();
  }

  /** A task stored and finished the way the engine's completion leaves it: renamed, complete. */
  File finished(String name) throws Exception {
    DownloadingModel model = new DownloadingModel();
    model.setName(name);
    model.setExt("mp4");
    model.setVideoUrl("http://127.0.0.1/" + name);
    DownloadTask task = manager.createTask(dir, model);
    // The file gets the task's name as its content, which the rename test reads back to prove the
    // file was moved and not recreated.
    Files.write(new File(task.path).toPath(), name.getBytes());
    // Marks the task complete and gives the file its final name, name plus .mp4 in dir, which is
    // the file returned; reloadTasks then lists it as finished.
    manager.taskDao.renameCompletedFile(task.id);
    manager.reloadTasks();
    Thread.sleep(2); // the next task is newer
    return new File(dir, name + ".mp4");
  }

  /** The main screen's download icon opens the downloads screen; the second tab is shown. */
  void open() {
    // A plain activity acts as the caller so the intent from DownloadActivity.start can be
    // captured and used to build the real screen.
    Activity main = Robolectric.setupActivity(Activity.class);
    DownloadActivity.start(main);
    Intent intent = shadowOf(main).getNextStartedActivity();
    activity = Robolectric.buildActivity(DownloadActivity.class, intent).setup().visible().get();
    // Page 1 is the finished tab; the idle lets the pager and the list settle before rows are
    // read.
    activity.getBinding().pager.setCurrentItem(1);
    idle();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  FragmentDownloadedBinding tab() {
    // Index 1 of mFragments is the finished tab's fragment.
    return ((DownloadedFragment) activity.mFragments.get(1)).getBinding();
  }

  List<LayoutDownloadSectionBinding> rows() {
    RecyclerView list = tab().itemList;
    List<LayoutDownloadSectionBinding> rows = new ArrayList<>();
    // Only rows that have child views are returned, in screen order, each binding taken from its
    // view's tag.
    for (int i = 0; i < list.getChildCount(); i++) {
      rows.add((LayoutDownloadSectionBinding) list.getChildAt(i).getTag());
    }
    return rows;
  }

  List<String> titles() {
    List<String> titles = new ArrayList<>();
    for (LayoutDownloadSectionBinding row : rows()) titles.add(row.titleView.getText().toString());
    return titles;
  }

  /** Outside edit mode a row's thumbnail opens its menu; clicks one of its items. */
  void menu(int row, int item) {
    rows().get(row).thumbView.performClick();
    // The menu is a PopupWindow, found as the application's latest one; its items are looked up by
    // id in its content view.
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    popup.getContentView().findViewById(item).performClick();
  }

  /**
   * Depth-first search for the first ListView under view, or null if there is none; used to reach
   * the folder list inside the chooser dialog.
   */
  static ListView listIn(View view) {
    if (view instanceof ListView) return (ListView) view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      ListView list = listIn(((ViewGroup) view).getChildAt(i));
      if (list != null) return list;
    }
    return null;
  }

  static void confirm() {
    // Presses OK on the latest dialog, then drains the looper so that its effects show in rows and
    // files.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
  }

  @Test
  public void finishedTasksAreListedNewestFirst() throws Exception {
    finished("older");
    finished("newer");
    open();
    // newer was created at least 2 ms after older, so it comes first.
    assertEquals(List.of("newer", "older"), titles());
  }

  @Test
  public void aRowPlaysItsFileThroughTheFileProvider() throws Exception {
    File file = finished("clip");
    open();
    rows().get(0).getRoot().performClick();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("video/*", intent.getType());
    Uri uri = intent.getData();
    assertEquals("video.downloader.free.videodownloader.fileProvider", uri.getAuthority());
    // Only the folder's name and the file name are checked, since the rest of the URI path depends
    // on how the provider maps its roots.
    assertTrue(uri.getPath().endsWith("/" + file.getParentFile().getName() + "/clip.mp4"));
    assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
  }

  @Test
  public void renameChangesTheFileAndTheRow() throws Exception {
    File file = finished("clip");
    open();
    // item1 opens the rename dialog; the new name is typed without its extension, and the file
    // ends up as holiday.mp4.
    menu(0, R.id.item1);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) dialog.findViewById(R.id.text_view_new_name)).setText("holiday");
    confirm();
    assertFalse(file.exists());
    assertEquals("clip", new String(Files.readAllBytes(new File(dir, "holiday.mp4").toPath())));
    assertEquals(List.of("holiday"), titles());
  }

  @Test
  public void deleteFromTheMenuRemovesTheFileOnlyWhenTheBoxIsChecked() throws Exception {
    File kept = finished("kept");
    File gone = finished("gone");
    open();
    // With the box checked, delete removes gone's file as well as its row.
    menu(0, R.id.item4); // "gone", the newest
    ((CheckBox) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.checkbox)).setChecked(true);
    confirm();
    assertFalse(gone.exists());
    assertEquals(List.of("kept"), titles());
    // This time the box is left unchecked: kept's row and stored task go away, but its file stays
    // on disk.
    menu(0, R.id.item4);
    confirm();
    assertTrue(kept.exists());
    assertEquals(List.of(), titles());
    assertEquals(0, manager.taskDao.queryCompletedTasks().size());
  }

  @Test
  public void editModeDeletesTheSelectedRows() throws Exception {
    finished("a");
    finished("b");
    finished("c");
    open();
    // The logo turns edit mode on, and leftIconView then toggles a row's selection; rows are
    // newest first, c, b, a.
    activity.getBinding().logo.performClick();
    idle();
    rows().get(0).leftIconView.performClick(); // c
    rows().get(2).leftIconView.performClick(); // a
    // In edit mode titleText deletes the selected rows once the dialog is confirmed, leaving only
    // b in the list and in the store.
    tab().titleText.performClick();
    confirm();
    assertEquals(List.of("b"), titles());
    assertEquals(1, manager.taskDao.queryCompletedTasks().size());
  }

  @Test
  public void aFolderFromTheChooserShowsOnTheFolderRowAndTheToggleStillWorks() throws Exception {
    finished("a");
    finished("b");
    // A subfolder and the read permission give the chooser something to list: row 0 is the parent
    // entry and row 1 is movies.
    new File(dir, "movies").mkdir();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    open();
    // iconImage opens the folder chooser.
    tab().iconImage.performClick();
    AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
    ListView folders = listIn(chooser.getWindow().getDecorView());
    shadowOf(folders).performItemClick(1); // rows: "..", "movies"
    confirm();
    String folder = new File(dir, "movies").getPath();
    // The choice becomes the saved video path and appears on the folder row after the Download
    // Folder: prefix.
    assertEquals(folder, AppApplication.instance.getSettingManager().getVideoPath());
    assertEquals("Download Folder:" + folder, tab().subtitleText.getText().toString());
    // Edit mode and select all must leave the folder row alone, while the title gains the selected
    // count, (2).
    activity.getBinding().logo.performClick();
    tab().selectAllText.performClick();
    idle();
    assertTrue(manager.finishedTasks.stream().allMatch(task -> task.selected));
    assertEquals(activity.getString(R.string.download_list_title) + "(2)", tab().titleText.getText().toString());
    assertEquals("Download Folder:" + folder, tab().subtitleText.getText().toString());
  }
}
