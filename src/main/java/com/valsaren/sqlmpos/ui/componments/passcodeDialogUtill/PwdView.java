/*
 * Replaces an EditText's normal drawing with PASSWORD_LENGTH rounded boxes and one filled dot per
 * entered character. onDraw never calls super, so the text, cursor and background are not drawn.
 * init limits the field to numeric input of at most six characters and turns off long press and
 * selection. It also sets up both paints once, so onDraw only works out the geometry.
 */
package com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The passcode field: PASSWORD_LENGTH boxes, one dot per entered digit. Digits come from the
 * PayLayout keypad, so the soft keyboard is not shown; the text itself is never drawn.
 */
public class PwdView extends AppCompatEditText {
    public static final int PASSWORD_LENGTH = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public PwdView(Context context) {
        super(context);
        init();
    }

    public PwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PwdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The LengthFilter caps the text at PASSWORD_LENGTH characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setShowSoftInputOnFocus(false);
        setCursorVisible(false);
        setLongClickable(false);
        setTextIsSelectable(false);
        setBackground(null);
        float density = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        // A stroke width of one density unit keeps the box outline one dp thick on any screen.
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.GRAY);
        dotPaint.setStyle(Paint.Style.FILL);
        // Dots take the text colour read at construction; a later text colour change does not
        // reach them.
        dotPaint.setColor(getCurrentTextColor());
        // Keeps at least 48 dp of height for the boxes.
        setMinHeight((int) (48 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int length = getText() == null ? 0 : getText().length();
        float density = getResources().getDisplayMetrics().density;
        float gap = 8 * density;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Square boxes as large as fit, centred.
        float size = Math.min(height, (width - gap * (PASSWORD_LENGTH - 1)) / PASSWORD_LENGTH);
        // Nothing is drawn while padding and gaps leave no room. At width 0, before layout, (0 -
        // 40) / 6 is negative.
        if (size <= 0) return;
        // At density 1, a content area 360 px wide and 48 px tall gives gap 8 and size min(48, 320
        // / 6 ≈ 53.3) = 48. Six boxes and five gaps take 328 px, so the row starts 16 px in.
        float start = left + (width - (size * PASSWORD_LENGTH + gap * (PASSWORD_LENGTH - 1))) / 2f;
        float boxTop = top + (height - size) / 2f;
        float radius = size / 6f;
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            float x = start + i * (size + gap);
            box.set(x, boxTop, x + size, boxTop + size);
            canvas.drawRoundRect(box, radius, radius, boxPaint);
            // Boxes from the entered length onward stay empty; the length filter keeps length at
            // or below PASSWORD_LENGTH.
            if (i < length) {
                canvas.drawCircle(box.centerX(), box.centerY(), size / 6f, dotPaint);
            }
        }
    }
}
