/*
 * Shows a bar chart of the current month's sales per day. onCreate fixes the month as a "yyyy/MM"
 * string, and onCreateView shows a loading layout and starts loadReport. On one background thread,
 * loadReport queries the DAO, expands the rows to one per calendar day with generateMonth and
 * turns them into BarEntry objects. The results are handed to the UI thread, stored in
 * salesReportArrayList and entries, and drawn by renderChart, whose x-axis labels read back from
 * that list. binding is cleared in onDestroyView and checked before each UI update, and the
 * executor is shut down in onDestroy.
 */
package com.valsaren.sqlmpos.ui.report.dailyReport;

import android.graphics.Color;
import android.os.Build;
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
import com.valsaren.sqlmpos.databinding.FragmentDailyReportBinding;
import com.valsaren.sqlmpos.ui.report.SalesReport;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.Month;
import java.time.Year;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DailyReportFragment extends Fragment {

    /**
     * A single thread runs loads one at a time, in the order they are submitted.
     */
    private final ExecutorService executor =
            Executors.newSingleThreadExecutor();
    private FragmentDailyReportBinding binding;
    private ArrayList<SalesReport> salesReportArrayList = new ArrayList<>();
    private List<BarEntry> entries = new ArrayList<>();
    private String dateTime;

    public static DailyReportFragment newInstance() {
        return new DailyReportFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locale.US keeps ASCII digits, so generateMonth can split on "/" and parse the year and
        // the zero-padded month with Integer.parseInt.
        this.dateTime = new SimpleDateFormat("yyyy/MM", Locale.US).format(new Date());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentDailyReportBinding.inflate(inflater, container, false);
        // An empty no-data text keeps the chart blank while the loading layout covers it.
        binding.dailyReportChart.setNoDataText("");
        binding.dailyReportLoadingLayout.setVisibility(View.VISIBLE);
        loadReport();
        return binding.getRoot();
    }

    private void loadReport() {
        executor.execute(() -> {
            try {
                // The query result is copied into a new ArrayList because generateMonth removes
                // matched rows through an iterator.
                ArrayList<SalesReport> rawReports = new ArrayList<>(
                        PosSysDatabase.getInstance(requireContext().getApplicationContext())
                                .IOHDDao()
                                .getDailySales(dateTime));

                ArrayList<SalesReport> reports = generateMonth(rawReports);
                List<BarEntry> chartEntries = buildEntries(reports);

                // The fragment may have been detached while the query ran, and requireActivity
                // would then throw.
                if (!isAdded()) {
                    return;
                }

                requireActivity().runOnUiThread(() -> {
                    // onDestroyView nulls binding, so a view destroyed between posting and running
                    // this block is skipped.
                    if (binding == null) {
                        return;
                    }
                    salesReportArrayList = reports;
                    entries = chartEntries;
                    renderChart();
                    binding.dailyReportLoadingLayout.setVisibility(View.GONE);
                });
            } catch (Exception e) {
                if (!isAdded()) {
                    return;
                }
                requireActivity().runOnUiThread(() -> {
                    if (binding == null) {
                        return;
                    }
                    binding.dailyReportLoadingLayout.setVisibility(View.GONE);
                    Toast.makeText(requireContext(),
                            getString(R.string.string_generalFileLoadFail) + e,
                            Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    // Builds one entry per day of the month, taking the total from the queried rows or 0 when absent
    private ArrayList<SalesReport> generateMonth(ArrayList<SalesReport> existingReports) {
        String[] splitDate = dateTime.split("/");
        String selectedYear = splitDate[0];
        String selectedMonth = splitDate[1];
        ArrayList<SalesReport> result = new ArrayList<>();
        int maxDay;
        // java.time needs API 26; older devices take the month length from Calendar, whose months
        // are 0-based, hence the -1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            maxDay = Month.of(Integer.parseInt(selectedMonth))
                    .length(Year.isLeap(Integer.parseInt(selectedYear)));
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Integer.parseInt(selectedYear), Integer.parseInt(selectedMonth) - 1, 1);
            maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        // Day keys are zero-padded to two digits, so day 7 becomes ".../07"; a query row matches
        // only if its showTag is exactly the same string.
        for (int day = 1; day <= maxDay; day++) {
            String dateKey = selectedYear + "/" + selectedMonth + "/" +
                    String.format(Locale.US, "%02d", day);
            SalesReport emptySales;
            emptySales = new SalesReport();
            emptySales.showTag = dateKey;
            emptySales.total = 0.0;

            Iterator<SalesReport> iterator = existingReports.iterator();

            while (iterator.hasNext()) {
                SalesReport report = iterator.next();
                // Only the first row with an equal tag is used and removed; rows whose tags match
                // no day of the month are left in the list and never shown.
                if (dateKey.equals(report.showTag)) {
                    emptySales.total = report.total;
                    iterator.remove();
                    break;
                }
            }

            result.add(emptySales);
        }

        return result;
    }

    private List<BarEntry> buildEntries(ArrayList<SalesReport> reports) {
        List<BarEntry> result = new ArrayList<>();
        // Each bar's x value is its list index, so day 1 sits at x = 0; the axis formatter maps
        // that index back to the row's tag.
        for (int i = 0; i < reports.size(); i++) {
            result.add(new BarEntry(i, (float) reports.get(i).total));
        }
        return result;
    }

    private void renderChart() {
        BarDataSet dataSet = new BarDataSet(entries,
                dateTime + " " + getString(R.string.string_reportHintDailySales));
        dataSet.setColor(Color.parseColor("#2F9E73"));
        dataSet.setValueTextColor(Color.parseColor("#26332D"));
        dataSet.setValueTextSize(9f);
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Bar value labels always show two decimals, so a total of 12.5 is drawn as
                // "12.50".
                DecimalFormat df = new DecimalFormat("0.00");
                return df.format(value);
            }
        });
        BarData barData = new BarData(dataSet);
        barData.setBarWidth(0.62f);
        binding.dailyReportChart.setData(barData);

        binding.dailyReportChart.setBackgroundColor(Color.WHITE);
        binding.dailyReportChart.setDrawGridBackground(false);
        binding.dailyReportChart.setFitBars(true);
        binding.dailyReportChart.getDescription().setEnabled(false);
        binding.dailyReportChart.getLegend().setTextColor(Color.parseColor("#26332D"));

        XAxis xAxis = binding.dailyReportChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#47544D"));
        xAxis.setGranularity(1f);
        // One label is requested per day, and together with granularity 1 each bar gets its own
        // label.
        xAxis.setLabelCount(salesReportArrayList.size());
        // The cast assumes the host is MainActivity; labels tilt less steeply on big screens.
        xAxis.setLabelRotationAngle(((MainActivity) requireActivity()).bigScreen ? -25f : -60f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The chart may ask for labels outside the range of bars, so out-of-range indices
                // return an empty label instead of throwing.
                int index = Math.round(value);
                if (index < 0 || index >= salesReportArrayList.size()) {
                    return "";
                }
                // substring(5) drops the "yyyy/" prefix and leaves "MM/dd" under each bar.
                return salesReportArrayList.get(index).showTag.substring(5);
            }
        });

        YAxis leftAxis = binding.dailyReportChart.getAxisLeft();
        leftAxis.setGridColor(Color.parseColor("#E8E1D8"));
        leftAxis.setTextColor(Color.parseColor("#47544D"));
        // The axis floor is fixed at zero, so a day with 0 sales shows as an empty bar at the
        // baseline.
        leftAxis.setAxisMinimum(0f);
        binding.dailyReportChart.getAxisRight().setEnabled(false);
        binding.dailyReportChart.animateY(450);
        binding.dailyReportChart.invalidate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so background callbacks find null and skip their UI work.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts a running query; loadReport's catch then shows a toast only if
        // the fragment is still added.
        executor.shutdownNow();
    }
}
