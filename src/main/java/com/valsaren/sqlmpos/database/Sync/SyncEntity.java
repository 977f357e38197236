/*
 * Room entity mapped to Sync_table: an auto-assigned key plus one nullable text column per synced
 * data kind, read and written through SyncDAO. The ColumnInfo names are the ones SyncDAO's UPDATE
 * queries use by hand, so renaming a column here also requires changing the matching query.
 */
package com.valsaren.sqlmpos.database.Sync;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Sync_table")
public class SyncEntity {

    /**
     * A value of 0 on insert lets SQLite assign the key, as the nullif(?, 0) binding in the Tax
     * DAO shows for the same annotation.
     */
    @PrimaryKey(autoGenerate = true)
    public long rowid;

    /**
     * Held as free text, so nothing here fixes a time format; the code that writes a value and the
     * code that reads it must agree on one.
     */
    @ColumnInfo(name = "lastupdatetax")
    public String lastUpdateTaxTime;

    @ColumnInfo(name = "lastupdatecustomer")
    public String lastUpdateCustomerTime;

    @ColumnInfo(name = "lastupdateuser")
    public String lastUpdateUserTime;

    @ColumnInfo(name = "lastupdateproduct")
    public String lastUpdateProductTime;

    @ColumnInfo(name = "lastupdatecategory")
    public String lastUpdateCategoryTime;

    @ColumnInfo(name = "lastupdatestockgroup")
    public String lastUpdateStockGroupTime;

    @ColumnInfo(name = "lastupdatetemplate")
    public String lastUpdateTemplateTime;

    @ColumnInfo(name = "lastupdatepricetag")
    public String lastUpdatePriceTagTime;

    @ColumnInfo(name = "lastupdatecategoryproduct")
    public String lastUpdateCategoryProductTime;

    @ColumnInfo(name = "lastupdatebarcode")
    public String lastUpdateBarcodeTime;

    @ColumnInfo(name = "lastupdatepayments")
    public String lastUpdatePaymentsTime;

    @ColumnInfo(name = "lastupdatepromotions")
    public String lastUpdatePromotionsTime;

    @ColumnInfo(name = "lastupdateproductimages")
    public String lastUpdateProductImagesTime;

}
