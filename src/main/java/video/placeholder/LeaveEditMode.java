/*
 * No fields or methods; an instance carries meaning only by its type.
 */
package video.placeholder;

public class LeaveEditMode {}
