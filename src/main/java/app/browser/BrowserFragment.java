/*
 * Shows a web page in an embedded browser, watches the resources it loads for audio and video
 * files, and lets the user open a download selector for them from a floating button. Navigation
 * callbacks from the web view client store the page URL and call updateForUrl, which sets the
 * button and sidebar by host. The middleware client records media URLs in downloadsByUrl, keyed by
 * page URL. A button tap either opens the selector with the recorded list as JSON, or first shows
 * an interstitial whose close callback opens the selector and loads another ad. initWebView loads
 * whatever pageUrl holds when it runs, and browserHelper stays null until then.
 */
package app.browser;

import common.util.helper.PathUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.MiddlewareWebClientBase;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bluelinelabs.logansquare.LoganSquare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.R;
import app.ads.config.AdConfig;
import app.common.lib.core.mvp.contract.PageContract;
import app.ads.nativead.BaseNativeAdFragment;
import app.databinding.FragmentWebBinding;
import app.home.presenter.HistoryPresenter;
import video.parser.SiteUrlParser;
import video.downloader.free.videodownloader.ui.download.DownloadSelectActivity;
import video.downloader.free.videodownloader.ui.download.model.CanDownloadModel;

public class BrowserFragment extends BaseNativeAdFragment<PageContract, HistoryPresenter,
        FragmentWebBinding> implements PageContract {
    public String pageUrl;
    public String pageTitle;
    /**
     * Each entry is keyed by the URL the web view reported when the media loaded; a new find for
     * the same page replaces the earlier list.
     */
    public Map<String, ArrayList<CanDownloadModel>> downloadsByUrl = new HashMap<>();
    public String tag;
    /**
     * Null until initWebView runs; openDownloadSelector, getTitleOrUrl and onDestroyView all reach
     * the web view through it.
     */
    public AgentWeb browserHelper;
    /**
     * Counts button taps for the life of this fragment instance and drives the interstitial
     * schedule in refreshAd.
     */
    public int clickCount = 0;

    /**
     * Both clients hold this fragment and are built with it, so they already exist when
     * initWebView passes them to the browser builder.
     */
    public WebViewClient webViewClient = new BrowserWebViewClient(this);
    public WebChromeClient chromeClient = new WebTitleChromeClient(this);

    /**
     * Hides the button with a toast for extra-list hosts and shows it otherwise. Then it shows the
     * sidebar for supported hosts, or hides it for ignored ones, also hiding the button again if
     * the URL contains youtube or soundcloud. A URL in none of the lists leaves the sidebar
     * unchanged.
     */
    @SuppressLint("RestrictedApi")
    public final void updateForUrl(final String url) {
        if (SiteUrlParser.matchesExtraHost(url)) {
            binding.fab.setVisibility(View.GONE);
            PathUtils.showToast(R.string.blocked_video_host, getActivity());
        } else {
            binding.fab.setVisibility(View.VISIBLE);
        }
        if (SiteUrlParser.matchesSupportedHost(url)) {
            viewModel.setSidebarVisible(true);
        } else if (SiteUrlParser.matchesIgnoredHost(url)) {
            viewModel.setSidebarVisible(false);
            if (url.contains("youtube") || url.contains("soundcloud")) {
                binding.fab.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadAd() {
        Bundle args = getArguments();
        // Without arguments nothing is set up: no tag, no web view and no interstitial request.
        if (args == null) {
            return;
        }
        tag = args.getString("tag");
        initWebView();
        loadInterstitialAd(getActivity(), AdConfig.interstitialAdUnitId, new BrowserCallback(this));
    }

    @Override
    public void refreshAd() {
        // setOnClickListener replaces any earlier listener, so this counter logic is the button's
        // only tap handler.
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ++clickCount;
                // With downTabInterstitialStart 3 and downTabInterstitialSpace 2, clicks 1 and 2
                // open the selector; clicks 3, 5 and 7 try an ad; clicks 4 and 6 open the
                // selector. A zero downTabInterstitialSpace would throw ArithmeticException.
                if (clickCount < AdConfig.downTabInterstitialStart) {
                    launchSelect();
                    return;
                }
                if ((clickCount - AdConfig.downTabInterstitialStart) % AdConfig.downTabInterstitialSpace == 0) {
                    if (BrowserFragment.this.isAdLoaded()) {
                        // The selector opens later, from BrowserCallback.onAdClosed, which also
                        // requests the next ad.
                        BrowserFragment.this.showAdIfLoaded();
                        return;
                    }
                    // On a scheduled tap with no ad ready, the user goes straight to the selector.
                    launchSelect();
                } else {
                    launchSelect();
                }
            }
        });
    }

    @Override
    public void initViews() {
        binding.setModel(viewModel);
    }

    void launchSelect() {
        openDownloadSelector();
    }

    /**
     * Finds recorded media by the web view's current URL, which has to match the page URL key used
     * when the media was stored. The list is serialized with LoganSquare and attached only when it
     * is non-empty. Any failure, including a null browserHelper before initWebView, is caught and
     * printed, and the tap then opens nothing.
     */
    public final void openDownloadSelector() {
        try {
            String url = browserHelper.getWebCreator().getWebView().getUrl();
            String title = browserHelper.getWebCreator().getWebView().getTitle();
            Intent intent = new Intent(getContext(), DownloadSelectActivity.class);
            intent.putExtra("siteUrl", url);
            intent.putExtra("siteTitle", title);
            ArrayList<CanDownloadModel> list = downloadsByUrl.get(url);
            if (list != null && list.size() > 0) {
                String videolistString = LoganSquare.serialize(list, CanDownloadModel.class);
                intent.putExtra("videostring", videolistString);
            }
            intent.putExtra("siteTitle", browserHelper.getWebCreator().getWebView().getTitle());
            getActivity().startActivity(intent);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Middleware client that checks each loaded resource URL and records it as downloadable when
     * its extension maps to an audio or video MIME type.
     */
    class ResourceWebViewClient extends MiddlewareWebClientBase {
        public ResourceWebViewClient() {
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            // The type comes only from the URL's extension. For example, a path ending in .mp4
            // gives video/mp4 and is recorded, while .ts segments are skipped even when they map
            // to a video type.
            boolean mediaUrl = mimeType != null && !extension.equals("ts") &&
                    (mimeType.startsWith("audio") || mimeType.startsWith("video"));

            if (mediaUrl) {
                // Each hit builds a one-item list that replaces the page's stored list, so only
                // the latest media resource per page is kept.
                ArrayList<CanDownloadModel> list = new ArrayList<>();
                CanDownloadModel model = new CanDownloadModel();
                model.setName(view.getTitle());
                model.setVideoUrl(url);
                model.setName(getTitleOrUrl());
                model.setWebUrl(view.getUrl());
                // Extension and level are set to mp4 whatever the detected type was.
                model.setExt("mp4");
                model.setLevel("mp4");
                list.add(model);
                addDownloadList(view.getUrl(), list);
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    // Configures the web view inside the root layout and loads the current page URL.
    public final void initWebView() {
        RelativeLayout rootLayout = binding.rootLayout;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Append the resource client to the end of the builder's client chain.
        ResourceWebViewClient resourceClient = new ResourceWebViewClient();
        // The chrome and view clients are the fragment's own; go(pageUrl) starts loading at once.
        AgentWeb helper = AgentWeb.with(this).setAgentWebParent(rootLayout, params)
                .setWebChromeClient(chromeClient).setWebViewClient(webViewClient)
                .useMiddlewareWebClient(resourceClient).createAgentWeb().go(pageUrl);
        browserHelper = helper;
    }

    @Override
    public void bindViews() {
        viewModel = new HistoryPresenter(getActivity());
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_web;
    }

    @Override
    public void onDestroyView() {
        // browserHelper is null when loadAd returned early for missing arguments.
        if (browserHelper != null) {
            browserHelper.getWebCreator().getWebView().resumeTimers();
            browserHelper.getWebLifeCycle().onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called by BrowserWebViewClient on every page start.
     */
    void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    void notifyPageChanged(String url) {
        updateForUrl(url);
    }

    void setPageTitle(String title) {
        this.pageTitle = title;
    }

    /**
     * Static accessors for the web clients.
     */
    static void setPageTitle(BrowserFragment fragment, String title) {
        fragment.setPageTitle(title);
    }

    static String getPageTitle(BrowserFragment fragment) {
        return fragment.pageTitle;
    }

    static String getPageUrl(BrowserFragment fragment) {
        return fragment.pageUrl;
    }

    static String getTag(BrowserFragment fragment) {
        return fragment.tag;
    }

    /**
     * Stores the list under the page URL, shows the sidebar and fades in the download button.
     */
    private void addDownloadList(String url, ArrayList<CanDownloadModel> downloadUrlList) {
        this.downloadsByUrl.put(url, downloadUrlList);
        viewModel.setSidebarVisible(true);
        binding.fab.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in));
    }

    /**
     * Falls back to the page URL when the title is null or empty.
     */
    private String getTitleOrUrl() {
        String title = browserHelper.getWebCreator().getWebView().getTitle();
        if (TextUtils.isEmpty(title)) {
            title = browserHelper.getWebCreator().getWebView().getUrl();
        }
        return title;
    }
}
