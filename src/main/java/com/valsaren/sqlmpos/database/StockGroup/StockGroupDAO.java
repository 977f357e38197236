/*
 * Declares Room operations on stock groups: single and batch insert, entity-based delete and
 * update, clearing the table, lookup by CODE, listing all rows, and fetching one product tied to a
 * group.
 */
package com.valsaren.sqlmpos.database.StockGroup;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.valsaren.sqlmpos.database.Product.ProductEntity;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface StockGroupDAO {
    @Insert
    void insert(StockGroupEntity stockGroup);

    @Insert
    void insertAll(ArrayList<StockGroupEntity> stockGroupEntities);

    @Delete
    void delete(StockGroupEntity stockGroup);

    @Update
    void update(StockGroupEntity stockGroup);

    @Query("DELETE FROM ST_GROUP")
    void deleteAll();

    @Query("SELECT * FROM ST_GROUP WHERE CODE = :code LIMIT 1")
    StockGroupEntity getByCode(String code);

    /**
     * Reads the product table rather than ST_GROUP; a null result means no product refers to that
     * group.
     */
    @Query("SELECT * FROM Product_table WHERE STOCKGROUP = :stockGroup LIMIT 1")
    ProductEntity getProductByStockGroup(String stockGroup);

    @Query("SELECT * FROM ST_GROUP")
    List<StockGroupEntity> getAll();
}
