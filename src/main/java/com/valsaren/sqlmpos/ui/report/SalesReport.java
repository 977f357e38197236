package com.valsaren.sqlmpos.ui.report;

/**
 * One row of a sales report: the group label (a date, hour, month, product code or promoter),
 * its total, and an optional description. The report queries fill it by column alias.
 */
public class SalesReport {
    public String showTag;
    public double total;
    public String description;
}
