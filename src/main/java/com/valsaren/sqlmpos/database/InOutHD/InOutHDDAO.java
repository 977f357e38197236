/*
 * Reads and writes bill headers in in_out_hd through Room. It covers inserts and updates, lookups
 * by billNo, closeNo and rowid order, posting and void-posting flags, e-invoice status writes,
 * prefix-scoped range deletes and counts, and sales reports that group dateTime slices and join
 * in_out_dt on billNo. Each kind of row is picked out by its billNo prefix. Date filters compare
 * text, so they follow calendar order only while dateTime strings share one zero-padded layout.
 * The default methods insertIfBillNoAbsent and deleteAllCashSalesRecordInRange build on the
 * generated queries.
 */
package com.valsaren.sqlmpos.database.InOutHD;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.valsaren.sqlmpos.ui.report.SalesReport;

import java.util.ArrayList;
import java.util.List;

/**
 * Prefix filters pair a string range with LIKE. For SA, billNo >= 'SA' AND billNo <= 'SB' catches
 * values starting with SA plus the bare value 'SB', and LIKE 'SA%' catches SA values too,
 * case-insensitively for ASCII letters under SQLite's default LIKE. A prefix's count and delete
 * queries use the same pair, so a count matches what the delete removes.
 */
@Dao
public interface InOutHDDAO {
    /**
     * Room's default ABORT strategy applies, so a rowid clash throws; insertAll below replaces the
     * existing row instead.
     */
    @Insert
    void insert(BillEntity item);

    /**
     * REPLACE deletes any existing row holding the same rowid before inserting, so a resent header
     * overwrites the stored one whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(BillEntity... records);

    /**
     * Insert header only when no bill with the same billNo exists. Does not delete/update existing rows.
     *
     * @return true when inserted, false when the bill or its billNo is null or billNo already exists.
     */
    default boolean insertIfBillNoAbsent(BillEntity item) {
        // Null input is answered with false before any query runs.
        if (item == null || item.billNo == null) {
            return false;
        }
        // Any existing row with this billNo, whatever its voided, posted or closed state, blocks
        // the insert.
        BillEntity existing = findWithBillNo(item.billNo);
        if (existing != null) {
            return false;
        }
        insert(item);
        return true;
    }

    /**
     * Room matches on rowid, so the entity must carry the rowid it was loaded with; if no row has
     * that rowid, nothing changes.
     */
    @Update
    void update(BillEntity item);

    /**
     * Each entity is matched on its own rowid.
     */
    @Update
    void updateAll(ArrayList<BillEntity> records);

    /**
     * Deletes by rowid; the argument's other fields play no part in the match.
     */
    @Delete
    void delete(BillEntity item);
    /**
     * Returns null when no header has this billNo; if several do, Room hands back the first row
     * SQLite yields.
     */
    @Query("SELECT * FROM in_out_hd WHERE billNo = :billNo")
    BillEntity findWithBillNo(String billNo);

    /**
     * All headers of one close settlement, oldest rowid first.
     */
    @Query("SELECT * FROM in_out_hd WHERE closeNo = :closeNo ORDER BY rowid ASC")
    List<BillEntity> findWithClosedNo(String closeNo);

    /**
     * Header with the highest rowid, or null on an empty table.
     */
    @Query("SELECT * FROM in_out_hd ORDER BY rowid DESC LIMIT 1")
    BillEntity getLast();
    @Query("SELECT * FROM in_out_hd ORDER BY rowid DESC")
    List<BillEntity> getAll();

    //orderTime is transTime -> billNo
    @Query("SELECT * FROM in_out_hd WHERE billNo LIKE :orderTime||'T%'  ORDER BY rowid DESC LIMIT 1")
    BillEntity findMaxNumberOfPrefix(String orderTime);

    //Ex: bill 2024-03-05T14-30-02-477, then will return the record of 2024-03-05T14-00-00-000 above
    @Query("SELECT * FROM in_out_hd WHERE billNo >= 'SA' || SUBSTR(:dateTimeStr, 3, 13) || '-00-00-000' ORDER BY billNo ASC LIMIT 1")
    BillEntity getFirstBySpecificTime(String dateTimeStr);
    //Ex: bill 2024-03-05T14-30-02-477, then will return the record of 2024-03-05T14-00-00-000 above
    @Query("SELECT * FROM in_out_hd WHERE dateTime >= SUBSTR(:dateTimeStr, 1, 13)||'-00-00-000' ORDER BY rowid DESC LIMIT 1")
    BillEntity getLastBySpecificTime(String dateTimeStr);

    /**
     * Marks one header posted and stamps the time; voidPosted is not touched.
     */
    @Query("UPDATE in_out_hd  SET posted=1, postDatetime = :postDatetime WHERE rowid = :rowid")
    void setPosted(long rowid, String postDatetime);

    /**
     * Marks a voided header's void as posted; posted itself keeps its value.
     */
    @Query("UPDATE in_out_hd  SET voidPosted=1, voidPostedDatetime = :voidPostedDatetime WHERE rowid = :rowid")
    void setVoidPosted(long rowid, String voidPostedDatetime);

    /**
     * Clears posted for every row with this billNo but keeps postDatetime and voidPosted. A
     * non-voided bill then re-enters getAllNotPosted and getAllOrderByTime.
     */
    @Query("UPDATE in_out_hd  SET posted = 0 WHERE billNo = :billNo")
    void setNeedsRepost(String billNo);

