// Stand-in for the MPAndroidChart library's chart base (com.github.mikephil.charting), which the
// registry does not serve. A View that holds the data it is given and draws it in onDraw (each
// chart type draws its own data), a legend of the data set labels and colours under it, the
// "no data" text when there is nothing to draw, and the marker at the entry a tap selected.
// animateY/XY grow the drawn values from zero over the given time.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T data;
    private String noDataText = "No chart data available.";
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private MarkerView marker;
    protected Highlight highlight;
    /** How far the values have grown, 0 to 1; 1 when no animation runs. */
    protected float phase = 1f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void animateY(int durationMillis) {
        animatePhase(durationMillis);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(Math.max(durationMillisX, durationMillisY));
    }

    private void animatePhase(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The legend's labels and colours: one per data set, unless a chart type says otherwise. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            labels.add(set.getLabel() == null ? "" : set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    /** Draws the data inside the given area. */
    protected abstract void drawData(Canvas canvas, RectF area);

    /** The entry nearest to a touch, or null. */
    protected abstract Highlight highlightAt(float x, float y);

    /** The point, in pixels, where the highlighted entry is drawn. */
    protected abstract float[] pointOf(Highlight highlight);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        RectF area = new RectF(getPaddingLeft() + dp(4), getPaddingTop() + dp(4),
                getWidth() - getPaddingRight() - dp(4), getHeight() - getPaddingBottom() - dp(4));
        if (legend.isEnabled()) {
            area.bottom -= drawLegend(canvas, area);
        }
        drawData(canvas, area);
        if (marker != null && highlight != null) {
            DataSet<? extends Entry> set = data.getDataSetByIndex(highlight.getDataSetIndex());
            marker.refreshContent(set.getEntryForIndex(highlight.getEntryIndex()), highlight);
            float[] point = pointOf(highlight);
            marker.draw(canvas, point[0], point[1]);
        }
    }

    /** Draws the legend along the bottom of the area and returns the height it took. */
    private float drawLegend(Canvas canvas, RectF area) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        paint.setTextSize(dp(11));
        paint.setTextAlign(Paint.Align.LEFT);
        float box = dp(8), gap = dp(6), line = dp(16);
        float x = area.left, y = area.bottom - line / 2f;
        for (int i = 0; i < labels.size(); i++) {
            float w = box + gap + paint.measureText(labels.get(i)) + 2 * gap;
            if (x + w > area.right && x > area.left) break;
            paint.setColor(colors.get(i));
            canvas.drawRect(x, y - box / 2f, x + box, y + box / 2f, paint);
            paint.setColor(legend.getTextColor());
            canvas.drawText(labels.get(i), x + box + gap, y - (paint.descent() + paint.ascent()) / 2f, paint);
            x += w;
        }
        return line;
    }

    /** A tap selects the nearest entry for the marker; a tap on the selected one clears it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || data.getEntryCount() == 0) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight h = highlightAt(event.getX(), event.getY());
            if (h != null && !data.getDataSetByIndex(h.getDataSetIndex()).isHighlightEnabled()) h = null;
            boolean same = h != null && highlight != null
                    && h.getDataSetIndex() == highlight.getDataSetIndex()
                    && h.getEntryIndex() == highlight.getEntryIndex();
            highlight = same ? null : h;
            invalidate();
            performClick();
        }
        return true;
    }
}
