package com.valsaren.sqlmpos.ui.bill.billCalculator.calculator;

import java.util.regex.Pattern;

public class Utils {

    /**
     * A plain number: optional leading minus, digits with at most one dot ("12", "-3.5", "12.",
     * ".5"). Anything holding an operator or bracket is not numeric.
     */
    private static final Pattern NUMERIC = Pattern.compile("-?(\\d+(\\.\\d*)?|\\.\\d+)");

    public static boolean isNumeric(String text) {
        return text != null && NUMERIC.matcher(text).matches();
    }
}
