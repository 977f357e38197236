/*
 * Routes receipts, settlement slips, sales list reports, cash-sales HTML reports and cash-drawer
 * kicks to one configured printer. The PrinterEntity's connectType picks the transport and its
 * printType picks between a pre-rendered bitmap and raw data. In image mode each print method
 * first renders a bitmap and stops with a toast if rendering yields null. It then hands the bitmap
 * or the entities to the Bluetooth, TCP, USB or built-in POS device helper. The cash-sales HTML
 * path always prints an image, and for external ESC/POS printers it prints chunk by chunk, each
 * chunk on its own thread. One Bluetooth connection is cached per instance and reused by every
 * Bluetooth call until disconnectDevice clears it.
 */
package com.valsaren.sqlmpos.ui.printerMgmt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.asyncPrint.AsyncBluetoothEscPosCashDrawerKickPrint;
import com.valsaren.sqlmpos.asyncPrint.AsyncBluetoothEscPosPrint;
import com.valsaren.sqlmpos.asyncPrint.AsyncEscPosCashDrawerKickPrint;
import com.valsaren.sqlmpos.asyncPrint.AsyncEscPosPrint;
import com.valsaren.sqlmpos.asyncPrint.AsyncEscPosPrinter;
import com.valsaren.sqlmpos.asyncPrint.AsyncTcpEscPosPrint;
import com.valsaren.sqlmpos.asyncPrint.AsyncUsbEscPosPrint;
import com.valsaren.sqlmpos.asyncPrint.BluetoothPrinter;
import com.valsaren.sqlmpos.asyncPrint.EscPosPrintHandler;
import com.valsaren.sqlmpos.asyncPrint.TcpPrinter;
import com.valsaren.sqlmpos.asyncPrint.UsbPrinter;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.Printer.PrinterEntity;
import com.valsaren.sqlmpos.hardware.POSDevice;
import com.valsaren.sqlmpos.ui.invoice.InvoicePDFGenerator;
import com.valsaren.sqlmpos.ui.report.SalesReport;
import com.valsaren.sqlmpos.ui.report.customizeReport.CashSalesReportPrintFooter;
import com.valsaren.sqlmpos.ui.report.customizeReport.CashSalesWebViewRender;
import com.valsaren.sqlmpos.ui.report.customizeReport.QuickCashSalesReportResult;
import com.valsaren.sqlmpos.ui.report.customizeReport.ReportMetadataHelper;
import com.valsaren.sqlmpos.ui.report.customizeReport.ReportPDFGenerator;
import com.valsaren.sqlmpos.ui.report.customizeReport.ReportValue;
import com.valsaren.sqlmpos.ui.settlement.SettlementPDFGenerator;
import com.valsaren.sqlmpos.ui.taxMgmt.TaxSummary;
import com.valsaren.sqlmpos.ui.utills.CollectedPayment;

import java.util.ArrayList;

/**
 * Pairs one printer's settings with that printer's lazily built Bluetooth connection; the cache
 * ignores later address changes, so a different printer needs its own instance or a
 * disconnectDevice call first.
 */
public class GeneralPrinter {

    static String TAG = "GeneralPrinter";

    /**
     * Read by every method: connectType chooses the transport, printType chooses bitmap or data
     * output, and the width, DPI, charset and codeID fields feed rendering and connection
     * building. Replacing this field does not reset the cached Bluetooth connection.
     */
    public PrinterEntity printer;
    /**
     * Null until getBluetoothDeviceConnection first builds it, and null again after
     * disconnectDevice.
     */
    BluetoothConnection bluetoothDeviceConnection;

    /**
     * No Bluetooth connection is built here; the first Bluetooth call builds it from
     * printer.codeID.
     */
    public GeneralPrinter(PrinterEntity printer){
        this.printer = printer;
        bluetoothDeviceConnection = null;
    }

    /**
     * Builds a sample bill with two detail lines and two tax summary rows and sends them through
     * printInvoice, so the real rendering and dispatch path is exercised. Project, location,
     * parties and cashier come from mainViewModel.POSProfile; if that profile is not loaded, the
     * resulting exception is only logged.
     */
    public void printInvoiceTest(MainActivity mainActivity){
        try{

            BillEntity curBill = new BillEntity("","TEST-0000",
                    mainActivity.mainViewModel.POSProfile.project,
                    mainActivity.mainViewModel.POSProfile.location
                    ,mainActivity.mainViewModel.POSProfile.fromTo
                    ,mainActivity.mainViewModel.POSProfile.companyTo
                    ,"00/00/00 00:00",mainActivity.mainViewModel.POSProfile.cashier,"",
                    2,5.00,0.04,
                    100.00,20.00,"CREDIT TERM","CREDIT TERM","","",mainActivity.mainViewModel.POSProfile.cashier,
                    200,100.00,"");

            BillRemarkEntity billRemarkt = new BillRemarkEntity("",mainActivity.mainViewModel.POSProfile.fromTo,
                    mainActivity.mainViewModel.POSProfile.companyTo,"",
                    0,"","",
                    0,"","",
                    "","","","",
                    "17","MYS","","",
                    "","","ref1 ref1 ref1","","");

            // Fixed non-empty IRBM_ values give the invoice layout status and ID fields to print.
            curBill.IRBM_Status = 2;
            curBill.IRBM_SubmissionType = 17;
            curBill.IRBM_InternalID = "test12345678";
            curBill.IRBM_LongID = "test123456789";
            curBill.IRBM_UUID = "test12345678";
            curBill.IRBM_SubmissionUID = "test12345678";
            curBill.IRBM_SubmitCashier = mainActivity.mainViewModel.POSProfile.cashier;
            ArrayList<BillDetailEntity> singleBillingItemList = new ArrayList<>();
            // The two lines use different tax codes, "ST" and "SV", matching the two TaxSummary
            // rows below; the second line's remark holds CJK characters, which pass through the
            // printer's charset encoding.
            BillDetailEntity singleBillDetail1 = new BillDetailEntity("0000",1,
                    "",0,
                    "test","description1 description1 description1 ...","022",
                    2,0,0,
                    20,20,"UNIT",1,1,
                    "1","ST","","10%",false,"Remark Testing 123");
            singleBillingItemList.add(singleBillDetail1);

            BillDetailEntity singleBillDetail2 = new BillDetailEntity("0000",2,
                    "",1,
                    "test2","description2 ...","022",
                    3,0,0,
                    100,20,"UNIT",1,1,
                    "10%","SV","","10%",false,"备注测试 Remark");
            singleBillingItemList.add(singleBillDetail2);

            // One summary row per tax code used by the sample lines, each with the same figures
            // 100 and 20.
            ArrayList<TaxSummary> taxSummaryList = new ArrayList<>();

            TaxSummary ts1 = new TaxSummary("ST",100,20);
            taxSummaryList.add(ts1);

            TaxSummary ts2 = new TaxSummary("SV",100,20);
            taxSummaryList.add(ts2);


            printInvoice(mainActivity,curBill,billRemarkt,singleBillingItemList,taxSummaryList);


        }catch (Exception e){
            Log.e(TAG, "printTest: ",e );
        }
    }

