/*
 * Accepts every file it is asked about, after handing each one to FilePickerActivity.scanFile; the
 * shared INSTANCE is the only instance.
 */
package app.ui.files;

import java.io.File;

public final class MediaScanFilter implements FilePickerActivity.FileSelector {
    public static final MediaScanFilter INSTANCE = new MediaScanFilter();

    private MediaScanFilter() {

    }

    @Override
    public final boolean accept(File file) {
        FilePickerActivity.scanFile(file);
        return true;
    }
}
