/*
 * Applies one text size in sp and a bold or normal style to each TextView in the list. A size of
 * zero or less keeps each view's current size and changes only the style.
 */
package com.valsaren.sqlmpos.ui.utills;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.ArrayList;

public class TextViewHandler {

    public static void setFontSizeAndBold (ArrayList<TextView> textViewList, float spFontSize, boolean makeBold) {
        if(spFontSize > 0) {
            for (TextView textView : textViewList) {
                textView.setTextSize(spFontSize);
                textView.setTypeface(null, makeBold ? Typeface.BOLD : Typeface.NORMAL);
            }
        } else {
            for (TextView textView : textViewList) {
                textView.setTypeface(null, makeBold ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }
}