    /**
     * For posted headers with dateTime strictly between low and high, clears posted and voidPosted
     * and adds the table's highest rowid to their rowid. This moves them above every existing row,
     * so they sort last in rowid ASC queries and first in rowid DESC lists. For example, with a
     * highest rowid of 500, row 120 becomes 620. postDatetime and voidPostedDatetime are not
     * cleared.
     */
    @Query("UPDATE in_out_hd  SET voidPosted = 0,posted = 0,rowid = rowid + (SELECT MAX(rowid) FROM in_out_hd) WHERE posted=1 AND dateTime > :low AND dateTime < :high AND rowid < (SELECT MAX(rowid)+1 FROM in_out_hd)")
    void setAllUnpostBySpecificTime(String low, String high);


    /**
     * Every header, newest rowid first.
     */
    @Query("SELECT * FROM in_out_hd ORDER BY rowid DESC")
    List<BillEntity> getAllDealOrderByTime();

    /**
     * Voided headers, newest rowid first, whether or not the void has been posted.
     */
    @Query("SELECT * FROM in_out_hd  WHERE voided =1 ORDER BY rowid DESC")
    List<BillEntity> getAllVoidOrderByTime();

    /**
     * No ORDER BY, so callers cannot rely on the order of the rows returned.
     */
    @Query("SELECT * FROM in_out_hd WHERE posted=0 And voided=0")
    List<BillEntity> getAllNotPosted();


    /**
     * A header is pending when it is a live bill not yet posted, or a voided bill whose void is
     * not yet posted. getDraftCount counts with the same condition, so the two change together.
     */
    @Query("SELECT * FROM in_out_hd WHERE (posted = 0 AND voided = 0) OR (voided = 1 AND voidPosted = 0) ORDER BY rowid DESC")
    List<BillEntity> getAllOrderByTime();

    /**
     * Both dateTime bounds are exclusive, so a bill stamped exactly at low or high is left out;
     * getAllVoidOrderBySpecificTime bounds the same way.
     */
    @Query("SELECT * FROM in_out_hd  WHERE dateTime > :low AND dateTime < :high ORDER BY rowid DESC")
    List<BillEntity> getAllDealOrderBySpecificTime(String low, String high);

    @Query("SELECT * FROM in_out_hd  WHERE voided =1 AND dateTime > :low AND dateTime < :high ORDER BY rowid DESC")
    List<BillEntity> getAllVoidOrderBySpecificTime(String low, String high);

    /**
     * Scans from the rowid of one header dated inside (low, high). It keeps rows whose dateTime,
     * voidPostedDatetime or postDatetime falls strictly inside that window and that are still
     * pending as in getAllOrderByTime, oldest first. If no header has its dateTime in the window,
     * the subquery yields NULL and rowid >= NULL is never true. The list is then empty even when
     * other timestamps match.
     */
    @Query("SELECT * FROM in_out_hd WHERE rowid >= (SELECT rowid FROM in_out_hd WHERE dateTime > :low AND dateTime < :high LIMIT 1) AND " +
            "((dateTime > :low AND dateTime < :high) OR (voidPostedDatetime > :low AND voidPostedDatetime < :high) OR (postDatetime > :low AND postDatetime < :high)) AND " +
            "((posted = 0 AND voided = 0) OR (voided = 1 AND voidPosted = 0)) " +
            "ORDER BY rowid ASC")
    List<BillEntity> getAllNeedPostBySpecificTime(String low, String high);

    /**
     * Substring match on billNo. An empty search gives '%%', which matches every non-null billNo,
     * and any % or _ in the search text act as wildcards.
     */
    @Query("SELECT * FROM in_out_hd WHERE billNo LIKE '%' || :search || '%' ORDER BY rowid DESC")
    List<BillEntity> getAllOrderBySearch(String search);

    /**
     * Voided headers, with the same substring match as getAllOrderBySearch.
     */
    @Query("SELECT * FROM in_out_hd WHERE voided = 1 AND billNo LIKE '%' || :search || '%' ORDER BY rowid DESC")
    List<BillEntity> getAllVoidOrderBySearch(String search);

    /**
     * Also matches on payBy, so searching by a payment name finds its bills.
     */
    @Query("SELECT * FROM in_out_hd WHERE billNo LIKE '%' || :search || '%' " +
            "OR payBy LIKE '%' || :search || '%' ORDER BY rowid DESC")
    List<BillEntity> getAllDealOrderBySearch(String search);

    // up to 1000 POS/SR bills in the range plus the SA bills of the start date
    @Query("WITH FilteredBills AS (" +
            "SELECT * FROM in_out_hd " +
            "WHERE ((billNo >= 'POS' || SUBSTR(:dateFrom, 3, 23) AND billNo <= 'POS' || SUBSTR(:dateTo, 3, 23)) " +
            "OR (billNo >= 'SR' || SUBSTR(:dateFrom, 3, 23) AND billNo <= 'SR' || SUBSTR(:dateTo, 3, 23))) " +
            "AND (voided = 0 OR (voided = 1 AND voidPosted = 0)) " +
            "AND (billNo LIKE 'POS%' OR billNo LIKE 'SR%') " +
            "LIMIT 1000) " +
            "SELECT * FROM FilteredBills " +
            "UNION " +
            "SELECT * FROM in_out_hd " +
            "WHERE billNo LIKE 'SA' || SUBSTR(:dateFrom, 3, 23) || '%' " +
            "AND (voided = 0 OR (voided = 1 AND voidPosted = 0)) " +
            "AND billNo LIKE 'SA%' " +
            "LIMIT 1000")
    List<BillEntity> getAllOrderBySpecificTimeLimit1000(String dateFrom, String dateTo);


