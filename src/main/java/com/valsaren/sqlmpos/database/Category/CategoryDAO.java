package com.valsaren.sqlmpos.database.Category;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface CategoryDAO {
    @Query("SELECT * FROM Category_table ORDER BY SEQ ASC")
    List<CategoryEntity> getAllOrderBySeq();

    /**
     * Rows added or edited since their last updateSync.
     */
    @Query("SELECT * FROM Category_table WHERE POSTED = 0")
    List<CategoryEntity> getAllNeedPost();

    /**
     * Null when no row has this category code.
     */
    @Query("SELECT * FROM Category_table WHERE CATEGORY = :category LIMIT 1")
    CategoryEntity getByCategory(String category);

    @Insert
    void insert(CategoryEntity categoryEntity);

    @Insert
    void insertAll(ArrayList<CategoryEntity> categoryEntities);

    /**
     * Edits clear POSTED, so the row comes back in getAllNeedPost.
     */
    @Query("UPDATE Category_table SET SEQ = :seq, POSTED = 0 WHERE rowid = :rowid")
    void updateSeq(long rowid, int seq);

    @Query("UPDATE Category_table SET BUTTONCOLOR = :btnColor, TEXTCOLOR = :textColor, POSTED = 0 WHERE rowid = :rowid")
    void updateColors(long rowid, int btnColor, int textColor);

    @Query("UPDATE Category_table SET CATEGORY = :category, NAME = :name, POSTED = 0 WHERE rowid = :rowid")
    void updateCategoryName(long rowid, String category, String name);

    /**
     * Called once the link server has saved the category: the posted code becomes OLDCATEGORY and
     * the row is no longer new or pending.
     */
    @Query("UPDATE Category_table SET OLDCATEGORY = :oldCategory, ISNEW = 0, POSTED = 1 WHERE rowid = :rowid")
    void updateSync(long rowid, String oldCategory);

    @Query("DELETE FROM Category_table WHERE rowid = :rowid")
    void deleteByRowId(long rowid);

    @Query("DELETE FROM Category_table")
    void deleteAll();
}
