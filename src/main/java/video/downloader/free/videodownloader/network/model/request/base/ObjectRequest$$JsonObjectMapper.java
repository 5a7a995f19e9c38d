/*
 * Converts ObjectRequest between JSON and objects, passing its single requestObj payload to
 * whatever mapper handles the type argument. The constructor resolves that inner mapper once
 * through LoganSquare and keeps it in valueMapper, which parse and serialize then both reuse.
 * Parsing walks the object's fields and hands each name to parseField, and serializing writes
 * requestObj only when it is set.
 */
package video.downloader.free.videodownloader.network.model.request.base;


import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;

import java.io.IOException;

public final class ObjectRequest$$JsonObjectMapper<T>
  extends JsonMapper<ObjectRequest<T>> {
  /**
   * Mapper for the payload type T, resolved once in the constructor and shared by parsing and
   * serializing.
   */
  public final JsonMapper<T> valueMapper;

  public ObjectRequest$$JsonObjectMapper(ParameterizedType<ObjectRequest<T>> type,
      ParameterizedType paramType,
      SimpleArrayMap<ParameterizedType, JsonMapper> declaredParameterizedMappers) {
    super();
    // Registers this mapper under its own type before the payload lookup, so a lookup that leads
    // back to the same parameterized type can find this instance in the shared map.
    declaredParameterizedMappers.put(type, this);
    valueMapper =  (JsonMapper<T>) LoganSquare.mapperFor(paramType, declaredParameterizedMappers);
  }

  @Override
  public ObjectRequest<T> parse(JsonParser parser) throws IOException {
    ObjectRequest<T> instance = new ObjectRequest<T>();
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // Anything but an object, such as a top-level array, is skipped whole and yields null rather
    // than an empty request.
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
  public void parseField(ObjectRequest<T> instance, String fieldName,
      JsonParser parser) throws IOException {
    if ("requestObj".equals(fieldName)) {
      instance.setRequestObj(valueMapper.parse(parser));
    }
  }

  @Override
  public void serialize(ObjectRequest<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getRequestObj() != null) {
      jsonGenerator.writeFieldName("requestObj");
      // Passing true makes the payload mapper write its own braces, because requestObj is nested
      // here as a field value.
      valueMapper.serialize(object.getRequestObj(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
