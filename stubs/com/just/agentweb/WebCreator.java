// Stand-in for the AgentWeb library (not served here), over a real android.webkit.WebView.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
