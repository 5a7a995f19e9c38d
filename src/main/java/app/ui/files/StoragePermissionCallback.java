/*
 * Handles the file list adapter's storage permission result for a FilePickerActivity. The result
 * counts only if read access is among the permissions, plus write access when the owner sets
 * needWriteStorage. If it counts, the owner's files are reloaded when the list is empty or holds a
 * single FileListItem, and the owner's view is refreshed either way.
 */
package app.ui.files;

import thirdparty.filepicker.library.ui.picker.adapter.FileListAdapter;
import thirdparty.filepicker.library.ui.picker.model.FileListItem;

import android.Manifest;
import android.widget.ArrayAdapter;

public class StoragePermissionCallback implements FileListAdapter.OnPermissionListener {


    public final FilePickerActivity owner;

    public StoragePermissionCallback(FilePickerActivity owner) {
        this.owner = owner;
    }


    public void onStoragePermissionResult(String[] permissions) {
        boolean needed = false;
        for (String p : permissions) {
            if (p.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                needed = true;
                break;
            }
        }
        ArrayAdapter adapter = this.owner.adapter;
        if (!needed) {
            return;
        }
        // With write access required, a result that has only read access returns early.
        if (owner.needWriteStorage) {
            needed = false;
            for (String p : permissions) {
                if (p.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    needed = true;
                    break;
                }
            }
        }

        if (!needed) {
            return;
        }
        // A list with more entries is not reloaded, only redrawn.
        if (adapter.getCount() == 0 || (adapter.getCount() == 1 && adapter.getItem(0) instanceof FileListItem)) {
            owner.reloadFiles();
        }
        FilePickerActivity.updateView(owner);
    }


    public void onPermissionDenied(String[] permissions) {

    }
}
