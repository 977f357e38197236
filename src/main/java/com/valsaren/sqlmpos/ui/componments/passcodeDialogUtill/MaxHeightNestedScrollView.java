/*
 * Limits how tall a NestedScrollView can become. While maxHeight is positive, onMeasure replaces
 * the height spec with AT_MOST of the smaller of the parent's offered size and maxHeight. Content
 * shorter than the cap sets the height, and taller content scrolls inside it.
 */
package com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that grows with its content up to maxHeight pixels and scrolls beyond it.
 * A maxHeight of 0 or less means no limit.
 */
public class MaxHeightNestedScrollView extends NestedScrollView {
    private int maxHeight;

    public MaxHeightNestedScrollView(Context context) {
        super(context);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // The new cap applies only from the next measure pass, which this triggers.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int size = MeasureSpec.getSize(heightMeasureSpec);
            // UNSPECIFIED carries no usable size, so only the cap applies. Otherwise the smaller
            // value wins: a parent offering 800 px with maxHeight 500 gives AT_MOST 500, and 300
            // px gives AT_MOST 300.
            int limit = mode == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
