/*
 * Saves the folder picked in the file picker under sp_video_path_key in the setting manager's
 * preferences and shows that path in the holder's text view.
 */
package app.download.select.listener;

import app.ui.files.FilePickerActivity;

import android.content.SharedPreferences;

import java.io.File;

import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.ui.download.DownloadSelectActivity.PathPickerHolder;

public class SavePathListener implements FilePickerActivity.OnPathSelectedListener {
    public final PathPickerHolder owner;

    public SavePathListener(PathPickerHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onPathSelected(String path, File file) {
        SharedPreferences.Editor edit = AppApplication.instance.getSettingManager().prefs.edit();
        edit.putString("sp_video_path_key", path);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the text is set without waiting for the write.
        edit.apply();
        owner.textView.setText(path);
    }
}
