/*
 * Holds integer codes for costing methods and stock transaction types, plus display text for the
 * two costing methods.
 */
package com.valsaren.sqlmpos.ui.productMgmt;

public class ProductValue {

    public final static int CostingMethod_FixedCosting = 0;
    public final static String CostingMethod_FixedCostingText = "Fixed Costing";

    public final static int CostingMethod_FIFO = 1;

    public final static String CostingMethod_FIFOText = "FIFO";
    public final static int StockTransType_InOut = 0;

    public final static int StockTransType_CashSales = 1;
}
