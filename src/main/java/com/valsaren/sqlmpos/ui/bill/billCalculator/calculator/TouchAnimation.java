package com.valsaren.sqlmpos.ui.bill.billCalculator.calculator;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shrinks a key slightly while it is pressed and restores it on release. The touch is not
 * consumed, so the key's click listener still fires.
 */
public class TouchAnimation implements View.OnTouchListener {

    private static final float PRESSED_SCALE = 0.9f;
    private static final long DURATION_MS = 80;

    private final View view;

    public TouchAnimation(View view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION_MS).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION_MS).start();
                break;
            default:
                break;
        }
        return false;
    }
}
