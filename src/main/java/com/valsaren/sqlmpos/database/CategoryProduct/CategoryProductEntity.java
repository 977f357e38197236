/*
 * Room entity for one category–product button: the product shown under a category, its position,
 * its display colours and its sync flags. The DAO addresses these rows by the rowid primary key.
 */
package com.valsaren.sqlmpos.database.CategoryProduct;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "CategoryProduct_table")
public class CategoryProductEntity {
    /**
     * The key is not generated, so the value set before insert is the key. The eleven-argument
     * constructor leaves it at 0.
     */
    @PrimaryKey(autoGenerate = false)
    public long rowid;

    @ColumnInfo(name = "oldCategory")
    public String oldCategory;

    @ColumnInfo(name = "oldProduct")
    public String oldProduct;

    @ColumnInfo(name = "category")
    public String category;

    @ColumnInfo(name = "seq")
    public int seq;

    @ColumnInfo(name = "dockey")
    public int dockey; 

    @ColumnInfo(name = "product")
    public String product;

    @ColumnInfo(name = "description")
    public String description;

    @ColumnInfo(name = "btnColor")
    public int btnColor;

    @ColumnInfo(name = "textColor")
    public int textColor;

    /**
     * Rows flagged here are the only rows deleteByCategoryWhereIsNew removes.
     */
    @ColumnInfo(name = "isNew")
    public boolean isNew;

    /**
     * Rows with false here are the ones getAllNeedPost returns.
     */
    @ColumnInfo(name = "posted")
    public boolean posted;

    /**
     * Leaves every field at its Java default: null strings, zero numbers and false flags.
     */
    public CategoryProductEntity(){}

    /**
     * Sets every column except rowid, which stays 0 until the caller assigns it.
     */
    public CategoryProductEntity(String oldCategory, String oldProduct, String category, int seq, int dockey, String product, String description, int btnColor, int textColor, boolean isNew, boolean posted) {
        this.oldCategory = oldCategory;
        this.oldProduct = oldProduct;
        this.category = category;
        this.seq = seq;
        this.dockey = dockey;
        this.product = product;
        this.description = description;
        this.btnColor = btnColor;
        this.textColor = textColor;
        this.isNew = isNew;
        this.posted = posted;
    }
}
