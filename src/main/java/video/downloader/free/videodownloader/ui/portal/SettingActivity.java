package video.downloader.free.videodownloader.ui.portal;

import O00000Oo.O0000OoO.O000000o.O000000o.O000000o.O0000oOO;

import app.databinding.SettingsSectionBindingBase;
import app.browser.DialogCancelListener;
import app.browser.DialogDismissListener;
import app.browser.DialogNoOpListener;
import app.main.shared.core.page.setting.SettingClearHistoryListener;
import app.browser.ToastClickListener;
import app.browser.ToastClickListenerAlt;
import app.browser.VideoPathPickListener;
import app.common.lib.core.mvp.presenter.DefaultPresenter;
import app.main.shared.core.ui.view.BaseView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.base.ui.BaseViewModelActivity;

public class SettingActivity extends BaseViewModelActivity<BaseView, DefaultPresenter, SettingsSectionBindingBase> {
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * No view model is set here, unlike HistoryActivity, and nothing is bound after it.
     */
    @Override
    public void beforeBindViewModel() {
    }

    @Override
    public void afterBindViewModel() {
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return 2131427360;
    }

    @Override
    public void initViews() {
        ((SettingsSectionBindingBase) getBinding()).backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.this.onBackPressed();
            }
        });
        ((SettingsSectionBindingBase) getBinding()).extraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a chooser for the save path
                String savePath = AppApplication.instance.getSettingManager().getSavePath();
                O0000oOO chooser = new O0000oOO(SettingActivity.this);
                chooser.O000000o(true, false);
                chooser.O000000o(true, false);
                chooser.O00oOOo(savePath);
                chooser.G = true;
                chooser.F = true;
                chooser.O00oOOo(savePath);
                chooser.O00000Oo(false, 2131165402, 2131165402);
                chooser.O0000ooO(2131558553, 2131558552, 2131558474);
                // VideoPathPickListener receives the anonymous click listener as `this`, not the
                // activity.
                chooser.o = new VideoPathPickListener(this);
                chooser.o0oO00();
                chooser.o0oO00Oo();
            }
        });
        ((SettingsSectionBindingBase) getBinding()).bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same message and positive label as the history screen's clear dialog, but
                // clearing goes through SettingClearHistoryListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                builder.setMessage(2131558496);
                builder.setPositiveButton(2131558470, new SettingClearHistoryListener(this));
                builder.setNegativeButton(2131558474, new DialogCancelListener(this));
                // All three dialogs colour their buttons after show(), because the buttons are
                // only available then: positive (-1) in opaque red and negative (-2) in opaque
                // black.
                AlertDialog dialog = builder.show();
                dialog.getButton(-1).setTextColor(-65536);
                dialog.getButton(-2).setTextColor(-16777216);
            }
        });
        ((SettingsSectionBindingBase) getBinding()).middleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The positive choice here is handled by ToastClickListener and the negative by
                // DialogNoOpListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                builder.setMessage(2131558465);
                builder.setPositiveButton(2131558455, new ToastClickListener(this));
                builder.setNegativeButton(2131558474, new DialogNoOpListener(this));
                AlertDialog dialog = builder.show();
                dialog.getButton(-1).setTextColor(-65536);
                dialog.getButton(-2).setTextColor(-16777216);
            }
        });
        ((SettingsSectionBindingBase) getBinding()).topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same positive label as the clear dialog but its own message. The
                // positive button goes to ToastClickListenerAlt.
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                builder.setMessage(2131558450);
                builder.setPositiveButton(2131558470, new ToastClickListenerAlt(this));
                builder.setNegativeButton(2131558474, new DialogDismissListener(this));
                AlertDialog dialog = builder.show();
                dialog.getButton(-1).setTextColor(-65536);
                dialog.getButton(-2).setTextColor(-16777216);
            }
        });
    }

    /**
     * Shows the save path as stored when the screen loads. A path picked later is not re-read
     * here.
     */
    @Override
    public void initData() {
        ((SettingsSectionBindingBase) getBinding()).titleText.setText(AppApplication.instance.getSettingManager().getSavePath());
    }
}
