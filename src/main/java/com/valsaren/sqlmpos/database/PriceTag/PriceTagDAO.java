/*
 * Declares the Room data-access contract for the price-tag table: read all rows or one by tag,
 * insert one or many, update, delete one row, and clear the table.
 */
package com.valsaren.sqlmpos.database.PriceTag;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface PriceTagDAO {

    @Query("SELECT * FROM PriceTag_table")
    List<PriceTagEntity> getAll();

    /**
     * Tags are not unique, so LIMIT 1 returns just one of any duplicates.
     */
    @Query("SELECT * FROM PriceTag_table WHERE PRICETAG = :priceTag LIMIT 1")
    PriceTagEntity getPriceTag(String priceTag);

    @Insert
    void insert(PriceTagEntity priceTagEntity);

    @Insert
    void insertAll(ArrayList<PriceTagEntity> priceTagArrayList);

    @Delete
    void delete(PriceTagEntity priceTagEntity);

    @Update
    public void update (PriceTagEntity priceTagEntity);

    @Query("DELETE FROM PriceTag_table")
    public void deletAll();
}
