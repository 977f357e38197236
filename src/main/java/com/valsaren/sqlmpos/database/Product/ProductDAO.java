/*
 * Room contract for Product_table: listing and searching products, lookups by code and unit of
 * measure, single and bulk inserts and updates, deletes, and in-place changes of product code and
 * dockey.
 */
package com.valsaren.sqlmpos.database.Product;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface ProductDAO {

    @Query("SELECT * FROM Product_table")
    List<ProductEntity> getAll();

    /**
     * Only active rows with dockey 0 count; once applyDockey gives a row a nonzero dockey, it
     * drops out of this list and the active search.
     */
    @Query("SELECT * FROM Product_table WHERE dockey = 0 AND active = 1")
    List<ProductEntity> getAllActive();

    /**
     * The parentheses keep both filters over the OR. The pattern matches any substring of group or
     * code, so an empty search returns every such row whose group or code is not null.
     */
    @Query("SELECT * FROM Product_table WHERE (dockey = 0) AND (active = 1) AND (stockGroup like '%'|| :search ||'%' OR  " +
            "product like '%'|| :search ||'%')")
    List<ProductEntity> getAllActiveBySearch(String search);

    @Query("SELECT * FROM Product_table WHERE stockGroup like '%'|| :search ||'%' OR  product like '%'|| :search ||'%'" )
    List<ProductEntity> getAllBySearch(String search);

    @Query("SELECT * FROM Product_table WHERE product = :productCode" )
    List<ProductEntity> getProductByCode(String productCode);

    @Query("SELECT * FROM Product_table WHERE product = :productCode AND active = 1" )
    List<ProductEntity> getActiveProductByCode(String productCode);

    /**
     * Several rows may share a code and unit, since the index is not unique; a single-entity
     * result takes one of them, or null when none match.
     */
    @Query("SELECT * FROM Product_table WHERE product = :productCode AND uom = :uom")
    ProductEntity getProductByCodeAndUOM(String productCode, String uom);

    @Query("SELECT * FROM Product_table WHERE product = :productCode AND uom = :uom AND active = 1")
    ProductEntity getActiveProductByCodeAndUOM(String productCode, String uom);

    @Insert
    long insert(ProductEntity productEntity);

    @Update
    public void update (ProductEntity productEntity);

    @Delete
    void delete(ProductEntity productEntity);

    @Query("DELETE FROM Product_table WHERE product = :productCode" )
    public void deleteByProductCode(String productCode);

    @Query("DELETE FROM Product_table WHERE product = :productCode AND uom = :uom" )
    public void deleteByProductCodeAndUOM(String productCode, String uom);

    @Query("DELETE FROM Product_table")
    public void deletAll();

    @Update
    void updateAll(ArrayList<ProductEntity> productArrayList);

    @Insert
    void insertAll(ArrayList<ProductEntity> productArrayList);

    /**
     * Boxed Boolean: null when no row has the code, otherwise the value from one matching row.
     */
    @Query("SELECT stockControl FROM Product_table WHERE product = :productCode limit 1" )
    Boolean getStockControlByCode(String productCode);

    /**
     * Renames every row with the old code, across all its units of measure.
     */
    @Query("UPDATE Product_table SET product = :newProductCode WHERE product = :oldProductCode")
    void changeProductCode(String oldProductCode, String newProductCode);

    @Query("UPDATE Product_table SET dockey = :dockey WHERE rowid = :rowid")
    void applyDockey(long rowid, int dockey);

}