    /**
     * Builds a closed counter with fixed totals and two collected payments, then prints it through
     * printSettlement.
     */
    public void printSettlementTest(MainActivity mainActivity){
        try{

            CounterEntity counterSettlement = new CounterEntity("0","TEST","00/00/00 00:00:00",
                    0.00);
            counterSettlement.closeCashier = "TEST";
            counterSettlement.closed = true;
            counterSettlement.closeTime = "00/00/00 00:00:00";
            counterSettlement.duration = "3 minutes and 17 seconds";
            counterSettlement.totalBillNum = 2;
            counterSettlement.colection = 1000;
            counterSettlement.drawerBalance = 1000;
            counterSettlement.totalSales = 2000;
            counterSettlement.totalVoid = 0;
            counterSettlement.totalAmount = 2000;
            counterSettlement.totalExcludedTax = 2000;
            counterSettlement.totalTax = 0;
            counterSettlement.totalDiscount = 0;


            // Payments are kept on the counter as JSON text; the two 1000.0 entries add up to the
            // 2000 set as totalSales.
            counterSettlement.collectedPayment = "[{\"amount\":1000.0,\"paymentType\":\"CASH\"},{\"amount\":1000.0,\"paymentType\":\"CREDIT TERM\"}]";

            // The TypeToken subclass keeps the ArrayList<CollectedPayment> element type at
            // runtime; without it Gson would produce generic maps instead of CollectedPayment
            // objects.
            ArrayList<CollectedPayment> collectedPaymentArrayList = new Gson().fromJson(
                    counterSettlement.collectedPayment,
                    new TypeToken<ArrayList<CollectedPayment>>() {}.getType());

            printSettlement(mainActivity,counterSettlement,collectedPaymentArrayList);


        }catch (Exception e){
            Log.e(TAG, "printTest: ",e );
        }
    }

    /**
     * Builds sample rows and prints them as an item sales list report through the shortest
     * printListReport overload.
     */
    public void printListReportTest(MainActivity mainActivity){
        try{

            ArrayList<SalesReport> salesReportArrayList = new ArrayList<>();

            // i runs from 1 to 4, giving four rows "TEST (1)" to "TEST (4)", each with a total of
            // 1000.
            for (int i = 1; i < 5; i++) {
                SalesReport salesReport = new SalesReport();
                salesReport.showTag = "TEST ("+ String.valueOf(i) +")";
                salesReport.total = 1000;
                salesReport.description = "Description ("+ String.valueOf(i) +")";
                salesReportArrayList.add(salesReport);
            }


            // The eight-argument overload fills metaSubtitle and both footer lines with null.
            printListReport(mainActivity,salesReportArrayList,"TEST","00/00/00 00:00:00",
                    "00/00/00 00:00:00","3 minutes and 17 seconds",ReportValue.dataType_Item,ReportValue.valueType_Sales);


        }catch (Exception e){
            Log.e(TAG, "printTest: ",e );
        }
    }

