/*
 * Row of DocNo_table holding a DOCTYPE code, a FORMAT string and an int MODE under an
 * auto-assigned rowid.
 */
package com.valsaren.sqlmpos.database.DocNo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "DocNo_table")
public class DocNoEntity {

    /**
     * A value of 0 on new instances lets insertion assign the key.
     */
    @PrimaryKey(autoGenerate = true)
    public long rowid;

    @ColumnInfo(name = "DOCTYPE")
    public String docType;

    @ColumnInfo(name = "FORMAT")
    public String format;

    @ColumnInfo(name = "MODE")
    public int mode;

    @Ignore
    public DocNoEntity() {

    }

    public DocNoEntity(String docType, String format, int mode) {
        this.docType = docType;
        this.format = format;
        this.mode = mode;
    }
}
