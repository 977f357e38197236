package com.valsaren.sqlmpos.database.Payments;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface PaymentsDAO {
    /**
     * Adds a new row when rowid is 0. A rowid that already exists makes the insert fail.
     */
    @Insert
    void insert(PaymentsEntity paymentsEntity);

    @Update
    void update(PaymentsEntity paymentsEntity);

    @Delete
    void delete(PaymentsEntity paymentsEntity);

    /**
     * All rows are inserted in one transaction. If one row fails, none are kept.
     */
    @Insert
    void insertAll(ArrayList<PaymentsEntity> paymentsEntiylist);

    @Query("SELECT * FROM Payments_table")
    List<PaymentsEntity> getAll();

    /**
     * Returns null when no payment has this name.
     */
    @Query("SELECT * FROM Payments_table WHERE PAYMENTNAME = :paymentName LIMIT 1")
    PaymentsEntity findPaymentByName(String paymentName);

    /**
     * Empties the whole payments table.
     */
    @Query("DELETE FROM Payments_table")
    void deletAll();
}
