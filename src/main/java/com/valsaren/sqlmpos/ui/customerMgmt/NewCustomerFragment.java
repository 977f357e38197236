/*
 * Builds the new-customer form, checks what the user typed, and saves one customer either through
 * a server request or straight into the local database. onCreateView wires every widget: dropdowns
 * filled from string resources, from the price-tag table and from a bundled country list, plus
 * buttons that validate or look up a TIN and a QR scan whose result fills the form through
 * handlerScanMyInvoisQR and handleField. Create runs checkValid, then assign, which builds the
 * shared customer field, then either newCustomerToServer or a local insert, and
 * toastAndDismissDialog closes loadingDialog once a save finishes. Database and network work runs
 * on worker threads, and results return through runOnUiThread or through join() plus the bool
 * field.
 */
package com.valsaren.sqlmpos.ui.customerMgmt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Customer.CustomerEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.PriceTag.PriceTagEntity;
import com.valsaren.sqlmpos.databinding.FragmentNewCustomerBinding;
import com.valsaren.sqlmpos.ui.componments.MLKitScanActivity;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceHandler;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceValue;
import com.valsaren.sqlmpos.ui.utills.DocNoHandler;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.LogHandler;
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

public class NewCustomerFragment extends Fragment {

    /**
     * View binding for the inflated layout, set in onCreateView and cleared in onDestroyView;
     * listeners, worker threads and the OkHttp callback all read it directly, so they see whatever
     * value it holds when they run.
     */
    FragmentNewCustomerBinding binding;
    /**
     * Progress dialog used only by the Create flow; toastAndDismissDialog closes it, so it has to
     * be created before any save path reaches that method.
     */
    public Sweetalert loadingDialog;
    boolean nameFirstCharIsEnglish;

    /**
     * Factory with no arguments: no Bundle is passed, so every field starts from the defaults that
     * onCreateView sets.
     */
    public static NewCustomerFragment newInstance() {
        NewCustomerFragment fragment = new NewCustomerFragment();

        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launcher is registered here because AndroidX rejects registerForActivityResult once
        // the fragment has moved past the created state; the scan button in onCreateView only
        // launches it.
        scanMyInvoisQRLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // A cancelled scan, or one that returns no Intent, only shows a toast and
                    // leaves the form unchanged.
                    if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
                        Toast.makeText(requireActivity(), getString(R.string.string_generalCancelled), Toast.LENGTH_LONG).show();
                        return;
                    }

                    Intent data = result.getData();
                    // The scanner activity returns its text under the SCAN_RESULT extra; a null
                    // extra is ignored with no message, unlike a cancel.
                    String qrCodeText = data.getStringExtra("SCAN_RESULT");

