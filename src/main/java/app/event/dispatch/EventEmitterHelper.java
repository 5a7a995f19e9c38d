package app.event.dispatch;

/**
 * Declares no members, so an instance carries no state.
 */
public final class EventEmitterHelper {
}
