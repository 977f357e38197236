/*
 * Immutable holder for one payment app outcome: a success flag plus message, raw transData JSON
 * and reference number, each string turned into empty when given null.
 */
package com.valsaren.sqlmpos.ui.payment.bmmb;

/** Parsed result from BMMB Pay activity. */
public class BmmbAppResult {

    public final boolean success;
    public final String message;
    public final String transDataJson;
    public final String refNo;

    public BmmbAppResult(boolean success, String message,
                         String transDataJson, String refNo) {
        this.success      = success;
        this.message      = message      == null ? "" : message;
        this.transDataJson = transDataJson == null ? "" : transDataJson;
        this.refNo        = refNo        == null ? "" : refNo;
    }
}
