/*
 * Dialog that lets the user change the title and URL of one history entry. The caller passes the
 * entry as a JSON string under "web" and its position under "index". onActivityCreated parses the
 * JSON into a HistoryModel, fills the two text fields and wires up the buttons. Confirming writes
 * both values through the application's HistoryStore and posts an EmptyMarker on the default
 * EventBus so that listeners can refresh.
 */
package video.downloader.free.videodownloader.base.components;

import org.greenrobot.eventbus.EventBus;

import app.ui.model.EmptyMarker;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import video.downloader.free.videodownloader.AppApplication;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.history.model.HistoryModel;

public class EditLabelDialogFragment extends DialogFragment {
    public EditLabelDialogFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_edit_label, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme and only drops the title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so getView() returns the inflated layout here.
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // Assumes the fragment was created with an arguments Bundle holding both keys.
        String obj = args.getString("web");
        int index = args.getInt("index");
        try {
            // If the JSON can't be parsed, the catch below only logs it, and the buttons are left
            // without click handlers.
            HistoryModel historyModel = LoganSquare.parse(obj, HistoryModel.class);
            final EditText titleEdit = (EditText) getView().findViewById(R.id.et_title);
            final EditText urlEdit = (EditText) getView().findViewById(R.id.et_url);
            titleEdit.setText(historyModel.getTitle());
            urlEdit.setText(historyModel.getUrl());

            TextView cancel = (TextView) getView().findViewById(R.id.btn_cancel);
            TextView confirm = (TextView) getView().findViewById(R.id.btn_confirm);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty title or URL skips the save but still closes the dialog.
                    if (!TextUtils.isEmpty(titleEdit.getText()) && !TextUtils.isEmpty(urlEdit.getText())) {
                        AppApplication.instance
                                    .getSettingManager()
                                    .renameLabel(index, urlEdit.getText().toString(),titleEdit.getText().toString());
                        EventBus.getDefault().post(new EmptyMarker());
                    }
                    dismiss();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