    /**
     * Prints one bill. In image mode the whole invoice is drawn into a bitmap first; otherwise the
     * bill, remark, detail lines and tax summaries go unchanged to the transport's own
     * printInvoice.
     */
    public void printInvoice(MainActivity mainActivity,BillEntity curBill,BillRemarkEntity billRemark,ArrayList<BillDetailEntity> singleBillingItemList,ArrayList<TaxSummary> taxSummaryList){
        try{
            Bitmap invoiceImage = null;

            // Rendering comes before the transport check, so a failed render aborts before any
            // connection is requested; with an unknown connectType the image is still rendered
            // before the "Unknown Printer" toast.
            if(this.printer.printType == PrinterValue.printType_ImageMode) {
                invoiceImage = InvoicePDFGenerator.exportFormat58_88BitmapPrint(mainActivity, printer, curBill,billRemark, singleBillingItemList, taxSummaryList);
                if (invoiceImage == null) {
                    // invoice image generate fail
                    try {
                        mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Toast.makeText(mainActivity, "Unknown Error", Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    Log.e(TAG, "run: ", e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        Log.e(TAG, "run: ", e);
                    }
                    // Leaving here skips every transport, so nothing is sent to the printer after
                    // a failed render.
                    return;
                }
            }

            // Bluetooth is the only transport given a connection object, taken from the
            // per-instance cache; the TCP, USB and POS helpers receive just the PrinterEntity. The
            // trailing printBitmap flag is true on this invoice path and false on the settlement,
            // list report and cash-sales paths.
            if(this.printer.connectType == PrinterValue.connectType_BluetoothESC) {
                // Bluetooth Printer
                if(this.printer.printType == PrinterValue.printType_ImageMode)
                {
                    BluetoothPrinter.printBitmap(mainActivity,
                            printer,
                            getBluetoothDeviceConnection(printer.codeID),
                            invoiceImage,
                            true);
                }
                else
                {
                    BluetoothPrinter.printInvoice(mainActivity,
                            this.printer,
                            getBluetoothDeviceConnection(printer.codeID),
                            curBill,billRemark,
                            singleBillingItemList,
                            taxSummaryList);
                }


            }else if(this.printer.connectType == PrinterValue.connectType_WifiESC) {
                //WIFI Printer
                if(this.printer.printType == PrinterValue.printType_ImageMode)
                {
                    TcpPrinter.printBitmap(mainActivity, this.printer,invoiceImage,true);
                }
                else
                {
                    TcpPrinter.printInvoice(mainActivity, this.printer,
                            curBill,billRemark,
                            singleBillingItemList,
                            taxSummaryList);
                }

            }else if(this.printer.connectType == PrinterValue.connectType_USBESC) {
                //USB Printer
                if(this.printer.printType == PrinterValue.printType_ImageMode)
                {
                    UsbPrinter.printBitmap(mainActivity, this.printer,invoiceImage,true);
                }
                else
                {
                    UsbPrinter.printInvoice(mainActivity, this.printer,
                            curBill,billRemark,
                            singleBillingItemList,
                            taxSummaryList);
                }
            }else if(this.printer.connectType == PrinterValue.connectType_Sunmi || this.printer.connectType == PrinterValue.connectType_Nexgo || this.printer.connectType == PrinterValue.connectType_MoreFun) {
                //POS device built-in printer
                if(this.printer.printType == PrinterValue.printType_ImageMode)
                {
                    POSDevice.printBitmap(mainActivity, this.printer,invoiceImage,true);
                }
                else
                {
                    POSDevice.printInvoice(mainActivity, this.printer,
                            curBill,billRemark,
                            singleBillingItemList,
                            taxSummaryList);
                }
            }else{
                // Any connectType not matched above ends here; runOnUiThread lets the toast be
                // shown even when this method runs on a worker thread.
                try {
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Toast.makeText(mainActivity, "Unknown Printer", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Log.e(TAG, "run: ", e);
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "run: ", e);
                }
            }
        }catch (Exception e){
            // Errors from rendering or dispatch are only logged; the caller gets no return value
            // or exception to react to.
            Log.e(TAG, "printTest: ",e );
        }
    }

    /**
     * Follows the same render-then-dispatch order as printInvoice, with the counter and its
     * collected payments as the data.
     */
    public void printSettlement(MainActivity mainActivity,CounterEntity counterSettlement,ArrayList<CollectedPayment> collectedPaymentList){
        try{
            Bitmap settlementImage = null;

            if(this.printer.printType == PrinterValue.printType_ImageMode) {

                // A null bitmap from the settlement renderer is the only failure signal checked;
                // it leads to the "Unknown Error" toast and an early return.
                settlementImage = SettlementPDFGenerator.exportFormat58_88BitmapPrint(mainActivity, printer, counterSettlement,collectedPaymentList);
                if (settlementImage == null) {
                    // settlement image generate fail
                    try {
                        mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Toast.makeText(mainActivity, "Unknown Error", Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    Log.e(TAG, "run: ", e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        Log.e(TAG, "run: ", e);
                    }
                    return;
                }
            }
            // The dispatch mirrors printInvoice, except that printBitmap gets false as its last
            // argument.
            if(this.printer.connectType == PrinterValue.connectType_BluetoothESC) {
                // Bluetooth Printer
                if(this.printer.printType == PrinterValue.printType_ImageMode)
                {
                    // If you want to print image via text and image data
                    // Settlement to image

                    Log.d(TAG, "imageMode: ");
                    BluetoothPrinter.printBitmap(mainActivity,
                            printer,
                            getBluetoothDeviceConnection(printer.codeID),
                            settlementImage,
                            false);
                }
                else
                {
                    // If you want to print text data only
                    // EscPosPrint to text
                    Log.d(TAG, "textMode: ");
                    BluetoothPrinter.printSettlement(mainActivity,
                            this.printer,
                            getBluetoothDeviceConnection(printer.codeID),
                            counterSettlement,collectedPaymentList);
                }


            }else if(this.printer.connectType == PrinterValue.connectType_WifiESC) {
                //WIFI Printer
                if(this.printer.printType == PrinterValue.printType_ImageMode)
                {
                    TcpPrinter.printBitmap(mainActivity, this.printer,settlementImage,false);
                }
                else
                {
                    TcpPrinter.printSettlement(mainActivity, this.printer,
                            counterSettlement,collectedPaymentList);
                }

            }else if(this.printer.connectType == PrinterValue.connectType_USBESC) {
                //USB Printer
                if(this.printer.printType == PrinterValue.printType_ImageMode)
                {
                    UsbPrinter.printBitmap(mainActivity, this.printer,settlementImage,false);
                }
                else
                {
                    UsbPrinter.printSettlement(mainActivity, this.printer,
                            counterSettlement,collectedPaymentList);
                }
            }else if(this.printer.connectType == PrinterValue.connectType_Sunmi || this.printer.connectType == PrinterValue.connectType_Nexgo || this.printer.connectType == PrinterValue.connectType_MoreFun) {
                //POS device built-in printer
                if(this.printer.printType == PrinterValue.printType_ImageMode)
                {
                    POSDevice.printBitmap(mainActivity, this.printer,settlementImage,false);
                }
                else
                {
                    POSDevice.printSettlement(mainActivity, this.printer,
                            counterSettlement,collectedPaymentList);
                }
            }else{
                try {
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Toast.makeText(mainActivity, "Unknown Printer", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Log.e(TAG, "run: ", e);
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "run: ", e);
                }
            }
        }catch (Exception e){
            Log.e(TAG, "printTest: ",e );
        }
    }

    /**
     * For callers without a subtitle; forwards null to the next overload.
     */
    public void printListReport(MainActivity mainActivity, ArrayList<SalesReport> salesReportArrayList,String title,String startDateTime,
                                String endDateTime,String duration,int dataType, int valueType){
        printListReport(mainActivity, salesReportArrayList, title, startDateTime,
                endDateTime, duration, dataType, valueType, null);
    }

    /**
     * Adds a subtitle but no footer; both footer lines are forwarded as null.
     */
    public void printListReport(MainActivity mainActivity, ArrayList<SalesReport> salesReportArrayList,String title,String startDateTime,
                                String endDateTime,String duration,int dataType, int valueType,
                                String metaSubtitle){
        printListReport(mainActivity, salesReportArrayList, title, startDateTime,
                endDateTime, duration, dataType, valueType, metaSubtitle, null, null);
    }

    /**
     * Callers that want a footer supply it in two forms. Image rendering and the POS device text
     * path use printFooterDisplayLine, while the Bluetooth, TCP and USB text paths use
     * printFooterEscLine.
     */
    public void printListReport(MainActivity mainActivity, ArrayList<SalesReport> salesReportArrayList,String title,String startDateTime,
                                String endDateTime,String duration,int dataType, int valueType,
                                String metaSubtitle,
                                String printFooterEscLine,
                                String printFooterDisplayLine){
        try{
            Bitmap webReportImage = null;

            // The report image is drawn with the display footer, never the ESC footer line.
            if(this.printer.printType == PrinterValue.printType_ImageMode) {
                webReportImage = ReportPDFGenerator.exportFormat58_88BitmapPrint(mainActivity, printer, salesReportArrayList,title,startDateTime
                        ,endDateTime,duration,dataType,valueType,metaSubtitle,printFooterDisplayLine);
                if (webReportImage == null) {
                    // web report image generate fail
                    try {
                        mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Toast.makeText(mainActivity, "Unknown Error", Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    Log.e(TAG, "run: ", e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        Log.e(TAG, "run: ", e);
                    }
                    return;
                }
            }
            // Bluetooth again reuses the cached connection; the image and text branches differ
            // only in which helper method receives the data.
            if(this.printer.connectType == PrinterValue.connectType_BluetoothESC) {
                // Bluetooth Printer
                if(this.printer.printType == PrinterValue.printType_ImageMode)
                {
                    Log.d(TAG, "imageMode: ");
                    BluetoothPrinter.printBitmap(mainActivity,
                            printer,
                            getBluetoothDeviceConnection(printer.codeID),
                            webReportImage,
                            false);
                }
                else
                {
                    Log.d(TAG, "textMode: ");
                    BluetoothPrinter.printListReport(mainActivity,
                            this.printer,
                            getBluetoothDeviceConnection(printer.codeID),
                            salesReportArrayList,title,startDateTime
                            ,endDateTime,duration,dataType,valueType,
                            metaSubtitle,
                            printFooterEscLine);
                }


            }else if(this.printer.connectType == PrinterValue.connectType_WifiESC) {
                //WIFI Printer
                if(this.printer.printType == PrinterValue.printType_ImageMode)
                {
                    TcpPrinter.printBitmap(mainActivity, this.printer,webReportImage,false);
                }
                else
                {
                    TcpPrinter.printListReport(mainActivity, this.printer,salesReportArrayList,title,startDateTime
                            ,endDateTime,duration,dataType,valueType,
                            metaSubtitle,
                            printFooterEscLine);
                }

            }else if(this.printer.connectType == PrinterValue.connectType_USBESC) {
                //USB Printer
                if(this.printer.printType == PrinterValue.printType_ImageMode)
                {
                    UsbPrinter.printBitmap(mainActivity, this.printer,webReportImage,false);
                }
                else
                {
                    UsbPrinter.printListReport(mainActivity, this.printer,salesReportArrayList,title,startDateTime
                            ,endDateTime,duration,dataType,valueType,
                            metaSubtitle,
                            printFooterEscLine);
                }
            }else if(this.printer.connectType == PrinterValue.connectType_Sunmi || this.printer.connectType == PrinterValue.connectType_Nexgo || this.printer.connectType == PrinterValue.connectType_MoreFun) {
                //POS device built-in printer
                if(this.printer.printType == PrinterValue.printType_ImageMode)
                {
                    POSDevice.printBitmap(mainActivity, this.printer,webReportImage,false);
                }
                else
                {
                    // Unlike the other text paths, the built-in device receives
                    // printFooterDisplayLine rather than printFooterEscLine.
                    POSDevice.printListReport(mainActivity, this.printer,salesReportArrayList,title,startDateTime
                            ,endDateTime,duration,dataType,valueType,
                            metaSubtitle,
                            printFooterDisplayLine);
                }
            }else{
                try {
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Toast.makeText(mainActivity, "Unknown Printer", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Log.e(TAG, "run: ", e);
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "run: ", e);
                }
            }
        }catch (Exception e){
            Log.e(TAG, "printTest: ",e );
        }
    }

    /**
     * Prints an HTML cash-sales report as an image whatever printType says. The HTML first passes
     * through CashSalesReportPrintFooter.ensureBottomSpacer and is rendered at the width from
     * cashSalesReportBitmapWidthPx. Bluetooth, TCP and USB printers take the chunked path; every
     * other type is rendered as one full bitmap.
     */
    public void printCashSalesReport(MainActivity mainActivity, String html) {
        try {
            final String spacedHtml = CashSalesReportPrintFooter.ensureBottomSpacer(html);
            // The width is computed once and reused by both render paths, so chunks and the single
            // bitmap share the same pixel width.
            final int widthPx = cashSalesReportBitmapWidthPx(mainActivity);
            Log.i(TAG, "cashSalesReport render widthPx=" + widthPx
                    + " (printCustomizeWidthMm=" + printer.printCustomizeWidth
                    + ", printerWidth=" + printer.printerWidth
                    + ", dpi=" + printer.printerDpi + ")");

            // After this return only the built-in device types and unknown types continue to the
            // single-bitmap render below.
            if (isExternalEscPosPrinter()) {
                printCashSalesReportChunked(mainActivity, spacedHtml, widthPx);
                return;
            }

            // A render error is logged and toasted; a null bitmap without an error gets the
            // generic failure toast.
            CashSalesWebViewRender.renderHtmlToBitmap(mainActivity, spacedHtml, widthPx,
                    (bitmap, renderError) -> {
                        if (renderError != null) {
                            Log.e(TAG, "cashSalesRender", renderError);
                            showCashSalesPrintFailed(mainActivity, renderError);
                            return;
                        }
                        if (bitmap == null) {
                            showCashSalesPrintFailed(mainActivity, null);
                            return;
                        }

                        Log.i(TAG, "CashSales bitmap: " + bitmap.getWidth() + "×" + bitmap.getHeight() + " px");

                        // The print call runs on a named worker thread, so the transport work does
                        // not run on the thread that delivered the render callback.
                        new Thread(() -> {
                            try {
                                // Dispatch covers the same six types that
                                // canPrintCashSalesReportBitmap accepts; any other type gets the
                                // "Unknown Printer" toast after the render has been done.
                                if (this.printer.connectType == PrinterValue.connectType_BluetoothESC) {
                                    BluetoothPrinter.printBitmap(mainActivity,
                                            printer,
                                            getBluetoothDeviceConnection(printer.codeID),
                                            bitmap,
                                            false);
                                } else if (this.printer.connectType == PrinterValue.connectType_WifiESC) {
                                    TcpPrinter.printBitmap(mainActivity, this.printer, bitmap, false);
                                } else if (this.printer.connectType == PrinterValue.connectType_USBESC) {
                                    UsbPrinter.printBitmap(mainActivity, this.printer, bitmap, false);
                                } else if (this.printer.connectType == PrinterValue.connectType_Nexgo
                                        || this.printer.connectType == PrinterValue.connectType_Sunmi
                                        || this.printer.connectType == PrinterValue.connectType_MoreFun) {
                                    POSDevice.printBitmap(mainActivity, this.printer, bitmap, false);
                                } else {
                                    mainActivity.runOnUiThread(() ->
                                            Toast.makeText(mainActivity, "Unknown Printer", Toast.LENGTH_SHORT).show());
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "printCashSalesReport printBitmap", e);
                            } finally {
                                // The bitmap is recycled whether printing returned or threw,
                                // freeing the pixel memory of a possibly very tall image; nothing
                                // may use it after this point.
                                bitmap.recycle();
                            }
                        }, "cash-sales-img-print").start();
                    });
        } catch (Exception e) {
            // Only Exceptions thrown while preparing or starting the render land here; an
            // OutOfMemoryError is an Error and is not caught by this block.
            Log.e(TAG, "printCashSalesReport", e);
            showCashSalesPrintFailed(mainActivity, e);
        }
    }

    /**
     * Returns false for a null printer or any connect type outside the six that
     * printCashSalesReport can send a bitmap to, so callers can check support before rendering.
     */
    public boolean canPrintCashSalesReportBitmap() {
        return printer != null && (printer.connectType == PrinterValue.connectType_BluetoothESC
                || printer.connectType == PrinterValue.connectType_WifiESC
                || printer.connectType == PrinterValue.connectType_USBESC
                || printer.connectType == PrinterValue.connectType_Nexgo
                || printer.connectType == PrinterValue.connectType_Sunmi
                || printer.connectType == PrinterValue.connectType_MoreFun);
    }

    /** Print quick cash sales report as a list report. */
    public void printQuickCashSalesReport(MainActivity mainActivity, QuickCashSalesReportResult result) {
        // A missing result or printer ends the call silently, without a toast.
        if (result == null || printer == null) {
            return;
        }
        // A non-empty duration in the result is used as is; a null or empty one is computed from
        // the start and end times.
        String duration = result.duration != null && !result.duration.isEmpty()
                ? result.duration
                : ReportMetadataHelper.computeDuration(result.startDateTime, result.endDateTime);
        // A null title is replaced by an empty string before it reaches the report layout.
        String title = result.title != null ? result.title : "";
        // No subtitle is passed, but both footer forms are, so each print path can pick the one it
        // uses.
        printListReport(mainActivity, result.rows, title,
                result.startDateTime, result.endDateTime, duration,
                result.dataType, result.valueType, null,
                result.printFooterEscLine, result.printFooterDisplayLine);
    }

    /**
     * These three transports use ESC/POS connections that this class builds itself, which is why
     * chunked cash-sales printing and drawer kicks are limited to them.
     */
    private boolean isExternalEscPosPrinter() {
        return printer != null && (printer.connectType == PrinterValue.connectType_BluetoothESC
                || printer.connectType == PrinterValue.connectType_WifiESC
                || printer.connectType == PrinterValue.connectType_USBESC);
    }

    /**
     * The renderer slices the HTML into bitmaps and calls onChunk for each slice. Each slice is
     * printed on its own thread, which reports back through onPrinted or onSkipped; whether the
     * next slice waits for those runnables is decided by CashSalesWebViewRender.
     */
    private void printCashSalesReportChunked(MainActivity mainActivity, String html, int widthPx) {
        CashSalesWebViewRender.renderHtmlToBitmapChunks(mainActivity, html, widthPx,
                new CashSalesWebViewRender.BitmapChunkCallback() {
                    @Override
                    public void onChunk(Bitmap bitmap, int chunkIndex, boolean lastChunk,
                                        Runnable onPrinted, Runnable onSkipped) {
                        // Threads are named with the chunk index, e.g. "cash-sales-img-chunk-0"
                        // for the first slice, which tells them apart in logs.
                        new Thread(() -> {
                            try {
                                printCashSalesBitmapChunk(mainActivity, bitmap, lastChunk, onPrinted, onSkipped);
                            } catch (Exception e) {
                                Log.e(TAG, "printCashSalesReport chunk", e);
                                // After an exception the failure toast is shown and onSkipped is
                                // posted to the UI thread, so the renderer learns that this slice
                                // was not printed.
                                showCashSalesPrintFailed(mainActivity, e);
                                if (onSkipped != null) {
                                    mainActivity.runOnUiThread(onSkipped);
                                }
                            } finally {
                                // The slice is recycled after the print call returns or throws;
                                // the isRecycled check keeps a second recycle from running.
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                            }
                        }, "cash-sales-img-chunk-" + chunkIndex).start();
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "CashSales chunked print render complete");
                    }

                    @Override
                    public void onError(Throwable error) {
                        Log.e(TAG, "cashSalesChunkRender", error);
                        showCashSalesPrintFailed(mainActivity, error);
                    }
                });
    }

    /**
     * Builds a connection for the transport, wraps it in an ESC/POS job with the printer's DPI,
     * width, characters per line and charset, converts the slice to ESC/POS text and starts the
     * matching async print task.
     */
    private void printCashSalesBitmapChunk(MainActivity mainActivity, Bitmap bitmap, boolean lastChunk,
                                           Runnable onPrinted, Runnable onSkipped) {
        DeviceConnection connection = null;
        // Bluetooth reuses the cached connection, while Wi-Fi and USB build a fresh connection for
        // every chunk.
        if (this.printer.connectType == PrinterValue.connectType_BluetoothESC) {
            connection = getBluetoothDeviceConnection(printer.codeID);
        } else if (this.printer.connectType == PrinterValue.connectType_WifiESC) {
            connection = TcpPrinter.buildConnection(printer);
        } else if (this.printer.connectType == PrinterValue.connectType_USBESC) {
            connection = UsbPrinter.buildConnection(mainActivity, printer);
        }

        // A null connection stops only Wi-Fi and USB; for Bluetooth, a null from an empty or
        // missing codeID still goes on to AsyncBluetoothEscPosPrint.
        if (connection == null && this.printer.connectType != PrinterValue.connectType_BluetoothESC) {
            showCashSalesPrintFailed(mainActivity, null);
            if (onSkipped != null) {
                mainActivity.runOnUiThread(onSkipped);
            }
            return;
        }

        // This local printer is the ESC/POS job and hides the field, so this.printer is needed for
        // the PrinterEntity below. lastChunk goes to setCutAfterEachText, so only the final
        // slice's job asks for a cut.
        AsyncEscPosPrinter printer = new AsyncEscPosPrinter(
                connection,
                this.printer.printerDpi,
                this.printer.printerWidth,
                this.printer.printerNbrCharactersPerLine,
                this.printer.printerCharsetEncodingName,
                this.printer.printerCharsetEncodingId)
                .setCutAfterEachText(lastChunk);
        // The chunk conversion also receives lastChunk, so the final slice can be encoded
        // differently from the earlier ones.
        String text = EscPosPrintHandler.getPrintBitmapChunkStr(
                printer, mainActivity, this.printer, bitmap, lastChunk).toString();

        // On error the toast is shown and onSkipped is posted. On success onPrinted is posted for
        // every slice except the last; completion of the whole render is reported separately
        // through onComplete.
        AsyncEscPosPrint.OnPrintFinished onPrintFinished = new AsyncEscPosPrint.OnPrintFinished() {
            @Override
            public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
                Log.e(TAG, "CashSales chunk print error code " + codeException);
                showCashSalesPrintFailed(mainActivity, null);
                if (onSkipped != null) {
                    mainActivity.runOnUiThread(onSkipped);
                }
            }

            @Override
            public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
                if (onPrinted != null && !lastChunk) {
                    mainActivity.runOnUiThread(onPrinted);
                }
            }
        };

        // Each transport has its own async task class, but all receive the same job and callbacks,
        // and all are started from the UI thread through runOnUiThread.
        AsyncEscPosPrinter wired = printer.addTextToPrint(text);
        if (this.printer.connectType == PrinterValue.connectType_BluetoothESC) {
            mainActivity.runOnUiThread(() ->
                    new AsyncBluetoothEscPosPrint(mainActivity, onPrintFinished, true)
                            .execute(wired));
        } else if (this.printer.connectType == PrinterValue.connectType_WifiESC) {
            mainActivity.runOnUiThread(() ->
                    new AsyncTcpEscPosPrint(mainActivity, onPrintFinished, true)
                            .execute(wired));
        } else if (this.printer.connectType == PrinterValue.connectType_USBESC) {
            mainActivity.runOnUiThread(() ->
                    new AsyncUsbEscPosPrint(mainActivity, onPrintFinished, true)
                            .execute(wired));
        }
    }

    /**
     * An OutOfMemoryError selects the "too large" message; any other error, including null,
     * selects the generic failure text. Any exception from posting is ignored, so reporting a
     * failure never throws into the caller's catch block.
     */
    private void showCashSalesPrintFailed(MainActivity mainActivity, Throwable error) {
        try {
            mainActivity.runOnUiThread(() -> {
                String msg;
                if (error instanceof OutOfMemoryError) {
                    msg = mainActivity.getString(R.string.string_cashSalesHtmlPrintTooLarge);
                } else {
                    msg = mainActivity.getString(R.string.string_cashSalesHtmlPrintFailed);
                }
                Toast.makeText(mainActivity, msg, Toast.LENGTH_SHORT).show();
            });
        } catch (Exception ignored) {
        }
    }

    /** Shows a copy of the bitmap in a scrollable dialog fitted to the screen width. */
    private static void showCashSalesBitmapPreviewOnScreen(MainActivity activity,
                                                           String title,
                                                           Bitmap bitmap) {
        // Returns without a dialog for a null activity, a null or recycled bitmap, or a failed
        // copy.
        if (activity == null || bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // The preview uses its own immutable ARGB_8888 copy, so the caller may recycle the
        // original right away; the copy is recycled when the dialog is dismissed.
        final Bitmap previewBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        if (previewBitmap == null) {
            return;
        }
        Runnable showDialog = () -> {
            // The scroll area is capped at 75% of the screen height, e.g. 1800 px on a 2400 px
            // tall screen; taller images scroll inside it.
            int maxHeightPx = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.75f);

            ImageView imageView = new ImageView(activity);
            // FIT_CENTER with adjustViewBounds scales the image to the dialog width and lets its
            // height follow the aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setAdjustViewBounds(true);
            imageView.setImageBitmap(previewBitmap);

            ScrollView scrollView = new ScrollView(activity);
            scrollView.addView(imageView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            scrollView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    maxHeightPx));

            new MaterialAlertDialogBuilder(activity)
                    .setTitle(title)
                    .setView(scrollView)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .setOnDismissListener(dialog -> {
                        if (!previewBitmap.isRecycled()) {
                            previewBitmap.recycle();
                        }
                    })
                    .show();
        };

        // Views and dialogs must be created on the main thread, so the dialog is built directly
        // when already there and posted otherwise.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            showDialog.run();
        } else {
            activity.runOnUiThread(showDialog);
        }
    }

    /**
     * Print width in pixels from the customize width (mm), falling back to the printer width, then DPI.
     * MoreFun/Nexgo and Sunmi devices use fixed widths.
     */
    private int cashSalesReportBitmapWidthPx(MainActivity mainActivity) {
        // These two built-in device types always get 384 px, whatever width is configured.
        if (printer.connectType == PrinterValue.connectType_MoreFun
                || printer.connectType == PrinterValue.connectType_Nexgo) {
            return 384;
        }
        if (printer.connectType == PrinterValue.connectType_Sunmi) {
            // For the remaining built-in type, a configured width of 70 mm or more in either field
            // selects 500 px and anything less selects 384; e.g. printerWidth 80 gives 500 and 58
            // gives 384.
            boolean is80Mm = printer.printCustomizeWidth >= 70f
                    || printer.printerWidth >= 70f;
            return is80Mm ? 500 : 384;
        }
        // A positive customize width wins over printerWidth; if neither is positive, 48 mm is
        // used.
        float customizeWidthMm = printer.printCustomizeWidth > 0
                ? printer.printCustomizeWidth
                : printer.printerWidth;
        if (customizeWidthMm <= 0) {
            customizeWidthMm = 48f;
        }

        float screenDensity = mainActivity.getResources().getDisplayMetrics().density;
        // One estimate counts 96 CSS pixels per inch (25.4 mm) scaled by screen density, the other
        // counts printer dots at printerDpi, or 203 when that is not positive. The larger wins,
        // with a floor of 200. E.g. 58 mm at density 2.0 and 203 DPI gives 439 and 464, so 464 px.
        int widthPxFromMm = (int) Math.ceil(96.0 / 25.4 * customizeWidthMm * screenDensity);
        int widthPxFromDpi = (int) Math.ceil(customizeWidthMm / 25.4 * (printer.printerDpi > 0 ? printer.printerDpi : 203));
        return Math.max(200, Math.max(widthPxFromMm, widthPxFromDpi));
    }

    // Bluetooth Method
    public BluetoothConnection getBluetoothDeviceConnection(String bluetoothMac)
    {
        // Once cached, the connection is returned even if bluetoothMac names another device; the
        // address is read only when the cache is empty.
        if(this.bluetoothDeviceConnection != null)
        {
            return this.bluetoothDeviceConnection;
        }
        else
        {
            // A null or empty address returns null without caching anything, so a later call with
            // a valid codeID can still build the connection.
            if(bluetoothMac == null)
            {return null;}

            if(bluetoothMac.isEmpty())
            {return null;}

            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // getRemoteDevice throws IllegalArgumentException for a malformed address; callers
            // inside a try block log it.
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(bluetoothMac);
            this.bluetoothDeviceConnection = new BluetoothConnection(device);
            return this.bluetoothDeviceConnection;
        }
    }

    /** ESC/POS cash drawer pulse (external receipt printers only). */
    public boolean canKickCashDrawer() {
        // Also requires hasCashDrawer, so an external printer without a drawer is refused before
        // any connection is built.
        return printer != null && printer.hasCashDrawer && (printer.connectType == PrinterValue.connectType_BluetoothESC
                || printer.connectType == PrinterValue.connectType_WifiESC
                || printer.connectType == PrinterValue.connectType_USBESC);
    }

    public boolean kickCashDrawer(MainActivity mainActivity) {
        // Same as the two-argument form with no callback, so the kick result is not reported
        // anywhere.
        return kickCashDrawer(mainActivity, null);
    }

    public boolean kickCashDrawer(MainActivity mainActivity, AsyncEscPosCashDrawerKickPrint.OnKickFinished onKickFinished) {
        // Returns true as soon as the kick is posted to the UI thread, not when the drawer opened;
        // the actual outcome arrives only through onKickFinished. False means either
        // canKickCashDrawer refused or posting threw.
        if (!canKickCashDrawer()) {
            return false;
        }
        try {
            if (this.printer.connectType == PrinterValue.connectType_BluetoothESC) {
                // Check Bluetooth permissions before building the connection
                mainActivity.runOnUiThread(() ->
                        BluetoothPrinter.checkBluetoothPermissions(() -> {
                            // The connection is fetched inside the permission callback, so the
                            // Bluetooth adapter is not touched unless the check calls it back.
                            BluetoothConnection connection = getBluetoothDeviceConnection(printer.codeID);
                            executeBluetoothCashDrawerKick(mainActivity, connection, onKickFinished);
                        }, mainActivity));
            } else if (this.printer.connectType == PrinterValue.connectType_WifiESC) {
                mainActivity.runOnUiThread(() -> {
                    // Wi-Fi and USB build a new connection for every kick, on the UI thread.
                    DeviceConnection connection = TcpPrinter.buildConnection(printer);
                    executeCashDrawerKick(mainActivity, connection, onKickFinished);
                });
            } else if (this.printer.connectType == PrinterValue.connectType_USBESC) {
                mainActivity.runOnUiThread(() -> {
                    DeviceConnection connection = UsbPrinter.buildConnection(mainActivity, printer);
                    executeCashDrawerKick(mainActivity, connection, onKickFinished);
                });
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "kickCashDrawer: ", e);
            try {
                // Only failures while posting reach this catch; errors inside the posted runnables
                // are not caught here.
                mainActivity.runOnUiThread(() -> Toast.makeText(mainActivity,
                        mainActivity.getString(R.string.string_cashDrawerKickFailed), Toast.LENGTH_SHORT).show());
            } catch (Exception ignored) {
            }
            return false;
        }
    }

    private void executeBluetoothCashDrawerKick(MainActivity mainActivity, DeviceConnection connection,
                                                AsyncEscPosCashDrawerKickPrint.OnKickFinished onKickFinished) {
        // The Bluetooth kick uses its own task class, but like the Wi-Fi and USB path it passes
        // the printer's charset name and ID.
        Runnable doKick = () -> new AsyncBluetoothEscPosCashDrawerKickPrint(
                printer.printerCharsetEncodingName,
                printer.printerCharsetEncodingId,
                onKickFinished)
                .execute(connection);
        // Runs at once when already on the main thread, as when called from a runnable posted
        // above; otherwise it posts itself to the UI thread.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            doKick.run();
        } else {
            mainActivity.runOnUiThread(doKick);
        }
    }

