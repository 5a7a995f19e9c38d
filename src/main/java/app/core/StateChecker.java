package app.core;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

import video.downloader.free.videodownloader.AppApplication;

/**
 * The download engine's connection-count adapter: the int returned is the number of connections
 * for one download; StateChecker always returns 1.
 */
public final class StateChecker implements FileDownloadHelper.ConnectionCountAdapter {
    public final static StateChecker instance = new StateChecker();

    private StateChecker() {

    }

    @Override
    public final int determineConnectionCount(int downloadId, String url, String path,
                             long totalLength) {
        // Forwards every check to the application and always answers 1, whatever that call does.
        AppApplication.connectionCount(downloadId, url, path, totalLength);
        return 1;
    }
}
