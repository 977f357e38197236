package com.valsaren.sqlmpos.ui.customerMgmt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.Customer.CustomerEntity;
import com.valsaren.sqlmpos.database.OnHoldBill.OnHoldBillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.PriceTag.PriceTagEntity;
import com.valsaren.sqlmpos.databinding.FragmentCustomerDetailBinding;
import com.valsaren.sqlmpos.ui.componments.MLKitScanActivity;
import com.valsaren.sqlmpos.ui.componments.RenameCodePopUpWindow;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceHandler;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceValue;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;
import com.valsaren.sqlmpos.ui.utills.PostCodeUtils;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import taimoor.sultani.sweetalert2.Sweetalert;

public class CustomerDetailFragment extends Fragment {
    /**
     * View binding for the form. It is set in onCreateView and nulled in onDestroyView, so code
     * that runs after a background thread or network callback finishes may find it null.
     */
    FragmentCustomerDetailBinding binding;
    /**
     * Working copy of the customer being edited. It is rebuilt from JSON in onCreate, changed in
     * place by the rename transaction and by assign, written to the database or server on Apply,
     * and serialised again in onSaveInstanceState.
     */
    CustomerEntity customer;
    /**
     * One dialog helper shared by every flow. Most flows call showProgressDialog on it first and
     * then finish with changeToSuccessType or changeToErrorType; the search-state button calls
     * only the change methods.
     */
    SweetAlertHandler sweetAlertHandler;

    /**
     * Held so that a second delete request, or closeAllWindow, can dismiss the previous
     * confirmation dialog before a new one is shown.
     */
    @Nullable
    AlertDialog deleteConfirmDialog;
    /**
     * Passcode prompt that appears after the delete confirmation. Each new confirmation dismisses
     * any earlier prompt first, so at most one is on screen at a time.
     */
    @Nullable
    public PasscodeDialog passcodeDialog;
    /**
     * Blocking "saving" dialog created by Apply. toastAndDismissDialog dismisses it once the local
     * write or the server reply has finished.
     */
    @Nullable
    public Sweetalert loadingDialog;
    /**
     * Rename popup. It is created on each tap of the code field, and the save listener below reads
     * its name field and dismisses it.
     */
    @Nullable
    public RenameCodePopUpWindow renameCodePopWin;
    /**
     * Save handler for the rename popup. It is built once in onCreate and handed to every new
     * RenameCodePopUpWindow, so it always reads whichever popup is currently held in
     * renameCodePopWin.
     */
    @Nullable
    public View.OnClickListener renameCodeSaveOnClickListener;
    /**
     * Bill number or on-hold bill name that still refers to this customer. The delete lookup
     * thread fills it, and the UI thread reads it after join() to build the refusal toast.
     */
    String billWhichGotCustomer;
    /**
     * Set by the delete lookup thread. It is only read after join() returns, and join makes the
     * thread's writes visible to the caller.
     */
    boolean gotCustomerInBill;
    /**
     * Price tags loaded from the database on a worker thread. Reading it after that thread is
     * joined is what gives it a value in onCreateView.
     */
    ArrayList<PriceTagEntity> priceTagEntityArrayList;
    /**
     * Launcher for the scanner activity. It is registered in onCreate because AndroidX requires
     * result launchers to be registered before the fragment is started.
     */
    private ActivityResultLauncher<Intent> scanMyInvoisQRLauncher;

    public CustomerDetailFragment() {
    }

    /**
     * Returns a fragment with no arguments. onCreate looks for a "customer" JSON string in the
     * argument bundle, so a caller that uses this must attach such a bundle itself, or the
     * customer stays unset.
     */
    public static CustomerDetailFragment newInstance() {
        return new CustomerDetailFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start the customer comes from the arguments; after a configuration change it
        // comes from the JSON that onSaveInstanceState stored. That saved copy includes any rename
        // or assign already applied to the working copy.
        if (savedInstanceState == null) {
            try {
                // getArguments() can return null. The resulting exception, like a JSON parse
                // error, only reaches the catch below, which logs it and leaves customer null.
                String customerJsonString = getArguments().getString("customer");
                customer = new Gson().fromJson(customerJsonString, CustomerEntity.class);
            } catch (Exception e) {
                Log.d("", "onCreate: " + e);
            }
        } else {
            customer = new Gson().fromJson(savedInstanceState.getString("customer"), CustomerEntity.class);
        }
        sweetAlertHandler = getSweetAlertHandler();
        // Rename flow, in this order. Close the popup if the profile is linked to a server.
        // Otherwise reject an empty code with a shake, close if the code is unchanged, and for a
        // new code check on a worker thread that it is unused before rewriting it across tables.
        renameCodeSaveOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //if linked to Server
                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                    // When linked to a server the code field does not even open the popup. This
                    // branch covers a popup that was already open when the link setting changed,
                    // and it closes without saving.
                    renameCodePopWin.dismiss();
                    return;
                }
                //if not linked to Server
                renameCodePopWin.NameTextField.setError(null);

