/*
 * Shows this year's sales as a bar chart with one bar per month. When the view is created, a
 * single background thread reads the year's monthly totals, pads them to twelve month slots and
 * builds bar entries. The UI thread then stores those results and draws the chart. The year string
 * fixed in onCreate is shared by the query, the slot tags and the legend, and a cleared binding
 * makes late results be ignored.
 */
package com.valsaren.sqlmpos.ui.report.monthlyReport;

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

public class MonthlyReportFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; background posts test it for null before
     * using views.
     */
    private FragmentMonthlyReportBinding binding;
    /**
     * Single worker thread keeping the database read off the UI thread; stopped in onDestroy.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Four-digit year taken once at creation, so a view rebuilt after the year changes still shows
     * the old year.
     */
    private String nowDateTime;
    /**
     * Replaced only on the UI thread; the x-axis formatter indexes into it to label each bar.
     */
    private ArrayList<SalesReport> salesReportArrayList = new ArrayList<>();
    private List<BarEntry> entries = new ArrayList<>();

    public static MonthlyReportFragment newInstance() {
        return new MonthlyReportFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locale.US keeps the year in ASCII digits so the month tags built from it compare
        // reliably.
        nowDateTime = new SimpleDateFormat("yyyy", Locale.US).format(new Date());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentMonthlyReportBinding.inflate(inflater, container, false);
        // Blank no-data text keeps the empty chart quiet under the loading layout.
        binding.monthlyReportChart.setNoDataText("");
        binding.monthlyReportLoadingLayout.setVisibility(View.VISIBLE);

        loadReport();

        return binding.getRoot();
    }

    private void loadReport() {
        executor.execute(() -> {
            try {
                // A fresh copy is passed because fillMonths deletes matched rows. A detached
                // fragment makes requireContext throw, and the catch block then does nothing
                // because isAdded is false.
                ArrayList<SalesReport> reportList = fillMonths(new ArrayList<>(
                        PosSysDatabase.getInstance(requireContext().getApplicationContext())
                                .IOHDDao()
                                .getMonthlySales(nowDateTime)
                ));
                List<BarEntry> reportEntries = buildEntries(reportList);
                // Checked first because requireActivity throws when the fragment is no longer
                // attached.
                if (!isAdded()) {
                    return;
                }
                requireActivity().runOnUiThread(() -> {
                    // Null here means the view was destroyed after the post was queued.
                    if (binding == null) {
                        return;
                    }
                    // Assigned before renderChart so the entries and the labels come from the same
                    // list.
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
                        // The failure toast appends the exception's text to the string resource.
                        Toast.makeText(requireContext(), getString(R.string.string_generalFileLoadFail) + e, Toast.LENGTH_SHORT).show();
                    });
                }
            }
        });
    }

    // Builds one entry per month of the year, using zero for months without sales.
    private ArrayList<SalesReport> fillMonths(ArrayList<SalesReport> existingReports) {
        // Tags are the year, a slash and the two-digit month, so month 3 gives "<year>/03". The
        // first row with an equal tag supplies the total and is removed; duplicates and tags
        // outside the year's months are ignored. Months without a row stay at 0, so there are
        // always twelve entries, January first.
        ArrayList<SalesReport> filledReports = new ArrayList<>();

        for (int month = 1; month <= 12; month++) {
            String monthTag = nowDateTime + "/" + String.format(Locale.US, "%02d", month);
            SalesReport salesReport = new SalesReport();
            salesReport.showTag = monthTag;
            salesReport.total = 0;

            Iterator<SalesReport> iterator = existingReports.iterator();
            while (iterator.hasNext()) {
                SalesReport report = iterator.next();
                if (monthTag.equals(report.showTag)) {
                    salesReport.total = report.total;
                    // Each removal leaves fewer rows for the following months to scan.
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
            // Index i becomes x, so x 0 is month 1 and x 11 is month 12, matching the formatter's
            // lookups.
            reportEntries.add(new BarEntry(i, (float) reportList.get(i).total));
        }
        return reportEntries;
    }

    private void renderChart() {
        BarDataSet dataSet = new BarDataSet(entries, nowDateTime + " " + getString(R.string.string_reportHintMonthlySales));
        dataSet.setColor(Color.parseColor("#2F9E73"));
        dataSet.setValueTextColor(Color.parseColor("#26332D"));
        dataSet.setValueTextSize(10f);
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Bar values are printed with exactly two decimals, so 3 shows as "3.00".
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
        // With granularity 1, this asks for one label for each of the twelve bars.
        xAxis.setLabelCount(salesReportArrayList.size());
        // This fails unless the host is MainActivity; its bigScreen flag picks -25 or -60 degrees.
        xAxis.setLabelRotationAngle(((MainActivity) requireActivity()).bigScreen ? -25f : -60f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Positions are rounded to the nearest bar, and anything outside 0 to 11 gets no
                // label.
                int index = Math.round(value);
                if (index < 0 || index >= salesReportArrayList.size()) {
                    return "";
                }
                // The year plus slash is five characters, so the label is just the two-digit
                // month, such as "03".
                return salesReportArrayList.get(index).showTag.substring(5);
            }
        });

        YAxis yAxis = binding.monthlyReportChart.getAxisLeft();
        yAxis.setGridColor(Color.parseColor("#E8E1D8"));
        yAxis.setTextColor(Color.parseColor("#47544D"));
        // Fixing the minimum at zero keeps empty months as flat bars on the baseline.
        yAxis.setAxisMinimum(0f);
        binding.monthlyReportChart.getAxisRight().setEnabled(false);
        binding.monthlyReportChart.animateY(450);
        binding.monthlyReportChart.invalidate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets queued UI work detect the destroyed view.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupts any load in progress; queued tasks are discarded and the executor cannot
        // accept new work.
        executor.shutdownNow();
    }
}
