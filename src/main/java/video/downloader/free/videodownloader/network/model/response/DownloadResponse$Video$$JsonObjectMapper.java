package video.downloader.free.videodownloader.network.model.response;

import O00000Oo.O00000o0.O000000o.O000000o.O000000o.O00000o0_2;
import O00000Oo.O00000o0.O000000o.O000000o.O00000o_2;
import O00000Oo.O00000o0.O000000o.O000000o.O0000O0o_2;
import O00000Oo.O00000o0.O000000o.O000000o.O0000Oo_2;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Keys in parseField and serialize must match the JSON names exactly. A renamed key silently drops
 * that value.
 */
public final class DownloadResponse$Video$$JsonObjectMapper
  extends JsonMapper<DownloadResponse.Video> {
  @Override
  public DownloadResponse.Video parse(O0000O0o_2 parser) throws IOException {
    DownloadResponse.Video instance = new DownloadResponse.Video();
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
  public void parseField(DownloadResponse.Video instance, String fieldName,
      O0000O0o_2 parser) throws IOException {
    // Matching is case-sensitive, and unmatched keys fall through untouched, so extra keys in the
    // input are tolerated.
    if ("address".equals(fieldName)) {
      instance.setAddress(parser.O000ooo(null));
    } else if ("ext".equals(fieldName)) {
      instance.setExt(parser.O000ooo(null));
    } else if ("format".equals(fieldName)) {
      instance.setFormat(parser.O000ooo(null));
    } else if ("icon".equals(fieldName)) {
      instance.setIcon(parser.O000ooo(null));
    } else if ("size".equals(fieldName)) {
      // size is an int, so values above 2147483647 cannot be held here.
      instance.setSize(parser.OoO0o0O());
    } else if ("title".equals(fieldName)) {
      instance.setTitle(parser.O000ooo(null));
    } else if ("webUrl".equals(fieldName)) {
      instance.setWebUrl(parser.O000ooo(null));
    }
  }

  @Override
  public void serialize(DownloadResponse.Video object, O00000o_2 jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.OoO0O0();
    }
    // Null strings are skipped, so parsing and then serializing drops keys that were null or
    // absent.
    if (object.getAddress() != null) {
      jsonGenerator.O000oo0("address");
      jsonGenerator.O000oo0O(object.getAddress());
    }
    if (object.getExt() != null) {
      jsonGenerator.O000oo0("ext");
      jsonGenerator.O000oo0O(object.getExt());
    }
    if (object.getFormat() != null) {
      jsonGenerator.O000oo0("format");
      jsonGenerator.O000oo0O(object.getFormat());
    }
    if (object.getIcon() != null) {
      jsonGenerator.O000oo0("icon");
      jsonGenerator.O000oo0O(object.getIcon());
    }
    // size is written unconditionally, so a missing size comes back out as 0.
    jsonGenerator.O000oo0("size");
    jsonGenerator.O00ooOoo(object.getSize());
    if (object.getTitle() != null) {
      jsonGenerator.O000oo0("title");
      jsonGenerator.O000oo0O(object.getTitle());
    }
    if (object.getWebUrl() != null) {
      jsonGenerator.O000oo0("webUrl");
      jsonGenerator.O000oo0O(object.getWebUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.OoO0();
    }
  }
}