                    if (qrCodeText != null) {
                        handlerScanMyInvoisQR(qrCodeText);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentNewCustomerBinding.inflate(inflater,container,false);


        // The customer code starts in auto mode, with the switch on and the code field disabled,
        // so assign() stores an empty code and the save path generates a code later.
        binding.newCustomerCodeFollowAccSwitch.setOn(true);
        binding.newCustomerCodeTextField.setEnabled(false);
        // Turning auto mode back on clears any typed code so that a stale manual value cannot
        // reach checkValid or assign; turning it off only re-enables the field.
        binding.newCustomerCodeFollowAccSwitch.setOnToggledListener((toggleableView, isOn) -> {
            binding.newCustomerCodeTextField.setEnabled(!isOn);
            if(isOn){
                Objects.requireNonNull(binding.newCustomerCodeTextField.getEditText()).setText("");
            }
        });

        binding.newCustomerCompanyEditText.setText("");

        // Launches the camera scanner; its result comes back through the callback registered in
        // onCreate, which passes the text on to handlerScanMyInvoisQR.
        binding.billRemarkScanMyInvoisQRBtn.setOnClickListener(scan -> {
            Intent intent = new Intent(requireContext(), MLKitScanActivity.class);
            scanMyInvoisQRLauncher.launch(intent);
        });


        binding.newCustomerTINEditText.setText("");


        // region Handle Identification Type
        {
            // Labels for the four identification types in a fixed order; assign() maps them to
            // codes 1 to 4, and the TIN checks map them to BRN, NRIC, PASSPORT or ARMY, in every
            // case by comparing against these same resource strings.
            ArrayList<String> identificationTypeString = new ArrayList<>();
            identificationTypeString.add(getString(R.string.string_eInvoiceSettingTitleIdentificationType1));
            identificationTypeString.add(getString(R.string.string_eInvoiceSettingTitleIdentificationType2));
            identificationTypeString.add(getString(R.string.string_eInvoiceSettingTitleIdentificationType3));
            identificationTypeString.add(getString(R.string.string_eInvoiceSettingTitleIdentificationType4));

            ArrayAdapter<String> identificationTypeArrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.single_drop_down_stock_group, identificationTypeString);
            // setText with filter false puts the first type in place without opening the
            // suggestion list; the instanceof guard skips this setup when the layout supplies a
            // different EditText.
            if (binding.newCustomerIdentificationTypeTextField.getEditText() instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) binding.newCustomerIdentificationTypeTextField.getEditText()).setAdapter(identificationTypeArrayAdapter);
                ((AutoCompleteTextView) binding.newCustomerIdentificationTypeTextField.getEditText()).setText(getString(R.string.string_eInvoiceSettingTitleIdentificationType1), false);
            }

            // The starting visibility has to match the preselected first type, because the
            // item-click listener below runs only when the user picks an entry.
            binding.newCustomerBRNTextField.setVisibility(View.VISIBLE);
            binding.newCustomerICTextField.setVisibility(View.GONE);
            binding.newCustomerPassportTextField.setVisibility(View.GONE);
            binding.newCustomerArmyTextField.setVisibility(View.GONE);

            ((AutoCompleteTextView) binding.newCustomerIdentificationTypeTextField.getEditText())
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Exactly one of the four ID fields is shown for the picked label; an
                            // unmatched label falls back to the BRN layout, the same fallback the
                            // TIN checks use.
                            String item = (String) parent.getItemAtPosition(position);

                            if (item.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType1))) {
                                binding.newCustomerBRNTextField.setVisibility(View.VISIBLE);
                                binding.newCustomerICTextField.setVisibility(View.GONE);
                                binding.newCustomerPassportTextField.setVisibility(View.GONE);
                                binding.newCustomerArmyTextField.setVisibility(View.GONE);

                            } else if (item.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType2))) {
                                binding.newCustomerBRNTextField.setVisibility(View.GONE);
                                binding.newCustomerICTextField.setVisibility(View.VISIBLE);
                                binding.newCustomerPassportTextField.setVisibility(View.GONE);
                                binding.newCustomerArmyTextField.setVisibility(View.GONE);

                            } else if (item.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType3))) {
                                binding.newCustomerBRNTextField.setVisibility(View.GONE);
                                binding.newCustomerICTextField.setVisibility(View.GONE);
                                binding.newCustomerPassportTextField.setVisibility(View.VISIBLE);
                                binding.newCustomerArmyTextField.setVisibility(View.GONE);

                            } else if (item.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType4))) {
                                binding.newCustomerBRNTextField.setVisibility(View.GONE);
                                binding.newCustomerICTextField.setVisibility(View.GONE);
                                binding.newCustomerPassportTextField.setVisibility(View.GONE);
                                binding.newCustomerArmyTextField.setVisibility(View.VISIBLE);

                            } else {
                                binding.newCustomerBRNTextField.setVisibility(View.VISIBLE);
                                binding.newCustomerICTextField.setVisibility(View.GONE);
                                binding.newCustomerPassportTextField.setVisibility(View.GONE);
                                binding.newCustomerArmyTextField.setVisibility(View.GONE);
                            }
                        }
                    });
        }
        // endregion


        // region Validate TIN Btn
        binding.newCustomerValidateTINBtn.setOnClickListener(validateTIN -> {
            // The button is disabled at once so a second tap cannot start another request; each
            // early return below, and the end of the worker thread, enable it again.
            validateTIN.setEnabled(false);

            // All dialogs in this fragment share one SweetAlertHandler, so the progress dialog
            // opened here is later switched in place to success or error by the same object.
            sweetAlertHandler = getSweetAlertHandler();

            // The dropdown text decides which ID field is read and which code is sent: the second
            // label yields NRIC with the IC field's text, and any unrecognised label yields BRN
            // with the BRN field.
            String identificationType = ((AutoCompleteTextView) binding.newCustomerIdentificationTypeTextField.getEditText()).getText().toString();
            String idTypeCode;
            String idNumber;
            if (identificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType1))) {
                idTypeCode = "BRN";
                idNumber = Objects.requireNonNull(binding.newCustomerBRNEditText.getText()).toString();
            }
            else if (identificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType2))) {
                idTypeCode = "NRIC";
                idNumber = Objects.requireNonNull(binding.newCustomerICEditText.getText()).toString();
            }
            else if (identificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType3))) {
                idTypeCode = "PASSPORT";
                idNumber = Objects.requireNonNull(binding.newCustomerPassportEditText.getText()).toString();
            }
            else if (identificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType4))) {
                idTypeCode = "ARMY";
                idNumber = Objects.requireNonNull(binding.newCustomerArmyEditText.getText()).toString();
            }
            else {
                idTypeCode = "BRN";
                idNumber = Objects.requireNonNull(binding.newCustomerBRNEditText.getText()).toString();
            }

            // Errors from an earlier attempt are cleared first, so only the fields that fail this
            // attempt stay marked.
            binding.newCustomerTINEditText.setError(null);
            binding.newCustomerBRNTextField.setError(null);
            binding.newCustomerICTextField.setError(null);
            binding.newCustomerPassportTextField.setError(null);
            binding.newCustomerArmyTextField.setError(null);

            // An empty TIN stops the check before any dialog opens: the error is set on the TIN
            // field and the button shakes.
            if (Objects.requireNonNull(binding.newCustomerTINEditText.getText()).toString().isEmpty()) {
                binding.newCustomerTINEditText.setError(getString(R.string.string_hintEmptyTIN));

                // The click listener already runs on the UI thread, so this post only queues the
                // shake animation for the next pass of the message loop.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.newCustomerValidateTINBtn.startAnimation(shake);
                    }
                });
                validateTIN.setEnabled(true);
                return;
            }

            // The empty-ID error goes on the field that idTypeCode selects, which is the one
            // currently shown for the chosen label.
            if (idNumber.isEmpty()) {
                if (idTypeCode.equals("NRIC")) {
                    binding.newCustomerICTextField.setError(getString(R.string.string_hintEmptyIDNo));
                } else if (idTypeCode.equals("PASSPORT")) {
                    binding.newCustomerPassportTextField.setError(getString(R.string.string_hintEmptyIDNo));
                } else if (idTypeCode.equals("ARMY")) {
                    binding.newCustomerArmyTextField.setError(getString(R.string.string_hintEmptyIDNo));
                } else {
                    binding.newCustomerBRNTextField.setError(getString(R.string.string_hintEmptyIDNo));
                }

                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.newCustomerValidateTINBtn.startAnimation(shake);
                    }
                });
                validateTIN.setEnabled(true);
                return;
            }


            // The progress dialog opens only after both inputs pass, so the early returns above
            // never leave a dialog on screen.
            sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_titleWindowValidatingTINProgressing), "#FDD6AB");

            // Effectively final copies, which the anonymous Runnable needs in order to capture the
            // values.
            String finalIdTypeCode = idTypeCode;
            String finalIdNumber = idNumber;
            Thread validateTINAsyn = new Thread(new Runnable() {
                @Override
                public void run() {
                    // validateTaxpayerTIN returns its answer synchronously, so it runs off the UI
                    // thread; the TIN text is read from the field inside the worker when the call
                    // starts, not captured with the ID values.
                    boolean check = EInvoiceHandler.validateTaxpayerTIN(
                            requireContext(),
                            Objects.requireNonNull(binding.newCustomerTINEditText.getText()).toString(),
                            finalIdTypeCode,
                            finalIdNumber);

                    if (check) {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_titleWindowValidatingTIN), getString(R.string.string_titleWindowTINIsMatch));
                            }
                        });
                    }
                    else {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On failure the dialog shows EInvoiceHandler.getErrorMsg(), read
                                // after validateTaxpayerTIN has returned.
                                sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_titleWindowValidatingTIN), EInvoiceHandler.getErrorMsg());
                            }
                        });
                    }
                    // Posted after the success or error update, so the button comes back once the
                    // dialog already shows its result.
                    requireActivity().runOnUiThread(() -> validateTIN.setEnabled(true));
                }
            });
            validateTINAsyn.start();
        });
        // endregion

        //region SST
        {
            // The SST field starts blank, and assign() saves whatever is typed there, including an
            // empty string.
            binding.newCustomerSSTRNEditText.setText("");
        }
        // endregion


        // region PriceTag
        {
            // Price tags are read from the database on a worker thread, and join() makes the UI
            // thread wait, so priceTagEntityArrayList is filled before the loop below reads it.
            Thread getPriceTag = new Thread(new Runnable() {
                @Override
                public void run() {
                    priceTagEntityArrayList = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).priceTagDAO().getAll());
                }
            });

            getPriceTag.start();

            try {
                getPriceTag.join();
            } catch (InterruptedException e) {
                // An interrupt while waiting aborts view creation with a RuntimeException instead
                // of building an empty list.
                throw new RuntimeException(e);
            }

            ArrayList<String> priceTagString = new ArrayList<>();

            // Only the priceTag text of each entity is listed; an empty table yields an empty
            // dropdown.
            for (PriceTagEntity priceTagEntity : priceTagEntityArrayList) {
                priceTagString.add(priceTagEntity.priceTag);
            }

            ArrayAdapter<String> newCustomerPriceTagArrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.single_drop_down_stock_group, priceTagString);
            if (binding.newCustomerPriceTagTextField.getEditText() instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) binding.newCustomerPriceTagTextField.getEditText()).setAdapter(newCustomerPriceTagArrayAdapter);
                ((AutoCompleteTextView) binding.newCustomerPriceTagTextField.getEditText()).setText("", false);
            }
            // The picker starts disabled with its switch off, so assign() stores an empty price
            // tag unless the user turns the switch on.
            binding.newCustomerPriceTagTextField.setEnabled(false);

            binding.newCustomerPriceTagSwitch.setOn(false);
            // Switching off clears the chosen tag so assign() sees an empty value; while the
            // switch is on, checkValid demands a non-empty tag.
            binding.newCustomerPriceTagSwitch.setOnToggledListener((toggleableView, isOn) -> {
                binding.newCustomerPriceTagTextField.setEnabled(isOn);
                if(!isOn){
                    Objects.requireNonNull(binding.newCustomerPriceTagTextField.getEditText()).setText("");
                }
            });
        }
        // endregion


        // region State
        binding.newCustomerStateEditText.setText("");

        // Looks up the state for the typed postcode through PostCodeUtils; a null result shows an
        // error and leaves the state field as it was, while a match is shown in the dialog and
        // written into the field.
        binding.newCustomerSearchStateBtn.setOnClickListener(view -> {
            sweetAlertHandler = getSweetAlertHandler();

            String postcode = binding.newCustomerPostcodeEditText.getText().toString();
            String state = PostCodeUtils.getStateByPostcode(postcode, null);

            if (state == null) {
                sweetAlertHandler.changeToErrorType(requireContext(), "Search State Fail", "Can't Search State from postcode");
                return;
            }
            sweetAlertHandler.changeToSuccessType(requireContext(), "Search State Success", "Search State from postcode :\n" + state);
            binding.newCustomerStateEditText.setText(state);
        });
        // endregion


        // region Country
        try {
            // Loads the bundled country list; the buffer is sized from available() and filled by a
            // single read() call before the text is decoded as UTF-8.
            InputStream is = requireContext().getAssets().open("EInvoiceCodesJson/CountryCodes.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            String json = new String(buffer, "UTF-8");

            JsonArray jsonArray = new Gson().fromJson(json, JsonArray.class);

            // Used as the selection if the list has no MYS entry; when it has one, that entry's
            // own country text replaces it so the preselected text matches an adapter item
            // exactly.
            String defaultValueStr = "MYS : MALAYSIA";

            ArrayList<String> countryList = new ArrayList<>();
            for (JsonElement jsonElement : jsonArray) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();

                // Each entry reads code, then space-colon-space, then name, so the MYS entry
                // becomes "MYS : " followed by its Country text; assign() splits on " : " and
                // keeps the first part, so the code must stay on the left.
                String countryTxt = "" + jsonObject.get("Code").getAsString();
                countryTxt += " : " + jsonObject.get("Country").getAsString();

                countryList.add(countryTxt);

                if ("MYS".equals(jsonObject.get("Code").getAsString())) {
                    defaultValueStr = "MYS : " + jsonObject.get("Country").getAsString();
                }
            }

            ArrayAdapter<String> countryArrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.single_drop_down, R.id.singleDropDown_Text, countryList);
            if (binding.newCustomerCountryTextField.getEditText() instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) binding.newCustomerCountryTextField.getEditText()).setAdapter(countryArrayAdapter);
                ((AutoCompleteTextView) binding.newCustomerCountryTextField.getEditText()).setText(defaultValueStr, false);
            }
        } catch (Exception ex) {
            // Any failure reading or parsing the asset leaves the country dropdown empty and
            // toasts the exception text, but the rest of the form is still built.
            Toast.makeText(requireActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
            Log.e("newCustomer", "onCreateView: ", ex);
        }
        // endregion


        // region Submission Type
        {
            try {
                ArrayList<String> eInvoiceSubmissionTypeList = new ArrayList<>();

                // The preselected value comes from EInvoiceValue.getDefaultSubmissionTypeString,
                // and assign() turns the chosen label back into a value with
                // EInvoiceValue.getSubmissionType, so both sides depend on these three resource
                // strings.
                String strSubmissionType = EInvoiceValue.getDefaultSubmissionTypeString(requireContext());
                eInvoiceSubmissionTypeList.add(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0));
                eInvoiceSubmissionTypeList.add(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1));
                eInvoiceSubmissionTypeList.add(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2));


                ArrayAdapter<String> eInvoiceSubmissionTypeAdapter = new ArrayAdapter<>(requireContext(), R.layout.single_drop_down, R.id.singleDropDown_Text, eInvoiceSubmissionTypeList);
                if (binding.newCustomerEInvoiceSubmissionType.getEditText() instanceof AutoCompleteTextView) {
                    ((AutoCompleteTextView) binding.newCustomerEInvoiceSubmissionType.getEditText()).setAdapter(eInvoiceSubmissionTypeAdapter);
                    ((AutoCompleteTextView) binding.newCustomerEInvoiceSubmissionType.getEditText()).setText(strSubmissionType, false);
                }

            } catch (Exception ex) {
                Toast.makeText(requireActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
                Log.e("newCustomer", "onCreateView: ", ex);
            }
        }
        // endregion


        // region TIN Button
        binding.newCustomerGeneralPublicTINButton.setText("General Public");
        binding.newCustomerForeignTINButton.setText("Foreign Buyer");
        binding.newCustomerSpecialBuyerTINButton.setText("Special Buyer (Gov.)");

        // Each shortcut button overwrites the TIN field with a fixed TIN string that goes with its
        // label; nothing is checked until the user presses one of the check buttons.
        binding.newCustomerGeneralPublicTINButton.setOnClickListener(view -> {
            binding.newCustomerTINEditText.setText("EI00000000010");
        });

        binding.newCustomerForeignTINButton.setOnClickListener(view -> {
            binding.newCustomerTINEditText.setText("EI00000000020");
        });

        binding.newCustomerSpecialBuyerTINButton.setOnClickListener(view -> {
            binding.newCustomerTINEditText.setText("EI00000000040");
        });
        // endregion


        // region Search TIN
        binding.newCustomerSearchTINBtn.setOnClickListener(view -> {
            // Unlike Validate, this search runs without empty-field checks; the company name and
            // ID number go to searchTIN exactly as typed, even when blank.
            view.setEnabled(false);
            sweetAlertHandler = getSweetAlertHandler();
            sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_eInvoiceSearchTINSearching), "#FDD6AB");

            String Name = Objects.requireNonNull(binding.newCustomerCompanyEditText.getText()).toString();
            String identificationType = ((AutoCompleteTextView) binding.newCustomerIdentificationTypeTextField.getEditText()).getText().toString();
            String idTypeCode;
            String idNumber;
            if (identificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType1))) {
                idTypeCode = "BRN";
                idNumber = Objects.requireNonNull(binding.newCustomerBRNEditText.getText()).toString();
            }
            else if (identificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType2))) {
                idTypeCode = "NRIC";
                idNumber = Objects.requireNonNull(binding.newCustomerICEditText.getText()).toString();
            }
            else if (identificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType3))) {
                idTypeCode = "PASSPORT";
                idNumber = Objects.requireNonNull(binding.newCustomerPassportEditText.getText()).toString();
            }
            else if (identificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType4))) {
                idTypeCode = "ARMY";
                idNumber = Objects.requireNonNull(binding.newCustomerArmyEditText.getText()).toString();
            }
            else {
                idTypeCode = "BRN";
                idNumber = Objects.requireNonNull(binding.newCustomerBRNEditText.getText()).toString();
            }

            String finalIdTypeCode = idTypeCode;
            String finalIdNumber = idNumber;
            Thread searchTINThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // searchTIN returns only a flag; the data it found is read afterwards through
                    // EInvoiceHandler.getReturnJson().
                    boolean success = EInvoiceHandler.searchTIN(requireContext(), finalIdTypeCode, finalIdNumber, Name);

                    if(success) {
                        JsonObject returnData = EInvoiceHandler.getReturnJson();

                        // Success needs both a true result and a tin key; a true result without
                        // tin falls through to the error dialog below.
                        if (returnData.has("tin")) {
                            String tin = returnData.get("tin").getAsString();

                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_eInvoiceSearchTINSuccessfully), "TIN : " + tin);
                                    binding.newCustomerTINEditText.setText(tin);
                                    view.setEnabled(true);
                                }
                            });
                            // Returning here skips the shared failure post, so only one of the two
                            // UI updates ever runs.
                            return;
                        }

                    }

                    // Reached when searchTIN fails or returns no tin; the dialog shows whatever
                    // getErrorMsg() holds at that point.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("Validate TIN", EInvoiceHandler.getErrorMsg());
                            sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_eInvoiceSearchTINFail), EInvoiceHandler.getErrorMsg());
                            view.setEnabled(true);
                        }
                    });
                }
            });
            searchTINThread.start();
        });
        // endregion


        // region Check E-Invoice Valid
        binding.newCustomerCheckEInvoiceValidBtn.setOnClickListener(btnView -> {
            // The progress dialog opens before the checks, so each failing check below switches it
            // to an error instead of leaving it open.
            btnView.setEnabled(false);
            sweetAlertHandler = getSweetAlertHandler();
            sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_titleWindowCheckEInvoiceValidProgressing), "#FDD6AB");



            // Customer Name ----------------------------------------------------
            binding.newCustomerCompanyTextField.setError(null);

            // TIN Code ----------------------------------------------------
            binding.newCustomerTINEditText.setError(null);
            binding.newCustomerBRNTextField.setError(null);
            binding.newCustomerICTextField.setError(null);
            binding.newCustomerPassportTextField.setError(null);
            binding.newCustomerArmyTextField.setError(null);

            // SST ----------------------------------------------------
            binding.newCustomerSSTRNTextField.setError(null);


            // Contact ----------------------------------------------------
            binding.newCustomerPhoneTextField.setError(null);
            binding.newCustomerEmailTextField.setError(null);

            // Address ----------------------------------------------------
            binding.newCustomerAddress1EditText.setError(null);
            // The address, postcode, city, state and country errors are cleared even though no
            // check below sets them, so markers left by earlier attempts disappear.
            binding.newCustomerAddress2EditText.setError(null);
            binding.newCustomerAddress3EditText.setError(null);
            binding.newCustomerPostcodeTextField.setError(null);
            binding.newCustomerCityNameTextField.setError(null);
            binding.newCustomerStateTextField.setError(null);
            binding.newCustomerCountryTextField.setError(null);



            // Customer Name Empty
            {
                // The checks run in a fixed order, customer name, then TIN, then the ID number of
                // the selected type, and stop at the first failure.
                if(Objects.requireNonNull(binding.newCustomerCompanyEditText.getText()).toString().isEmpty()){
                    binding.newCustomerCompanyTextField.setError(getString(R.string.string_hintEmptyCustomerName));

                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.newCustomerCheckEInvoiceValidBtn.startAnimation(shake);
                        }
                    });
                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_hintEmptyCustomerName));
                    btnView.setEnabled(true);
                    return;
                }
            }


            // TIN Empty
            {
                if(Objects.requireNonNull(binding.newCustomerTINEditText.getText()).toString().isEmpty()){
                    binding.newCustomerTINEditText.setError(getString(R.string.string_hintEmptyTIN));

                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.newCustomerCheckEInvoiceValidBtn.startAnimation(shake);
                        }
                    });
                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_hintEmptyTIN));
                    btnView.setEnabled(true);
                    return;
                }
            }


            // ID Number Empty
            {
                // The ID number checked is the one for the dropdown label; an unmatched label
                // checks the BRN field, the same fallback used elsewhere.
                String identificationType = ((AutoCompleteTextView) binding.newCustomerIdentificationTypeTextField.getEditText()).getText().toString();
                if (identificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType1))) {
                    if(Objects.requireNonNull(binding.newCustomerBRNEditText.getText()).toString().isEmpty()){
                        binding.newCustomerBRNTextField.setError(getString(R.string.string_hintEmptyIDNo));

                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                                binding.newCustomerCheckEInvoiceValidBtn.startAnimation(shake);
                            }
                        });
                        sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_hintEmptyIDNo));
                        btnView.setEnabled(true);
                        return;
                    }
                }
                else if (identificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType2))) {
                    if(Objects.requireNonNull(binding.newCustomerICEditText.getText()).toString().isEmpty()){
                        binding.newCustomerICTextField.setError(getString(R.string.string_hintEmptyIDNo));

                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                                binding.newCustomerCheckEInvoiceValidBtn.startAnimation(shake);
                            }
                        });
                        sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_hintEmptyIDNo));
                        btnView.setEnabled(true);
                        return;
                    }
                }
                else if (identificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType3))) {
                    if(Objects.requireNonNull(binding.newCustomerPassportEditText.getText()).toString().isEmpty()){
                        binding.newCustomerPassportTextField.setError(getString(R.string.string_hintEmptyIDNo));

                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                                binding.newCustomerCheckEInvoiceValidBtn.startAnimation(shake);
                            }
                        });
                        sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_hintEmptyIDNo));
                        btnView.setEnabled(true);
                        return;
                    }
                }
                else if (identificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType4))) {
                    if(Objects.requireNonNull(binding.newCustomerArmyEditText.getText()).toString().isEmpty()){
                        binding.newCustomerArmyTextField.setError(getString(R.string.string_hintEmptyIDNo));

                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                                binding.newCustomerCheckEInvoiceValidBtn.startAnimation(shake);
                            }
                        });
                        sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_hintEmptyIDNo));
                        btnView.setEnabled(true);
                        return;
                    }
                }
                else {
                    if(Objects.requireNonNull(binding.newCustomerBRNEditText.getText()).toString().isEmpty()){
                        binding.newCustomerBRNTextField.setError(getString(R.string.string_hintEmptyIDNo));

                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                                binding.newCustomerCheckEInvoiceValidBtn.startAnimation(shake);
                            }
                        });
                        sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_hintEmptyIDNo));
                        btnView.setEnabled(true);
                        return;
                    }
                }
            }


            // The type code and number are worked out again after the checks; the number is known
            // to be non-empty at this point.
            String identificationType = ((AutoCompleteTextView) binding.newCustomerIdentificationTypeTextField.getEditText()).getText().toString();
            String idTypeCode;
            String idNumber;
            if (identificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType1))) {
                idTypeCode = "BRN";
                idNumber = Objects.requireNonNull(binding.newCustomerBRNEditText.getText()).toString();
            }
            else if (identificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType2))) {
                idTypeCode = "NRIC";
                idNumber = Objects.requireNonNull(binding.newCustomerICEditText.getText()).toString();
            }
            else if (identificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType3))) {
                idTypeCode = "PASSPORT";
                idNumber = Objects.requireNonNull(binding.newCustomerPassportEditText.getText()).toString();
            }
            else if (identificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType4))) {
                idTypeCode = "ARMY";
                idNumber = Objects.requireNonNull(binding.newCustomerArmyEditText.getText()).toString();
            }
            else {
                idTypeCode = "BRN";
                idNumber = Objects.requireNonNull(binding.newCustomerBRNEditText.getText()).toString();
            }

            String finalIdTypeCode = idTypeCode;
            String finalIdNumber = idNumber;
            Thread validateTINAsyn = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Only the TIN and ID pair is verified remotely; a true result means every
                    // local check above and this call passed, which is why the success text is the
                    // all-valid message.
                    boolean check = EInvoiceHandler.validateTaxpayerTIN(
                            requireContext(),
                            Objects.requireNonNull(binding.newCustomerTINEditText.getText()).toString(),
                            finalIdTypeCode,
                            finalIdNumber);

                    if (check) {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_titleWindowCheckEInvoiceValid), getString(R.string.string_titleWindowAllValid));
                            }
                        });
                    }
                    else {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_titleWindowCheckEInvoiceValid), EInvoiceHandler.getErrorMsg());
                            }
                        });
                    }
                    // The button is enabled again after either outcome has been posted.
                    requireActivity().runOnUiThread(() -> btnView.setEnabled(true));
                }
            });
            validateTINAsyn.start();
        });
        // endregion


        // region Cancel & Create Button
        binding.newCustomerCancelBtn.setOnClickListener(view -> {
            ((MainActivity) requireActivity()).navController.popBackStack();
        });

        // Create runs checkValid, then assign; either one returning false stops the click before
        // the loading dialog exists, so no dialog is left open.
        binding.newCustomerCreateBtn.setOnClickListener(view -> {
            if (!checkValid())
                return;

            if (!assign())
                return;

            // The dialog cannot be cancelled, so the user cannot dismiss it during the save;
            // toastAndDismissDialog closes it when a save path reports.
            loadingDialog = new Sweetalert(requireActivity(), 5);
            loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#DFFFFB"));
            loadingDialog.setTitleText(getString(R.string.string_generalSaving));
            loadingDialog.setCancelable(false);
            loadingDialog.show();

            // With linkServer set, the server creates the customer and the local insert happens in
            // the response callback; otherwise the customer goes straight into the local database.
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                newCustomerToServer();
            }
            else {
                // Prefix for locally generated codes: the fixed part, plus the upper-cased first
                // character of the company name when that character is a letter with case.
                String prefix = "300-";
                {
                    // The name cannot be empty here, because checkValid rejects an empty name, so
                    // charAt(0) always exists.
                    char firstChar = customer.companyName.substring(0, 1).charAt(0);
                    // Only letters that have case pass: a name starting with b gives prefix 300-B,
                    // while a digit or a letter without case, such as a CJK ideograph, leaves the
                    // prefix at 300-.
                    boolean isEnglish = Character.isLetter(firstChar) && (Character.isLowerCase(firstChar) || Character.isUpperCase(firstChar));

                    if (isEnglish) {
                        prefix += String.valueOf(firstChar).toUpperCase();
                    }

                    LogHandler.show("newCustomer", prefix);
                }
                String finalPrefix = prefix;

                Thread saveCustomerThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A manual code is kept as typed; an empty code, meaning auto mode, is
                            // replaced by the next number from DocNoHandler.getCustomerNo for this
                            // prefix before the insert.
                            if (customer.code.isEmpty()) {
                                customer.code = DocNoHandler.getCustomerNo((MainActivity) requireActivity(), finalPrefix);
                            }
                            PosSysDatabase.getInstance(requireContext()).customerDAO().insert(customer);

                            // bool carries the outcome back to the UI thread; the join() below
                            // makes this write visible when the UI thread reads it.
                            bool = true;
                        } catch (Exception ex) {
                            bool = false;
                            Log.e("newCustomer", "saveCustomerThread: ", ex);
                        }
                    }
                });

                // Reset before the thread starts, so a value left over from checkValid cannot be
                // mistaken for a successful save.
                bool = false;
                saveCustomerThread.start();
                try {
                    // The UI thread waits for the insert to finish, so the outcome checked below
                    // is final.
                    saveCustomerThread.join();
                } catch (InterruptedException ex) {
                    throw new RuntimeException(ex);
                }

                // On success the screen is popped; on failure it stays open with the form still
                // filled so the user can retry.
                if (bool) {
                    toastAndDismissDialog(getString(R.string.string_generalSaveSuccessfully));
                    ((MainActivity) requireActivity()).navController.popBackStack();
                } else {
                    toastAndDismissDialog(getString(R.string.string_generalSaveFail));
                }
            }
        });
        // endregion


        return binding.getRoot();
    }

    /**
     * Built by assign() from the form and shared with the local save thread and
     * newCustomerToServer; the server path may set its code from the response before storing it.
     */
    CustomerEntity customer;
    /**
     * One result flag, written by worker threads and read after join(); it serves both the
     * duplicate-code lookup in checkValid and the outcome of the local save.
     */
    boolean bool;

    /**
     * Returns false at the first rule that fails, after marking and shaking that field; the order
     * is manual code present, name present, price tag present when its switch is on, then manual
     * code not already taken. Only the last rule touches the database.
     */
    private boolean checkValid() {
        // Clears only the three error markers this method can set.
        binding.newCustomerCodeTextField.setError(null);
        binding.newCustomerCompanyTextField.setError(null);
        binding.newCustomerPriceTagTextField.setError(null);


        //Customer Code
        if(
                !binding.newCustomerCodeFollowAccSwitch.isOn() &&
                Objects.requireNonNull(binding.newCustomerCodeEditText.getText()).toString().isEmpty()
        ){
            binding.newCustomerCodeTextField.setError(getString(R.string.string_hintEmptyCustomerCode));

            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                    binding.newCustomerCodeTextField.startAnimation(shake);
                }
            });
            return false;
        }

        //Customer Name
        if(
                Objects.requireNonNull(binding.newCustomerCompanyEditText.getText()).toString().isEmpty()
        ){
            binding.newCustomerCompanyTextField.setError(getString(R.string.string_hintEmptyCustomerName));

            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                    binding.newCustomerCompanyTextField.startAnimation(shake);
                }
            });
            return false;
        }

        //Customer Price Tag
        if(
                binding.newCustomerPriceTagSwitch.isOn() &&
                Objects.requireNonNull(binding.newCustomerPriceTagTextField.getEditText()).getText().toString().isEmpty()
        ){
            // A price tag is required only while its switch is on.
            binding.newCustomerPriceTagTextField.setError(getString(R.string.string_hintEmptyPriceTag));

            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                    binding.newCustomerPriceTagTextField.startAnimation(shake);
                }
            });
            return false;
        }


        // Customer Code Exist

        if (!binding.newCustomerCodeFollowAccSwitch.isOn()) {
            // Uniqueness is checked only for a manual code, since auto codes are produced at save
            // time; the lookup runs on a worker thread while the UI thread waits on join().
            Thread search = new Thread(new Runnable() {
                @Override
                public void run() {
                    // A non-null result from findWithCode means the code is already in use.
                    if (PosSysDatabase.getInstance(requireContext()).customerDAO().findWithCode(Objects.requireNonNull(binding.newCustomerCodeEditText.getText()).toString()) != null) {
                        bool = true;
                    }
                }
            });

            // Cleared before the lookup, so only a match found by this search can set it.
            bool = false;
            search.start();

            try {
                search.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            if (bool) {
                binding.newCustomerCodeTextField.setError(getString(R.string.string_hintExistCustomerCode));

                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.newCustomerCodeTextField.startAnimation(shake);
                    }
                });
                return false;
            }
        }

        return true;
    }

    /**
     * Reads every field into a new CustomerEntity stored in customer; if anything throws before
     * the entity is built, customer keeps its old value, the exception text is toasted and false
     * is returned.
     */
    private boolean assign() {
        try {
            // Auto mode stores an empty code, which both save paths treat as a request to generate
            // one; the price tag is empty unless its switch is on.
            String code = binding.newCustomerCodeFollowAccSwitch.isOn() ? "" : Objects.requireNonNull(binding.newCustomerCodeEditText.getText()).toString();
            String priceTag = binding.newCustomerPriceTagSwitch.isOn() ? Objects.requireNonNull(binding.newCustomerPriceTagTextField.getEditText()).getText().toString() : "";
            String tin = Objects.requireNonNull(binding.newCustomerTINEditText.getText()).toString();

            String identificationType = ((AutoCompleteTextView) binding.newCustomerIdentificationTypeTextField.getEditText()).getText().toString();
            String idNumber;
            // The identification type is stored as an int: the four labels map to 1 to 4 in
            // dropdown order, and an unmatched label stores 0 while still taking the BRN number.
            int idTypeCode;
            if (identificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType1))) {
                idTypeCode = 1;
                idNumber = Objects.requireNonNull(binding.newCustomerBRNEditText.getText()).toString();
            }
            else if (identificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType2))) {
                idTypeCode = 2;
                idNumber = Objects.requireNonNull(binding.newCustomerICEditText.getText()).toString();
            }
            else if (identificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType3))) {
                idTypeCode = 3;
                idNumber = Objects.requireNonNull(binding.newCustomerPassportEditText.getText()).toString();
            }
            else if (identificationType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType4))) {
                idTypeCode = 4;
                idNumber = Objects.requireNonNull(binding.newCustomerArmyEditText.getText()).toString();
            }
            else {
                idTypeCode = 0;
                idNumber = Objects.requireNonNull(binding.newCustomerBRNEditText.getText()).toString();
            }

            String sstrn = Objects.requireNonNull(binding.newCustomerSSTRNEditText.getText()).toString();

            String postCode = binding.newCustomerPostcodeEditText.getText().toString();
            String city = binding.newCustomerCityNameEditText.getText().toString();
            String state = binding.newCustomerStateEditText.getText().toString();
            String country = "";

            // Keeps only the text before " : ", so "MYS : MALAYSIA" becomes "MYS"; text without
            // the separator is kept whole, and any exception leaves the country empty.
            try {
                country = binding.newCustomerCountryEditText.getText().toString().split(" : ")[0];
            } catch (Exception ex) {
            }

            String eInvoiceSubmissionType = binding.newCustomerEInvoiceSubmissionType.getEditText().getText().toString();


            // The arguments are positional and must follow the CustomerEntity constructor order;
            // the eighth is a literal 0.0, and the name, email, phone and mobile fields come last.
            customer = new CustomerEntity(
                    code,
                    priceTag,
                    Objects.requireNonNull(binding.newCustomerCompanyEditText.getText()).toString(),
                    tin,
                    idTypeCode,
                    idNumber,
                    sstrn,
                    0.0,
                    Objects.requireNonNull(binding.newCustomerAddress1EditText.getText()).toString(),
                    Objects.requireNonNull(binding.newCustomerAddress2EditText.getText()).toString(),
                    Objects.requireNonNull(binding.newCustomerAddress3EditText.getText()).toString(),
                    Objects.requireNonNull(binding.newCustomerAddress4EditText.getText()).toString(),
                    postCode,
                    city,
                    state,
                    country,
                    Objects.requireNonNull(binding.newCustomerNameEditText.getText()).toString(),
                    Objects.requireNonNull(binding.newCustomerEmailEditText.getText()).toString(),
                    Objects.requireNonNull(binding.newCustomerPhoneEditText.getText()).toString(),
                    Objects.requireNonNull(binding.newCustomerMobileEditText.getText()).toString()
            );

            // The submission type label is converted back through EInvoiceValue.getSubmissionType
            // before saving.
            customer.IRBM_SubmissionType = EInvoiceValue.getSubmissionType(requireContext(), eInvoiceSubmissionType);

            return true;
        } catch (Exception ex) {
            Toast.makeText(requireActivity(), getString(R.string.string_generalError) + " : " + ex.toString(), Toast.LENGTH_SHORT).show();
            Log.e("newCustomer", "assignCustomer: ", ex);
            return false;
        }
    }

    /**
     * Posts customer as JSON to the server's new_customer endpoint without waiting; the OkHttp
     * callback runs on a background thread, inserts the customer locally on success, and reports
     * failures and server errors through toastAndDismissDialog.
     */
    private void newCustomerToServer() {
        Gson gson = new Gson();
        // Gson serialises the entity's fields; AutoGenerateCode is true exactly when the code is
        // empty, and in that case the response's CustomerCode is taken as the code. CounterId
        // comes from the current POS profile.
        JsonObject json = gson.toJsonTree(customer).getAsJsonObject();
        json.addProperty("AutoGenerateCode", customer.code.isEmpty());
        json.addProperty("CounterId", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);

        String jsonStr = gson.toJson(json);

        try {
            Log.d("NewCustomer", jsonStr);

            // serverURL is joined to new_customer with no separator added, so the stored URL must
            // already end where the path segment begins.
            String url = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "new_customer";
            MediaType MEDIA_TYPE = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(MEDIA_TYPE, jsonStr);

            // The signature input joins productId, counterId, token, the literal new_customer, the
            // code and the company name with no separators before hashing; with an auto code the
            // code part is empty, so for a company named ABC the input ends in new_customerABC.
            String signature = "";
            {
                signature += ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId;
                signature += ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId;
                signature += ((MainActivity) requireActivity()).mainViewModel.POSProfile.token;
                signature += "new_customer";
                signature += customer.code;
                signature += customer.companyName;
            }

            // The headers carry the app version code, the product and counter ids and the hashed
            // signature; the token itself is sent only as part of the hash.
            Request request = new Request.Builder()
                    .post(body)
                    .url(url)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId)
                    .addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId)
                    .addHeader("signature", Hash.getSHA256StrJava(signature))
                    .build();

            // The client comes from OkHttpClientHandler; enqueue returns at once, so the Create
            // click handler finishes while the loading dialog stays up.
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure is logged and toasted, and the form stays open so the user
                    // can try again.
                    Log.d("NewCustomer", e.toString());
                    toastAndDismissDialog(getString(R.string.string_customerNewCustomerFail));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        // body().string() reads the whole body and closes it, so it can be read
                        // only once.
                        String res = response.body().string();
                        Log.d("NewCustomer res", res);

                        try {
                            // A body that is not JSON, or one without a status field, ends up in
                            // the JSONException handler below.
                            JSONObject obj = new JSONObject(res);

                            // A status of 0 means success; any other status shows the server's
                            // error text.
                            if (obj.getInt("status") == 0) {
                                try {
                                    // Only an auto-mode customer takes the server's CustomerCode;
                                    // a manual code is kept.
                                    if (customer.code.isEmpty()) {
                                        customer.code = obj.getString("CustomerCode");
                                    }

                                    // The insert runs on its own thread and is joined, which
                                    // blocks the OkHttp callback thread rather than the UI thread
                                    // until the row exists locally.
                                    Thread saveNewCustomerFromServerToLocalDBThread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            PosSysDatabase.getInstance(requireContext()).customerDAO().insert(customer);
                                        }
                                    });
                                    saveNewCustomerFromServerToLocalDBThread.start();
                                    try {
                                        saveNewCustomerFromServerToLocalDBThread.join();
                                    } catch (InterruptedException e) {
                                        throw new RuntimeException(e);
                                    }

                                    // The dialog is dismissed before the screen is popped, since
                                    // both are posted to the UI thread in that order.
                                    String msg = getString(R.string.string_customerNewCustomerSuccessfully);
                                    toastAndDismissDialog(msg);

                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((MainActivity) requireActivity()).navController.popBackStack();
                                        }
                                    });

                                } catch (Exception ex) {
                                    // An exception here, including a missing CustomerCode, is only
                                    // logged.
                                    Log.d("NewCustomer", ex.toString());
                                }
                            }
                            else {
                                String msg = obj.getString("error");
                                toastAndDismissDialog(msg);
                            }
                        } catch (JSONException e) {
                            Log.d("NewCustomer", e.toString());
                            toastAndDismissDialog(getString(R.string.string_customerNewCustomerFail));
                        }
                    }
                    else {
                        // A response outside the 2xx range is closed without reading its body and
                        // reported with the generic failure text.
                        response.close();
                        toastAndDismissDialog(getString(R.string.string_customerNewCustomerFail));
                    }
                }
            });

        } catch (Exception ex) {
            // Catches failures while building the request, such as a malformed URL built from
            // serverURL.
            Log.d("OkHttp", ex.toString());
            toastAndDismissDialog("Error: " + ex.toString());
        }
    }

    /**
     * Callable from worker or OkHttp threads because it posts both the toast and the dismissal to
     * the UI thread; a null msg skips the toast but still dismisses. requireActivity throws once
     * the fragment is detached, and the outer catch turns that into a log line.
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
                        // loadingDialog is the one created by Create; any exception while
                        // dismissing it is caught and logged.
                        loadingDialog.dismissWithAnimation();

                    } catch (Exception ex) {
                        Log.d("NewCustomer", ex.toString());
                    }
                }
            });
        } catch (Exception ex) {
            Log.d("NewCustomer", ex.toString());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held, since the fragment can
        // outlive its view.
        binding = null;
    }


    /**
     * Dialog helper shared by the validate, search, check and QR flows; getSweetAlertHandler
     * creates it on first use.
     */
    SweetAlertHandler sweetAlertHandler;
    /**
     * Filled by the worker thread in onCreateView before the price-tag adapter reads it.
     */
    ArrayList<PriceTagEntity> priceTagEntityArrayList;

    /**
     * Returns the existing handler, or creates one the first time it is needed.
     */
    private SweetAlertHandler getSweetAlertHandler() {
        if (sweetAlertHandler == null) {
            sweetAlertHandler = new SweetAlertHandler();
        }
        return sweetAlertHandler;
    }

    /**
     * Registered in onCreate and launched by the scan button in onCreateView.
     */
    private ActivityResultLauncher<Intent> scanMyInvoisQRLauncher;

    /**
     * Decodes the scanned text as Base64 when possible, sends it to
     * EInvoiceHandler.inquiryMyInvoisQR on a worker thread, and on success fills the matching form
     * fields and shows every returned value in the success dialog.
     */
    private void handlerScanMyInvoisQR(String qrCode) {
        try {
            // Base64.decode throws IllegalArgumentException on malformed input; in that case the
            // raw scanned text is kept and used, unless it is null or empty.
            byte[] decodedBytes = Base64.decode(qrCode, Base64.DEFAULT);
            // new String uses the platform default charset, which is UTF-8 on Android.
            String decodedString = new String(decodedBytes);

            qrCode = decodedString;

        } catch (Exception ex) {
            Toast.makeText(requireActivity(), "It's not Base64", Toast.LENGTH_SHORT).show();
            Log.e("Scan MyInvois QR", "handlerScanMyInvoisQR: ", ex);

            if (qrCode == null || qrCode.isEmpty()) {
                Toast.makeText(requireActivity(), "It's Empty", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        sweetAlertHandler = getSweetAlertHandler();
        // The progress dialog opens before the worker starts; the worker later switches it to
        // success or error.
        sweetAlertHandler.showProgressDialog(requireContext(), getString(R.string.string_eInvoiceInquiryMyInvoisQRInquiring), "#00278A");

        String finalQrCodeText = qrCode;
        Thread inquiryMyInvoisQRThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This local bool shadows the field, so the QR flow never disturbs the flag
                    // that checkValid and Create use.
                    boolean bool = EInvoiceHandler.inquiryMyInvoisQR(requireContext(), finalQrCodeText);

                    if (bool) {
                        // Read on the worker thread, then captured by the UI Runnable that fills
                        // the form.
                        JsonObject returnData = EInvoiceHandler.getReturnJson();

                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // sb collects a "label: value" line for each non-empty
                                    // returned field, including those with no form field, for the
                                    // success dialog.
                                    StringBuilder sb = new StringBuilder();

                                    {
                                        // TIN
                                        handleField(returnData, "tin", "TIN", binding.newCustomerTINEditText, sb);

                                        // 公司 / 个人名称
                                        handleField(returnData, "name", "Name", binding.newCustomerCompanyEditText, sb);

                                        // ID 类型 (BRN/NRIC/PASSPORT/ARMY)
                                        if (returnData.has("idType") && !returnData.get("idType").isJsonNull()) {
                                            // An empty idType adds nothing and leaves the dropdown
                                            // and the field visibility as they were.
                                            String idTypeCode = returnData.get("idType").getAsString();
                                            if (!idTypeCode.isEmpty()) {
                                                sb.append("ID Type").append(": ").append(idTypeCode).append("\n");

                                                // The code picks which ID field to show and the 1 to
                                                // 4 value passed to getIdTypeFullString; an unknown
                                                // code is treated as BRN with value 1.
                                                int idTypeResId;
                                                if (idTypeCode.equals("BRN")) {
                                                    binding.newCustomerBRNTextField.setVisibility(View.VISIBLE);
                                                    binding.newCustomerICTextField.setVisibility(View.GONE);
                                                    binding.newCustomerPassportTextField.setVisibility(View.GONE);
                                                    binding.newCustomerArmyTextField.setVisibility(View.GONE);

                                                    idTypeResId = 1;
                                                } else if (idTypeCode.equals("NRIC")) {
                                                    binding.newCustomerBRNTextField.setVisibility(View.GONE);
                                                    binding.newCustomerICTextField.setVisibility(View.VISIBLE);
                                                    binding.newCustomerPassportTextField.setVisibility(View.GONE);
                                                    binding.newCustomerArmyTextField.setVisibility(View.GONE);

                                                    idTypeResId = 2;
                                                } else if (idTypeCode.equals("PASSPORT")) {
                                                    binding.newCustomerBRNTextField.setVisibility(View.GONE);
                                                    binding.newCustomerICTextField.setVisibility(View.GONE);
                                                    binding.newCustomerPassportTextField.setVisibility(View.VISIBLE);
                                                    binding.newCustomerArmyTextField.setVisibility(View.GONE);

                                                    idTypeResId = 3;
                                                } else if (idTypeCode.equals("ARMY")) {
                                                    binding.newCustomerBRNTextField.setVisibility(View.GONE);
                                                    binding.newCustomerICTextField.setVisibility(View.GONE);
                                                    binding.newCustomerPassportTextField.setVisibility(View.GONE);
                                                    binding.newCustomerArmyTextField.setVisibility(View.VISIBLE);

                                                    idTypeResId = 4;
                                                } else {
                                                    binding.newCustomerBRNTextField.setVisibility(View.VISIBLE);
                                                    binding.newCustomerICTextField.setVisibility(View.GONE);
                                                    binding.newCustomerPassportTextField.setVisibility(View.GONE);
                                                    binding.newCustomerArmyTextField.setVisibility(View.GONE);

                                                    idTypeResId = 1;
                                                }

                                                // Setting the dropdown text does not fire its
                                                // item-click listener, which is why the visibility
                                                // is set by hand above; filter false keeps the
                                                // suggestion list closed.
                                                if (binding.newCustomerIdentificationTypeTextField.getEditText() instanceof AutoCompleteTextView) {
                                                    ((AutoCompleteTextView) binding.newCustomerIdentificationTypeTextField.getEditText())
                                                            .setText(EInvoiceValue.getIdTypeFullString(requireContext(), idTypeResId), false);
                                                }
                                            }
                                        }

                                        // ID Number
                                        if (returnData.has("idNumber") && !returnData.get("idNumber").isJsonNull()) {
                                            // A missing, null or empty idNumber leaves all four ID
                                            // fields untouched.
                                            String idNumber = returnData.get("idNumber").getAsString();
                                            if (!idNumber.isEmpty()) {
                                                sb.append("ID Number").append(": ").append(idNumber).append("\n");

                                                // The same number goes into every ID field
                                                binding.newCustomerBRNEditText.setText(idNumber);
                                                binding.newCustomerICEditText.setText(idNumber);
                                                binding.newCustomerPassportEditText.setText(idNumber);
                                                binding.newCustomerArmyEditText.setText(idNumber);
                                            }
                                        }
                                    }

                                    {
                                        // SST
                                        handleField(returnData, "sst", "SST", binding.newCustomerSSTRNEditText, sb);
                                    }

                                    {
                                        // Email
                                        handleField(returnData, "email", "Email", binding.newCustomerEmailEditText, sb);

                                        // Contact Number
                                        handleField(returnData, "contactNumber", "Contact Number", binding.newCustomerPhoneEditText, sb);
                                    }

                                    {
                                        // TTX
                                        handleField(returnData, "ttx", "TTX", null, sb);

                                        // Business Activity BM
                                        handleField(returnData, "businessActivityDescriptionBM", "Business Activity BM", null, sb);

                                        // Business Activity EN
                                        handleField(returnData, "businessActivityDescriptionEN", "Business Activity EN", null, sb);

                                        // MSIC
                                        handleField(returnData, "msic", "MSIC", null, sb);
                                    }

                                    {
                                        // Address Lines
                                        handleField(returnData, "addressLine0", "Address Line 0", binding.newCustomerAddress1EditText, sb);

                                        handleField(returnData, "addressLine1", "Address Line 1", binding.newCustomerAddress2EditText, sb);

                                        // The three returned address lines fill address fields 1
                                        // to 3; address field 4 is never filled from a scan.
                                        handleField(returnData, "addressLine2", "Address Line 2", binding.newCustomerAddress3EditText, sb);

                                        // Postal Zone → Postcode
                                        handleField(returnData, "postalZone", "Postal Zone", binding.newCustomerPostcodeEditText, sb);

                                        // City
                                        handleField(returnData, "city", "City", binding.newCustomerCityNameEditText, sb);

                                        // State
                                        if (returnData.has("state") && !returnData.get("state").isJsonNull()) {
                                            // The state arrives as a code and is translated
                                            // through the bundled StateCodes list.
                                            String stateCode = returnData.get("state").getAsString();
                                            if (!stateCode.isEmpty()) {
                                                sb.append("State").append(": ").append(stateCode).append("\n");

                                                try {
                                                    InputStream is = requireActivity().getAssets().open("EInvoiceCodesJson/StateCodes.json");
                                                    byte[] buffer = new byte[is.available()];
                                                    is.read(buffer);
                                                    is.close();

                                                    String json = new String(buffer, "UTF-8");
                                                    JsonArray jsonArray = new Gson().fromJson(json, JsonArray.class);

                                                    // Starts from the field's current text, so an
                                                    // unmatched code keeps what was there.
                                                    String stateStr = binding.newCustomerStateEditText.getText().toString();
                                                    for (int i = 0; i < jsonArray.size(); i++) {
                                                        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                                                        if (stateCode.equals(jsonObject.get("Code").getAsString())) {
                                                            stateStr = jsonObject.get("State").getAsString();
                                                            break;
                                                        }
                                                    }
                                                    binding.newCustomerStateEditText.setText(stateStr);

                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                    // A failed asset read toasts the error, but the rest
                                                    // of the scan result is still applied.
                                                    Toast.makeText(requireActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }

                                        // Country (Country Code → Country Text)
                                        if (returnData.has("country") && !returnData.get("country").isJsonNull()) {
                                            // The country code is turned into the same "Code :
                                            // Country" text the dropdown uses, so assign() can
                                            // still split it back to the code; an unmatched code
                                            // keeps the current selection.
                                            String countryCode = returnData.get("country").getAsString();
                                            if (!countryCode.isEmpty()) {
                                                sb.append("Country").append(": ").append(countryCode).append("\n");

                                                try {
                                                    InputStream is = requireActivity().getAssets().open("EInvoiceCodesJson/CountryCodes.json");
                                                    byte[] buffer = new byte[is.available()];
                                                    is.read(buffer);
                                                    is.close();

                                                    String json = new String(buffer, "UTF-8");
                                                    JsonArray jsonArray = new Gson().fromJson(json, JsonArray.class);

                                                    String countryStr = ((AutoCompleteTextView) binding.newCustomerCountryTextField.getEditText()).getText().toString();
                                                    for (int i = 0; i < jsonArray.size(); i++) {
                                                        JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                                                        if (countryCode.equals(jsonObject.get("Code").getAsString())) {
                                                            String countryTxt = "" + jsonObject.get("Code").getAsString();
                                                            countryTxt += " : " + jsonObject.get("Country").getAsString();

                                                            countryStr = countryTxt;
                                                            break;
                                                        }
                                                    }
                                                    if (binding.newCustomerCountryTextField.getEditText() instanceof AutoCompleteTextView) {
                                                        ((AutoCompleteTextView) binding.newCustomerCountryTextField.getEditText()).setText(countryStr, false);
                                                    }

                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                    Toast.makeText(requireActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                    }

                                    {
                                        // 生成时间（只展示，不赋值给 UI）
                                        handleField(returnData, "generatedTimestamp", "Generated Timestamp", null, sb);
                                    }

                                    // showText lists only the fields that were present and
                                    // non-empty, and becomes the body of the success dialog.
                                    String showText = sb.toString();
                                    Log.d("Scan QR", showText);

                                    sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_eInvoiceInquiryMyInvoisQRSuccessfully), showText);


                                } catch (Exception ex2) {
                                    Log.d("Scan QR", ex2.toString());
                                    ex2.printStackTrace();

                                    // Any exception while filling the form switches the dialog to
                                    // error with the exception text; fields set before the failure
                                    // keep their new values.
                                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_eInvoiceInquiryMyInvoisQRFail), ex2.toString());
                                }
                            }
                        });
                    }
                    else {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("Validate TIN", EInvoiceHandler.getErrorMsg());
                                // A false result from the inquiry shows the getErrorMsg() text in
                                // the error dialog.
                                sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_eInvoiceInquiryMyInvoisQRFail), EInvoiceHandler.getErrorMsg());
                            }
                        });
                    }
                } catch (Exception ex) {
                    // Exceptions on the worker thread, for example from requireContext or
                    // requireActivity after the fragment detaches, are only logged.
                    Log.d("runOnUiThread", ex.toString());
                }
            }
        });
        inquiryMyInvoisQRThread.start();
    }

    /**
     * Appends "label: value" and fills target only when the key is present, not JSON null and not
     * empty; a null target means the value is only shown. A returned tin of T adds "TIN: T" and
     * sets the TIN field, while an empty string changes nothing.
     */
    private void handleField(JsonObject data, String key, String label, TextInputEditText target, StringBuilder sb) {
        if (data.has(key) && !data.get(key).isJsonNull()) {
            String value = data.get(key).getAsString();
            if (!value.isEmpty()) {
                sb.append(label).append(": ").append(value).append("\n");
                if (target != null) {
                    target.setText(value);
                }
            }
        }
    }
}
