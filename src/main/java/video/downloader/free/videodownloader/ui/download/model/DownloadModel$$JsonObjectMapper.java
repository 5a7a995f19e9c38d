/*
 * Reads and writes DownloadModel as a flat JSON object. parse puts the parser on the opening
 * brace, then for each field advances to its value and lets parseField match the name against
 * seven known keys; unmatched names set nothing. serialize writes the fields in a fixed order and
 * leaves out string fields that are null. Its writeStartAndEnd flag lets subclass mappers emit
 * these fields inside their own object.
 */
package video.downloader.free.videodownloader.ui.download.model;


import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DownloadModel$$JsonObjectMapper extends JsonMapper<DownloadModel> {
  @Override
  public DownloadModel parse(JsonParser jsonParser) throws IOException {
    DownloadModel instance = new DownloadModel();
    // no token read yet: move to the first one
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other top-level value, such as an array or a bare string, is skipped whole and no model
    // is returned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array value that parseField did not consume, which keeps the loop
      // aligned on field names; an unknown key with such a value is passed over entirely.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DownloadModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cover".equals(fieldName)) {
      instance.setCover(jsonParser.getValueAsString(null));
    } else if ("ext".equals(fieldName)) {
      instance.setExt(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("size".equals(fieldName)) {
      // getValueAsInt gives 0 when the value cannot be converted, for example a non-numeric
      // string.
      instance.setSize(jsonParser.getValueAsInt());
    } else if ("time".equals(fieldName)) {
      instance.setTime(jsonParser.getValueAsString(null));
    } else if ("videoUrl".equals(fieldName)) {
      instance.setVideoUrl(jsonParser.getValueAsString(null));
    } else if ("webUrl".equals(fieldName)) {
      instance.setWebUrl(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(DownloadModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCover() != null) {
      String value = object.getCover();
      jsonGenerator.writeFieldName("cover");
      jsonGenerator.writeString(value);
    }
    if (object.getExt() != null) {
      String value = object.getExt();
      jsonGenerator.writeFieldName("ext");
      jsonGenerator.writeString(value);
    }
    if (object.getName() != null) {
      String value = object.getName();
      jsonGenerator.writeFieldName("name");
      jsonGenerator.writeString(value);
    }
    // size is a primitive, so it is written on every call, as 0 when it was never set.
    int valueInt = object.getSize();

    jsonGenerator.writeFieldName("size");
    jsonGenerator.writeNumber(valueInt);
    if (object.getTime() != null) {
      String value = object.getTime();
      jsonGenerator.writeFieldName("time");
      jsonGenerator.writeString(value);
    }
    if (object.getVideoUrl() != null) {
      String value = object.getVideoUrl();
      jsonGenerator.writeFieldName("videoUrl");
      jsonGenerator.writeString(value);
    }
    if (object.getWebUrl() != null) {
      String value = object.getWebUrl();
      jsonGenerator.writeFieldName("webUrl");
      jsonGenerator.writeString(value);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
