/*
 * Page-navigation callbacks for a browser fragment. Each page start posts the URL with the
 * fragment's tag on the default event bus, stores it as the page URL and refreshes the download
 * button and sidebar. Each page finish refreshes them again for the finished URL.
 */
package app.browser;

import org.greenrobot.eventbus.EventBus;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.model.LabelPair;

public class BrowserWebViewClient extends WebViewClient {
    public final BrowserFragment browser;

    public BrowserWebViewClient(BrowserFragment browser) {
        this.browser = browser;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        browser.notifyPageChanged(url);
    }

    @Override
    public void onPageStarted(WebView view, final String url, Bitmap favicon) {
        EventBus.getDefault().post(new LabelPair("", url, browser.tag));
        browser.setPageUrl(url);
        browser.notifyPageChanged(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }
}
