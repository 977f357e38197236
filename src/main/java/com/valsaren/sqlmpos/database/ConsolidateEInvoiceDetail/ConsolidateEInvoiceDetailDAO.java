/*
 * Room data-access interface for consolidated e-invoice line rows: read all lines or the lines of
 * one bill number, and insert, update or delete single rows.
 */
package com.valsaren.sqlmpos.database.ConsolidateEInvoiceDetail;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface ConsolidateEInvoiceDetailDAO {
    @Query("SELECT *, rowid FROM ConsolidateEInvoiceDetail")
    List<ConsolidateEInvoiceDetailEntity> getAll();

    /**
     * Returns an empty list when the bill has no lines. There is no ORDER BY, so the lines are not
     * guaranteed to come back in seq order.
     */
    @Query("SELECT *, rowid FROM ConsolidateEInvoiceDetail WHERE billNo = :billNo")
    List<ConsolidateEInvoiceDetailEntity> findBillItemWithBillNo(String billNo);

    @Insert
    void insert(ConsolidateEInvoiceDetailEntity consolidateEInvoiceDetailEntity);

    @Insert
    void insertAll(ArrayList<ConsolidateEInvoiceDetailEntity> consolidateEInvoiceDetailEntities);

    @Update
    void update(ConsolidateEInvoiceDetailEntity consolidateEInvoiceDetailEntity);

    @Delete
    void delete(ConsolidateEInvoiceDetailEntity consolidateEInvoiceDetailEntity);
}
