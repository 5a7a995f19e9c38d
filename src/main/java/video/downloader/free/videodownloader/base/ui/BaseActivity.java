/*
 * Provides an abstract activity base that inflates a data-bound layout, runs the subclass setup
 * hooks, styles the status bar, and loads and shows Google Mobile Ads native and interstitial ads.
 * onCreate calls getLayoutId, sets the content view and binds it into binding. It then calls
 * bindViewModel, initData and initViews in that order, so all three can use binding. Every ad load
 * first checks AdConfig.isAdClickUnderLimit and catches any Throwable. Native ads go from loadAd
 * to a loaded listener; addNativeAdView and populateNativeAdView copy an ad's fields into an
 * inflated UnifiedNativeAdView. The two InterstitialAd fields are created by their load methods,
 * then checked and shown by the is...Loaded and show... pairs.
 */
package video.downloader.free.videodownloader.base.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.gyf.immersionbar.ImmersionBar;
import vendor.tracking.core.SessionTracker;
import app.ads.config.AdConfig;
import app.ads.nativead.AdImageHierarchyListener;
import app.ads.nativead.AdViewCallback;
import app.ads.nativead.NativeAdListener;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.greenrobot.eventbus.EventBus;

import video.downloader.free.videodownloader.R;

/**
 * base component
 */
