/*
 * Exception carrying an explicit status code and message, plus a static helper that sorts any
 * Throwable into an ApiException subtype.
 */
package app.common.lib.core.network.error;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

public class HttpStatusException extends ApiException {
    public HttpStatusException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ApiException wrap(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // A 200 or 201 status becomes an HttpStatusException with that code and the response
            // message.
            if (200 == httpException.code() || 201 == httpException.code()) {
                return new HttpStatusException(httpException.code(), httpException.message());
            }
            // A 504 is treated as a network failure, like an IOException below; any other status,
            // for example 500, becomes a ServerException keeping its code.
            if (504 == httpException.code()) {
                return new NetworkException(httpException.getMessage(), throwable);
            }
            return new ServerException("Server error", throwable, httpException.code(), httpException.message());
        } else if (throwable instanceof IOException) {
            return new NetworkException("network error", throwable);
        } else {
            // An HttpStatusException passed in is returned as is; anything else, including other
            // ApiException kinds, is wrapped as unexpected.
            if (throwable instanceof HttpStatusException) {
                return (ApiException) throwable;
            }
            return new UnexpectedException("unexpected error", throwable);
        }
    }
}
