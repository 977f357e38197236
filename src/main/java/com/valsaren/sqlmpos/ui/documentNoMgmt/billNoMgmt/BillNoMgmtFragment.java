/*
 * Edits the document-number settings for one document type: a number format, a reset mode, and a
 * list of per-date "next number" rows. The type is CS, OH or CI, taken from the "docNoType"
 * argument and defaulting to CS. onCreate loads the format row and the detail rows on a worker
 * thread that it joins. It merges duplicate format rows, inserts a default row when none is
 * stored, and builds the popup listeners. onCreateView binds the form, and each change to the rows
 * or the mode calls updateNextDocNo to preview the next number. Save runs checkValid, then
 * rewrites the format row and replaces all detail rows of the type in one transaction.
 */
package com.valsaren.sqlmpos.ui.documentNoMgmt.billNoMgmt;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.DocNo.DocNoEntity;
import com.valsaren.sqlmpos.database.DocNoDetail.DocNoDetailEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentBillNoMgmtBinding;
import com.valsaren.sqlmpos.ui.documentNoMgmt.SetDocNoDetailPopUpWindow;
import com.valsaren.sqlmpos.ui.utills.DocNoHandler;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import taimoor.sultani.sweetalert2.Sweetalert;

public class BillNoMgmtFragment extends Fragment {
    /**
     * Assigned in onCreateView and set to null in onDestroyView. Methods that touch it
     * (setListEmptyInfoText, updateNextDocNo, checkValid) can run only while the view exists.
     */
    FragmentBillNoMgmtBinding binding;
    private BillNoMgmtViewModel mViewModel;
    /**
     * The format row being edited. Its format, mode and docType are changed in memory and reach
     * the database only when the save button succeeds.
     */
    DocNoEntity docNoEntity;
    /**
     * In-memory copy of this type's detail rows, shared by the adapter, the popup listeners and
     * the next-number preview. Save deletes every stored row of the type and inserts this list, so
     * removals here become deletions in the database.
     */
    public ArrayList<DocNoDetailEntity> singleBillNoList;
    SingleBillNoListAdapter adapter;
    /**
     * The three listeners read this popup's docNoDetailEntity, isNew flag and input fields. The
     * add button replaces it, so the listeners always act on the most recently opened popup.
     */
    public SetDocNoDetailPopUpWindow setDocNoDetailPopUpWindow;
    public View.OnClickListener cancelOnClickListener;
    public View.OnClickListener saveBtnOnClickListener;
    public View.OnClickListener deleteOnClickListener;
    /**
     * Stays null until onCreate reads the argument. The worker thread in onCreate replaces a
     * missing value with "CS".
     */
    String docNoType = null;
    /**
     * The most recently shown dialog, kept so that onDestroyView can dismiss it.
     */
    Sweetalert sweetalertWindow;
    private SweetAlertHandler sweetAlertHandler;

    /**
     * Passes no arguments, so getArguments() returns nothing and onCreate falls back to the CS
     * type.
     */
    public static BillNoMgmtFragment newInstance() {
        return new BillNoMgmtFragment();
    }


    public BillNoMgmtFragment() {
    }

