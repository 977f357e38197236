/*
 * Loads the e-invoice taxpayer profile that the DAO's getInfo returns, shows it in an editable
 * form, and saves the edits back through the same DAO. The user can also check the identifiers
 * against the remote service through EInvoiceHandler, or fill the form from a scanned QR code.
 * onCreateView loads the row, fills the fields and three code lists read from bundled JSON assets,
 * then wires the buttons. Network calls run on worker threads and report back through runOnPage,
 * which drops UI work once onDestroyView has cleared binding. A single lazily created
 * SweetAlertHandler carries each progress dialog to its success or error state.
 */
package com.valsaren.sqlmpos.ui.setting.eInvoiceSetting;

import android.app.Activity;
import android.content.Intent;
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentEInvoiceProfileEditBinding;
import com.valsaren.sqlmpos.ui.componments.MLKitScanActivity;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceHandler;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceValue;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

public class EInvoiceProfileEditFragment extends Fragment {
    /**
     * View binding for the form. It is set in onCreateView and nulled in onDestroyView, and
     * runOnPage reads it to tell whether the page still exists.
     */
    FragmentEInvoiceProfileEditBinding binding;
    /**
     * Shared by every request on this page. getSweetAlertHandler creates it once, so the handler
     * that opens a progress dialog is the same one that later turns it into success or error. It
     * stays null until the first button tap or scan.
     */
    @Nullable
    SweetAlertHandler sweetAlertHandler;
    /**
     * The profile row loaded in onCreateView. Save writes the form values into this same object
     * and passes it to the DAO's update, so the row it came from is the one that gets updated.
     */
    EInvoiceProfileEntity eInvoiceProfile;

    public EInvoiceProfileEditFragment() {
        // Required empty public constructor
    }

    // MyInvois QR Scanner
    private ActivityResultLauncher<Intent> scanMyInvoisQRLauncher;
    /**
     * The scanner launcher is registered here because registerForActivityResult has to run before
     * the fragment reaches STARTED. The orientation lock taken here is released only in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //設置固定屏幕方向，可以是縱向或橫向
        ((MainActivity) requireActivity()).lockOrientation();

        // MyInvois QR Scanner
        scanMyInvoisQRLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only a successful result that carries an Intent is handled. A RESULT_OK with no data
            // falls through silently, and it does not show the cancel toast, which is shown only
            // for other result codes.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Intent data = result.getData();
                // The decoded text is read from the extra named SCAN_RESULT. If that extra is
                // missing, the form is left untouched and no message appears.
                String barcodeValue = data.getStringExtra("SCAN_RESULT");
                if (barcodeValue != null) {

                    // Inquiry MyInvois QR to get TIN
                    handlerScanMyInvoisQR(barcodeValue);

                }
            } else {
                // 處理取消或其他錯誤的情況
                Toast.makeText(requireActivity(), getString(R.string.string_generalCancelled), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Plain factory. It passes no arguments, because everything shown comes from the database.
     */
    public static EInvoiceProfileEditFragment newInstance() {
        return new EInvoiceProfileEditFragment();
    }

