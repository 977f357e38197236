/*
 * Room maps this class to the ST_ITEM_TPL table, one row per template, with public fields Room
 * reads and writes directly.
 */
package com.valsaren.sqlmpos.database.Template;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * An item template header; its lines are TemplateDetailEntity rows in ST_ITEM_TPLDTL with the
 * same CODE.
 */
@Entity(tableName = "ST_ITEM_TPL", indices = {@Index(value = {"CODE"})})
public class TemplateEntity {
    @PrimaryKey(autoGenerate = true)
    public long rowid;

    // The index on CODE is not unique, so two templates may share a code.
    @ColumnInfo(name = "CODE")
    public String code;

    @ColumnInfo(name = "DESCRIPTION")
    public String description;

    @ColumnInfo(name = "REFPRICE")
    public double refPrice;

    @ColumnInfo(name = "ISACTIVE")
    public boolean isActive;

    public TemplateEntity() {
    }

    // rowid stays 0 here, so Room generates the key when the entity is inserted.
    public TemplateEntity(String code, String description, double refPrice, boolean isActive) {
        this.code = code;
        this.description = description;
        this.refPrice = refPrice;
        this.isActive = isActive;
    }
}
