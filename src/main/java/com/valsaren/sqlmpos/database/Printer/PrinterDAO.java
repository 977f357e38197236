/*
 * Room contract for stored printer configurations: list sorted by name, look up exactly or by
 * substring, insert, update, delete and clear.
 */
package com.valsaren.sqlmpos.database.Printer;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface PrinterDAO {
    @Query("SELECT * FROM Printer_table ORDER BY name ASC")
    List<PrinterEntity> getAll();

    @Query("SELECT * FROM Printer_table WHERE name = :printerName LIMIT 1")
    PrinterEntity getPrinterByName(String printerName);

    /**
     * Matches any name containing the argument, so Bar matches Bar Printer, and an empty string
     * returns every row whose name is not null.
     */
    @Query("SELECT * FROM Printer_table WHERE name like '%'|| :printerName ||'%'")
    List<PrinterEntity> getAllPrinterByName(String printerName);

    @Insert
    void insert(PrinterEntity printerEntity);

    @Insert
    void insertAll(ArrayList<PrinterEntity> printerArrayList);

    @Delete
    void delete(PrinterEntity printerEntity);

    @Update
    public void update (PrinterEntity printerEntity);

    @Query("DELETE FROM Printer_table")
    public void deleteAll();
}
