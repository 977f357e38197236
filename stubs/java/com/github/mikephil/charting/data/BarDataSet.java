// Stand-in for the MPAndroidChart library's bar data set (com.github.mikephil.charting), which the
// registry does not serve: the bars of one series.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
