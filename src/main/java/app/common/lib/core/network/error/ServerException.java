/*
 * ApiException for HTTP error statuses, keeping summary text, cause, status code and message.
 */
package app.common.lib.core.network.error;

public class ServerException extends ApiException {
    public ServerException(String text, Throwable cause, int code, String message) {
        super(text, cause);
        this.code = code;
        this.message = message;
    }
}
