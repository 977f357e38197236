/*
 * Room row of PriceTag_table: an auto-assigned rowid key and a tag string, indexed non-uniquely so
 * the same tag may occur in several rows.
 */
package com.valsaren.sqlmpos.database.PriceTag;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "PriceTag_table",
        indices = {@Index(value = {"PRICETAG"},
                unique = false)}
)
public class PriceTagEntity {
    @PrimaryKey(autoGenerate = true)
    public long rowid;

    @ColumnInfo(name = "PRICETAG")
    public String priceTag;

    public PriceTagEntity(String priceTag) {
        this.priceTag = priceTag;
    }
}
