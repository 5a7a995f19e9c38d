/*
 * Copies the history row's address from the row's popup menu, confirms with the link_copied toast
 * and closes the popup. The context comes from the popup through HistoryPopupWindow.getContext.
 * The address is read from the model when the click happens, not when the listener is built.
 */
package video.downloader.free.videodownloader.base.components;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import common.util.helper.PathUtils;

import app.ads.viewholder.HistoryPopupWindow;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.history.model.HistoryModel;

/**
 * "Copy": puts the row's address on the clipboard.
 */
public class CopyUrlListener implements View.OnClickListener {
    public final HistoryPopupWindow popWindow;
    public final HistoryModel model;

    public CopyUrlListener(HistoryPopupWindow popWindow, HistoryModel model) {
        this.popWindow = popWindow;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Context context = HistoryPopupWindow.getContext(popWindow);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The new clip replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", model.getUrl()));
        PathUtils.showToast(R.string.link_copied, context);
        popWindow.dismiss();
    }
}
