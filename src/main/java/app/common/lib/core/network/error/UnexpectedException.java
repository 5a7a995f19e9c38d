/*
 * ApiException that wrap returns for any throwable it cannot otherwise classify.
 */
package app.common.lib.core.network.error;

public class UnexpectedException extends ApiException {
    public UnexpectedException(String message, Throwable cause) {
        super(message, cause);
    }
}
