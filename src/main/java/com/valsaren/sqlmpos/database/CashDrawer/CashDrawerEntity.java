/*
 * Describes one cash drawer movement: the bill and cashier behind it, its source and direction, an
 * unsigned amount, a reason and whether it has been confirmed.
 */
package com.valsaren.sqlmpos.database.CashDrawer;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "CashDrawer_table")
public class CashDrawerEntity {
    /**
     * Values stored in SOURCE_TYPE; getLatestPending, getLatestByBill and countByBillSource filter
     * on them.
     */
    public static final String SOURCE_CASH_PAYMENT = "CASH_PAYMENT";
    public static final String SOURCE_MANUAL = "MANUAL";
    public static final String SOURCE_KICK_ONLY = "KICK_ONLY";
    public static final String SOURCE_OPEN_BALANCE = "OPEN_BALANCE";
    public static final String SOURCE_CHANGE_OUT = "CHANGE_OUT";
    public static final String SOURCE_VOID_CASH_REFUND = "VOID_CASH_REFUND";
    public static final String SOURCE_TEST_KICK = "TEST_KICK";
    /**
     * Values for DIRECTION, which carries the sense of the movement since the amount has no sign.
     */
    public static final String DIRECTION_IN = "IN";
    public static final String DIRECTION_OUT = "OUT";
    public static final String DIRECTION_NONE = "NONE";

    @PrimaryKey(autoGenerate = true)
    public long rowid;

    @ColumnInfo(name = "BILL_NO")
    public String billNo;

    @ColumnInfo(name = "DATETIME")
    public String dateTime;

    @ColumnInfo(name = "CASHIER")
    public String cashier;

    @ColumnInfo(name = "SOURCE_TYPE")
    public String sourceType;

    @ColumnInfo(name = "DIRECTION")
    public String direction;

    @ColumnInfo(name = "AMOUNT")
    public double amount;

    @ColumnInfo(name = "REASON")
    public String reason;

    /**
     * Room stores this as 0 or 1, which the CONFIRMED = 0 filter in getLatestPending depends on.
     */
    @ColumnInfo(name = "CONFIRMED")
    public boolean confirmed;

    public CashDrawerEntity() {
        // Default constructor
    }

    @Ignore
    public CashDrawerEntity(String billNo, String dateTime, String cashier, String sourceType, String direction, double amount, String reason, boolean confirmed) {
        // Nulls become empty strings so equality filters such as BILL_NO = :billNo compare against
        // a value rather than NULL.
        this.billNo = billNo == null ? "" : billNo;
        this.dateTime = dateTime == null ? "" : dateTime;
        this.cashier = cashier == null ? "" : cashier;
        this.sourceType = sourceType == null ? "" : sourceType;
        // A missing direction defaults to NONE instead of null.
        this.direction = direction == null ? DIRECTION_NONE : direction;
        // The sign is dropped: -20.5 is stored as 20.5.
        this.amount = Math.abs(amount);
        this.reason = reason == null ? "" : reason;
        this.confirmed = confirmed;
    }
}
