/*
 * Runs the counter screen. A TabLayout switches a single RecyclerView between on-hold orders, a
 * bill list and an e-invoice list, or shows an embedded home fragment in its place. The chosen tab
 * is kept in the activity's mainViewModel.lastTab. The date range, search text and query mode are
 * kept in CounterViewModel, so updateUI can rebuild the whole screen from those values after the
 * view is recreated. Each list load reads the database on a new worker thread, swaps the adapter's
 * list on the UI thread, and ends with setListEmptyInfoText. Date pickers, a debounced search box
 * and local broadcasts about the counter state feed back into these loads or recolor the new-bill
 * buttons, and those buttons navigate to the bill or calculator screens.
 */
package com.valsaren.sqlmpos.ui.counter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.tabs.TabLayout;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.OnHoldBill.OnHoldBillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentCounterBinding;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceList.SingleEInvoiceAdapter;
import com.valsaren.sqlmpos.ui.home.HomeFragment;
import com.valsaren.sqlmpos.ui.utills.DateConvert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import taimoor.sultani.sweetalert2.Sweetalert;

/**
 * Registration work (the back handler and the broadcast receivers) happens once per fragment
 * instance in onCreate. View wiring happens in onCreateView and can repeat whenever the view is
 * rebuilt.
 */
public class CounterFragment extends Fragment {

    /**
     * Holds DateFrom, DateTo, SearchText and mode. It comes from ViewModelProvider(this), so it
     * survives configuration changes, and updateUI restores the picker buttons and the search box
     * from it rather than from the old views.
     */
    CounterViewModel counterViewModel;
    /**
     * View binding, valid only between onCreateView and onDestroyView; onDestroyView sets it back
     * to null.
     */
    private FragmentCounterBinding binding;
    /**
     * Adapter for the bill tab. Its singleBillList is replaced as a whole by queryBillByDate and
     * queryBillBySearch, and updateUI sets it to null before each reload.
     */
    private SingleBillListAdapter adapterbill;
    /**
     * Adapter for the on-hold tab, built with a reference to this fragment. Only updateUI loads
     * its list.
     */
    private SingleOnHoldListAdapter adapterOnhold;
    /**
     * Adapter for the e-invoice tab. It is filled by the two e-invoice queries, which use the same
     * DAO calls as the bill tab, so its rows are BillEntity objects too.
     */
    private SingleEInvoiceAdapter adapterEInvoice;
    /**
     * Together with searchRunnable, this forms a 300 ms debounce on the search box. Each text
     * change cancels the pending runnable and posts it again, so only the last change inside the
     * window reaches querySearch.
     */
    private Handler searchHandler;
    private Runnable searchRunnable;
    /**
     * Child fragment that the layout declares under counter_HomeFragment, shown in HomeBox on the
     * counter tab. It may be null, so every use is guarded. The closed-counter dialog calls it to
     * open the counter, and onDestroyView removes it.
     */
    private HomeFragment homeFragment;
    /**
     * Cached in onCreateView. The tab listener, the receivers and the button coloring read
     * mainViewModel through it.
     */
    private MainActivity activity;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Both receivers are registered in onCreate and unregistered in onDestroy, so they stay alive
     * across view rebuilds while the fragment exists.
     */
    private BroadcastReceiver br_counterStatusChange;
    private BroadcastReceiver br_loadInfoDone;
    /**
     * The single date picker shown at a time. Most buttons, the tab listener and onPause dismiss
     * it first, so an open picker is closed before the screen moves on.
     */
    MaterialDatePicker<Long> materialDatePicker;

    /**
     * Factory with no arguments. All state comes from the two ViewModels rather than from fragment
     * arguments.
     */
    public static CounterFragment newInstance() {
        return new CounterFragment();
    }

