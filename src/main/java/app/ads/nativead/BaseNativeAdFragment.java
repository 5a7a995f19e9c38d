package app.ads.nativead;

import O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O0000Oo_2;
import O00000Oo.O00000oo.O00000Oo.O000000o.O00000oO.O000000o.O00OoOo;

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

/**
 * Base for pages that show native ads. T is the view contract, R the presenter and V the binding.
 */
public abstract class BaseNativeAdFragment <T extends PageContract, R extends BasePresenter<T>, V extends ViewDataBinding>extends BaseBindingFragment<V> {
    public O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O0000O0o_2 adLoader;
    public R viewModel;


    /**
     * Inflates the layout from getLayoutId without attaching it to the container, as fragment
     * views must be.
     */
    public V createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater,getLayoutId(savedInstanceState),container,false,DataBindingUtil.getDefaultComponent());
    }

    public void setViewModel(R viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Does nothing once today's clicks are over the limit. Every error is swallowed so a failed ad
     * never breaks the page. Each call replaces adLoader.
     */
    public void loadNativeAd(Context context, String adUnitId, O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000Oo_2 adListener){
        if (!AdConfig.isAdClickUnderLimit()){
            return;
        }
        try {
            this.adLoader = new O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O0000O0o_2(context);
            adLoader.O00O0O0o(adUnitId);
            if (adListener != null) {
                adLoader.O00000o0(adListener);
            }
            loadAdRequest();
        }catch (Throwable ignore){
        }
    }

    public abstract void bindViews();

    public abstract void initViews();

    public R getViewModel() {
        return this.viewModel;
    }

    public boolean isAdLoaded() {
        // False before loadNativeAd has run or if it failed before creating the loader.
        return adLoader != null && adLoader.OoOoo00();
    }

    /**
     * Requires adLoader to be set already, so call it only through or after loadNativeAd.
     */
    public void loadAdRequest() {
        O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000o_2.O000000o_2 requestBuilder = new O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000o_2.O000000o_2();
        String testDeviceId = AdConfig.emptyString;
        requestBuilder.a.O00O0o0O(testDeviceId);
        O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000o_2 request = requestBuilder.OoOoOoo();
        this.adLoader.a.O00000Oo(request.a);
    }

    /**
     * Returns whether the ad was shown. Nothing happens if it has not loaded.
     */
    public boolean showAdIfLoaded(){
        if (isAdLoaded()){
            adLoader.a.Oooo000();
            return true;
        }
        return false;
    }

    /**
     * Order matters: the binding must exist before bindViews. The presenter attaches before
     * initViews. loadAd and refreshAd run last, when the views are ready.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = createBinding(inflater,container,savedInstanceState);
        bindViews();
        if(getViewModel() != null){
            this.viewModel.view = this;
            this.viewModel.onBind(getBinding());
        }
        initViews();
        loadAd();
        refreshAd();
        return getBinding() == null ? null : getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // super also calls this method on the binding, so it runs twice and must tolerate a
        // repeated call.
        super.onDestroyView();
        getBinding().unbind();
        if(getViewModel() != null){
            viewModel.release();
        }
    }

    /**
     * Uses the default event listener, which counts clicks.
     */
    public void  showNativeAd(View adContainer, String adUnitId, int index, int resId, O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000Oo.O0000O0o_2.O000000o_2 adInfoCallback){
        showNativeAd(adContainer,adUnitId,index,resId, adInfoCallback,null);
    }

    /**
     * Skipped once today's clicks are over the limit. A null adInfoCallback puts the ad into this
     * fragment's layout, and a null adEventListener falls back to NativeAdEventListener.
     */
    public void  showNativeAd(View adContainer, String adUnitId, int index, int resId, O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000Oo.O0000O0o_2.O000000o_2 adInfoCallback, O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000Oo_2 adEventListener){
        if (!AdConfig.isAdClickUnderLimit()){
            return;
        }
        try {
            O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000o0_2.O000000o_2 builder = new O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000o0_2.O000000o_2(getActivity(), adUnitId);
            if (adInfoCallback == null) {
                builder.O000000o(new AdViewCallbackHolder(this, adContainer, index, resId));
            } else {
                builder.O000000o(adInfoCallback);
            }
            O0000Oo_2.O000000o_2 videoOptionsBuilder = new O0000Oo_2.O000000o_2();
            videoOptionsBuilder.a = true;
            O0000Oo_2 videoOptions = new O0000Oo_2(videoOptionsBuilder, null);
            O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000Oo.O00000Oo_2.O000000o_2 adOptionsBuilder = new O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000Oo.O00000Oo_2.O000000o_2();
            adOptionsBuilder.d = videoOptions;
            builder.O000000o(adOptionsBuilder.OoOoooo());
            // Both branches build and send the same request. They differ only in the listener.
            if (adEventListener == null) {
                builder.O00000Oo(new NativeAdEventListener(this));
                O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000o0_2 loader = builder.OoOoOoO();
                O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000o_2.O000000o_2 requestBuilder = new O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000o_2.O000000o_2();
                String testDeviceId = AdConfig.emptyString;
                requestBuilder.a.d.add(testDeviceId);
                loader.O00000Oo(requestBuilder.OoOoOoo());
            } else {
                builder.O00000Oo(adEventListener);
                O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000o0_2 loader = builder.OoOoOoO();
                O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000o_2.O000000o_2 requestBuilder = new O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000o_2.O000000o_2();
                String testDeviceId = AdConfig.emptyString;
                requestBuilder.a.d.add(testDeviceId);
                loader.O00000Oo(requestBuilder.OoOoOoo());
            }
        }catch (Throwable ignore){
            Log.e("admob", ignore.getMessage());
        }
    }
    /**
     * A null ad does nothing. `index` is a view id, not a position. It is looked up in
     * adContainer, or in the fragment root when adContainer is null.
     */
    public void populateAdLayout(O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000Oo.O0000O0o_2 ad, View adContainer,int index, int resId){
        if (ad != null) {
            try {
                FrameLayout frameLayout;
                if (adContainer == null) {
                    frameLayout = (FrameLayout) binding.getRoot().findViewById(index);
                } else {
                    frameLayout = (FrameLayout) adContainer.findViewById(index);
                }
                // The existing children are kept, so each call adds one more ad view. Any failure,
                // such as a missing id or a wrong view type, silently drops the ad.
                frameLayout.setVisibility(View.VISIBLE);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(resId, null);
                populateAdView(ad, adView);
                frameLayout.addView(adView);
            }catch (Throwable ignore){

            }
        }
    }

    /**
     * Media and icon views are optional. The headline, body and call-to-action ids must exist, or
     * the exception is logged and setNativeAd never runs.
     */
    public void populateAdView(O00000Oo.O00000oo.O00000Oo.O000000o.O000000o.O00000Oo.O0000O0o_2 ad, UnifiedNativeAdView adView){
        try {
            MediaView mediaView = adView.findViewById(video.downloader.free.videodownloader.R.id.ad_media);
            if (mediaView != null) {
                adView.setMediaView(mediaView);
                mediaView.setOnHierarchyChangeListener(new AdLayoutHierarchyListener(BaseNativeAdFragment.this));
            }

            if (adView.findViewById(video.downloader.free.videodownloader.R.id.ad_app_icon) != null) {
                adView.setIconView(adView.findViewById(video.downloader.free.videodownloader.R.id.ad_app_icon));
            }
            adView.setHeadlineView(adView.findViewById(video.downloader.free.videodownloader.R.id.ad_headline));
            adView.setBodyView(adView.findViewById(video.downloader.free.videodownloader.R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(video.downloader.free.videodownloader.R.id.ad_call_to_action));


            // INVISIBLE keeps the button's space so the layout does not shift.
            if (ad.Ooo000() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(ad.Ooo000());
            }

            if (((O00OoOo) ad).c == null) {
                if (adView.getIconView() != null) {
                    adView.getIconView().setVisibility(View.GONE);
                }
            } else {
                if (adView.getIconView() != null) {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            ((O00OoOo) ad).c.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
            }

            // A null headline leaves the layout's own text in place.
            if (ad.Ooo000O() != null) {
                ((TextView) adView.getHeadlineView()).setText(ad.Ooo000O());
            }

            if (ad.Ooo0000() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getBodyView()).setText(ad.Ooo0000());
                adView.getBodyView().setVisibility(View.VISIBLE);
            }
            // Runs last so every asset view is registered before the ad is attached.
            adView.setNativeAd(ad);
        }catch (Throwable throwable){
            Log.e("admob", throwable.toString());
        }
    }

    /**
     * Layout inflated by createBinding.
     */
    public abstract int getLayoutId(Bundle savedInstanceState);
}
