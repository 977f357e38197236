// Stand-in for the MPAndroidChart library's pie entry (com.github.mikephil.charting), which the
// registry does not serve: one slice, a value (kept as y) and its label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
