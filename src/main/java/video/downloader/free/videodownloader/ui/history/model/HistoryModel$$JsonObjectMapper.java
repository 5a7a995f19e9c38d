package video.downloader.free.videodownloader.ui.history.model;

import O00000Oo.O00000o0.O000000o.O000000o.O000000o.O00000o0_2;
import O00000Oo.O00000o0.O000000o.O000000o.O00000o_2;
import O00000Oo.O00000o0.O000000o.O000000o.O0000O0o_2;
import O00000Oo.O00000o0.O000000o.O000000o.O0000Oo_2;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class HistoryModel$$JsonObjectMapper extends JsonMapper<HistoryModel> {
    @Override
    public HistoryModel parse(O0000O0o_2 parser) throws IOException {
        HistoryModel instance = new HistoryModel();
        if (((O00000o0_2) parser).j == null) {
            parser.OoO0o0o();
        }
        if (((O00000o0_2) parser).j != O0000Oo_2.START_OBJECT) {
            parser.OoO0oO0();
            return null;
        }
        // Each pass reads a field name, moves to its value and hands it to parseField. Names other
        // than title and url set nothing.
        while (parser.OoO0o0o() != O0000Oo_2.END_OBJECT) {
            String fieldName = parser.OoOo00O();
            parser.OoO0o0o();
            parseField(instance, fieldName, parser);
            parser.OoO0oO0();
        }
        return instance;
    }

    @Override
    public void parseField(HistoryModel instance, String fieldName, O0000O0o_2 jp) throws IOException {
        if ("title".equals(fieldName)) {
            instance.setTitle(jp.O000ooo(null));
        } else if ("url".equals(fieldName)) {
            instance.setUrl(jp.O000ooo(null));
        }
    }

    @Override
    public void serialize(HistoryModel object, O00000o_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false, only the fields are written, so the caller must open and
        // close the enclosing object.
        if (writeStartAndEnd) {
            jsonGenerator.OoO0O0();
        }
        // Null fields are left out entirely, so parsing the output leaves them null.
        if (object.getTitle() != null) {
            String str = object.getTitle();
            O00000o_2 writer = (O00000Oo.O00000o0.O000000o.O000000o.O00000o0.O00000o0_2) jsonGenerator;
            writer.O000oo0("title");
            writer.O000oo0O(str);
        }
        if (object.getUrl() != null) {
            String str2 = object.getUrl();
            O00000o_2 writer = (O00000Oo.O00000o0.O000000o.O000000o.O00000o0.O00000o0_2) jsonGenerator;
            writer.O000oo0("url");
            writer.O000oo0O(str2);
        }
        if (writeStartAndEnd) {
            jsonGenerator.OoO0();
        }
    }
}
