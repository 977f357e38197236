/*
 * Renders a counter settlement report from one shared layout in two ways: as a single-page PDF
 * file written to a folder, and as a bitmap sized for a thermal printer. Both public methods
 * inflate the same binding and fill the header, address, cash drawer, sales, tax and
 * collected-payment fields from the activity's POS profile and the CounterEntity. They then
 * measure, lay out and draw a view off screen. The collected payments are parsed from a JSON
 * string on the entity and shown through SingleCollectedPMListCustomAdapter. The bitmap method
 * also applies the printer's font sizes and bold flags per group of text views, and takes its
 * width from the printer's millimetre setting.
 */
package com.valsaren.sqlmpos.ui.settlement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.Printer.PrinterEntity;
import com.valsaren.sqlmpos.databinding.SettlementFormat5880mmBinding;
import com.valsaren.sqlmpos.ui.invoice.CustomDividerItemDecoration;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CollectedPayment;
import com.valsaren.sqlmpos.ui.utills.TextViewHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds only static methods and keeps no state between calls, so each call inflates and fills a
 * fresh binding of its own.
 */
public class SettlementPDFGenerator {

    /**
     * Builds the report and writes it as a PDF to currentPath/filename. The page width is the
     * device screen width in pixels, and the page height is the laid-out content height. Failures
     * in measuring, drawing or writing are logged and shown as a toast rather than thrown; errors
     * while filling the fields above the try block do reach the caller.
     */
    public static void exportFormat58_88(MainActivity activity, String currentPath, String filename, CounterEntity counterSettlement, ArrayList<CollectedPayment> collectedPaymentArrayList) {
        // Inflated without a parent, so the view is never attached to a window and has to be
        // measured, laid out and drawn by hand further down.
        SettlementFormat5880mmBinding settlementFormat5880mmBinding = SettlementFormat5880mmBinding.inflate(
                LayoutInflater.from(activity)
        );

        settlementFormat5880mmBinding.settlementCompanyName.setText(activity.mainViewModel.POSProfile.company);
        settlementFormat5880mmBinding.settlementRegisterNo.setText(activity.mainViewModel.POSProfile.registerNo);

        // Empty address lines are set to GONE rather than given blank text, so they take no height
        // in the measured layout; the same pattern repeats for all five address lines.
        if (!activity.mainViewModel.POSProfile.address1.isEmpty()) {
            settlementFormat5880mmBinding.settlementAddr1.setText(activity.mainViewModel.POSProfile.address1);
            settlementFormat5880mmBinding.settlementAddr1.setVisibility(View.VISIBLE);
        } else {
            settlementFormat5880mmBinding.settlementAddr1.setVisibility(View.GONE);
        }
        if (!activity.mainViewModel.POSProfile.address2.isEmpty()) {
            settlementFormat5880mmBinding.settlementAddr2.setText(activity.mainViewModel.POSProfile.address2);
            settlementFormat5880mmBinding.settlementAddr2.setVisibility(View.VISIBLE);
        } else {
            settlementFormat5880mmBinding.settlementAddr2.setVisibility(View.GONE);
        }
        if (!activity.mainViewModel.POSProfile.address3.isEmpty()) {
            settlementFormat5880mmBinding.settlementAddr3.setText(activity.mainViewModel.POSProfile.address3);
            settlementFormat5880mmBinding.settlementAddr3.setVisibility(View.VISIBLE);
        } else {
            settlementFormat5880mmBinding.settlementAddr3.setVisibility(View.GONE);
        }
        if (!activity.mainViewModel.POSProfile.address4.isEmpty()) {
            settlementFormat5880mmBinding.settlementAddr4.setText(activity.mainViewModel.POSProfile.address4);
            settlementFormat5880mmBinding.settlementAddr4.setVisibility(View.VISIBLE);
        } else {
            settlementFormat5880mmBinding.settlementAddr4.setVisibility(View.GONE);
        }
        if (!activity.mainViewModel.POSProfile.address5.isEmpty()) {
            settlementFormat5880mmBinding.settlementAddr5.setText(activity.mainViewModel.POSProfile.address5);
            settlementFormat5880mmBinding.settlementAddr5.setVisibility(View.VISIBLE);
        } else {
            settlementFormat5880mmBinding.settlementAddr5.setVisibility(View.GONE);
        }

        // closed picks the final settlement title; an open counter gets the opening-report title
        // instead, and the two close labels below switch to their generated-by and generated-at
        // wording.
        if (counterSettlement.closed) {
            settlementFormat5880mmBinding.settlementTitle.setText(activity.getString(R.string.string_settlementTitle));
        } else {
            settlementFormat5880mmBinding.settlementTitle.setText(activity.getString(R.string.string_settlementTitleOpening));
        }
        // Cashier names, times and duration are shown as the strings stored on the entity, with no
        // formatting applied here.
        settlementFormat5880mmBinding.settlementOpenCashier.setText(counterSettlement.openCashier);
        settlementFormat5880mmBinding.settlementOpentime.setText(counterSettlement.openTime);
        settlementFormat5880mmBinding.settlementCounterID.setText(activity.mainViewModel.POSProfile.counterId);
        if (counterSettlement.closed) {
            settlementFormat5880mmBinding.settlementTitleCloseCashier.setText(activity.getString(R.string.string_settlementTitleCloseCashier));
            settlementFormat5880mmBinding.settlementTitleClosedtime.setText(activity.getString(R.string.string_settlementTitleClosedtime));
        } else {
            settlementFormat5880mmBinding.settlementTitleCloseCashier.setText(activity.getString(R.string.string_settlementTitleGeneratedCashier));
            settlementFormat5880mmBinding.settlementTitleClosedtime.setText(activity.getString(R.string.string_settlementTitleGeneratedtime));
        }
        settlementFormat5880mmBinding.settlementCloseCashier.setText(counterSettlement.closeCashier);
        settlementFormat5880mmBinding.settlementClosedtime.setText(counterSettlement.closeTime);
        settlementFormat5880mmBinding.settlementDuration.setText(counterSettlement.duration);

        // Every money field goes through Arith.showAmount, so all amounts on the report share one
        // display format.
        settlementFormat5880mmBinding.settlementOpenBalance.setText(Arith.showAmount(counterSettlement.openBalance));
        settlementFormat5880mmBinding.settlementCashColection.setText(Arith.showAmount(counterSettlement.colection));
        settlementFormat5880mmBinding.settlementDrawerBalance.setText(Arith.showAmount(counterSettlement.drawerBalance));
        // Sets the manual cash in/out row and always hides the drawer records section; see
        // bindCashDrawerSummary.
        bindCashDrawerSummary(settlementFormat5880mmBinding, counterSettlement);

        settlementFormat5880mmBinding.settlementTotalSales.setText(Arith.showAmount(counterSettlement.totalSales));
        settlementFormat5880mmBinding.settlementVoidAmount.setText(Arith.showAmount(counterSettlement.totalVoid));
        // OR-ing the strike-through flag into the current paint flags crosses out the void total
        // while keeping any flags the view already has.
        settlementFormat5880mmBinding.settlementVoidAmount.setPaintFlags(settlementFormat5880mmBinding.settlementVoidAmount.getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        // totalAmount fills three fields: total earned here, total including tax, and total
        // collected payments below.
        settlementFormat5880mmBinding.settlementTotalEarn.setText(Arith.showAmount(counterSettlement.totalAmount));

        settlementFormat5880mmBinding.settlementSalesExcludedTax.setText(Arith.showAmount(counterSettlement.totalExcludedTax));
        settlementFormat5880mmBinding.settlementTaxAmount.setText(Arith.showAmount(counterSettlement.totalTax));
        settlementFormat5880mmBinding.settlementTotalSalesIncludedTax.setText(Arith.showAmount(counterSettlement.totalAmount));

        // --- collected payments BEGIN ---
        Gson gson = new Gson();
        // The payment rows come from the JSON string stored on the entity. The anonymous TypeToken
        // subclass keeps the ArrayList<CollectedPayment> element type, so Gson builds
        // CollectedPayment objects rather than generic maps.
        ArrayList<CollectedPayment> collectedPayments = gson.fromJson(counterSettlement.collectedPayment, new TypeToken<ArrayList<CollectedPayment>>() {
        }.getType());
        Log.d("settlement", String.valueOf(collectedPayments.size()));
        // The PDF path passes font size 0 and bold true; how a size of 0 is treated is decided
        // inside TextViewHandler.setFontSizeAndBold.
        SingleCollectedPMListCustomAdapter singleCollectedPMListCustomAdapter = new SingleCollectedPMListCustomAdapter(activity, activity, collectedPayments, 0, true);
        settlementFormat5880mmBinding.settlementCollPMRecyclerView.setAdapter(singleCollectedPMListCustomAdapter);
        settlementFormat5880mmBinding.settlementCollPMRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        settlementFormat5880mmBinding.settlementTotalCollectionPayment.setText(Arith.showAmount(counterSettlement.totalAmount));
        //add line to items
        int textColor = R.color.invoice_thermalFormatTextColor;
        int dividerHeight = 1;
        settlementFormat5880mmBinding.settlementCollPMRecyclerView.addItemDecoration(new CustomDividerItemDecoration(activity, textColor, dividerHeight));
        // --- collected payments END ---

        // 测量视图
        // measure with the screen width
        try {
            // The PDF draws the binding root, so the whole inflated layout appears on the page,
            // not just the inner content view used for printing.
            View view = settlementFormat5880mmBinding.getRoot();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // The page width follows the device screen, so the same report comes out with a
            // different width on different devices; the screen height is only logged.
            int pageWidth = displayMetrics.widthPixels;
            int pageHeigth = displayMetrics.heightPixels;
            Log.d("PDF", "Measured width: " + pageWidth);
            Log.d("PDF", "Measured height: " + pageHeigth);

            // Width is forced to the screen width while height is left unbounded, so the view
            // reports its full content height. Passing the UNSPECIFIED mode constant directly
            // works as a spec because its size bits are zero.
            view.measure(View.MeasureSpec.makeMeasureSpec(pageWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            // layout has to follow measure; without it the view keeps zero bounds and draw paints
            // nothing onto the page.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

            int bitmapWidth = view.getMeasuredWidth();
            int bitmapHeight = view.getMeasuredHeight();

            // 创建 PdfDocument 对象
            PdfDocument document = new PdfDocument();
            try {
            // The page is exactly the measured view size, with one view pixel per page unit, so
            // the whole report fits on page 1 without scaling. For example, a 1080-pixel-wide
            // screen and 3100 px of content give a 1080 x 3100 page.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmapWidth, bitmapHeight, 1)
                    .create();
            PdfDocument.Page page = document.startPage(pageInfo);

            // 获取画布并绘制视图
            Canvas canvas = page.getCanvas();
            try {
                view.draw(canvas);
            } finally {
                // 结束页面绘制, also when drawing throws: close() refuses an unfinished page
                document.finishPage(page);
            }

            // 保存PDF文件
            File dir = new File(currentPath);
            boolean isDirectoryCreated = dir.exists() || dir.mkdirs(); // mkdirs() also creates missing parent directories
            if (isDirectoryCreated) {
                // Empties the target folder before writing: every file beneath it is deleted while
                // subfolders stay. If every delete succeeds, the new PDF is the only file left in
                // that folder tree.
                deleteDirectory(dir);
                // try-with-resources closes the stream even when writeTo throws; the exception
                // then passes through the inner finally, which closes the document, and reaches
                // the outer catch.
                try (FileOutputStream outputStream = new FileOutputStream(currentPath + "/" + filename)) {
                    document.writeTo(outputStream);
                }
            } else {
                // Reached only when the folder neither exists nor can be created; no file is
                // written and no exception is raised, so the caller sees a normal return.
                Toast.makeText(activity, activity.getString(R.string.string_generalCreateFolderFail), Toast.LENGTH_SHORT).show();
            }

            } finally {
                // 关闭PDF文档
                document.close();
            }

        } catch (Exception e) {
            // Any failure in measuring, drawing or writing ends here. It is logged with its stack
            // trace and shown to the user, and the method then returns normally.
            Log.e("PDF", "exportFormat58_88: ", e);
            Toast.makeText(activity, activity.getString(R.string.string_generalError) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * Builds the same report for a thermal printer and returns it as an ARGB_8888 bitmap, or null
     * after a log entry and a toast if measuring or drawing fails. Unlike the PDF path, fonts
     * follow the PrinterEntity and the width comes from the printer's millimetre setting instead
     * of the screen.
     */
    public static Bitmap exportFormat58_88BitmapPrint(MainActivity activity, PrinterEntity printer, CounterEntity counterSettlement, ArrayList<CollectedPayment> collectedPaymentArrayList) {
        SettlementFormat5880mmBinding settlementFormat5880mmBinding = SettlementFormat5880mmBinding.inflate(
                LayoutInflater.from(activity)
        );

        // Fields are filled exactly as in exportFormat58_88; only the font handling, the view that
        // is measured and the output type differ.
        settlementFormat5880mmBinding.settlementCompanyName.setText(activity.mainViewModel.POSProfile.company);
        settlementFormat5880mmBinding.settlementRegisterNo.setText(activity.mainViewModel.POSProfile.registerNo);

        if (!activity.mainViewModel.POSProfile.address1.isEmpty()) {
            settlementFormat5880mmBinding.settlementAddr1.setText(activity.mainViewModel.POSProfile.address1);
            settlementFormat5880mmBinding.settlementAddr1.setVisibility(View.VISIBLE);
        } else {
            settlementFormat5880mmBinding.settlementAddr1.setVisibility(View.GONE);
        }
        if (!activity.mainViewModel.POSProfile.address2.isEmpty()) {
            settlementFormat5880mmBinding.settlementAddr2.setText(activity.mainViewModel.POSProfile.address2);
            settlementFormat5880mmBinding.settlementAddr2.setVisibility(View.VISIBLE);
        } else {
            settlementFormat5880mmBinding.settlementAddr2.setVisibility(View.GONE);
        }
        if (!activity.mainViewModel.POSProfile.address3.isEmpty()) {
            settlementFormat5880mmBinding.settlementAddr3.setText(activity.mainViewModel.POSProfile.address3);
            settlementFormat5880mmBinding.settlementAddr3.setVisibility(View.VISIBLE);
        } else {
            settlementFormat5880mmBinding.settlementAddr3.setVisibility(View.GONE);
        }
        if (!activity.mainViewModel.POSProfile.address4.isEmpty()) {
            settlementFormat5880mmBinding.settlementAddr4.setText(activity.mainViewModel.POSProfile.address4);
            settlementFormat5880mmBinding.settlementAddr4.setVisibility(View.VISIBLE);
        } else {
            settlementFormat5880mmBinding.settlementAddr4.setVisibility(View.GONE);
        }
        if (!activity.mainViewModel.POSProfile.address5.isEmpty()) {
            settlementFormat5880mmBinding.settlementAddr5.setText(activity.mainViewModel.POSProfile.address5);
            settlementFormat5880mmBinding.settlementAddr5.setVisibility(View.VISIBLE);
        } else {
            settlementFormat5880mmBinding.settlementAddr5.setVisibility(View.GONE);
        }

        if (counterSettlement.closed) {
            settlementFormat5880mmBinding.settlementTitle.setText(activity.getString(R.string.string_settlementTitle));
        } else {
            settlementFormat5880mmBinding.settlementTitle.setText(activity.getString(R.string.string_settlementTitleOpening));
        }
        settlementFormat5880mmBinding.settlementOpenCashier.setText(counterSettlement.openCashier);
        settlementFormat5880mmBinding.settlementOpentime.setText(counterSettlement.openTime);
        settlementFormat5880mmBinding.settlementCounterID.setText(activity.mainViewModel.POSProfile.counterId);
        if (counterSettlement.closed) {
            settlementFormat5880mmBinding.settlementTitleCloseCashier.setText(activity.getString(R.string.string_settlementTitleCloseCashier));
            settlementFormat5880mmBinding.settlementTitleClosedtime.setText(activity.getString(R.string.string_settlementTitleClosedtime));
        } else {
            settlementFormat5880mmBinding.settlementTitleCloseCashier.setText(activity.getString(R.string.string_settlementTitleGeneratedCashier));
            settlementFormat5880mmBinding.settlementTitleClosedtime.setText(activity.getString(R.string.string_settlementTitleGeneratedtime));
        }
        settlementFormat5880mmBinding.settlementCloseCashier.setText(counterSettlement.closeCashier);
        settlementFormat5880mmBinding.settlementClosedtime.setText(counterSettlement.closeTime);
        settlementFormat5880mmBinding.settlementDuration.setText(counterSettlement.duration);

        settlementFormat5880mmBinding.settlementOpenBalance.setText(Arith.showAmount(counterSettlement.openBalance));
        settlementFormat5880mmBinding.settlementCashColection.setText(Arith.showAmount(counterSettlement.colection));
        settlementFormat5880mmBinding.settlementDrawerBalance.setText(Arith.showAmount(counterSettlement.drawerBalance));
        bindCashDrawerSummary(settlementFormat5880mmBinding, counterSettlement);

        settlementFormat5880mmBinding.settlementTotalSales.setText(Arith.showAmount(counterSettlement.totalSales));
        settlementFormat5880mmBinding.settlementVoidAmount.setText(Arith.showAmount(counterSettlement.totalVoid));
        settlementFormat5880mmBinding.settlementVoidAmount.setPaintFlags(settlementFormat5880mmBinding.settlementVoidAmount.getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        settlementFormat5880mmBinding.settlementTotalEarn.setText(Arith.showAmount(counterSettlement.totalAmount));

        settlementFormat5880mmBinding.settlementSalesExcludedTax.setText(Arith.showAmount(counterSettlement.totalExcludedTax));
        settlementFormat5880mmBinding.settlementTaxAmount.setText(Arith.showAmount(counterSettlement.totalTax));
        settlementFormat5880mmBinding.settlementTotalSalesIncludedTax.setText(Arith.showAmount(counterSettlement.totalAmount));

        // --- collected payments BEGIN ---
        Gson gson = new Gson();
        // The payments are parsed again from the entity's JSON for this call; nothing is shared
        // with an earlier PDF export.
        ArrayList<CollectedPayment> collectedPayments = gson.fromJson(counterSettlement.collectedPayment, new TypeToken<ArrayList<CollectedPayment>>() {
        }.getType());
        Log.d("settlement", String.valueOf(collectedPayments.size()));
        // Payment rows use the printer's item font size and bold flag, so they match the item
        // group styled below.
        SingleCollectedPMListCustomAdapter singleCollectedPMListCustomAdapter = new SingleCollectedPMListCustomAdapter(activity, activity, collectedPayments, printer.itemFontSize, printer.itemBold);
        settlementFormat5880mmBinding.settlementCollPMRecyclerView.setAdapter(singleCollectedPMListCustomAdapter);
        settlementFormat5880mmBinding.settlementCollPMRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        settlementFormat5880mmBinding.settlementTotalCollectionPayment.setText(Arith.showAmount(counterSettlement.totalAmount));
        //add line to items
        int textColor = R.color.invoice_thermalFormatTextColor;
        int dividerHeight = 1;
        settlementFormat5880mmBinding.settlementCollPMRecyclerView.addItemDecoration(new CustomDividerItemDecoration(activity, textColor, dividerHeight));
        // --- collected payments END ---

        //adjust company name
        TextView[] componynameArray = new TextView[]{
                settlementFormat5880mmBinding.settlementCompanyName,
        };
        // Each group of text views gets its size and bold flag from a matching pair of
        // PrinterEntity fields. The array is wrapped in a new ArrayList because setFontSizeAndBold
        // takes one.
        TextViewHandler.setFontSizeAndBold(new ArrayList<>(Arrays.asList(componynameArray)), printer.companyNameFontSize, printer.companyNameBold);
        //adjust addess informations
        TextView[] addessessinfo = new TextView[]{
                settlementFormat5880mmBinding.settlementRegisterNo,
                settlementFormat5880mmBinding.settlementAddr1,
                settlementFormat5880mmBinding.settlementAddr2,
                settlementFormat5880mmBinding.settlementAddr3,
                settlementFormat5880mmBinding.settlementAddr4,
                settlementFormat5880mmBinding.settlementAddr5
        };
        TextViewHandler.setFontSizeAndBold(new ArrayList<>(Arrays.asList(addessessinfo)), printer.addressFontSize, printer.addressBold);
        //adjust title informations
        TextView[] titleinfo = new TextView[]{
                settlementFormat5880mmBinding.settlementTitle,
        };
        TextViewHandler.setFontSizeAndBold(new ArrayList<>(Arrays.asList(titleinfo)), printer.titleFontSize, printer.titleBold);
        //adjust Header informations
        TextView[] headerinfo = new TextView[]{
                settlementFormat5880mmBinding.settlementTitleOpenCashier,
                settlementFormat5880mmBinding.settlementOpenCashier,
                settlementFormat5880mmBinding.settlementTitleOpentime,
                settlementFormat5880mmBinding.settlementOpentime,
                settlementFormat5880mmBinding.settlementTitleCounterID,
                settlementFormat5880mmBinding.settlementCounterID,
                settlementFormat5880mmBinding.settlementTitleCloseCashier,
                settlementFormat5880mmBinding.settlementTitleClosedtime,
                settlementFormat5880mmBinding.settlementCloseCashier,
                settlementFormat5880mmBinding.settlementClosedtime,
                settlementFormat5880mmBinding.settlementTitleDuration,
                settlementFormat5880mmBinding.settlementDuration

        };
        TextViewHandler.setFontSizeAndBold(new ArrayList<>(Arrays.asList(headerinfo)), printer.headerFontSize, printer.headerBold);
        //adjust Item informations
        TextView[] iteminfo = new TextView[]{
                settlementFormat5880mmBinding.settlementTitleOpenBalance,
                settlementFormat5880mmBinding.settlementOpenBalance,
                settlementFormat5880mmBinding.settlementTitleCashCollection,
                settlementFormat5880mmBinding.settlementCashColection,
                settlementFormat5880mmBinding.settlementTitleTotalSales,
                settlementFormat5880mmBinding.settlementTotalSales,
                settlementFormat5880mmBinding.settlementTitleVoidAmount,
                settlementFormat5880mmBinding.settlementVoidAmount,
                settlementFormat5880mmBinding.settlementTitleSalesExcludedTax,
                settlementFormat5880mmBinding.settlementSalesExcludedTax,
                settlementFormat5880mmBinding.settlementTitleTaxAmount,
                settlementFormat5880mmBinding.settlementTaxAmount
        };
        TextViewHandler.setFontSizeAndBold(new ArrayList<>(Arrays.asList(iteminfo)), printer.itemFontSize, printer.itemBold);
        //adjust totals informations
        TextView[] totalsinfo = new TextView[]{
                settlementFormat5880mmBinding.settlementTitleCashDrawer,
                settlementFormat5880mmBinding.settlementTitleDrawerBalnce,
                settlementFormat5880mmBinding.settlementDrawerBalance,
                settlementFormat5880mmBinding.settlementTitleSalesSummary,
                settlementFormat5880mmBinding.settlementTitleTotalEarn,
                settlementFormat5880mmBinding.settlementTotalEarn,
                settlementFormat5880mmBinding.settlementTitleTaxSummary,
                settlementFormat5880mmBinding.settlementTitleTotalSalesIncludedTax,
                settlementFormat5880mmBinding.settlementTotalSalesIncludedTax,
                settlementFormat5880mmBinding.settlementTotalCollectionPayment,
                settlementFormat5880mmBinding.settlementTitlePaymentType,
                settlementFormat5880mmBinding.settlementTitleCollectedPaymentEachAmount,
                settlementFormat5880mmBinding.settlementTitleTotalCollectionPayment,
                settlementFormat5880mmBinding.settlementTotalCollectionPayment
        };
        // Totals and section titles always print bold at the item font size, whatever
        // printer.itemBold says.
        TextViewHandler.setFontSizeAndBold(new ArrayList<>(Arrays.asList(totalsinfo)), printer.itemFontSize, true);

        // 测量视图
        // fix width of thermal printer to maintain horizontally
        try {
            // Only settlementNoPaddingContent is measured and drawn, not the binding root, so
            // whatever the root adds around it stays off the printout.
            View viewContent = settlementFormat5880mmBinding.settlementNoPaddingContent;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // Converts the printer width from millimetres to pixels using the resources' xdpi: px
            // = mm * xdpi / 25.4, then truncated by the cast. For example, 48 mm at 203 dpi gives
            // 48 * 203 / 25.4 = 383.6, so 383 px.
            int pageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, printer.printCustomizeWidth, activity.getResources().getDisplayMetrics());

            // The exact width keeps the layout at the paper's width whatever the screen size;
            // height 0 with UNSPECIFIED lets the content take all the height it needs.
            viewContent.measure(View.MeasureSpec.makeMeasureSpec(pageWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            viewContent.layout(0, 0, viewContent.getMeasuredWidth(), viewContent.getMeasuredHeight());

            // 创建 Bitmap 并在 Bitmap 上绘制 View
            Bitmap bitmapReturn = Bitmap.createBitmap(viewContent.getMeasuredWidth(), viewContent.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapReturn);
            // A new bitmap starts fully transparent, so the view's background, or plain white when
            // it has none, is painted first; otherwise areas the views leave unpainted would stay
            // transparent on the printout.
            Drawable background = viewContent.getBackground();
            if (background != null) {
                background.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            viewContent.draw(canvas);
            return bitmapReturn;
        } catch (Exception e) {
            Log.e("PDF", "exportFormat58_88: ", e);
            Toast.makeText(activity, activity.getString(R.string.string_generalError) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
        }
        // Reached only after the catch above, so callers must handle a null bitmap.
        return null;
    }
    /**
     * Walks dir depth-first and deletes each plain file; directories are recursed into but never
     * deleted themselves, so the folder tree survives, emptied of files.
     */
    private static void deleteDirectory(File dir) {
        if (dir.isDirectory()) {
            for (File child : dir.listFiles()) {
                deleteDirectory(child);
            }
        } else {
            dir.delete();
        }
    }

    /**
     * Shows the manual cash in/out line only when at least one manual movement was counted, and
     * hides the drawer records section in every case. If anything throws, the section is still
     * hidden, so the report renders without it instead of failing.
     */
    private static void bindCashDrawerSummary(
            SettlementFormat5880mmBinding binding,
            CounterEntity counterSettlement) {
        try {
            double manualInOut = counterSettlement.manualInOut;
            // Visibility depends on the count, not the amount, so movements that net to zero still
            // show a line. For example, +50 and -50 give a count of 2, and the row shows 0.
            boolean hasManualInOut = counterSettlement.manualInOutCount > 0;

            binding.settlementTitleManualInOut.setVisibility(hasManualInOut ? View.VISIBLE : View.GONE);
            binding.settlementManualInOut.setVisibility(hasManualInOut ? View.VISIBLE : View.GONE);
            if (hasManualInOut) {
                binding.settlementManualInOut.setText(Arith.showAmount(manualInOut));
            }
            binding.settlementCashDrawerRecordsSection.setVisibility(View.GONE);
        } catch (Exception e) {
            binding.settlementCashDrawerRecordsSection.setVisibility(View.GONE);
        }
    }

}
