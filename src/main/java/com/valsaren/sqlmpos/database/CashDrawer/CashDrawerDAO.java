/*
 * Reads and writes CashDrawer_table. A row can be inserted unconfirmed, found again with
 * getLatestPending by bill and source, then finalised by confirmAmount or confirmManual, which
 * stamp local time and set CONFIRMED to 1. Other queries list, count or delete rows by date range,
 * or by the closing number recorded against bills in SUMMARY_table.
 */
package com.valsaren.sqlmpos.database.CashDrawer;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CashDrawerDAO {

    @Insert
    long insert(CashDrawerEntity cashDrawer);

    @Update
    void update(CashDrawerEntity cashDrawer);

    @Delete
    void delete(CashDrawerEntity cashDrawer);

    /**
     * Newest unconfirmed row for the bill and source pair, or null when every such row is
     * confirmed or none exists.
     */
    @Query("SELECT rowid,* FROM CashDrawer_table WHERE BILL_NO = :billNo AND SOURCE_TYPE = :sourceType AND CONFIRMED = 0 ORDER BY rowid DESC LIMIT 1")
    CashDrawerEntity getLatestPending(String billNo, String sourceType);

    /**
     * DATETIME is written as 'YYYY-MM-DD HH:MM:SS' in local time, the text form the range queries
     * compare against; the amount is stored exactly as passed.
     */
    @Query("UPDATE CashDrawer_table SET AMOUNT = :amount, CASHIER = :cashier, DATETIME = strftime('%Y-%m-%d %H:%M:%S','now','localtime'), CONFIRMED = 1, BILL_NO = :billNo WHERE rowid = :rowid")
    void confirmAmount(long rowid, double amount, String billNo, String cashier);

    @Query("UPDATE CashDrawer_table SET DATETIME = strftime('%Y-%m-%d %H:%M:%S','now','localtime'), CASHIER = :cashier, AMOUNT = :amount, REASON = :reason, SOURCE_TYPE = :sourceType, DIRECTION = :direction, CONFIRMED = 1 WHERE rowid = :rowid")
    void confirmManual(long rowid, String cashier, double amount, String reason, String sourceType, String direction);

    @Query("SELECT rowid,* FROM CashDrawer_table WHERE BILL_NO = :billNo AND SOURCE_TYPE = :sourceType ORDER BY rowid DESC LIMIT 1")
    CashDrawerEntity getLatestByBill(String billNo, String sourceType);

    /**
     * Joins through SUMMARY_table: a drawer row counts only if its bill number belongs to a bill
     * closed under closeNo.
     */
    @Query("SELECT COUNT(*) FROM CashDrawer_table WHERE BILL_NO IN (SELECT BILLNO FROM SUMMARY_table WHERE CLOSED_COUNTER_NO = :closeNo)")
    int countByCloseNo(String closeNo);

    @Query("SELECT COUNT(*) FROM CashDrawer_table WHERE BILL_NO = :billNo AND SOURCE_TYPE = :sourceType")
    int countByBillSource(String billNo, String sourceType);

    @Query("SELECT rowid,* FROM CashDrawer_table ORDER BY DATETIME DESC")
    List<CashDrawerEntity> getAll();

    /**
     * Compares DATETIME as text, so both bounds must use the same 'YYYY-MM-DD HH:MM:SS' layout to
     * give a correct range.
     */
    @Query("SELECT rowid,* FROM CashDrawer_table WHERE DATETIME BETWEEN :dateFrom AND :dateTo ORDER BY DATETIME DESC")
    List<CashDrawerEntity> getByDateTimeRange(String dateFrom, String dateTo);

    @Query("SELECT rowid,* FROM CashDrawer_table WHERE BILL_NO IN (SELECT BILLNO FROM SUMMARY_table WHERE CLOSED_COUNTER_NO = :closeNo) ORDER BY rowid DESC")
    List<CashDrawerEntity> getByCloseNo(String closeNo);

    /**
     * Arguments are day strings; '||' binds tighter than the comparisons, so each day is widened
     * to its first and last second, and a null argument makes the comparison NULL so nothing
     * matches.
     */
    @Query("SELECT COUNT(*) FROM CashDrawer_table WHERE DATETIME >= :dateFrom || ' 00:00:00' AND DATETIME <= :dateTo || ' 23:59:59'")
    int countByClosedCounterDateRange(String dateFrom, String dateTo);

    @Query("DELETE FROM CashDrawer_table WHERE DATETIME >= :dateFrom || ' 00:00:00' AND DATETIME <= :dateTo || ' 23:59:59'")
    void deleteByClosedCounterDateRange(String dateFrom, String dateTo);
}
