/*
 * Room entity for Tax_table holding one tax definition. TaxDAO_Impl binds its fields by position
 * for writes and rebuilds it from named cursor columns for reads. The flags are stored as 0 or 1,
 * and the rate is kept as text rather than a number.
 */
package com.valsaren.sqlmpos.database.Tax;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Tax_table")
public class TaxEntity {

    /**
     * Left at 0 so an insert assigns a key. insert returns nothing, so the object keeps 0
     * afterwards; read the row back to learn its key.
     */
    @PrimaryKey(autoGenerate = true)
    public long rowid;

    @ColumnInfo(name = "CODE")
    public String code;

    @ColumnInfo(name = "DESCRIPTION")
    public String description;

    @ColumnInfo(name = "TAXTYPE")
    public long taxType;

    @ColumnInfo(name = "TAXACCOUNT")
    public String taxAccount;

    @ColumnInfo(name = "TAXRETURNACCOUNT")
    public String taxReturnAccount;

    @ColumnInfo(name = "TAXRATE")
    public String taxRate;

    @ColumnInfo(name = "TAXINCLUSIVE")
    public boolean taxInclusive;

    @ColumnInfo(name = "ISDEFAULT")
    public boolean isDefault;

    @ColumnInfo(name = "ISACTIVE")
    public boolean isActive;

    /**
     * Leaves the strings null, taxType 0 and every flag false.
     */
    public TaxEntity(){
    }


    /**
     * Sets every column except rowid, which stays 0 until assigned. TaxDAO_Impl sets it right
     * after calling this constructor.
     */
    public TaxEntity(String code, String description, long taxType, String taxAccount, String taxReturnAccount, String taxRate,
                     boolean taxInclusive, boolean isDefault, boolean isActive) {

        this.code = code;
        this.description = description;
        this.taxType = taxType;
        this.taxAccount = taxAccount;
        this.taxReturnAccount = taxReturnAccount;
        this.taxRate = taxRate;
        this.taxInclusive = taxInclusive;
        this.isDefault = isDefault;
        this.isActive = isActive;
    }
}
