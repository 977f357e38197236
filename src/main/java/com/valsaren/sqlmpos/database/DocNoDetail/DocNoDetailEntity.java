/*
 * Defines one table row: an auto-assigned rowid key and three nullable text columns for type, date
 * and next number.
 */
package com.valsaren.sqlmpos.database.DocNoDetail;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "DocNoDetail_table")
public class DocNoDetailEntity {
    /**
     * 0 means not yet stored; the insert maps 0 to NULL so SQLite assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    public long rowid;

    @ColumnInfo(name = "DOCTYPE")
    public String docType;

    @ColumnInfo(name = "DATE")
    public String date;

    @ColumnInfo(name = "NEXTNO")
    public String nextNo;


    // Constructor
    @Ignore
    public DocNoDetailEntity() {
    }

    /**
     * Room builds loaded rows with this constructor and then sets rowid.
     */
    public DocNoDetailEntity(String docType, String date, String nextNo) {
        this.docType = docType;
        this.date = date;
        this.nextNo = nextNo;
    }
}
