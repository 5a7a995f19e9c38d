/*
 * Reads and writes HistoryModel as a JSON object holding the string fields title and url. parse
 * steps onto the first token if needed, sends each field to parseField, and skips nested values,
 * so unknown fields do not derail the loop. serialize writes only the fields that are not null.
 */
package video.downloader.free.videodownloader.ui.history.model;


import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HistoryModel$$JsonObjectMapper extends JsonMapper<HistoryModel> {
    @Override
    public HistoryModel parse(JsonParser parser) throws IOException {
        HistoryModel instance = new HistoryModel();
        if (parser.getCurrentToken() == null) {
            parser.nextToken();
        }
        // Anything other than an object, such as an array or a bare string, is skipped whole and
        // yields null.
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren();
            return null;
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = parser.getCurrentName();
            parser.nextToken();
            parseField(instance, fieldName, parser);
            // After a scalar this does nothing; after an object or array value, including one
            // under an unknown name, it jumps to its end so the next token is a field name.
            parser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(HistoryModel instance, String fieldName, JsonParser jp) throws IOException {
        if ("title".equals(fieldName)) {
            // getValueAsString(null) yields null for JSON null or a non-scalar value, leaving
            // title null.
            instance.setTitle(jp.getValueAsString(null));
        } else if ("url".equals(fieldName)) {
            instance.setUrl(jp.getValueAsString(null));
        }
    }

    @Override
    public void serialize(HistoryModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these fields into an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null fields are left out, so a model with only a title serialises as {"title":"A"} with
        // no url key.
        if (object.getTitle() != null) {
            jsonGenerator.writeFieldName("title");
            jsonGenerator.writeString(object.getTitle());
        }
        if (object.getUrl() != null) {
            jsonGenerator.writeFieldName("url");
            jsonGenerator.writeString(object.getUrl());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
