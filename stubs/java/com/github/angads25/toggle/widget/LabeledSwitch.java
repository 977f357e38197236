// Stand-in for the toggle library's LabeledSwitch (com.github.angads25.toggle), which the registry
// does not serve: an on/off switch drawn on a Canvas, a rounded track in the on or off colour with
// a round knob and the on or off label beside it, in dimmed colours when disabled. A click flips it
// and tells the OnToggledListener.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.github.angads25.toggle.model.ToggleableView;

public class LabeledSwitch extends ToggleableView {
    private final String labelOn = "ON";
    private final String labelOff = "OFF";
    private final int colorOn = Color.parseColor("#FF4081");
    private final int colorOff = Color.WHITE;
    private final int colorBorder = Color.parseColor("#FF4081");
    private final int colorOnDisabled = Color.parseColor("#F28AB0");
    private final int colorDisabled = Color.parseColor("#B0B0B0");
    private final float textSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public LabeledSwitch(Context context) {
        this(context, null);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(72 * density), widthMeasureSpec),
                resolveSize(Math.round(32 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight(), r = h / 2f, stroke = Math.max(2f, h / 16f);
        // Disabled keeps the state in sight: a dimmed on colour, or a grey outline, knob and label when off.
        int border = isEnabled() ? colorBorder : (isOn ? colorOnDisabled : colorDisabled);
        int fill = isOn ? (isEnabled() ? colorOn : colorOnDisabled) : colorOff;
        int accent = isOn ? colorOff : border;
        rect.set(stroke / 2, stroke / 2, w - stroke / 2, h - stroke / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fill);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(border);
        canvas.drawRoundRect(rect, r, r, paint);
        // The knob sits on the right when on, on the left when off; the label takes the other side.
        float knobX = isOn ? w - r : r;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(accent);
        canvas.drawCircle(knobX, r, r - stroke * 2, paint);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        String label = isOn ? labelOn : labelOff;
        float textX = isOn ? (w - 2 * r) / 2f : 2 * r + (w - 2 * r) / 2f;
        float textY = r - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(label, textX, textY, paint);
    }
}
