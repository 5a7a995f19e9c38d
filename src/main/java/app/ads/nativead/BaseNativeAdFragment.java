/*
 * Base fragment that builds its data binding, wires an optional presenter and loads AdMob
 * interstitial and native ads, all gated by the daily click cap in AdConfig. onCreateView fixes
 * the order: inflate the binding, bindViews, attach this fragment as the presenter's view,
 * initViews, then the subclass's loadAd and refreshAd. A native ad reaches populateAdLayout
 * through AdViewCallbackHolder unless the caller passes its own listener. populateAdView then maps
 * the ad's fields onto fixed view ids inside the inflated layout. Interstitial state lives in the
 * single interstitialAd field, which the load, check and show methods share.
 */
package app.ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ads.config.AdConfig;

import app.common.lib.core.mvp.contract.PageContract;

import app.common.lib.core.mvp.presenter.BasePresenter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import video.downloader.free.videodownloader.R;

/**
 * Base for pages that show native ads. T is the view contract, VM the presenter and V the binding.
 */
public abstract class BaseNativeAdFragment <T extends PageContract, VM extends BasePresenter<T>, V extends ViewDataBinding>extends BaseBindingFragment<V> {
    public InterstitialAd interstitialAd;
    public VM viewModel;


    public V createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id comes from the subclass. attachToParent is false because the fragment
        // returns the root and the framework attaches it.
        return DataBindingUtil.inflate(inflater,getLayoutId(savedInstanceState),container,false,DataBindingUtil.getDefaultComponent());
    }

    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Does nothing once today's clicks are over the limit. Every error is swallowed so a failed ad
     * never breaks the page. Each call replaces interstitialAd.
     */
    public void loadInterstitialAd(Context context, String adUnitId, AdListener adListener){
        if (!AdConfig.isAdClickUnderLimit()){
            return;
        }
        try {
            this.interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(adUnitId);
            if (adListener != null) {
                interstitialAd.setAdListener(adListener);
            }
            // loadAdRequest reads the field assigned just above, so it must run after the ad
            // object is created.
            loadAdRequest();
        }catch (Throwable ignore){
        }
    }

    public abstract void bindViews();

    public abstract void initViews();

    public VM getViewModel() {
        return this.viewModel;
    }

    public boolean isAdLoaded() {
        // False before loadInterstitialAd has run or if it failed before creating the ad.
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    /**
     * Requires interstitialAd to be set already, so call it only through or after loadInterstitialAd.
     */
    public void loadAdRequest() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice(AdConfig.emptyString);
        AdRequest request = requestBuilder.build();
        this.interstitialAd.loadAd(request);
    }

    /**
     * Returns whether an ad was shown, so callers can go on with their own flow when it returns
     * false.
     */
    public boolean showAdIfLoaded(){
        if (isAdLoaded()){
            interstitialAd.show();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created first because the presenter's onBind below receives it.
        this.binding = createBinding(inflater,container,savedInstanceState);
        bindViews();
        if(getViewModel() != null){
            // Unchecked cast: the fragment becomes the presenter's view, so a subclass is expected
            // to implement T.
            this.viewModel.view = (T) this;
            this.viewModel.onBind(getBinding());
        }
        initViews();
        // Ad loading runs after initViews, so a subclass's loadAd and refreshAd can rely on its
        // views being set up.
        loadAd();
        refreshAd();
        // Returns null when createBinding gave no binding, instead of failing on getRoot.
        return getBinding() == null ? null : getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getBinding().unbind();
        if(getViewModel() != null){
            // The presenter is released together with the view, after unbinding.
            viewModel.release();
        }
    }

    public void  showNativeAd(View adContainer, String adUnitId, int adContainerId, int layoutId, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adInfoCallback){
        // Passes no event listener, so NativeAdEventListener is used and clicks count toward the
        // daily cap.
        showNativeAd(adContainer,adUnitId,adContainerId,layoutId, adInfoCallback,null);
    }

    public void  showNativeAd(View adContainer, String adUnitId, int adContainerId, int layoutId, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adInfoCallback, AdListener adEventListener){
        if (!AdConfig.isAdClickUnderLimit()){
            return;
        }
        try {
            AdLoader.Builder builder = new AdLoader.Builder(getActivity(), adUnitId);
            // With no load listener, the ad goes to populateAdLayout through AdViewCallbackHolder.
            // A custom listener must place the ad itself.
            if (adInfoCallback == null) {
                builder.forUnifiedNativeAd(new AdViewCallbackHolder(this, adContainer, adContainerId, layoutId));
            } else {
                builder.forUnifiedNativeAd(adInfoCallback);
            }
            // Video assets in native ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
            adOptionsBuilder.setVideoOptions(videoOptions);
            builder.withNativeAdOptions(adOptionsBuilder.build());
            // The two branches differ only in the event listener. The default one logs events and
            // counts clicks through AdConfig.incrementAdClickCount.
            if (adEventListener == null) {
                builder.withAdListener(new NativeAdEventListener(this));
                AdLoader loader = builder.build();
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                requestBuilder.addTestDevice(AdConfig.emptyString);
                loader.loadAd(requestBuilder.build());
            } else {
                builder.withAdListener(adEventListener);
                AdLoader loader = builder.build();
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                requestBuilder.addTestDevice(AdConfig.emptyString);
                loader.loadAd(requestBuilder.build());
            }
        }catch (Throwable e){
            // Builder or request failures are logged under the "admob" tag, and the page carries
            // on without an ad.
            Log.e("admob", String.valueOf(e.getMessage()));
        }
    }
    /**
     * A null ad does nothing. The FrameLayout adContainerId is looked up in adContainer, or in the
     * fragment root when adContainer is null.
     */
    public void populateAdLayout(UnifiedNativeAd ad, View adContainer,int adContainerId, int layoutId){
        if (ad != null) {
            try {
                FrameLayout frameLayout;
                if (adContainer == null) {
                    frameLayout = binding.getRoot().findViewById(adContainerId);
                } else {
                    frameLayout = adContainer.findViewById(adContainerId);
                }
                // If the id is not found, this line throws and the error is swallowed, so nothing
                // is shown.
                frameLayout.setVisibility(View.VISIBLE);
                // Inflated without a parent. The layout's root must be a UnifiedNativeAdView, or
                // the cast fails and no ad is added.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(layoutId, null);
                populateAdView(ad, adView);
                // Views already in the container are kept, and the ad view is appended after them.
                frameLayout.addView(adView);
            }catch (Throwable ignore){

            }
        }
    }

    public void populateAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView){
        try {
            // The media view and icon are optional in the layout. The headline, body and
            // call-to-action ids are expected, because later lines use them directly and any
            // failure is only logged.
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            if (mediaView != null) {
                adView.setMediaView(mediaView);
                mediaView.setOnHierarchyChangeListener(new AdLayoutHierarchyListener(this));
            }

            if (adView.findViewById(R.id.ad_app_icon) != null) {
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            }
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));


            // A missing call to action hides the button but keeps its space (INVISIBLE), while a
            // missing icon uses GONE and frees its space.
            if (ad.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
            }

            if (ad.getIcon() == null) {
                if (adView.getIconView() != null) {
                    adView.getIconView().setVisibility(View.GONE);
                }
            } else {
                if (adView.getIconView() != null) {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            ad.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
            }

            // A null headline leaves the layout's own text in place.
            if (ad.getHeadline() != null) {
                ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
            }

            if (ad.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getBodyView()).setText(ad.getBody());
                adView.getBodyView().setVisibility(View.VISIBLE);
            }
            // The ad is attached last, after every asset view has been registered and filled.
            adView.setNativeAd(ad);
        }catch (Throwable throwable){
            Log.e("admob", throwable.toString());
        }
    }

    /**
     * Supplies the layout for createBinding; savedInstanceState is passed through from
     * onCreateView.
     */
    public abstract int getLayoutId(Bundle savedInstanceState);
}
