/*
 * Declares Room data access for the ST_ITEM_TPLDTL table of template lines. It covers
 * single-entity insert, update and delete, bulk deletes and renames keyed on CODE or PRODUCTCODE,
 * and reads of whole rows. It also has a join that returns active Product_table rows for one
 * template code.
 */
package com.valsaren.sqlmpos.database.TemplateDetail;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.valsaren.sqlmpos.database.Product.ProductEntity;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface TemplateDetailDAO {

    @Insert
    void insert(TemplateDetailEntity bill);

    @Insert
    void insertAll(ArrayList<TemplateDetailEntity> billlist);

    @Delete
    void delete(TemplateDetailEntity bill);

    @Update
    void update(TemplateDetailEntity bill);

    @Query("DELETE FROM ST_ITEM_TPLDTL")
    void deleteAll();

    @Query("DELETE FROM ST_ITEM_TPLDTL WHERE CODE = :code")
    void deleteByCode(String code);

    /**
     * Renames the template code of every row coded code to newcode, moving the whole group in one
     * statement.
     */
    @Query("UPDATE ST_ITEM_TPLDTL SET CODE = :newcode  WHERE CODE = :code")
    void updateCode(String code, String newcode);

    // product change update delete
    @Query("DELETE FROM ST_ITEM_TPLDTL WHERE PRODUCTCODE = :productCode")
    void deleteByProductCode(String productCode);

    @Query("DELETE FROM ST_ITEM_TPLDTL WHERE PRODUCTCODE = :productCode AND UOM = :UOM")
    void deleteByProductCodeAndUOM(String productCode, String UOM);

    /**
     * Repoints detail lines at a product whose code changed; their UOM is left as it was.
     */
    @Query("UPDATE ST_ITEM_TPLDTL SET PRODUCTCODE = :newProductCode  WHERE PRODUCTCODE =:oriProductCode")
    void changeProductCode(String oriProductCode, String newProductCode);

    @Query("SELECT * FROM ST_ITEM_TPLDTL")
    List<TemplateDetailEntity> getAll();

    @Query("SELECT * FROM ST_ITEM_TPLDTL WHERE CODE = :code")
    List<TemplateDetailEntity> getAllByCode(String code);

    /**
     * Returns product rows, but with PRICE taken from the template line rather than the product.
     * Only products with ISACTIVE = 1 whose code and UOM both match a line of the given template
     * are returned.
     */
    @Query("SELECT prd.rowid, prd.dockey, prd.PRODUCT, tpldtl.PRICE , prd.MINPRICE, prd.COST, prd.UOM, prd.UOMrate, prd.ISBASE, prd.DESCRIPTION, prd.QOH, prd.STOCKGROUP, prd.STOCKCONTROL, prd.ISACTIVE, prd.SLTAX, prd.TARIFF, prd.ISNEW, prd.POSTED, prd.IRBM_Classification FROM Product_table AS prd  INNER JOIN ST_ITEM_TPLDTL AS tpldtl ON tpldtl.CODE = :code AND prd.PRODUCT = tpldtl.PRODUCTCODE AND  prd.UOM = tpldtl.UOM AND prd.ISACTIVE = 1")
    List<ProductEntity> findActiveProductWithTemplateCode(String code);

}
