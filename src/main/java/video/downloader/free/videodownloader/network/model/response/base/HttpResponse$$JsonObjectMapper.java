/*
 * Maps HttpResponse to and from a JSON object with a numeric code and a string message. parse
 * moves onto the opening brace, returns null for any other top-level value, and feeds each field
 * name to parseField, which keeps only code and message and ignores the rest.
 */
package video.downloader.free.videodownloader.network.model.response.base;


import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HttpResponse$$JsonObjectMapper extends JsonMapper<HttpResponse> {
  @Override
  public HttpResponse parse(JsonParser parser) throws IOException {
    HttpResponse instance = new HttpResponse();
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
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HttpResponse instance, String fieldName, JsonParser parser)
      throws IOException {
    if ("code".equals(fieldName)) {
      // A missing code leaves the field at 0, and a code sent as quoted text such as 200 still
      // converts to 200.
      instance.setCode(parser.getValueAsInt());
    } else if ("message".equals(fieldName)) {
      instance.setMessage(parser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(HttpResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
      throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // code is written every time because an int has no null, while message is left out when null.
    jsonGenerator.writeFieldName("code");
    jsonGenerator.writeNumber(object.getCode());
    if (object.getMessage() != null) {
      jsonGenerator.writeFieldName("message");
      jsonGenerator.writeString(object.getMessage());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
