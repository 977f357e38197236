/*
 * Maps one ST_GROUP row: an auto-assigned rowid key plus code, description and an integer costing
 * method. The DAO builds entities with the three-argument constructor and sets rowid afterwards.
 */
package com.valsaren.sqlmpos.database.StockGroup;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ST_GROUP")
public class StockGroupEntity {
    @PrimaryKey (autoGenerate = true)
    public long rowid;

    @ColumnInfo(name = "CODE", typeAffinity = ColumnInfo.TEXT)
    public  String code;

    @ColumnInfo(name = "DESCRIPTION", typeAffinity = ColumnInfo.TEXT)
    public String description;

    @ColumnInfo(name = "COSTINGMETHOD", typeAffinity = ColumnInfo.INTEGER)
    public int costingMethod;

    public StockGroupEntity() {
    }

    public StockGroupEntity(String code, String description, int costingMethod) {
        this.code = code;
        this.description = description;
        this.costingMethod = costingMethod;
    }

}