    /**
     * Builds the whole page in one pass. It loads the profile, copies it into the fields, picks
     * the visible ID-number field from idType, fills the MSIC, state and country lists from
     * assets, and then attaches the Validate, Search, Check, Cancel and Save handlers. Every later
     * handler reads and writes eInvoiceProfile and binding as set up here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the root view itself at the end of
        // this method.
        binding = FragmentEInvoiceProfileEditBinding.inflate(inflater,container,false);

        // get eInvoiceProfile from database
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a separate thread, and the UI thread waits for it through join below.
                // The form code that follows reads eInvoiceProfile directly, so getInfo has to
                // return a row.
                eInvoiceProfile = PosSysDatabase.getInstance(requireContext()).eInvoiceProfileDAO().getInfo();
            }
        });
        t.start();
        try {
            // join makes onCreateView block until the query finishes, which guarantees
            // eInvoiceProfile is assigned before its fields are read on the next lines.
            t.join();
        } catch (InterruptedException e) {
            // An interrupted wait is rethrown unchecked, so the view is never built with a
            // half-loaded profile.
            throw new RuntimeException(e);
        }


        // From here on the code assumes a loaded row. Plain text fields take the stored strings as
        // they are.
        binding.eInvoiceProfileEditNameEditText.setText(eInvoiceProfile.name);
        binding.eInvoiceProfileEditTINEditText.setText(eInvoiceProfile.TIN);

        // Scan MyInvois QR
        binding.eInvoiceProfileEditScanMyInvoisQRBtn.setOnClickListener( v -> {
            // The scanner result comes back through scanMyInvoisQRLauncher, registered in
            // onCreate, which hands the text to handlerScanMyInvoisQR.
            Intent intent = new Intent(requireContext(), MLKitScanActivity.class);
            scanMyInvoisQRLauncher.launch(intent);
        });

        // List order matches the stored idType values 1 to 4. The Type0 label is not in the list,
        // so it can only appear as preset text when the stored idType is outside 1 to 4.
        ArrayList<String> identificationTypeList = new ArrayList<>();
        identificationTypeList.add(getString(R.string.string_eInvoiceSettingTitleIdentificationType1));
        identificationTypeList.add(getString(R.string.string_eInvoiceSettingTitleIdentificationType2));
        identificationTypeList.add(getString(R.string.string_eInvoiceSettingTitleIdentificationType3));
        identificationTypeList.add(getString(R.string.string_eInvoiceSettingTitleIdentificationType4));
        ArrayAdapter<String> identificationTypeAdapter = new ArrayAdapter<>(requireContext(), R.layout.single_drop_down_stock_group,identificationTypeList);
        // The guard covers the case where the layout's edit text is not an AutoCompleteTextView.
        // In that case no adapter or preset label is applied.
        if(binding.eInvoiceProfileEditIdentificationTypeTextField.getEditText() instanceof  AutoCompleteTextView){
            AutoCompleteTextView iDTypeAutoCompleteTextView = (AutoCompleteTextView) binding.eInvoiceProfileEditIdentificationTypeTextField.getEditText();
            iDTypeAutoCompleteTextView.setAdapter(identificationTypeAdapter);
            // Maps the stored int to its label. For example, idType 3 shows the Type3 label, and 0
            // or any other value shows the Type0 label. Passing false to setText keeps the
            // dropdown from filtering or opening for the preset.
            if(eInvoiceProfile.idType == 1){
                iDTypeAutoCompleteTextView.setText(getString(R.string.string_eInvoiceSettingTitleIdentificationType1),false);
            } else if (eInvoiceProfile.idType == 2) {
                iDTypeAutoCompleteTextView.setText(getString(R.string.string_eInvoiceSettingTitleIdentificationType2),false);
            } else if (eInvoiceProfile.idType == 3) {
                iDTypeAutoCompleteTextView.setText(getString(R.string.string_eInvoiceSettingTitleIdentificationType3),false);
            } else if (eInvoiceProfile.idType == 4) {
                iDTypeAutoCompleteTextView.setText(getString(R.string.string_eInvoiceSettingTitleIdentificationType4),false);
            } else {
                iDTypeAutoCompleteTextView.setText(getString(R.string.string_eInvoiceSettingTitleIdentificationType0),false);
            }
        }
        // The one stored idNo is copied into all four number fields. Switching the type later
        // still shows the same number, and Save reads only the field that matches the chosen type.
        binding.eInvoiceProfileEditBRNEditText.setText(eInvoiceProfile.idNo);
        binding.eInvoiceProfileEditICEditText.setText(eInvoiceProfile.idNo);
        binding.eInvoiceProfileEditPassportEditText.setText(eInvoiceProfile.idNo);
        binding.eInvoiceProfileEditArmyEditText.setText(eInvoiceProfile.idNo);
        // Shows exactly one number field and its matching expandable text, chosen by the stored
        // idType. The same four-way pattern is repeated in the item listener below and in the QR
        // handler, so a change to one branch needs the same change in all three places.
        if(eInvoiceProfile.idType == 1){
            binding.eInvoiceProfileEditBRNTextField.setVisibility(View.VISIBLE);
            binding.eInvoiceProfileEditICTextField.setVisibility(View.GONE);
            binding.eInvoiceProfileEditPassportTextField.setVisibility(View.GONE);
            binding.eInvoiceProfileEditArmyTextField.setVisibility(View.GONE);
            binding.eInvoiceProfileEditBRNExpandableTextView.setVisibility(View.VISIBLE);
            binding.eInvoiceProfileEditICExpandableTextView.setVisibility(View.GONE);
            binding.eInvoiceProfileEditPassportExpandableTextView.setVisibility(View.GONE);
            binding.eInvoiceProfileEditArmyExpandableTextView.setVisibility(View.GONE);
        } else if (eInvoiceProfile.idType == 2) {
            binding.eInvoiceProfileEditBRNTextField.setVisibility(View.GONE);
            binding.eInvoiceProfileEditICTextField.setVisibility(View.VISIBLE);
            binding.eInvoiceProfileEditPassportTextField.setVisibility(View.GONE);
            binding.eInvoiceProfileEditArmyTextField.setVisibility(View.GONE);
            binding.eInvoiceProfileEditBRNExpandableTextView.setVisibility(View.GONE);
            binding.eInvoiceProfileEditICExpandableTextView.setVisibility(View.VISIBLE);
            binding.eInvoiceProfileEditPassportExpandableTextView.setVisibility(View.GONE);
            binding.eInvoiceProfileEditArmyExpandableTextView.setVisibility(View.GONE);
        } else if (eInvoiceProfile.idType == 3) {
            binding.eInvoiceProfileEditBRNTextField.setVisibility(View.GONE);
            binding.eInvoiceProfileEditICTextField.setVisibility(View.GONE);
            binding.eInvoiceProfileEditPassportTextField.setVisibility(View.VISIBLE);
            binding.eInvoiceProfileEditArmyTextField.setVisibility(View.GONE);
            binding.eInvoiceProfileEditBRNExpandableTextView.setVisibility(View.GONE);
            binding.eInvoiceProfileEditICExpandableTextView.setVisibility(View.GONE);
            binding.eInvoiceProfileEditPassportExpandableTextView.setVisibility(View.VISIBLE);
            binding.eInvoiceProfileEditArmyExpandableTextView.setVisibility(View.GONE);
        } else if (eInvoiceProfile.idType == 4) {
            binding.eInvoiceProfileEditBRNTextField.setVisibility(View.GONE);
            binding.eInvoiceProfileEditICTextField.setVisibility(View.GONE);
            binding.eInvoiceProfileEditPassportTextField.setVisibility(View.GONE);
            binding.eInvoiceProfileEditArmyTextField.setVisibility(View.VISIBLE);
            binding.eInvoiceProfileEditBRNExpandableTextView.setVisibility(View.GONE);
            binding.eInvoiceProfileEditICExpandableTextView.setVisibility(View.GONE);
            binding.eInvoiceProfileEditPassportExpandableTextView.setVisibility(View.GONE);
            binding.eInvoiceProfileEditArmyExpandableTextView.setVisibility(View.VISIBLE);
        } else {
            // Unknown types, including 0, fall back to the BRN field. This matches the Validate,
            // Search and Check handlers, which send "BRN" for an unrecognised label.
            binding.eInvoiceProfileEditBRNTextField.setVisibility(View.VISIBLE);
            binding.eInvoiceProfileEditICTextField.setVisibility(View.GONE);
            binding.eInvoiceProfileEditPassportTextField.setVisibility(View.GONE);
            binding.eInvoiceProfileEditArmyTextField.setVisibility(View.GONE);
            binding.eInvoiceProfileEditBRNExpandableTextView.setVisibility(View.VISIBLE);
            binding.eInvoiceProfileEditICExpandableTextView.setVisibility(View.GONE);
            binding.eInvoiceProfileEditPassportExpandableTextView.setVisibility(View.GONE);
            binding.eInvoiceProfileEditArmyExpandableTextView.setVisibility(View.GONE);
        }
        // This listener fires only when the user picks an item, not on the setText calls above or
        // in the QR handler. That is why those places set visibility themselves.
        AutoCompleteTextView iDTypeAutoCompleteTextView = (AutoCompleteTextView) binding.eInvoiceProfileEditIdentificationTypeTextField.getEditText();
        iDTypeAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Matching is by the displayed label text, so the labels have to stay distinct.
                // The else branch can only be reached if an item does not equal any of the four
                // labels.
                String selectedItem = (String) adapterView.getItemAtPosition(position);

                // Show only the ID number field that matches the selected identification type
                if (selectedItem.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType1))) {
                    binding.eInvoiceProfileEditBRNTextField.setVisibility(View.VISIBLE);
                    binding.eInvoiceProfileEditICTextField.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditPassportTextField.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditArmyTextField.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditBRNExpandableTextView.setVisibility(View.VISIBLE);
                    binding.eInvoiceProfileEditICExpandableTextView.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditPassportExpandableTextView.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditArmyExpandableTextView.setVisibility(View.GONE);
                } else if (selectedItem.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType2))) {
                    binding.eInvoiceProfileEditBRNTextField.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditICTextField.setVisibility(View.VISIBLE);
                    binding.eInvoiceProfileEditPassportTextField.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditArmyTextField.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditBRNExpandableTextView.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditICExpandableTextView.setVisibility(View.VISIBLE);
                    binding.eInvoiceProfileEditPassportExpandableTextView.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditArmyExpandableTextView.setVisibility(View.GONE);
                } else if (selectedItem.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType3))) {
                    binding.eInvoiceProfileEditBRNTextField.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditICTextField.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditPassportTextField.setVisibility(View.VISIBLE);
                    binding.eInvoiceProfileEditArmyTextField.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditBRNExpandableTextView.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditICExpandableTextView.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditPassportExpandableTextView.setVisibility(View.VISIBLE);
                    binding.eInvoiceProfileEditArmyExpandableTextView.setVisibility(View.GONE);
                } else if (selectedItem.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType4))) {
                    binding.eInvoiceProfileEditBRNTextField.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditICTextField.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditPassportTextField.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditArmyTextField.setVisibility(View.VISIBLE);
                    binding.eInvoiceProfileEditBRNExpandableTextView.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditICExpandableTextView.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditPassportExpandableTextView.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditArmyExpandableTextView.setVisibility(View.VISIBLE);
                } else {
                    binding.eInvoiceProfileEditBRNTextField.setVisibility(View.VISIBLE);
                    binding.eInvoiceProfileEditICTextField.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditPassportTextField.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditArmyTextField.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditArmyExpandableTextView.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditBRNExpandableTextView.setVisibility(View.VISIBLE);
                    binding.eInvoiceProfileEditICExpandableTextView.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditPassportExpandableTextView.setVisibility(View.GONE);
                    binding.eInvoiceProfileEditArmyExpandableTextView.setVisibility(View.GONE);
                }
            }
        });

        // A null tax number becomes an empty field, so Save writes back "" rather than null for
        // SSTRN and tourismTaxRN.
        if(eInvoiceProfile.SSTRN == null){
            binding.eInvoiceProfileEditSSTRNEditText.setText("");
        } else {
            binding.eInvoiceProfileEditSSTRNEditText.setText(eInvoiceProfile.SSTRN);
        }
        if(eInvoiceProfile.tourismTaxRN == null){
            binding.eInvoiceProfileEditTourismTaxRNEditText.setText("");
        } else {
            binding.eInvoiceProfileEditTourismTaxRNEditText.setText(eInvoiceProfile.tourismTaxRN);
        }
        // contactNo and email are passed straight through. A null clears the field, and Save then
        // stores "".
        binding.eInvoiceProfileEditContactNumberEditText.setText(eInvoiceProfile.contactNo);
        binding.eInvoiceProfileEditEmailEditText.setText(eInvoiceProfile.email);

        // MSIC
        try{
            // Each of the three lists reads its own asset file inside its own try. A missing or
            // malformed file shows a toast with the exception text, and the rest of the form still
            // gets built.
            InputStream is = requireContext().getAssets().open("EInvoiceCodesJson/MSICSubCategoryCodes.json");
            // The buffer is sized from available(), and the file is read with a single read call
            // into it.
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String json = new String(buffer,"UTF-8");
            // The asset is expected to be a JSON array of objects with Code, Description and "MSIC
            // Category Reference" keys. A missing key makes get return null, and the getAsString
            // call then throws into the catch below.
            JsonArray jsonArray = new Gson().fromJson(json, JsonArray.class);
            // Used when the profile has no MSIC. An empty stored string is not replaced here, but
            // it matches no Code, so the "00000" preset text below is kept anyway.
            String preSelectCode = "00000";
            if(eInvoiceProfile.MSIC != null){
                preSelectCode = eInvoiceProfile.MSIC;
            }
            // Item format: "<Code> : <Description>\nCategory : <MSIC Category Reference>"
            String preSelectString = "00000 : NOT APPLICABLE\nCategory : ";
            // Builds one display string per entry. The same format is parsed back by the item
            // listener and by Save, so changing it means changing those splits too.
            ArrayList<String> itemList = new ArrayList<>();
            // Scans the whole array even after a match. If the asset held the same Code twice, the
            // last match would win.
            for (JsonElement jjj : jsonArray) {
                JsonObject jj = jjj.getAsJsonObject();
                String jjItem = "" + jj.get("Code").getAsString();
                jjItem = jjItem + " : " + jj.get("Description").getAsString();
                jjItem = jjItem + "\nCategory : " + jj.get("MSIC Category Reference").getAsString();
                itemList.add(jjItem);

                // Example: a stored code "C" with an entry whose Description is "D" and category
                // reference is "R" presets "C : D\nCategory : R". A code that is not found keeps
                // the NOT APPLICABLE text.
                if(preSelectCode.equals(jj.get("Code").getAsString())){
                    preSelectString = preSelectCode + " : " + jj.get("Description").getAsString();
                    preSelectString = preSelectString + "\nCategory : " + jj.get("MSIC Category Reference").getAsString();
                }
            }
            // Uses the shared single_drop_down row layout and writes each string into
            // singleDropDown_Text. The state and country lists below use the same layout.
            ArrayAdapter<String> itemAdapter = new ArrayAdapter<>(requireContext(), R.layout.single_drop_down, R.id.singleDropDown_Text, itemList);
            if(binding.eInvoiceProfileEditMSICTextField.getEditText() instanceof  AutoCompleteTextView){
                AutoCompleteTextView MSIC_autoCompleteTextView = (AutoCompleteTextView) binding.eInvoiceProfileEditMSICTextField.getEditText();
                MSIC_autoCompleteTextView.setAdapter(itemAdapter);
                // Passing false means the preset text does not trigger filtering and does not fire
                // the item click listener, so the stored business description is not overwritten
                // here.
                MSIC_autoCompleteTextView.setText(preSelectString,false);
            }
            ((AutoCompleteTextView) binding.eInvoiceProfileEditMSICTextField.getEditText()).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Takes the description out of the picked display string and copies it into
                    // the business activity field, replacing whatever the user had typed there.
                    String selectedItem = (String) adapterView.getItemAtPosition(position);

                    // Splitting "C : D\nCategory : R" on " : " gives "C", "D\nCategory" and "R".
                    // If D itself contains " : ", only its first part lands in index 1.
                    String[] splitStr = selectedItem.split(" : ");
                    Log.d("splitStr",splitStr[0]);
                    Log.d("splitStr",splitStr[1]);

                    // Splitting "D\nCategory" on the newline-plus-Category marker leaves "D" at
                    // index 0, which is the plain description.
                    String[] splitStr_2 = splitStr[1].split("\nCategory");
                    Log.d("splitStr",splitStr_2[0]);

                    binding.eInvoiceProfileEditBusinessActivityDescriptionEditText.setText(splitStr_2[0]);

                }
            });
        } catch (Exception e){
            // Asset, parse or cast failures in the MSIC setup end up here as a short toast. Setup
            // then continues with the business description and address.
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }

        // Business Activity Description
        binding.eInvoiceProfileEditBusinessActivityDescriptionEditText.setText(eInvoiceProfile.bizActDesc);

        // Address
        binding.eInvoiceProfileEditAddressLine1EditText.setText(eInvoiceProfile.address1);
        // Address lines, postcode and city are copied as stored, with no lookup. Save reads them
        // back as plain text.
        binding.eInvoiceProfileEditAddressLine2EditText.setText(eInvoiceProfile.address2);
        binding.eInvoiceProfileEditAddressLine3EditText.setText(eInvoiceProfile.address3);
        // Postcode
        binding.eInvoiceProfileEditPostcodeEditText.setText(eInvoiceProfile.postcode);
        // City
        binding.eInvoiceProfileEditCityNameEditText.setText(eInvoiceProfile.city);

        // State
        try{
            // Same read-and-parse steps as the MSIC list, this time with objects keyed Code and
            // State.
            InputStream is = requireContext().getAssets().open("EInvoiceCodesJson/StateCodes.json");
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String json = new String(buffer,"UTF-8");
            JsonArray jsonArray = new Gson().fromJson(json, JsonArray.class);
            // Unlike MSIC, an empty stored state is treated like null and also falls back to code
            // "17".
            String preSelectCode = "17";
            if(eInvoiceProfile.state != null && !eInvoiceProfile.state.isEmpty()){
                preSelectCode = eInvoiceProfile.state;
            }
            // This label is kept when the stored code matches no entry, so an unknown state code
            // shows as "17 : Not Applicable" and is saved back as "17".
            String preSelectString = "17 : Not Applicable";
            ArrayList<String> stateList = new ArrayList<>();
            for (JsonElement jjj : jsonArray) {
                JsonObject jj = jjj.getAsJsonObject();
                String jjItem = "" + jj.get("Code").getAsString();
                jjItem = jjItem + " : " + jj.get("State").getAsString();
                stateList.add(jjItem);

                // Display strings are "Code : State". Save keeps only the part before " : ", so a
                // match here round-trips back to the same code.
                if(preSelectCode.equals(jj.get("Code").getAsString())){
                    preSelectString = preSelectCode + " : " + jj.get("State").getAsString();

                }
            }
            // The dropdown offers every entry from the asset. No item listener is attached,
            // because picking a state changes nothing else in the form.
            ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(requireContext(), R.layout.single_drop_down, R.id.singleDropDown_Text, stateList);
            if(binding.eInvoiceProfileEditStateTextField.getEditText() instanceof  AutoCompleteTextView){
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.eInvoiceProfileEditStateTextField.getEditText();
                autoCompleteTextView.setAdapter(stateAdapter);
                autoCompleteTextView.setText(preSelectString,false);
            }
        } catch (Exception e){
            // A state list failure does not stop the country list from loading.
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }

        // Country
        try{
            // Same pattern as the state list, this time with objects keyed Code and Country.
            InputStream is = requireContext().getAssets().open("EInvoiceCodesJson/CountryCodes.json");
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String json = new String(buffer,"UTF-8");
            JsonArray jsonArray = new Gson().fromJson(json, JsonArray.class);
            // This is the shown label when the profile has no country or its code is not in the
            // asset.
            String preSelectString = "MYS : MALAYSIA";
            ArrayList<String> countryList = new ArrayList<>();
            String preSelectCode = "MYS";
            // null and empty both fall back to "MYS", the same rule the state list uses.
            if(eInvoiceProfile.country != null && !eInvoiceProfile.country.isEmpty()){
                preSelectCode = eInvoiceProfile.country;
            }
            for (JsonElement jjj : jsonArray) {
                JsonObject jj = jjj.getAsJsonObject();
                String jjItem = "" + jj.get("Code").getAsString();
                jjItem = jjItem + " : " + jj.get("Country").getAsString();

                countryList.add(jjItem);

                // Example: a stored country "X" matching an entry whose Country is "Y" presets "X
                // : Y".
                if(preSelectCode.equals(jj.get("Code").getAsString())){

                    preSelectString = preSelectCode + " : " + jj.get("Country").getAsString();

                }
            }
            // As with state, selecting a country only changes this field's text, and Save parses
            // the code back out.
            ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(requireContext(), R.layout.single_drop_down, R.id.singleDropDown_Text, countryList);
            if(binding.eInvoiceProfileEditCountryTextField.getEditText() instanceof  AutoCompleteTextView){
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.eInvoiceProfileEditCountryTextField.getEditText();
                autoCompleteTextView.setAdapter(countryAdapter);
                autoCompleteTextView.setText(preSelectString,false);
            }
        } catch (Exception e){
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }

        // Checks the typed TIN against the ID number for the selected type through
        // EInvoiceHandler.validateTaxpayerSelfTIN. The network call runs on a worker, and the
        // result is shown in the shared dialog.
        binding.eInvoiceProfileEditValidateTINBtn.setOnClickListener( v -> {
            // Disabling the button is the only guard against double taps. Every exit path below
            // enables it again.
            v.setEnabled(false);

            // The handler is taken before any early return. The dialog is only opened after both
            // empty checks pass.
            sweetAlertHandler = getSweetAlertHandler();

            String idType;
            String idNo;
            // The selected type is read from the label text, not from a stored index. It is mapped
            // to the service's ID type name, and the number is taken from the field for that type.
            String iDTypeString = ((AutoCompleteTextView)binding.eInvoiceProfileEditIdentificationTypeTextField.getEditText()).getText().toString();
            // Labels map to "BRN", "NRIC", "PASSPORT" and "ARMY". The Check handler repeats this
            // mapping, and Search repeats it too, so they send the same values.
            if(iDTypeString.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType1))){
                idType = "BRN";
                idNo = Objects.requireNonNull(binding.eInvoiceProfileEditBRNEditText.getText()).toString();
            } else if (iDTypeString.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType2))){
                idType = "NRIC";
                idNo = Objects.requireNonNull(binding.eInvoiceProfileEditICEditText.getText()).toString();

            } else if (iDTypeString.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType3))){
                idType = "PASSPORT";
                idNo = Objects.requireNonNull(binding.eInvoiceProfileEditPassportEditText.getText()).toString();

            } else if (iDTypeString.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType4))){
                idType = "ARMY";
                idNo = Objects.requireNonNull(binding.eInvoiceProfileEditArmyEditText.getText()).toString();

            } else {
                idType = "BRN";
                idNo = Objects.requireNonNull(binding.eInvoiceProfileEditBRNEditText.getText()).toString();
            }

            // Clearing first means an error from a previous attempt does not stay once the TIN is
            // filled.
            binding.eInvoiceProfileEditTINEditText.setError(null);

            // An empty TIN stops here with an error on the TIN field and a shake. No dialog is
            // opened, so none has to be closed.
            if(Objects.requireNonNull(binding.eInvoiceProfileEditTINEditText.getText()).toString().isEmpty()){
                binding.eInvoiceProfileEditTINEditText.setError(getString(R.string.string_hintEmptyTIN));
                // The click already runs on the main thread, so this only posts the shake to run
                // right after the handler returns.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.eInvoiceProfileEditValidateTINBtn.startAnimation(shakeAnimation);
                    }
                });
                v.setEnabled(true);
                return;
            }

            // An empty ID number also puts its message on the TIN field, because that is the only
            // field this handler marks.
            if(idNo.isEmpty()){
                binding.eInvoiceProfileEditTINEditText.setError(null);

                binding.eInvoiceProfileEditTINEditText.setError(getString(R.string.string_hintEmptyIDNo));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.eInvoiceProfileEditValidateTINBtn.startAnimation(shakeAnimation);
                    }
                });
                v.setEnabled(true);
                return;
            }


            // The same handler instance later turns this dialog into success or error, from the
            // worker's reply posted through runOnPage.
            sweetAlertHandler.showProgressDialog(requireActivity(),getString(R.string.string_titleWindowValidatingTINProgressing),"#FDD6AB");

            // The token is reset before the call and again after it, so this check starts without
            // any token an earlier request left in EInvoiceHandler.
            EInvoiceHandler.resetToken();
            // Copies into final locals so the worker can capture them. The worker then never
            // touches the views, which may be gone before it finishes.
            String finalIdType = idType;
            String finalIdNo = idNo;
            String finalTin = Objects.requireNonNull(binding.eInvoiceProfileEditTINEditText.getText()).toString();
            // The Activity is captured now because requireActivity would throw on the worker if
            // the fragment were detached by then. The worker also uses it as the context for the
            // network call.
            final Activity activity = requireActivity();
            // The network call blocks, so it runs on a new thread. The result is posted back
            // rather than touching views from here.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // The worker uses only what was read before it started; the page may be gone
                    // by the time the reply comes back.
                    if(EInvoiceHandler.validateTaxpayerSelfTIN(activity, finalTin,finalIdType, finalIdNo)){

                        // runOnPage runs this on the main thread only if binding is still set.
                        // Otherwise it only dismisses the progress dialog.
                        runOnPage(activity, new Runnable() {
                            @Override
                            public void run() {

                                // Reached only when the view still exists, which is why
                                // requireActivity and getString are called here and not on the
                                // worker.
                                sweetAlertHandler.changeToSuccessType(requireActivity(),getString(R.string.string_titleWindowValidatingTIN),getString(R.string.string_titleWindowTINIsMatch));
                            }
                        });

                    } else {

                        runOnPage(activity, new Runnable() {
                            @Override
                            public void run() {

                                // The error text comes from EInvoiceHandler.getErrorMsg, which is
                                // read on the main thread after the worker's call has returned.
                                sweetAlertHandler.changeToErrorType(requireActivity(),getString(R.string.string_titleWindowValidatingTIN),EInvoiceHandler.getErrorMsg());
                            }
                        });
                    }

                    // Second reset after the request, paired with the one before it.
                    EInvoiceHandler.resetToken();
                    // The button is re-enabled only when the request returns, so a second tap
                    // cannot start another check while one is running.
                    activity.runOnUiThread(() -> v.setEnabled(true));
                }
            }).start();
        } );

        // Asks the service for the TIN that matches the name, ID type and number. On success it
        // writes the returned "tin" into the TIN field. Unlike Validate, it opens the dialog
        // before reading the fields, does no empty checks, and does not reset the token.
        binding.eInvoiceProfileEditSearchTINBtn.setOnClickListener( v -> {
            v.setEnabled(false);

            // Reuses the shared handler, so a dialog left open by an earlier request is replaced
            // by this progress dialog.
            sweetAlertHandler = getSweetAlertHandler();
            sweetAlertHandler.showProgressDialog(requireActivity(),getString(R.string.string_titleWindowValidatingTINProgressing),"#FDD6AB");

            // The name is read on the main thread now, together with the ID values, and captured
            // for the worker.
            String Name = binding.eInvoiceProfileEditNameEditText.getText().toString();

            String idType;
            String idNo;
            String iDTypeString = ((AutoCompleteTextView)binding.eInvoiceProfileEditIdentificationTypeTextField.getEditText()).getText().toString();
            if(iDTypeString.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType1))){
                idType = "BRN";
                idNo = Objects.requireNonNull(binding.eInvoiceProfileEditBRNEditText.getText()).toString();
            } else if (iDTypeString.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType2))){
                idType = "NRIC";
                idNo = Objects.requireNonNull(binding.eInvoiceProfileEditICEditText.getText()).toString();

            } else if (iDTypeString.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType3))){
                idType = "PASSPORT";
                idNo = Objects.requireNonNull(binding.eInvoiceProfileEditPassportEditText.getText()).toString();

            } else if (iDTypeString.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType4))){
                idType = "ARMY";
                idNo = Objects.requireNonNull(binding.eInvoiceProfileEditArmyEditText.getText()).toString();

            } else {
                idType = "BRN";
                idNo = Objects.requireNonNull(binding.eInvoiceProfileEditBRNEditText.getText()).toString();

            }

            String finalIdType = idType;
            String finalIdNo = idNo;
            final Activity activity = requireActivity();
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // A successful call alone is not enough. The reply is then checked for a "tin"
                    // key before anything is filled in.
                    if (EInvoiceHandler.searchTIN(activity, finalIdType, finalIdNo, Name)) {
                        // The reply JSON is read on the worker straight after the call, and only
                        // the extracted tin string crosses over to the main thread.
                        JsonObject jsonObject = EInvoiceHandler.getReturnJson();

                        // A success without "tin" is reported with the same failure dialog as a
                        // failed call, using getErrorMsg.
                        if (jsonObject.has("tin")) {
                            String tin = jsonObject.get("tin").getAsString();

                            runOnPage(activity, new Runnable() {
                                @Override
                                public void run() {

                                    // The dialog shows the found TIN, and the TIN field is
                                    // overwritten with it. Nothing is saved until the user taps
                                    // Save.
                                    sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_eInvoiceSearchTINSuccessfully), "TIN : " + tin);
                                    binding.eInvoiceProfileEditTINEditText.setText(tin);
                                }
                            });
                        } else {

                            runOnPage(activity, new Runnable() {
                                @Override
                                public void run() {

                                    Log.d("Validate TIN", EInvoiceHandler.getErrorMsg());
                                    // The message is logged and also shown, so a failed lookup
                                    // leaves a trace in logcat.
                                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_eInvoiceSearchTINFail), EInvoiceHandler.getErrorMsg());
                                }
                            });
                        }
                    } else {

                        runOnPage(activity, new Runnable() {
                            @Override
                            public void run() {

                                Log.d("Validate TIN", EInvoiceHandler.getErrorMsg());
                                sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_eInvoiceSearchTINFail), EInvoiceHandler.getErrorMsg());
                            }
                        });
                    }
                    // Runs on every path, after the result has been posted, so the button comes
                    // back even when the page is gone.
                    activity.runOnUiThread(() -> v.setEnabled(true));
                }
            }).start();
        } );

        // Checks that the required fields are filled, stopping at the first empty one, and then
        // runs the same remote TIN check as the Validate button with its own dialog titles.
        // Address lines, postcode, city, SST, tourism tax, contact and email are not required
        // here.
        binding.eInvoiceProfileEditCheckValidBtn.setOnClickListener(v -> {
            // The progress dialog opens before the local checks. Each failing check turns it into
            // an error dialog and enables the button again.
            v.setEnabled(false);

            sweetAlertHandler = getSweetAlertHandler();
            sweetAlertHandler.showProgressDialog(requireActivity(),getString(R.string.string_titleWindowCheckEInvoiceValidProgressing),"#FDD6AB");

            // Clears errors on every field first, so only the field that fails this time is
            // marked.
            binding.eInvoiceProfileEditNameTextField.setError(null);
            binding.eInvoiceProfileEditTINEditText.setError(null);
            binding.eInvoiceProfileEditBRNTextField.setError(null);
            binding.eInvoiceProfileEditICTextField.setError(null);
            binding.eInvoiceProfileEditPassportTextField.setError(null);
            binding.eInvoiceProfileEditArmyTextField.setError(null);
            binding.eInvoiceProfileEditSSTRNTextField.setError(null);
            binding.eInvoiceProfileEditTourismTaxRNTextField.setError(null);
            binding.eInvoiceProfileEditContactNumberTextField.setError(null);
            binding.eInvoiceProfileEditEmailTextField.setError(null);
            binding.eInvoiceProfileEditMSICTextField.setError(null);
            binding.eInvoiceProfileEditBusinessActivityDescriptionTextField.setError(null);
            binding.eInvoiceProfileEditAddressLine1TextField.setError(null);
            binding.eInvoiceProfileEditAddressLine2TextField.setError(null);
            binding.eInvoiceProfileEditAddressLine3TextField.setError(null);
            binding.eInvoiceProfileEditPostcodeTextField.setError(null);
            binding.eInvoiceProfileEditCityNameTextField.setError(null);
            binding.eInvoiceProfileEditStateTextField.setError(null);
            binding.eInvoiceProfileEditCountryTextField.setError(null);

            // Order of checks: name, TIN, the ID number for the selected type, MSIC, business
            // description, state, country. Only the first empty one is reported.
            if(Objects.requireNonNull(binding.eInvoiceProfileEditNameEditText.getText()).toString().isEmpty()){
                binding.eInvoiceProfileEditNameTextField.setError(getString(R.string.string_hintEmptyName));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.eInvoiceProfileEditCheckValidBtn.startAnimation(shakeAnimation);
                    }
                });
                sweetAlertHandler.changeToErrorType(requireActivity(),getString(R.string.string_generalInvalid),getString(R.string.string_hintEmptyName));
                v.setEnabled(true);
                return;
            }

            // Same message as the Validate button's TIN check, but here an error dialog is shown
            // as well.
            if(Objects.requireNonNull(binding.eInvoiceProfileEditTINEditText.getText()).toString().isEmpty()){
                binding.eInvoiceProfileEditTINEditText.setError(getString(R.string.string_hintEmptyTIN));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.eInvoiceProfileEditCheckValidBtn.startAnimation(shakeAnimation);
                    }
                });
                sweetAlertHandler.changeToErrorType(requireActivity(),getString(R.string.string_generalInvalid),getString(R.string.string_hintEmptyTIN));
                v.setEnabled(true);
                return;
            }

            // The label is read once and reused below for the ID type mapping, so the field
            // checked and the value sent always match.
            String iDTypeString = ((AutoCompleteTextView)binding.eInvoiceProfileEditIdentificationTypeTextField.getEditText()).getText().toString();
            // Only the number field for the chosen type has to be non-empty. The hidden fields may
            // be blank.
            if(iDTypeString.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType1))){
                if(Objects.requireNonNull(binding.eInvoiceProfileEditBRNEditText.getText()).toString().isEmpty()){
                    binding.eInvoiceProfileEditBRNTextField.setError(getString(R.string.string_hintEmptyRegisterNo));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.eInvoiceProfileEditCheckValidBtn.startAnimation(shakeAnimation);
                        }
                    });
                    sweetAlertHandler.changeToErrorType(requireActivity(),getString(R.string.string_generalInvalid),getString(R.string.string_hintEmptyRegisterNo));
                    v.setEnabled(true);
                    return;
                }
            } else if(iDTypeString.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType2))){
                if(Objects.requireNonNull(binding.eInvoiceProfileEditICEditText.getText()).toString().isEmpty()){
                    // For the IC type the error is set on the edit text. The other types set it on
                    // their text field wrapper.
                    binding.eInvoiceProfileEditICEditText.setError(getString(R.string.string_hintEmptyIDNo));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.eInvoiceProfileEditCheckValidBtn.startAnimation(shakeAnimation);
                        }
                    });
                    sweetAlertHandler.changeToErrorType(requireActivity(),getString(R.string.string_generalInvalid),getString(R.string.string_hintEmptyIDNo));
                    v.setEnabled(true);
                    return;
                }
            } else if(iDTypeString.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType3))){
                if(Objects.requireNonNull(binding.eInvoiceProfileEditPassportEditText.getText()).toString().isEmpty()){
                    binding.eInvoiceProfileEditPassportTextField.setError(getString(R.string.string_hintEmptyIDNo));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.eInvoiceProfileEditCheckValidBtn.startAnimation(shakeAnimation);
                        }
                    });
                    sweetAlertHandler.changeToErrorType(requireActivity(),getString(R.string.string_generalInvalid),getString(R.string.string_hintEmptyIDNo));
                    v.setEnabled(true);
                    return;
                }
            } else if(iDTypeString.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType4))){
                if(Objects.requireNonNull(binding.eInvoiceProfileEditArmyEditText.getText()).toString().isEmpty()){
                    binding.eInvoiceProfileEditArmyTextField.setError(getString(R.string.string_hintEmptyIDNo));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.eInvoiceProfileEditCheckValidBtn.startAnimation(shakeAnimation);
                        }
                    });
                    sweetAlertHandler.changeToErrorType(requireActivity(),getString(R.string.string_generalInvalid),getString(R.string.string_hintEmptyIDNo));
                    v.setEnabled(true);
                    return;
                }
            } else {
                // An unrecognised label is checked against the BRN field, matching the BRN
                // fallback used when sending.
                if(Objects.requireNonNull(binding.eInvoiceProfileEditBRNEditText.getText()).toString().isEmpty()){
                    binding.eInvoiceProfileEditBRNTextField.setError(getString(R.string.string_hintEmptyRegisterNo));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.eInvoiceProfileEditCheckValidBtn.startAnimation(shakeAnimation);
                        }
                    });
                    sweetAlertHandler.changeToErrorType(requireActivity(),getString(R.string.string_generalInvalid),getString(R.string.string_hintEmptyRegisterNo));
                    v.setEnabled(true);
                    return;
                }
            }

            // MSIC, state and country are preset in onCreateView, so these checks fail only if the
            // user clears the text.
            if(Objects.requireNonNull(binding.eInvoiceProfileEditMSICEditText.getText()).toString().isEmpty()){
                binding.eInvoiceProfileEditMSICEditText.setError(getString(R.string.string_hintEmptyMSIC));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.eInvoiceProfileEditCheckValidBtn.startAnimation(shakeAnimation);
                    }
                });
                sweetAlertHandler.changeToErrorType(requireActivity(),getString(R.string.string_generalInvalid),getString(R.string.string_hintEmptyMSIC));
                v.setEnabled(true);
                return;
            }

            // The business description can come from the stored profile, from an MSIC pick, or
            // from a QR inquiry. Only emptiness is checked.
            if(Objects.requireNonNull(binding.eInvoiceProfileEditBusinessActivityDescriptionEditText.getText()).toString().isEmpty()){
                binding.eInvoiceProfileEditBusinessActivityDescriptionTextField.setError(getString(R.string.string_hintEmptyBizNature));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.eInvoiceProfileEditCheckValidBtn.startAnimation(shakeAnimation);
                    }
                });
                sweetAlertHandler.changeToErrorType(requireActivity(),getString(R.string.string_generalInvalid),getString(R.string.string_hintEmptyBizNature));
                v.setEnabled(true);
                return;
            }

            if(Objects.requireNonNull(binding.eInvoiceProfileEditStateEditText.getText()).toString().isEmpty()){
                binding.eInvoiceProfileEditStateTextField.setError(getString(R.string.string_hintEmptyState));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.eInvoiceProfileEditCheckValidBtn.startAnimation(shakeAnimation);
                    }
                });
                sweetAlertHandler.changeToErrorType(requireActivity(),getString(R.string.string_generalInvalid),getString(R.string.string_hintEmptyState));
                v.setEnabled(true);
                return;
            }

            if(Objects.requireNonNull(binding.eInvoiceProfileEditCountryEditText.getText()).toString().isEmpty()){
                binding.eInvoiceProfileEditCountryTextField.setError(getString(R.string.string_hintEmptyCountry));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.eInvoiceProfileEditCheckValidBtn.startAnimation(shakeAnimation);
                    }
                });
                sweetAlertHandler.changeToErrorType(requireActivity(),getString(R.string.string_generalInvalid),getString(R.string.string_hintEmptyCountry));
                v.setEnabled(true);
                return;
            }


            // Repeats the label-to-type mapping from the Validate button. It runs only after every
            // local check has passed.
            String idType;
            String idNo;
            if(iDTypeString.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType1))){
                idType = "BRN";
                idNo = Objects.requireNonNull(binding.eInvoiceProfileEditBRNEditText.getText()).toString();
            } else if (iDTypeString.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType2))){
                idType = "NRIC";
                idNo = Objects.requireNonNull(binding.eInvoiceProfileEditICEditText.getText()).toString();

            } else if (iDTypeString.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType3))){
                idType = "PASSPORT";
                idNo = Objects.requireNonNull(binding.eInvoiceProfileEditPassportEditText.getText()).toString();

            } else if (iDTypeString.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType4))){
                idType = "ARMY";
                idNo = Objects.requireNonNull(binding.eInvoiceProfileEditArmyEditText.getText()).toString();

            } else {
                idType = "BRN";
                idNo = Objects.requireNonNull(binding.eInvoiceProfileEditBRNEditText.getText()).toString();
            }

            // Token reset around the call, as in the Validate button.
            EInvoiceHandler.resetToken();
            String finalIdType = idType;
            String finalIdNo = idNo;
            String finalTin = Objects.requireNonNull(binding.eInvoiceProfileEditTINEditText.getText()).toString();
            final Activity activity = requireActivity();
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // Only the TIN, ID type and ID number go to the service. The other checked
                    // fields were only tested for emptiness.
                    if(EInvoiceHandler.validateTaxpayerSelfTIN(activity, finalTin,finalIdType, finalIdNo)){
                        runOnPage(activity, new Runnable() {
                            @Override
                            public void run() {

                                // A pass here means the local checks passed and the service
                                // accepted the TIN for this ID.
                                sweetAlertHandler.changeToSuccessType(requireActivity(),getString(R.string.string_titleWindowCheckEInvoiceValid),getString(R.string.string_titleWindowAllValid));
                            }
                        });
                    } else {

                        runOnPage(activity, new Runnable() {
                            @Override
                            public void run() {

                                sweetAlertHandler.changeToErrorType(requireActivity(),getString(R.string.string_titleWindowCheckEInvoiceValid),EInvoiceHandler.getErrorMsg());
                            }
                        });
                    }

                    // Reset and re-enable run after the result has been posted, as in the Validate
                    // handler.
                    EInvoiceHandler.resetToken();
                    activity.runOnUiThread(() -> v.setEnabled(true));
                }
            }).start();
        });

        // Leaves without saving. Edits stay only in the views, which are discarded, and
        // eInvoiceProfile is not changed.
        binding.eInvoiceProfileEditCancelBtn.setOnClickListener( v -> {
            ((MainActivity)requireActivity()).navController.popBackStack();
        });

        // Copies every field into eInvoiceProfile and writes it through the DAO's update. Nothing
        // is validated here, so empty values can be saved. Use Check first if the service should
        // accept them.
        binding.eInvoiceProfileEditSaveBtn.setOnClickListener( v -> {
            v.setEnabled(false);

            sweetAlertHandler = getSweetAlertHandler();
            sweetAlertHandler.showProgressDialog(requireActivity(),getString(R.string.string_generalSaving),"#FDD6AB");

            // The loaded entity is changed in place. Even if the update failed, the in-memory
            // object would already hold the new values.
            eInvoiceProfile.name = Objects.requireNonNull(binding.eInvoiceProfileEditNameEditText.getText()).toString();
            eInvoiceProfile.TIN = Objects.requireNonNull(binding.eInvoiceProfileEditTINEditText.getText()).toString();

            // Maps the label back to the stored int, 1 to 4. Any other label stores 0, and the
            // number is then taken from the BRN field.
            String iDTypeString = ((AutoCompleteTextView)binding.eInvoiceProfileEditIdentificationTypeTextField.getEditText()).getText().toString();
            if(iDTypeString.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType1))){
                eInvoiceProfile.idType = 1;
                eInvoiceProfile.idNo = Objects.requireNonNull(binding.eInvoiceProfileEditBRNEditText.getText()).toString();
            } else if (iDTypeString.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType2))){
                eInvoiceProfile.idType = 2;
                eInvoiceProfile.idNo = Objects.requireNonNull(binding.eInvoiceProfileEditICEditText.getText()).toString();
            } else if (iDTypeString.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType3))){
                eInvoiceProfile.idType = 3;
                eInvoiceProfile.idNo = Objects.requireNonNull(binding.eInvoiceProfileEditPassportEditText.getText()).toString();
            } else if (iDTypeString.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType4))){
                eInvoiceProfile.idType = 4;
                eInvoiceProfile.idNo = Objects.requireNonNull(binding.eInvoiceProfileEditArmyEditText.getText()).toString();
            } else {
                eInvoiceProfile.idType = 0;
                eInvoiceProfile.idNo = Objects.requireNonNull(binding.eInvoiceProfileEditBRNEditText.getText()).toString();
            }

            // Empty fields are stored as "", so a later load never sees null in these fields
            // unless something else writes it.
            eInvoiceProfile.SSTRN = Objects.requireNonNull(binding.eInvoiceProfileEditSSTRNEditText.getText()).toString();
            eInvoiceProfile.tourismTaxRN = Objects.requireNonNull(binding.eInvoiceProfileEditTourismTaxRNEditText.getText()).toString();
            eInvoiceProfile.contactNo = Objects.requireNonNull(binding.eInvoiceProfileEditContactNumberEditText.getText()).toString();
            eInvoiceProfile.email = Objects.requireNonNull(binding.eInvoiceProfileEditEmailEditText.getText()).toString();
            try {
                String MSICTemp = binding.eInvoiceProfileEditMSICEditText.getText().toString();
                // Keeps the text before the first " : ". Example: "C : D\nCategory : R" stores
                // "C". Text with no " : " is stored whole.
                String[] splitStr = MSICTemp.split(" : ");
                eInvoiceProfile.MSIC = splitStr[0];
            } catch (Exception e){
                // Do nothing.
            }
            eInvoiceProfile.bizActDesc = Objects.requireNonNull(binding.eInvoiceProfileEditBusinessActivityDescriptionEditText.getText()).toString();
            eInvoiceProfile.address1 = binding.eInvoiceProfileEditAddressLine1EditText.getText().toString();
            eInvoiceProfile.address2 = binding.eInvoiceProfileEditAddressLine2EditText.getText().toString();
            eInvoiceProfile.address3 = binding.eInvoiceProfileEditAddressLine3EditText.getText().toString();
            eInvoiceProfile.postcode = binding.eInvoiceProfileEditPostcodeEditText.getText().toString();
            eInvoiceProfile.city = binding.eInvoiceProfileEditCityNameEditText.getText().toString();
            // If reading the text throws, the catch leaves the previous value on the entity. The
            // same holds for MSIC and country.
            try {
                String stateTemp = binding.eInvoiceProfileEditStateEditText.getText().toString();
                String[] splitStr = stateTemp.split(" : ");
                eInvoiceProfile.state = splitStr[0];
            } catch (Exception e){
                // Do nothing.
            }
            try {
                String countryTemp = binding.eInvoiceProfileEditCountryEditText.getText().toString();
                String[] splitStr = countryTemp.split(" : ");
                eInvoiceProfile.country = splitStr[0];
            } catch (Exception e){
                // Do nothing.
            }

            // The update runs on another thread but is joined, so the UI thread waits and the
            // success dialog appears only after update has returned.
            Thread saveThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    PosSysDatabase.getInstance(requireContext()).eInvoiceProfileDAO().update(eInvoiceProfile);
                }
            });
            saveThread.start();
            try {
                saveThread.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // Reuses the dialog opened above. The page stays open after saving.
            sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_generalSaved), getString(R.string.string_generalSaveSuccessfully));
            v.setEnabled(true);

        });

        return binding.getRoot();
    }

    /**
     * Turns a scanned QR payload into an inquiry request and fills the form from the reply. Fields
     * the reply leaves empty are not touched, and nothing is saved until the user taps Save.
     */
    private void handlerScanMyInvoisQR(String barcodeValue) {

        //region Decode Base64
        String qrCodeText = barcodeValue;
        try{
            // The payload is decoded as Base64 first. If decoding throws, the raw scanned text is
            // sent as it is.
            byte[] decodedBytes = Base64.decode(barcodeValue, Base64.DEFAULT);
            qrCodeText = new String(decodedBytes);
        } catch (Exception e){
            // This toast appears for any text that is not valid Base64, even when the raw text is
            // then sent on.
            Toast.makeText(requireActivity(), "It's not Base64", Toast.LENGTH_SHORT).show();
            Log.e("Scan MyInvois QR", "handlerScanMyInvoisQR: ",e );

            // qrCodeText still holds the raw value here. Since the caller passes a non-null value,
            // only an empty scan stops the inquiry.
            if(qrCodeText == null || qrCodeText.isEmpty()){
                // QR Code Text is Empty
                Toast.makeText(requireActivity(), "It's Empty", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        //endregion

        sweetAlertHandler = getSweetAlertHandler();
        // Opened with the context rather than the activity. The result callbacks close it through
        // the same shared handler.
        sweetAlertHandler.showProgressDialog(requireContext(),getString(R.string.string_eInvoiceInquiryMyInvoisQRInquiring), "#00278A");
        String finalQrCodeText = qrCodeText;
        // Captured on the main thread for the same reason as in the button handlers: the worker
        // must not call requireActivity.
        final Activity activity = requireActivity();
        // The inquiry blocks, so it runs on its own thread. The form is filled only inside
        // runOnPage on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This try covers the whole worker; a failure caught here is only logged and the
                // progress dialog is not updated.
                try {
                    // On success the reply is read once and then used entirely on the main thread.
                    if (EInvoiceHandler.inquiryMyInvoisQR(activity, finalQrCodeText)) {
                        JsonObject jsonObject = EInvoiceHandler.getReturnJson();
                        runOnPage(activity, new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Collects a "label: value" line for each field the reply
                                    // fills. The result is shown in the success dialog and written
                                    // to the log.
                                    StringBuilder resultUserInfo = new StringBuilder();

                                    // TIN
                                    handleField(jsonObject, "tin", "TIN", binding.eInvoiceProfileEditTINEditText, resultUserInfo);

                                    // Name
                                    handleField(jsonObject, "name", "Name", binding.eInvoiceProfileEditNameEditText, resultUserInfo);

                                    // ID Type
                                    if (jsonObject.has("idType") && !jsonObject.get("idType").isJsonNull()) {
                                        // idType, idNumber, msic, state and country need extra
                                        // work beyond handleField: a visibility switch, a copy
                                        // into four fields, or an asset lookup for a display
                                        // string.
                                        String idType = jsonObject.get("idType").getAsString();

                                        if (!idType.isEmpty()) {
                                            resultUserInfo.append("ID Type").append(": ").append(idType).append("\n");

                                            // BRN and any unknown type name both end up as 1, so
                                            // an unknown name selects the BRN label and field.
                                            int identificationType = 1;

                                            // The same visibility switch as the item listener has
                                            // to happen here, because setting the label text does
                                            // not fire that listener.
                                            if (idType.equals("BRN")) {
                                                binding.eInvoiceProfileEditBRNTextField.setVisibility(View.VISIBLE);
                                                binding.eInvoiceProfileEditICTextField.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditPassportTextField.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditArmyTextField.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditBRNExpandableTextView.setVisibility(View.VISIBLE);
                                                binding.eInvoiceProfileEditICExpandableTextView.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditPassportExpandableTextView.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditArmyExpandableTextView.setVisibility(View.GONE);
                                            } else if (idType.equals("NRIC")) {
                                                binding.eInvoiceProfileEditBRNTextField.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditICTextField.setVisibility(View.VISIBLE);
                                                binding.eInvoiceProfileEditPassportTextField.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditArmyTextField.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditBRNExpandableTextView.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditICExpandableTextView.setVisibility(View.VISIBLE);
                                                binding.eInvoiceProfileEditPassportExpandableTextView.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditArmyExpandableTextView.setVisibility(View.GONE);

                                                identificationType = 2;
                                            } else if (idType.equals("PASSPORT")) {
                                                binding.eInvoiceProfileEditBRNTextField.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditICTextField.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditPassportTextField.setVisibility(View.VISIBLE);
                                                binding.eInvoiceProfileEditArmyTextField.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditBRNExpandableTextView.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditICExpandableTextView.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditPassportExpandableTextView.setVisibility(View.VISIBLE);
                                                binding.eInvoiceProfileEditArmyExpandableTextView.setVisibility(View.GONE);

                                                identificationType = 3;
                                            } else if (idType.equals("ARMY")) {
                                                binding.eInvoiceProfileEditBRNTextField.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditICTextField.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditPassportTextField.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditArmyTextField.setVisibility(View.VISIBLE);
                                                binding.eInvoiceProfileEditBRNExpandableTextView.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditICExpandableTextView.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditPassportExpandableTextView.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditArmyExpandableTextView.setVisibility(View.VISIBLE);

                                                identificationType = 4;
                                            } else {
                                                binding.eInvoiceProfileEditBRNTextField.setVisibility(View.VISIBLE);
                                                binding.eInvoiceProfileEditICTextField.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditPassportTextField.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditArmyTextField.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditBRNExpandableTextView.setVisibility(View.VISIBLE);
                                                binding.eInvoiceProfileEditICExpandableTextView.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditPassportExpandableTextView.setVisibility(View.GONE);
                                                binding.eInvoiceProfileEditArmyExpandableTextView.setVisibility(View.GONE);
                                            }

                                            if (binding.eInvoiceProfileEditIdentificationTypeTextField.getEditText() instanceof AutoCompleteTextView) {
                                                AutoCompleteTextView identificationTypeAutoCompleteTextView = (AutoCompleteTextView) binding.eInvoiceProfileEditIdentificationTypeTextField.getEditText();
                                                // Gets the label for the chosen int from
                                                // EInvoiceValue. Passing false keeps the dropdown
                                                // from filtering or opening.
                                                identificationTypeAutoCompleteTextView.setText(EInvoiceValue.getIdTypeFullString(requireContext(), identificationType), false);
                                            }
                                        }
                                    }

                                    // ID Number
                                    if (jsonObject.has("idNumber") && !jsonObject.get("idNumber").isJsonNull()) {
                                        String idNumber = jsonObject.get("idNumber").getAsString();

                                        if (!idNumber.isEmpty()) {
                                            resultUserInfo.append("ID Number").append(": ").append(idNumber).append("\n");

                                            // The number goes into all four fields, as on load, so
                                            // it is there whichever type the user picks next.
                                            binding.eInvoiceProfileEditBRNEditText.setText(idNumber);
                                            binding.eInvoiceProfileEditICEditText.setText(idNumber);
                                            binding.eInvoiceProfileEditPassportEditText.setText(idNumber);
                                            binding.eInvoiceProfileEditArmyEditText.setText(idNumber);
                                        }
                                    }

                                    // SST
                                    handleField(jsonObject, "sst", "SST", binding.eInvoiceProfileEditSSTRNEditText, resultUserInfo);

                                    // Email
                                    handleField(jsonObject, "email", "Email", binding.eInvoiceProfileEditEmailEditText, resultUserInfo);

                                    // Contact Number
                                    handleField(jsonObject, "contactNumber", "Contact Number", binding.eInvoiceProfileEditContactNumberEditText, resultUserInfo);

                                    // TTX
                                    handleField(jsonObject, "ttx", "TTX", binding.eInvoiceProfileEditTourismTaxRNEditText, resultUserInfo);

                                    // Business Activity
                                    handleField(jsonObject, "businessActivityDescriptionBM", "Business Activity BM", binding.eInvoiceProfileEditBusinessActivityDescriptionEditText, resultUserInfo);
                                    // Both descriptions are written to the same field. When both
                                    // are non-empty the EN text wins because it is written last,
                                    // and the summary still lists both.
                                    handleField(jsonObject, "businessActivityDescriptionEN", "Business Activity EN", binding.eInvoiceProfileEditBusinessActivityDescriptionEditText, resultUserInfo);

                                    // MSIC
                                    if (jsonObject.has("msic") && !jsonObject.get("msic").isJsonNull()) {
                                        // The raw code goes into the summary. The field gets the
                                        // full display string found in the asset, so Save can
                                        // parse the code back out.
                                        String msic = jsonObject.get("msic").getAsString();

                                        if (!msic.isEmpty()) {
                                            resultUserInfo.append("MSIC").append(": ").append(msic).append("\n");

                                            try {
                                                InputStream is = requireActivity().getAssets().open("EInvoiceCodesJson/MSICSubCategoryCodes.json");
                                                int size = is.available();

                                                byte[] buffer = new byte[size];
                                                is.read(buffer);
                                                is.close();

                                                String json = new String(buffer, "UTF-8");
                                                JsonArray jsonArray = new Gson().fromJson(json, JsonArray.class);

                                                // Starts from the field's current text, so a code
                                                // not found in the asset leaves the current MSIC
                                                // choice and does not clear it.
                                                String preSelectString = binding.eInvoiceProfileEditMSICEditText.getText().toString();
                                                for (int i = 0; i < jsonArray.size(); i++) {
                                                    JsonObject jj = jsonArray.get(i).getAsJsonObject();

                                                    // Stops at the first matching Code, unlike the
                                                    // load-time loop, which keeps the last match.
                                                    if(msic.equals(jj.get("Code").getAsString())){
                                                        String jjItem = "" + jj.get("Code").getAsString();
                                                        jjItem = jjItem + " : " + jj.get("Description").getAsString();
                                                        preSelectString = jjItem + "\nCategory : " + jj.get("MSIC Category Reference").getAsString();
                                                        break;
                                                    }
                                                }

                                                // Setting the text with false does not fire the MSIC
                                                // item listener, so the business description from
                                                // the reply is not replaced by the asset's
                                                // description.
                                                if(binding.eInvoiceProfileEditMSICTextField.getEditText() instanceof  AutoCompleteTextView){
                                                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.eInvoiceProfileEditMSICTextField.getEditText();
                                                    autoCompleteTextView.setText(preSelectString,false);
                                                }

                                            } catch (Exception e){
                                                // An asset failure here only skips the MSIC update.
                                                // The later fields are still filled and the success
                                                // dialog is still shown.
                                                e.printStackTrace();
                                                Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }

                                    // Address Line 0
                                    handleField(jsonObject, "addressLine0", "Address Line 0", binding.eInvoiceProfileEditAddressLine1EditText, resultUserInfo);

                                    // Address Line 1
                                    handleField(jsonObject, "addressLine1", "Address Line 1", binding.eInvoiceProfileEditAddressLine2EditText, resultUserInfo);

                                    // Address Line 2
                                    handleField(jsonObject, "addressLine2", "Address Line 2", binding.eInvoiceProfileEditAddressLine3EditText, resultUserInfo);

                                    // Postal Zone
                                    handleField(jsonObject, "postalZone", "Postal Zone", binding.eInvoiceProfileEditPostcodeEditText, resultUserInfo);

                                    // City
                                    handleField(jsonObject, "city", "City", binding.eInvoiceProfileEditCityNameEditText, resultUserInfo);

                                    // State
                                    if (jsonObject.has("state") && !jsonObject.get("state").isJsonNull()) {
                                        // Same lookup as MSIC, against StateCodes.json, producing
                                        // the "Code : State" form that Save parses.
                                        String state = jsonObject.get("state").getAsString();

                                        if (!state.isEmpty()) {
                                            resultUserInfo.append("State").append(": ").append(state).append("\n");

                                            try {
                                                InputStream is = requireActivity().getAssets().open("EInvoiceCodesJson/StateCodes.json");
                                                int size = is.available();

                                                byte[] buffer = new byte[size];
                                                is.read(buffer);
                                                is.close();

                                                String json = new String(buffer, "UTF-8");
                                                JsonArray jsonArray = new Gson().fromJson(json, JsonArray.class);

                                                // Read through a cast with no instanceof check. A
                                                // different view type would throw, and the catch
                                                // below would handle it.
                                                String preSelectString = ((AutoCompleteTextView) binding.eInvoiceProfileEditStateTextField.getEditText()).getText().toString();
                                                for (int i = 0; i < jsonArray.size(); i++) {
                                                    JsonObject jj = jsonArray.get(i).getAsJsonObject();

                                                    // State entries from the inquiry are matched on
                                                    // "Code", as MSIC and country are. A code not in
                                                    // StateCodes.json leaves the field's current text.
                                                    if (state.equals(jj.get("Code").getAsString())) {
                                                        String jjItem = "" + jj.get("Code").getAsString();
                                                        preSelectString = jjItem + " : " + jj.get("State").getAsString();
                                                        break;
                                                    }
                                                }

                                                if (binding.eInvoiceProfileEditStateTextField.getEditText() instanceof AutoCompleteTextView) {
                                                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.eInvoiceProfileEditStateTextField.getEditText();
                                                    autoCompleteTextView.setText(preSelectString, false);
                                                }

                                            } catch (Exception e){
                                                e.printStackTrace();
                                                Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }

                                    // Country
                                    if (jsonObject.has("country") && !jsonObject.get("country").isJsonNull()) {
                                        // Same pattern for country, producing "Code : Country".
                                        String country = jsonObject.get("country").getAsString();

                                        if (!country.isEmpty()) {
                                            resultUserInfo.append("Country").append(": ").append(country).append("\n");

                                            try {
                                                InputStream is = requireActivity().getAssets().open("EInvoiceCodesJson/CountryCodes.json");
                                                int size = is.available();

                                                byte[] buffer = new byte[size];
                                                is.read(buffer);
                                                is.close();

                                                String json = new String(buffer, "UTF-8");
                                                JsonArray jsonArray = new Gson().fromJson(json, JsonArray.class);

                                                // Current text is the fallback, so an unknown
                                                // country code leaves the existing choice.
                                                String preSelectString = ((AutoCompleteTextView) binding.eInvoiceProfileEditCountryTextField.getEditText()).getText().toString();
                                                for (int i = 0; i < jsonArray.size(); i++) {
                                                    JsonObject jj = jsonArray.get(i).getAsJsonObject();

                                                    if(country.equals(jj.get("Code").getAsString())){
                                                        String jjItem = "" + jj.get("Code").getAsString();
                                                        preSelectString = jjItem + " : " + jj.get("Country").getAsString();
                                                        break;
                                                    }
                                                }


                                                if(binding.eInvoiceProfileEditCountryTextField.getEditText() instanceof  AutoCompleteTextView){
                                                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.eInvoiceProfileEditCountryTextField.getEditText();
                                                    autoCompleteTextView.setText(preSelectString,false);
                                                }

                                            } catch (Exception e){
                                                e.printStackTrace();
                                                Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }

                                    // Generated Timestamp
                                    handleField(jsonObject, "generatedTimestamp", "Generated Timestamp", null, resultUserInfo);

                                    // Built after all fields, including generatedTimestamp, which
                                    // is only listed because its handleField call passes no target
                                    // field.
                                    String resultUserInfoMessage = resultUserInfo.toString();
                                    Log.d("Scan QR", resultUserInfoMessage);
                                    // The success dialog lists what the reply contained, not every
                                    // field on the form.
                                    sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_eInvoiceInquiryMyInvoisQRSuccessfully), resultUserInfoMessage);

                                } catch (Exception e){
                                    // Any throw while filling the form shows an error dialog.
                                    // Fields filled before the throw keep their new values.
                                    Log.d("Scan QR",e.toString());
                                    e.printStackTrace();
                                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_eInvoiceInquiryMyInvoisQRFail),e.toString());
                                }
                            }
                        });
                    } else {
                        // A failed inquiry shows getErrorMsg in the error dialog, posted through
                        // runOnPage like the button results.
                        runOnPage(activity, new Runnable() {
                            @Override
                            public void run() {
                                Log.d("Validate TIN", EInvoiceHandler.getErrorMsg());
                                sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_eInvoiceInquiryMyInvoisQRFail), EInvoiceHandler.getErrorMsg());
                            }
                        });
                    }
                } catch (Exception e){
                    // Catches failures of the inquiry call and of posting. Only a log line is
                    // written here.
                    Log.d("runOnUiThread",e.toString());
                }

            }
        }).start();
    }

    /**
     * Releases the orientation lock taken in onCreate. It runs after onDestroyView, while
     * requireActivity can still reach MainActivity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // 當 Fragment 被銷毀時，確保將設備的方向設置恢復正常
        ((MainActivity) requireActivity()).unlockOrientation();
    }

    /**
     * Workers hold only the Activity and final copies. This null is how runOnPage knows the views
     * are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // binding is only valid between onCreateView and this point. Worker replies that arrive
        // after this find it null in runOnPage and only close their progress dialog.
        binding = null;
    }

    /**
     * Posts a worker's reply to the main thread. Once the page's view is gone there is nothing to
     * show it on, so only the progress dialog the request opened is closed.
     */
    private void runOnPage(Activity activity, Runnable ui) {
        // The binding check runs when the posted task runs, not when it is posted. Since
        // onDestroyView also runs on the main thread, the two cannot interleave.
        activity.runOnUiThread(() -> {
            if (binding != null) ui.run();
            else sweetAlertHandler.dismissDialog(activity);
        });
    }

    /**
     * Creates the handler on first use and keeps it. Each showProgressDialog call then goes
     * through the same instance that the worker's result later changes.
     */
    private SweetAlertHandler getSweetAlertHandler(){
        if(sweetAlertHandler == null){
            sweetAlertHandler = new SweetAlertHandler();
        }
        return sweetAlertHandler;
    }

    /**
     * Copies one string field of the reply into the summary and, if a target is given, into that
     * field. A null target means summary only, as for generatedTimestamp.
     */
    private void handleField(JsonObject jsonObject, String field, String label, TextInputEditText textInputEditText, StringBuilder builder) {
        // A missing key and a JSON null are both skipped, so the field keeps its current text.
        if (jsonObject.has(field) && !jsonObject.get(field).isJsonNull()) {
            String value = jsonObject.get(field).getAsString();

            // Empty strings are skipped as well. Example: {"city":""} leaves the city field as it
            // was, and {"city":"X"} appends "City: X\n" and sets the field to X.
            if (!value.isEmpty()) {
                builder.append(label).append(": ").append(value).append("\n");
                // A non-primitive value can make getAsString throw. The caller's catch then turns
                // that into the error dialog.
                if(textInputEditText != null) {
                    textInputEditText.setText(value);
                }
            }
        }
    }

}
