/*
 * Maps CanDownloadModel to and from JSON objects with LoganSquare over Jackson's streaming parser
 * and generator. Parsing reads field name and value pairs until the object closes. It handles
 * "check" and "level" itself and hands every other name to the DownloadModel mapper held in
 * parentObjectMapper. Serializing writes its two fields and then asks that same mapper to add the
 * inherited fields inside the object already opened here.
 */
package video.downloader.free.videodownloader.ui.download.model;


import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CanDownloadModel$$JsonObjectMapper extends JsonMapper<CanDownloadModel> {
  /**
   * Looked up once when the class loads and shared by parseField and serialize, so inherited
   * fields are read and written exactly as for a plain DownloadModel.
   */
  public static final JsonMapper<DownloadModel> parentObjectMapper = LoganSquare.mapperFor(DownloadModel.class);

  @Override
  public CanDownloadModel parse(JsonParser jsonParser) throws IOException {
    CanDownloadModel instance = new CanDownloadModel();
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
  public void parseField(CanDownloadModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("check".equals(fieldName)) {
      instance.setCheck(jsonParser.getValueAsBoolean());
    } else if ("level".equals(fieldName)) {
      // A JSON null gives null here and replaces the "360p" default, while an absent field leaves
      // the default in place.
      instance.setLevel(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CanDownloadModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    boolean check = object.isCheck();
    jsonGenerator.writeFieldName("check");
    jsonGenerator.writeBoolean(check);
    if (object.getLevel() != null) {
      String value = object.getLevel();
      jsonGenerator.writeFieldName("level");
      jsonGenerator.writeString(value);
    }
    // Passing false stops the parent from opening and closing an object of its own, so its fields
    // land in this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
