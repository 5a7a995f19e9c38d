/*
 * Submits the main activity's URL input on Enter: with non-empty text it drops focus, hides the
 * keyboard and posts the address, forced to https, as a LabelText event.
 */
package app.browser;

import org.greenrobot.eventbus.EventBus;

import common.util.helper.PathUtils;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.model.LabelText;

import video.downloader.free.videodownloader.ui.portal.MainActivity;

public class SearchSubmitListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;

    public SearchSubmitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String edit = MainActivity.getUrlInput(activity).getText().toString();
        if (actionId == EditorInfo.IME_NULL && !TextUtils.isEmpty(edit)) {
            MainActivity.getUrlInput(activity).clearFocus();
            PathUtils.hideKeyboard(activity);
            // Drop any scheme the user typed and load the rest over https
            String[] array = edit.split("://");
            String address = array[array.length - 1];
            EventBus.getDefault().post(new LabelText(
                    "https://" + address));
        }
        return false;
    }
}
