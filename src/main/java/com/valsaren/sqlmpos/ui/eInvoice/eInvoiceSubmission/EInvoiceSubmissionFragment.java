/*
 * Lets the user choose an e-invoice submission type, status filters and a date range, then opens
 * the preview screen with those choices packed into a Bundle. The date range is kept as
 * "yyyy/MM/dd" strings in a view model fetched through MainActivity's provider. onCreate fills it
 * with the first of this month through today, but only when either end is missing. onCreateView
 * sets defaults for the checkboxes and radio buttons and wires two picker buttons and two
 * quick-range buttons, which write to the view model first and then to the button labels. Both
 * date buttons share one picker field, which onDestroyView dismisses.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceSubmission;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.databinding.FragmentEInvoiceSubmissionBinding;
import com.valsaren.sqlmpos.ui.utills.DateConvert;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class EInvoiceSubmissionFragment extends Fragment {

    /**
     * Fetched in onCreate, which runs before onCreateView reads DateFrom and DateTo from it.
     */
    private EInvoiceSubmissionViewModel mViewModel;
    /**
     * Assigned in onCreateView and set to null in onDestroyView, so it refers to a live view only
     * between those two calls.
     */
    FragmentEInvoiceSubmissionBinding binding;
    /**
     * Shared by the start-date and end-date buttons, so it refers to at most one picker at a time.
     */
    MaterialDatePicker<Long> materialDatePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires this fragment to be hosted by MainActivity.
        mViewModel = ((MainActivity) requireActivity()).getViewModelProvider().get(EInvoiceSubmissionViewModel.class);

        // The range is only seeded when either end is null, so a range already held by the view
        // model is kept.
        if (mViewModel.DateFrom == null || mViewModel.DateTo == null) {
            //Default Date -> From: First day of this month End: Today
            long today = System.currentTimeMillis();
            // The literal "01" in the pattern always prints day one, so a time on the 17th gives a
            // string ending in /01, while the next pattern gives one ending in /17.
            SimpleDateFormat simpleDateFormatFirstDay = new SimpleDateFormat("yyyy/MM/01");
            SimpleDateFormat simpleDateFormatCurrentDay = new SimpleDateFormat("yyyy/MM/dd");
            Date thisMonth = new Date(today);
            mViewModel.DateFrom = simpleDateFormatFirstDay.format(thisMonth);
            mViewModel.DateTo = simpleDateFormatCurrentDay.format(thisMonth);
        }
    }

    public static EInvoiceSubmissionFragment newInstance() {
        return new EInvoiceSubmissionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment returns the root view and the
        // framework attaches it.
        binding = FragmentEInvoiceSubmissionBinding.inflate(inflater, container, false);
        // With linkServer, the individual e-invoice radio button and the EInvoice checkbox start
        // checked; otherwise the consolidated ones do. Draft always starts unchecked, and these
        // defaults are applied again each time the view is created.
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
            binding.eInvoiceSubmissionTypeConsolidatedEInvoiceRadio.setChecked(false); binding.eInvoiceSubmissionTypeEInvoiceRadio.setChecked(true);
            binding.eInvoiceSubmissionSubmissionTypeDraftCheckBox.setChecked(false); binding.eInvoiceSubmissionSubmissionTypeEInvoiceCheckBox.setChecked(true); binding.eInvoiceSubmissionSubmissionTypeConsolidateEInvoiceCheckBox.setChecked(false);
        } else {
            binding.eInvoiceSubmissionTypeConsolidatedEInvoiceRadio.setChecked(true); binding.eInvoiceSubmissionTypeEInvoiceRadio.setChecked(false);
            binding.eInvoiceSubmissionSubmissionTypeDraftCheckBox.setChecked(false); binding.eInvoiceSubmissionSubmissionTypeEInvoiceCheckBox.setChecked(false); binding.eInvoiceSubmissionSubmissionTypeConsolidateEInvoiceCheckBox.setChecked(true);

        }

        // The status filter defaults to pending only.
        binding.eInvoiceSubmissionStatusPendingCheckBox.setChecked(true);
        binding.eInvoiceSubmissionStatusInvalidCheckBox.setChecked(false); binding.eInvoiceSubmissionStatusCancelledCheckBox.setChecked(false);

        // Registered after the defaults are set, so those setChecked calls don't trigger it. When
        // consolidated becomes checked (b is true), Consolidate is checked and EInvoice is
        // cleared; otherwise the reverse. Draft is always cleared.
        binding.eInvoiceSubmissionTypeConsolidatedEInvoiceRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                binding.eInvoiceSubmissionSubmissionTypeDraftCheckBox.setChecked(false);
                binding.eInvoiceSubmissionSubmissionTypeEInvoiceCheckBox.setChecked(!b);
                binding.eInvoiceSubmissionSubmissionTypeConsolidateEInvoiceCheckBox.setChecked(b);
            }
        });

        // The labels show whatever the view model holds, which may be a range chosen before the
        // view was recreated.
        binding.eInvoiceSubmissionStartDateBtn.setText(mViewModel.DateFrom);
        binding.eInvoiceSubmissionEndDateBtn.setText(mViewModel.DateTo);

        binding.eInvoiceSubmissionStartDateBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An open earlier picker is closed before a new one is built, so only one
                        // picker stays referenced.
                        if (materialDatePicker != null) {
                            materialDatePicker.dismiss();
                            materialDatePicker = null;
                        }
                        String previousDate = mViewModel.DateFrom;
                        long currentSelectedDateInMillis;

                        //Parse date to calendar, falling back to today
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                        simpleDateFormat.setTimeZone(TimeZone.getDefault());
                        try {
                            // Parsing in the default zone gives local midnight of the stored day.
                            // A null or malformed string makes parse throw, and the catch falls
                            // back to the current time.
                            currentSelectedDateInMillis = simpleDateFormat.parse(previousDate).getTime();
                        } catch (Exception e) {
                            currentSelectedDateInMillis = Calendar.getInstance(TimeZone.getDefault()).getTimeInMillis();
                        }

                        Calendar current = Calendar.getInstance();
                        current.setTimeInMillis(currentSelectedDateInMillis);
                        // shift by the local timezone offset so the UTC-based picker shows the same day
                        int currentSeekTimezoneOffset = TimeZone.getDefault().getOffset(current.getTimeInMillis());
                        // MaterialDatePicker expects selections at UTC midnight. In a UTC+8 zone,
                        // local midnight is 16:00 UTC on the previous day; adding the 8-hour
                        // offset moves it to 00:00 UTC on the intended day. The offset is taken at
                        // that instant, so daylight saving time is applied.
                        current.add(Calendar.MILLISECOND, currentSeekTimezoneOffset);
                        long GMTMilliseconds = current.getTimeInMillis();

                        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                        builder.setTitleText(getString(R.string.string_hintPickStartDate));
                        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
                        builder.setSelection(GMTMilliseconds);

                        materialDatePicker = builder.build();
                        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                            @Override
                            public void onPositiveButtonClick(Long selection) {
                                // The selection is read in UTC to reverse the earlier shift. The
                                // month is passed zero-based, exactly as Calendar returns it.
                                Calendar local = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                                local.setTimeInMillis(selection);
                                String selectedDate = DateConvert.convertDateToString(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DATE));
                                // The view model is updated before the label, so the choice is
                                // kept even if the label update fails.
                                mViewModel.DateFrom = selectedDate;
                                try {
                                    // requireActivity throws when the fragment is detached, and
                                    // binding is null after onDestroyView; both cases are caught
                                    // and only logged.
                                    requireActivity().runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        binding.eInvoiceSubmissionStartDateBtn.setText(selectedDate);
                                                    } catch (Exception e) {
                                                        Log.d("runOnUiThread", e.toString());
                                                    }

                                                }
                                            }
                                    );
                                } catch (Exception e) {
                                    Log.d(" runOnUiThread", e.toString());
                                }
                            }
                        });
                        // Uses the activity's fragment manager with the tag "DATE_PICKER" for both
                        // buttons.
                        materialDatePicker.show(requireActivity().getSupportFragmentManager(), "DATE_PICKER");
                    }
                }
        );
        // Mirrors the start-date button but reads and writes DateTo and shows the end-date title.
        binding.eInvoiceSubmissionEndDateBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (materialDatePicker != null) {
                            materialDatePicker.dismiss();
                            materialDatePicker = null;
                        }

                        String previousDate = mViewModel.DateTo;
                        long currentSelectedDateInMillis;

                        //Parse date to calendar, falling back to today
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                        simpleDateFormat.setTimeZone(TimeZone.getDefault());
                        try {
                            // The fallback to now works the same as for the start date.
                            currentSelectedDateInMillis = simpleDateFormat.parse(previousDate).getTime();
                        } catch (Exception e) {
                            currentSelectedDateInMillis = Calendar.getInstance(TimeZone.getDefault()).getTimeInMillis();
                        }

                        Calendar current = Calendar.getInstance();
                        current.setTimeInMillis(currentSelectedDateInMillis);
                        // shift by the local timezone offset so the UTC-based picker shows the same day
                        int currentSeekTimezoneOffset = TimeZone.getDefault().getOffset(current.getTimeInMillis());
                        // The same local-to-UTC shift as for the start date, so the picker opens
                        // on the stored end day.
                        current.add(Calendar.MILLISECOND, currentSeekTimezoneOffset);
                        long GMTMilliseconds = current.getTimeInMillis();

                        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                        builder.setTitleText(getString(R.string.string_hintPickEndDate));
                        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
                        builder.setSelection(GMTMilliseconds);

                        materialDatePicker = builder.build();
                        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                            @Override
                            public void onPositiveButtonClick(Long selection) {
                                Calendar local = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                                local.setTimeInMillis(selection);
                                String selectedDate = DateConvert.convertDateToString(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DATE));
                                // Only DateTo changes; DateFrom is left as it is.
                                mViewModel.DateTo = selectedDate;
                                try {
                                    requireActivity().runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        binding.eInvoiceSubmissionEndDateBtn.setText(selectedDate);
                                                    } catch (Exception e) {
                                                        Log.d("runOnUiThread", e.toString());
                                                    }

                                                }
                                            }
                                    );
                                } catch (Exception e) {
                                    Log.d(" runOnUiThread", e.toString());
                                }
                            }
                        });
                        materialDatePicker.show(requireActivity().getSupportFragmentManager(), "DATE_PICKER");
                    }
                }
        );
        // Picks the whole previous month in local time, overwriting both ends of the range.
        binding.eInvoiceSubmissionPickLastMonthBtn.setOnClickListener(view -> {
            long today = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(today);
            // On the 31st, subtracting a month clamps to the last day of the shorter previous
            // month instead of rolling forward, and day 1 is set next anyway.
            calendar.add(Calendar.MONTH, -1);

            //First day
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date firstDate = calendar.getTime();

            //Last day
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            Date lastDate = calendar.getTime();

            // Formats in the default zone, the same zone the Calendar used, so the printed days
            // match the calendar fields.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            mViewModel.DateFrom = simpleDateFormat.format(firstDate);
            mViewModel.DateTo = simpleDateFormat.format(lastDate);
            binding.eInvoiceSubmissionStartDateBtn.setText(mViewModel.DateFrom);
            binding.eInvoiceSubmissionEndDateBtn.setText(mViewModel.DateTo);

        });
        // Same range as the onCreate default, but applied unconditionally, so it replaces any
        // chosen range.
        binding.eInvoiceSubmissionPickThisMonthBtn.setOnClickListener(view -> {
            long today = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormatFirstDay = new SimpleDateFormat("yyyy/MM/01");
            SimpleDateFormat simpleDateFormatCurrentDay = new SimpleDateFormat("yyyy/MM/dd");
            Date thisMonth = new Date(today);

            mViewModel.DateFrom = simpleDateFormatFirstDay.format(thisMonth);
            mViewModel.DateTo = simpleDateFormatCurrentDay.format(thisMonth);
            binding.eInvoiceSubmissionStartDateBtn.setText(mViewModel.DateFrom);
            binding.eInvoiceSubmissionEndDateBtn.setText(mViewModel.DateTo);
        });
        binding.eInvoiceSubmissionSubmitBtn.setOnClickListener(view -> {
            //Bring to e-invoice preview
            int intSubmissionType = !binding.eInvoiceSubmissionTypeConsolidatedEInvoiceRadio.isChecked() ? 1 : 0; //0: ConsolidatedEInvoice, 1: EInvoice

            //Pack data and send it
            Bundle bundlePreviewSubmission = new Bundle();
            // The preview destination reads these key strings, so renaming one here breaks that
            // handoff.
            bundlePreviewSubmission.putInt("SubmissionType",intSubmissionType);
            bundlePreviewSubmission.putString("DateFrom", mViewModel.DateFrom);
            bundlePreviewSubmission.putString("DateTo", mViewModel.DateTo);
            bundlePreviewSubmission.putBoolean("SubmissionTypeDraftCheckBox", binding.eInvoiceSubmissionSubmissionTypeDraftCheckBox.isChecked());
            bundlePreviewSubmission.putBoolean("SubmissionTypeEInvoiceCheckBox", binding.eInvoiceSubmissionSubmissionTypeEInvoiceCheckBox.isChecked());
            bundlePreviewSubmission.putBoolean("SubmissionTypeConsolidateEInvoiceCheckBox", binding.eInvoiceSubmissionSubmissionTypeConsolidateEInvoiceCheckBox.isChecked());
            bundlePreviewSubmission.putBoolean("StatusPendingCheckBox", binding.eInvoiceSubmissionStatusPendingCheckBox.isChecked());
            bundlePreviewSubmission.putBoolean("StatusInvalidCheckBox", binding.eInvoiceSubmissionStatusInvalidCheckBox.isChecked());
            bundlePreviewSubmission.putBoolean("StatusCancelledCheckBox", binding.eInvoiceSubmissionStatusCancelledCheckBox.isChecked());
            ((MainActivity) requireActivity()).navController.navigate(R.id.nav_eInvoiceSubmissionPreview, bundlePreviewSubmission, new NavOptions.Builder().setPopUpTo(R.id.nav_eInvoiceSubmission,false).build());
        });
        // Returns the root view after every listener has been attached.
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The picker is dismissed so that a confirmation can no longer arrive for a view that has
        // been destroyed.
        binding = null;
        if (materialDatePicker != null) {
            materialDatePicker.dismiss();
            materialDatePicker = null;
        }
    }
}
