/*
 * Holds one printer's stored configuration in Printer_table: connection and print type, receipt
 * titles, device and vendor identifiers, logo, paper and charset settings, per-section bold and
 * font-size choices, and switches for what is printed and auto-printed. Both constructors fill the
 * same defaults in the same order; they differ only in where the name and connect type come from.
 * The print type is derived from the connect type. Vendor defaults are applied to the half-built
 * object before the print switches are set.
 */
package com.valsaren.sqlmpos.database.Printer;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.valsaren.sqlmpos.ui.printerMgmt.PrinterValue;
import com.valsaren.sqlmpos.ui.utills.Arith;

/**
 * The name index is not unique, so several printers may share a name; a name lookup with LIMIT 1
 * then returns only one of them.
 */
@Entity(tableName = "Printer_table",
        indices = {@Index(value = {"NAME"}, unique = false)}

)
public class PrinterEntity {
    @PrimaryKey(autoGenerate = true)
    public long rowid;

    @ColumnInfo(name = "NAME")
    public String name;

    @ColumnInfo(name = "CONNECT_TYPE")
    public int connectType;

    @ColumnInfo(name = "PRINT_TYPE")
    public int printType;

    @ColumnInfo(name = "INV_TITLE")
    public String invoiceTitle;

    @ColumnInfo(name = "INV_QRTIN_TITLE")
    public String invoiceQRTINTitle;

    @ColumnInfo(name = "INV_QRVALIDATED_TITLE")
    public String invoiceQRValidatedTitle;

    @ColumnInfo(name = "INV_ITEM_LINE_BREAK")
    public boolean invoiceItemLineBreak;

    @ColumnInfo(name = "DEVICE_NAME")
    public String deviceName;

    @ColumnInfo(name = "VENDOR_CODE")
    public String codeID; //printer vendor code

    @ColumnInfo(name = "LOGO_SIZE")
    public double logoSize; //percentage

    // Fields from here to the font sizes are not assigned in either constructor. They keep Java
    // defaults (0, false, null) unless setDefaultParametersVendor sets them.
    @ColumnInfo(name = "PRINTER_DPI")
    public int printerDpi;

    @ColumnInfo(name = "PRINTER_NBR_CHARSPERLINE")
    public int printerNbrCharactersPerLine;

    @ColumnInfo(name = "PRINTER_CHARSET_ENCODING_ID")
    public int printerCharsetEncodingId;

    @ColumnInfo(name = "PRINTER_CHARSET_ENCODING_NAME")
    public String printerCharsetEncodingName;

    @ColumnInfo(name = "PRINTER_WIDTH")
    public float printerWidth;

    @ColumnInfo(name = "PRINTER_CUSTOMIZE_WIDTH")
    public float printCustomizeWidth;

    @ColumnInfo(name = "PRINTER_QR_SIZE")
    public int QRSize;

    @ColumnInfo(name = "PRINTER_TOP_BOTTOM_PADDING_LINES")
    public int bottomPaddingLines;

    @ColumnInfo(name = "INVOICE_FORMAT")
    public int invoiceFormat;

    @ColumnInfo(name = "INVOICE_ITEM_FORMAT")
    public int invoiceItemFormat;

    @ColumnInfo(name = "COMPANY_NAME_BOLD")
    public boolean companyNameBold;

    @ColumnInfo(name = "COMPANY_NAME_FONTSIZE")
    public int companyNameFontSize;

    @ColumnInfo(name = "HEADER_BOLD")
    public boolean headerBold ;

    @ColumnInfo(name = "HEADER_FONTSIZE")
    public int headerFontSize;

    @ColumnInfo(name = "ADDRESS_BOLD")
    public boolean addressBold;

    @ColumnInfo(name = "ADDRESS_FONTSIZE")
    public int addressFontSize;

    @ColumnInfo(name = "TITLE_BOLD")
    public boolean titleBold;

    @ColumnInfo(name = "TITLE_FONTSIZE")
    public int titleFontSize;

    @ColumnInfo(name = "FOOTER_BOLD")
    public boolean footerBold;

    @ColumnInfo(name = "FOOTER_FONTSIZE")
    public int footerFontSize;

