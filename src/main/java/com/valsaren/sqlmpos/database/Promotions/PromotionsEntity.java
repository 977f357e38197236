/*
 * Room entity for one promotion row, mapped to a table named Promotions_table. The Java field
 * names differ from some column names: `company` is stored as `customer` and `UOM` as `uom`. The
 * full constructor fills every column except rowid.
 */
package com.valsaren.sqlmpos.database.Promotions;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Promotions_table")
public class PromotionsEntity {
    /**
     * Left at 0 by the constructors, so Room lets SQLite assign a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long rowid;

    @ColumnInfo(name = "product")
    public String product;

    @ColumnInfo(name = "uom")
    public String UOM;

    /**
     * Column name is `customer`, which the DAO queries filter on.
     */
    @ColumnInfo(name = "customer")
    public String company;

    @ColumnInfo(name = "priceTag")
    public String priceTag;

    @ColumnInfo(name = "price")
    public double price;

    @ColumnInfo(name = "quantity")
    public double quantity;

    @ColumnInfo(name = "discount")
    public String discount;

    @ColumnInfo(name = "dtlKey")
    public int dtlKey;

    @ColumnInfo(name = "dateFrom")
    public String dateFrom;

    @ColumnInfo(name = "dateTo")
    public String dateTo;

    @ColumnInfo(name = "changePrice")
    public boolean changePrice;

    public PromotionsEntity() {
    }

    /**
     * The rowid is not set here and stays 0 until Room reads it back from a stored row.
     */
    public PromotionsEntity(int dtlKey, String product, String UOM, String company, String priceTag, boolean changePrice, double price, double quantity, String discount, String dateFrom, String dateTo) {
        this.dtlKey = dtlKey;
        this.product = product;
        this.UOM = UOM;
        this.company = company;
        this.changePrice = changePrice;
        this.price = price;
        this.priceTag = priceTag;
        this.quantity = quantity;
        this.discount = discount;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }
}
