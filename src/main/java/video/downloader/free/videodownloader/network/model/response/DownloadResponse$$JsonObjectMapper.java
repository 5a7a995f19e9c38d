/*
 * Maps DownloadResponse, which has no JSON properties of its own, so parse only checks that the
 * input is an object and returns an empty instance, and serialize writes at most an empty pair of
 * braces.
 */
package video.downloader.free.videodownloader.network.model.response;


import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DownloadResponse$$JsonObjectMapper extends JsonMapper<DownloadResponse> {
  @Override
  public DownloadResponse parse(JsonParser parser) throws IOException {
    DownloadResponse instance = new DownloadResponse();
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      // No field name is recognized, so every value is dropped here, and a nested object or array
      // is stepped over whole so the loop resumes at the next field name.
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DownloadResponse instance, String fieldName,
      JsonParser parser) throws IOException {
  }

  @Override
  public void serialize(DownloadResponse object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
