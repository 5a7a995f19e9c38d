package app.common.lib.core.network.error;

/**
 * HTTP error that is not 200, 201 or 504; it carries the status code and HTTP message.
 */
public class ServerException extends ApiException {
    public ServerException(String str, Throwable th, int i, String str2) {
        super(str, th);
        this.code = i;
        this.message = str2;
    }
}
