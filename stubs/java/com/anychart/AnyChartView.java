// Stand-in for the AnyChart view (com.anychart), which the registry does not serve. The app only
// places it in a layout and never gives it a chart, so it is a plain empty View.
package com.anychart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AnyChartView extends View {
    public AnyChartView(Context context) {
        super(context);
    }

    public AnyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
