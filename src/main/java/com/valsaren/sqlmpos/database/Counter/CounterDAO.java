/*
 * Room data-access interface for counter sessions. It lists sessions by close-time range or by
 * posted state, finds one by closeNo or the one opened last, and can mark a range as unposted
 * again so it is sent once more.
 */
package com.valsaren.sqlmpos.database.Counter;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CounterDAO {
    @Query("SELECT *, rowid FROM Counter")
    List<CounterEntity> getAll();

    @Query("SELECT *, rowid FROM Counter WHERE posted = 0")
    List<CounterEntity> getAllNotPosted();

    /**
     * Sets posted back to false on every session closed within the inclusive range, so those rows
     * show up again in getAllNotPosted.
     */
    @Query("UPDATE Counter SET posted = 0 WHERE closeTime >= :fromTime AND closeTime <= :toTime")
    void setAllUnpostBySpecificTime(String fromTime , String toTime);

    /**
     * Same inclusive range as the other close-time queries, but leaves out sessions whose
     * colection is exactly 0.
     */
    @Query("SELECT *, rowid FROM Counter WHERE closeTime >= :fromTime AND closeTime <= :toTime AND colection <> 0")
    List<CounterEntity> getCashDrawerCountersInRange(String fromTime , String toTime);

    @Query("SELECT *, rowid FROM Counter WHERE closeTime >= :fromTime AND closeTime <= :toTime ORDER BY closeTime desc")
    List<CounterEntity> getAllOrderBySpecificTime(String fromTime , String toTime);

    /**
     * Returns null when no session has that closeNo.
     */
    @Query("SELECT *, rowid FROM Counter WHERE closeNo = :closeNo")
    CounterEntity getByColesdNo(String closeNo);

    /**
     * Orders by the openTime text, so the newest session comes first only if the stored format
     * sorts in time order. Returns null when the table is empty.
     */
    @Query("SELECT *, rowid FROM Counter ORDER BY openTime DESC LIMIT 1")
    CounterEntity getLastCounter();

    @Insert
    void insert(CounterEntity counterEntity);

    @Update
    void update(CounterEntity counterEntity);

    @Delete
    void delete(CounterEntity counterEntity);

    @Insert
    void insertAll(CounterEntity... counterEntity);
}