    private void executeCashDrawerKick(MainActivity mainActivity, DeviceConnection connection,
                                       AsyncEscPosCashDrawerKickPrint.OnKickFinished onKickFinished) {
        // Shared by Wi-Fi and USB; apart from the task class it behaves like
        // executeBluetoothCashDrawerKick.
        Runnable doKick = () -> new AsyncEscPosCashDrawerKickPrint(
                printer.printerCharsetEncodingName,
                printer.printerCharsetEncodingId,
                onKickFinished)
                .execute(connection);
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            doKick.run();
        } else {
            mainActivity.runOnUiThread(doKick);
        }
    }

    public void disconnectDevice()
    {
        try{
            // Only the Bluetooth branch does any work; the other branches are empty, so no other
            // transport holds a connection here to close.
            if(this.printer.connectType == PrinterValue.connectType_BluetoothESC) {
                // Bluetooth Printer
                try{
                    if(bluetoothDeviceConnection != null)
                    {
                        if(bluetoothDeviceConnection != null)
                        {
                            // If the connection is open it is closed; if disconnect throws, the
                            // empty catch is reached before the reset below, and the cached object
                            // stays.
                            if(bluetoothDeviceConnection.isConnected())
                            {
                                bluetoothDeviceConnection.disconnect();
                            }
                        }
                        // Clearing the cache makes the next Bluetooth call build a fresh
                        // connection from the current printer.codeID.
                        bluetoothDeviceConnection = null;
                    }
                }catch (Exception e){
                }
            }else if(this.printer.connectType == PrinterValue.connectType_WifiESC) {
                //WIFI Printer

            }else if(this.printer.connectType == PrinterValue.connectType_USBESC) {
                //USB Printer
            }else if(this.printer.connectType == PrinterValue.connectType_Nexgo) {
                //Nexgo device
            }else if(this.printer.connectType == PrinterValue.connectType_MoreFun) {
                //MoreFun device
            }else{
                //Unknown
            }
        }catch (Exception e){
            Log.e(TAG, "disconnectDevice: ",e );
        }
    }
}
