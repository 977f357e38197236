/*
 * Room data-access interface for promotion rows, whose SQL reads and writes a table named
 * PROMOTIONS. It looks up rows by product, unit of measure, customer and price tag, optionally
 * capped by a quantity threshold. It can also rename product or customer codes in bulk and delete
 * by several keys. The three single-row lookups resolve several qualifying rows differently: two
 * take the highest rowid and the price-tag one takes whichever row the query yields first.
 */
package com.valsaren.sqlmpos.database.Promotions;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface PromotionsDAO {

    @Query("SELECT * FROM PROMOTIONS")
    List<PromotionsEntity> getAll();

    /**
     * A null product matches nothing, because `product = NULL` is never true in SQL.
     */
    @Query("SELECT * FROM PROMOTIONS WHERE product = (:product)")
    List<PromotionsEntity> findByProduct(String product);

    /**
     * All four values must match exactly, so a row with a NULL customer or priceTag is never
     * returned here.
     */
    @Query("SELECT * FROM PROMOTIONS WHERE customer=(:customerCode) AND product = (:product) AND uom = (:uom) AND priceTag = (:priceTag)")
    List<PromotionsEntity> findByCodeAndPriceTag(String customerCode, String product, String priceTag, String uom);

    /**
     * Filters on customer, product and uom only, so rows that differ just in priceTag all come
     * back.
     */
    @Query("SELECT * FROM PROMOTIONS WHERE customer=(:customerCode) AND product = (:product) AND uom = (:uom)")
    List<PromotionsEntity> findByDefaultCodeAndPriceTag(String customerCode, String product, String priceTag, String uom);
    /**
     * The subquery keeps rows for this product and uom whose quantity threshold is at or below the
     * requested quantity. A row also needs one of three pairings: customer and tag both match,
     * customer matches with a NULL tag, or a NULL customer with a matching tag. The outer query
     * then returns the single row with the highest rowid. For example, with quantity 5, thresholds
     * 1 and 10 leave only the first row. Room returns null when nothing qualifies.
     */
    @Query("SELECT * FROM PROMOTIONS WHERE rowid = (SELECT MAX(rowid) FROM PROMOTIONS WHERE product =(:product) AND uom = (:uom) AND ((customer =(:customerCode) AND priceTag = (:priceTag)) OR (customer =(:customerCode) AND priceTag IS NULL) OR (customer IS NULL AND priceTag =(:priceTag))) AND product  =(:product) AND uom = (:uom) AND quantity <= (:quantity));")
    PromotionsEntity findByCusCode(String customerCode, String product, String uom, double quantity, String priceTag);

    /**
     * `priceTag IS (:priceTag)` also matches when both sides are NULL, unlike `=`. There is no
     * ORDER BY, so with several matches the returned row is the first one SQLite yields.
     */
    @Query("SELECT * FROM PROMOTIONS WHERE product =(:product) AND uom = (:uom) AND (customer IS NULL OR customer = '') AND priceTag IS (:priceTag) AND quantity <= (:quantity);")
    PromotionsEntity findByPriceTag(String product,String priceTag, String uom, double quantity, String company);

    /**
     * Catches rows with neither customer nor price tag, treating NULL and empty text alike, and
     * takes the highest rowid among them.
     */
    @Query("SELECT * FROM PROMOTIONS WHERE rowid = (SELECT MAX(rowid) FROM PROMOTIONS WHERE (customer IS NULL OR customer = '') AND (priceTag IS NULL OR priceTag = '') AND product =(:product) AND uom = (:uom) AND quantity <= (:quantity));")
    PromotionsEntity findByDefault(String product,String uom, double quantity, String company);

    /**
     * Rewrites every matching row in one statement; nothing stops the new code from colliding with
     * rows that already use it.
     */
    @Query("UPDATE PROMOTIONS SET product = (:newProductCode) WHERE product = (:oriProductCode)")
    void changeProductCode(String oriProductCode, String newProductCode);

    @Query("UPDATE PROMOTIONS SET customer = (:newCustomerCode) WHERE customer = (:oriCustomerCode)")
    void changeCustomerCode(String oriCustomerCode, String newCustomerCode);


    @Insert
    void insert(PromotionsEntity promotions);

    @Update
    void update(PromotionsEntity promotions);

    @Delete
    void delete(PromotionsEntity promotions);

    /**
     * Removes promotions for this product across every uom, customer and price tag.
     */
    @Query("DELETE FROM PROMOTIONS WHERE product = (:productCode)")
    void deleteByProductCode(String productCode);

    @Query("DELETE FROM PROMOTIONS WHERE product = (:productCode) AND uom = (:uom)")
    void deleteByProductCodeAndUOM(String productCode, String uom);


    @Query("DELETE FROM PROMOTIONS WHERE priceTag = (:priceTag)")
    void deleteByPriceTag(String priceTag);

    @Query("DELETE FROM PROMOTIONS")
    void deletAll();

    /**
     * Room inserts the whole list through a single insert call.
     */
    @Insert
    void insertAll(ArrayList<PromotionsEntity> promotionsArray);

}
