/*
 * Shows a cash sales report either as HTML in a WebView or as a bar, line or pie chart. It also
 * lets the user print it, export it to PDF, or send that PDF through WhatsApp. All report state
 * comes from a CustomizeReportViewModel obtained from MainActivity's provider, and three flags on
 * it steer every path: chart mode, quick mode and A4 paper. For HTML reports, the advanced path
 * rebuilds the header from the last request and result before showing, printing or exporting.
 * Printing goes to the system print service on A4; otherwise it is split between image-mode and
 * text-mode receipt printers. PDFs are written to the app's external "report" folder and then
 * shared or handed to the WhatsApp dialog.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.databinding.FragmentCashSalesReportPreviewBinding;
import com.valsaren.sqlmpos.ui.componments.SendWhatsappDialog;
import com.valsaren.sqlmpos.ui.printerMgmt.GeneralPrinter;
import com.valsaren.sqlmpos.ui.printerMgmt.PrintHandler;
import com.valsaren.sqlmpos.ui.printerMgmt.PrinterValue;
import com.valsaren.sqlmpos.ui.report.SalesReport;
import com.valsaren.sqlmpos.ui.utills.AppValueHandler;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose view state lives in the binding, while report data and mode flags are read from
 * the shared view model on every use, so changes made elsewhere are seen on the next call.
 */
