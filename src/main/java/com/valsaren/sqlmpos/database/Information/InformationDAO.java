/*
 * Room data-access interface for the app's settings data. Whole InformationEntity objects are
 * inserted, replaced, updated or deleted, while targeted UPDATE queries change a single column or
 * a small group of columns, so one setting can be saved without loading and rewriting the whole
 * row. Reads take only the first row (LIMIT 1). The UPDATE queries have no WHERE clause, so each
 * one changes every row in the table.
 */
package com.valsaren.sqlmpos.database.Information;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface InformationDAO {
    /**
     * With REPLACE, inserting an entity whose rowid already exists deletes the old row and writes
     * this one, so insert also works as a full overwrite; a rowid of 0 lets Room generate a new
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(InformationEntity tb);

    @Delete
    public void delete(InformationEntity tb);

    /**
     * Update matches on the primary key rowid; an entity whose rowid is in no row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public void update(InformationEntity tb);

    /**
     * Returns null when the table is empty, so callers must handle a settings row that has not
     * been created yet; without ORDER BY, which row comes first is not fixed if there are several.
     */
    @Query("SELECT * FROM information LIMIT 1")
    public InformationEntity getInfo();

    /**
     * Like every setter below, this UPDATE has no WHERE and writes the value into all rows at
     * once.
     */
    @Query("UPDATE information SET calcDefaultItemCode = :value1")
    void setCalcDefaultItemCode(String value1);

    /**
     * Null both when the table is empty and when the column was never written, because the entity
     * constructor leaves calcDefaultItemCode unset.
     */
    @Query("SELECT calcDefaultItemCode FROM information LIMIT 1")
    public String getCalcDefaultItemCode();

    @Query("UPDATE information SET currencySymbol = :value")
    void setCurrencySymbol(String value);

    @Query("UPDATE information SET closeCounterAutoBackup = :value")
    void setCloseCounterAutoBackup(boolean value);

    @Query("UPDATE information SET closeCounterAutoSendWhatsApp = :value")
    void setCloseCounterAutoSendWhatsApp(boolean value);

    @Query("UPDATE information SET defaultWhatsAppNo = :value")
    void setDefaultWhatsAppNo(String value);

    /**
     * The three WhatsApp API values are written by one statement, so they are stored together
     * rather than one by one.
     */
    @Query("UPDATE information SET whatsAppApiUrl = :apiUrl, whatsAppTenantId = :tenantId, whatsAppToken = :token")
    void setWhatsAppOwnApiConfig(String apiUrl, String tenantId, String token);

    /**
     * Reads only the first row's flag; Room maps the stored integer to a boolean.
     */
    @Query("SELECT linkServer FROM information LIMIT 1")
    public boolean getLinkServer();

    @Query("UPDATE information SET activateLicenseServerURL = :value")
    void setActivateLicenseServerURL(String value);

    /**
     * Cashier name and passcode are written together in one statement: value1 into cashier, value2
     * into passcode.
     */
    @Query("UPDATE information SET cashier = :value1, passcode = :value2")
    void setCashier(String value1, String value2);

    @Query("UPDATE information SET pickMode = :value")
    void setPickMode(int value);

    @Query("UPDATE information SET defaultPickWay = :value")
    void setDefaultPickWay(int value);

    @Query("UPDATE information SET calculatorPickMode = :value")
    void setCalculatorPickMode(int value);

    /**
     * value1 goes into fromTo and value2 into companyTo, both in one statement.
     */
    @Query("UPDATE information SET fromTo = :value1, companyTo = :value2")
    void setDefaultCustomer(String value1, String value2);

    /**
     * Stores the mode number listed on the entity's cashRoundingMode field; the value is not
     * range-checked here, so anything outside 0 to 3 is saved as is.
     */
    @Query("UPDATE information SET cashRoundingMode = :value")
    void setCashRoundingMode(int value);

    /**
     * The column written is moneyInputNormal, even though the method name speaks of entry mode.
     */
    @Query("UPDATE information SET moneyInputNormal = :value")
    void setMoneyEntryMode(boolean value);

    @Query("UPDATE information SET cashAutoShowKeyboard = :value")
    void setCashAutoShowKeyboard(boolean value);

    @Query("UPDATE information SET autoPrint = :value")
    void setAutoPrint(boolean value);

    @Query("UPDATE information SET printRef = :value")
    void setPrintRef(boolean value);

    @Query("UPDATE information SET enableKioskMode = :value")
    void setEnableKioskMode(boolean value);
    @Query("UPDATE information SET billJoinSameLineList = :value")
    void setBillJoinSameLineList(boolean value);
    @Query("UPDATE information SET billJoinSameLineBarcode = :value")
    void setBillJoinSameLineBarcode(boolean value);
    @Query("UPDATE information SET billScanContinuous = :value")
    void setBillScanContinuous(boolean value);
    @Query("UPDATE information SET billJoinSameLineCategory = :value")
    void setBillJoinSameLineCategory(boolean value);

    @Query("UPDATE information SET autoPopUpItemEditor = :value")
    void setAutoPopUpItemEditor(boolean value);

    @Query("UPDATE information SET autoPopUpPickPage = :value")
    void setAutoPopUpPickPage(boolean value);

    @Query("UPDATE information SET eInvoicePreSubmitCheck = :value")
    void setEInvoicePreSubmitCheck(boolean value);

    /**
     * Stored as text; the entity starts this column as an empty string until a device is chosen.
     */
    @Query("UPDATE information SET coinAcceptorUsbVidPid = :value")
    void setCoinAcceptorUsbVidPid(String value);

    @Query("UPDATE information SET coinAcceptorBaud = :value")
    void setCoinAcceptorBaud(int value);

    @Query("UPDATE information SET coinAcceptorUnitId = :value")
    void setCoinAcceptorUnitId(int value);

    /* Category grid layout */
    @Query("UPDATE information SET categoryGridCategoryCellWidth = :v")
    void setCategoryGridCategoryCellWidth(int v);

    /**
     * Each category-grid setter writes one layout value as given, with no bounds check; the
     * starting values come from the entity's field initializers.
     */
    @Query("UPDATE information SET categoryGridProductCellWidth = :v")
    void setCategoryGridProductCellWidth(int v);

    @Query("UPDATE information SET categoryGridCategoryTitleSize = :v")
    void setCategoryGridCategoryTitleSize(int v);

    @Query("UPDATE information SET categoryGridCategoryTitleMaxLines = :v")
    void setCategoryGridCategoryTitleMaxLines(int v);

    @Query("UPDATE information SET categoryGridCategoryTitleTruncate = :v")
    void setCategoryGridCategoryTitleTruncate(boolean v);

    @Query("UPDATE information SET categoryGridProductCodeSize = :v")
    void setCategoryGridProductCodeSize(int v);

    @Query("UPDATE information SET categoryGridProductCodeMaxLines = :v")
    void setCategoryGridProductCodeMaxLines(int v);

    @Query("UPDATE information SET categoryGridProductCodeTruncate = :v")
    void setCategoryGridProductCodeTruncate(boolean v);

    @Query("UPDATE information SET categoryGridProductDescSize = :v")
    void setCategoryGridProductDescSize(int v);

    @Query("UPDATE information SET categoryGridProductDescMaxLines = :v")
    void setCategoryGridProductDescMaxLines(int v);

    @Query("UPDATE information SET categoryGridProductDescTruncate = :v")
    void setCategoryGridProductDescTruncate(boolean v);

    /**
     * Stored as text. The entity constructor seeds this counter and the next two with zero-filled
     * starting values.
     */
    @Query("UPDATE information SET lastBillNo = :value")
    void setLastBillNo(String value);

    /**
     * Writes the lastConsEInvNo column even though the method name says consolidate.
     */
    @Query("UPDATE information SET lastConsEInvNo = :value")
    void setLastConsolidateNo(String value);

    @Query("UPDATE information SET lastOnHoldNo = :value")
    void setLastOnHoldNo(String value);

    @Query("UPDATE information SET applyTax = :value")
    void setApplyTax(boolean value);

    /**
     * Writes IRBM_QR_Application, the same column that EInvoiceChangeToProduction clears.
     */
    @Query("UPDATE information SET IRBM_QR_Application = :value")
    void setEnableQRTIN(boolean value);

    /**
     * Always writes 0 (false) to IRBM_QR_Application on every row, whatever string is passed in.
     */
    @Query("UPDATE information SET IRBM_QR_Application = 0")
    void EInvoiceChangeToProduction(String value);

    /**
     * Only rows whose fromTo equals value2 exactly are changed to value1, and nothing changes when
     * none match. For example, changeCustomerCode("C002", "C001") turns a default customer C001
     * into C002.
     */
    @Query("UPDATE information SET fromTo = :value1 WHERE fromTo = :value2")
    void changeCustomerCode(String value1, String value2);
}