    /**
     * COUNT always yields one row, so this returns 0 rather than null when nothing is pending.
     */
    @Query("SELECT count(*) FROM in_out_hd WHERE (posted = 0 AND voided = 0) OR (voided = 1 AND voidPosted = 0)")
    int getDraftCount();

    //SQL For E-Invoice Submission in spinner
    @Query("SELECT * FROM in_out_hd WHERE " +
            "(" +
            "    (:disabledTap = 0 AND (billNo >= 'SA' AND billNo <= 'SB' OR billNo LIKE 'SA' || '%' OR billNo >= 'SR' AND billNo <= 'ST' OR billNo LIKE 'SR' || '%')) " +
            "    OR (:disabledTap = 1 AND (billNo LIKE 'SA' || '%' AND NOT (length(billNo) < 5 AND (billNo >= 'SA' AND billNo <= 'SB')) OR billNo LIKE 'SR' || '%' AND NOT (length(billNo) < 5 AND (billNo >= 'SR' AND billNo <= 'ST')))) " +
            "    OR (:disabledTap = 2 AND (billNo LIKE 'SA' || '00' || '-%' OR billNo LIKE 'SR00' || '-%'))" +   // also include 'SR00-0004' style
            ") " +
            "AND billNo >= :startTxt AND billNo <= :endTxt " +  // Common filter for all cases
            "AND ((IRBM_SubmissionType = 18 AND IRBM_Status = 0) " +  // Handle pending submission case
            "     OR (IRBM_SubmissionType != 18 AND IRBM_Status != 0)) " +  // Handle other submission success case
            "AND voided = 0 " +  // Always ensure voided is 0
            "ORDER BY rowid DESC")
    public List<BillEntity> getEInvoiceSubmissionMatchBill(String startTxt, String endTxt, boolean billNo_IsChecked, boolean sale_EInvoiceSubmission_IsChecked, boolean allBill_IsChecked, boolean submittedBill_IsChecked, boolean needRefresh, boolean disabledTap);

    //count posted bills not yet submitted as e-invoice
    @Query("SELECT count(*) FROM in_out_hd WHERE voided=0 AND (billNo >= 'SA' OR billNo >= 'SR') AND posted = 1 AND IRBM_SubmissionType = 18 AND IRBM_Status = 0")
    public int getEInvoiceNotSubmittedCount();
    //count posted bills not yet submitted as consolidate e-invoice
    @Query("SELECT count(*) FROM in_out_hd WHERE voided=0 AND (billNo >= 'SA' OR billNo >= 'SR') AND posted = 1 AND IRBM_SubmissionType IN (6,7) AND IRBM_Status = 0")
    public int getConsolidateEInvoiceNotSubmittedCount();

    /**
     * Every header carrying one e-invoice internal ID, oldest rowid first;
     * getAllBillNoByInternalID returns just their billNo values in the same order.
     */
    @Query("SELECT * FROM in_out_hd WHERE IRBM_InternalID = :internalID ORDER BY rowid ASC")
    List<BillEntity> getAllByInternalID(String internalID);

    @Query("SELECT billNo FROM in_out_hd WHERE IRBM_InternalID = :internalID ORDER BY rowid ASC")
    List<String> getAllBillNoByInternalID(String internalID);

    /**
     * Removes SA headers whose dateTime lies within the inclusive bounds; detail rows in in_out_dt
     * are not deleted here.
     */
    @Query("DELETE FROM in_out_hd WHERE (billNo >= 'SA' AND billNo <= 'SB' OR billNo LIKE 'SA' || '%') AND dateTime >= :low AND dateTime <= :high")
    public void deleteInDateRange(String low, String high);

    /**
     * Sets the submission type for every header with this billNo; no other e-invoice column
     * changes.
     */
    @Query("UPDATE in_out_hd SET IRBM_SubmissionType = :IRBM_SubmissionType WHERE billNo = :billNo")
    public void updateEInvoiceSubmissionType(String billNo, int IRBM_SubmissionType);

    /**
     * Overwrites companyTo for every header with this billNo.
     */
    @Query("UPDATE in_out_hd SET companyTo  = :companyTo WHERE billNo =:billNo")
    public void updateCompanyTo(String billNo,String companyTo);

    /**
     * Records a rejection by writing the value passed as IRBM_GetSubmissionDateTime into
     * IRBM_RejectDateTime. IRBM_Status, IRBM_SubmissionType and posted keep their values.
     */
    @Query("UPDATE in_out_hd SET IRBM_StatusReason = :IRBM_StatusReason, IRBM_RejectDateTime = :IRBM_GetSubmissionDateTime, IRBM_UUID = :IRBM_UUID, IRBM_InternalID = :IRBM_InternalID WHERE billNo =:billNo")
    public void updateSubmittedRejectedEInvoiceField(String billNo, String IRBM_UUID, String IRBM_InternalID, String IRBM_StatusReason, String IRBM_GetSubmissionDateTime);

