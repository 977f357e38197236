/*
 * Shows the sales report held in CustomizeReportViewModel as a list, a vertical or horizontal bar
 * chart, a line chart or a pie chart, and lets the user share it as a PNG image or a PDF, or send
 * the list to a printer. onCreate copies the report rows and settings from the view model once,
 * and onCreateView builds a key-to-position map, shows at most one of the five views and
 * configures it from those copies. The same map drives the chart entry x positions, the axis
 * labels and the tap markers, so all three have to be built with the same item flag. The image and
 * PDF helpers draw views reached through the binding, so they only work while the view exists and
 * has been laid out.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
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
import com.valsaren.sqlmpos.databinding.FragmentShowChartBinding;
import com.valsaren.sqlmpos.ui.printerMgmt.PrintHandler;
import com.valsaren.sqlmpos.ui.report.SalesReport;
import com.valsaren.sqlmpos.ui.utills.AppValueHandler;
import com.valsaren.sqlmpos.ui.utills.BitmapUtils;
import com.valsaren.sqlmpos.ui.utills.ReportHandler;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fragment with no arguments: every input comes from the view model and MainActivity, and the two
 * bitmap helpers read the current size of views in the binding, so they need a completed layout
 * pass.
 */
public class ShowChartFragment extends Fragment {

    /**
     * Report rows copied from the view model in onCreate and never null afterwards. The list
     * adapter, the chart entry builders, the PDF generator and the print handler all read this
     * same list.
     */
    ArrayList<SalesReport> salesReportArrayList;
    /**
     * Maps each report key to the float x position its entry uses. It is filled in onCreateView
     * and read later by the axis label formatters and the tap markers.
     */
    Map<String, Float> dateToFloat;
    /**
     * Snapshot of the view model settings taken in onCreate; later changes in the view model are
     * not seen until the fragment is created again.
     */
    int reportType, dataType, valueType, theme;
    /**
     * Never null after onCreate, because a null title from the view model is replaced with an
     * empty string.
     */
    String title;
    /**
     * Only assigned in list mode; it stays null for the chart modes.
     */
    SingleReportAdapter adapter;

    /**
     * Valid from onCreateView until onDestroyView sets it to null; anything that touches it
     * outside that window throws a NullPointerException.
     */
    FragmentShowChartBinding binding;
    /**
     * Taken from MainActivity's view model provider, so it is only available while the host is a
     * MainActivity.
     */
    private CustomizeReportViewModel mViewModel;

