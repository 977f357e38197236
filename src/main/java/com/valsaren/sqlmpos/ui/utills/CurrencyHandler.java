/*
 * Builds money display strings by putting a currency symbol before an amount. When the symbol is
 * null or empty, it falls back to the currency code, and then to the bare amount.
 */
package com.valsaren.sqlmpos.ui.utills;

public class CurrencyHandler {
    public static String showCurrencyAmount(String CurrencySymbol,String Amount){
        if (CurrencySymbol == null) {
            return Amount;
        }
        if (CurrencySymbol.isEmpty()) {
            return Amount;
        }
        return CurrencySymbol+Amount;
    }

    /**
     * A non-empty symbol wins over the code. For example, code MYR with an empty symbol and amount
     * 5.00 gives RM5.00, while code USD gives USD5.00.
     */
    public static String showCurrencyAmount(String CurrencyCode,String CurrencySymbol,String Amount){
        if (CurrencySymbol == null) {
            return showCurrencyCodeAmount(CurrencyCode, Amount);
        }
        if (CurrencySymbol.isEmpty()) {
            return showCurrencyCodeAmount(CurrencyCode, Amount);
        }

        return CurrencySymbol+Amount;
    }

    private static String showCurrencyCodeAmount(String CurrencyCode,String Amount){
        if (CurrencyCode == null) {
            return Amount;
        }
        if (CurrencyCode.isEmpty()) {
            return Amount;
        }
        if(CurrencyCode.equals("MYR")){
            return "RM"+Amount;
        }
        return CurrencyCode+Amount;
    }

    /**
     * Turns null into an empty string, so callers can concatenate the result without checking for
     * null.
     */
    public static String getCurrencySymbol(String CurrencySymbol){
        if (CurrencySymbol==null) {
            return "";
        }
        if (CurrencySymbol.isEmpty()) {
            return "";
        }
        return CurrencySymbol;
    }
}
