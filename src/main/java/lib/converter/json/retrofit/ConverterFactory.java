/*
 * Retrofit converter factory that picks a response converter from the declared return type;
 * request conversion is left to the base factory.
 */
package lib.converter.json.retrofit;

import com.bluelinelabs.logansquare.LoganSquare;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gives a response body as a String where the service returns String, else through LoganSquare:
 * a List of models or one model.
 */
public class ConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only the exact String class matches here, and the whole body is read into memory.
        if (type == String.class) {
            return ResponseBody::string;
        }
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == List.class) {
            // The element type is cast to Class, so a List whose element is itself generic, such
            // as a List of Lists, fails here.
            Class<?> item = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            return body -> LoganSquare.parseList(body.byteStream(), item);
        }
        // Every other type is treated as a model class; a generic type that is not a List fails
        // this cast when a body is converted.
        return body -> LoganSquare.parse(body.byteStream(), (Class<?>) type);
    }
}
