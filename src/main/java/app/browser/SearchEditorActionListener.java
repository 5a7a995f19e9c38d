/*
 * Submits the home search box: on an Enter-key action with non-empty text, it hides the keyboard,
 * posts the text as a LabelText event on the default EventBus and clears the box.
 */
package app.browser;

import org.greenrobot.eventbus.EventBus;

import common.util.helper.PathUtils;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.model.LabelText;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final HomeFragment owner;

    public SearchEditorActionListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String edit = owner.binding.searchInput.getText()
          .toString();
        // IME_NULL is the action id for the Enter key, so other editor actions, and Enter on an
        // empty box, do nothing.
        if (actionId == EditorInfo.IME_NULL && !TextUtils.isEmpty(edit)) {
            PathUtils.hideKeyboard(owner.getActivity());
            EventBus.getDefault().post(
                  new LabelText(owner.binding.searchInput.getText()
                          .toString()));
            // The click runs HomeFragment's clear handler, which empties the input after the text
            // has already been posted.
            owner.binding.clearButton.performClick();
        }
        return false;
    }
}