    /**
     * Takes no arguments because the report to show is read from CustomizeReportViewModel in
     * onCreate.
     */
    public static ShowChartFragment newInstance() {
        return new ShowChartFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be MainActivity; any other host throws a
        // ClassCastException here.
        mViewModel = ((MainActivity) requireActivity()).getViewModelProvider().get(CustomizeReportViewModel.class);
        // The LiveData value must actually be an ArrayList, or this cast fails. A null value is
        // replaced on the next line, so isEmpty and the adapter never see null.
        salesReportArrayList = (ArrayList<SalesReport>) mViewModel.getSalesReport().getValue();
        if (salesReportArrayList == null) salesReportArrayList = new ArrayList<>();
        // Only title is normalised here; the exports and print read the other settings straight
        // from mViewModel again when they run.
        title = mViewModel.title;
        title = title == null ? "" : title;
        reportType = mViewModel.reportType;
        dataType = mViewModel.dataType;
        valueType = mViewModel.valueType;
        theme = mViewModel.theme;


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The key-to-position map is built straight after inflation and before the empty check, so
        // it exists, possibly empty, on every path. Its item flag comes from the view model's
        // dataType, which onCreate copied into the dataType field.
        binding = FragmentShowChartBinding.inflate(inflater, container, false);

        //create hashmap
        dateToFloat = ReportHandler.createHashMap(salesReportArrayList, mViewModel.dataType == ReportValue.dataType_Item);

        // With no rows, only the empty message is shown and the method returns early, so the PDF
        // and print buttons are never wired and no chart gets data.
        if (salesReportArrayList.isEmpty()) {
            Log.d("showChart", "Empty");
            binding.showChartEmptyText.setVisibility(View.VISIBLE);
            binding.showChartBarChart.setVisibility(View.GONE);
            binding.showChartListFrameLayout.setVisibility(View.GONE);
            binding.showChartHorizontalBarChart.setVisibility(View.GONE);
            binding.showChartLineChart.setVisibility(View.GONE);
            binding.showChartPieChart.setVisibility(View.GONE);
            return binding.getRoot();
        }





        //reportType_List
        if (reportType == ReportValue.reportType_List) {
            // List mode hides every chart and shows the frame that holds the RecyclerView together
            // with the report header. The PDF export is laid out from this header.
            binding.showChartBarChart.setVisibility(View.GONE);
            binding.showChartListFrameLayout.setVisibility(View.VISIBLE);
            binding.showChartHorizontalBarChart.setVisibility(View.GONE);
            binding.showChartLineChart.setVisibility(View.GONE);
            binding.showChartPieChart.setVisibility(View.GONE);

            // The adapter receives the same row list and the dataType, so the rows and the column
            // titles set below follow the same setting.
            adapter = new SingleReportAdapter(getContext(), salesReportArrayList, dataType);
            binding.showChartListRecyclerView.setAdapter(adapter);
            binding.showChartListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            //set the report format
            binding.showChartCompanyName.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.company);
            // Header fields come from the POS profile in MainActivity's main view model. Each
            // address line is shown only when it is non-empty and is collapsed with GONE
            // otherwise, so blank lines take no space. isEmpty requires every address field to be
            // non-null.
            binding.showChartRegisterNo.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.registerNo);
            if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.address1.isEmpty()) {
                binding.showChartAddr1.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.address1);
                binding.showChartAddr1.setVisibility(View.VISIBLE);
            } else binding.showChartAddr1.setVisibility(View.GONE);
            if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.address2.isEmpty()) {
                binding.showChartAddr2.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.address2);
                binding.showChartAddr2.setVisibility(View.VISIBLE);
            } else binding.showChartAddr2.setVisibility(View.GONE);
            if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.address3.isEmpty()) {
                binding.showChartAddr3.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.address3);
                binding.showChartAddr3.setVisibility(View.VISIBLE);
            } else binding.showChartAddr3.setVisibility(View.GONE);
            if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.address4.isEmpty()) {
                binding.showChartAddr4.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.address4);
                binding.showChartAddr4.setVisibility(View.VISIBLE);
            } else binding.showChartAddr4.setVisibility(View.GONE);
            if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.address5.isEmpty()) {
                binding.showChartAddr5.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.address5);
                binding.showChartAddr5.setVisibility(View.VISIBLE);
            } else binding.showChartAddr5.setVisibility(View.GONE);
            binding.showChartReportTitle.setText(title);
            binding.showChartCounterID.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);
            binding.showChartOpentime.setText(mViewModel.startDateTime);
            binding.showChartClosedtime.setText(mViewModel.endDateTime);
            binding.showChartDuration.setText(mViewModel.duration);
            // Picks the left column heading from dataType. If dataType matches none of the four
            // values, the heading keeps the text set in the layout.
            if (dataType == ReportValue.dataType_Time)
                binding.showChartTitleLeft.setText(getString(R.string.string_reportHintTime));
            else if (dataType == ReportValue.dataType_Item)
                binding.showChartTitleLeft.setText(getString(R.string.string_reportHintItem));
            else if (dataType == ReportValue.dataType_Promoter)
                binding.showChartTitleLeft.setText(getString(R.string.string_reportHintPromoter));
            else if (dataType == ReportValue.dataType_Payment) {
                binding.showChartTitleLeft.setText(getString(R.string.string_settlementTitlePaymentType));
            }
            // Picks the right column heading from valueType. An unmatched value leaves the layout
            // text in place, as with the left heading.
            if (valueType == ReportValue.valueType_Sales)
                binding.showChartTitleRight.setText(getString(R.string.string_reportHintSales));
            else if (valueType == ReportValue.valueType_Profit)
                binding.showChartTitleRight.setText(getString(R.string.string_reportHintProfit));
            else if (valueType == ReportValue.valueType_Quantity)
                binding.showChartTitleRight.setText(getString(R.string.string_reportHintQuantity));

            // PDF export and printing are wired only in list mode, so in the chart modes these
            // buttons do nothing.
            binding.showChartPdfBtn.setOnClickListener(view -> exportPDF());

            binding.showChartPrintBtn.setOnClickListener(view -> printListReport());


        }
        //Bar Chart
        else if (reportType == ReportValue.reportType_ChartBar) {
            binding.showChartBarChart.setVisibility(View.VISIBLE);
            binding.showChartListFrameLayout.setVisibility(View.GONE);
            binding.showChartHorizontalBarChart.setVisibility(View.GONE);
            binding.showChartLineChart.setVisibility(View.GONE);
            binding.showChartPieChart.setVisibility(View.GONE);

            // The entries and dateToFloat must agree on the grouping mode, or the x values will
            // not find their keys in the label lookup. Both take the flag from dataType ==
            // ReportValue.dataType_Item.
            List<BarEntry> entries = ReportHandler.createBarEntries(salesReportArrayList, dateToFloat, dataType == ReportValue.dataType_Item);
            // The data set label joins the start time, the end time and the title, as in "S - E
            // Title". A null start or end time appears as the text "null", because Java string
            // concatenation turns null into that text.
            BarDataSet barDataSet = new BarDataSet(entries,
                    mViewModel.startDateTime + " - " +
                            mViewModel.endDateTime + " " +
                            title);
            barDataSet.setColor(Color.parseColor("#B3E6CA"));

            // The formatter is attached after setData, but the chart holds this same data set
            // object, so the formatter still applies when the chart draws.
            BarData barData = new BarData(barDataSet);
            binding.showChartBarChart.setData(barData);
            barDataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Every bar value is shown with exactly two decimals: 3.14159 becomes "3.14"
                    // and 5 becomes "5.00". The decimal separator follows the default locale.
                    return new DecimalFormat("0.00").format(value);
                }
            });

            XAxis xAxis = binding.showChartBarChart.getXAxis();

            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            // The label count is set to the entry count, so each entry can get its own label.
            // Small screens rotate labels to vertical (-90) so long keys do not overlap; big
            // screens use a milder -30.
            if (((MainActivity) requireActivity()).bigScreen) {
                // Set custom label count and rotation angle
                xAxis.setLabelCount(entries.size());
                xAxis.setLabelRotationAngle(-30);
            } else {
                xAxis.setLabelCount(entries.size());
                xAxis.setLabelRotationAngle(-90);


            }

            // Only the left Y axis is kept. Its minimum is fixed at 0, so the bars grow from a
            // zero baseline instead of from the smallest value. Vertical grid lines are turned off
            // and the horizontal ones are drawn light gray.
            YAxis yAxis = binding.showChartBarChart.getAxisLeft();
            xAxis.setDrawGridLines(false);
            yAxis.setGridColor(Color.LTGRAY);
            binding.showChartBarChart.getAxisRight().setEnabled(false);
            yAxis.setAxisMinimum(0f);

            // Set the label formatter to display the key value instead
            binding.showChartBarChart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Find the key mapped to this axis value
                    for (Map.Entry<String, Float> entry : dateToFloat.entrySet()) {
                        // Each label is a linear scan of dateToFloat that returns the first key
                        // whose position equals the axis value exactly. For the map {"A"=0,
                        // "B"=1}, the value 1 gives "B", while an in-between value such as 0.5
                        // matches nothing.
                        if (entry.getValue() == value) {
                            // Time keys lose their first two characters, so a key of length n
                            // shows its last n-2 characters. A time key shorter than two
                            // characters would throw StringIndexOutOfBoundsException.
                            if (dataType == ReportValue.dataType_Time)
                                // Return the key without the first two characters
                                return entry.getKey().substring(2);
                            else
                                return entry.getKey();
                        }
                    }
                    // Axis values with no matching key, such as an in-between tick, get an empty
                    // label instead of a number.
                    return "";
                }

            });

            // The description text is hidden; the data set label in the legend carries the period
            // and the title instead.
            binding.showChartBarChart.getDescription().setEnabled(false);


            // Both axes animate over 400 ms.
            binding.showChartBarChart.animateXY(400, 400);

            // The marker receives the same map, so the popup shown when the user taps an entry can
            // resolve its key the same way the axis labels do.
            ReportMakerView mv = new ReportMakerView(requireContext(), R.layout.report_maker_view, dateToFloat);
            binding.showChartBarChart.setMarker(mv);


            // invalidate asks the chart to redraw with the data and settings applied above.
            binding.showChartBarChart.invalidate();


        } else if (reportType == ReportValue.reportType_ChartHorizontalBar) {

            // Horizontal bars use the same entries and label lookup as the vertical chart. Here
            // the X axis runs down the side, so its labels are always rotated by a fixed -60
            // degrees, whatever the screen size.
            binding.showChartBarChart.setVisibility(View.GONE);
            binding.showChartListFrameLayout.setVisibility(View.GONE);
            binding.showChartHorizontalBarChart.setVisibility(View.VISIBLE);
            binding.showChartLineChart.setVisibility(View.GONE);
            binding.showChartPieChart.setVisibility(View.GONE);

            // This builder gets the same map and item flag as the vertical chart, so the positions
            // and labels line up with dateToFloat in the same way.
            List<BarEntry> entries = ReportHandler.createBarEntries(salesReportArrayList, dateToFloat, dataType == ReportValue.dataType_Item);
            BarDataSet barDataSet = new BarDataSet(entries,
                    mViewModel.startDateTime + " - " +
                            mViewModel.endDateTime + " " +
                            title);
            barDataSet.setColor(Color.parseColor("#F3C799"));

            BarData barData = new BarData(barDataSet);
            // As in the vertical chart, the value formatter is set on the data set after it has
            // been handed to the chart and still takes effect.
            binding.showChartHorizontalBarChart.setData(barData);
            barDataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return new DecimalFormat("0.00").format(value);
                }
            });

            // The label count again equals the entry count, so each bar can be labelled.
            XAxis xAxis = binding.showChartHorizontalBarChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Set custom label count and rotation angle
            xAxis.setLabelCount(entries.size());
            xAxis.setLabelRotationAngle(-60);

            // The value axis starts at zero and only its left side is enabled, matching the
            // vertical bar chart.
            YAxis yAxis = binding.showChartHorizontalBarChart.getAxisLeft();
            xAxis.setDrawGridLines(false);
            yAxis.setGridColor(Color.LTGRAY);
            binding.showChartHorizontalBarChart.getAxisRight().setEnabled(false);
            yAxis.setAxisMinimum(0f);

            // Set the label formatter to display the key value instead
            binding.showChartHorizontalBarChart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Find the key mapped to this axis value
                    for (Map.Entry<String, Float> entry : dateToFloat.entrySet()) {
                        // Uses the same exact-match search and two-character trim for Time keys as
                        // the vertical chart, so a key that is missing from the map shows as a
                        // blank label.
                        if (entry.getValue() == value) {
                            if (dataType == ReportValue.dataType_Time)
                                // Return the key without the first two characters
                                return entry.getKey().substring(2);
                            else
                                return entry.getKey();
                        }
                    }
                    // No key matched this axis value, so the label is left blank.
                    return "";
                }

            });

            binding.showChartHorizontalBarChart.getDescription().setEnabled(false);


            // The same 400 ms animation on both axes is used in every chart mode.
            binding.showChartHorizontalBarChart.animateXY(400, 400);

            // The marker uses the same map as the axis labels, so the popup and the axis show the
            // same key.
            ReportMakerView mv = new ReportMakerView(requireContext(), R.layout.report_maker_view, dateToFloat);
            binding.showChartHorizontalBarChart.setMarker(mv);


            binding.showChartHorizontalBarChart.invalidate();

        }
        //Line Chart
        else if (reportType == ReportValue.reportType_ChartLine) {
            // The line chart plots Entry objects from the same map, so its points sit at the same
            // x positions the label formatter searches.
            binding.showChartBarChart.setVisibility(View.GONE);
            binding.showChartListFrameLayout.setVisibility(View.GONE);
            binding.showChartHorizontalBarChart.setVisibility(View.GONE);
            binding.showChartLineChart.setVisibility(View.VISIBLE);
            binding.showChartPieChart.setVisibility(View.GONE);

            // The item flag here must match the one used to build dateToFloat, or the label lookup
            // below finds no keys.
            List<Entry> entries = ReportHandler.createEntries(salesReportArrayList, dateToFloat, dataType == ReportValue.dataType_Item);
            LineDataSet dataSet = new LineDataSet(entries,
                    mViewModel.startDateTime + " - " +
                            mViewModel.endDateTime + " " +
                            title);
            // LineData wraps this data set object, so the formatter attached on the next step
            // applies when the chart draws.
            LineData lineData = new LineData(dataSet);
            dataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Point values are drawn with two decimals, the same as the bar charts.
                    return new DecimalFormat("0.00").format(value);
                }
            });

            binding.showChartLineChart.setData(lineData);

            XAxis xAxis = binding.showChartLineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


            // Rotation depends on screen size as in the vertical bar chart: -30 degrees on big
            // screens and -90 on small ones.
            if (((MainActivity) requireActivity()).bigScreen) {
                // Set custom label count and rotation angle
                xAxis.setLabelCount(entries.size());
                xAxis.setLabelRotationAngle(-30);
            } else {
                xAxis.setLabelCount(entries.size());
                xAxis.setLabelRotationAngle(-90);
            }


            // The Y axis starts at zero and the right axis is disabled, as in the bar charts.
            YAxis yAxis = binding.showChartLineChart.getAxisLeft();
            xAxis.setDrawGridLines(false);
            yAxis.setGridColor(Color.LTGRAY);
            binding.showChartLineChart.getAxisRight().setEnabled(false);
            yAxis.setAxisMinimum(0f);

