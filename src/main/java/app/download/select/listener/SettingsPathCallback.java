/*
 * File picker callback for the downloaded-items fragment; it uses the same preference key as
 * SavePathListener but updates the fragment's view model instead of a text view.
 */
package app.download.select.listener;

import app.ui.files.FilePickerActivity;

import android.content.SharedPreferences;

import java.io.File;

import video.downloader.free.videodownloader.AppApplication;

public class SettingsPathCallback implements FilePickerActivity.OnPathSelectedListener {

    public final DownloadedFragment owner;


    public SettingsPathCallback(DownloadedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPathSelected(String path, File file) {
        // Stores the chosen folder under the video path key, then shows it through the presenter.
        SharedPreferences.Editor edit = AppApplication.instance.getSettingManager().prefs.edit();
        edit.putString("sp_video_path_key", path);
        // apply updates the in-memory preferences at once, so a read right after this returns the
        // new path even before the disk write finishes.
        edit.apply();
        owner.getViewModel().setFolderLabel(path);
    }
}
