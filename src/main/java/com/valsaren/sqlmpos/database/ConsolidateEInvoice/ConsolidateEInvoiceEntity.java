/*
 * Room entity for one consolidated e-invoice header: its internal ID and amount, its posting
 * state, and the IRBM status, identifiers, cashiers and timestamps that the DAO updates in groups.
 */
package com.valsaren.sqlmpos.database.ConsolidateEInvoice;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ConsolidateEInvoice_table")
public class ConsolidateEInvoiceEntity {
    /**
     * The key is assigned by the caller, not generated; the four-argument constructor leaves it at
     * 0.
     */
    @PrimaryKey(autoGenerate = false)
    public long rowid;

    @ColumnInfo(name = "IRBM_InternalID")
    @NonNull
    public String IRBM_InternalID;

    @ColumnInfo(name = "amount")
    public double amount;

    @ColumnInfo(name = "posted")
    public boolean posted;

    @ColumnInfo(name = "postDatetime")
    public String postDatetime;

    @ColumnInfo(name = "IRBM_SubmitCashier")
    public String IRBM_SubmitCashier;

    /**
     * The four-argument constructor sets this to 1; the DAO's status updates write other values
     * later.
     */
    @ColumnInfo(name = "IRBM_Status")
    public int IRBM_Status;

    @ColumnInfo(name = "IRBM_CancelCashier")
    public String IRBM_CancelCashier;

    @ColumnInfo(name = "IRBM_UUID")
    public String IRBM_UUID;

    @ColumnInfo(name = "IRBM_ValidatedDateTime")
    public String IRBM_ValidatedDateTime;

    @ColumnInfo(name = "IRBM_CancelDateTime")
    public String IRBM_CancelDateTime;

    @ColumnInfo(name = "IRBM_StatusReason")
    public String IRBM_StatusReason;

    @ColumnInfo(name = "IRBM_submissionDateTime")
    public String IRBM_submissionDateTime;

    @ColumnInfo(name = "IRBM_LongID")
    public String IRBM_LongID;

    @ColumnInfo(name = "IRBM_SubmissionUID")
    public String IRBM_SubmissionUID;    

    /**
     * Leaves the strings null and the numbers at zero, unlike the other constructor, which fills
     * in empty strings.
     */
    public ConsolidateEInvoiceEntity(){}

    /**
     * Builds a fresh header that is unposted and has status 1. The text fields that are not passed
     * in become empty strings rather than null, so code reading a new row finds "" in them.
     */
    public ConsolidateEInvoiceEntity(@NonNull String IRBM_InternalID,
                                     double amount,
                                     String IRBM_SubmitCashier,
                                     String IRBM_submissionDateTime) {
        this.IRBM_InternalID = IRBM_InternalID;
        this.amount = amount;
        this.posted = false;
        this.postDatetime = "";
        this.IRBM_SubmitCashier = IRBM_SubmitCashier;
        this.IRBM_Status = 1;
        this.IRBM_CancelCashier = "";
        this.IRBM_UUID = "";
        this.IRBM_ValidatedDateTime = "";
        this.IRBM_CancelDateTime = "";
        this.IRBM_StatusReason = "";
        this.IRBM_submissionDateTime = IRBM_submissionDateTime;
        this.IRBM_LongID = "";
        this.IRBM_SubmissionUID = "";
    }
}
