// Stands in for a part of the bundled ads SDK: its shared services (here only the error reporter).
package app.core.services;

import android.util.Log;

public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void reportException(Throwable throwable, String where) {
            Log.w("ErrorReporter", where, throwable);
        }
    }
}
