/*
 * Drives SettingActivity's rows by clicking their layouts and answering the alert dialogs they
 * raise. Results are read from the shared HistoryStore, the binding's text and the latest toast.
 * latestDialog() idles before fetching so that a dialog posted by the click is showing, and
 * confirm() idles after the positive click so that its work has run.
 */
package video.downloader.free.videodownloader.ui.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import app.history.storage.HistoryStore;
import app.history.storage.HistoryStore.ListType;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import thirdparty.filepicker.library.ui.picker.model.FileListItem;
import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.history.model.HistoryModel;

/** The settings screen: download folder, clearing the history, and the two message rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

  private static HistoryStore store() {
    return AppApplication.instance.getSettingManager();
  }

  private static AlertDialog latestDialog() {
    shadowOf(Looper.getMainLooper()).idle();
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  private static void confirm(AlertDialog dialog) {
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The chooser's folder list inside the dialog's views. */
  private static ListView findList(View view) {
    // Searches the view tree depth first and returns the first ListView found, or null when there
    // is none; the chooser's list sits at some depth inside the dialog's decor view.
    if (view instanceof ListView) {
      return (ListView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      ListView list = findList(((ViewGroup) view).getChildAt(i));
      if (list != null) {
        return list;
      }
    }
    return null;
  }

  @Test
  public void chosenFolderIsStoredShownAndUsedForDownloads() {
    // The chooser lists folders only once READ_EXTERNAL_STORAGE is granted.
    shadowOf(AppApplication.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    File folder = new File(store().getVideoPath(), "clips");
    // Makes a new clips folder under the current video path; mkdir gives false and the test fails
    // if the folder already exists.
    assertTrue(folder.mkdir());
    SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
    setting.getBinding().extraLayout.performClick();
    AlertDialog chooser = latestDialog();
    ListView rows = findList(chooser.getWindow().getDecorView());
    int row = 0;
    // Finds the row by its name, because the folder's position among the other entries is not
    // fixed.
    while (!"clips".equals(((FileListItem) rows.getItemAtPosition(row)).name)) {
      row++;
    }
    // Passes row as both position and id. This selects the folder, and the positive button then
    // makes it the download folder.
    rows.performItemClick(null, row, row);
    confirm(chooser);
    assertEquals(folder.getAbsolutePath(), setting.getBinding().savePathText.getText().toString());
    assertEquals(folder.getAbsolutePath(), store().getVideoPath());
  }

  @Test
  public void clearEmptiesTheHistory() {
    HistoryModel model = new HistoryModel();
    model.setUrl("http://a.example/");
    store().addRecord(ListType.HISTORY, model);
    SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
    // bottomLayout opens the clear confirmation, and confirming empties the HISTORY list in the
    // store.
    setting.getBinding().bottomLayout.performClick();
    confirm(latestDialog());
    assertTrue(store().loadList(ListType.HISTORY).isEmpty());
  }

  @Test
  public void otherRowsShowTheirMessage() {
    SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
    setting.getBinding().topLayout.performClick();
    // topLayout and middleLayout each show their own message; only the middle dialog is confirmed,
    // and that gives a Done toast.
    assertEquals(setting.getString(R.string.setting_top_message), shadowOf(latestDialog()).getMessage().toString());
    setting.getBinding().middleLayout.performClick();
    AlertDialog middle = latestDialog();
    assertEquals(setting.getString(R.string.setting_middle_message), shadowOf(middle).getMessage().toString());
    confirm(middle);
    assertEquals("Done", ShadowToast.getTextOfLatestToast());
  }
}
