// Stand-in for the MPAndroidChart library's pie chart (com.github.mikephil.charting), which the
// registry does not serve: one slice per entry, sized by its share of the total, coloured in turn
// from the data set's colours, with the entry label (in the entry label colour) and the formatted
// value (in the value text colour) at the middle of the slice. The legend lists the slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private int entryLabelColor = Color.WHITE;
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            labels.add(label == null ? "" : label);
            colors.add(set.getColor(i));
        }
    }

    private float total() {
        float total = 0;
        for (PieEntry e : data.getDataSet().getEntries()) total += Math.abs(e.getValue());
        return total;
    }

    /** The start angle and sweep of slice i, in degrees clockwise from the top. */
    private float[] slice(int index) {
        float total = total(), start = -90f;
        List<PieEntry> entries = data.getDataSet().getEntries();
        for (int i = 0; i < index; i++) start += 360f * phase * Math.abs(entries.get(i).getValue()) / total;
        return new float[]{start, 360f * phase * Math.abs(entries.get(index).getValue()) / total};
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        float radius = Math.min(area.width(), area.height()) / 2f;
        oval.set(area.centerX() - radius, area.centerY() - radius, area.centerX() + radius, area.centerY() + radius);
        PieDataSet set = data.getDataSet();
        if (total() == 0) return;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float[] s = slice(i);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, s[0], s[1], true, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float[] p = pointOf(new Highlight(e.getX(), e.getY(), 0, i));
            paint.setTextSize(dp(set.getValueTextSize()));
            paint.setColor(set.getValueTextColor());
            canvas.drawText(set.getValueFormatter().getFormattedValue(e.getValue()), p[0], p[1], paint);
            if (e.getLabel() != null) {
                paint.setTextSize(dp(10));
                paint.setColor(entryLabelColor);
                canvas.drawText(e.getLabel(), p[0], p[1] - paint.ascent(), paint);
            }
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        float dx = x - oval.centerX(), dy = y - oval.centerY();
        if (dx * dx + dy * dy > oval.width() * oval.width() / 4f) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float[] s = slice(i);
            float from = ((angle - s[0]) % 360f + 360f) % 360f;
            if (from < s[1]) {
                PieEntry e = set.getEntryForIndex(i);
                return new Highlight(e.getX(), e.getY(), 0, i);
            }
        }
        return null;
    }

    /** The middle of the slice, two thirds of the way out. */
    @Override
    protected float[] pointOf(Highlight highlight) {
        float[] s = slice(highlight.getEntryIndex());
        double mid = Math.toRadians(s[0] + s[1] / 2f);
        float r = oval.width() / 3f;
        return new float[]{oval.centerX() + (float) Math.cos(mid) * r, oval.centerY() + (float) Math.sin(mid) * r};
    }
}