    //After get submission record that show which reason that not invalid
    @Query("UPDATE in_out_hd SET posted = 1 , IRBM_Status = :IRBM_Status, IRBM_UUID = :IRBM_UUID, IRBM_InternalID = :IRBM_InternalID, IRBM_StatusReason = :IRBM_StatusReason, IRBM_RejectDateTime = :IRBM_RejectDateTime, IRBM_SubmissionUID = :IRBM_SubmissionUID, IRBM_SubmissionDateTime = :IRBM_SubmissionDateTime WHERE billNo =:billNo")
    public void updateGetSubmissionEInvoiceField(String billNo,int IRBM_Status,String IRBM_UUID,String IRBM_InternalID,String IRBM_StatusReason,String IRBM_RejectDateTime, String IRBM_SubmissionUID, String IRBM_SubmissionDateTime);

    /**
     * Records an accepted submission: status, type, UUID, internal ID and both timestamps.
     * IRBM_LongID is not written here, unlike the consolidated variant below.
     */
    @Query("UPDATE in_out_hd SET IRBM_SubmissionDateTime = :IRBM_SubmissionDateTime, IRBM_ValidatedDateTime = :IRBM_ValidatedDateTime, IRBM_Status = :IRBM_Status, IRBM_SubmissionType = :IRBM_SubmissionType, IRBM_UUID = :IRBM_UUID, IRBM_InternalID = :IRBM_InternalID WHERE billNo =:billNo")
    public void updateSubmittedAcceptedEInvoiceField(String billNo, int IRBM_Status, int IRBM_SubmissionType, String IRBM_UUID, String IRBM_InternalID, String IRBM_SubmissionDateTime, String IRBM_ValidatedDateTime);

    /**
     * Same columns as updateSubmittedAcceptedEInvoiceField, plus IRBM_LongID.
     */
    @Query("UPDATE in_out_hd SET IRBM_LongID = :IRBM_LongID, IRBM_SubmissionDateTime = :IRBM_SubmissionDateTime, IRBM_ValidatedDateTime = :IRBM_ValidatedDateTime, IRBM_Status = :IRBM_Status, IRBM_SubmissionType = :IRBM_SubmissionType, IRBM_UUID = :IRBM_UUID, IRBM_InternalID = :IRBM_InternalID WHERE billNo =:billNo")
    public void updateSubmittedAcceptedConsolidateEInvoiceField(String billNo, int IRBM_Status, int IRBM_SubmissionType, String IRBM_UUID, String IRBM_InternalID, String IRBM_SubmissionDateTime, String IRBM_ValidatedDateTime, String IRBM_LongID);

    /**
     * Stores a consolidated bill's submission lookup, including IRBM_SubmissionUID. Unlike
     * updateGetSubmissionEInvoiceField, it leaves posted and IRBM_SubmissionType unchanged.
     */
    @Query("UPDATE in_out_hd SET IRBM_SubmissionDateTime = :IRBM_SubmissionDateTime, IRBM_ValidatedDateTime = :IRBM_ValidatedDateTime, IRBM_Status = :IRBM_Status, IRBM_UUID = :IRBM_UUID, IRBM_InternalID = :IRBM_InternalID, IRBM_SubmissionUID = :IRBM_SubmissionUID WHERE billNo =:billNo")
    public void updateGetSubmissionConsolidateEInvoiceField(String billNo, int IRBM_Status, String IRBM_UUID, String IRBM_InternalID, String IRBM_SubmissionDateTime, String IRBM_ValidatedDateTime, String IRBM_SubmissionUID);


    /**
     * Records a cancellation: reason, cancel time, status and UUID. IRBM_CancelCashier and
     * IRBM_InternalID keep their stored values.
     */
    @Query("UPDATE in_out_hd SET IRBM_StatusReason = :IRBM_StatusReason, IRBM_CancelDateTime = :IRBM_CancelDateTime, IRBM_Status = :IRBM_Status, IRBM_UUID = :IRBM_UUID WHERE billNo =:billNo")
    public void updateCanceledEInvoiceField(String billNo, int IRBM_Status, String IRBM_UUID, String IRBM_StatusReason, String IRBM_CancelDateTime);

    /**
     * Writes the same four columns as updateCanceledEInvoiceField.
     */
    @Query("UPDATE in_out_hd SET IRBM_StatusReason = :IRBM_StatusReason, IRBM_CancelDateTime = :IRBM_CancelDateTime, IRBM_Status = :IRBM_Status, IRBM_UUID = :IRBM_UUID WHERE  billNo =:billNo")
    public void updateCanceledConsolidateEInvoiceField(String billNo, int IRBM_Status, String IRBM_UUID, String IRBM_StatusReason, String IRBM_CancelDateTime);

    /**
     * BETWEEN makes both billNo bounds inclusive text comparisons. GROUP BY dateTime returns one
     * row per distinct dateTime, and when several closed bills share a dateTime, SQLite picks
     * which row's other columns appear.
     */
    @Query("SELECT * FROM in_out_hd WHERE billNo BETWEEN :fromTxt AND :toTxt AND closed = 1 GROUP BY dateTime ORDER BY rowid DESC")
    public List<BillEntity> getAllBillsInRange(String fromTxt, String toTxt);

    //Get All Bill In Date Range and for Page Display and read
    @Query("SELECT * FROM in_out_hd WHERE closed = 1 AND dateTime >= :fromTxt AND dateTime <= :toTxt ORDER BY rowid ASC LIMIT :limit OFFSET :offset")
    public List<BillEntity> getBillsInRangePaged(String fromTxt, String toTxt, int offset, int limit);

