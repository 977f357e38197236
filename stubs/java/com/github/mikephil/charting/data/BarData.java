// Stand-in for the MPAndroidChart library's bar data (com.github.mikephil.charting), which the
// registry does not serve: bar data sets and the bar width, in x units (0.85 unless set).
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }
}