    /**
     * Loads the format row and the detail rows synchronously, so docNoEntity and singleBillNoList
     * are set before onCreateView reads them. It also builds the cancel, delete and save listeners
     * that each popup receives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no argument bundle, getArguments() returns null and the call throws. The exception
        // is only logged, and docNoType stays null until the worker thread defaults it.
        try {
            docNoType = getArguments().getString("docNoType");
        } catch (Exception e) {
            Log.d("", "onCreate: " + e);

        }
        // Reads the database on a separate thread. The join below then makes onCreate wait, so the
        // fields written here are visible once onCreate continues.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                if (docNoType == null) {
                    docNoType = "CS";
                }
                // Each branch fetches all format rows of its type to detect duplicates, the single
                // format row used for editing, and the detail rows in their stored order.
                if (docNoType.equals("CS")) {
                    ArrayList<DocNoEntity> duplicate = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).docNoDAO().getAllCashSalesNoFormat());
                    docNoEntity = PosSysDatabase.getInstance(requireContext()).docNoDAO().getCashSalesNoFormat();
                    singleBillNoList = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).docNoDetailDAO().getAllCashSalesNoDetailByOrder());

                    // More than one format row for the type is collapsed into one. All rows are
                    // deleted and the row already read is re-inserted inside a transaction, so the
                    // type never ends up with zero rows midway. For example, three stored CS rows
                    // leave exactly one.
                    if (duplicate.size() > 1) {
                        PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                            @Override
                            public void run() {
                                PosSysDatabase.getInstance(requireContext()).docNoDAO().deleteAllCashSalesNoFormat();
                                PosSysDatabase.getInstance(requireContext()).docNoDAO().insert(docNoEntity);
                            }
                        });
                    }
                } else if (docNoType.equals("OH")) {
                    ArrayList<DocNoEntity> duplicate = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).docNoDAO().getAllOnHoldNoFormat());
                    docNoEntity = PosSysDatabase.getInstance(requireContext()).docNoDAO().getOnHoldNoFormat();
                    singleBillNoList = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).docNoDetailDAO().getAllOnHoldNoDetailByOrder());

                    if (duplicate.size() > 1) {
                        PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                            @Override
                            public void run() {
                                PosSysDatabase.getInstance(requireContext()).docNoDAO().deleteAllOnHoldNoFormat();
                                PosSysDatabase.getInstance(requireContext()).docNoDAO().insert(docNoEntity);
                            }
                        });
                    }
                } else if (docNoType.equals("CI")) {
                    ArrayList<DocNoEntity> duplicate = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).docNoDAO().getAllConsolidateEInvoiceNoFormat());
                    docNoEntity = PosSysDatabase.getInstance(requireContext()).docNoDAO().getConsolidateEInvoiceNoFormat();
                    singleBillNoList = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).docNoDetailDAO().getAllConsolidateEInvoiceNoDetailByOrder());
                    if (duplicate.size() > 1) {
                        PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                            @Override
                            public void run() {
                                PosSysDatabase.getInstance(requireContext()).docNoDAO().deleteAllConsolidateEInvoiceNoFormat();
                                PosSysDatabase.getInstance(requireContext()).docNoDAO().insert(docNoEntity);
                            }
                        });
                    }
                } else {
                    // Any other docNoType loads the CS data but keeps its own value. The later
                    // branches keyed on "CS", "OH" and "CI" therefore skip it, and its preview
                    // shows "-".
                    ArrayList<DocNoEntity> duplicate = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).docNoDAO().getAllCashSalesNoFormat());
                    docNoEntity = PosSysDatabase.getInstance(requireContext()).docNoDAO().getCashSalesNoFormat();
                    singleBillNoList = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).docNoDetailDAO().getAllCashSalesNoDetailByOrder());
                    if (duplicate.size() > 1) {
                        PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                            @Override
                            public void run() {
                                PosSysDatabase.getInstance(requireContext()).docNoDAO().deleteAllCashSalesNoFormat();
                                PosSysDatabase.getInstance(requireContext()).docNoDAO().insert(docNoEntity);
                            }
                        });
                    }
                }
            }
        });
        thread.start();
        // Blocks the calling thread until the reads finish. An interruption is rethrown as an
        // unchecked exception rather than continuing with half-loaded fields.
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        sweetAlertHandler = getSweetAlertHandler();
        // No stored format row for the type, so a default is created and inserted on another
        // joined worker thread. CS gets "%s-{@yyMM}/%04d" with mode 2 (monthly reset). OH and CI
        // get their own formats with mode 0 (never reset).
        if (docNoEntity == null) {
            if (docNoType.equals("CS")) {
                docNoEntity = new DocNoEntity("CS", "%s-{@yyMM}/%04d", 2);
            } else if (docNoType.equals("OH")) {
                docNoEntity = new DocNoEntity("OH", "OH-%04d", 0);
            } else if (docNoType.equals("CI")) {
                docNoEntity = new DocNoEntity("CI", "%s-CI-%05d", 0);
            }
            Thread thread1 = new Thread(new Runnable() {
                @Override
                public void run() {
                    PosSysDatabase.getInstance(requireContext()).docNoDAO().insert(docNoEntity);
                }
            });
            thread1.start();
            try {
                thread1.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }

        // Closes the popup only. Values typed there are copied into the row only by the save
        // listener, so cancelling leaves the row unchanged.
        cancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDocNoDetailPopUpWindow.dismiss();
            }
        };
        // Asks for confirmation, showing the date and next number of the row open in the popup. On
        // confirm, List.remove(Object) drops the first element equal to that row from the
        // in-memory list. The database changes only when the main save button is pressed.
        deleteOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    sweetalertWindow = new Sweetalert(requireContext(), 3);
                    sweetalertWindow.setTitleText(getString(R.string.string_deleteConfirmationTitle))
                            .setContentText("Date : " + setDocNoDetailPopUpWindow.docNoDetailEntity.date + "\nNextNumber : " + setDocNoDetailPopUpWindow.docNoDetailEntity.nextNo)
                            .setConfirmText(getString(R.string.string_generalDelete))
                            .showConfirmButton(true)
                            .showCancelButton(true)
                            .setConfirmButtonBackgroundColor(String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(requireContext(), R.color.blb_red))))
                            .setConfirmClickListener(new Sweetalert.OnSweetClickListener() {
                                @Override
                                public void onClick(Sweetalert sweetAlertDialog) {
                                    Thread thread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            singleBillNoList.remove(setDocNoDetailPopUpWindow.docNoDetailEntity);
                                            // The adapter, views and dialogs are updated on the
                                            // main thread. Refreshing the empty text and the
                                            // preview keeps the screen consistent with the
                                            // shortened list.
                                            requireActivity().runOnUiThread(new Runnable() {
                                                public void run() {
                                                    try {
                                                        adapter.notifyDataSetChanged();
                                                        setListEmptyInfoText(adapter, getString(R.string.string_documentNoMgmtEmptyDocNo));
                                                        updateNextDocNo();
                                                        sweetalertWindow.dismissWithAnimation();
                                                        setDocNoDetailPopUpWindow.dismiss();
                                                    } catch (Exception e) {
                                                        Log.d("adapter load", e.toString());
                                                    }
                                                }
                                            });
                                        }
                                    });
                                    thread.start();
                                    try {
                                        thread.join();
                                    } catch (InterruptedException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            });
                    sweetalertWindow.show();
                } catch (Exception e) {

                }
            }

        };
        // Validates the popup before changing anything: the next number must be a positive int,
        // and the date must match the reset mode. No other row of this type may already have that
        // date. The first failure shows a toast and returns, leaving the row and the list
        // untouched.
        saveBtnOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nextNumberInput = setDocNoDetailPopUpWindow.nextDocNoEditText.getText().toString();
                // Rejects blank text, "0", "-3", "abc" and values above int range. See
                // isValidPositiveInteger.
                if (!isValidPositiveInteger(nextNumberInput)) {
                    // Invalid input: Show error message
                    Toast.makeText(requireContext(), "must be positive integer！", Toast.LENGTH_SHORT).show();
                    return; // Exit the method without processing further
                }

                // A never-reset row (mode 0) always keys on "-". The date button is ignored, and
                // date validation is skipped.
                String date = "-";
                if (!(docNoEntity.mode == 0)) {
                    date = setDocNoDetailPopUpWindow.btn_date.getText().toString();
                    if (!isValidDateFormat(date, docNoEntity.mode)) {
                        // Invalid input: Show error message
                        Toast.makeText(requireContext(), "date format not match！", Toast.LENGTH_SHORT).show();
                        return; // Exit the method without processing further
                    }
                }

                // The duplicate-date check covers every row except the one being edited. Editing an
                // existing row changes that same entity in place.
                for (DocNoDetailEntity docNoDetailEntity : singleBillNoList) {
                    if (docNoDetailEntity != setDocNoDetailPopUpWindow.docNoDetailEntity && docNoDetailEntity.docType.equals(docNoEntity.docType) && docNoDetailEntity.date.equals(date)) {
                        Toast.makeText(requireContext(), "date already exists！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                try {
                    // Writes straight into the popup's entity. For an existing row this is the
                    // same object held in singleBillNoList, so the list changes without re-adding
                    // it.
                    setDocNoDetailPopUpWindow.docNoDetailEntity.nextNo = nextNumberInput;
                    if (!(docNoEntity.mode == 0)) {
                        setDocNoDetailPopUpWindow.docNoDetailEntity.date = date;
                    } else {
                        setDocNoDetailPopUpWindow.docNoDetailEntity.date = "-";
                    }

                    // Only a newly created row is added, and it goes to the top at index 0. Edited
                    // rows are already in the list.
                    if (setDocNoDetailPopUpWindow.isNew) {
                        singleBillNoList.add(0, setDocNoDetailPopUpWindow.docNoDetailEntity);
                    }
                    adapter.notifyDataSetChanged();
                    setListEmptyInfoText(adapter, getString(R.string.string_documentNoMgmtEmptyDocNo));
                    updateNextDocNo();
                    setDocNoDetailPopUpWindow.dismiss();
                } catch (Exception e) {
                    Log.d("adapter load", e.toString());
                }
            }
        };
    }

    /**
     * Trims before parsing, so " 12 " is accepted. Integer.parseInt throws for anything outside
     * int range, so "3000000000" returns false, as do "0" and negatives.
     */
    private boolean isValidPositiveInteger(String input) {
        if (input == null || input.trim().isEmpty()) {
            return false;
        }
        try {
            int value = Integer.parseInt(input.trim());
            return value > 0; // Ensure the value is positive
        } catch (Exception e) {
            return false; // Parsing failed, not a valid integer
        }
    }

