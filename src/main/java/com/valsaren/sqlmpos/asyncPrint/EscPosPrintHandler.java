/*
 * Builds formatted-text strings for an ESC/POS thermal printer, using the escposprinter library's
 * markup: [L], [C] and [R] set alignment, and <font>, <b>, <img> and <qrcode> tags style the
 * content. Each public builder (test page, invoice, counter settlement, bitmap and list report)
 * appends lines to a fresh StringBuilder and returns it. The content comes from the shop profile
 * in mainActivity.mainViewModel.POSProfile, and the layout comes from the per-printer settings in
 * PrinterEntity. Styled text goes through getPrintString or getFontSizeCode, which map a stored
 * font setting through PrinterValue. Images are cut into strips of at most 256 pixel rows, and
 * each strip becomes its own <img> line. The builders that assemble text catch any exception, show
 * a "Print Failed" toast, log it and return the text built so far, so a caller can receive a
 * partial slip.
 */
package com.valsaren.sqlmpos.asyncPrint;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.dantsu.escposprinter.textparser.PrinterTextParserImg;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.Printer.PrinterEntity;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceQRCollection;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceValue;
import com.valsaren.sqlmpos.ui.printerMgmt.PrinterValue;
import com.valsaren.sqlmpos.ui.report.SalesReport;
import com.valsaren.sqlmpos.ui.report.customizeReport.ReportListPrintHelper;
import com.valsaren.sqlmpos.ui.report.customizeReport.ReportValue;
import com.valsaren.sqlmpos.ui.taxMgmt.TaxSummary;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CollectedPayment;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * All members are static and the class keeps no fields, so each call builds its output only from
 * its arguments and the profile read through mainActivity.
 */
