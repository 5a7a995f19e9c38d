package app.common.lib.core.network.error;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

public class HttpStatusException extends ApiException {
    public HttpStatusException(int i, String str) {
        this.code = i;
        this.message = str;
    }

    /**
     * Maps any failure to an ApiException subtype. The HttpException check runs first, so HTTP
     * errors never reach the IOException branch.
     */
    public static ApiException wrap(Throwable th) {
        if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            // A 200 or 201 arriving as an error keeps its status code and HTTP message.
            if (200 == httpException.code() || 201 == httpException.code()) {
                return new HttpStatusException(httpException.code(), httpException.message());
            }
            // A 504 is treated as a network failure rather than a server error.
            if (504 == httpException.code()) {
                return new NetworkException(httpException.getMessage(), th);
            }
            return new ServerException("Server error", th, httpException.code(), httpException.message());
        } else if (th instanceof IOException) {
            return new NetworkException("network error", th);
        } else {
            // Existing HttpStatusException instances pass through unchanged instead of being
            // wrapped again.
            if (th instanceof HttpStatusException) {
                return (ApiException) th;
            }
            return new UnexpectedException("unexpected error", th);
        }
    }
}