// Set the label formatter to display the key value instead
            binding.showChartLineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Find the key mapped to this axis value
                    for (Map.Entry<String, Float> entry : dateToFloat.entrySet()) {
                        // This is the same lookup as in the bar charts: an exact float match, with
                        // Time keys shortened by two characters.
                        if (entry.getValue() == value) {
                            if (dataType == ReportValue.dataType_Time)
                                // Return the key without the first two characters
                                return entry.getKey().substring(2);
                            else
                                return entry.getKey();
                        }
                    }
                    // A blank label is returned for axis values that are not positions of any key.
                    return "";
                }

            });

            // The description is hidden and the chart animates for 400 ms on both axes before the
            // marker is attached.
            binding.showChartLineChart.getDescription().setEnabled(false);
            binding.showChartLineChart.animateXY(400, 400);

            // Tapping a point shows the marker, which uses the same map to find the point's key.
            ReportMakerView mv = new ReportMakerView(requireContext(), R.layout.report_maker_view, dateToFloat);
            binding.showChartLineChart.setMarker(mv);


            binding.showChartLineChart.invalidate();


        }
        //pie chart
        else if (reportType == ReportValue.reportType_ChartPie) {
            // The pie chart needs no key-to-position map for its entries; createPieEntries builds
            // slices straight from the rows using only the item flag.
            binding.showChartBarChart.setVisibility(View.GONE);
            binding.showChartListFrameLayout.setVisibility(View.GONE);
            binding.showChartHorizontalBarChart.setVisibility(View.GONE);
            binding.showChartLineChart.setVisibility(View.GONE);
            binding.showChartPieChart.setVisibility(View.VISIBLE);

            // Slices come from the rows alone; dateToFloat is only passed to the marker further
            // down.
            List<PieEntry> entries = ReportHandler.createPieEntries(salesReportArrayList, dataType == ReportValue.dataType_Item);


            // Create a pie data set and customize its appearance
            PieDataSet dataSet = new PieDataSet(entries,
                    mViewModel.startDateTime + " - " +
                            mViewModel.endDateTime + " " +
                            title);
            // Slice values are drawn in white at 14 sp, while the entry labels are set to black on
            // the chart itself.
            dataSet.setValueTextColor(Color.WHITE);
            dataSet.setValueTextSize(14f);

            // Create a pie data object with the data set and customize its appearance
            PieData data = new PieData(dataSet);
            // Slice values use the same two-decimal format as the other charts, so 12.5 becomes
            // "12.50".
            dataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return new DecimalFormat("0.00").format(value);
                }
            });
            // Entry labels are drawn in black, separate from the white value text set on the data
            // set.
            binding.showChartPieChart.setEntryLabelColor(Color.BLACK);


