package video.downloader.free.videodownloader.network.model.response.base;

import O00000Oo.O00000o0.O000000o.O000000o.O000000o.O00000o0_2;
import O00000Oo.O00000o0.O000000o.O000000o.O00000o_2;
import O00000Oo.O00000o0.O000000o.O000000o.O0000O0o_2;
import O00000Oo.O00000o0.O000000o.O000000o.O0000Oo_2;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class HttpResponse$$JsonObjectMapper extends JsonMapper<HttpResponse> {
  @Override
  public HttpResponse parse(O0000O0o_2 parser) throws IOException {
    HttpResponse instance = new HttpResponse();
    // j holds the parser's current token
    if (((O00000o0_2) parser).j == null) {
      parser.OoO0o0o();
    }
    if (((O00000o0_2) parser).j != O0000Oo_2.START_OBJECT) {
      // Non-object input, such as an array or a bare string, returns null, so callers must check
      // the result.
      parser.OoO0oO0();
      return null;
    }
    while (parser.OoO0o0o() != O0000Oo_2.END_OBJECT) {
      String fieldName = parser.OoOo00O();
      parser.OoO0o0o();
      parseField(instance, fieldName, parser);
      parser.OoO0oO0();
    }
    return instance;
  }

  @Override
  public void parseField(HttpResponse instance, String fieldName, O0000O0o_2 parser)
      throws IOException {
    // Only code and message are read. Any other key passes without effect.
    if ("code".equals(fieldName)) {
      instance.setCode(parser.OoO0o0O());
    } else if ("message".equals(fieldName)) {
      instance.setMessage(parser.O000ooo(null));
    }
  }

  @Override
  public void serialize(HttpResponse object, O00000o_2 jsonGenerator, boolean writeStartAndEnd)
      throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.OoO0O0();
    }
    // code is always written, even when 0, because an int has no null state. message is written
    // only when non-null.
    jsonGenerator.O000oo0("code");
    jsonGenerator.O00ooOoo(object.getCode());
    if (object.getMessage() != null) {
      jsonGenerator.O000oo0("message");
      jsonGenerator.O000oo0O(object.getMessage());
    }
    if (writeStartAndEnd) {
      jsonGenerator.OoO0();
    }
  }
}
