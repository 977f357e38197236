/*
 * Renders a bill and its remark data into invoice layouts that are inflated off-screen, then
 * writes the result as a one-page PDF or returns it as a bitmap for printing. The four PDF
 * exporters read the bill, item list, remark and tax summaries from an attached InvoiceFragment,
 * and the profile from its MainActivity. The print method takes those values as arguments,
 * together with a PrinterEntity that drives titles, fonts and widths. Each method fills views in a
 * fixed order: header and addresses, title, customer block, payment details, tax table, e-invoice
 * QR code. It then measures, lays out and draws the root or content view by hand. Before a PDF is
 * written, every file already under the target folder is removed; failures are logged and reported
 * with a Toast.
 */
package com.valsaren.sqlmpos.ui.invoice;

import static com.valsaren.sqlmpos.ui.utills.Arith.div;
import static com.valsaren.sqlmpos.ui.utills.Arith.mul;
import static com.valsaren.sqlmpos.ui.utills.Arith.showAmount;
import static com.valsaren.sqlmpos.ui.utills.Arith.showQuantity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.Printer.PrinterEntity;
import com.valsaren.sqlmpos.databinding.InvoiceFormat5880mmBinding;
import com.valsaren.sqlmpos.databinding.InvoiceFormat5880mmDoOrInvBinding;
import com.valsaren.sqlmpos.databinding.InvoiceFormatA4sizeBinding;
import com.valsaren.sqlmpos.databinding.InvoiceFormatA4sizeTaxBinding;
import com.valsaren.sqlmpos.databinding.InvoiceFormatEinvoiceBinding;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceQRCollection;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceValue;
import com.valsaren.sqlmpos.ui.printerMgmt.PrinterValue;
import com.valsaren.sqlmpos.ui.taxMgmt.TaxSummary;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;
import com.valsaren.sqlmpos.ui.utills.QRCodeHandler;
import com.valsaren.sqlmpos.ui.utills.TextViewHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only static methods and no fields, so separate calls share no state. Each call inflates
 * its own binding, and the resulting views are never attached to a window; they are measured, laid
 * out and drawn by hand.
 */
public class InvoicePDFGenerator {

    /**
     * Builds the thermal-roll layout for the fragment's current bill and saves it as a single PDF
     * page as wide as the device screen and as tall as the content needs. The fragment must be
     * attached, because requireContext and requireActivity throw IllegalStateException otherwise.
     * The activity must be a MainActivity for the repeated casts to succeed. Failures during
     * rendering or saving end in a log entry and a Toast, and the caller gets no result to check.
     */
    public static void exportFormat58_88(InvoiceFragment invoiceFragment, String savePath, String fileName) {
        // 1. Inflate and populate the layout
        InvoiceFormat5880mmBinding binding = InvoiceFormat5880mmBinding.inflate(LayoutInflater.from(invoiceFragment.requireContext()));

        // The logo bitmap comes from the shared view model only when the profile's hasLogo flag is
        // set. Otherwise the image view is made GONE so it takes no height on the page.
        if(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.hasLogo) {
            binding.invoiceLogoImageView.setVisibility(View.VISIBLE);
            binding.invoiceLogoImageView.setImageBitmap(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.companyLogo);
        }else {
            binding.invoiceLogoImageView.setVisibility(View.GONE);
        }

        // Here the adapter gets fixed trailing arguments instead of a printer's item font and
        // style settings. Whether items count as editable is derived from the bill's IRBM_Status
        // through EInvoiceValue.enableEditInvoice.
        InvoiceListCustomAdapter invoiceListcustomAdapter = new InvoiceListCustomAdapter(invoiceFragment.requireContext(), ((MainActivity) invoiceFragment.requireActivity()),invoiceFragment.singleBillingItemList, EInvoiceValue.enableEditInvoice(invoiceFragment.curBill.IRBM_Status),0,true,true);
        binding.SingleInvoiceItemRecyclerView.setAdapter(invoiceListcustomAdapter);
        binding.SingleInvoiceItemRecyclerView.setLayoutManager(new LinearLayoutManager(((MainActivity) invoiceFragment.requireActivity())));
        // Adds a one-unit divider in the thermal text colour between item rows; the printer path
        // uses the same decoration for its item and tax lists.
        binding.SingleInvoiceItemRecyclerView.addItemDecoration(new CustomDividerItemDecoration(((MainActivity) invoiceFragment.requireActivity()), R.color.invoice_thermalFormatTextColor,1));


        // Company name and registration number are set even when empty. The address and footer
        // lines below are instead hidden when blank.
        binding.invoiceCompanyName.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.company);

