// Stand-in for the MPAndroidChart library's pie data set (com.github.mikephil.charting), which the
// registry does not serve: the slices of a pie, coloured in turn from its colours.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }
}
