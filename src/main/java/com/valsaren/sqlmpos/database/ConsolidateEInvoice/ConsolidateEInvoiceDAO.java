/*
 * Room data-access interface for consolidated e-invoice header rows, looked up by IRBM_InternalID
 * rather than by rowid. It offers lookups by that ID, by ID prefix or by submission-time range.
 * Separate updates cover resubmission, detail refresh and cancellation, each touching only its own
 * group of columns. insertIfAbsentOrSame joins findWithCINo to insert or update, so saving the
 * same ID again either replaces the row or is refused, depending on the amount.
 */
package com.valsaren.sqlmpos.database.ConsolidateEInvoice;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface ConsolidateEInvoiceDAO {
    @Query("SELECT *, rowid FROM ConsolidateEInvoice")
    List<ConsolidateEInvoiceEntity> getAll();

    /**
     * Returns null when no row has this ID; insertIfAbsentOrSame relies on that to choose insert.
     */
    @Query("SELECT *, rowid FROM ConsolidateEInvoice WHERE IRBM_InternalID = :IRBM_InternalID")
    ConsolidateEInvoiceEntity findWithCINo(String IRBM_InternalID);

    /**
     * Takes the row whose text after the prefix's length has the highest integer value, so "X10"
     * ranks above "X9". A plain text sort would put "X9" first. Callers pass the bare prefix: the
     * query adds the wildcard itself, so it does not count toward the length.
     */
    @Query("SELECT *, rowid FROM ConsolidateEInvoice WHERE IRBM_InternalID LIKE :prefix || '%' ORDER BY CAST(SUBSTR(IRBM_InternalID, LENGTH(:prefix) + 1) AS INTEGER) DESC LIMIT 1")
    ConsolidateEInvoiceEntity findMaxNumberOfCINo(String prefix);

    /**
     * The bounds are compared as text and both ends are inclusive, so they must use the same
     * sortable format as the stored values.
     */
    @Query("SELECT *, rowid FROM ConsolidateEInvoice WHERE IRBM_SubmissionDateTime >= :fromTime AND IRBM_SubmissionDateTime <= :toTime")
    List<ConsolidateEInvoiceEntity> getAllOrderBySpecificTime(String fromTime, String toTime);

    /**
     * This is the only call shown that sets posted to 1. It addresses the row by rowid, not by the
     * internal ID.
     */
    @Query("UPDATE ConsolidateEInvoice SET posted = 1 , postDatetime = :postDatetime WHERE rowid = :rowid")
    void setPosted(long rowid, String postDatetime);

    /**
     * Of the three field-group updates, only this one also overwrites amount. No row changes when
     * the ID is unknown.
     */
    @Query("UPDATE ConsolidateEInvoice SET IRBM_Status = :IRBM_Status , IRBM_SubmitCashier = :IRBM_SubmitCashier , IRBM_submissionDateTime = :IRBM_submissionDateTime , IRBM_UUID = :IRBM_UUID , IRBM_LongID = :IRBM_LongID , amount = :amount WHERE IRBM_InternalID = :IRBM_InternalID")
    void updateResubmitEInvoiceField(String IRBM_InternalID, int IRBM_Status, String IRBM_SubmitCashier, String IRBM_submissionDateTime, String IRBM_UUID, String IRBM_LongID, double amount);

    /**
     * Refreshes status, identifiers and timestamps for one ID. Amount and both cashier columns are
     * left as they are.
     */
    @Query("UPDATE ConsolidateEInvoice SET IRBM_Status = :IRBM_Status , IRBM_UUID = :IRBM_UUID , IRBM_ValidatedDateTime = :IRBM_ValidatedDateTime , IRBM_LongID = :IRBM_LongID , IRBM_SubmissionUID = :IRBM_SubmissionUID , IRBM_submissionDateTime = :IRBM_submissionDateTime WHERE IRBM_InternalID = :IRBM_InternalID")
    void updateDetailsEInvoiceField(String IRBM_InternalID, int IRBM_Status, String IRBM_UUID, String IRBM_ValidatedDateTime, String IRBM_LongID, String IRBM_SubmissionUID, String IRBM_submissionDateTime);    

    /**
     * Records the cancellation fields only; submission data and amount are kept.
     */
    @Query("UPDATE ConsolidateEInvoice SET IRBM_Status = :IRBM_Status , IRBM_CancelCashier = :IRBM_CancelCashier , IRBM_CancelDateTime = :IRBM_CancelDateTime , IRBM_StatusReason = :IRBM_StatusReason WHERE IRBM_InternalID = :IRBM_InternalID")
    void updateCanceledEInvoiceField(String IRBM_InternalID, int IRBM_Status, String IRBM_CancelCashier, String IRBM_CancelDateTime, String IRBM_StatusReason);

    @Insert
    void insert(ConsolidateEInvoiceEntity consolidateEInvoiceEntity);

    @Insert
    void insertAll(ArrayList<ConsolidateEInvoiceEntity> consolidateEInvoiceEntities);

    @Update
    void update(ConsolidateEInvoiceEntity consolidateEInvoiceEntity);

    @Delete
    void delete(ConsolidateEInvoiceEntity consolidateEInvoiceEntity);

    @Query("DELETE FROM ConsolidateEInvoice")
    void deleteAll();
    
    /**
     * An upsert guarded by amount. A new ID is inserted. An existing ID is overwritten only when
     * its stored amount is within 0.01 of the incoming amount; otherwise the call throws.
     */
    default void insertIfAbsentOrSame(ConsolidateEInvoiceEntity entity) {
        // Rejects a null entity or ID before querying. A SQL comparison with NULL never matches,
        // so findWithCINo would always miss.
        if (entity == null || entity.IRBM_InternalID == null) {
            throw new IllegalArgumentException("Invalid consolidated e-invoice.");
        }

        ConsolidateEInvoiceEntity existing = findWithCINo(entity.IRBM_InternalID);
        if (existing == null) {
            insert(entity);
            return;
        }

        // Example: with 50.00 stored, an incoming 50.005 differs by 0.005 and passes. An incoming
        // 50.05 differs by 0.05 and throws, leaving the stored row untouched.
        if (Math.abs(existing.amount - entity.amount) > 0.01) {
            throw new IllegalStateException("Consolidated e-invoice already exists with a different amount.");
        }

        // @Update matches rows by primary key, so the incoming entity has to take the stored
        // rowid. Otherwise its own rowid, often 0, would point the update at another row or at
        // none.
        entity.rowid = existing.rowid;
        update(entity);
    }
}
