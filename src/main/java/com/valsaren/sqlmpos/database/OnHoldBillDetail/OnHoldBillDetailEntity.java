/*
 * Room entity for one line of a held bill, stored in OnHoldBillDetail_table. It is a snapshot of a
 * BillDetailEntity tagged with the hold number in ONHOLDNO, so lines from many held bills share
 * one table and are told apart by that column.
 */
package com.valsaren.sqlmpos.database.OnHoldBillDetail;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;

@Entity(tableName = "OnHoldBillDetail_table")
public class OnHoldBillDetailEntity {

    /**
     * With autoGenerate, a rowid of 0 is treated as unset on insert and SQLite assigns a new id.
     */
    @PrimaryKey
            (autoGenerate = true)
    public long rowid;

    @ColumnInfo(name = "ONHOLDNO")
    public String onHoldNo;

    /**
     * Copied as is from the source line and not part of the key, so two rows may share a value.
     */
    @ColumnInfo(name = "SEQ")
    public int seq;

    public OnHoldBillDetailEntity(){

    }

    /**
     * Builds a held copy of a live bill line field by field. rowid is not copied and stays 0, so
     * inserting the result creates a new row rather than reusing the source row's id. A field
     * added to both entities must also be added here, or its value is lost when a bill is held.
     */
    public OnHoldBillDetailEntity(String onHoldNo,BillDetailEntity curBDEntity){
        this.onHoldNo = onHoldNo;
        this.seq = curBDEntity.seq;
        this.barcode = curBDEntity.barcode;
        this.dockey = curBDEntity.dockey;
        this.product = curBDEntity.product;
        this.description = curBDEntity.description;
        this.IRBM_Classification = curBDEntity.IRBM_Classification;
        this.quantity = curBDEntity.quantity;
        this.cost = curBDEntity.cost;
        this.orgPrice = curBDEntity.orgPrice;
        this.price = curBDEntity.price;
        this.minPrice = curBDEntity.minPrice;
        this.UOM = curBDEntity.UOM;
        this.UOMrate = curBDEntity.UOMrate;
        this.qoh = curBDEntity.qoh;
        this.discount = curBDEntity.discount;
        this.discValue = curBDEntity.discValue;
        this.tax = curBDEntity.tax;
        this.tariff = curBDEntity.tariff;
        this.taxRate = curBDEntity.taxRate;
        this.taxInclusive = curBDEntity.taxInclusive;
        this.taxAmt = curBDEntity.taxAmt;
        this.subTotal = curBDEntity.subTotal;
        this.amount = curBDEntity.amount;
        this.remark = curBDEntity.remark;
    }

    @ColumnInfo(name = "BARCODE")
    public String barcode;

    @ColumnInfo(name = "DOCKEY")
    public int dockey;

    /**
     * findByProduct and findByProductAndUOM match on this column, and changeProductCode rewrites
     * it.
     */
    @ColumnInfo(name = "PRODUCT")
    public String product;

    @ColumnInfo(name = "DESCRIPTION")
    public String description;

    @ColumnInfo(name = "IRBM")
    public String  IRBM_Classification;

    @ColumnInfo(name = "QTY")
    public double quantity;

    @ColumnInfo(name = "COST")
    public double cost;

    @ColumnInfo(name = "ORGPRICE")
    public double orgPrice;

    @ColumnInfo(name = "PRICE")
    public double price;

    @ColumnInfo(name = "MINPRICE")
    public double minPrice;

    @ColumnInfo(name = "UOM")
    public String UOM;

    @ColumnInfo(name = "UOMRATE")
    public double UOMrate;

    @ColumnInfo(name = "QOH")
    public double qoh;

    @ColumnInfo(name = "DISC")
    public String discount;

    @ColumnInfo(name = "DISCVAL")
    public double discValue;

    @ColumnInfo(name = "TAX")
    public String tax;

    @ColumnInfo(name = "TARIFF")
    public String tariff;

    @ColumnInfo(name = "TAXRATE")
    public String taxRate;

    @ColumnInfo(name = "TAXINC")
    public boolean taxInclusive;

    @ColumnInfo(name = "TAXAMT")
    public double taxAmt;

    @ColumnInfo(name = "SUBTOTAL")
    public double subTotal;

    @ColumnInfo(name = "AMOUNT")
    public double amount;

    @ColumnInfo(name = "REMARK")
    public String remark;
}
