package app.browser;

import android.content.SharedPreferences;

import java.io.File;

import app.databinding.SettingsSectionBindingBase;

import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.ui.portal.SettingActivity$2;

public class VideoPathPickListener
        implements O00000Oo.O0000OoO.O000000o.O000000o.O000000o.O0000oOO.O00000oO_2 {
    public final SettingActivity$2 settingActivity;

    public VideoPathPickListener(SettingActivity$2 settingActivity) {
        this.settingActivity = settingActivity;
    }

    /**
     * Saves the path under sp_video_path_key with apply, which writes asynchronously, then shows
     * it in the title. The File argument is unused.
     */
    @Override
    public void O000000o(String path, File file) {
        SharedPreferences.Editor edit = AppApplication.instance.getSettingManager().preferences.edit();
        edit.putString("sp_video_path_key", path);
        edit.apply();
        ((SettingsSectionBindingBase)settingActivity.this$0.getBinding()).titleText.setText(
                path);
    }
}
