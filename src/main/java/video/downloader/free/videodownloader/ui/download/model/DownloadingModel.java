/*
 * Adds no fields or methods to DownloadModel, yet has its own mapper and parses to its own type.
 */
package video.downloader.free.videodownloader.ui.download.model;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DownloadingModel extends DownloadModel {

}