public class CashSalesReportPreviewFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it may only be touched while the view
     * exists.
     */
    private FragmentCashSalesReportPreviewBinding binding;
    /**
     * Taken from the activity's provider rather than the fragment's, so it is the same instance
     * the report setup screens fill in.
     */
    private CustomizeReportViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // This makes the WebView draw the whole document rather than only the visible part when it
        // is drawn to a canvas. It applies to every WebView in the process, so it is set before
        // the preview's WebView is inflated.
        WebView.enableSlowWholeDocumentDraw();
        binding = FragmentCashSalesReportPreviewBinding.inflate(inflater, container, false);
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        viewModel = ((MainActivity) requireActivity()).getViewModelProvider()
                .get(CustomizeReportViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView wv = binding.cashSalesPreviewWebView;
        WebSettings ws = wv.getSettings();
        // Overview mode with a wide viewport scales the page to fit the screen width, and the zoom
        // settings let the user pinch or use the on-screen controls.
        ws.setJavaScriptEnabled(false);
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(true);
        // 默认缩放：根据 viewport 自适应
        wv.setInitialScale(0);
        wv.setWebChromeClient(new WebChromeClient());
        wv.setWebViewClient(new WebViewClient());
        // Computed in both modes; in chart mode it is not displayed, and a null result falls back
        // to a one-line placeholder page.
        String html = refreshAdvancedReportHtml();
        if (html == null) {
            html = "<html><body><p>No report data.</p></body></html>";
        }
        // Chart mode hides the WebView and the print button, so printReport is reachable only from
        // the HTML preview.
        if (viewModel.cashSalesPreviewChartMode) {
            wv.setVisibility(View.GONE);
            binding.cashSalesPreviewChartContainer.setVisibility(View.VISIBLE);
            binding.cashSalesPreviewPrintButton.setVisibility(View.GONE);
            renderChart();
        } else {
            wv.setVisibility(View.VISIBLE);
            binding.cashSalesPreviewChartContainer.setVisibility(View.GONE);
            binding.cashSalesPreviewPrintButton.setVisibility(View.VISIBLE);
            // The HTML is wrapped with viewport and screen styles sized for A4 or receipt width
            // before loading.
            wv.loadDataWithBaseURL(null, wrapHtmlForPreview(html, viewModel.cashSalesPaperA4),
                    "text/html", "UTF-8", null);
        }
        binding.cashSalesPreviewPdfButton.setVisibility(View.VISIBLE);
        binding.cashSalesPreviewWhatsAppButton.setVisibility(View.VISIBLE);
        binding.cashSalesPreviewPrintButton.setOnClickListener(v -> printReport(wv));
        // The PDF and WhatsApp buttons run the same export, differing only in what happens to the
        // finished file.
        binding.cashSalesPreviewPdfButton.setOnClickListener(v -> {
            if (viewModel.cashSalesPreviewChartMode) {
                exportChartPdfThen(false);
            } else {
                exportPdfThen(false, viewModel.cashSalesPaperA4);
            }
        });
        binding.cashSalesPreviewWhatsAppButton.setOnClickListener(v -> {
            if (viewModel.cashSalesPreviewChartMode) {
                exportChartPdfThen(true);
            } else {
                exportPdfThen(true, viewModel.cashSalesPaperA4);
            }
        });
    }

    /**
     * Chooses a print route. On A4, the preview WebView goes to the system print dialog. Otherwise
     * the refreshed HTML is sent to report printers in image mode, and the text payload goes to
     * text-mode report printers. When no image-mode printer is marked, the text payload goes to
     * the whole printer list instead. Example: one image printer and one text printer both flagged
     * gets HTML on the first and the list report on the second. With only an image printer and a
     * non-null payload, nothing else is sent after the HTML.
     */
    private void printReport(WebView wv) {
        MainActivity act = (MainActivity) requireActivity();
        if (viewModel.cashSalesPaperA4) {
            printWebView(wv);
            return;
        }
        ArrayList<GeneralPrinter> imagePrinters = reportPrinters(true);
        if (!imagePrinters.isEmpty()) {
            String html = refreshAdvancedReportHtml();
            if (html == null) {
                // Falls back to the stored HTML, then to an empty string, so the printer never
                // receives null.
                html = viewModel.cashSalesReportHtml != null ? viewModel.cashSalesReportHtml : "";
            }
            PrintHandler.printCashSalesReport(act, imagePrinters, html);
        }
        TextPrintPayload payload = buildTextPrintPayload();
        if (payload != null) {
            // The unfiltered printer list is used only when no image-mode report printer exists;
            // the null check below covers a null list.
            ArrayList<GeneralPrinter> textPrinters = imagePrinters.isEmpty()
                    ? act.mainViewModel.printerList : reportPrinters(false);
            if (textPrinters != null && !textPrinters.isEmpty()) {
                PrintHandler.printListReport(act, textPrinters,
                        payload.rows != null ? payload.rows : new ArrayList<>(),
                        payload.title, payload.startDateTime, payload.endDateTime,
                        payload.duration, payload.dataType, payload.valueType,
                        payload.metaSubtitle, payload.printFooterEscLine, payload.printFooterDisplayLine);
                return;
            }
            // Reached only when no text printer took the job; the toast appears only if the image
            // printers did not receive anything either.
            if (imagePrinters.isEmpty()) {
                PrintHandler.showNoPrinterToast(act, PrintHandler.PrintJob.REPORT_TEXT);
                return;
            }
        } else if (imagePrinters.isEmpty()) {
            String html = refreshAdvancedReportHtml();
            if (html == null) {
                html = "";
            }
            PrintHandler.printCashSalesReport(act, act.mainViewModel.printerList, html);
        }
    }

    /**
     * Keeps printers flagged for reports whose image-mode setting matches the argument: true keeps
     * image-mode printers, false keeps every other print type. Null entries and printers without
     * settings are skipped, and a null list gives an empty result.
     */
    private ArrayList<GeneralPrinter> reportPrinters(boolean imageReport) {
        ArrayList<GeneralPrinter> out = new ArrayList<>();
        MainActivity act = (MainActivity) requireActivity();
        ArrayList<GeneralPrinter> all = act.mainViewModel.printerList;
        if (all == null) {
            return out;
        }
        for (GeneralPrinter gp : all) {
            if (gp == null || gp.printer == null || !gp.printer.printReport) {
                continue;
            }
            if (imageReport == (gp.printer.printType == PrinterValue.printType_ImageMode)) {
                out.add(gp);
            }
        }
        return out;
    }

    /**
     * Bundles the arguments PrintHandler.printListReport needs, so quick and advanced reports can
     * share one print call.
     */
    private static final class TextPrintPayload {
        ArrayList<SalesReport> rows;
        String title;
        String metaSubtitle;
        String startDateTime;
        String endDateTime;
        String duration;
        int dataType;
        int valueType;
        String printFooterEscLine;
        String printFooterDisplayLine;
    }

    /**
     * In quick or chart mode, returns the stored HTML unchanged. In advanced mode it takes a body
     * and rebuilds the header from the last request and result, with the metadata subtitle, then
     * splices it in. The body comes from the view model's body, then the result's htmlBody, then
     * the stored full HTML. It also writes the subtitle back into the result. It may return null
     * when no HTML is stored.
     */
    private String refreshAdvancedReportHtml() {
        String html = viewModel.cashSalesReportHtml;
        if (viewModel.cashSalesPreviewQuickMode || viewModel.cashSalesPreviewChartMode) {
            return html;
        }
        CashSalesReportResult result = viewModel.lastCashSalesReportResult;
        CashSalesReportRequest req = viewModel.lastCashSalesReportRequest;
        if (result == null || req == null) {
            return html;
        }
        String body = viewModel.cashSalesReportHtmlBody;
        if (body == null || body.isEmpty()) {
            body = (result.htmlBody != null && !result.htmlBody.isEmpty())
                    ? result.htmlBody : html;
        }
        if (body == null || body.isEmpty()) {
            return html;
        }
        MainActivity act = (MainActivity) requireActivity();
        String metaSubtitle = ReportMetadataHelper.buildMetaSubtitle(act, req, result.titleExtra);
        result.metaSubtitle = metaSubtitle;
        String headerHtml = CashSalesReportHtmlBuilder.buildReportHeaderSection(act, act,
                result.title, result.queryStart, result.queryEnd, result.duration, metaSubtitle);
        return CashSalesReportHtmlBuilder.applyReportHeader(body, headerHtml);
    }

    /**
     * Returns null in chart mode, or when there is no advanced result. Quick mode with no quick
     * result falls through to the advanced data. Quick reports compute their footer from the rows
     * and have no subtitle. Advanced reports copy the footer lines already stored in the result,
     * with null replaced by an empty string.
     */
    private TextPrintPayload buildTextPrintPayload() {
        if (viewModel.cashSalesPreviewChartMode) {
            return null;
        }
        TextPrintPayload payload = new TextPrintPayload();
        if (viewModel.cashSalesPreviewQuickMode && viewModel.quickCashSalesReportResult != null) {
            QuickCashSalesReportResult q = viewModel.quickCashSalesReportResult;
            payload.rows = q.rows != null ? q.rows : new ArrayList<>();
            payload.title = q.title != null ? q.title : "";
            payload.metaSubtitle = null;
            payload.startDateTime = q.startDateTime;
            payload.endDateTime = q.endDateTime;
            // A missing or empty duration is derived from the start and end times.
            payload.duration = q.duration != null && !q.duration.isEmpty()
                    ? q.duration
                    : ReportMetadataHelper.computeDuration(q.startDateTime, q.endDateTime);
            payload.dataType = q.dataType;
            payload.valueType = q.valueType;
            CashSalesReportPrintFooter.FooterCells footer =
                    CashSalesReportPrintFooter.fromQuickRows(payload.rows, payload.valueType);
            payload.printFooterEscLine = CashSalesReportPrintFooter.formatEscLine(footer);
            payload.printFooterDisplayLine = CashSalesReportPrintFooter.formatDisplayLine(footer);
            return payload;
        }
        CashSalesReportResult r = viewModel.lastCashSalesReportResult;
        CashSalesReportRequest req = viewModel.lastCashSalesReportRequest;
        if (r == null) {
            return null;
        }
        MainActivity act = (MainActivity) requireActivity();
        payload.rows = r.chartRows != null ? r.chartRows : new ArrayList<>();
        payload.title = r.title != null ? r.title : "";
        // The subtitle is built from the request when one was kept, otherwise from the result
        // alone.
        if (req != null) {
            payload.metaSubtitle = ReportMetadataHelper.buildMetaSubtitle(act, req, r.titleExtra);
        } else {
            payload.metaSubtitle = ReportMetadataHelper.buildMetaSubtitle(act, r);
        }
        payload.startDateTime = r.queryStart;
        payload.endDateTime = r.queryEnd;
        payload.duration = r.duration != null && !r.duration.isEmpty()
                ? r.duration
                : ReportMetadataHelper.computeDuration(r.queryStart, r.queryEnd);
        payload.dataType = r.dataType;
        payload.valueType = r.valueType;
        payload.printFooterEscLine = r.printFooterEscLine != null ? r.printFooterEscLine : "";
        payload.printFooterDisplayLine = r.printFooterDisplayLine != null ? r.printFooterDisplayLine : "";
        return payload;
    }

    /**
     * Hides every chart first so only the selected type ends up visible; an empty or null row list
     * shows the empty-state text and draws nothing.
     */
    private void renderChart() {
        hideCharts();
        List<SalesReport> rows = viewModel.cashSalesPreviewChartRows != null
                ? viewModel.cashSalesPreviewChartRows : new ArrayList<>();
        if (rows.isEmpty()) {
            binding.cashSalesPreviewChartEmptyText.setVisibility(View.VISIBLE);
            return;
        }
        String title = buildChartLabel();
        // 2：横向柱状图，3：折线图，4：饼图，其余：柱状图
        switch (viewModel.cashSalesPreviewChartType) {
            case 2:
                renderHorizontalBar(rows, title);
                break;
            case 3:
                renderLine(rows, title);
                break;
            case 4:
                renderPie(rows, title);
                break;
            default:
                renderBar(rows, title);
                break;
        }
    }

    private void hideCharts() {
        binding.cashSalesPreviewChartEmptyText.setVisibility(View.GONE);
        binding.cashSalesPreviewBarChart.setVisibility(View.GONE);
        binding.cashSalesPreviewHorizontalBarChart.setVisibility(View.GONE);
        binding.cashSalesPreviewLineChart.setVisibility(View.GONE);
        binding.cashSalesPreviewPieChart.setVisibility(View.GONE);
    }

    /**
     * The date range is included only when both ends are set. Example: dates "D1" and "D2" with
     * title "Sales" give "D1 - D2 Sales"; with a date missing, trim turns " Sales" into "Sales".
     */
    private String buildChartLabel() {
        String type = viewModel.cashSalesPreviewTitle != null
                ? viewModel.cashSalesPreviewTitle : "";
        String date = (viewModel.cashSalesPreviewDateFrom != null && viewModel.cashSalesPreviewDateTo != null)
                ? viewModel.cashSalesPreviewDateFrom + " - " + viewModel.cashSalesPreviewDateTo : "";
        return (date + " " + type).trim();
    }

    /**
     * Each row becomes a bar at its list index, with the total narrowed to float; labelFormatter
     * maps the index back to the row's tag on the axis.
     */
    private void renderBar(List<SalesReport> rows, String title) {
        BarChart chart = binding.cashSalesPreviewBarChart;
        chart.setVisibility(View.VISIBLE);
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            entries.add(new BarEntry(i, (float) rows.get(i).total));
        }
        BarDataSet set = new BarDataSet(entries, title);
        set.setColor(Color.parseColor("#8DC7B1"));
        set.setValueFormatter(amountFormatter());
        chart.setData(new BarData(set));
        styleBarAxes(chart, rows, false);
        chart.animateY(350);
        chart.invalidate();
    }

    private void renderHorizontalBar(List<SalesReport> rows, String title) {
        HorizontalBarChart chart = binding.cashSalesPreviewHorizontalBarChart;
        chart.setVisibility(View.VISIBLE);
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            entries.add(new BarEntry(i, (float) rows.get(i).total));
        }
        BarDataSet set = new BarDataSet(entries, title);
        set.setColor(Color.parseColor("#8DC7B1"));
        set.setValueFormatter(amountFormatter());
        chart.setData(new BarData(set));
        // Passing true skips label rotation, since the category axis of a horizontal chart runs
        // vertically.
        styleBarAxes(chart, rows, true);
        chart.animateY(350);
        chart.invalidate();
    }

    private void renderLine(List<SalesReport> rows, String title) {
        LineChart chart = binding.cashSalesPreviewLineChart;
        chart.setVisibility(View.VISIBLE);
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            entries.add(new Entry(i, (float) rows.get(i).total));
        }
        LineDataSet set = new LineDataSet(entries, title);
        set.setColor(Color.parseColor("#1D2463"));
        set.setCircleColor(Color.parseColor("#1D2463"));
        set.setValueFormatter(amountFormatter());
        chart.setData(new LineData(set));
        styleLineAxes(chart, rows);
        chart.animateY(350);
        chart.invalidate();
    }

    /**
     * Pie slices carry their own trimmed labels instead of using an axis. The five colors repeat
     * in order when there are more than five rows, because the chart library picks colors by index
     * modulo the list size.
     */
    private void renderPie(List<SalesReport> rows, String title) {
        PieChart chart = binding.cashSalesPreviewPieChart;
        chart.setVisibility(View.VISIBLE);
        List<PieEntry> entries = new ArrayList<>();
        for (SalesReport row : rows) {
            entries.add(new PieEntry((float) row.total, safeLabel(row.showTag)));
        }
        PieDataSet set = new PieDataSet(entries, title);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#8DC7B1"));
        colors.add(Color.parseColor("#1D2463"));
        colors.add(Color.parseColor("#3F2F7A"));
        colors.add(Color.parseColor("#E2A03F"));
        colors.add(Color.parseColor("#D85C5C"));
        set.setColors(colors);
        set.setValueTextColor(Color.WHITE);
        set.setValueFormatter(amountFormatter());
        chart.setData(new PieData(set));
        chart.getDescription().setEnabled(false);
        chart.animateY(350);
        chart.invalidate();
    }

    /**
     * Granularity 1 with a label count equal to the row count gives one label per bar. Labels on
     * vertical bars tilt by -45 degrees once there are more than five rows. The value axis starts
     * at zero, and the right axis is turned off.
     */
    private void styleBarAxes(BarLineChartBase<?> chart, List<SalesReport> rows, boolean horizontal) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(rows.size());
        xAxis.setValueFormatter(labelFormatter(rows));
        if (!horizontal) {
            xAxis.setLabelRotationAngle(rows.size() > 5 ? -45f : 0f);
        }
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setGridColor(Color.LTGRAY);
        chart.getAxisRight().setEnabled(false);
        chart.getDescription().setEnabled(false);
    }

    /**
     * Same axis rules as the bar charts, except grid lines stay on and rotation always applies
     * above five points.
     */
    private void styleLineAxes(LineChart chart, List<SalesReport> rows) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(rows.size());
        xAxis.setValueFormatter(labelFormatter(rows));
        xAxis.setLabelRotationAngle(rows.size() > 5 ? -45f : 0f);
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisRight().setEnabled(false);
        chart.getDescription().setEnabled(false);
    }

    /**
     * Rounds the axis value to the nearest row index, so 2.6 shows row 3's tag; positions outside
     * the row list are left unlabeled.
     */
    private ValueFormatter labelFormatter(List<SalesReport> rows) {
        return new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int idx = Math.round(value);
                if (idx < 0 || idx >= rows.size()) {
                    return "";
                }
                return safeLabel(rows.get(idx).showTag);
            }
        };
    }

    /**
     * The value type is read each time a value is drawn, not when the formatter is made.
     * Quantities keep at most two decimals, so 3.50 shows as "3.5" and 2.0 as "2"; other types go
     * through Arith.showAmount.
     */
    private ValueFormatter amountFormatter() {
        return new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (viewModel.cashSalesPreviewChartValueType == ReportValue.valueType_Quantity) {
                    return new DecimalFormat("0.##").format(value);
                }
                return Arith.showAmount(value);
            }
        };
    }

    /**
     * Cuts labels to their first 18 characters, so a 25-character tag loses its last 7; null
     * becomes empty.
     */
    private String safeLabel(String text) {
        if (text == null) {
            return "";
        }
        return text.length() > 18 ? text.substring(0, 18) : text;
    }

    // 在 <head> 中注入 viewport 与预览样式；无 <head> 时整体包裹
    static String wrapHtmlForPreview(String html, boolean paperA4) {
        // Empty or null input still yields a minimal UTF-8 page, so the WebView always gets a
        // document.
        if (html == null || html.isEmpty()) {
            return "<html><head><meta charset=\"UTF-8\"/></head><body></body></html>";
        }
        // Searching a lowercased copy matches the head tag and viewport attribute whatever their
        // case, while the splices are made on the original text.
        String lower = html.toLowerCase();
        String metaViewport = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=0.25, maximum-scale=5.0, user-scalable=yes\"/>";
        // All rules sit inside @media screen, so they shape the on-screen preview only. A4
        // stretches the page to full width, and receipt paper caps it at 80mm and centers it.
        String style = "<meta charset=\"UTF-8\"/><style type=\"text/css\">"
                + (paperA4
                ? "@media screen { html,body { min-width:100%!important; width:100%!important; max-width:100%!important; margin:0; box-sizing:border-box; -webkit-text-size-adjust:100%; text-size-adjust:100%; } "
                + "body { padding:6px!important; overflow-x:auto!important; } "
                + "table { width:100%!important; max-width:100%!important; table-layout:auto!important; } "
                + "img { max-width:100%!important; height:auto!important; } }"
                : "@media screen { html,body { box-sizing:border-box; -webkit-text-size-adjust:100%; text-size-adjust:100%; "
                + "max-width:80mm!important; width:100%!important; margin-left:auto!important; margin-right:auto!important; "
                + "margin-top:0; margin-bottom:0; } "
                + "body { padding:6px!important; overflow-x:auto!important; } "
                + "table { width:100%!important; max-width:100%!important; table-layout:auto!important; } "
                + "img { max-width:100%!important; height:auto!important; } }")
                + "</style>";
        String headExtra = metaViewport + style;
        // A document that already declares a viewport keeps it, and only the styles are inserted
        // right after the opening head tag.
        if (lower.contains("name=\"viewport\"") || lower.contains("name='viewport'")) {
            int headIdx = lower.indexOf("<head");
            if (headIdx >= 0) {
                int close = html.indexOf('>', headIdx);
                // indexOf returns -1 when no '>' follows, so this check is needed before splicing
                // after the tag.
                if (close > headIdx) {
                    return html.substring(0, close + 1) + style + html.substring(close + 1);
                }
            }
            // With no head tag to splice into, the content is wrapped in a complete new document.
            return "<!DOCTYPE html><html><head>" + headExtra + "</head><body>" + html + "</body></html>";
        }
        int headIdx = lower.indexOf("<head");
        if (headIdx >= 0) {
            int close = html.indexOf('>', headIdx);
            if (close > headIdx) {
                return html.substring(0, close + 1) + headExtra + html.substring(close + 1);
            }
        }
        return "<!DOCTYPE html><html><head>" + headExtra + "</head><body>" + html + "</body></html>";
    }

    /**
     * Writes the report PDF into the "report" folder of the app's external files dir, creating it
     * first and stopping with a toast if that fails. While the HTML preview is showing, the
     * exporter works from that WebView; otherwise it gets the raw HTML. The result then either
     * opens the WhatsApp dialog or the share chooser.
     */
    private void exportPdfThen(boolean openWhatsAppAfter, boolean paperA4) {
        MainActivity act = (MainActivity) requireActivity();
        String html = refreshAdvancedReportHtml();
        if (html == null) {
            html = "";
        }
        String dir = requireContext().getExternalFilesDir("") + "/report";
        File storageDir = new File(dir);
        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                Toast.makeText(act, getString(R.string.string_generalCreateFolderFail),
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }
        String appName = AppValueHandler.getAppNameNoSpace(requireContext());
        // The regex strips everything except ASCII letters and carets, so a company "Ab 12 Co."
        // gives "AbCo"; a null company becomes "company".
        String company = act.mainViewModel.POSProfile.company != null
                ? act.mainViewModel.POSProfile.company.replaceAll("[^a-z^A-Z]", "")
                : "company";
        // The millisecond timestamp keeps each export's file name distinct.
        String fileName = appName + "_" + company + "_cashsales_" + System.currentTimeMillis() + ".pdf";
        File pdffile = new File(storageDir, fileName);
        final String htmlFinal = html;
        final boolean a4 = paperA4;
        CashSalesReportPdfExporter.ResultCallback callback = (file, e) -> {
            // The callback can arrive after the fragment has left its activity; it then does
            // nothing, because requireActivity and getString would throw.
            if (!isAdded()) {
                return;
            }
            if (e == null && file != null && file.exists()) {
                if (openWhatsAppAfter) {
                    SendWhatsappDialog dialog = new SendWhatsappDialog(requireActivity(), act, null,
                            file, getString(R.string.string_cashSalesReportWhatsAppBody));
                    dialog.show();
                    dialog.setCancelable(false);
                } else {
                    sharePdfFile(file);
                }
            } else {
                // Shows the exporter's error message when there is one, otherwise a generic
                // file-not-found hint.
                Toast.makeText(act, e != null ? e.getMessage()
                                : getString(R.string.string_hintFileNotFoundError),
                        Toast.LENGTH_SHORT).show();
            }
        };
        WebView previewWv = binding.cashSalesPreviewWebView;
        // Both checks are needed: the WebView must be on screen and the fragment must not be in
        // chart mode.
        boolean htmlMode = previewWv.getVisibility() == View.VISIBLE && !viewModel.cashSalesPreviewChartMode;
        if (htmlMode) {
            CashSalesReportPdfExporter.exportFromVisibleWebView(act, previewWv,
                    wrapHtmlForPreview(htmlFinal, a4), a4, pdffile, (file, e) -> {
                        // A fresh WebViewClient is put back on the preview once the export
                        // finishes, before the shared callback runs.
                        previewWv.setWebViewClient(new WebViewClient());
                        callback.onDone(file, e);
                    });
        } else {
            CashSalesReportPdfExporter.exportAsync(act, htmlFinal, a4, pdffile, callback);
        }
    }

    /**
     * Runs synchronously on the calling thread, unlike the HTML export, and turns any failure from
     * writing or sharing into a toast with the exception text.
     */
    private void exportChartPdfThen(boolean openWhatsAppAfter) {
        MainActivity act = (MainActivity) requireActivity();
        String dir = requireContext().getExternalFilesDir("") + "/report";
        File storageDir = new File(dir);
        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                Toast.makeText(act, getString(R.string.string_generalCreateFolderFail),
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }
        String appName = AppValueHandler.getAppNameNoSpace(requireContext());
        String company = act.mainViewModel.POSProfile.company != null
                ? act.mainViewModel.POSProfile.company.replaceAll("[^a-z^A-Z]", "")
                : "company";
        String fileName = appName + "_" + company + "_report_chart_" + System.currentTimeMillis() + ".pdf";
        File pdffile = new File(storageDir, fileName);
        try {
            writeChartPdf(pdffile);
            if (openWhatsAppAfter) {
                SendWhatsappDialog dialog = new SendWhatsappDialog(requireActivity(), act, null,
                        pdffile, getString(R.string.string_cashSalesReportWhatsAppBody));
                dialog.show();
                dialog.setCancelable(false);
            } else {
                sharePdfFile(pdffile);
            }
        } catch (Exception e) {
            Toast.makeText(act, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Draws the chart container onto a white bitmap and stores it as a single PDF page of the same
     * size. Each side is at least the screen's, so a 1080x900 container on a 1080x2340 screen
     * gives a 1080x2340 page. The document is closed even if writing fails, and the stream is
     * closed by try-with-resources.
     */
    private void writeChartPdf(File pdffile) throws Exception {
        View chartView = binding.cashSalesPreviewChartContainer;
        int width = Math.max(chartView.getWidth(), getResources().getDisplayMetrics().widthPixels);
        int height = Math.max(chartView.getHeight(), getResources().getDisplayMetrics().heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        chartView.draw(canvas);
        PdfDocument doc = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width, height, 1).create();
        PdfDocument.Page page = doc.startPage(pageInfo);
        page.getCanvas().drawBitmap(bitmap, 0, 0, null);
        doc.finishPage(page);
        try (FileOutputStream fos = new FileOutputStream(pdffile)) {
            doc.writeTo(fos);
        } finally {
            doc.close();
        }
    }

    /**
     * From Android N on, file URIs shared with other apps raise FileUriExposedException, so a
     * FileProvider content URI is used there. Its authority is the package name plus
     * ".fileprovider". The read-grant flag lets the chosen app open the file.
     */
    private void sharePdfFile(File pdffile) {
        Activity act = requireActivity();
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(requireContext(),
                        act.getPackageName() + ".fileprovider", pdffile);
            } else {
                uri = Uri.fromFile(pdffile);
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("application/pdf");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent,
                    getString(R.string.string_cashSalesReportShareTitle)));
        } catch (Exception e) {
            Toast.makeText(act, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Prints the WebView through the system service on A4 at 600 dpi with no minimum margins.
     * Building the adapter is delayed by 450 ms on the WebView's message queue, and any exception
     * from it is shown as a toast.
     */
    private void printWebView(WebView wv) {
        MainActivity act = (MainActivity) requireActivity();
        PrintManager printManager = (PrintManager) act.getSystemService(Context.PRINT_SERVICE);
        if (printManager == null) {
            Toast.makeText(act, getString(R.string.string_cashSalesHtmlPrintFailed),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        String jobName = getString(R.string.string_cashSalesPreviewTitle);
        PrintAttributes pa = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("html", "html", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        wv.postDelayed(() -> {
            try {
                PrintDocumentAdapter adapter = wv.createPrintDocumentAdapter(jobName);
                printManager.print(jobName, adapter, pa);
            } catch (Exception e) {
                Toast.makeText(act, e.toString(), Toast.LENGTH_SHORT).show();
            }
        }, 450);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be collected after the view is destroyed,
        // while the fragment itself stays alive.
        binding = null;
    }

}
