/*
 * Holds the decoded download data: DownloadResponse itself declares no fields, and its nested
 * Video carries one item's address, extension, format, icon, size, title and page URL as public
 * fields with accessors.
 */
package video.downloader.free.videodownloader.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class DownloadResponse {

  /**
   * This detection policy picks up non-private fields and their accessors, so all seven fields are
   * mapped without per-field annotations.
   */
  @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
  public static class Video {

    public String address;
    public String ext;
    public String format;
    public String icon;
    /**
     * Defaults to 0, which cannot be told apart from an explicit zero in the JSON.
     */
    public int size;
    public String title;
    public String webUrl;

    public void setAddress(String address) {
      this.address = address;
    }

    public void setExt(String ext) {
      this.ext = ext;
    }

    public void setFormat(String format) {
      this.format = format;
    }

    public void setIcon(String icon) {
      this.icon = icon;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public void setWebUrl(String webUrl) {
      this.webUrl = webUrl;
    }

    public void setSize(int size) {
      this.size = size;
    }

    public String getIcon() {
      return icon;
    }

    public String getFormat() {
      return format;
    }

    public String getTitle() {
      return title;
    }

    public int getSize() {
      return size;
    }

    public String getWebUrl() {
      return webUrl;
    }

    public String getAddress() {
      return address;
    }

    public String getExt() {
      return ext;
    }
  }
}
