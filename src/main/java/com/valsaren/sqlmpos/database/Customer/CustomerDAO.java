/*
 * Room data-access interface for customers. It lists and keyword-searches customers ordered by
 * code, looks one up by code, and finds the highest-numbered code under a prefix. It can also
 * rename or delete by code and clear a price tag from every customer that uses it.
 */
package com.valsaren.sqlmpos.database.Customer;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface CustomerDAO {
    @Query("SELECT *, rowid FROM Customer ORDER BY code ASC")
    List<CustomerEntity> getAll();

    @Query("SELECT *, rowid FROM Customer WHERE code = :code")
    CustomerEntity findWithCode(String code);

    /**
     * Ranks codes by the integer after the prefix. With prefix "C" and codes "C9" and "C10", "10"
     * beats "9", so "C10" is returned. A suffix that is not a number casts to 0 and ranks lowest.
     * In SQLite, LIKE ignores ASCII case, and a '%' or '_' inside the prefix acts as a wildcard.
     */
    @Query("SELECT *, rowid FROM Customer WHERE code LIKE :prefix || '%' ORDER BY CAST(SUBSTR(code, LENGTH(:prefix) + 1) AS INTEGER) DESC LIMIT 1")
    CustomerEntity findMaxNumberOfPrefix(String prefix);

    /**
     * Room maps the first column to the int and returns 0 when no customer has the code.
     */
    @Query("SELECT IRBM_SubmissionType, rowid FROM Customer WHERE code = :code")
    int getEInvoiceSubmissionTypeWithCode(String code);

    /**
     * Matches the keyword as a substring of any listed column, ignoring ASCII case. outstanding is
     * numeric and is matched on its text form, so "12" finds 112.5. An empty keyword matches every
     * row that has at least one non-null listed column.
     */
    @Query("SELECT *, rowid FROM Customer WHERE " +
            "code            LIKE '%' || :keyword || '%' OR " +
            "companyName     LIKE '%' || :keyword || '%' OR " +
            "TIN             LIKE '%' || :keyword || '%' OR " +
            "SSTRN           LIKE '%' || :keyword || '%' OR " +
            "mobile          LIKE '%' || :keyword || '%' OR " +
            "outstanding     LIKE '%' || :keyword || '%' OR " +
            "address1        LIKE '%' || :keyword || '%' OR " +
            "address2        LIKE '%' || :keyword || '%' OR " +
            "address3        LIKE '%' || :keyword || '%' OR " +
            "address4        LIKE '%' || :keyword || '%' OR " +
            "customerName    LIKE '%' || :keyword || '%' OR " +
            "email           LIKE '%' || :keyword || '%' OR " +
            "phone           LIKE '%' || :keyword || '%'  " +
            "ORDER BY code ASC")
    List<CustomerEntity> getAllBySearch(String keyword);

    @Insert
    void insert(CustomerEntity customerEntity);

    @Insert
    void insertAll(ArrayList<CustomerEntity> customerEntity);

    @Update
    void update(CustomerEntity customer);

    @Delete
    void delete(CustomerEntity customer);

    /**
     * Every row holding oldCode takes newCode.
     */
    @Query("UPDATE Customer SET code = :newCode WHERE code = :oldCode")
    void changeCustomerCode(String oldCode, String newCode);

    @Query("DELETE FROM Customer")
    void deleteAll();

    @Query("DELETE FROM Customer WHERE code =:code")
    void deleteByCode(String code);

    /**
     * Sets the tag to an empty string, not null, on every customer that had this tag.
     */
    @Query("UPDATE Customer SET priceTag = '' WHERE priceTag = :priceTag")
    void clearPriceTagByPriceTag(String priceTag);
}
