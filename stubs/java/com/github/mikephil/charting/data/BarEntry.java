// Stand-in for the MPAndroidChart library's bar entry (com.github.mikephil.charting), which the
// registry does not serve: one bar, at x, of height y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