    @ColumnInfo(name = "ITEM_BOLD")
    public boolean itemBold;

    @ColumnInfo(name = "ITEM_FONTSIZE")
    public int itemFontSize;

    @ColumnInfo(name = "AMOUNT_BOLD")
    public boolean amountBold;

    @ColumnInfo(name = "AMOUNT_FONTSIZE")
    public int amountFontSize;

    @ColumnInfo(name = "PRINT_REFERENCE1")
    public boolean printReference1;

    @ColumnInfo(name = "PRINT_INVOICE")
    public boolean printInvoice;

    @ColumnInfo(name = "PRINT_SETTLEMENT")
    public boolean printSettlement;

    @ColumnInfo(name = "PRINT_REPORT")
    public boolean printReport;

    @ColumnInfo(name = "AUTO_PRINT_INVOICE")
    public boolean autoPrintInvoice;

    @ColumnInfo(name = "AUTO_PRINT_SETTLEMENT")
    public boolean autoPrintSettlement;

    @ColumnInfo(name = "PRINT_ITEM_REMARK")
    public boolean printItemRemark;

    @ColumnInfo(name = "USE_QTY_PRICE_SPACE")
    public boolean qtyPriceSpace;

    @ColumnInfo(name = "HAS_CASHDRAWER")
    public boolean hasCashDrawer;


    // Used when no name is given: names the printer Default Printer and picks Bluetooth ESC as the
    // connection.
    public PrinterEntity() {
        this.name = "Default Printer";
        this.connectType = PrinterValue.connectType_BluetoothESC;
        // Reads the connectType just assigned above, so these two lines must stay in this order.
        this.printType = PrinterValue.getDefaultPrintType(connectType) ;

        this.invoiceTitle = PrinterValue.InvoiceTitle_CashBill;
        this.invoiceQRTINTitle = PrinterValue.InvoiceQRTINTitle;
        this.invoiceQRValidatedTitle = PrinterValue.InvoiceQRValidatedTitle;
        this.invoiceItemLineBreak = PrinterValue.InvoiceItemFormat_DefaultLineBreak;

        this.deviceName = "";
        this.codeID = "";
        this.logoSize = Arith.getAmount("100.00"); //percentage

        // Receives this partly filled object; the print switches assigned after it override any
        // values it gives those same fields.
        PrinterValue.setDefaultParametersVendor(this);

        //setting for print parameters
        this.printReference1 = false;
        // Every new printer prints invoices, settlements and reports, auto-prints invoices and
        // settlements, and has no cash drawer.
        this.printInvoice = true;
        this.printSettlement = true;
        this.printReport = true;
        this.autoPrintInvoice = true;
        this.autoPrintSettlement = true;
        this.printItemRemark = false;
        this.qtyPriceSpace = false;
        this.hasCashDrawer = false;
    }

    // Same defaults as the no-argument constructor, but with the caller's name and connect type;
    // the print type follows whatever connect type is passed.
    public PrinterEntity(String name, int connectType) {
        this.name = name;
        this.connectType = connectType;
        this.printType = PrinterValue.getDefaultPrintType(connectType) ;

        this.invoiceTitle = PrinterValue.InvoiceTitle_CashBill;
        this.invoiceQRTINTitle = PrinterValue.InvoiceQRTINTitle;
        this.invoiceQRValidatedTitle = PrinterValue.InvoiceQRValidatedTitle;
        this.invoiceItemLineBreak = PrinterValue.InvoiceItemFormat_DefaultLineBreak;

        this.deviceName = "";
        this.codeID = "";
        this.logoSize = Arith.getAmount("100.00"); //percentage


        // Called with connectType already taken from the argument; as in the other constructor,
        // the switches below win over anything it sets for them.
        PrinterValue.setDefaultParametersVendor(this);

        //setting for print parameters
        this.printReference1 = false;
        this.printInvoice = true;
        this.printSettlement = true;
        this.printReport = true;
        this.autoPrintInvoice = true;
        this.autoPrintSettlement = true;
        this.printItemRemark = false;
        this.qtyPriceSpace = false;
        this.hasCashDrawer = false;
    }

}
