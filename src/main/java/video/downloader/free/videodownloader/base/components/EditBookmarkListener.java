/*
 * Opens EditLabelDialogFragment for the chosen row. The model is serialised to JSON by LoganSquare
 * and passed under "web", with the row position under "index". The popup then closes.
 */
package video.downloader.free.videodownloader.base.components;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import app.ads.viewholder.HistoryPopupWindow;
import video.downloader.free.videodownloader.ui.history.model.HistoryModel;

/**
 * "Bookmark": edits the bookmark's title and address in EditLabelDialogFragment.
 */
public class EditBookmarkListener implements View.OnClickListener {
    public final HistoryPopupWindow popWindow;
    public final HistoryModel model;
    public final int position;

    public EditBookmarkListener(HistoryPopupWindow popWindow, HistoryModel model, int position) {
        this.popWindow = popWindow;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            Bundle args = new Bundle();
            // If serialisation throws, the catch prints the stack trace, the dialog is never
            // shown, and the popup still closes.
            args.putString("web", LoganSquare.serialize(model));
            args.putInt("index", position);
            EditLabelDialogFragment dialog = new EditLabelDialogFragment();
            dialog.setArguments(args);
            // The popup's context must be an Activity. Any other context makes this cast throw
            // ClassCastException, which is not caught here.
            dialog.show(((Activity) HistoryPopupWindow.getContext(popWindow)).getFragmentManager(), "");
        } catch (IOException e) {
            e.printStackTrace();
        }
        popWindow.dismiss();
    }
}
