// Stand-in for the folder chooser dialog library (not served here); its own pieces in the tree
// (MediaScanFilter, StoragePermissionCallback, TopMarginPreDrawListener) join it.
package app.ui.files;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.Arrays;

import thirdparty.filepicker.library.ui.picker.model.FileListItem;

/**
 * A dialog that lists the folders under a start folder: a row walks into its folder, ".." goes up,
 * and the positive button picks the folder shown in the header.
 */
public class FilePickerActivity {
    public interface OnPathSelectedListener {
        void onPathSelected(String path, File file);
    }

    public interface FileSelector {
        boolean accept(File file);
    }

    private static Context appContext;
    private final Context context;
    private boolean dirOnly;
    private boolean allowHidden;
    private File current;
    private int titleRes;
    private int okRes;
    private int cancelRes;
    public boolean cancelable;
    public boolean canceledTouchOutside;
    public boolean needWriteStorage;
    public OnPathSelectedListener onFilePickListener;
    public ArrayAdapter<FileListItem> adapter;
    public TextView header;
    public ListView listView;
    public AlertDialog dialog;

    public FilePickerActivity(Context context) {
        this.context = context;
        appContext = context.getApplicationContext();
    }

    public void setFlags(boolean dirOnly, boolean allowHidden) {
        this.dirOnly = dirOnly;
        this.allowHidden = allowHidden;
    }

    /** The folder the chooser starts in. */
    public void setTitle(String startPath) {
        current = new File(startPath);
    }

    /** Folder and file icons; rows here are text only. */
    public void setIcon(boolean show, int folderIcon, int fileIcon) {
    }

    public void setButtonLabels(int titleRes, int okRes, int cancelRes) {
        this.titleRes = titleRes;
        this.okRes = okRes;
        this.cancelRes = cancelRes;
    }

    public void build() {
        header = new TextView(context);
        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            current = adapter.getItem(position).file;
            reloadFiles();
            updateView(this);
        });
        FrameLayout content = new FrameLayout(context);
        content.addView(listView);
        content.addView(header);
        dialog = new AlertDialog.Builder(context).setTitle(titleRes).setView(content)
                .setPositiveButton(okRes, (d, which) -> {
                    if (onFilePickListener != null) {
                        onFilePickListener.onPathSelected(current.getAbsolutePath(), current);
                    }
                })
                .setNegativeButton(cancelRes, null).setCancelable(cancelable).create();
        dialog.setCanceledOnTouchOutside(canceledTouchOutside);
        // Once shown, the list is in the dialog's window and has that window's tree observer.
        dialog.setOnShowListener(d -> {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
            ViewTreeObserver observer = listView.getViewTreeObserver();
            observer.addOnPreDrawListener(new TopMarginPreDrawListener(this, observer, params));
        });
        String[] granted = Arrays.stream(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}).filter(p -> ContextCompat.checkSelfPermission(
                context, p) == PackageManager.PERMISSION_GRANTED).toArray(String[]::new);
        new StoragePermissionCallback(this).onStoragePermissionResult(granted);
    }

    public void show() {
        dialog.show();
    }

    /** Lists ".." and the entries of the current folder that the flags let through. */
    public void reloadFiles() {
        adapter.clear();
        File parent = current.getParentFile();
        if (parent != null) {
            adapter.add(new FileListItem("..", parent));
        }
        File[] files = current.listFiles();
        if (files != null) {
            Arrays.sort(files);
            FileSelector selector = MediaScanFilter.INSTANCE;
            for (File file : files) {
                if ((dirOnly && !file.isDirectory()) || (!allowHidden && file.isHidden())
                        || (!file.isDirectory() && !selector.accept(file))) {
                    continue;
                }
                adapter.add(new FileListItem(file.getName(), file));
            }
        }
    }

    public static void updateView(FilePickerActivity picker) {
        picker.header.setText(picker.current.getAbsolutePath());
        picker.adapter.notifyDataSetChanged();
    }

    /** Tells the media store about a file, so galleries list it. */
    public static void scanFile(File file) {
        MediaScannerConnection.scanFile(appContext, new String[]{file.getAbsolutePath()}, null, null);
    }
}
