package app.common.lib.core.network;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttp logging sink that writes each HTTP log message to the Android info log with a fixed
 * prefix.
 */
public final class RetrofitDebugLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Log.i("RetrofitLog", "retrofitBack = " + message);
    }
}
