package video.downloader.free.videodownloader.network.model.response;

import O00000Oo.O00000o0.O000000o.O000000o.O000000o.O00000o0_2;
import O00000Oo.O00000o0.O000000o.O000000o.O00000o_2;
import O00000Oo.O00000o0.O000000o.O000000o.O0000O0o_2;
import O00000Oo.O00000o0.O000000o.O000000o.O0000Oo_2;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * parseField does nothing, so every key is visited and discarded. The result is always an empty
 * DownloadResponse, or null when the input is not an object.
 */
public final class DownloadResponse$$JsonObjectMapper extends JsonMapper<DownloadResponse> {
  @Override
  public DownloadResponse parse(O0000O0o_2 parser) throws IOException {
    DownloadResponse instance = new DownloadResponse();
    // j holds the parser's current token
    if (((O00000o0_2) parser).j == null) {
      parser.OoO0o0o();
    }
    if (((O00000o0_2) parser).j != O0000Oo_2.START_OBJECT) {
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
  public void parseField(DownloadResponse instance, String fieldName,
      O0000O0o_2 parser) throws IOException {
  }

  @Override
  public void serialize(DownloadResponse object, O00000o_2 jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.OoO0O0();
    }
    // With writeStartAndEnd true this writes only the opening and closing of an empty object. With
    // false it writes nothing.
    if (writeStartAndEnd) {
      jsonGenerator.OoO0();
    }
  }
}
