/*
 * Room data access for the lines of held bills in OnHoldBillDetail_table. Rows are grouped by
 * ONHOLDNO: a held bill is written with insertAll, read back with findBillItemWithOnHoldNo and
 * cleared with deletAllwithOnHoldNo.
 */
package com.valsaren.sqlmpos.database.OnHoldBillDetail;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface OnHoldBillDetailDAO {
    @Insert
    void insert(OnHoldBillDetailEntity billDetailEntity);

    @Update
    void update(OnHoldBillDetailEntity billDetailEntity);

    @Delete
    void delete(OnHoldBillDetailEntity billDetailEntity);

    @Insert
    void insertAll(ArrayList<OnHoldBillDetailEntity> billDetailEntities);

    @Query("SELECT * FROM OnHoldBillDetail_table")
    List<OnHoldBillDetailEntity> getAll();

    @Query("SELECT * FROM OnHoldBillDetail_table WHERE PRODUCT = :product")
    OnHoldBillDetailEntity findByProduct(String product);

    /**
     * Returns one row that matches both product and UOM across all held bills, or null if none
     * match. There is no ORDER BY, so which match comes back is not fixed.
     */
    @Query("SELECT * FROM OnHoldBillDetail_table WHERE PRODUCT = :product AND UOM = :uom LIMIT 1")
    OnHoldBillDetailEntity findByProductAndUOM(String product,String uom);

    @Query("DELETE FROM OnHoldBillDetail_table WHERE ONHOLDNO = :onHoldNo")
    void deletAllwithOnHoldNo(String onHoldNo);

    /**
     * There is no ORDER BY, so lines are not guaranteed to come back in SEQ order.
     */
    @Query("SELECT * FROM OnHoldBillDetail_table WHERE ONHOLDNO = :onHoldNo")
    List<OnHoldBillDetailEntity> findBillItemWithOnHoldNo(String onHoldNo);

    /**
     * Changes matching rows in every held bill, not just one bill.
     */
    @Query("UPDATE OnHoldBillDetail_table SET PRODUCT = :newProductCode WHERE PRODUCT = :oldProductCode")
    void changeProductCode(String oldProductCode,String newProductCode);
}
