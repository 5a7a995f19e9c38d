/*
 * Builds the popup menu of actions for one history or bookmark entry. The constructor inflates the
 * popup layout and shows the "top" action only for the HISTORY list type, or the bookmark-edit
 * action for any other type. Each action gets a listener that receives this window plus the model,
 * the position, or both. The context and list type are kept in fields, and the static getters let
 * those listeners read them back.
 */
package app.ads.viewholder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import app.history.storage.HistoryStore;

import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.base.components.TopRecordListener;
import video.downloader.free.videodownloader.base.components.EditBookmarkListener;
import video.downloader.free.videodownloader.base.components.CopyUrlListener;
import video.downloader.free.videodownloader.base.components.ShareUrlListener;
import video.downloader.free.videodownloader.base.components.DeleteRecordListener;
import video.downloader.free.videodownloader.ui.history.model.HistoryModel;

public class HistoryPopupWindow extends PopupWindow {
    public final View contentView;
    public Context context;
    public HistoryStore.ListType listType;

    public HistoryPopupWindow(final Context context, final HistoryModel model, final int position,
                              HistoryStore.ListType type) {
        super(context);
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popup_layout, null);
        this.context = context;
        this.listType = type;
        // HISTORY.equals(listType) handles null, so a null type falls to the else branch and shows
        // the bookmark action.
        if (HistoryStore.ListType.HISTORY.equals(listType)){
            contentView.findViewById(R.id.history_item_top).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.history_item_bookmark).setVisibility(View.GONE);
        }else {
            contentView.findViewById(R.id.history_item_top).setVisibility(View.GONE);
            contentView.findViewById(R.id.history_item_bookmark).setVisibility(View.VISIBLE);
        }
        // Listeners are set on both the top and bookmark items whether hidden or not; only the
        // visible one can be tapped.
        contentView.findViewById(R.id.history_item_top).setOnClickListener(new TopRecordListener(this, model));
        contentView.findViewById(R.id.history_item_bookmark).setOnClickListener(new EditBookmarkListener(this, model, position));
        contentView.findViewById(R.id.history_item_copy).setOnClickListener(new CopyUrlListener(this, model));
        contentView.findViewById(R.id.history_item_share).setOnClickListener(new ShareUrlListener(this, model));
        // Delete gets only the position, top, copy and share get only the model, and bookmark
        // editing gets both.
        contentView.findViewById(R.id.history_item_delete).setOnClickListener(new DeleteRecordListener(this, position));
        // Set content view
        setContentView(contentView);
        // Set focusable
        setFocusable(true);
        // With focus and outside touches enabled and a background set, tapping outside closes the
        // popup.
        setOutsideTouchable(true);
        // Set background
        setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
    }


    /**
     * Static accessors let the listener classes read the context and list type from the window
     * they were given.
     */
    public static Context getContext(HistoryPopupWindow popupWindow) {
        return popupWindow.context;
    }

    public static HistoryStore.ListType getListType(HistoryPopupWindow popupWindow) {
        return popupWindow.listType;
    }
}
