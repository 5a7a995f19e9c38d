/*
 * Holds a page title and URL as plain mutable strings, which LoganSquare maps by the names title
 * and url through the paired mapper.
 */
package video.downloader.free.videodownloader.ui.history.model;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HistoryModel {
    public String title;
    public String url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }
}
