/*
 * Room entity for one stock movement in table ST_TR, holding a product code, a date as text, a
 * type code, a document number, a signed quantity, cost, price and description. StockTransDAO_Impl
 * builds it through the constructor and then sets rowid from the cursor.
 */
package com.valsaren.sqlmpos.database.Stock;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ST_TR")
public class StockTransEntity {
    /**
     * A value of 0 makes the insert adapter bind NULL, so SQLite picks the key.
     */
    @PrimaryKey(autoGenerate = true)
    public long rowid;

    @ColumnInfo(name = "CODE")
    public String code;

    @ColumnInfo(name = "DATE")
    public String date;

    /**
     * Type 1 rows are the ones deleteCashSalesWithDocNo removes by document number.
     */
    @ColumnInfo(name = "TYPE")
    public int type;

    @ColumnInfo(name = "DOCNO")
    public String docNo;

    /**
     * Summed directly for the stock balance, so the sign sets whether a row adds or removes stock.
     */
    @ColumnInfo(name = "QUANTITY")
    public double quantity;

    @ColumnInfo(name = "COST")
    public double cost;

    @ColumnInfo(name = "PRICE")
    public double price;

    @ColumnInfo(name = "DESCRIPTION")
    public String description;

    /**
     * The only constructor, which leaves rowid at 0, so new objects insert with a generated key.
     */
    public StockTransEntity(String code, String date, int type, String docNo, double quantity, double cost, double price, String description) {
        this.docNo = docNo;
        this.code = code;
        this.type = type;
        this.date = date;
        this.quantity = quantity;
        this.cost = cost;
        this.price = price;
        this.description = description;

    }

}
