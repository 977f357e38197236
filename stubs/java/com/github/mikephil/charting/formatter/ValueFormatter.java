// Stand-in for the MPAndroidChart library's value formatter (com.github.mikephil.charting), which
// the registry does not serve: turns a value or axis position into the text the chart draws.
// Callers override getFormattedValue; by default a whole number is shown without decimals.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
