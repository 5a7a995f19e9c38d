/*
 * Runnable that gives focus to one EditText and asks the input method manager to show the soft
 * keyboard for it.
 */
package app.main.video.downloader.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Focuses the field and shows the soft keyboard for it.
 */
public class ShowKeyboardTask implements Runnable {
    public final EditText editText;

    public ShowKeyboardTask(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        // Focus comes first because showSoftInput acts for the view that currently has input
        // focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not directly asked for by the user.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
