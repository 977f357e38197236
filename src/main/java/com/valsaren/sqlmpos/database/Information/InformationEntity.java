/*
 * Room entity holding the point-of-sale configuration: shop identity and receipt text, licence and
 * server link, cashier login, running document numbers, printer, cash handling, calculator and
 * bill-joining options, WhatsApp sending, coin-acceptor serial settings and category-grid layout.
 * Room builds objects through the single constructor, which copies the identity and licence values
 * and gives most other settings fixed defaults. Fields outside the constructor start from their
 * initializers or from Java defaults. InformationDAO returns and stores this type, and most of its
 * setters change one of these fields at a time.
 */
package com.valsaren.sqlmpos.database.Information;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Information_table")
public class InformationEntity {
    /**
     * Not set by the constructor, so it stays null until setCalcDefaultItemCode writes it.
     */
    public  String calcDefaultItemCode;

    /**
     * With autoGenerate, a rowid of 0 on insert lets SQLite assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public int rowid;

    /**
     * Field initializers like this one only matter for fields the constructor does not assign.
     */
    public boolean closeCounterAutoBackup = true;
    /** When true, closing the counter also sends via WhatsApp. */
    public boolean closeCounterAutoSendWhatsApp = false;
    /** mPOS key version */
    public int mposkeyVersion = 1;
    /** Check e-invoice status before submit; default ON */
    public boolean eInvoicePreSubmitCheck = true;
    /** USB VID:PID (hex); empty until selected */
    public String coinAcceptorUsbVidPid = "";
    /**
     * 9600 baud and unit id 1 are the starting serial settings; setCoinAcceptorBaud and
     * setCoinAcceptorUnitId overwrite them.
     */
    public int coinAcceptorBaud = 9600;
    public int coinAcceptorUnitId = 1;

    /**
     * Grid defaults: both cell widths are 118, the category title and product code sizes are 18
     * and the product description size is 14, with 2, 2 and 3 max lines. Titles start untruncated,
     * while product code and description start truncated.
     */
    public int categoryGridCategoryCellWidth = 118;
    public int categoryGridProductCellWidth = 118;
    public int categoryGridCategoryTitleSize = 18;
    public int categoryGridCategoryTitleMaxLines = 2;
    public boolean categoryGridCategoryTitleTruncate = false;
    public int categoryGridProductCodeSize = 18;
    public int categoryGridProductCodeMaxLines = 2;
    public boolean categoryGridProductCodeTruncate = true;
    public int categoryGridProductDescSize = 14;
    public int categoryGridProductDescMaxLines = 3;
    public boolean categoryGridProductDescTruncate = true;

    /**
     * Constructor parameters from here down to voidLinkRefund are copied one to one into these
     * fields.
     */
    public String productId;
    public String counterId;
    public String company;
    public String expireDate;
    public String registerNo;
    public String address1;
    public String address2;

    public String address3;
    public String address4;
    public String address5;
    public String footer1;
    public String footer2;
    public String project;
    public String location;
    /**
     * fromTo and companyTo are the pair written together by setDefaultCustomer; changeCustomerCode
     * renames only fromTo.
     */
    public String fromTo;
    public String companyTo;
    public boolean hasLogo;
    public String serverURL;
    public String activateLicenseServerURL;
    public String token;
    public String licenseKey;
    /**
     * Read on its own through getLinkServer.
     */
    public boolean linkServer;
    public boolean voidLinkRefund;

    public String currencySymbol;
    /**
     * Written together with passcode by setCashier; the constructor gives both fixed starting
     * values.
     */
    public String cashier;
    public String passcode;
    public boolean counterOpening;
    /**
     * Held as text, starting at "0".
     */
    public String closedNo;
    /**
     * Starting values CC-CI-00000, CC-0000/0000 and OH-0000 come from the constructor; the DAO
     * setters store whatever string they receive.
     */
    public String lastConsEInvNo;
    public String lastBillNo;
    public String lastOnHoldNo;


    public boolean applyTax;

    /**
     * After voidLinkRefund, this is the only field the constructor takes from its caller instead
     * of a fixed default.
     */
    public boolean IRBM_QR_Application;

    public boolean autoPopUpItemEditor;
    public boolean autoPopUpPickPage;
    //0: input, 1: select
    public int pickMode;
    //pick 1 = 快速； pick 2 = 数量权重
    public int defaultPickWay;

    /**
     * Starts false; setMoneyEntryMode writes it.
     */
    public boolean moneyInputNormal;
    //0: exact value
    //1: round to nearest 0.05
    //2: always round up to the nearest 0.05
    //3: always round down to the nearest 0.05
    public int cashRoundingMode;
    public boolean cashAutoShowKeyboard;
    public boolean autoPrint;
    public boolean printRef;
    /**
     * Printer defaults set by the constructor are 203 dpi, 48 mm width, 32 characters per line and
     * printType 2.
     */
    public int printerDpi;

