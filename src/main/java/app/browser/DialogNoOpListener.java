/*
 * A settings dialog click listener whose onClick is empty; pressing its button runs nothing from
 * this class.
 */
package app.browser;

import android.content.DialogInterface;

import video.downloader.free.videodownloader.ui.portal.SettingActivity;

public class DialogNoOpListener implements DialogInterface.OnClickListener {
    public DialogNoOpListener(SettingActivity settingActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
