// Stand-in for the MPAndroidChart library's base of bar and line charts
// (com.github.mikephil.charting), which the registry does not serve. It draws the axes of a chart
// with a category (x) axis and a value (y) axis: value grid lines and labels from the left axis
// (and the right one when enabled), category labels at every granularity step from the axis
// formatter, turned by the label angle. A horizontal chart swaps the two axes on screen. The
// subclasses draw the entries with toPixel.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * The grid background is drawn unless it is turned off, unlike MPAndroidChart, where it is off
     * by default; the light grey fill is the same.
     */
    private boolean drawGridBackground = true;
    private final RectF plot = new RectF();
    private float xLow, xHigh, yLow, yHigh;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** True when the categories run down the side and the values across. */
    protected boolean isHorizontal() {
        return false;
    }

    /** Room on each side of the outermost categories, in x units. */
    protected float xSpace() {
        return 0.5f;
    }

    /** The screen point of an x/y value pair. */
    protected float[] toPixel(float x, float y) {
        float fx = (x - xLow) / (xHigh - xLow);
        float fy = (y - yLow) / (yHigh - yLow);
        if (isHorizontal()) {
            return new float[]{plot.left + fy * plot.width(), plot.bottom - fx * plot.height()};
        }
        return new float[]{plot.left + fx * plot.width(), plot.bottom - fy * plot.height()};
    }

    /** The value the bars grow from: zero, or the axis minimum when that lies above zero. */
    protected float baseValue() {
        return Math.max(yLow, Math.min(0f, yHigh));
    }

    protected abstract void drawEntries(Canvas canvas);

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        xLow = data.getXMin() - xSpace();
        xHigh = data.getXMax() + xSpace();
        Float min = axisLeft.getAxisMinimum();
        yLow = min != null ? min : Math.min(0f, data.getYMin());
        yHigh = Math.max(data.getYMax(), yLow);
        yHigh += (yHigh - yLow) * 0.1f;
        if (yHigh <= yLow) yHigh = yLow + 1f;
        if (xHigh <= xLow) xHigh = xLow + 1f;

        paint.setTextSize(dp(10));
        float textHeight = paint.descent() - paint.ascent();
        float[] ticks = valueTicks();
        float valueLabelWidth = 0;
        for (float t : ticks) valueLabelWidth = Math.max(valueLabelWidth, paint.measureText(format(axisLeft, t)));
        float[] cats = categoryPositions();
        float catLabelWidth = 0;
        for (float c : cats) catLabelWidth = Math.max(catLabelWidth, paint.measureText(format(xAxis, c)));
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float catLabelExtent = (float) (Math.abs(Math.sin(angle)) * catLabelWidth + Math.abs(Math.cos(angle)) * textHeight);
        float gap = dp(4);

        plot.set(area);
        if (isHorizontal()) {
            if (xAxis.isEnabled()) plot.left += (float) (Math.abs(Math.cos(angle)) * catLabelWidth + Math.abs(Math.sin(angle)) * textHeight) + gap;
            if (axisLeft.isEnabled()) plot.bottom -= textHeight + gap;
            if (axisRight.isEnabled()) plot.top += textHeight + gap;
        } else {
            if (axisLeft.isEnabled()) plot.left += valueLabelWidth + gap;
            if (axisRight.isEnabled()) plot.right -= valueLabelWidth + gap;
            if (xAxis.isEnabled()) {
                if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) plot.bottom -= catLabelExtent + gap;
                else plot.top += catLabelExtent + gap;
            }
        }
        if (plot.width() <= 0 || plot.height() <= 0) return;
        if (drawGridBackground) {
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(plot, paint);
        }

        // Value grid lines and labels.
        paint.setStrokeWidth(dp(1) / 2f);
        for (float t : ticks) {
            float[] a = toPixel(xLow, t), b = toPixel(xHigh, t);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(a[0], a[1], b[0], b[1], paint);
            }
            drawValueLabel(canvas, axisLeft, t, a, false, gap, textHeight);
            drawValueLabel(canvas, axisRight, t, b, true, gap, textHeight);
        }

        // Category grid lines and labels.
        for (float c : cats) {
            float[] a = toPixel(c, yLow), b = toPixel(c, yHigh);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(a[0], a[1], b[0], b[1], paint);
            }
            if (!xAxis.isEnabled()) continue;
            paint.setColor(xAxis.getTextColor());
            boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float px = isHorizontal() ? plot.left - gap : a[0];
            float py = isHorizontal() ? a[1] : (bottom ? plot.bottom + gap : plot.top - gap);
            int save = canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), px, py);
            if (isHorizontal()) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(format(xAxis, c), px, py - (paint.descent() + paint.ascent()) / 2f, paint);
            } else {
                paint.setTextAlign(xAxis.getLabelRotationAngle() == 0 ? Paint.Align.CENTER : Paint.Align.RIGHT);
                canvas.drawText(format(xAxis, c), px, bottom ? py - paint.ascent() : py - paint.descent(), paint);
            }
            canvas.restoreToCount(save);
        }

        int save = canvas.save();
        canvas.clipRect(plot);
        drawEntries(canvas);
        canvas.restoreToCount(save);
    }

    private void drawValueLabel(Canvas canvas, YAxis axis, float value, float[] at, boolean far,
                                float gap, float textHeight) {
        if (!axis.isEnabled()) return;
        paint.setColor(axis.getTextColor());
        String text = format(axis, value);
        if (isHorizontal()) {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, at[0], far ? plot.top - gap - paint.descent() : plot.bottom + gap - paint.ascent(), paint);
        } else {
            paint.setTextAlign(far ? Paint.Align.LEFT : Paint.Align.RIGHT);
            canvas.drawText(text, far ? plot.right + gap : plot.left - gap, at[1] + textHeight / 3f, paint);
        }
    }

    /** Evenly spaced values from the bottom to the top of the value axis. */
    private float[] valueTicks() {
        int count = Math.max(2, axisLeft.getLabelCount());
        float step = (yHigh - yLow) / (count - 1);
        if (axisLeft.getGranularity() > 0) step = Math.max(step, axisLeft.getGranularity());
        int n = (int) Math.floor((yHigh - yLow) / step) + 1;
        float[] ticks = new float[n];
        for (int i = 0; i < n; i++) ticks[i] = yLow + i * step;
        return ticks;
    }

    /** The x positions that get a label: every granularity step (1 if unset) over the data. */
    private float[] categoryPositions() {
        float first = data.getXMin(), last = data.getXMax();
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        int count = (int) Math.floor((last - first) / step) + 1;
        int max = Math.max(1, xAxis.getLabelCount());
        if (count > max) {
            step *= (float) Math.ceil((double) count / max);
            count = (int) Math.floor((last - first) / step) + 1;
        }
        float[] positions = new float[Math.max(count, 0)];
        for (int i = 0; i < positions.length; i++) positions[i] = first + i * step;
        return positions;
    }

    private static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("0.##");

    private String format(AxisBase axis, float value) {
        ValueFormatter formatter = axis.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(value) : DEFAULT_FORMAT.format(value);
    }

    /** Draws an entry's value text next to its point, away from the base. */
    protected void drawValue(Canvas canvas, DataSet<? extends Entry> set, Entry e, float[] point) {
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(dp(set.getValueTextSize()));
        String text = set.getValueFormatter().getFormattedValue(e.getY());
        boolean negative = e.getY() < 0;
        if (isHorizontal()) {
            paint.setTextAlign(negative ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(text, point[0] + (negative ? -dp(3) : dp(3)),
                    point[1] - (paint.descent() + paint.ascent()) / 2f, paint);
        } else {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, point[0], negative ? point[1] - paint.ascent() + dp(3) : point[1] - dp(3), paint);
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            DataSet<? extends Entry> set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = toPixel(e.getX(), e.getY());
                float distance = isHorizontal() ? Math.abs(p[1] - y) : Math.abs(p[0] - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s, i);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] pointOf(Highlight highlight) {
        return toPixel(highlight.getX(), highlight.getY() * phase);
    }
}
