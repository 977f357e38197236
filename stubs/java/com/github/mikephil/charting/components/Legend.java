// Stand-in for the MPAndroidChart library's legend (com.github.mikephil.charting), which the
// registry does not serve: the colour key drawn under a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
