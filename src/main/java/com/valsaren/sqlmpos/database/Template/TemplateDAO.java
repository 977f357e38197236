/*
 * Declares the Room operations on ST_ITEM_TPL rows as TemplateEntity objects, which
 * TemplateDAO_Impl carries out. The single-row writes find their row by rowid. The reads return
 * whole rows, and the two search reads take a LIKE pattern that the caller builds and lower-cases.
 */
package com.valsaren.sqlmpos.database.Template;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface TemplateDAO {
    @Insert
    void insert(TemplateEntity template);

    /**
     * Adds the whole list in one transaction, so a failure on one element leaves none of them
     * added.
     */
    @Insert
    void insertAll(ArrayList<TemplateEntity> templates);

    /**
     * Finds the row by rowid, so the entity should come from a read and not from the four-argument
     * constructor.
     */
    @Update
    void update(TemplateEntity template);

    @Delete
    void delete(TemplateEntity template);

    @Query("DELETE FROM ST_ITEM_TPL")
    void deleteAll();

    /**
     * Null when no template has this code.
     */
    @Query("SELECT * FROM ST_ITEM_TPL WHERE CODE = :code LIMIT 1")
    TemplateEntity getByCode(String code);

    @Query("SELECT * FROM ST_ITEM_TPL")
    List<TemplateEntity> getAll();

    /**
     * Matches ISACTIVE = 1 exactly, which is the value the writes store for true.
     */
    @Query("SELECT * FROM ST_ITEM_TPL WHERE ISACTIVE = 1")
    List<TemplateEntity> getAllActive();

    /**
     * search is a lower-case LIKE pattern such as "%abc%", matched against code and description.
     */
    @Query("SELECT * FROM ST_ITEM_TPL WHERE LOWER(CODE) LIKE :search OR LOWER(DESCRIPTION) LIKE :search ORDER BY CODE ASC")
    List<TemplateEntity> getAllBySearch(String search);

    @Query("SELECT * FROM ST_ITEM_TPL WHERE (LOWER(CODE) LIKE :search OR LOWER(DESCRIPTION) LIKE :search) AND ISACTIVE = 1 ORDER BY CODE ASC")
    List<TemplateEntity> getAllActiveBySearch(String search);
}