    //Search terms
    @Query("SELECT * FROM in_out_hd WHERE (rowid >= (SELECT rowid FROM in_out_hd WHERE dateTime >= :fromTxt ORDER BY rowid ASC LIMIT 1) And rowid <= (SELECT rowid FROM in_out_hd WHERE dateTime <= :toTxt ORDER BY rowid DESC LIMIT 1)) AND " +
            "(payBy LIKE '%' || :search || '%' OR " +
            "billNo LIKE '%' || :search || '%' OR " +
            "accountCode LIKE '%' || :search || '%' OR " +
            "accountName LIKE '%' || :search || '%' OR " +
            "cashier LIKE '%' || :search || '%' OR " +
            "respone LIKE '%' || :search || '%' OR " +
            "closeNo LIKE '%' || :search || '%') ORDER BY rowid DESC"
    )
    public List<BillEntity> searchBillsInRange(String fromTxt, String toTxt, String search);

    /**
     * CD headers within inclusive dateTime bounds. The range 'CD'..'CE' with LIKE 'CD%' reaches
     * every billNo starting with CD, and the range also admits the bare value 'CE'.
     */
    @Query("DELETE FROM in_out_hd WHERE (billNo >= 'CD' AND billNo <= 'CE' OR billNo LIKE 'CD' || '%') AND dateTime >= :low AND dateTime <= :high")
    public void deleteCashDrawerKickInDateRange(String low, String high);

    /**
     * The upper bound here is 'D', so the range runs from 'CZ' up to the bare value 'D'. That
     * covers all CZ values and any other text sorting between them; countCashDrawerInDateRange
     * uses the same filter.
     */
    @Query("DELETE FROM in_out_hd WHERE (billNo >= 'CZ' AND billNo <= 'D' OR billNo LIKE 'CZ' || '%') AND dateTime >= :low AND dateTime <= :high")
    public void deleteCashDrawerInDateRange(String low, String high);

    /**
     * EV headers, following the CD pattern with 'EW' as the upper bound;
     * countConsolidateEInvoicesInDateRange uses the identical filter.
     */
    @Query("DELETE FROM in_out_hd WHERE (billNo >= 'EV' AND billNo <= 'EW' OR billNo LIKE 'EV' || '%') AND dateTime >= :low AND dateTime <= :high")
    public void deleteConsolidateEInvoiceInDateRange(String low, String high);

    /**
     * ST headers, with 'T' as the upper bound, so the range runs to the bare value 'T'.
     * deleteAllCashSalesRecordInRange does not call this delete.
     */
    @Query("DELETE FROM in_out_hd WHERE (billNo >= 'ST' AND billNo <= 'T' OR billNo LIKE 'ST' || '%') AND dateTime >= :low AND dateTime <= :high")
    public void deleteStockTransInDateRange(String low, String high);

        /**
         * SX headers with 'SY' as the upper bound; countSettlementsInDateRange uses the same
         * filter.
         */
        @Query("DELETE FROM in_out_hd WHERE " +
            "((billNo >= 'SX' AND billNo <= 'SY') OR billNo LIKE 'SX' || '%') " +
            "AND dateTime >= :low AND dateTime <= :high")
    public void deleteSettlementInDateRange(String low, String high);

    /**
     * ZZ headers are matched by LIKE alone, with no string range, within the inclusive dateTime
     * bounds.
     */
    @Query("DELETE FROM in_out_hd WHERE  (billNo LIKE 'ZZ' || '%') AND dateTime >= :low AND dateTime <= :high")
    public void deleteBillRemarkInDateRange(String low, String high);

    /**
     * RZ headers are likewise matched by LIKE alone within the inclusive bounds;
     * countDetailsInDateRange uses the same filter.
     */
    @Query("DELETE FROM in_out_hd WHERE  (billNo LIKE 'RZ' || '%') AND dateTime >= :low AND dateTime <= :high ")
    public void deleteDetailsInDateRange(String low, String high);

    //count
    @Query("SELECT COUNT(*) FROM in_out_hd WHERE (billNo >= 'SA' AND billNo <= 'SB' OR billNo LIKE 'SA' || '%' OR billNo >= 'SR' AND billNo <= 'ST' OR billNo LIKE 'SR' || '%') AND dateTime >= :low AND dateTime <= :high")
    int countBillsInRange(String low, String high);

    /**
     * Counts closed headers of any prefix within the inclusive dateTime bounds.
     */
    @Query("SELECT COUNT(*) FROM in_out_hd WHERE closed = 1 AND dateTime >= :low AND dateTime <= :high")
    int countClosedBillsInDateRange(String low, String high);

    /**
     * Same prefix filter and bounds as deleteConsolidateEInvoiceInDateRange, so it gives the
     * number of rows that delete would remove.
     */
    @Query("SELECT COUNT(*) FROM in_out_hd WHERE (billNo >= 'EV' AND billNo <= 'EW' OR billNo LIKE 'EV' || '%') AND dateTime >= :low AND dateTime <= :high")
    int countConsolidateEInvoicesInDateRange(String low, String high);

    /**
     * Same filter as deleteCashDrawerInDateRange, including the bare value 'D' at the top of the
     * range.
     */
    @Query("SELECT COUNT(*) FROM in_out_hd WHERE (billNo >= 'CZ' AND billNo <= 'D' OR billNo LIKE 'CZ' || '%') AND dateTime >= :low AND dateTime <= :high")
    int countCashDrawerInDateRange(String low, String high);

