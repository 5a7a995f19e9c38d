// Stand-in for the folder chooser library's row model (not served here).
package thirdparty.filepicker.library.ui.picker.model;

import java.io.File;

public class FileListItem {
    public final String name;
    public final File file;

    public FileListItem(String name, File file) {
        this.name = name;
        this.file = file;
    }

    @Override
    public String toString() {
        return name;
    }
}
