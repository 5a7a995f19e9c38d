/*
 * Image view that fades to 70% opacity while pressed or selected and returns to full opacity
 * otherwise, re-checked on every drawable state change.
 */
package video.downloader.free.videodownloader.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PressedImageView extends AppCompatImageView {

  public int pressedState;

  public PressedImageView(Context context) {
    this(context, null);
  }

  public PressedImageView(Context context, AttributeSet attrs) {
    // A zero default style attribute means no theme style is applied, only the XML attributes.
    this(context, attrs, 0);
  }

  public PressedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void drawableStateChanged() {
    super.drawableStateChanged();
    // Alpha is set directly, so an alpha set elsewhere is overwritten on the next state change.
    if (isPressed() || isSelected()) {
      setAlpha(0.7f);
    } else {
      setAlpha(1f);
    }
  }
}