// Define custom tomato color array
            int[] tomatoColors = {
                    Color.parseColor("#FF6347"),
                    Color.parseColor("#FF7F50"),
                    Color.parseColor("#FFD700"),
                    Color.parseColor("#FFA500"),
                    Color.parseColor("#FF4500"),
                    Color.parseColor("#FF8C00"),
                    Color.parseColor("#FFA07A"),
                    Color.parseColor("#FFB6C1"),
                    Color.parseColor("#FFC0CB"),
                    Color.parseColor("#FFDAB9")
            };

// Create a list of colors for the pie chart
            List<Integer> colorList = new ArrayList<>();
            // The loop bound of 10 must equal the length of tomatoColors, or it throws
            // ArrayIndexOutOfBoundsException. If there are more than ten slices, the library
            // reuses the colours from the start of the list.
            for (int i = 0; i < 10; i++) {
                colorList.add(tomatoColors[i]);
            }

// Set the colors of the pie slices
            dataSet.setColors(colorList);

// Enable value highlighting on slices
            dataSet.setHighlightEnabled(true);


            // The data and the hidden description are applied here and then applied again with the
            // same values just below, so the second pair leaves the result unchanged.
            binding.showChartPieChart.setData(data);
            binding.showChartPieChart.getDescription().setEnabled(false);

            // Customize the chart appearance
            binding.showChartPieChart.setData(data);
            binding.showChartPieChart.getDescription().setEnabled(false);


            // Animate the chart and invalidate it to refresh the display
            binding.showChartPieChart.animateXY(400, 400);

            // The pie marker receives dateToFloat, like the other charts, even though the slices
            // were not built from it.
            ReportMakerView mv = new ReportMakerView(requireContext(), R.layout.report_maker_view, dateToFloat);
            binding.showChartPieChart.setMarker(mv);


            // invalidate redraws the pie chart with the colours, formatter and marker set above.
            binding.showChartPieChart.invalidate();
        } else {
            // For an unknown reportType every report view is hidden. The empty text keeps its
            // layout default, so the screen may show nothing.
            binding.showChartHorizontalBarChart.setVisibility(View.GONE);
            binding.showChartListFrameLayout.setVisibility(View.GONE);
            binding.showChartBarChart.setVisibility(View.GONE);
            binding.showChartLineChart.setVisibility(View.GONE);
            binding.showChartPieChart.setVisibility(View.GONE);
        }


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The menu item is attached to the view lifecycle at RESUMED. It appears while the screen
        // is resumed and is removed when the screen leaves that state or its view is destroyed.
        super.onViewCreated(view, savedInstanceState);
        // The export-image item shares the shown page as a PNG while the chart screen is resumed.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menu.add(Menu.NONE, R.id.action_export_image, Menu.NONE, R.string.string_showChartExportImage)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem item) {
                // Only the export-image id is handled. Returning false for other ids lets other
                // menu providers and the activity handle them.
                if (item.getItemId() == R.id.action_export_image) {
                    shareBitmap(getPageBitmap());
                    return true;
                }
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }


    //save the bitmap to a temporary file and share it
    private void shareBitmap(Bitmap bitmap) {
        // Everything goes into an "images" folder under the app's external files directory. The
        // folder is created when missing, and a failed mkdirs shows a toast instead of writing
        // anything.
        File f = new File(requireContext().getExternalFilesDir(""), "images");
        boolean success = true;
        if (!f.exists()) {
            success = f.mkdirs();
        }
        if (success) {
            // The folder is emptied first, so it holds at most the one image.png written next and
            // old exports do not pile up.
            deleteDirectory(f);
            FileOutputStream stream = null;
            try {
                stream = new FileOutputStream(f + "/image.png");
                // PNG is lossless, so the quality value of 100 has no effect. A false return from
                // compress is turned into an IOException so that it goes through the same failure
                // path as a write error.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream))
                    throw new IOException("compress failed");
                stream.close();
            } catch (Exception e) {
                // A failed write is logged, the stream is closed and the share step does not run.
                Log.d("stream", "onMenuItemSelected: ", e);
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
                return;
            }
            try {

                // Locate the saved image
                File imagesFolder = new File(requireContext().getExternalFilesDir(""), "images");
                File image = new File(imagesFolder, "image.png");

                // Create the share intent and its corresponding chooser
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/png");


                // From Android N on, the file is shared through a FileProvider content URI with
                // read permission granted to the receiving app. getUriForFile throws when no
                // provider is registered under this authority, and that exception is only logged
                // in the catch below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri PhotoURI = FileProvider.getUriForFile(requireContext(), requireActivity().getPackageName() + ".fileprovider", image);
                    if (PhotoURI != null) {
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.setDataAndType(PhotoURI, requireContext().getContentResolver().getType(PhotoURI));
                        shareIntent.putExtra(Intent.EXTRA_STREAM, PhotoURI);
                        requireContext().startActivity(Intent.createChooser(shareIntent, "Choose an app"));
                    }
                } else {
                    // Before Android N, a plain file URI is shared and no permission flag is
                    // added.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
                    // Launch sharing dialog for image
                    requireContext().startActivity(Intent.createChooser(shareIntent, "Share Image"));
                }


            } catch (Exception e) {

                // Any failure while building or launching the share chooser is only logged, so the
                // user sees nothing happen.
                Log.e("ExportReport", "onMenuItemSelected: ", e);


            }
        } else
            Toast.makeText(requireActivity(), getString(R.string.string_generalCreateFolderFail), Toast.LENGTH_SHORT).show();
    }

    private Bitmap getPageBitmap() {
        // The bitmap takes the frame's current size. If the frame has not been laid out, the width
        // or height is 0 and createBitmap throws IllegalArgumentException.
        int totalHeight = binding.showChartFrameLayout.getHeight();
        int totalWidth = binding.showChartFrameLayout.getWidth();
        Bitmap bigBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas bigCanvas = new Canvas(bigBitmap);
        Drawable lBackground = binding.showChartFrameLayout.getBackground();
        // Without a background drawable the canvas is filled white first, so areas the views leave
        // transparent come out white in the PNG instead of transparent.
        if (lBackground != null) {
            lBackground.draw(bigCanvas);
        } else {
            bigCanvas.drawColor(Color.WHITE);
        }
        binding.showChartFrameLayout.draw(bigCanvas);

        return bigBitmap;
    }

    //delete unused files; a directory keeps itself and only loses its contents
    private void deleteDirectory(File fileOrDirectory) {
        // listFiles is recursed depth first, so nested folders are emptied but kept. The return
        // value of delete is ignored, so a file that cannot be deleted stays without any error.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) deleteDirectory(child);
            return;
        }

        fileOrDirectory.delete();
    }


    //render the report layout to a black-and-white bitmap
    private Bitmap getReportBitmap() {

        // Same capture as getPageBitmap, but taken from the PDF layout. The result is passed
        // through BitmapUtils.convertToBMW before it is returned.
        int totalHeight = binding.showChartPDFLinearLayout.getHeight();
        int totalWidth = binding.showChartPDFLinearLayout.getWidth();
        Bitmap bigBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas bigCanvas = new Canvas(bigBitmap);
        Drawable lBackground = binding.showChartPDFLinearLayout.getBackground();
        if (lBackground != null) {
            lBackground.draw(bigCanvas);
        } else {
            bigCanvas.drawColor(Color.WHITE);
        }
        binding.showChartPDFLinearLayout.draw(bigCanvas);

        return BitmapUtils.convertToBMW(bigBitmap);
    }

    /**
     * Builds a one-page PDF whose page size in points equals the layout size in pixels, so the
     * report image drawn at the origin exactly covers the page.
     */
    private void exportByPDFBox(String destPath, String fileName) throws IOException {

        // The PDFBox resource loader is initialised with the context before the document is
        // created, because the Android PDFBox port loads its resources through it.
        PDFBoxResourceLoader.init(requireContext());
        PDDocument document = new PDDocument();
        float pageWidth = binding.showChartPDFLinearLayout.getWidth();
        float pageHeight = binding.showChartPDFLinearLayout.getHeight();
        PDRectangle pageSize = new PDRectangle(pageWidth, pageHeight);
        PDPage page = new PDPage(pageSize);

        document.addPage(page);
        PDPageContentStream contentStream = new PDPageContentStream(document, page);

        // Load the bitmap image
        Bitmap bitmap = getReportBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The bitmap is compressed to JPEG at full quality. Those bytes are wrapped directly with
        // the DCT filter as an 8-bit RGB image of the same width and height, so PDFBox does not
        // decode or re-encode them.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        ByteArrayInputStream bais = new ByteArrayInputStream(byteArray);

// Wrap the JPEG bytes as an image object
        PDImageXObject pdImageXObject = new PDImageXObject(document, bais, COSName.DCT_DECODE, bitmap.getWidth(), bitmap.getHeight(), 8, PDDeviceRGB.INSTANCE);

// Draw the image on the content stream
        contentStream.drawImage(pdImageXObject, 0, 0);

        // The text block is opened and closed with a font and leading set, but no text is written
        // inside it.
        contentStream.beginText();
        contentStream.setFont(PDType1Font.TIMES_ROMAN, 24);
        contentStream.setLeading(20);

        contentStream.endText();

// Close the content stream
        contentStream.close();

        // Save the document
        File fileCheck = new File(destPath);
        boolean success = true;
        // The destination folder is created when missing and then emptied before saving, so it
        // ends up holding only this PDF. If mkdirs fails, only a toast is shown and nothing is
        // saved.
        if (!fileCheck.exists()) success = fileCheck.mkdirs();
        if (success) {
            deleteDirectory(fileCheck);
            document.save(destPath + "/" + fileName);
        } else
            Toast.makeText(requireActivity(), getString(R.string.string_generalCreateFolderFail), Toast.LENGTH_SHORT).show();

        // The document is closed on both the save path and the toast path.
        document.close();
    }

    /**
     * Draws the same report bitmap onto the single page of an Android PdfDocument. The page takes
     * the layout's pixel size, truncated to int, and is numbered 1.
     */
    private void exportByAndroidGraphicsPdf(String destPath, String fileName) throws IOException {


        float pageWidth = binding.showChartPDFLinearLayout.getWidth();
        float pageHeight = binding.showChartPDFLinearLayout.getHeight();

        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder((int) pageWidth, (int) pageHeight, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Bitmap bitmap = getReportBitmap();


        Canvas canvas = page.getCanvas();
        canvas.drawBitmap(bitmap, 0, 0, null);
        // finishPage has to run before writeTo, because a page that is still open cannot be
        // written.
        document.finishPage(page);

        // write the PDF file to disk
        File dirCheck = new File(destPath);
        boolean success = true;
        if (!dirCheck.exists()) success = dirCheck.mkdirs();
        // As in the PDFBox variant, the folder is emptied before the file is written, and a failed
        // mkdirs only shows a toast.
        if (success) {
            deleteDirectory(dirCheck);
            document.writeTo(new FileOutputStream(destPath + "/" + fileName));
        } else
            Toast.makeText(requireActivity(), getString(R.string.string_generalCreateFolderFail), Toast.LENGTH_SHORT).show();
        document.close();
    }


    private void exportPDF() {

        try {
            // The PDF is written to a "bill" folder under the app's external files directory.
            // ReportPDFGenerator receives this folder and the file name built below.
            String filePath = requireContext().getExternalFilesDir("") + "/bill";

            String DateTime = mViewModel.startDateTime + "_" + mViewModel.endDateTime + "_" + title;


            // The file name keeps only ASCII letters (and any carets) from the company name, plus
            // letters, digits and carets from "start_end_title". For example, company "Ab & Co."
            // gives "AbCo", and a DateTime of "a-1_b:2_T" gives "a1b2T".
            String fileName = AppValueHandler.getAppNameNoSpace(requireContext()) + "_" + ((MainActivity) requireActivity()).mainViewModel.POSProfile.company.replaceAll("[^a-z^A-Z]", "") + "_" + DateTime.replaceAll("[^a-z^A-Z^0-9]", "") + ".pdf";

            // The generator receives the view model's raw title, which may be null, whereas the
            // file name was built from the null-replaced title field.
            ReportPDFGenerator.exportFormat58_88((MainActivity) requireActivity(), filePath, fileName, salesReportArrayList, mViewModel.title, mViewModel.startDateTime, mViewModel.endDateTime, mViewModel.duration, mViewModel.dataType, mViewModel.valueType);


            // Create a share intent to share the PDF file
            File file = new File(filePath + "/" + fileName);
            // Sharing only starts when the generator actually produced the file. Otherwise a
            // load-failure toast is shown and the problem is logged.
            if (file.exists()) {
                Uri pdfUri = FileProvider.getUriForFile(requireContext(), requireActivity().getPackageName() + ".fileprovider", file);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The PDF is sent with a plain ACTION_SEND and no chooser. If no app can handle
                // it, the resulting exception reaches the outer catch and its text is shown in a
                // toast.
                startActivity(shareIntent);
            } else {
                Toast.makeText(requireActivity(), getString(R.string.string_generalFileLoadFail), Toast.LENGTH_SHORT).show();
                Log.e("printReport", "file not found");
            }
        } catch (Exception e) {
            // Show error message to user
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
            Log.e("printReport", e.toString(), e);
        }
    }

    private void printReport() {
    }

    private void printListReport() {
        // Sends the rows, the normalised title and the view model's period and settings to the
        // printers listed in MainActivity's main view model.
        PrintHandler.printListReport((MainActivity) requireActivity(), ((MainActivity) requireActivity()).mainViewModel.printerList, salesReportArrayList, title, mViewModel.startDateTime, mViewModel.endDateTime, mViewModel.duration, mViewModel.dataType, mViewModel.valueType);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone, so the destroyed views are not kept alive; the
        // bitmap and PDF helpers must not run after this.
        binding = null;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
