/*
 * Wraps one request payload of any type under the JSON key requestObj, the only field its mapper
 * reads and writes.
 */
package video.downloader.free.videodownloader.network.model.request.base;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ObjectRequest<T> {

  @JsonField public T requestObj;

  public void setRequestObj(T requestObj) {
    this.requestObj = requestObj;
  }

  public T getRequestObj() {
    return requestObj;
  }
}
