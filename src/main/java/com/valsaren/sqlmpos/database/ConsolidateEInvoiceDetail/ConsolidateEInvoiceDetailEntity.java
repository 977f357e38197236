/*
 * Room entity for one line of a consolidated e-invoice, grouped by billNo, holding position,
 * product text, quantity, price and amounts.
 */
package com.valsaren.sqlmpos.database.ConsolidateEInvoiceDetail;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ConsolidateEInvoiceDetail")
public class ConsolidateEInvoiceDetailEntity {
    /**
     * The key is set by the caller; neither constructor assigns it.
     */
    @PrimaryKey(autoGenerate = false)
    public long rowid;

    @ColumnInfo(name = "billNo")
    public String billNo; 

    @ColumnInfo(name = "seq")
    public int seq;

    @ColumnInfo(name = "product")
    public String product;

    @ColumnInfo(name = "description")
    public String description;

    @ColumnInfo(name = "quantity")
    public double quantity;

    @ColumnInfo(name = "price")
    public double price;

    @ColumnInfo(name = "subTotal")
    public double subTotal;

    @ColumnInfo(name = "amount")
    public double amount;

    public ConsolidateEInvoiceDetailEntity(){}

    /**
     * Leaves product and subTotal unset (null and 0.0). It also does not work amount out from
     * quantity and price; the caller passes amount directly.
     */
    public ConsolidateEInvoiceDetailEntity(String billNo, int seq, String description, double quantity, double price, double amount) {
        this.billNo = billNo;
        this.seq = seq;
        this.description = description;
        this.quantity = quantity;
        this.price = price;
        this.amount = amount;
    }
}
