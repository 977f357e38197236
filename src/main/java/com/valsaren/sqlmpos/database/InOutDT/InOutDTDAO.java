/*
 * Room data-access methods for bill detail rows. They insert, update and delete single rows,
 * batch-insert with replacement, find rows by billNo or product, and rename a product code across
 * all detail rows.
 */
package com.valsaren.sqlmpos.database.InOutDT;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface InOutDTDAO {
    /**
     * Uses Room's default ABORT strategy, so a row whose primary key already exists makes this
     * throw, unlike insertAll, which replaces it.
     */
    @Insert
    void insert(BillDetailEntity item);

    // batch insert
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(ArrayList<BillDetailEntity> records);

    @Update
    void update(BillDetailEntity item);

    @Delete
    void delete(BillDetailEntity item);


    @Query("SELECT * FROM in_out_dt WHERE billNo = :billNo")
    List<BillDetailEntity> findBillItemWithBillNo(String billNo);

    // only delete detail rows whose bill no starts with a known prefix
    @Query("DELETE FROM in_out_dt WHERE " +
            "(substr(billNo, 1, 3) = 'POS' OR substr(billNo, 1, 2) in ('SA','SR','IT','TR','TF','TT','DK','PU')) " +
            "AND billNo = :billNo")
    void deleteWithBillNo(String billNo);

    /**
     * Returns one matching line, or null when none exists; findByProductAndUOM also narrows the
     * match by UOM.
     */
    @Query("SELECT * FROM in_out_dt WHERE product = :product LIMIT 1")
    BillDetailEntity findByProduct(String product);

    @Query("SELECT * FROM in_out_dt WHERE product = :product AND UOM = :uom LIMIT 1")
    BillDetailEntity findByProductAndUOM(String product, String uom);

    @Query("SELECT * FROM in_out_dt ORDER BY rowid ASC")
    List<BillDetailEntity> getAll();

    // update product using update product code
    @Query("UPDATE in_out_dt SET product = :newCode WHERE product = :oldCode")
    void changeProductCode(String oldCode, String newCode);

}
