/*
 * EditText for entering URLs that gives up its focus when the Back key is released before the
 * keyboard sees it.
 */
package video.downloader.free.videodownloader.base.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatEditText;

public class WebUrlEditTextView extends AppCompatEditText {
    public interface OnKeyBoardHideListener {
    }

    public WebUrlEditTextView(Context context) {
        super(context);
    }

    public WebUrlEditTextView(Context context, AttributeSet attrs) {
        // Passes the AppCompat editTextStyle attribute so that instances inflated from XML keep
        // the standard EditText styling.
        super(context, attrs, R.attr.editTextStyle);
    }

    public WebUrlEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener onKeyBoardHideListener) {
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() ==
                KeyEvent.ACTION_UP)) {
            super.onKeyPreIme(keyCode, event);
            clearFocus();
            // Returning false leaves the Back event unconsumed, so the keyboard still handles it
            // after focus has been cleared.
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