    /**
     * closed is a primitive boolean that Room stores as a non-null integer, so count(closed)
     * counts every matched row. The ORDER BY has no effect on a single count.
     */
    @Query("SELECT count(closed) FROM in_out_hd WHERE (billNo >= 'SX' AND billNo <= 'SY' OR billNo LIKE 'SX' || '%') AND dateTime >= :low AND  dateTime <= :high ORDER BY dateTime DESC")
    int countSettlementsInDateRange(String low, String high);

    /**
     * Counts ZZ headers with the same LIKE-only filter as deleteBillRemarkInDateRange.
     */
    @Query("SELECT count(closed) FROM in_out_hd WHERE (billNo LIKE 'ZZ' || '%') AND dateTime >= :low AND  dateTime <= :high ORDER BY dateTime DESC")
    int countBillRemarksInDateRange(String low, String high);

    /**
     * Counts RZ headers with the same LIKE-only filter as deleteDetailsInDateRange.
     */
    @Query("SELECT count(closed) FROM in_out_hd WHERE (billNo LIKE 'RZ' || '%') AND dateTime >= :low AND  dateTime <= :high ORDER BY dateTime DESC")
    int countDetailsInDateRange(String low, String high);

    // Daily sales in date range
    @Query("SELECT substr(dateTime, 1, 10) as date, sum(amount) as totalAmount, sum(taxAmt) as totalTax," +
            "sum(amount)-sum(taxAmt) as total, count(*) as billCount FROM in_out_hd WHERE (billNo >= 'SA' AND billNo <= 'SB' OR billNo LIKE 'SA' || '%') " +
            "AND dateTime >= :low AND dateTime <= :high " +
            "GROUP BY date ORDER BY date ASC")
    List<SalesReport> getDailySales(String low, String high);
    // Hourly sales in date range
    @Query("SELECT substr(dateTime, 1, 13)||':00' as date, sum(amount) as totalAmount, sum(taxAmt) as totalTax," +
            "sum(amount)-sum(taxAmt) as total, count(*) as billCount FROM in_out_hd WHERE (billNo >= 'SA' AND billNo <= 'SB' OR billNo LIKE 'SA' || '%') " +
            "AND dateTime >= :low AND dateTime <= :high " +
            "GROUP BY date ORDER BY date ASC")
    List<SalesReport> getHourlySales(String low, String high);

    // Daily sales of a month
    @Query("SELECT substr(dateTime, 1, 10) as date, sum(amount) as totalAmount, sum(taxAmt) as totalTax," +
            "sum(amount)-sum(taxAmt) as total, count(*) as billCount FROM in_out_hd " +
            "WHERE ((billNo >= 'SA' AND billNo <= 'SB' OR billNo LIKE 'SA' || '%') OR (billNo >= 'SR' AND billNo <= 'ST' OR billNo LIKE 'SR' || '%')) " +
            "AND dateTime LIKE :yearMonth || '%' " +
            "GROUP BY date ORDER BY date ASC")
    List<SalesReport> getDailySales(String yearMonth);

    // Hourly sales of a month
    @Query("SELECT substr(dateTime, 1, 13)||':00' as date, sum(amount) as totalAmount, sum(taxAmt) as totalTax," +
            "sum(amount)-sum(taxAmt) as total, count(*) as billCount FROM in_out_hd " +
            "WHERE ((billNo >= 'SA' AND billNo <= 'SB' OR billNo LIKE 'SA' || '%') OR (billNo >= 'SR' AND billNo <= 'ST' OR billNo LIKE 'SR' || '%')) " +
            "AND dateTime LIKE :yearMonth || '%' " +
            "GROUP BY date ORDER BY date ASC")
    List<SalesReport> getHourlySales(String yearMonth);

    // Monthly sales of a year
    @Query("SELECT substr(dateTime, 1, 7) as month, " +
            "sum(amount) as totalAmount, " +
            "sum(taxAmt) as totalTax, " +
            "sum(amount) - sum(taxAmt) as total, " +
            "count(*) as billCount " +
            "FROM in_out_hd " +
            "WHERE (billNo >= 'SA' AND billNo <= 'SB' OR billNo LIKE 'SA' || '%') " +
            "AND dateTime LIKE :year || '%' " +
            "GROUP BY month ORDER BY month ASC")
    List<SalesReport> getMonthlySales(String year);

    // Monthly sales in date range
    @Query("SELECT substr(dateTime, 1, 7) as month, " +
            "sum(amount) as totalAmount, " +
            "sum(taxAmt) as totalTax, " +
            "sum(amount) - sum(taxAmt) as total, " +
            "count(*) as billCount " +
            "FROM in_out_hd " +
            "WHERE ((billNo >= 'SA' AND billNo <= 'SB' OR billNo LIKE 'SA' || '%') OR (billNo >= 'SR' AND billNo <= 'ST' OR billNo LIKE 'SR' || '%')) " +
            "AND dateTime >= :low AND dateTime <= :high " +
            "GROUP BY month ORDER BY month ASC")
    List<SalesReport> getMonthlySales(String low, String high);

