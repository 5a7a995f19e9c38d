/*
 * Download entry with a selection flag and a quality level, mapped to JSON through accessors and
 * non-private fields.
 */
package video.downloader.free.videodownloader.ui.download.model;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CanDownloadModel extends DownloadModel {
    public boolean check;
    /**
     * Stays "360p" when parsed JSON has no "level" key, which includes output serialized from a
     * null level.
     */
    public String level = "360p";

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public boolean isCheck() {
        return check;
    }

    public String getLevel() {
        return level;
    }
}
