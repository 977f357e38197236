/*
 * Logs one attempt to open the cash drawer through a printer, linked to its CashDrawer_table row
 * by CASHDRAWER_ROWID, with the outcome, a message and a time.
 */
package com.valsaren.sqlmpos.database.CashDrawer;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "CashDrawerKick_table")
public class CashDrawerKickEntity {
    /**
     * Values for kickStatus.
     */
    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_FAILED = "FAILED";
    public static final String STATUS_SKIPPED = "SKIPPED";

    @PrimaryKey(autoGenerate = true)
    public long rowid;

    /**
     * Holds the rowid of the CashDrawer_table row; getByCashDrawerRowId and the range delete match
     * on it.
     */
    @ColumnInfo(name = "CASHDRAWER_ROWID")
    public long cashDrawerRowId;

    @ColumnInfo(name = "PRINTER_ROWID")
    public long printerRowId;

    @ColumnInfo(name = "PRINTER_NAME")
    public String printerName;

    @ColumnInfo(name = "CONNECT_TYPE")
    public int connectType;

    @ColumnInfo(name = "DEVICE_CODE")
    public String deviceCode;

    @ColumnInfo(name = "KICK_STATUS")
    public String kickStatus;

    @ColumnInfo(name = "MESSAGE")
    public String message;

    @ColumnInfo(name = "DATETIME")
    public String dateTime;

    public CashDrawerKickEntity() {
        // Default constructor
    }

    /**
     * Replaces null strings with empty ones; rowid stays 0, so the insert assigns a new id.
     */
    @Ignore
    public CashDrawerKickEntity(long cashDrawerRowId, long printerRowId, String printerName,
                                int connectType, String deviceCode, String kickStatus,
                                String message, String dateTime) {
        this.cashDrawerRowId = cashDrawerRowId;
        this.printerRowId = printerRowId;
        this.printerName = printerName == null ? "" : printerName;
        this.connectType = connectType;
        this.deviceCode = deviceCode == null ? "" : deviceCode;
        this.kickStatus = kickStatus == null ? "" : kickStatus;
        this.message = message == null ? "" : message;
        this.dateTime = dateTime == null ? "" : dateTime;
    }
}
