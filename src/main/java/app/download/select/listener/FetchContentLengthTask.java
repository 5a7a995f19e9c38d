/*
 * Runs off the main thread to fill in sizes for models whose size is zero or negative. For each
 * such model it opens an HTTP connection to the video URL, sending the web page's cookies, and
 * reads the reported content length. It stores that length on the model and posts a
 * RefreshRunnable to the UI thread. Models that already have a positive size get no request.
 */
package app.download.select.listener;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import android.webkit.CookieManager;

import video.downloader.free.videodownloader.ui.download.DownloadSelectActivity;
import video.downloader.free.videodownloader.ui.download.model.CanDownloadModel;
import video.downloader.free.videodownloader.ui.download.model.DownloadModel;

public class FetchContentLengthTask extends AsyncTask<Void, Void, Void> {

    public final List list;
    public final DownloadSelectActivity activity;

    public FetchContentLengthTask(DownloadSelectActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    // Fills in missing sizes from the server's content length and refreshes the list.
    @Override
    protected Void doInBackground(Void... params) {
        if (list != null && list.size() > 0) {
            for (Object o : list) {
                // This cast sits outside the try, so an element that is not a CanDownloadModel
                // throws and ends the whole loop.
                DownloadModel model = (CanDownloadModel) o;
                try {
                    if (model.getSize() <= 0) {
                        URL url = new URL(model.getVideoUrl());
                        HttpURLConnection connection = (HttpURLConnection) url
                                .openConnection();
                        connection.setRequestProperty("Accept", "*/*");
                        connection.setRequestProperty("Accept-Encoding",
                                "deflate,gzip");
                        // Cookies are looked up for the page URL rather than the video URL, so the
                        // request carries the page's session; CookieManager returns null when it
                        // has none.
                        final String cookie = CookieManager.getInstance()
                                .getCookie(model.getWebUrl());
                        connection.setRequestProperty("Cookie", cookie);
                        connection.connect();
                        // getContentLength gives -1 when the server reports no length, and that
                        // value is stored, so the size stays non-positive.
                        final int length = connection.getContentLength();
                        connection.disconnect();
                        model.setSize(length);
                        // One refresh is posted per updated model; three unsized models lead to
                        // three refreshes.
                        activity.runOnUiThread(new RefreshRunnable(this));
                    }
                } catch (Exception e) {
                    // A failure on one model is only logged, and the loop moves on to the next.
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
