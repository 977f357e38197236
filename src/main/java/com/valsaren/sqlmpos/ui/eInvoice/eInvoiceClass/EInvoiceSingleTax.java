/*
 * Holds one tax code together with its taxable and tax amounts.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass;

import java.math.BigDecimal;

public class EInvoiceSingleTax {
    public String taxCode = null;
    /**
     * Both amounts default to 0.00 at scale 2. The three-argument constructor may replace them
     * with null.
     */
    public BigDecimal taxableAmount = new BigDecimal("0.00");
    public BigDecimal taxAmount = new BigDecimal("0.00");

    public EInvoiceSingleTax() {}

    public EInvoiceSingleTax(String taxCode, BigDecimal taxableAmount, BigDecimal taxAmount) {
        this.taxCode = taxCode;
        this.taxableAmount = taxableAmount;
        this.taxAmount = taxAmount;
    }
}
