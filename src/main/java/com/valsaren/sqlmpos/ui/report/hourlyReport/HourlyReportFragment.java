/*
 * Shows this year's sales as a bar chart with one bar per month. When the view is created, a
 * single background thread reads the year's monthly totals from the database, pads them to twelve
 * month slots and turns them into bar entries. The UI thread then stores both lists in the fields
 * and draws the chart. The year string fixed in onCreate drives the query, the slot tags and the
 * legend, and clearing the binding in onDestroyView makes late results be dropped.
 */
package com.valsaren.sqlmpos.ui.report.hourlyReport;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentMonthlyReportBinding;
import com.valsaren.sqlmpos.ui.report.SalesReport;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HourlyReportFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView; every UI-thread post checks it before
     * touching views.
     */
    private FragmentMonthlyReportBinding binding;
    /**
     * One worker thread, so loads run one after another off the UI thread; it is shut down in
     * onDestroy.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Day key in the form yyyy/MM/dd, taken once when the fragment is created, so a view rebuilt
     * later still reports that same day.
     */
    private String nowDateTime;
    /**
     * Written only on the UI thread; the x-axis formatter reads it to turn a bar index back into
     * its hour label.
     */
    private ArrayList<SalesReport> salesReportArrayList = new ArrayList<>();
    private List<BarEntry> entries = new ArrayList<>();

    public static HourlyReportFragment newInstance() {
        return new HourlyReportFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locale.US keeps plain ASCII digits in the key whatever the device locale, so it compares
        // reliably with the tags built in fillHours.
        nowDateTime = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentMonthlyReportBinding.inflate(inflater, container, false);
        // An empty no-data text hides the chart's placeholder message while the loading layout is
        // shown.
        binding.monthlyReportChart.setNoDataText("");
        binding.monthlyReportLoadingLayout.setVisibility(View.VISIBLE);

        loadReport();

        return binding.getRoot();
    }

    private void loadReport() {
        executor.execute(() -> {
            try {
                // The query result is copied into a new list because fillHours removes matched
                // rows from its argument. If the fragment has already detached, requireContext
                // throws; the catch block below then shows nothing because isAdded is false.
                ArrayList<SalesReport> reportList = fillHours(new ArrayList<>(
                        PosSysDatabase.getInstance(requireContext().getApplicationContext())
                                .IOHDDao()
                                .getHourlySales(nowDateTime)
                ));
                List<BarEntry> reportEntries = buildEntries(reportList);
                // requireActivity throws once detached, so the post is skipped when the fragment
                // is gone.
                if (!isAdded()) {
                    return;
                }
                requireActivity().runOnUiThread(() -> {
                    // The view may be destroyed between posting and running, leaving binding null.
                    if (binding == null) {
                        return;
                    }
                    // Both fields are set just before renderChart, so the bar data and the label
                    // formatter read the same list.
                    salesReportArrayList = reportList;
                    entries = reportEntries;
                    renderChart();
                    binding.monthlyReportLoadingLayout.setVisibility(View.GONE);
                });
            } catch (Exception e) {
                if (isAdded()) {
                    requireActivity().runOnUiThread(() -> {
                        if (binding == null) {
                            return;
                        }
                        binding.monthlyReportLoadingLayout.setVisibility(View.GONE);
                        // The exception's toString is appended to the failure message.
                        Toast.makeText(requireContext(), getString(R.string.string_generalFileLoadFail) + e, Toast.LENGTH_SHORT).show();
                    });
                }
            }
        });
    }

    // Builds one entry per hour of the day, using zero for hours without sales.
    private ArrayList<SalesReport> fillHours(ArrayList<SalesReport> existingReports) {
        // Each slot tag is the day key, a space and the two-digit hour, so hour 7 gives "<day>
        // 07". Rows match by exact tag equality; only the first row per tag is copied, so later
        // duplicates and rows whose tag fits no hour go unused. Unmatched slots keep total 0, so
        // the result always has 24 entries in hour order.
        ArrayList<SalesReport> filledReports = new ArrayList<>();

        for (int hour = 0; hour <= 23; hour++) {
            String hourTag = nowDateTime + " " + String.format(Locale.US, "%02d", hour);
            SalesReport salesReport = new SalesReport();
            salesReport.showTag = hourTag;
            salesReport.total = 0;

            Iterator<SalesReport> iterator = existingReports.iterator();
            while (iterator.hasNext()) {
                SalesReport report = iterator.next();
                if (hourTag.equals(report.showTag)) {
                    salesReport.total = report.total;
                    // Removing the match shortens the scans for later hours.
                    iterator.remove();
                    break;
                }
            }

            filledReports.add(salesReport);
        }

        return filledReports;
    }

    private List<BarEntry> buildEntries(ArrayList<SalesReport> reportList) {
        List<BarEntry> reportEntries = new ArrayList<>();
        for (int i = 0; i < reportList.size(); i++) {
            // Bar x is the list index, so x 0 to 23 lines up with hours 0 to 23 and with the
            // indexes the label formatter reads; the total is narrowed to float for the chart.
            reportEntries.add(new BarEntry(i, (float) reportList.get(i).total));
        }
        return reportEntries;
    }

    private void renderChart() {
        BarDataSet dataSet = new BarDataSet(entries, nowDateTime + " " + getString(R.string.string_reportHintHourlySales));
        dataSet.setColor(Color.parseColor("#2F9E73"));
        dataSet.setValueTextColor(Color.parseColor("#26332D"));
        dataSet.setValueTextSize(9f);
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Bar values always show two decimals, for example 12.5 becomes "12.50".
                return new DecimalFormat("0.00").format(value);
            }
        });

        BarData barData = new BarData(dataSet);
        barData.setBarWidth(0.62f);
        binding.monthlyReportChart.setData(barData);
        binding.monthlyReportChart.setBackgroundColor(Color.WHITE);
        binding.monthlyReportChart.setDrawGridBackground(false);
        binding.monthlyReportChart.setFitBars(true);
        binding.monthlyReportChart.getDescription().setEnabled(false);
        binding.monthlyReportChart.getLegend().setTextColor(Color.parseColor("#26332D"));

        XAxis xAxis = binding.monthlyReportChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#47544D"));
        xAxis.setGranularity(1f);
        // Together with granularity 1 this requests one label per bar, 24 here.
        xAxis.setLabelCount(salesReportArrayList.size());
        // The cast requires the host activity to be MainActivity; wide screens get a shallower
        // label tilt.
        xAxis.setLabelRotationAngle(((MainActivity) requireActivity()).bigScreen ? -25f : -60f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Rounding maps a position such as 6.9999 to bar 7; indexes outside the list give
                // an empty label.
                int index = Math.round(value);
                if (index < 0 || index >= salesReportArrayList.size()) {
                    return "";
                }
                // The day key is ten characters plus a space, so dropping the first eleven leaves
                // the two-digit hour, such as "07".
                return salesReportArrayList.get(index).showTag.substring(11);
            }
        });

        YAxis yAxis = binding.monthlyReportChart.getAxisLeft();
        yAxis.setGridColor(Color.parseColor("#E8E1D8"));
        yAxis.setTextColor(Color.parseColor("#47544D"));
        // A zero minimum puts every bar, including zero-sales hours, on a common baseline.
        yAxis.setAxisMinimum(0f);
        binding.monthlyReportChart.getAxisRight().setEnabled(false);
        binding.monthlyReportChart.animateY(450);
        binding.monthlyReportChart.invalidate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets pending UI posts see that the view is gone.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts a running load and drops queued ones; the executor cannot be
        // restarted afterwards.
        executor.shutdownNow();
    }
}
