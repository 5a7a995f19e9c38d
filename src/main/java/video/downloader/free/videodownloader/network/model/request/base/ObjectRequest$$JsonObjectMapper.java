package video.downloader.free.videodownloader.network.model.request.base;

import O00000Oo.O00000o0.O000000o.O000000o.O000000o.O00000o0_2;
import O00000Oo.O00000o0.O000000o.O000000o.O00000o_2;
import O00000Oo.O00000o0.O000000o.O000000o.O0000O0o_2;
import O00000Oo.O00000o0.O000000o.O000000o.O0000Oo_2;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;

import java.io.IOException;

/**
 * Each instance serves one concrete T. The element mapper is resolved once in the constructor and
 * reused for every call.
 */
public final class ObjectRequest$$JsonObjectMapper<T>
  extends JsonMapper<ObjectRequest<T>> {
  public final JsonMapper<T> valueMapper;

  public ObjectRequest$$JsonObjectMapper(ParameterizedType<ObjectRequest<T>> type,
      ParameterizedType paramType,
      SimpleArrayMap<ParameterizedType, JsonMapper> declaredParameterizedMappers) {
    super();
    // This mapper is registered before valueMapper is resolved, so a T that refers back to
    // ObjectRequest<T> finds this mapper during lookup instead of recursing.
    declaredParameterizedMappers.put(type, this);
    valueMapper =  (JsonMapper<T>) LoganSquare.mapperFor(paramType, declaredParameterizedMappers);
  }

  @Override
  public ObjectRequest<T> parse(O0000O0o_2 parser) throws IOException {
    ObjectRequest<T> instance = new ObjectRequest<T>();
    // j holds the parser's current token
    if (((O00000o0_2) parser).j == null) {
      parser.OoO0o0o();
    }
    // Input that does not start an object yields null, not an empty instance.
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
  public void parseField(ObjectRequest<T> instance, String fieldName,
      O0000O0o_2 parser) throws IOException {
    // Any other key is ignored and leaves the instance unchanged.
    if ("requestObj".equals(fieldName)) {
      instance.setRequestObj(valueMapper.parse(parser));
    }
  }

  @Override
  public void serialize(ObjectRequest<T> object, O00000o_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.OoO0O0();
    }
    // A null requestObj leaves out the key rather than writing it as null.
    if (object.getRequestObj() != null) {
      jsonGenerator.O000oo0("requestObj");
      valueMapper.serialize(object.getRequestObj(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.OoO0();
    }
  }
}
