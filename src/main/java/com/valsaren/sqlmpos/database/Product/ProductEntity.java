/*
 * Room row of Product_table: one product in one unit of measure, with prices, cost, stock, group,
 * tax and status flags. Identity for equals and hashCode is the product code plus UOM, not rowid.
 * Hash sets and list lookups therefore treat two rows with the same code and unit as one.
 */
package com.valsaren.sqlmpos.database.Product;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "Product_table",
        indices = {@Index(value = {"product"},
                unique = false)}
)

public class ProductEntity {
    @PrimaryKey(autoGenerate = true)
    public long rowid;

    @ColumnInfo(name = "DOCKEY")
    public int dockey;

    @ColumnInfo(name = "product")
    public String product;

    @ColumnInfo(name = "IRBMClassification")
    public String IRBM_Classification;

    @ColumnInfo(name = "price")
    public double price;

    @ColumnInfo(name = "minprice")
    public double minPrice;

    @ColumnInfo(name = "cost")
    public double cost;

    @ColumnInfo(name = "UOM")
    public String UOM;

    @ColumnInfo(name = "UOMRATE")
    public double UOMrate;

    @ColumnInfo(name = "ISBASE")
    public boolean isBase;

    @ColumnInfo(name = "description")
    public String description;

    @ColumnInfo(name = "QOH")
    public double qoh;

    @ColumnInfo(name = "stockGroup")
    public String stockGroup;

    @ColumnInfo(name = "stockControl")
    public boolean stockControl;

    @ColumnInfo(name = "active")
    public boolean isActive;

    @ColumnInfo(name = "salesTax")
    public String salesTax;

    @ColumnInfo(name = "tariff")
    public String tariff;

    @ColumnInfo(name = "NEW")
    public boolean isNew;

    @ColumnInfo(name = "POSTED")
    public boolean posted;


    // Room and callers can build an empty row and fill the public fields; numbers start at 0,
    // flags at false, strings at null.
    public ProductEntity() {

    }

    // rowid is not set here and stays 0, so Room's autoGenerate assigns one on insert.
    public ProductEntity(int dockey, String product, double price, double minPrice,
                         double cost, String UOM, double UOMrate, boolean isBase, String description, double qoh, String stockGroup, boolean stockControl,
                         String IRBM_Classification, boolean isActive, String salesTax, String tariff, boolean isNew, boolean posted) {
        this.dockey = dockey;
        this.product = product;
        this.IRBM_Classification = IRBM_Classification;
        this.price = price;
        this.minPrice = minPrice;
        this.cost = cost;
        this.UOM = UOM;
        this.UOMrate = UOMrate;
        this.isBase = isBase;
        this.description = description;
        this.qoh = qoh;
        this.stockGroup = stockGroup;
        this.stockControl = stockControl;
        this.isActive = isActive;
        this.salesTax = salesTax;
        this.tariff = tariff;
        this.isNew = isNew;
        this.posted = posted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProductEntity that = (ProductEntity) o;
        // Only code and unit decide equality; price, stock, dockey and rowid are ignored.
        return product.equals(that.product) &&
                UOM.equals(that.UOM);
    }

    @Override
    public int hashCode() {
        // Example: with both fields null the result is 31 * (31 * 17 + 0) + 0 = 16337; an equal
        // code and unit always give equal hashes.
        int result = 17;

        result = 31 * result + (product == null ? 0 : product.hashCode());
        result = 31 * result + (UOM == null ? 0 : UOM.hashCode());

        return result;
    }
}
