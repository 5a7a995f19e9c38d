/*
 * Observes a request that yields a string for url: it logs each event, hands the result and url to
 * loadForUrl, and on error logs the message and shows the empty view.
 */
package app.download.select.listener;

import static app.log.LogTag.TAG;

import android.util.Log;

import rx.Observer;

import video.downloader.free.videodownloader.ui.download.DownloadSelectActivity;

public class LogSubscriber implements Observer {

    public final DownloadSelectActivity activity;
    public final String url;

    public LogSubscriber(DownloadSelectActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onCompleted() {
        Log.d(TAG, "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        String error = e.getMessage();
        // String.valueOf turns a null message into the text "null", so logging still gets a
        // string.
        Log.d(TAG, String.valueOf(error));
        DownloadSelectActivity.showEmptyView(this.activity);
    }

    @Override
    public void onNext(Object model) {
        // The emitted value must be a String, or this cast throws.
        String result = (String)model;
        Log.d(TAG, result);
        DownloadSelectActivity.loadForUrl(this.activity, url, result);
    }
}
