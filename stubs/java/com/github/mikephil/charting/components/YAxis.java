// Stand-in for the MPAndroidChart library's y axis (com.github.mikephil.charting), which the
// registry does not serve: a value axis on the left or right of a chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