    public float printerWidthMM;
    public int printerNbrCharactersPerLine;
    public boolean scanBarcodeAlwaysSearch;
    //choose printer type 0:USB 1:BT 2:TCP
    public int printType;

    /**
     * Name and numeric id default to windows-1252 and 16. They are separate fields, so changing
     * one does not update the other.
     */
    public String printerCharsetEncodingName;
    public int printerCharsetEncodingId;
    /** Width used by the customized print template. */
    public int printCustomizeWidth;
    /**
     * The WhatsApp fields start as empty strings, not null; the last three are written together by
     * setWhatsAppOwnApiConfig.
     */
    public String defaultWhatsAppNo;
    public String whatsAppApiUrl;
    public String whatsAppTenantId;
    public String whatsAppToken;

    public int calculatorPickMode; //pick 1 = 快速； pick 2 = 数量权重
    /**
     * The constructor starts foodAndBeverageMode off and numberOfTable at 8.
     */
    public boolean foodAndBeverageMode;
    public int numberOfTable;

    public boolean enableKioskMode;
    /** Calculator list: join identical rows as 编码×n instead of × qty on new line */
    public boolean billJoinSameLineList;
    /** Calculator: merge same product + barcode into one row with qty×n */
    public boolean billJoinSameLineBarcode;
    /** Barcode scan on calculator: add duplicate pieces to the same line */
    public boolean billScanContinuous;
    /** Join lines by category */
    public boolean billJoinSameLineCategory;

    /**
     * Room builds objects with this constructor, matching each parameter to the field of the same
     * name. Every other field it sets gets a fixed default, so each new entity starts with the
     * same settings whatever the caller passes.
     */
    public InformationEntity(String productId, String counterId, String company, String expireDate, String registerNo, String address1,
                             String address2, String address3, String address4, String address5, String footer1, String footer2,
                             String project, String location, String fromTo, String companyTo, boolean hasLogo, String serverURL,
                             String activateLicenseServerURL, String token, String licenseKey, boolean linkServer, boolean voidLinkRefund,
                             boolean IRBM_QR_Application) {
        this.productId = productId;
        this.counterId = counterId;
        this.company = company;
        this.expireDate = expireDate;
        this.registerNo = registerNo;
        this.address1 = address1;
        this.address2 = address2;
        this.address3 = address3;
        this.address4 = address4;
        this.address5 = address5;
        this.footer1 = footer1;
        this.footer2 = footer2;
        this.project = project;
        this.location = location;
        this.fromTo = fromTo;
        this.companyTo = companyTo;
        this.hasLogo = hasLogo;
        this.serverURL = serverURL;
        this.activateLicenseServerURL = activateLicenseServerURL;
        this.token = token;
        this.licenseKey = licenseKey;
        this.linkServer = linkServer;
        this.voidLinkRefund = voidLinkRefund;

        // These fixed defaults apply to each new entity; when a stored row is loaded, Room
        // overwrites them with the stored column values.
        this.currencySymbol = "RM";
        this.cashier = "ADMIN";
        this.passcode = "123456";
        this.counterOpening = false;
        this.closedNo = "0";

        this.lastConsEInvNo = "CC-CI-00000";
        this.lastBillNo = "CC-0000/0000";
        this.lastOnHoldNo = "OH-0000";

        this.applyTax = false;
        this.IRBM_QR_Application = IRBM_QR_Application;

        this.autoPopUpItemEditor = false;
        this.autoPopUpPickPage = false;
        // pickMode 1 and defaultPickWay 0 are the starting pick settings.
        this.pickMode = 1;
        this.defaultPickWay = 0;

        this.moneyInputNormal = false;
        // Mode 1 means round to the nearest 0.05, going by the list on the field.
        this.cashRoundingMode = 1;
        this.cashAutoShowKeyboard = true;
        this.autoPrint = false;
        this.printRef = false;
        this.printerDpi = 203;
        this.printerWidthMM = 48;
        this.printerNbrCharactersPerLine = 32;
        this.scanBarcodeAlwaysSearch = true;
        this.printType = 2;
        this.printerCharsetEncodingName = "windows-1252";
        this.printerCharsetEncodingId = 16;
        this.printCustomizeWidth = 1080;
        this.defaultWhatsAppNo = "";
        this.whatsAppApiUrl = "";
        this.whatsAppTenantId = "";
        this.whatsAppToken = "";

        this.calculatorPickMode = 0;
        this.foodAndBeverageMode = false;
        this.numberOfTable = 8;
        this.enableKioskMode = false;
        // Three of the four bill-joining options start on, while continuous scanning starts off.
        this.billJoinSameLineList = true;
        this.billJoinSameLineBarcode = true;
        this.billScanContinuous = false;
        this.billJoinSameLineCategory = true;
    }
}
