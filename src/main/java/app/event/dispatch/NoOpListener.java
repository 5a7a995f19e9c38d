/*
 * LifecycleListener in which every callback, including onMessage, has an empty body.
 * NoOpListenerProvider returns a fresh one on each get.
 */
package app.event.dispatch;

public final class NoOpListener implements LifecycleListener {
    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onDestroy() {

    }

    @Override
    public final void onMessage(Payload payload, String action, String userId) {
    }
}
