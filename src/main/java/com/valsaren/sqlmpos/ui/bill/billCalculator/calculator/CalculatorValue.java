/*
 * Defines the calculator modes and the steps a bill entry goes through, converts modes to and from
 * their localized setting titles, and maps a step index to a step kind. getCalculatorModesNowStep
 * gives the kind at an index, and getCalculatorModesNextStep gives the kind after it. For any
 * index of zero or more, the next-step result equals the now-step result at the index plus one.
 * Unknown mode values behave like CalculatorModeOnlyPrice throughout.
 */
package com.valsaren.sqlmpos.ui.bill.billCalculator.calculator;

import android.content.Context;

import com.valsaren.sqlmpos.R;

import java.util.ArrayList;

public class CalculatorValue {
    /**
     * Mode values 0 to 3 match the positions of the titles returned by
     * getECalculatorModeStringList.
     */
    public static final int CalculatorModeOnlyPrice = 0;
    public static final int CalculatorModeOnlyQuantity = 1;
    public static final int CalculatorModeBothQuantityAndPrice = 2;
    public static final int CalculatorModePriceAndQuantity = 3;
    /**
     * These are the step kinds that the step methods return; they are distinct from the integer
     * step index those methods take.
     */
    public static final int PriceStep = 0;
    public static final int QuantityStep = 1;
    public static final int PaymentStep = 2;

    /**
     * An unknown mode value yields the only-price title, so converting it back gives
     * CalculatorModeOnlyPrice.
     */
    public static String getCalculatorModesStr(Context context, int modeType) {
        if (modeType == CalculatorModeOnlyPrice) {
            return context.getString(R.string.string_settingTitleCalculatorModeOnlyPrice);
        } else if (modeType == CalculatorModeOnlyQuantity) {
            return context.getString(R.string.string_settingTitleCalculatorModeOnlyQuantity);
        } else if (modeType == CalculatorModeBothQuantityAndPrice) {
            return context.getString(R.string.string_settingTitleCalculatorModeQuantityAndPrice);
        } else if (modeType == CalculatorModePriceAndQuantity) {
            return context.getString(R.string.string_settingTitleCalculatorModePriceAndQuantity);
        } else {
            return context.getString(R.string.string_settingTitleCalculatorModeOnlyPrice);
        }
    }

    /**
     * Titles are compared against the current locale's strings, so a title from another locale's
     * resources does not match and falls back to CalculatorModeOnlyPrice.
     */
    public static int getCalculatorModeInt(Context context, String modeTypeStr) {
        if (modeTypeStr.equals(context.getString(R.string.string_settingTitleCalculatorModeOnlyPrice))) {
            return CalculatorModeOnlyPrice;
        } else if (modeTypeStr.equals(context.getString(R.string.string_settingTitleCalculatorModeOnlyQuantity))) {
            return CalculatorModeOnlyQuantity;
        } else if (modeTypeStr.equals(context.getString(R.string.string_settingTitleCalculatorModeQuantityAndPrice))) {
            return CalculatorModeBothQuantityAndPrice;
        } else if (modeTypeStr.equals(context.getString(R.string.string_settingTitleCalculatorModePriceAndQuantity))) {
            return CalculatorModePriceAndQuantity;
        } else {
            return CalculatorModeOnlyPrice;
        }
    }

    /**
     * The list order must stay in step with the mode constants, because index i holds the title of
     * mode i.
     */
    public static ArrayList<String> getECalculatorModeStringList(Context context) {
        final ArrayList<String> calculatorModesStrings = new ArrayList<>();
        calculatorModesStrings.add(context.getString(R.string.string_settingTitleCalculatorModeOnlyPrice));
        calculatorModesStrings.add(context.getString(R.string.string_settingTitleCalculatorModeOnlyQuantity));
        calculatorModesStrings.add(context.getString(R.string.string_settingTitleCalculatorModeQuantityAndPrice));
        calculatorModesStrings.add(context.getString(R.string.string_settingTitleCalculatorModePriceAndQuantity));
        return calculatorModesStrings;
    }

    /**
     * Index 0 is the first input step, index 1 is the second input in two-input modes, and any
     * larger index is payment. For example, CalculatorModePriceAndQuantity gives Price, Quantity
     * and Payment for indexes 0, 1 and 2. Negative indexes are treated as 0.
     */
    public static int getCalculatorModesNowStep(Context context, int modeType, int step) {
        if (modeType == CalculatorModeOnlyPrice) {
            if (step <= 0) {
                return PriceStep;
            } else {
                return PaymentStep;
            }
        } else if (modeType == CalculatorModeOnlyQuantity) {
            if (step <= 0) {
                return QuantityStep;
            } else {
                return PaymentStep;
            }
        } else if (modeType == CalculatorModeBothQuantityAndPrice) {
            if (step <= 0) {
                return QuantityStep;
            } else if (step == 1) {
                return PriceStep;
            } else {
                return PaymentStep;
            }
        } else if (modeType == CalculatorModePriceAndQuantity) {
            if (step <= 0) {
                return PriceStep;
            } else if (step == 1) {
                return QuantityStep;
            } else {
                return PaymentStep;
            }
        }
        // Reached only for mode values outside 0 to 3, which follow the only-price sequence.
        if (step <= 0) {
            return PriceStep;
        } else {
            return PaymentStep;
        }
    }

    /**
     * Single-input modes always move next to payment; two-input modes move to their second input
     * only from index 0 or below.
     */
    public static int getCalculatorModesNextStep(Context context, int modeType, int step) {
        if (modeType == CalculatorModeOnlyPrice) {
            return PaymentStep;
        } else if (modeType == CalculatorModeOnlyQuantity) {
            return PaymentStep;
        } else if (modeType == CalculatorModeBothQuantityAndPrice) {
            if (step <= 0) {
                return PriceStep;
            } else {
                return PaymentStep;
            }
        } else if (modeType == CalculatorModePriceAndQuantity) {
            if (step <= 0) {
                return QuantityStep;
            } else {
                return PaymentStep;
            }
        }
        return PaymentStep;
    }
}
