package com.valsaren.sqlmpos.ui.accountingPosting;

import com.valsaren.sqlmpos.database.InOutHD.BillEntity;

/**
 * View row for the bill posting status list. Combines the local bill with the server response.
 */
public class BillPostingStatusRow {

    public enum ServerState {
        SKIPPED,        // local posted=false → never asked the server
        LOADING,        // request in flight
        NOT_FOUND,      // 200 OK, server doesn't know about this docno
        FOUND,          // 200 OK, server returned posting state
        ERROR           // network / 4xx / 5xx / parse error
    }

    public final BillEntity bill;

    // Server response fields — null / 0 / false when not yet fetched.
    public boolean accPosted;
    public String accPostedOn;
    public int postCount;

    public boolean serverVoided;
    public String voidReason;
    public boolean accPostedVoid;
    public String accPostedOnVoid;
    public int postCountVoid;

    public ServerState serverState = ServerState.LOADING;
    public String serverMsg;
    public String errorMessage;

    public BillPostingStatusRow(BillEntity bill) {
        this.bill = bill;
        // Local-only bills (never marked posted) are marked SKIPPED instead of LOADING.
        if (!bill.posted) {
            this.serverState = ServerState.SKIPPED;
        }
    }

    /** Convenience: is this bill already fully confirmed by both sides? */
    public boolean isFullyDone() {
        if (serverState != ServerState.FOUND) return false;
        if (!accPosted) return false;
        if (bill.voided && !accPostedVoid) return false;
        return true;
    }

    /** Lifecycle phase that the UI chip displays. */
    public enum Lifecycle {
        LOCAL_PENDING,  // local posted=false / voidPosted=false — finish local sync first
        SERVER_PENDING, // local done, but the server has not confirmed the posting
        POSTED          // accPosted=true, and accPostedVoid=true when the server voided the bill
    }

    public Lifecycle lifecycle() {
        boolean localDone = bill.voided ? bill.voidPosted : bill.posted;
        if (!localDone) return Lifecycle.LOCAL_PENDING;
        if (serverState != ServerState.FOUND) return Lifecycle.SERVER_PENDING;
        boolean dealPosted = accPosted && !(serverVoided && !accPostedVoid);
        return dealPosted ? Lifecycle.POSTED : Lifecycle.SERVER_PENDING;
    }
}