        binding.invoiceRegisterNo.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.registerNo);

        // Each of the five address lines follows the same rule: text is set and shown when
        // non-empty, otherwise the view becomes GONE so no blank row appears. The profile fields
        // must be non-null, because isEmpty on null throws NullPointerException. This filling code
        // sits outside the try block, so such an exception would reach the caller.
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address1.isEmpty()) {
            binding.invoiceAddr1.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address1);
            binding.invoiceAddr1.setVisibility(View.VISIBLE);
        }else {
            binding.invoiceAddr1.setVisibility(View.GONE);
        }
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address2.isEmpty()) {
            binding.invoiceAddr2.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address2);
            binding.invoiceAddr2.setVisibility(View.VISIBLE);
        }else {
            binding.invoiceAddr2.setVisibility(View.GONE);
        }
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address3.isEmpty()) {
            binding.invoiceAddr3.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address3);
            binding.invoiceAddr3.setVisibility(View.VISIBLE);
        }else {
            binding.invoiceAddr3.setVisibility(View.GONE);
        }
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address4.isEmpty()) {
            binding.invoiceAddr4.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address4);
            binding.invoiceAddr4.setVisibility(View.VISIBLE);
        }else {
            binding.invoiceAddr4.setVisibility(View.GONE);
        }
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address5.isEmpty()) {
            binding.invoiceAddr5.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address5);
            binding.invoiceAddr5.setVisibility(View.VISIBLE);
        }else {
            binding.invoiceAddr5.setVisibility(View.GONE);
        }
        // Footer lines use the same show-or-collapse rule as the address lines, so an empty footer
        // leaves no gap at the bottom of the receipt.
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.footer1.isEmpty()) {
            binding.invoiceFooter1.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.footer1);
            binding.invoiceFooter1.setVisibility(View.VISIBLE);

        }else {
            binding.invoiceFooter1.setVisibility(View.GONE);
        }
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.footer2.isEmpty()) {
            binding.invoiceFooter2.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.footer2);
            binding.invoiceFooter2.setVisibility(View.VISIBLE);
        } else {
            binding.invoiceFooter2.setVisibility(View.GONE);
        }

        // The title is one of eight strings, chosen by three tests: receiveBy equals "CREDIT
        // TERM", the amount is at least zero, and the bill is voided. A non-voided cash sale with
        // amount -15 takes the refund cash-bill title. An amount of exactly 0 counts as a sale,
        // not a refund. Any receiveBy other than "CREDIT TERM", including "CASH", uses the
        // cash-bill family of titles.
        if(invoiceFragment.curBill.receiveBy.equals("CREDIT TERM")) {
            if(invoiceFragment.curBill.amount >= 0) {
                if(invoiceFragment.curBill.voided)
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceVoidInvoiceTitle));
                else
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceInvoiceTitle));
            }
            else {
                if(invoiceFragment.curBill.voided)
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceVoidRefundInvoiceTitle));
                else
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceRefundInvoiceTitle));
            }

        } else {
            if(invoiceFragment.curBill.amount >= 0) {
                if(invoiceFragment.curBill.voided)
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceVoidCashBillTitle));
                else
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceCashBillTitle));
            }
            else {
                if(invoiceFragment.curBill.voided)
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceVoidRefundCashBillTitle));
                else
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceRefundCashBillTitle));
            }
        }


        // Void-by and void-time labels and values appear only for voided bills, and their values
        // are set only in that case. For a non-voided bill all four views are collapsed together.
        if(invoiceFragment.curBill.voided){
            binding.invoiceTitleVoidBy.setVisibility(View.VISIBLE);
            binding.invoiceTitleVoidTime.setVisibility(View.VISIBLE);

            binding.invoiceVoidCashier.setVisibility(View.VISIBLE);
            binding.invoiceVoidDatetime.setVisibility(View.VISIBLE);

            binding.invoiceVoidCashier.setText(invoiceFragment.curBill.voidCashier);
            binding.invoiceVoidDatetime.setText(invoiceFragment.curBill.voidDatetime);
        }
        else {
            binding.invoiceTitleVoidBy.setVisibility(View.GONE);
            binding.invoiceTitleVoidTime.setVisibility(View.GONE);

            binding.invoiceVoidCashier.setVisibility(View.GONE);
            binding.invoiceVoidDatetime.setVisibility(View.GONE);
        }

        // The whole customer block, including its heading, collapses only when the company-to name
        // and all four remark address lines are empty. If any of them is present, the heading
        // keeps the visibility the layout declares and each field is shown or hidden on its own.
        if(invoiceFragment.curBill.companyTo.isEmpty() && invoiceFragment.billRemark.address1.isEmpty() && invoiceFragment.billRemark.address2.isEmpty() && invoiceFragment.billRemark.address3.isEmpty() && invoiceFragment.billRemark.address4.isEmpty()){

            binding.invoiceTitleCustomer.setVisibility(View.GONE);

            binding.invoiceCompanyTo.setVisibility(View.GONE);
            binding.invoiceCustomerAddr1.setVisibility(View.GONE);
            binding.invoiceCustomerAddr2.setVisibility(View.GONE);
            binding.invoiceCustomerAddr3.setVisibility(View.GONE);
            binding.invoiceCustomerAddr4.setVisibility(View.GONE);
        }
        else {
            // Each customer line is checked separately. For example, a bill with only address2
            // filled shows that single line under the heading and hides the other four views.
            if(invoiceFragment.curBill.companyTo.isEmpty()) {
                binding.invoiceCompanyTo.setVisibility(View.GONE);
            }else{
                binding.invoiceCompanyTo.setVisibility(View.VISIBLE);
                binding.invoiceCompanyTo.setText(invoiceFragment.curBill.companyTo);
            }
            if(invoiceFragment.billRemark.address1.isEmpty()) {
                binding.invoiceCustomerAddr1.setVisibility(View.GONE);
            }else {
                binding.invoiceCustomerAddr1.setVisibility(View.VISIBLE);
                binding.invoiceCustomerAddr1.setText(invoiceFragment.billRemark.address1);
            }
            if(invoiceFragment.billRemark.address2.isEmpty()) {
                binding.invoiceCustomerAddr2.setVisibility(View.GONE);
            }else {
                binding.invoiceCustomerAddr2.setVisibility(View.VISIBLE);
                binding.invoiceCustomerAddr2.setText(invoiceFragment.billRemark.address2);
            }
            if(invoiceFragment.billRemark.address3.isEmpty()) {
                binding.invoiceCustomerAddr3.setVisibility(View.GONE);
            }else {
                binding.invoiceCustomerAddr3.setVisibility(View.VISIBLE);
                binding.invoiceCustomerAddr3.setText(invoiceFragment.billRemark.address3);
            }
            if(invoiceFragment.billRemark.address4.isEmpty()) {
                binding.invoiceCustomerAddr4.setVisibility(View.GONE);
            }else {
                binding.invoiceCustomerAddr4.setVisibility(View.VISIBLE);
                binding.invoiceCustomerAddr4.setText(invoiceFragment.billRemark.address4);
            }
        }

        // fromTo is printed as the customer code row; an empty value hides both its label and its
        // value.
        if(invoiceFragment.curBill.fromTo.isEmpty()) {
            binding.invoiceTitleCustomerCode.setVisibility(View.GONE);
            binding.invoiceCustomerCode.setVisibility(View.GONE);
        }else {
            binding.invoiceTitleCustomerCode.setVisibility(View.VISIBLE);
            binding.invoiceCustomerCode.setVisibility(View.VISIBLE);
            binding.invoiceCustomerCode.setText(invoiceFragment.curBill.fromTo);
        }

        // The attention row shows the remark's customerName and disappears together with its label
        // when that name is empty.
        if(invoiceFragment.billRemark.customerName.isEmpty()) {
            binding.invoiceTitleAttn.setVisibility(View.GONE);
            binding.invoiceAttn.setVisibility(View.GONE);
        }else{
            binding.invoiceTitleAttn.setVisibility(View.VISIBLE);
            binding.invoiceAttn.setVisibility(View.VISIBLE);
            binding.invoiceAttn.setText(invoiceFragment.billRemark.customerName);
        }

        // The customer TIN row uses the label-plus-value rule: both views are shown together or
        // both are removed.
        if(invoiceFragment.billRemark.TIN.isEmpty()) {
            binding.invoiceTitleCustomerTIN.setVisibility(View.GONE);
            binding.invoiceCustomerTIN.setVisibility(View.GONE);
        }else{
            binding.invoiceTitleCustomerTIN.setVisibility(View.VISIBLE);
            binding.invoiceCustomerTIN.setVisibility(View.VISIBLE);
            binding.invoiceCustomerTIN.setText(invoiceFragment.billRemark.TIN);
        }
        // For an ID number the label text changes too. EInvoiceValue.getIdType turns the remark's
        // idType into caption text and " :" is appended, so each ID type prints its own caption
        // beside the number.
        if(invoiceFragment.billRemark.idNo.isEmpty()) {
            binding.invoiceTitleCustomerIdNo.setVisibility(View.GONE);
            binding.invoiceCustomerIdNo.setVisibility(View.GONE);
        }else{
            binding.invoiceTitleCustomerIdNo.setVisibility(View.VISIBLE);
            binding.invoiceCustomerIdNo.setVisibility(View.VISIBLE);
            binding.invoiceTitleCustomerIdNo.setText(EInvoiceValue.getIdType(invoiceFragment.requireContext(), invoiceFragment.billRemark.idType) + " :");
            binding.invoiceCustomerIdNo.setText(invoiceFragment.billRemark.idNo);
        }
        // Phone follows the same rule as the other remark fields and is collapsed when empty.
        if(invoiceFragment.billRemark.phone.isEmpty()) {
            binding.invoiceTitlePhone.setVisibility(View.GONE);
            binding.invoicePhone.setVisibility(View.GONE);
        }else{
            binding.invoiceTitlePhone.setVisibility(View.VISIBLE);
            binding.invoicePhone.setVisibility(View.VISIBLE);
            binding.invoicePhone.setText(invoiceFragment.billRemark.phone);
        }

        // Bill number, date-time, cashier and pay-by are set unconditionally, and this method
        // never hides them.
        binding.invoiceBillNo.setText(invoiceFragment.curBill.billNo);
        binding.invoiceDatetime.setText(invoiceFragment.curBill.dateTime);
        binding.invoiceCashier.setText(invoiceFragment.curBill.cashier);
        binding.invoicePayby.setText(invoiceFragment.curBill.payBy);

        // The received-amount label starts as the same literal that receiveBy is compared with.
        // For that payment route it becomes the first space-separated word of payBy, so "Card
        // Visa" gives "Card"; if the split throws, the default stays. Every other route uses the
        // whole payBy text as the label.
        String receiveType = "IPAY88";
        if(invoiceFragment.curBill.receiveBy.equals("IPAY88")){
            try{
                receiveType = invoiceFragment.curBill.payBy.split(" ")[0];
            }catch (Exception ignored){}
        }else{
            receiveType = invoiceFragment.curBill.payBy;
        }

        // The chosen word gets " :" appended so it reads as a caption before the received amount.
        binding.invoiceTitleRecievetype.setText(receiveType + " :");
        binding.invoiceItemcount.setText(String.valueOf(invoiceFragment.curBill.itemcount));
        // Item count is printed as a plain integer. Quantity goes through showQuantity so it
        // follows the app's quantity formatting.
        binding.invoiceQuantity.setText(showQuantity(invoiceFragment.curBill.quantity));
        // Rounding is shown only for "CASH" bills with a non-zero rounding value. Other routes,
        // and a rounding of exactly zero, hide both label and value.
        if(invoiceFragment.curBill.receiveBy.equals("CASH") && invoiceFragment.curBill.rounding != 0) {
            binding.invoiceTitleRounding.setVisibility(View.VISIBLE);
            binding.invoiceRounding.setVisibility(View.VISIBLE);
            String roundingText;
            // A positive rounding gets an explicit "+" before showAmount's text, while a negative
            // one keeps the sign showAmount produces, so both directions are visibly marked.
            if(invoiceFragment.curBill.rounding >= 0)
                roundingText = "+" + showAmount(invoiceFragment.curBill.rounding);
            else
                roundingText = showAmount(invoiceFragment.curBill.rounding);

            binding.invoiceRounding.setText(roundingText);
        }else {
            binding.invoiceTitleRounding.setVisibility(View.GONE);
            binding.invoiceRounding.setVisibility(View.GONE);
        }

        // The heading is built from the total-amount string, a space, the symbol CurrencyHandler
        // returns for the profile's currencySymbol, and " :". If those resolve to "Total" and
        // "RM", the heading reads "Total RM :".
        String totalAmountTitle = invoiceFragment.getString(R.string.string_invoiceTitletotalAmount) + " " + CurrencyHandler.getCurrencySymbol(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.currencySymbol) + " :";
        binding.invoiceTitleTotalAmount.setText(totalAmountTitle);
        binding.invoiceAmount.setText(showAmount(invoiceFragment.curBill.amount));
        binding.invoiceReceive.setText(showAmount(invoiceFragment.curBill.receieveAmt));
        // Change is shown only for "CASH" bills. For other routes the value and its label are made
        // INVISIBLE rather than GONE, so they still take their space in the layout.
        if(invoiceFragment.curBill.receiveBy.equals("CASH")){
            binding.invoiceChange.setVisibility(View.VISIBLE);
            binding.invoiceChange.setText(showAmount(invoiceFragment.curBill.change));
        }
        else{
            binding.invoiceChange.setVisibility(View.INVISIBLE);
            binding.invoiceTitleChange.setVisibility(View.INVISIBLE);
        }

        // Batch, voucher and reference numbers each appear only when non-empty and not the single
        // dash "-". A dash is treated the same as an empty value.
        if(!invoiceFragment.curBill.transBatNo.isEmpty() && !invoiceFragment.curBill.transBatNo.equals("-")) {
            binding.invoiceTitleTransBatNo.setVisibility(View.VISIBLE);
            binding.invoiceTransBatNo.setVisibility(View.VISIBLE);
            binding.invoiceTransBatNo.setText(invoiceFragment.curBill.transBatNo);
        }else {
            binding.invoiceTitleTransBatNo.setVisibility(View.GONE);
            binding.invoiceTransBatNo.setVisibility(View.GONE);
        }
        if(!invoiceFragment.curBill.transVouNo.isEmpty() && !invoiceFragment.curBill.transVouNo.equals("-")) {
            binding.invoiceTitleTransVouNo.setVisibility(View.VISIBLE);
            binding.invoiceTransVouNo.setVisibility(View.VISIBLE);
            binding.invoiceTransVouNo.setText(invoiceFragment.curBill.transVouNo);
        }else {
            binding.invoiceTitleTransVouNo.setVisibility(View.GONE);
            binding.invoiceTransVouNo.setVisibility(View.GONE);
        }
        if(!invoiceFragment.curBill.transRefNo.isEmpty() && !invoiceFragment.curBill.transRefNo.equals("-")) {
            binding.invoiceTitleTransRefNo.setVisibility(View.VISIBLE);
            binding.invoiceTransRefNo.setVisibility(View.VISIBLE);
            binding.invoiceTransRefNo.setText(invoiceFragment.curBill.transRefNo);
        }else {
            binding.invoiceTitleTransRefNo.setVisibility(View.GONE);
            binding.invoiceTransRefNo.setVisibility(View.GONE);
        }

        // mid and tid rows are shown as a pair only when both hold usable values, meaning neither
        // is empty nor "-". Otherwise all four of their views are hidden here first.
        if(!invoiceFragment.curBill.mid.isEmpty() && !invoiceFragment.curBill.mid.equals("-") && !invoiceFragment.curBill.tid.isEmpty() && !invoiceFragment.curBill.tid.equals("-")) {
            binding.invoiceTitleMID.setVisibility(View.VISIBLE);
            binding.invoiceMID.setVisibility(View.VISIBLE);
            binding.invoiceMID.setText(invoiceFragment.curBill.mid);

            binding.invoiceTitleTID.setVisibility(View.VISIBLE);
            binding.invoiceTID.setVisibility(View.VISIBLE);
            binding.invoiceTID.setText(invoiceFragment.curBill.tid);
        }else {
            binding.invoiceTitleMID.setVisibility(View.GONE);
            binding.invoiceMID.setVisibility(View.GONE);

            binding.invoiceTitleTID.setVisibility(View.GONE);
            binding.invoiceTID.setVisibility(View.GONE);
        }

        // tid is then tested alone, so a bill with a usable tid but no mid still shows the tid
        // value after the pair check has hidden it.
        if(!invoiceFragment.curBill.tid.isEmpty() && !invoiceFragment.curBill.tid.equals("-")) {
            binding.invoiceTitleTID.setVisibility(View.VISIBLE);
            binding.invoiceTID.setVisibility(View.VISIBLE);
            binding.invoiceTID.setText(invoiceFragment.curBill.tid);
        }else {
            binding.invoiceTitleMID.setVisibility(View.GONE);
            binding.invoiceTID.setVisibility(View.GONE);
        }

        // The promoter row appears only when the bill names a promoter.
        if(invoiceFragment.curBill.promoter.isEmpty()) {
            binding.invoiceTitlePromoter.setVisibility(View.GONE);
            binding.invoicePromoter.setVisibility(View.GONE);
        }else {
            binding.invoiceTitlePromoter.setVisibility(View.VISIBLE);
            binding.invoicePromoter.setVisibility(View.VISIBLE);
            binding.invoicePromoter.setText(invoiceFragment.curBill.promoter);
        }
        // The reference row needs two things: a non-empty ref1 on the remark and the profile's
        // printRef switch. If either is missing, the row is hidden.
        if(!invoiceFragment.billRemark.ref1.isEmpty() && ((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.printRef) {
            binding.invoiceTitleReference.setVisibility(View.VISIBLE);
            binding.invoiceReference.setVisibility(View.VISIBLE);
            binding.invoiceReference.setText(invoiceFragment.billRemark.ref1);
        }else {
            binding.invoiceTitleReference.setVisibility(View.GONE);
            binding.invoiceReference.setVisibility(View.GONE);
        }

        // This format always hides the in-layout tax table, because tax is drawn as a prepared
        // image instead.
        binding.invoiceTaxTableLayout.setVisibility(View.GONE);

        // When tax summaries exist, the fragment's getTaxSummaryBitmap supplies the picture of the
        // tax table; with an empty list the image view collapses.
        if(invoiceFragment.taxSummaries.isEmpty()){
            binding.invoiceTaxTableImageView.setVisibility(View.GONE);
        }else{
            binding.invoiceTaxTableImageView.setImageBitmap(invoiceFragment.getTaxSummaryBitmap());
            binding.invoiceTaxTableImageView.setVisibility(View.VISIBLE);
        }

        // The chop-and-sign area is included only for "CREDIT TERM" bills; every other route
        // removes it from the layout.
        if(invoiceFragment.curBill.receiveBy.equals("CREDIT TERM")) binding.invoiceChopAndSignLayout.setVisibility(View.VISIBLE);
        else binding.invoiceChopAndSignLayout.setVisibility(View.GONE);

        // The QR image and its caption start hidden and are shown only once a QR bitmap is
        // actually produced. A skipped or failed branch therefore leaves no empty box or stale
        // caption.
        binding.invoiceEInvoiceQRImageView.setVisibility(View.GONE);
        binding.invoiceQRDetail.setVisibility(View.GONE);
        // For submission type 17 only the share-link QR can appear, and only with status 2 or 4.
        // Any other status for that type yields no QR, because the QR-TIN test sits in the else of
        // this check.
        if(invoiceFragment.curBill.IRBM_SubmissionType == 17) {
            if(invoiceFragment.curBill.IRBM_Status == 2 || invoiceFragment.curBill.IRBM_Status == 4){
                EInvoiceProfileEntity pro = ((MainActivity) invoiceFragment.requireActivity()).getEInvoiceProfile();
                // Both identifiers must be non-null and non-empty before a link is built;
                // otherwise no QR is drawn.
                if(invoiceFragment.curBill.IRBM_UUID != null && !invoiceFragment.curBill.IRBM_UUID.isEmpty() && invoiceFragment.curBill.IRBM_LongID != null &&
                        !invoiceFragment.curBill.IRBM_LongID.isEmpty()) {
                    String qrBaseUrl = EInvoiceValue.getBaseUrl(pro.isProduction);
                    // The link is the base URL chosen by the e-invoice profile's isProduction
                    // flag, then "/", the UUID, "/share/" and the long ID. A base B, UUID U and
                    // long ID L give "B/U/share/L".
                    String qrCodeUrl = qrBaseUrl + "/" +invoiceFragment.curBill.IRBM_UUID + "/share/" + invoiceFragment.curBill.IRBM_LongID;
                    Bitmap resultBitmap = null;
                    // The lhdn drawable is decoded and passed to QRCodeHandler along with the
                    // link. Any exception is only logged, which leaves resultBitmap null and the
                    // QR hidden.
                    try{
                        Bitmap logoBitmap = BitmapFactory.decodeResource(invoiceFragment.getResources(), R.drawable.lhdn);
                        resultBitmap = QRCodeHandler.getQRCode(qrCodeUrl,logoBitmap);
                    }catch (Exception e){
                        Log.e("ShowQR", "showQrCode: ", e);
                    }
                    // A null bitmap, whether from a caught exception or returned by the handler,
                    // leaves both QR views hidden.
                    if(resultBitmap != null) {
                        binding.invoiceEInvoiceQRImageView.setVisibility(View.VISIBLE);
                        binding.invoiceEInvoiceQRImageView.setImageBitmap(resultBitmap);
                        binding.invoiceQRDetail.setVisibility(View.VISIBLE);
                        binding.invoiceQRDetail.setText(invoiceFragment.getString(R.string.string_invoiceTitleQRDescription_LHDNValidated));
                    }
                }
            }
        }else{
            // Outside submission type 17, a QR is drawn only when three conditions hold: the
            // profile's IRBM_QR_Application switch is on, the bill is not voided, and its status
            // is 0 or 4.
            if(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.IRBM_QR_Application && !invoiceFragment.curBill.voided &&
                    (invoiceFragment.curBill.IRBM_Status == 0 || invoiceFragment.curBill.IRBM_Status == 4)) {
                // The QR content comes from EInvoiceQRCollection.generateQR, given the fragment's
                // own billNo field rather than curBill.billNo, plus the profile's productId.
                String qrCodeContent = EInvoiceQRCollection.generateQR(invoiceFragment.billNo, ((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.productId);
                Bitmap resultBitmap = null;
                try{
                    Bitmap logoBitmap = BitmapFactory.decodeResource(invoiceFragment.getResources(), R.drawable.lhdn);
                    resultBitmap = QRCodeHandler.getQRCode(qrCodeContent,logoBitmap);
                }catch (Exception e){
                    Log.e("ShowQR", "showQrCode: ", e);
                }

                if(resultBitmap != null){
                    binding.invoiceEInvoiceQRImageView.setVisibility(View.VISIBLE);
                    binding.invoiceEInvoiceQRImageView.setImageBitmap(resultBitmap);
                    binding.invoiceQRDetail.setVisibility(View.VISIBLE);
                    // This QR's caption uses the QR-TIN description string rather than the
                    // validated-link one.
                    binding.invoiceQRDetail.setText(invoiceFragment.getString(R.string.string_invoiceTitleQRDescription_QRTIN));
                }
            }
        }

        // From here on, measuring, drawing and file writing are wrapped so that any exception
        // becomes a log line and a Toast carrying the exception text.
        try {

            // 2. Measure the view based on screen width
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) invoiceFragment.requireContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            // The page width is the display width in pixels, so the same bill produces a wider or
            // narrower PDF on different devices. The height read here is only logged.
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            Log.d("PDF", "Measured width: " + screenWidth);
            Log.d("PDF", "Measured height: " + screenHeight);

            // Width is fixed EXACTLY at the screen width and height is UNSPECIFIED, so the layout
            // grows to the full length of the receipt instead of being cut to a page size.
            binding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // The view has no window, so layout has to be called by hand with the measured size
            // before draw. Without it, the children would keep zero bounds and nothing would be
            // drawn.
            binding.getRoot().layout(0, 0, binding.getRoot().getMeasuredWidth(), binding.getRoot().getMeasuredHeight());

            // 3. Get final pixel dimensions
            int width = binding.getRoot().getMeasuredWidth();
            int height = binding.getRoot().getMeasuredHeight();

            // 4. Create PdfDocument and Page
            PdfDocument document = new PdfDocument();
            // The page uses the measured pixel size directly. PdfDocument sizes are in PostScript
            // points (1/72 inch), so each pixel maps to one point: a 1080-pixel-wide view gives a
            // page 1080 points, or 15 inches, wide.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width, height, 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);


            // The whole populated view tree is drawn onto the page canvas in one pass, giving a
            // single page whatever the receipt length.
            binding.getRoot().draw(page.getCanvas());
            // The page must be finished before writeTo runs, because PdfDocument refuses to write
            // while a page is still open.
            document.finishPage(page);

            // savePath names a folder; the output file is savePath plus "/" plus fileName.
            File directory = new File(savePath);

            boolean directoryResult = true;

            //check if folder exist
            if(!directory.exists()){
                // mkdirs also creates any missing parent folders. A false result means the folder
                // could not be created, and no file is written.
                directoryResult = directory.mkdirs();
            }
            // Old files are removed and the new PDF written only when the folder already existed
            // or was just created.
            if(directoryResult) {

                //delete all the files inside filepath
                deleteDirectory(directory);
                // Before this stream opens, deleteDirectory removes every file below savePath. The
                // new PDF is then the only regular file there, and any earlier file with the same
                // name is gone.
                try (FileOutputStream fos = new FileOutputStream(savePath + "/" + fileName)) {
                    document.writeTo(fos);
                } finally {
                    // try-with-resources closes the stream and finally closes the document, so the
                    // document's resources are released even when writing throws.
                    document.close();
                }

            }else {
                // If the folder could not be created, the user gets the create-folder message and
                // the finished document is closed without being written.
                Toast.makeText(invoiceFragment.requireActivity(), invoiceFragment.getString(R.string.string_generalCreateFolderFail), Toast.LENGTH_SHORT).show();
                document.close();
            }

        } catch (Exception e) {
            // Errors are logged under the "PDF" tag and shown briefly with the exception's
            // toString; nothing is rethrown to the caller.
            Log.e("PDF", "exportFormat58_88: ", e);
            Toast.makeText(invoiceFragment.requireActivity(), invoiceFragment.getString(R.string.string_generalError) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the same receipt content as the thermal PDF export, but from explicit arguments and a
     * printer profile, and returns it as a bitmap sized to the printer's paper width. The
     * printer's invoiceFormat chooses between two layouts, and both are filled by the same steps.
     * Titles, fonts, QR captions and QR size come from PrinterEntity. The method returns null when
     * rendering fails, after logging and a Toast, so callers must check the result. taxSummaries
     * must also be non-null, because isEmpty is called on it.
     */
    public static Bitmap exportFormat58_88BitmapPrint(@NonNull MainActivity mainActivity, @NonNull PrinterEntity printer,@NonNull BillEntity curBill,@NonNull BillRemarkEntity billRemark,
                                                      @NonNull ArrayList<BillDetailEntity> singleBillingItemList, ArrayList<TaxSummary> taxSummaries) {

        // Holds the content view of whichever binding is chosen, so the measure-and-draw code
        // after the branch works with either layout.
        View emptyPaddingContent;
        // 1. Inflate and populate the layout
        if(printer.invoiceFormat == PrinterValue.InvoiceFormat_ImageMode_DO_OR_INV) {
            // The DO_OR_INV image mode has its own layout class; every other invoiceFormat value
            // falls through to the standard thermal layout in the else branch.
            InvoiceFormat5880mmDoOrInvBinding binding = InvoiceFormat5880mmDoOrInvBinding.inflate(LayoutInflater.from(mainActivity));
            // Printed output always hides the logo, whatever the profile's hasLogo flag says.
            binding.invoiceLogoImageView.setVisibility(View.GONE);

            // The item adapter is driven by five printer settings: item font size, bold flag,
            // line-break, item-remark and qty-price spacing. This keeps item rows consistent with
            // the rest of the print styling.
            InvoiceListCustomAdapter invoiceListcustomAdapter = new InvoiceListCustomAdapter(mainActivity, mainActivity, singleBillingItemList, EInvoiceValue.enableEditInvoice(curBill.IRBM_Status), printer.itemFontSize,printer.itemBold,printer.invoiceItemLineBreak,printer.printItemRemark,printer.qtyPriceSpace);
            binding.SingleInvoiceItemRecyclerView.setAdapter(invoiceListcustomAdapter);
            binding.SingleInvoiceItemRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
            binding.SingleInvoiceItemRecyclerView.addItemDecoration(new CustomDividerItemDecoration(mainActivity, R.color.invoice_thermalFormatTextColor, 1));

            // Company name and registration number come straight from the shared profile and are
            // never hidden.
            binding.invoiceCompanyName.setText(mainActivity.mainViewModel.POSProfile.company);

            binding.invoiceRegisterNo.setText(mainActivity.mainViewModel.POSProfile.registerNo);

            // Address lines, and the footer lines after them, are shown only when non-empty and
            // collapsed otherwise, so short profiles print no blank rows.
            if (!mainActivity.mainViewModel.POSProfile.address1.isEmpty()) {
                binding.invoiceAddr1.setText(mainActivity.mainViewModel.POSProfile.address1);
                binding.invoiceAddr1.setVisibility(View.VISIBLE);
            } else {
                binding.invoiceAddr1.setVisibility(View.GONE);
            }
            if (!mainActivity.mainViewModel.POSProfile.address2.isEmpty()) {
                binding.invoiceAddr2.setText(mainActivity.mainViewModel.POSProfile.address2);
                binding.invoiceAddr2.setVisibility(View.VISIBLE);
            } else {
                binding.invoiceAddr2.setVisibility(View.GONE);
            }
            if (!mainActivity.mainViewModel.POSProfile.address3.isEmpty()) {
                binding.invoiceAddr3.setText(mainActivity.mainViewModel.POSProfile.address3);
                binding.invoiceAddr3.setVisibility(View.VISIBLE);
            } else {
                binding.invoiceAddr3.setVisibility(View.GONE);
            }
            if (!mainActivity.mainViewModel.POSProfile.address4.isEmpty()) {
                binding.invoiceAddr4.setText(mainActivity.mainViewModel.POSProfile.address4);
                binding.invoiceAddr4.setVisibility(View.VISIBLE);
            } else {
                binding.invoiceAddr4.setVisibility(View.GONE);
            }
            if (!mainActivity.mainViewModel.POSProfile.address5.isEmpty()) {
                binding.invoiceAddr5.setText(mainActivity.mainViewModel.POSProfile.address5);
                binding.invoiceAddr5.setVisibility(View.VISIBLE);
            } else {
                binding.invoiceAddr5.setVisibility(View.GONE);
            }
            if (!mainActivity.mainViewModel.POSProfile.footer1.isEmpty()) {
                binding.invoiceFooter1.setText(mainActivity.mainViewModel.POSProfile.footer1);
                binding.invoiceFooter1.setVisibility(View.VISIBLE);

            } else {
                binding.invoiceFooter1.setVisibility(View.GONE);
            }
            if (!mainActivity.mainViewModel.POSProfile.footer2.isEmpty()) {
                binding.invoiceFooter2.setText(mainActivity.mainViewModel.POSProfile.footer2);
                binding.invoiceFooter2.setVisibility(View.VISIBLE);
            } else {
                binding.invoiceFooter2.setVisibility(View.GONE);
            }

            // The title text comes from the printer's invoiceTitle setting through PrinterValue,
            // with three flags: credit-term route, voided, and refund. The refund flag is the
            // negation of amount >= 0, so an amount of -0.50 passes true and 0 passes false.
            String title = PrinterValue.getInvoiceTitleStr(printer.invoiceTitle, curBill.receiveBy.equals("CREDIT TERM"), curBill.voided, !(curBill.amount >= 0));
            binding.invoiceTitle.setText(title);


            // Void labels and values are shown only for voided bills and collapsed for all others.
            if (curBill.voided) {
                binding.invoiceTitleVoidBy.setVisibility(View.VISIBLE);
                binding.invoiceTitleVoidTime.setVisibility(View.VISIBLE);

                binding.invoiceVoidCashier.setVisibility(View.VISIBLE);
                binding.invoiceVoidDatetime.setVisibility(View.VISIBLE);

                binding.invoiceVoidCashier.setText(curBill.voidCashier);
                binding.invoiceVoidDatetime.setText(curBill.voidDatetime);
            } else {
                binding.invoiceTitleVoidBy.setVisibility(View.GONE);
                binding.invoiceTitleVoidTime.setVisibility(View.GONE);

                binding.invoiceVoidCashier.setVisibility(View.GONE);
                binding.invoiceVoidDatetime.setVisibility(View.GONE);
            }

            // The customer heading and all its lines collapse together only when the company-to
            // name and all four remark address lines are empty; otherwise each line is decided on
            // its own.
            if (curBill.companyTo.isEmpty() && billRemark.address1.isEmpty() && billRemark.address2.isEmpty() && billRemark.address3.isEmpty() && billRemark.address4.isEmpty()){
                binding.invoiceTitleCustomer.setVisibility(View.GONE);

                binding.invoiceCompanyTo.setVisibility(View.GONE);
                binding.invoiceCustomerAddr1.setVisibility(View.GONE);
                binding.invoiceCustomerAddr2.setVisibility(View.GONE);
                binding.invoiceCustomerAddr3.setVisibility(View.GONE);
                binding.invoiceCustomerAddr4.setVisibility(View.GONE);
            }
            else {
                if(curBill.companyTo.isEmpty()) {
                    binding.invoiceCompanyTo.setVisibility(View.GONE);
                }else{
                    binding.invoiceCompanyTo.setVisibility(View.VISIBLE);
                    binding.invoiceCompanyTo.setText(curBill.companyTo);
                }
                if(billRemark.address1.isEmpty()) {
                    binding.invoiceCustomerAddr1.setVisibility(View.GONE);
                }else {
                    binding.invoiceCustomerAddr1.setVisibility(View.VISIBLE);
                    binding.invoiceCustomerAddr1.setText(billRemark.address1);
                }
                if(billRemark.address2.isEmpty()) {
                    binding.invoiceCustomerAddr2.setVisibility(View.GONE);
                }else {
                    binding.invoiceCustomerAddr2.setVisibility(View.VISIBLE);
                    binding.invoiceCustomerAddr2.setText(billRemark.address2);
                }
                if(billRemark.address3.isEmpty()) {
                    binding.invoiceCustomerAddr3.setVisibility(View.GONE);
                }else {
                    binding.invoiceCustomerAddr3.setVisibility(View.VISIBLE);
                    binding.invoiceCustomerAddr3.setText(billRemark.address3);
                }
                if(billRemark.address4.isEmpty()) {
                    binding.invoiceCustomerAddr4.setVisibility(View.GONE);
                }else {
                    binding.invoiceCustomerAddr4.setVisibility(View.VISIBLE);
                    binding.invoiceCustomerAddr4.setText(billRemark.address4);
                }
            }

            // Customer code, TIN, ID number, attention and phone rows below each hide their label
            // and value together when their field is empty.
            if(curBill.fromTo.isEmpty()) {
                binding.invoiceTitleCustomerCode.setVisibility(View.GONE);
                binding.invoiceCustomerCode.setVisibility(View.GONE);
            }else {
                binding.invoiceTitleCustomerCode.setVisibility(View.VISIBLE);
                binding.invoiceCustomerCode.setVisibility(View.VISIBLE);
                binding.invoiceCustomerCode.setText(curBill.fromTo);
            }

            if(billRemark.TIN.isEmpty()) {
                binding.invoiceTitleCustomerTIN.setVisibility(View.GONE);
                binding.invoiceCustomerTIN.setVisibility(View.GONE);
            }else{
                binding.invoiceTitleCustomerTIN.setVisibility(View.VISIBLE);
                binding.invoiceCustomerTIN.setVisibility(View.VISIBLE);
                binding.invoiceCustomerTIN.setText(billRemark.TIN);
            }
            if(billRemark.idNo.isEmpty()) {
                binding.invoiceTitleCustomerIdNo.setVisibility(View.GONE);
                binding.invoiceCustomerIdNo.setVisibility(View.GONE);
            }else{
                binding.invoiceTitleCustomerIdNo.setVisibility(View.VISIBLE);
                binding.invoiceCustomerIdNo.setVisibility(View.VISIBLE);
                // The ID caption is built from idType by EInvoiceValue.getIdType with " :"
                // appended, so the label names the kind of number printed beside it.
                binding.invoiceTitleCustomerIdNo.setText(EInvoiceValue.getIdType(mainActivity, billRemark.idType) + " :");
                binding.invoiceCustomerIdNo.setText(billRemark.idNo);
            }

            if(billRemark.customerName.isEmpty()) {
                binding.invoiceTitleAttn.setVisibility(View.GONE);
                binding.invoiceAttn.setVisibility(View.GONE);
            }else{
                binding.invoiceTitleAttn.setVisibility(View.VISIBLE);
                binding.invoiceAttn.setVisibility(View.VISIBLE);
                binding.invoiceAttn.setText(billRemark.customerName);
            }
            if(billRemark.phone.isEmpty()) {
                binding.invoiceTitlePhone.setVisibility(View.GONE);
                binding.invoicePhone.setVisibility(View.GONE);
            }else{
                binding.invoiceTitlePhone.setVisibility(View.VISIBLE);
                binding.invoicePhone.setVisibility(View.VISIBLE);
                binding.invoicePhone.setText(billRemark.phone);
            }

            binding.invoiceBillNo.setText(curBill.billNo);
            binding.invoiceDatetime.setText(curBill.dateTime);
            binding.invoiceCashier.setText(curBill.cashier);
            binding.invoicePayby.setText(curBill.payBy);

            // For the route matching this literal, the label is the first word of payBy, so "Card
            // Visa" gives "Card"; if the split throws, the literal is kept. Other routes show
            // payBy whole.
            String receiveType = "IPAY88";
            if (curBill.receiveBy.equals("IPAY88")) {
                try {
                    receiveType = curBill.payBy.split(" ")[0];
                } catch (Exception ignored) {
                }
            } else {
                receiveType = curBill.payBy;
            }

            binding.invoiceTitleRecievetype.setText(receiveType + " :");
            binding.invoiceItemcount.setText(String.valueOf(curBill.itemcount));
            binding.invoiceQuantity.setText(showQuantity(curBill.quantity));
            // Rounding appears only for "CASH" with non-zero rounding. A positive value gets a "+"
            // prefix, and a negative one keeps the sign from showAmount.
            if (curBill.receiveBy.equals("CASH") && curBill.rounding != 0) {
                binding.invoiceTitleRounding.setVisibility(View.VISIBLE);
                binding.invoiceRounding.setVisibility(View.VISIBLE);
                String roundingText;
                if (curBill.rounding >= 0)
                    roundingText = "+" + showAmount(curBill.rounding);
                else
                    roundingText = showAmount(curBill.rounding);

                binding.invoiceRounding.setText(roundingText);
            } else {
                binding.invoiceTitleRounding.setVisibility(View.GONE);
                binding.invoiceRounding.setVisibility(View.GONE);
            }

            // The total heading joins the total string, a space, the CurrencyHandler symbol and "
            // :", matching the PDF exports.
            String totalAmountTitle = mainActivity.getString(R.string.string_invoiceTitletotalAmount) + " " + CurrencyHandler.getCurrencySymbol(mainActivity.mainViewModel.POSProfile.currencySymbol) + " :";
            binding.invoiceTitleTotalAmount.setText(totalAmountTitle);
            binding.invoiceAmount.setText(showAmount(curBill.amount));
            binding.invoiceReceive.setText(showAmount(curBill.receieveAmt));
            // Non-cash bills make the change value and its label INVISIBLE, so they keep their
            // space in the printed image.
            if (curBill.receiveBy.equals("CASH")) {
                binding.invoiceChange.setVisibility(View.VISIBLE);
                binding.invoiceChange.setText(showAmount(curBill.change));
            } else {
                binding.invoiceChange.setVisibility(View.INVISIBLE);
                binding.invoiceTitleChange.setVisibility(View.INVISIBLE);
            }

            // Batch, voucher and reference numbers print only when present and not "-".
            if (!curBill.transBatNo.isEmpty() && !curBill.transBatNo.equals("-")) {
                binding.invoiceTitleTransBatNo.setVisibility(View.VISIBLE);
                binding.invoiceTransBatNo.setVisibility(View.VISIBLE);
                binding.invoiceTransBatNo.setText(curBill.transBatNo);
            } else {
                binding.invoiceTitleTransBatNo.setVisibility(View.GONE);
                binding.invoiceTransBatNo.setVisibility(View.GONE);
            }
            if (!curBill.transVouNo.isEmpty() && !curBill.transVouNo.equals("-")) {
                binding.invoiceTitleTransVouNo.setVisibility(View.VISIBLE);
                binding.invoiceTransVouNo.setVisibility(View.VISIBLE);
                binding.invoiceTransVouNo.setText(curBill.transVouNo);
            } else {
                binding.invoiceTitleTransVouNo.setVisibility(View.GONE);
                binding.invoiceTransVouNo.setVisibility(View.GONE);
            }
            if (!curBill.transRefNo.isEmpty() && !curBill.transRefNo.equals("-")) {
                binding.invoiceTitleTransRefNo.setVisibility(View.VISIBLE);
                binding.invoiceTransRefNo.setVisibility(View.VISIBLE);
                binding.invoiceTransRefNo.setText(curBill.transRefNo);
            } else {
                binding.invoiceTitleTransRefNo.setVisibility(View.GONE);
                binding.invoiceTransRefNo.setVisibility(View.GONE);
            }

            // mid and tid rows are shown as a pair only when both are usable; otherwise all four
            // views start hidden.
            if (!curBill.mid.isEmpty() && !curBill.mid.equals("-") && !curBill.tid.isEmpty() && !curBill.tid.equals("-")) {
                binding.invoiceTitleMID.setVisibility(View.VISIBLE);
                binding.invoiceMID.setVisibility(View.VISIBLE);
                binding.invoiceMID.setText(curBill.mid);

                binding.invoiceTitleTID.setVisibility(View.VISIBLE);
                binding.invoiceTID.setVisibility(View.VISIBLE);
                binding.invoiceTID.setText(curBill.tid);
            } else {
                binding.invoiceTitleMID.setVisibility(View.GONE);
                binding.invoiceMID.setVisibility(View.GONE);

                binding.invoiceTitleTID.setVisibility(View.GONE);
                binding.invoiceTID.setVisibility(View.GONE);
            }

            // A usable tid is shown again on its own even when mid is missing.
            if (!curBill.tid.isEmpty() && !curBill.tid.equals("-")) {
                binding.invoiceTitleTID.setVisibility(View.VISIBLE);
                binding.invoiceTID.setVisibility(View.VISIBLE);
                binding.invoiceTID.setText(curBill.tid);
            } else {
                binding.invoiceTitleMID.setVisibility(View.GONE);
                binding.invoiceTID.setVisibility(View.GONE);
            }

            if (curBill.promoter.isEmpty()) {
                binding.invoiceTitlePromoter.setVisibility(View.GONE);
                binding.invoicePromoter.setVisibility(View.GONE);
            } else {
                binding.invoiceTitlePromoter.setVisibility(View.VISIBLE);
                binding.invoicePromoter.setVisibility(View.VISIBLE);
                binding.invoicePromoter.setText(curBill.promoter);
            }
            // Here the printer's printReference1 setting, not the profile's printRef, decides
            // whether ref1 is printed.
            if (!billRemark.ref1.isEmpty() && printer.printReference1) {
                binding.invoiceTitleReference.setVisibility(View.VISIBLE);
                binding.invoiceReference.setVisibility(View.VISIBLE);
                binding.invoiceReference.setText(billRemark.ref1);
            } else {
                binding.invoiceTitleReference.setVisibility(View.GONE);
                binding.invoiceReference.setVisibility(View.GONE);
            }

            // Printing builds the tax table from list rows rather than from an image: a non-empty
            // summary list shows the table layout and fills its list.
            if (taxSummaries.isEmpty()){
                binding.invoiceTaxTableLayout.setVisibility(View.GONE);
            }else{
                binding.invoiceTaxTableLayout.setVisibility(View.VISIBLE);

                // InvoiceTaxTableAdapter uses the printer's item font size and bold flag, so tax
                // rows match the item rows above them.
                InvoiceTaxTableAdapter taxTableAdapter = new InvoiceTaxTableAdapter(mainActivity, mainActivity, taxSummaries,printer.itemFontSize,printer.itemBold);
                binding.SingleTaxTableRecyclerView.setAdapter(taxTableAdapter);
                binding.SingleTaxTableRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
                binding.SingleTaxTableRecyclerView.addItemDecoration(new CustomDividerItemDecoration(mainActivity, R.color.invoice_thermalFormatTextColor, 1));

            }

            // The chop-and-sign space is kept only for "CREDIT TERM" bills.
            if (curBill.receiveBy.equals("CREDIT TERM"))
                binding.invoiceChopAndSignLayout.setVisibility(View.VISIBLE);
            else
                binding.invoiceChopAndSignLayout.setVisibility(View.GONE);

            // Both QR views start hidden and are revealed only after a bitmap has been made.
            binding.invoiceEInvoiceQRImageView.setVisibility(View.GONE);
            binding.invoiceQRDetail.setVisibility(View.GONE);
            // Submission type and status share one condition here. A bill that fails it, including
            // a type-17 bill with status 0, moves on to the QR-TIN test below.
            if (curBill.IRBM_SubmissionType == 17 && (curBill.IRBM_Status == 2 || curBill.IRBM_Status == 4)) {
                Log.d("ShowQR", "showQrCode: ");
                EInvoiceProfileEntity pro = mainActivity.getEInvoiceProfile();
                if (curBill.IRBM_UUID != null && !curBill.IRBM_UUID.isEmpty() && curBill.IRBM_LongID != null && !curBill.IRBM_LongID.isEmpty()) {
                    // The link QR text is the profile-selected base URL, "/", the UUID, "/share/"
                    // and the long ID.
                    String qrBaseUrl = EInvoiceValue.getBaseUrl(pro.isProduction);
                    String qrCodeUrl = qrBaseUrl + "/" + curBill.IRBM_UUID + "/share/" + curBill.IRBM_LongID;
                    Bitmap resultBitmap = null;
                    try {
                        Bitmap logoBitmap = BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.lhdn);
                        resultBitmap = QRCodeHandler.getQRCode(qrCodeUrl, logoBitmap);
                    } catch (Exception e) {
                        Log.e("ShowQR", "showQrCode: ", e);
                    }
                    if (resultBitmap != null) {

                        // The link is logged at debug level only after a QR bitmap has been
                        // produced.
                        Log.d("ShowQR", "showQrCode: " + qrCodeUrl);
                        binding.invoiceEInvoiceQRImageView.setVisibility(View.VISIBLE);
                        binding.invoiceEInvoiceQRImageView.setImageBitmap(resultBitmap);
                        binding.invoiceQRDetail.setVisibility(View.VISIBLE);
                        // The caption comes from the printer's invoiceQRValidatedTitle setting
                        // rather than from a string resource.
                        binding.invoiceQRDetail.setText(printer.invoiceQRValidatedTitle);
                    }
                }
            } else if (mainActivity.mainViewModel.POSProfile.IRBM_QR_Application && !curBill.voided &&
                    (curBill.IRBM_Status == 0 || curBill.IRBM_Status == 4)) {
                // QR-TIN content here is built from curBill.billNo and the profile's productId.
                String qrCodeContent = EInvoiceQRCollection.generateQR(curBill.billNo, mainActivity.mainViewModel.POSProfile.productId);
                Bitmap resultBitmap = null;
                try {
                    Bitmap logoBitmap = BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.lhdn);
                    resultBitmap = QRCodeHandler.getQRCode(qrCodeContent, logoBitmap);
                } catch (Exception e) {
                    Log.e("ShowQR", "showQrCode: ", e);
                }

                if (resultBitmap != null) {
                    binding.invoiceEInvoiceQRImageView.setVisibility(View.VISIBLE);
                    binding.invoiceEInvoiceQRImageView.setImageBitmap(resultBitmap);
                    binding.invoiceQRDetail.setVisibility(View.VISIBLE);
                    // This QR's caption text is the printer's invoiceQRTINTitle.
                    binding.invoiceQRDetail.setText(printer.invoiceQRTINTitle);
                }
            }

            // set font size to range
            //invoice title
            List<TextView> titleList = Arrays.asList(
                    binding.invoiceTitle
            );
            // Text views are grouped by the printer setting that styles them; each group gets a
            // single font size and bold flag below.
            List<TextView> companyNameList = Arrays.asList(
                    binding.invoiceCompanyName
            );
            List<TextView> addressList = Arrays.asList(
                    binding.invoiceRegisterNo,
                    binding.invoiceAddr1,
                    binding.invoiceAddr2,
                    binding.invoiceAddr3,
                    binding.invoiceAddr4,
                    binding.invoiceAddr5
            );
            List<TextView> footerList = Arrays.asList(
                    binding.invoiceFooter1,
                    binding.invoiceFooter2
            );
            // The header group covers every label and value in the receipt body, from the void
            // rows through payment, transaction, promoter and reference rows to the QR caption.
            List<TextView> headerList = Arrays.asList(
                    binding.invoiceTitleVoidBy,
                    binding.invoiceTitleVoidTime,
                    binding.invoiceVoidCashier,
                    binding.invoiceVoidDatetime,
                    binding.invoiceTitleCustomer,
                    binding.invoiceCompanyTo,
                    binding.invoiceCustomerAddr1,
                    binding.invoiceCustomerAddr2,
                    binding.invoiceCustomerAddr3,
                    binding.invoiceCustomerAddr4,
                    binding.invoiceTitleCustomerCode,
                    binding.invoiceCustomerCode,
                    binding.invoiceTitleCustomerTIN,
                    binding.invoiceCustomerTIN,
                    binding.invoiceTitleCustomerIdNo,
                    binding.invoiceCustomerIdNo,
                    binding.invoiceTitleAttn,
                    binding.invoiceAttn,
                    binding.invoiceTitlePhone,
                    binding.invoicePhone,
                    binding.invoiceTitlebillNo,
                    binding.invoiceBillNo,
                    binding.invoiceTitleDate,
                    binding.invoiceDatetime,
                    binding.invoiceTitleCashier,
                    binding.invoiceCashier,
                    binding.invoiceTitlePayby,
                    binding.invoicePayby,
                    binding.invoiceTitleRounding,
                    binding.invoiceRounding,
                    binding.invoiceTitleTotalAmount,
                    binding.invoiceAmount,
                    binding.invoiceTitleRecievetype,
                    binding.invoiceReceive,
                    binding.invoiceTitleItemCount,
                    binding.invoiceTitleQuantity,
                    binding.invoiceItemcount,
                    binding.invoiceQuantity,
                    binding.invoiceTitleChange,
                    binding.invoiceChange,
                    binding.invoiceTitleTransBatNo,
                    binding.invoiceTransBatNo,
                    binding.invoiceTitleTransVouNo,
                    binding.invoiceTransVouNo,
                    binding.invoiceTitleTransRefNo,
                    binding.invoiceTransRefNo,
                    binding.invoiceTitleMID,
                    binding.invoiceTitleTID,
                    binding.invoiceMID,
                    binding.invoiceTID,
                    binding.invoiceTitlePromoter,
                    binding.invoicePromoter,
                    binding.invoiceTitleReference,
                    binding.invoiceReference,
                    binding.invoiceQRDetail,
                    binding.invoiceReceiveByTitle
            );
            // Column headings of the item list and of the tax table form one group, so both
            // tables' headings share the item font size.
            List<TextView> itemHeaderList = Arrays.asList(
                    binding.invoiceTitleProduct,
                    binding.invoiceTitleQty,
                    binding.invoiceTitlePrice,
                    binding.invoiceTitleAmount,
                    binding.invoiceTaxTableColumTaxCode,
                    binding.invoiceTaxTableColumTaxAmt,
                    binding.invoiceTaxTableColumAmount
            );
            // The total heading and amount also belong to the header group. Because they are
            // styled last, the amount settings win for these two views.
            List<TextView> amountList = Arrays.asList(
                    binding.invoiceTitleTotalAmount,
                    binding.invoiceAmount
            );


            // Groups are styled in this order, and a view that belongs to two groups ends up with
            // the later group's size and weight.
            TextViewHandler.setFontSizeAndBold(new ArrayList<>(titleList),printer.titleFontSize, printer.titleBold);
            TextViewHandler.setFontSizeAndBold(new ArrayList<>(companyNameList), printer.companyNameFontSize, printer.companyNameBold);
            TextViewHandler.setFontSizeAndBold(new ArrayList<>(addressList), printer.addressFontSize, printer.addressBold);
            TextViewHandler.setFontSizeAndBold(new ArrayList<>(footerList), printer.footerFontSize, printer.footerBold);
            TextViewHandler.setFontSizeAndBold(new ArrayList<>(headerList), printer.headerFontSize, printer.headerBold);
            // Passing true makes the item and tax column headings bold regardless of the printer's
            // itemBold value.
            TextViewHandler.setFontSizeAndBold(new ArrayList<>(itemHeaderList), printer.itemFontSize, true);
            // Amount styling runs last, so it overrides the header size and weight for the total
            // heading and its value.
            TextViewHandler.setFontSizeAndBold(new ArrayList<>(amountList), printer.amountFontSize, printer.amountBold);
            // The bottom spacer view is removed for printing so it adds no height to the bitmap.
            binding.invoiceBottomSpace.setVisibility(View.GONE);

            // Resize QR Image (size in mm, a percentage of the print width).
            float qrSize = (float) mul(printer.printCustomizeWidth, div(printer.QRSize, 100.0));
            // QR edge length in mm is the print width times QRSize percent, then converted to
            // pixels. A 72 mm width with QRSize 50 gives 36 mm. applyDimension turns that into 36
            // × xdpi / 25.4, which is 226 px after truncation at an xdpi of 160.
            int px = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_MM, qrSize, mainActivity.getResources().getDisplayMetrics());
            // Width and height get the same value so the QR stays square. The params are set back
            // on the view so the next measure uses them.
            ViewGroup.LayoutParams layoutParamsQR = binding.invoiceEInvoiceQRImageView.getLayoutParams();
            layoutParamsQR.width = px;
            layoutParamsQR.height = px;
            binding.invoiceEInvoiceQRImageView.setLayoutParams(layoutParamsQR);

            // The content view, not the root, is measured and drawn later, so anything in the root
            // layout outside it is left out of the bitmap.
            emptyPaddingContent = binding.invoiceNoPaddingContent;

        }else {
            // 1. Inflate and populate the layout
            InvoiceFormat5880mmBinding binding = InvoiceFormat5880mmBinding.inflate(LayoutInflater.from(mainActivity));
            // The standard layout also always hides the logo when printing.
            binding.invoiceLogoImageView.setVisibility(View.GONE);

            // Item rows use the same printer-driven font, bold, line-break, remark and spacing
            // settings as the image-mode layout.
            InvoiceListCustomAdapter invoiceListcustomAdapter = new InvoiceListCustomAdapter(mainActivity, mainActivity, singleBillingItemList, EInvoiceValue.enableEditInvoice(curBill.IRBM_Status), printer.itemFontSize,printer.itemBold,printer.invoiceItemLineBreak,printer.printItemRemark,printer.qtyPriceSpace);
            binding.SingleInvoiceItemRecyclerView.setAdapter(invoiceListcustomAdapter);
            binding.SingleInvoiceItemRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
            binding.SingleInvoiceItemRecyclerView.addItemDecoration(new CustomDividerItemDecoration(mainActivity, R.color.invoice_thermalFormatTextColor, 1));

            binding.invoiceCompanyName.setText(mainActivity.mainViewModel.POSProfile.company);

            binding.invoiceRegisterNo.setText(mainActivity.mainViewModel.POSProfile.registerNo);

            if (!mainActivity.mainViewModel.POSProfile.address1.isEmpty()) {
                binding.invoiceAddr1.setText(mainActivity.mainViewModel.POSProfile.address1);
                binding.invoiceAddr1.setVisibility(View.VISIBLE);
            } else {
                binding.invoiceAddr1.setVisibility(View.GONE);
            }
            if (!mainActivity.mainViewModel.POSProfile.address2.isEmpty()) {
                binding.invoiceAddr2.setText(mainActivity.mainViewModel.POSProfile.address2);
                binding.invoiceAddr2.setVisibility(View.VISIBLE);
            } else {
                binding.invoiceAddr2.setVisibility(View.GONE);
            }
            if (!mainActivity.mainViewModel.POSProfile.address3.isEmpty()) {
                binding.invoiceAddr3.setText(mainActivity.mainViewModel.POSProfile.address3);
                binding.invoiceAddr3.setVisibility(View.VISIBLE);
            } else {
                binding.invoiceAddr3.setVisibility(View.GONE);
            }
            if (!mainActivity.mainViewModel.POSProfile.address4.isEmpty()) {
                binding.invoiceAddr4.setText(mainActivity.mainViewModel.POSProfile.address4);
                binding.invoiceAddr4.setVisibility(View.VISIBLE);
            } else {
                binding.invoiceAddr4.setVisibility(View.GONE);
            }
            if (!mainActivity.mainViewModel.POSProfile.address5.isEmpty()) {
                binding.invoiceAddr5.setText(mainActivity.mainViewModel.POSProfile.address5);
                binding.invoiceAddr5.setVisibility(View.VISIBLE);
            } else {
                binding.invoiceAddr5.setVisibility(View.GONE);
            }
            if (!mainActivity.mainViewModel.POSProfile.footer1.isEmpty()) {
                binding.invoiceFooter1.setText(mainActivity.mainViewModel.POSProfile.footer1);
                binding.invoiceFooter1.setVisibility(View.VISIBLE);

            } else {
                binding.invoiceFooter1.setVisibility(View.GONE);
            }
            if (!mainActivity.mainViewModel.POSProfile.footer2.isEmpty()) {
                binding.invoiceFooter2.setText(mainActivity.mainViewModel.POSProfile.footer2);
                binding.invoiceFooter2.setVisibility(View.VISIBLE);
            } else {
                binding.invoiceFooter2.setVisibility(View.GONE);
            }

            // The title comes from PrinterValue.getInvoiceTitleStr with the credit-term, voided
            // and refund flags; an amount of 0 counts as not refund.
            String title = PrinterValue.getInvoiceTitleStr(printer.invoiceTitle, curBill.receiveBy.equals("CREDIT TERM"), curBill.voided, !(curBill.amount >= 0));
            binding.invoiceTitle.setText(title);


            if (curBill.voided) {
                binding.invoiceTitleVoidBy.setVisibility(View.VISIBLE);
                binding.invoiceTitleVoidTime.setVisibility(View.VISIBLE);

                binding.invoiceVoidCashier.setVisibility(View.VISIBLE);
                binding.invoiceVoidDatetime.setVisibility(View.VISIBLE);

                binding.invoiceVoidCashier.setText(curBill.voidCashier);
                binding.invoiceVoidDatetime.setText(curBill.voidDatetime);
            } else {
                binding.invoiceTitleVoidBy.setVisibility(View.GONE);
                binding.invoiceTitleVoidTime.setVisibility(View.GONE);

                binding.invoiceVoidCashier.setVisibility(View.GONE);
                binding.invoiceVoidDatetime.setVisibility(View.GONE);
            }

            // Customer block rule: if every field is empty, the heading and all lines are hidden;
            // otherwise each line is handled on its own.
            if (curBill.companyTo.isEmpty() && billRemark.address1.isEmpty() && billRemark.address2.isEmpty() && billRemark.address3.isEmpty() && billRemark.address4.isEmpty()) {

                binding.invoiceTitleCustomer.setVisibility(View.GONE);

                binding.invoiceCompanyTo.setVisibility(View.GONE);
                binding.invoiceCustomerAddr1.setVisibility(View.GONE);
                binding.invoiceCustomerAddr2.setVisibility(View.GONE);
                binding.invoiceCustomerAddr3.setVisibility(View.GONE);
                binding.invoiceCustomerAddr4.setVisibility(View.GONE);
            } else {
                if (curBill.companyTo.isEmpty()) {
                    binding.invoiceCompanyTo.setVisibility(View.GONE);
                } else {
                    binding.invoiceCompanyTo.setVisibility(View.VISIBLE);
                    binding.invoiceCompanyTo.setText(curBill.companyTo);
                }
                if (billRemark.address1.isEmpty()) {
                    binding.invoiceCustomerAddr1.setVisibility(View.GONE);
                } else {
                    binding.invoiceCustomerAddr1.setVisibility(View.VISIBLE);
                    binding.invoiceCustomerAddr1.setText(billRemark.address1);
                }
                if (billRemark.address2.isEmpty()) {
                    binding.invoiceCustomerAddr2.setVisibility(View.GONE);
                } else {
                    binding.invoiceCustomerAddr2.setVisibility(View.VISIBLE);
                    binding.invoiceCustomerAddr2.setText(billRemark.address2);
                }
                if (billRemark.address3.isEmpty()) {
                    binding.invoiceCustomerAddr3.setVisibility(View.GONE);
                } else {
                    binding.invoiceCustomerAddr3.setVisibility(View.VISIBLE);
                    binding.invoiceCustomerAddr3.setText(billRemark.address3);
                }
                if (billRemark.address4.isEmpty()) {
                    binding.invoiceCustomerAddr4.setVisibility(View.GONE);
                } else {
                    binding.invoiceCustomerAddr4.setVisibility(View.VISIBLE);
                    binding.invoiceCustomerAddr4.setText(billRemark.address4);
                }
            }

            if (curBill.fromTo.isEmpty()) {
                binding.invoiceTitleCustomerCode.setVisibility(View.GONE);
                binding.invoiceCustomerCode.setVisibility(View.GONE);
            } else {
                binding.invoiceTitleCustomerCode.setVisibility(View.VISIBLE);
                binding.invoiceCustomerCode.setVisibility(View.VISIBLE);
                binding.invoiceCustomerCode.setText(curBill.fromTo);
            }

            if (billRemark.TIN.isEmpty()) {
                binding.invoiceTitleCustomerTIN.setVisibility(View.GONE);
                binding.invoiceCustomerTIN.setVisibility(View.GONE);
            } else {
                binding.invoiceTitleCustomerTIN.setVisibility(View.VISIBLE);
                binding.invoiceCustomerTIN.setVisibility(View.VISIBLE);
                binding.invoiceCustomerTIN.setText(billRemark.TIN);
            }
            if (billRemark.idNo.isEmpty()) {
                binding.invoiceTitleCustomerIdNo.setVisibility(View.GONE);
                binding.invoiceCustomerIdNo.setVisibility(View.GONE);
            } else {
                binding.invoiceTitleCustomerIdNo.setVisibility(View.VISIBLE);
                binding.invoiceCustomerIdNo.setVisibility(View.VISIBLE);
                binding.invoiceTitleCustomerIdNo.setText(EInvoiceValue.getIdType(mainActivity, billRemark.idType) + " :");
                binding.invoiceCustomerIdNo.setText(billRemark.idNo);
            }

            if (billRemark.customerName.isEmpty()) {
                binding.invoiceTitleAttn.setVisibility(View.GONE);
                binding.invoiceAttn.setVisibility(View.GONE);
            } else {
                binding.invoiceTitleAttn.setVisibility(View.VISIBLE);
                binding.invoiceAttn.setVisibility(View.VISIBLE);
                binding.invoiceAttn.setText(billRemark.customerName);
            }
            if (billRemark.phone.isEmpty()) {
                binding.invoiceTitlePhone.setVisibility(View.GONE);
                binding.invoicePhone.setVisibility(View.GONE);
            } else {
                binding.invoiceTitlePhone.setVisibility(View.VISIBLE);
                binding.invoicePhone.setVisibility(View.VISIBLE);
                binding.invoicePhone.setText(billRemark.phone);
            }

            binding.invoiceBillNo.setText(curBill.billNo);
            binding.invoiceDatetime.setText(curBill.dateTime);
            binding.invoiceCashier.setText(curBill.cashier);
            binding.invoicePayby.setText(curBill.payBy);

            // The received-amount label is chosen as in the other layout: the first word of payBy
            // for that route, the whole payBy otherwise.
            String receiveType = "IPAY88";
            if (curBill.receiveBy.equals("IPAY88")) {
                try {
                    receiveType = curBill.payBy.split(" ")[0];
                } catch (Exception ignored) {
                }
            } else {
                receiveType = curBill.payBy;
            }

            binding.invoiceTitleRecievetype.setText(receiveType + " :");
            binding.invoiceItemcount.setText(String.valueOf(curBill.itemcount));
            binding.invoiceQuantity.setText(showQuantity(curBill.quantity));
            // The rounding row is shown only for non-zero "CASH" rounding, with a "+" before
            // positive values.
            if (curBill.receiveBy.equals("CASH") && curBill.rounding != 0) {
                binding.invoiceTitleRounding.setVisibility(View.VISIBLE);
                binding.invoiceRounding.setVisibility(View.VISIBLE);
                String roundingText;
                if (curBill.rounding >= 0)
                    roundingText = "+" + showAmount(curBill.rounding);
                else
                    roundingText = showAmount(curBill.rounding);

                binding.invoiceRounding.setText(roundingText);
            } else {
                binding.invoiceTitleRounding.setVisibility(View.GONE);
                binding.invoiceRounding.setVisibility(View.GONE);
            }

            String totalAmountTitle = mainActivity.getString(R.string.string_invoiceTitletotalAmount) + " " + CurrencyHandler.getCurrencySymbol(mainActivity.mainViewModel.POSProfile.currencySymbol) + " :";
            binding.invoiceTitleTotalAmount.setText(totalAmountTitle);
            binding.invoiceAmount.setText(showAmount(curBill.amount));
            binding.invoiceReceive.setText(showAmount(curBill.receieveAmt));
            if (curBill.receiveBy.equals("CASH")) {
                binding.invoiceChange.setVisibility(View.VISIBLE);
                binding.invoiceChange.setText(showAmount(curBill.change));
            } else {
                binding.invoiceChange.setVisibility(View.INVISIBLE);
                binding.invoiceTitleChange.setVisibility(View.INVISIBLE);
            }

            if (!curBill.transBatNo.isEmpty() && !curBill.transBatNo.equals("-")) {
                binding.invoiceTitleTransBatNo.setVisibility(View.VISIBLE);
                binding.invoiceTransBatNo.setVisibility(View.VISIBLE);
                binding.invoiceTransBatNo.setText(curBill.transBatNo);
            } else {
                binding.invoiceTitleTransBatNo.setVisibility(View.GONE);
                binding.invoiceTransBatNo.setVisibility(View.GONE);
            }
            if (!curBill.transVouNo.isEmpty() && !curBill.transVouNo.equals("-")) {
                binding.invoiceTitleTransVouNo.setVisibility(View.VISIBLE);
                binding.invoiceTransVouNo.setVisibility(View.VISIBLE);
                binding.invoiceTransVouNo.setText(curBill.transVouNo);
            } else {
                binding.invoiceTitleTransVouNo.setVisibility(View.GONE);
                binding.invoiceTransVouNo.setVisibility(View.GONE);
            }
            if (!curBill.transRefNo.isEmpty() && !curBill.transRefNo.equals("-")) {
                binding.invoiceTitleTransRefNo.setVisibility(View.VISIBLE);
                binding.invoiceTransRefNo.setVisibility(View.VISIBLE);
                binding.invoiceTransRefNo.setText(curBill.transRefNo);
            } else {
                binding.invoiceTitleTransRefNo.setVisibility(View.GONE);
                binding.invoiceTransRefNo.setVisibility(View.GONE);
            }

            // The mid/tid pair check is followed by a tid-only check, so tid can print without
            // mid.
            if (!curBill.mid.isEmpty() && !curBill.mid.equals("-") && !curBill.tid.isEmpty() && !curBill.tid.equals("-")) {
                binding.invoiceTitleMID.setVisibility(View.VISIBLE);
                binding.invoiceMID.setVisibility(View.VISIBLE);
                binding.invoiceMID.setText(curBill.mid);

                binding.invoiceTitleTID.setVisibility(View.VISIBLE);
                binding.invoiceTID.setVisibility(View.VISIBLE);
                binding.invoiceTID.setText(curBill.tid);
            } else {
                binding.invoiceTitleMID.setVisibility(View.GONE);
                binding.invoiceMID.setVisibility(View.GONE);

                binding.invoiceTitleTID.setVisibility(View.GONE);
                binding.invoiceTID.setVisibility(View.GONE);
            }

            if (!curBill.tid.isEmpty() && !curBill.tid.equals("-")) {
                binding.invoiceTitleTID.setVisibility(View.VISIBLE);
                binding.invoiceTID.setVisibility(View.VISIBLE);
                binding.invoiceTID.setText(curBill.tid);
            } else {
                binding.invoiceTitleMID.setVisibility(View.GONE);
                binding.invoiceTID.setVisibility(View.GONE);
            }

            if (curBill.promoter.isEmpty()) {
                binding.invoiceTitlePromoter.setVisibility(View.GONE);
                binding.invoicePromoter.setVisibility(View.GONE);
            } else {
                binding.invoiceTitlePromoter.setVisibility(View.VISIBLE);
                binding.invoicePromoter.setVisibility(View.VISIBLE);
                binding.invoicePromoter.setText(curBill.promoter);
            }
            // The printer's printReference1 flag, together with a non-empty ref1, decides whether
            // the reference row is shown.
            if (!billRemark.ref1.isEmpty() && printer.printReference1) {
                binding.invoiceTitleReference.setVisibility(View.VISIBLE);
                binding.invoiceReference.setVisibility(View.VISIBLE);
                binding.invoiceReference.setText(billRemark.ref1);
            } else {
                binding.invoiceTitleReference.setVisibility(View.GONE);
                binding.invoiceReference.setVisibility(View.GONE);
            }

            // When summaries exist, InvoiceTaxTableAdapter fills the tax table rows with the
            // printer's item font settings.
            if (taxSummaries.isEmpty()) {
                binding.invoiceTaxTableLayout.setVisibility(View.GONE);
            } else {
                binding.invoiceTaxTableLayout.setVisibility(View.VISIBLE);

                InvoiceTaxTableAdapter taxTableAdapter = new InvoiceTaxTableAdapter(mainActivity, mainActivity, taxSummaries,printer.itemFontSize,printer.itemBold);
                binding.SingleTaxTableRecyclerView.setAdapter(taxTableAdapter);
                binding.SingleTaxTableRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
                binding.SingleTaxTableRecyclerView.addItemDecoration(new CustomDividerItemDecoration(mainActivity, R.color.invoice_thermalFormatTextColor, 1));

            }

            if (curBill.receiveBy.equals("CREDIT TERM"))
                binding.invoiceChopAndSignLayout.setVisibility(View.VISIBLE);
            else
                binding.invoiceChopAndSignLayout.setVisibility(View.GONE);

            binding.invoiceEInvoiceQRImageView.setVisibility(View.GONE);
            binding.invoiceQRDetail.setVisibility(View.GONE);
            // The link QR needs type 17 with status 2 or 4 and both identifiers present; otherwise
            // the QR-TIN test runs.
            if (curBill.IRBM_SubmissionType == 17 && (curBill.IRBM_Status == 2 || curBill.IRBM_Status == 4)) {
                Log.d("ShowQR", "showQrCode: ");
                EInvoiceProfileEntity pro = mainActivity.getEInvoiceProfile();
                if (curBill.IRBM_UUID != null && !curBill.IRBM_UUID.isEmpty() && curBill.IRBM_LongID != null && !curBill.IRBM_LongID.isEmpty()) {
                    String qrBaseUrl = EInvoiceValue.getBaseUrl(pro.isProduction);
                    String qrCodeUrl = qrBaseUrl + "/" + curBill.IRBM_UUID + "/share/" + curBill.IRBM_LongID;
                    Bitmap resultBitmap = null;
                    try {
                        Bitmap logoBitmap = BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.lhdn);
                        resultBitmap = QRCodeHandler.getQRCode(qrCodeUrl, logoBitmap);
                    } catch (Exception e) {
                        Log.e("ShowQR", "showQrCode: ", e);
                    }
                    if (resultBitmap != null) {

                        Log.d("ShowQR", "showQrCode: " + qrCodeUrl);
                        binding.invoiceEInvoiceQRImageView.setVisibility(View.VISIBLE);
                        binding.invoiceEInvoiceQRImageView.setImageBitmap(resultBitmap);
                        binding.invoiceQRDetail.setVisibility(View.VISIBLE);
                        binding.invoiceQRDetail.setText(printer.invoiceQRValidatedTitle);
                    }
                }
            } else if (mainActivity.mainViewModel.POSProfile.IRBM_QR_Application && !curBill.voided &&
                    (curBill.IRBM_Status == 0 || curBill.IRBM_Status == 4)) {
                // QR-TIN content comes from curBill.billNo and productId, and its caption from
                // printer.invoiceQRTINTitle.
                String qrCodeContent = EInvoiceQRCollection.generateQR(curBill.billNo, mainActivity.mainViewModel.POSProfile.productId);
                Bitmap resultBitmap = null;
                try {
                    Bitmap logoBitmap = BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.lhdn);
                    resultBitmap = QRCodeHandler.getQRCode(qrCodeContent, logoBitmap);
                } catch (Exception e) {
                    Log.e("ShowQR", "showQrCode: ", e);
                }

                if (resultBitmap != null) {
                    binding.invoiceEInvoiceQRImageView.setVisibility(View.VISIBLE);
                    binding.invoiceEInvoiceQRImageView.setImageBitmap(resultBitmap);
                    binding.invoiceQRDetail.setVisibility(View.VISIBLE);
                    binding.invoiceQRDetail.setText(printer.invoiceQRTINTitle);
                }
            }

            // set font size to range
            //invoice title
            List<TextView> titleList = Arrays.asList(
                    binding.invoiceTitle
            );
            List<TextView> companyNameList = Arrays.asList(
                    binding.invoiceCompanyName
            );
            List<TextView> addressList = Arrays.asList(
                    binding.invoiceRegisterNo,
                    binding.invoiceAddr1,
                    binding.invoiceAddr2,
                    binding.invoiceAddr3,
                    binding.invoiceAddr4,
                    binding.invoiceAddr5
            );
            List<TextView> footerList = Arrays.asList(
                    binding.invoiceFooter1,
                    binding.invoiceFooter2
            );
            List<TextView> headerList = Arrays.asList(
                    binding.invoiceTitleVoidBy,
                    binding.invoiceTitleVoidTime,
                    binding.invoiceVoidCashier,
                    binding.invoiceVoidDatetime,
                    binding.invoiceTitleCustomer,
                    binding.invoiceCompanyTo,
                    binding.invoiceCustomerAddr1,
                    binding.invoiceCustomerAddr2,
                    binding.invoiceCustomerAddr3,
                    binding.invoiceCustomerAddr4,
                    binding.invoiceTitleCustomerCode,
                    binding.invoiceCustomerCode,
                    binding.invoiceTitleCustomerTIN,
                    binding.invoiceCustomerTIN,
                    binding.invoiceTitleCustomerIdNo,
                    binding.invoiceCustomerIdNo,
                    binding.invoiceTitleAttn,
                    binding.invoiceAttn,
                    binding.invoiceTitlePhone,
                    binding.invoicePhone,
                    binding.invoiceTitlebillNo,
                    binding.invoiceBillNo,
                    binding.invoiceTitleDate,
                    binding.invoiceDatetime,
                    binding.invoiceTitleCashier,
                    binding.invoiceCashier,
                    binding.invoiceTitlePayby,
                    binding.invoicePayby,
                    binding.invoiceTitleRounding,
                    binding.invoiceRounding,
                    binding.invoiceTitleTotalAmount,
                    binding.invoiceAmount,
                    binding.invoiceTitleRecievetype,
                    binding.invoiceReceive,
                    binding.invoiceTitleItemCount,
                    binding.invoiceTitleQuantity,
                    binding.invoiceItemcount,
                    binding.invoiceQuantity,
                    binding.invoiceTitleChange,
                    binding.invoiceChange,
                    binding.invoiceTitleTransBatNo,
                    binding.invoiceTransBatNo,
                    binding.invoiceTitleTransVouNo,
                    binding.invoiceTransVouNo,
                    binding.invoiceTitleTransRefNo,
                    binding.invoiceTransRefNo,
                    binding.invoiceTitleMID,
                    binding.invoiceTitleTID,
                    binding.invoiceMID,
                    binding.invoiceTID,
                    binding.invoiceTitlePromoter,
                    binding.invoicePromoter,
                    binding.invoiceTitleReference,
                    binding.invoiceReference,
                    binding.invoiceQRDetail,
                    binding.invoiceReceiveByTitle
            );
            List<TextView> itemHeaderList = Arrays.asList(
                    binding.invoiceTitleProduct,
                    binding.invoiceTitleQty,
                    binding.invoiceTitlePrice,
                    binding.invoiceTitleAmount,
                    binding.invoiceTaxTableColumTaxCode,
                    binding.invoiceTaxTableColumTaxAmt,
                    binding.invoiceTaxTableColumAmount
            );
            List<TextView> amountList = Arrays.asList(
                    binding.invoiceTitleTotalAmount,
                    binding.invoiceAmount
            );


            // Styling order matches the image-mode layout, so the amount settings are applied last
            // and win for the total views.
            TextViewHandler.setFontSizeAndBold(new ArrayList<>(titleList), printer.titleFontSize, printer.titleBold);
            TextViewHandler.setFontSizeAndBold(new ArrayList<>(companyNameList), printer.companyNameFontSize, printer.companyNameBold);
            TextViewHandler.setFontSizeAndBold(new ArrayList<>(addressList), printer.addressFontSize, printer.addressBold);
            TextViewHandler.setFontSizeAndBold(new ArrayList<>(footerList), printer.footerFontSize, printer.footerBold);
            TextViewHandler.setFontSizeAndBold(new ArrayList<>(headerList), printer.headerFontSize, printer.headerBold);
            TextViewHandler.setFontSizeAndBold(new ArrayList<>(itemHeaderList), printer.itemFontSize, true);
            TextViewHandler.setFontSizeAndBold(new ArrayList<>(amountList), printer.amountFontSize, printer.amountBold);

            binding.invoiceBottomSpace.setVisibility(View.GONE);

            // Resize QR Image (size in mm, a percentage of the print width).
            float qrSize = (float) mul(printer.printCustomizeWidth, div(printer.QRSize, 100.0));
            // The square QR side is print width × QRSize / 100 in mm, converted to pixels with the
            // display's xdpi.
            int px = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_MM, qrSize, mainActivity.getResources().getDisplayMetrics());
            ViewGroup.LayoutParams layoutParamsQR = binding.invoiceEInvoiceQRImageView.getLayoutParams();
            layoutParamsQR.width = px;
            layoutParamsQR.height = px;
            binding.invoiceEInvoiceQRImageView.setLayoutParams(layoutParamsQR);

            // The content view of this layout is handed to the shared render step below.
            emptyPaddingContent = binding.invoiceNoPaddingContent;
        }


        // This render step is shared by both layouts; any exception in it ends with a null return.
        try {

            // 2. Measure the view based on the printer width in mm
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) mainActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            // The target width is the printer's printCustomizeWidth in mm, converted with the
            // display's xdpi. For example, 58 mm at xdpi 320 is 58 × 320 / 25.4 ≈ 730.7, truncated
            // to 730 px.
            int screenWidth = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_MM, printer.printCustomizeWidth, mainActivity.getResources().getDisplayMetrics());



            // Width is measured EXACTLY at that size and height UNSPECIFIED, so the bitmap is as
            // tall as the receipt content.
            emptyPaddingContent.measure(
                    View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
            // The view is laid out by hand at its measured size, since it has no window to trigger
            // layout.
            emptyPaddingContent.layout(
                    0, 0,
                    emptyPaddingContent.getMeasuredWidth(),
                    emptyPaddingContent.getMeasuredHeight()
            );

            // The bitmap uses four bytes per pixel, so memory grows with receipt length: 576 ×
            // 3000 pixels need 6,912,000 bytes, about 6.9 MB. A zero measured width or height
            // makes createBitmap throw IllegalArgumentException, which the catch turns into a null
            // result.
            Bitmap bitmap = Bitmap.createBitmap(
                    emptyPaddingContent.getMeasuredWidth(),
                    emptyPaddingContent.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888
            );

            // The canvas draws straight into the new bitmap's pixels.
            Canvas canvas = new Canvas(bitmap);

            // If the content view has a background drawable it is painted first; otherwise the
            // bitmap is filled with white. A new ARGB_8888 bitmap starts fully transparent, so
            // without this step blank areas would stay transparent rather than white.
            Drawable bg = emptyPaddingContent.getBackground();
            if (bg != null) {
                bg.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }

            // The content view then draws itself and its children on top of that base.
            emptyPaddingContent.draw(canvas);

            // The bitmap is returned to the caller, and this method keeps no reference to it.
            return bitmap;


        } catch (Exception e) {
            // The failure is logged and shown as a Toast with the exception text, then execution
            // falls through to the null return.
            Log.e("PDF", "exportFormat58_88: ", e);
            Toast.makeText(mainActivity, mainActivity.getString(R.string.string_generalError) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
        }

        // Null tells the caller that no printable image could be built.
        return null;
    }


    /**
     * Fills the A4 layout for the fragment's bill and saves it as one fixed-size A4 PDF page.
     * Field rules match the thermal PDF export, but items use the A4 adapter with no divider
     * decoration. Page size is derived from the display's densityDpi, and content taller than one
     * A4 height is not continued onto a second page. The fragment must be attached and hosted by a
     * MainActivity.
     */
    public static void exportFormatA4(InvoiceFragment invoiceFragment, String savePath, String fileName) {
        // 1. Inflate and populate the layout
        InvoiceFormatA4sizeBinding binding = InvoiceFormatA4sizeBinding.inflate(LayoutInflater.from(invoiceFragment.requireContext()));

        // The company logo is shown only when hasLogo is set; otherwise the image view collapses.
        if(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.hasLogo) {
            binding.invoiceLogoImageView.setVisibility(View.VISIBLE);
            binding.invoiceLogoImageView.setImageBitmap(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.companyLogo);
        }else {
            binding.invoiceLogoImageView.setVisibility(View.GONE);
        }

        // SingleInvoiceItemA4Adapter receives only the context, activity and item list; this
        // format has no font or divider settings for items.
        SingleInvoiceItemA4Adapter singleInvoiceItemA4Adapter = new SingleInvoiceItemA4Adapter(invoiceFragment.getContext(),((MainActivity) invoiceFragment.requireActivity()),invoiceFragment.singleBillingItemList);
        binding.SingleInvoiceItemRecyclerView.setAdapter(singleInvoiceItemA4Adapter);
        binding.SingleInvoiceItemRecyclerView.setLayoutManager(new LinearLayoutManager(invoiceFragment.getContext()));

        // Company name and registration number are always set, even when empty.
        binding.invoiceCompanyName.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.company);

        binding.invoiceRegisterNo.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.registerNo);

        // Each address line is shown when non-empty and collapsed otherwise; each field must be
        // non-null for isEmpty to succeed.
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address1.isEmpty()) {
            binding.invoiceAddr1.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address1);
            binding.invoiceAddr1.setVisibility(View.VISIBLE);
        }else {
            binding.invoiceAddr1.setVisibility(View.GONE);
        }
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address2.isEmpty()) {
            binding.invoiceAddr2.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address2);
            binding.invoiceAddr2.setVisibility(View.VISIBLE);
        }else {
            binding.invoiceAddr2.setVisibility(View.GONE);
        }
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address3.isEmpty()) {
            binding.invoiceAddr3.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address3);
            binding.invoiceAddr3.setVisibility(View.VISIBLE);
        }else {
            binding.invoiceAddr3.setVisibility(View.GONE);
        }
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address4.isEmpty()) {
            binding.invoiceAddr4.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address4);
            binding.invoiceAddr4.setVisibility(View.VISIBLE);
        }else {
            binding.invoiceAddr4.setVisibility(View.GONE);
        }
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address5.isEmpty()) {
            binding.invoiceAddr5.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address5);
            binding.invoiceAddr5.setVisibility(View.VISIBLE);
        }else {
            binding.invoiceAddr5.setVisibility(View.GONE);
        }
        // Footer lines use the same show-or-collapse rule as the addresses.
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.footer1.isEmpty()) {
            binding.invoiceFooter1.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.footer1);
            binding.invoiceFooter1.setVisibility(View.VISIBLE);

        }else {
            binding.invoiceFooter1.setVisibility(View.GONE);
        }
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.footer2.isEmpty()) {
            binding.invoiceFooter2.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.footer2);
            binding.invoiceFooter2.setVisibility(View.VISIBLE);
        } else {
            binding.invoiceFooter2.setVisibility(View.GONE);
        }

        // The title is picked from the credit-term route, the amount's sign and the void flag. A
        // voided credit-term bill with amount 120 gets the void invoice title; with amount -120 it
        // gets the void refund invoice title.
        if(invoiceFragment.curBill.receiveBy.equals("CREDIT TERM")) {
            if(invoiceFragment.curBill.amount >= 0) {
                if(invoiceFragment.curBill.voided)
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceVoidInvoiceTitle));
                else
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceInvoiceTitle));
            }
            else {
                if(invoiceFragment.curBill.voided)
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceVoidRefundInvoiceTitle));
                else
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceRefundInvoiceTitle));
            }

        } else {
            if(invoiceFragment.curBill.amount >= 0) {
                if(invoiceFragment.curBill.voided)
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceVoidCashBillTitle));
                else
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceCashBillTitle));
            }
            else {
                if(invoiceFragment.curBill.voided)
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceVoidRefundCashBillTitle));
                else
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceRefundCashBillTitle));
            }
        }


        // Void labels and values are shown only for voided bills.
        if(invoiceFragment.curBill.voided){
            binding.invoiceTitleVoidBy.setVisibility(View.VISIBLE);
            binding.invoiceTitleVoidTime.setVisibility(View.VISIBLE);

            binding.invoiceVoidCashier.setVisibility(View.VISIBLE);
            binding.invoiceVoidDatetime.setVisibility(View.VISIBLE);

            binding.invoiceVoidCashier.setText(invoiceFragment.curBill.voidCashier);
            binding.invoiceVoidDatetime.setText(invoiceFragment.curBill.voidDatetime);
        }
        else {
            binding.invoiceTitleVoidBy.setVisibility(View.GONE);
            binding.invoiceTitleVoidTime.setVisibility(View.GONE);

            binding.invoiceVoidCashier.setVisibility(View.GONE);
            binding.invoiceVoidDatetime.setVisibility(View.GONE);
        }

        // The customer heading and lines collapse together only when all five customer fields are
        // empty; otherwise each line is checked separately.
        if(invoiceFragment.curBill.companyTo.isEmpty() && invoiceFragment.billRemark.address1.isEmpty() && invoiceFragment.billRemark.address2.isEmpty() && invoiceFragment.billRemark.address3.isEmpty() && invoiceFragment.billRemark.address4.isEmpty()){

            binding.invoiceTitleCustomer.setVisibility(View.GONE);

            binding.invoiceCompanyTo.setVisibility(View.GONE);
            binding.invoiceCustomerAddr1.setVisibility(View.GONE);
            binding.invoiceCustomerAddr2.setVisibility(View.GONE);
            binding.invoiceCustomerAddr3.setVisibility(View.GONE);
            binding.invoiceCustomerAddr4.setVisibility(View.GONE);
        }
        else {
            if(invoiceFragment.curBill.companyTo.isEmpty()) {
                binding.invoiceCompanyTo.setVisibility(View.GONE);
            }else{
                binding.invoiceCompanyTo.setVisibility(View.VISIBLE);
                binding.invoiceCompanyTo.setText(invoiceFragment.curBill.companyTo);
            }
            if(invoiceFragment.billRemark.address1.isEmpty()) {
                binding.invoiceCustomerAddr1.setVisibility(View.GONE);
            }else {
                binding.invoiceCustomerAddr1.setVisibility(View.VISIBLE);
                binding.invoiceCustomerAddr1.setText(invoiceFragment.billRemark.address1);
            }
            if(invoiceFragment.billRemark.address2.isEmpty()) {
                binding.invoiceCustomerAddr2.setVisibility(View.GONE);
            }else {
                binding.invoiceCustomerAddr2.setVisibility(View.VISIBLE);
                binding.invoiceCustomerAddr2.setText(invoiceFragment.billRemark.address2);
            }
            if(invoiceFragment.billRemark.address3.isEmpty()) {
                binding.invoiceCustomerAddr3.setVisibility(View.GONE);
            }else {
                binding.invoiceCustomerAddr3.setVisibility(View.VISIBLE);
                binding.invoiceCustomerAddr3.setText(invoiceFragment.billRemark.address3);
            }
            if(invoiceFragment.billRemark.address4.isEmpty()) {
                binding.invoiceCustomerAddr4.setVisibility(View.GONE);
            }else {
                binding.invoiceCustomerAddr4.setVisibility(View.VISIBLE);
                binding.invoiceCustomerAddr4.setText(invoiceFragment.billRemark.address4);
            }
        }

        // The customer code row is shown only when fromTo is non-empty.
        if(invoiceFragment.curBill.fromTo.isEmpty()) {
            binding.invoiceTitleCustomerCode.setVisibility(View.GONE);
            binding.invoiceCustomerCode.setVisibility(View.GONE);
        }else {
            binding.invoiceTitleCustomerCode.setVisibility(View.VISIBLE);
            binding.invoiceCustomerCode.setVisibility(View.VISIBLE);
            binding.invoiceCustomerCode.setText(invoiceFragment.curBill.fromTo);
        }

        // Attention, TIN, ID number and phone rows each hide label and value together when their
        // field is empty.
        if(invoiceFragment.billRemark.customerName.isEmpty()) {
            binding.invoiceTitleAttn.setVisibility(View.GONE);
            binding.invoiceAttn.setVisibility(View.GONE);
        }else{
            binding.invoiceTitleAttn.setVisibility(View.VISIBLE);
            binding.invoiceAttn.setVisibility(View.VISIBLE);
            binding.invoiceAttn.setText(invoiceFragment.billRemark.customerName);
        }

        if(invoiceFragment.billRemark.TIN.isEmpty()) {
            binding.invoiceTitleCustomerTIN.setVisibility(View.GONE);
            binding.invoiceCustomerTIN.setVisibility(View.GONE);
        }else{
            binding.invoiceTitleCustomerTIN.setVisibility(View.VISIBLE);
            binding.invoiceCustomerTIN.setVisibility(View.VISIBLE);
            binding.invoiceCustomerTIN.setText(invoiceFragment.billRemark.TIN);
        }
        if(invoiceFragment.billRemark.idNo.isEmpty()) {
            binding.invoiceTitleCustomerIdNo.setVisibility(View.GONE);
            binding.invoiceCustomerIdNo.setVisibility(View.GONE);
        }else{
            binding.invoiceTitleCustomerIdNo.setVisibility(View.VISIBLE);
            binding.invoiceCustomerIdNo.setVisibility(View.VISIBLE);
            // The ID caption comes from EInvoiceValue.getIdType for the remark's idType, followed
            // by " :".
            binding.invoiceTitleCustomerIdNo.setText(EInvoiceValue.getIdType(invoiceFragment.requireContext(), invoiceFragment.billRemark.idType) + " :");
            binding.invoiceCustomerIdNo.setText(invoiceFragment.billRemark.idNo);
        }

        if(invoiceFragment.billRemark.phone.isEmpty()) {
            binding.invoiceTitlePhone.setVisibility(View.GONE);
            binding.invoicePhone.setVisibility(View.GONE);
        }else{
            binding.invoiceTitlePhone.setVisibility(View.VISIBLE);
            binding.invoicePhone.setVisibility(View.VISIBLE);
            binding.invoicePhone.setText(invoiceFragment.billRemark.phone);
        }

        // Bill number, date-time, cashier and pay-by are always filled.
        binding.invoiceBillNo.setText(invoiceFragment.curBill.billNo);
        binding.invoiceDatetime.setText(invoiceFragment.curBill.dateTime);
        binding.invoiceCashier.setText(invoiceFragment.curBill.cashier);
        binding.invoicePayby.setText(invoiceFragment.curBill.payBy);

        // The received-amount label is the first word of payBy for the route matching this
        // literal, and the whole payBy for other routes.
        String receiveType = "IPAY88";
        if(invoiceFragment.curBill.receiveBy.equals("IPAY88")){
            try{
                receiveType = invoiceFragment.curBill.payBy.split(" ")[0];
            }catch (Exception ignored){}
        }else{
            receiveType = invoiceFragment.curBill.payBy;
        }

        binding.invoiceTitleRecievetype.setText(receiveType + " :");
        binding.invoiceItemcount.setText(String.valueOf(invoiceFragment.curBill.itemcount));
        binding.invoiceQuantity.setText(showQuantity(invoiceFragment.curBill.quantity));
        // Rounding prints only for non-zero "CASH" rounding, with a "+" before positive values.
        if(invoiceFragment.curBill.receiveBy.equals("CASH") && invoiceFragment.curBill.rounding != 0) {
            binding.invoiceTitleRounding.setVisibility(View.VISIBLE);
            binding.invoiceRounding.setVisibility(View.VISIBLE);
            String roundingText;
            if(invoiceFragment.curBill.rounding >= 0)
                roundingText = "+" + showAmount(invoiceFragment.curBill.rounding);
            else
                roundingText = showAmount(invoiceFragment.curBill.rounding);

            binding.invoiceRounding.setText(roundingText);
        }else {
            binding.invoiceTitleRounding.setVisibility(View.GONE);
            binding.invoiceRounding.setVisibility(View.GONE);
        }

        // The total heading joins the total string, the CurrencyHandler symbol and " :".
        String totalAmountTitle = invoiceFragment.getString(R.string.string_invoiceTitletotalAmount) + " " + CurrencyHandler.getCurrencySymbol(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.currencySymbol) + " :";
        binding.invoiceTitleTotalAmount.setText(totalAmountTitle);
        binding.invoiceAmount.setText(showAmount(invoiceFragment.curBill.amount));
        binding.invoiceReceive.setText(showAmount(invoiceFragment.curBill.receieveAmt));
        // For non-cash bills the change value and label are INVISIBLE, keeping their space on the
        // page.
        if(invoiceFragment.curBill.receiveBy.equals("CASH")){
            binding.invoiceChange.setVisibility(View.VISIBLE);
            binding.invoiceChange.setText(showAmount(invoiceFragment.curBill.change));
        }
        else{
            binding.invoiceChange.setVisibility(View.INVISIBLE);
            binding.invoiceTitleChange.setVisibility(View.INVISIBLE);
        }

        // Transaction numbers appear only when non-empty and not "-".
        if(!invoiceFragment.curBill.transBatNo.isEmpty() && !invoiceFragment.curBill.transBatNo.equals("-")) {
            binding.invoiceTitleTransBatNo.setVisibility(View.VISIBLE);
            binding.invoiceTransBatNo.setVisibility(View.VISIBLE);
            binding.invoiceTransBatNo.setText(invoiceFragment.curBill.transBatNo);
        }else {
            binding.invoiceTitleTransBatNo.setVisibility(View.GONE);
            binding.invoiceTransBatNo.setVisibility(View.GONE);
        }
        if(!invoiceFragment.curBill.transVouNo.isEmpty() && !invoiceFragment.curBill.transVouNo.equals("-")) {
            binding.invoiceTitleTransVouNo.setVisibility(View.VISIBLE);
            binding.invoiceTransVouNo.setVisibility(View.VISIBLE);
            binding.invoiceTransVouNo.setText(invoiceFragment.curBill.transVouNo);
        }else {
            binding.invoiceTitleTransVouNo.setVisibility(View.GONE);
            binding.invoiceTransVouNo.setVisibility(View.GONE);
        }
        if(!invoiceFragment.curBill.transRefNo.isEmpty() && !invoiceFragment.curBill.transRefNo.equals("-")) {
            binding.invoiceTitleTransRefNo.setVisibility(View.VISIBLE);
            binding.invoiceTransRefNo.setVisibility(View.VISIBLE);
            binding.invoiceTransRefNo.setText(invoiceFragment.curBill.transRefNo);
        }else {
            binding.invoiceTitleTransRefNo.setVisibility(View.GONE);
            binding.invoiceTransRefNo.setVisibility(View.GONE);
        }

        // mid and tid show as a pair only when both are usable.
        if(!invoiceFragment.curBill.mid.isEmpty() && !invoiceFragment.curBill.mid.equals("-") && !invoiceFragment.curBill.tid.isEmpty()&& !invoiceFragment.curBill.tid.equals("-")) {
            binding.invoiceTitleMID.setVisibility(View.VISIBLE);
            binding.invoiceMID.setVisibility(View.VISIBLE);
            binding.invoiceMID.setText(invoiceFragment.curBill.mid);

            binding.invoiceTitleTID.setVisibility(View.VISIBLE);
            binding.invoiceTID.setVisibility(View.VISIBLE);
            binding.invoiceTID.setText(invoiceFragment.curBill.tid);
        }else {
            binding.invoiceTitleMID.setVisibility(View.GONE);
            binding.invoiceMID.setVisibility(View.GONE);

            binding.invoiceTitleTID.setVisibility(View.GONE);
            binding.invoiceTID.setVisibility(View.GONE);
        }

        // A usable tid is shown again even when mid was missing.
        if(!invoiceFragment.curBill.tid.isEmpty()&& !invoiceFragment.curBill.tid.equals("-")) {
            binding.invoiceTitleTID.setVisibility(View.VISIBLE);
            binding.invoiceTID.setVisibility(View.VISIBLE);
            binding.invoiceTID.setText(invoiceFragment.curBill.tid);
        }else {
            binding.invoiceTitleMID.setVisibility(View.GONE);
            binding.invoiceTID.setVisibility(View.GONE);
        }


        if(invoiceFragment.curBill.promoter.isEmpty()) {
            binding.invoiceTitlePromoter.setVisibility(View.GONE);
            binding.invoicePromoter.setVisibility(View.GONE);
        }else {
            binding.invoiceTitlePromoter.setVisibility(View.VISIBLE);
            binding.invoicePromoter.setVisibility(View.VISIBLE);
            binding.invoicePromoter.setText(invoiceFragment.curBill.promoter);
        }
        // The reference row needs a non-empty ref1 and the profile's printRef switch.
        if(!invoiceFragment.billRemark.ref1.isEmpty() && ((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.printRef) {
            binding.invoiceTitleReference.setVisibility(View.VISIBLE);
            binding.invoiceReference.setVisibility(View.VISIBLE);
            binding.invoiceReference.setText(invoiceFragment.billRemark.ref1);
        }else {
            binding.invoiceTitleReference.setVisibility(View.GONE);
            binding.invoiceReference.setVisibility(View.GONE);
        }

        // The in-layout tax table is hidden; the tax table is shown as an image from the fragment
        // instead.
        binding.invoiceTaxTableLayout.setVisibility(View.GONE);

        // The tax image comes from getTaxSummaryBitmap when summaries exist, and the view
        // collapses otherwise.
        if(invoiceFragment.taxSummaries.isEmpty()){
            binding.invoiceTaxTableImageView.setVisibility(View.GONE);
        }else{
            binding.invoiceTaxTableImageView.setImageBitmap(invoiceFragment.getTaxSummaryBitmap());
            binding.invoiceTaxTableImageView.setVisibility(View.VISIBLE);
        }

        // QR views start hidden and are shown only when a bitmap is produced.
        binding.invoiceEInvoiceQRImageView.setVisibility(View.GONE);
        binding.invoiceQRDetail.setVisibility(View.GONE);
        // Type-17 bills can get only the share-link QR, and only with status 2 or 4.
        if(invoiceFragment.curBill.IRBM_SubmissionType == 17) {
            if(invoiceFragment.curBill.IRBM_Status == 2 || invoiceFragment.curBill.IRBM_Status == 4){
                EInvoiceProfileEntity pro = ((MainActivity) invoiceFragment.requireActivity()).getEInvoiceProfile();
                if(invoiceFragment.curBill.IRBM_UUID != null && !invoiceFragment.curBill.IRBM_UUID.isEmpty() && invoiceFragment.curBill.IRBM_LongID != null &&
                        !invoiceFragment.curBill.IRBM_LongID.isEmpty()) {
                    // The link is the profile-selected base URL, "/", the UUID, "/share/" and the
                    // long ID.
                    String qrBaseUrl = EInvoiceValue.getBaseUrl(pro.isProduction);
                    String qrCodeUrl = qrBaseUrl + "/" +invoiceFragment.curBill.IRBM_UUID + "/share/" + invoiceFragment.curBill.IRBM_LongID;
                    Bitmap resultBitmap = null;
                    try{
                        Bitmap logoBitmap = BitmapFactory.decodeResource(invoiceFragment.getResources(), R.drawable.lhdn);
                        resultBitmap = QRCodeHandler.getQRCode(qrCodeUrl,logoBitmap);
                    }catch (Exception e){
                        Log.e("ShowQR", "showQrCode: ", e);
                    }
                    if(resultBitmap != null) {
                        binding.invoiceEInvoiceQRImageView.setVisibility(View.VISIBLE);
                        binding.invoiceEInvoiceQRImageView.setImageBitmap(resultBitmap);
                        binding.invoiceQRDetail.setVisibility(View.VISIBLE);
                        binding.invoiceQRDetail.setText(invoiceFragment.getString(R.string.string_invoiceTitleQRDescription_LHDNValidated));
                    }
                }
            }
        }else{
            // For other types, the QR-TIN code needs the profile switch, a non-voided bill and
            // status 0 or 4.
            if(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.IRBM_QR_Application && !invoiceFragment.curBill.voided &&
                    (invoiceFragment.curBill.IRBM_Status == 0 || invoiceFragment.curBill.IRBM_Status == 4)) {
                // The QR-TIN content uses the fragment's billNo field and the profile's productId.
                String qrCodeContent = EInvoiceQRCollection.generateQR(invoiceFragment.billNo, ((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.productId);
                Bitmap resultBitmap = null;
                try{
                    Bitmap logoBitmap = BitmapFactory.decodeResource(invoiceFragment.getResources(), R.drawable.lhdn);
                    resultBitmap = QRCodeHandler.getQRCode(qrCodeContent,logoBitmap);
                }catch (Exception e){
                    Log.e("ShowQR", "showQrCode: ", e);
                }

                if(resultBitmap != null){
                    binding.invoiceEInvoiceQRImageView.setVisibility(View.VISIBLE);
                    binding.invoiceEInvoiceQRImageView.setImageBitmap(resultBitmap);
                    binding.invoiceQRDetail.setVisibility(View.VISIBLE);
                    binding.invoiceQRDetail.setText(invoiceFragment.getString(R.string.string_invoiceTitleQRDescription_QRTIN));
                }
            }
        }

        // Measuring, drawing and saving are wrapped so any exception ends in a log line and a
        // Toast.
        try {

            // 2. Get the display metrics
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) invoiceFragment.requireContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);

            // ✅ A4 paper size in mm
            final float A4_WIDTH_MM = 210f;
            final float A4_HEIGHT_MM = 297f;

            // ✅ Convert mm to pixels using screen DPI
            float density = displayMetrics.densityDpi;
            // Pixels per millimetre are densityDpi divided by 25.4. At densityDpi 320 that is
            // about 12.6, giving 210 × 12.6 ≈ 2645 px wide and 297 × 12.6 ≈ 3741 px tall after
            // truncation.
            float pxPerMm = density / 25.4f;
            int a4WidthPx = (int) (A4_WIDTH_MM * pxPerMm);
            int a4HeightPx = (int) (A4_HEIGHT_MM * pxPerMm);

            Log.d("PDF", "A4 Width in pixels: " + a4WidthPx);
            Log.d("PDF", "A4 Height in pixels: " + a4HeightPx);

            // ✅ Measure and layout using A4 size
            binding.getRoot().measure(
                    View.MeasureSpec.makeMeasureSpec(a4WidthPx, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(a4HeightPx, View.MeasureSpec.EXACTLY)
            );

            // Both dimensions were measured EXACTLY, so the root is laid out at the full A4 pixel
            // size whatever the amount of content.
            binding.getRoot().layout(0, 0, binding.getRoot().getMeasuredWidth(), binding.getRoot().getMeasuredHeight());

            // ✅ Create PdfDocument and page
            PdfDocument document = new PdfDocument();
            // The page size in points equals the A4 pixel count, so its physical size scales with
            // device density: at densityDpi 320, 2645 points is about 36.7 inches wide.
            int pageWidth = binding.getRoot().getMeasuredWidth();
            int pageHeight = binding.getRoot().getMeasuredHeight();

            // Only page number 1 is ever created for this document.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
            binding.getRoot().requestLayout();
            PdfDocument.Page page = document.startPage(pageInfo);

            // ✅ Draw to page canvas
            binding.getRoot().draw(page.getCanvas());
            // The page is finished before writing, because PdfDocument refuses to write while a
            // page is open.
            document.finishPage(page);

            // 5. Save PDF file
            File directory = new File(savePath);
            // directoryResult stays true when the folder already exists, and takes mkdirs' result
            // when it has to be created.
            boolean directoryResult = true;

            if (!directory.exists()) {
                directoryResult = directory.mkdirs();
            }

            // Only when the folder is usable are old files removed and the PDF written.
            if (directoryResult) {
                deleteDirectory(directory); // Delete old files in folder
                // Every file under savePath has just been deleted, so this PDF becomes the
                // folder's only regular file.
                try (FileOutputStream fos = new FileOutputStream(savePath + "/" + fileName)) {
                    document.writeTo(fos);
                } finally {
                    document.close();
                }
            } else {
                // A folder that cannot be created is reported to the user, and the document is
                // closed unwritten.
                Toast.makeText(invoiceFragment.requireActivity(),
                        invoiceFragment.getString(R.string.string_generalCreateFolderFail),
                        Toast.LENGTH_SHORT).show();
                document.close();
            }

        } catch (Exception e) {
            // Any failure is logged and surfaced as a short Toast with the exception text.
            Log.e("PDF", "exportFormat58_88: ", e);
            Toast.makeText(invoiceFragment.requireActivity(),
                    invoiceFragment.getString(R.string.string_generalError) + " : " + e.toString(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the tax-variant A4 layout for the fragment's bill and saves it as one fixed-size A4
     * PDF page. Every field rule matches the plain A4 export; only the binding class and the
     * SingleInvoiceItemA4TaxAdapter used for item rows differ. The fragment must be attached and
     * hosted by a MainActivity.
     */
    public static void exportFormatA4Tax(InvoiceFragment invoiceFragment, String savePath, String fileName) {
        // 1. Inflate and populate the layout
        InvoiceFormatA4sizeTaxBinding binding = InvoiceFormatA4sizeTaxBinding.inflate(LayoutInflater.from(invoiceFragment.requireContext()));

        // The logo is shown only when the profile's hasLogo flag is set.
        if(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.hasLogo) {
            binding.invoiceLogoImageView.setVisibility(View.VISIBLE);
            binding.invoiceLogoImageView.setImageBitmap(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.companyLogo);
        }else {
            binding.invoiceLogoImageView.setVisibility(View.GONE);
        }

        // Item rows go through SingleInvoiceItemA4TaxAdapter, which gets only the context,
        // activity and item list.
        SingleInvoiceItemA4TaxAdapter singleInvoiceItemA4Adapter = new SingleInvoiceItemA4TaxAdapter(invoiceFragment.getContext(),((MainActivity) invoiceFragment.requireActivity()),invoiceFragment.singleBillingItemList);
        binding.SingleInvoiceItemRecyclerView.setAdapter(singleInvoiceItemA4Adapter);
        binding.SingleInvoiceItemRecyclerView.setLayoutManager(new LinearLayoutManager(invoiceFragment.getContext()));

        binding.invoiceCompanyName.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.company);

        binding.invoiceRegisterNo.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.registerNo);

        // Address lines are shown when non-empty and collapsed otherwise.
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address1.isEmpty()) {
            binding.invoiceAddr1.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address1);
            binding.invoiceAddr1.setVisibility(View.VISIBLE);
        }else {
            binding.invoiceAddr1.setVisibility(View.GONE);
        }
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address2.isEmpty()) {
            binding.invoiceAddr2.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address2);
            binding.invoiceAddr2.setVisibility(View.VISIBLE);
        }else {
            binding.invoiceAddr2.setVisibility(View.GONE);
        }
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address3.isEmpty()) {
            binding.invoiceAddr3.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address3);
            binding.invoiceAddr3.setVisibility(View.VISIBLE);
        }else {
            binding.invoiceAddr3.setVisibility(View.GONE);
        }
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address4.isEmpty()) {
            binding.invoiceAddr4.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address4);
            binding.invoiceAddr4.setVisibility(View.VISIBLE);
        }else {
            binding.invoiceAddr4.setVisibility(View.GONE);
        }
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address5.isEmpty()) {
            binding.invoiceAddr5.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.address5);
            binding.invoiceAddr5.setVisibility(View.VISIBLE);
        }else {
            binding.invoiceAddr5.setVisibility(View.GONE);
        }
        // Footers are collapsed when empty, like the addresses.
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.footer1.isEmpty()) {
            binding.invoiceFooter1.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.footer1);
            binding.invoiceFooter1.setVisibility(View.VISIBLE);

        }else {
            binding.invoiceFooter1.setVisibility(View.GONE);
        }
        if(!((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.footer2.isEmpty()) {
            binding.invoiceFooter2.setText(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.footer2);
            binding.invoiceFooter2.setVisibility(View.VISIBLE);
        } else {
            binding.invoiceFooter2.setVisibility(View.GONE);
        }

        // The title depends on the credit-term route, whether the amount is at least zero, and the
        // void flag; a zero amount takes a sale title.
        if(invoiceFragment.curBill.receiveBy.equals("CREDIT TERM")) {
            if(invoiceFragment.curBill.amount >= 0) {
                if(invoiceFragment.curBill.voided)
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceVoidInvoiceTitle));
                else
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceInvoiceTitle));
            }
            else {
                if(invoiceFragment.curBill.voided)
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceVoidRefundInvoiceTitle));
                else
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceRefundInvoiceTitle));
            }

        } else {
            if(invoiceFragment.curBill.amount >= 0) {
                if(invoiceFragment.curBill.voided)
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceVoidCashBillTitle));
                else
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceCashBillTitle));
            }
            else {
                if(invoiceFragment.curBill.voided)
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceVoidRefundCashBillTitle));
                else
                    binding.invoiceTitle.setText(invoiceFragment.getString(R.string.string_invoiceRefundCashBillTitle));
            }
        }


        // Void labels and values appear only for voided bills.
        if(invoiceFragment.curBill.voided){
            binding.invoiceTitleVoidBy.setVisibility(View.VISIBLE);
            binding.invoiceTitleVoidTime.setVisibility(View.VISIBLE);

            binding.invoiceVoidCashier.setVisibility(View.VISIBLE);
            binding.invoiceVoidDatetime.setVisibility(View.VISIBLE);

            binding.invoiceVoidCashier.setText(invoiceFragment.curBill.voidCashier);
            binding.invoiceVoidDatetime.setText(invoiceFragment.curBill.voidDatetime);
        }
        else {
            binding.invoiceTitleVoidBy.setVisibility(View.GONE);
            binding.invoiceTitleVoidTime.setVisibility(View.GONE);

            binding.invoiceVoidCashier.setVisibility(View.GONE);
            binding.invoiceVoidDatetime.setVisibility(View.GONE);
        }

        // Customer lines collapse as a block only when all five customer fields are empty.
        if(invoiceFragment.curBill.companyTo.isEmpty() && invoiceFragment.billRemark.address1.isEmpty() && invoiceFragment.billRemark.address2.isEmpty() && invoiceFragment.billRemark.address3.isEmpty() && invoiceFragment.billRemark.address4.isEmpty()){

            binding.invoiceTitleCustomer.setVisibility(View.GONE);

            binding.invoiceCompanyTo.setVisibility(View.GONE);
            binding.invoiceCustomerAddr1.setVisibility(View.GONE);
            binding.invoiceCustomerAddr2.setVisibility(View.GONE);
            binding.invoiceCustomerAddr3.setVisibility(View.GONE);
            binding.invoiceCustomerAddr4.setVisibility(View.GONE);
        }
        else {
            if(invoiceFragment.curBill.companyTo.isEmpty()) {
                binding.invoiceCompanyTo.setVisibility(View.GONE);
            }else{
                binding.invoiceCompanyTo.setVisibility(View.VISIBLE);
                binding.invoiceCompanyTo.setText(invoiceFragment.curBill.companyTo);
            }
            if(invoiceFragment.billRemark.address1.isEmpty()) {
                binding.invoiceCustomerAddr1.setVisibility(View.GONE);
            }else {
                binding.invoiceCustomerAddr1.setVisibility(View.VISIBLE);
                binding.invoiceCustomerAddr1.setText(invoiceFragment.billRemark.address1);
            }
            if(invoiceFragment.billRemark.address2.isEmpty()) {
                binding.invoiceCustomerAddr2.setVisibility(View.GONE);
            }else {
                binding.invoiceCustomerAddr2.setVisibility(View.VISIBLE);
                binding.invoiceCustomerAddr2.setText(invoiceFragment.billRemark.address2);
            }
            if(invoiceFragment.billRemark.address3.isEmpty()) {
                binding.invoiceCustomerAddr3.setVisibility(View.GONE);
            }else {
                binding.invoiceCustomerAddr3.setVisibility(View.VISIBLE);
                binding.invoiceCustomerAddr3.setText(invoiceFragment.billRemark.address3);
            }
            if(invoiceFragment.billRemark.address4.isEmpty()) {
                binding.invoiceCustomerAddr4.setVisibility(View.GONE);
            }else {
                binding.invoiceCustomerAddr4.setVisibility(View.VISIBLE);
                binding.invoiceCustomerAddr4.setText(invoiceFragment.billRemark.address4);
            }
        }

        // Customer code, attention, TIN, ID and phone rows each hide label and value together when
        // empty.
        if(invoiceFragment.curBill.fromTo.isEmpty()) {
            binding.invoiceTitleCustomerCode.setVisibility(View.GONE);
            binding.invoiceCustomerCode.setVisibility(View.GONE);
        }else {
            binding.invoiceTitleCustomerCode.setVisibility(View.VISIBLE);
            binding.invoiceCustomerCode.setVisibility(View.VISIBLE);
            binding.invoiceCustomerCode.setText(invoiceFragment.curBill.fromTo);
        }

        if(invoiceFragment.billRemark.customerName.isEmpty()) {
            binding.invoiceTitleAttn.setVisibility(View.GONE);
            binding.invoiceAttn.setVisibility(View.GONE);
        }else{
            binding.invoiceTitleAttn.setVisibility(View.VISIBLE);
            binding.invoiceAttn.setVisibility(View.VISIBLE);
            binding.invoiceAttn.setText(invoiceFragment.billRemark.customerName);
        }

        if(invoiceFragment.billRemark.TIN.isEmpty()) {
            binding.invoiceTitleCustomerTIN.setVisibility(View.GONE);
            binding.invoiceCustomerTIN.setVisibility(View.GONE);
        }else{
            binding.invoiceTitleCustomerTIN.setVisibility(View.VISIBLE);
            binding.invoiceCustomerTIN.setVisibility(View.VISIBLE);
            binding.invoiceCustomerTIN.setText(invoiceFragment.billRemark.TIN);
        }
        if(invoiceFragment.billRemark.idNo.isEmpty()) {
            binding.invoiceTitleCustomerIdNo.setVisibility(View.GONE);
            binding.invoiceCustomerIdNo.setVisibility(View.GONE);
        }else{
            binding.invoiceTitleCustomerIdNo.setVisibility(View.VISIBLE);
            binding.invoiceCustomerIdNo.setVisibility(View.VISIBLE);
            // The ID caption is the getIdType text for idType plus " :".
            binding.invoiceTitleCustomerIdNo.setText(EInvoiceValue.getIdType(invoiceFragment.requireContext(), invoiceFragment.billRemark.idType) + " :");
            binding.invoiceCustomerIdNo.setText(invoiceFragment.billRemark.idNo);
        }

        if(invoiceFragment.billRemark.phone.isEmpty()) {
            binding.invoiceTitlePhone.setVisibility(View.GONE);
            binding.invoicePhone.setVisibility(View.GONE);
        }else{
            binding.invoiceTitlePhone.setVisibility(View.VISIBLE);
            binding.invoicePhone.setVisibility(View.VISIBLE);
            binding.invoicePhone.setText(invoiceFragment.billRemark.phone);
        }

        binding.invoiceBillNo.setText(invoiceFragment.curBill.billNo);
        binding.invoiceDatetime.setText(invoiceFragment.curBill.dateTime);
        binding.invoiceCashier.setText(invoiceFragment.curBill.cashier);
        binding.invoicePayby.setText(invoiceFragment.curBill.payBy);

        // The received-amount label is the first word of payBy for the route matching this
        // literal, and the whole payBy otherwise.
        String receiveType = "IPAY88";
        if(invoiceFragment.curBill.receiveBy.equals("IPAY88")){
            try{
                receiveType = invoiceFragment.curBill.payBy.split(" ")[0];
            }catch (Exception ignored){}
        }else{
            receiveType = invoiceFragment.curBill.payBy;
        }

        binding.invoiceTitleRecievetype.setText(receiveType + " :");
        binding.invoiceItemcount.setText(String.valueOf(invoiceFragment.curBill.itemcount));
        binding.invoiceQuantity.setText(showQuantity(invoiceFragment.curBill.quantity));
        // Rounding is shown only for non-zero "CASH" rounding, with a "+" for positive values.
        if(invoiceFragment.curBill.receiveBy.equals("CASH") && invoiceFragment.curBill.rounding != 0) {
            binding.invoiceTitleRounding.setVisibility(View.VISIBLE);
            binding.invoiceRounding.setVisibility(View.VISIBLE);
            String roundingText;
            if(invoiceFragment.curBill.rounding >= 0)
                roundingText = "+" + showAmount(invoiceFragment.curBill.rounding);
            else
                roundingText = showAmount(invoiceFragment.curBill.rounding);

            binding.invoiceRounding.setText(roundingText);
        }else {
            binding.invoiceTitleRounding.setVisibility(View.GONE);
            binding.invoiceRounding.setVisibility(View.GONE);
        }

        // The total heading joins the total string, the currency symbol and " :".
        String totalAmountTitle = invoiceFragment.getString(R.string.string_invoiceTitletotalAmount) + " " + CurrencyHandler.getCurrencySymbol(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.currencySymbol) + " :";
        binding.invoiceTitleTotalAmount.setText(totalAmountTitle);
        binding.invoiceAmount.setText(showAmount(invoiceFragment.curBill.amount));
        binding.invoiceReceive.setText(showAmount(invoiceFragment.curBill.receieveAmt));
        // Non-cash bills keep the change area's space but make its label and value INVISIBLE.
        if(invoiceFragment.curBill.receiveBy.equals("CASH")){
            binding.invoiceChange.setVisibility(View.VISIBLE);
            binding.invoiceChange.setText(showAmount(invoiceFragment.curBill.change));
        }
        else{
            binding.invoiceChange.setVisibility(View.INVISIBLE);
            binding.invoiceTitleChange.setVisibility(View.INVISIBLE);
        }

        // Transaction numbers print only when present and not "-".
        if(!invoiceFragment.curBill.transBatNo.isEmpty() && !invoiceFragment.curBill.transBatNo.equals("-")) {
            binding.invoiceTitleTransBatNo.setVisibility(View.VISIBLE);
            binding.invoiceTransBatNo.setVisibility(View.VISIBLE);
            binding.invoiceTransBatNo.setText(invoiceFragment.curBill.transBatNo);
        }else {
            binding.invoiceTitleTransBatNo.setVisibility(View.GONE);
            binding.invoiceTransBatNo.setVisibility(View.GONE);
        }
        if(!invoiceFragment.curBill.transVouNo.isEmpty() && !invoiceFragment.curBill.transVouNo.equals("-")) {
            binding.invoiceTitleTransVouNo.setVisibility(View.VISIBLE);
            binding.invoiceTransVouNo.setVisibility(View.VISIBLE);
            binding.invoiceTransVouNo.setText(invoiceFragment.curBill.transVouNo);
        }else {
            binding.invoiceTitleTransVouNo.setVisibility(View.GONE);
            binding.invoiceTransVouNo.setVisibility(View.GONE);
        }
        if(!invoiceFragment.curBill.transRefNo.isEmpty() && !invoiceFragment.curBill.transRefNo.equals("-")) {
            binding.invoiceTitleTransRefNo.setVisibility(View.VISIBLE);
            binding.invoiceTransRefNo.setVisibility(View.VISIBLE);
            binding.invoiceTransRefNo.setText(invoiceFragment.curBill.transRefNo);
        }else {
            binding.invoiceTitleTransRefNo.setVisibility(View.GONE);
            binding.invoiceTransRefNo.setVisibility(View.GONE);
        }

        // mid and tid are shown as a pair only when both are usable.
        if(!invoiceFragment.curBill.mid.isEmpty() && !invoiceFragment.curBill.mid.equals("-") && !invoiceFragment.curBill.tid.isEmpty() && !invoiceFragment.curBill.tid.equals("-")) {
            binding.invoiceTitleMID.setVisibility(View.VISIBLE);
            binding.invoiceMID.setVisibility(View.VISIBLE);
            binding.invoiceMID.setText(invoiceFragment.curBill.mid);

            binding.invoiceTitleTID.setVisibility(View.VISIBLE);
            binding.invoiceTID.setVisibility(View.VISIBLE);
            binding.invoiceTID.setText(invoiceFragment.curBill.tid);
        }else {
            binding.invoiceTitleMID.setVisibility(View.GONE);
            binding.invoiceMID.setVisibility(View.GONE);

            binding.invoiceTitleTID.setVisibility(View.GONE);
            binding.invoiceTID.setVisibility(View.GONE);
        }

        // A usable tid is shown on its own even without mid.
        if(!invoiceFragment.curBill.tid.isEmpty() && !invoiceFragment.curBill.tid.equals("-")) {
            binding.invoiceTitleTID.setVisibility(View.VISIBLE);
            binding.invoiceTID.setVisibility(View.VISIBLE);
            binding.invoiceTID.setText(invoiceFragment.curBill.tid);
        }else {
            binding.invoiceTitleMID.setVisibility(View.GONE);
            binding.invoiceTID.setVisibility(View.GONE);
        }

        if(invoiceFragment.curBill.promoter.isEmpty()) {
            binding.invoiceTitlePromoter.setVisibility(View.GONE);
            binding.invoicePromoter.setVisibility(View.GONE);
        }else {
            binding.invoiceTitlePromoter.setVisibility(View.VISIBLE);
            binding.invoicePromoter.setVisibility(View.VISIBLE);
            binding.invoicePromoter.setText(invoiceFragment.curBill.promoter);
        }
        // The reference row requires both a non-empty ref1 and the profile's printRef switch.
        if(!invoiceFragment.billRemark.ref1.isEmpty() && ((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.printRef) {
            binding.invoiceTitleReference.setVisibility(View.VISIBLE);
            binding.invoiceReference.setVisibility(View.VISIBLE);
            binding.invoiceReference.setText(invoiceFragment.billRemark.ref1);
        }else {
            binding.invoiceTitleReference.setVisibility(View.GONE);
            binding.invoiceReference.setVisibility(View.GONE);
        }

        // The tax table layout is always hidden; the tax summary image is shown instead when
        // summaries exist.
        binding.invoiceTaxTableLayout.setVisibility(View.GONE);

        if(invoiceFragment.taxSummaries.isEmpty()){
            binding.invoiceTaxTableImageView.setVisibility(View.GONE);
        }else{
            binding.invoiceTaxTableImageView.setImageBitmap(invoiceFragment.getTaxSummaryBitmap());
            binding.invoiceTaxTableImageView.setVisibility(View.VISIBLE);
        }

        binding.invoiceEInvoiceQRImageView.setVisibility(View.GONE);
        binding.invoiceQRDetail.setVisibility(View.GONE);
        // Type-17 bills get only the share-link QR, with status 2 or 4 and both identifiers
        // present.
        if(invoiceFragment.curBill.IRBM_SubmissionType == 17) {
            if(invoiceFragment.curBill.IRBM_Status == 2 || invoiceFragment.curBill.IRBM_Status == 4){
                EInvoiceProfileEntity pro = ((MainActivity) invoiceFragment.requireActivity()).getEInvoiceProfile();
                if(invoiceFragment.curBill.IRBM_UUID != null && !invoiceFragment.curBill.IRBM_UUID.isEmpty() && invoiceFragment.curBill.IRBM_LongID != null &&
                        !invoiceFragment.curBill.IRBM_LongID.isEmpty()) {
                    String qrBaseUrl = EInvoiceValue.getBaseUrl(pro.isProduction);
                    String qrCodeUrl = qrBaseUrl + "/" +invoiceFragment.curBill.IRBM_UUID + "/share/" + invoiceFragment.curBill.IRBM_LongID;
                    Bitmap resultBitmap = null;
                    try{
                        Bitmap logoBitmap = BitmapFactory.decodeResource(invoiceFragment.getResources(), R.drawable.lhdn);
                        resultBitmap = QRCodeHandler.getQRCode(qrCodeUrl,logoBitmap);
                    }catch (Exception e){
                        Log.e("ShowQR", "showQrCode: ", e);
                    }
                    if(resultBitmap != null) {
                        binding.invoiceEInvoiceQRImageView.setVisibility(View.VISIBLE);
                        binding.invoiceEInvoiceQRImageView.setImageBitmap(resultBitmap);
                        binding.invoiceQRDetail.setVisibility(View.VISIBLE);
                        binding.invoiceQRDetail.setText(invoiceFragment.getString(R.string.string_invoiceTitleQRDescription_LHDNValidated));
                    }
                }
            }
        }else{
            // The QR-TIN code requires the profile switch, a non-voided bill and status 0 or 4.
            if(((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.IRBM_QR_Application && !invoiceFragment.curBill.voided &&
                    (invoiceFragment.curBill.IRBM_Status == 0 || invoiceFragment.curBill.IRBM_Status == 4)) {
                // The QR-TIN content uses the fragment's billNo field and the profile's productId.
                String qrCodeContent = EInvoiceQRCollection.generateQR(invoiceFragment.billNo, ((MainActivity) invoiceFragment.requireActivity()).mainViewModel.POSProfile.productId);
                Bitmap resultBitmap = null;
                try{
                    Bitmap logoBitmap = BitmapFactory.decodeResource(invoiceFragment.getResources(), R.drawable.lhdn);
                    resultBitmap = QRCodeHandler.getQRCode(qrCodeContent,logoBitmap);
                }catch (Exception e){
                    Log.e("ShowQR", "showQrCode: ", e);
                }

                if(resultBitmap != null){
                    binding.invoiceEInvoiceQRImageView.setVisibility(View.VISIBLE);
                    binding.invoiceEInvoiceQRImageView.setImageBitmap(resultBitmap);
                    binding.invoiceQRDetail.setVisibility(View.VISIBLE);
                    binding.invoiceQRDetail.setText(invoiceFragment.getString(R.string.string_invoiceTitleQRDescription_QRTIN));
                }
            }
        }

        // Rendering and saving run inside one try, so any failure becomes a log line and a Toast.
        try {

            // 2. Get the display metrics
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) invoiceFragment.requireContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);

            // ✅ A4 paper size in mm
            final float A4_WIDTH_MM = 210f;
            final float A4_HEIGHT_MM = 297f;

            // ✅ Convert mm to pixels using screen DPI
            float density = displayMetrics.densityDpi;
            // Millimetres are converted with densityDpi / 25.4; at 320 dpi the A4 page is about
            // 2645 × 3741 px.
            float pxPerMm = density / 25.4f;
            int a4WidthPx = (int) (A4_WIDTH_MM * pxPerMm);
            int a4HeightPx = (int) (A4_HEIGHT_MM * pxPerMm);

            Log.d("PDF", "A4 Width in pixels: " + a4WidthPx);
            Log.d("PDF", "A4 Height in pixels: " + a4HeightPx);

            // ✅ Measure and layout using A4 size
            binding.getRoot().measure(
                    View.MeasureSpec.makeMeasureSpec(a4WidthPx, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(a4HeightPx, View.MeasureSpec.EXACTLY)
            );

            // The root is laid out at the exact A4 pixel size; content beyond that height does not
            // reach the page.
            binding.getRoot().layout(0, 0, binding.getRoot().getMeasuredWidth(), binding.getRoot().getMeasuredHeight());

            // ✅ Create PdfDocument and page
            PdfDocument document = new PdfDocument();
            int pageWidth = binding.getRoot().getMeasuredWidth();
            int pageHeight = binding.getRoot().getMeasuredHeight();

            // The single page has the root's measured size in points and page number 1.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
            binding.getRoot().requestLayout();
            PdfDocument.Page page = document.startPage(pageInfo);

            // ✅ Draw to page canvas
            binding.getRoot().draw(page.getCanvas());
            // The page is finished before writeTo, as PdfDocument requires.
            document.finishPage(page);

            // 5. Save PDF file
            File directory = new File(savePath);
            boolean directoryResult = true;

            if (!directory.exists()) {
                directoryResult = directory.mkdirs();
            }

            // Files under savePath are cleared before writing whenever the folder exists or was
            // created.
            if (directoryResult) {
                deleteDirectory(directory); // Delete old files in folder
                // The stream is closed by try-with-resources and the document in finally.
                try (FileOutputStream fos = new FileOutputStream(savePath + "/" + fileName)) {
                    document.writeTo(fos);
                } finally {
                    document.close();
                }
            } else {
                Toast.makeText(invoiceFragment.requireActivity(),
                        invoiceFragment.getString(R.string.string_generalCreateFolderFail),
                        Toast.LENGTH_SHORT).show();
                document.close();
            }

        } catch (Exception e) {
            // Failures are logged and shown briefly with the exception text.
            Log.e("PDF", "exportFormat58_88: ", e);
            Toast.makeText(invoiceFragment.requireActivity(),
                    invoiceFragment.getString(R.string.string_generalError) + " : " + e.toString(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the e-invoice layout and saves it as one A4 PDF page. The layout has supplier, buyer
     * and document sections, a QR code, and totals computed from the item list. Most text goes
     * through safe, safeOrDash and bindOrHide, so missing values print as "-" or collapse instead
     * of throwing. A null e-invoice profile is tolerated: the fields that depend on it show "-"
     * and the share-link QR is skipped.
     */
    public static void exportFormatEInvoice(InvoiceFragment invoiceFragment, String savePath, String fileName) {
        InvoiceFormatEinvoiceBinding binding =
                InvoiceFormatEinvoiceBinding.inflate(LayoutInflater.from(invoiceFragment.requireContext()));

        // The activity is cast once and reused for all profile and view-model reads below.
        MainActivity activity = ((MainActivity) invoiceFragment.requireActivity());

        // Logo
        if (activity.mainViewModel.POSProfile.hasLogo && activity.mainViewModel.companyLogo != null) {
            // Reached only when hasLogo is set and companyLogo is non-null, so a missing bitmap
            // collapses the view instead of showing an empty image.
            binding.invoiceLogoImageView.setVisibility(View.VISIBLE);
            binding.invoiceLogoImageView.setImageBitmap(activity.mainViewModel.companyLogo);
        } else {
            binding.invoiceLogoImageView.setVisibility(View.GONE);
        }

        // Line items
        SingleInvoiceItemEInvoiceAdapter adapter = new SingleInvoiceItemEInvoiceAdapter(
                invoiceFragment.getContext(), activity, invoiceFragment.singleBillingItemList);
        // Items are bound through SingleInvoiceItemEInvoiceAdapter with the context, activity and
        // item list; there is no divider decoration.
        binding.SingleInvoiceItemRecyclerView.setAdapter(adapter);
        binding.SingleInvoiceItemRecyclerView.setLayoutManager(new LinearLayoutManager(invoiceFragment.getContext()));

        // --- Supplier ---
        binding.invoiceCompanyName.setText(safe(activity.mainViewModel.POSProfile.company));
        // safe maps null to an empty string, so company name and registration number never throw
        // and may print blank.
        binding.invoiceRegisterNo.setText(safe(activity.mainViewModel.POSProfile.registerNo));
        // Each supplier address line is set and shown when it has text, and collapsed when null or
        // empty.
        bindOrHide(binding.invoiceAddr1, activity.mainViewModel.POSProfile.address1);
        bindOrHide(binding.invoiceAddr2, activity.mainViewModel.POSProfile.address2);
        bindOrHide(binding.invoiceAddr3, activity.mainViewModel.POSProfile.address3);
        bindOrHide(binding.invoiceAddr4, activity.mainViewModel.POSProfile.address4);
        bindOrHide(binding.invoiceAddr5, activity.mainViewModel.POSProfile.address5);

        // The e-invoice profile may be null; every read from it below checks for that first.
        EInvoiceProfileEntity profile = activity.getEInvoiceProfile();
        // Supplier TIN, SST and MSIC come from the profile and fall back to "-" when the profile
        // or the field is missing.
        binding.invoiceSupplierTIN.setText(safeOrDash(profile != null ? profile.TIN : null));
        // The supplier registration number reuses the POS profile's registerNo shown in the
        // header.
        binding.invoiceSupplierRegNo.setText(safeOrDash(activity.mainViewModel.POSProfile.registerNo));
        binding.invoiceSupplierSSTID.setText(safeOrDash(profile != null ? profile.SSTRN : null));
        binding.invoiceSupplierMSIC.setText(safeOrDash(profile != null ? profile.MSIC : null));

        // --- Buyer ---
        binding.invoiceBuyerTIN.setText(safeOrDash(invoiceFragment.billRemark.TIN));
        // The buyer name is companyTo when non-empty, else the remark's customerName; companyTo
        // must be non-null for isEmpty.
        String buyerName = !invoiceFragment.curBill.companyTo.isEmpty()
                ? invoiceFragment.curBill.companyTo
                : invoiceFragment.billRemark.customerName;
        binding.invoiceBuyerName.setText(safeOrDash(buyerName));
        // The four remark address lines are joined into one comma-separated string by joinAddress.
        // If all four are empty, safeOrDash turns the empty result into "-".
        binding.invoiceBuyerAddress.setText(safeOrDash(joinAddress(
                invoiceFragment.billRemark.address1,
                invoiceFragment.billRemark.address2,
                invoiceFragment.billRemark.address3,
                invoiceFragment.billRemark.address4)));
        // Buyer contact, email and SST fields each print "-" when null or empty.
        binding.invoiceBuyerContact.setText(safeOrDash(invoiceFragment.billRemark.phone));
        binding.invoiceBuyerEmail.setText(safeOrDash(invoiceFragment.billRemark.email));
        binding.invoiceBuyerSSTID.setText(safeOrDash(invoiceFragment.billRemark.SSTRN));

        // --- Document info ---
        binding.invoiceDocNo.setText(safeOrDash(invoiceFragment.curBill.billNo));
        // The unique identifier row shows the bill's IRBM_UUID, or "-" before one exists.
        binding.invoiceUII.setText(safeOrDash(invoiceFragment.curBill.IRBM_UUID));
        binding.invoiceDatetime.setText(safeOrDash(invoiceFragment.curBill.dateTime));
        String cur = activity.mainViewModel.POSProfile.currencySymbol;
        // The currency row shows the profile's currencySymbol text as stored, falling back to
        // "MYR" when it is null or empty.
        binding.invoiceCurrency.setText(cur == null || cur.isEmpty() ? "MYR" : cur);
        // The page number is fixed at "1 / 1" because exactly one page is produced.
        binding.invoicePageNo.setText("1 / 1");
        // The validated-on row prefers IRBM_ValidatedDateTime and falls back to
        // IRBM_SubmissionDateTime when the former is null or empty; "-" if both are missing.
        String valOn = invoiceFragment.curBill.IRBM_ValidatedDateTime;
        if (valOn == null || valOn.isEmpty()) valOn = invoiceFragment.curBill.IRBM_SubmissionDateTime;
        binding.invoiceValidatedOn.setText(safeOrDash(valOn));

        // --- LHDN QR ---
        binding.invoiceEInvoiceQRImageView.setVisibility(View.GONE);
        // The QR image and caption start hidden and are shown only when a bitmap is produced.
        binding.invoiceQrDetail.setVisibility(View.GONE);
        // The share-link QR needs type 17 with status 2 or 4, a non-null profile, and both
        // identifiers present. Because everything is in one condition, any other bill moves on to
        // the QR-TIN test.
        if (invoiceFragment.curBill.IRBM_SubmissionType == 17
                && (invoiceFragment.curBill.IRBM_Status == 2
                || invoiceFragment.curBill.IRBM_Status == 4)
                && profile != null && invoiceFragment.curBill.IRBM_UUID != null && !invoiceFragment.curBill.IRBM_UUID.isEmpty()
                && invoiceFragment.curBill.IRBM_LongID != null && !invoiceFragment.curBill.IRBM_LongID.isEmpty()) {
            // URL building, logo decoding and QR generation share one try, so a failure at any
            // step only logs and leaves the QR hidden.
            try {
                String qrBase = EInvoiceValue.getBaseUrl(profile.isProduction);
                String qrUrl = qrBase + "/" + invoiceFragment.curBill.IRBM_UUID + "/share/" + invoiceFragment.curBill.IRBM_LongID;
                Bitmap logo = BitmapFactory.decodeResource(invoiceFragment.getResources(), R.drawable.lhdn);
                Bitmap qr = QRCodeHandler.getQRCode(qrUrl, logo);
                // A null QR from the handler also leaves both views hidden.
                if (qr != null) {
                    binding.invoiceEInvoiceQRImageView.setVisibility(View.VISIBLE);
                    binding.invoiceEInvoiceQRImageView.setImageBitmap(qr);
                    binding.invoiceQrDetail.setVisibility(View.VISIBLE);
                    binding.invoiceQrDetail.setText(invoiceFragment.getString(R.string.string_invoiceTitleQRDescription_LHDNValidated));
                }
            } catch (Exception e) {
                Log.e("PDF EInvoice", "LHDN QR gen failed", e);
            }
        } else if (activity.mainViewModel.POSProfile.IRBM_QR_Application && !invoiceFragment.curBill.voided
                && (invoiceFragment.curBill.IRBM_Status == 0
                || invoiceFragment.curBill.IRBM_Status == 4)) {
            // The QR-TIN code needs the profile switch, a non-voided bill and status 0 or 4;
            // failures are logged under the e-invoice tag.
            try {
                // The content comes from the fragment's billNo field and the profile's productId.
                String qrContent = EInvoiceQRCollection.generateQR(invoiceFragment.billNo, activity.mainViewModel.POSProfile.productId);
                Bitmap logo = BitmapFactory.decodeResource(invoiceFragment.getResources(), R.drawable.lhdn);
                Bitmap qr = QRCodeHandler.getQRCode(qrContent, logo);
                if (qr != null) {
                    binding.invoiceEInvoiceQRImageView.setVisibility(View.VISIBLE);
                    binding.invoiceEInvoiceQRImageView.setImageBitmap(qr);
                    binding.invoiceQrDetail.setVisibility(View.VISIBLE);
                    binding.invoiceQrDetail.setText(invoiceFragment.getString(R.string.string_invoiceTitleQRDescription_QRTIN));
                }
            } catch (Exception e) {
                Log.e("PDF EInvoice", "QRTIN gen failed", e);
            }
        }

        // Totals
        double subtotal = 0;
        // Subtotal and tax are summed from the item list rather than read from the bill. For items
        // with subTotal 10 and 20 and taxAmt 0.6 and 1.2, the subtotal is 30 and the tax is 1.8.
        double totalTax = 0;
        for (BillDetailEntity d : invoiceFragment.singleBillingItemList) {
            subtotal += d.subTotal;
            totalTax += d.taxAmt;
        }
        binding.invoiceSubTotal.setText(showAmount(subtotal));
        // The excluding-tax total shows the same summed subTotal as the subtotal row.
        binding.invoiceTotalExcludingTax.setText(showAmount(subtotal));
        binding.invoiceTaxAmount.setText(showAmount(totalTax));
        // Total payable is the bill's stored amount, not subtotal plus tax, so it reflects
        // whatever adjustments that amount already includes.
        binding.invoiceTotalPayable.setText(showAmount(invoiceFragment.curBill.amount));

        // Layout + render
        try {
            // Rendering and saving are wrapped so any exception becomes a log line and a Toast.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) invoiceFragment.requireContext().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getMetrics(displayMetrics);

            final float A4_WIDTH_MM = 210f;
            final float A4_HEIGHT_MM = 297f;
            float density = displayMetrics.densityDpi;
            // Millimetres are converted with densityDpi / 25.4; at densityDpi 480 that is about
            // 18.9 px per mm, giving about 3968 × 5612 px.
            float pxPerMm = density / 25.4f;
            int a4WidthPx = (int) (A4_WIDTH_MM * pxPerMm);
            int a4HeightPx = (int) (A4_HEIGHT_MM * pxPerMm);

            // Both dimensions are measured EXACTLY at A4 size, so the page never grows with
            // content.
            binding.getRoot().measure(
                    View.MeasureSpec.makeMeasureSpec(a4WidthPx, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(a4HeightPx, View.MeasureSpec.EXACTLY));
            // The root is laid out by hand at its measured size, since it has no window.
            binding.getRoot().layout(0, 0,
                    binding.getRoot().getMeasuredWidth(), binding.getRoot().getMeasuredHeight());
            binding.getRoot().requestLayout();

            // The page size in points equals the measured A4 pixel size.
            int pageWidth = binding.getRoot().getMeasuredWidth();
            int pageHeight = binding.getRoot().getMeasuredHeight();

            PdfDocument document = new PdfDocument();
            // A single page numbered 1 is created, drawn and finished before writing.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            binding.getRoot().draw(page.getCanvas());
            document.finishPage(page);

            File directory = new File(savePath);
            // If the folder exists, the || short-circuits and mkdirs never runs; otherwise ok
            // takes mkdirs' result.
            boolean ok = directory.exists() || directory.mkdirs();
            if (ok) {
                // Every file under savePath is removed first, so the new PDF is the folder's only
                // regular file.
                deleteDirectory(directory);
                try (FileOutputStream fos = new FileOutputStream(savePath + "/" + fileName)) {
                    document.writeTo(fos);
                } finally {
                    document.close();
                }
            } else {
                // An unusable folder is reported to the user and the document is closed without
                // writing.
                Toast.makeText(invoiceFragment.requireActivity(),
                        invoiceFragment.getString(R.string.string_generalCreateFolderFail),
                        Toast.LENGTH_SHORT).show();
                document.close();
            }
        } catch (Exception e) {
            // Failures are logged under "PDF" and shown with the exception text.
            Log.e("PDF", "exportFormatEInvoice: ", e);
            Toast.makeText(invoiceFragment.requireActivity(),
                    invoiceFragment.getString(R.string.string_generalError) + " : " + e.toString(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns null into an empty string and leaves every other value, including an empty string,
     * unchanged.
     */
    private static String safe(String s) {
        return s == null ? "" : s;
    }

    /**
     * Returns "-" for null or empty input, so a missing value still shows a visible placeholder on
     * the page.
     */
    private static String safeOrDash(String s) {
        return (s == null || s.isEmpty()) ? "-" : s;
    }

    /**
     * Sets the text and makes the view VISIBLE for a non-empty value; null or empty collapses it
     * to GONE without touching its text.
     */
    private static void bindOrHide(android.widget.TextView tv, String val) {
        if (val == null || val.isEmpty()) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(val);
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins the non-empty parts with ", " and skips null or empty ones, so no doubled or leading
     * separators appear. For example, ("A", "", null, "B") gives "A, B", and all-empty input gives
     * "".
     */
    private static String joinAddress(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p == null || p.isEmpty()) continue;
            if (sb.length() > 0) sb.append(", ");
            sb.append(p);
        }
        return sb.toString();
    }

    // Deletes every file below the given path; directories themselves are kept.
    private static void deleteDirectory(File fileOrDirectory) {
        // For a directory, the method recurses into each child and then returns without deleting
        // the directory itself; only non-directories reach the delete below.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteDirectory(child);
            }
            return;
        }
        // delete's boolean result is ignored, so a file that cannot be removed stays in place and
        // no error reaches the caller.
        fileOrDirectory.delete();
    }
}