    // Product sales
    @Query("SELECT in_out_dt.product as product, in_out_dt.description as description, " +
            "sum(in_out_dt.amount) as totalAmount, sum(in_out_dt.taxAmt) as totalTax, " +
            "(sum(in_out_dt.amount) - sum(in_out_dt.taxAmt)) as totalExcTax, count(in_out_dt.product) as billCount " +
            "FROM in_out_hd INNER JOIN in_out_dt ON in_out_dt.billNo = in_out_hd.billNo " +
            "WHERE (in_out_hd.billNo >= 'SA' AND in_out_hd.billNo <= 'SB' OR in_out_hd.billNo LIKE 'SA' || '%') " +
            "AND in_out_hd.dateTime >= :low AND in_out_hd.dateTime <= :high " +
            "GROUP BY in_out_dt.product, in_out_dt.description " +
            "ORDER BY in_out_dt.product ASC")
    List<SalesReport> getProductSales(String low, String high);

    // Product sales, ascending by amount
    @Query("SELECT in_out_dt.product as product, in_out_dt.description as description, " +
            "sum(in_out_dt.amount) as totalAmount, sum(in_out_dt.taxAmt) as totalTax, " +
            "sum(in_out_dt.amount) - sum(in_out_dt.taxAmt) as totalExcTax, count(in_out_dt.product) as billCount " +
            "FROM in_out_hd INNER JOIN in_out_dt ON in_out_dt.billNo = in_out_hd.billNo " +
            "WHERE (in_out_hd.billNo >= 'SA' AND in_out_hd.billNo <= 'SB' OR in_out_hd.billNo LIKE 'SA' || '%') " +
            "AND in_out_hd.dateTime >= :low AND in_out_hd.dateTime <= :high " +
            "GROUP BY in_out_dt.product, in_out_dt.description " +
            "ORDER BY totalAmount ASC")
    List<SalesReport> getProductSalesASC(String low, String high);

    // Product Quantity sales
    @Query("SELECT in_out_dt.product as product, in_out_dt.description as description, " +
            "sum(in_out_dt.amount) as totalAmount, sum(in_out_dt.taxAmt) as totalTax, " +
            "(sum(in_out_dt.amount) - sum(in_out_dt.taxAmt)) as totalExcTax, count(in_out_dt.product) as billCount " +
            "FROM in_out_hd INNER JOIN in_out_dt ON in_out_dt.billNo = in_out_hd.billNo " +
            "WHERE (in_out_hd.billNo >= 'SA' AND in_out_hd.billNo <= 'SB' OR in_out_hd.billNo LIKE 'SA' || '%') " +
            "AND in_out_hd.dateTime >= :low AND in_out_hd.dateTime <= :high " +
            "GROUP BY in_out_dt.product, in_out_dt.description " +
            "ORDER BY billCount DESC, in_out_dt.product ASC")
    List<SalesReport> getProductQuantity(String low, String high);

    // Product Quantity ASC sales
    @Query("SELECT in_out_dt.product as product, in_out_dt.description as description, " +
            "sum(in_out_dt.amount) as totalAmount, sum(in_out_dt.taxAmt) as totalTax, " +
            "(sum(in_out_dt.amount) - sum(in_out_dt.taxAmt)) as totalExcTax, count(in_out_dt.product) as billCount " +
            "FROM in_out_hd INNER JOIN in_out_dt ON in_out_dt.billNo = in_out_hd.billNo " +
            "WHERE (in_out_hd.billNo >= 'SA' AND in_out_hd.billNo <= 'SB' OR in_out_hd.billNo LIKE 'SA' || '%') " +
            "AND in_out_hd.dateTime >= :low AND in_out_hd.dateTime <= :high " +
            "GROUP BY in_out_dt.product, in_out_dt.description " +
            "ORDER BY billCount ASC, in_out_dt.product ASC")
    List<SalesReport> getProductQuantityASC(String low, String high);

    // Promoter sales
    @Query("SELECT in_out_hd.promoter as product, " +
            "sum(in_out_dt.amount) as totalAmount, sum(in_out_dt.taxAmt) as totalTax, " +
            "(sum(in_out_dt.amount) - sum(in_out_dt.taxAmt)) as totalExcTax, count(in_out_hd.promoter) as billCount " +
            "FROM in_out_hd INNER JOIN in_out_dt ON in_out_dt.billNo = in_out_hd.billNo " +
            "WHERE (in_out_hd.billNo >= 'SA' AND in_out_hd.billNo <= 'SB' OR in_out_hd.billNo LIKE 'SA' || '%') " +
            "AND in_out_hd.dateTime >= :low AND in_out_hd.dateTime <= :high " +
            "GROUP BY in_out_hd.promoter " +
            "ORDER BY in_out_hd.promoter ASC")
    List<SalesReport> getPromoterSales(String low, String high);

    // Promoter ASC sales
    @Query("SELECT in_out_hd.promoter as product, " +
            "sum(in_out_dt.amount) as totalAmount, sum(in_out_dt.taxAmt) as totalTax, " +
            "(sum(in_out_dt.amount) - sum(in_out_dt.taxAmt)) as totalExcTax, count(in_out_hd.promoter) as billCount " +
            "FROM in_out_hd INNER JOIN in_out_dt ON in_out_dt.billNo = in_out_hd.billNo " +
            "WHERE (in_out_hd.billNo >= 'SA' AND in_out_hd.billNo <= 'SB' OR in_out_hd.billNo LIKE 'SA' || '%') " +
            "AND in_out_hd.dateTime >= :low AND in_out_hd.dateTime <= :high " +
            "GROUP BY in_out_hd.promoter " +
            "ORDER BY totalAmount ASC")
    List<SalesReport> getPromoterSalesASC(String low, String high);

