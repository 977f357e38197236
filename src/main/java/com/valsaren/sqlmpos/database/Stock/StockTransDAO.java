/*
 * Room data-access interface over the ST_TR stock-movement table. It lists rows, sums quantities
 * and price-minus-cost margins per product code, and inserts, updates and deletes rows. It also
 * renames product codes. StockTransDAO_Impl implements each method with the same SQL.
 */
package com.valsaren.sqlmpos.database.Stock;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.valsaren.sqlmpos.ui.productMgmt.productStockBalance.StockSettlementResult;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface StockTransDAO {
    @Query("SELECT * FROM ST_TR")
    List<StockTransEntity> getAll();

    /**
     * Newest first by the DATE text, capped at 1000 rows. Because DATE is a string, the ordering
     * is textual comparison.
     */
    @Query("SELECT * FROM ST_TR WHERE CODE = (:product) ORDER BY DATE DESC LIMIT 1000")
    List<StockTransEntity> getProductRecord(String product);

    /**
     * Sums signed quantities; for example, rows of 10 and -3 give 7.
     */
    @Query("SELECT SUM(QUANTITY) FROM ST_TR WHERE CODE = (:product) ")
    double getProductStockBalance(String product);

    /**
     * Per row this is (price − cost) × quantity, summed over every row of the product.
     */
    @Query("SELECT SUM(PRICE * QUANTITY) - SUM(COST * quantity) AS result FROM ST_TR WHERE CODE = (:productCode)")
    double getTotalProfit(String productCode);

    /**
     * Column aliases must match the field names of StockSettlementResult, since Room maps the two
     * results into it by name.
     */
    @Query("SELECT SUM(price * quantity) - SUM(cost * quantity) AS totalProfit, SUM(quantity) AS totalQuantity FROM ST_TR WHERE code = :productCode")
    StockSettlementResult getStockSettlement(String productCode);

    @Query("DELETE FROM ST_TR WHERE CODE =(:productCode)")
    void deleteByProductCode(String productCode);

    @Insert
    void insert(StockTransEntity stock);

    @Insert
    void insertAll(ArrayList<StockTransEntity> stockArrayList);

    @Delete
    void delete(StockTransEntity stock);

    @Update
    void update(StockTransEntity stock);

    @Query("UPDATE ST_TR SET CODE = :newProductCode  WHERE CODE =:oriProductCode")
    void changeProductCode(String oriProductCode, String newProductCode);


    /**
     * Only rows with TYPE 1 are removed; other types sharing the DOCNO stay.
     */
    @Query("DELETE FROM ST_TR WHERE DOCNO = (:docNo) AND TYPE = 1")
    void deleteCashSalesWithDocNo(String docNo);

    /**
     * Has the same SQL as deleteByProductCode.
     */
    @Query("DELETE FROM ST_TR WHERE CODE = (:productCode)")
    void deleteAll(String productCode);

}
