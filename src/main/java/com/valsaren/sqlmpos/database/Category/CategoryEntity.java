package com.valsaren.sqlmpos.database.Category;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One category button of the category grid, with its display order (seq) and button and text
 * colors as ints. oldCategory keeps the code last sent to the link server, so a renamed category
 * can still be found there.
 */
@Entity(tableName = "Category_table", indices = {@Index(value = {"SEQ"})})
public class CategoryEntity {
    @PrimaryKey(autoGenerate = true)
    public long rowid;

    @ColumnInfo(name = "OLDCATEGORY")
    public String oldCategory;

    @ColumnInfo(name = "SEQ")
    public int seq;

    @ColumnInfo(name = "CATEGORY")
    public String category;

    @ColumnInfo(name = "NAME")
    public String name;

    @ColumnInfo(name = "BUTTONCOLOR")
    public int btnColor;

    @ColumnInfo(name = "TEXTCOLOR")
    public int textColor;

    @ColumnInfo(name = "ISNEW")
    public boolean isNew;

    @ColumnInfo(name = "POSTED")
    public boolean posted;

    public CategoryEntity() {
    }

    /**
     * rowid is not a parameter and stays 0, so inserting this entity creates a new row.
     */
    public CategoryEntity(String oldCategory, int seq, String category, String name, int btnColor, int textColor, boolean isNew, boolean posted) {
        this.oldCategory = oldCategory;
        this.seq = seq;
        this.category = category;
        this.name = name;
        this.btnColor = btnColor;
        this.textColor = textColor;
        this.isNew = isNew;
        this.posted = posted;
    }
}
