// Stand-in for the MPAndroidChart library's line data (com.github.mikephil.charting), which the
// registry does not serve: the line data sets of a line chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
