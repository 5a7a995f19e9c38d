/*
 * Sends the row's address as plain text through the system chooser, titled with the share string,
 * then dismisses the popup. The address is read from the model at click time.
 */
package video.downloader.free.videodownloader.base.components;

import android.content.Intent;
import android.view.View;

import app.ads.viewholder.HistoryPopupWindow;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.history.model.HistoryModel;

/**
 * "Share": offers the row's address to the apps that take text.
 */
public class ShareUrlListener implements View.OnClickListener {
    public final HistoryPopupWindow popWindow;
    public final HistoryModel model;

    public ShareUrlListener(HistoryPopupWindow popWindow, HistoryModel model) {
        this.popWindow = popWindow;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, model.getUrl());
        // createChooser makes the system ask for a target on every share. The popup's context both
        // starts the chooser and resolves the R.string.share title.
        HistoryPopupWindow.getContext(popWindow).startActivity(Intent.createChooser(shareIntent,
                HistoryPopupWindow.getContext(popWindow).getString(R.string.share)));
        popWindow.dismiss();
    }
}
