package com.github.mikephil.charting.components;

// Stand-in for the MPAndroidChart library's legend (com.github.mikephil.charting), which the
// registry does not serve: the colour key drawn under a chart.

public class Legend extends ComponentBase {
}
