/*
 * Shows the bills within a chosen date range as a list, with two buttons that open a date picker
 * for the start date and the end date. The dates live in EInvoiceListViewModel so they survive
 * recreation. onCreate sets both to today when either is missing, and onCreateView copies them
 * onto the buttons. Each load runs the DAO query on a new thread, builds a fresh
 * SingleEInvoiceAdapter, then switches to the UI thread to attach it and show or hide the
 * empty-list text. Picking a date stores it, reloads through queryDate and relabels its button,
 * and onDestroyView clears the binding and any open picker.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceList;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentEInvoiceListBinding;
import com.valsaren.sqlmpos.ui.utills.DateConvert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class EInvoiceListFragment extends Fragment {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the picked range outlives
     * configuration changes that recreate the view.
     */
    private EInvoiceListViewModel mViewModel;
    FragmentEInvoiceListBinding binding;
    /**
     * Replaced on every load rather than updated in place. It stays null until the first
     * background load assigns it, which queryDate checks before reloading.
     */
    SingleEInvoiceAdapter adapter;
    /**
     * Shared by both date buttons, so only one picker is tracked at a time, and each click
     * dismisses the previous one first.
     */
    MaterialDatePicker<Long> materialDatePicker;

    /**
     * Must run on the UI thread after adapter has been set. An empty list hides the RecyclerView
     * and shows the no-match text, and a non-empty list does the reverse.
     */
    public void setListEmptyInfoText() {
        if (adapter.singleBillList.size() == 0) {
            binding.eInvoiceListRecyclerview.setVisibility(View.GONE);
            binding.eInvoiceListEmptyText.setVisibility(View.VISIBLE);
            binding.eInvoiceListEmptyText.setText(getString(R.string.string_counterNoBillMatch));
        } else {
            binding.eInvoiceListRecyclerview.setVisibility(View.VISIBLE);
            binding.eInvoiceListEmptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(EInvoiceListViewModel.class);
        // Defaults are filled in only when the ViewModel is new or incomplete, so a recreated
        // fragment keeps the range the user picked.
        if (mViewModel.DateFrom == null || mViewModel.DateTo == null) {
            //get Current Date
            long unix_time = System.currentTimeMillis();
            // Uses the same yyyy/MM/dd pattern the picker handlers parse, so the default labels
            // the buttons and also round-trips through the picker.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            Date dt = new Date(unix_time);
            mViewModel.DateFrom = dateFormat.format(dt);
            mViewModel.DateTo = dateFormat.format(dt);
        }

    }

    public static EInvoiceListFragment newInstance() {
        return new EInvoiceListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEInvoiceListBinding.inflate(inflater, container, false);
        binding.eInvoiceListDatePickFromButton.setText(mViewModel.DateFrom);
        binding.eInvoiceListDatePickToButton.setText(mViewModel.DateTo);

        final MainActivity activity = (MainActivity) requireActivity();
        // The database query runs off the main thread, and the adapter built here is handed to the
        // RecyclerView only on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                adapter = new SingleEInvoiceAdapter(activity, activity);
                adapter.singleBillList = new ArrayList<>(PosSysDatabase.getInstance(activity).IOHDDao().getAllOrderBySpecificTimeLimit1000(mViewModel.DateFrom, mViewModel.DateTo));

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view may already be gone when this runs. Any exception, such as one
                        // from binding being null after onDestroyView, is logged and dropped.
                        try {
                            binding.eInvoiceListRecyclerview.setAdapter(adapter);
                            binding.eInvoiceListRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                            setListEmptyInfoText();
                        } catch (Exception e) {
                            Log.d("CounterFragment", e.toString());
                        }
                    }
                });
            }
        }).start();

