/*
 * Room data-access interface for Sync_table, which stores one last-update string per data kind.
 * getSynctime reads a single row, and each updateX query sets one column across the whole table.
 * Together they work as if the table holds exactly one row. insert must have created that row
 * before any updateX call has effect, because an UPDATE on an empty table changes nothing.
 */
package com.valsaren.sqlmpos.database.Sync;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface SyncDAO {

    /**
     * Adds a row; calling it again adds another row rather than replacing the first, and
     * getSynctime then returns whichever row SQLite yields first.
     */
    @Insert
    void insert(SyncEntity ent);

    @Update
    void update(SyncEntity ent);

    @Query("DELETE FROM Sync_table")
    void deleteAll();

    /**
     * Returns null when the table is empty; with several rows there is no ORDER BY, so which row
     * comes back is not fixed.
     */
    @Query("SELECT * FROM Sync_table LIMIT 1")
    public SyncEntity getSynctime();

    /**
     * This and each following UPDATE has no WHERE clause, so it rewrites the column in every row;
     * passing null stores SQL NULL.
     */
    @Query("UPDATE Sync_table SET lastupdatetax = :value")
    public void updateTax(String value);

    @Query("UPDATE Sync_table SET lastupdatecustomer = :value")
    public void updateCustomer(String value);

    @Query("UPDATE Sync_table SET lastupdateuser = :value")
    public void updateUser(String value);

    @Query("UPDATE Sync_table SET lastupdateproduct = :value")
    public void updateProduct(String value);

    @Query("UPDATE Sync_table SET lastupdatecategory = :value")
    public void updateCategory(String value);

    @Query("UPDATE Sync_table SET lastupdatestockgroup = :value")
    public void updateStockGroup(String value);

    @Query("UPDATE Sync_table SET lastupdatetemplate = :value")
    public void updateTemplate(String value);

    @Query("UPDATE Sync_table SET lastupdatepricetag = :value")
    public void updatePriceTag(String value);

    @Query("UPDATE Sync_table SET lastupdatecategoryproduct = :value")
    public void updateCategoryProduct(String value);

    @Query("UPDATE Sync_table SET lastupdatebarcode = :value")
    public void updateBarcode(String value);

    @Query("UPDATE Sync_table SET lastupdatepayments = :value")
    public void updatePayments(String value);

    @Query("UPDATE Sync_table SET lastupdatepromotions = :value")
    public void updatePromotions(String value);

    @Query("UPDATE Sync_table SET lastupdateproductimages = :value")
    public void updateProductImages(String value);
}
