/*
 * Has no fields or methods, so one instance differs from another only by its type.
 */
package app.ui.model;

public class EmptyMarker {
}
