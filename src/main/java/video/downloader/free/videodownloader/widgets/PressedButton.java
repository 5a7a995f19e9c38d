/*
 * Button that fades to 70% opacity while pressed or selected and returns to full opacity
 * otherwise, re-checked on every drawable state change.
 */
package video.downloader.free.videodownloader.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatButton;

public class PressedButton extends AppCompatButton {

  public PressedButton(Context context) {
    super(context);
  }

  /**
   * Passes AppCompat's buttonStyle attribute so XML-inflated instances pick up the theme's button
   * styling.
   */
  public PressedButton(Context context, AttributeSet attrs) {
    super(context, attrs, R.attr.buttonStyle);
  }

  public PressedButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void drawableStateChanged() {
    super.drawableStateChanged();
    // Selected is treated like pressed, so a selected button stays dimmed after the finger lifts.
    if (isPressed() || isSelected()) {
      setAlpha(0.7f);
    } else {
      setAlpha(1f);
    }
  }
}
