package app.event.dispatch;

/**
 * Declares no members, so an instance carries no state. It types ListenerRegistry's second
 * constructor argument, which the constructor does not use; Builder.build() passes null.
 */
public final class RegistryConstructorMarker {
}
