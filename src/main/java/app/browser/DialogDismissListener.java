package app.browser;

import android.content.DialogInterface;

import video.downloader.free.videodownloader.ui.portal.SettingActivity$5;

/**
 * Does nothing on click. The constructor argument is not kept.
 */
public class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(SettingActivity$5 listener4Alt) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