public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Null until onCreate assigns it just before the three setup hooks run; onDestroy unbinds it.
     */
    public V binding;
    /**
     * Null until loadInterstitialAd creates it, for example while the click limit is reached, and
     * requestInterstitialAd uses it without a null check.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created by loadBannerAd and replaced on each call; isBannerAdLoaded tolerates null here but
     * requestBannerAd does not.
     */
    public InterstitialAd bannerAd;

    /**
     * 返回布局Id
     *
     * @param savedInstanceState savedInstanceState
     * @return layout Id
     */
    public abstract int getLayoutId(Bundle savedInstanceState);

    /**
     * 初始化页面数据
     */
    public abstract void initData();

    /**
     * 初始化 view
     */
    public abstract void initViews();

    /**
     * Initializes view model specific code. Subclasses override this when they need
     * a view model.
     */
    public void bindViewModel() {
    }

    /**
     * 加载原生广告
     */
    public void loadAd(View view, String adCode, int adContainerId, int layoutResID, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdLoadedListener) {
        // Passing a null AdListener makes the fuller overload attach a NativeAdListener.
        loadAd(view, adCode, adContainerId, layoutResID, nativeAdLoadedListener, null);
    }

    /**
     * Does nothing once the ad click limit is reached. Any Throwable from building or loading is
     * logged and not rethrown. view, adContainerId and layoutResID are used only by the default
     * callback, when nativeAdLoadedListener is null.
     */
    public void loadAd(View view, String adCode, int adContainerId, int layoutResID, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdLoadedListener, AdListener adListener) {
        if (!AdConfig.isAdClickUnderLimit()) {
            return;
        }
        try {
            AdLoader.Builder builder = new AdLoader.Builder(this, adCode);
            // AdViewCallback is built with the view, container id and layout id; a caller-supplied
            // listener gets the ad instead and those three arguments go unused.
            if (nativeAdLoadedListener == null) {
                builder.forUnifiedNativeAd(new AdViewCallback(this, view, adContainerId, layoutResID));
            } else {
                builder.forUnifiedNativeAd(nativeAdLoadedListener);
            }
            // Video in native ads starts muted, and the options must be set on the builder before
            // build() creates the loader.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
            adOptionsBuilder.setVideoOptions(videoOptions);
            builder.withNativeAdOptions(adOptionsBuilder.build());
            // Both branches build and send the same request; they differ only in whether
            // NativeAdListener or the caller's AdListener receives the ad events.
            if (adListener == null) {
                builder.withAdListener(new NativeAdListener(this));
                AdLoader adLoader = builder.build();
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                requestBuilder.addTestDevice(AdConfig.testDeviceId);
                adLoader.loadAd(requestBuilder.build());
            } else {
                builder.withAdListener(adListener);
                AdLoader adLoader = builder.build();
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                requestBuilder.addTestDevice(AdConfig.testDeviceId);
                adLoader.loadAd(requestBuilder.build());
            }
        } catch (Throwable e) {
            // String.valueOf turns a null message into the text "null", because Log.e rejects a
            // null message.
            Log.e("admob", String.valueOf(e.getMessage()));
        }
    }

    /**
     * 加载广告
     *
     * @param context      上下文
     * @param adCode       广告码
     * @param adListener   广告监听器
     */
    public void loadBannerAd(Context context, String adCode, AdListener adListener) {
        if (!AdConfig.isAdClickUnderLimit()) {
            return;
        }
        try {
            // Each call replaces the field, so an ad loaded earlier but never shown is dropped
            // from it.
            bannerAd = new InterstitialAd(context);
            bannerAd.setAdUnitId(adCode);
            if (adListener != null) {
                bannerAd.setAdListener(adListener);
            }
            // Loading starts at once; its outcome is known only through adListener or a later
            // isBannerAdLoaded. Unlike loadAd, failures here are discarded without logging.
            requestBannerAd(); // 开始广告请求
        } catch (Throwable throwable) {
        }
    }


    /**
     * 加载插屏广告
     *
     * @param context      上下文
     * @param adCode       广告码
     * @param adListener   广告监听器
     */
    public void loadInterstitialAd(Context context, String adCode, AdListener adListener) {
        if (!AdConfig.isAdClickUnderLimit()) {
            return;
        }
        try {
            // 初始化 interstitialAd
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(adCode); // 设置提前准备好的广告标志
            if (adListener != null) {
                interstitialAd.setAdListener(adListener);
            }
            // Same flow as loadBannerAd: the field is replaced, the request starts immediately and
            // any Throwable is dropped silently.
            requestInterstitialAd();
        } catch (Throwable throwable) {
        }
    }

    /**
     * 请求插屏广告
     */
    public void requestInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(AdConfig.testDeviceId);
        AdRequest adRequest = builder.build();
        // Precondition: loadInterstitialAd must already have created interstitialAd, or this line
        // throws NullPointerException.
        interstitialAd.loadAd(adRequest);
    }

    /**
     * 请求广告
     */
    public void requestBannerAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(AdConfig.testDeviceId);
        AdRequest adRequest = builder.build();
        // Precondition: bannerAd must exist, so call this only after loadBannerAd has created it.
        bannerAd.loadAd(adRequest);
    }


    /**
     * 获取绑定
     *
     * @return 绑定
     */
    public V getBinding() {
        return binding;
    }

    /**
     * 准备注册EventBus事件
     */
    public void registerEventBus() {
        // The check makes repeated calls harmless, since EventBus throws when the same subscriber
        // is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 中间广告是否加载完毕， 广告没有加载不调用显示
     *
     * @return true 加载成功 false 没有准备好
     */
    public boolean isBannerAdLoaded() {
        // The null check covers the case where no load ever created the ad, for example because
        // the click limit was reached.
        return bannerAd != null && bannerAd.isLoaded();
    }

    /**
     * 显示中间广告
     *
     * @return true 显示成功 false 没有准备好
     */
    public boolean showBannerAd() {
        // show() is only reached for a loaded ad, and the boolean lets the caller go on without an
        // ad when it returns false.
        if (isBannerAdLoaded()) {
            bannerAd.show();
            return true;
        }
        return false;
    }

    /**
     * 显示中间广告
     *
     * @return true 显示成功 false 没有准备好
     */
    public boolean showInterstitialAd() {
        if (isInterstitialAdLoaded()) {
            interstitialAd.show();
            return true;
        }
        return false;
    }

    /**
     * 中间广告是否加载完毕， 广告没有加载不调用显示
     *
     * @return true 加载成功 false 没有准备好
     */
    public boolean isInterstitialAdLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }


    /**
     * 准备注销EventBus事件
     */
    public void unregisterEventBus() {
        // No isRegistered guard here, unlike registerEventBus.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is taken before setContentView, so a subclass can choose its layout from
        // the saved state.
        int overriddenLayoutResID = getLayoutId(savedInstanceState);
        // 获取绑定
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // 根据视图设置需要内容视图
        setContentView(overriddenLayoutResID);
        // Binds the views just added under android.R.id.content, starting at child index 0, to the
        // generated binding class for this layout id, so the layout must be a data-binding layout.
        binding = DataBindingUtil.bindToAddedViews(component, (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0, overriddenLayoutResID);

        // 绑定视图
        bindViewModel();
        // 初始化数据
        initData();
        // 初始化 View 界面
        initViews();

        // 修改状态色
        ImmersionBar statusBar = ImmersionBar.with(this);
        // The status bar gets status_primary_bg with dark icons, and fitsSystemWindows(true) keeps
        // content from drawing beneath the bar.
        int color = ContextCompat.getColor(this, R.color.status_primary_bg);
        statusBar.statusBarColorInt(color);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarDarkFont(true, 0.0F);
        // 启用键盘处理，保持原有键盘模式
        statusBar.keyboardEnable(true);
        // init() applies all the settings chained above.
        statusBar.init();
    }


    @Override
    public void onDestroy() {
        // The binding is released before the framework tears the activity down.
        binding.unbind();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Each subclass is reported to SessionTracker on pause, paired with the resume report
        // below.
        SessionTracker.getInstance().onActivityPaused(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        SessionTracker.getInstance().onActivityResumed(this);
    }

    /**
     * 将本机广告添加到本机视图中
     */
    public void addNativeAdView(final UnifiedNativeAd nativeAdData, View view, int adContainerId, int layoutId) {
        // A null ad does nothing. Any failure, such as a missing container or a layout whose root
        // is not a UnifiedNativeAdView, is swallowed.
        if (nativeAdData != null) {

            try {
                FrameLayout adLayout;
                // With no view, the container is looked up in this activity's content; otherwise
                // only inside the given view.
                if (view == null) {

                    adLayout = findViewById(adContainerId);
                } else {
                    adLayout = view.findViewById(adContainerId);
                }

                adLayout.setVisibility(View.VISIBLE);
                // Inflated without a parent, so the root's layout_ attributes are ignored; the
                // view is added to the container only after it is populated.
                UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) getLayoutInflater().inflate(layoutId, null);
                populateNativeAdView(nativeAdData, unifiedNativeAdView);
                // Nothing is removed first, so each call adds another ad view to the container.
                adLayout.addView(unifiedNativeAdView);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * ad_media and ad_app_icon are optional. ad_headline, ad_body and ad_call_to_action must
     * exist. Otherwise the error is logged and
     * setNativeAd is skipped.
     */
    public void populateNativeAdView(UnifiedNativeAd nativeAdData, UnifiedNativeAdView adView) {
        try {
            // Media and icon views are wired only when the layout has them, so layouts without
            // these still work.
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            if (mediaView != null) {
                adView.setMediaView(mediaView);
                mediaView.setOnHierarchyChangeListener(new AdImageHierarchyListener(this));
            }
            if (adView.findViewById(R.id.ad_app_icon) != null) {
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            }
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            // The call-to-action view must be a Button; INVISIBLE keeps its space so the layout
            // does not shift.
            if (nativeAdData.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAdData.getCallToAction());
            }

            // A missing icon uses GONE and frees its space, while the call-to-action and body use
            // INVISIBLE.
            if (nativeAdData.getIcon() == null) {
                if (adView.getIconView() != null) {
                    adView.getIconView().setVisibility(View.GONE);
                }
            } else if (adView.getIconView() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAdData.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // A null headline leaves whatever text the layout already has.
            if (nativeAdData.getHeadline() != null) {
                ((TextView) adView.getHeadlineView()).setText(nativeAdData.getHeadline());
            }

            if (nativeAdData.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getBodyView()).setText(nativeAdData.getBody());
                adView.getBodyView().setVisibility(View.VISIBLE);
            }
            // setNativeAd comes last, so the ad is registered only after every asset view is set
            // and filled; an exception above skips it.
            adView.setNativeAd(nativeAdData);
        } catch (Throwable exception) {
            // Errors are logged rather than thrown, so addNativeAdView still adds the partly
            // filled view.
            Log.e("admob", exception.toString());
        }
    }


}
