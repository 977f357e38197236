package com.valsaren.sqlmpos.ui.componments;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name the quantity, percent, UOM-rate and cash-received fields use for MoneyEditTextGeneral:
 * the same field, with the cursor kept at the end. Those callers set their own filters and
 * watchers instead of calling setMode.
 */
public class MoneyEditText extends MoneyEditTextGeneral {

    public MoneyEditText(Context context) {
        super(context);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
