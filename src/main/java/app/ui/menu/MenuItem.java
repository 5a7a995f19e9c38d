/*
 * Holds one menu entry: its title, normal and selected icons, the action it triggers and a checked
 * flag. MenuAction lists the available actions, each with a display title read from string
 * resources.
 */
package app.ui.menu;

import android.graphics.drawable.Drawable;

import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;

public class MenuItem {

    public String title;
    public Drawable icon;
    public Drawable selectedIcon;
    public MenuAction action;
    public boolean checked;

    public enum MenuAction {
        /**
         * Each title is looked up once, when the enum is first loaded, so AppApplication must be
         * able to serve string resources before any MenuAction is used.
         */
        ADD_LABEL(AppApplication.getStringRes(R.string.action_add_label)),
        COPY_URL(AppApplication.getStringRes(R.string.action_copy_url)),
        SHARE(AppApplication.getStringRes(R.string.share)),
        REFRESH(AppApplication.getStringRes(R.string.action_refresh)),
        HOME(AppApplication.getStringRes(R.string.action_home)),
        SETTING(AppApplication.getStringRes(R.string.action_setting)),
        HISTORY_LABELS(AppApplication.getStringRes(R.string.all_labels)),
        TUTORIAL(AppApplication.getStringRes(R.string.tutorial));
        public String title;

        MenuAction(String title) {

            this.title = title;
        }
    }
}
