/*
 * Chart marker for MPAndroidChart that shows a label and the y value of the highlighted entry. The
 * label is the key in the dateToFloat map, passed to the constructor, whose float value equals the
 * entry's x. The marker is drawn centred above the point.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.valsaren.sqlmpos.R;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.Map;

public class ReportMakerView extends MarkerView {
    private TextView tvShowTag;
    private TextView tvTotal;
    private Map<String, Float> dateToFloat;

    public ReportMakerView(Context context, int layoutResource, Map<String, Float> dateToFloat) {
        super(context, layoutResource);
        this.dateToFloat = dateToFloat;
        tvShowTag = findViewById(R.id.ReportMakerView_showTag);
        tvTotal = findViewById(R.id.ReportMakerView_total);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        String showTag = "";
        // Scans the pairs and takes the first key whose value equals x exactly; with no match the
        // label stays empty.
        Iterator<Map.Entry<String, Float>> iterator = this.dateToFloat.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Float> pair = iterator.next();
            float value = pair.getValue();
            if (value == entry.getX()) {
                showTag = pair.getKey().trim();
                break;
            }
        }

        tvShowTag.setText(showTag);

        // Two fixed decimals, so 1234.5 shows as 1234.50.
        DecimalFormat df = new DecimalFormat("0.00");
        tvTotal.setText(df.format(entry.getY()));

        super.refreshContent(entry, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, centring it above
        // the highlighted point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