    /**
     * All three list tabs share SingleBillRecyclerView, so this toggles between it and
     * ShowListEmptyInfoText based on the adapter that was just filled. Zero items hides the list
     * and shows showText; otherwise the list is shown and the text hidden. Callers run it after
     * notifyDataSetChanged on the new list, so getItemCount counts the fresh rows.
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> recyclerViewAdapter, String showText){
        if (recyclerViewAdapter.getItemCount() == 0) {
            binding.SingleBillRecyclerView.setVisibility(View.GONE);
            binding.ShowListEmptyInfoText.setVisibility(View.VISIBLE);
            binding.ShowListEmptyInfoText.setText(showText);
        } else {
            binding.SingleBillRecyclerView.setVisibility(View.VISIBLE);
            binding.ShowListEmptyInfoText.setVisibility(View.GONE);
        }
    }
    /**
     * Loads bills between counterViewModel.DateFrom and DateTo into adapterbill. It is reached
     * from updateUI and queryDate only when the mode is not search, so a date change made while
     * search is active does not overwrite search results.
     */
    public void queryBillByDate() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The query runs on a worker thread. The adapter's list is replaced and the
                    // adapter is notified on the UI thread afterwards, and the empty-list text is
                    // refreshed at the same time.
                    final ArrayList<BillEntity> resultList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).IOHDDao().getAllOrderBySpecificTimeLimit1000(counterViewModel.DateFrom, counterViewModel.DateTo));
                    requireActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                // The null check is needed because updateUI sets every adapter
                                // list to null before starting a load.
                                if (adapterbill.singleBillList != null) {
                                    adapterbill.singleBillList.clear();
                                }
                                adapterbill.singleBillList = resultList;
                                adapterbill.notifyDataSetChanged();
                                setListEmptyInfoText(adapterbill, getString(R.string.string_counterNoBillMatch));
                            } catch (Exception e) {
                                Log.d("CounterFragment", e.toString());
                            }
                        }
                    });
                } catch (Exception ignore) {
                }
            }
        }).start();
    }

    /**
     * Bill search driven by the current SearchView text. An empty query skips the database and
     * produces an empty list, so the no-match text appears. Reached from updateUI and querySearch
     * only in search mode.
     */
    void queryBillBySearch() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    final ArrayList<BillEntity> resultList;
                    if (binding.searchProduct.getQuery().toString().isEmpty()) {
                        resultList = new ArrayList<>();
                    } else {
                        // Builds a LIKE pattern from the lowercased text wrapped in % on both
                        // sides. For example, typing INV12 becomes %inv12%, which matches the text
                        // anywhere inside the searched columns.
                        String querySearch = String.join("", "%", binding.searchProduct.getQuery().toString().toLowerCase(), "%");
                        resultList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).IOHDDao().getAllOrderBySearch(querySearch));
                    }
                    requireActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                if (adapterbill.singleBillList != null) {
                                    adapterbill.singleBillList.clear();
                                }
                                adapterbill.singleBillList = resultList;
                                adapterbill.notifyDataSetChanged();
                                setListEmptyInfoText(adapterbill, getString(R.string.string_counterNoBillMatch));
                            } catch (Exception e) {
                                Log.d("CounterFragment", e.toString());
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.d("CounterFragment", e.toString());
                }
            }
        }).start();
    }

    /**
     * Date-mode loader for the e-invoice tab. It is called from updateUI and queryDate only when
     * the e-invoice tab is selected and the mode is not search.
     */
    public void queryEInvoiceByDate() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // This uses the same date-range DAO query as the bill tab and fills the
                    // e-invoice adapter's list on the UI thread.
                    final ArrayList<BillEntity> resultList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).IOHDDao().getAllOrderBySpecificTimeLimit1000(counterViewModel.DateFrom, counterViewModel.DateTo));
                    requireActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                if (adapterEInvoice.singleBillList != null) {
                                    adapterEInvoice.singleBillList.clear();
                                }
                                adapterEInvoice.singleBillList = resultList;
                                adapterEInvoice.notifyDataSetChanged();
                                setListEmptyInfoText(adapterEInvoice, getString(R.string.string_counterNoBillMatch));
                            } catch (Exception e) {
                                Log.d("CounterFragment", e.toString());
                            }
                        }
                    });
                } catch (Exception ignore) {
                }
            }
        }).start();
    }

    /**
     * E-invoice version of queryBillBySearch. It uses the same empty-query shortcut and the same
     * %text% pattern, but puts the results into adapterEInvoice.
     */
    void queryEInvoiceBySearch() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    final ArrayList<BillEntity> resultList;
                    if (binding.searchProduct.getQuery().toString().isEmpty()) {
                        resultList = new ArrayList<>();
                    } else {
                        String querySearch = String.join("", "%", binding.searchProduct.getQuery().toString().toLowerCase(), "%");
                        resultList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).IOHDDao().getAllOrderBySearch(querySearch));
                    }
                    requireActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                if (adapterEInvoice.singleBillList != null) {
                                    adapterEInvoice.singleBillList.clear();
                                }
                                adapterEInvoice.singleBillList = resultList;
                                adapterEInvoice.notifyDataSetChanged();
                                setListEmptyInfoText(adapterEInvoice, getString(R.string.string_counterNoBillMatch));
                            } catch (Exception e) {
                                Log.d("CounterFragment", e.toString());
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.d("CounterFragment", e.toString());
                }
            }
        }).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        counterViewModel =
                new ViewModelProvider(this).get(CounterViewModel.class);
        // On first creation the ViewModel fields are still null. Both dates then default to
        // today's date in yyyy/MM/dd, the same pattern the picker buttons later parse back, so
        // DateFrom and DateTo start out equal.
        if (counterViewModel.DateFrom == null || counterViewModel.DateTo == null || counterViewModel.SearchText == null) {
            long today = System.currentTimeMillis();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            Date date = new Date(today);
            counterViewModel.DateFrom = dateFormat.format(date);
            counterViewModel.DateTo = dateFormat.format(date);
        }
        // Back on the counter screen does not pop the fragment; it asks whether to leave the app.
        // Because the callback is registered with this fragment as lifecycle owner, the dispatcher
        // uses it only while the fragment is started and drops it when the fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Sweetalert warningDialog = new Sweetalert(requireContext(), 3);
                warningDialog.setTitleText(getString(R.string.string_exitConfirmationTitle))
                        .setConfirmText(getString(R.string.string_exitConfirmationExitBtn))
                        .setCancelText(getString(R.string.string_exitConfirmationCancelBtn));
                warningDialog.setConfirmClickListener(new Sweetalert.OnSweetClickListener() {
                    @Override
                    public void onClick(Sweetalert sDialog) {
                        warningDialog.dismissWithAnimation();
                        // Confirming finishes the whole activity, not just this fragment.
                        requireActivity().finish();
                    }
                });
                warningDialog.setCancelClickListener(new Sweetalert.OnSweetClickListener() {
                    @Override
                    public void onClick(Sweetalert sDialog) {
                        warningDialog.dismissWithAnimation();
                    }
                });
                // The cancel button takes the theme attribute colorPrimaryLight. If the current
                // theme does not resolve it, resolveAttribute returns false and blb_green is used
                // instead.
                final int[] ATTRS = {R.attr.colorPrimaryLight};
                final int defaultValue = ContextCompat.getColor(requireContext(), R.color.blb_green);
                TypedValue typedValue = new TypedValue();
                // Colors are passed to the dialog as #RRGGBB strings, so the alpha byte is masked
                // off. For example, 0xFF4CAF50 & 0xffffff is 0x4CAF50, which formats as #4CAF50.
                String confirmButtonBackgroundColor = String.format(
                        "#%06X", 0xffffff & ContextCompat.getColor(requireContext(), R.color.blb_red)
                );
                //fetch color from context theme attributes
                int color = requireContext().getTheme().resolveAttribute(ATTRS[0], typedValue, true) ? typedValue.data : defaultValue;
                String cancelButtonBackgroundColor = String.format(
                        "#%06X", 0xffffff & color
                );
                warningDialog.setConfirmButtonBackgroundColor(confirmButtonBackgroundColor);
                warningDialog.setCancelButtonBackgroundColor(cancelButtonBackgroundColor);
                warningDialog.showCancelButton(true);
                warningDialog.showConfirmButton(true);
                warningDialog.show();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        // LocalBroadcastManager delivers only inside this process. The action strings below must
        // match the senders' strings exactly, or the receivers never fire.
        localBroadcastManager = LocalBroadcastManager.getInstance(requireActivity());
        IntentFilter lb_counterStatusChange = new IntentFilter();
        lb_counterStatusChange.addAction("counterStatusChangeLOCALBROADCAST");
        // Recolors the two new-bill buttons when the counter status changes. While the counter is
        // open they get the solid green and warm orange; while closed they get bright green and
        // light orange. onCreateView and br_loadInfoDone apply the same mapping.
        br_counterStatusChange = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                requireActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            if (activity.mainViewModel.POSProfile.counterOpening) {
                                ColorStateList buttonColor = ColorStateList.valueOf(getResources().getColor(R.color.blb_green));
                                ViewCompat.setBackgroundTintList(binding.addNewBill, buttonColor);
                                ColorStateList plainBillButtonColor = ColorStateList.valueOf(getResources().getColor(R.color.blb_orange_warm));
                                ViewCompat.setBackgroundTintList(binding.addNewBillCalculatorModeBtn, plainBillButtonColor);
                            } else {
                                ColorStateList buttonColor = ColorStateList.valueOf(getResources().getColor(R.color.blb_green_bright));
                                ViewCompat.setBackgroundTintList(binding.addNewBill, buttonColor);
                                ColorStateList plainBillButtonColor = ColorStateList.valueOf(getResources().getColor(R.color.blb_orange_light));
                                ViewCompat.setBackgroundTintList(binding.addNewBillCalculatorModeBtn, plainBillButtonColor);
                            }

                        } catch (Exception e) {
                            // Failures here, such as the view already being gone when a broadcast
                            // arrives, are logged rather than rethrown.
                            Log.d("CounterFragment", e.toString());
                        }
                    }
                });

            }
        };
        localBroadcastManager.registerReceiver(br_counterStatusChange, lb_counterStatusChange);
        IntentFilter lb_loadInfoDone = new IntentFilter();
        lb_loadInfoDone.addAction("loadInfoDoneLOCALBROADCAST");
        // Applies the same coloring when loadInfoDoneLOCALBROADCAST arrives. onCreateView skips
        // its coloring while POSProfile is null, so this receiver lets the buttons be colored once
        // the info load completes.
        br_loadInfoDone = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    requireActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            if (activity.mainViewModel.POSProfile.counterOpening) {
                                ColorStateList buttonColor = ColorStateList.valueOf(getResources().getColor(R.color.blb_green));
                                ViewCompat.setBackgroundTintList(binding.addNewBill, buttonColor);
                                ColorStateList plainBillButtonColor = ColorStateList.valueOf(getResources().getColor(R.color.blb_orange_warm));
                                ViewCompat.setBackgroundTintList(binding.addNewBillCalculatorModeBtn, plainBillButtonColor);
                            } else {
                                ColorStateList buttonColor = ColorStateList.valueOf(getResources().getColor(R.color.blb_green_bright));
                                ViewCompat.setBackgroundTintList(binding.addNewBill, buttonColor);
                                ColorStateList plainBillButtonColor = ColorStateList.valueOf(getResources().getColor(R.color.blb_orange_light));
                                ViewCompat.setBackgroundTintList(binding.addNewBillCalculatorModeBtn, plainBillButtonColor);
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.d("br_loadInfoDone", e.toString());
                }
            }
        };
        localBroadcastManager.registerReceiver(br_loadInfoDone, lb_loadInfoDone);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Cast without a check, so the fragment assumes it is hosted by MainActivity; the adapters
        // below rely on the same cast.
        activity = (MainActivity) getActivity();
        binding = FragmentCounterBinding.inflate(inflater, container, false);
        // Looked up in the child fragment manager because the home fragment is embedded in this
        // fragment's layout. The result may be null.
        homeFragment = (HomeFragment) getChildFragmentManager().findFragmentById(R.id.counter_HomeFragment);
        adapterbill = new SingleBillListAdapter(getContext(), (MainActivity) requireActivity());
        adapterOnhold = new SingleOnHoldListAdapter(getContext(), (MainActivity) requireActivity(), this);
        adapterEInvoice = new SingleEInvoiceAdapter(requireContext(), (MainActivity) requireActivity(), null);

        binding.addNewBill.setOnClickListener(view -> {
            if (materialDatePicker != null) {
                materialDatePicker.dismiss();
            }
            if (((MainActivity) requireActivity()).mainViewModel.hardExpired) {
                ((MainActivity) requireActivity()).showHardBlockDialog();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("BillView", "new Bill");
                bundle.putBoolean("OnHold", false);
                ((MainActivity) requireActivity()).navController.navigate(R.id.nav_bill, bundle, new NavOptions.Builder().setPopUpTo(R.id.nav_counter, false).build());
            }
        });
        // Click handler for the new-bill button. If mainViewModel.hardExpired is set, only the
        // block dialog appears. If the counter is closed, a dialog offers either to open it or to
        // continue to a new bill anyway. If it is open, navigation goes straight to the bill
        // screen.
        binding.addNewBill.setOnClickListener(view -> {
            if (materialDatePicker != null) {
                materialDatePicker.dismiss();
            }
            if (((MainActivity) requireActivity()).mainViewModel.hardExpired) {
                ((MainActivity) requireActivity()).showHardBlockDialog();
            } else {
                if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.counterOpening) {
                    Sweetalert warningDialog = new Sweetalert(requireActivity(), 3);
                    warningDialog.setTitleText(
                                    getString(R.string.string_counterClosed))
                            .setContentText(getString(R.string.string_counterClosedOpenPrompt))
                            .setConfirmText(getString(R.string.string_homeOpenCounterBtn))
                            .setCancelText(getString(R.string.string_counterClosedContinue));

                    // Opening the counter is delegated to the embedded home fragment's dialog. If
                    // that fragment is missing, the warning just closes and nothing else happens.
                    warningDialog.setConfirmClickListener(dialog -> {
                        dialog.dismissWithAnimation();
                        if (homeFragment != null) {
                            homeFragment.showOpenCounterDialog();
                        }
                    });
                    warningDialog.setCancelClickListener(dialog -> {
                        dialog.dismissWithAnimation();
                        // Same arguments as the direct path. setPopUpTo(nav_counter, false)
                        // removes destinations above the counter but keeps the counter itself, so
                        // Back from the bill screen returns here.
                        Bundle bundle = new Bundle();
                        bundle.putString("BillView", "new Bill");
                        bundle.putBoolean("OnHold", false);
                        ((MainActivity) requireActivity()).navController.navigate(R.id.nav_bill, bundle, new NavOptions.Builder().setPopUpTo(R.id.nav_counter, false).build());
                    });
                    warningDialog.showCancelButton(true);
                    warningDialog.showConfirmButton(true);
                    warningDialog.setConfirmButtonBackgroundColor(String.format(
                            "#%06X", ContextCompat.getColor(requireContext(), R.color.blb_green) & 0xffffff)
                    );
                    // The neutral grey marks "continue anyway" as the secondary choice, against
                    // the green open-counter button.
                    warningDialog.setCancelButtonBackgroundColor("#AAAAAA");
                    warningDialog.show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("BillView", "new Bill");
                    bundle.putBoolean("OnHold", false);
                    ((MainActivity) requireActivity()).navController.navigate(R.id.nav_bill, bundle, new NavOptions.Builder().setPopUpTo(R.id.nav_counter, false).build());
                }
            }
        });

        // Calculator-mode bill. Only the hardExpired block applies here, with no counter-open
        // check. FromBillPage=false is passed, and the back stack is popped to the counter the
        // same way as for a new bill.
        binding.addNewBillCalculatorModeBtn.setOnClickListener(view -> {
            if (materialDatePicker != null) {
                materialDatePicker.dismiss();
            }
            if (((MainActivity) requireActivity()).mainViewModel.hardExpired) {
                ((MainActivity) requireActivity()).showHardBlockDialog();
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("FromBillPage", false);
                ((MainActivity) requireActivity()).navController.navigate(R.id.nav_billCalculator, bundle, new NavOptions.Builder().setPopUpTo(R.id.nav_counter, false).build());
            }
        });
        // The on-hold adapter is attached first so the RecyclerView has an adapter from the start.
        // updateUI then swaps in the adapter for the selected list tab.
        binding.SingleBillRecyclerView.setAdapter(adapterOnhold);
        binding.SingleBillRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Builds the first view state from lastTab and the ViewModel before the listeners below
        // are attached.
        updateUI();
        // POSProfile can still be null at this point. In that case the buttons keep their layout
        // tints until br_loadInfoDone or br_counterStatusChange recolors them.
        if (activity.mainViewModel.POSProfile != null) {
            if (activity.mainViewModel.POSProfile.counterOpening) {
                ColorStateList buttonColor = ColorStateList.valueOf(getResources().getColor(R.color.blb_green));
                ViewCompat.setBackgroundTintList(binding.addNewBill, buttonColor);
                ColorStateList plainBillButtonColor = ColorStateList.valueOf(getResources().getColor(R.color.blb_orange_warm));
                ViewCompat.setBackgroundTintList(binding.addNewBillCalculatorModeBtn, plainBillButtonColor);
            } else {
                ColorStateList buttonColor = ColorStateList.valueOf(getResources().getColor(R.color.blb_green_bright));
                ViewCompat.setBackgroundTintList(binding.addNewBill, buttonColor);
                ColorStateList plainBillButtonColor = ColorStateList.valueOf(getResources().getColor(R.color.blb_orange_light));
                ViewCompat.setBackgroundTintList(binding.addNewBillCalculatorModeBtn, plainBillButtonColor);
            }
        }
        // Switching to search mode shows the search box and immediately reruns the stored text.
        // querySearch does nothing unless the bill or e-invoice tab is selected.
        binding.SearchButton.setOnClickListener(view -> {
            if (materialDatePicker != null) {
                materialDatePicker.dismiss();
            }
            counterViewModel.mode = CounterValue.SearchMode;
            binding.CounterSearchBox.setVisibility(View.VISIBLE);
            binding.CounterDatePickerButtonBox.setVisibility(View.GONE);
            querySearch();
        });

        // Switching to date mode shows the From/To buttons and reloads by the stored range. Unlike
        // the search button, it leaves an open picker in place.
        binding.DateButton.setOnClickListener(view -> {
            counterViewModel.mode = CounterValue.DateMode;
            binding.CounterSearchBox.setVisibility(View.GONE);
            binding.CounterDatePickerButtonBox.setVisibility(View.VISIBLE);
            queryDate();
        });

        // Opens a start-date picker preset to DateFrom. Any existing picker is dismissed and the
        // field cleared first, so only one picker listener can write a date.
        binding.CounterDatePickFromButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (materialDatePicker != null) {
                    materialDatePicker.dismiss();
                    materialDatePicker = null;
                }
                String retrieveDate = counterViewModel.DateFrom;
                long uTCDate;
                SimpleDateFormat timeZoneConvert = new SimpleDateFormat("yyyy/MM/dd");
                timeZoneConvert.setTimeZone(TimeZone.getDefault());
                Calendar selectedDateCal;
                try {
                    // DateFrom is parsed as local midnight, but MaterialDatePicker selections are
                    // UTC midnight, so the zone offset is added. At UTC+8, local midnight is 16:00
                    // UTC on the previous day, and adding 28,800,000 ms moves it to 00:00 UTC on
                    // the same date.
                    uTCDate = timeZoneConvert.parse(retrieveDate).getTime();
                    selectedDateCal = Calendar.getInstance();
                    selectedDateCal.setTimeInMillis(uTCDate);
                    selectedDateCal.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(selectedDateCal.getTimeInMillis()));
                } catch (Exception e) {
                    // If DateFrom cannot be parsed, the current time is used, shifted the same
                    // way, so the picker opens near today instead of failing.
                    uTCDate = Calendar.getInstance(TimeZone.getDefault()).getTimeInMillis();
                    selectedDateCal = Calendar.getInstance();
                    selectedDateCal.setTimeInMillis(uTCDate);
                    selectedDateCal.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(selectedDateCal.getTimeInMillis()));
                }
                long localDate = selectedDateCal.getTimeInMillis();
                MaterialDatePicker.Builder<Long> builder =
                        MaterialDatePicker.Builder.datePicker();
                builder.setTitleText(getString(R.string.string_hintPickStartDate));
                builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
                builder.setSelection(localDate); // 將該日期列為預設選擇
                materialDatePicker = builder.build();
                materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                    @Override
                    public void onPositiveButtonClick(Long selection) {
                        Calendar utcStart = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        utcStart.setTimeInMillis(selection);
                        // Calendar.MONTH is zero-based, so the month is passed to DateConvert as 0
                        // to 11. The fields are read in UTC, matching the picker's UTC-midnight
                        // selection.
                        String selectedDate = DateConvert.convertDateToString(utcStart.get(Calendar.YEAR), utcStart.get(Calendar.MONTH), utcStart.get(Calendar.DATE));
                        // The new start date is stored before queryDate runs, so the reload reads
                        // it. queryDate only reloads in date mode on the bill or e-invoice tab,
                        // and the button label is updated afterwards.
                        counterViewModel.DateFrom = selectedDate;
                        queryDate();
                        try {
                            // requireActivity throws IllegalStateException if the fragment is
                            // detached by the time the user confirms; the outer catch logs that
                            // case.
                            requireActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    try {
                                        binding.CounterDatePickFromButton.setText(selectedDate);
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
                // Shown on the activity's fragment manager, not this fragment's child manager, so
                // dismissal goes through the materialDatePicker field. The From and To pickers
                // share the DATE_PICKER tag.
                materialDatePicker.show(requireActivity().getSupportFragmentManager(), "DATE_PICKER");
            }
        });

        // End-date picker, mirroring the start-date one but reading and writing DateTo and using
        // the end-date title.
        binding.CounterDatePickToButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (materialDatePicker != null) {
                    materialDatePicker.dismiss();
                    materialDatePicker = null;
                }
                String retrieveDate = counterViewModel.DateTo;

                long uTCDate;
                SimpleDateFormat timeZoneConvert = new SimpleDateFormat("yyyy/MM/dd");
                timeZoneConvert.setTimeZone(TimeZone.getDefault());
                Calendar selectedDateCal;
                try {
                    // Same local-to-UTC-midnight shift as for DateFrom, so the picker highlights
                    // the stored end date.
                    uTCDate = timeZoneConvert.parse(retrieveDate).getTime();
                    selectedDateCal = Calendar.getInstance();
                    selectedDateCal.setTimeInMillis(uTCDate);
                    selectedDateCal.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(selectedDateCal.getTimeInMillis()));
                } catch (Exception e) {
                    uTCDate = Calendar.getInstance(TimeZone.getDefault()).getTimeInMillis();
                    selectedDateCal = Calendar.getInstance();
                    selectedDateCal.setTimeInMillis(uTCDate);
                    selectedDateCal.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(selectedDateCal.getTimeInMillis()));
                }

                long localDate = selectedDateCal.getTimeInMillis();
                MaterialDatePicker.Builder<Long> builder =
                        MaterialDatePicker.Builder.datePicker();
                builder.setTitleText(getString(R.string.string_hintPickEndDate));
                builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
                builder.setSelection(localDate); // 將該日期列為預設選擇
                materialDatePicker = builder.build();

                materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                    @Override
                    public void onPositiveButtonClick(Long selection) {
                        Calendar utcEnd = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        utcEnd.setTimeInMillis(selection);
                        // The fields are read in UTC to match the picker's UTC-midnight selection,
                        // the same way the start date is handled.
                        String selectedDate = DateConvert.convertDateToString(utcEnd.get(Calendar.YEAR), utcEnd.get(Calendar.MONTH), utcEnd.get(Calendar.DATE));
                        counterViewModel.DateTo = selectedDate;
                        queryDate();
                        try {
                            requireActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    try {
                                        binding.CounterDatePickToButton.setText(selectedDate);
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
        // Created on the main thread inside onCreateView, so searchRunnable runs on the main
        // looper and querySearch can call requireActivity safely there.
        searchHandler = new Handler();
        searchRunnable = new Runnable() {
            @Override
            public void run() {
                querySearch();
            }
        };
        binding.searchProduct.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to SearchView's default handling; searching is
                // driven only by text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // SearchText is saved on every change so updateUI can put the query back into the
                // box after the view is recreated.
                counterViewModel.SearchText = s;
                searchHandler.removeCallbacks(searchRunnable);
                // Example: typing a, ab, abc within 300 ms cancels the first two posts, so only
                // one querySearch runs, 300 ms after the last keystroke.
                searchHandler.postDelayed(searchRunnable, 300); // 300ms delay
                return false;
            }
        });

        binding.counterTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("Counter", "onTabSelected: " + tab.getText());
                if(materialDatePicker != null){
                    materialDatePicker.dismiss();
                }
                // Tabs are matched by their visible text against string resources, so any tab
                // whose label matches none of the four falls back to CounterTab.
                String title = String.valueOf(tab.getText());
                if(title.equals(getString(R.string.string_counterTabCounter))){
                    activity.mainViewModel.lastTab = CounterValue.CounterTab;
                }else if(title.equals(getString(R.string.string_counterTabOnHold))){
                    activity.mainViewModel.lastTab = CounterValue.OnHoldTab;
                }else if(title.equals(getString(R.string.string_counterTabAll))){
                    activity.mainViewModel.lastTab = CounterValue.BillTab;
                }else if(title.equals(getString(R.string.string_counterTabEInvoice))){
                    activity.mainViewModel.lastTab = CounterValue.EInvoiceTab;
                }else{
                    activity.mainViewModel.lastTab = CounterValue.CounterTab;
                }
                // Reloads and re-shows the screen for the newly stored lastTab.
                updateUI();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return binding.getRoot();
    }

    /**
     * Rebuilds the screen from lastTab and the ViewModel. It empties all three adapters, restores
     * the search text and date labels, sets which boxes are visible, then starts the load for the
     * selected list tab. Called from onCreateView and from every tab selection.
     */
    public void updateUI() {
        int selectedTab = ((MainActivity) requireActivity()).mainViewModel.lastTab;
        // All three lists are dropped and notified before any load starts, so rows from a previous
        // tab or query disappear while the new query runs.
        adapterbill.singleBillList = null;
        adapterOnhold.singleOnHoldList = null;
        adapterEInvoice.singleBillList = null;
        try {
            adapterbill.notifyDataSetChanged();
        } catch (Exception igonre) {
            Log.d("CounterFragment", igonre.toString());
        }
        try {
            adapterOnhold.notifyDataSetChanged();
        } catch (Exception igonre) {
            Log.d("CounterFragment", igonre.toString());
        }
        try {
            adapterEInvoice.notifyDataSetChanged();
        } catch (Exception igonre) {
            Log.d("CounterFragment", igonre.toString());
        }

        binding.searchProduct.setQuery(counterViewModel.SearchText, false);
        binding.CounterDatePickFromButton.setText(counterViewModel.DateFrom);
        binding.CounterDatePickToButton.setText(counterViewModel.DateTo);
        if (selectedTab == CounterValue.CounterTab) {
            binding.HomeBox.setVisibility(View.VISIBLE);
            binding.CounterListBox.setVisibility(View.GONE);
        } else if (selectedTab == CounterValue.OnHoldTab) {
            binding.HomeBox.setVisibility(View.GONE);
            binding.CounterListBox.setVisibility(View.VISIBLE);
            // The on-hold tab has no date or search controls. It always lists every order returned
            // by getAllNormalOrderByTime.
            binding.CounterQueryBox.setVisibility(View.GONE);
            binding.SingleBillRecyclerView.setAdapter(adapterOnhold);
            new Thread(new Runnable() {
                public void run() {
                    try {
                        // On-hold orders are loaded on a worker thread. The adapter's list is
                        // replaced, the adapter is notified and the empty-list text is updated on
                        // the UI thread.
                        final ArrayList<OnHoldBillEntity> resultList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).OnHoldDao().getAllNormalOrderByTime());
                        requireActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    if (adapterOnhold.singleOnHoldList != null) {
                                        adapterOnhold.singleOnHoldList.clear();
                                    }
                                    adapterOnhold.singleOnHoldList = resultList;
                                    adapterOnhold.notifyDataSetChanged();
                                    setListEmptyInfoText(adapterOnhold, getString(R.string.string_counterNoOnHoldBillMatch));
                                } catch (Exception e) {
                                    Log.d("CounterFragment", e.toString());
                                }
                            }
                        });
                    } catch (Exception e) {
                        Log.d("CounterFragment", e.toString());
                    }
                }
            }).start();
        } else if (selectedTab == CounterValue.BillTab) {
            binding.HomeBox.setVisibility(View.GONE);
            binding.CounterListBox.setVisibility(View.VISIBLE);
            binding.CounterQueryBox.setVisibility(View.VISIBLE);
            binding.SingleBillRecyclerView.setAdapter(adapterbill);
            // The stored mode decides both which control box is visible and which query runs, so
            // returning to this tab keeps the user's last choice between search and date range.
            if (counterViewModel.mode == CounterValue.SearchMode) {
                binding.CounterSearchBox.setVisibility(View.VISIBLE);
                binding.CounterDatePickerButtonBox.setVisibility(View.GONE);
                queryBillBySearch();
            } else {
                binding.CounterSearchBox.setVisibility(View.GONE);
                binding.CounterDatePickerButtonBox.setVisibility(View.VISIBLE);
                queryBillByDate();
            }
        } else if (selectedTab == CounterValue.EInvoiceTab) {
            binding.HomeBox.setVisibility(View.GONE);
            binding.CounterListBox.setVisibility(View.VISIBLE);
            binding.CounterQueryBox.setVisibility(View.VISIBLE);
            binding.SingleBillRecyclerView.setAdapter(adapterEInvoice);
            if (counterViewModel.mode == CounterValue.SearchMode) {
                binding.CounterSearchBox.setVisibility(View.VISIBLE);
                binding.CounterDatePickerButtonBox.setVisibility(View.GONE);
                queryEInvoiceBySearch();
            } else {
                binding.CounterSearchBox.setVisibility(View.GONE);
                binding.CounterDatePickerButtonBox.setVisibility(View.VISIBLE);
                queryEInvoiceByDate();
            }
        } else {
            // Any lastTab value outside the four constants falls back to the home view, the same
            // as the counter tab.
            binding.HomeBox.setVisibility(View.VISIBLE);
            binding.CounterListBox.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads by date range only when the bill or e-invoice tab is selected and the mode is not
     * search; on any other tab or mode it does nothing. Called after a date is picked and when
     * date mode is chosen.
     */
    public void queryDate() {
        int selectedTab = ((MainActivity) requireActivity()).mainViewModel.lastTab;
        if (selectedTab == CounterValue.BillTab) {
            if (counterViewModel.mode != CounterValue.SearchMode) {
                queryBillByDate();
            }
        } else if (selectedTab == CounterValue.EInvoiceTab) {
            if (counterViewModel.mode != CounterValue.SearchMode) {
                queryEInvoiceByDate();
            }
        }
    }

    /**
     * Mirror of queryDate for search mode. It is the target of the debounced runnable and of the
     * search button, and does nothing on the counter or on-hold tabs.
     */
    public void querySearch() {
        int selectedTab = ((MainActivity) requireActivity()).mainViewModel.lastTab;
        if (selectedTab == CounterValue.BillTab) {
            if (counterViewModel.mode == CounterValue.SearchMode) {
                queryBillBySearch();
            }
        } else if (selectedTab == CounterValue.EInvoiceTab) {
            if (counterViewModel.mode == CounterValue.SearchMode) {
                queryEInvoiceBySearch();
            }
        }
    }

    @Override
    public void onPause() {
        // A pending debounced search is cancelled before the fragment leaves the foreground, and
        // any open picker is dismissed.
        searchHandler.removeCallbacks(searchRunnable);
        super.onPause();
        if (materialDatePicker != null) {
            materialDatePicker.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Selects the tab at the index equal to lastTab, so the CounterValue tab constants double
        // as tab positions. A change of selection fires onTabSelected and therefore updateUI. If
        // that tab is already selected, TabLayout reports a reselect, which is left empty here.
        requireActivity().runOnUiThread(new Runnable() {
            public void run() {
                try {
                    MainActivity mainActivityObject = (MainActivity) getActivity();
                    if (mainActivityObject.mainViewModel.lastTab == CounterValue.BillTab) {
                        binding.counterTabLayout.selectTab(binding.counterTabLayout.getTabAt(CounterValue.BillTab));
                    } else if (mainActivityObject.mainViewModel.lastTab == CounterValue.EInvoiceTab) {
                        binding.counterTabLayout.selectTab(binding.counterTabLayout.getTabAt(CounterValue.EInvoiceTab));
                    } else if (mainActivityObject.mainViewModel.lastTab == CounterValue.OnHoldTab) {
                        binding.counterTabLayout.selectTab(binding.counterTabLayout.getTabAt(CounterValue.OnHoldTab));
                    } else {
                        binding.counterTabLayout.selectTab(binding.counterTabLayout.getTabAt(CounterValue.CounterTab));
                    }
                } catch (Exception e) {
                    Log.d("CounterFragment", e.toString());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removal is attempted only while the child fragment is still added. Any exception, for
        // example commitNow throwing IllegalStateException after state has been saved, is ignored.
        if (homeFragment != null && homeFragment.isAdded()) {
            try {
                // 使用 commitNow() 确保 Fragment 的移除操作能够立即执行
                getChildFragmentManager().beginTransaction()
                        .remove(homeFragment)
                        .commitNow();
            } catch (Exception ignore) {

            }
        }
        // 清理数据和资源
        binding = null;
        // The next onCreateView creates new adapters, so the old ones are not reused with a new
        // view.
        adapterbill = null;
        adapterOnhold = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here to match registration in onCreate, so the receivers live for the
        // fragment's whole life rather than only while its view exists.
        localBroadcastManager.unregisterReceiver(br_counterStatusChange);
        localBroadcastManager.unregisterReceiver(br_loadInfoDone);
    }

}
