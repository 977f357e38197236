/*
 * Turns a stored tax-rate string into the percentage text to apply. Each method looks at the part
 * before the first ';', or at the whole string if there is no ';'. It returns that part unchanged
 * when it contains '%' and the rest parses as a double, and returns a default when there is no
 * '%'. Any parse or other failure, including a null rate, gives DefaultTaxRate. The two parseTax
 * overloads differ only in how the tax type picks between the SST and general defaults;
 * parseAutoTax returns "A" instead of a default.
 */
package com.valsaren.sqlmpos.ui.taxMgmt;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class TaxParser {
    /**
     * These are not final, so the defaults returned below are whatever the fields hold at call
     * time. DefaultSSTRate is chosen only for the first tax type; DefaultTaxRate is used otherwise
     * and after every failure.
     */
    public static String DefaultSSTRate = "10%";
    public static String DefaultTaxRate = "8%";

    /**
     * parseTax(String, long) compares the tax type against element 0 of this list.
     */
    public static final List<Long> TAX_TYPE_INT_LIST = Arrays.asList(1074921473L, 1074921474L, 1879179264L);
    /**
     * Examples: "" gives "0%"; "6%;X" gives "6%"; "abc%" gives "8%"; "6" with type "01" gives
     * "10%", and with any other type "8%". A lone ";" splits to an empty array, so taxRates[0]
     * throws and the result is "8%".
     */
    public static String parseTax(String taxRate, String taxType) {
        try {
            if (taxRate.isEmpty()) {
                return "0%";
            } else if (taxRate.contains(";")) {
                String[] taxRates = taxRate.split(";");
                try {
                    if (taxRates[0].contains("%")) {
                        // The value is parsed only to validate it; the original text is returned,
                        // including any surrounding spaces that Double.parseDouble tolerates, not
                        // a normalized number.
                        Double.parseDouble(taxRates[0].replace("%", ""));
                        return taxRates[0];
                    } else {
                        if (taxType.equals("01")) {
                            return DefaultSSTRate;
                        } else {
                            return DefaultTaxRate;
                        }
                    }
                } catch (Exception ex) {
                    Log.e("taxParse", "parseTax: ", ex);
                    return DefaultTaxRate;
                }
            } else {
                if (taxRate.contains("%")) {
                    String value = taxRate.replace("%", "");
                    try {
                        Double.parseDouble(value);
                        return taxRate;
                    } catch (Exception e) {
                        Log.e("taxParse", "parseTax: ", e);
                        return DefaultTaxRate;
                    }
                } else {
                    if (taxType.equals("01")) {
                        return DefaultSSTRate;
                    } else {
                        return DefaultTaxRate;
                    }
                }
            }
        } catch (Exception ex) {
            // Reached for a null taxRate, or for a null taxType in the branch without ';'; both
            // cases end in the general default.
            Log.e("taxParse", "parseTax: ", ex);
            return DefaultTaxRate;
        }
    }

    /**
     * Same rules as the String overload, except that the SST default is chosen when taxType equals
     * the first value of TAX_TYPE_INT_LIST. The Long from the list is unboxed, so the comparison
     * is by value.
     */
    public static String parseTax(String taxRate, long taxType) {
        try {
            if (taxRate.isEmpty()) {
                return "0%";
            } else if (taxRate.contains(";")) {
                String[] taxRates = taxRate.split(";");
                try {
                    if (taxRates[0].contains("%")) {
                        Double.parseDouble(taxRates[0].replace("%", ""));
                        return taxRates[0];
                    } else {
                        if (taxType == TAX_TYPE_INT_LIST.get(0)) {
                            return DefaultSSTRate;
                        } else {
                            return DefaultTaxRate;
                        }
                    }
                } catch (Exception ex) {
                    Log.e("taxParse", "parseTax: ", ex);
                    return DefaultTaxRate;
                }
            } else {
                if (taxRate.contains("%")) {
                    String value = taxRate.replace("%", "");
                    try {
                        Double.parseDouble(value);
                        return taxRate;
                    } catch (Exception e) {
                        Log.e("taxParse", "parseTax: ", e);
                        return DefaultTaxRate;
                    }
                } else {
                    if (taxType == TAX_TYPE_INT_LIST.get(0)) {
                        return DefaultSSTRate;
                    } else {
                        return DefaultTaxRate;
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("taxParse", "parseTax: ", ex);
            return DefaultTaxRate;
        }
    }

    /**
     * Same rules, but where parseTax would pick a default from the tax type, this returns "A". For
     * example, "5%" gives "5%", "GST" or "GST;x" gives "A", and "x%" or null still gives
     * DefaultTaxRate.
     */
    public static String parseAutoTax(String taxRate) {
        try {
            if (taxRate.isEmpty()) {
                return "0%";
            } else if (taxRate.contains(";")) {
                String[] taxRates = taxRate.split(";");
                try {
                    if (taxRates[0].contains("%")) {
                        Double.parseDouble(taxRates[0].replace("%", ""));
                        return taxRates[0];
                    } else {
                        return "A";
                    }
                } catch (Exception ex) {
                    Log.e("taxParse", "parseTax: ", ex);
                    return DefaultTaxRate;
                }
            } else {
                if (taxRate.contains("%")) {
                    String value = taxRate.replace("%", "");
                    try {
                        Double.parseDouble(value);
                        return taxRate;
                    } catch (Exception e) {
                        Log.e("taxParse", "parseTax: ", e);
                        return DefaultTaxRate;
                    }
                } else {
                    return "A";
                }
            }
        } catch (Exception ex) {
            Log.e("taxParse", "parseTax: ", ex);
            return DefaultTaxRate;
        }
    }
}
