package app.browser;

import O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000Oo_2;

import app.ads.config.AdConfig;

public class BrowserCallback extends O00000Oo_2 {
    public final BrowserFragment fragment;

    public BrowserCallback(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OoOoOOo() {
    }

    @Override
    public void OoOoO() {
        // Opens the selector first, then requests another ad.
        fragment.launchSelect();
        fragment.loadAdRequest();
    }

    @Override
    public void O0O0oo0(int errorCode) {
    }

    @Override
    public void O00oOoOo() {
        // Each ad click raises the shared counter.
        AdConfig.incrementAdClickCount();
    }
}
