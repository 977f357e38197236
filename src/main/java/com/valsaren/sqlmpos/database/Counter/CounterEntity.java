/*
 * Room entity for one counter session, from its opening (cashier, time, opening balance) to its
 * closing (cashier, time, duration, and sales, discount, tax, void and payment totals). The posted
 * flag and postDatetime back the DAO's sync queries.
 */
package com.valsaren.sqlmpos.database.Counter;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "CB_HD")
public class CounterEntity {
    /**
     * The key is assigned by the caller; neither constructor sets it.
     */
    @PrimaryKey(autoGenerate = false)
    public long rowid;

    @ColumnInfo(name = "closeNo")
    public String closeNo;

    @ColumnInfo(name = "openCashier")
    public String openCashier;

    @ColumnInfo(name = "openTime")
    public String openTime;

    @ColumnInfo(name = "openBalance")
    public double openBalance;

    @ColumnInfo(name = "closed")
    public boolean closed;

    @ColumnInfo(name = "closeCashier")
    public String closeCashier;

    /**
     * The range queries compare closeTime as text, so it has to be stored in a sortable format. A
     * session built with the four-argument constructor has null here, and null matches no range.
     */
    @ColumnInfo(name = "closeTime")
    public String closeTime;

    @ColumnInfo(name = "duration")
    public String duration;

    @ColumnInfo(name = "totalSales")
    public double totalSales;

    @ColumnInfo(name = "totalDiscount")
    public double totalDiscount;

    @ColumnInfo(name = "totalTax")
    public double totalTax;

    @ColumnInfo(name = "totalExcludedTax")
    public double totalExcludedTax;

    @ColumnInfo(name = "totalAmount")
    public double totalAmount;

    @ColumnInfo(name = "totalVoid")
    public double totalVoid;

    @ColumnInfo(name = "collectedPayment")
    public String collectedPayment;

    @ColumnInfo(name = "colection")
    public double colection;

    @ColumnInfo(name = "drawerBalance")
    public double drawerBalance;

    @ColumnInfo(name = "totalBillNum")
    public int totalBillNum;

    @ColumnInfo(name = "manualInOut")
    public double manualInOut;

    @ColumnInfo(name = "manualInOutCount")
    public int manualInOutCount;

    /**
     * Rows with false here are returned by getAllNotPosted; setAllUnpostBySpecificTime sets the
     * flag back to false.
     */
    @ColumnInfo(name = "posted")
    public boolean posted;

    @ColumnInfo(name = "postDatetime")
    public String postDatetime;

    public CounterEntity() {
    }

    /**
     * Opens a session with closed set to false. The totals, close fields and posted keep their
     * defaults (0, null and false) until the caller fills them in.
     */
    public CounterEntity(String closeNo, String openCashier, String openTime, double openBalance) {
        this.closeNo = closeNo;
        this.openCashier = openCashier;
        this.openTime = openTime;
        this.openBalance = openBalance;
        this.closed = false;
    }
}
