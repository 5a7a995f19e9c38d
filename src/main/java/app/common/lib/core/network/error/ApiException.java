/*
 * Base runtime exception for API failures, with a code that defaults to -1 and a separate message
 * field.
 */
package app.common.lib.core.network.error;

public class ApiException extends RuntimeException {
    public int code = -1;
    public String message;

    public ApiException() {
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Returns the message field, not the text given to the superclass constructor.
     */
    @Override
    public String getMessage() {
        return this.message;
    }
}
