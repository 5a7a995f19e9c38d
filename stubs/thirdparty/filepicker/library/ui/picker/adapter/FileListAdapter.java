// Stand-in for the folder chooser library's list adapter contract (not served here).
package thirdparty.filepicker.library.ui.picker.adapter;

public class FileListAdapter {
    public interface OnPermissionListener {
        void onStoragePermissionResult(String[] permissions);

        void onPermissionDenied(String[] permissions);
    }
}