public class EscPosPrintHandler {
    /**
     * Produces a sample receipt that runs the same layout rules as the invoice path but with fixed
     * values: one hard-coded item, rounding of 0.01, a total of 100, change of 10, one tax row and
     * a fixed QR text. Unlike getPrintInvoiceStr, it writes tags by hand with getFontSizeCode and
     * literal <b> tags, so the per-section bold flags in printerData are not applied here.
     * thermalPrinter is used only for its pixel width and for image conversion.
     */
    public static StringBuilder getPrintTestStr( AsyncEscPosPrinter thermalPrinter, MainActivity mainActivity, PrinterEntity printerData ){
        StringBuilder textToPrint = new StringBuilder();
        try {
            // The logo is drawn only when the profile enables it and a logo bitmap is loaded;
            // otherwise the page starts with the company name.
            if (mainActivity.mainViewModel.POSProfile.hasLogo &&
                    mainActivity.mainViewModel.companyLogo != null){
                Bitmap imageBitmap = mainActivity.mainViewModel.companyLogo;

                // A stored logo size of zero or less falls back to 80 percent, and anything above
                // 100 is clamped to 100; for example, 0 becomes 80 and 150 becomes 100.
                double LOGO_WIDTH_PERCENTAGE = printerData.logoSize <= 0 ? 80:printerData.logoSize;
                LOGO_WIDTH_PERCENTAGE= LOGO_WIDTH_PERCENTAGE > 100 ? 100:LOGO_WIDTH_PERCENTAGE;
                // The clamped percentage and 100 go through Arith.div, and the result scales the
                // printer's width in pixels to give the logo width.
                double  logoSize =Arith.div(LOGO_WIDTH_PERCENTAGE,100);
                int scaleWidth= (int)(thermalPrinter.getPrinterWidthPx() * logoSize);
                // The height keeps the source aspect ratio and is truncated to an int. For
                // example, a 300-pixel target width with a 600 by 200 source gives 300 / 600 * 200
                // = 100 rows. The float cast matters: without it the division is integer division,
                // 300 / 600 would be 0, and the height would be 0.
                int scaleHeight =  (int) ((float) scaleWidth / imageBitmap.getWidth() * imageBitmap.getHeight());
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(imageBitmap, scaleWidth, scaleHeight, true);

                // The scaled logo is sent as strips of at most 256 rows, each on its own centered
                // <img> line. A 600-row logo becomes strips of 256, 256 and 88 rows, because the
                // last strip takes Math.min(256, 600 - 512).
                int MAX_CHUNK_HEIGHT = 256; // Adjust as needed

                for (int chunkStartY = 0; chunkStartY < scaleHeight; chunkStartY += MAX_CHUNK_HEIGHT) {
                    int chunkHeight = Math.min(MAX_CHUNK_HEIGHT, scaleHeight - chunkStartY);

                    // createBitmap copies rows chunkStartY to chunkStartY + chunkHeight at the
                    // full scaled width. Math.min above keeps the last strip inside the bitmap's
                    // bounds, which createBitmap requires.
                    Bitmap chunkBitmap = Bitmap.createBitmap(resizedBitmap, 0, chunkStartY, scaleWidth, chunkHeight);

                    // Each strip is converted by the library into the hexadecimal string that the
                    // <img> tag carries inline in the text.
                    String hexImage = PrinterTextParserImg.bitmapToHexadecimalString(thermalPrinter, chunkBitmap, true);
                    //Create formatted text chunk for the image
                    String logoChunkText = "[C]<img>" + hexImage + "</img>\n";
                    textToPrint.append(logoChunkText);
                }
            }

            // Each header line opens a font tag with getFontSizeCode and closes it with a literal
            // </font> on the same line.
            textToPrint.append("[C]" + getFontSizeCode(printerData.companyNameFontSize) +
                    "<b>" + mainActivity.mainViewModel.POSProfile.company + "</b></font>\n");
            textToPrint.append("[C]" + getFontSizeCode(printerData.addressFontSize) +
                    "<b>" + mainActivity.mainViewModel.POSProfile.registerNo + "</b></font>\n");
            // Each of the five profile address lines prints only when it is non-empty, so unused
            // address slots leave no blank rows. A null address would throw at isEmpty and end in
            // the catch block, returning the lines built so far.
            if( !mainActivity.mainViewModel.POSProfile.address1.isEmpty( )) {
                textToPrint.append("[C]"+ getFontSizeCode(printerData.addressFontSize) +
                        mainActivity.mainViewModel.POSProfile.address1+"</font>\n");
            }
            if( !mainActivity.mainViewModel.POSProfile.address2.isEmpty( )) {
                textToPrint.append("[C]"+ getFontSizeCode(printerData.addressFontSize) +
                        mainActivity.mainViewModel.POSProfile.address2+"</font>\n");
            }
            if( !mainActivity.mainViewModel.POSProfile.address3.isEmpty( )) {
                textToPrint.append("[C]"+ getFontSizeCode(printerData.addressFontSize) +
                        mainActivity.mainViewModel.POSProfile.address3+"</font>\n");
            }
            if( !mainActivity.mainViewModel.POSProfile.address4.isEmpty( )) {
                textToPrint.append("[C]"+ getFontSizeCode(printerData.addressFontSize) +
                        mainActivity.mainViewModel.POSProfile.address4+"</font>\n");
            }
            if( !mainActivity.mainViewModel.POSProfile.address5.isEmpty( )) {
                textToPrint.append("[C]"+ getFontSizeCode(printerData.addressFontSize) +
                        mainActivity.mainViewModel.POSProfile.address5+"</font>\n");
            }
            // An empty centered line in big font separates the address block from the title.
            textToPrint.append("[C]<font size='big'></font>\n");

            textToPrint.append("[C]"+ getFontSizeCode(printerData.titleFontSize) +
                    "<b>TEST PRINT</b></font>\n");
            textToPrint.append("[C]\n");

            // The separator is one '=' per printable character; with 32 characters per line it
            // fills exactly one row. It is reused for every rule line below.
            StringBuilder separatorTextBuilder = new StringBuilder();
            for (int i = 0; i < printerData.printerNbrCharactersPerLine; i++) {
                separatorTextBuilder.append("=");
            }
            // The bill number and date are fixed placeholder texts printed after their localized
            // labels.
            textToPrint.append("[L]" + getFontSizeCode(printerData.headerFontSize)+
                    mainActivity.getString(R.string.string_invoiceTitleBillNo) + "TEST-0000</font>\n");
            textToPrint.append("[L]" + getFontSizeCode(printerData.headerFontSize)+
                    mainActivity.getString(R.string.string_invoiceTitleDatetime) + "00/00/00 00:00</font>\n");
            textToPrint.append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");

            // A fixed sample item is built through the BillDetailEntity constructor. Its fields
            // then drive the same name, quantity and description layout that real items get on an
            // invoice.
            BillDetailEntity item = new BillDetailEntity(
                    "0000",
                    1, "", 0, "test", "description ...",
                    "022", 2.0, 0.0, 0.0,
                    20.0 , 20.0,
                    "UNIT", 1.0,
                    1.0 , "1", "" ,
                    "","" , false,  "" );
            // The item row is first tried as seq.product (UOM) amount, and its length is compared
            // with the line width N to choose one of three layouts.
            String itemName = item.seq + "." + item.product + " (" + item.UOM + ") " + Arith.showAmount(item.amount);

            // If the row is longer than N + 1, the name is split. cutPosition is N minus the
            // length of the ' (UOM) amount' suffix. The first row keeps that many name characters,
            // then the UOM and a right-aligned amount; the rest of the name goes on the next row.
            // For example, N = 32 and a 13-character suffix ' (UNIT) 20.00' give cutPosition 19.
            if(itemName.length() > printerData.printerNbrCharactersPerLine+1){
                itemName = item.seq +"."+ item.product;
                String amt = " (" + item.UOM + ") " + Arith.showAmount(item.amount);

                int cutPosition = printerData.printerNbrCharactersPerLine - amt.length();
                textToPrint.append("[L]"+ getFontSizeCode(printerData.itemFontSize) + "<b>" +
                        itemName.substring(0 , cutPosition) + " ("+ item.UOM + ")"  +"[R]"+ Arith.showAmount(item.amount)+ "</b></font>\n");

                textToPrint.append("[L]" + getFontSizeCode(printerData.itemFontSize) +"<b>"+
                        itemName.substring( cutPosition ) + "</b></font>\n");
            }else if(itemName.length() == printerData.printerNbrCharactersPerLine+1) {
                textToPrint.append("[L]"+ getFontSizeCode(printerData.itemFontSize) + "<b>" +
                        item.seq + "."+ item.product + "(" + item.UOM + ")" + "[R]"+ Arith.showAmount(item.amount)+ "</b></font>\n");

            }else{
                // With N or fewer characters, the row prints as is, with only the space before the
                // amount replaced by right alignment.
                textToPrint.append("[L]"+ getFontSizeCode(printerData.itemFontSize) + "<b>" +
                        item.seq + "."+ item.product + " (" + item.UOM + ")" + "[R]"+ Arith.showAmount(item.amount)+ "</b></font>\n");

            }

            //convert item
            String qtyPriceX = printerData.qtyPriceSpace ? " x " : "x";
            // The quantity row is indented four spaces and shows the quantity, the x separator and
            // the unit price, with the tax value right-aligned. When the item has a discount, the
            // discount text follows in '(-...)'. qtyPriceSpace chooses between ' x ' and 'x'.
            if( item.discount.isEmpty( ) ){
                textToPrint.append("[L]"+ getFontSizeCode(printerData.itemFontSize) + "    " +
                        String.join("",  Arith.showQuantity(item.quantity), qtyPriceX, Arith.showAmount(item.price))
                        + "[R]" + item.tax + "</font>\n");
            }else{
                textToPrint.append("[L]"+ getFontSizeCode(printerData.itemFontSize) + "    " +
                        String.join( "",  Arith.showQuantity(item.quantity), qtyPriceX,
                                Arith.showAmount(item.price), "(-", item.discount, ")")
                        + "[R]" + item.tax + "</font>\n");
            }

            // A description that fits in N characters after the four-space indent prints on one
            // row; otherwise it is cut into slices of N - 4 characters so each indented slice is
            // exactly N wide.
            if(("    "+item.description).length() <= printerData.printerNbrCharactersPerLine){
                textToPrint.append("[L]"+ getFontSizeCode(printerData.itemFontSize) + "    " +
                        item.description +"</font>\n");
            }else{
                int descriptionLength = item.description.length();
                // Example with N = 32 (slice width 28) and a 60-character description: 60 > 28, so
                // it prints 28 and leaves 32; 32 > 28, so it prints 28 and leaves 4; 4 <= 28, so
                // it prints the last 4 and breaks. descriptionLength is lowered by the same step
                // as remaining, so the loop test and the substring stay in step.
                int initialPosition = printerData.printerNbrCharactersPerLine - 4;
                String remaining = item.description;

                while (descriptionLength > 0){
                    if(descriptionLength <= initialPosition){
                        textToPrint.append("[L]"+ getFontSizeCode(printerData.itemFontSize) + "    " +
                                remaining +  "</font>\n");
                        break;
                    }else{
                        textToPrint.append("[L]"+ getFontSizeCode(printerData.itemFontSize) + "    "+
                                remaining.substring(0, initialPosition) +"</font>\n");
                        remaining = remaining.substring(initialPosition);
                    }
                    descriptionLength = descriptionLength - initialPosition;
                }
            }

            textToPrint.append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");

            // The totals block uses fixed sample numbers; only their formatting comes from Arith
            // and the profile's currency symbol.
            double roundingAmt = 0.01;
            String roundingText= " +"+Arith.showAmount(roundingAmt);
            textToPrint.append("[R]"+getFontSizeCode(printerData.headerFontSize)+
                    mainActivity.getString(R.string.string_billingRounding) +roundingText +"</font>\n" );
            // The total, CASH and change lines all reuse the same headerFontSize-based tags; only
            // the total uses amountFontSize.
            double tempTotalAmt = 100.0f;

            String amountText = mainActivity.getString(R.string.string_invoiceTitletotalAmount) +
                    " "+CurrencyHandler.getCurrencySymbol( mainActivity.mainViewModel.POSProfile.currencySymbol )  +" : " ;
            textToPrint.append("[R]" + getFontSizeCode(printerData.amountFontSize) +
                    "<b>" + amountText + Arith.showAmount(tempTotalAmt) + "</b></font>\n");
            textToPrint.append("[R]"+ getFontSizeCode(printerData.headerFontSize) +"<b>" + "CASH : " + Arith.showAmount(tempTotalAmt) + "</b></font>\n");


            // The change line uses the localized change label followed by the fixed sample amount.
            double tempChangeAmt = 10f;
            String changeText = mainActivity.getString(R.string.string_invoiceTitleChange) + " ";
            textToPrint.append("[R]"+ getFontSizeCode(printerData.headerFontSize)+
                    "<b>" +	changeText + Arith.showAmount(tempChangeAmt) + "</b></font>\n");

            //Show total item qty
            textToPrint.append( "[L]" + getFontSizeCode( printerData.headerFontSize ) +
                    mainActivity.getString(R.string.string_invoiceTitletotalItemCount)  + "1"
                    + "[R]" + mainActivity.getString(R.string.string_invoiceTitletotalQuantity) + Arith.showQuantity(2.0) + "</font>\n"  );
            textToPrint.append("[C]\n");

            //SHOW TAX SUMMARY
            ArrayList<TaxSummary> taxSummaryList = new ArrayList<>( );
            // A one-row tax list is built here, so the isEmpty check below is false and the tax
            // section prints.
            TaxSummary taxSummary = new TaxSummary("ST", 10f , 10.0f );
            taxSummaryList.add( taxSummary );
            if( !taxSummaryList.isEmpty( ) ) {
                textToPrint.append( "[L]<b>" + separatorTextBuilder.toString( ) + "</b>\n" );
                // The column heading puts the tax label on the left and the amount and tax-amount
                // labels on the right, separated by five spaces so the columns sit under the
                // padded values below.
                textToPrint.append("[L]" + getFontSizeCode(printerData.headerFontSize)+
                        mainActivity.getString(R.string.string_invoiceTitleTaxSummary) +
                        "[R]" + mainActivity.getString(R.string.string_invoiceTitleAmount) +
                        "     "  + mainActivity.getString(R.string.string_invoiceTitleTaxAmount)
                        + "</font>\n");

                textToPrint.append( "[L]<b>" + separatorTextBuilder.toString( ) + "</b>\n" );

                for( TaxSummary summary:taxSummaryList){
                    // Tax amounts are left-padded with spaces to at least 8 characters so the
                    // right column lines up: a formatted "1.00" becomes " 1.00" (5 characters) and
                    // then "    1.00". Values already 8 or more characters long are left as they
                    // are.
                    String displayTaxAmount = " " + Arith.showAmount( summary.taxAmount );
                    while( displayTaxAmount.length() < 8 ){
                        displayTaxAmount= " "+displayTaxAmount;
                    }
                    textToPrint.append("[L]" + getFontSizeCode(printerData.headerFontSize) +
                            summary.taxCode + "[R]" +
                            Arith.showAmount(summary.amount ) + " "  +
                            displayTaxAmount +
                            "</font>\n");
                }
                textToPrint.append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");
                textToPrint.append("[C]\n");
            }

            // Three blank lines leave room above the rule and the bold receive-by label.
            textToPrint.append("[C]\n");
            textToPrint.append("[C]\n");
            textToPrint.append("[C]\n");
            textToPrint.append( "[C]" +separatorTextBuilder.toString( ) + "\n" );
            textToPrint.append( "[L]" + getFontSizeCode(printerData.headerFontSize)+
                    "<b>" + mainActivity.getString(R.string.string_invoiceTitleReceiveBy) + "</b></font>\n" );
            textToPrint.append("[C]\n");

            //add QR Code
            String qrCodeText = "Test QR 1234567890" ;
            // The QR size comes from the printer settings, and the QR content here is a fixed
            // string followed by the TIN description label.
            textToPrint.append("[C]<qrcode size='"+ printerData.QRSize+"'>" + qrCodeText + "</qrcode>\n");
            textToPrint.append("[C]"+ getFontSizeCode(printerData.headerFontSize) +
                    "<b>" +
                    mainActivity.getString(R.string.string_invoiceTitleQRDescription_QRTIN) +
                    "</b></font>\n");

            textToPrint.append("[C]\n");

            //Print Footer
            if( !mainActivity.mainViewModel.POSProfile.footer1.isEmpty( ) ){
                // Each footer is split on newlines so that every line is centered on its own;
                // footer text without a newline prints as one line.
                for( String printStr:mainActivity.mainViewModel.POSProfile.footer1.split( "\n" )){
                    textToPrint.append( "[C]" + getFontSizeCode( printerData.footerFontSize ) + "<b>" );
                    textToPrint.append( printStr );
                    textToPrint.append("</b></font>\n");
                }
            }

            if( !mainActivity.mainViewModel.POSProfile.footer2.isEmpty( ) ){
                for( String printStr:mainActivity.mainViewModel.POSProfile.footer2.split( "\n" )){
                    textToPrint.append( "[C]" + getFontSizeCode( printerData.footerFontSize ) + "<b>" );
                    textToPrint.append( printStr );
                    textToPrint.append("</b></font>\n");
                }
            }
            // bottomPaddingLines blank lines are added at the end; a value of zero or less adds
            // none.
            for(int i = 1; i <= printerData.bottomPaddingLines; i++){
                textToPrint.append("[C]\n");
            }

        }catch (Exception e){
            // Any exception shows a toast and is logged, and the text built so far is still
            // returned, so the caller may receive a truncated page.
            Toast.makeText( mainActivity, "Print Failed", Toast.LENGTH_SHORT ).show( );
            Log.d( "printInvoice", "printInvoice: " +e.toString( ) );
        }
        return textToPrint;
    }

