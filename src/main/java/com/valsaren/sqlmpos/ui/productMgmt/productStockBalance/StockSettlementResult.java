/*
 * Holds settlement totals and derives the average profit per unit; with zero quantity it returns
 * the total profit instead of dividing by zero.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productStockBalance;

import com.valsaren.sqlmpos.ui.utills.Arith;

public class StockSettlementResult {
    public double totalQuantity;
    public double totalProfit;

    public double getAverageProfit() {
        if (totalQuantity == 0) {
            return totalProfit;
        }
        // Divides with scale 4; for example, a profit of 10 over a quantity of 4 gives 2.5.
        return Arith.div(totalProfit, totalQuantity, 4);
    }
}
