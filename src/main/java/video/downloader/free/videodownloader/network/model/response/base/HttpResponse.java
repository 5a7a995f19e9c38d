/*
 * Carries a status code and an optional message from a JSON response body. The public fields hold
 * the values that the setters and getters read and write, and its mapper goes through those
 * accessors.
 */
package video.downloader.free.videodownloader.network.model.response.base;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class HttpResponse {

  @JsonField public int code;
  @JsonField public String message;

  public void setMessage(String message) {
    this.message = message;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }
}
