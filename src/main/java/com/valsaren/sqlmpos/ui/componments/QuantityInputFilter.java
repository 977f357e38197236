/*
 * Filters edits to a quantity field like the money filter, but allows up to four decimals and,
 * when the constructor enables it, one leading minus sign. A minus already in the field is removed
 * from the copy used for checks, so "-0" and "-" are judged like "0" and an empty field. Returning
 * "" rejects an insertion; returning the replaced range plus the source accepts it.
 */
package com.valsaren.sqlmpos.ui.componments;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuantityInputFilter implements InputFilter {
    private final static String POINTER = ".";
    private final static String ZERO = "0";
    private final static String NEGATIVE = "-";

    private final static int MAX_VALUE = 10_000_000;
    private final static int POINTER_LENGTH = 4;

    private boolean acceptNegative = false;

    Pattern mPattern;

    public QuantityInputFilter() {
        this.acceptNegative = false;
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    /**
     * With negatives on, the pattern also allows a minus leading the source, so a pasted "-12"
     * into an empty field passes. A typed minus is handled before the pattern is used.
     */
    public QuantityInputFilter(boolean acceptNegative) {
        this.acceptNegative = acceptNegative;
        if (acceptNegative)
            mPattern = Pattern.compile("(-)?([0-9]|\\.)*");
        else
            mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        boolean isNegative = false;


        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        if (this.acceptNegative) {
            // A typed minus is accepted only into an empty field; anywhere else it is rejected.
            if (NEGATIVE.equals(sourceText) && TextUtils.isEmpty(destText)) {
                return NEGATIVE;
            } else if (NEGATIVE.equals(sourceText)) {
                return "";
            }

            if (destText.contains(NEGATIVE)) {
                try {
                    destText = destText.replace(NEGATIVE, "");
                } catch (Exception e) {
                    return "";
                }
                isNegative = true;
            }
        }

        Matcher matcher = mPattern.matcher(source);

        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {
                    return "";
                }

                // The dot and its digits count together, so "1.234" (length 4) takes one more
                // digit and "1.2345" (length 5) takes none.
                int index = destText.indexOf(POINTER);
                int length = destText.length() - index;

                if (length > POINTER_LENGTH) {
                    return "";
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else if (POINTER.equals(sourceText) && TextUtils.isEmpty(destText)) {
                return "";
            } else if (!POINTER.equals(sourceText) && ZERO.equals(destText)) {
                return "";
            }
        }

        try {

            // When the field already holds a minus, it was removed above, so the 10,000,000 limit
            // caps the magnitude.
            double sumText = Double.parseDouble(destText + sourceText);

            CharSequence resultText;

            if (sumText > MAX_VALUE) {
                resultText = dest.subSequence(dstart, dend);
            } else {
                resultText = dest.subSequence(dstart, dend) + sourceText;
            }

            if (isNegative) {
                // The minus already in dest stays in place, so only the typed text is returned.
                return resultText;
            }
            return resultText;
        } catch (Exception e) {
            return "";
        }
    }


}
