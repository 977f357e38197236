package com.valsaren.sqlmpos.ui.utills;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Decimal arithmetic for amounts and quantities. Each double goes through its shortest decimal
 * text (BigDecimal.valueOf), so 0.1 + 0.2 gives 0.3, not 0.30000000000000004. Rounding is
 * HALF_UP throughout. Amounts keep 2 decimals, quantities 4 (the QuantityInputFilter limit).
 */
public class Arith {
    /** Scale of div when the caller gives none. */
    private static final int DEF_DIV_SCALE = 10;
    private static final int AMOUNT_SCALE = 2;
    private static final int QUANTITY_SCALE = 4;
    /** Cash is rounded to steps of 0.05. */
    private static final BigDecimal CASH_STEP = new BigDecimal("0.05");

    private Arith() {
    }

    private static BigDecimal dec(double v) {
        return BigDecimal.valueOf(v);
    }

    private static BigDecimal dec(String v) {
        return new BigDecimal(v.trim());
    }

    public static double add(double v1, double v2) {
        return dec(v1).add(dec(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return dec(v1).subtract(dec(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return dec(v1).multiply(dec(v2)).doubleValue();
    }

    /** The product rounded HALF_UP to scale decimals, e.g. mul(3, 0.3333, 2) gives 1.0. */
    public static double mul(double v1, double v2, int scale) {
        return dec(v1).multiply(dec(v2)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** Ten decimals, HALF_UP. A zero divisor throws ArithmeticException. */
    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /** A zero divisor throws ArithmeticException; a negative scale IllegalArgumentException. */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return dec(v1).divide(dec(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double round(double v, int scale) {
        return dec(v).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** The amount rounded to 2 decimals, e.g. 1.005 gives 1.01. */
    public static double getAmount(double v) {
        return round(v, AMOUNT_SCALE);
    }

    /** Text that is no number throws NumberFormatException. */
    public static double getAmount(String v) {
        return dec(v).setScale(AMOUNT_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    /** The quantity rounded to 4 decimals. */
    public static double getQuantity(double v) {
        return round(v, QUANTITY_SCALE);
    }

    /** Text that is no number throws NumberFormatException. */
    public static double getQuantity(String v) {
        return dec(v).setScale(QUANTITY_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    public static BigDecimal getBigDecimal(double v) {
        return dec(v);
    }

    /** Scale 2, e.g. 10 gives 10.00. */
    public static BigDecimal getBigDecimalAmountRound(double v) {
        return dec(v).setScale(AMOUNT_SCALE, RoundingMode.HALF_UP);
    }

    /** Scale 4, e.g. 2 gives 2.0000. */
    public static BigDecimal getBigDecimalQtyRound(double v) {
        return dec(v).setScale(QUANTITY_SCALE, RoundingMode.HALF_UP);
    }

    private static String format(BigDecimal v, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(v);
    }

    /** Two decimals with thousands commas: 1234.5 gives "1,234.50", -0.5 gives "-0.50". */
    public static String showAmount(double v) {
        return format(getBigDecimalAmountRound(v), "#,##0.00");
    }

    /** Two decimals, no commas: 1234.5 gives "1234.50" and 0 gives "0.00". */
    public static String showAmountWithNoComma(double v) {
        return getBigDecimalAmountRound(v).toPlainString();
    }

    /**
     * Up to 4 decimals without trailing zeros or commas, so the text passes QuantityInputFilter:
     * 2.0 gives "2", 1234.5 gives "1234.5", 0.00004 gives "0".
     */
    public static String showQuantity(double v) {
        return format(getBigDecimalQtyRound(v), "0.####");
    }

    /** Up to scale decimals without trailing zeros, e.g. showValue(57.3f, 4) gives "57.3". */
    public static String showValue(float v, int scale) {
        return new BigDecimal(Float.toString(v)).setScale(scale, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /** The text rounded to scale decimals. Text that is no number throws NumberFormatException. */
    public static float getValue(String v, int scale) {
        return dec(v).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * The cash total under cashRoundingMode (see InformationEntity.cashRoundingMode): 0 exact,
     * 1 nearest 0.05, 2 always up to 0.05, 3 always down to 0.05. Up and down go by magnitude,
     * so refunds round the same way as sales: 10.02 gives 10.00 in mode 1 and -10.02 gives
     * -10.00. Any other mode leaves the total exact.
     */
    public static double roundCASH(double total, int cashRoundingMode) {
        RoundingMode mode;
        switch (cashRoundingMode) {
            case 1:
                mode = RoundingMode.HALF_UP;
                break;
            case 2:
                mode = RoundingMode.UP;
                break;
            case 3:
                mode = RoundingMode.DOWN;
                break;
            default:
                return total;
        }
        BigDecimal steps = dec(total).divide(CASH_STEP, 0, mode);
        return steps.multiply(CASH_STEP).setScale(AMOUNT_SCALE, RoundingMode.UNNECESSARY).doubleValue();
    }

    /** What roundCASH adds to the total: 10.02 in mode 1 gives -0.02, 10.03 gives 0.02. */
    public static double getRounding(double total, int cashRoundingMode) {
        return sub(roundCASH(total, cashRoundingMode), total);
    }
}
