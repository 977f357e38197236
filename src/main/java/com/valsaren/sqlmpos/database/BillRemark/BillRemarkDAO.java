/*
 * Stores one customer snapshot per bill in BillRemark_table and looks rows up by bill number or by
 * the customer code held in FROM_TO_CUS.
 */
package com.valsaren.sqlmpos.database.BillRemark;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BillRemarkDAO {

    /**
     * Returns null when no row matches; if several rows share a bill number, Room maps only the
     * first row it reads.
     */
    @Query("SELECT * FROM BillRemark_table WHERE billNo= :billNo")
    BillRemarkEntity findWithBillNo(String billNo);

    /**
     * 有 billNo 才存；同一張單若已有資料就 UPDATE（保留 rowid），避免重複列。
     */
    default void upsertByBillNo(BillRemarkEntity entity) {
        if (entity == null || entity.billNo == null) {
            return;
        }
        BillRemarkEntity existing = findWithBillNo(entity.billNo);
        if (existing == null) {
            insert(entity);
        } else {
            // Copying the stored primary key lets @Update match the existing row; whatever rowid
            // the incoming entity carried is discarded.
            entity.rowid = existing.rowid;
            update(entity);
        }
    }

    /**
     * Picks the newest row for the customer by rowid, so the latest bill's snapshot is returned.
     */
    @Query("SELECT * FROM BillRemark_table WHERE FROM_TO_CUS= :cusCode ORDER BY rowid DESC LIMIT 1")
    BillRemarkEntity findWithCusCode(String cusCode);

    @Query("SELECT rowid,* FROM BillRemark_table")
    List<BillRemarkEntity> getAll();

    @Insert
    void insert(BillRemarkEntity billRemark);

    @Update
    void update(BillRemarkEntity billRemark);

    @Insert
    void insertAll(BillRemarkEntity... billRemark);

    @Delete
    void delete(BillRemarkEntity billRemark);

    /**
     * Rewrites the code on every matching row, across all bills at once.
     */
    @Query("UPDATE BillRemark_table SET FROM_TO_CUS = :newCode WHERE FROM_TO_CUS = :oldCode")
    void changeCustomerCode(String oldCode, String newCode);

}
