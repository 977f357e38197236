/*
 * Renders a sales report into the shared report layout and outputs it either as a one-page PDF
 * file or as a bitmap for printing. Header text is filled from the POS profile held by the main
 * activity's view model. Each public entry point has shorter overloads that fill in defaults and
 * end in one full method. The PDF path binds rows through SingleReportCustomAdapter, lays the root
 * view out at the screen's pixel width, draws it onto a single page sized to the content, clears
 * the target folder and writes the file. The print path first tries renderReportPdfUiBitmap at a
 * printer-derived pixel width, and if that throws it falls back to a layout sized in millimetres
 * with the printer's font settings. Every call inflates its own binding, so calls share no state.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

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

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Printer.PrinterEntity;
import com.valsaren.sqlmpos.databinding.ReportFormat5880mmBinding;
import com.valsaren.sqlmpos.ui.invoice.CustomDividerItemDecoration;
import com.valsaren.sqlmpos.ui.printerMgmt.PrinterValue;
import com.valsaren.sqlmpos.ui.report.SalesReport;
import com.valsaren.sqlmpos.ui.utills.TextViewHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only static methods and no fields; each call works on the activity and data passed in.
 */
public class ReportPDFGenerator {

    /** 將報表匯出為 PDF 檔（targetPath/filename） */
    public static void exportFormat58_88(MainActivity mainActivity, String targetPath, String filename,
                                         ArrayList<SalesReport> salesReportArrayList,
                                         String title, String startDateTime, String endDateTime, String duration, int dataType, int valueType) {
        // Stamps the report with the current time from ReportMetadataHelper.formatPrintOnNow and
        // passes a null subtitle, which hides the subtitle line.
        exportFormat58_88(mainActivity, targetPath, filename, salesReportArrayList, title, startDateTime, endDateTime,
                duration, dataType, valueType, ReportMetadataHelper.formatPrintOnNow(), null);
    }

    public static void exportFormat58_88(MainActivity mainActivity, String targetPath, String filename,
                                         ArrayList<SalesReport> salesReportArrayList,
                                         String title, String startDateTime, String endDateTime, String duration, int dataType, int valueType,
                                         String printOn) {
        // Keeps the caller's print time and passes a null subtitle.
        exportFormat58_88(mainActivity, targetPath, filename, salesReportArrayList, title, startDateTime, endDateTime,
                duration, dataType, valueType, printOn, null);
    }

