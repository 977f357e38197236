/*
 * Room data-access interface for on-hold bills. Inserts fail on a conflicting key, update and
 * delete go by rowid, listing queries are split by onHoldType and ordered by creation time, and
 * lookups find a bill by on-hold number or customer code. upsertByOnHoldNo combines
 * findWithOnHoldNo with insert or update, so a bill is saved under its on-hold number without
 * adding a second row.
 */
package com.valsaren.sqlmpos.database.OnHoldBill;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface OnHoldDAO {

    /**
     * With ABORT, inserting a rowid that already exists throws an exception instead of replacing
     * the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public void insertAll(OnHoldBillEntity... bills);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    public void insert(OnHoldBillEntity bill);

    @Update
    public void update(OnHoldBillEntity bill);

    @Delete
    public void delete(OnHoldBillEntity bill);

    @Query("SELECT * FROM OnHoldBill where onHoldType = 0 ORDER BY createdDatetime ASC")
    public List<OnHoldBillEntity> getAllNormalOrderByTime();

    @Query("SELECT * FROM OnHoldBill where onHoldType = 1 ORDER BY createdDatetime ASC")
    public List<OnHoldBillEntity> getAllTableOrderByTime();

    @Query("SELECT * FROM OnHoldBill where onHoldType = 2 ORDER BY createdDatetime ASC")
    public List<OnHoldBillEntity> getAllTakeawayOrderByTime();

    @Query("SELECT * FROM OnHoldBill ORDER BY createdDatetime DESC")
    public List<OnHoldBillEntity> getAll();

    /**
     * LIKE treats % and _ in the argument as wildcards and, in SQLite, ignores ASCII letter case,
     * so a plain number matches itself case-insensitively.
     */
    @Query("SELECT * FROM OnHoldBill WHERE onHoldNo LIKE :onHoldNo LIMIT 1")
    public OnHoldBillEntity findWithOnHoldNo(String onHoldNo);

    @Query("SELECT * FROM OnHoldBill WHERE customerName LIKE :cusCode LIMIT 1")
    public OnHoldBillEntity findWithCusCode(String cusCode);

    @Query("DELETE FROM OnHoldBill WHERE onHoldNo LIKE :onHoldNo")
    public void deleteWithOnHoldNo(String onHoldNo);

    /**
     * The caller passes a LIKE pattern such as "OH-%". Ordering is by text, so "OH-0010" sorts
     * above "OH-0009" only because the digits are zero-padded to the same width; "OH-10" would
     * sort below "OH-9".
     */
    @Query("SELECT * FROM OnHoldBill where onHoldNo LIKE :prefix ORDER BY onHoldNo DESC LIMIT 1")
    public OnHoldBillEntity findMaxNumberOfPrefix(String prefix);

    @Query("UPDATE OnHoldBill SET customerName = :value1 WHERE customerName = :value2")
    void changeCustomerCode(String value1, String value2);

    /** Inserts the bill, or updates the existing row with the same onHoldNo. */
    default void upsertByOnHoldNo(OnHoldBillEntity entity) {
        // A null entity or a null on-hold number is skipped without error.
        if (entity == null || entity.onHoldNo == null) return;
        OnHoldBillEntity existing = findWithOnHoldNo(entity.onHoldNo);
        if (existing == null) {
            insert(entity);
        } else {
            // update matches by primary key, so the entity must carry the stored row's rowid or
            // the update would change nothing.
            entity.rowid = existing.rowid;
            update(entity);
        }
    }
}
