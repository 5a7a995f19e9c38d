/*
 * When the WebView reports a page title, stores it on the browser fragment, posts title, URL and
 * tag as a LabelPair on EventBus, and records the URL and title in history through the fragment's
 * view model.
 */
package app.browser;

import org.greenrobot.eventbus.EventBus;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.ui.model.LabelPair;

public class WebTitleChromeClient extends WebChromeClient {
    public final BrowserFragment owner;

    public WebTitleChromeClient(BrowserFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The title is set first so that the getters below read the new title and not the previous
        // page's.
        BrowserFragment.setPageTitle(owner, title);
        EventBus.getDefault().post(
              new LabelPair(BrowserFragment.getPageTitle(owner),
                 BrowserFragment.getPageUrl(owner),
                 BrowserFragment.getTag(owner)));
        owner.viewModel.saveHistory(BrowserFragment.getPageUrl(owner),
           BrowserFragment.getPageTitle(owner));
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
