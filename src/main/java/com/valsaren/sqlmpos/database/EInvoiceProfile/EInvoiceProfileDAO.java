/*
 * Declares the data access operations for the e-invoice profile table: insert, delete and update
 * of a whole entity, two table-wide updates that touch every row, and reads that each take the
 * first row returned. When the table is empty, getInfo returns null and each single-column getter
 * also returns null.
 */
package com.valsaren.sqlmpos.database.EInvoiceProfile;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface EInvoiceProfileDAO {
    @Insert
    void insert(EInvoiceProfileEntity entity);
    @Delete
    void delete(EInvoiceProfileEntity entity);
    @Update
    void update(EInvoiceProfileEntity entity);

    // switch every profile to the production environment
    @Query("UPDATE EInvoiceProfile_table SET ISPRODUCTION = 1 ")
    void EInvoiceChangeToProduction();

    /**
     * There is no WHERE clause, so all three credential columns are overwritten in every row. A
     * null argument stores SQL NULL.
     */
    @Query("UPDATE EInvoiceProfile_table SET CLIENTID = :clientID, CLIENTSECRET1 = :clientSecret1, CLIENTSECRET2 = :clientSecret2 ")
    void setMyInvoisPortal(String clientID, String clientSecret1, String clientSecret2);

    /**
     * LIMIT 1 with no ORDER BY means that, when several rows exist, SQLite decides which row is
     * returned.
     */
    @Query("SELECT * FROM EInvoiceProfile_table LIMIT 1")
    EInvoiceProfileEntity getInfo();

    @Query("SELECT TIN FROM EInvoiceProfile_table LIMIT 1")
    String getTIN();

    @Query("SELECT CLIENTID FROM EInvoiceProfile_table LIMIT 1")
    String getClientID();

    @Query("SELECT CLIENTSECRET1 FROM EInvoiceProfile_table LIMIT 1")
    String getClientSecret1();

    @Query("SELECT CLIENTSECRET2 FROM EInvoiceProfile_table LIMIT 1")
    String getClientSecret2();

    @Query("SELECT ISPRODUCTION FROM EInvoiceProfile_table LIMIT 1")
    Boolean getEnvironment();
}
