/*
 * Opens a rename dialog for a downloaded item from its popup menu. The dialog inflates
 * download_editing_new_name_dialog and prefills text_view_new_name with the current name. It
 * passes this object and the field to RenameConfirmListener and RenameCancelListener, which read
 * the typed name and the item later. The popup is dismissed right after the dialog is shown, so
 * nothing here waits for the user's answer.
 */
package video.downloader.free.videodownloader.ui.download;

import app.download.select.listener.DownloadedPopupWindow;
import app.download.select.listener.RenameCancelListener;
import app.download.select.listener.RenameConfirmListener;
import video.parser.DownloadTask;
import app.main.video.downloader.util.ShowKeyboardTask;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import video.downloader.free.videodownloader.R;

public class RenameItemListener implements View.OnClickListener {
    public final DownloadedPopupWindow popWindow;
    public final DownloadTask model;

    /**
     * Holds the pop window and the item it was opened for, so the rename listeners can reach both
     * through this object.
     */
    public RenameItemListener(DownloadedPopupWindow popWindow, DownloadTask model) {
        this.popWindow = popWindow;
        this.model = model;
    }


    @Override
    public void onClick(View v) {
        // Both the dialog and its layout use the pop window's context. The pop window is dismissed
        // at the end, but the dialog keeps running.
        AlertDialog.Builder builder = new AlertDialog.Builder(DownloadedPopupWindow.getContext(popWindow));
        builder.setTitle(R.string.rename);

        View view = View.inflate(DownloadedPopupWindow.getContext(popWindow), R.layout.download_editing_new_name_dialog, null);
        builder.setView(view);

        // The cast expects text_view_new_name to be an EditText. Any other view type throws
        // ClassCastException.
        final EditText editTextNewName = (EditText) view.findViewById(R.id.text_view_new_name);

        // Prefill, select-all and keyboard only happen when the item already has a name. An empty
        // name leaves the field blank with no keyboard.
        if (!TextUtils.isEmpty(model.name)) {
            editTextNewName.setText(model.name);
            // Selecting everything lets the first keystroke replace the old name. With a name of
            // clip1 the whole text is highlighted, so typing x leaves x.
            editTextNewName.selectAll();
            // Delayed 100 ms so the field is attached before the keyboard is requested.
            editTextNewName.postDelayed(new ShowKeyboardTask(editTextNewName), 100);
        }


        // The confirm listener keeps the field itself, so the new name is read when the button is
        // pressed, not now.
        builder.setPositiveButton(R.string.rename, new RenameConfirmListener(this, editTextNewName));
        builder.setNegativeButton(R.string.cancel, new RenameCancelListener(this));
        AlertDialog alertEdit = builder.show();
        // AlertDialog buttons exist only after show(), so colouring has to come after it.
        alertEdit.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
        alertEdit.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        popWindow.dismiss();
    }
}
