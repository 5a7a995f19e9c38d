/*
 * Interstitial ad listener for a browser fragment: when an ad closes it opens the download
 * selector and requests another ad, and each ad click bumps a shared click counter.
 */
package app.browser;

import com.google.android.gms.ads.AdListener;

import app.ads.config.AdConfig;

public class BrowserCallback extends AdListener {
    public final BrowserFragment fragment;

    public BrowserCallback(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        fragment.launchSelect();
        fragment.loadAdRequest();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClicked() {
        AdConfig.incrementAdClickCount();
    }
}
