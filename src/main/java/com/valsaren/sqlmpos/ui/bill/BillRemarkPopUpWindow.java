/*
 * Builds a full-width popup that shows a bill's e-invoice buyer record and, when editing is
 * allowed, lets the user change it: identity and TIN, SST number, address and country, contact
 * details, references and submission type. The constructor inflates the layout and copies each
 * BillRemarkEntity value into its input. It fills three spinners: identification type from four
 * string resources, country from a JSON asset, and submission type from three string resources.
 * TIN search and TIN validation read the inputs on the UI thread and call EInvoiceHandler on a new
 * thread. Results come back through runOnUiThread to one shared SweetAlertHandler dialog. Cancel,
 * save and QR scan run listeners supplied by the caller, and the host activity window stays dimmed
 * until the popup is dismissed.
 */
package com.valsaren.sqlmpos.ui.bill;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceHandler;
import com.valsaren.sqlmpos.ui.utills.PostCodeUtils;
import com.valsaren.sqlmpos.ui.utills.StringHandler;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Inputs are public fields so code outside the class can read what was entered; each is assigned
 * once in the constructor and points into the single inflated view.
 */
public class BillRemarkPopUpWindow extends PopupWindow {
    /**
     * Holds the activity passed in; code needing runOnUiThread or the window uses the constructor
     * parameter or casts it back to Activity.
     */
    private Context mContext;
    private View view;
    public TextInputEditText companyName;
    public TextInputEditText TINEditText;
    public TextInputLayout TINTextField;
    public Button GeneralPublicTINButton;
    public Button ForeignTINButton;
    public Button SpecialBuyerTINButton;
    public Button SearchTINButton;
    public Button ScanMyInvoisQRButton;
    public TextView code;
    public TextInputLayout IdentificationType;
    public Spinner IdentificationTypeSpinner;
    public TextInputEditText IdentificationNo;


    //tax
    public TextInputEditText SSTNumber;
    //basic
    public TextInputEditText address1;
    public TextInputEditText address2;
    public TextInputEditText address3;
    public TextInputEditText address4;
    public TextInputEditText postCode;
    public TextInputEditText cityName;
    public TextInputEditText state;
    public Spinner countrySpinner;
    public Spinner IRBM_SubmissionTypeSpinner;
    //contact
    public TextInputEditText attention;
    public TextInputEditText email;
    public TextInputEditText mobile;
    public TextInputEditText phone;
    //References
    public TextInputEditText ref1;
    public TextInputEditText ref2;
    public TextInputEditText ref3;
    public Button btn_cancel;
    public Button btn_save;

    public List<String> idTypeList;


    /**
     * Created lazily by getSweetAlertHandler. The background callbacks use this field directly,
     * which works because each path calls the getter (showProgressDialog) before starting its
     * thread. The handler that opened the progress dialog is therefore the same one that later
     * switches it to success or error.
     */
    SweetAlertHandler sweetAlertHandler;
    /**
     * Creates the handler on first use so every dialog update reuses one instance.
     */
    private SweetAlertHandler getSweetAlertHandler() {
        if (sweetAlertHandler == null)
            sweetAlertHandler = new SweetAlertHandler();
        return sweetAlertHandler;
    }

