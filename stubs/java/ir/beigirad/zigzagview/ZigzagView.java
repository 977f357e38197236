// Stand-in for the zigzag container library (ir.beigirad.zigzagview), which the registry does not
// serve: a FrameLayout on a white paper background whose bottom edge is cut in a zigzag, like a
// torn-off receipt. Children are laid out as in any FrameLayout, kept clear of the zigzag.
package ir.beigirad.zigzagview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZigzagView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float zigzagHeight;

    public ZigzagView(Context context) {
        this(context, null);
    }

    public ZigzagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        zigzagHeight = 6 * getResources().getDisplayMetrics().density;
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                getPaddingBottom() + Math.round(zigzagHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), tooth = zigzagHeight * 2;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h - zigzagHeight);
        boolean down = true;
        for (float x = w - tooth / 2; x > 0; x -= tooth / 2) {
            path.lineTo(x, down ? h : h - zigzagHeight);
            down = !down;
        }
        path.lineTo(0, h - zigzagHeight);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
