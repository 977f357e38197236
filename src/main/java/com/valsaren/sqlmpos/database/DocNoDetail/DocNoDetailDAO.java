/*
 * Declares the Room operations on the table of document-number rows, each holding a type code, a
 * date string and a next number as text. Inserts and updates abort on a conflict. Reads and bulk
 * deletes are either fixed to the codes 'CS', 'CI' or 'OH', or take the type, and optionally the
 * date, as parameters.
 */
package com.valsaren.sqlmpos.database.DocNoDetail;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DocNoDetailDAO {
    /**
     * A conflicting insert throws instead of replacing the stored row, and that statement's change
     * is rolled back.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(DocNoDetailEntity docNoDetail);

    /**
     * The whole list is inserted in one call, so a conflict on any element fails the call.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(List<DocNoDetailEntity> docNoDetailList);

    @Delete
    void delete(DocNoDetailEntity docNoDetail);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(DocNoDetailEntity docNo);

    @Query("SELECT * FROM DocNoDetail_table WHERE DOCTYPE = 'CS'")
    List<DocNoDetailEntity> getAllCashSalesNoDetail();

    /**
     * DATE is a text column, so DESC sorts the strings lexically, and that matches newest-first
     * only when the date strings sort that way.
     */
    @Query("SELECT * FROM DocNoDetail_table WHERE DOCTYPE = 'CS' ORDER BY DATE DESC")
    List<DocNoDetailEntity> getAllCashSalesNoDetailByOrder();
    @Query("DELETE FROM DocNoDetail_table WHERE  DOCTYPE = 'CS'")
    void deleteAllCashSalesNoDetail();

    @Query("SELECT * FROM DocNoDetail_table WHERE DOCTYPE = 'CI'")
    List<DocNoDetailEntity> getAllConsolidateEInvoiceNoDetail();

    @Query("SELECT * FROM DocNoDetail_table WHERE DOCTYPE = 'CI' ORDER BY DATE DESC")
    List<DocNoDetailEntity> getAllConsolidateEInvoiceNoDetailByOrder();
    @Query("DELETE FROM DocNoDetail_table WHERE  DOCTYPE = 'CI'")
    void deleteAllConsolidateEInvoiceNoDetail();

    @Query("SELECT * FROM DocNoDetail_table WHERE DOCTYPE = 'OH'")
    List<DocNoDetailEntity> getAllOnHoldNoDetail();

    @Query("SELECT * FROM DocNoDetail_table WHERE DOCTYPE = 'OH' ORDER BY DATE DESC")
    List<DocNoDetailEntity> getAllOnHoldNoDetailByOrder();
    @Query("DELETE FROM DocNoDetail_table WHERE  DOCTYPE = 'OH'")
    void deleteAllOnHoldNoDetail();

    /**
     * Clears rows of every type, including types outside the three fixed codes.
     */
    @Query("DELETE FROM DocNoDetail_table")
    void deleteAll();

    /**
     * DATE+DOCTYPE 필터 — 주어진 DOCTYPE 과 DATE 가 모두 일치하는 행 하나를 lookup.
     */
    @Query("SELECT * FROM DocNoDetail_table WHERE DOCTYPE = :docType AND DATE = :date LIMIT 1")
    DocNoDetailEntity findByDocTypeAndDate(String docType, String date);

    /**
     * DOCTYPE 단독 필터 — DATE 무관하게 주어진 DOCTYPE 의 행 하나를 lookup.
     */
    @Query("SELECT * FROM DocNoDetail_table WHERE DOCTYPE = :docType LIMIT 1")
    DocNoDetailEntity findByDocTypeNeverReset(String docType);
}
