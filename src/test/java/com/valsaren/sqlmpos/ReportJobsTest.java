/*
 * Robolectric tests for the reports area: the built-in hourly, daily and monthly sales charts, the
 * custom report form and its chart screen, and the cash-sales HTML preview with print, PDF and
 * WhatsApp sending. setUp starts a local server, points the licence and update URLs at it,
 * launches MainActivity and saves two paid bills dated today through BillSaveHelper, so every test
 * reads the same sales. Those sales are 13.50 at 01:15 and 5.00 at 03:40, which is 18.50 for the
 * day. The helpers navigate to forms, wait for chart data, read bar values and list rows, collect
 * share intents, and play the web engine's part for the off-screen WebView used by print and PDF.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarData;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Printer.PrinterEntity;
import com.valsaren.sqlmpos.ui.printerMgmt.PrinterValue;
import com.valsaren.sqlmpos.ui.report.ReportFragment;
import com.valsaren.sqlmpos.ui.report.SalesReportContainerFragment;
import com.valsaren.sqlmpos.ui.report.customizeReport.CashSalesReportPreviewFragment;
import com.valsaren.sqlmpos.ui.report.customizeReport.CustomizeReportFragment;
import com.valsaren.sqlmpos.ui.report.customizeReport.ShowChartFragment;
import com.valsaren.sqlmpos.ui.report.dailyReport.DailyReportFragment;
import com.valsaren.sqlmpos.ui.report.hourlyReport.HourlyReportFragment;
import com.valsaren.sqlmpos.ui.report.monthlyReport.MonthlyReportFragment;
import com.valsaren.sqlmpos.ui.utills.BillSaveHelper;
import com.valsaren.sqlmpos.ui.utills.DocNoHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.StandInServer;

/** Area 11: reports and charts, on sales saved through the app's own bill save path. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportJobsTest {
    /**
     * Gives each test a fresh folder for the server's storage.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;
    private MainActivity activity;
    /**
     * Uses the same yyyy/MM/dd pattern as the bill date strings built in setUp, with Locale.US so
     * the digits do not depend on the device locale.
     */
    private final String today = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, tmp.newFolder("standin").toPath());
        Application app = RuntimeEnvironment.getApplication();
        // The licence and update URLs both lead to the local server. commit writes the preference
        // synchronously, so it is stored before the activity is built.
        TestSetup.writeActivationRows(app, server.baseUrl() + "/licence", false);
        app.getSharedPreferences("setting", android.content.Context.MODE_PRIVATE).edit()
                .putString("update_url", server.baseUrl() + "/update").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSetup.markLicenceValid(activity);
        ShadowLooper.idleMainLooper();
        // Two paid bills today: 01:15 coffee x2 + tea (13.50), 03:40 coffee (5.00).
        saveBill(today + " 01:15:00", line("P001", "COFFEE", 2, 5.00, 2.00), line("P002", "TEA", 1, 3.50, 1.00));
        saveBill(today + " 03:40:00", line("P001", "COFFEE", 1, 5.00, 2.00));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a bill line from code, description, quantity, cost and price, with the price passed
     * twice. The other fields are left empty or zero, and seq is set later by saveBill.
     */
    private static BillDetailEntity line(String code, String desc, double qty, double price, double cost) {
        return new BillDetailEntity("", 0, "", 0, code, desc, "", qty, cost, price, price, 0,
                "UNIT", 1, 0, "", "", "", "", false, "");
    }

    /** Saves a paid bill as CashPayFragment does: next CS number, BillSaveHelper in one transaction. */
    private void saveBill(String dateTime, BillDetailEntity... lines) {
        Application app = RuntimeEnvironment.getApplication();
        TestSetup.inBackground(() -> {
            // Each bill takes the next document number from DocNoHandler.
            String billNo = DocNoHandler.getBillNo(activity);
            ArrayList<BillDetailEntity> items = new ArrayList<>();
            double amount = 0, qty = 0;
            for (BillDetailEntity l : lines) {
                // Lines are numbered 1, 2, … in the order given. The totals add up line amounts
                // and quantities: for the first bill, quantity 2 + 1 = 3.
                l.seq = items.size() + 1;
                items.add(l);
                amount += l.amount;
                qty += l.quantity;
            }
            // The header uses the POS profile's closedNo, customer 300-C30001, payment CASH,
            // cashier ADMIN, and a paid amount equal to the bill amount.
            BillEntity bill = new BillEntity(activity.mainViewModel.POSProfile.closedNo, billNo, "", "",
                    "300-C30001", "CASH SALES", dateTime, "", "", items.size(), qty, 0, amount, 0,
                    "CASH", "CASH", "", "", "ADMIN", amount, 0, "");
            BillRemarkEntity remark = new BillRemarkEntity();
            remark.billNo = billNo;
            remark.fromTo = "300-C30001";
            remark.companyName = "CASH SALES";
            // The helper works inside the current transaction, so runInTransaction makes the
            // header, lines and remark one write.
            PosSysDatabase.getInstance(app).runInTransaction(() -> BillSaveHelper.saveClosedBillInCurrentTransaction(
                    app, activity, bill, items, remark, new ArrayList<>(), false, null));
        });
        ShadowLooper.idleMainLooper();
    }

    /**
     * The nav host is the activity's primary navigation fragment. Its own primary navigation child
     * is the destination on screen.
     */
    private Fragment currentFragment() {
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Returns the first child fragment of the type, or null; this is used to reach the content of
     * a tab.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /**
     * Only the first data set is read, in entry order, so index i is the i-th hour, day or month.
     * The data must be non-null, which waitForChart ensures.
     */
    private static List<Float> barValues(BarChart chart) {
        BarData data = chart.getData();
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < data.getDataSetByIndex(0).getEntryCount(); i++) {
            values.add(data.getDataSetByIndex(0).getEntryForIndex(i).getY());
        }
        return values;
    }

    private BarChart waitForChart(Fragment f, int id) throws Exception {
        // Polls for up to 5 seconds until the fragment has a view and the chart holds data, since
        // the data arrives after the tab is shown.
        TestSetup.waitFor(() -> f.getView() != null
                && ((BarChart) f.getView().findViewById(id)).getData() != null, 5000);
        return f.getView().findViewById(id);
    }

    @Test
    public void reportsAreaOpensWithItsTabsAndTheSalesChartsShowTheSalesMade() throws Exception {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // performIdentifierAction opens the reports area as tapping its drawer item would.
        nav.getMenu().performIdentifierAction(R.id.nav_report, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_report, activity.navController.getCurrentDestination().getId());
        Fragment report = currentFragment();
        assertTrue(report instanceof ReportFragment);
        TabLayout tabs = report.getView().findViewById(R.id.report_tabLayout);
        assertEquals(3, tabs.getTabCount());

        // Tab index 2 holds the sales chart container, which has three tabs of its own.
        tabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        SalesReportContainerFragment charts = child(report, SalesReportContainerFragment.class);
        assertNotNull(charts);
        TabLayout chartTabs = charts.getView().findViewById(R.id.salesReport_tabLayout);
        assertEquals(3, chartTabs.getTabCount());

        // Hourly: 24 bars, 13.50 at 01h and 5.00 at 03h.
        BarChart hourly = waitForChart(child(charts, HourlyReportFragment.class), R.id.monthlyReport_chart);
        List<Float> hours = barValues(hourly);
        assertEquals(24, hours.size());
        for (int h = 0; h < 24; h++) {
            // The expected bar for each hour is 13.5 at hour 1, 5 at hour 3, and 0 everywhere
            // else.
            assertEquals("hour " + h, h == 1 ? 13.5f : h == 3 ? 5f : 0f, hours.get(h), 0.001f);
        }

        // Daily: one bar per day of this month, 18.50 today.
        chartTabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        BarChart daily = waitForChart(child(charts, DailyReportFragment.class), R.id.dailyReport_chart);
        Calendar now = Calendar.getInstance();
        List<Float> days = barValues(daily);
        // There is one bar per day of the current month, for example 30 bars in a 30-day month.
        assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), days.size());
        for (int d = 0; d < days.size(); d++) {
            // d counts from 0, so bar d is day d + 1. Only today's bar holds 13.50 + 5.00 = 18.50.
            assertEquals("day " + (d + 1), d + 1 == now.get(Calendar.DAY_OF_MONTH) ? 18.5f : 0f, days.get(d), 0.001f);
        }

        // Monthly: 12 bars, 18.50 this month.
        chartTabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        BarChart monthly = waitForChart(child(charts, MonthlyReportFragment.class), R.id.monthlyReport_chart);
        List<Float> months = barValues(monthly);
        assertEquals(12, months.size());
        for (int m = 0; m < 12; m++) {
            // Calendar.MONTH also counts from 0, so it can be compared with m directly.
            assertEquals("month " + (m + 1), m == now.get(Calendar.MONTH) ? 18.5f : 0f, months.get(m), 0.001f);
        }
    }

    /**
     * setChecked sets the radio with no click, which is enough for the form to read it on
     * generate.
     */
    private void check(View root, int id) {
        ((RadioButton) root.findViewById(id)).setChecked(true);
    }

    /**
     * Checks that a file holds a PDF by reading its first 4 bytes, which must spell the PDF header
     * "%PDF". ISO_8859_1 maps each byte to one char, so the compare is exact.
     */
    private static void assertPdf(File f) throws IOException {
        byte[] head = new byte[4];
        try (java.io.FileInputStream in = new java.io.FileInputStream(f)) {
            assertEquals(4, in.read(head));
        }
        assertEquals("%PDF", new String(head, java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    /** The share intents started since the last call (inside their choosers); other started activities are skipped. */
    private List<Intent> sharesStarted() {
        List<Intent> shares = new ArrayList<>();
        Intent next;
        // Drains every started activity, unwraps choosers, and keeps only ACTION_SEND intents, so
        // the next call sees only shares started after this one.
        while ((next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            Intent inner = shared(next);
            if (Intent.ACTION_SEND.equals(inner.getAction())) shares.add(inner);
        }
        return shares;
    }

    /** The share intent inside a chooser (or the intent itself when started directly). */
    private static Intent shared(Intent started) {
        if (started != null && Intent.ACTION_CHOOSER.equals(started.getAction())) {
            return started.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        return started;
    }

    private List<String> rowTexts(RecyclerView list) {
        // Measuring at an exact 1080 width and at most 4000 high, then laying out, makes the list
        // bind its rows as child views before they are read. Rows that fall below that height are
        // not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row reads as tag " = " total, for example "1) P001 = 10.00".
            rows.add(((TextView) row.findViewById(R.id.singleReport_showTag)).getText() + " = "
                    + ((TextView) row.findViewById(R.id.singleReport_total)).getText());
        }
        return rows;
    }

    /** Opens the custom report as the settlement's report button does, for the given shift. */
    private CustomizeReportFragment openShiftReport(String start, String end) {
        Bundle args = new Bundle();
        // These arguments are the ones the settlement's report button passes. The start and end
        // strings set the shift's time range.
        args.putBoolean("basedOnCloseCounter", true);
        args.putInt("customizeTabMode", 1);
        args.putString("startDateTime", start);
        args.putString("endDateTime", end);
        activity.navController.navigate(R.id.nav_customizeReport, args);
        ShadowLooper.idleMainLooper();
        return (CustomizeReportFragment) currentFragment();
    }

    private ShowChartFragment generateChart(View form) throws Exception {
        // The test waits up to 5 seconds for the chart destination, then idles so the chart
        // fragment has its views.
        form.findViewById(R.id.CustomizeReport_generateBtn).performClick();
        TestSetup.waitFor(() -> activity.navController.getCurrentDestination().getId() == R.id.nav_showChart, 5000);
        ShadowLooper.idleMainLooper();
        return (ShowChartFragment) currentFragment();
    }

    @Test
    public void customReportListsChartsPrintsExportsAndSharesTheShiftSales() throws Exception {
        // The shift 00:00-02:00 holds only the first bill: coffee 2 x 5.00, tea 3.50.
        String start = today + " 00:00:00", end = today + " 02:00:00";
        View form = openShiftReport(start, end).getView();
        check(form, R.id.CustomizeReport_DimensionsRadio_Item);
        check(form, R.id.CustomizeReport_DimensionsYRadio_Sales);
        check(form, R.id.CustomizeReport_Chart_List);
        check(form, R.id.CustomizeReport_FilterRadio_All);
        ShowChartFragment chart = generateChart(form);
        View page = chart.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.showChart_ListFrameLayout).getVisibility());
        // In the shift, P001 sells 2 x 5.00 = 10.00 and P002 sells 3.50. The rows are numbered
        // from 1.
        assertEquals(java.util.Arrays.asList("1) P001 = 10.00", "2) P002 = 3.50"),
                rowTexts(page.findViewById(R.id.showChart_ListRecyclerView)));
        assertEquals("TEST TRADING", ((TextView) page.findViewById(R.id.showChart_companyName)).getText().toString());
        // The open time on the chart page is the shift start passed in the arguments.
        assertEquals(start, ((TextView) page.findViewById(R.id.showChart_opentime)).getText().toString());

        // Print with the default (Bluetooth, unconnected) printer: nothing to print to, no crash.
        page.findViewById(R.id.showChart_printBtn).performClick();
        ShadowLooper.idleMainLooper();

        // Export PDF: the file is written under bill/ and shared.
        page.findViewById(R.id.showChart_pdfBtn).performClick();
        ShadowLooper.idleMainLooper();
        // Exactly one PDF is expected in the bill folder, and its first bytes must be a PDF
        // header.
        File[] pdfs = new File(activity.getExternalFilesDir(""), "bill").listFiles();
        assertNotNull(pdfs);
        assertEquals(1, pdfs.length);
        assertTrue(pdfs[0].getName().endsWith(".pdf"));
        assertPdf(pdfs[0]);
        // Exactly one share is started for that PDF, with the PDF MIME type.
        List<Intent> pdfShares = sharesStarted();
        assertEquals(1, pdfShares.size());
        assertEquals("application/pdf", pdfShares.get(0).getType());

        // Export image from the options menu: images/image.png is written and shared.
        Shadows.shadowOf(activity).clickMenuItem(R.id.action_export_image);
        ShadowLooper.idleMainLooper();
        File png = new File(new File(activity.getExternalFilesDir(""), "images"), "image.png");
        // The PNG must be non-empty, and its share must carry a stream Uri.
        assertTrue(png.length() > 0);
        List<Intent> pngShares = sharesStarted();
        assertEquals(1, pngShares.size());
        assertNotNull(pngShares.get(0).getParcelableExtra(Intent.EXTRA_STREAM));

        // Back to the form: quantity as horizontal bars (ascending order), top 1 keeps the best seller.
        activity.navController.popBackStack();
        ShadowLooper.idleMainLooper();
        form = currentFragment().getView();
        check(form, R.id.CustomizeReport_DimensionsYRadio_Quantity);
        check(form, R.id.CustomizeReport_Chart_HorizontalBar);
        check(form, R.id.CustomizeReport_FilterRadio_TopK);
        ((EditText) form.findViewById(R.id.CustomizeReport_Filter_KEditText)).setText("1");
        chart = generateChart(form);
        HorizontalBarChart bars = chart.getView().findViewById(R.id.showChart_horizontalBarChart);
        assertEquals(View.VISIBLE, bars.getVisibility());
        // In the shift, coffee sells 2 units and tea 1, so top 1 by quantity leaves the single bar
        // 2.
        assertEquals(java.util.Collections.singletonList(2f), barValues(bars));
    }

    @Test
    public void customHourlyReportOfADayHasTwentyFourHours() throws Exception {
        View form = openShiftReport(today + " 00:00:00", today + " 23:59:59").getView();
        check(form, R.id.CustomizeReport_DimensionsRadio_Time);
        check(form, R.id.CustomizeReport_GranularityOfTimeRadio_Hourly);
        check(form, R.id.CustomizeReport_Chart_Bar);
        check(form, R.id.CustomizeReport_FilterRadio_All);
        List<Float> hours = barValues(generateChart(form).getView().findViewById(R.id.showChart_barChart));
        // The first four hours are 0, 13.5, 0 and 5, and the chart has 24 bars in all.
        assertEquals(java.util.Arrays.asList(0f, 13.5f, 0f, 5f), hours.subList(0, 4));
        assertEquals(24, hours.size());
    }

    /** The advance tab's cash-sales form (tab mode 2) inside the reports area. */
    private View openCashSalesForm(int tab, int mode) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_report, 0);
        ShadowLooper.idleMainLooper();
        Fragment report = currentFragment();
        ((TabLayout) report.getView().findViewById(R.id.report_tabLayout)).getTabAt(tab).select();
        ShadowLooper.idleMainLooper();
        // Every tab's content is a CustomizeReportFragment, so the form is picked by its
        // ARG_TAB_MODE argument. If none matches, an AssertionError is thrown.
        for (Fragment f : report.getChildFragmentManager().getFragments()) {
            if (f instanceof CustomizeReportFragment && f.getArguments().getInt(CustomizeReportFragment.ARG_TAB_MODE) == mode) {
                return f.getView();
            }
        }
        throw new AssertionError("no report form for mode " + mode);
    }

    private WebView openPreview(View generateBtn) throws Exception {
        generateBtn.performClick();
        // Waits up to 5 seconds for the preview destination, then returns its WebView.
        TestSetup.waitFor(() -> activity.navController.getCurrentDestination().getId() == R.id.nav_cashSalesReportPreview, 5000);
        ShadowLooper.idleMainLooper();
        assertTrue(currentFragment() instanceof CashSalesReportPreviewFragment);
        return currentFragment().getView().findViewById(R.id.cashSalesPreview_webView);
    }

    private static String shownHtml(WebView wv) {
        // The shadow keeps the last loadDataWithBaseURL call. Its data is the HTML handed to the
        // WebView, and it must be non-null for the test to go on.
        ShadowWebView.LoadDataWithBaseURL data = Shadows.shadowOf(wv).getLastLoadDataWithBaseURL();
        assertNotNull(data);
        return data.data;
    }

    /** The off-screen WebView last added to the content view (by the PDF exporter or the bitmap renderer). */
    private WebView exporterWebView(WebView preview) {
        List<WebView> found = new ArrayList<>();
        collectWebViews(activity.findViewById(android.R.id.content), found);
        found.remove(preview);
        // The preview's own WebView is removed, and the last one in depth-first order is taken.
        // The result is null when no other WebView is found.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static void collectWebViews(View v, List<WebView> out) {
        // Collects in pre-order, so a WebView comes before any of its children.
        if (v instanceof WebView) out.add((WebView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectWebViews(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Plays the web engine's part for an off-screen render (PDF export, bitmap print): page loaded, height measured. */
    private void finishWebRender(WebView preview) throws Exception {
        ShadowLooper.idleMainLooper();
        WebView exporter = exporterWebView(preview);
        assertNotNull(exporter);
        // The Robolectric WebView runs no page, so the page-finished callback is called by hand.
        Shadows.shadowOf(exporter).getWebViewClient().onPageFinished(exporter, "about:blank");
        // Idles the looper one second ahead, so any delayed step posted after load can run and ask
        // for the page height.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertNotNull(Shadows.shadowOf(exporter).getLastEvaluatedJavascriptCallback());
        // "600" is returned as the answer to the height script. The exporter's JavaScript callback
        // must exist by then, or the render did not reach that step.
        Shadows.shadowOf(exporter).getLastEvaluatedJavascriptCallback().onReceiveValue("600");
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cashSalesReportShowsPrintsExportsAndSendsTheSalesMade() throws Exception {
        View form = openCashSalesForm(1, CustomizeReportFragment.TAB_MODE_ADVANCE);
        View panel = form.findViewById(R.id.cashSalesReportPanel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((Spinner) panel.findViewById(R.id.cashSales_modeSpinner)).setSelection(3); // product summary
        ShadowLooper.idleMainLooper();
        WebView wv = openPreview(panel.findViewById(R.id.cashSales_generateBtn));
        String html = shownHtml(wv);
        // The product summary shows coffee 3 x 5.00 = 15.00, tea 3.50, and a total of 13.50 + 5.00
        // = 18.50.
        assertTrue(html, html.contains("COFFEE") && html.contains("15.00"));
        assertTrue(html, html.contains("TEA") && html.contains("3.50"));
        assertTrue(html, html.contains("18.50"));

        // Print as a bitmap on an image-mode TCP receipt printer (the stand-in printer).
        TestSetup.inBackground(() -> {
            PosSysDatabase db = PosSysDatabase.getInstance(activity);
            PrinterEntity printer = db.printerDAO().getAll().get(0);
            // The first printer is set to the Wi-Fi ESC connect type in image print mode, and its
            // codeID is set to host:port so it points at the local server's printer port.
            printer.connectType = PrinterValue.connectType_WifiESC;
            PrinterValue.setDefaultParametersESC80mm(printer);
            printer.printType = PrinterValue.printType_ImageMode;
            printer.codeID = "127.0.0.1:" + server.printerPort();
            db.printerDAO().update(printer);
        });
        // After the printer list is reloaded, the test waits until it holds one printer in image
        // mode, so print takes the bitmap path.
        activity.refreshPrinters();
        TestSetup.waitFor(() -> activity.mainViewModel.printerList != null && activity.mainViewModel.printerList.size() == 1
                && activity.mainViewModel.printerList.get(0).printer.printType == PrinterValue.printType_ImageMode, 5000);
        View page = currentFragment().getView();
        page.findViewById(R.id.cashSalesPreview_printButton).performClick();
        finishWebRender(wv);
        // The print counts as sent once more than 1000 bytes reach the server's printer port,
        // within 10 seconds.
        TestSetup.waitFor(() -> server.printerBytes().length > 1000, 10000);

        // PDF through the exporter's WebView: the file is written under report/ and shared.
        page.findViewById(R.id.cashSalesPreview_pdfButton).performClick();
        finishWebRender(wv);
        // The cash-sales PDF goes into the report folder, not the bill folder used by the chart
        // screen.
        File[] pdfs = new File(activity.getExternalFilesDir(""), "report").listFiles();
        assertNotNull(pdfs);
        assertEquals(1, pdfs.length);
        assertPdf(pdfs[0]);
        List<Intent> shares = sharesStarted();
        assertEquals(1, shares.size());
        assertEquals("application/pdf", shares.get(0).getType());

        // WhatsApp: the PDF goes to the WhatsApp API (stand-in) with the number typed.
        activity.mainViewModel.POSProfile.whatsAppApiUrl = server.baseUrl() + "/";
        activity.mainViewModel.POSProfile.whatsAppTenantId = "tenant";
        activity.mainViewModel.POSProfile.whatsAppToken = "token";
        page.findViewById(R.id.cashSalesPreview_whatsAppButton).performClick();
        finishWebRender(wv);
        // After the render, the latest dialog asks for the number. The message the server receives
        // must contain the number typed.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        com.google.android.material.textfield.TextInputLayout number = dialog.findViewById(R.id.sendWhatsapp_sendNumberTextField);
        number.getEditText().setText("60123456789");
        dialog.findViewById(R.id.sendWhatsapp_sendButton).performClick();
        TestSetup.waitFor(() -> server.whatsAppMessages().size() > 0, 5000);
        assertTrue(server.whatsAppMessages().toString(), server.whatsAppMessages().toString().contains("60123456789"));
    }

    @Test
    public void quickCashSalesReportShowsTheSalesMadeAndTheShiftDrillDownShowsTheShiftOnly() throws Exception {
        View form = openCashSalesForm(0, CustomizeReportFragment.TAB_MODE_BASIC);
        View quick = form.findViewById(R.id.quickCashSalesReportPanel);
        assertEquals(View.VISIBLE, quick.getVisibility());
        ((Spinner) quick.findViewById(R.id.quickCashSales_modeSpinner)).setSelection(1); // daily sales
        ShadowLooper.idleMainLooper();
        WebView wv = openPreview(quick.findViewById(R.id.quickCashSales_generateBtn));
        String html = shownHtml(wv);
        // The daily sales view shows today's date with 18.50.
        assertTrue(html, html.contains(today) && html.contains("18.50"));
        // The print button is only clicked; nothing is asserted about its output.
        currentFragment().getView().findViewById(R.id.cashSalesPreview_printButton).performClick();
        ShadowLooper.idleMainLooper();

        // The settlement's drill-down opens the quick report on the shift only (00:00-02:00: the first bill).
        View shift = openShiftReport(today + " 00:00:00", today + " 02:00:00").getView();
        // The shift form shows the start time passed in and has its date-time box visible.
        assertEquals(today + " 00:00:00", ((TextView) shift.findViewById(R.id.CustomizeReport_startDateTime)).getText().toString());
        assertEquals(View.VISIBLE, shift.findViewById(R.id.CustomizeReport_showDateTimBox).getVisibility());
        quick = shift.findViewById(R.id.quickCashSalesReportPanel);
        assertEquals(View.VISIBLE, quick.getVisibility());
        ((Spinner) quick.findViewById(R.id.quickCashSales_modeSpinner)).setSelection(0); // product summary
        ShadowLooper.idleMainLooper();
        html = shownHtml(openPreview(quick.findViewById(R.id.quickCashSales_generateBtn)));
        // Only the first bill falls in 00:00-02:00, so coffee is 10.00 and tea 3.50.
        assertTrue(html, html.contains("COFFEE") && html.contains("10.00") && html.contains("TEA") && html.contains("3.50"));
        // Neither the all-day coffee figure 15.00 nor the all-day total 18.50 may appear.
        assertTrue(html, !html.contains("15.00") && !html.contains("18.50"));
    }

    @Test
    public void badTopKIsRefusedAndARangeWithoutSalesShowsNoData() throws Exception {
        // Custom report: Top K with an empty or non-numeric K shows the K error and stays on the form.
        View form = openShiftReport(today + " 00:00:00", today + " 23:59:59").getView();
        check(form, R.id.CustomizeReport_FilterRadio_TopK);
        com.google.android.material.textfield.TextInputLayout kField = form.findViewById(R.id.CustomizeReport_Filter_KTextField);
        // Each bad K, empty and then "abc", must set the error on the K layout and leave the form
        // on screen.
        for (String k : new String[]{"", "abc"}) {
            ((EditText) form.findViewById(R.id.CustomizeReport_Filter_KEditText)).setText(k);
            form.findViewById(R.id.CustomizeReport_generateBtn).performClick();
            ShadowLooper.idleMainLooper();
            assertNotNull(k, kField.getError());
            assertEquals(R.id.nav_customizeReport, activity.navController.getCurrentDestination().getId());
        }

        // A shift with no sales (yesterday) opens the chart screen with its empty text only.
        Calendar y = Calendar.getInstance();
        y.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(y.getTime());
        // The first form is popped, so the form for yesterday opens in its place.
        activity.navController.popBackStack();
        ShadowLooper.idleMainLooper();
        form = openShiftReport(yesterday + " 00:00:00", yesterday + " 23:59:59").getView();
        check(form, R.id.CustomizeReport_FilterRadio_All);
        View page = generateChart(form).getView();
        // The chart page opens for a range with no sales but shows only its empty text; the bar
        // chart and the list are gone.
        assertEquals(View.VISIBLE, page.findViewById(R.id.showChart_emptyText).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.showChart_barChart).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.showChart_ListFrameLayout).getVisibility());

        // Cash-sales report: Top K of 0 is refused with an error and no preview opens.
        View panel = openCashSalesForm(1, CustomizeReportFragment.TAB_MODE_ADVANCE).findViewById(R.id.cashSalesReportPanel);
        // A K of 0 sets the error on the top-N layout. The destination stays nav_report because
        // this form lives inside the reports area.
        check(panel, R.id.cashSales_topModeTopK);
        ((EditText) panel.findViewById(R.id.cashSales_topNEdit)).setText("0");
        panel.findViewById(R.id.cashSales_generateBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(((com.google.android.material.textfield.TextInputLayout) panel.findViewById(R.id.cashSales_topNLayout)).getError());
        assertEquals(R.id.nav_report, activity.navController.getCurrentDestination().getId());
    }
}
