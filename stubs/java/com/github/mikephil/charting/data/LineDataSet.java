// Stand-in for the MPAndroidChart library's line data set (com.github.mikephil.charting), which
// the registry does not serve: the points of one line, drawn in its colour with a dot at each
// point in the circle colour.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private Integer circleColor;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** The dot colour; the line colour until one is set. */
    public int getCircleColor() {
        return circleColor != null ? circleColor : getColor(0);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }
}
