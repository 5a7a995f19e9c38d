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
    public final TextView titleText;
    public final UberProgressView progressView;

    /**
     * Takes every view in layout order but keeps only seven. The third text view becomes
     * titleText, and the third pressable text is not stored, so arguments must stay in this exact
     * order.
     */
    public ActivitySelectBinding(Object bindingComponent, View view, int i, RelativeLayout relativeLayout, ScrollView scrollView2, ImageView imageView, PressedImageView pressedImageView, LinearLayout linearLayout, LinearLayout linearLayout2, FrameLayout frameLayout, RelativeLayout relativeLayout2, SuperRecyclerView superRecyclerView, TextView textView, PressedTextView pressedTextView, PressedTextView pressedTextView2, PressedTextView pressedTextView3, TextView textView2, TextView textView3, UberProgressView uberProgressView) {
        super(bindingComponent, view, i);
        this.header = relativeLayout;
        this.scrollView = scrollView2;
        this.closeButton = pressedImageView;
        this.primaryText = pressedTextView;
        this.secondaryText = pressedTextView2;
        this.titleText = textView3;
        this.progressView = uberProgressView;
    }
}
