/*
 * Builds a sales report request from a date range, a dimension (time, item or promoter), a
 * measure, a top-K filter and a chart type. It runs the matching database query on a background
 * thread, then hands the rows and settings to the shared view model and navigates to the chart
 * screen. Dates come either from arguments passed by the close-counter flow or from two
 * date-picker buttons, which fall back to the view model's saved range and then to today. A tab
 * mode argument hides the report-kind radio and chart section and shows either the basic or the
 * advance cash-sales panel, which CashSalesReportUiBinder wires up.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;

import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentCustomizeReportBinding;
import com.valsaren.sqlmpos.ui.report.SalesReport;
import com.valsaren.sqlmpos.ui.utills.DateConvert;
import com.valsaren.sqlmpos.ui.utills.ReportHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.PeriodFormat;
import org.joda.time.format.PeriodFormatter;

import taimoor.sultani.sweetalert2.Sweetalert;

public class CustomizeReportFragment extends Fragment {

    /** When non-zero, reportKindRadio is hidden and one basic/advance panel is used. */
    public static final String ARG_TAB_MODE = "customizeTabMode";
    /**
     * Tab mode values stored under ARG_TAB_MODE; a fragment created without arguments, or without
     * that key, stays at TAB_MODE_NONE, which leaves the layout as inflated.
     */
    public static final int TAB_MODE_NONE = 0;
    public static final int TAB_MODE_BASIC = 1;
    public static final int TAB_MODE_ADVANCE = 2;
    /**
     * Read from the arguments in onCreate and used by applyCustomizeTabMode and the
     * CashSalesReportUiBinder calls in onCreateView.
     */
    private int customizeTabMode = TAB_MODE_NONE;

    /**
     * One field serves both the start and the end picker, so opening either one first dismisses
     * whatever picker is still held here.
     */
    MaterialDatePicker<Long> materialDatePicker;
    Map<String, Float> dateToFloat;
    List<BarEntry> entries;

    /**
     * Written by the generate worker thread and read by its UI-thread callback, which passes it to
     * the view model; it is replaced on each generate, not appended to.
     */
    ArrayList<SalesReport> salesReportArrayList;
    ArrayList<SalesReport> costReportArrayList;
    /**
     * Sets no arguments, so onCreate leaves basedOnCloseCounter false and the tab mode at
     * TAB_MODE_NONE.
     */
    public static CustomizeReportFragment newInstance() {
        return new CustomizeReportFragment();
    }
    /**
     * Stores only the tab mode, so basedOnCloseCounter stays false and the date pickers are shown.
     */
    public static CustomizeReportFragment newInstance(int tabMode) {
        CustomizeReportFragment f = new CustomizeReportFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_TAB_MODE, tabMode);
        f.setArguments(b);
        return f;
    }

    /**
     * True only when the arguments carry basedOnCloseCounter; it switches the date UI from pickers
     * to fixed text and makes generate use the passed strings unchanged.
     */
    boolean basedOnCloseCounter;
    /**
     * Holds the date shown for each end of the range; in picker mode these are plain yyyy/MM/dd
     * strings, while in close-counter mode they hold whatever the arguments passed.
     */
    String startDateTime;
    String endDateTime;

    /**
     * Obtained from the activity's ViewModelProvider, so its report dates and results outlive this
     * fragment and are read by the chart screen after navigation.
     */
    private CustomizeReportViewModel mViewModel;
    FragmentCustomizeReportBinding binding;
    /**
     * Non-cancelable progress dialog shown by generate and dismissed by the worker's UI-thread
     * callbacks.
     */
    public Sweetalert loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Link with CustomizeReportViewModel
        mViewModel = ((MainActivity)requireActivity()).getViewModelProvider().get(CustomizeReportViewModel.class);
        // Arguments are optional; with none, both flags keep their defaults and the dates stay
        // null until onCreateView fills them.
        try {
            basedOnCloseCounter = false;
            if (getArguments() != null) {//fork from CloseCounter
                basedOnCloseCounter = getArguments().getBoolean("basedOnCloseCounter",false);
                customizeTabMode = getArguments().getInt(ARG_TAB_MODE, TAB_MODE_NONE);
            }
            // The start and end strings are read only in close-counter mode; a missing key leaves
            // null, which onCreateView replaces with today's date.
            if(basedOnCloseCounter) {
                startDateTime = getArguments().getString("startDateTime");
                endDateTime = getArguments().getString("endDateTime");
            }
        }catch (Exception e){
            // Any failure while reading arguments is only logged, so the fragment continues with
            // whatever values were set before the exception.
            Log.d("",""+"onCreate: "+e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run when no view exists, and the cash sales panel may be absent from the
        // layout, so both are checked before asking the binder to refresh the customer text.
        if (binding != null) {
            View panel = binding.getRoot().findViewById(R.id.cashSalesReportPanel);
            if (panel != null) {
                CashSalesReportUiBinder.refreshCustomerDisplay(
                        (TextView) panel.findViewById(R.id.cashSales_customerDisplay), mViewModel, this);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated before any setup below; onDestroyView clears it again.
        binding = FragmentCustomizeReportBinding.inflate(inflater, container, false);

        // if from CloseCounterFragment, hide date picker button and show the date text

        if(basedOnCloseCounter){
            // Close-counter mode shows the range as read-only text instead of picker buttons.
            binding.CustomizeReportDatePickerButtonBox.setVisibility(View.GONE);
            binding.CustomizeReportShowDateTimBox.setVisibility(View.VISIBLE);

            long now = System.currentTimeMillis();
            Date date = new Date(now);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            // A missing end of the range becomes today in yyyy/MM/dd and is saved to the field, so
            // generate never sends null in this mode.
            if(startDateTime==null) {
                binding.CustomizeReportStartDateTime.setText(simpleDateFormat.format(date));
                startDateTime = simpleDateFormat.format(date);
            }else
                binding.CustomizeReportStartDateTime.setText(startDateTime);
            if(endDateTime==null) {
                binding.CustomizeReportEndDateTime.setText(simpleDateFormat.format(date));
                endDateTime = simpleDateFormat.format(date);
            }else
                binding.CustomizeReportEndDateTime.setText(endDateTime);
            // Copies the fixed range into the view model once the null defaults have been applied.
            syncCloseCounterDatesToViewModel();
        }else{
            binding.CustomizeReportDatePickerButtonBox.setVisibility(View.VISIBLE);
            binding.CustomizeReportShowDateTimBox.setVisibility(View.GONE);

            long now = System.currentTimeMillis();
            Date date = new Date(now);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");

            // Priority for each end of the range is the field (already set when the view is
            // recreated), then the view model's saved date if not empty, then today.
            if(startDateTime==null && mViewModel.reportDateFrom != null && !mViewModel.reportDateFrom.isEmpty()) {
                startDateTime = mViewModel.reportDateFrom;
                binding.CustomizeReportStartDateBtn.setText(startDateTime);
            } else if(startDateTime==null) {
                binding.CustomizeReportStartDateBtn.setText(simpleDateFormat.format(date));
                startDateTime = simpleDateFormat.format(date);
            }else
                binding.CustomizeReportStartDateBtn.setText(startDateTime);

            if(endDateTime==null && mViewModel.reportDateTo != null && !mViewModel.reportDateTo.isEmpty()) {
                endDateTime = mViewModel.reportDateTo;
                binding.CustomizeReportEndDateBtn.setText(endDateTime);
            } else if(endDateTime==null) {
                binding.CustomizeReportEndDateBtn.setText(simpleDateFormat.format(date));
                endDateTime = simpleDateFormat.format(date);
            }else
                binding.CustomizeReportEndDateBtn.setText(endDateTime);

            // The resolved range is written back so a later recreation of this fragment starts
            // from the same dates.
            mViewModel.reportDateFrom = startDateTime;
            mViewModel.reportDateTo = endDateTime;

            //==handle date==========================================================================
            // pick start date
            binding.CustomizeReportStartDateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove previous dialog
                    if(materialDatePicker != null){
                        // Only one picker is tracked, so a picker still held from an earlier click
                        // is closed before a new one is built.
                        materialDatePicker.dismiss();
                        materialDatePicker = null;
                    }

                    // get start date from field
                    String startDateText = binding.CustomizeReportStartDateBtn.getText().toString();
                    // get timeInMillis from start date
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                    // The button text is parsed as local midnight of that day.
                    sdf.setTimeZone(TimeZone.getDefault());

                    long date;
                    try {
                        date = sdf.parse(startDateText).getTime();
                    }catch (Exception e){
                        // Unparseable text falls back to the current moment.
                        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                        date = calendar.getTimeInMillis();
                    }

                    // prevent timezone issue
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(date);
                    // MaterialDatePicker works in UTC milliseconds, so adding the local offset
                    // moves local midnight to UTC midnight of the same day; in UTC+8, local
                    // midnight is 16:00 UTC of the previous day, and adding 8 hours lands on 00:00
                    // UTC of the intended day.
                    calendar.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(calendar.getTimeInMillis()));
                    date = calendar.getTimeInMillis();

                    // build material
                    MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                    builder.setTitleText(getString(R.string.string_hintPickStartDate));
                    builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
                    // Preselects the day currently on the button.
                    builder.setSelection(date);
                    materialDatePicker = builder.build();
                    // handle picked date
                    materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                        @Override
                        public void onPositiveButtonClick(Long selection) {
                            // The selection is read in UTC to match the picker's UTC midnight, so
                            // the local zone cannot shift the picked day.
                            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                            calendar.setTimeInMillis(selection);

                            // The month passed is Calendar's zero-based value, January being 0.
                            final String selectedDate = DateConvert.convertDateToString(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                            // set start date
                            try {
                                // Button text, field and view model are updated together so all
                                // three hold the same start date.
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            binding.CustomizeReportStartDateBtn.setText(selectedDate);
                                            startDateTime = selectedDate;
                                            mViewModel.reportDateFrom = selectedDate;
                                        } catch (Exception e) {
                                            Log.d("runOnUiThread", "" + e.toString());
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                // A detached fragment makes requireActivity throw; the error is
                                // only logged and nothing is updated.
                                Log.d(" runOnUiThread", "" + e.toString());
                            }
                        }
                    });

                    // start materialDatePickerDialog
                    materialDatePicker.show(requireActivity().getSupportFragmentManager(), "DATE_PICKER");

                }
            });

            // pick end date
            binding.CustomizeReportEndDateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove previous dialog
                    if(materialDatePicker != null){
                        // Same single-picker handling as the start button.
                        materialDatePicker.dismiss();
                        materialDatePicker = null;
                    }
                    // get end date from field
                    String endDateText = binding.CustomizeReportEndDateBtn.getText().toString();
                    // get timeInMillis from end date
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                    sdf.setTimeZone(TimeZone.getDefault());

                    long date;
                    try {
                        date = sdf.parse(endDateText).getTime();
                    }catch (Exception e){
                        // Unparseable text falls back to now, the same as the start picker.
                        Calendar calendar = Calendar.getInstance();
                        date = calendar.getTimeInMillis();
                    }

                    // prevent timezone issue
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(date);
                    // Same local-to-UTC shift as for the start date, so the picker opens on the
                    // day shown.
                    calendar.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(calendar.getTimeInMillis()));
                    date = calendar.getTimeInMillis();
                    // build material
                    MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                    builder.setTitleText(getString(R.string.string_hintPickEndDate));
                    builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
                    builder.setSelection(date);
                    materialDatePicker = builder.build();
                    // handle picked date
                    materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                        @Override
                        public void onPositiveButtonClick(Long selection) {
                            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                            calendar.setTimeInMillis(selection);
                            final String selectedDate = DateConvert.convertDateToString(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                            // set end date
                            try {
                                // Keeps the end button, field and view model in step, the same as
                                // the start picker.
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            binding.CustomizeReportEndDateBtn.setText(selectedDate);
                                            endDateTime = selectedDate;
                                            mViewModel.reportDateTo = selectedDate;
                                        } catch (Exception e) {
                                            Log.d("runOnUiThread", "" + e.toString());
                                        }
                                    }
                                });
                            } catch (Exception e) {
                            }
                        }
                    });

                    // start materialDatePickerDialog
                    materialDatePicker.show(requireActivity().getSupportFragmentManager(), "DATE_PICKER");

                }
            });

        }

        //==handle dimensions==================================================================================================

        // default binding
        binding.CustomizeReportDimensionsRadioItem.setChecked(true);
        // Defaults are set before the dimension listener is attached, so that listener does not
        // run for them; the visibility lines below match the item dimension by hand.
        binding.CustomizeReportDimensionsYRadioSales.setChecked(true);
        binding.CustomizeReportGranularityOfTimeRadioDaily.setChecked(true);

        // default chart plugin--> MP
        binding.CustomizeReportChartBar.setChecked(true);
        binding.CustomizeReportChartMPChart.setChecked(true);
        // The chart theme choice is hidden, so the MP chart selection set here stays in effect
        // unless something else shows the layout.
        binding.CustomizeReportChartThemeLayout.setVisibility(View.GONE);

        // set default dimensions
        binding.CustomizeReportDimensionsYRadio.setVisibility(View.VISIBLE);
        binding.CustomizeReportGranularityOfTimeLayout.setVisibility(View.GONE);
        // set default filter
        binding.CustomizeReportFilterRadioTopK.setChecked(true);
        // Top K defaults to 5.
        binding.CustomizeReportFilterKEditText.setText("5");

        // handle radio dimensions X
        binding.CustomizeReportDimensionsRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each dimension shows only its own controls: time shows granularity, item shows
                // the Y measure and the filter, promoter shows only the filter, and any other id
                // hides all three.
                if (checkedId == R.id.CustomizeReport_DimensionsRadio_Time) {
                    // display Granularity Of Time
                    binding.CustomizeReportDimensionsYRadio.setVisibility(View.GONE);
                    binding.CustomizeReportGranularityOfTimeLayout.setVisibility(View.VISIBLE);
                    binding.CustomizeReportFilterLayout.setVisibility(View.GONE);
                } else if (checkedId == R.id.CustomizeReport_DimensionsRadio_Item) {
                    // display dimension Y
                    binding.CustomizeReportDimensionsYRadio.setVisibility(View.VISIBLE);
                    binding.CustomizeReportGranularityOfTimeLayout.setVisibility(View.GONE);
                    binding.CustomizeReportFilterLayout.setVisibility(View.VISIBLE);
                }else if (checkedId == R.id.CustomizeReport_DimensionsRadio_Promoter){
                    //Promoter has no dimension Y, only the filter
                    binding.CustomizeReportDimensionsYRadio.setVisibility(View.GONE);
                    binding.CustomizeReportGranularityOfTimeLayout.setVisibility(View.GONE);
                    binding.CustomizeReportFilterLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.CustomizeReportDimensionsYRadio.setVisibility(View.GONE);
                    binding.CustomizeReportGranularityOfTimeLayout.setVisibility(View.GONE);
                    binding.CustomizeReportFilterLayout.setVisibility(View.GONE);
                }
            }
        });

        //Based on users' dimensions to build salesReportArrayList
        binding.CustomizeReportGenerateBtn.setOnClickListener(v -> {
            // Clears any error left by an earlier attempt before validating again.
            binding.CustomizeReportFilterKTextField.setError(null);
            // check valid input
            int k = 0;
            // K is validated only when Top K is checked and the filter is visible; the time
            // dimension hides the filter, so K is not checked and topK stays unused there.
            if (binding.CustomizeReportFilterRadioTopK.isChecked() && binding.CustomizeReportFilterLayout.getVisibility() == View.VISIBLE) {
                if (binding.CustomizeReportFilterKEditText.getText().toString().isEmpty()) {
                    binding.CustomizeReportFilterKTextField.setError(getString(R.string.string_reportHintEmptyK));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // shake K field
                            Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.CustomizeReportFilterKTextField.startAnimation(shake);
                        }
                    });
                    // Returns before the orientation lock and dialog, so nothing has to be undone.
                    return;
                }
                try {
                    k = Integer.parseInt(binding.CustomizeReportFilterKEditText.getText().toString());
                    // Negative numbers become 0, so "-3" gives an empty top-K result, while text
                    // that is not an integer, such as "abc", goes to the catch branch and stops
                    // generation.
                    if (k < 0) k = 0;
                }catch (Exception e){
                    binding.CustomizeReportFilterKTextField.setError(getString(R.string.string_reportHintInvalidK));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // shake K field
                            Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.CustomizeReportFilterKTextField.startAnimation(shake);
                        }
                    });
                    return;
                }
            }
            // show loading dialog
            ((MainActivity)requireActivity()).lockOrientation();
            // 5: progress type
            loadingDialog = new Sweetalert(requireActivity(), 5);
            // Orientation is locked just before this; each return path in the worker dismisses
            // this dialog and unlocks orientation.
            loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#DAFFCD"));
            loadingDialog.setTitleText(getString(R.string.string_reportHintGenerating));
            // The dialog cannot be dismissed by the user, so only the worker callbacks close it.
            loadingDialog.setCancelable(false);
            loadingDialog.show();

            final String startDate;
            final String endDate;

            // Close-counter strings are used exactly as passed, without adding times.
            if(basedOnCloseCounter) {
                startDate = startDateTime;
                endDate = endDateTime;
            }else{
                // Picker dates cover whole days, from 00:00:00 on the start day to 23:59:59 on the
                // end day; the fields keep the bare dates for display.
                startDate = binding.CustomizeReportStartDateBtn.getText().toString()
                        +" 00:00:00";
                startDateTime = binding.CustomizeReportStartDateBtn.getText().toString();
                endDate = binding.CustomizeReportEndDateBtn.getText().toString()
                        +" 23:59:59";
                endDateTime = binding.CustomizeReportEndDateBtn.getText().toString();
            }
            // The title is rebuilt from empty on each generate, with each branch appending its
            // string resources.
            title = "";

            // transfer int to a final int
            final int topK = k;
            MainActivity mainActivity = (MainActivity)requireActivity();
            // The worker keeps this reference because onDestroyView may null the field while the
            // query runs.
            final FragmentCustomizeReportBinding viewBinding = binding;
            // load database start here
            new Thread(() -> {
                // the worker reads the binding captured on the UI thread
                final FragmentCustomizeReportBinding binding = viewBinding;
                // Within the worker, binding means this captured copy, and the UI-thread callback
                // below also reads it; this.binding is the field.
                if (binding.CustomizeReportDimensionsRadioTime.isChecked()) {
                    // dimensions is Time, how much sales do you make?
                    mViewModel.dataType = ReportValue.dataType_Time;
                    if (binding.CustomizeReportGranularityOfTimeRadioHourly.isChecked()) {
                        title = title + mainActivity.getString(R.string.string_reportHintHourlySales);

                        // Each granularity runs its own query over the same range and passes the
                        // rows with that range to the matching ReportHandler fill step.
                        final List<SalesReport> salesList = PosSysDatabase.getInstance(mainActivity).IOHDDao().getHourlySales(startDate,endDate);
                        salesReportArrayList = new ArrayList<>(salesList);
                        salesReportArrayList = ReportHandler.fillUpHourly(salesReportArrayList, startDate, endDate);
                    }else if (binding.CustomizeReportGranularityOfTimeRadioDaily.isChecked()) {
                        title = title + mainActivity.getString(R.string.string_reportHintDailySales);
                        final List<SalesReport> salesList = PosSysDatabase.getInstance(mainActivity).IOHDDao().getDailySales(startDate,endDate);
                        salesReportArrayList = new ArrayList<>(salesList);
                        salesReportArrayList = ReportHandler.fillUpDaily(salesReportArrayList, startDate, endDate);
                    }else {
                        title = title + mainActivity.getString(R.string.string_reportHintMonthlySales);
                        final List<SalesReport> salesList = PosSysDatabase.getInstance(mainActivity).IOHDDao().getMonthlySales(startDate,endDate);
                        salesReportArrayList = new ArrayList<>(salesList);
                        salesReportArrayList = ReportHandler.fillUpMonthly(salesReportArrayList, startDate, endDate);
                    }
                }else if (binding.CustomizeReportDimensionsRadioItem.isChecked()) {
                    // dimensions is Item
                    title = title + mainActivity.getString(R.string.string_reportHintItem) + " ";
                    mViewModel.dataType = ReportValue.dataType_Item;
                    if (binding.CustomizeReportDimensionsYRadioSales.isChecked()){
                        title = title + mainActivity.getString(R.string.string_reportHintSales);

                        // horizontal bar uses ASC order
                        if (binding.CustomizeReportChartHorizontalBar.isChecked()){
                            // For each item measure, the horizontal bar uses the ascending query,
                            // and the top-K trimming below depends on that order.
                            final List<SalesReport> salesList = PosSysDatabase.getInstance(mainActivity).IOHDDao().getProductSalesASC(startDate,endDate);
                            salesReportArrayList = new ArrayList<>(salesList);
                        } else {
                            final List<SalesReport> salesList = PosSysDatabase.getInstance(mainActivity).IOHDDao().getProductSales(startDate,endDate);
                            salesReportArrayList = new ArrayList<>(salesList);
                        }

                    }else if(binding.CustomizeReportDimensionsYRadioProfit.isChecked()){
                        title = title + mainActivity.getString(R.string.string_reportHintProfit);

                        // horizontal bar uses ASC order
                        if (binding.CustomizeReportChartHorizontalBar.isChecked()){
                            final List<SalesReport> salesList = PosSysDatabase.getInstance(mainActivity).IOHDDao().getProductProfitASC(startDate,endDate);
                            salesReportArrayList = new ArrayList<>(salesList);
                        } else {
                            final List<SalesReport> salesList = PosSysDatabase.getInstance(mainActivity).IOHDDao().getProductProfit(startDate,endDate);
                            salesReportArrayList = new ArrayList<>(salesList);
                        }
                    }else if (binding.CustomizeReportDimensionsYRadioQuantity.isChecked()){
                        title = title + mainActivity.getString(R.string.string_reportHintQuantity);

                        // horizontal bar uses ASC order
                        if (binding.CustomizeReportChartHorizontalBar.isChecked()){
                            final List<SalesReport> salesList = PosSysDatabase.getInstance(mainActivity).IOHDDao().getProductQuantityASC(startDate,endDate);
                            salesReportArrayList = new ArrayList<>(salesList);
                        } else {
                            final List<SalesReport> salesList = PosSysDatabase.getInstance(mainActivity).IOHDDao().getProductQuantity(startDate,endDate);
                            salesReportArrayList = new ArrayList<>(salesList);
                        }

                    }else{
                        // With no Y measure checked, the worker closes the dialog and unlocks
                        // orientation without navigating or showing a message.
                        mainActivity.runOnUiThread(()-> {
                            if (loadingDialog != null) loadingDialog.dismissWithAnimation();
                            mainActivity.unlockOrientation();
                        });
                        return;
                    }
                    // set Top K
                    if (binding.CustomizeReportFilterRadioTopK.isChecked()){
                        // The title gets the top-K suffix even when the list has topK or fewer
                        // rows and is not trimmed.
                        title = title + " " + mainActivity.getString(R.string.string_reportHintTop) + " "+ String.valueOf(topK);
                        // horizontal bar chart will sort data in ASC, so need to intercept last topK elements
                        if (binding.CustomizeReportChartHorizontalBar.isChecked()) {
                            if (salesReportArrayList.size() > topK) {
                                // Horizontal-bar queries return ascending order, so the largest
                                // topK rows are at the end. With 8 rows and topK 5 this keeps
                                // indices 3 to 7. With topK 0 it keeps subList(8, 8), which is
                                // empty.
                                // subList is only a view of the old list, so it is copied into a
                                // new ArrayList before the field is replaced.
                                salesReportArrayList = new ArrayList<>(salesReportArrayList.subList(salesReportArrayList.size() - topK, salesReportArrayList.size()));
                            }
                        }else {
                            if (salesReportArrayList.size() > topK) {
                                // Descending results keep the first topK rows; with 8 rows and
                                // topK 5 this keeps indices 0 to 4, and topK 0 gives an empty
                                // list.
                                salesReportArrayList = new ArrayList<>(salesReportArrayList.subList(0, topK));
                            }
                        }
                    }
                }else if (binding.CustomizeReportDimensionsRadioPromoter.isChecked()) {
                    // dimensions is Promoter (empty tag → None)
                    title = title + mainActivity.getString(R.string.string_reportHintPromoter);
                    // Promoter rows come from their own query, again ascending for the horizontal
                    // bar.
                    mViewModel.dataType = ReportValue.dataType_Promoter;

                    if (binding.CustomizeReportChartHorizontalBar.isChecked()){
                        final List<SalesReport> salesList = PosSysDatabase.getInstance(mainActivity).IOHDDao()
                                .getPromoterSalesASC(startDate, endDate);
                        salesReportArrayList = new ArrayList<>(salesList);
                    } else {
                        final List<SalesReport> salesList = PosSysDatabase.getInstance(mainActivity).IOHDDao()
                                .getPromoterSales(startDate, endDate);
                        salesReportArrayList = new ArrayList<>(salesList);
                    }

                    // Rows with an empty promoter tag are labelled with the general None string
                    // before trimming, so they can still be counted in the top K.
                    for (SalesReport sr : salesReportArrayList) {
                        if (sr.showTag.isEmpty())
                            sr.showTag = mainActivity.getString(R.string.string_generalNone);
                    }

                    if (binding.CustomizeReportFilterRadioTopK.isChecked()) {
                        if (binding.CustomizeReportChartHorizontalBar.isChecked()) {
                            // The same top-K trimming as the item branch: the tail for ascending
                            // horizontal-bar data, the head otherwise.
                            if (salesReportArrayList.size() > topK) {
                                salesReportArrayList = new ArrayList<>(salesReportArrayList.subList(
                                        salesReportArrayList.size() - topK, salesReportArrayList.size()));
                            }
                        } else if (salesReportArrayList.size() > topK) {
                            salesReportArrayList = new ArrayList<>(salesReportArrayList.subList(0, topK));
                        }
                    }
                }else {
                    // An unknown dimension leaves an empty list, shows a general error toast and
                    // ends after releasing the dialog and orientation lock.
                    salesReportArrayList = new ArrayList<>();
                    mainActivity.runOnUiThread(()-> {
                        try {
                            Toast.makeText(mainActivity,getString(R.string.string_generalError),Toast.LENGTH_SHORT).show();
                        }catch (Exception e){
                            Log.d("runOnUiThread",""+e.toString());
                        }
                        if (loadingDialog != null) loadingDialog.dismissWithAnimation();
                        mainActivity.unlockOrientation();
                    });
                    return;
                }

                // Everything from here on touches views, navigation and the view model, so it is
                // posted back to the UI thread.
                mainActivity.runOnUiThread(()-> {

                    // finish loading salesReportArrayList
                    if (!isAdded() || this.binding == null) {
                        // If the view was destroyed or the fragment detached during the query, the
                        // dialog and lock are released without writing results or navigating.
                        if (loadingDialog != null) loadingDialog.dismissWithAnimation();
                        mainActivity.unlockOrientation();
                        return;
                    }

                    // set up viewModel
                    mViewModel.setSalesReport(salesReportArrayList);
                    mViewModel.title = title;
                    //which start date time and end date time
                    mViewModel.startDateTime = startDateTime;
                    mViewModel.endDateTime = endDateTime;
                    //how long
                    DateTimeZone kualaLumpur = DateTimeZone.forID("Asia/Kuala_Lumpur");
                    DateTimeFormatter formatter = DateTimeFormat.forPattern("yy/MM/dd HH:mm:ss").withZone(kualaLumpur);
                    DateTime start = formatter.parseDateTime(startDate);
                    DateTime end = formatter.parseDateTime(endDate);
                    // Period keeps the difference in fields rather than a single count; a range
                    // from 00:00:00 to 23:59:59 prints with the default formatter as 23 hours, 59
                    // minutes and 59 seconds.
                    Period period = new Period(start, end);
                    PeriodFormatter daysHoursMinutes = PeriodFormat.getDefault();
                    String result = daysHoursMinutes.print(period);
                    mViewModel.duration = result;

                    // set up theme
                    if(binding.CustomizeReportChartAnyChart.isChecked()){
                        mViewModel.theme = ReportValue.theme_AnyChart;
                    }else if(binding.CustomizeReportChartMPChart.isChecked()){
                        mViewModel.theme = ReportValue.theme_MPChart;
                    } else{
                        mViewModel.theme = ReportValue.theme_MPChart;
                    }

                    // set valueType
                    if(mViewModel.dataType==ReportValue.dataType_Item) {
                        if (binding.CustomizeReportDimensionsYRadioSales.isChecked()) {
                            mViewModel.valueType = ReportValue.valueType_Sales;
                        } else if (binding.CustomizeReportDimensionsYRadioProfit.isChecked()) {
                            mViewModel.valueType = ReportValue.valueType_Profit;
                        } else if (binding.CustomizeReportDimensionsYRadioQuantity.isChecked()) {
                            mViewModel.valueType = ReportValue.valueType_Quantity;
                        } else {
                            mViewModel.valueType = ReportValue.valueType_Sales;
                        }
                    }else {
                        mViewModel.valueType = ReportValue.valueType_Sales;
                    }

                    //finally reportType
                    if(binding.CustomizeReportChartList.isChecked()){
                        mViewModel.reportType = ReportValue.reportType_List;
                    }else if(binding.CustomizeReportChartBar.isChecked()){
                        mViewModel.reportType = ReportValue.reportType_ChartBar;
                    }else if(binding.CustomizeReportChartHorizontalBar.isChecked()){
                        mViewModel.reportType = ReportValue.reportType_ChartHorizontalBar;
                    }else if(binding.CustomizeReportChartLine.isChecked()){
                        mViewModel.reportType = ReportValue.reportType_ChartLine;
                    }else if(binding.CustomizeReportChartPie.isChecked()){
                        mViewModel.reportType = ReportValue.reportType_ChartPie;
                    } else {
                        mViewModel.reportType = ReportValue.reportType_List;
                        // just show only list
                    }
                    // finish loading db, turn off progress bar
                    loadingDialog.dismissWithAnimation();

                    // nav 2 showChart Frg
                    Bundle bundle = new Bundle();
                    // Pops the back stack to this screen, keeping it and saving its state, so
                    // repeated generates do not stack several chart screens above it.
                    mainActivity.navController.navigate(R.id.nav_showChart,bundle, new NavOptions.Builder().setPopUpTo(R.id.nav_customizeReport,false,true).build());

                    // finally, unlock orientation
                    mainActivity.unlockOrientation();
                });
            }).start();
        });

        // The cash sales panel is wired after the date fields are resolved, so it receives the
        // final range and mode.
        CashSalesReportUiBinder.attach(this, binding, mViewModel,
                basedOnCloseCounter, startDateTime, endDateTime, customizeTabMode);
        // Tab-mode visibility is applied after the binder is attached.
        applyCustomizeTabMode();
        // The saved form is reapplied only after applyCustomizeTabMode has set the panel
        // visibility.
        CashSalesReportUiBinder.reapplySavedFormAfterTabMode(this, binding, mViewModel, customizeTabMode);

        return binding.getRoot();
    }

    /**
     * In close-counter mode the full strings go to startDateTime and endDateTime, while
     * reportDateFrom and reportDateTo get only the first 10 characters, the yyyy/MM/dd part of a
     * longer date-time string; shorter strings leave those two unchanged.
     */
    private void syncCloseCounterDatesToViewModel() {
        if (mViewModel == null) return;
        mViewModel.startDateTime = startDateTime;
        mViewModel.endDateTime = endDateTime;
        // Ten characters is exactly the length of yyyy/MM/dd.
        if (startDateTime != null && startDateTime.length() >= 10)
            mViewModel.reportDateFrom = startDateTime.substring(0, 10);
        if (endDateTime != null && endDateTime.length() >= 10)
            mViewModel.reportDateTo = endDateTime.substring(0, 10);
    }

    /** Hides reportKindRadio and the chart section; shows the dates and the panel of the current tab mode. */
    private void applyCustomizeTabMode() {
        // Close-counter mode and TAB_MODE_NONE keep the full layout, including the report-kind
        // radio.
        if (binding == null || customizeTabMode == TAB_MODE_NONE || basedOnCloseCounter) return;
        RadioGroup kind = binding.getRoot().findViewById(R.id.CustomizeReport_reportKindRadio);
        View dateSection = binding.getRoot().findViewById(R.id.CustomizeReport_dateRangeSection);
        View chartSection = binding.getRoot().findViewById(R.id.CustomizeReport_chartSection);
        View quickPanel = binding.getRoot().findViewById(R.id.quickCashSalesReportPanel);
        View cashPanel = binding.getRoot().findViewById(R.id.cashSalesReportPanel);
        kind.setVisibility(View.GONE);
        if (dateSection != null) dateSection.setVisibility(View.VISIBLE);
        // Both modes hide the chart section; basic shows the quick panel and hides the cash panel,
        // and advance does the reverse.
        if (customizeTabMode == TAB_MODE_BASIC) {
            chartSection.setVisibility(View.GONE);
            if (quickPanel != null) quickPanel.setVisibility(View.VISIBLE);
            cashPanel.setVisibility(View.GONE);
        } else if (customizeTabMode == TAB_MODE_ADVANCE) {
            chartSection.setVisibility(View.GONE);
            if (quickPanel != null) quickPanel.setVisibility(View.GONE);
            cashPanel.setVisibility(View.VISIBLE);
            // Advance mode also switches the view model's cash-sales preview out of quick mode.
            if (mViewModel != null) mViewModel.cashSalesPreviewQuickMode = false;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Only calls the superclass; all setup is done in onCreate and onCreateView.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here is why onResume and the generate callback check for null; the
        // worker keeps its own captured copy.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Built by the generate worker and copied into the view model by its UI-thread callback.
     */
    String title;
}
