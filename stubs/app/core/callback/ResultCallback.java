// Stands in for a part of the bundled ads SDK: a callback given a JSON result.
package app.core.callback;

public interface ResultCallback<T, U> {
    void onResult(String jsonResultData);
}
