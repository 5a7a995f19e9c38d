/*
 * Lets the user pick which videos from a web page to download. loadSource reads the site URL,
 * title and an optional JSON list of models from the launching Intent. It then either shows the
 * passed models directly or starts an RxJava/Retrofit request whose response is handled by
 * listener classes on the main thread. loadForUrl parses fetched text with a host-specific
 * SiteUrlParser method and appends the passed models. displayModels then builds a checkable list
 * with select-all, start-download and save-folder controls. The fields models, passedModels,
 * siteTitle and recyclerView are shared across these steps, and models stays null until
 * displayModels has run.
 */
package video.downloader.free.videodownloader.ui.download;

import vendor.net.client.http.core.ClientHelper;
import common.util.helper.PathUtils;
import app.ui.files.FilePickerActivity;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import app.common.lib.core.mvp.contract.PageContract;
import app.common.lib.core.mvp.presenter.DefaultPresenter;
import app.common.lib.core.network.api.VideoService;
import app.common.lib.core.network.RetrofitLogger;
import app.ads.config.AdConfig;
import app.databinding.ActivitySelectBinding;
import app.ui.download.adapter.CanDownloadAdapter;
import app.download.select.listener.ButtonStateWatcher;
import app.download.select.listener.DownloadListSubscriber;
import app.download.select.listener.FetchContentLengthTask;
import app.download.select.listener.LogSubscriber;
import app.download.select.listener.SavePathListener;
import app.download.select.listener.ToggleSelectListener;
import app.browser.BannerFragment;
import app.home.presenter.HistoryPresenter;
import video.parser.SiteUrlParser;
import lib.converter.json.retrofit.ConverterFactory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bluelinelabs.logansquare.LoganSquare;
import com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.base.ui.BaseViewModelActivity;
import video.downloader.free.videodownloader.ui.download.model.CanDownloadModel;

