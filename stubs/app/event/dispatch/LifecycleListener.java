// Stands in for a part of the bundled ads SDK: told of an ad's lifecycle and messages.
package app.event.dispatch;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onDestroy();

    void onMessage(Payload payload, String action, String userId);
}
