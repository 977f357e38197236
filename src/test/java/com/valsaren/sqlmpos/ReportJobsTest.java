package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.ui.report.ReportFragment;
import com.valsaren.sqlmpos.ui.report.SalesReportContainerFragment;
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
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.StandInServer;

/** Area 11: reports and charts, on sales saved through the app's own bill save path. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;
    private MainActivity activity;
    private final String today = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, tmp.newFolder("standin").toPath());
        Application app = RuntimeEnvironment.getApplication();
        TestSetup.writeActivationRows(app, server.baseUrl() + "/licence", false);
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

    private static BillDetailEntity line(String code, String desc, double qty, double price, double cost) {
        return new BillDetailEntity("", 0, "", 0, code, desc, "", qty, cost, price, price, 0,
                "UNIT", 1, 0, "", "", "", "", false, "");
    }

    /** Saves a paid bill as CashPayFragment does: next CS number, BillSaveHelper in one transaction. */
    private void saveBill(String dateTime, BillDetailEntity... lines) {
        Application app = RuntimeEnvironment.getApplication();
        TestSetup.inBackground(() -> {
            String billNo = DocNoHandler.getBillNo(activity);
            ArrayList<BillDetailEntity> items = new ArrayList<>();
            double amount = 0, qty = 0;
            for (BillDetailEntity l : lines) {
                l.seq = items.size() + 1;
                items.add(l);
                amount += l.amount;
                qty += l.quantity;
            }
            BillEntity bill = new BillEntity(activity.mainViewModel.POSProfile.closedNo, billNo, "", "",
                    "300-C30001", "CASH SALES", dateTime, "", "", items.size(), qty, 0, amount, 0,
                    "CASH", "CASH", "", "", "ADMIN", amount, 0, "");
            BillRemarkEntity remark = new BillRemarkEntity();
            remark.billNo = billNo;
            remark.fromTo = "300-C30001";
            remark.companyName = "CASH SALES";
            PosSysDatabase.getInstance(app).runInTransaction(() -> BillSaveHelper.saveClosedBillInCurrentTransaction(
                    app, activity, bill, items, remark, new ArrayList<>(), false, null));
        });
        ShadowLooper.idleMainLooper();
    }

    private Fragment currentFragment() {
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static List<Float> barValues(BarChart chart) {
        BarData data = chart.getData();
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < data.getDataSetByIndex(0).getEntryCount(); i++) {
            values.add(data.getDataSetByIndex(0).getEntryForIndex(i).getY());
        }
        return values;
    }

    private BarChart waitForChart(Fragment f, int id) throws Exception {
        TestSetup.waitFor(() -> f.getView() != null
                && ((BarChart) f.getView().findViewById(id)).getData() != null, 5000);
        return f.getView().findViewById(id);
    }

    @Test
    public void reportsAreaOpensWithItsTabsAndTheSalesChartsShowTheSalesMade() throws Exception {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_report, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_report, activity.navController.getCurrentDestination().getId());
        Fragment report = currentFragment();
        assertTrue(report instanceof ReportFragment);
        TabLayout tabs = report.getView().findViewById(R.id.report_tabLayout);
        assertEquals(3, tabs.getTabCount());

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
            assertEquals("hour " + h, h == 1 ? 13.5f : h == 3 ? 5f : 0f, hours.get(h), 0.001f);
        }

        // Daily: one bar per day of this month, 18.50 today.
        chartTabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        BarChart daily = waitForChart(child(charts, DailyReportFragment.class), R.id.dailyReport_chart);
        Calendar now = Calendar.getInstance();
        List<Float> days = barValues(daily);
        assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), days.size());
        for (int d = 0; d < days.size(); d++) {
            assertEquals("day " + (d + 1), d + 1 == now.get(Calendar.DAY_OF_MONTH) ? 18.5f : 0f, days.get(d), 0.001f);
        }

        // Monthly: 12 bars, 18.50 this month.
        chartTabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        BarChart monthly = waitForChart(child(charts, MonthlyReportFragment.class), R.id.monthlyReport_chart);
        List<Float> months = barValues(monthly);
        assertEquals(12, months.size());
        for (int m = 0; m < 12; m++) {
            assertEquals("month " + (m + 1), m == now.get(Calendar.MONTH) ? 18.5f : 0f, months.get(m), 0.001f);
        }
    }
}
