/*
 * Declares the user-table operations Room carries out: inserts and updates that fail on a
 * conflict, deletes of one row or all, a password change by login ID, and reads of all users,
 * promoters, cashiers, or one login ID.
 */
package com.valsaren.sqlmpos.database.User;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface UserDAO {
    @Insert(onConflict= OnConflictStrategy.ABORT)
    public void insert(UserEntity user);

    @Insert(onConflict= OnConflictStrategy.ABORT)
    public void insertAll(ArrayList<UserEntity> userlist);

    @Delete
    public void delete(UserEntity user);

    @Update(onConflict= OnConflictStrategy.ABORT)
    public void update(UserEntity user);

    @Query("Delete FROM User_table")
    public void deleteAll();

    @Query("UPDATE User_table SET PASSWORD = :password WHERE LOGINID = :loginid")
    public void changePasswordByLoginId(String loginid, String password);


    @Query("SELECT * FROM User_table")
    public List<UserEntity> getAll();

    @Query("SELECT * FROM User_table WHERE ISPROMOTER = 1")
    public List<UserEntity> getAllPromoter();

    @Query("SELECT * FROM User_table WHERE ISCASHIER = 1")
    public List<UserEntity> getAllCashier();

    /**
     * Yields null when no row matches; with duplicate login IDs, which row comes back is not
     * fixed, since the query sets no order.
     */
    @Query("SELECT * FROM User_table WHERE LOGINID = :loginid LIMIT 1")
    public UserEntity findUserByLoginId(String loginid);
}
