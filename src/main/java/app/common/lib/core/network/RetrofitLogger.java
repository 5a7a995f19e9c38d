package app.common.lib.core.network;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Same as the debug logger: each OkHttp log message goes to the Android info log, prefixed.
 */
public final class RetrofitLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Log.i("RetrofitLog", "retrofitBack = " + message);
    }
}
