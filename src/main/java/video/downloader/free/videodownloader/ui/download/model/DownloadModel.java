/*
 * Holds what is known about one video: its cover, extension, name, two links, time and size in
 * bytes, with the accessors the JSON mappers call. It also formats the size for display and
 * defines equality by cover, name and size.
 */
package video.downloader.free.videodownloader.ui.download.model;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.math.BigDecimal;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DownloadModel {
    public String cover;

    public String ext;

    public String name;

    public String videoUrl;

    public String webUrl;

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * Divides by 1,048,576 and rounds half up to two places: 1,572,864 bytes gives 1.5, and
     * 1,000,000 bytes gives 0.95.
     */
    public double bytesToMegabytes(int bytes) {
        double megabytes = (double) bytes / (1024 * 1024);
        BigDecimal bd = new BigDecimal(megabytes);
        return bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * The double is appended as it is, so trailing zeros drop: 1,572,864 bytes reads "1.5M", not
     * "1.50M".
     */
    public String getSizeText() {
        return bytesToMegabytes(size) + "M";
    }

    public int size;
    public String time;

    @Override
    public boolean equals(Object obj) {
        DownloadModel other = (DownloadModel) obj;
        // Both covers and both names must be non-empty; an empty one makes the result false even
        // when everything else matches. ext, time and the two links are never compared.
        if (TextUtils.isEmpty(this.getCover()) || TextUtils.isEmpty(other.getCover())){
            return false;
        }
        if (TextUtils.isEmpty(this.getName()) || TextUtils.isEmpty(other.getName())){
            return false;
        }
        if (!this.getCover().equals(other.getCover())) return false;
        if (!this.getName().equals(other.getName())) return false;
        if (this.getSize() != other.getSize()) return false;
        return true;
    }

}