    /**
     * enableEdit only toggles the data inputs; the three listeners are attached unchanged to the
     * QR, cancel and save buttons. IRBM_SubmissionType is matched against numeric string resources
     * to pick a spinner row. The window, display and UI thread are all taken from the Activity
     * argument.
     */
    public BillRemarkPopUpWindow(Activity mContext,
                                 BillRemarkEntity billRemark,
                                 int IRBM_SubmissionType,
                                 boolean enableEdit,
                                 View.OnClickListener scanMyInvoisQROnClick,
                                 View.OnClickListener cancelOnClick,
                                 View.OnClickListener saveOnClick
    ) {
        super();
        this.mContext = mContext;
        // Inflated with no parent, so the popup owns this root and every findViewById below
        // searches it. Lambdas whose parameter is named view reach it as
        // BillRemarkPopUpWindow.this.view.
        view = LayoutInflater.from(mContext).inflate(R.layout.popupwin_bill_remark, null);
        {
            //region Customer Type
            companyName= (TextInputEditText)view.findViewById(R.id.billRemark_companyEditText);
            TINTextField= (TextInputLayout) view.findViewById(R.id.billRemark_TINTextField);
            TINEditText= (TextInputEditText) view.findViewById(R.id.billRemark_TINEditText);
            GeneralPublicTINButton= (Button) view.findViewById(R.id.billRemark_generalPublicTINButton);
            ForeignTINButton= (Button) view.findViewById(R.id.billRemark_foreignTINButton);
            SpecialBuyerTINButton= (Button) view.findViewById(R.id.billRemark_SpecialBuyerTINButton);
            SearchTINButton = (Button) view.findViewById(R.id.billRemark_searchTINBtn);
            ScanMyInvoisQRButton = (Button) view.findViewById(R.id.billRemark_scanMyInvoisQRBtn);

            // The scan listener comes from the caller; nothing in this class reads its outcome.
            ScanMyInvoisQRButton.setOnClickListener(scanMyInvoisQROnClick);

            IdentificationTypeSpinner= (Spinner) view.findViewById(R.id.billRemark_IdentificationTypeSpinner);
                        IdentificationNo= (TextInputEditText) view.findViewById(R.id.billRemark_IdentificationNoEditText);
            //endregion

            GeneralPublicTINButton.setText("General Public");
            ForeignTINButton.setText("Foreign Buyer");
            SpecialBuyerTINButton.setText("Special Buyer (Gov.)");
            // Each preset button only overwrites the TIN text with a fixed string; the
            // identification fields are left as they are.
            GeneralPublicTINButton.setOnClickListener(view1 ->TINEditText.setText("EI00000000010"));
            ForeignTINButton.setOnClickListener(view1 ->TINEditText.setText("EI00000000020"));
            SpecialBuyerTINButton.setOnClickListener(view1 ->TINEditText.setText("EI00000000040"));
            // Disables the pressed button until the background search ends, and every path
            // finishes with the re-enable posted at the end of the thread.
            SearchTINButton.setOnClickListener(view1 -> {
                view1.setEnabled(false);
                // Values are read here on the UI thread and captured for the worker, so the
                // background thread never touches these views. requireNonNull throws if getText
                // returns null.
                String Name = Objects.requireNonNull(companyName.getText()).toString();
                String idValue = Objects.requireNonNull(IdentificationNo.getText()).toString();
                // Spinner position maps to an ID type string: 1 gives NRIC, 2 PASSPORT and 3 ARMY.
                // Anything else gives BRN, including 0 or no selection (-1). Example: a stored
                // idType of 3 selects position 2, so the search sends PASSPORT.
                String idType= IdentificationTypeSpinner.getSelectedItemPosition()==1?"NRIC" : IdentificationTypeSpinner.getSelectedItemPosition()==2?"PASSPORT":
                        IdentificationTypeSpinner.getSelectedItemPosition()==3?"ARMY":"BRN";
                getSweetAlertHandler().showProgressDialog(mContext, mContext.getString(com.valsaren.sqlmpos.R.string.string_eInvoiceSearchTINSearching), "#FDD6AB");
                // The cast holds because the constructor's parameter type is Activity.
                Activity activity = (Activity) mContext;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // searchTIN blocks this worker thread; on true, the payload is read
                        // through EInvoiceHandler.getReturnJson, and on false the text comes from
                        // getErrorMsg.
                        if(EInvoiceHandler.searchTIN(mContext, idType, idValue, Name))
                        {
                            // A true result still ends in the error dialog unless the returned
                            // JSON has a tin key. With one, the dialog turns to success and shows
                            // the found value.
                            JsonObject J = EInvoiceHandler.getReturnJson();
                            if (J.has("tin"))
                            {
                                String searchedTIN = J.get("tin").getAsString();
                                activity.runOnUiThread(new Runnable()
                                {public void run()
                                {
                                    sweetAlertHandler.changeToSuccessType(mContext, mContext.getString(R.string.string_eInvoiceSearchTINSuccessfully), "TIN : " + searchedTIN);
                                    // The found TIN replaces whatever the user had typed.
                                    TINEditText.setText(searchedTIN);

                                }
                                }
                                );
                            }
                            else
                            {
                                activity.runOnUiThread(new Runnable()
                                {public void run()
                                {
                                    // Both failure branches, tin key missing or call false, show
                                    // the same error title with EInvoiceHandler's message.
                                    Log.d("Validate TIN", EInvoiceHandler.getErrorMsg());
                                    sweetAlertHandler.changeToErrorType(mContext, mContext.getString(com.valsaren.sqlmpos.R.string.string_eInvoiceSearchTINFail), EInvoiceHandler.getErrorMsg());
                                }
                                }
                                );
                            }
                        }
                        else
                        {
                            activity.runOnUiThread(new Runnable()
                            {
                                public void run() {
                                    Log.d("Validate TIN", EInvoiceHandler.getErrorMsg());
                                    sweetAlertHandler.changeToErrorType(mContext, mContext.getString(com.valsaren.sqlmpos.R.string.string_eInvoiceSearchTINFail), EInvoiceHandler.getErrorMsg());
                                }
                            });
                        }
                        // Posted after the success or error runnable; runOnUiThread from a worker
                        // thread queues in order, so the button returns only after the dialog has
                        // changed.
                        activity.runOnUiThread(() -> view1.setEnabled(true));
                    }
                }).start();

            });
             {
                 //region Identification Type
                 ((TextInputLayout)view.findViewById(R.id.billRemark_companyTextField)).setHint(billRemark.fromTo +" Name");
                 // Four labels in fixed order; row i matches stored idType i+1 and the
                 // position-to-type mapping used by the search and validate handlers.
                 idTypeList = new ArrayList<>();
                 idTypeList.add(mContext.getString(com.valsaren.sqlmpos.R.string.string_eInvoiceSettingTitleIdentificationType1));
                 idTypeList.add(mContext.getString(com.valsaren.sqlmpos.R.string.string_eInvoiceSettingTitleIdentificationType2));
                 idTypeList.add(mContext.getString(com.valsaren.sqlmpos.R.string.string_eInvoiceSettingTitleIdentificationType3));
                 idTypeList.add(mContext.getString(com.valsaren.sqlmpos.R.string.string_eInvoiceSettingTitleIdentificationType4));
                 ArrayAdapter<String> identificationTypeArrayAdapter = new ArrayAdapter<String>(mContext, com.valsaren.sqlmpos.R.layout.single_spinner_dropdown, idTypeList);
                 IdentificationTypeSpinner.setAdapter(identificationTypeArrayAdapter);
                 // Selection changes are only logged; the chosen type is read from the spinner
                 // position when a button is pressed.
                 IdentificationTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                     @Override
                     public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                         String item = (String) adapterView.getItemAtPosition(i);


                         // Showing selected spinner item
                         Log.v("item", item);
                     }

                     @Override
                     public void onNothingSelected(AdapterView<?> adapterView) {

                     }
                 });
                 // Stored idType values 1 to 4 select rows 0 to 3; anything else, 0 included,
                 // falls back to row 0.
                 if (billRemark.idType>=1 && billRemark.idType<=4)
                     IdentificationTypeSpinner.setSelection(billRemark.idType-1);
                 else
                     IdentificationTypeSpinner.setSelection(0);
                 //endregion
                 //Tax
                 SSTNumber = (TextInputEditText)view.findViewById(R.id.billRemark_SSTRNEditText);

                 // Most text values pass through getNotNullString before setText; TIN and ID
                 // number are set directly from the entity.
                 SSTNumber.setText(StringHandler.getNotNullString(billRemark.SSTRN));
                 companyName.setText(StringHandler.getNotNullString(billRemark.companyName));
                 TINEditText.setText(billRemark.TIN);
                 IdentificationNo.setText(billRemark.idNo);
             }
            {
                //region -------- ADDRESS BASIC ----------------------------------------
                address1 = (TextInputEditText)view.findViewById(R.id.billRemark_address1EditText);
                address2 = (TextInputEditText)view.findViewById(R.id.billRemark_address2EditText);
                address3 = (TextInputEditText)view.findViewById(R.id.billRemark_address3EditText);
                address4 = (TextInputEditText)view.findViewById(R.id.billRemark_address4EditText);
                postCode = (TextInputEditText)view.findViewById(R.id.billRemark_PostcodeEditText);
                cityName = (TextInputEditText)view.findViewById(R.id.billRemark_CityNameEditText);
                state = (TextInputEditText)view.findViewById(R.id.billRemark_StateEditText);

                // Address values are copied in the same way, one entity field per input.
                address1.setText(StringHandler.getNotNullString(billRemark.address1));
                address2.setText(StringHandler.getNotNullString(billRemark.address2));
                address3.setText(StringHandler.getNotNullString(billRemark.address3));
                address4.setText(StringHandler.getNotNullString(billRemark.address4));
                postCode.setText(StringHandler.getNotNullString(billRemark.postcode));
                cityName.setText(StringHandler.getNotNullString(billRemark.city));
                state.setText(StringHandler.getNotNullString(billRemark.state));

                {
                    //Country
                    countrySpinner = (Spinner)view.findViewById(R.id.billRemark_CountrySpinner);
                    try {
                        AssetManager assetManager = mContext.getAssets();
                        // Reads the country list from an asset. Any failure in opening, reading or
                        // parsing lands in the catch below, leaving the country spinner without an
                        // adapter while the rest of the popup still builds.
                        InputStream inputStream = assetManager.open("EInvoiceCodesJson".concat("/").concat("CountryCodes.json"));
                        // The buffer is sized from available() and filled by a single read before
                        // being decoded as UTF-8.
                        int size = inputStream.available();

                        byte[] buffer = new byte[size];

                        inputStream.read(buffer);
                        inputStream.close();

                        String strJson = new String(buffer, "UTF-8");
                        JsonArray jCountries = new Gson().fromJson(strJson, JsonArray.class);
                        List<String> countryList = new ArrayList<String>();
                        //get code
                        String chooseCountryCode = "MYS";
                        // With no stored country, or an empty one, the code to preselect is MYS.
                        if (billRemark.country!=null && !billRemark.country.isEmpty())
                            chooseCountryCode = billRemark.country;
                        // Fixed fallback row, kept when no entry's Code equals the chosen code.
                        int position = 157;
                        // Each element must hold string Code and Country members; a missing member
                        // throws and lands in the catch. If a code appears twice, the later index
                        // wins.
                        for (int i = 0; i < jCountries.size(); i++){
                            JsonObject jsonObject = jCountries.get(i).getAsJsonObject();

                            String tempCode = "";
                            tempCode += jsonObject.get("Code").getAsString();

                            // Labels take the form "Code : Country", so the selection stored by
                            // the adapter carries the code before the colon.
                            countryList.add(tempCode+" : "+ jsonObject.get("Country").getAsString());
                            if (chooseCountryCode.equals(jsonObject.get("Code").getAsString()))
                                position = i;
                        }
                        // Adapter and selection are set only after the whole list is built, so
                        // position always indexes a row that exists, unless the fallback row is
                        // past the list's end.
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(mContext, R.layout.single_spinner_dropdown, countryList);
                        countrySpinner.setAdapter(arrayAdapter);
                        countrySpinner.setSelection(position);
                    } catch (Exception e) {
                        // The error is logged and also shown to the user as a short toast with the
                        // exception text.
                        Log.e("CountryCodes", "BillRemarkPopUpWindow: ", e);
                        Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                    }}
            }
            {
                //region Contact
                attention = (TextInputEditText)view.findViewById(R.id.billRemark_attentionEditText);
                email = (TextInputEditText)view.findViewById(R.id.billRemark_emailEditText);
                mobile = (TextInputEditText)view.findViewById(R.id.billRemark_mobileEditText);
                phone = (TextInputEditText)view.findViewById(R.id.billRemark_phoneEditText);

                // The attention input is filled from the entity's customerName.
                attention.setText(StringHandler.getNotNullString(billRemark.customerName));
                email.setText(StringHandler.getNotNullString(billRemark.email));
                mobile.setText(StringHandler.getNotNullString(billRemark.mobile));
                phone.setText(StringHandler.getNotNullString(billRemark.phone));
                //endregion

                //region References
                ref1 =  (TextInputEditText) view.findViewById(R.id.billRemark_Ref1EditText);
                ref2 =  (TextInputEditText) view.findViewById(R.id.billRemark_Ref2EditText);
                ref3 =  (TextInputEditText) view.findViewById(R.id.billRemark_Ref3EditText);

                // Reference inputs are filled like the others.
                ref1.setText(StringHandler.getNotNullString(billRemark.ref1));
                ref2.setText(StringHandler.getNotNullString(billRemark.ref2));
                ref3.setText(StringHandler.getNotNullString(billRemark.ref3));
                //endregion
            }
            {//region IRBM_SubmissionType
                // Three rows, in the same order as the three numeric value resources compared
                // below.
                IRBM_SubmissionTypeSpinner = (Spinner)view.findViewById(R.id.billRemark_EInvoiceSubmissionTypeSpinner);
                List<String> IRBM_SubmissionTypeList = new ArrayList<String>();
                IRBM_SubmissionTypeList.add(mContext.getString(com.valsaren.sqlmpos.R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0));
                IRBM_SubmissionTypeList.add(mContext.getString(com.valsaren.sqlmpos.R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1));
                IRBM_SubmissionTypeList.add(mContext.getString(com.valsaren.sqlmpos.R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2));
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, com.valsaren.sqlmpos.R.layout.single_spinner_dropdown, IRBM_SubmissionTypeList);
                IRBM_SubmissionTypeSpinner.setAdapter(dataAdapter);

                // Each value resource must parse as an integer, or parseInt throws during
                // construction. Example: if the Type1Value resource parses to the passed
                // IRBM_SubmissionType, row 1 is selected; with no match, row 0 is selected.
                if (IRBM_SubmissionType == Integer.parseInt(mContext.getString(com.valsaren.sqlmpos.R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0Value)))
                    IRBM_SubmissionTypeSpinner.setSelection(0);
                else if (IRBM_SubmissionType == Integer.parseInt(mContext.getString(com.valsaren.sqlmpos.R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1Value)))
                    IRBM_SubmissionTypeSpinner.setSelection(1);
                else if (IRBM_SubmissionType == Integer.parseInt(mContext.getString(com.valsaren.sqlmpos.R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2Value)))
                    IRBM_SubmissionTypeSpinner.setSelection(2);
                else
                    IRBM_SubmissionTypeSpinner.setSelection(0);
            }//endregion

            //region Validate Btn
            Button btn_validateTIN = (Button)view.findViewById(R.id.billRemark_validateTINBtn);
            // Checks locally first and calls the server only when both TIN and ID number are
            // filled. The lambda parameter is the pressed button and hides the view field.
            btn_validateTIN.setOnClickListener(view -> {

                // Disabled for the whole run; each early return re-enables it before leaving.
                view.setEnabled(false);
                String idValue = Objects.requireNonNull(IdentificationNo.getText()).toString();

                String idType= IdentificationTypeSpinner.getSelectedItemPosition()==1?"NRIC" : IdentificationTypeSpinner.getSelectedItemPosition()==2?"PASSPORT":
                        IdentificationTypeSpinner.getSelectedItemPosition()==3?"ARMY":"BRN";

                // Clears any earlier error on the TIN field so only this run's result is shown.
                TINEditText.setError(null);
                // An empty TIN sets a field error and shakes the validate button; since clicks
                // arrive on the UI thread, runOnUiThread runs the animation at once.
                if (Objects.requireNonNull(TINEditText.getText()).toString().isEmpty())
                {
                    TINEditText.setError(mContext.getString(com.valsaren.sqlmpos.R.string.string_hintEmptyTIN));
                    mContext.runOnUiThread(new Runnable(){
                        @Override
                        public void run() {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, com.valsaren.sqlmpos.R.anim.shake);
                            Button btnValidateTIN = (Button)BillRemarkPopUpWindow.this.view.findViewById(R.id.billRemark_validateTINBtn);
                            btnValidateTIN.startAnimation(shakeAnimation);}});
                    view.setEnabled(true);
                    return;
                }
                // The ID number is checked only after the TIN, so when both are empty only the TIN
                // error shows.
                if (idValue.isEmpty()){
                    IdentificationNo.setError(mContext.getString(com.valsaren.sqlmpos.R.string.string_hintEmptyIDNo));
                    mContext.runOnUiThread(new Runnable(){
                        @Override
                        public void run() {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, com.valsaren.sqlmpos.R.anim.shake);
                            Button btnValidateTIN = (Button)BillRemarkPopUpWindow.this.view.findViewById(R.id.billRemark_validateTINBtn);
                            btnValidateTIN.startAnimation(shakeAnimation);}});
                    view.setEnabled(true);
                    return;
                }

                // The progress dialog opens only after both local checks pass, so the early
                // returns leave no dialog behind.
                getSweetAlertHandler().showProgressDialog(mContext, mContext.getString(R.string.string_titleWindowValidatingTINProgressing), "#FDD6AB");
                Activity activity = (Activity) mContext;
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Runs the remote check with TIN, ID type and ID number. True
                                // turns the dialog into the all-valid message; false shows
                                // EInvoiceHandler's error text. The TIN text is read here, on the
                                // worker thread.
                                if(EInvoiceHandler.validateTaxpayerTIN(mContext, Objects.requireNonNull(TINEditText.getText()).toString(),idType, idValue))
                                {
                                    activity.runOnUiThread(new Runnable()
                                    {public void run(){
                                        sweetAlertHandler.changeToSuccessType(mContext, mContext.getString(R.string.string_titleWindowValidatingTIN), mContext.getString(R.string.string_titleWindowAllValid));

                                    }
                                    });
                                }
                                else
                                {
                                    activity.runOnUiThread(new Runnable()
                                    {public void run()
                                    {
                                        Log.d("Validate TIN", EInvoiceHandler.getErrorMsg());
                                        sweetAlertHandler.changeToErrorType(mContext, mContext.getString(R.string.string_titleWindowValidatingTIN), EInvoiceHandler.getErrorMsg());
                                    }
                                    });
                                }
                                // Queued after the result runnable, as in the search handler.
                                activity.runOnUiThread(() -> view.setEnabled(true));
                            }
                        }
                ).start();
            });

            //endregion

            //region validateEntireEInvoice
            Button btn_EInvoiceValidate = (Button)view.findViewById(R.id.billRemark_checkEInvoiceValidBtn);
            // Clears earlier errors on the checked fields and opens the progress dialog. It then
            // checks company name, TIN and ID number in that order. The first empty one gets a
            // field error, shakes this button and turns the dialog into an error naming that
            // field, then the handler returns.
            btn_EInvoiceValidate.setOnClickListener(view -> {
                view.setEnabled(false);
                TINTextField.setError(null);
                companyName.setError(null);
                TINEditText.setError(null);
                IdentificationNo.setError(null);
                phone.setError(null);
                email.setError(null);
                {
                    address1.setError(null);
                    postCode.setError(null);
                    cityName.setError(null);
                }

                // Here the dialog opens before the local checks, so each early return changes it
                // to an error instead of leaving it spinning.
                getSweetAlertHandler().showProgressDialog(mContext, mContext.getString(R.string.string_titleWindowCheckEInvoiceValidProgressing), "#FDD6AB");
                Activity activity = (Activity) mContext;

                // A blank name stops the check before any network call.
                if (Objects.requireNonNull(companyName.getText()).toString().isEmpty())
                {
                    companyName.setError(mContext.getString(com.valsaren.sqlmpos.R.string.string_hintEmptyCustomerName));
                    mContext.runOnUiThread(new Runnable(){
                        @Override
                        public void run() {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, com.valsaren.sqlmpos.R.anim.shake);
                            // Shakes this check-all button, not the validate-TIN button that the
                            // local variable's name suggests.
                            Button btnValidateTIN = (Button)BillRemarkPopUpWindow.this.view.findViewById(R.id.billRemark_checkEInvoiceValidBtn);
                            btnValidateTIN.startAnimation(shakeAnimation);}});
                    sweetAlertHandler.changeToErrorType(mContext,mContext.getString(com.valsaren.sqlmpos.R.string.string_titleWindowCheckEInvoiceValid), mContext.getString(com.valsaren.sqlmpos.R.string.string_hintEmptyCustomerName)
                    );

                    view.setEnabled(true);
                    return;
                }
                if (Objects.requireNonNull(TINEditText.getText()).toString().isEmpty())
                {
                    TINEditText.setError(mContext.getString(com.valsaren.sqlmpos.R.string.string_hintEmptyTIN));
                    mContext.runOnUiThread(new Runnable(){
                        @Override
                        public void run() {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, com.valsaren.sqlmpos.R.anim.shake);
                            Button btnValidateTIN = (Button)BillRemarkPopUpWindow.this.view.findViewById(R.id.billRemark_checkEInvoiceValidBtn);
                            btnValidateTIN.startAnimation(shakeAnimation);}});
                    sweetAlertHandler.changeToErrorType(mContext,mContext.getString(com.valsaren.sqlmpos.R.string.string_titleWindowCheckEInvoiceValid), mContext.getString(com.valsaren.sqlmpos.R.string.string_hintEmptyTIN)
                    );

                    view.setEnabled(true);
                    return;
                }
                // ID value and type are read only after the name and TIN checks pass, using the
                // same position-to-type rule as the other handlers.
                String idValue = Objects.requireNonNull(IdentificationNo.getText()).toString();

                String idType= IdentificationTypeSpinner.getSelectedItemPosition()==1?"NRIC" : IdentificationTypeSpinner.getSelectedItemPosition()==2?"PASSPORT":
                        IdentificationTypeSpinner.getSelectedItemPosition()==3?"ARMY":"BRN";
                if (idValue.isEmpty()){
                    IdentificationNo.setError(mContext.getString(com.valsaren.sqlmpos.R.string.string_hintEmptyIDNo));
                    mContext.runOnUiThread(new Runnable(){
                        @Override
                        public void run() {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, com.valsaren.sqlmpos.R.anim.shake);
                            Button btnValidateTIN = (Button)BillRemarkPopUpWindow.this.view.findViewById(R.id.billRemark_checkEInvoiceValidBtn);
                            btnValidateTIN.startAnimation(shakeAnimation);}});
                    sweetAlertHandler.changeToErrorType(mContext,mContext.getString(com.valsaren.sqlmpos.R.string.string_titleWindowCheckEInvoiceValid), mContext.getString(com.valsaren.sqlmpos.R.string.string_hintEmptyIDNo)
                    );
                    view.setEnabled(true);
                    return;
                }
                // After the local checks, runs the same remote TIN check as the validate button,
                // with the same success and error dialogs.
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                if(EInvoiceHandler.validateTaxpayerTIN(mContext, Objects.requireNonNull(TINEditText.getText()).toString(),idType, idValue))
                                {
                                    activity.runOnUiThread(new Runnable()
                                    {public void run(){
                                        sweetAlertHandler.changeToSuccessType(mContext, mContext.getString(R.string.string_titleWindowValidatingTIN), mContext.getString(R.string.string_titleWindowAllValid));

                                    }
                                    });
                                }
                                else
                                {
                                    activity.runOnUiThread(new Runnable()
                                    {public void run()
                                    {
                                        sweetAlertHandler.changeToErrorType(mContext, mContext.getString(R.string.string_titleWindowValidatingTIN), EInvoiceHandler.getErrorMsg());
                                    }
                                    });
                                }
                                // Queued last so the button returns after the dialog update.
                                activity.runOnUiThread(() -> view.setEnabled(true));
                            }
                        }
                ).start();
            });
            //endregion




            //region Enable
            companyName.setEnabled(enableEdit);
            // enableEdit controls the data inputs only; the search, validate, cancel and save
            // buttons are not touched here, so they stay usable when editing is off.
            TINTextField.setEnabled(enableEdit);
            TINEditText.setEnabled(enableEdit);
            IdentificationTypeSpinner.setEnabled(enableEdit);
            IdentificationNo.setEnabled(enableEdit);
            SSTNumber.setEnabled(enableEdit);
            address1.setEnabled(enableEdit);
            address2.setEnabled(enableEdit);
            address3.setEnabled(enableEdit);
            address4.setEnabled(enableEdit);
            postCode.setEnabled(enableEdit);
            cityName.setEnabled(enableEdit);
            state.setEnabled(enableEdit);
            countrySpinner.setEnabled(enableEdit);
            IRBM_SubmissionTypeSpinner.setEnabled(enableEdit);
            attention.setEnabled(enableEdit);
            email.setEnabled(enableEdit);
            mobile.setEnabled(enableEdit);
            phone.setEnabled(enableEdit);
            //endregion

            //region Btn Enable
            Button btn_searchState = (Button)view.findViewById(R.id.billRemark_searchStateBtn);
            // Runs on the UI thread with no worker thread. It calls the getter first, since this
            // may be the first path to use the handler.
            btn_searchState.setOnClickListener(view -> {
                sweetAlertHandler = getSweetAlertHandler();
                // A null result from the postcode lookup shows an error and leaves the state field
                // unchanged; otherwise the dialog reports the state and the field takes it.
                String stateStr = PostCodeUtils.getStateByPostcode(postCode.getText().toString(), null);
                if (stateStr==null)
                {
                    sweetAlertHandler.changeToErrorType(mContext, "Search State Fail", "Can't Search State from postcode");
                }
                else
                {
                    sweetAlertHandler.changeToSuccessType(mContext, "Search State Success", "Search State from postcode :\n"+stateStr);
                    state.setText(stateStr);
                }
            });

            btn_cancel = (Button) view.findViewById(R.id.billRemark_cancelButton);
            btn_save = (Button) view.findViewById(R.id.billRemark_saveButton);
            // Both buttons run the caller's listeners; nothing here dismisses the popup or writes
            // the inputs back to the entity.
            btn_cancel.setOnClickListener(cancelOnClick);
            btn_save.setOnClickListener(saveOnClick);
            //endregion
        }

        // Touches outside the popup can dismiss it, together with setFocusable below.
        setOutsideTouchable(true);
        setContentView(view);
        // Width is the display's full width in pixels; height follows the content.
        Window window = mContext.getWindow();
        Display manager = mContext.getWindowManager().getDefaultDisplay();
        window.getAttributes();
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(manager.getWidth());

        // Dims the host activity to half alpha once the popup is constructed; the dismiss listener
        // below restores alpha 1.0 and clears the dim flag.
        WindowManager.LayoutParams layoutParams = mContext.getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(layoutParams);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = mContext.getWindow().getAttributes();
                layoutParams.alpha = 1.0f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(layoutParams);
            }
        });

        // Uses an animation style taken from the powermenu library.
        setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);
        // Focusable so the text inputs can take keyboard input inside the popup.
        setFocusable(true);
    }
}
