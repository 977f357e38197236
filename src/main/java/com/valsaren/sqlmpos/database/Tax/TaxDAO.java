/*
 * Declares the Room queries on Tax_table, which TaxDAO_Impl implements with transactions and
 * cursor mapping. Single-row lookups return null when nothing matches. getDefaultTax only
 * considers rows flagged both default and active.
 */
package com.valsaren.sqlmpos.database.Tax;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface TaxDAO {

    @Insert
    void insert(TaxEntity ent);

    /**
     * All entities go in one transaction, so a failure on any row keeps none of them.
     */
    @Insert
    void insertAll(ArrayList<TaxEntity> ents);

    @Delete
    void delete(TaxEntity ent);

    @Update
    void update(TaxEntity ent);

    @Query("DELETE FROM Tax_table")
    void deletAll();

    @Query("SELECT * FROM Tax_table")
    public List<TaxEntity> getAll();

    @Query("SELECT * FROM Tax_table WHERE ISACTIVE = 1")
    public List<TaxEntity> getAllActive();

    /**
     * If several active rows are flagged default, LIMIT 1 without ORDER BY returns one of them in
     * no fixed order.
     */
    @Query("SELECT * FROM Tax_table WHERE ISDEFAULT = 1 AND ISACTIVE = 1 LIMIT 1")
    public TaxEntity getDefaultTax();

    @Query("SELECT * FROM Tax_table WHERE CODE = :taxCode LIMIT 1")
    public TaxEntity getTaxByCode(String taxCode);
}
