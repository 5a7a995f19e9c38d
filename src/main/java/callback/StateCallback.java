package callback;

/**
 * The int returned is the callee's choice; StateChecker always returns 1.
 */
public interface StateCallback {
    int onCheck(int statusCode, String check, String string, long timestamp);
}
