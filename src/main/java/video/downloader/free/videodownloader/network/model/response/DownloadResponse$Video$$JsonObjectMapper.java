/*
 * Reads and writes a DownloadResponse.Video JSON object with seven properties. parse checks for an
 * opening brace, then loops over field names and lets parseField copy each known one into the
 * instance through its setter, ignoring unknown names. serialize writes the same names back in the
 * same order and skips null strings.
 */
package video.downloader.free.videodownloader.network.model.response;


import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DownloadResponse$Video$$JsonObjectMapper
  extends JsonMapper<DownloadResponse.Video> {
  @Override
  public DownloadResponse.Video parse(JsonParser parser) throws IOException {
    DownloadResponse.Video instance = new DownloadResponse.Video();
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // Non-object input returns null, and skipChildren steps past a whole array so the parser stays
    // positioned after it.
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      // Steps over any nested object or array that parseField left unread, so the next nextToken
      // lands on a field name or the closing brace.
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DownloadResponse.Video instance, String fieldName,
      JsonParser parser) throws IOException {
    if ("address".equals(fieldName)) {
      // getValueAsString(null) turns a JSON null or a nested value into null, while a number such
      // as 5 becomes the string 5.
      instance.setAddress(parser.getValueAsString(null));
    } else if ("ext".equals(fieldName)) {
      instance.setExt(parser.getValueAsString(null));
    } else if ("format".equals(fieldName)) {
      instance.setFormat(parser.getValueAsString(null));
    } else if ("icon".equals(fieldName)) {
      instance.setIcon(parser.getValueAsString(null));
    } else if ("size".equals(fieldName)) {
      // getValueAsInt converts text such as 42 to 42 and falls back to 0 when the value cannot be
      // converted.
      instance.setSize(parser.getValueAsInt());
    } else if ("title".equals(fieldName)) {
      instance.setTitle(parser.getValueAsString(null));
    } else if ("webUrl".equals(fieldName)) {
      instance.setWebUrl(parser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(DownloadResponse.Video object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAddress() != null) {
      jsonGenerator.writeFieldName("address");
      jsonGenerator.writeString(object.getAddress());
    }
    if (object.getExt() != null) {
      jsonGenerator.writeFieldName("ext");
      jsonGenerator.writeString(object.getExt());
    }
    if (object.getFormat() != null) {
      jsonGenerator.writeFieldName("format");
      jsonGenerator.writeString(object.getFormat());
    }
    if (object.getIcon() != null) {
      jsonGenerator.writeFieldName("icon");
      jsonGenerator.writeString(object.getIcon());
    }
    // size is a primitive with no null state, so it is always written, as 0 when never set.
    jsonGenerator.writeFieldName("size");
    jsonGenerator.writeNumber(object.getSize());
    if (object.getTitle() != null) {
      jsonGenerator.writeFieldName("title");
      jsonGenerator.writeString(object.getTitle());
    }
    if (object.getWebUrl() != null) {
      jsonGenerator.writeFieldName("webUrl");
      jsonGenerator.writeString(object.getWebUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
