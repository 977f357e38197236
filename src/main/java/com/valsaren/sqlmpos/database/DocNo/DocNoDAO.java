/*
 * Room data-access interface for document-number formats, split by flags into three kinds:
 * isOnHold 0 (cash sales), isOnHold 1 (on hold) and isIRBMConsolidateEInvoice 1. Each kind has a
 * first-row read, a list read, a bulk change of noFormat and number, and a bulk delete. The
 * generic insert, update and delete work on single rows, and deleteAll clears every kind at once.
 */
package com.valsaren.sqlmpos.database.DocNo;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface DocNoDAO {
    @Query("SELECT *, rowid FROM DocNo")
    List<DocNoEntity> getAll();

    /**
     * Filters on isOnHold alone, so a row flagged isIRBMConsolidateEInvoice that also has isOnHold
     * 0 is returned here too. When several rows match, LIMIT 1 without ORDER BY picks one in no
     * set order.
     */
    @Query("SELECT *, rowid FROM DocNo WHERE isOnHold = 0 LIMIT 1")
    DocNoEntity getCashSalesNoFormat();

    @Query("SELECT *, rowid FROM DocNo WHERE isOnHold = 0")
    List<DocNoEntity> getAllCashSalesNoFormat();

    /**
     * Rewrites every cash-sales row, so they all end up with the same format and number.
     */
    @Query("UPDATE DocNo SET noFormat = :noFormat, number = :number WHERE isOnHold = 0")
    void changeCashSalesNoFormatAndMode(String noFormat, int number);

    @Query("DELETE FROM DocNo WHERE isOnHold = 0")
    void deleteAllCashSalesNoFormat();

    /**
     * Returns null when no row has isOnHold 1.
     */
    @Query("SELECT *, rowid FROM DocNo WHERE isOnHold = 1 LIMIT 1")
    DocNoEntity getOnHoldNoFormat();

    @Query("SELECT *, rowid FROM DocNo WHERE isOnHold = 1")
    List<DocNoEntity> getAllOnHoldNoFormat();

    /**
     * The same bulk rewrite as for cash sales, applied to all on-hold rows.
     */
    @Query("UPDATE DocNo SET noFormat = :noFormat, number = :number WHERE isOnHold = 1")
    void changeOnHoldNoFormatAndMode(String noFormat, int number);

    @Query("DELETE FROM DocNo WHERE isOnHold = 1")
    void deleteAllOnHoldNoFormat();

    /**
     * Filters only on isIRBMConsolidateEInvoice, whatever the row's isOnHold value.
     */
    @Query("SELECT *, rowid FROM DocNo WHERE isIRBMConsolidateEInvoice = 1 LIMIT 1")
    DocNoEntity getConsolidateEInvoiceNoFormat();

    @Query("SELECT *, rowid FROM DocNo WHERE isIRBMConsolidateEInvoice = 1")
    List<DocNoEntity> getAllConsolidateEInvoiceNoFormat();

    /**
     * Any of these rows that also has isOnHold 0 is a cash-sales row too, so the cash-sales reads
     * see this change.
     */
    @Query("UPDATE DocNo SET noFormat = :noFormat, number = :number WHERE isIRBMConsolidateEInvoice = 1")
    void changeConsolidateEInvoiceNoFormatAndMode(String noFormat, int number);

    /**
     * Deletes by the consolidate flag alone, which also removes such rows from the cash-sales or
     * on-hold results.
     */
    @Query("DELETE FROM DocNo WHERE isIRBMConsolidateEInvoice = 1")
    void deleteAllConsolidateEInvoiceNoFormat();

    @Insert
    void insert(DocNoEntity docNoEntity);

    @Insert
    void insertAll(ArrayList<DocNoEntity> docNoEntities);

    @Update
    void update(DocNoEntity docNoEntity);

    @Delete
    void delete(DocNoEntity docNoEntity);

    @Query("DELETE FROM DocNo")
    void deleteAll();

}
