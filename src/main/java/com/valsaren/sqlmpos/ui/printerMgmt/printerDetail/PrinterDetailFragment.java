/*
 * Shows and edits one printer record held in a fragment-scoped view model, then creates, updates
 * or deletes it in the local database. onCreate chooses that record: a new entity built from the
 * arguments, one loaded by name on a joined worker thread, or a blank "New Printer" fallback. It
 * also registers two local broadcast receivers that copy Bluetooth and USB selections into the
 * record. onCreateView fills the dropdowns and switches from the record and wires the buttons, and
 * updateDetailUI redraws the sections that depend on the connect type and print type whenever
 * either changes. The test-print, create and save buttons run checkValid and then assign, which
 * copies the form into the record. Create, save and delete then write inside a database
 * transaction, rebuild the activity's printer list and pop the back stack; the drawer-kick test
 * first asks for a password.
 */
package com.valsaren.sqlmpos.ui.printerMgmt.printerDetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.asyncPrint.BluetoothPrinter;
import com.valsaren.sqlmpos.asyncPrint.UsbPrinter;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Printer.PrinterEntity;
import com.valsaren.sqlmpos.databinding.FragmentPrinterDetailBinding;
import com.valsaren.sqlmpos.ui.cashDrawer.CashDrawerHelper;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.printerMgmt.GeneralPrinter;
import com.valsaren.sqlmpos.ui.printerMgmt.PrinterValue;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.TextInputLayoutHandler;
import com.secure.keygen.SecureKeyGenerator;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The record being edited lives in mViewModel rather than in this fragment, so it survives a view
 * being recreated. Every handler below reads and writes the same mViewModel.Printer instance, and
 * nothing here makes a separate copy of it for the form.
 */
public class PrinterDetailFragment extends Fragment {
    /**
     * Holds Printer (the record being edited), newPrinter (which picks the Create button over Save
     * and Delete, and picks the duplicate-name rule in checkValid) and printerEntityArrayList,
     * which checkValid fills with same-name rows while editing an existing printer.
     */
    private PrinterDetailViewModel mViewModel;
    /**
     * Set in onCreateView and cleared in onDestroyView. The broadcast receivers check it for null
     * because they stay registered for the whole fragment lifetime and can fire while no view
     * exists.
     */
    public FragmentPrinterDetailBinding binding;
    /**
     * Kept in a field so onDestroy can unregister the same receivers that onCreate registered on
     * this manager.
     */
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Receives the "browse Bluetooth printer done" local broadcast and copies the selection held
     * on BluetoothPrinter into the form and the record.
     */
    private BroadcastReceiver br_browseBluetoothPrinter;
    /**
     * Receives the "browse USB printer done" local broadcast and copies its vidPid and productName
     * extras into the record and the USB label.
     */
    private BroadcastReceiver br_browseUsbPrinter;
    /**
     * At most one passcode dialog is tracked. requirePasswordThen dismisses the previous one
     * before it creates another, and onDestroyView dismisses whichever one is current.
     */
    private PasscodeDialog passcodeDialog;

    /**
     * Creates the fragment with no arguments, so onCreate takes the branch that builds a "New
     * Printer" record with connect type 0 and marks it new.
     */
    public static PrinterDetailFragment newInstance() {
        return new PrinterDetailFragment();
    }

