/*
 * Receives the folder chosen in the file picker, stores it in the setting manager's preferences
 * under sp_video_path_key and shows it in the settings screen's save-path text.
 */
package app.browser;

import android.content.SharedPreferences;

import java.io.File;

import app.ui.files.FilePickerActivity;

import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.ui.portal.SettingActivity;

public class VideoPathPickListener
        implements FilePickerActivity.OnPathSelectedListener {
    public final SettingActivity settingActivity;

    public VideoPathPickListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onPathSelected(String path, File file) {
        SharedPreferences.Editor edit = AppApplication.instance.getSettingManager().prefs.edit();
        edit.putString("sp_video_path_key", path);
        // apply writes to disk in the background, while the new value can be read from prefs right
        // away.
        edit.apply();
        settingActivity.getBinding().savePathText.setText(
                path);
    }
}
