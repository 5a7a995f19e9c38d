/*
 * Maps DownloadingModel to and from JSON using only the fields that DownloadModel declares, since
 * the subclass adds none. parse walks the object the same way as the parent mapper but creates a
 * DownloadingModel, so the result keeps its own type. Every field name and every write goes
 * through parentObjectMapper.
 */
package video.downloader.free.videodownloader.ui.download.model;


import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DownloadingModel$$JsonObjectMapper extends JsonMapper<DownloadingModel> {
  public static final JsonMapper<DownloadModel> parentObjectMapper = LoganSquare.mapperFor(DownloadModel.class);

  @Override
  public DownloadingModel parse(JsonParser jsonParser) throws IOException {
    DownloadingModel instance = new DownloadingModel();
    // no token read yet: move to the first one
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DownloadingModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Names the parent does not know fall through its checks and set nothing.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(DownloadingModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // false makes the parent write only its fields into the object opened above, not into a nested
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
