/*
 * Abstract binding for a selection screen. The constructor takes all sixteen mapped views in a
 * fixed order, stores seven of them in final fields for callers and forwards only the root and
 * localFieldCount to ViewDataBinding. Subclasses pass the views by argument position, so the
 * parameter list and the subclass casts must change together.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView;

import in.ishankhanna.UberProgressView;

import video.downloader.free.videodownloader.widgets.PressedImageView;
import video.downloader.free.videodownloader.widgets.PressedTextView;

/**
 * Binding for a scrolling list screen with a header, close button, two pressable texts, a title
 * and a progress view.
 */
public abstract class ActivitySelectBinding extends ViewDataBinding {
    public final PressedImageView closeButton;
    public final RelativeLayout header;
    public final PressedTextView primaryText;
    public final PressedTextView secondaryText;
    public final ScrollView scrollView;
    public final TextView selectAllText;
    public final UberProgressView progressView;

    /**
     * Takes every view in layout order but keeps only seven. The third text view becomes
     * selectAllText, and the third pressable text is not stored, so arguments must stay in this
     * exact order.
     */
    public ActivitySelectBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout header, ScrollView scrollView, ImageView headerIcon, PressedImageView closeButton, LinearLayout bottomBar, LinearLayout topBar, FrameLayout adContainer, RelativeLayout saveToButton, SuperRecyclerView recyclerView, TextView hintText, PressedTextView primaryText, PressedTextView secondaryText, PressedTextView startButton, TextView saveTo, TextView selectAllText, UberProgressView progressView) {
        // The header icon, both bars, the ad container, the save-to button and text, the recycler
        // view, the hint text and the start button reach the constructor but no field, so callers
        // cannot reach them through this binding.
        super(bindingComponent, view, localFieldCount);
        this.header = header;
        this.scrollView = scrollView;
        this.closeButton = closeButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.selectAllText = selectAllText;
        this.progressView = progressView;
    }
}
