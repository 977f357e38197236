// Stand-in for the MPAndroidChart library's bar chart (com.github.mikephil.charting), which the
// registry does not serve: draws each entry as a bar of the data's bar width, centred on its x,
// from zero to its value, in its data set's colour, with the formatted value at its end.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** When set, the outer bars fit exactly inside the chart instead of half a step in. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    protected float xSpace() {
        return fitBars ? data.getBarWidth() / 2f : super.xSpace();
    }

    @Override
    protected void drawEntries(Canvas canvas) {
        float half = data.getBarWidth() / 2f;
        float base = baseValue();
        RectF bar = new RectF();
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float value = e.getY() * phase;
                float[] a = toPixel(e.getX() - half, base);
                float[] b = toPixel(e.getX() + half, value);
                bar.set(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
                paint.setColor(set.getColor(i));
                canvas.drawRect(bar, paint);
                drawValue(canvas, set, e, toPixel(e.getX(), value));
            }
        }
    }
}