    // Profit per product
    @Query("SELECT in_out_dt.product as product, in_out_dt.description as description, " +
            "sum(in_out_dt.amount) as totalAmount, sum(in_out_dt.taxAmt) as totalTax, " +
            "sum((in_out_dt.price - in_out_dt.cost) * (in_out_dt.quantity)) as totalExcTax, count(in_out_dt.product) as billCount " +
            "FROM in_out_hd INNER JOIN in_out_dt ON in_out_dt.billNo = in_out_hd.billNo " +
            "WHERE (in_out_hd.billNo >= 'SA' AND in_out_hd.billNo <= 'SB' OR in_out_hd.billNo LIKE 'SA' || '%') " +
            "AND in_out_hd.dateTime >= :low AND in_out_hd.dateTime <= :high " +
            "GROUP BY in_out_dt.product, in_out_dt.description " +
            "ORDER BY totalExcTax DESC, in_out_dt.product ASC")
    List<SalesReport> getProductProfit(String low, String high);

    // Profit per product, ascending
    @Query("SELECT in_out_dt.product as product, in_out_dt.description as description, " +
            "sum(in_out_dt.amount) as totalAmount, sum(in_out_dt.taxAmt) as totalTax, " +
            "sum((in_out_dt.price - in_out_dt.cost) * (in_out_dt.quantity)) as totalExcTax, count(in_out_dt.product) as billCount " +
            "FROM in_out_hd INNER JOIN in_out_dt ON in_out_dt.billNo = in_out_hd.billNo " +
            "WHERE (in_out_hd.billNo >= 'SA' AND in_out_hd.billNo <= 'SB' OR in_out_hd.billNo LIKE 'SA' || '%') " +
            "AND in_out_hd.dateTime >= :low AND in_out_hd.dateTime <= :high " +
            "GROUP BY in_out_dt.product, in_out_dt.description " +
            "ORDER BY totalExcTax ASC, in_out_dt.product ASC")
    List<SalesReport> getProductProfitASC(String low, String high);

    // Cost per product
    @Query("SELECT in_out_dt.product as product, in_out_dt.description as description, " +
            "sum(in_out_dt.amount) as totalAmount, sum(in_out_dt.taxAmt) as totalTax, " +
            "sum(in_out_dt.cost * in_out_dt.quantity) as totalExcTax, count(in_out_dt.product) as billCount " +
            "FROM in_out_hd INNER JOIN in_out_dt ON in_out_dt.billNo = in_out_hd.billNo " +
            "WHERE (in_out_hd.billNo >= 'SA' AND in_out_hd.billNo <= 'SB' OR in_out_hd.billNo LIKE 'SA' || '%') " +
            "AND in_out_hd.dateTime >= :low AND in_out_hd.dateTime <= :high " +
            "GROUP BY in_out_dt.product, in_out_dt.description " +
            "ORDER BY totalExcTax DESC, in_out_dt.product ASC")
    List<SalesReport> getProductCost(String low, String high);

    // Cost per product, ascending
    @Query("SELECT in_out_dt.product as product, in_out_dt.description as description, " +
            "sum(in_out_dt.amount) as totalAmount, sum(in_out_dt.taxAmt) as totalTax, " +
            "sum(in_out_dt.cost * in_out_dt.quantity) as totalExcTax, count(in_out_dt.product) as billCount " +
            "FROM in_out_hd INNER JOIN in_out_dt ON in_out_dt.billNo = in_out_hd.billNo " +
            "WHERE (in_out_hd.billNo >= 'SA' AND in_out_hd.billNo <= 'SB' OR in_out_hd.billNo LIKE 'SA' || '%') " +
            "AND in_out_hd.dateTime >= :low AND in_out_hd.dateTime <= :high " +
            "GROUP BY in_out_dt.product, in_out_dt.description " +
            "ORDER BY totalExcTax ASC, in_out_dt.product ASC")
    List<SalesReport> getProductCostASC(String low, String high);


    /**
     * Runs seven separate prefix deletes with the same inclusive bounds, removing RZ, ZZ, SA, CD,
     * CZ, SX and EV headers. Headers with other prefixes, such as POS, SR or ST, and all in_out_dt
     * rows are left in place.
     */
    default void deleteAllCashSalesRecordInRange(String low, String high) {
        deleteDetailsInDateRange(low, high);
        deleteBillRemarkInDateRange(low, high);
        deleteInDateRange(low, high);
        deleteCashDrawerKickInDateRange(low, high);
        deleteCashDrawerInDateRange(low, high);
        deleteSettlementInDateRange(low, high);
        deleteConsolidateEInvoiceInDateRange(low, high);
    }

    /**
     * replace() rewrites every occurrence of oldCode inside companyTo on every row, not just exact
     * matches. For example, with oldCode C1 and newCode C9, a companyTo of C10 becomes C90.
     */
    @Query("UPDATE in_out_hd SET companyTo = replace(companyTo, :oldCode, :newCode)")
    void changeCustomerCode(String oldCode, String newCode);

    //Change all posted bills of submission type 18 to 10 (production)
    @Query("UPDATE in_out_hd SET IRBM_SubmissionType = 10 WHERE IRBM_SubmissionType = 18 AND posted =1 AND (billNo >= 'SA' OR billNo >= 'SR')")
    void EInvoiceChangeToProduction();

}