    /**
     * Checks only the shape of the text, not calendar validity. "2024/13" passes mode 2, "2024" is
     * required for mode 1, and "2024/05/31" for mode 3. Unknown modes fall back to the yyyy/MM
     * shape.
     */
    private boolean isValidDateFormat(String date, int mode) {
        if (date == null || date.trim().isEmpty()) {
            return false;
        }

        String regex;
        switch (mode) {
            case 0 -> regex = "^\\d{4}/\\d{2}$"; // Expect yyyy/MM (shouldn't hit here)
            case 1 -> regex = "^\\d{4}$"; // Expect yyyy
            case 2 -> regex = "^\\d{4}/\\d{2}$"; // Expect yyyy/MM
            case 3 -> regex = "^\\d{4}/\\d{2}/\\d{2}$"; // Expect yyyy/MM/dd
            default -> regex = "^\\d{4}/\\d{2}$"; // Default fallback to yyyy/MM
        }

        return date.matches(regex);
    }


    /**
     * Shows the list when the adapter has items and the message view when it has none. The message
     * text is set only in the empty case.
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> adapter, String textToSet) {
        if (adapter.getItemCount() == 0) {
            binding.billNoMgmtRecyclerview.setVisibility(View.GONE);
            binding.billNoMgmtEmptyText.setVisibility(View.VISIBLE);
            binding.billNoMgmtEmptyText.setText(textToSet);

        } else {
            binding.billNoMgmtRecyclerview.setVisibility(View.VISIBLE);
            binding.billNoMgmtEmptyText.setVisibility(View.GONE);
        }
    }


    /**
     * Inflates the form and fills it from docNoEntity, which must already be set by onCreate. It
     * then wires the mode dropdown, the add, cancel and save buttons, and the first next-number
     * preview.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentBillNoMgmtBinding.inflate(inflater, container, false);
        //set ActionBar
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                try {
                    ActionBar actionBar = ((MainActivity) requireActivity()).getSupportActionBar();
                    if (actionBar != null) {
                        if (docNoType.equals("CS")) {
                            actionBar.setTitle(getString(R.string.menu_docNoMgmtBillNo));
                        } else if (docNoType.equals("OH")) {
                            actionBar.setTitle(getString(R.string.menu_docNoMgmtOnHold));
                        } else if (docNoType.equals("CI")) {
                            actionBar.setTitle(getString(R.string.menu_docNoMgmtEInvoiceConsNo));

                        }
                    }
                } catch (Exception e) {
                    Log.e("BillNoMgmtFragment", "Error setting ActionBar title: " + e.toString(), e);
                }
            }
        });


        adapter = new SingleBillNoListAdapter(getContext(), (MainActivity) requireActivity(), this);
        binding.billNoMgmtRecyclerview.setAdapter(adapter);
        binding.billNoMgmtRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        // The format field starts with the stored format. The save button reads it back, so edits
        // here only take effect after checkValid passes.
        binding.billNoMgmtDocNoFormatEditTextField.setText(docNoEntity.format);
        // The four labels follow the mode numbers used elsewhere: 0 never reset, 1 yearly, 2
        // monthly, 3 daily. Conversion between label and number goes through DocNoHandler using
        // the displayed text.
        ArrayList<String> documentNoResetModeList = new ArrayList<>();
        documentNoResetModeList.add(getString(R.string.string_documentNoMgmtModeNeverReset));
        documentNoResetModeList.add(getString(R.string.string_documentNoMgmtModeResetYearly));
        documentNoResetModeList.add(getString(R.string.string_documentNoMgmtModeResetMonthly));
        documentNoResetModeList.add(getString(R.string.string_documentNoMgmtModeResetDaily));

        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(requireContext(),
                R.layout.single_drop_down_stock_group, documentNoResetModeList);

        if (binding.billNoMgmtModeTextField.getEditText() instanceof AutoCompleteTextView) {
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.billNoMgmtModeTextField.getEditText();
            autoCompleteTextView.setAdapter(arrayAdapter);
            // setText with filter false shows the current mode without filtering the dropdown down
            // to that one entry.
            String initialMode = DocNoHandler.getModeStringFromInt(requireActivity(), this.docNoEntity.mode);
            autoCompleteTextView.setText(initialMode, false);
        }

        updateNextDocNo();

        ((AutoCompleteTextView) binding.billNoMgmtModeTextField.getEditText()).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = (String) parent.getItemAtPosition(position);
                try {
                    String initialMode = DocNoHandler.getModeStringFromInt(requireActivity(), docNoEntity.mode);
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.billNoMgmtModeTextField.getEditText();
                    autoCompleteTextView.setText(initialMode, false);
                    sweetalertWindow = new Sweetalert(requireActivity(), 3);
                    sweetalertWindow.setTitleText(getString(R.string.string_documentNoMgmtChangeModeConfirmationTitle))
                            .setContentText(getString(R.string.string_documentNoMgmtChangeModeConfirmationContent))
                            .setConfirmText(getString(R.string.string_documentNoMgmtResetBtn))
                            .setCancelText(getString(R.string.string_generalCancel))
                            .showConfirmButton(true)
                            .showCancelButton(true)
                            .setConfirmButtonBackgroundColor(String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(requireActivity(), R.color.blb_red))))
                            .setCancelClickListener(new Sweetalert.OnSweetClickListener() {
                                @Override
                                public void onClick(Sweetalert sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .setConfirmClickListener(new Sweetalert.OnSweetClickListener() {
                                @Override
                                public void onClick(Sweetalert sweetAlertDialog) {
                                    // The rows are cleared before the mode changes. Both changes
                                    // stay in memory until the save button persists them.
                                    singleBillNoList.clear();

                                    requireActivity().runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            try {
                                                docNoEntity.mode = DocNoHandler.getModeIntFromString(requireActivity(), selectedItem);

                                                autoCompleteTextView.setText(selectedItem, false);

                                                adapter.notifyDataSetChanged();
                                                setListEmptyInfoText(adapter, getString(R.string.string_documentNoMgmtEmptyRecord));
                                                updateNextDocNo();
                                            } catch (Exception e) {
                                                Log.d("adapter load", e.toString());
                                            }
                                        }
                                    });
                                    sweetAlertDialog.dismiss();

                                }
                            });

                    sweetalertWindow.show();
                } catch (Exception e) {
                }

            }
        });


        // Opens the popup for a new row with next number "1", dated now in the shape the mode uses
        // as its key. Mode 1 gives "yyyy", mode 2 "yyyy/MM", mode 3 "yyyy/MM/dd", and mode 0 gives
        // "-". Locale.US keeps the digits in Western form, so isValidDateFormat accepts them.
        binding.billNoMgmtAddDetailBtn.setOnClickListener(view -> {
            // Define the date formats
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.US);
            SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy/MM", Locale.US);
            SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);

            // Get the current timestamp
            long currentTimestamp = System.currentTimeMillis();
            Date currentDate = new Date(currentTimestamp);

            // Initialize formattedDate based on mode after the condition
            String formattedDate;
            if (docNoEntity.mode == 0) {
                // Format the date as "-" if the mode never resets
                formattedDate = "-";
            } else {
                // Otherwise, format based on the mode
                if (docNoEntity.mode == 1) {
                    // Format the date as "yyyy" for yearly reset
                    formattedDate = yearFormat.format(currentDate);
                } else if (docNoEntity.mode == 2) {
                    // Format the date as "yyyy/MM" for monthly reset
                    formattedDate = yearMonthFormat.format(currentDate);
                } else if (docNoEntity.mode == 3) {
                    // Format the date as "yyyy/MM/dd" for daily reset
                    formattedDate = fullDateFormat.format(currentDate);
                } else {
                    // Default to "yyyy/MM" if the mode doesn't match any specific case
                    formattedDate = yearMonthFormat.format(currentDate);
                }
            }

            DocNoDetailEntity docNoDetailEntity = null;

            if (docNoType.equals("CS")) {
                docNoDetailEntity = new DocNoDetailEntity("CS", formattedDate, "1");
            } else if (docNoType.equals("OH")) {
                docNoDetailEntity = new DocNoDetailEntity("OH", formattedDate, "1");
            } else if (docNoType.equals("CI")) {
                docNoDetailEntity = new DocNoDetailEntity("CI", formattedDate, "1");
            }

            // Create and display the popup window
            if (setDocNoDetailPopUpWindow != null) {
                setDocNoDetailPopUpWindow.dismiss();
            }
            // The true argument marks the row as new, so the save listener inserts it into the
            // list rather than assuming it is already there.
            setDocNoDetailPopUpWindow = new SetDocNoDetailPopUpWindow(requireActivity(), docNoDetailEntity, docNoEntity.mode, true, cancelOnClickListener, saveBtnOnClickListener, deleteOnClickListener);
            setDocNoDetailPopUpWindow.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
        });


        // Leaves without writing anything, so in-memory changes to the format, mode and rows are
        // dropped.
        binding.billNoMgmtCancelBtn.setOnClickListener(view -> {
            ((MainActivity) requireActivity()).navController.popBackStack();
        });


        // Nothing is written unless checkValid returns true. checkValid may also open a dialog and
        // return false, in which case the user must press save again.
        binding.billNoMgmtSaveBtn.setOnClickListener(view -> {
            if (checkValid()) {
                // Read after checkValid because checkValid writes a default format into an empty
                // field.
                docNoEntity.format = binding.billNoMgmtDocNoFormatEditTextField.getText().toString();
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // Updates the format row, deletes every detail row of this type and
                        // inserts the list, all in one transaction. Stored rows then match the
                        // list exactly, including deletions and the clearing done after a mode
                        // change.
                        PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                            @Override
                            public void run() {
                                if (docNoType.equals("CS")) {
                                    PosSysDatabase.getInstance(requireContext()).docNoDAO().update(docNoEntity);
                                    PosSysDatabase.getInstance(requireContext()).docNoDetailDAO().deleteAllCashSalesNoDetail();
                                    PosSysDatabase.getInstance(requireContext()).docNoDetailDAO().insertAll(singleBillNoList);
                                } else if (docNoType.equals("OH")) {
                                    PosSysDatabase.getInstance(requireContext()).docNoDAO().update(docNoEntity);
                                    PosSysDatabase.getInstance(requireContext()).docNoDetailDAO().deleteAllOnHoldNoDetail();
                                    PosSysDatabase.getInstance(requireContext()).docNoDetailDAO().insertAll(singleBillNoList);
                                } else if (docNoType.equals("CI")) {
                                    PosSysDatabase.getInstance(requireContext()).docNoDAO().update(docNoEntity);
                                    PosSysDatabase.getInstance(requireContext()).docNoDetailDAO().deleteAllConsolidateEInvoiceNoDetail();
                                    PosSysDatabase.getInstance(requireContext()).docNoDetailDAO().insertAll(singleBillNoList);
                                }
                            }
                        });

                    }
                });
                thread.start();
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                // Runs only after the join, so the toast and navigation happen once the
                // transaction has finished.
                Toast.makeText(requireContext(), getString(R.string.string_generalSaved), Toast.LENGTH_SHORT).show();
                ((MainActivity) requireActivity()).navController.popBackStack();
            }
        });


        return binding.getRoot();
    }

    /**
     * Computes the preview with the in-memory format row and list, so unsaved edits are reflected.
     * The work runs on a joined worker thread. A null result, including for a type other than CS,
     * OH or CI, is shown as "-". Nothing happens while docNoEntity is null.
     */
    public void updateNextDocNo() {
        if (docNoEntity != null) {
            // A one-element array lets the anonymous Runnable hand back its result. It can capture
            // only effectively final locals, and the array reference stays final while its slot is
            // written.
            String[] nextDocNo = {null}; // Array to hold the result
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (docNoType.equals("CS")) {
                        nextDocNo[0] = DocNoHandler.getBillNo((MainActivity) requireActivity(), docNoEntity, singleBillNoList);
                    } else if (docNoType.equals("OH")) {
                        nextDocNo[0] = DocNoHandler.getOnHoldNo((MainActivity) requireActivity(), docNoEntity, singleBillNoList);
                    } else if (docNoType.equals("CI")) {
                        nextDocNo[0] = DocNoHandler.getConsolidatedEInvNo((MainActivity) requireActivity(), docNoEntity, singleBillNoList);
                    }
                }
            });
            thread.start();
            try {
                thread.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // After the thread completes, update the UI
            if (nextDocNo[0] == null) {
                binding.billNoMgmtNextBillNoEditTextField.setText("-");
            } else {
                binding.billNoMgmtNextBillNoEditTextField.setText(nextDocNo[0]);
            }
        }
    }

    /**
     * Checks the format in order and stops at the first failure: generate a test number, exactly
     * one number placeholder at the very end with no digit just before it, at most one "%s", and
     * date tokens required by the mode. It then computes the next number and, if that number is
     * already in use, offers a replacement. Returns true only when every check passes and the next
     * number is unused.
     */
    private boolean checkValid() {
        sweetAlertHandler = getSweetAlertHandler();
        String format = binding.billNoMgmtDocNoFormatEditTextField.getText().toString();
        // An empty field is replaced by the type's default format, and the default is also shown
        // in the field.
        if (format.isEmpty()) {
            if (docNoType.equals("CS")) {
                format = "%s-{@yyMM}/%04d";
                binding.billNoMgmtDocNoFormatEditTextField.setText(format);
            } else if (docNoType.equals("OH")) {
                format = "OH-%04d";
                binding.billNoMgmtDocNoFormatEditTextField.setText(format);
            } else if (docNoType.equals("CI")) {
                format = "%s-CI-%05d";
                binding.billNoMgmtDocNoFormatEditTextField.setText(format);
            }

        }

        //check Invalid num place holder
        String generatedDocNo;
        try {
            // This will check if format is invalid
            generatedDocNo = DocNoHandler.generate(format, "TEST", new Date(), 1);
        } catch (Exception e) {
            sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_documentNoMgmtInvalidFormatTitle), getString(R.string.string_documentNoMgmtInvalidFormat));
            return false;
        }


        if (generatedDocNo == null) {
            sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_documentNoMgmtInvalidFormatTitle), getString(R.string.string_documentNoMgmtInvalidFormat));
            return false;
        }

        // Check Number Placeholder available
        Pattern pattern1 = Pattern.compile("%(\\d+\\$)?0?\\d*d");
        Matcher matcher1 = pattern1.matcher(format);

        int count1 = 0;
        int end = -1;
        while (matcher1.find()) {
            count1++;
            end = matcher1.end();
        }
        if (count1 != 1) {
            sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_documentNoMgmtInvalidFormatTitle), getString(R.string.string_documentNoMgmtOnlyOneNumberPlaceholder));
            return false;

        }

        // Check if the placeholder is at the end of the string
        if (end != format.length()) {
            sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_documentNoMgmtInvalidFormatTitle), getString(R.string.string_documentNoMgmtNumberPlaceholderMustBeAtTheEnd));
            return false;
        }

        // Check if there is any number before %04d
        matcher1.reset();
        if (matcher1.find()) {
            int start = matcher1.start();

            // Check if there is any digit before the placeholder
            if (start > 0) {
                char prevChar = format.charAt(start - 1);
                if (Character.isDigit(prevChar)) {
                    sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_documentNoMgmtInvalidFormatTitle), getString(R.string.string_documentNoMgmtNoDigitsBeforePlaceholder));
                    return false;
                }
            }
        }

        //Check String Placeholder
        Pattern pattern2 = Pattern.compile("%s");
        Matcher matcher2 = pattern2.matcher(format);

        int count2 = 0;
        while (matcher2.find()) {
            count2++;
        }
        if (count2 > 1) {
            sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_documentNoMgmtInvalidFormatTitle), getString(R.string.string_documentNoMgmtOnlyOneStringPlaceholder));
            return false;
        }


        //check {@...} placer holder
        Pattern permanentTextPattern = Pattern.compile("\\{@([^}]+)\\}");
        Matcher permanentTextMatcher = permanentTextPattern.matcher(format);

        StringBuilder permanentText = new StringBuilder();
        while (permanentTextMatcher.find()) {
            permanentText.append(permanentTextMatcher.group(1)); // Group 1 contains the text inside the braces
        }

        // Convert to a single string
        String concatenatedText = permanentText.toString();

        // Mode 1 needs a year token, mode 2 a year and month, mode 3 a year, month and day. Mode 0
        // has no requirement.
        if (docNoEntity.mode == 1) {
            if (!concatenatedText.contains("yy")) {
                sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_documentNoMgmtInvalidFormatTitle), getString(R.string.string_documentNoMgmtFormatMissingYear));
                return false;
            }
        } else if (docNoEntity.mode == 2) {
            if (!(concatenatedText.contains("yy") && concatenatedText.contains("MM"))) {
                sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_documentNoMgmtInvalidFormatTitle), getString(R.string.string_documentNoMgmtFormatMissingYearMonth));
                return false;
            }
        } else if (docNoEntity.mode == 3) {
            if (!(concatenatedText.contains("yy") && concatenatedText.contains("MM") && concatenatedText.contains("dd"))) {
                sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_documentNoMgmtInvalidFormatTitle), getString(R.string.string_documentNoMgmtFormatMissingYearMonthDay));
                return false;
            }
        }

        // Stores the accepted format, possibly the default, and forces docType to match the
        // screen's type before computing the next number.
        docNoEntity.format = format;
        String[] nextDocNoArray = {null}; // Array to hold the result
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (docNoType.equals("CS")) {
                    docNoEntity.docType = "CS";
                    nextDocNoArray[0] = DocNoHandler.getBillNo((MainActivity) requireActivity(), docNoEntity, singleBillNoList);
                } else if (docNoType.equals("OH")) {
                    docNoEntity.docType = "OH";
                    nextDocNoArray[0] = DocNoHandler.getOnHoldNo((MainActivity) requireActivity(), docNoEntity, singleBillNoList);
                } else if (docNoType.equals("CI")) {
                    docNoEntity.docType = "CI";
                    nextDocNoArray[0] = DocNoHandler.getConsolidatedEInvNo((MainActivity) requireActivity(), docNoEntity, singleBillNoList);
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        // A null next number means the format could not produce one from the current rows, so the
        // save is refused.
        if (nextDocNoArray[0] == null) {
            sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_documentNoMgmtInvalidFormatTitle), getString(R.string.string_documentNoMgmtInvalidFormat));
            return false;
        } else {
            // For CS, if the computed number is already used by a bill, DocNoHandler suggests the
            // next free number, and -1 means it could not determine one. The dialog offers that
            // number. checkValid returns false whether or not the user accepts, so the save needs
            // a second press.
            if (docNoType.equals("CS")) {
                if (DocNoHandler.checkBillUsed(requireContext(), nextDocNoArray[0])) {
                    int nextBillNo = DocNoHandler.getNextBillNoFrom(requireContext(), nextDocNoArray[0]);
                    if (nextBillNo == -1) {
                        sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_documentNoMgmtInvalidFormatTitle), getString(R.string.string_documentNoMgmtInvalidFormatCantGetLastBillNo));
                        return false;

                    }
                    String nextDocNo = String.valueOf(nextBillNo);

                    sweetalertWindow = new Sweetalert(requireActivity(), 3);
                    sweetalertWindow.setTitleText(getString(R.string.string_documentNoMgmtNextDocNoAlreadyBeenUsedWarningTitle))
                            .setContentText(getString(R.string.string_documentNoMgmtNextDocNoAlreadyBeenUsedWarningContentAndSuggest) + nextDocNo)
                            .setConfirmText(getString(R.string.string_generalYes))
                            .setCancelText(getString(R.string.string_generalNo))
                            .showConfirmButton(true)
                            .showCancelButton(true)
                            .setConfirmClickListener(new Sweetalert.OnSweetClickListener() {
                                @Override
                                public void onClick(Sweetalert sweetAlertDialog) {
                                    // Uses the date key of the current mode. The first row with
                                    // that date gets the suggested number; otherwise a new row is
                                    // appended at the end. The preview then refreshes to show the
                                    // effect.
                                    String date = DocNoHandler.getCurrentDateKey(docNoEntity.mode);
                                    // Update the existing entry for the current date, or add a new one
                                    boolean found = false;
                                    for (DocNoDetailEntity docNoDetailEntity : singleBillNoList) {
                                        if (docNoDetailEntity.date.equals(date)) {
                                            docNoDetailEntity.nextNo = nextDocNo;
                                            found = true;
                                            break;
                                        }
                                    }
                                    if (!found) {
                                        singleBillNoList.add(new DocNoDetailEntity("CS", date, nextDocNo));
                                    }
                                    adapter.notifyDataSetChanged();
                                    updateNextDocNo();
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            });
                    sweetalertWindow.show();
                    return false;
                }
            } else if (docNoType.equals("OH")) {
                // Same flow as the CS branch, using the on-hold "used" check and the on-hold
                // next-number lookup.
                if (DocNoHandler.checkOnHoldUsed(requireContext(), nextDocNoArray[0])) {
                    int nextOnHoldNo = DocNoHandler.getNextOnHoldNoFrom(requireContext(), nextDocNoArray[0]);
                    if (nextOnHoldNo == -1) {
                        sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_documentNoMgmtInvalidFormatTitle), getString(R.string.string_documentNoMgmtInvalidFormatCantGetLastBillNo));
                        return false;
                    }
                    String nextDocNo = String.valueOf(nextOnHoldNo);

                    sweetalertWindow = new Sweetalert(requireActivity(), 3);
                    sweetalertWindow.setTitleText(getString(R.string.string_documentNoMgmtNextDocNoAlreadyBeenUsedWarningTitle))
                            .setContentText(getString(R.string.string_documentNoMgmtNextDocNoAlreadyBeenUsedWarningContentAndSuggest) + nextDocNo)
                            .setConfirmText(getString(R.string.string_generalYes))
                            .setCancelText(getString(R.string.string_generalNo))
                            .showConfirmButton(true)
                            .showCancelButton(true)
                            .setConfirmClickListener(new Sweetalert.OnSweetClickListener() {
                                @Override
                                public void onClick(Sweetalert sweetAlertDialog) {
                                    String date = DocNoHandler.getCurrentDateKey(docNoEntity.mode);
                                    // Update the existing entry for the current date, or add a new one
                                    boolean found = false;
                                    for (DocNoDetailEntity docNoDetailEntity : singleBillNoList) {
                                        if (docNoDetailEntity.date.equals(date)) {
                                            docNoDetailEntity.nextNo = nextDocNo;
                                            found = true;
                                            break;
                                        }
                                    }
                                    if (!found) {
                                        singleBillNoList.add(new DocNoDetailEntity("OH", date, nextDocNo));
                                    }
                                    adapter.notifyDataSetChanged();
                                    updateNextDocNo();
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            });
                    sweetalertWindow.show();
                    return false;
                }
            } else if (docNoType.equals("CI")) {
                // Same flow again for CI, with the consolidated e-invoice check and lookup. Any
                // new row it adds carries docType "CI".
                if (DocNoHandler.checkConsolidatedEInvUsed(requireContext(), nextDocNoArray[0])) {
                    int nextDocNoNum = DocNoHandler.getNextConsolidatedEInvNoFrom(requireContext(), nextDocNoArray[0]);
                    if (nextDocNoNum == -1) {
                        sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_documentNoMgmtInvalidFormatTitle), getString(R.string.string_documentNoMgmtInvalidFormatCantGetLastBillNo));
                        return false;
                    }
                    String nextDocNo = String.valueOf(nextDocNoNum);

                    sweetalertWindow = new Sweetalert(requireActivity(), 3);
                    sweetalertWindow.setTitleText(getString(R.string.string_documentNoMgmtNextDocNoAlreadyBeenUsedWarningTitle))
                            .setContentText(getString(R.string.string_documentNoMgmtNextDocNoAlreadyBeenUsedWarningContentAndSuggest) + nextDocNo)
                            .setConfirmText(getString(R.string.string_generalYes))
                            .setCancelText(getString(R.string.string_generalNo))
                            .showConfirmButton(true)
                            .showCancelButton(true)
                            .setConfirmClickListener(new Sweetalert.OnSweetClickListener() {
                                @Override
                                public void onClick(Sweetalert sweetAlertDialog) {
                                    String date = DocNoHandler.getCurrentDateKey(docNoEntity.mode);
                                    // Update the existing entry for the current date, or add a new one
                                    boolean found = false;
                                    for (DocNoDetailEntity docNoDetailEntity : singleBillNoList) {
                                        if (docNoDetailEntity.date.equals(date)) {
                                            docNoDetailEntity.nextNo = nextDocNo;
                                            found = true;
                                            break;
                                        }
                                    }
                                    if (!found) {
                                        singleBillNoList.add(new DocNoDetailEntity("CI", date, nextDocNo));
                                    }
                                    adapter.notifyDataSetChanged();
                                    updateNextDocNo();
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            });
                    sweetalertWindow.show();
                    return false;
                }
            }
        }
        // Reached only when the format passes every check and the next number has not been used.
        return true;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Obtains the view model scoped to this fragment.
        mViewModel = new ViewModelProvider(this).get(BillNoMgmtViewModel.class);
    }

    /**
     * Releases the binding and adapter when the view goes away, and dismisses any open dialog.
     * docNoEntity and singleBillNoList are kept, so a recreated view shows the same in-memory
     * state.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        adapter = null;
        try {
            if (sweetalertWindow != null) {
                sweetalertWindow.dismiss();
            }
            sweetalertWindow = null;

        } catch (Exception e) {


        }
    }

    /**
     * Creates the handler on first use and reuses it afterwards, so onCreate and every checkValid
     * call share one instance.
     */
    private SweetAlertHandler getSweetAlertHandler() {
        if (sweetAlertHandler == null) {
            sweetAlertHandler = new SweetAlertHandler();
        }
        return sweetAlertHandler;
    }

}
