// Stand-in for the AgentWeb library (not served here), over a real android.webkit.WebView.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

public class AgentWeb {
    private final WebView webView;

    AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment);
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                webView.loadUrl(url);
            }

            @Override
            public void reload() {
                webView.reload();
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return () -> {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        };
    }

    /** Back key: goes back in the page when it can, and then consumes the key. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Every setter returns this builder, where the library's chain moves on through its indicator
     * and common builder types.
     */
    public static class AgentBuilder {
        private final Fragment fragment;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private WebViewClient webViewClient = new WebViewClient();
        private WebChromeClient chromeClient = new WebChromeClient();
        private MiddlewareWebClientBase firstMiddleware;
        private MiddlewareWebClientBase lastMiddleware;

        AgentBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        /** Middleware clients see each callback first, in the order added, then the web view client. */
        public AgentBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            if (firstMiddleware == null) {
                firstMiddleware = middleware;
            } else {
                lastMiddleware.next = middleware;
            }
            lastMiddleware = middleware;
            return this;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public AgentWeb createAgentWeb() {
            // A plain WebView with only JavaScript and DOM storage turned on; the library's own
            // default settings, progress indicator and error page are not added.
            WebView webView = new WebView(fragment.requireActivity());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            if (firstMiddleware == null) {
                webView.setWebViewClient(webViewClient);
            } else {
                lastMiddleware.next = webViewClient;
                webView.setWebViewClient(firstMiddleware);
            }
            webView.setWebChromeClient(chromeClient);
            parent.addView(webView, params);
            return new AgentWeb(webView);
        }
    }

    /** Loads the url, when there is one, and returns this. */
    public AgentWeb go(String url) {
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        }
        return this;
    }
}
