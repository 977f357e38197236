/*
 * Judges each edit to an amount field. Only digits and a dot pass, with one dot, a limited number
 * of decimals, no digit after a lone "0", and no value above 10,000,000. Returning "" rejects an
 * insertion; returning the replaced range plus the source accepts it.
 */
package com.valsaren.sqlmpos.ui.componments;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoneyInputFilter implements InputFilter {
    private final static String POINTER = ".";
    private final static String ZERO = "0";

    private final static int MAX_VALUE = 10_000_000;
    private int POINTER_LENGTH = 2;

    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    public MoneyInputFilter() {
    }

    public MoneyInputFilter(int pLength) {
        POINTER_LENGTH = pLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        // An empty source is a deletion, and returning "" lets it go through unchanged.
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        Matcher matcher = mPattern.matcher(source);

        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {
                    return "";
                }

                // The length counts the dot and every digit after it. With the default of 2, "1.2"
                // (length 2) accepts a digit and "1.23" (length 3) does not.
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

        double sumText;
        try {
            // The value read is the field followed by the source, which matches input appended at
            // the end. For example, 9999999 followed by 9 is 99999999 and is refused, while
            // exactly 10,000,000 passes.
            sumText = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return "";
        }
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        return dest.subSequence(dstart, dend) + sourceText;

    }

    public static int getMaxValue() {
        return MAX_VALUE;
    }


}
