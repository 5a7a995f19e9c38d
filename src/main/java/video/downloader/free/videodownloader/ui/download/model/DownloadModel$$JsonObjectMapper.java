package video.downloader.free.videodownloader.ui.download.model;

import O00000Oo.O00000o0.O000000o.O000000o.O000000o.O00000o0_2;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes only DownloadModel's own fields. Subclass mappers call parseField and serialize
 * here for the shared part.
 */
public final class DownloadModel$$JsonObjectMapper extends JsonMapper<DownloadModel> {
  @Override
  public DownloadModel parse(JsonParser jsonParser) throws IOException {
    DownloadModel instance = new DownloadModel();
    // no token read yet: move to the first one
    if (((O00000o0_2) jsonParser).j == null) {
      jsonParser.OoO0o0o();
    }
    // Input that is not an object gives null.
    if (((O00000o0_2) jsonParser).j != JsonToken.START_OBJECT) {
      jsonParser.OoO0oO0();
      return null;
    }
    // Loops field by field until the closing brace. Each name is handled independently, so order
    // does not matter.
    while (jsonParser.OoO0o0o() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.OoOo00O();
      jsonParser.OoO0o0o();
      parseField(instance, fieldName, jsonParser);
      jsonParser.OoO0oO0();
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
      // "size" is read as an int, matching the int field.
      instance.setSize(jsonParser.OoO0o0O());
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
      jsonGenerator.OoO0O0();
    }
    // Null strings are omitted entirely instead of being written as JSON null. Parsing the output
    // back leaves them null anyway.
    if (object.getCover() != null) {
      String value = object.getCover();
      jsonGenerator.O000oo0("cover");
      jsonGenerator.O000oo0O(value);
    }
    if (object.getExt() != null) {
      String value = object.getExt();
      jsonGenerator.O000oo0("ext");
      jsonGenerator.O000oo0O(value);
    }
    if (object.getName() != null) {
      String value = object.getName();
      jsonGenerator.O000oo0("name");
      jsonGenerator.O000oo0O(value);
    }
    // "size" is always written, so an unset size appears as 0.
    int valueInt = object.getSize();

    jsonGenerator.O000oo0("size");
    jsonGenerator.O00ooOoo(valueInt);
    if (object.getTime() != null) {
      String value = object.getTime();
      jsonGenerator.O000oo0("time");
      jsonGenerator.O000oo0O(value);
    }
    if (object.getVideoUrl() != null) {
      String value = object.getVideoUrl();
      jsonGenerator.O000oo0("videoUrl");
      jsonGenerator.O000oo0O(value);
    }
    if (object.getWebUrl() != null) {
      String value = object.getWebUrl();
      jsonGenerator.O000oo0("webUrl");
      jsonGenerator.O000oo0O(value);
    }
    // Closed only when this call opened the object. Subclass mappers pass false and close it
    // themselves.
    if (writeStartAndEnd) {
      jsonGenerator.OoO0();
    }
  }
}
