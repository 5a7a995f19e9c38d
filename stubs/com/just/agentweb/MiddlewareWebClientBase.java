// Stand-in for the AgentWeb library (not served here), over a real android.webkit.WebView.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A web view client that hands each callback on to the next client of the chain. */
public class MiddlewareWebClientBase extends WebViewClient {
    WebViewClient next = new WebViewClient();

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        next.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        next.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        next.onLoadResource(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return next.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        next.doUpdateVisitedHistory(view, url, isReload);
    }
}
