package video.downloader.free.videodownloader.ui.download.model;

import O00000Oo.O00000o0.O000000o.O000000o.O000000o.O00000o0_2;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Handles "check" and "level" itself and passes every other field to the DownloadModel mapper.
 */
public final class CanDownloadModel$$JsonObjectMapper extends JsonMapper<CanDownloadModel> {
  public static final JsonMapper<DownloadModel> parentObjectMapper = LoganSquare.mapperFor(DownloadModel.class);

  @Override
  public CanDownloadModel parse(JsonParser jsonParser) throws IOException {
    CanDownloadModel instance = new CanDownloadModel();
    // no token read yet: move to the first one
    if (((O00000o0_2) jsonParser).j == null) {
      jsonParser.OoO0o0o();
    }
    // Anything other than an object yields null rather than a CanDownloadModel.
    if (((O00000o0_2) jsonParser).j != JsonToken.START_OBJECT) {
      jsonParser.OoO0oO0();
      return null;
    }
    while (jsonParser.OoO0o0o() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.OoOo00O();
      jsonParser.OoO0o0o();
      // Each field is handled by name, so field order in the JSON does not matter.
      parseField(instance, fieldName, jsonParser);
      jsonParser.OoO0oO0();
    }
    return instance;
  }

  @Override
  public void parseField(CanDownloadModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("check".equals(fieldName)) {
      instance.setCheck(jsonParser.OoO0o00());
    } else if ("level".equals(fieldName)) {
      instance.setLevel(jsonParser.getValueAsString(null));
    } else {
      // Unknown names go to the parent mapper. This is how cover, name, size and the other base
      // fields get filled.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CanDownloadModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.OoO0O0();
    }
    // "check" is always written, even when false.
    boolean check = object.isCheck();
    jsonGenerator.O000oo0("check");
    jsonGenerator.writeBoolean(check);
    // A null level is omitted, so parsing it back restores "360p" instead of null.
    if (object.getLevel() != null) {
      String value = object.getLevel();
      jsonGenerator.O000oo0("level");
      jsonGenerator.O000oo0O(value);
    }
    // false keeps the parent's fields inside this object instead of opening a second one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.OoO0();
    }
  }
}
