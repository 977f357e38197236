/*
 * Integer codes for the counter screen: two query modes and four tabs, with date mode and the
 * counter tab as defaults.
 */
package com.valsaren.sqlmpos.ui.counter;

public class CounterValue {
    public static final int DateMode = 0;
    public static final int SearchMode = 1;
    public static final int DefaultQueryMode = DateMode;
    public static final int CounterTab = 0;
    public static final int OnHoldTab = 1;
    public static final int BillTab = 2;
    public static final int EInvoiceTab = 3;
    public static final int DefaultTab = CounterTab;
}
