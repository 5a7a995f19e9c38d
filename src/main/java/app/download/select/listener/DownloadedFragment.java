/*
 * Shows the finished downloads held in DownloadTaskManager's singleton finishedTasks through a
 * DownloadListPresenter view model bound to the layout. Selection state is kept on each shared
 * DownloadTask's selected flag. The fragment reads that list to build the title count, pick the
 * select-all label and collect the tasks to delete. A title click posts LeaveEditMode and opens a
 * confirm dialog whose positive button goes to ConfirmDialogListener. The event bus is registered
 * in onStart and unregistered in onDestroyView, and DownloadsChanged events delivered in between
 * refresh the list.
 */
package app.download.select.listener;

import common.util.helper.PathUtils;
import app.ui.files.FilePickerActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.ads.nativead.BaseNativeAdFragment;
import app.ads.config.AdConfig;
import app.databinding.FragmentDownloadedBinding;
import video.placeholder.DownloadsChanged;
import video.placeholder.LeaveEditMode;
import video.listener.SelectionListener;
import app.download.task.db.DownloadTaskManager;
import video.parser.DownloadTask;
import app.download.presenter.DownloadListPresenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;

/**
 * Lists finished downloads. In edit mode, selectAllText toggles between select-all and cancel, and
 * titleText deletes the selected tasks after a confirm dialog.
 */
public class DownloadedFragment extends BaseNativeAdFragment<SelectionListener,
        DownloadListPresenter, FragmentDownloadedBinding> implements SelectionListener {
    public static DownloadedFragment newInstance() {
        // The arguments bundle is empty, so the fragment reads nothing from it.
        Bundle args = new Bundle();
        DownloadedFragment fragment = new DownloadedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCountChanged(int count) {
        // A positive count shows "title(n)", e.g. 3 selected shows "title(3)". When every finished
        // task is selected, selectAllText offers cancel. A count of zero restores the plain title
        // and leaves selectAllText as it was.
        if (count > 0) {
            getBinding().titleText.setText(getString(R.string.download_list_title) + "(" + count + ")");
            // The label switches only when count equals the full finishedTasks size. For example,
            // 5 of 5 selected shows cancel and 4 of 5 shows select-all, assuming callers pass the
            // number selected in that same list.
            if (count == DownloadTaskManager.SingletonHolder.instance.finishedTasks.size()) {
                getBinding().selectAllText.setText(R.string.cancel);
            } else {
                getBinding().selectAllText.setText(R.string.history_item_select_all);
            }
        } else {
            getBinding().titleText.setText(R.string.download_list_title);
        }
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_downloaded;
    }

    /**
     * The header with the select controls is shown only while in edit mode.
     */
    public void setEditMode(boolean editMode) {
        DownloadListPresenter presenter = getViewModel();
        // The flag is written on the presenter's model first, and then the presenter is notified
        // so bound views can re-read the new edit mode.
        presenter.model.editMode = editMode;
        presenter.notifyPropertyChanged(2);
        if (editMode) {
            getBinding().headerLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().headerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadAd() {
        // The ad slot is filled with the history ad unit into ad_container using the big native
        // layout.
        showNativeAd(null, AdConfig.historyAdUnitId, R.id.ad_container, R.layout.layout_native_ad_big_2, null);

        // selectAllText ends as select-all if any finished task is unselected, and as cancel if all
        // are selected. An empty list leaves selectAllText unchanged.
        for (DownloadTask task : DownloadTaskManager.SingletonHolder.instance.finishedTasks) {
            if (!task.selected) {
                getBinding().selectAllText.setText(R.string.history_item_select_all);
                break;
            }
            // Cancel is set again for every selected task the loop passes. For tasks [selected,
            // unselected], the label becomes cancel and then select-all, and the loop stops there.
            getBinding().selectAllText.setText(R.string.cancel);
        }
        // The item list gets a vertical LinearLayoutManager each time loadAd runs.
        getBinding().itemList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void refreshAd() {
        // Along with the clicks below, the icon click is wired here: the picker's result is passed
        // to SettingsPathCallback with this fragment.
        getBinding().iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String path = AppApplication.instance.getSettingManager().getVideoPath();

                // picker opened with the value from the settings
                FilePickerActivity picker = new FilePickerActivity(getActivity());
                picker.setFlags(true, false);
                picker.setFlags(true, false);
                picker.setTitle(path);
                picker.cancelable = true;
                picker.setTitle(path);
                picker.setIcon(false, R.drawable.ic_qq_soft, R.drawable.ic_qq_soft);
                picker.setButtonLabels(R.string.note_tips, R.string.setting_save_video_path, R.string.cancel);
                picker.canceledTouchOutside = true;
                picker.onFilePickListener = new SettingsPathCallback(DownloadedFragment.this);
                picker.build();
                picker.show();

            }
        });

        getBinding().selectAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current label text stands in for the select-all state. A label matching the
                // select-all string selects everything and flips to cancel, and any other text
                // deselects everything and flips back.
                if (getBinding().selectAllText.getText().toString().equals(getString(R.string.history_item_select_all))) {
                    getBinding().selectAllText.setText(R.string.cancel);
                    getViewModel().selectAll();
                } else {
                    getBinding().selectAllText.setText(R.string.history_item_select_all);
                    getViewModel().deselectAll();
                }
            }
        });

        getBinding().titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A separate list is built at click time, so later changes to selection flags do
                // not change which tasks the dialog receives.
                List<DownloadTask> selectedItems = new ArrayList<>();
                for (DownloadTask task : DownloadTaskManager.SingletonHolder.instance.finishedTasks) {
                    if (task.selected) {
                        selectedItems.add(task);
                    }
                }
                // With nothing selected, only a toast appears, so no LeaveEditMode is posted and
                // no dialog opens.
                if (selectedItems.isEmpty()) {
                    PathUtils.showToast(AppApplication.getStringRes(R.string.download_empty_select), getActivity());
                    return;
                }
                // LeaveEditMode is posted before the dialog shows, so edit mode is left whether
                // the user then confirms or cancels.
                EventBus.getDefault().post(new LeaveEditMode());
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.delete_download_dialog_title);

                View contentView = View.inflate(getActivity(), R.layout.layout_confirm_delete_checkbox, null);
                builder.setView(contentView);
                // The positive listener receives the inflated checkbox view, so it can read the
                // checkbox state when confirmed, along with the snapshot list of selected tasks.
                builder.setPositiveButton(getString(R.string.download_list_title), new ConfirmDialogListener(DownloadedFragment.this, contentView, selectedItems));
                builder.setNegativeButton(R.string.cancel, new CancelClickListener(DownloadedFragment.this));
                AlertDialog dialog = builder.show();
                // The buttons are fetched after builder.show(), because AlertDialog creates its
                // buttons only once the dialog is shown.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(Color.RED);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(Color.BLACK);
            }
        });

    }

    @Override
    public void initViews() {
        // Sets the presenter from getViewModel as the binding's item variable, so layout
        // expressions read its model.
        getBinding().setItem(getViewModel());
    }

    @Override
    public void bindViews() {
        // The presenter is built from the host activity and stored as this fragment's view model.
        setViewModel(new DownloadListPresenter(getActivity()));
    }

    /**
     * Reloads the list whenever a DownloadsChanged event arrives.
     */
    @Subscribe
    public void onDataChangedEvent(DownloadsChanged event) {
        getBinding().itemList.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops DownloadsChanged delivery once the view is gone, since
        // onDataChangedEvent reaches into the binding.
        unregisterEventBus();

    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }
}
