package com.valsaren.sqlmpos.ui.bill.billCalculator.calculator;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valsaren.sqlmpos.R;

public class CalculatorUtils {

    /**
     * Operators and brackets in the calculator input.
     */
    public static final String SPECIAL_SYMBOLS = "+-×÷^%()";

    /**
     * Redraws the text of the view with every operator and bracket in the symbol key colour; the
     * text itself is unchanged.
     */
    public static void highlightSpecialSymbols(TextView textView) {
        String text = textView.getText().toString();
        SpannableString spannable = new SpannableString(text);
        int color = ContextCompat.getColor(textView.getContext(), R.color.calculator_symbol_btn);
        for (int i = 0; i < text.length(); i++) {
            if (SPECIAL_SYMBOLS.indexOf(text.charAt(i)) >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannable);
    }
}
