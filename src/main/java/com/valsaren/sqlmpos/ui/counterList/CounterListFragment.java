/*
 * Shows counter records filtered by a start and end date string, lets the user change either end
 * with a Material date picker, and reloads the list from the database after each change.
 * setCurDate sets both ends to today and must run after the binding is inflated. setQueryDate then
 * queries on a worker thread and hands the rows to SingleCounterListAdapter on the UI thread.
 * ClosedNo holds the close number of the selected counter: the adapter writes it on a row tap,
 * setQueryDate clears it when the reloaded list lacks it, and it is kept across recreation through
 * the saved state. onViewCreated passes it to a SettlementFragment in the child container of the
 * two-pane layout.
 */
package com.valsaren.sqlmpos.ui.counterList;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentCounterListBinding;
import com.valsaren.sqlmpos.ui.settlement.SettlementFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CounterListFragment extends Fragment {
    /**
     * Close number of the selected counter, where the empty string means none is selected; the
     * adapter assigns it directly when a closed row is tapped.
     */
    public String ClosedNo = "";
    /**
     * Created in onCreateView before the first query, because the UI step of setQueryDate writes
     * into adapter.singleCounterList.
     */
    public SingleCounterListAdapter adapter;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private FragmentCounterListBinding binding;

    DatePickerDialog datePickerDialog;
    /**
     * The Material picker currently shown, if any; it is kept so that a second open or onPause can
     * dismiss it, leaving at most one on screen.
     */
    MaterialDatePicker<Long> materialDatePicker;
    /**
     * Start of the range as yyyy/MM/dd, passed unchanged to the DAO query and shown on the start
     * button; the int fields beside it use a zero-based month, as Calendar.MONTH does.
     */
    private String FromDate;
    private int FromYear;
    private int FromMonth;
    private int FromDay;

    /**
     * End of the range, in the same format and month base as the start fields.
     */
    private String ToDate;
    private int ToYear;
    private int ToMonth;
    private int ToDay;

    public static CounterListFragment newInstance() {
        return new CounterListFragment();
    }

    /**
     * Swaps the list for the message when the adapter has no rows, and back when it has rows; the
     * text is set only in the empty case, so while hidden the message view keeps whatever it last
     * showed.
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> adapter, String textToSet) {
        if (adapter.getItemCount() == 0) {
            binding.counterListRecyclerview.setVisibility(View.GONE);
            binding.ShowListEmptyInfoText.setVisibility(View.VISIBLE);
            binding.ShowListEmptyInfoText.setText(textToSet);
        } else {
            binding.counterListRecyclerview.setVisibility(View.VISIBLE);
            binding.ShowListEmptyInfoText.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a yyyy/MM/dd string from a zero-based month, adding one to the month for display.
     */
    public String convertDateToString(int year, int month, int day) {
        String CurrTime = String.valueOf(year) + "/";
        // A zero-based month of 8 or less becomes 9 or less after adding one, so it needs a
        // leading zero: month 8 gives 09, and month 9 gives 10.
        if (month <= 8) {
            CurrTime += "0";
        }
        CurrTime += String.valueOf(month + 1) + "/";
        // Days are already one-based, so only 9 or less is padded: day 7 gives 07, and day 10
        // stays 10.
        if (day <= 9) {
            CurrTime += "0";
        }
        CurrTime += String.valueOf(day);

        return CurrTime;
    }

    // 將 "yyyy/MM/dd" 字串轉成「本地天起點」的 UTC 毫秒，供 DatePicker 以內建方式顯示「同一天」。
    private long dateStringToPickerSelection(String dateText) {
        // Parsing in the default zone gives the instant of local midnight; if parsing fails or
        // returns null, the current instant is used instead, so the picker still opens near today.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        format.setTimeZone(TimeZone.getDefault());

        long localStartUtcMillis;
        try {
            Date localDate = format.parse(dateText);
            localStartUtcMillis = localDate != null
                    ? localDate.getTime()
                    : Calendar.getInstance().getTimeInMillis();
        } catch (Exception e) {
            localStartUtcMillis = Calendar.getInstance().getTimeInMillis();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(localStartUtcMillis);
        // Adding the zone offset moves local midnight onto midnight UTC of the same calendar day,
        // which is the form the picker's selection uses. In a UTC+8 zone, local midnight is 16:00
        // UTC of the previous day, and adding 8 hours gives 00:00 UTC of the intended day. The
        // offset is taken at that instant, so daylight-saving shifts are included.
        calendar.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(calendar.getTimeInMillis()));
        return calendar.getTimeInMillis();
    }

    // 開啟 Material Date Picker。
    private void showDatePicker(boolean fromDate) {
        // Dismissing an earlier picker first keeps only one on screen when the buttons are tapped
        // repeatedly.
        if (materialDatePicker != null) {
            materialDatePicker.dismiss();
            materialDatePicker = null;
        }

        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTitleText(getString(fromDate
                ? R.string.string_hintPickStartDate
                : R.string.string_hintPickEndDate));
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
        // Preselects the day currently stored for the end being edited.
        builder.setSelection(dateStringToPickerSelection(fromDate ? FromDate : ToDate));
        materialDatePicker = builder.build();

        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                // The picker's selection is midnight UTC of the chosen day
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                // Reading the fields in UTC rather than the device zone keeps the chosen day; in a
                // zone west of UTC, the same instant is still the previous evening locally and
                // would give the day before.
                calendar.setTimeInMillis(selection);

                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                String selectedDate = convertDateToString(year, month, day);

                if (fromDate) {
                    FromDate = selectedDate;
                    FromYear = year;
                    FromMonth = month;
                    FromDay = day;
                    binding.CounterDatePickFromButton.setText(FromDate);
                } else {
                    ToDate = selectedDate;
                    ToYear = year;
                    ToMonth = month;
                    ToDay = day;
                    binding.CounterDatePickToButton.setText(ToDate);
                }
                // Both the string and the int fields are updated before the reload, so the query
                // sees the new end.
                setQueryDate();
            }
        });

        // Shown through the activity's fragment manager under a fixed tag.
        materialDatePicker.show(requireActivity().getSupportFragmentManager(), "COUNTER_LIST_DATE_PICKER");
    }

    /**
     * Resets both ends of the range to today in the device zone and updates both button labels;
     * binding must already be inflated.
     */
    public void setCurDate() {
        // 設定初始時間
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        FromYear = year;
        FromMonth = month;
        FromDay = day;
        ToYear = year;
        ToMonth = month;
        ToDay = day;

        FromDate = convertDateToString(FromYear, FromMonth, FromDay);
        ToDate = convertDateToString(ToYear, ToMonth, ToDay);

        binding.CounterDatePickFromButton.setText(FromDate);
        binding.CounterDatePickToButton.setText(ToDate);
    }

    /**
     * Only delegates to setQueryDate, so it reloads with whatever range is stored, which is today
     * only until the user picks other dates.
     */
    public void queryToCurDate() {
        setQueryDate();
    }

    /**
     * Loads counters for the stored range on a new thread and waits for it with join, so the
     * caller continues only after the query and the ClosedNo check have finished; the adapter
     * update itself is posted to the UI thread and runs later.
     */
    public void setQueryDate() {
        Thread threadpgs = new Thread(new Runnable() {
            @Override
            public void run() {
                // The DAO result is copied into an ArrayList, the type that the adapter field
                // holds.
                ArrayList<CounterEntity> loaded = new ArrayList<>(PosSysDatabase.getInstance(getContext())
                        .counterDao()
                        .getAllOrderBySpecificTime(FromDate, ToDate));
                // An empty ClosedNo skips the scan; otherwise a number that is missing from the
                // new range is reset to empty, so onViewCreated and the saved state carry no
                // selection from outside the shown range.
                if (!ClosedNo.isEmpty()) {
                    // Keep the selected close number only if it is still in the list
                    boolean found = false;
                    for (CounterEntity counter : loaded) {
                        if (counter.closeNo.equals(ClosedNo)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        ClosedNo = "";
                    }
                }
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread because notifyDataSetChanged and view changes must
                        // happen there.
                        adapter.singleCounterList = loaded;
                        // Failures here, such as binding being null once the view has been
                        // destroyed, are logged instead of thrown.
                        try {
                            adapter.notifyDataSetChanged();
                            setListEmptyInfoText(adapter, getString(R.string.string_counterListNoCloseCounterMatch));
                        } catch (Exception e) {
                            Log.d("CounterFragment", e.toString());
                        }
                    }
                });
            }

        });
        threadpgs.start();
        try {
            // Blocks until the worker finishes; an interrupt while waiting is rethrown unchecked.
            threadpgs.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore the selected close number when the fragment is recreated.
        if (savedInstanceState != null) {
            // Reads back the value that onSaveInstanceState wrote under the same key.
            try {
                ClosedNo = savedInstanceState.getString("ClosedNo");
            } catch (Exception e) {
                Log.d("", "onCreate: " + e);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CounterListViewModel counterListViewModel = new ViewModelProvider(this).get(CounterListViewModel.class);
        binding = FragmentCounterListBinding.inflate(inflater, container, false);

        adapter = new SingleCounterListAdapter(getContext(), (MainActivity) requireActivity(), this);

        // setCurDate needs the binding just inflated and setQueryDate needs the adapter, so these
        // two calls must stay after both are created.
        setCurDate();
        setQueryDate();

        binding.counterListRecyclerview.setAdapter(adapter);
        binding.counterListRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.CounterDatePickFromButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 設定初始時間
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // 建立一個 DatePickerDialog 物件，並設定監聽器
                if (datePickerDialog != null) {
                    datePickerDialog.dismiss();
                }

                datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        FromDate = convertDateToString(year, monthOfYear, dayOfMonth);
                        FromYear = year;
                        FromMonth = monthOfYear;
                        FromDay = dayOfMonth;

                        binding.CounterDatePickFromButton.setText(FromDate);
                        setQueryDate();
                    }

                }, FromYear, FromMonth, FromDay);

                datePickerDialog.show();

            }

        });

        binding.CounterDatePickToButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 設定初始時間
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // 建立一個 DatePickerDialog 物件，並設定監聽器
                if (datePickerDialog != null) {
                    datePickerDialog.dismiss();
                }

                datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        ToDate = convertDateToString(year, monthOfYear, dayOfMonth);
                        ToYear = year;
                        ToMonth = monthOfYear;
                        ToDay = dayOfMonth;

                        binding.CounterDatePickToButton.setText(ToDate);
                        setQueryDate();
                    }

                }, ToYear, ToMonth, ToDay);

                datePickerDialog.show();

            }

        });

        // Each button opens the Material picker for its own end of the range.
        binding.CounterDatePickFromButton.setOnClickListener(v -> showDatePicker(true));
        binding.CounterDatePickToButton.setOnClickListener(v -> showDatePicker(false));


        // When opened with a ClosedNo argument, the fragment forwards straight to the settlement
        // screen; popUpTo with inclusive true also removes this list from the back stack, so Back
        // from settlement does not return here.
        if (getArguments() != null && getArguments().get("ClosedNo") != null) {
            ClosedNo = getArguments().getString("ClosedNo");

            Log.d("Counter list", ClosedNo);
            Bundle bundle = new Bundle();
            bundle.putString("ClosedNo", ClosedNo);

            ((MainActivity) requireActivity()).navController.navigate(
                    R.id.nav_settlement,
                    bundle,
                    new NavOptions.Builder()
                            .setPopUpTo(R.id.nav_counterList, true)
                            .build()
            );
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // In the two-pane layout, show the settlement detail in the child container,
        // adding it or replacing the existing one.
        if (binding.counterListFragmentContainer != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            // Because the query in onCreateView joins its worker before returning, ClosedNo here
            // has already been cleared if the restored or passed number is outside today's range.
            // Both branches build the same SettlementFragment and differ only in add versus
            // replace, depending on whether the container already holds a fragment.
            if (fragmentManager.findFragmentById(R.id.counterList_fragmentContainer) == null) {
                Bundle bundle = new Bundle();
                bundle.putString("ClosedNo", ClosedNo);
                SettlementFragment tmpFragment = new SettlementFragment();
                tmpFragment.setArguments(bundle);
                fragmentManager.beginTransaction()
                        .add(R.id.counterList_fragmentContainer, tmpFragment).commit();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("ClosedNo", ClosedNo);
                SettlementFragment tmpFragment = new SettlementFragment();
                tmpFragment.setArguments(bundle);
                fragmentManager.beginTransaction()
                        .replace(R.id.counterList_fragmentContainer, tmpFragment).commit();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both pickers are dismissed when the fragment pauses, so no dialog outlives it; only the
        // Material one is cleared, so it is rebuilt on the next open.
        if (datePickerDialog != null) {
            datePickerDialog.dismiss();
        }
        if (materialDatePicker != null) {
            materialDatePicker.dismiss();
            materialDatePicker = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding so the destroyed view hierarchy is not held; any code reached
        // after this must cope with binding being null.
        binding = null;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        // Save the selected close number in case the fragment is recreated
        super.onSaveInstanceState(savedInstanceState);
        // Paired with the read in onCreate under the same key.
        savedInstanceState.putString("ClosedNo", ClosedNo);

    }

}
