/*
 * Room data-access interface for category–product button rows. It reads rows all at once or by
 * category, edits single fields by rowid, rewrites or removes rows by product code or category,
 * and marks rows as posted. The single-row updates key on rowid, so the caller needs a rowid taken
 * from a row read through these queries. changeProductCode and deleteByProductCode act on every
 * matching row, whatever its category.
 */
package com.valsaren.sqlmpos.database.CategoryProduct;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface CategoryProductDAO {
    @Query("SELECT *, rowid FROM CategoryProduct")
    List<CategoryProductEntity> getAll();

    /**
     * Returns unposted rows grouped by category. A row drops out of this list once updateSync sets
     * its posted column to 1.
     */
    @Query("SELECT *, rowid FROM CategoryProduct WHERE posted = 0 ORDER BY category")
    List<CategoryProductEntity> getAllNeedPost();

    @Query("SELECT *, rowid FROM CategoryProduct WHERE category = :category")
    List<CategoryProductEntity> getProductByCategory(String category);

    /**
     * Unlike getProductByCategory, the rows come back in seq order; updateSeq is the call that
     * changes that order.
     */
    @Query("SELECT *, rowid FROM CategoryProduct WHERE category = :category ORDER BY seq")
    List<CategoryProductEntity> getByCategoryOrderBySeq(String category);

    @Query("UPDATE CategoryProduct SET posted = 1 , postDatetime = :postDatetime , remark = :remark WHERE rowid = :rowid")
    void updateSync(long rowid , String postDatetime , String remark);

    @Query("UPDATE CategoryProduct SET seq = :seq WHERE rowid = :rowid")
    void updateSeq(long rowid , int seq);

    @Query("UPDATE CategoryProduct SET category = :category WHERE rowid = :rowid")
    void updateCategory(long rowid , String category);

    /**
     * The parameter order (rowid, dockey, productCode, description) differs from the order in the
     * SET clause. Room binds parameters by name, so only the names have to match.
     */
    @Query("UPDATE CategoryProduct SET product = :productCode , description = :description , dockey = :dockey WHERE rowid = :rowid")
    void updateProduct(long rowid , int dockey, String productCode , String description);

    @Query("UPDATE CategoryProduct SET btnColor = :btnColor , textColor = :textColor WHERE rowid = :rowid")
    void updateColors(long rowid , int btnColor , int textColor);

    /**
     * Every row holding oldProductCode takes the new code, in all categories. Nothing changes when
     * no row holds the old code.
     */
    @Query("UPDATE CategoryProduct SET product = :newProductCode WHERE product = :oldProductCode")
    void changeProductCode(String oldProductCode, String newProductCode);

    @Query("DELETE FROM CategoryProduct WHERE product = :productCode")
    void deleteByProductCode(String productCode);

    @Query("DELETE FROM CategoryProduct WHERE category = :category")
    void deleteByCategory(String category);

    /**
     * Removes only the rows of the category that are flagged isNew, so the category's other rows
     * stay.
     */
    @Query("DELETE FROM CategoryProduct WHERE category = :category AND isNew = 1")
    void deleteByCategoryWhereIsNew(String category);

    @Query("DELETE FROM CategoryProduct")
    void deleteAll();

    @Insert
    void insert(CategoryProductEntity categoryProductEntity);

    @Insert
    void insertAll(ArrayList<CategoryProductEntity> categoryProductEntities);

    @Update
    void update(CategoryProductEntity categoryProductEntity);

    @Delete
    void delete(CategoryProductEntity categoryProductEntity);

    @Query("DELETE FROM CategoryProduct WHERE rowid =:rowid")
    void deleteByRowId(long rowid);
}