    /**
     * Builds a bill receipt from curBill, its remark record, its item rows and a precomputed tax
     * summary. The layout depends on two printer settings: invoiceFormat (the default header or
     * the delivery-order/invoice header) and invoiceItemFormat (one of three item layouts). Every
     * styled line goes through getPrintString, so each section's font size and bold flag come from
     * printerData. billRemark, the item list and the tax list are read without null checks; a null
     * one throws and is handled by the catch block.
     */
    public static StringBuilder getPrintInvoiceStr( AsyncEscPosPrinter thermalPrinter, MainActivity mainActivity, PrinterEntity printerData,
                                                    BillEntity curBill, BillRemarkEntity billRemark,
                                                    ArrayList<BillDetailEntity> singleBillingItemList, ArrayList<TaxSummary> taxSummaryList ) {
        StringBuilder textToPrint = new StringBuilder();
        try {
            // The logo uses the same scaling and 256-row strips as the test page: sizes at or
            // below zero use 80 percent, and sizes over 100 use 100.
            if (mainActivity.mainViewModel.POSProfile.hasLogo && mainActivity.mainViewModel.companyLogo != null){
                Bitmap imageBitmap = mainActivity.mainViewModel.companyLogo;

                double LOGO_WIDTH_PERCENT = printerData.logoSize <=0 ? 80:printerData.logoSize;
                LOGO_WIDTH_PERCENT = LOGO_WIDTH_PERCENT > 100 ?  100:LOGO_WIDTH_PERCENT;
                double logoSize = Arith.div(LOGO_WIDTH_PERCENT,100);
                int logoWidth = (int)(thermalPrinter.getPrinterWidthPx() * logoSize);
                // The float cast keeps the aspect-ratio division from being integer division,
                // which would make the height 0 for any logo wider than the target width.
                int logoHeight = (int) ((float) logoWidth / imageBitmap.getWidth() * imageBitmap.getHeight());
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(imageBitmap, logoWidth, logoHeight, true);

                int MAX_CHUNK_HEIGHT = 256;

                for (int chunkStartY = 0; chunkStartY < logoHeight; chunkStartY += MAX_CHUNK_HEIGHT) {
                    int chunkHeight = Math.min(MAX_CHUNK_HEIGHT, logoHeight - chunkStartY);

                    Bitmap chunkBitmap = Bitmap.createBitmap(resizedBitmap, 0, chunkStartY, logoWidth, chunkHeight);

                    String hexImage = PrinterTextParserImg.bitmapToHexadecimalString(thermalPrinter, chunkBitmap, true);
                    //Create formatted text chunk for the image
                    String logoChunkText = "[C]<img>" + hexImage + "</img>\n";
                    textToPrint.append(logoChunkText);
                }
            }
            // The separator is N '=' characters, where N is printerNbrCharactersPerLine. It is
            // built before any section so the header, item and tax blocks can share it.
            StringBuilder separatorTextBuilder = new StringBuilder();
            for (int i = 0; i < printerData.printerNbrCharactersPerLine; i++) {
                separatorTextBuilder.append("=");
            }

            // In the delivery-order/invoice format, a centered banner is padded to the line width.
            // First one space goes on each side if at least two columns are free; then '=' is
            // added on both sides while two or more columns remain. With N = 32, the 24-character
            // text grows from 24 to 26, 28, 30 and 32, giving '=== DELIVERY ORDER / INVOICE ==='.
            // With N = 25 only one column is free, so the text prints bare.
            if( printerData.invoiceFormat == PrinterValue.InvoiceFormat_ESC_TextMode_DO_OR_INV ){
                StringBuilder restString = new StringBuilder( "DELIVERY ORDER / INVOICE" );
                int spaceCount = 2;
                if( printerData.printerNbrCharactersPerLine - restString.length( ) >=spaceCount ){
                    restString = new StringBuilder( " " + restString + " " );
                }

                while (printerData.printerNbrCharactersPerLine - restString.length( ) >=spaceCount ){
                    restString = new StringBuilder( "=" + restString + "=" );
                }

                textToPrint.append( "[C]" +
                        getPrintString( restString.toString( ),
                                printerData.companyNameFontSize,
                                printerData.companyNameBold ) + "\n" );
            }

            // The company name and register number print on every receipt, followed by any
            // non-empty address lines, all centered with the address font settings except the
            // name.
            textToPrint.append( "[C]" +
                    getPrintString( mainActivity.mainViewModel.POSProfile.company,
                            printerData.companyNameFontSize,
                            printerData.companyNameBold ) + "\n" );
            textToPrint.append( "[C]" +
                    getPrintString( mainActivity.mainViewModel.POSProfile.registerNo,
                            printerData.addressFontSize,
                            printerData.addressBold ) + "\n");
            if( !mainActivity.mainViewModel.POSProfile.address1.isEmpty( )) {
                textToPrint.append("[C]"+getPrintString(mainActivity.mainViewModel.POSProfile.address1,printerData.addressFontSize,printerData.addressBold)+"\n");
            }
            if( !mainActivity.mainViewModel.POSProfile.address2.isEmpty( )) {
                textToPrint.append("[C]"+getPrintString( mainActivity.mainViewModel.POSProfile.address2,printerData.addressFontSize,printerData.addressBold)+"\n");
            }
            if( !mainActivity.mainViewModel.POSProfile.address3.isEmpty( )) {
                textToPrint.append("[C]"+getPrintString( mainActivity.mainViewModel.POSProfile.address3,printerData.addressFontSize,printerData.addressBold)+"\n");
            }
            if( !mainActivity.mainViewModel.POSProfile.address4.isEmpty( )) {
                textToPrint.append("[C]"+getPrintString( mainActivity.mainViewModel.POSProfile.address4,printerData.addressFontSize,printerData.addressBold)+"\n");
            }
            if( !mainActivity.mainViewModel.POSProfile.address5.isEmpty( )) {
                textToPrint.append("[C]"+getPrintString( mainActivity.mainViewModel.POSProfile.address5,printerData.addressFontSize,printerData.addressBold)+"\n");
            }

            //solve invoice title string
            boolean printClosedBill = curBill.receiveBy.equals("CREDIT TERM") ;
            // printClosedBill is true only for CREDIT TERM bills. The last argument is true when
            // the amount is negative, and also for NaN, because the test is written as not >= 0.
            // The string returned by PrinterValue.getInvoiceTitleStr becomes the receipt title
            // below.
            String invoiceTitleString = PrinterValue.getInvoiceTitleStr(printerData.invoiceTitle, printClosedBill, curBill.voided, !(curBill.amount >= 0) );

            // The default format prints the title centered here. The delivery-order format prints
            // it instead on the bill-number line below, followed by the date and a rule.
            if( printerData.invoiceFormat == PrinterValue.InvoiceFormat_ESC_TextMode_Default ){

                textToPrint.append("[C]<font size='big'></font>\n");
                textToPrint.append("[C]"+ getPrintString( invoiceTitleString, printerData.titleFontSize, printerData.titleBold)+"\n");
            }
            // A blank centered line always follows, whichever format was chosen.
            textToPrint.append("[C]\n");

            // The title text is joined with " NO :" and the bill number so one left-aligned row
            // carries both.
            if( printerData.invoiceFormat == PrinterValue.InvoiceFormat_ESC_TextMode_DO_OR_INV ){
                textToPrint.append("[L]"+ getPrintString( invoiceTitleString + " NO :"+ curBill.billNo, printerData.headerFontSize, printerData.headerBold)+"\n");
                textToPrint.append("[L]"+ getPrintString( mainActivity.getString(R.string.string_invoiceTitleDatetime) + curBill.dateTime, printerData.headerFontSize, printerData.headerBold)+"\n");
                textToPrint.append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");
                textToPrint.append("[C]\n");
            }

            //print void time cashier
            if( curBill.voided ){
                // Voided bills add the void time and the voidCashier value before the customer
                // block.
                textToPrint.append("[L]"+ getPrintString( mainActivity.getString(R.string.string_invoiceTitleVoidDateTime) + curBill.voidDatetime,
                        printerData.headerFontSize, printerData.headerBold)+"\n");
                textToPrint.append("[L]"+ getPrintString( mainActivity.getString(R.string.string_invoiceTitleVoidBy) + curBill.voidCashier  ,
                        printerData.headerFontSize, printerData.headerBold)+"\n");
            }

            // The customer heading appears when companyTo or any of the four remark address fields
            // has text. Each of those lines then prints only if its own field is non-empty.
            if( !curBill.companyTo.isEmpty( ) || !billRemark.address1.isEmpty( ) || !billRemark.address2.isEmpty() ||
                    !billRemark.address3.isEmpty( ) || !billRemark.address4.isEmpty( )) {
                textToPrint.append("[L]"+ getPrintString( mainActivity.getString(R.string.string_invoiceTitleCustomer),
                        printerData.headerFontSize, printerData.headerBold)+"\n");
                if( !curBill.companyTo.isEmpty( ) ) {
                    textToPrint .append("[L]"+ getPrintString( curBill.companyTo, printerData.headerFontSize, printerData.headerBold)+"\n");
                }
                if( !billRemark.address1.isEmpty( ) ) {
                    textToPrint .append("[L]"+ getPrintString( billRemark.address1, printerData.headerFontSize, printerData.headerBold)+"\n");
                }
                if( !billRemark.address2.isEmpty( ) ) {
                    textToPrint .append("[L]"+ getPrintString( billRemark.address2, printerData.headerFontSize, printerData.headerBold)+"\n");
                }
                if( !billRemark.address3.isEmpty() ) {
                    textToPrint .append("[L]"+ getPrintString( billRemark.address3, printerData.headerFontSize, printerData.headerBold)+"\n");
                }
                if( !billRemark.address4.isEmpty( ) ) {
                    textToPrint .append("[L]"+ getPrintString( billRemark.address4, printerData.headerFontSize, printerData.headerBold)+"\n");
                }
            }

            // The customer code, TIN, ID, attention name and phone lines are each independent and
            // print only when their field has text. The ID line takes its label from
            // EInvoiceValue.getIdType for the stored idType.
            if( !curBill.fromTo.isEmpty( ) ) {
                textToPrint .append("[L]"+ getPrintString( mainActivity.getString(R.string.string_invoiceTitleCustomerCode) +
                        curBill.fromTo, printerData.headerFontSize, printerData.headerBold)+"\n");
            }

            if( !billRemark.TIN.isEmpty( ) ) {
                textToPrint .append("[L]"+ getPrintString( mainActivity.getString(R.string.string_invoiceTitleCustomerTIN) +
                        billRemark.TIN, printerData.headerFontSize, printerData.headerBold)+"\n");
            }
            if( !billRemark.idNo.isEmpty( ) ) {
                textToPrint .append("[L]"+ getPrintString( EInvoiceValue.getIdType(mainActivity, billRemark.idType)+" :"+
                        billRemark.idNo , printerData.headerFontSize, printerData.headerBold)+"\n");
            }
            if( !billRemark.customerName.isEmpty( ) ) {
                textToPrint .append("[L]"+ getPrintString( mainActivity.getString(R.string.string_invoiceTitleAttn) +
                        billRemark.customerName, printerData.headerFontSize, printerData.headerBold)+"\n");
            }

            if( !billRemark.phone.isEmpty( ) ){
                textToPrint .append("[L]"+ getPrintString( mainActivity.getString(R.string.string_invoiceTitlePhone) +
                        billRemark.phone, printerData.headerFontSize, printerData.headerBold)+"\n");
            }

            // The bill number and date-time print here only in the default format, because the
            // delivery-order format already printed them under its banner.
            if( printerData.invoiceFormat == PrinterValue.InvoiceFormat_ESC_TextMode_Default ){
                textToPrint.append("[L]"+
                        getPrintString(
                                mainActivity.getString(R.string.string_invoiceTitleBillNo) + curBill.billNo,
                                printerData.headerFontSize, printerData.headerBold )
                        +"\n");

                textToPrint.append("[L]"+
                        getPrintString(
                                mainActivity.getString(R.string.string_invoiceTitleDatetime) + curBill.dateTime,
                                printerData.headerFontSize, printerData.headerBold )+"\n");
            }

            // The cashier and pay-by lines print for every bill; the promoter line prints only
            // when set.
            textToPrint .append("[L]"+
                    getPrintString(
                            mainActivity.getString(R.string.string_invoiceTitleCashier) + curBill.cashier,
                            printerData.headerFontSize,
                            printerData.headerBold)+"\n");
            if( !curBill.promoter.isEmpty( ) ){
                textToPrint .append("[L]"+
                        getPrintString(
                                mainActivity.getString(R.string.string_invoiceTitlePromoter) +
                                        curBill.promoter, printerData.headerFontSize, printerData.headerBold)+"\n");
            }
            textToPrint .append("[L]"+ getPrintString( mainActivity.getString(R.string.string_invoiceTitlePayby) +
                    curBill.payBy, printerData.headerFontSize, printerData.headerBold)+"\n");

            // The reference line needs both a non-empty ref1 and the printReference1 setting to be
            // on.
            if( !billRemark.ref1.isEmpty( ) && printerData.printReference1 ){
                textToPrint .append("[L]"+ getPrintString( mainActivity.getString(R.string.string_invoiceTitleReference) + billRemark.ref1,  printerData.headerFontSize, printerData.headerBold)+"\n");
            }

            //IF TRANSACTION CODE NOT EMPTY SUCH AS TNG MYDEBIT/VISA MASTER , ADD TO TICKET
            if( !curBill.transBatNo.isEmpty( ) && !curBill.transBatNo.equals("-") ){
                // A single dash counts as no value, the same as an empty string, for each of these
                // transaction fields.
                textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_invoiceTitleTransBatNo) +
                        curBill.transBatNo,printerData.headerFontSize, printerData.headerBold)+"\n");
            }

            if( !curBill.transVouNo.isEmpty( ) && !curBill.transVouNo.equals("-") ){
                textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_invoiceTitleTransVouNo) +
                        curBill.transVouNo,printerData.headerFontSize, printerData.headerBold)+"\n");
            }

            if( !curBill.transRefNo.isEmpty( ) && !curBill.transRefNo.equals("-") ){
                textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_invoiceTitleTransRefNo) +
                        curBill.transRefNo,printerData.headerFontSize, printerData.headerBold)+"\n");
            }

            // MID and TID print as a pair: both must be non-empty and not '-', otherwise neither
            // line appears.
            if( !curBill.mid.isEmpty( ) && !curBill.mid.equals("-") && !curBill.tid.isEmpty( ) && !curBill.tid.equals("-") ){
                textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_invoiceTitleMID) +
                        curBill.mid,printerData.headerFontSize, printerData.headerBold)+"\n");

                textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_invoiceTitleTID) +
                        curBill.tid,printerData.headerFontSize, printerData.headerBold)+"\n");
            }
            // A rule closes the header block before the item rows start.
            textToPrint.append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");

            //item printing
            for( int i = 0 ; i<singleBillingItemList.size( ); i++ ){
                // lastItem lets the optional spacer line go between items but not after the final
                // one, so the closing rule follows the last item directly.
                BillDetailEntity item = singleBillingItemList.get(i);
                boolean lastItem = (i == singleBillingItemList.size()-1);
                // The OnlyDescription layout uses the same three-way length check as the default
                // layout, but with the item description in place of the product name and no
                // separate description row.
                if( printerData.invoiceItemFormat == PrinterValue.InvoiceItemFormat_ESC_TextMode_OnlyDescription ){
                    String itemText = item.seq + "."+ item.description + " (" + item.UOM + ") " + Arith.showAmount(item.amount);
                    if(itemText.length() > printerData.printerNbrCharactersPerLine + 1){
                        itemText = item.seq + "."+ item.description;
                        String amt = " (" + item.UOM + ") " + Arith.showAmount(item.amount);

                        // cutPosition is N minus the ' (UOM) amount' suffix length. With N = 42
                        // and a 14-character suffix, 28 description characters stay on the first
                        // row and the rest move to the second.
                        int cutPosition = printerData.printerNbrCharactersPerLine - amt.length();
                        textToPrint.append("[L]" +
                                getPrintString(itemText.substring(0 , cutPosition) + " ("+ item.UOM + ")"  +"[R]"+ Arith.showAmount(item.amount), printerData.itemFontSize, true) + "\n");
                        textToPrint.append("[L]" +
                                getPrintString(itemText.substring( cutPosition ), printerData.itemFontSize, true  ) + "\n");
                    }else if(itemText.length() == printerData.printerNbrCharactersPerLine+1) {
                        // This row is exactly N + 1 characters long; dropping the space before '('
                        // keeps it on one row, as in the default layout.
                        textToPrint.append("[L]" +
                                getPrintString(item.seq + "."+ item.description + "(" + item.UOM + ")" + "[R]"+ Arith.showAmount(item.amount), printerData.itemFontSize, true)
                                + "\n");
                    }else{
                        textToPrint.append("[L]" +
                                getPrintString(item.seq + "."+ item.description + " (" + item.UOM + ")" + "[R]"+ Arith.showAmount(item.amount), printerData.itemFontSize, true)
                                + "\n");
                    }

                    //convert item
                    String qtyPriceX = printerData.qtyPriceSpace ? " x " : "x";
                    // The quantity row has a four-space indent, the quantity, the separator and
                    // the unit price, the discount in '(-...)' when present, and the tax
                    // right-aligned. It uses itemBold, while the name rows above are always bold.
                    if( item.discount.isEmpty( ) ){
                        textToPrint.append("[L]" +
                                getPrintString( "    " + String.join("",  Arith.showQuantity(item.quantity),qtyPriceX ,
                                                Arith.showAmount(item.price)) + "[R]" + item.tax,
                                        printerData.itemFontSize, printerData.itemBold )
                                + "\n");
                    }else{

                        textToPrint.append("[L]" +
                                getPrintString( "    " + String.join("",  Arith.showQuantity(item.quantity),qtyPriceX ,
                                                Arith.showAmount(item.price), "(-", item.discount, ")")
                                                + "[R]" + item.tax, printerData.itemFontSize, printerData.itemBold )
                                + "\n");
                    }

                    //print item remark
                    if( printerData.printItemRemark && item.remark != null && !item.remark.isEmpty( ) ){

                        // Remark lines are prefixed with '    *'. They need both the
                        // printItemRemark setting and a non-null, non-empty remark.
                        textToPrint.append("[L]" +
                                getPrintString( "    *" + item.remark, printerData.itemFontSize, printerData.itemBold )  + "\n");
                    }

                    // invoiceItemLineBreak adds a row holding one space after every item except
                    // the last.
                    if(printerData.invoiceItemLineBreak && !lastItem){
                        textToPrint.append("[L] \n");
                    }
                }else if( printerData.invoiceItemFormat == PrinterValue.InvoiceItemFormat_ESC_TextMode_Format2 ){
                    //format 2 only print generic item name
                    String itemText = item.description + " " + CurrencyHandler.showCurrencyAmount( mainActivity.mainViewModel.POSProfile.currencySymbol , Arith.showAmount(item.amount));
                    // Format2 shows the description with a currency-formatted amount and has no
                    // sequence or UOM. If the description, a space and the amount exceed N,
                    // cutPosition = N - amount length - 1 leaves one column for the gap. For
                    // example, N = 32 and a 9-character amount keep 22 description characters on
                    // the first row and the rest on the next.
                    if( itemText.length() > printerData.printerNbrCharactersPerLine ){
                        itemText = item.description;
                        String amt = CurrencyHandler.showCurrencyAmount( mainActivity.mainViewModel.POSProfile.currencySymbol , Arith.showAmount(item.amount) );

                        int cutPosition = printerData.printerNbrCharactersPerLine - amt.length() -1;
                        textToPrint.append("[L]" +
                                getPrintString(itemText.substring(0 , cutPosition)  +"[R]"+ amt, printerData.itemFontSize, true) + "\n");

                        textToPrint.append("[L]" +
                                getPrintString(itemText.substring( cutPosition ), printerData.itemFontSize, true) + "\n");
                    }else{
                        // When the text fits, the description and right-aligned currency amount
                        // share one bold row.
                        textToPrint.append("[L]" +
                                getPrintString(item.description + "[R]"+ CurrencyHandler.showCurrencyAmount( mainActivity.mainViewModel.POSProfile.currencySymbol ,
                                                Arith.showAmount(item.amount)),
                                        printerData.itemFontSize, true) + "\n");
                    }

                    String qtyPriceX = printerData.qtyPriceSpace ? " x " : "x";
                    if( item.discount.isEmpty( ) ){
                        // In this layout the quantity row has no indent and shows the unit price
                        // with the currency symbol. A discount is written as ' -disc ' followed by
                        // its text instead of the '(-...)' form.
                        textToPrint.append("[L]" +
                                getPrintString(  Arith.showQuantity(item.quantity) + qtyPriceX +
                                        CurrencyHandler.showCurrencyAmount( mainActivity.mainViewModel.POSProfile.currencySymbol , Arith.showAmount(item.price)) + "[R]" + item.tax , printerData.itemFontSize, printerData.itemBold )
                                + "\n");
                    }else{
                        textToPrint.append("[L]" +
                                getPrintString(  Arith.showQuantity(item.quantity) + qtyPriceX +
                                        CurrencyHandler.showCurrencyAmount( mainActivity.mainViewModel.POSProfile.currencySymbol , Arith.showAmount(item.price)) +
                                        " -disc " + item.discount + "[R]" + item.tax,
                                        printerData.itemFontSize, printerData.itemBold )
                                + "\n");
                    }

                    //print item remark
                    if( printerData.printItemRemark && item.remark != null && !item.remark.isEmpty( ) ){

                        textToPrint.append("[L]" +
                                getPrintString( "    *" + item.remark, printerData.itemFontSize, printerData.itemBold )
                                + "\n");
                    }

                    if(printerData.invoiceItemLineBreak && !lastItem){
                        textToPrint.append("[L] \n");
                    }
                }else{
                    // The default item layout uses the same three-way split on seq.product (UOM)
                    // amount as the test page. It is followed by the quantity row, the wrapped
                    // description, an optional remark and an optional spacer.
                    String itemText = item.seq + "."+ item.product + " (" + item.UOM + ") " + Arith.showAmount(item.amount);
                    if(itemText.length() > printerData.printerNbrCharactersPerLine + 1){
                        itemText = item.seq + "."+ item.product;
                        String amt = " (" + item.UOM + ") " + Arith.showAmount(item.amount);

                        int cutPosition = printerData.printerNbrCharactersPerLine - amt.length();
                        textToPrint.append("[L]" +
                                getPrintString(itemText.substring(0 , cutPosition) + " ("+ item.UOM + ")"+ "[R]" +
                                        Arith.showAmount(item.amount) , printerData.itemFontSize, true) + "\n");

                        textToPrint.append("[L]" +
                                getPrintString(itemText.substring( cutPosition ) , printerData.itemFontSize, true) + "\n");
                    }else if(itemText.length() == printerData.printerNbrCharactersPerLine+1) {
                        textToPrint.append("[L]" +
                                getPrintString(item.seq + "."+ item.product + "(" + item.UOM + ")" + "[R]"+ Arith.showAmount(item.amount) , printerData.itemFontSize, true)
                                + "\n");
                    }else{
                        textToPrint.append("[L]" +
                                getPrintString(item.seq + "."+ item.product + " (" + item.UOM + ")" + "[R]"+ Arith.showAmount(item.amount) , printerData.itemFontSize, true)
                                + "\n");
                    }

                    //convert item
                    String qtyPriceX = printerData.qtyPriceSpace ? " x " : "x";
                    // Quantity row: four-space indent, the quantity and unit price joined by the
                    // chosen separator, the discount in '(-...)' when set, and the tax
                    // right-aligned.
                    if( item.discount.isEmpty( ) ){
                        textToPrint.append("[L]" +
                                getPrintString( "    " + String.join("", Arith.showQuantity(item.quantity),qtyPriceX, Arith.showAmount(item.price)) +
                                        "[R]" + item.tax, printerData.itemFontSize , printerData.itemBold )
                                + "\n");
                    }else{
                        textToPrint.append("[L]" +
                                getPrintString( "    " + String.join("", Arith.showQuantity(item.quantity),qtyPriceX,
                                                Arith.showAmount(item.price), "(-", item.discount, ")") +
                                                "[R]" + item.tax, printerData.itemFontSize, printerData.itemBold )
                                + "\n");
                    }

                    // The description wraps in slices of N - 4 characters behind a four-space
                    // indent. For N = 48, a 100-character description prints as 44, 44 and 12
                    // characters.
                    if(("    "+item.description).length() <= printerData.printerNbrCharactersPerLine){
                        textToPrint.append("[L]" +
                                getPrintString( "    " + item.description, printerData.itemFontSize, printerData.itemBold ) + "\n");
                    }else{
                        int descriptionLength = item.description.length();
                        int initialPosition = printerData.printerNbrCharactersPerLine - 4;
                        String remaining = item.description;

                        while (descriptionLength > 0){
                            if(descriptionLength <= initialPosition){
                                textToPrint.append("[L]" +
                                        getPrintString( "    " + remaining, printerData.itemFontSize, printerData.itemBold ) +  "\n");
                                break;
                            }else{
                                textToPrint.append("[L]" +
                                        getPrintString( "    " + remaining.substring(0, initialPosition), printerData.itemFontSize, printerData.itemBold ) +"\n");
                                remaining = remaining.substring(initialPosition);
                            }
                            descriptionLength -= initialPosition;
                        }
                    }

                    //print item remark
                    if( printerData.printItemRemark && item.remark != null && !item.remark.isEmpty( ) ){
                        textToPrint.append("[L]" +
                                getPrintString("    *" + item.remark, printerData.itemFontSize, printerData.itemBold) + "\n");
                    }
                    if(printerData.invoiceItemLineBreak && !lastItem){
                        textToPrint.append("[L] \n");
                    }
                }

            }
            // The rule after the items also sits directly above the totals block.
            textToPrint.append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");

            // Rounding appears only on CASH bills with non-zero rounding. A positive value gets a
            // leading '+'; a negative value takes whatever sign Arith.showAmount produces, with
            // only a space in front.
            if( curBill.receiveBy.equals( "CASH" ) && curBill.rounding != 0 ){
                String roundingText= curBill.rounding >= 0 ? " +"+Arith.showAmount(curBill.rounding) : " " + Arith.showAmount(curBill.rounding);
                textToPrint.append("[R]" +
                        getPrintString( mainActivity.getString(R.string.string_billingRounding) +
                                roundingText, printerData.headerFontSize, printerData.headerBold )+"\n" );
            }
            // The total line carries the currency symbol from CurrencyHandler and uses the amount
            // font settings.
            String amountText = mainActivity.getString(R.string.string_invoiceTitletotalAmount) + " "+
                    CurrencyHandler.getCurrencySymbol(mainActivity.mainViewModel.POSProfile.currencySymbol) +" : " ;
            textToPrint.append("[R]" +
                    getPrintString(amountText + Arith.showAmount(curBill.amount), printerData.amountFontSize, printerData.amountBold ) + "\n");
            // The tendered line labels receieveAmt with payBy, while the CASH and CREDIT TERM
            // branches test receiveBy; these are separate fields on the bill.
            textToPrint.append("[R]" +
                    getPrintString( curBill.payBy + " : " + Arith.showAmount(curBill.receieveAmt), printerData.headerFontSize, true )+"\n" );
            // Change appears only for CASH bills.
            if( curBill.receiveBy.equals( "CASH" )){
                String changeText = mainActivity.getString(R.string.string_invoiceTitleChange) + " ";
                textToPrint.append("[R]" +
                        getPrintString(changeText + Arith.showAmount(curBill.change), printerData.headerFontSize, true )+"\n" );
            }

            // The item count on the left and the total quantity on the right share one row.
            textToPrint.append("[L]" + getPrintString(
                    mainActivity.getString(R.string.string_invoiceTitletotalItemCount)  + curBill.itemcount
                            + "[R]" + mainActivity.getString(R.string.string_invoiceTitletotalQuantity) + Arith.showQuantity(curBill.quantity)
                    , printerData.headerFontSize, printerData.headerBold)  + "\n");
            textToPrint.append("[C]\n");

            //SHOW TAX SUMMARY
            if( !taxSummaryList.isEmpty()) {
                // This tax table uses the item font settings, unlike the test page, which uses the
                // header settings. Nothing prints when the list is empty.
                textToPrint.append( "[L]<b>" + separatorTextBuilder.toString( ) + "</b>\n" );
                textToPrint.append("[L]" + getPrintString( mainActivity.getString(R.string.string_invoiceTitleTaxSummary) +
                                        "[R]" + mainActivity.getString(R.string.string_invoiceTitleAmount) +
                                        "     "  + mainActivity.getString(R.string.string_invoiceTitleTaxAmount),
                                printerData.itemFontSize, printerData.itemBold)  + "\n");

                textToPrint.append("[L]<b>" + separatorTextBuilder.toString( ) + "</b>\n" );
                for( TaxSummary summary:taxSummaryList){
                    // The tax amount is left-padded to at least 8 characters: a formatted "12.50"
                    // becomes " 12.50" (6 characters) and then "   12.50".
                    String displayTaxAmount = " " + Arith.showAmount( summary.taxAmount );
                    while( displayTaxAmount.length() < 8 ){
                        displayTaxAmount= " "+displayTaxAmount;
                    }
                    textToPrint.append("[L]" +
                            getPrintString(summary.taxCode + "[R]" + Arith.showAmount(summary.amount ) +
                                    " "  + displayTaxAmount , printerData.itemFontSize, printerData.itemBold) +
                            "\n");
                }
                textToPrint.append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");
                textToPrint.append("[C]\n");
            }
            // CREDIT TERM bills end this block with three blank lines, a rule, a bold receive-by
            // label and one more blank line.
            if( curBill.receiveBy.equals( "CREDIT TERM" )) {
                textToPrint.append("[C]\n");
                textToPrint.append("[C]\n");
                textToPrint.append("[C]\n");
                textToPrint.append( "[C]" +separatorTextBuilder.toString( ) + "\n" );
                textToPrint.append( "[L]" +
                        getPrintString( mainActivity.getString(R.string.string_invoiceTitleReceiveBy), printerData.headerFontSize, true ) + "\n" );
                textToPrint.append("[C]\n");
            }

            //assign QR Code
            if( curBill.IRBM_SubmissionType == 17 && (curBill.IRBM_Status == 2 || curBill.IRBM_Status == 4) ) {
                // Submission type 17 with status 2 or 4 prints a QR holding a URL: the base URL
                // chosen by the e-invoice profile's isProduction flag, then '/' + UUID + '/share/'
                // + LongID. Because this is an if/else-if, such a bill with a missing UUID or
                // LongID prints no QR, even if the other branch's conditions also hold.
                EInvoiceProfileEntity eInvoiceProfileEntity = mainActivity.getEInvoiceProfile();

                //check UUID is exist or not
                if( ( curBill.IRBM_UUID != null && !curBill.IRBM_UUID.isEmpty( ) ) &&
                        ( curBill.IRBM_LongID != null && !curBill.IRBM_LongID.isEmpty()) ){

                    String monitoringURL = EInvoiceValue.getBaseUrl(eInvoiceProfileEntity.isProduction ) +
                            "/" + curBill.IRBM_UUID + "/share/" + curBill.IRBM_LongID;

                    // The QR size comes from the printer settings, and the line under it is the
                    // configured validated-QR title.
                    textToPrint.append("[C]<qrcode size='"+ printerData.QRSize+"'>" + monitoringURL + "</qrcode>\n");
                    textToPrint.append("[C]" + getPrintString( printerData.invoiceQRValidatedTitle, printerData.headerFontSize, printerData.headerBold) + "\n" );
                    textToPrint.append("[C]\n");
                }
            }else if ( mainActivity.mainViewModel.POSProfile.IRBM_QR_Application  &&
                    !curBill.voided && (curBill.IRBM_Status ==0 || curBill.IRBM_Status == 4)){
                // Otherwise, when the profile's IRBM_QR_Application flag is on and the bill is not
                // voided and has status 0 or 4, the QR holds EInvoiceQRCollection.generateQR for
                // the bill number and product id, with the TIN title under it.
                String qrCodeResult = EInvoiceQRCollection.generateQR( curBill.billNo , mainActivity.mainViewModel.POSProfile.productId );
                textToPrint.append("[C]<qrcode size='"+ printerData.QRSize+"'>" + qrCodeResult + "</qrcode>\n");
                textToPrint.append( "[C]" + getPrintString(printerData.invoiceQRTINTitle, printerData.headerFontSize, printerData.headerBold)  + "\n" );
                textToPrint.append("[C]\n");
            }

            //Print Footer
            if( !mainActivity.mainViewModel.POSProfile.footer1.isEmpty( ) ){
                // Footer lines are split on newlines and centered one by one with the footer font
                // settings.
                for( String printStr:mainActivity.mainViewModel.POSProfile.footer1.split( "\n" )){

                    textToPrint.append( "[C]" +
                            getPrintString( printStr, printerData.footerFontSize, printerData.footerBold )+"\n" );
                }
            }

            if( !mainActivity.mainViewModel.POSProfile.footer2.isEmpty( ) ){
                for( String printStr:mainActivity.mainViewModel.POSProfile.footer2.split( "\n" )){
                    textToPrint.append( "[C]" +
                            getPrintString( printStr, printerData.footerFontSize, printerData.footerBold )+"\n" );
                }
            }

            // The bottom padding adds bottomPaddingLines blank lines; a value of zero or less adds
            // none.
            for(int i = 1; i <= printerData.bottomPaddingLines; i++){
                textToPrint.append("[C]\n");
            }
        }catch ( Exception e){
            // On any exception the partial receipt built so far is still returned after the toast
            // and log line.
            Toast.makeText( mainActivity, "Print Failed", Toast.LENGTH_SHORT ).show( );
            Log.d( "printInvoice", "printInvoice: " +e.toString( ) );
        }
        return textToPrint;
    }

    /**
     * Builds the counter settlement slip. For an open counter, the close cashier and close time
     * fields are labelled as generated-by and generated-time. On an exception it shows a toast
     * and returns the partial text.
     */
    public static StringBuilder getPrintSettlementStr( AsyncEscPosPrinter thermalPrinter, MainActivity mainActivity, PrinterEntity printerData,
                                                       CounterEntity counterSettlement, ArrayList<CollectedPayment> collectedPaymentArrayList ) {
        StringBuilder textToPrint = new StringBuilder();
        try {
            // The header repeats the invoice header without the logo: company name, register
            // number and the non-empty address lines.
            textToPrint.append( "[C]" +
                    getPrintString( mainActivity.mainViewModel.POSProfile.company,
                            printerData.companyNameFontSize,
                            printerData.companyNameBold ) + "\n" );
            textToPrint.append( "[C]" +
                    getPrintString( mainActivity.mainViewModel.POSProfile.registerNo,
                            printerData.addressFontSize,
                            printerData.addressBold ) + "\n");
            if( !mainActivity.mainViewModel.POSProfile.address1.isEmpty( )) {
                textToPrint.append("[C]"+getPrintString(mainActivity.mainViewModel.POSProfile.address1,printerData.addressFontSize,printerData.addressBold)+"\n");
            }
            if( !mainActivity.mainViewModel.POSProfile.address2.isEmpty( )) {
                textToPrint.append("[C]"+getPrintString( mainActivity.mainViewModel.POSProfile.address2,printerData.addressFontSize,printerData.addressBold)+"\n");
            }
            if( !mainActivity.mainViewModel.POSProfile.address3.isEmpty( )) {
                textToPrint.append("[C]"+getPrintString( mainActivity.mainViewModel.POSProfile.address3,printerData.addressFontSize,printerData.addressBold)+"\n");
            }
            if( !mainActivity.mainViewModel.POSProfile.address4.isEmpty( )) {
                textToPrint.append("[C]"+getPrintString( mainActivity.mainViewModel.POSProfile.address4,printerData.addressFontSize,printerData.addressBold)+"\n");
            }
            if( !mainActivity.mainViewModel.POSProfile.address5.isEmpty( )) {
                textToPrint.append("[C]"+getPrintString( mainActivity.mainViewModel.POSProfile.address5,printerData.addressFontSize,printerData.addressBold)+"\n");
            }

            textToPrint.append("[C]<font size='big'></font>\n");
            // The title differs for a closed counter and an open one. The same closed flag later
            // picks the labels for the cashier and time rows.
            if( counterSettlement.closed ) {
                textToPrint.append( "[C]" + getPrintString( mainActivity.getString(R.string.string_settlementTitle) , printerData.titleFontSize, printerData.titleBold )  + "\n" );
            }else{
                textToPrint.append( "[C]" + getPrintString( mainActivity.getString(R.string.string_settlementTitleOpening) , printerData.titleFontSize, printerData.titleBold )  + "\n" );
            }
            textToPrint.append("[C]\n");

            // The print-on time is the device's current time in the default time zone, formatted
            // as yyyy/MM/dd HH:mm:ss. It is separate from the counter's own open and close times.
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date currentDate = new Date(timestamp);
            String formattedDate = dateFormat.format(currentDate);
            textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitlePrintOn)
                    + " "+formattedDate, printerData.headerFontSize, printerData.headerBold)+"\n");
            textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleCounterID)
                    + " "+mainActivity.mainViewModel.POSProfile.counterId, printerData.headerFontSize, printerData.headerBold)+"\n");
            textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleOpenCashier)
                    + " "+counterSettlement.openCashier, printerData.headerFontSize, printerData.headerBold)+"\n");
            if( counterSettlement.closed ){
                textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleCloseCashier)
                        + " "+counterSettlement.closeCashier, printerData.headerFontSize, printerData.headerBold)+"\n");
            }else{
                textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleGeneratedCashier)
                        + " "+counterSettlement.closeCashier, printerData.headerFontSize, printerData.headerBold)+"\n");
            }
            textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleOpentime)
                    + " "+counterSettlement.openTime, printerData.headerFontSize, printerData.headerBold)+"\n");
            if( counterSettlement.closed ){
                textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleClosedtime)
                        + " "+counterSettlement.closeTime, printerData.headerFontSize, printerData.headerBold)+"\n");
            }else{
                textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleGeneratedtime)
                        + " "+counterSettlement.closeTime, printerData.headerFontSize, printerData.headerBold)+"\n");
            }

            // duration is printed exactly as stored on the counter record; it is not computed
            // here.
            textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleDuration)
                    + " "+counterSettlement.duration, printerData.headerFontSize, printerData.headerBold)+"\n");
            textToPrint .append("[L]\n");

            textToPrint .append("[C]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleCashDrawer), printerData.itemFontSize, true)+"\n");
            // The separator is built only here because the header lines above do not use it; it is
            // N '=' characters.
            StringBuilder separatorTextBuilder = new StringBuilder();
            for (int i = 0; i < printerData.printerNbrCharactersPerLine; i++) {
                separatorTextBuilder.append("=");
            }
            textToPrint .append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");
            // The cash drawer section lists the open balance, the cash collection and the optional
            // manual in/out, then the drawer balance in bold. All amounts are printed as stored;
            // this method does no arithmetic on them.
            textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleOpenBalance)
                    + "[R]"+Arith.showAmount(counterSettlement.openBalance), printerData.itemFontSize, printerData.itemBold)+"\n");
            textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleCashCollection)
                    + "[R]"+Arith.showAmount(counterSettlement.colection), printerData.itemFontSize, printerData.itemBold)+"\n");
            // The manual in/out row appears only when manualInOutCount is above zero.
            if(counterSettlement.manualInOutCount > 0){
                textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_documentCashDrawerManualInOut)
                        + "[R]"+Arith.showAmount(counterSettlement.manualInOut), printerData.itemFontSize, printerData.itemBold)+"\n");
            }
            textToPrint .append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");
            textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleDrawerBalance)
                    + "[R]"+Arith.showAmount(counterSettlement.drawerBalance), printerData.itemFontSize, true)+"\n");
            textToPrint .append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");
            textToPrint .append("[L]\n");
            textToPrint .append("[C]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleSalesSummary), printerData.itemFontSize, true)+"\n");
            textToPrint .append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");
            textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleTotalSales)
                    + "[R]"+Arith.showAmount(counterSettlement.totalSales), printerData.itemFontSize, printerData.itemBold)+"\n");
            textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleVoidAmount)
                    + "[R]"+Arith.showAmount(counterSettlement.totalVoid), printerData.itemFontSize, printerData.itemBold)+"\n");
            textToPrint .append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");
            // The total earn row here and the tax-included total below both print totalAmount.
            textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleTotalEarn)
                    + "[R]"+Arith.showAmount(counterSettlement.totalAmount), printerData.itemFontSize, true)+"\n");
            textToPrint .append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");
            textToPrint .append("[L]\n");
            textToPrint .append("[C]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleTaxSummary), printerData.itemFontSize, true)+"\n");
            textToPrint .append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");
            // The tax section shows the sales excluding tax and the tax amount, then totalAmount
            // as the tax-included figure.
            textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleSalesExcludedTax)
                    + "[R]"+Arith.showAmount(counterSettlement.totalExcludedTax), printerData.itemFontSize, printerData.itemBold)+"\n");
            textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleTaxAmount)
                    + "[R]"+Arith.showAmount(counterSettlement.totalTax), printerData.itemFontSize, printerData.itemBold)+"\n");
            textToPrint .append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");
            textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleTotalSalesIncludedTax)
                    + "[R]"+Arith.showAmount(counterSettlement.totalAmount), printerData.itemFontSize, true)+"\n");
            textToPrint .append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");
            textToPrint .append("[L]\n");
            textToPrint .append("[C]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleCollectedPayment),
                    printerData.itemFontSize, true)+"\n");
            textToPrint .append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");
            textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitlePaymentType)
                    + "[R]"+ mainActivity.getString(R.string.string_settlementTitleCollectedPaymentEachAmount), printerData.itemFontSize, true)+"\n");
            textToPrint .append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");

            // Each collected payment gets one row, with the type on the left and the amount on the
            // right. An empty list leaves only the heading between two rules.
            for( int i = 0; i  < collectedPaymentArrayList.size( ); i++ ){
                textToPrint .append("[L]"+ getPrintString(collectedPaymentArrayList.get( i ).paymentType
                        + "[R]"+ Arith.showAmount(collectedPaymentArrayList.get( i ).amount), printerData.itemFontSize, printerData.itemBold)+"\n");
            }

            textToPrint .append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");
            // The payment section closes with totalAmount again, under the total earn label.
            textToPrint .append("[L]"+ getPrintString( mainActivity.getString(R.string.string_settlementTitleTotalEarn) + "[R]" +
                    Arith.showAmount( counterSettlement.totalAmount ),  printerData.itemFontSize, true)+"\n");
            textToPrint .append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");

            // bottomPaddingLines blank lines end the slip; a value of zero or less adds none.
            for(int i = 1; i <= printerData.bottomPaddingLines; i++){
                textToPrint.append("[C]\n");
            }

        }catch (Exception e){
            // On any exception the partial slip is returned after the toast and log line.
            Toast.makeText( mainActivity, "Print Failed", Toast.LENGTH_SHORT ).show( );
            Log.d( "printSettlement", "printSettlement: " +e.toString( ) );
        }
        return textToPrint;
    }

    /**
     * Prints a ready-made bitmap. When printProfile is true and the profile has a logo, the
     * company logo comes first. The bitmap is passed to getPrintBitmapChunkStr with padding on, so
     * bottomPaddingLines follow the image. The bitmap is not rescaled here; it is cut into strips
     * at its own width.
     */
    public static StringBuilder getPrintBitmapStr( AsyncEscPosPrinter thermalPrinter, MainActivity mainActivity,
                                                   PrinterEntity printerData, Bitmap noPaddingBitmap, boolean printProfile) {
        StringBuilder textToPrint = new StringBuilder();
        try {
            if (printProfile && mainActivity.mainViewModel.POSProfile.hasLogo &&
                    mainActivity.mainViewModel.companyLogo != null){
                Bitmap imageBitmap = mainActivity.mainViewModel.companyLogo;

                // The logo size is clamped the same way as on the receipts: zero or less becomes
                // 80 percent, and over 100 becomes 100.
                double LOGO_WIDTH_PERCENTAGE = printerData.logoSize <= 0 ? 80:printerData.logoSize;
                LOGO_WIDTH_PERCENTAGE= LOGO_WIDTH_PERCENTAGE > 100 ? 100:LOGO_WIDTH_PERCENTAGE;
                double  logoSize = Arith.div(LOGO_WIDTH_PERCENTAGE,100);
                int scaleWidth= (int)(thermalPrinter.getPrinterWidthPx() * logoSize);
                // The float cast keeps the height calculation from becoming integer division,
                // which would otherwise return 0 for logos wider than the target width.
                int scaleHeight =  (int) ((float) scaleWidth / imageBitmap.getWidth() * imageBitmap.getHeight());

                Bitmap resizedBitmap = Bitmap.createScaledBitmap(imageBitmap, scaleWidth, scaleHeight, true);


                int MAX_CHUNK_HEIGHT = 256; // Adjust as needed

                for (int chunkStartY = 0; chunkStartY < scaleHeight; chunkStartY += MAX_CHUNK_HEIGHT) {
                    int chunkHeight = Math.min(MAX_CHUNK_HEIGHT, scaleHeight - chunkStartY);

                    // Extract the chunk from the resized bitmap
                    Bitmap chunkBitmap = Bitmap.createBitmap(resizedBitmap, 0, chunkStartY, scaleWidth, chunkHeight);

                    // Convert to hexadecimal string with intensity check
                    String hexImage = PrinterTextParserImg.bitmapToHexadecimalString(thermalPrinter, chunkBitmap, true);

                    // Create formatted text chunk for the image
                    String logoChunkText = "[C]<img>" + hexImage + "</img>\n";
                    textToPrint.append(logoChunkText);
                }
            }

            // StringBuilder.append returns the same builder, so textToPrint still refers to the
            // one object. A null noPaddingBitmap makes the chunk method show "Image Null" and add
            // nothing, while any logo text already built is kept.
            textToPrint = textToPrint.append( getPrintBitmapChunkStr( thermalPrinter, mainActivity, printerData, noPaddingBitmap, true));
            Log.d("printImage", "printImage: getStrSuccess" );
        }catch (Exception e){
            Toast.makeText( mainActivity, "Print Failed", Toast.LENGTH_SHORT ).show( );
            // An exception here shows a toast and logs it, and the logo text built so far is
            // returned.
            Log.d( "printImage", "printImage: "+e.toString( ) );
        }
        return textToPrint;
    }

    /**
     * Cuts inputBitmap into strips of up to 256 rows at its full width and turns each strip into a
     * centered <img> line. Unlike the logo path, it does not scale the image and passes false as
     * the last conversion argument. needPadding adds the printer's bottom padding lines after the
     * image.
     */
    public static StringBuilder getPrintBitmapChunkStr( AsyncEscPosPrinter thermalPrinter, MainActivity mainActivity,
                                                        PrinterEntity printerData, Bitmap inputBitmap, boolean needPadding) {
        StringBuilder textToPrint = new StringBuilder();
        try {
            // A null bitmap shows an "Image Null" toast and returns an empty builder.
            if( inputBitmap == null){
                Toast.makeText( mainActivity, "Image Null", Toast.LENGTH_SHORT ).show( );
                return  textToPrint;
            }

            int imageWidth = inputBitmap.getWidth();
            int imageHeight = inputBitmap.getHeight();
            int MAX_CHUNK_HEIGHT = 256; // Adjust if needed

            // For example, a 700-row image yields strips starting at rows 0, 256 and 512, with
            // heights 256, 256 and 188.
            for (int chunkStartY = 0; chunkStartY < imageHeight; chunkStartY += MAX_CHUNK_HEIGHT) {
                int chunkHeight = Math.min(MAX_CHUNK_HEIGHT, imageHeight - chunkStartY);
                Bitmap chunkBitmap = Bitmap.createBitmap(inputBitmap, 0, chunkStartY, imageWidth, chunkHeight);
                // The finally block recycles each strip right after conversion, even when the
                // conversion throws, so strips are released one at a time rather than held until
                // the loop ends.
                try {
                    String hexImage = PrinterTextParserImg.bitmapToHexadecimalString(thermalPrinter, chunkBitmap, false);
                    String chunkText = "[C]<img>" + hexImage + "</img>\n";
                    textToPrint.append(chunkText);
                } finally {
                    if (!chunkBitmap.isRecycled()) {
                        chunkBitmap.recycle(); // optional but recommended
                    }
                }
            }

            // The padding is added only when the caller asks for it; a bottomPaddingLines value of
            // zero or less adds nothing either way.
            if( needPadding ){
                for(int i = 1; i <= printerData.bottomPaddingLines; i++){
                    textToPrint.append("[C]\n");
                }
            }

        } catch (Exception e) {
            // Any exception shows a toast and is logged; the strips converted before it remain in
            // the returned text.
            Toast.makeText(mainActivity, "Print Failed", Toast.LENGTH_SHORT).show();
            Log.d("printImage", "printImage chunk: " + e);
        }
        return textToPrint;
    }

    /**
     * This overload passes no subtitle and no footer line.
     */
    public static StringBuilder getPrintListReportStr( AsyncEscPosPrinter thermalPrinter, MainActivity mainActivity, PrinterEntity printerData,
                                                       ArrayList<SalesReport> arrayList, String title, String durationStartTime, String durationEndTime,
                                                       String durationString, int dataKey, int dataValue ) {
        return getPrintListReportStr(thermalPrinter, mainActivity, printerData, arrayList, title, durationStartTime, durationEndTime,
                durationString, dataKey, dataValue, null);
    }

    /**
     * This overload passes a subtitle but no footer line.
     */
    public static StringBuilder getPrintListReportStr( AsyncEscPosPrinter thermalPrinter, MainActivity mainActivity, PrinterEntity printerData,
                                                       ArrayList<SalesReport> arrayList, String title, String durationStartTime, String durationEndTime,
                                                       String durationString, int dataKey, int dataValue, String subTitle ) {
        return getPrintListReportStr(thermalPrinter, mainActivity, printerData, arrayList, title, durationStartTime, durationEndTime,
                durationString, dataKey, dataValue, subTitle, null);
    }

    /**
     * @param reportFooterEscLine when non-blank, printed in bold below the list, followed by a separator line.
     */
    public static StringBuilder getPrintListReportStr( AsyncEscPosPrinter thermalPrinter, MainActivity mainActivity, PrinterEntity printerData,
                                                       ArrayList<SalesReport> arrayList, String title, String durationStartTime, String durationEndTime,
                                                       String durationString, int dataKey, int dataValue, String subTitle, String reportFooterEscLine ) {
        // Same header block as the settlement slip, then one row per report entry. On an
        // exception a toast is shown and the partial text is returned.
        StringBuilder textToPrint = new StringBuilder();
        try {
            // The header block matches the settlement slip: company name, register number and only
            // the non-empty address lines.
            textToPrint.append( "[C]" +
                    getPrintString( mainActivity.mainViewModel.POSProfile.company,
                            printerData.companyNameFontSize, printerData.companyNameBold ) + "\n" );
            textToPrint.append( "[C]" +
                    getPrintString( mainActivity.mainViewModel.POSProfile.registerNo,
                            printerData.addressFontSize, printerData.addressBold ) + "\n");
            if( !mainActivity.mainViewModel.POSProfile.address1.isEmpty( )) {
                textToPrint.append("[C]"+getPrintString(mainActivity.mainViewModel.POSProfile.address1,printerData.addressFontSize,printerData.addressBold)+"\n");
            }
            if( !mainActivity.mainViewModel.POSProfile.address2.isEmpty( )) {
                textToPrint.append("[C]"+getPrintString( mainActivity.mainViewModel.POSProfile.address2,printerData.addressFontSize,printerData.addressBold)+"\n");
            }
            if( !mainActivity.mainViewModel.POSProfile.address3.isEmpty( )) {
                textToPrint.append("[C]"+getPrintString( mainActivity.mainViewModel.POSProfile.address3,printerData.addressFontSize,printerData.addressBold)+"\n");
            }
            if( !mainActivity.mainViewModel.POSProfile.address4.isEmpty( )) {
                textToPrint.append("[C]"+getPrintString( mainActivity.mainViewModel.POSProfile.address4,printerData.addressFontSize,printerData.addressBold)+"\n");
            }
            if( !mainActivity.mainViewModel.POSProfile.address5.isEmpty( )) {
                textToPrint.append("[C]"+getPrintString( mainActivity.mainViewModel.POSProfile.address5,printerData.addressFontSize,printerData.addressBold)+"\n");
            }

            textToPrint.append("[C]<font size='big'></font>\n");
            // The title is reduced to its first line and centered by appendCenteredReportTitle; a
            // blank title prints nothing, though the big-font spacer above still prints.
            appendCenteredReportTitle(textToPrint, mainActivity, printerData, title);
            textToPrint.append("[C]\n");

            // The print-on time is the device's current time, formatted as yyyy/MM/dd HH:mm:ss in
            // the default time zone.
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date currentDate = new Date(timestamp);
            String formattedDate = dateFormat.format(currentDate);

            textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitlePrintOn)
                    + " "+formattedDate, printerData.headerFontSize, printerData.headerBold)+"\n");
            textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleCounterID)
                    + " "+mainActivity.mainViewModel.POSProfile.counterId, printerData.headerFontSize, printerData.headerBold)+"\n");
            // The report period prints under the open-time and closed-time labels also used on the
            // settlement slip.
            textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleOpentime)
                    + " "+durationStartTime, printerData.headerFontSize, printerData.headerBold)+"\n");
            textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleClosedtime)
                    + " "+durationEndTime, printerData.headerFontSize, printerData.headerBold)+"\n");

            // ReportListPrintHelper.resolveDuration receives the start, the end and the given
            // duration string, and its result replaces durationString before printing.
            durationString = ReportListPrintHelper.resolveDuration(durationStartTime, durationEndTime, durationString);
            textToPrint .append("[L]"+ getPrintString(mainActivity.getString(R.string.string_settlementTitleDuration)
                    + " "+durationString, printerData.headerFontSize, printerData.headerBold)+"\n");
            // Any non-blank subtitle lines follow the duration, left-aligned in the header font.
            appendMetaSubtitleLines(textToPrint, mainActivity, printerData, subTitle);

            StringBuilder separatorTextBuilder = new StringBuilder();
            for (int i = 0; i < printerData.printerNbrCharactersPerLine; i++) {
                separatorTextBuilder.append("=");
            }
            textToPrint .append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");
            // The column headings come from ReportValue for the chosen key and value columns, with
            // the value heading right-aligned.
            textToPrint .append("[L]" + getPrintString( ReportValue.getLeftTitle( mainActivity, dataKey)
                    + "[R]"+ ReportValue.getRightTitle( mainActivity, dataValue )  , printerData.itemFontSize, printerData.itemBold)+"\n");

            textToPrint .append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");
            // needSeq decides whether rows are numbered '1) ', '2) ' and so on. bodyWidth falls
            // back to 32 characters when the printer setting is zero or negative, and it is used
            // only for wrapping descriptions.
            boolean needSeq = ReportValue.checkNeedAddSeq( mainActivity, dataKey );
            int bodyWidth = printerData.printerNbrCharactersPerLine > 0 ? printerData.printerNbrCharactersPerLine : 32;
            int sequence_number = 1;
            for( SalesReport report:arrayList ){
                // Each row puts the tag (an empty string when showTag is null) on the left and the
                // text from ReportListPrintHelper.formatRowTotal right-aligned. With numbering,
                // the first row reads '1) ' followed by the tag.
                String rightBlock = ReportListPrintHelper.formatRowTotal( report, dataValue );
                String tag = report.showTag != null ? report.showTag : "";
                String line = !needSeq ? tag+"[R]" + rightBlock :  sequence_number+ ") " +tag+"[R]" + rightBlock;
                textToPrint .append("[L]" + getPrintString( line, printerData.itemFontSize, printerData.itemBold)+"\n");
                // When the helper allows it for this key, the description wraps under the row with
                // a three-space indent.
                if (ReportListPrintHelper.shouldPrintDescription(dataKey, report.description)) {
                    appendWrappedLeftLines(textToPrint, report.description, printerData, bodyWidth, "   ");
                }
                // The counter advances once per report row, so description lines do not affect
                // numbering.
                sequence_number++;
            }
            textToPrint .append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");

            if (reportFooterEscLine != null && !reportFooterEscLine.trim().isEmpty()) {
                textToPrint .append("[L]"+ getPrintString(reportFooterEscLine.trim(), printerData.itemFontSize, true)+"\n");
                textToPrint .append("[L]<b>" + separatorTextBuilder.toString() + "</b>\n");
            }

            // bottomPaddingLines blank lines end the report; a value of zero or less adds none.
            for(int i = 1; i <= printerData.bottomPaddingLines; i++){
                textToPrint.append("[C]\n");
            }
        } catch (Exception e) {
            // Any exception shows a toast and is logged, and the partial report is returned.
            Toast.makeText(mainActivity, "Print Failed", Toast.LENGTH_SHORT).show();
            Log.d("printReport", "printReport: " + e);
        }
        return textToPrint;
    }

    /**
     * Returns only the opening font tag for the size code that PrinterValue maps ESCFontSize to.
     * The caller must append the matching </font>, as the test page does.
     */
    public static String getFontSizeCode(int ESCFontSize){
        return "<font size='"+ PrinterValue.getESCFontSizeCode( ESCFontSize )+"'>";
    }

    /**
     * Wraps the text in <b> tags only when needBoldBool is true; otherwise the text comes back
     * unchanged.
     */
    public static String getStringWithBold( String stringToPrint, boolean needBoldBool ){
        if(!needBoldBool)
            return stringToPrint;
        return "<b>" + stringToPrint + "</b>";
    }

    /**
     * Combines both helpers: bold text becomes <font size='X'><b>text</b></font>, where X is
     * PrinterValue.getESCFontSizeCode(ESCFontSize). Alignment markers such as [R] inside
     * printString stay within the font tags, which is how the builders right-align part of a
     * styled row.
     */
    public static String getPrintString( String printString, int ESCFontSize, boolean needBoldBool ){
        return "<font size='"+ PrinterValue.getESCFontSizeCode( ESCFontSize )+"'>" + getStringWithBold( printString, needBoldBool ) +"</font>";
    }

    /**
     * Appends left-aligned rows in the item font and bold setting. It splits raw at newlines and
     * wraps each trimmed piece at lim characters. Null or empty raw adds nothing, and blank lines
     * are skipped. For example, maxChars 32 with indent '   ' gives lim 29, so a 70-character line
     * prints as 29, 29 and 12 characters when no spaces fall at the cuts.
     */
    private static void appendWrappedLeftLines(
            StringBuilder textToPrint,
            String raw,
            PrinterEntity printerData,
            int maxChars,
            String indent) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        if (indent == null) {
            indent = "";
        }
        // The regex \n splits on newline characters; a carriage return left before one is removed
        // by the trim that follows.
        for (String line : raw.split("\\n")) {
            String s = line == null ? "" : line.trim();
            if (s.isEmpty()) {
                continue;
            }
            // The floor of 8 keeps the wrap width positive when maxChars is small: maxChars 10
            // with a three-space indent would give 7, which is raised to 8.
            int lim = Math.max(8, maxChars - indent.length());
            while (s.length() > lim) {
                textToPrint.append("[L]").append(getPrintString(indent + s.substring(0, lim),
                        printerData.itemFontSize, printerData.itemBold)).append("\n");
                // Trimming the remainder drops spaces at the cut so a new row does not start
                // blank; such rows can then be shorter than lim.
                s = s.substring(lim).trim();
            }
            if (!s.isEmpty()) {
                textToPrint.append("[L]").append(getPrintString(indent + s, printerData.itemFontSize, printerData.itemBold))
                        .append("\n");
            }
        }
    }

    /**
     * Prints only the first line of the title, trimmed and centered with the title font settings;
     * for example, "Sales\nBy Item" prints "Sales". A null or blank title, or one whose first line
     * is blank, adds nothing.
     */
    private static void appendCenteredReportTitle(StringBuilder textToPrint, MainActivity mainActivity, PrinterEntity printerData, String title) {
        if (title == null || title.trim().isEmpty()) {
            return;
        }
        String trimmed = title.trim();
        int nl = trimmed.indexOf('\n');
        if (nl >= 0) {
            trimmed = trimmed.substring(0, nl).trim();
        }
        if (trimmed.isEmpty()) {
            return;
        }
        textToPrint.append("[C]").append(getPrintString(trimmed,
                printerData.titleFontSize, printerData.titleBold)).append("\n");
    }

    /**
     * Prints every non-blank line of subTitle, trimmed and left-aligned in the header font. For
     * example, "Cashier A\n\nGroup B" gives two rows. A null or blank subTitle adds nothing.
     */
    private static void appendMetaSubtitleLines(
            StringBuilder textToPrint,
            MainActivity mainActivity,
            PrinterEntity printerData,
            String subTitle) {
        if (subTitle == null || subTitle.trim().isEmpty()) {
            return;
        }
        for (String part : subTitle.split("\\n")) {
            if (part == null || part.trim().isEmpty()) {
                continue;
            }
            textToPrint.append("[L]").append(getPrintString(part.trim(), printerData.headerFontSize,
                    printerData.headerBold)).append("\n");
        }
    }
}
