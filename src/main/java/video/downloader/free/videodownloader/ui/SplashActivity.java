/*
 * Shows a fading splash screen and then hands off to MainActivity. When AdConfig reports ad clicks
 * under its limit, the activity requests an interstitial with a SplashNavigator callback and arms
 * a SplashHandler timeout. Otherwise it opens MainActivity at once. Three flags live on the
 * instance and are reached by those helpers through static getters and setters.
 */
package video.downloader.free.videodownloader.ui;

import app.ads.config.AdConfig;
import app.databinding.ActivitySplashBinding;
import app.common.lib.core.mvp.contract.PageContract;
import app.common.lib.core.mvp.presenter.DefaultPresenter;
import app.splash.SplashHandler;
import app.splash.SplashNavigator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;

import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.base.ui.BaseViewModelActivity;
import video.downloader.free.videodownloader.ui.portal.MainActivity;

public class SplashActivity extends BaseViewModelActivity<PageContract, DefaultPresenter, ActivitySplashBinding> {
    public View splashView;
    /**
     * The handler holds a reference to this activity; initViews posts message 0 to it as the
     * timeout for the ad wait.
     */
    public Handler delayHandler = new SplashHandler(this);
    public boolean configReady;
    public boolean openedMain;
    public boolean initDone;

    // Static accessors for the splash state flags
    public static boolean isConfigReady(SplashActivity activity) {
        return activity.configReady;
    }

    public static boolean isOpenedMain(SplashActivity activity) {
        return activity.openedMain;
    }

    public static boolean isInitDone(SplashActivity activity) {
        return activity.initDone;
    }

    @Override
    public void initViews() {
        // Only when the click limit is not reached does the splash wait for an ad; otherwise the
        // ad request, the timeout and the animation are all skipped.
        if (AdConfig.isAdClickUnderLimit()) {
            loadInterstitialAd(this, AdConfig.bannerAdUnitId, new SplashNavigator(this));
            // The delayed message gives SplashHandler a point after AdConfig.timeoutMs at which to
            // act if the ad callback has not yet led anywhere.
            delayHandler.sendEmptyMessageDelayed(0, AdConfig.timeoutMs);

            AlphaAnimation animation = new AlphaAnimation(0.f, 1.f);
            // splashView is assigned in initData, so initData must have run before this line or
            // the call fails on null; the fade goes from fully transparent to opaque over 7000 ms
            // and stays opaque.
            splashView.startAnimation(animation);
            animation.setFillAfter(true);
            animation.setDuration(7000);
        } else {
            openMain();
        }
    }

    @Override
    public void initData() {
        splashView = findViewById(R.id.container);
    }

    public void openMain() {
        // The flag is set before the new activity starts so that any helper checking isOpenedMain
        // sees it. finish then removes the splash from the back stack.
        openedMain = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Each static setter returns the value it stored, so a caller can assign and test in one
     * expression.
     */
    public static boolean setConfigReady(SplashActivity activity, boolean value) {
        activity.configReady = value;
        return value;
    }

    public static boolean setOpenedMain(SplashActivity activity, boolean value) {
        activity.openedMain = value;
        return value;
    }

    public static boolean setInitDone(SplashActivity activity, boolean value) {
        activity.initDone = value;
        return value;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void beforeBindViewModel() {}

    @Override
    public void afterBindViewModel() {}
}
