/*
 * For a single bill detail line paid through GoBiz, adds a stock-out transaction to the owning
 * BillFragment's list if the product is stock-controlled. It only reads the product table; the
 * transaction is collected in memory on the owner.
 */
package com.valsaren.sqlmpos.ui.bill;

import android.util.Log;

import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Stock.StockTransEntity;

class GoBizStockControlRunnable implements Runnable {
    final BillFragment owner;
    final BillDetailEntity billDetailEntity;
    final String payDatetime;

    GoBizStockControlRunnable(BillFragment owner, BillDetailEntity billDetailEntity, String payDatetime) {
        this.owner = owner;
        this.billDetailEntity = billDetailEntity;
        this.payDatetime = payDatetime;
    }

    @Override
    public void run() {
        try {
            // Products with stock control off are skipped, so no transaction is created for them.
            if (PosSysDatabase.getInstance(this.owner.getContext()).productDao().getStockControlByCode(this.billDetailEntity.product)) {
                // The first ten characters of payDatetime are used as the transaction date.
                // Quantity is negated so a sale of 3 is recorded as -3, priced at the unit price
                // excluding tax.
                StockTransEntity stockTransEntity = new StockTransEntity(this.billDetailEntity.product, this.payDatetime.substring(0, 10), 1, this.owner.billNo, -this.billDetailEntity.quantity, 0.0d, this.billDetailEntity.getExcludingTaxUnitPrice(), this.owner.companyTo);
                this.owner.stockTransArrayList.add(stockTransEntity);
            }
        } catch (Exception e) {
            // A short payDatetime or a detached fragment throws here and the line is skipped with
            // only a log entry.
            Log.e("stockControl", "run: ", e);
        }

    }
}
