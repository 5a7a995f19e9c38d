/*
 * Builds a popup menu for one finished download with four items: rename, open, share and delete.
 * Each item gets its own listener, built with this window and the task it acts on. The window
 * keeps the context and the adapter's item listener in fields and exposes them through static
 * accessors that take a window.
 */
package app.download.select.listener;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import app.ui.download.adapter.DownloadedAdapter;
import video.parser.DownloadTask;

import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.download.RenameItemListener;
import video.downloader.free.videodownloader.ui.download.OpenVideoItemListener;
import video.downloader.free.videodownloader.ui.download.ShareItemListener;
import video.downloader.free.videodownloader.ui.download.DeleteItemListener;

public class DownloadedPopupWindow extends PopupWindow {
    public Context context;
    public final View contentView;
    public DownloadedAdapter.OnItemListener listener;

    /**
     * The position argument is accepted but not stored or passed to any item listener.
     */
    public DownloadedPopupWindow(Context context, DownloadTask model,
                                 int position, DownloadedAdapter.OnItemListener listener) {
        super(context);
        // The view is inflated with no parent.
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.download_pop_window_downloaded, null);
        this.context = context;
        // Every item listener holds this window, so a click handler can reach its context and
        // adapter listener through the static accessors.
        contentView.findViewById(R.id.item1).setOnClickListener
                (new RenameItemListener(this, model));
        contentView.findViewById(R.id.item2).setOnClickListener
                (new OpenVideoItemListener(this, model));
        contentView.findViewById(R.id.item3).setOnClickListener
                (new ShareItemListener(this, model));
        contentView.findViewById(R.id.item4).setOnClickListener
                (new DeleteItemListener(this, model));
        setContentView(contentView);
        // Focusable and outside-touchable together let the popup take key input and close when the
        // user touches outside it.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set along with the outside-touch flag for the popup's touch
        // handling.
        setBackgroundDrawable(new ColorDrawable(16777215));
        // The adapter listener is stored after the item listeners are attached, but they only read
        // it on click, and by then the constructor has finished.
        this.listener = listener;
    }

    /**
     * Static accessors take the window explicitly instead of reading from an instance, and they
     * return the fields as they stand, which may be null.
     */
    public static Context getContext(DownloadedPopupWindow window) {
        return window.context;
    }

    public static DownloadedAdapter.OnItemListener getListener(DownloadedPopupWindow window) {
        return window.listener;
    }
}
