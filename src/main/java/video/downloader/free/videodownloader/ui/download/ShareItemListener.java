package video.downloader.free.videodownloader.ui.download;

import common.util.helper.PathUtils;

import app.download.select.listener.DownloadedPopupWindow;
import video.parser.DownloadTask;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareItemListener implements View.OnClickListener {
    public final DownloadedPopupWindow popWindow;
    public final DownloadTask model;

    public ShareItemListener(DownloadedPopupWindow popWindow, DownloadTask model) {
        this.popWindow = popWindow;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent fileIntent = new Intent(Intent.ACTION_SEND);
            File mFileResult = new File(model.path);
            Uri shareUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                shareUri = FileProvider.getUriForFile(DownloadedPopupWindow.getContext(popWindow),
                        "video.downloader.free.videodownloader.fileProvider", mFileResult);
                // The receiving app can read the content URI only with this grant.
                fileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                shareUri = Uri.fromFile(mFileResult);
            }
            fileIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
            fileIntent.setType("video/*");
            // The chooser title is a fixed literal, not a string resource.
            Intent shareIntent = Intent.createChooser(fileIntent, "分享通过");
            // If no app accepts a video share, nothing starts and no message is shown.
            if (fileIntent.resolveActivity(DownloadedPopupWindow.getContext(popWindow).getPackageManager()) != null) {
                DownloadedPopupWindow.getContext(popWindow).startActivity(shareIntent);
            }
        } catch (Exception e) {
            // The toast shows the exception's own message, so its text depends on which step
            // threw.
            PathUtils.showToast(e.getMessage(), DownloadedPopupWindow.getContext(popWindow));
        }

        popWindow.dismiss();
    }
}