    /**
     * Builds the report view, draws it onto one PDF page and writes it to targetPath/filename.
     * Failures are logged and shown in a toast rather than thrown, so the caller gets no result to
     * check. Every existing file under targetPath is deleted before the new one is written.
     */
    public static void exportFormat58_88(MainActivity mainActivity, String targetPath, String filename,
                                         ArrayList<SalesReport> salesReportArrayList,
                                         String title, String startDateTime, String endDateTime, String duration, int dataType, int valueType,
                                         String printOn, String metaSubtitle) {
        // The binding is inflated without a parent and never attached to a window, so it has no
        // size until it is measured and laid out by hand.
        ReportFormat5880mmBinding binding = ReportFormat5880mmBinding.inflate(LayoutInflater.from(mainActivity));

        // Item font size 0 is passed here, where the printer fallback passes
        // printerEntity.itemFontSize.
        SingleReportCustomAdapter mAdapter = new SingleReportCustomAdapter(mainActivity, salesReportArrayList, dataType, 0, true, valueType);
        binding.showChartListRecyclerView.setAdapter(mAdapter);
        binding.showChartListRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        binding.showChartListRecyclerView.addItemDecoration(new CustomDividerItemDecoration(mainActivity, R.color.invoice_thermalFormatTextColor, 1));

        // Company, register number, address lines and counter ID come from
        // mainViewModel.POSProfile, so that profile must be loaded before export.
        binding.showChartCompanyName.setText(mainActivity.mainViewModel.POSProfile.company);
        binding.showChartRegisterNo.setText(mainActivity.mainViewModel.POSProfile.registerNo);
        // An address line is shown only when non-empty. GONE removes it from layout, so a blank
        // line adds no height to the measured page.
        if (!mainActivity.mainViewModel.POSProfile.address1.isEmpty()) {
            binding.showChartAddr1.setText(mainActivity.mainViewModel.POSProfile.address1);
            binding.showChartAddr1.setVisibility(View.VISIBLE);
        } else {
            binding.showChartAddr1.setVisibility(View.GONE);
        }
        if (!mainActivity.mainViewModel.POSProfile.address2.isEmpty()) {
            binding.showChartAddr2.setText(mainActivity.mainViewModel.POSProfile.address2);
            binding.showChartAddr2.setVisibility(View.VISIBLE);
        } else {
            binding.showChartAddr2.setVisibility(View.GONE);
        }
        if (!mainActivity.mainViewModel.POSProfile.address3.isEmpty()) {
            binding.showChartAddr3.setText(mainActivity.mainViewModel.POSProfile.address3);
            binding.showChartAddr3.setVisibility(View.VISIBLE);
        } else {
            binding.showChartAddr3.setVisibility(View.GONE);
        }
        if (!mainActivity.mainViewModel.POSProfile.address4.isEmpty()) {
            binding.showChartAddr4.setText(mainActivity.mainViewModel.POSProfile.address4);
            binding.showChartAddr4.setVisibility(View.VISIBLE);
        } else {
            binding.showChartAddr4.setVisibility(View.GONE);
        }
        if (!mainActivity.mainViewModel.POSProfile.address5.isEmpty()) {
            binding.showChartAddr5.setText(mainActivity.mainViewModel.POSProfile.address5);
            binding.showChartAddr5.setVisibility(View.VISIBLE);
        } else {
            binding.showChartAddr5.setVisibility(View.GONE);
        }
        // A null or blank subtitle hides its line; otherwise the trimmed text is shown.
        ReportPDFGenerator.bindMetaSubtitle(binding, metaSubtitle);

        binding.showChartReportTitle.setText(title);
        // A null or empty printOn is replaced by the current time, and a null or empty duration by
        // ReportMetadataHelper.computeDuration over the start and end text.
        String printOnResolved = (printOn != null && !printOn.isEmpty()) ? printOn
                : ReportMetadataHelper.formatPrintOnNow();
        String durationResolved = (duration != null && !duration.isEmpty()) ? duration
                : ReportMetadataHelper.computeDuration(startDateTime, endDateTime);
        binding.showChartPrintOn.setText(printOnResolved);
        binding.showChartCounterID.setText(mainActivity.mainViewModel.POSProfile.counterId);

        binding.showChartOpentime.setText(startDateTime);
        binding.showChartClosedtime.setText(endDateTime);
        binding.showChartDuration.setText(durationResolved);

        // Column headings follow dataType and valueType through ReportValue; an unrecognised code
        // gives an empty heading.
        binding.showChartTitleLeft.setText(ReportValue.getLeftTitle(mainActivity, dataType));
        binding.showChartTitleRight.setText(ReportValue.getRightTitle(mainActivity, valueType));

        try {
            // 获取设备宽度
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The page width is the display's pixel width, so the same report gives a wider PDF on
            // a wider screen. For example, a 1080 px wide display yields a page 1080 PostScript
            // points wide.
            WindowManager windowManager = (WindowManager) mainActivity.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;

            Log.d("PDF", "Measured width: " + width);
            Log.d("PDF", "Measured height: " + height);

            // Measure and layout must run before the measured sizes are read or the view is drawn.
            View targetView = layoutReportPdfContent(binding, width);

            // The page is exactly as tall as the laid-out content, so a long report becomes one
            // tall page rather than several.
            int pageWidth = targetView.getMeasuredWidth();
            int pageHeight = targetView.getMeasuredHeight();

            PdfDocument pdfDocument = new PdfDocument();
            // Page number 1; this is the only page started and finished.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);

            Canvas canvas = page.getCanvas();
            targetView.draw(canvas);

            // The page must be finished before writeTo runs.
            pdfDocument.finishPage(page);

            // 創建目標文件夾（如果不存在），並刪除該目錄下的所有資料
            File dir = new File(targetPath);
            // A missing folder is created. Once it exists, its files are deleted, so each export
            // leaves only the new file plus any now-empty subfolders.
            boolean isPath = dir.exists();
            if (!isPath) {
                isPath = dir.mkdirs();
            }
            if (isPath) {
                deleteDirectory(dir);  // 刪除資料夾內所有文件
            } else {
                // When the folder cannot be created, the document is closed before returning,
                // because PdfDocument holds resources until close.
                Toast.makeText(mainActivity, mainActivity.getString(R.string.string_generalCreateFolderFail), Toast.LENGTH_SHORT).show();
                pdfDocument.close();
                return;
            }

            // 保存文件到指定路徑
            try (FileOutputStream fileOutputStream = new FileOutputStream(targetPath + "/" + filename)) {
                pdfDocument.writeTo(fileOutputStream);
            } finally {
                pdfDocument.close();
            }

        } catch (Exception e) {
            // Any exception from layout, drawing or file I/O ends here, and its text is shown to
            // the user in a short toast.
            Log.e("PDF", "exportFormat58_88: ", e);
            Toast.makeText(mainActivity, mainActivity.getString(R.string.string_generalError) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /** 依印表機設定產生報表點陣圖供列印 */
    public static Bitmap exportFormat58_88BitmapPrint(MainActivity mainActivity, PrinterEntity printerEntity,
                                                      ArrayList<SalesReport> salesReportArrayList,
                                                      String title, String startDateTime, String endDateTime, String duration,
                                                      int dataType, int valueType) {
        // Passes a null subtitle; the next overload adds a null footer line.
        return exportFormat58_88BitmapPrint(mainActivity, printerEntity, salesReportArrayList, title, startDateTime,
                endDateTime, duration, dataType, valueType, null);
    }

    public static Bitmap exportFormat58_88BitmapPrint(MainActivity mainActivity, PrinterEntity printerEntity,
                                                      ArrayList<SalesReport> salesReportArrayList,
                                                      String title, String startDateTime, String endDateTime, String duration,
                                                      int dataType, int valueType, String metaSubtitle) {
        // A null footer line hides the footer total view.
        return exportFormat58_88BitmapPrint(mainActivity, printerEntity, salesReportArrayList, title, startDateTime,
                endDateTime, duration, dataType, valueType, metaSubtitle, null);
    }

    /**
     * Returns a report bitmap for printing, or null when both render attempts fail. The fallback
     * below reads printerEntity fields directly, so it needs a non-null printer.
     */
    public static Bitmap exportFormat58_88BitmapPrint(MainActivity mainActivity, PrinterEntity printerEntity,
                                                      ArrayList<SalesReport> salesReportArrayList,
                                                      String title, String startDateTime, String endDateTime, String duration,
                                                      int dataType, int valueType, String metaSubtitle,
                                                      String printFooterDisplayLine) {
        try {
            // The image path draws the PDF layout at the printer's pixel width, or at 58 mm and
            // 203 dpi when no printer is given. If it throws, the error is only logged and the
            // layout below, which applies the printer's font settings, is used instead.
            int imagePx = reportImageBitmapWidthPx(printerEntity);
            // The print time is always the current time, because these overloads take no printOn.
            // Math.max(16, …) repeats the floor already applied inside reportImageBitmapWidthPx.
            return renderReportPdfUiBitmap(mainActivity, salesReportArrayList, title, startDateTime, endDateTime,
                    duration, dataType, valueType, ReportMetadataHelper.formatPrintOnNow(), metaSubtitle,
                    printFooterDisplayLine, Math.max(16, imagePx));
        } catch (Exception e) {
            Log.e("PDF", "exportFormat58_88BitmapPrint pdfUi: ", e);
        }
        // Reached only when the image path threw. It builds the same layout again but sizes the
        // text from the printer's settings.
        ReportFormat5880mmBinding binding = ReportFormat5880mmBinding.inflate(LayoutInflater.from(mainActivity));

        // The printer's item font size goes to the adapter so that rows use it.
        float itemFontSize = (float) printerEntity.itemFontSize;
        SingleReportCustomAdapter mAdapter = new SingleReportCustomAdapter(mainActivity, salesReportArrayList, dataType, itemFontSize, true, valueType);
        binding.showChartListRecyclerView.setAdapter(mAdapter);
        binding.showChartListRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        binding.showChartListRecyclerView.addItemDecoration(new CustomDividerItemDecoration(mainActivity, R.color.invoice_thermalFormatTextColor, 1));

        binding.showChartCompanyName.setText(mainActivity.mainViewModel.POSProfile.company);
        binding.showChartRegisterNo.setText(mainActivity.mainViewModel.POSProfile.registerNo);
        if (!mainActivity.mainViewModel.POSProfile.address1.isEmpty()) {
            binding.showChartAddr1.setText(mainActivity.mainViewModel.POSProfile.address1);
            binding.showChartAddr1.setVisibility(View.VISIBLE);
        } else {
            binding.showChartAddr1.setVisibility(View.GONE);
        }
        if (!mainActivity.mainViewModel.POSProfile.address2.isEmpty()) {
            binding.showChartAddr2.setText(mainActivity.mainViewModel.POSProfile.address2);
            binding.showChartAddr2.setVisibility(View.VISIBLE);
        } else {
            binding.showChartAddr2.setVisibility(View.GONE);
        }
        if (!mainActivity.mainViewModel.POSProfile.address3.isEmpty()) {
            binding.showChartAddr3.setText(mainActivity.mainViewModel.POSProfile.address3);
            binding.showChartAddr3.setVisibility(View.VISIBLE);
        } else {
            binding.showChartAddr3.setVisibility(View.GONE);
        }
        if (!mainActivity.mainViewModel.POSProfile.address4.isEmpty()) {
            binding.showChartAddr4.setText(mainActivity.mainViewModel.POSProfile.address4);
            binding.showChartAddr4.setVisibility(View.VISIBLE);
        } else {
            binding.showChartAddr4.setVisibility(View.GONE);
        }
        if (!mainActivity.mainViewModel.POSProfile.address5.isEmpty()) {
            binding.showChartAddr5.setText(mainActivity.mainViewModel.POSProfile.address5);
            binding.showChartAddr5.setVisibility(View.VISIBLE);
        } else {
            binding.showChartAddr5.setVisibility(View.GONE);
        }
        ReportPDFGenerator.bindMetaSubtitle(binding, metaSubtitle);

        binding.showChartReportTitle.setText(title);
        // This path always uses the current time.
        String printOnResolved = ReportMetadataHelper.formatPrintOnNow();
        String durationResolved = (duration != null && !duration.isEmpty()) ? duration
                : ReportMetadataHelper.computeDuration(startDateTime, endDateTime);
        binding.showChartPrintOn.setText(printOnResolved);
        binding.showChartCounterID.setText(mainActivity.mainViewModel.POSProfile.counterId);

        binding.showChartOpentime.setText(startDateTime);
        binding.showChartClosedtime.setText(endDateTime);
        binding.showChartDuration.setText(durationResolved);

        binding.showChartTitleLeft.setText(ReportValue.getLeftTitle(mainActivity, dataType));
        binding.showChartTitleRight.setText(ReportValue.getRightTitle(mainActivity, valueType));
        // The footer line is trimmed and shown only when it has visible text; otherwise it is
        // GONE.
        if (printFooterDisplayLine != null && !printFooterDisplayLine.trim().isEmpty()) {
            binding.showChartFooterTotal.setText(printFooterDisplayLine.trim());
            binding.showChartFooterTotal.setVisibility(View.VISIBLE);
        } else {
            binding.showChartFooterTotal.setVisibility(View.GONE);
        }

        // 設置字體大小和粗體
        List<TextView> textViewsCompanyName = Arrays.asList(binding.showChartCompanyName);
        // Size and bold are set per group: company name, register and address lines, title, header
        // fields, and the two column headings, which are always bold.
        TextViewHandler.setFontSizeAndBold(new ArrayList<>(textViewsCompanyName), printerEntity.companyNameFontSize, printerEntity.companyNameBold);

        List<TextView> textViewsRegisterNo = Arrays.asList(
                binding.showChartRegisterNo,
                binding.showChartAddr1,
                binding.showChartAddr2,
                binding.showChartAddr3,
                binding.showChartAddr4,
                binding.showChartAddr5
        );
        TextViewHandler.setFontSizeAndBold(new ArrayList<>(textViewsRegisterNo), printerEntity.addressFontSize, printerEntity.addressBold);

        List<TextView> textViewsReportTitle = Arrays.asList(binding.showChartReportTitle);
        TextViewHandler.setFontSizeAndBold(new ArrayList<>(textViewsReportTitle), printerEntity.titleFontSize, printerEntity.titleBold);

        List<TextView> textViewsHeadertitle = Arrays.asList(
                binding.showChartTitleCounterID,
                binding.showChartCounterID,
                binding.showChartTitleOpentime,
                binding.showChartOpentime,
                binding.showChartTitleClosedtime,
                binding.showChartClosedtime,
                binding.showChartTitleDuration,
                binding.showChartDuration,
                binding.showChartMetaSubtitle
        );
        TextViewHandler.setFontSizeAndBold(new ArrayList<>(textViewsHeadertitle), printerEntity.headerFontSize, printerEntity.headerBold);

        List<TextView> textViewsItemTitle = Arrays.asList(
                binding.showChartTitleLeft,
                binding.showChartTitleRight
        );
        TextViewHandler.setFontSizeAndBold(new ArrayList<>(textViewsItemTitle), printerEntity.itemFontSize, true);

        // These setTextSize calls run after setFontSizeAndBold, so they fix the final size, in sp,
        // of the views listed. Label views such as showChartTitleCounterID get their size only
        // from setFontSizeAndBold.
        binding.showChartCompanyName.setTextSize(printerEntity.companyNameFontSize);
        binding.showChartRegisterNo.setTextSize(printerEntity.addressFontSize);
        binding.showChartAddr1.setTextSize(printerEntity.addressFontSize);
        binding.showChartAddr2.setTextSize(printerEntity.addressFontSize);
        binding.showChartAddr3.setTextSize(printerEntity.addressFontSize);
        binding.showChartAddr4.setTextSize(printerEntity.addressFontSize);
        binding.showChartAddr5.setTextSize(printerEntity.addressFontSize);
        binding.showChartReportTitle.setTextSize(printerEntity.titleFontSize);
        binding.showChartCounterID.setTextSize(printerEntity.headerFontSize);
        binding.showChartOpentime.setTextSize(printerEntity.headerFontSize);
        binding.showChartClosedtime.setTextSize(printerEntity.headerFontSize);
        binding.showChartDuration.setTextSize(printerEntity.headerFontSize);
        binding.showChartMetaSubtitle.setTextSize(printerEntity.headerFontSize);
        binding.showChartTitleLeft.setTextSize(printerEntity.itemFontSize);
        binding.showChartTitleRight.setTextSize(printerEntity.itemFontSize);

        try {
            // This path measures showChartNoPaddingContent instead of the showChartPDFLinearLayout
            // root used by layoutReportPdfContent.
            View targetView = binding.showChartNoPaddingContent;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) mainActivity.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);

            // printCustomizeWidth is treated as millimetres and converted with the device's screen
            // density, not the printer's dpi. For example, 58 mm at xdpi 320 gives 58 × 320 / 25.4
            // ≈ 730.7, which the int cast cuts to 730 px.
            float pixelWidth = (float) printerEntity.printCustomizeWidth;
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, pixelWidth, mainActivity.getResources().getDisplayMetrics());

            // The width is exact and the height unbounded, so the content takes its full natural
            // height.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            targetView.measure(widthSpec, heightSpec);

            targetView.layout(0, 0, targetView.getMeasuredWidth(), targetView.getMeasuredHeight());

            // A measured width or height of 0 makes createBitmap throw, and the catch below turns
            // that into a null return.
            Bitmap bitmap = Bitmap.createBitmap(targetView.getMeasuredWidth(), targetView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // A new ARGB_8888 bitmap is transparent. When the view has no background, the canvas
            // is filled white so the printed image has an opaque ground.
            Drawable drawable = targetView.getBackground();
            if (drawable != null) {
                drawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            targetView.draw(canvas);

            return bitmap;
        } catch (Exception e) {
            // The user sees a toast and the caller receives null.
            Log.e("PDF", "exportFormat58_88: ", e);
            Toast.makeText(mainActivity, mainActivity.getString(R.string.string_generalError) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /** 把印表機設定寬度(mm)換成整數像素，與列印影像寬度一致 */
    private static int reportImageBitmapWidthPx(PrinterEntity printerEntity) {
        // Three connect types listed here get a fixed 384 px, whatever width or dpi is configured.
        if (printerEntity != null
                && (printerEntity.connectType == PrinterValue.connectType_MoreFun
                || printerEntity.connectType == PrinterValue.connectType_Sunmi
                || printerEntity.connectType == PrinterValue.connectType_Nexgo)) {
            return 384;
        }
        // The width falls back from printCustomizeWidth to printerWidth to 58 mm, and the dpi from
        // printerDpi to 203, whenever a value is zero or negative or no printer is given.
        float wMm = printerEntity != null && printerEntity.printCustomizeWidth > 0
                ? printerEntity.printCustomizeWidth
                : (printerEntity != null && printerEntity.printerWidth > 0 ? printerEntity.printerWidth : 58);
        int dpi = printerEntity != null && printerEntity.printerDpi > 0 ? printerEntity.printerDpi : 203;
        // The width is mm / 25.4 × dpi, rounded. For example, 58 mm at 203 dpi gives ≈ 463.5, so
        // 464 px, and 80 mm at 203 dpi gives ≈ 639.4, so 639 px. The result is never below 16 px.
        return Math.max(16, Math.round(wMm / 25.4f * dpi));
    }

    /** 以指定寬度對報表根版面做 measure 與 layout */
    private static View layoutReportPdfContent(ReportFormat5880mmBinding binding, int widthPx) {
        // The width is forced to widthPx and the height left unspecified, so the root reports its
        // full content height. Callers use that height as the page or bitmap height.
        View root = binding.showChartPDFLinearLayout;
        int wIn = View.MeasureSpec.makeMeasureSpec(widthPx, View.MeasureSpec.EXACTLY);
        int hIn = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        root.measure(wIn, hIn);
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return root;
    }

    /**
     * Shows the value untrimmed when it is non-null and non-empty; otherwise it hides the view and
     * leaves its earlier text in place.
     */
    private static void bindOptionalText(TextView tv, String value) {
        if (value != null && !value.isEmpty()) {
            tv.setText(value);
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    private static void bindMetaSubtitle(ReportFormat5880mmBinding binding, String metaSubtitle) {
        // The test runs on the trimmed text, so a whitespace-only subtitle is hidden.
        if (metaSubtitle != null && !metaSubtitle.trim().isEmpty()) {
            binding.showChartMetaSubtitle.setText(metaSubtitle.trim());
            binding.showChartMetaSubtitle.setVisibility(View.VISIBLE);
        } else {
            binding.showChartMetaSubtitle.setVisibility(View.GONE);
            // The text is cleared as well as hidden.
            binding.showChartMetaSubtitle.setText("");
        }
    }

    /** 影像路徑：與 PDF 版使用同一套版型，以指定寬度繪製成點陣圖。 */
    private static Bitmap renderReportPdfUiBitmap(MainActivity mainActivity,
                                                  ArrayList<SalesReport> salesReportArrayList,
                                                  String title, String startDateTime, String endDateTime, String duration,
                                                  int dataType, int valueType, String printOn,
                                                  String metaSubtitle, String printFooterDisplayLine,
                                                  int imagePx) {
        // Binds the same data as the PDF export, including item size 0 and no printer font
        // settings, plus the optional footer line.
        ReportFormat5880mmBinding binding = ReportFormat5880mmBinding.inflate(LayoutInflater.from(mainActivity));
        SingleReportCustomAdapter mAdapter = new SingleReportCustomAdapter(mainActivity, salesReportArrayList, dataType, 0, true, valueType);
        binding.showChartListRecyclerView.setAdapter(mAdapter);
        binding.showChartListRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        binding.showChartListRecyclerView.addItemDecoration(new CustomDividerItemDecoration(mainActivity, R.color.invoice_thermalFormatTextColor, 1));

        binding.showChartCompanyName.setText(mainActivity.mainViewModel.POSProfile.company);
        binding.showChartRegisterNo.setText(mainActivity.mainViewModel.POSProfile.registerNo);
        bindOptionalText(binding.showChartAddr1, mainActivity.mainViewModel.POSProfile.address1);
        bindOptionalText(binding.showChartAddr2, mainActivity.mainViewModel.POSProfile.address2);
        bindOptionalText(binding.showChartAddr3, mainActivity.mainViewModel.POSProfile.address3);
        bindOptionalText(binding.showChartAddr4, mainActivity.mainViewModel.POSProfile.address4);
        bindOptionalText(binding.showChartAddr5, mainActivity.mainViewModel.POSProfile.address5);
        bindMetaSubtitle(binding, metaSubtitle);

        binding.showChartReportTitle.setText(title);
        String printOnResolved = (printOn != null && !printOn.isEmpty()) ? printOn
                : ReportMetadataHelper.formatPrintOnNow();
        String durationResolved = (duration != null && !duration.isEmpty()) ? duration
                : ReportMetadataHelper.computeDuration(startDateTime, endDateTime);
        binding.showChartPrintOn.setText(printOnResolved);
        binding.showChartCounterID.setText(mainActivity.mainViewModel.POSProfile.counterId);
        binding.showChartOpentime.setText(startDateTime);
        binding.showChartClosedtime.setText(endDateTime);
        binding.showChartDuration.setText(durationResolved);

        binding.showChartTitleLeft.setText(ReportValue.getLeftTitle(mainActivity, dataType));
        binding.showChartTitleRight.setText(ReportValue.getRightTitle(mainActivity, valueType));
        if (printFooterDisplayLine != null && !printFooterDisplayLine.trim().isEmpty()) {
            binding.showChartFooterTotal.setText(printFooterDisplayLine.trim());
            binding.showChartFooterTotal.setVisibility(View.VISIBLE);
        } else {
            binding.showChartFooterTotal.setVisibility(View.GONE);
        }

        // The bitmap is imagePx wide and as tall as the laid-out content.
        View root = layoutReportPdfContent(binding, imagePx);
        Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = root.getBackground();
        // The white fill gives the image an opaque ground when the root has no background.
        if (background != null) background.draw(canvas);
        else canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        return bitmap;
    }

    // 用於刪除指定路徑下的所有文件（如Pdf文件）
    private static void deleteDirectory(File file) {
        // Recurses through subfolders but deletes only non-directory entries, so every folder, the
        // top one included, remains. Delete results are ignored.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File child : files) {
                deleteDirectory(child);  // 遞歸刪除子文件夾內的文件
            }
        } else {
            file.delete();
        }
    }

}
