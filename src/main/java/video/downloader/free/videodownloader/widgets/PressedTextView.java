/*
 * Text view that fades to 70% opacity while pressed or selected and returns to full opacity
 * otherwise, re-checked on every drawable state change.
 */
package video.downloader.free.videodownloader.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PressedTextView extends AppCompatTextView {

  public PressedTextView(Context context) {
    this(context, null);
  }

  public PressedTextView(Context context, AttributeSet attrs) {
    // Defaults to the platform textViewStyle attribute so the theme's text view styling still
    // applies.
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public PressedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void drawableStateChanged() {
    // Calling super first keeps the normal state-list drawable and text colour updates before
    // alpha changes.
    super.drawableStateChanged();
    if (isPressed() || isSelected()) {
      setAlpha(0.7f);
    } else {
      setAlpha(1f);
    }
  }
}