//-----------------datePickerStart;-----------------
        binding.eInvoiceListDatePickFromButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Check Null;
                if (materialDatePicker != null) {
                    // Dismissing the old picker before building a new one keeps a second tap from
                    // stacking dialogs.
                    materialDatePicker.dismiss();
                    materialDatePicker = null;
                }

                //Picker Time
                String s = mViewModel.DateFrom;

                long millisecond = 0;
                // Parses the stored date as local midnight in the default zone. A null or
                // unparsable string throws and falls back to the current time.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                simpleDateFormat.setTimeZone(TimeZone.getDefault());
                try {

                    Date parseDate = simpleDateFormat.parse(s);
                    millisecond = parseDate.getTime();
                } catch (Exception e) {
                    //Get current time
                    millisecond = Calendar.getInstance(TimeZone.getDefault()).getTimeInMillis();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(millisecond);
                TimeZone tz = TimeZone.getDefault();
                // The picker expects UTC midnight of the day it shows, so the zone offset is
                // added. At UTC+8, local midnight is 16:00 UTC the day before, and adding 8 hours
                // gives 00:00 UTC of the same calendar day.
                calendar.add(Calendar.MILLISECOND, tz.getOffset(calendar.getTimeInMillis()));
                millisecond = calendar.getTimeInMillis();


                MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                builder.setTitleText(getString(R.string.string_hintPickStartDate));
                builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
                builder.setSelection(millisecond);
                materialDatePicker = builder.build();

                // Setup Positive Button Event
                materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                    @Override
                    public void onPositiveButtonClick(Long selection) {
                        // Read in UTC to match the picker's UTC-midnight selection, so year, month
                        // and day are the day that was tapped whatever the device zone is.
                        // Calendar.MONTH is zero-based and is passed on unchanged.
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        calendar.setTimeInMillis(selection);

                        final String selectedDate = DateConvert.convertDateToString(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        mViewModel.DateFrom = selectedDate;
                        // Reloads with the new start date and the current end date, and the button
                        // text is set afterwards on the UI thread.
                        queryDate();
                        try {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        binding.eInvoiceListDatePickFromButton.setText(selectedDate);
                                    } catch (Exception e) {
                                        Log.d("runOnUiThread", e.toString());
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Log.d(" runOnUiThread", e.toString());
                        }

                    }
                });

                materialDatePicker.show(requireActivity().getSupportFragmentManager(), "DATE_PICKER");
            }

        });
//-----------------datePickerEnd;-----------------
//-----------------datePickerStart;-----------------
        binding.eInvoiceListDatePickToButton.setOnClickListener(new View.OnClickListener() {
            // Mirrors the start-date handler but reads and writes DateTo and shows the end-date
            // title.
            @Override
            public void onClick(View view) {
                //Check Null;
                if (materialDatePicker != null) {
                    materialDatePicker.dismiss();
                    materialDatePicker = null;
                }

                //Picker Time
                String s = mViewModel.DateTo;

                long millisecond = 0;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                simpleDateFormat.setTimeZone(TimeZone.getDefault());
                try {

                    Date parseDate = simpleDateFormat.parse(s);
                    millisecond = parseDate.getTime();
                } catch (Exception e) {
                    //Get current time
                    millisecond = Calendar.getInstance(TimeZone.getDefault()).getTimeInMillis();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(millisecond);
                TimeZone tz = TimeZone.getDefault();
                calendar.add(Calendar.MILLISECOND, tz.getOffset(calendar.getTimeInMillis()));
                millisecond = calendar.getTimeInMillis();


                MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                builder.setTitleText(getString(R.string.string_hintPickEndDate));
                builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
                builder.setSelection(millisecond);
                materialDatePicker = builder.build();

                // Setup Positive Button Event
                materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                    @Override
                    public void onPositiveButtonClick(Long selection) {
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        calendar.setTimeInMillis(selection);

                        final String selectedDate = DateConvert.convertDateToString(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        // The two dates are stored independently, and the query receives them in
                        // whatever order they were picked.
                        mViewModel.DateTo = selectedDate;
                        queryDate();
                        try {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        binding.eInvoiceListDatePickToButton.setText(selectedDate);
                                    } catch (Exception e) {
                                        Log.d("runOnUiThread", e.toString());
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Log.d(" runOnUiThread", e.toString());
                        }

                    }
                });

                materialDatePicker.show(requireActivity().getSupportFragmentManager(), "DATE_PICKER");

            }
        });
//-----------------datePickerEnd;-----------------

        return binding.getRoot();
    }

    /**
     * Reloads after a date change. It returns early until the first load in onCreateView has
     * assigned adapter, and otherwise repeats that load with the ViewModel's current dates.
     */
    private void queryDate() {
        if (adapter == null) {
            return;
        }
        final MainActivity activity = (MainActivity) requireActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A new adapter instance replaces the old one instead of the existing list being
                // updated.
                adapter = new SingleEInvoiceAdapter(activity, activity);
                adapter.singleBillList = new ArrayList<>(PosSysDatabase.getInstance(activity).IOHDDao().getAllOrderBySpecificTimeLimit1000(mViewModel.DateFrom, mViewModel.DateTo));

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            binding.eInvoiceListRecyclerview.setAdapter(adapter);
                            binding.eInvoiceListRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                            setListEmptyInfoText();
                        } catch (Exception e) {
                            Log.d("CounterFragment", e.toString());
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding. Background callbacks that arrive later fail on the null
        // binding and end in their catch blocks.
        binding = null;
        if (materialDatePicker != null) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once fragment
            // state may already be saved.
            materialDatePicker.dismissAllowingStateLoss();
            materialDatePicker = null;
        }

    }
}
