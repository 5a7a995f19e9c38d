/*
 * Shows in-progress downloads in a list and a native ad. The JSON argument is parsed into
 * DownloadingModel items that the presenter loads. The footer's select-all and delete controls act
 * on the selected flag of tasks in DownloadTaskManager's shared downloadingTasks list. Delete
 * collects the selected tasks, posts LeaveEditMode, then asks for confirmation. Between onStart
 * and onDestroyView the fragment is registered on the EventBus, and each DownloadsChanged event
 * refreshes the list.
 */
package app.download.select.listener;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ads.config.AdConfig;
import app.ads.nativead.BaseNativeAdFragment;
import app.databinding.FragmentDownloadingBinding;
import video.placeholder.DownloadsChanged;
import video.placeholder.LeaveEditMode;
import app.download.task.db.DownloadTaskManager;
import video.parser.DownloadTask;
import app.download.presenter.DownloadingPresenter;
import video.listener.SelectionListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import common.util.helper.PathUtils;
import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.download.model.CanDownloadModel;
import video.downloader.free.videodownloader.ui.download.model.DownloadingModel;

/****************************
 * Fragment listing the downloading tasks
 *
 */
public class DownloadingFragment extends BaseNativeAdFragment<SelectionListener, DownloadingPresenter, FragmentDownloadingBinding> implements SelectionListener {

    /**
     * Bundle key for a JSON array of CanDownloadModel entries; loadAd reads it back.
     */
    public static final String ARGUMENT_KEY_DOWNLOADING = "downloading";

    /**
     * A null or empty string is stored as given, and loadAd then loads nothing into the presenter.
     */
    public static DownloadingFragment newInstance(String downloading) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_KEY_DOWNLOADING, downloading);
        DownloadingFragment fragment = new DownloadingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * count is the number of selected tasks. With 3 downloading tasks, count 3 gives "Deselect
     * all" and count 2 gives "Select all". The delete label becomes the delete text plus "(3)". At
     * zero only the delete label is reset; the select-all label keeps its last text.
     */
    @Override
    public void onCountChanged(int count) {
        if (count > 0) {
            getBinding().deleteText.setText(getString(R.string.download_box_delete_selected) + "(" + count + ")");
            if (count == DownloadTaskManager.SingletonHolder.instance.downloadingTasks.size()) {
                getBinding().selectAllText.setText(R.string.download_box_deselect_all);
            } else {
                getBinding().selectAllText.setText(R.string.download_box_select_all);
            }
        } else {
            getBinding().deleteText.setText(R.string.download_box_delete_selected);
        }
    }

    public void setDeleteVisible(boolean visible) {
        // The flag is set on the presenter's model before notifyPropertyChanged, so bound views
        // read the new editMode value.
        DownloadingPresenter presenter = getViewModel();
        presenter.model.editMode = visible;
        presenter.notifyPropertyChanged(2);
        if (visible) {
            getBinding().footerLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden footer takes no room in the layout.
            getBinding().footerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadAd() {
        FragmentDownloadingBinding binding = getBinding();
        // The layout manager is set before any data loads, because a RecyclerView lays out no
        // items without one.
        binding.resultList.setLayoutManager( new LinearLayoutManager(getActivity()));
       Bundle bundle = getArguments();

        if (bundle != null) {
            try {
                String downloading = bundle.getString(ARGUMENT_KEY_DOWNLOADING);
                // A missing or empty argument skips parsing, and the ad below is still requested.
                if (!TextUtils.isEmpty(downloading)) {
                    List<DownloadingModel> downloadModelList = new ArrayList<>();
                    // Malformed JSON makes LoganSquare throw IOException. It is caught and
                    // printed, and no list is loaded.
                    List<CanDownloadModel> canDownloadModels = LoganSquare.parseList(downloading, CanDownloadModel.class);
                    // Each field is copied one to one, keeping the order of the JSON array.
                    for (CanDownloadModel downloadModel : canDownloadModels) {
                        DownloadingModel model = new DownloadingModel();
                        model.setCover(downloadModel.getCover());
                        model.setName(downloadModel.getName());
                        model.setSize(downloadModel.getSize());
                        model.setTime(downloadModel.getTime());
                        model.setWebUrl(downloadModel.getWebUrl());
                        model.setVideoUrl(downloadModel.getVideoUrl());
                        model.setExt(downloadModel.getExt());
                        downloadModelList.add(model);
                    }
                    getViewModel().loadTasks(downloadModelList);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        // Runs whether or not the argument parsed.
        showNativeAd(null, AdConfig.historyAdUnitId, R.id.ad_view_container, R.layout.ad_header_home_ad, null);
    }

    @Override
    public void refreshAd() {
        // The toggle uses the label's current text as its state. If the label reads "Select all",
        // pressing it selects everything and flips the label; any other text deselects.
        getBinding().selectAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getBinding().selectAllText.getText().toString().equals(getString(R.string.download_box_select_all))) {
                    getBinding().selectAllText.setText(R.string.download_box_deselect_all);
                    getViewModel().selectAll();
                } else {
                    getBinding().selectAllText.setText(R.string.download_box_select_all);
                    getViewModel().deselectAll();
                }
            }
        });

        getBinding().deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<DownloadTask> deleteTasks = new ArrayList<>();
                // Reads the selection from the manager's shared task objects, not from the
                // presenter's models.
                for (DownloadTask task : DownloadTaskManager.SingletonHolder.instance.downloadingTasks) {
                    if (task.selected) {
                        deleteTasks.add(task);
                    }
                }
                // With nothing selected, only a toast is shown. No LeaveEditMode is posted and no
                // dialog appears.
                if (deleteTasks.isEmpty()) {
                    PathUtils.showToast(AppApplication.getStringRes(R.string.download_box_none_selected_tip), getActivity());
                    return;
                }

                // Posted before the dialog opens, so it goes out whether the user later confirms
                // or cancels.
                EventBus.getDefault().post(new LeaveEditMode());

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.download_box_delete_title);
                // The listener gets the list collected here, so selection changes made after this
                // point do not change what is deleted.
                builder.setPositiveButton(R.string.download_box_delete_selected, new DeleteSelectedClickListener(DownloadingFragment.this, deleteTasks));
                // Here this is the anonymous click listener, not the fragment;
                // NegativeClickListener keeps nothing from it.
                builder.setNegativeButton(R.string.cancel, new NegativeClickListener(this));
                AlertDialog dialog = builder.show();
                // getButton is called after show(), because AlertDialog returns null for its
                // buttons before the dialog is shown.
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setTextColor(Color.RED);
                button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button.setTextColor(Color.BLACK);
            }
        });
    }

    @Override
    public void initViews() {
        // Binds the presenter that bindViews stored, so bindViews must have run first or
        // getViewModel has nothing to bind.
        getBinding().setItem(getViewModel());
    }

    @Override
    public void bindViews() {
        setViewModel(new DownloadingPresenter(getActivity()));
    }

    /**
     * DownloadsChanged is posted by DownloadListener when a download completes, and this refreshes the
     * list.
     */
    @Subscribe
    public void onDataChangedEvent(DownloadsChanged event) {
       // The event carries no data; the list just re-reads its source.
       getBinding().resultList.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters here because registration happens in onStart, so no event reaches a fragment
        // whose views are gone.
        unregisterEventBus();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_downloading;
    }
}
