package callback;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

/**
 * The download engine's connection-count adapter: the int returned is the number of connections
 * for one download; StateChecker always returns 1.
 */
public interface StateCallback extends FileDownloadHelper.ConnectionCountAdapter {
}
