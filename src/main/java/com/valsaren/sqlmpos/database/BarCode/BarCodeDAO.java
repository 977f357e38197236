/*
 * Declares the Room queries over BarCode_table, where each row links a barcode string to a product
 * code and a unit of measure (UOM). It also declares lookups that follow those links into
 * Product_table. Writes act on a whole entity (matched by rowid), or in bulk by barcode, by
 * product, or by product plus UOM. Reads return either the raw link rows or the joined product
 * rows.
 */
package com.valsaren.sqlmpos.database.BarCode;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.valsaren.sqlmpos.database.Product.ProductEntity;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface BarCodeDAO {
    @Insert
    public void insert(BarCodeEntity barcode);

    /**
     * Used for batch loads; the implementation inserts the whole list in one transaction, so one
     * failing row keeps none of them.
     */
    @Insert
    void insertAll(ArrayList<BarCodeEntity> barcodelist);

    @Delete
    void delete(BarCodeEntity barcode);

    @Update
    public void update(BarCodeEntity barcode);

    @Query("DELETE FROM BarCode_table")
    public void deletAll();

    @Query("DELETE FROM BarCode_table WHERE BARCODE = :barcode")
    void deleteByBarcode(String barcode);

    @Query("DELETE FROM BarCode_table WHERE PRODUCT = :productCode")
    void deleteByProductCode(String productCode);

    @Query("DELETE FROM BarCode_table WHERE PRODUCT = :productCode AND UOM = :UOM")
    void deleteByProductCodeAndUOM(String productCode, String UOM);

    /**
     * Moves every link row from the old product code to the new one and keeps its barcode and UOM,
     * so the links follow a product whose code changed; Product_table itself is not modified.
     */
    @Query("UPDATE BarCode_table SET PRODUCT = :newProductCode  WHERE PRODUCT =:oriProductCode")
    void changeProductCode(String oriProductCode, String newProductCode);

    @Query("SELECT * FROM BarCode_table")
    List<BarCodeEntity> getAll();

    /**
     * A barcode matches a product row only when both PRODUCT and UOM agree, so one barcode can
     * resolve to several rows; rows whose ISACTIVE is not 1 are dropped.
     */
    @Query("SELECT prd.rowid, prd.dockey, prd.PRODUCT, prd.IRBM_Classification,  prd.PRICE, prd.MINPRICE, prd.COST, prd.UOM, prd.UOMrate, prd.ISBASE, prd.DESCRIPTION, prd.QOH, prd.STOCKGROUP, prd.STOCKCONTROL, prd.ISACTIVE, prd.SLTAX, prd.TARIFF, prd.ISNEW, prd.POSTED FROM Product_table AS prd  INNER JOIN BarCode_table AS bc ON bc.BARCODE = :barcode AND bc.PRODUCT = prd.PRODUCT AND bc.UOM = prd.UOM AND prd.ISACTIVE = 1")
    List<ProductEntity> findActiveWithBarcode(String barcode);

    /**
     * The same join without the ISACTIVE filter; its column list puts IRBM_Classification last,
     * which the implementation's positional reads depend on.
     */
    @Query("SELECT prd.rowid, prd.dockey, prd.PRODUCT, prd.PRICE, prd.MINPRICE, prd.COST, prd.UOM, prd.UOMrate, prd.ISBASE, prd.DESCRIPTION, prd.QOH, prd.STOCKGROUP, prd.STOCKCONTROL, prd.ISACTIVE, prd.SLTAX, prd.TARIFF, prd.ISNEW, prd.POSTED, prd.IRBM_Classification FROM Product_table AS prd  INNER JOIN BarCode_table AS bc ON bc.BARCODE = :barcode AND bc.PRODUCT = prd.PRODUCT AND bc.UOM = prd.UOM ")
    List<ProductEntity> findWithBarcode(String barcode);

    /**
     * Returns null when nothing matches; if several rows share the barcode, LIMIT 1 without ORDER
     * BY returns one of them with no defined choice.
     */
    @Query("SELECT * FROM BarCode_table WHERE BARCODE =:barcode LIMIT 1")
    BarCodeEntity findOneWithBarcode(String barcode);

    @Query("SELECT *  FROM BarCode_table WHERE PRODUCT = :productCode")
    List<BarCodeEntity> findWithProductCode(String productCode);
}
