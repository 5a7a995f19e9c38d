/*
 * ApiException that wrap returns for IOExceptions and HTTP 504 responses.
 */
package app.common.lib.core.network.error;

public class NetworkException extends ApiException {
    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
