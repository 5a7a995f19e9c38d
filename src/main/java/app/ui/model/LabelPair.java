/*
 * Holds a label and a value. The constructor stores id as value and does not keep name.
 */
package app.ui.model;

public class LabelPair {
    public String label;
    public String value;

    public LabelPair(String label, String id, String name) {
        this.label = label;
        this.value = id;
    }
}
