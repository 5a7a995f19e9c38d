// Stand-in for the AgentWeb library (not served here), over a real android.webkit.WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onDestroy();
}
