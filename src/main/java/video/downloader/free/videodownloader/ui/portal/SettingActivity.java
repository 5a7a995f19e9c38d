/*
 * Settings screen where each row opens a dialog or a chooser. The save-path row opens a folder
 * picker seeded with the current video path. The clear, middle and top rows each open a confirm
 * dialog whose positive button goes to its own listener. initData shows the current video path
 * from the application's setting manager. Both view-model hooks are empty, so no presenter is set
 * here, and unlike the history screen this class does not implement PageContract itself.
 */
package video.downloader.free.videodownloader.ui.portal;

import app.ui.files.FilePickerActivity;

import app.databinding.ActivitySettingBinding;
import app.browser.DialogCancelListener;
import app.browser.DialogDismissListener;
import app.browser.DialogNoOpListener;
import app.browser.ClearHistoryListener;
import app.browser.FeedbackConfirmListener;
import app.browser.RestoreDefaultsConfirmListener;
import app.browser.VideoPathPickListener;
import app.common.lib.core.mvp.presenter.DefaultPresenter;
import app.common.lib.core.mvp.contract.PageContract;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.base.ui.BaseViewModelActivity;

public class SettingActivity extends BaseViewModelActivity<PageContract, DefaultPresenter, ActivitySettingBinding> {
    /**
     * Builds the explicit intent with setClass, which amounts to the two-argument Intent
     * constructor; no extras are sent.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void beforeBindViewModel() {
    }

    @Override
    public void afterBindViewModel() {
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        getBinding().backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same effect as the system back key.
                SettingActivity.this.onBackPressed();
            }
        });
        getBinding().extraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a chooser for the save path
                String savePath = AppApplication.instance.getSettingManager().getVideoPath();
                // The current save path is read at click time and shown as the chooser's title.
                FilePickerActivity chooser = new FilePickerActivity(SettingActivity.this);
                chooser.setFlags(true, false);
                chooser.setFlags(true, false);
                chooser.setTitle(savePath);
                chooser.cancelable = true;
                chooser.canceledTouchOutside = true;
                chooser.setTitle(savePath);
                chooser.setIcon(false, R.drawable.ic_folder, R.drawable.ic_folder);
                chooser.setButtonLabels(R.string.choose_folder, R.string.choose, R.string.cancel_text);
                // The pick result goes to VideoPathPickListener; nothing in this class updates
                // savePathText after a pick.
                chooser.onFilePickListener = new VideoPathPickListener(SettingActivity.this);
                // build() runs after every option above is set and before show(), so the chooser
                // is shown with that configuration.
                chooser.build();
                chooser.show();
            }
        });
        getBinding().bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same message and positive label as the history screen's clear dialog, but
                // clearing goes through ClearHistoryListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                builder.setMessage(R.string.clear_history_message);
                // This ClearHistoryListener is the app.browser class, not the app.history.ui one
                // that the history screen imports.
                builder.setPositiveButton(R.string.confirm, new ClearHistoryListener(SettingActivity.this));
                // The negative button uses DialogCancelListener here, while the history screen's
                // clear dialog uses DismissClickListener.
                builder.setNegativeButton(R.string.cancel_text, new DialogCancelListener(SettingActivity.this));
                // All three dialogs colour their buttons after show(), because the buttons are
                // only available then: positive in opaque red and negative in opaque black.
                AlertDialog dialog = builder.show();
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            }
        });
        getBinding().middleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The positive choice here is handled by FeedbackConfirmListener and the negative by
                // DialogNoOpListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                builder.setMessage(R.string.setting_middle_message);
                builder.setPositiveButton(R.string.ok, new FeedbackConfirmListener(SettingActivity.this));
                // The negative choice goes to DialogNoOpListener, a different listener type from
                // the other two dialogs' cancel buttons.
                builder.setNegativeButton(R.string.cancel_text, new DialogNoOpListener(SettingActivity.this));
                AlertDialog dialog = builder.show();
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            }
        });
        getBinding().topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same positive label as the clear dialog but its own message. The
                // positive button goes to RestoreDefaultsConfirmListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                builder.setMessage(R.string.setting_top_message);
                builder.setPositiveButton(R.string.confirm, new RestoreDefaultsConfirmListener(SettingActivity.this));
                // Cancel goes to DialogDismissListener, so the three dialogs on this screen use
                // three different listener types for the same cancel label.
                builder.setNegativeButton(R.string.cancel_text, new DialogDismissListener(SettingActivity.this));
                AlertDialog dialog = builder.show();
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            }
        });
    }

    @Override
    public void initData() {
        // The path is read once when data is initialised, and the label shows whatever
        // getVideoPath returns at that moment.
        getBinding().savePathText.setText(AppApplication.instance.getSettingManager().getVideoPath());
    }
}