    /**
     * Resolves the record once per view model, locks the activity orientation and registers the
     * two broadcast receivers; onDestroy undoes the lock and the registrations.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the provider to this fragment gives it the same view model after recreation,
        // which is why the record is resolved only when Printer is still null.
        mViewModel = new ViewModelProvider(this).get(PrinterDetailViewModel.class);
        ((MainActivity)requireActivity()).lockOrientation();
        try {
            // When a record is already held, as after recreation, the arguments are ignored and
            // any unsaved edits in the record are kept.
            if(mViewModel.Printer == null) {
                if(getArguments() != null) {
                    // The "New" argument defaults to false, so an argument bundle without it is
                    // treated as opening an existing printer.
                    mViewModel.newPrinter = getArguments().getBoolean("New",false);
                    if(mViewModel.newPrinter) {
                        // A new record takes the "Printer Name" argument, or "New Printer" if it
                        // is absent, and starts with connectType_BluetoothESC; the fallback
                        // branches below pass 0 as the connect type instead.
                        String newPrinterName = getArguments().getString("Printer Name","New Printer");
                        mViewModel.Printer = new PrinterEntity(newPrinterName,PrinterValue.connectType_BluetoothESC);
                    }else {
                        // Read without a default, so this name can be null if the caller omitted
                        // it; a null name reaches the lookup unchanged.
                        String finalPrinterName = getArguments().getString("Printer Name");
                        // The name lookup runs on its own thread, and the join below makes
                        // onCreate wait for it, so the record is settled before any view code
                        // reads it.
                        Thread t1 = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // If the lookup throws, the error is only logged and Printer
                                    // stays null, which the check after the join turns into a new
                                    // blank record.
                                    mViewModel.Printer = PosSysDatabase.getInstance(getContext()).printerDAO().getPrinterByName(finalPrinterName);
                                } catch (Exception e) {
                                    Log.d("load printer", e.toString());
                                }
                            }
                        });
                        t1.start();
                        try {
                            // Joining makes the worker's assignment to Printer visible to this
                            // thread before the null check that follows.
                            t1.join();
                        } catch (InterruptedException e) {
                            // The wrapped exception leaves the outer try block, where it is
                            // logged, and the receiver registration below it is then skipped.
                            throw new RuntimeException(e);
                        }
                        // A name with no stored row, or a failed lookup, falls back to a blank
                        // record marked new, so the screen offers Create rather than Save and
                        // Delete.
                        if(mViewModel.Printer == null) {
                            mViewModel.Printer = new PrinterEntity("New Printer", 0);
                            mViewModel.newPrinter = true;
                        }
                    }
                }else if(mViewModel.Printer == null) {
                    // Covers a fragment started without arguments, such as one created through
                    // newInstance.
                    mViewModel.Printer = new PrinterEntity("New Printer", 0);
                    mViewModel.newPrinter = true;
                }
            }

            // The receivers are registered here rather than in onCreateView, so they outlive each
            // view and are unregistered only in onDestroy.
            localBroadcastManager = LocalBroadcastManager.getInstance(this.requireActivity());
            IntentFilter intentFilter = new IntentFilter();
            // Only intents whose action equals this exact string are delivered to the Bluetooth
            // receiver.
            intentFilter.addAction("browseBluetoothPrinterDoneLOCALBROADCAST");
            // This receiver ignores the intent's contents and reads the chosen device from the
            // static selectedPrinterDeviceName and selectedPrinterDeviceAddress fields on
            // BluetoothPrinter.
            br_browseBluetoothPrinter = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        ((MainActivity)requireActivity()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // No view means no form to update, and then the record is left
                                    // untouched as well.
                                    if(binding != null) {
                                        // A null address is treated as a cleared selection: the
                                        // button shows "-", and both the code ID field and the
                                        // record's deviceName and codeID become empty.
                                        if(BluetoothPrinter.selectedPrinterDeviceAddress == null) {
                                            binding.printerDetailBrowsePrinterBtn.setText("-");
                                            binding.printerDetailCodeIDEditTextField.setText("");
                                            mViewModel.Printer.deviceName = "";
                                            mViewModel.Printer.codeID = "";
                                        }else {
                                            // The button text and the code ID field are set along
                                            // with the record because assign later rebuilds
                                            // deviceName and codeID from these two widgets for
                                            // Bluetooth printers.
                                            binding.printerDetailBrowsePrinterBtn.setText(BluetoothPrinter.selectedPrinterDeviceName);
                                            binding.printerDetailCodeIDEditTextField.setText(BluetoothPrinter.selectedPrinterDeviceAddress);
                                            mViewModel.Printer.deviceName = BluetoothPrinter.selectedPrinterDeviceName;
                                            mViewModel.Printer.codeID = BluetoothPrinter.selectedPrinterDeviceAddress;
                                        }
                                    }
                                } catch (Exception e) {
                                    // Failures inside the posted block are only logged, so a bad
                                    // broadcast leaves the form as it was.
                                    Log.d("runOnUiThread", e.toString());
                                }
                            }
                        });
                    } catch (Exception e) {
                        // This catch covers requireActivity failing, for example when a broadcast
                        // arrives after the fragment has detached.
                        Log.d("runOnUiThread", e.toString());
                    }
                }
            };
            localBroadcastManager.registerReceiver(br_browseBluetoothPrinter,intentFilter);

            // The USB receiver has its own filter so the two browse flows stay independent.
            IntentFilter usbIntentFilter = new IntentFilter();
            usbIntentFilter.addAction("browseUsbPrinterDoneLOCALBROADCAST");
            br_browseUsbPrinter = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        // Both extras are read on the delivering thread before the UI work is
                        // posted, and either may be null.
                        String vidPid = intent.getStringExtra("vidPid");
                        String productName = intent.getStringExtra("productName");
                        ((MainActivity)requireActivity()).runOnUiThread(() -> {
                            try {
                                // A missing or empty vidPid is ignored, so the previously chosen
                                // USB device stays in the record and the label.
                                if(binding != null && vidPid != null && !vidPid.isEmpty()) {
                                    mViewModel.Printer.codeID = vidPid;
                                    // A null product name is stored as an empty string but shown
                                    // as "-". For example, productName null with vidPid "abc"
                                    // gives deviceName "" and the label "- (abc)".
                                    mViewModel.Printer.deviceName = productName != null ? productName : "";
                                    binding.printerDetailUsbSelectedLabel.setText((productName == null ? "-" : productName) + " (" + vidPid + ")");
                                }
                            } catch (Exception e) {
                                Log.d("usbBrowseReceive", e.toString());
                            }
                        });
                    } catch (Exception e) {
                        Log.d("usbBrowseReceive", e.toString());
                    }
                }
            };
            localBroadcastManager.registerReceiver(br_browseUsbPrinter, usbIntentFilter);

        }catch (Exception e) {
            // Any setup failure is only logged; onCreateView then creates a blank record if
            // Printer is still null.
            Log.d("", "onCreate: "+e);
        }

    }

    /**
     * Builds the form from the record, installs listeners that rebuild the dependent dropdowns
     * when the type choices change, and picks the buttons for new or existing printers. It returns
     * the root view even if setup throws.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated before the try block so that binding is non-null and a root view can be
        // returned even if the setup below fails.
        binding = FragmentPrinterDetailBinding.inflate(inflater, container, false);

        try {
            // Guards the case where onCreate failed before it assigned a record, so every access
            // to the record below has an entity to read.
            if(mViewModel.Printer == null) {
                mViewModel.Printer = new PrinterEntity("New Printer", 0);
                mViewModel.newPrinter = true;
            }

            binding.printerDetailPrinterNameEditText.setText(mViewModel.Printer.name);

            // The adapter lists every connection type, and the field starts at the display string
            // that PrinterValue gives for the record's current integer type.
            ArrayList<String> connectTypeStr = PrinterValue.getConnectionTypeList();
            String connectTypeString = PrinterValue.getConnectTypeUIString(mViewModel.Printer.connectType);
            ArrayAdapter<String> connectTypeAdapter = new ArrayAdapter<>(
                    requireContext(),
                    R.layout.single_drop_down,
                    R.id.singleDropDown_Text,
                    connectTypeStr
            );
            // The instanceof check skips the set-up if the layout's edit text is not an
            // AutoCompleteTextView. Passing false to setText keeps the filter from opening the
            // dropdown while the field is filled in.
            if (binding.printerDetailConnectionTypeTextField.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailConnectionTypeTextField.getEditText();
                autoCompleteTextView.setAdapter(connectTypeAdapter);
                autoCompleteTextView.setText(connectTypeString, false);
            }
            ((AutoCompleteTextView)binding.printerDetailConnectionTypeTextField.getEditText())
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        // Runs when the user picks a connection type, and rebuilds everything that
                        // depends on it in order: print type, invoice formats and then the detail
                        // sections.
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            String selectValue = (String) parent.getItemAtPosition(position);
                            // The previous type is captured before it is overwritten, so the
                            // posted block can skip all resets when the user picks the same type
                            // again.
                            int oldConnectType = mViewModel.Printer.connectType;
                            // The record is updated at once from the chosen string, before the
                            // posted block runs.
                            mViewModel.Printer.connectType = PrinterValue.getConnectTypeInt(selectValue);

                            // Item clicks arrive on the UI thread, and in that case runOnUiThread
                            // runs this block straight away.
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if(oldConnectType == mViewModel.Printer.connectType) {
                                            return;
                                        }
                                        // The print type is reset to the default for the new
                                        // connect type before the vendor defaults and the lists
                                        // below are computed, because they all read the record's
                                        // connect type and print type pair.
                                        mViewModel.Printer.printType = PrinterValue.getDefaultPrintType(mViewModel.Printer.connectType);
                                        // Puts PrinterValue's default parameters into the record;
                                        // updateDetailUI at the end shows the record again,
                                        // replacing unsaved text in the fields it redraws.
                                        PrinterValue.setDefaultParametersVendor(mViewModel.Printer);

                                        // The print type choices depend on the connect type, so a
                                        // new adapter replaces the old one and the field shows the
                                        // print type that was just reset.
                                        ArrayList<String> printTypeStr = PrinterValue.getPrintTypeStringList(getContext(), mViewModel.Printer.connectType);
                                        String printTypeString = PrinterValue.getPrintTypeString(getContext(), mViewModel.Printer.connectType, mViewModel.Printer.printType);
                                        ArrayAdapter<String> printTypeAdapter = new ArrayAdapter<>(
                                                requireContext(),
                                                R.layout.single_drop_down,
                                                R.id.singleDropDown_Text,
                                                printTypeStr
                                        );
                                        if (binding.printerDetailPrintTypeText.getEditText() instanceof AutoCompleteTextView) {
                                            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailPrintTypeText.getEditText();
                                            autoCompleteTextView.setAdapter(printTypeAdapter);
                                            autoCompleteTextView.setText(printTypeString, false);
                                        }

                                        // The two overloads return the list of invoice formats for
                                        // the pair and the display string of the record's current
                                        // invoiceFormat, both of which can change with the connect
                                        // type.
                                        ArrayList<String> invoiceFormatTypeStr = PrinterValue.getInvoiceFormatListStr(mViewModel.Printer.connectType,mViewModel.Printer.printType);
                                        String invoiceFormatTypeString = PrinterValue.getInvoiceFormatListStr(mViewModel.Printer.connectType,mViewModel.Printer.printType,mViewModel.Printer.invoiceFormat);
                                        ArrayAdapter<String> invoiceFormatTypeAdapter = new ArrayAdapter<>(
                                                requireContext(),
                                                R.layout.single_drop_down,
                                                R.id.singleDropDown_Text,
                                                invoiceFormatTypeStr
                                        );
                                        if (binding.printerDetailInvoiceFormatTypeTextField.getEditText() instanceof AutoCompleteTextView) {
                                            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailInvoiceFormatTypeTextField.getEditText();
                                            autoCompleteTextView.setAdapter(invoiceFormatTypeAdapter);
                                            autoCompleteTextView.setText(invoiceFormatTypeString, false);
                                        }

                                        // The invoice item format follows the same pattern: a list
                                        // for the pair, plus the display string for the record's
                                        // invoiceItemFormat.
                                        ArrayList<String> invoiceItemFormatTypeStr = PrinterValue.getInvoiceItemFormatListStr(mViewModel.Printer.connectType,mViewModel.Printer.printType);
                                        String invoiceItemFormatTypeString = PrinterValue.getInvoiceItemFormatListStr(mViewModel.Printer.connectType,mViewModel.Printer.printType,mViewModel.Printer.invoiceItemFormat);
                                        ArrayAdapter<String> invoiceItemFormatTypeAdapter = new ArrayAdapter<>(
                                                requireContext(),
                                                R.layout.single_drop_down,
                                                R.id.singleDropDown_Text,
                                                invoiceItemFormatTypeStr
                                        );
                                        if (binding.printerDetailInvoiceItemFormatTypeTextField.getEditText() instanceof AutoCompleteTextView) {
                                            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailInvoiceItemFormatTypeTextField.getEditText();
                                            autoCompleteTextView.setAdapter(invoiceItemFormatTypeAdapter);
                                            autoCompleteTextView.setText(invoiceItemFormatTypeString, false);
                                        }

                                        // Redraws the sections whose visibility and values depend
                                        // on the new type pair.
                                        updateDetailUI();
                                    } catch (Exception e) {
                                        // Failures are only logged, so the record can keep a
                                        // connect type that the UI did not finish redrawing for.
                                        Log.d("runOnUiThread",e.toString());
                                    }
                                }
                            });
                        }
                    });

//            print type
            ArrayList<String> printTypeStr = PrinterValue.getPrintTypeStringList(getContext(), mViewModel.Printer.connectType);
            // Initial print type choices for the record's connect type, showing the stored print
            // type.
            String printTypeString = PrinterValue.getPrintTypeString(getContext(), mViewModel.Printer.connectType, mViewModel.Printer.printType);
            ArrayAdapter<String> printTypeAdapter = new ArrayAdapter<>(
                    requireContext(),
                    R.layout.single_drop_down,
                    R.id.singleDropDown_Text,
                    printTypeStr
            );
            if (binding.printerDetailPrintTypeText.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailPrintTypeText.getEditText();
                autoCompleteTextView.setAdapter(printTypeAdapter);
                autoCompleteTextView.setText(printTypeString, false);
            }
            ((AutoCompleteTextView)binding.printerDetailPrintTypeText.getEditText())
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        // Runs when the user picks a print type. The connect type stays the same,
                        // so only the invoice dropdowns and the detail sections are rebuilt.
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            String selectValue = (String) parent.getItemAtPosition(position);
                            // The old value lets the posted block do nothing when the same print
                            // type is picked again.
                            int oldPrintType = mViewModel.Printer.printType;
                            // The chosen string is turned back into an integer for the current
                            // connect type, because print type strings are only meaningful per
                            // connect type.
                            mViewModel.Printer.printType = PrinterValue.getPrintTypeInt(requireContext(),mViewModel.Printer.connectType,selectValue);
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if(oldPrintType == mViewModel.Printer.printType) {
                                            return;
                                        }
                                        // Vendor defaults are reapplied for the new print type
                                        // before the invoice lists are rebuilt from the record.
                                        PrinterValue.setDefaultParametersVendor(mViewModel.Printer);

                                        ArrayList<String> invoiceFormatTypeStr = PrinterValue.getInvoiceFormatListStr(mViewModel.Printer.connectType,mViewModel.Printer.printType);
                                        String invoiceFormatTypeString = PrinterValue.getInvoiceFormatListStr(mViewModel.Printer.connectType,mViewModel.Printer.printType,mViewModel.Printer.invoiceFormat);
                                        ArrayAdapter<String> invoiceFormatTypeAdapter = new ArrayAdapter<>(
                                                requireContext(),
                                                R.layout.single_drop_down,
                                                R.id.singleDropDown_Text,
                                                invoiceFormatTypeStr
                                        );
                                        // Same rebuild as in the connect-type listener, now driven
                                        // only by the changed print type.
                                        if (binding.printerDetailInvoiceFormatTypeTextField.getEditText() instanceof AutoCompleteTextView) {
                                            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailInvoiceFormatTypeTextField.getEditText();
                                            autoCompleteTextView.setAdapter(invoiceFormatTypeAdapter);
                                            autoCompleteTextView.setText(invoiceFormatTypeString, false);
                                        }

                                        ArrayList<String> invoiceItemFormatTypeStr = PrinterValue.getInvoiceItemFormatListStr(mViewModel.Printer.connectType,mViewModel.Printer.printType);
                                        String invoiceItemFormatTypeString = PrinterValue.getInvoiceItemFormatListStr(mViewModel.Printer.connectType,mViewModel.Printer.printType,mViewModel.Printer.invoiceItemFormat);
                                        ArrayAdapter<String> invoiceItemFormatTypeAdapter = new ArrayAdapter<>(
                                                requireContext(),
                                                R.layout.single_drop_down,
                                                R.id.singleDropDown_Text,
                                                invoiceItemFormatTypeStr
                                        );
                                        if (binding.printerDetailInvoiceItemFormatTypeTextField.getEditText() instanceof AutoCompleteTextView) {
                                            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailInvoiceItemFormatTypeTextField.getEditText();
                                            autoCompleteTextView.setAdapter(invoiceItemFormatTypeAdapter);
                                            autoCompleteTextView.setText(invoiceItemFormatTypeString, false);
                                        }

                                        // Redraws font, width and size sections that depend on the
                                        // print type.
                                        updateDetailUI();
                                    } catch (Exception e) {
                                        Log.d("runOnUiThread",e.toString());
                                    }
                                }
                            });
                        }
                    });

//            invoice format
            ArrayList<String> invoiceFormatTypeStr = PrinterValue.getInvoiceFormatListStr(mViewModel.Printer.connectType,mViewModel.Printer.printType);
            // Initial invoice format dropdown for the stored pair, showing the record's
            // invoiceFormat.
            String invoiceFormatTypeString = PrinterValue.getInvoiceFormatListStr(mViewModel.Printer.connectType,mViewModel.Printer.printType,mViewModel.Printer.invoiceFormat);
            ArrayAdapter<String> invoiceFormatTypeAdapter = new ArrayAdapter<>(
                    requireContext(),
                    R.layout.single_drop_down,
                    R.id.singleDropDown_Text,
                    invoiceFormatTypeStr
            );
            if (binding.printerDetailInvoiceFormatTypeTextField.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailInvoiceFormatTypeTextField.getEditText();
                autoCompleteTextView.setAdapter(invoiceFormatTypeAdapter);
                autoCompleteTextView.setText(invoiceFormatTypeString, false);
            }
            ((AutoCompleteTextView)binding.printerDetailInvoiceFormatTypeTextField.getEditText())
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        // Only the integer format is stored. No other field on this screen depends
                        // on it, so no redraw follows.
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            String selectValue = (String) parent.getItemAtPosition(position);
                            mViewModel.Printer.invoiceFormat = PrinterValue.getInvoiceFormatInt(mViewModel.Printer.connectType,mViewModel.Printer.printType,selectValue);
                        }
                    });

//            invoice item format type
            ArrayList<String> invoiceItemFormatTypeStr = PrinterValue.getInvoiceItemFormatListStr(mViewModel.Printer.connectType,mViewModel.Printer.printType);
            // Initial invoice item format dropdown for the stored pair.
            String invoiceItemFormatTypeString = PrinterValue.getInvoiceItemFormatListStr(mViewModel.Printer.connectType,mViewModel.Printer.printType,mViewModel.Printer.invoiceItemFormat);
            ArrayAdapter<String> invoiceItemFormatTypeAdapter = new ArrayAdapter<>(
                    requireContext(),
                    R.layout.single_drop_down,
                    R.id.singleDropDown_Text,
                    invoiceItemFormatTypeStr
            );
            if (binding.printerDetailInvoiceItemFormatTypeTextField.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailInvoiceItemFormatTypeTextField.getEditText();
                autoCompleteTextView.setAdapter(invoiceItemFormatTypeAdapter);
                autoCompleteTextView.setText(invoiceItemFormatTypeString, false);
            }
            ((AutoCompleteTextView)binding.printerDetailInvoiceItemFormatTypeTextField.getEditText())
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            String selectValue = (String) parent.getItemAtPosition(position);
                            // The chosen string is mapped back to an integer for the current pair
                            // and stored directly in the record.
                            mViewModel.Printer.invoiceItemFormat = PrinterValue.getInvoiceItemFormatInt(mViewModel.Printer.connectType,mViewModel.Printer.printType,selectValue);
                        }
                    });
            // Called after all four dropdowns are set up so the detail sections match the record's
            // stored types.
            updateDetailUI();

            // Cancel only pops the back stack. Nothing is written to the database, and edits held
            // in the view model are lost with the fragment.
            binding.printerDetailCancelBtn.setOnClickListener(view -> {
                try {
                    ((MainActivity)requireActivity()).navController.popBackStack();
                } catch (Exception e) {
                    Log.d("cancel",e.toString());
                }
            });
            // Each test button validates the form and then copies it into the record with assign,
            // so the test uses the unsaved values and nothing is stored in the database.
            binding.printerDetailTestPrintInvoiceBtn.setOnClickListener(view -> {
                // On invalid input the button shakes, the first error that checkValid recorded is
                // shown as a toast, and that stored message is cleared.
                if(!checkValid()) {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                            binding.printerDetailTestPrintInvoiceBtn.startAnimation(animation);
                            Toast.makeText(requireActivity(),TextInputLayoutHandler.getFirstErrorMsg(),Toast.LENGTH_SHORT).show();
                            TextInputLayoutHandler.clearFirstErrorMsg();
                        }
                    });
                    return;
                }else {
                    // assign shows its own error toast on a parse failure and returns false, which
                    // stops the test here.
                    if(!assign())
                        return;
                }
                // The test print is built from a new GeneralPrinter around the record as it stands
                // after assign.
                new GeneralPrinter(mViewModel.Printer).printInvoiceTest((MainActivity) requireActivity());
            });
            // Same validate-then-assign sequence as the invoice test, ending in a settlement test
            // print.
            binding.printerDetailTestPrintSettlementBtn.setOnClickListener(view -> {
                if(!checkValid()) {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                            binding.printerDetailTestPrintSettlementBtn.startAnimation(animation);
                            Toast.makeText(requireActivity(),TextInputLayoutHandler.getFirstErrorMsg(),Toast.LENGTH_SHORT).show();
                            TextInputLayoutHandler.clearFirstErrorMsg();
                        }
                    });
                    return;
                }else {
                    if(!assign())
                        return;
                }
                new GeneralPrinter(mViewModel.Printer).printSettlementTest((MainActivity) requireActivity());
            });
            // The drawer test shows its error directly rather than through runOnUiThread; click
            // handlers already run on the UI thread, so the effect is the same.
            binding.printerDetailTestKickDrawerBtn.setOnClickListener(view -> {
                if(!checkValid()) {
                    Animation animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                    binding.printerDetailTestKickDrawerBtn.startAnimation(animation);
                    Toast.makeText(requireActivity(),TextInputLayoutHandler.getFirstErrorMsg(),Toast.LENGTH_SHORT).show();
                    TextInputLayoutHandler.clearFirstErrorMsg();
                    return;
                }else {
                    if(!assign())
                        return;
                }
                // The drawer kick happens only after the passcode dialog accepts a password, and
                // it runs after validation and assign have updated the record.
                requirePasswordThen(this::testKickDrawer);
            });
            // Same sequence again, ending in the list report test print.
            binding.printerDetailTestPrintListReportBtn.setOnClickListener(view -> {
                if(!checkValid()) {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                            binding.printerDetailTestPrintListReportBtn.startAnimation(animation);
                            Toast.makeText(requireActivity(),TextInputLayoutHandler.getFirstErrorMsg(),Toast.LENGTH_SHORT).show();
                            TextInputLayoutHandler.clearFirstErrorMsg();
                        }
                    });
                    return;
                }else {
                    if(!assign())
                        return;
                }
                new GeneralPrinter(mViewModel.Printer).printListReportTest((MainActivity) requireActivity());
            });
            // A new record gets only Create, while an existing one gets Save and Delete, which
            // keeps insert and update apart.
            if(mViewModel.newPrinter) {
                binding.printerDetailSaveBtn.setVisibility(View.GONE);
                binding.printerDetailDeleteBtn.setVisibility(View.GONE);
                binding.printerDetailCreateBtn.setVisibility(View.VISIBLE);

                // Create validates and assigns on the UI thread, then does the database work on a
                // worker thread that is not joined.
                binding.printerDetailCreateBtn.setOnClickListener(view -> {
                    if(!checkValid()) {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Animation animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                binding.printerDetailCreateBtn.startAnimation(animation);
                                Toast.makeText(requireActivity(),TextInputLayoutHandler.getFirstErrorMsg(),Toast.LENGTH_SHORT).show();
                                TextInputLayoutHandler.clearFirstErrorMsg();
                            }
                        });
                        return;
                    }else {
                        if(!assign())
                            return;
                    }
                    Thread t1 = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The insert and the reload of all printers run in one transaction, so
                            // the rebuilt list includes the new row.
                            PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                                @Override
                                public void run() {
                                    PosSysDatabase.getInstance(requireContext()).printerDAO().insert(mViewModel.Printer);
                                    // After this point Printer is null, so anything that reads
                                    // mViewModel.Printer afterwards sees no record.
                                    mViewModel.Printer = null;
                                    // The activity's printerList is replaced with a new list that
                                    // holds one GeneralPrinter for each stored row, built from a
                                    // copy of getAll's result.
                                    ArrayList<PrinterEntity> printerEntityArrayList = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).printerDAO().getAll());
                                    ((MainActivity)requireActivity()).mainViewModel.printerList = new ArrayList<>();
                                    for(PrinterEntity printerEntity:printerEntityArrayList) {
                                        ((MainActivity)requireActivity()).mainViewModel.printerList.add(new GeneralPrinter(printerEntity));
                                    }
                                }
                            });
                            // The success toast and the back navigation are posted to the UI
                            // thread once the transaction has returned.
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(requireActivity(),getString(R.string.string_generalSaveSuccessfully),Toast.LENGTH_SHORT).show();
                                    ((MainActivity)requireActivity()).navController.popBackStack();
                                }
                            });
                        }
                    });
                    t1.start();
                });
            }else {
                binding.printerDetailSaveBtn.setVisibility(View.VISIBLE);
                binding.printerDetailDeleteBtn.setVisibility(View.VISIBLE);
                binding.printerDetailCreateBtn.setVisibility(View.GONE);

                // Save follows the same path as Create but calls update, so it works on the row
                // already loaded for this screen.
                binding.printerDetailSaveBtn.setOnClickListener(view -> {
                    if(!checkValid()) {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Animation animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                binding.printerDetailSaveBtn.startAnimation(animation);
                                Toast.makeText(requireActivity(),TextInputLayoutHandler.getFirstErrorMsg(),Toast.LENGTH_SHORT).show();
                                TextInputLayoutHandler.clearFirstErrorMsg();
                            }
                        });
                        return;
                    }else {
                        if(!assign())
                            return;
                    }
                    Thread t1 = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                                @Override
                                public void run() {
                                    // update is given the loaded record after assign has copied
                                    // the form into it.
                                    PosSysDatabase.getInstance(requireContext()).printerDAO().update(mViewModel.Printer);
                                    mViewModel.Printer = null;
                                    ArrayList<PrinterEntity> printerEntityArrayList = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).printerDAO().getAll());
                                    ((MainActivity)requireActivity()).mainViewModel.printerList = new ArrayList<>();
                                    for(PrinterEntity printerEntity:printerEntityArrayList) {
                                        ((MainActivity)requireActivity()).mainViewModel.printerList.add(new GeneralPrinter(printerEntity));
                                    }
                                }
                            });
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(requireActivity(),getString(R.string.string_generalSaveSuccessfully),Toast.LENGTH_SHORT).show();
                                    ((MainActivity)requireActivity()).navController.popBackStack();
                                }
                            });
                        }
                    });
                    t1.start();
                });

                // Delete skips checkValid and assign, so the form's edits are not copied into the
                // record before it is passed to delete.
                binding.printerDetailDeleteBtn.setOnClickListener(view -> {
                    Thread t1 = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                                @Override
                                public void run() {
                                    // Delete, clearing Printer and rebuilding printerList all
                                    // happen in one transaction, as in Create and Save.
                                    PosSysDatabase.getInstance(requireContext()).printerDAO().delete(mViewModel.Printer);
                                    mViewModel.Printer = null;
                                    ArrayList<PrinterEntity> printerEntityArrayList = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).printerDAO().getAll());
                                    ((MainActivity)requireActivity()).mainViewModel.printerList = new ArrayList<>();
                                    for(PrinterEntity printerEntity:printerEntityArrayList) {
                                        ((MainActivity)requireActivity()).mainViewModel.printerList.add(new GeneralPrinter(printerEntity));
                                    }
                                }
                            });
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Delete shows the general success message rather than the
                                    // save message.
                                    Toast.makeText(requireActivity(),getString(R.string.string_generalSuccessfully),Toast.LENGTH_SHORT).show();
                                    ((MainActivity)requireActivity()).navController.popBackStack();
                                }
                            });
                        }
                    });
                    t1.start();
                });
            }

            // These switches are set here once per view. Apart from the cash-drawer switch,
            // updateDetailUI does not touch them, and assign reads them all back.
            binding.printerDetailPrintReference1Switch.setOn(mViewModel.Printer.printReference1);
            binding.printerDetailPrintItemRemarkSwitch.setOn(mViewModel.Printer.printItemRemark);
            binding.printerDetailQtyPriceSpaceSwitch.setOn(mViewModel.Printer.qtyPriceSpace);
            binding.printerDetailPrintInvoiceSwitch.setOn(mViewModel.Printer.printInvoice);
            binding.printerDetailPrintSettlementSwitch.setOn(mViewModel.Printer.printSettlement);
            binding.printerDetailPrintReportSwitch.setOn(mViewModel.Printer.printReport);

            binding.printerDetailPrintAutoPrintInvoiceSwitch.setOn(mViewModel.Printer.autoPrintInvoice);
            binding.printerDetailPrintAutoPrintSettlementSwitch.setOn(mViewModel.Printer.autoPrintSettlement);
            // Set here and again in updateDetailUI, which turns it off for connect types other
            // than the three ESC ones.
            binding.printerDetailHasCashDrawerSwitch.setOn(mViewModel.Printer.hasCashDrawer);

        }catch (Exception e) {
            // A setup failure is shown as a toast and logged, and the view is returned with
            // whatever had been wired before the failure.
            Toast.makeText(requireActivity(),e.toString(),Toast.LENGTH_SHORT).show();
            Log.e("Printer Detail", "onCreateView: ",e );
        }

        return binding.getRoot();
    }

    /**
     * Redraws every section that depends on the record's connect type and print type and
     * reinstalls the listeners those sections need, each replacing the previous one. It is called
     * from onCreateView, after a type change and after a defaults button, and it reads only the
     * record, never the widgets.
     */
    private void updateDetailUI() {
        binding.printerDetailInvoiceTitleEditTextField.setText(mViewModel.Printer.invoiceTitle);
        binding.printerDetailInvoiceQRTINTitleEditTextField.setText(mViewModel.Printer.invoiceQRTINTitle);
        binding.printerDetailInvoiceQRValidatedTitleEditTextField.setText(mViewModel.Printer.invoiceQRValidatedTitle);
        binding.printerDetailInvoiceItemLineBreakSwitch.setOn(mViewModel.Printer.invoiceItemLineBreak);

        // The cash-drawer option and the drawer test button are shown only for the Bluetooth,
        // Wi-Fi and USB ESC connect types.
        if (isEscCashDrawerConnectType(mViewModel.Printer.connectType)) {
            binding.printerDetailHasCashDrawerLayout.setVisibility(View.VISIBLE);
            binding.printerDetailTestKickDrawerBtn.setVisibility(View.VISIBLE);
            binding.printerDetailHasCashDrawerSwitch.setOn(mViewModel.Printer.hasCashDrawer);
        } else {
            // Other connect types also clear the flag in the record, so switching away from an ESC
            // type and back leaves the drawer off until the user turns it on again.
            mViewModel.Printer.hasCashDrawer = false;
            binding.printerDetailHasCashDrawerSwitch.setOn(false);
            binding.printerDetailHasCashDrawerLayout.setVisibility(View.GONE);
            binding.printerDetailTestKickDrawerBtn.setVisibility(View.GONE);
        }

        // The three ESC connect types share the browse layout, and exactly one of its Bluetooth,
        // TCP or USB subsections is visible, matching the connect type.
        if(mViewModel.Printer.connectType == PrinterValue.connectType_BluetoothESC ||
                mViewModel.Printer.connectType == PrinterValue.connectType_WifiESC ||
                mViewModel.Printer.connectType == PrinterValue.connectType_USBESC) {
            binding.printerDetailBrowsePrinterLayout.setVisibility(View.VISIBLE);
            binding.printerDetailBtSection.setVisibility(mViewModel.Printer.connectType == PrinterValue.connectType_BluetoothESC ? View.VISIBLE : View.GONE);
            binding.printerDetailTcpSection.setVisibility(mViewModel.Printer.connectType == PrinterValue.connectType_WifiESC ? View.VISIBLE : View.GONE);
            binding.printerDetailUsbSection.setVisibility(mViewModel.Printer.connectType == PrinterValue.connectType_USBESC ? View.VISIBLE : View.GONE);
            // The browse button starts the Bluetooth device picker, whose result comes back
            // through the br_browseBluetoothPrinter receiver registered in onCreate.
            binding.printerDetailBrowsePrinterBtn.setOnClickListener(view -> {
                BluetoothPrinter.browseBluetoothDevice((MainActivity) requireActivity());
            });
            // A null or empty device name is shown as "-" on the button.
            String deviceName = (mViewModel.Printer.deviceName == null || mViewModel.Printer.deviceName.isEmpty())? "-" : mViewModel.Printer.deviceName;
            binding.printerDetailBrowsePrinterBtn.setText(deviceName);
            // A null codeID becomes an empty string so the string operations below work for each
            // branch.
            String codeID = (mViewModel.Printer.codeID == null || mViewModel.Printer.codeID.isEmpty()) ? "" : mViewModel.Printer.codeID;
            if (mViewModel.Printer.connectType == PrinterValue.connectType_BluetoothESC) {
                binding.printerDetailCodeIDEditTextField.setText(codeID);
            } else if (mViewModel.Printer.connectType == PrinterValue.connectType_WifiESC) {
                // codeID is stored as "host:port"
                String host = codeID;
                // "9100" is the port shown when codeID has no usable port part.
                String port = "9100";
                // The split uses the last colon and happens only when that colon is neither the
                // first nor the last character. "printhost:9101" gives host "printhost" and port
                // "9101"; "printhost:" and ":9101" stay whole as the host with port "9100", and ""
                // gives an empty host.
                int idx = codeID.lastIndexOf(':');
                if (idx > 0 && idx < codeID.length() - 1) {
                    host = codeID.substring(0, idx).trim();
                    port = codeID.substring(idx + 1).trim();
                }
                // Each TCP field is filled only if its layout has an edit text.
                if (binding.printerDetailTcpHostTextField.getEditText() != null) {
                    binding.printerDetailTcpHostTextField.getEditText().setText(host);
                }
                if (binding.printerDetailTcpPortTextField.getEditText() != null) {
                    binding.printerDetailTcpPortTextField.getEditText().setText(port);
                }
            } else {
                // The USB label shows the device name, or "-", followed by the code ID in
                // parentheses when one is set. For example, deviceName "Printer" with codeID "abc"
                // gives "Printer (abc)", and an empty name and code give "-".
                String usbDeviceName = (mViewModel.Printer.deviceName == null || mViewModel.Printer.deviceName.isEmpty()) ? "-" : mViewModel.Printer.deviceName;
                String usbLabel = codeID.isEmpty() ? usbDeviceName : (usbDeviceName + " (" + codeID + ")");
                binding.printerDetailUsbSelectedLabel.setText(usbLabel);
                // The USB selection is applied by the br_browseUsbPrinter receiver registered in
                // onCreate, which sets codeID and deviceName and updates this label.
                binding.printerDetailBrowseUsbPrinterBtn.setOnClickListener(view -> {
                    UsbPrinter.browseUsbPrinter((MainActivity) requireActivity(), (vidPid, productName) -> {
                    });
                });
            }
            // The ESC types get separate 58mm and 80mm preset buttons in place of the single
            // vendor default button.
            binding.printerDetailUseDefaultBtn.setVisibility(View.GONE);
            binding.printerDetailUseDefault58mmBtn.setVisibility(View.VISIBLE);
            binding.printerDetailUseDefault80mmBtn.setVisibility(View.VISIBLE);
            // Each preset overwrites the record's parameters and then redraws this screen from the
            // record, replacing any unsaved text in the redrawn fields.
            binding.printerDetailUseDefault58mmBtn.setOnClickListener(view -> {
                PrinterValue.setDefaultParametersESC58mm(mViewModel.Printer);
                updateDetailUI();
            });
            binding.printerDetailUseDefault80mmBtn.setOnClickListener(view -> {
                PrinterValue.setDefaultParametersESC80mm(mViewModel.Printer);
                updateDetailUI();
            });

            // The ESC parameter fields are filled from the record's DPI, width, characters per
            // line and charset values, which assign parses back later.
            binding.printerDetailESCPrinterParametersLayout.setVisibility(View.VISIBLE);
            binding.printerDetailPrinterDPI.setText(String.valueOf(mViewModel.Printer.printerDpi));
            binding.printerDetailPrinterWidthMM.setText(String.valueOf(mViewModel.Printer.printerWidth));
            binding.printerDetailPrinterNbrCharactersPerLine.setText(String.valueOf(mViewModel.Printer.printerNbrCharactersPerLine));
            binding.printerDetailPrinterCharsetEncodingNameEditTextField.setText(mViewModel.Printer.printerCharsetEncodingName);
            binding.printerDetailPrinterCharsetEncodingIdEditTextField.setText(String.valueOf(mViewModel.Printer.printerCharsetEncodingId));
        }else {
            // Other connect types hide the browse and ESC parameter sections and offer one button
            // that reapplies the vendor defaults.
            binding.printerDetailBrowsePrinterLayout.setVisibility(View.GONE);
            binding.printerDetailUseDefaultBtn.setVisibility(View.VISIBLE);
            binding.printerDetailUseDefault58mmBtn.setVisibility(View.GONE);
            binding.printerDetailUseDefault80mmBtn.setVisibility(View.GONE);
            binding.printerDetailUseDefaultBtn.setOnClickListener(view -> {
                PrinterValue.setDefaultParametersVendor(mViewModel.Printer);
                updateDetailUI();
            });
            binding.printerDetailESCPrinterParametersLayout.setVisibility(View.GONE);
        }

        // The custom width field appears only for the pairs PrinterValue reports. It is formatted
        // with 4 passed to Arith.showValue, matching the 4 that assign passes to Arith.getValue
        // when it reads the field back.
        if(PrinterValue.isCustomizeWidthImageMode(mViewModel.Printer.connectType,mViewModel.Printer.printType)) {
            binding.printerDetailPrintCustomizeWidthTextField.setVisibility(View.VISIBLE);
            Objects.requireNonNull(binding.printerDetailPrintCustomizeWidthTextField.getEditText()).setText(Arith.showValue(mViewModel.Printer.printCustomizeWidth,4));
        }else {
            binding.printerDetailPrintCustomizeWidthTextField.setVisibility(View.GONE);
        }

        // Font sizes have three modes. ESC text mode and MoreFun text mode use dropdowns with
        // their own size lists, and every other pair uses numeric fields with range hints.
        // checkValid and assign use the same three conditions, so all three must stay in step.
        if(mViewModel.Printer.printType == PrinterValue.printTypeESC_TextMode &&
                (mViewModel.Printer.connectType == PrinterValue.connectType_BluetoothESC ||
                        mViewModel.Printer.connectType == PrinterValue.connectType_WifiESC ||
                        mViewModel.Printer.connectType == PrinterValue.connectType_USBESC)) {
            binding.printerDetailFontSizeDropDownLayout.setVisibility(View.VISIBLE);
            binding.printerDetailFontSizeEditTextLayout.setVisibility(View.GONE);
            // One adapter is shared by all seven size dropdowns, and each field shows the ESC
            // string for the record's stored size.
            ArrayList<String> escFontSizeStr = PrinterValue.getESCFontSizeStringList();
            ArrayAdapter<String> escFontSizeAdapter = new ArrayAdapter<>(
                    requireContext(),
                    R.layout.single_drop_down,
                    R.id.singleDropDown_Text,
                    escFontSizeStr
            );
            if (binding.printerDetailCompanyNameFontSizeDropDownTextField.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailCompanyNameFontSizeDropDownTextField.getEditText();
                autoCompleteTextView.setAdapter(escFontSizeAdapter);
                autoCompleteTextView.setText(PrinterValue.getESCFontSizeString(mViewModel.Printer.companyNameFontSize), false);
            }
            if (binding.printerDetailAddressFontSizeDropDownTextField.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailAddressFontSizeDropDownTextField.getEditText();
                autoCompleteTextView.setAdapter(escFontSizeAdapter);
                autoCompleteTextView.setText(PrinterValue.getESCFontSizeString(mViewModel.Printer.addressFontSize), false);
            }
            if (binding.printerDetailTitleFontSizeDropDownTextField.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailTitleFontSizeDropDownTextField.getEditText();
                autoCompleteTextView.setAdapter(escFontSizeAdapter);
                autoCompleteTextView.setText(PrinterValue.getESCFontSizeString(mViewModel.Printer.titleFontSize), false);
            }
            if (binding.printerDetailHeaderFontSizeDropDownTextField.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailHeaderFontSizeDropDownTextField.getEditText();
                autoCompleteTextView.setAdapter(escFontSizeAdapter);
                autoCompleteTextView.setText(PrinterValue.getESCFontSizeString(mViewModel.Printer.headerFontSize), false);
            }
            if (binding.printerDetailItemFontSizeDropDownTextField.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailItemFontSizeDropDownTextField.getEditText();
                autoCompleteTextView.setAdapter(escFontSizeAdapter);
                autoCompleteTextView.setText(PrinterValue.getESCFontSizeString(mViewModel.Printer.itemFontSize), false);
            }
            if (binding.printerDetailAmountFontSizeDropDownTextField.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailAmountFontSizeDropDownTextField.getEditText();
                autoCompleteTextView.setAdapter(escFontSizeAdapter);
                autoCompleteTextView.setText(PrinterValue.getESCFontSizeString(mViewModel.Printer.amountFontSize), false);
            }
            if (binding.printerDetailFooterFontSizeDropDownTextField.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailFooterFontSizeDropDownTextField.getEditText();
                autoCompleteTextView.setAdapter(escFontSizeAdapter);
                autoCompleteTextView.setText(PrinterValue.getESCFontSizeString(mViewModel.Printer.footerFontSize), false);
            }

            // The dropdown mode has its own set of bold switches, separate from the numeric mode's
            // set, and assign reads whichever set matches the current mode.
            binding.printerDetailCompanyNameDropDownBoldSwitch.setOn(mViewModel.Printer.companyNameBold);
            binding.printerDetailAddressDropDownBoldSwitch.setOn(mViewModel.Printer.addressBold);
            binding.printerDetailTitleDropDownBoldSwitch.setOn(mViewModel.Printer.titleBold);
            binding.printerDetailHeaderDropDownBoldSwitch.setOn(mViewModel.Printer.headerBold);
            binding.printerDetailItemDropDownBoldSwitch.setOn(mViewModel.Printer.itemBold);
            binding.printerDetailAmountDropDownBoldSwitch.setOn(mViewModel.Printer.amountBold);
            binding.printerDetailFooterDropDownBoldSwitch.setOn(mViewModel.Printer.footerBold);
        }else if(mViewModel.Printer.printType == PrinterValue.printTypeMoreFun_TextMode &&
                mViewModel.Printer.connectType == PrinterValue.connectType_MoreFun) {
            // The MoreFun text mode mirrors the ESC branch, using the MoreFun size list and its
            // string mapping.
            binding.printerDetailFontSizeDropDownLayout.setVisibility(View.VISIBLE);
            binding.printerDetailFontSizeEditTextLayout.setVisibility(View.GONE);
            ArrayList<String> moreFunFontSizeStr = PrinterValue.getMoreFunFontSizeStringList();
            ArrayAdapter<String> moreFunFontSizeAdapter = new ArrayAdapter<>(
                    requireContext(),
                    R.layout.single_drop_down,
                    R.id.singleDropDown_Text,
                    moreFunFontSizeStr
            );
            if (binding.printerDetailCompanyNameFontSizeDropDownTextField.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailCompanyNameFontSizeDropDownTextField.getEditText();
                autoCompleteTextView.setAdapter(moreFunFontSizeAdapter);
                autoCompleteTextView.setText(PrinterValue.getMoreFunFontSizeString(mViewModel.Printer.companyNameFontSize), false);
            }
            if (binding.printerDetailAddressFontSizeDropDownTextField.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailAddressFontSizeDropDownTextField.getEditText();
                autoCompleteTextView.setAdapter(moreFunFontSizeAdapter);
                autoCompleteTextView.setText(PrinterValue.getMoreFunFontSizeString(mViewModel.Printer.addressFontSize), false);
            }
            if (binding.printerDetailTitleFontSizeDropDownTextField.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailTitleFontSizeDropDownTextField.getEditText();
                autoCompleteTextView.setAdapter(moreFunFontSizeAdapter);
                autoCompleteTextView.setText(PrinterValue.getMoreFunFontSizeString(mViewModel.Printer.titleFontSize), false);
            }
            if (binding.printerDetailHeaderFontSizeDropDownTextField.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailHeaderFontSizeDropDownTextField.getEditText();
                autoCompleteTextView.setAdapter(moreFunFontSizeAdapter);
                autoCompleteTextView.setText(PrinterValue.getMoreFunFontSizeString(mViewModel.Printer.headerFontSize), false);
            }
            if (binding.printerDetailItemFontSizeDropDownTextField.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailItemFontSizeDropDownTextField.getEditText();
                autoCompleteTextView.setAdapter(moreFunFontSizeAdapter);
                autoCompleteTextView.setText(PrinterValue.getMoreFunFontSizeString(mViewModel.Printer.itemFontSize), false);
            }
            if (binding.printerDetailAmountFontSizeDropDownTextField.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailAmountFontSizeDropDownTextField.getEditText();
                autoCompleteTextView.setAdapter(moreFunFontSizeAdapter);
                autoCompleteTextView.setText(PrinterValue.getMoreFunFontSizeString(mViewModel.Printer.amountFontSize), false);
            }
            if (binding.printerDetailFooterFontSizeDropDownTextField.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.printerDetailFooterFontSizeDropDownTextField.getEditText();
                autoCompleteTextView.setAdapter(moreFunFontSizeAdapter);
                autoCompleteTextView.setText(PrinterValue.getMoreFunFontSizeString(mViewModel.Printer.footerFontSize), false);
            }

            binding.printerDetailCompanyNameDropDownBoldSwitch.setOn(mViewModel.Printer.companyNameBold);
            binding.printerDetailAddressDropDownBoldSwitch.setOn(mViewModel.Printer.addressBold);
            binding.printerDetailTitleDropDownBoldSwitch.setOn(mViewModel.Printer.titleBold);
            binding.printerDetailHeaderDropDownBoldSwitch.setOn(mViewModel.Printer.headerBold);
            binding.printerDetailItemDropDownBoldSwitch.setOn(mViewModel.Printer.itemBold);
            binding.printerDetailAmountDropDownBoldSwitch.setOn(mViewModel.Printer.amountBold);
            binding.printerDetailFooterDropDownBoldSwitch.setOn(mViewModel.Printer.footerBold);
        }else {
            // The numeric mode adds the allowed range to each hint. If PrinterValue gave 1 and 10
            // for the pair, a hint would read as the label followed by " ( 1 ~ 10 )".
            binding.printerDetailFontSizeDropDownLayout.setVisibility(View.GONE);
            binding.printerDetailFontSizeEditTextLayout.setVisibility(View.VISIBLE);
            binding.printerDetailCompanyNameFontSizeTextField.setHint(getString(R.string.string_printerMgmtCompanyFontSize)+getRangeShowString(
                    PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType,mViewModel.Printer.printType)));
            binding.printerDetailAddressFontSizeTextField.setHint(getString(R.string.string_printerMgmtAddressFontSize)+getRangeShowString(
                    PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType,mViewModel.Printer.printType)));
            binding.printerDetailTitleFontSizeTextField.setHint(getString(R.string.string_printerMgmtTitleFontSize)+getRangeShowString(
                    PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType,mViewModel.Printer.printType)));
            binding.printerDetailHeaderFontSizeTextField.setHint(getString(R.string.string_printerMgmtHeaderFontSize)+getRangeShowString(
                    PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType,mViewModel.Printer.printType)));
            binding.printerDetailItemFontSizeTextField.setHint(getString(R.string.string_printerMgmtItemFontSize)+getRangeShowString(
                    PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType,mViewModel.Printer.printType)));
            binding.printerDetailAmountFontSizeTextField.setHint(getString(R.string.string_printerMgmtAmountFontSize)+getRangeShowString(
                    PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType,mViewModel.Printer.printType)));
            binding.printerDetailFooterFontSizeTextField.setHint(getString(R.string.string_printerMgmtFooterFontSize)+getRangeShowString(
                    PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType,mViewModel.Printer.printType)));
            // Stored sizes are shown as plain integers, and assign reads them back with
            // Integer.parseInt.
            binding.printerDetailCompanyNameFontSizeEditTextField.setText(String.valueOf(mViewModel.Printer.companyNameFontSize));
            binding.printerDetailAddressFontSizeEditTextField.setText(String.valueOf(mViewModel.Printer.addressFontSize));
            binding.printerDetailTitleFontSizeEditTextField.setText(String.valueOf(mViewModel.Printer.titleFontSize));
            binding.printerDetailHeaderFontSizeEditTextField.setText(String.valueOf(mViewModel.Printer.headerFontSize));
            binding.printerDetailItemFontSizeEditTextField.setText(String.valueOf(mViewModel.Printer.itemFontSize));
            binding.printerDetailAmountFontSizeEditTextField.setText(String.valueOf(mViewModel.Printer.amountFontSize));
            binding.printerDetailFooterFontSizeEditTextField.setText(String.valueOf(mViewModel.Printer.footerFontSize));

            // These bold switches belong to the numeric mode only.
            binding.printerDetailCompanyNameBoldSwitch.setOn(mViewModel.Printer.companyNameBold);
            binding.printerDetailAddressBoldSwitch.setOn(mViewModel.Printer.addressBold);
            binding.printerDetailTitleBoldSwitch.setOn(mViewModel.Printer.titleBold);
            binding.printerDetailHeaderBoldSwitch.setOn(mViewModel.Printer.headerBold);
            binding.printerDetailItemBoldSwitch.setOn(mViewModel.Printer.itemBold);
            binding.printerDetailAmountBoldSwitch.setOn(mViewModel.Printer.amountBold);
            binding.printerDetailFooterBoldSwitch.setOn(mViewModel.Printer.footerBold);
        }

        // The logo size text is formatted with Arith.showAmountWithNoComma, the same formatting
        // checkValid uses for the logo size default.
        binding.printerDetailLogoSizeEditTextField.setText(Arith.showAmountWithNoComma(mViewModel.Printer.logoSize));
        binding.printerDetailQRSizeEditTextField.setText(String.valueOf(mViewModel.Printer.QRSize));
        // The QR size hint shows the range that PrinterValue gives for the current type pair.
        binding.printerDetailQRSizeTextField.setHint(getString(R.string.string_printerMgmtQRSize)
                +getRangeShowString(PrinterValue.getMinimumQRSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                PrinterValue.getMaximumQRSize(mViewModel.Printer.connectType,mViewModel.Printer.printType)));

        // Bottom padding uses a fixed range of 0 to 100, which is the same range checkValid
        // enforces.
        binding.printerDetailBottomPaddingLinesTextField.setHint(getString(R.string.string_printerMgmtBottomPaddingLines)+getRangeShowString(0,100));
        binding.printerDetailBottomPaddingLinesEditTextField.setText(String.valueOf(mViewModel.Printer.bottomPaddingLines));
    }

    /**
     * Builds the range suffix appended to hints and error messages; (0, 100) gives " ( 0 ~ 100 )",
     * with the leading space separating it from the label.
     */
    private String getRangeShowString(int min,int max) {
        return " ( "+String.valueOf(min)+" ~ "+String.valueOf(max)+" )";
    }

    /**
     * Drives both the display of the cash-drawer option and the hasCashDrawer value that assign
     * stores.
     */
    private boolean isEscCashDrawerConnectType(int connectType) {
        return connectType == PrinterValue.connectType_BluetoothESC
                || connectType == PrinterValue.connectType_WifiESC
                || connectType == PrinterValue.connectType_USBESC;
    }

    /**
     * Shows a passcode dialog and runs action on the UI thread once a password is accepted.
     * fillContent gets the entered text, returns early while more input is expected, and otherwise
     * checks it on a worker thread and handles the result back on the UI thread.
     */
    private void requirePasswordThen(Runnable action) {
        // Dismissing the previous dialog first keeps only one passcode dialog on screen and in the
        // field.
        if (passcodeDialog != null) {
            passcodeDialog.dismiss();
        }
        passcodeDialog = new PasscodeDialog(requireContext());
        // The dialog gets a title and a prompt; the three nulls are passed for its remaining text
        // arguments.
        passcodeDialog.setText(
                getString(R.string.string_printerMgmtTestKickDrawerBtn),
                getString(R.string.string_generalPlsEnterPassword),
                null, null, null
        ).setListener(new PasscodeDialog.DialogListener() {
            @Override
            public void fillContent(String content) {
                // Partial input returns early with no check, so the password is checked only once
                // the input could be complete.
                if (shouldWaitForMorePasswordInput(content)) {
                    return;
                }
                // The check runs on a new thread and is never run on the thread that called
                // fillContent.
                new Thread(() -> {
                    boolean passed = isPasswordValid(content);
                    requireActivity().runOnUiThread(() -> {
                        // A result that arrives after the dialog was dismissed or replaced is
                        // dropped, so a stale check cannot run the action.
                        if (passcodeDialog == null || !passcodeDialog.isShowing()) {
                            return;
                        }
                        if (passed) {
                            // The dialog is dismissed before the action runs, so the action starts
                            // with no dialog on screen.
                            passcodeDialog.dismiss();
                            action.run();
                        } else {
                            // A wrong password produces a toast and a shake, and the field is
                            // cleared so the next attempt starts from empty input.
                            Toast.makeText(requireContext(), getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                            Animation animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                            passcodeDialog.mLayout.etPassword.startAnimation(animation);
                            passcodeDialog.mLayout.etPassword.setText("");
                        }
                    });
                }).start();
            }

            // The dialog's three buttons have no extra behavior here.
            @Override
            public void leftBtn() {
            }

            @Override
            public void centerBtn() {
            }

            @Override
            public void rightBtn() {
            }
        });
        passcodeDialog.show();
    }

    /**
     * Accepts the trimmed text if it equals the POS profile passcode or the cashier's password;
     * otherwise it accepts text of six or more characters that SecureKeyGenerator.verify approves.
     * Any exception, including a null POSProfile, makes the result false.
     */
    private boolean isPasswordValid(String content) {
        try {
            // Null or blank input is rejected before any comparison.
            if (content == null || content.trim().isEmpty()) {
                return false;
            }
            // Surrounding spaces are ignored, so " 1234 " matches a passcode of "1234".
            String typed = content.trim();
            MainActivity mainActivity = (MainActivity) requireActivity();
            // A null passcode is skipped rather than compared.
            if (mainActivity.mainViewModel.POSProfile.passcode != null
                    && mainActivity.mainViewModel.POSProfile.passcode.equals(typed)) {
                return true;
            }
            // There may be no cashier, or the cashier may have no password; either case falls
            // through to the next check.
            if (mainActivity.mainViewModel.userCashier != null
                    && mainActivity.mainViewModel.userCashier.password != null
                    && mainActivity.mainViewModel.userCashier.password.equals(typed)) {
                return true;
            }
            // Text shorter than six characters never reaches verify, which is also why
            // shouldWaitForMorePasswordInput keeps waiting below six.
            return typed.length() >= 6 && SecureKeyGenerator.verify(typed);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Decides whether the passcode dialog should keep collecting characters instead of checking
     * now. Input shorter than four characters always waits. From four characters on it waits
     * while it is shorter than six characters or is a strict prefix of the POS passcode or the
     * cashier password, and it never waits once it equals either. Example with passcode
     * "123456": "1234", "12345" and "1235" wait, and "123456" is checked.
     */
    private boolean shouldWaitForMorePasswordInput(String content) {
        // Null or blank input always waits, so an empty field never starts a check.
        if (content == null || content.trim().isEmpty()) {
            return true;
        }
        String typed = content.trim();
        // Fewer than four characters always waits, whatever the stored passwords are.
        if (typed.length() < 4) {
            return true;
        }

        MainActivity mainActivity = (MainActivity) requireActivity();
        // The passcode may be null; isPrefixOfLongerPassword treats null as "no match", and
        // typed.equals(null) is false.
        String passcode = mainActivity.mainViewModel.POSProfile.passcode;
        // A missing cashier is treated as an empty password, which can never equal the non-empty
        // typed text and is never longer than it.
        String userPassword = mainActivity.mainViewModel.userCashier == null
                ? ""
                : mainActivity.mainViewModel.userCashier.password;
        // Below six characters the input may still become a secure key, because isPasswordValid
        // only sends six or more characters to verify.
        boolean mayBeSecureKey = typed.length() < 6;
        boolean mayBePasscode = isPrefixOfLongerPassword(typed, passcode);
        boolean mayBeUserPassword = isPrefixOfLongerPassword(typed, userPassword);
        boolean exactKnownPassword = typed.equals(passcode) || typed.equals(userPassword);
        // Any one of the three conditions is enough to wait. An exact match with either known
        // password stops the waiting even when the other password is longer and starts the same way.
        return (mayBeSecureKey || mayBePasscode || mayBeUserPassword) && !exactKnownPassword;
    }

    /**
     * True only when password is non-null, strictly longer than value and starts with it; "12"
     * against "123" is true, while "123" against "123" and anything against null are false.
     */
    private boolean isPrefixOfLongerPassword(String value, String password) {
        return password != null && password.length() > value.length() && password.startsWith(value);
    }

    /**
     * Sends the drawer-kick test for the current record and reports the outcome in a toast. The
     * activity, application context, cashier id and record are captured on the UI thread, so the
     * worker thread does not call the fragment to get them.
     */
    private void testKickDrawer() {
        MainActivity activity = (MainActivity) requireActivity();
        Context appContext = requireContext().getApplicationContext();
        String cashierId = activity.getCashier();
        // The worker uses the record as it is at this moment, which assign has just updated from
        // the form.
        PrinterEntity printer = mViewModel.Printer;

        new Thread(() -> {
            GeneralPrinter testPrinter = new GeneralPrinter(printer);
            // The returned id decides the message: a value above 0 shows the "command sent" toast,
            // and 0 or less shows the failure toast.
            long eventId = CashDrawerHelper.recordTestKickForPrinter(appContext, activity, cashierId, testPrinter);
            // The toast uses the application context and is posted through the captured activity,
            // so it does not depend on the fragment still being attached.
            activity.runOnUiThread(() -> Toast.makeText(
                    appContext,
                    appContext.getString(eventId > 0
                            ? R.string.string_cashDrawerKickCommandSent
                            : R.string.string_cashDrawerKickFailed),
                    Toast.LENGTH_SHORT).show()
            );
        }).start();
    }

    /**
     * Validates the name first and returns straight away if it is empty. It then checks that the
     * name is unique and validates each visible field through TextInputLayoutHandler. The &=
     * operator runs every check rather than stopping at the first failure, so each field can show
     * its own error.
     */
    private boolean checkValid() {
        // The first error message is stored in TextInputLayoutHandler, so it is cleared first,
        // letting the caller's toast show an error from this run.
        TextInputLayoutHandler.clearFirstErrorMsg();
        boolean valid = TextInputLayoutHandler.checkStringValid(requireActivity(),binding.printerDetailPrinterNameTextField,getString(R.string.string_printerMgmtHintPrinterNameError));
        if(!valid) {
            return false;
        }
        // The name is read only after the check above has accepted the field.
        String str = Objects.requireNonNull(binding.printerDetailPrinterNameTextField.getEditText()).getText().toString();
        // A new record is rejected if any stored printer already has this exact name.
        if (mViewModel.newPrinter) {
            // A one-element array lets the anonymous thread hand its result back to this method,
            // which reads it after the join.
            PrinterEntity[] printerEntity = new PrinterEntity[1];
            Thread t1 = new Thread(new Runnable() {
                @Override
                public void run() {
                    printerEntity[0] = PosSysDatabase.getInstance(requireContext()).printerDAO().getPrinterByName(str);
                }
            });
            t1.start();
            try {
                // Joining blocks the UI thread until the lookup finishes, so the result is known
                // before validation continues.
                t1.join();
            } catch (Exception e) {
                // An interrupted wait is reported as the first error message, and the method
                // returns false without running the other checks.
                Log.e("PrinterDetail", "checkValid: ",e );
                TextInputLayoutHandler.updateFirstErrorMsg(e.toString());
                return false;
            }
            if (printerEntity[0] != null) {
                // Click handlers run on the UI thread, so this block runs straight away and marks
                // the name field with an error and a shake.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.printerDetailPrinterNameTextField.setError(getString(R.string.string_printerMgmtHintPrinterNameExist));
                        Animation animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                        binding.printerDetailPrinterNameTextField.startAnimation(animation);
                    }
                });
                // Recording the message lets the caller's toast show the duplicate-name error.
                TextInputLayoutHandler.updateFirstErrorMsg(getString(R.string.string_printerMgmtHintPrinterNameExist));
                valid = false;
            }
        } else {
            // An existing record may keep its own name. All rows with this name are loaded, and
            // only rows with a different rowid count as duplicates. Editing rowid 3 named "Bar"
            // passes when the only match is rowid 3, and fails if rowid 5 is also named "Bar".
            Thread t1 = new Thread(new Runnable() {
                @Override
                public void run() {
                    mViewModel.printerEntityArrayList = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).printerDAO().getAllPrinterByName(str));
                }
            });
            t1.start();
            try {
                t1.join();
            } catch (Exception e) {
                Log.e("PrinterDetail", "checkValid: ",e );
                TextInputLayoutHandler.updateFirstErrorMsg(e.toString());
                return false;
            }
            // The names are compared again with String.equals, so the match is exact and
            // case-sensitive here.
            for (PrinterEntity printerEntity : mViewModel.printerEntityArrayList) {
                if (printerEntity.rowid != mViewModel.Printer.rowid
                        && printerEntity.name.equals(str)) {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.printerDetailPrinterNameTextField.setError(getString(R.string.string_printerMgmtHintPrinterNameExist));
                            Animation animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                            binding.printerDetailPrinterNameTextField.startAnimation(animation);
                        }
                    });
                    TextInputLayoutHandler.updateFirstErrorMsg(getString(R.string.string_printerMgmtHintPrinterNameExist));
                    valid = false;
                }
            }
        }
        // The default record for the current connect type supplies the default argument passed to
        // each TextInputLayoutHandler check below.
        PrinterEntity defaultPrinter = PrinterValue.getDefaultPrinterValue(mViewModel.Printer.connectType);
        // The logo size must lie between 0.0 and 100.0. Its default argument is the record's own
        // current logo size, not the connect-type default.
        valid &= TextInputLayoutHandler.checkDoubleNumberValidWithMinMax(requireActivity(),binding.printerDetailLogoSizeTextField,getString(R.string.string_printerMgmtHintLogoSizeError),
                Arith.showAmountWithNoComma(mViewModel.Printer.logoSize),0.0,100.0);
        // The ESC parameter fields are validated only for the three ESC connect types, the same
        // ones for which updateDetailUI shows them.
        if(mViewModel.Printer.connectType == PrinterValue.connectType_BluetoothESC ||
                mViewModel.Printer.connectType == PrinterValue.connectType_WifiESC ||
                mViewModel.Printer.connectType == PrinterValue.connectType_USBESC) {
            valid &= TextInputLayoutHandler.checkPositiveIntNumberValid(requireActivity(), binding.printerDetailPrinterDPI, getString(R.string.string_printerMgmtHintPrinterDpiError), String.valueOf(defaultPrinter.printerDpi));
            valid &= TextInputLayoutHandler.checkPositiveFloatNumberValid(requireActivity(), binding.printerDetailPrinterWidthMM, getString(R.string.string_printerMgmtHintPrinterWidthMMError), String.valueOf(defaultPrinter.printerWidth));
            valid &= TextInputLayoutHandler.checkPositiveIntNumberValid(requireActivity(), binding.printerDetailPrinterNbrCharactersPerLine, getString(R.string.string_printerMgmtHintPrinterNbrCharactersPerLineError), String.valueOf(defaultPrinter.printerNbrCharactersPerLine));
            valid &= TextInputLayoutHandler.checkStringValid(requireActivity(), binding.printerDetailPrinterCharsetEncodingNameTextField, getString(R.string.string_printerMgmtHintPrinterCharsetEncodingNameError), defaultPrinter.printerCharsetEncodingName);
            valid &= TextInputLayoutHandler.checkPositiveIntNumberValid(requireActivity(), binding.printerDetailPrinterCharsetEncodingIdTextField, getString(R.string.string_printerMgmtHintPrinterCharsetEncodingIdError), String.valueOf(defaultPrinter.printerCharsetEncodingId));
        }

        // The custom width is checked against 10.0 to 240.0, and only when that field is visible.
        if(PrinterValue.isCustomizeWidthImageMode(mViewModel.Printer.connectType,mViewModel.Printer.printType)) {
            valid &= TextInputLayoutHandler.checkFloatNumberValidWithMinMax(requireActivity(),binding.printerDetailPrintCustomizeWidthTextField,getString(R.string.string_printerMgmtHintPrintCustomizeWidthError),
                    String.valueOf(defaultPrinter.printCustomizeWidth),10.0f,240.0f);
        }
        // These three branches must match the font mode that updateDetailUI displayed, so that
        // only the visible set of fields is validated.
        if(mViewModel.Printer.printType == PrinterValue.printTypeESC_TextMode &&
                (mViewModel.Printer.connectType == PrinterValue.connectType_BluetoothESC ||
                        mViewModel.Printer.connectType == PrinterValue.connectType_WifiESC ||
                        mViewModel.Printer.connectType == PrinterValue.connectType_USBESC)) {
            // Each dropdown's text must belong to the ESC size list, with the ESC string of the
            // default size passed as its default.
            ArrayList<String> escFontSizeStr = PrinterValue.getESCFontSizeStringList();
            valid &= TextInputLayoutHandler.checkDropDownValidWithDefault(requireActivity(),binding.printerDetailCompanyNameFontSizeDropDownTextField,escFontSizeStr,PrinterValue.getESCFontSizeString(defaultPrinter.companyNameFontSize));
            valid &= TextInputLayoutHandler.checkDropDownValidWithDefault(requireActivity(),binding.printerDetailAddressFontSizeDropDownTextField,escFontSizeStr,PrinterValue.getESCFontSizeString(defaultPrinter.addressFontSize));
            valid &= TextInputLayoutHandler.checkDropDownValidWithDefault(requireActivity(),binding.printerDetailTitleFontSizeDropDownTextField,escFontSizeStr,PrinterValue.getESCFontSizeString(defaultPrinter.titleFontSize));
            valid &= TextInputLayoutHandler.checkDropDownValidWithDefault(requireActivity(),binding.printerDetailHeaderFontSizeDropDownTextField,escFontSizeStr,PrinterValue.getESCFontSizeString(defaultPrinter.headerFontSize));
            valid &= TextInputLayoutHandler.checkDropDownValidWithDefault(requireActivity(),binding.printerDetailItemFontSizeDropDownTextField,escFontSizeStr,PrinterValue.getESCFontSizeString(defaultPrinter.itemFontSize));
            valid &= TextInputLayoutHandler.checkDropDownValidWithDefault(requireActivity(),binding.printerDetailAmountFontSizeDropDownTextField,escFontSizeStr,PrinterValue.getESCFontSizeString(defaultPrinter.amountFontSize));
            valid &= TextInputLayoutHandler.checkDropDownValidWithDefault(requireActivity(),binding.printerDetailFooterFontSizeDropDownTextField,escFontSizeStr,PrinterValue.getESCFontSizeString(defaultPrinter.footerFontSize));
        }else if(mViewModel.Printer.printType == PrinterValue.printTypeMoreFun_TextMode &&
                mViewModel.Printer.connectType == PrinterValue.connectType_MoreFun) {
            // The MoreFun dropdowns are checked against the MoreFun size list.
            ArrayList<String> moreFunFontSizeStr = PrinterValue.getMoreFunFontSizeStringList();
            valid &= TextInputLayoutHandler.checkDropDownValidWithDefault(requireActivity(),binding.printerDetailCompanyNameFontSizeDropDownTextField,moreFunFontSizeStr,PrinterValue.getMoreFunFontSizeString(defaultPrinter.companyNameFontSize));
            valid &= TextInputLayoutHandler.checkDropDownValidWithDefault(requireActivity(),binding.printerDetailAddressFontSizeDropDownTextField,moreFunFontSizeStr,PrinterValue.getMoreFunFontSizeString(defaultPrinter.addressFontSize));
            valid &= TextInputLayoutHandler.checkDropDownValidWithDefault(requireActivity(),binding.printerDetailTitleFontSizeDropDownTextField,moreFunFontSizeStr,PrinterValue.getMoreFunFontSizeString(defaultPrinter.titleFontSize));
            valid &= TextInputLayoutHandler.checkDropDownValidWithDefault(requireActivity(),binding.printerDetailHeaderFontSizeDropDownTextField,moreFunFontSizeStr,PrinterValue.getMoreFunFontSizeString(defaultPrinter.headerFontSize));
            valid &= TextInputLayoutHandler.checkDropDownValidWithDefault(requireActivity(),binding.printerDetailItemFontSizeDropDownTextField,moreFunFontSizeStr,PrinterValue.getMoreFunFontSizeString(defaultPrinter.itemFontSize));
            valid &= TextInputLayoutHandler.checkDropDownValidWithDefault(requireActivity(),binding.printerDetailAmountFontSizeDropDownTextField,moreFunFontSizeStr,PrinterValue.getMoreFunFontSizeString(defaultPrinter.amountFontSize));
            valid &= TextInputLayoutHandler.checkDropDownValidWithDefault(requireActivity(),binding.printerDetailFooterFontSizeDropDownTextField,moreFunFontSizeStr,PrinterValue.getMoreFunFontSizeString(defaultPrinter.footerFontSize));
        }else {
            // Each numeric font size must be an integer within PrinterValue's minimum and maximum
            // for the pair, and the error message adds the same range suffix as the hint.
            valid &= TextInputLayoutHandler.checkIntNumberValidWithMinMax(requireActivity(), binding.printerDetailCompanyNameFontSizeTextField, getString(R.string.string_printerMgmtHintCompanyFontSizeError) + getRangeShowString(
                    PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType)), String.valueOf(defaultPrinter.companyNameFontSize), PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType));
            valid &= TextInputLayoutHandler.checkIntNumberValidWithMinMax(requireActivity(), binding.printerDetailAddressFontSizeTextField, getString(R.string.string_printerMgmtHintAddressFontSizeError) + getRangeShowString(
                    PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType)), String.valueOf(defaultPrinter.addressFontSize), PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType));
            valid &= TextInputLayoutHandler.checkIntNumberValidWithMinMax(requireActivity(), binding.printerDetailTitleFontSizeTextField, getString(R.string.string_printerMgmtHintTitleFontSizeError) + getRangeShowString(
                    PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType)), String.valueOf(defaultPrinter.titleFontSize), PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType));
            valid &= TextInputLayoutHandler.checkIntNumberValidWithMinMax(requireActivity(), binding.printerDetailHeaderFontSizeTextField, getString(R.string.string_printerMgmtHintHeaderFontSizeError) + getRangeShowString(
                    PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType)), String.valueOf(defaultPrinter.headerFontSize), PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType));
            valid &= TextInputLayoutHandler.checkIntNumberValidWithMinMax(requireActivity(), binding.printerDetailItemFontSizeTextField, getString(R.string.string_printerMgmtHintItemFontSizeError) + getRangeShowString(
                    PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType)), String.valueOf(defaultPrinter.itemFontSize), PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType));
            valid &= TextInputLayoutHandler.checkIntNumberValidWithMinMax(requireActivity(), binding.printerDetailAmountFontSizeTextField, getString(R.string.string_printerMgmtHintAmountFontSizeError) + getRangeShowString(
                    PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType)), String.valueOf(defaultPrinter.amountFontSize), PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType));
            valid &= TextInputLayoutHandler.checkIntNumberValidWithMinMax(requireActivity(), binding.printerDetailFooterFontSizeTextField, getString(R.string.string_printerMgmtHintFooterFontSizeError) + getRangeShowString(
                    PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType)), String.valueOf(defaultPrinter.footerFontSize), PrinterValue.getMinimumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),
                    PrinterValue.getMaximumFontSize(mViewModel.Printer.connectType, mViewModel.Printer.printType));
        }
        // The QR size is bounded by PrinterValue's minimum and maximum for the current type pair.
        valid &= TextInputLayoutHandler.checkIntNumberValidWithMinMax(requireActivity(),binding.printerDetailQRSizeTextField,getString(R.string.string_printerMgmtHintQRSizeError)+getRangeShowString(0,100),String.valueOf(defaultPrinter.QRSize),
                PrinterValue.getMinimumQRSize(mViewModel.Printer.connectType, mViewModel.Printer.printType),PrinterValue.getMaximumQRSize(mViewModel.Printer.connectType,mViewModel.Printer.printType));

        // Bottom padding lines are checked against 0 and 100, the same values the hint shows.
        valid &= TextInputLayoutHandler.checkIntNumberValidWithMinMax(requireActivity(),binding.printerDetailBottomPaddingLinesTextField,getString(R.string.string_printerMgmtHintBottomPaddingLinesError)+getRangeShowString(0,100),String.valueOf(defaultPrinter.bottomPaddingLines),0,100);
        return valid;
    }

    /**
     * Copies the form into the record in order. A parse or null failure shows a toast and returns
     * false, and any fields assigned before the failure stay changed in the record.
     */
    private boolean assign() {
        try {
            // The name is taken exactly as typed, without trimming, which matches the text that
            // checkValid checked for duplicates.
            mViewModel.Printer.name = Objects.requireNonNull(binding.printerDetailPrinterNameTextField.getEditText()).getText().toString();
            mViewModel.Printer.logoSize = Arith.getAmount(binding.printerDetailLogoSizeEditTextField.getText().toString());

            if(mViewModel.Printer.connectType == PrinterValue.connectType_BluetoothESC ||
                    mViewModel.Printer.connectType == PrinterValue.connectType_WifiESC ||
                    mViewModel.Printer.connectType == PrinterValue.connectType_USBESC) {
                // For Bluetooth, an empty code ID field clears both values. Otherwise the device
                // name is taken from the browse button text, so a typed address with no picked
                // device stores deviceName "-".
                if (mViewModel.Printer.connectType == PrinterValue.connectType_BluetoothESC) {
                    String codeTxt = Objects.requireNonNull(binding.printerDetailCodeIDTextField.getEditText()).getText().toString();
                    if (codeTxt.isEmpty()) {
                        mViewModel.Printer.deviceName = "";
                        mViewModel.Printer.codeID = "";
                    } else {
                        mViewModel.Printer.deviceName = binding.printerDetailBrowsePrinterBtn.getText().toString();
                        mViewModel.Printer.codeID = codeTxt;
                    }
                } else if (mViewModel.Printer.connectType == PrinterValue.connectType_WifiESC) {
                    // For Wi-Fi, the host and port are trimmed. Host "printhost" with an empty
                    // port stores codeID "printhost:9100", and deviceName becomes "printhost" only
                    // if it was empty; an empty host clears both values.
                    String host = binding.printerDetailTcpHostTextField.getEditText() != null
                            ? binding.printerDetailTcpHostTextField.getEditText().getText().toString().trim()
                            : "";
                    String port = binding.printerDetailTcpPortTextField.getEditText() != null
                            ? binding.printerDetailTcpPortTextField.getEditText().getText().toString().trim()
                            : "";
                    if (host.isEmpty()) {
                        mViewModel.Printer.codeID = "";
                        mViewModel.Printer.deviceName = "";
                    } else {
                        if (port.isEmpty()) port = "9100";
                        mViewModel.Printer.codeID = host + ":" + port;
                        if (mViewModel.Printer.deviceName == null || mViewModel.Printer.deviceName.isEmpty()) {
                            mViewModel.Printer.deviceName = host;
                        }
                    }
                }
                // USB has no branch above because the USB receiver already set codeID and
                // deviceName. The ESC parameters are parsed with Integer.parseInt and
                // Float.parseFloat, so blank text throws and is caught below.
                mViewModel.Printer.printerDpi = Integer.parseInt(Objects.requireNonNull(binding.printerDetailPrinterDPI).getText().toString());
                mViewModel.Printer.printerWidth = Float.parseFloat(Objects.requireNonNull(binding.printerDetailPrinterWidthMM).getText().toString());
                mViewModel.Printer.printerNbrCharactersPerLine = Integer.parseInt(Objects.requireNonNull(binding.printerDetailPrinterNbrCharactersPerLine).getText().toString());
                mViewModel.Printer.printerCharsetEncodingName = Objects.requireNonNull(binding.printerDetailPrinterCharsetEncodingNameTextField.getEditText()).getText().toString();
                mViewModel.Printer.printerCharsetEncodingId = Integer.parseInt(Objects.requireNonNull(binding.printerDetailPrinterCharsetEncodingIdTextField.getEditText()).getText().toString());
            }
            if(PrinterValue.isCustomizeWidthImageMode(mViewModel.Printer.connectType,mViewModel.Printer.printType)) {
                // The custom width is read only when its field is shown, using the same 4 that
                // updateDetailUI passed when it formatted the value.
                mViewModel.Printer.printCustomizeWidth = Arith.getValue(Objects.requireNonNull(binding.printerDetailPrintCustomizeWidthTextField.getEditText()).getText().toString(),4);
            }

            if(mViewModel.Printer.printType == PrinterValue.printTypeESC_TextMode &&
                    (mViewModel.Printer.connectType == PrinterValue.connectType_BluetoothESC ||
                            mViewModel.Printer.connectType == PrinterValue.connectType_WifiESC ||
                            mViewModel.Printer.connectType == PrinterValue.connectType_USBESC)) {
                // Dropdown text is converted back to an integer size through PrinterValue's ESC
                // mapping, and the bold values come from the dropdown-mode switches.
                mViewModel.Printer.companyNameFontSize = PrinterValue.getESCFontSizeInt(binding.printerDetailCompanyNameFontSizeDropDownTextField.getEditText().getText().toString());
                mViewModel.Printer.addressFontSize = PrinterValue.getESCFontSizeInt(binding.printerDetailAddressFontSizeDropDownTextField.getEditText().getText().toString());
                mViewModel.Printer.titleFontSize = PrinterValue.getESCFontSizeInt(binding.printerDetailTitleFontSizeDropDownTextField.getEditText().getText().toString());
                mViewModel.Printer.headerFontSize = PrinterValue.getESCFontSizeInt(binding.printerDetailHeaderFontSizeDropDownTextField.getEditText().getText().toString());
                mViewModel.Printer.itemFontSize = PrinterValue.getESCFontSizeInt(binding.printerDetailItemFontSizeDropDownTextField.getEditText().getText().toString());
                mViewModel.Printer.amountFontSize = PrinterValue.getESCFontSizeInt(binding.printerDetailAmountFontSizeDropDownTextField.getEditText().getText().toString());
                mViewModel.Printer.footerFontSize = PrinterValue.getESCFontSizeInt(binding.printerDetailFooterFontSizeDropDownTextField.getEditText().getText().toString());

                mViewModel.Printer.companyNameBold = binding.printerDetailCompanyNameDropDownBoldSwitch.isOn();
                mViewModel.Printer.addressBold = binding.printerDetailAddressDropDownBoldSwitch.isOn();
                mViewModel.Printer.titleBold = binding.printerDetailTitleDropDownBoldSwitch.isOn();
                mViewModel.Printer.headerBold = binding.printerDetailHeaderDropDownBoldSwitch.isOn();
                mViewModel.Printer.itemBold = binding.printerDetailItemDropDownBoldSwitch.isOn();
                mViewModel.Printer.amountBold = binding.printerDetailAmountDropDownBoldSwitch.isOn();
                mViewModel.Printer.footerBold = binding.printerDetailFooterDropDownBoldSwitch.isOn();
            }else if(mViewModel.Printer.printType == PrinterValue.printTypeMoreFun_TextMode &&
                    mViewModel.Printer.connectType == PrinterValue.connectType_MoreFun) {
                // The MoreFun text mode uses its own string-to-size mapping and the same
                // dropdown-mode bold switches.
                mViewModel.Printer.companyNameFontSize = PrinterValue.getMoreFunFontSizeInt(binding.printerDetailCompanyNameFontSizeDropDownTextField.getEditText().getText().toString());
                mViewModel.Printer.addressFontSize = PrinterValue.getMoreFunFontSizeInt(binding.printerDetailAddressFontSizeDropDownTextField.getEditText().getText().toString());
                mViewModel.Printer.titleFontSize = PrinterValue.getMoreFunFontSizeInt(binding.printerDetailTitleFontSizeDropDownTextField.getEditText().getText().toString());
                mViewModel.Printer.headerFontSize = PrinterValue.getMoreFunFontSizeInt(binding.printerDetailHeaderFontSizeDropDownTextField.getEditText().getText().toString());
                mViewModel.Printer.itemFontSize = PrinterValue.getMoreFunFontSizeInt(binding.printerDetailItemFontSizeDropDownTextField.getEditText().getText().toString());
                mViewModel.Printer.amountFontSize = PrinterValue.getMoreFunFontSizeInt(binding.printerDetailAmountFontSizeDropDownTextField.getEditText().getText().toString());
                mViewModel.Printer.footerFontSize = PrinterValue.getMoreFunFontSizeInt(binding.printerDetailFooterFontSizeDropDownTextField.getEditText().getText().toString());

                mViewModel.Printer.companyNameBold = binding.printerDetailCompanyNameDropDownBoldSwitch.isOn();
                mViewModel.Printer.addressBold = binding.printerDetailAddressDropDownBoldSwitch.isOn();
                mViewModel.Printer.titleBold = binding.printerDetailTitleDropDownBoldSwitch.isOn();
                mViewModel.Printer.headerBold = binding.printerDetailHeaderDropDownBoldSwitch.isOn();
                mViewModel.Printer.itemBold = binding.printerDetailItemDropDownBoldSwitch.isOn();
                mViewModel.Printer.amountBold = binding.printerDetailAmountDropDownBoldSwitch.isOn();
                mViewModel.Printer.footerBold = binding.printerDetailFooterDropDownBoldSwitch.isOn();
            }else {
                // Numeric sizes are parsed directly from the fields that checkValid has already
                // range-checked, and the bold values come from the numeric-mode switches.
                mViewModel.Printer.companyNameFontSize = Integer.parseInt(binding.printerDetailCompanyNameFontSizeTextField.getEditText().getText().toString());
                mViewModel.Printer.addressFontSize = Integer.parseInt(binding.printerDetailAddressFontSizeTextField.getEditText().getText().toString());
                mViewModel.Printer.titleFontSize = Integer.parseInt(binding.printerDetailTitleFontSizeTextField.getEditText().getText().toString());
                mViewModel.Printer.headerFontSize = Integer.parseInt(binding.printerDetailHeaderFontSizeTextField.getEditText().getText().toString());
                mViewModel.Printer.itemFontSize = Integer.parseInt(binding.printerDetailItemFontSizeTextField.getEditText().getText().toString());
                mViewModel.Printer.amountFontSize = Integer.parseInt(binding.printerDetailAmountFontSizeTextField.getEditText().getText().toString());
                mViewModel.Printer.footerFontSize = Integer.parseInt(binding.printerDetailFooterFontSizeTextField.getEditText().getText().toString());

                mViewModel.Printer.companyNameBold = binding.printerDetailCompanyNameBoldSwitch.isOn();
                mViewModel.Printer.addressBold = binding.printerDetailAddressBoldSwitch.isOn();
                mViewModel.Printer.titleBold = binding.printerDetailTitleBoldSwitch.isOn();
                mViewModel.Printer.headerBold = binding.printerDetailHeaderBoldSwitch.isOn();
                mViewModel.Printer.itemBold = binding.printerDetailItemBoldSwitch.isOn();
                mViewModel.Printer.amountBold = binding.printerDetailAmountBoldSwitch.isOn();
                mViewModel.Printer.footerBold = binding.printerDetailFooterBoldSwitch.isOn();
            }

            // The QR size and the bottom padding are parsed as plain integers.
            mViewModel.Printer.QRSize = Integer.parseInt(binding.printerDetailQRSizeTextField.getEditText().getText().toString());
            mViewModel.Printer.bottomPaddingLines = Integer.parseInt(binding.printerDetailBottomPaddingLinesTextField.getEditText().getText().toString());

            // The invoice title texts are stored exactly as typed.
            mViewModel.Printer.invoiceTitle = Objects.requireNonNull(binding.printerDetailInvoiceTitleTextField.getEditText()).getText().toString();
            mViewModel.Printer.invoiceQRTINTitle = Objects.requireNonNull(binding.printerDetailInvoiceQRTINTitleTextField.getEditText()).getText().toString();
            mViewModel.Printer.invoiceQRValidatedTitle = Objects.requireNonNull(binding.printerDetailInvoiceQRValidatedTitleTextField.getEditText()).getText().toString();
            mViewModel.Printer.invoiceItemLineBreak = binding.printerDetailInvoiceItemLineBreakSwitch.isOn();

            mViewModel.Printer.printReference1 = binding.printerDetailPrintReference1Switch.isOn();
            mViewModel.Printer.printItemRemark = binding.printerDetailPrintItemRemarkSwitch.isOn();
            mViewModel.Printer.qtyPriceSpace = binding.printerDetailQtyPriceSpaceSwitch.isOn();
            mViewModel.Printer.printInvoice = binding.printerDetailPrintInvoiceSwitch.isOn();
            mViewModel.Printer.printSettlement = binding.printerDetailPrintSettlementSwitch.isOn();
            mViewModel.Printer.printReport = binding.printerDetailPrintReportSwitch.isOn();

            mViewModel.Printer.autoPrintInvoice = binding.printerDetailPrintAutoPrintInvoiceSwitch.isOn();
            mViewModel.Printer.autoPrintSettlement = binding.printerDetailPrintAutoPrintSettlementSwitch.isOn();
            // The drawer flag is stored only for the ESC connect types; for any other type it is
            // false whatever the hidden switch says.
            mViewModel.Printer.hasCashDrawer = isEscCashDrawerConnectType(mViewModel.Printer.connectType)
                    && binding.printerDetailHasCashDrawerSwitch.isOn();

            return true;
        }catch (Exception e) {
            // The toast shows the exception text after the general error string.
            Toast.makeText(requireActivity(),getString(R.string.string_generalError)+" : "+e.toString(),Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Dismisses any open passcode dialog and drops the binding. The broadcast receivers stay
     * registered and check binding for null before they touch the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (passcodeDialog != null) {
            passcodeDialog.dismiss();
        }
        binding = null;
    }

    /**
     * Undoes the orientation lock from onCreate and unregisters both receivers. The USB
     * unregistration is wrapped in its own try, so an exception there does not escape onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity)requireActivity()).unlockOrientation();
        localBroadcastManager.unregisterReceiver(br_browseBluetoothPrinter);
        try { localBroadcastManager.unregisterReceiver(br_browseUsbPrinter); } catch (Exception ignored) {}
    }

}
