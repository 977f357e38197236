package com.valsaren.sqlmpos.ui.componments;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * For percentages: the text may only become digits with at most one point, and its value may not
 * exceed 100. An edit that breaks either rule is dropped whole, so typing "1" after "100" keeps
 * "100". An empty result (everything deleted) is allowed.
 */
public class Max100InputFilter implements InputFilter {
    private static final double MAX_VALUE = 100;
    private static final Pattern PATTERN = Pattern.compile("[0-9]*(\\.[0-9]*)?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!PATTERN.matcher(result).matches() || result.equals(".")) {
            return "";
        }
        if (Double.parseDouble(result) > MAX_VALUE) {
            return "";
        }
        // Accept the edit as typed.
        return null;
    }
}
