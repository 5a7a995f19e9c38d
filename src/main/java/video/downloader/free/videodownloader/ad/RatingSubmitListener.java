/*
 * Handles the submit button of a star-rating dialog. An empty rating shakes the bar, a rating of
 * 4.2 or more opens the app's store page, and any lower nonzero rating shows the
 * give_you_best_service toast. Every nonzero rating dismisses the dialog and stores star_finish as
 * true through PathUtils.
 */
package video.downloader.free.videodownloader.ad;

import common.util.helper.PathUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import video.downloader.free.videodownloader.R;

public final class RatingSubmitListener implements View.OnClickListener {
    public final AlertDialog ratingDialog;
    public final Activity hostActivity;

    public RatingSubmitListener(AlertDialog ratingDialog, Activity hostActivity) {
        this.ratingDialog = ratingDialog;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onClick(View view) {
        MaterialRatingBar ratingView = ratingDialog.findViewById(R.id.rating);
        float ratingNum = ratingView.getRating();
        // A rating of 0 means no star was picked: the bar shakes, the dialog stays open and
        // nothing is saved.
        if (ratingNum == 0) {
            ratingView.startAnimation(AnimationUtils.loadAnimation(hostActivity, R.anim.shake));
        } else {
            // The threshold is inclusive and compared as a double: 4.5 opens the store and 4.0
            // gets the toast.
            if (ratingNum >= 4.2) {
                // The dismiss listener is cleared first so dismissing after opening the store does
                // not trigger it.
                ratingDialog.setOnDismissListener(null);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                        + hostActivity.getPackageName()));
                // The store page opens only if some activity can handle the intent, since
                // startActivity would otherwise throw.
                if (intent.resolveActivity(hostActivity.getPackageManager()) != null) {
                    hostActivity.startActivity(intent);
                }
            } else {
                // The dialog's dismiss listener stays set on this path, so the dismiss call below
                // still triggers it.
                PathUtils.showToast(R.string.give_you_best_service, hostActivity);
            }
            ratingDialog.dismiss();
            // Saved for any nonzero rating, whether or not the store page opened.
            PathUtils.saveValue(hostActivity, "star_finish", true);
        }
    }
}
