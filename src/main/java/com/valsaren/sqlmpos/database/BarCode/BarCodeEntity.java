/*
 * Holds one row of BarCode_table: a barcode linked to a product code and UOM, keyed by an
 * auto-assigned rowid.
 */
package com.valsaren.sqlmpos.database.BarCode;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "BarCode_table")
public class BarCodeEntity {
    /**
     * A rowid left at 0 is inserted as NULL, so SQLite assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    public long rowid;

    @ColumnInfo(name = "BARCODE")
    public String barcode;

    @ColumnInfo(name = "PRODUCT")
    public String product;

    @ColumnInfo(name = "UOM")
    public String UOM;

    /**
     * Ignored by Room, which builds rows with the three-argument constructor.
     */
    @Ignore
    public BarCodeEntity() {

    }

    public BarCodeEntity(String barcode, String product, String UOM) {
        this.barcode = barcode;
        this.product = product;
        this.UOM = UOM;
    }
}