public class DownloadSelectActivity
        extends BaseViewModelActivity<PageContract, DefaultPresenter, ActivitySelectBinding> {

    /**
     * Assigned only in setupRecyclerView, so it is null until a list has been displayed; selectAll
     * and deselectAll call refresh on it.
     */
    public SuperRecyclerView recyclerView;
    /**
     * The list currently shown. Its items carry their own checked flag, which the select-all
     * label, the bulk select methods and the start button all read.
     */
    public List<CanDownloadModel> models;
    /**
     * Parsed from the "videostring" extra. It is only reassigned when that extra is non-empty and
     * parses, so a failed parse leaves the earlier value, or null. These entries are appended
     * after freshly parsed results.
     */
    public List<CanDownloadModel> passedModels;


    /**
     * Re-read from the Intent on every loadSource and handed to most parsers in loadForUrl.
     */
    public String siteTitle;

    @Override
    public void beforeBindViewModel() {

    }

    @Override
    public void afterBindViewModel() {

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_select;
    }

    @Override
    public void initViews() {
        // Loading starts as soon as the views are ready, before initData wires the buttons.
        loadSource();
    }


    @Override
    public void initData() {
        getBinding().closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadSelectActivity.this.onBackPressed();
            }
        });
        // Retries the whole load, re-reading the Intent extras and repeating the request.
        getBinding().secondaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadSelectActivity.this.loadSource();
            }
        });

        getBinding().primaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a BannerFragment dialog with an empty tag.
                BannerFragment bannerFragment = new BannerFragment();
                bannerFragment.show(DownloadSelectActivity.this.getSupportFragmentManager(), "");
            }
        });
    }

    /**
     * Empty state: the scroll view is shown while the list header and the progress view are
     * hidden.
     */
    public final void showEmptyView() {
        getBinding().scrollView.setVisibility(View.VISIBLE);
        getBinding().header.setVisibility(View.GONE);
        getBinding().progressView.setVisibility(View.GONE);
    }


    public final void loadSource() {
        // Loading state: only the progress view is visible until a display or empty method swaps
        // the views.
        getBinding().scrollView.setVisibility(View.GONE);
        getBinding().header.setVisibility(View.GONE);
        getBinding().progressView.setVisibility(View.VISIBLE);
        String siteUrl = getIntent().getStringExtra("siteUrl");
        siteTitle = getIntent().getStringExtra("siteTitle");
        // A parse failure is only printed, and loading continues with whatever passedModels
        // already held.
        try {
            String jsonString = getIntent().getStringExtra("videostring");
            if (!TextUtils.isEmpty(jsonString)) {
                passedModels =
                        LoganSquare.parseList(jsonString, CanDownloadModel.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        // With no site URL there is nothing to fetch, so only the passed models can be shown.
        if (TextUtils.isEmpty(siteUrl)) {
            showPassedOrEmpty();

        } else {
            // For this host a toast is shown and the empty view is forced, even when passed models
            // exist.
            if (SiteUrlParser.matchesExtraHost(siteUrl)) {
                Toast.makeText(this, getString(R.string.nodownloadmediaonadded),
                        Toast.LENGTH_LONG).show();
                showEmptyView();

            } else if (SiteUrlParser.matchesSupportedHost(siteUrl)) {
                // The service base URL comes from SiteUrlParser.primaryEncoded after
                // stripDownerNoise; ClientHelper.build constructs the client.
                VideoService videoService =
                        ClientHelper.build(
                                SiteUrlParser.stripDownerNoise(SiteUrlParser.primaryEncoded))
                                .create(VideoService.class);

                // Stays empty when a host pattern does not match, and the empty string is still
                // sent to fetchStream.
                String targetUrl = "";
                if (SiteUrlParser.matchesFirstHost(siteUrl)) {
                    // find() takes the first "/video/" segment and stops at the first
                    // non-alphanumeric character. For example, ".../video/x7ab9c?playlist=1"
                    // yields the code "x7ab9c", which is appended to the player metadata URL.
                    Pattern dailyVideoCodePattern = Pattern.compile("/video/([a-zA-Z0-9]+)");
                    Matcher dailyVideoCodeMatcher = dailyVideoCodePattern.matcher(siteUrl);
                    String videoCode = "";
                    if (dailyVideoCodeMatcher.find()) {
                        videoCode = dailyVideoCodeMatcher.group(1);

                        if (!TextUtils.isEmpty(videoCode)) {
                            targetUrl =
                                    "https://www.dailymotion.com/player/metadata/video/" + videoCode;
                        }
                    }

                } else if (SiteUrlParser.matchesFourthHost(siteUrl)) {
                    String vimeoStr = "/vimeo.com/([a-zA-Z0-9]+)";
                    Pattern vimeoPat = Pattern.compile(vimeoStr);
                    Matcher mVimeo = vimeoPat.matcher(siteUrl);
                    String vimeoCode = "";
                    if (mVimeo.find()) {
                        vimeoCode = mVimeo.group(1);
                        if (!TextUtils.isEmpty(vimeoCode)) {
                            targetUrl = "https://player.vimeo.com/video/"
                                    + vimeoCode + "/config";
                        }
                    }

                } else {
                    // Other supported hosts have the original page fetched as-is.
                    targetUrl = siteUrl;
                }
                // The request runs on the io scheduler, and LogSubscriber receives the result on
                // the main thread, so its view updates happen on the UI thread.
                videoService.fetchStream(targetUrl)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LogSubscriber(this, siteUrl));
            } else if (SiteUrlParser.matchesIgnoredHost(siteUrl)) {
                // Ignored hosts make no request at all.
                showPassedOrEmpty();

            } else {
                // Every remaining URL goes to the list API, using the same endpoint string as the
                // supported-host branch.
                String endpoint = SiteUrlParser.stripDownerNoise(SiteUrlParser.primaryEncoded);
                // Build the shared Retrofit client with body logging on first use
                if (ClientHelper.retrofit == null) {
                    HttpLoggingInterceptor loggingInterceptor =
                            new HttpLoggingInterceptor(new RetrofitLogger());
                    HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
                    if (level == null) {
                        throw new NullPointerException("level == null. Use Level.NONE instead.");
                    }
                    loggingInterceptor.setLevel(level);
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    clientBuilder.connectTimeout(15L, TimeUnit.SECONDS);
                    clientBuilder.addInterceptor(loggingInterceptor);
                    // API_REDIRECT is added after the logging interceptor, so application
                    // interceptors run in that order on each call.
                    clientBuilder.addInterceptor(ClientHelper.API_REDIRECT);
                    ClientHelper.retrofit = new Retrofit.Builder()
                            .client(clientBuilder.build()).baseUrl(endpoint)
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .addConverterFactory(new ConverterFactory()).build();
                }
                // The page URL is sent with the value 1, and the result goes to
                // DownloadListSubscriber together with a new HistoryPresenter bound to this
                // activity.
                ClientHelper.retrofit.create(VideoService.class)
                        .fetchVideos(siteUrl, 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DownloadListSubscriber(this, new HistoryPresenter(this)));
            }
        }
    }

    /**
     * Shows passedModels when non-empty; otherwise falls back to the empty view. Many failure
     * paths end here.
     */
    public final void showPassedOrEmpty() {
        if (passedModels != null && passedModels.size() > 0) {
            displayModels(passedModels);
        } else {
            showEmptyView();
        }
    }

    /**
     * text is the fetched response body. Empty text shows the empty view directly, skipping
     * passedModels. Host checks run in this order, so a URL matching both matchesHostPair and
     * matchesFirstHost takes the first branch.
     */
    public final void loadForUrl(String siteUrl, String text) {
        if (TextUtils.isEmpty(text)) {
            showEmptyView();
        } else {
            if (SiteUrlParser.matchesHostPair(siteUrl)) {
                ArrayList<CanDownloadModel> list =
                        SiteUrlParser.parseHtml5Player(siteUrl, text);
                if (list.size() > 0) {
                    // Passed models are appended after the parsed ones without deduplication. For
                    // example, 2 parsed and 3 passed entries give 5 rows, with the parsed rows
                    // first.
                    if (passedModels != null && passedModels.size() > 0) {
                        list.addAll(passedModels);
                    }
                    displayModels(list);
                } else {
                    // No parsed entries means the screen shows passed models or the empty view.
                    showPassedOrEmpty();
                }
            } else if (SiteUrlParser.matchesFirstHost(siteUrl)) {
                // This branch receives the metadata JSON from the URL built in loadSource.
                ArrayList<CanDownloadModel> list =
                        SiteUrlParser.parseQualitiesJson(siteUrl, siteTitle, text);
                if (list != null && list.size() > 0) {
                    if (passedModels != null && passedModels.size() > 0) {
                        list.addAll(passedModels);
                    }
                    displayModels(list);
                } else {
                    showPassedOrEmpty();
                }

            } else if (SiteUrlParser.matchesSecondHost(siteUrl)) {
                ArrayList<CanDownloadModel> list =
                        SiteUrlParser.parseRedirectPage(siteUrl, siteTitle, text);
                if (list != null && list.size() > 0) {
                    if (passedModels != null && passedModels.size() > 0) {
                        list.addAll(passedModels);
                    }
                    displayModels(list);
                } else {
                    showPassedOrEmpty();
                }
            } else if (SiteUrlParser.matchesThirdHost(siteUrl)) {
                ArrayList<CanDownloadModel> list =
                        SiteUrlParser.parseEscapedVideoUrl(siteUrl, siteTitle, text);
                if (list != null && list.size() > 0) {
                    if (passedModels != null && passedModels.size() > 0) {
                        list.addAll(passedModels);
                    }
                    displayModels(list);
                } else {
                    showPassedOrEmpty();
                }
            } else if (SiteUrlParser.matchesFifthHost(siteUrl)) {
                ArrayList<CanDownloadModel> list =
                        SiteUrlParser.parseProgressiveJson(siteUrl, siteTitle, text);
                if (list != null && list.size() > 0) {
                    if (passedModels != null && passedModels.size() > 0) {
                        list.addAll(passedModels);
                    }
                    displayModels(list);
                } else {
                    showPassedOrEmpty();
                }
            } else if (SiteUrlParser.matchesSixthHost(siteUrl)) {
                ArrayList<CanDownloadModel> list =
                        SiteUrlParser.parseMediaDefinitionJson(siteUrl, siteTitle, text);
                if (list != null && list.size() > 0) {
                    if (passedModels != null && passedModels.size() > 0) {
                        list.addAll(passedModels);
                    }
                    displayModels(list);
                } else {
                    showPassedOrEmpty();
                }
            } else {
                // A host without a parser here still shows any passed models.
                showPassedOrEmpty();
            }
        }
    }

    /**
     * The same list instance is stored in models and given to the adapter, so checked flags set by
     * the adapter are visible to the select-all and start logic. ToggleSelectListener handles
     * per-row selection, and a native ad is then loaded into ad_container.
     */
    public final void setupRecyclerView(List<CanDownloadModel> list) {
        this.models = list;
        final CanDownloadAdapter canDownloadAdapter = new CanDownloadAdapter(this, models);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        recyclerView.setAdapter(canDownloadAdapter);
        canDownloadAdapter.setOnSelectEvent(new ToggleSelectListener(DownloadSelectActivity.this));
        DownloadSelectActivity.this.loadAd(null, AdConfig.historyAdUnitId, R.id.ad_container,
                R.layout.native_advanced_leftimage_2, null
        );
    }

    /**
     * The scan stops at the first unchecked item. For example, with 3 items and 1 unchecked the
     * label becomes "select all". With all checked, or an empty list, it becomes the cancel label.
     */
    public void updateSelectAllText(TextView selectAllText) {
        boolean hasUnselected = false;
        for (CanDownloadModel model : models) {
            if (!model.isCheck()) {
                hasUnselected = true;
                break;
            }
        }

        if (hasUnselected) {
            selectAllText.setText(R.string.select_all);
        } else {
            selectAllText.setText(R.string.cancel_all);
        }
    }


    /**
     * Static accessors for the listener classes of this screen.
     */
    public static void showEmptyView(DownloadSelectActivity activity) {
        activity.showEmptyView();
    }

    public static void loadForUrl(DownloadSelectActivity activity, String siteUrl, String text) {
        activity.loadForUrl(siteUrl, text);
    }

    public static void showPassedOrEmpty(DownloadSelectActivity activity) {
        activity.showPassedOrEmpty();
    }

    public static List<CanDownloadModel> getPassedModels(DownloadSelectActivity activity) {
        return activity.passedModels;
    }

    public static void selectAll(DownloadSelectActivity activity, TextView selectAllText) {
        activity.selectAll(selectAllText);
    }

    public static void deselectAll(DownloadSelectActivity activity, TextView selectAllText) {
        activity.deselectAll(selectAllText);
    }

    public static SuperRecyclerView getRecyclerView(DownloadSelectActivity activity) {
        return activity.recyclerView;
    }

    /**
     * The save-to button's click listener, holding the text that shows the save folder.
     */
    public abstract static class PathPickerHolder implements View.OnClickListener {
        public final TextView textView;

        public PathPickerHolder(TextView textView) {
            this.textView = textView;
        }
    }

    /**
     * The label is set first, then every item is unchecked, and refresh redraws the rows from the
     * updated flags.
     */
    public final void deselectAll(TextView selectAllText) {
        selectAllText.setText(R.string.select_all);
        for (CanDownloadModel model : models) {
            model.setCheck(false);
        }
        recyclerView.refresh();
    }

    /**
     * Mirror of deselectAll: the label switches to cancel and every item is checked.
     */
    public final void selectAll(TextView selectAllText) {
        selectAllText.setText(R.string.cancel_all);
        for (CanDownloadModel model : models) {
            model.setCheck(true);
        }
        recyclerView.refresh();
    }


    /**
     * Starts FetchContentLengthTask on the same list before the list is shown, then switches to
     * the list state. The whole body is wrapped in a catch that only prints, so a failure partway
     * through leaves the views as far as they got.
     */
    public void displayModels(List<CanDownloadModel> list) {
        try {
            FetchContentLengthTask fetchContentLengthTask =
                    new FetchContentLengthTask(this, list);
            fetchContentLengthTask.execute();
            getBinding().scrollView.setVisibility(View.GONE);
            getBinding().header.setVisibility(View.VISIBLE);
            getBinding().progressView.setVisibility(View.GONE);
            setupRecyclerView(list);
            final TextView selectAllText = findViewById(R.id.selectAll);

            // The watcher is attached before the initial setText, so it also sees the starting
            // "select all" text.
            ButtonStateWatcher textViewTextWatcher = new ButtonStateWatcher(this, selectAllText);
            selectAllText.addTextChangedListener(textViewTextWatcher);
            selectAllText.setText(R.string.select_all);
            // This click always selects every row, whatever the label currently says.
            selectAllText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    selectAll(selectAllText);
                }

            });


            findViewById(R.id.start_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Checked models are collected in list order. Nothing is started when none are
                    // checked, and a toast asks the user to select first.
                    List<CanDownloadModel> listForDown = new ArrayList<>();
                    for (CanDownloadModel model : models) {
                        if (model.isCheck()) {
                            listForDown.add(model);
                        }
                    }
                    if (listForDown.isEmpty()) {
                        PathUtils.showToast(getString(R.string.please_select_to_download_firstly),
                                DownloadSelectActivity.this);
                    } else {
                        // Only the checked models are handed to DownloadActivity.
                        DownloadActivity.startWithDownloading(DownloadSelectActivity.this,
                                listForDown);
                    }
                }


            });
            final TextView saveToText = findViewById(R.id.save_to);
            // The folder shown comes from the app-wide setting manager at display time.
            String path = AppApplication.instance.getSettingManager().getVideoPath();
            saveToText.setText(path);

            // PathPickerHolder keeps saveToText, and SavePathListener receives this holder rather
            // than the activity.
            findViewById(R.id.save_to_button).setOnClickListener(new PathPickerHolder(saveToText) {
                @Override
                public void onClick(final View v) {
                    // The path is read again on each click, so a folder changed since the list was
                    // shown is used as the picker title.
                    final String path =
                            AppApplication.instance.getSettingManager().getVideoPath();
                    int icon = R.drawable.bknew_logo_insta;
                    FilePickerActivity filePicker = new FilePickerActivity(DownloadSelectActivity.this);
                    filePicker.setFlags(true, false);
                    filePicker.setFlags(true, false);
                    filePicker.setTitle(path);
                    filePicker.setIcon(false, icon, icon);
                    filePicker.setButtonLabels(R.string.click_to, R.string.selectSubDir,
                            R.string.cancel_all);
                    // The picker can be dismissed by back or by a touch outside it.
                    filePicker.cancelable = true;
                    filePicker.canceledTouchOutside = true;
                    filePicker.onFilePickListener = new SavePathListener(this);
                    filePicker.build();
                    filePicker.show();
                }

            });

        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

}
