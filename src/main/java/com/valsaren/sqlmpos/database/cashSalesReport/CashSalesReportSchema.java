/*
 * Empty final class; the private constructor stops any instance from being created.
 */
package com.valsaren.sqlmpos.database.cashSalesReport;

public final class CashSalesReportSchema {
    private CashSalesReportSchema() {}
}
