/*
 * Holds one tax code with its amount and tax amount; the constructor sets all three, so the zero
 * initialisers are always overwritten.
 */
package com.valsaren.sqlmpos.ui.taxMgmt;

public class TaxSummary {
    public String taxCode;
    public double amount = 0;
    public double taxAmount = 0;

    public TaxSummary(String taxCode, double amount, double taxAmount) {
        this.taxCode = taxCode;
        this.amount = amount;
        this.taxAmount = taxAmount;
    }
}