                //save pressed and check for Rename Code Edittext field
                if (Objects.requireNonNull(renameCodePopWin.NameTextField.getEditText()).getText().toString().isEmpty()) {
                    //if rename code edittext field is empty
                    renameCodePopWin.NameTextField.setError(getString(R.string.string_hintEmptyCusCode));
                    // This listener already runs on the UI thread, where runOnUiThread runs the
                    // action at once, so the shake starts before the method returns.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            renameCodePopWin.NameTextField.startAnimation(shakeAnimation);
                        }
                    });
                    return;
                }
                //if rename code editText is not empty
                if (Objects.requireNonNull(renameCodePopWin.NameTextField.getEditText()).getText().toString().equals(customer.code)) {
                    //if rename code editText is same as old code
                    renameCodePopWin.dismiss();
                    // Saving the same code changes nothing, so the popup just closes and no
                    // progress dialog is shown.
                    return;
                }

                //if rename code editText have new code
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The progress dialog is opened before the worker starts. Both the success
                        // and failure branches below turn this same dialog into their result.
                        sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_customerRenameProgressing), "#FDD6AB");
                    }
                });
                // Both codes are captured before the thread starts. oldCode is still needed for
                // the result message after customer.code has been overwritten. newCode is fixed at
                // this moment, so later edits in the popup do not affect it.
                String oldCode = customer.code;
                String newCode = Objects.requireNonNull(renameCodePopWin.NameTextField.getEditText()).getText().toString();

                // The uniqueness check and the rewrite run off the UI thread. findWithCode
                // returning null means no customer has the new code yet; any other result goes to
                // the "already exists" error branch.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        //check if the New Code is not used yet
                        if (PosSysDatabase.getInstance(requireContext()).customerDAO().findWithCode(newCode) == null) {
                            //allow to Change Code
                            PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                                // All five code updates run in one database transaction, so an
                                // exception in any DAO call rolls back the others. Bill remarks,
                                // the customer row, information rows, invoice rows and on-hold
                                // bills then never disagree about the code.
                                @Override
                                public void run() {
                                    //Change Code
                                    //BillRemark
                                    PosSysDatabase.getInstance(requireContext()).billRemarkDAO().changeCustomerCode(oldCode, newCode);
                                    //Customer Table
                                    PosSysDatabase.getInstance(requireContext()).customerDAO().changeCustomerCode(oldCode, newCode);
                                    //Information Table
                                    PosSysDatabase.getInstance(requireContext()).informationDAO().changeCustomerCode(oldCode, newCode);
                                    //InvoiceViewBill
                                    PosSysDatabase.getInstance(requireContext()).IOHDDao().changeCustomerCode(oldCode, newCode);
                                    //OnHold
                                    PosSysDatabase.getInstance(requireContext()).OnHoldDao().changeCustomerCode(oldCode, newCode);
                                    // This comparison must come before customer.code is reassigned
                                    // at the end of this block: at this point customer.code still
                                    // equals oldCode. If the default customer was renamed, the
                                    // profile's fromTo follows it to the new code.
                                    if (((MainActivity) requireActivity()).mainViewModel.POSProfile.fromTo.equals(customer.code)) {
                                        //then fill new cusCode as FromTo
                                        ((MainActivity) requireActivity()).mainViewModel.POSProfile.fromTo = newCode;
                                    }
                                    //change customerEntity code
                                    customer.code = newCode;
                                }
                            });
                            // Back on the UI thread the popup closes, the visible code is
                            // refreshed, and the progress dialog turns into a success message
                            // quoting both codes, for example "A01" renamed to "B02".
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    renameCodePopWin.dismiss();
                                    // The view may have been destroyed while the transaction ran,
                                    // because onDestroyView nulls binding, so the code text is
                                    // only refreshed when binding still exists.
                                    if (binding != null)
                                        binding.customerDetailCode.setText(customer.code);
                                    sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_customerRenameSuccessfully), "\"" + oldCode + "\" " + getString(R.string.string_customerRenameTo) + " \"" + newCode + "\"");
                                }
                            });
                        } else {
                            //New Code Already Existed in DB
                            requireActivity().runOnUiThread(new Runnable() {
                                // The new code is already taken. No table was touched, and the
                                // popup stays open so the user can type another code.
                                @Override
                                public void run() {
                                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_customerRenameFail), getString(R.string.string_customerRenameCustomerCodeAlreadyExist));
                                }
                            });
                        }

                    }
                }).start();


            }
        };

        // A scan counts only when the result code is RESULT_OK and an Intent came back. Its
        // "SCAN_RESULT" extra is handed to handlerScanMyInvoisQR. A missing extra is ignored
        // silently, while a cancel or an OK without data shows the cancelled toast.
        scanMyInvoisQRLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                String qrResult = result.getData().getStringExtra("SCAN_RESULT");
                if (qrResult != null) {
                    handlerScanMyInvoisQR(qrResult);
                }
            } else {
                Toast.makeText(requireActivity(), getString(R.string.string_generalCancelled), Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentCustomerDetailBinding.inflate(inflater, container, false);

        //Code
        binding.customerDetailCode.setText(customer.code);
        // Tapping the code opens the rename popup only when the profile is not linked to a server;
        // when it is linked the tap does nothing.
        binding.customerDetailCode.setOnClickListener(view -> {
            //if Linked to server
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                return;
            }
            //if Not Linked to server
            closeAllWindow();
            //close all window and allow to Rename
            renameCodePopWin = new RenameCodePopUpWindow(requireActivity(), getString(R.string.string_customerRenameTitle), getString(R.string.string_generalCustomerCode), customer.code, 10, renameCodeSaveOnClickListener);
            // closeAllWindow, called just before this, dismisses any earlier popup or dialog, so
            // only one rename popup exists. It is shown centred over this fragment's root view,
            // prefilled with the current code.
            renameCodePopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        });

        //ScanMyInvoisQRBtn
        binding.customerDetailScanMyInvoisQRBtn.setOnClickListener(v -> {
            // Opens the camera scanner. Its result comes back through scanMyInvoisQRLauncher,
            // registered in onCreate.
            Intent intent = new Intent(requireContext(), MLKitScanActivity.class);
            scanMyInvoisQRLauncher.launch(intent);
        });

        //CompanyName
        binding.customerDetailCompanyEditText.setText(customer.companyName);

        //TIN
        binding.customerDetailTINEditText.setText(customer.TIN);

        //IdentificationType
        ArrayList<String> identificationTypeArrayList = new ArrayList<>();
        // The dropdown holds exactly these four labels, in order. Every later branch tells the ID
        // type apart by comparing the selected text to these same strings, so a change to one
        // label has to keep them distinct.
        String string_identificationType1 = getString(R.string.string_eInvoiceSettingTitleIdentificationType1);
        String string_identificationType2 = getString(R.string.string_eInvoiceSettingTitleIdentificationType2);
        String string_identificationType3 = getString(R.string.string_eInvoiceSettingTitleIdentificationType3);
        String string_identificationType4 = getString(R.string.string_eInvoiceSettingTitleIdentificationType4);
        identificationTypeArrayList.add(string_identificationType1);
        identificationTypeArrayList.add(string_identificationType2);
        identificationTypeArrayList.add(string_identificationType3);
        identificationTypeArrayList.add(string_identificationType4);
        // Both dropdowns in this method use the single_drop_down_stock_group item layout, so the
        // adapter supplies the row text directly.
        ArrayAdapter<String> identificationTypeAdapter = new ArrayAdapter<String>(requireContext(), R.layout.single_drop_down_stock_group, identificationTypeArrayList);
        // The selection can only be set when the field's edit text is an AutoCompleteTextView.
        // Passing false to setText stops the dropdown from filtering or opening while the value is
        // preset.
        if (binding.customerDetailIdentificationTypeTextField.getEditText() instanceof AutoCompleteTextView) {
            AutoCompleteTextView identificationTypeAutoCompleteTextView = ((AutoCompleteTextView) binding.customerDetailIdentificationTypeTextField.getEditText());
            identificationTypeAutoCompleteTextView.setAdapter(identificationTypeAdapter);
            // Stored idType values 1 to 4 pick the matching label. Any other value, including 0,
            // shows the type-0 label, which is not one of the four items in the list.
            if (customer.idType == 1) {
                identificationTypeAutoCompleteTextView.setText(getString(R.string.string_eInvoiceSettingTitleIdentificationType1), false);
            } else if (customer.idType == 2) {
                identificationTypeAutoCompleteTextView.setText(getString(R.string.string_eInvoiceSettingTitleIdentificationType2), false);
            } else if (customer.idType == 3) {
                identificationTypeAutoCompleteTextView.setText(getString(R.string.string_eInvoiceSettingTitleIdentificationType3), false);
            } else if (customer.idType == 4) {
                identificationTypeAutoCompleteTextView.setText(getString(R.string.string_eInvoiceSettingTitleIdentificationType4), false);
            } else {
                identificationTypeAutoCompleteTextView.setText(getString(R.string.string_eInvoiceSettingTitleIdentificationType0), false);
            }
        }

        //BRN
        binding.customerDetailBRNEditText.setText(customer.idNo);

        //IC
        binding.customerDetailICEditText.setText(customer.idNo);

        //Passport
        binding.customerDetailPassportEditText.setText(customer.idNo);

        //Army
        binding.customerDetailArmyEditText.setText(customer.idNo);

        //ID Type LiveUpdate
        if (customer.idType == 1) {
            //BRN
            binding.customerDetailBRNTextField.setVisibility(View.VISIBLE);
            // Exactly one of the four ID fields is visible at a time. All four were preloaded with
            // the same customer.idNo above, so switching the type shows the same number in the
            // newly visible field.
            binding.customerDetailICTextField.setVisibility(View.GONE);
            binding.customerDetailPassportTextField.setVisibility(View.GONE);
            binding.customerDetailArmyTextField.setVisibility(View.GONE);
        } else if (customer.idType == 2) {
            //IC
            binding.customerDetailBRNTextField.setVisibility(View.GONE);
            binding.customerDetailICTextField.setVisibility(View.VISIBLE);
            binding.customerDetailPassportTextField.setVisibility(View.GONE);
            binding.customerDetailArmyTextField.setVisibility(View.GONE);
        } else if (customer.idType == 3) {
            //Passport
            binding.customerDetailBRNTextField.setVisibility(View.GONE);
            binding.customerDetailICTextField.setVisibility(View.GONE);
            binding.customerDetailPassportTextField.setVisibility(View.VISIBLE);
            binding.customerDetailArmyTextField.setVisibility(View.GONE);
        } else if (customer.idType == 4) {
            //Army
            binding.customerDetailBRNTextField.setVisibility(View.GONE);
            binding.customerDetailICTextField.setVisibility(View.GONE);
            binding.customerDetailPassportTextField.setVisibility(View.GONE);
            binding.customerDetailArmyTextField.setVisibility(View.VISIBLE);
        } else {
            //BRN
            binding.customerDetailBRNTextField.setVisibility(View.VISIBLE);
            // An idType outside 1 to 4 falls back to showing the BRN field, while the dropdown
            // text shows the type-0 label.
            binding.customerDetailICTextField.setVisibility(View.GONE);
            binding.customerDetailPassportTextField.setVisibility(View.GONE);
            binding.customerDetailArmyTextField.setVisibility(View.GONE);
        }

        ((AutoCompleteTextView) binding.customerDetailIdentificationTypeTextField.getEditText()).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Visibility follows the chosen label text, not its position. Any text that
                // matches none of the four labels shows the BRN field, as the fallback above does.
                String selectedOption = (String) parent.getItemAtPosition(position);

                if (selectedOption.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType1))) {
                    //show BRN,Gone IC,Passport,Army
                    binding.customerDetailBRNTextField.setVisibility(View.VISIBLE);
                    binding.customerDetailICTextField.setVisibility(View.GONE);
                    binding.customerDetailPassportTextField.setVisibility(View.GONE);
                    binding.customerDetailArmyTextField.setVisibility(View.GONE);
                } else if (selectedOption.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType2))) {
                    //show IC,Gone BRN,Passport,Army
                    binding.customerDetailBRNTextField.setVisibility(View.GONE);
                    binding.customerDetailICTextField.setVisibility(View.VISIBLE);
                    binding.customerDetailPassportTextField.setVisibility(View.GONE);
                    binding.customerDetailArmyTextField.setVisibility(View.GONE);
                } else if (selectedOption.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType3))) {
                    //show Passport,Gone BRN,IC,Army
                    binding.customerDetailBRNTextField.setVisibility(View.GONE);
                    binding.customerDetailICTextField.setVisibility(View.GONE);
                    binding.customerDetailPassportTextField.setVisibility(View.VISIBLE);
                    binding.customerDetailArmyTextField.setVisibility(View.GONE);
                } else if (selectedOption.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType4))) {
                    //show Army, Gone BRN,IC,Passport
                    binding.customerDetailBRNTextField.setVisibility(View.GONE);
                    binding.customerDetailICTextField.setVisibility(View.GONE);
                    binding.customerDetailPassportTextField.setVisibility(View.GONE);
                    binding.customerDetailArmyTextField.setVisibility(View.VISIBLE);
                } else {
                    //Default is BRN
                    //show BRN,Gone IC,Passport,Army
                    binding.customerDetailBRNTextField.setVisibility(View.VISIBLE);
                    binding.customerDetailICTextField.setVisibility(View.GONE);
                    binding.customerDetailPassportTextField.setVisibility(View.GONE);
                    binding.customerDetailArmyTextField.setVisibility(View.GONE);
                }

            }
        });

        // These three buttons fill the TIN field with fixed preset values. Nothing else on the
        // form changes, and no lookup or validation runs when they are pressed.
        binding.customerDetailGeneralPublicTINButton.setText("General Public");
        binding.customerDetailForeignTINButton.setText("Foreign Buyer");
        binding.customerDetailSpecialBuyerTINButton.setText("Special Buyer (Gov.)");
        binding.customerDetailGeneralPublicTINButton.setOnClickListener(view -> {
            // Overwrites whatever TIN was typed. The value is only stored on the customer when
            // Apply runs assign.
            binding.customerDetailTINEditText.setText("EI00000000010");
        });
        binding.customerDetailForeignTINButton.setOnClickListener(view -> {
            binding.customerDetailTINEditText.setText("EI00000000020");
        });
        binding.customerDetailSpecialBuyerTINButton.setOnClickListener(view -> {
            binding.customerDetailTINEditText.setText("EI00000000040");

        });

        // TIN search flow: disable the button, show the progress dialog, collect the company name
        // and the visible ID type and number, then let a worker thread call
        // EInvoiceHandler.searchTIN and report the result back on the UI thread.
        binding.customerDetailSearchTINBtn.setOnClickListener(view -> {
            //Disable Search Button to not click too fast
            view.setEnabled(false);

            // getSweetAlertHandler returns the existing instance once it has been created, so this
            // reassignment keeps the same shared helper.
            sweetAlertHandler = getSweetAlertHandler();
            sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_eInvoiceSearchTINSearching), "#FDD6AB");

            //Common
            String companyName = Objects.requireNonNull(binding.customerDetailCompanyEditText.getText()).toString();
            // Get Common
            //IdType
            String idType;
            //IdValue
            String idValue;

            // Turns the dropdown label into the ID type string sent to the e-invoice calls ("BRN",
            // "NRIC", "PASSPORT" or "ARMY") and reads the number from the field that belongs to
            // that type. An unmatched label is sent as BRN with the BRN field's text.
            String customerIdentificationType = ((AutoCompleteTextView) binding.customerDetailIdentificationTypeTextField.getEditText()).getText().toString();
            if (customerIdentificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType1))) {
                //BRN
                idType = "BRN";
                idValue = Objects.requireNonNull(binding.customerDetailBRNEditText.getText()).toString();
            } else if (customerIdentificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType2))) {
                //IC
                idType = "NRIC";
                idValue = Objects.requireNonNull(binding.customerDetailICEditText.getText()).toString();
            } else if (customerIdentificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType3))) {
                //Passport
                idType = "PASSPORT";
                idValue = Objects.requireNonNull(binding.customerDetailPassportEditText.getText()).toString();
            } else if (customerIdentificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType4))) {
                //Army
                idType = "ARMY";
                idValue = Objects.requireNonNull(binding.customerDetailArmyEditText.getText()).toString();
            } else {
                //Default BRN
                idType = "BRN";
                idValue = Objects.requireNonNull(binding.customerDetailBRNEditText.getText()).toString();
            }

            // The network lookup runs on a worker thread. No field values are checked before the
            // search, so an empty company name or ID number is passed through as it is.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // searchTIN reports success as a boolean. The parsed reply is then fetched
                    // with getReturnJson right away on this same thread, and the message for a
                    // failure with getErrorMsg.
                    if (EInvoiceHandler.searchTIN(requireContext(), idType, idValue, companyName)) {
                        JsonObject returnJson = EInvoiceHandler.getReturnJson();
                        // A successful call can still lack a "tin" key. That case is shown as a
                        // failure with the handler's error message, just like a failed call.
                        if (returnJson.has("tin")) {
                            String searchedTIN = returnJson.get("tin").getAsString();
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_eInvoiceSearchTINSuccessfully), "TIN : " + searchedTIN);
                                    //Update Fields
                                    binding.customerDetailTINEditText.setText(searchedTIN);
                                }
                            });

                        } else {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The error text is read on the UI thread, after the worker
                                    // has moved on, and is logged as well as shown in the dialog.
                                    Log.d("Validate TIN", EInvoiceHandler.getErrorMsg());
                                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_eInvoiceSearchTINFail), EInvoiceHandler.getErrorMsg());
                                }
                            });

                        }
                    } else {
                        // Whatever the outcome, the last step below re-enables the search button
                        // on the UI thread, after the result dialog has been queued.
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("Validate TIN", EInvoiceHandler.getErrorMsg());
                                sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_eInvoiceSearchTINFail), EInvoiceHandler.getErrorMsg());
                            }
                        });

                    }

                    //Enable Search Button
                    requireActivity().runOnUiThread(() -> view.setEnabled(true));
                }
            }).start();
        });

        // TIN validation flow. Unlike search, it checks both the TIN and the ID number for
        // emptiness before showing the progress dialog, so an input error leaves no dialog open.
        binding.customerDetailValidateTINBtn.setOnClickListener(view -> {
            //Disable Validate Button to not click too fast
            view.setEnabled(false);

            sweetAlertHandler = getSweetAlertHandler();

            // Get Common
            //IdType
            String idType;
            //IdValue
            String idValue;

            // The same label-to-type mapping as in the search handler. It must stay in step with
            // the dropdown labels set above.
            String customerIdentificationType = ((AutoCompleteTextView) binding.customerDetailIdentificationTypeTextField.getEditText()).getText().toString();
            if (customerIdentificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType1))) {
                //BRN
                idType = "BRN";
                idValue = Objects.requireNonNull(binding.customerDetailBRNEditText.getText()).toString();
            } else if (customerIdentificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType2))) {
                //IC
                idType = "NRIC";
                idValue = Objects.requireNonNull(binding.customerDetailICEditText.getText()).toString();
            } else if (customerIdentificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType3))) {
                //Passport
                idType = "PASSPORT";
                idValue = Objects.requireNonNull(binding.customerDetailPassportEditText.getText()).toString();
            } else if (customerIdentificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType4))) {
                //Army
                idType = "ARMY";
                idValue = Objects.requireNonNull(binding.customerDetailArmyEditText.getText()).toString();
            } else {
                //Default BRN
                idType = "BRN";
                idValue = Objects.requireNonNull(binding.customerDetailBRNEditText.getText()).toString();
            }

            // Errors from an earlier attempt are cleared first, so only the problem found in this
            // attempt is marked.
            binding.customerDetailTINEditText.setError(null);
            binding.customerDetailBRNTextField.setError(null);
            binding.customerDetailICTextField.setError(null);
            binding.customerDetailPassportTextField.setError(null);
            binding.customerDetailArmyTextField.setError(null);
            // An empty TIN marks the TIN field and shakes the validate button. The button is
            // re-enabled at once because no thread will be started.
            if (Objects.requireNonNull(binding.customerDetailTINEditText.getText()).toString().isEmpty()) {
                //TIN is Empty
                binding.customerDetailTINEditText.setError(getString(R.string.string_hintEmptyTIN));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.customerDetailValidateTINBtn.startAnimation(shakeAnimation);
                    }
                });
                //Enable Validate Button
                view.setEnabled(true);
                return;
            }

            // An empty ID number marks the text field of the selected type; "BRN" and any
            // unmatched type share the final branch.
            if (idValue.isEmpty()) {
                //ID Number is Empty
                if (idType.equals("NRIC")) {
                    binding.customerDetailICTextField.setError(getString(R.string.string_hintEmptyIDNo));
                } else if (idType.equals("PASSPORT")) {
                    binding.customerDetailPassportTextField.setError(getString(R.string.string_hintEmptyIDNo));
                } else if (idType.equals("ARMY")) {
                    binding.customerDetailArmyTextField.setError(getString(R.string.string_hintEmptyIDNo));
                } else {
                    binding.customerDetailBRNTextField.setError(getString(R.string.string_hintEmptyIDNo));
                }
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.customerDetailValidateTINBtn.startAnimation(shakeAnimation);
                    }
                });
                //Enable Validate Button
                view.setEnabled(true);
                return;
            }
            // Shown only after both inputs are non-empty. The worker below turns it into a match
            // or mismatch result.
            sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_titleWindowValidatingTINProgressing), "#FDD6AB");

            new Thread(new Runnable() {
                @Override
                public void run() {

                    // The TIN is read again from the field here, on the worker thread, instead of
                    // being captured before the thread started. If the view is destroyed first,
                    // binding is null at this point.
                    if (EInvoiceHandler.validateTaxpayerTIN(requireContext(), Objects.requireNonNull(binding.customerDetailTINEditText.getText()).toString(), idType, idValue)) {
                        //TIN is Valid
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_titleWindowValidatingTIN), getString(R.string.string_titleWindowTINIsMatch));
                            }
                        });
                    } else {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_titleWindowValidatingTIN), EInvoiceHandler.getErrorMsg());
                            }
                        });

                    }

                    //Enable Validate Button
                    requireActivity().runOnUiThread(() -> view.setEnabled(true));
                }
            }).start();

        });

        //SSTRN
        if (customer.SSTRN == null) {
            // A null SSTRN is shown as empty text. assign later stores the field's text, so a null
            // SSTRN is saved back as an empty string.
            binding.customerDetailSSTRNEditText.setText("");
        } else {
            binding.customerDetailSSTRNEditText.setText(customer.SSTRN);
        }

        //PriceTag
        Thread gettingPriceTagThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Loads every price tag. The list is copied into a new ArrayList so the loop below
                // can read it after the join.
                priceTagEntityArrayList = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).priceTagDAO().getAll());
            }
        });
        // The query runs on its own thread, and join() then blocks the UI thread until it
        // finishes, so the dropdown is filled synchronously. Interrupting that wait is rethrown as
        // a RuntimeException.
        gettingPriceTagThread.start();
        try {
            gettingPriceTagThread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // Only the tag text goes into the dropdown; the entities are kept in
        // priceTagEntityArrayList.
        ArrayList<String> priceTagStringArrayList = new ArrayList<>();
        for (PriceTagEntity p :
                priceTagEntityArrayList) {
            priceTagStringArrayList.add(p.priceTag);
        }
        ArrayAdapter<String> priceTagAdapter = new ArrayAdapter<String>(requireContext(), R.layout.single_drop_down_stock_group, priceTagStringArrayList);
        if (binding.customerDetailPriceTagTextField.getEditText() instanceof AutoCompleteTextView) {
            AutoCompleteTextView priceTagAutoCompleteTextView = ((AutoCompleteTextView) binding.customerDetailPriceTagTextField.getEditText());
            priceTagAutoCompleteTextView.setAdapter(priceTagAdapter);
            // Shows the stored tag even if it is no longer in the list. false keeps the dropdown
            // from opening on this preset.
            priceTagAutoCompleteTextView.setText(customer.priceTag, false);
        }
        // An empty stored tag means the customer has no price tag: the switch starts off and the
        // field is disabled. checkValid and assign both rely on this switch state.
        if (customer.priceTag.isEmpty()) {
            //is Empty
            binding.customerDetailPriceTagTextField.setEnabled(false);
            binding.customerDetailPriceTagSwitch.setOn(false);
        } else {
            //not Empty
            binding.customerDetailPriceTagTextField.setEnabled(true);
            binding.customerDetailPriceTagSwitch.setOn(true);
        }
        // Turning the switch off clears the field as well as disabling it. Turning it back on
        // leaves the field empty until a tag is picked.
        binding.customerDetailPriceTagSwitch.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                binding.customerDetailPriceTagTextField.setEnabled(isOn);
                if (!isOn) {
                    //when is Off
                    Objects.requireNonNull(binding.customerDetailPriceTagTextField.getEditText()).setText("");
                }
            }
        });

        //Address
        binding.customerDetailAddress1EditText.setText(customer.address1);
        binding.customerDetailAddress2EditText.setText(customer.address2);
        binding.customerDetailAddress3EditText.setText(customer.address3);
        binding.customerDetailAddress4EditText.setText(customer.address4);

        //PostCode
        binding.customerDetailPostcodeEditText.setText(customer.postcode);
        //CityName
        binding.customerDetailCityNameEditText.setText(customer.city);

        //StateName
        binding.customerDetailStateEditText.setText(customer.state);

        // Looks up the state from the typed postcode on the UI thread, with no worker thread. A
        // null result shows an error and leaves the state field unchanged.
        binding.customerDetailSearchStateBtn.setOnClickListener(view -> {
            sweetAlertHandler = getSweetAlertHandler();

            // Get Postcode
            String postcode = binding.customerDetailPostcodeEditText.getText().toString();

            // The second argument is passed as null. A non-null result is written into the state
            // field, after the success dialog.
            String searchedState = PostCodeUtils.getStateByPostcode(postcode, null);
            if (searchedState == null) {
                sweetAlertHandler.changeToErrorType(requireContext(), "Search State Fail", "Can't Search State from postcode");
                return;
            }
            sweetAlertHandler.changeToSuccessType(requireContext(), "Search State Success", "Search State from postcode :\n" + searchedState);
            binding.customerDetailStateEditText.setText(searchedState);
        });

        //CountryCode
        try {
            // Load the country codes JSON file from assets folder
            InputStream inputStream = requireContext().getAssets().open("EInvoiceCodesJson/CountryCodes.json");
            // available() sizes the buffer, and a single read() fills it. The whole asset is then
            // decoded as UTF-8 JSON.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();

            String jsonString = new String(buffer, "UTF-8");
            Gson gson = new Gson();
            JsonArray jsonArray = gson.fromJson(jsonString, JsonArray.class);

            // Defaults to "MYS : MALAYSIA" when the customer has no country. A stored code that
            // matches no "Code" in the file also leaves this default shown.
            String selectedCountryString = "MYS : MALAYSIA";
            ArrayList<String> countryStringArrayList = new ArrayList<>();
            String selectedCountryCode = "MYS";
            if (customer.country != null && !customer.country.isEmpty()) {
                selectedCountryCode = customer.country;
            }
            // Each entry becomes "Code : Country". For example, an entry with Code "SGP" and
            // Country "SINGAPORE" becomes "SGP : SINGAPORE", and assign later keeps only the part
            // before " : ".
            for (JsonElement element : jsonArray) {
                JsonObject jsonObject = element.getAsJsonObject();
                String countryCode = "";
                countryCode += jsonObject.get("Code").getAsString();
                countryStringArrayList.add(countryCode + " : " + jsonObject.get("Country").getAsString());

                // The last entry whose Code equals the selected code provides the displayed text.
                // The loop does not stop, because it also builds the full list.
                if (selectedCountryCode.equals(jsonObject.get("Code").getAsString())) {
                    selectedCountryString = selectedCountryCode + " : " + jsonObject.get("Country").getAsString();
                }

            }

            // This dropdown uses the single_drop_down layout, with the text view id given
            // explicitly.
            ArrayAdapter<String> countryAdapter = new ArrayAdapter<String>(requireContext(), R.layout.single_drop_down, R.id.singleDropDown_Text, countryStringArrayList);
            if (binding.customerDetailCountryTextField.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView countryAutoCompleteTextView = ((AutoCompleteTextView) binding.customerDetailCountryTextField.getEditText());
                countryAutoCompleteTextView.setAdapter(countryAdapter);
                countryAutoCompleteTextView.setText(selectedCountryString, false);
            }
        } catch (Exception e) {
            // Any failure to open, read or parse the asset shows the exception text. The country
            // field then keeps no adapter and no preset.
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }


        //Name
        binding.customerDetailNameEditText.setText(customer.customerName);

        //Email
        binding.customerDetailEmailEditText.setText(customer.email);

        //Phone
        binding.customerDetailPhoneEditText.setText(customer.phone);

        //Mobile
        binding.customerDetailMobileEditText.setText(customer.mobile);

        //Submission Type
        try {
            ArrayList<String> submissionTypeStringArrayList = new ArrayList<>();

            String selectedSubmissionType;
            // The stored number is compared with the integer value behind each of the three
            // submission-type labels; the values are kept as string resources and parsed here.
            if (customer.IRBM_SubmissionType == Integer.parseInt(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0Value))) {
                selectedSubmissionType = requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0);
            } else if (customer.IRBM_SubmissionType == Integer.parseInt(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1Value))) {
                selectedSubmissionType = requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1);
            } else if (customer.IRBM_SubmissionType == Integer.parseInt(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2Value))) {
                selectedSubmissionType = requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2);
            } else {
                // Any other stored number shows the default label given by EInvoiceValue.
                selectedSubmissionType = EInvoiceValue.getDefaultSubmissionTypeString(requireContext());
            }

            // The list order is fixed at type 0, 1, 2. assign maps the chosen label back to its
            // value by comparing text, not position.
            submissionTypeStringArrayList.add(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0));
            submissionTypeStringArrayList.add(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1));
            submissionTypeStringArrayList.add(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2));

            ArrayAdapter<String> submissionTypeAdapter = new ArrayAdapter<String>(requireContext(), R.layout.single_drop_down, R.id.singleDropDown_Text, submissionTypeStringArrayList);
            if (binding.customerDetailEInvoiceSubmissionType.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView submissionTypeAutoCompleteTextView = ((AutoCompleteTextView) binding.customerDetailEInvoiceSubmissionType.getEditText());
                submissionTypeAutoCompleteTextView.setAdapter(submissionTypeAdapter);
                submissionTypeAutoCompleteTextView.setText(selectedSubmissionType, false);
            }

        } catch (Exception e) {
            // A value resource that fails Integer.parseInt ends up here: the toast shows the
            // exception, and the dropdown stays unfilled.
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }

        //Delete Btn
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
            //if is Linked to Server,then gone the Delete Btn
            binding.customerDetailDeleteCustomerBtn.setVisibility(View.GONE);
        } else {
            //if is Not Linked to Server,then show the Delete Btn
            binding.customerDetailDeleteCustomerBtn.setVisibility(View.VISIBLE);
            // Delete flow, guarded in order: refuse the profile's default customer, refuse a
            // customer still used in a bill remark or an on-hold bill, then ask for confirmation,
            // then for the passcode, and only then delete the row.
            binding.customerDetailDeleteCustomerBtn.setOnClickListener(view -> {
                // Matches the profile's fromTo. That customer cannot be deleted, and the button
                // shakes instead.
                if (customer.code.equals(((MainActivity) requireActivity()).mainViewModel.POSProfile.fromTo)) {
                    //is the Default Cash Customer
                    Toast.makeText(requireActivity(), getString(R.string.string_customerDefaultCantDeleted), Toast.LENGTH_SHORT).show();
                    Animation animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                    binding.customerDetailDeleteCustomerBtn.startAnimation(animation);
                    return;
                }

                // Reset before each lookup, so a refusal from an earlier tap cannot carry over.
                gotCustomerInBill = false;
                Thread gettingTempCustomerThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Bill remarks are checked first; if one refers to the customer, its bill
                        // number is reported. On-hold bills are only checked when no remark
                        // matched.
                        BillRemarkEntity billRemarkEntity = PosSysDatabase.getInstance(getContext()).billRemarkDAO().findWithCusCode(customer.code);
                        if (billRemarkEntity != null) {
                            gotCustomerInBill = true;
                            billWhichGotCustomer = billRemarkEntity.billNo;
                        } else {
                            OnHoldBillEntity onHoldBillEntity = PosSysDatabase.getInstance(getContext()).OnHoldDao().findWithCusCode(customer.code);
                            if (onHoldBillEntity != null) {
                                gotCustomerInBill = true;
                                billWhichGotCustomer = onHoldBillEntity.name;
                            } else {
                                gotCustomerInBill = false;
                            }
                        }

                    }
                });
                // The lookup runs on another thread and the UI thread waits for it with join().
                // That join makes gotCustomerInBill and billWhichGotCustomer visible when they are
                // read below.
                gettingTempCustomerThread.start();
                try {
                    gettingTempCustomerThread.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }

                // A customer that is referenced cannot be deleted. The toast names the first bill
                // found, for example a remark on bill "INV001" yields "… : INV001".
                if (gotCustomerInBill) {
                    //got somewhere bill used this customer
                    Toast.makeText(requireActivity(), getString(R.string.string_customerCantDeletedFoundIn) + " : " + billWhichGotCustomer, Toast.LENGTH_SHORT).show();
                    Animation animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                    binding.customerDetailDeleteCustomerBtn.startAnimation(animation);
                    return;
                }
                //not found any bill used this customer
                //allow to delete

                //Build Confirmation dialog
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireActivity());
                // The message names the customer by code and companyName and ends with the "not
                // suggested" note.
                alertDialogBuilder.setTitle(getString(R.string.string_deleteConfirmationTitle))
                        .setMessage(getString(R.string.string_customerDeleteConfirmationText) + ":\n" + getString(R.string.string_generalCustomerCode) + " : " + customer.code + "\n" + getString(R.string.string_customerName)+" : "+ customer.companyName + " ?\n( "+getString(R.string.string_generalNotSuggested)+" )")
                        .setPositiveButton(getString(R.string.string_deleteBtn), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A passcode prompt left from an earlier confirmation is dismissed
                                // before the new one is built.
                                if (passcodeDialog != null) {
                                    passcodeDialog.dismiss();
                                }
                                //require password
                                passcodeDialog = new PasscodeDialog(requireContext());
                                // The three button callbacks are empty. Only fillContent acts,
                                // once the typed passcode reaches six characters.
                                passcodeDialog.setText(getString(R.string.string_customerDeleteTitle), customer.companyName + "(" + customer.code + ")\n" + getString(R.string.string_generalPlsEnterPassword), null, null, null).setListener(new PasscodeDialog.DialogListener() {
                                    @Override
                                    public void leftBtn() {

                                    }

                                    @Override
                                    public void centerBtn() {

                                    }

                                    @Override
                                    public void rightBtn() {

                                    }

                                    @Override
                                    public void fillContent(String content) {
                                        // Shorter input is ignored. At six characters the input is
                                        // compared with the profile passcode, and a mismatch
                                        // clears the field for another try.
                                        if (content.length() == 6) {
                                            //when it is 6 digits
                                            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.passcode.equals(content)) {
                                                //when correct passcode
                                                //dismiss PasscodeDialog
                                                passcodeDialog.dismiss();

                                                // Delete customer from db
                                                Thread deleteTempCustomerThread = new Thread(new Runnable() {
                                                    // Deletes by code on a worker thread. join() below
                                                    // blocks until the row is gone, before the success
                                                    // toast and navigation.
                                                    @Override
                                                    public void run() {
                                                        PosSysDatabase.getInstance(getContext()).customerDAO().deleteByCode(customer.code);
                                                    }
                                                });
                                                deleteTempCustomerThread.start();
                                                try {
                                                    deleteTempCustomerThread.join();
                                                } catch (InterruptedException e) {
                                                    throw new RuntimeException(e);
                                                }
                                                // Leaves the screen after the delete. The try
                                                // catches failures if the fragment has already been
                                                // detached by then.
                                                requireActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            Toast.makeText(requireActivity(), getString(R.string.string_customerDeleteSuccessfully), Toast.LENGTH_SHORT).show();
                                                            ((MainActivity) requireActivity()).navController.popBackStack();
                                                        } catch (Exception e) {
                                                            Log.d("Delete Customer", e.toString());
                                                        }
                                                    }
                                                });
                                            } else {
                                                //when wrong passcode
                                                Toast.makeText(requireActivity(), getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                                // On a wrong passcode the field shakes and is
                                                // cleared, and the prompt stays open.
                                                Animation animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                                passcodeDialog.mLayout.etPassword.startAnimation(animation);
                                                passcodeDialog.mLayout.etPassword.setText("");
                                            }
                                        }
                                    }
                                });
                                passcodeDialog.show();
                            }
                        })
                        .setNegativeButton(getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //Do nothing
                            }
                        });
                // Any dialogs left from an earlier tap are dismissed first, so at most one
                // confirmation and one passcode prompt exist.
                if (deleteConfirmDialog != null) {
                    deleteConfirmDialog.dismiss();
                }
                if (passcodeDialog != null) {
                    passcodeDialog.dismiss();
                }
                deleteConfirmDialog = alertDialogBuilder.create();
                deleteConfirmDialog.show();
                // getButton works only after show() has created the dialog, so the colours are set
                // after show().
                deleteConfirmDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                deleteConfirmDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            });
        }

        //Check EInvoice Valid Btn
        binding.customerDetailCheckEInvoiceValidBtn.setOnClickListener(view -> {
            //Disable Check Button to not click too fast
            view.setEnabled(false);

            // Full e-invoice check. It clears errors on every related field, requires company
            // name, TIN and the selected ID number, then validates the TIN and ID pair through
            // EInvoiceHandler on a worker thread.
            sweetAlertHandler = getSweetAlertHandler();
            sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_titleWindowCheckEInvoiceValidProgressing), "#FDD6AB");

            //NullError Assigned
            binding.customerDetailTINEditText.setError(null);
            // Errors are cleared on all these fields, even though the checks below only set errors
            // on company, TIN and the ID fields.
            binding.customerDetailBRNTextField.setError(null);
            binding.customerDetailICTextField.setError(null);
            binding.customerDetailPassportTextField.setError(null);
            binding.customerDetailArmyTextField.setError(null);
            binding.customerDetailSSTRNTextField.setError(null);
            binding.customerDetailPhoneTextField.setError(null);
            binding.customerDetailEmailTextField.setError(null);
            binding.customerDetailAddress1TextField.setError(null);
            binding.customerDetailAddress2TextField.setError(null);
            binding.customerDetailAddress3TextField.setError(null);
            binding.customerDetailPostcodeTextField.setError(null);
            binding.customerDetailCityNameTextField.setError(null);
            binding.customerDetailStateTextField.setError(null);
            binding.customerDetailCountryTextField.setError(null);
            binding.customerDetailCompanyTextField.setError(null);

            // Get Common
            if (Objects.requireNonNull(binding.customerDetailCompanyEditText.getText()).toString().isEmpty()) {
                //company name is Empty
                binding.customerDetailCompanyTextField.setError(getString(R.string.string_hintEmptyCustomerName));
                // Each failed check marks its field, shakes, turns the open progress dialog into
                // an "invalid" message, re-enables the button and returns. So only the first
                // missing value is reported.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.customerDetailCompanyTextField.startAnimation(shakeAnimation);
                    }
                });
                sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_hintEmptyCustomerName));
                //Enable Check Button
                view.setEnabled(true);
                return;
            }

            if (Objects.requireNonNull(binding.customerDetailTINEditText.getText()).toString().isEmpty()) {
                //TIN is Empty
                binding.customerDetailTINEditText.setError(getString(R.string.string_hintEmptyTIN));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.customerDetailCheckEInvoiceValidBtn.startAnimation(shakeAnimation);
                    }
                });
                sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_hintEmptyTIN));
                //Enable Validate Button
                view.setEnabled(true);
                return;
            }

            //Validate ID Number Field
            String customerIdentificationType = ((AutoCompleteTextView) binding.customerDetailIdentificationTypeTextField.getEditText()).getText().toString();
            // Only the field that belongs to the selected type is checked. An unmatched label
            // checks the BRN field, as in the other flows.
            if (customerIdentificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType1))) {
                //BRN
                if (Objects.requireNonNull(binding.customerDetailBRNEditText.getText()).toString().isEmpty()) {
                    //BRN is Empty
                    binding.customerDetailBRNTextField.setError(getString(R.string.string_hintEmptyIDNo));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.customerDetailCheckEInvoiceValidBtn.startAnimation(shakeAnimation);
                        }
                    });
                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_hintEmptyIDNo));
                    //Enable Validate Button
                    view.setEnabled(true);
                    return;
                }

            } else if (customerIdentificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType2))) {
                //IC
                if (Objects.requireNonNull(binding.customerDetailICEditText.getText()).toString().isEmpty()) {
                    //IC is Empty
                    binding.customerDetailICTextField.setError(getString(R.string.string_hintEmptyIDNo));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.customerDetailCheckEInvoiceValidBtn.startAnimation(shakeAnimation);
                        }
                    });
                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_hintEmptyIDNo));
                    //Enable Validate Button
                    view.setEnabled(true);
                    return;
                }
            } else if (customerIdentificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType3))) {
                //Passport
                if (Objects.requireNonNull(binding.customerDetailPassportEditText.getText()).toString().isEmpty()) {
                    //Passport is Empty
                    binding.customerDetailPassportTextField.setError(getString(R.string.string_hintEmptyIDNo));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.customerDetailCheckEInvoiceValidBtn.startAnimation(shakeAnimation);
                        }
                    });
                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_hintEmptyIDNo));
                    //Enable Validate Button
                    view.setEnabled(true);
                    return;
                }
            } else if (customerIdentificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType4))) {
                //Army
                if (Objects.requireNonNull(binding.customerDetailArmyEditText.getText()).toString().isEmpty()) {
                    //Army is Empty
                    binding.customerDetailArmyTextField.setError(getString(R.string.string_hintEmptyIDNo));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.customerDetailCheckEInvoiceValidBtn.startAnimation(shakeAnimation);
                        }
                    });
                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_hintEmptyIDNo));
                    //Enable Validate Button
                    view.setEnabled(true);
                    return;
                }
            } else {
                //Default BRN
                if (Objects.requireNonNull(binding.customerDetailBRNEditText.getText()).toString().isEmpty()) {
                    //BRN is Empty
                    binding.customerDetailBRNTextField.setError(getString(R.string.string_hintEmptyIDNo));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.customerDetailCheckEInvoiceValidBtn.startAnimation(shakeAnimation);
                        }
                    });
                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_hintEmptyIDNo));
                    //Enable Validate Button
                    view.setEnabled(true);
                    return;
                }
            }

            // Get Common
            //IdType
            String idType;
            //IdValue
            String idValue;

            // Repeats the label-to-type mapping used by the search and validate handlers,
            // producing the type string and the number to send.
            if (customerIdentificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType1))) {
                //BRN
                idType = "BRN";
                idValue = Objects.requireNonNull(binding.customerDetailBRNEditText.getText()).toString();
            } else if (customerIdentificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType2))) {
                //IC
                idType = "NRIC";
                idValue = Objects.requireNonNull(binding.customerDetailICEditText.getText()).toString();
            } else if (customerIdentificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType3))) {
                //Passport
                idType = "PASSPORT";
                idValue = Objects.requireNonNull(binding.customerDetailPassportEditText.getText()).toString();
            } else if (customerIdentificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType4))) {
                //Army
                idType = "ARMY";
                idValue = Objects.requireNonNull(binding.customerDetailArmyEditText.getText()).toString();
            } else {
                //Default BRN
                idType = "BRN";
                idValue = Objects.requireNonNull(binding.customerDetailBRNEditText.getText()).toString();
            }

            // The button is re-enabled right after this thread starts, not when the validation
            // result arrives, so the check can be started again while one is still running.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // The same validateTaxpayerTIN call as the validate button. On success it
                    // reports "all valid", because the other required fields were already checked
                    // above.
                    if (EInvoiceHandler.validateTaxpayerTIN(requireContext(), Objects.requireNonNull(binding.customerDetailTINEditText.getText()).toString(), idType, idValue)) {
                        //TIN is Valid
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_titleWindowCheckEInvoiceValid), getString(R.string.string_titleWindowAllValid));
                            }
                        });
                    } else {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_titleWindowCheckEInvoiceValid), EInvoiceHandler.getErrorMsg());
                            }
                        });

                    }

                }
            }).start();

            //Enable Check Button
            view.setEnabled(true);

        });

        //Cancel
        binding.customerDetailCancelBtn.setOnClickListener(view -> {
            ((MainActivity) requireActivity()).navController.popBackStack();
        });

        //Apply
        binding.customerDetailApplyBtn.setOnClickListener(view -> {
            // checkValid only marks the form. If it fails, no dialog is shown and the customer
            // copy is untouched.
            if (!checkValid()) {
                return;
            }

            // assign copies the form into the customer. If it throws, it has already shown a
            // toast, and the fields copied before the failure stay changed on the working copy.
            if (!assign()) {
                return;
            }

            //Show Loading Dialog
            loadingDialog = new Sweetalert(requireActivity(), 5);
            // The saving dialog cannot be cancelled. Every save path ends in
            // toastAndDismissDialog, which closes it.
            loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#DFFFFB"));
            loadingDialog.setTitleText(getString(R.string.string_generalSaving));
            loadingDialog.setCancelable(false);
            loadingDialog.show();

            //if Linked to Server
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {

                // When linked, the customer is written locally only after the server accepts it;
                // saveToServer returns at once and finishes in its network callback.
                saveToServer();

            } else {
                //then Save to Local db
                Thread updateCustomerThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //Customer Table
                        PosSysDatabase.getInstance(requireContext()).customerDAO().update(customer);
                    }
                });
                // The local update runs on a worker thread while the UI thread updates the
                // profile, and join() below waits for the write before reporting success.
                updateCustomerThread.start();

                // When the edited customer is the default one, the profile's companyTo follows the
                // new company name.
                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.fromTo.equals(customer.code)) {
                    //then update company name of the default customer
                    ((MainActivity) requireActivity()).mainViewModel.POSProfile.companyTo = customer.companyName;
                }

                try {
                    updateCustomerThread.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }

                // Both the local path and the server path finish here or in the callback, and both
                // close the loading dialog the same way.
                toastAndDismissDialog(getString(R.string.string_generalSaveSuccessfully));

            }
        });
        return binding.getRoot();
    }

    /**
     * Checks the two rules Apply enforces: the company name must not be empty, and when the
     * price-tag switch is on a tag must be chosen. Only the first failing rule is marked.
     */
    private boolean checkValid() {
        //NullError Assigned
        binding.customerDetailCompanyTextField.setError(null);
        binding.customerDetailPriceTagTextField.setError(null);

        // The company name is the only field that is always required when saving; the TIN and ID
        // fields are only required by the e-invoice check button.
        if (Objects.requireNonNull(binding.customerDetailCompanyEditText.getText()).toString().isEmpty()) {
            //company name is Empty
            binding.customerDetailCompanyTextField.setError(getString(R.string.string_hintEmptyCustomerName));
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                    binding.customerDetailCompanyTextField.startAnimation(shakeAnimation);
                }
            });
            return false;
        }
        //check Price Tag Switch
        if (binding.customerDetailPriceTagSwitch.isOn()) {
            //Price Tag Switch is On
            if (Objects.requireNonNull(binding.customerDetailPriceTagTextField.getEditText()).getText().toString().isEmpty()) {
                //price Tag is Empty
                binding.customerDetailPriceTagTextField.setError(getString(R.string.string_hintEmptyPriceTag));
                // The shake runs at once because this is already the UI thread.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.customerDetailPriceTagTextField.startAnimation(shakeAnimation);
                    }
                });
                return false;
            }
        }
        // true lets Apply go on to assign. It says nothing about TIN or ID values.
        return true;
    }

    /**
     * Copies every form field into the working customer and returns false only if an exception is
     * thrown. Fields copied before the exception keep their new values.
     */
    private boolean assign() {
        try {
            customer.companyName = Objects.requireNonNull(binding.customerDetailCompanyEditText.getText()).toString();
            //PriceTag
            if (binding.customerDetailPriceTagSwitch.isOn()) {
                // With the switch off the tag is stored as an empty string, which onCreateView
                // reads as "no price tag".
                customer.priceTag = Objects.requireNonNull(binding.customerDetailPriceTagTextField.getEditText()).getText().toString();
            } else {
                customer.priceTag = "";
            }

            //Address
            customer.address1 = Objects.requireNonNull(binding.customerDetailAddress1EditText.getText()).toString();
            customer.address2 = Objects.requireNonNull(binding.customerDetailAddress2EditText.getText()).toString();
            customer.address3 = Objects.requireNonNull(binding.customerDetailAddress3EditText.getText()).toString();
            customer.address4 = Objects.requireNonNull(binding.customerDetailAddress4EditText.getText()).toString();

            //Name
            customer.customerName = Objects.requireNonNull(binding.customerDetailNameEditText.getText()).toString();
            //Email
            customer.email = Objects.requireNonNull(binding.customerDetailEmailEditText.getText()).toString();
            //Phone
            customer.phone = Objects.requireNonNull(binding.customerDetailPhoneEditText.getText()).toString();
            //Mobile
            customer.mobile = Objects.requireNonNull(binding.customerDetailMobileEditText.getText()).toString();

            //TIN
            customer.TIN = Objects.requireNonNull(binding.customerDetailTINEditText.getText()).toString();

            //IdType and IdNo
            String customerIdentificationType = ((AutoCompleteTextView) binding.customerDetailIdentificationTypeTextField.getEditText()).getText().toString();
            // The ID type is stored as a number: 1 to 4 for the four labels and 0 for anything
            // else. The number is always taken from the field that belongs to that type.
            if (customerIdentificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType1))) {
                //BRN
                customer.idType = 1;
                customer.idNo = Objects.requireNonNull(binding.customerDetailBRNEditText.getText()).toString();
            } else if (customerIdentificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType2))) {
                //IC
                customer.idType = 2;
                customer.idNo = Objects.requireNonNull(binding.customerDetailICEditText.getText()).toString();
            } else if (customerIdentificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType3))) {
                //Passport
                customer.idType = 3;
                customer.idNo = Objects.requireNonNull(binding.customerDetailPassportEditText.getText()).toString();
            } else if (customerIdentificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType4))) {
                //Army
                customer.idType = 4;
                customer.idNo = Objects.requireNonNull(binding.customerDetailArmyEditText.getText()).toString();
            } else {
                //Default BRN
                customer.idType = 0;
                // Type 0 still takes its number from the BRN field, matching how onCreateView
                // shows BRN for unknown types.
                customer.idNo = Objects.requireNonNull(binding.customerDetailBRNEditText.getText()).toString();
            }
            //SSTRN
            customer.SSTRN = Objects.requireNonNull(binding.customerDetailSSTRNEditText.getText()).toString();

            //PostCode
            customer.postcode = binding.customerDetailPostcodeEditText.getText().toString();
            //city
            customer.city = binding.customerDetailCityNameEditText.getText().toString();
            //State
            customer.state = binding.customerDetailStateEditText.getText().toString();
            //country code eg.(MYS)
            try {
                // Keeps the code before " : ", so "MYS : MALAYSIA" becomes "MYS". Text with no
                // separator is stored whole, since split returns the entire string as element 0.
                String countryCode = binding.customerDetailCountryEditText.getText().toString().split(" : ")[0];
                customer.country = countryCode;
            } catch (Exception e) {
                //keep the previous country on error
            }

            // Maps the chosen label back to its numeric value from the string resources. Text that
            // matches none of the three labels stores the fixed default below.
            String submissionType = binding.customerDetailEInvoiceSubmissionTypeEditText.getText().toString();
            if (submissionType.equals(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0))) {
                customer.IRBM_SubmissionType = Integer.parseInt(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0Value));
            } else if (submissionType.equals(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1))) {
                customer.IRBM_SubmissionType = Integer.parseInt(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1Value));
            } else if (submissionType.equals(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2))) {
                customer.IRBM_SubmissionType = Integer.parseInt(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2Value));
            } else {
                //Default
                customer.IRBM_SubmissionType = 18;
            }

            // Reaching here means every field was copied; the database or server is only written
            // after this returns to Apply.
            return true;
        } catch (Exception e) {
            // The toast names the exception, and Apply stops before showing the loading dialog.
            Toast.makeText(requireActivity(), getString(R.string.string_generalError) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    /**
     * Sends the customer to the server and updates the local row only when the reply reports
     * status 0. Every outcome, including connection errors, ends in toastAndDismissDialog so the
     * loading dialog closes.
     */
    private void saveToServer() {
        Gson gson = new Gson();
        // The customer object is turned into a JSON tree so the counter id can be added without
        // changing CustomerEntity.
        JsonObject customerJsonObject = gson.toJsonTree(customer).getAsJsonObject();
        customerJsonObject.addProperty("CounterId", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);
        String jsonString = gson.toJson(customerJsonObject);
        try {

            Log.d("SaveCustomer", jsonString);
            // The endpoint is the profile's serverURL with "save_customer" appended, so serverURL
            // needs its trailing separator.
            String url = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "save_customer";
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString);

            // The signature input is productId, counterId, token, the endpoint name, then the
            // customer code and company name, joined with no separators. It is hashed with SHA-256
            // and sent as the "signature" header, and the token itself is not sent.
            String signature = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + "save_customer" + customer.code + customer.companyName;
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
            // The headers carry the app's versionCode, productid, counterid and the signature; the
            // body is the JSON built above.
            Request request = new Request.Builder().post(body).url(url).addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE)).addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId).addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId).addHeader("signature", Hash.getSHA256StrJava(signature)).build();
            // enqueue returns at once, and OkHttp calls the callback on one of its own background
            // threads, so each UI change below goes through toastAndDismissDialog.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    //Failure
                    Log.d("SaveCustomer", e.toString());
                    // A connection failure closes the dialog with the generic fail message; the
                    // local row is left unchanged.
                    toastAndDismissDialog(getString(R.string.string_generalSaveFail));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // HTTP success is not enough: the body must also parse as JSON with "status"
                    // 0. string() reads the body and closes it.
                    if (response.isSuccessful()) {
                        //Success
                        String res = response.body().string();
                        Log.d("SaveCustomer res", res);
                        try {
                            JSONObject resJObject = new JSONObject(res);
                            // Status 0 means accepted. Any other status shows the server's "error"
                            // text as the toast.
                            if (resJObject.getInt("status") == 0) {
                                //status 0 is success, otherwise error
                                try {
                                    //Save to Local DB
                                    Thread updateCustomerThread = new Thread(new Runnable() {
                                        // Only after the server accepts is the local row updated,
                                        // so the local database follows the server on this path.
                                        @Override
                                        public void run() {
                                            //Local DB
                                            PosSysDatabase.getInstance(requireContext()).customerDAO().update(customer);
                                        }
                                    });
                                    // As in the local path, companyTo follows the default
                                    // customer's new name while the write runs. The join here
                                    // blocks only OkHttp's thread.
                                    updateCustomerThread.start();

                                    if (((MainActivity) requireActivity()).mainViewModel.POSProfile.fromTo.equals(customer.code)) {
                                        //then update company name of the default customer
                                        ((MainActivity) requireActivity()).mainViewModel.POSProfile.companyTo = customer.companyName;
                                    }

                                    try {
                                        updateCustomerThread.join();
                                    } catch (InterruptedException e) {
                                        throw new RuntimeException(e);
                                    }

                                    toastAndDismissDialog(getString(R.string.string_generalSaveSuccessfully));
                                } catch (Exception e) {
                                    Log.d("SaveCustomer", e.toString());
                                }

                            } else {
                                //status : Error Msg
                                String errorMsg = resJObject.getString("error");
                                // The server's message is passed through as it is; a reply with no
                                // "error" key throws a JSONException and ends in the generic fail
                                // message instead.
                                toastAndDismissDialog(errorMsg);
                            }
                        } catch (JSONException e) {
                            Log.d("SaveCustomer", e.toString());
                            //json Error
                            toastAndDismissDialog(getString(R.string.string_generalSaveFail));
                        }
                    } else {
                        //Not Success
                        response.close();
                        // For a non-2xx reply the body is never read, so the response is closed
                        // explicitly.
                        toastAndDismissDialog(getString(R.string.string_generalSaveFail));

                    }

                }
            });
        } catch (Exception e) {
            //Fail to Connect to Server
            Log.d("OkHttp", e.toString());
            // Exceptions raised while the request is being built, before the call is queued, come
            // here, and the message is appended to the fail toast.
            toastAndDismissDialog(getString(R.string.string_generalSaveFail) + " : " + e.toString());
        }
    }

    /**
     * Fills the form from a scanned QR. The text is first decoded as Base64 if possible and then
     * sent to EInvoiceHandler.inquiryMyInvoisQR on a worker thread; the returned fields go into
     * the matching views, and a summary of each field is shown in the result dialog.
     */
    private void handlerScanMyInvoisQR(String qrCodeText) {
        //Try decode to normal text(if qrCodeText is Base64)
        try {
            // On success the decoded bytes replace the scanned text and are read with the platform
            // default charset.
            byte[] normalText = Base64.decode(qrCodeText, Base64.DEFAULT);
            qrCodeText = new String(normalText);
        } catch (Exception e) {
            // When decoding fails the original text is kept and used as it is. Only a null or
            // empty scan stops the flow here.
            Toast.makeText(requireActivity(), "It's not Base64", Toast.LENGTH_SHORT).show();
            Log.e("Scan MyInvois QR", "handlerScanMyInvoisQR: ", e);
            //maybe it's Normal Text
            if (qrCodeText == null || qrCodeText.isEmpty()) {
                Toast.makeText(requireActivity(), "It's Empty", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        //Launch Progress Dialog
        sweetAlertHandler = getSweetAlertHandler();
        // The progress dialog is shown before the inquiry starts; the worker turns it into the
        // success or error result.
        sweetAlertHandler.showProgressDialog(requireContext(), getString(R.string.string_eInvoiceInquiryMyInvoisQRInquiring), "#00278A");

        // A copy is needed because qrCodeText was reassigned above, and the anonymous Runnable can
        // only capture effectively final locals.
        String finalQrCodeText = qrCodeText;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The inquiry runs off the UI thread. On success its parsed reply is fetched
                    // with getReturnJson right away, on this same worker thread.
                    if (EInvoiceHandler.inquiryMyInvoisQR(requireContext(), finalQrCodeText)) {
                        JsonObject jsonObject = EInvoiceHandler.getReturnJson();
                        // All view updates happen in one UI-thread runnable. An exception there
                        // from any single field turns the whole dialog into an error, though
                        // fields filled before it keep their new values.
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    StringBuilder stringBuilder = new StringBuilder();

                                    // tin
                                    handleField(jsonObject, "tin", "TIN", binding.customerDetailTINEditText, stringBuilder);

                                    // name
                                    handleField(jsonObject, "name", "Name", binding.customerDetailCompanyEditText, stringBuilder);

// idType with special handling
                                    if (jsonObject.has("idType") && !jsonObject.get("idType").isJsonNull()) {
                                        // The ID type strings "BRN", "NRIC", "PASSPORT" and "ARMY"
                                        // map to 1 to 4; anything else becomes 1. Visibility is
                                        // set directly here because setting the dropdown text does
                                        // not fire its item listener.
                                        String idType = jsonObject.get("idType").getAsString();
                                        if (!idType.isEmpty()) {
                                            stringBuilder.append("ID Type").append(": ").append(idType).append("\n");
                                            // The chosen number is passed to
                                            // EInvoiceValue.getIdTypeFullString to get the label.
                                            // That label must equal one of the four dropdown
                                            // strings, or the later comparisons in assign fall
                                            // back to type 0.
                                            int selectIdType = 1;
                                            if (idType.equals("BRN")) {
                                                selectIdType = 1;
                                                binding.customerDetailBRNTextField.setVisibility(View.VISIBLE);
                                                binding.customerDetailICTextField.setVisibility(View.GONE);
                                                binding.customerDetailPassportTextField.setVisibility(View.GONE);
                                                binding.customerDetailArmyTextField.setVisibility(View.GONE);
                                            } else if (idType.equals("NRIC")) {
                                                selectIdType = 2;
                                                binding.customerDetailBRNTextField.setVisibility(View.GONE);
                                                binding.customerDetailICTextField.setVisibility(View.VISIBLE);
                                                binding.customerDetailPassportTextField.setVisibility(View.GONE);
                                                binding.customerDetailArmyTextField.setVisibility(View.GONE);
                                            } else if (idType.equals("PASSPORT")) {
                                                selectIdType = 3;
                                                binding.customerDetailBRNTextField.setVisibility(View.GONE);
                                                binding.customerDetailICTextField.setVisibility(View.GONE);
                                                binding.customerDetailPassportTextField.setVisibility(View.VISIBLE);
                                                binding.customerDetailArmyTextField.setVisibility(View.GONE);
                                            } else if (idType.equals("ARMY")) {
                                                selectIdType = 4;
                                                binding.customerDetailBRNTextField.setVisibility(View.GONE);
                                                binding.customerDetailICTextField.setVisibility(View.GONE);
                                                binding.customerDetailPassportTextField.setVisibility(View.GONE);
                                                binding.customerDetailArmyTextField.setVisibility(View.VISIBLE);
                                            } else {
                                                selectIdType = 1;
                                                binding.customerDetailBRNTextField.setVisibility(View.VISIBLE);
                                                binding.customerDetailICTextField.setVisibility(View.GONE);
                                                binding.customerDetailPassportTextField.setVisibility(View.GONE);
                                                binding.customerDetailArmyTextField.setVisibility(View.GONE);
                                            }

                                            if (binding.customerDetailIdentificationTypeTextField.getEditText() instanceof AutoCompleteTextView) {
                                                ((AutoCompleteTextView) binding.customerDetailIdentificationTypeTextField.getEditText()).setText(EInvoiceValue.getIdTypeFullString(requireContext(), selectIdType), false);
                                            }
                                        }
                                    }

// idNumber
                                    if (jsonObject.has("idNumber") && !jsonObject.get("idNumber").isJsonNull()) {
                                        // The number is written into all four ID fields, so it is
                                        // there whichever type is selected, matching how
                                        // onCreateView preloads idNo.
                                        String idNumber = jsonObject.get("idNumber").getAsString();
                                        if (!idNumber.isEmpty()) {
                                            stringBuilder.append("ID Number").append(": ").append(idNumber).append("\n");
                                            binding.customerDetailBRNEditText.setText(idNumber);
                                            binding.customerDetailICEditText.setText(idNumber);
                                            binding.customerDetailPassportEditText.setText(idNumber);
                                            binding.customerDetailArmyEditText.setText(idNumber);
                                        }
                                    }

                                    // sst
                                    handleField(jsonObject, "sst", "SST", binding.customerDetailSSTRNEditText, stringBuilder);

                                    // email
                                    handleField(jsonObject, "email", "Email", binding.customerDetailEmailEditText, stringBuilder);

                                    // contactNumber
                                    handleField(jsonObject, "contactNumber", "Contact Number", binding.customerDetailPhoneEditText, stringBuilder);

                                    // ttx
                                    handleField(jsonObject, "ttx", "TTX", null, stringBuilder);

                                    // businessActivityDescriptionBM
                                    handleField(jsonObject, "businessActivityDescriptionBM", "Business Activity BM", null, stringBuilder);

                                    // businessActivityDescriptionEN
                                    handleField(jsonObject, "businessActivityDescriptionEN", "Business Activity EN", null, stringBuilder);

                                    // msic
                                    handleField(jsonObject, "msic", "MSIC", null, stringBuilder);

                                    // address
                                    handleField(jsonObject, "addressLine0", "Address Line 0", binding.customerDetailAddress1EditText, stringBuilder);
                                    handleField(jsonObject, "addressLine1", "Address Line 1", binding.customerDetailAddress2EditText, stringBuilder);
                                    handleField(jsonObject, "addressLine2", "Address Line 2", binding.customerDetailAddress3EditText, stringBuilder);
                                    handleField(jsonObject, "postalZone", "Postal Zone", binding.customerDetailPostcodeEditText, stringBuilder);
                                    handleField(jsonObject, "city", "City", binding.customerDetailCityNameEditText, stringBuilder);
                                    // state
                                    if (jsonObject.has("state") && !jsonObject.get("state").isJsonNull()) {
                                        // State and country need a code lookup, so they are
                                        // handled here, not through handleField, and each one
                                        // reads its codes file from the assets again.
                                        String state = jsonObject.get("state").getAsString();
                                        if (!state.isEmpty()) {
                                            stringBuilder.append("State: ").append(state).append("\n");
                                            try {
                                                // Load the state codes JSON file from assets folder
                                                InputStream inputStream = requireActivity().getAssets().open("EInvoiceCodesJson/StateCodes.json");
                                                int size = inputStream.available();
                                                byte[] buffer = new byte[size];
                                                inputStream.read(buffer);
                                                inputStream.close();

                                                String jsonString = new String(buffer, "UTF-8");
                                                Gson gson = new Gson();
                                                JsonArray jsonArray = gson.fromJson(jsonString, JsonArray.class);

                                                // Starts from the current state text, so a code that
                                                // is missing from the file leaves the field as it
                                                // was.
                                                String selectedStateString = binding.customerDetailStateEditText.getText().toString();
                                                for (int i = 0; i < jsonArray.size(); i++) {
                                                    JsonObject stateObject = jsonArray.get(i).getAsJsonObject();
                                                    // The first entry whose Code equals the reply's
                                                    // state fills the field as "Code : State", and the
                                                    // loop stops there.
                                                    if (state.equals(stateObject.get("Code").getAsString())) {
                                                        String code = "";
                                                        code += stateObject.get("Code").getAsString();
                                                        selectedStateString = code + " : " + stateObject.get("State").getAsString();
                                                        break;
                                                    }
                                                }
                                                // This runs even when nothing matched, and then it
                                                // writes back the same text the field already had.
                                                binding.customerDetailStateEditText.setText(selectedStateString);
                                            } catch (Exception e) {
                                                // حالة حدوث خطأ أثناء قراءة ملف JSON أو معالجته
                                                e.printStackTrace();
                                                Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                    // country
                                    if (jsonObject.has("country") && !jsonObject.get("country").isJsonNull()) {
                                        // Same lookup as for state, against CountryCodes.json. The
                                        // result uses the "Code : Country" format that assign
                                        // splits on " : ".
                                        String country = jsonObject.get("country").getAsString();
                                        if (!country.isEmpty()) {
                                            stringBuilder.append("Country").append(": ").append(country).append("\n");
                                            try {
                                                // Load the country codes JSON file from assets folder
                                                InputStream inputStream = requireActivity().getAssets().open("EInvoiceCodesJson/CountryCodes.json");
                                                int size = inputStream.available();
                                                byte[] buffer = new byte[size];
                                                inputStream.read(buffer);
                                                inputStream.close();

                                                String jsonString = new String(buffer, "UTF-8");
                                                Gson gson = new Gson();
                                                JsonArray jsonArray = gson.fromJson(jsonString, JsonArray.class);

                                                // Starts from the current dropdown text, so an
                                                // unknown country code keeps the existing selection.
                                                String selectedCountryString = ((AutoCompleteTextView) binding.customerDetailCountryTextField.getEditText()).getText().toString();
                                                for (int i = 0; i < jsonArray.size(); i++) {
                                                    JsonObject stateObject = jsonArray.get(i).getAsJsonObject();
                                                    if (country.equals(stateObject.get("Code").getAsString())) {
                                                        String code = "";
                                                        code += stateObject.get("Code").getAsString();
                                                        selectedCountryString = code + " : " + stateObject.get("Country").getAsString();
                                                        break;
                                                    }
                                                }

                                                if (binding.customerDetailCountryTextField.getEditText() instanceof AutoCompleteTextView) {
                                                    ((AutoCompleteTextView) binding.customerDetailCountryTextField.getEditText()).setText(selectedCountryString, false);
                                                }
                                            } catch (Exception e) {
                                                // حالة حدوث خطأ أثناء قراءة ملف JSON أو معالجته
                                                e.printStackTrace();
                                                Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }

                                    // generatedTimestamp
                                    handleField(jsonObject, "generatedTimestamp", "Generated Timestamp", null, stringBuilder);

                                    // Final log
                                    String finalText = stringBuilder.toString();
                                    // The summary holds one "Name: value" line for each field the
                                    // reply carried, including fields that have no view, such as
                                    // MSIC and the timestamp.
                                    Log.d("Scan QR", finalText);
                                    sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_eInvoiceInquiryMyInvoisQRSuccessfully), finalText);
                                } catch (Exception e) {
                                    Log.d("Scan QR", e.toString());
                                    e.printStackTrace();
                                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_eInvoiceInquiryMyInvoisQRFail), e.toString());
                                }

                            }
                        });
                    } else {
                        // The inquiry failed, so the handler's error message replaces the progress
                        // dialog and no field is touched.
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("Validate TIN", EInvoiceHandler.getErrorMsg());
                                sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_eInvoiceInquiryMyInvoisQRFail), EInvoiceHandler.getErrorMsg());
                            }
                        });

                    }

                } catch (Exception e) {
                    // Catches exceptions thrown on the worker itself, such as requireContext or
                    // requireActivity when the fragment is no longer attached; in that case the
                    // progress dialog is left open.
                    Log.d("runOnUiThread", e.toString());
                }
            }
        }).start();
    }

    /**
     * Runs on the UI thread whether it is called from there, from a worker or from an OkHttp
     * callback. It shows msg when msg is not null, then closes the loading dialog.
     */
    private void toastAndDismissDialog(String msg) {
        try {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (msg != null) {
                            Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                        // loadingDialog is the one created by Apply. If closeAllWindow has already
                        // nulled it, the resulting exception is only logged.
                        loadingDialog.dismissWithAnimation();
                    } catch (Exception e) {
                        Log.d("customerDetail", e.toString());
                    }
                }
            });
        } catch (Exception e) {
            // The outer catch covers requireActivity throwing when the fragment is no longer
            // attached, for example when a server reply arrives after the user has left the
            // screen.
            Log.d("customerDetail", e.toString());
        }

    }

    /**
     * Dismisses each window that exists and then drops its reference, so calling this twice is
     * harmless and later null checks see nothing open.
     */
    private void closeAllWindow() {
        if (deleteConfirmDialog != null) {
            deleteConfirmDialog.dismiss();
            deleteConfirmDialog = null;
        }
        if (passcodeDialog != null) {
            passcodeDialog.dismiss();
            passcodeDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (renameCodePopWin != null) {
            renameCodePopWin.dismiss();
            renameCodePopWin = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is cleared before the windows close. Callbacks that arrive later must check
        // binding, as the rename result handler does.
        binding = null;
        closeAllWindow();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the working copy, including a rename or an assign already applied. Text typed into
        // the fields since the last assign is not stored in this JSON.
        outState.putString("customer", new Gson().toJson(customer));
    }

    /**
     * Creates the helper lazily the first time and returns the same instance afterwards, so every
     * flow shares one dialog helper.
     */
    private SweetAlertHandler getSweetAlertHandler() {
        if (sweetAlertHandler == null) {
            sweetAlertHandler = new SweetAlertHandler();
        }
        return sweetAlertHandler;
    }

    /**
     * Writes one reply field into the summary and, if a view is given, into that view. A missing
     * key, a JSON null or an empty string is skipped entirely.
     */
    private void handleField(JsonObject jsonObject, String key, String displayName, TextInputEditText editText, StringBuilder stringBuilder) {
        if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull()) {
            // getAsString turns JSON numbers and booleans into text. A nested object throws, and
            // the caller's catch turns that into the error dialog.
            String value = jsonObject.get(key).getAsString();
            if (!value.isEmpty()) {
                stringBuilder.append(displayName).append(": ").append(value).append("\n");
                // A null view means the field is only shown in the summary, as with MSIC and the
                // business activity texts.
                if (editText != null) {
                    editText.setText(value);
                }
            }
        }
    }
}
