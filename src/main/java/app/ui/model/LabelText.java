/*
 * Wraps a single text string in a public, mutable field.
 */
package app.ui.model;

public class LabelText {
    public String text;

    public LabelText(String text) {
        this.text = text;
    }
}
