// Stand-in for the JSON viewer library (com.paulvarry.jsonviewer), which the registry does not
// serve: a vertical LinearLayout that shows the JSON object it is given, pretty-printed with
// two-space indents, one TextView per line, keys in one colour and values in another.
package com.paulvarry.jsonviewer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonViewer extends LinearLayout {
    private static final int KEY_COLOR = Color.parseColor("#92278F");
    private static final int VALUE_COLOR = Color.parseColor("#3AB54A");

    public JsonViewer(Context context) {
        this(context, null);
    }

    public JsonViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setJson(JSONObject json) {
        removeAllViews();
        if (json == null) return;
        String text;
        try {
            text = json.toString(2);
        } catch (JSONException e) {
            text = json.toString();
        }
        for (String line : text.split("\n")) {
            TextView view = new TextView(getContext());
            view.setTypeface(Typeface.MONOSPACE);
            view.setText(colour(line));
            addView(view);
        }
    }

    /** Colours a line's "key": part and the value after it. */
    private CharSequence colour(String line) {
        SpannableString span = new SpannableString(line);
        int start = line.indexOf('"');
        int colon = line.indexOf("\": ");
        if (start >= 0 && colon > start) {
            span.setSpan(new ForegroundColorSpan(KEY_COLOR), start, colon + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(VALUE_COLOR), colon + 2, line.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (line.trim().length() > 1) {
            span.setSpan(new ForegroundColorSpan(VALUE_COLOR), 0, line.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
