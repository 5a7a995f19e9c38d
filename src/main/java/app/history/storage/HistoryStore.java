/*
 * Keeps two JSON lists of HistoryModel records, history and labels, plus the download folder path,
 * in one private preferences file. Every list operation reloads the whole list from its key,
 * changes it in memory and writes the full list back with LoganSquare, so nothing is cached
 * between calls. ListType picks the key: HISTORY uses sp_history_key and any other type uses
 * sp_label_key. The path helpers fall back to a folder on external storage when the stored path is
 * empty or missing.
 */
package app.history.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.ui.history.model.HistoryModel;

public class HistoryStore implements Serializable {

    /**
     * Opened once in the constructor and shared by every method of the store.
     */
    public SharedPreferences prefs;

    public HistoryStore(AppApplication app) {
        prefs = app.getSharedPreferences("sp_namejdoe_download", Context.MODE_PRIVATE);
    }

    public void addRecord(ListType listType, HistoryModel record) {
        try {
            List<HistoryModel> datas = loadList(listType);
            // Inserting at index 0 keeps the newest first; [A, B] plus C becomes [C, A, B].
            datas.add(0, record);
            // If serialization throws, nothing is written and the stored list stays as it was.
            String string = LoganSquare.serialize(datas, HistoryModel.class);
            SharedPreferences.Editor edit = prefs.edit();
            if (ListType.HISTORY.equals(listType)) {
                edit.putString("sp_history_key", string);
            } else {
                edit.putString("sp_label_key", string);
            }
            edit.apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public List<HistoryModel> loadList(ListType listType) {
        String json = null;
        if (ListType.HISTORY.equals(listType)) {
            json = prefs.getString("sp_history_key", "");
        } else {
            json = prefs.getString("sp_label_key", "");
        }
        // If parsing throws IOException, this empty list is returned, so callers get a list rather
        // than an exception.
        List<HistoryModel> list = new ArrayList<>();
        try {
            list = LoganSquare.parseList(json, HistoryModel.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }


    public void renameLabel(int position, String url, String title) {
        List<HistoryModel> models = loadList(ListType.LABEL);
        // A position equal to or past the size returns without writing; with 3 labels, position 3
        // does nothing.
        if (models.size() <= position) {
            return;
        }
        // Only the label list can be renamed; URL and title are both replaced in place before the
        // list is written back.
        models.get(position).setUrl(url);
        models.get(position).setTitle(title);

        try {
            String str = LoganSquare.serialize(models, HistoryModel.class);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("sp_label_key", str);
            edit.apply();
        } catch (IOException e) {
            e.printStackTrace();
         }
    }

    /**
     * Removes the record at position from the list; a position past the end changes nothing.
     */
    public void removeRecord(ListType listType, int position) {
        List<HistoryModel> models = loadList(listType);
        if (position < models.size()) {
            models.remove(position);
            try {
                // The key is chosen the same way as in addRecord, so a removal always writes back
                // to the list it loaded from.
                prefs.edit().putString(ListType.HISTORY.equals(listType) ? "sp_history_key" : "sp_label_key",
                        LoganSquare.serialize(models, HistoryModel.class)).apply();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveVideoPath(String videoPath) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("sp_video_path_key", videoPath);
        edit.apply();
    }

    public String getVideoPath() {
        String path = prefs.getString("sp_video_path_key", "");
        // The stored path is replaced when it is empty or the folder no longer exists.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            path = Environment.getExternalStorageDirectory() + "/video_download";
            File file = new File(path);
            if (!file.exists()) {
                // mkdir creates only this last directory, so it depends on the external storage
                // root already existing.
                file.mkdir();
            }
        }
        // The path is written back on every call, so the fallback folder becomes the stored path.
        saveVideoPath(path);
        return path;
    }

    public void clearList(ListType listType) {
        if (ListType.HISTORY.equals(listType)) {
            // Removing the key, rather than storing an empty list, leaves loadList to read the
            // default value next time.
            prefs.edit().remove("sp_history_key").apply();
        } else {
            prefs.edit().remove("sp_label_key").apply();
        }
    }

    // Keeps the directory part of filePath and appends the new name and suffix.
    public String buildFilePath(String filePath, String fileTitle, String fileNewTitle, String suffix) {
        // Returns null when any of these three is empty; filePath itself must be non-null because
        // split is called on it.
        if (TextUtils.isEmpty(fileTitle) || TextUtils.isEmpty(fileNewTitle) || TextUtils.isEmpty(suffix)) {
            return null;
        }
        // Example: "/sdcard/dl/a.mp4" splits to "", "sdcard", "dl", "a.mp4"; the loop joins all
        // but the last into "/sdcard/dl/", giving "/sdcard/dl/b.mp4" for new title "b" and suffix
        // "mp4". A path with no slash gives just "b.mp4".
        String[] arr = filePath.split("/");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < arr.length - 1; i++) {
            builder.append(arr[i]);
            builder.append("/");
        }
        String newPath = builder.toString();
        return newPath + fileNewTitle + "." + suffix;
    }

    /**
     * Download states with numeric codes, 0 for downloading and 1 for downloaded.
     */
    public enum DownloadState {
        DOWNLOADING(0),
        DOWNLOADED(1);

        public int code;

        DownloadState(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * List kinds with codes 0 and 1; key selection above compares the enum constant itself, not
     * its code.
     */
    public enum ListType {
        HISTORY(0),
        LABEL(1);

        public int code;

        ListType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }


    }
}
