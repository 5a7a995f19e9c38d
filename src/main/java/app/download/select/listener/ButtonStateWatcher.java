/*
 * Binds a select-all or deselect-all action to a text view according to the text the watcher
 * reports. After each edit it attaches a fresh click listener that reads the editable only when
 * the user taps. The action therefore follows the label shown at tap time, not the label at the
 * moment the listener was attached.
 */
package app.download.select.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.download.DownloadSelectActivity;

public class ButtonStateWatcher implements TextWatcher {
    public final DownloadSelectActivity activity;
    public final TextView view;

    public ButtonStateWatcher(DownloadSelectActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    public void afterTextChanged(final Editable editable) {
        // Each text change replaces the listener attached by the previous change, so only the
        // newest one stays on the view.
        this.view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String string = editable.toString();
                // Any text other than the exact select-all string, including empty text, leads to
                // deselectAll.
                if (string.equals(activity.getString(R.string.select_all))) {
                    DownloadSelectActivity.selectAll(activity, ButtonStateWatcher.this.view);
                } else {
                    DownloadSelectActivity.deselectAll(activity, ButtonStateWatcher.this.view);
                }
            }
        });
    }
}
