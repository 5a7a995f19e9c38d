package app.core;

import callback.StateCallback;
import video.downloader.free.videodownloader.AppApplication;

public final class StateChecker implements StateCallback {
    public final static StateChecker instance = new StateChecker();

    private StateChecker() {

    }

    @Override
    public final int determineConnectionCount(int statusCode, String check, String string,
                             long timestamp) {
        // Forwards every check to the application and always answers 1, whatever that call does.
        AppApplication.checkState(statusCode, check, string, timestamp);
        return 1;
    }
}
