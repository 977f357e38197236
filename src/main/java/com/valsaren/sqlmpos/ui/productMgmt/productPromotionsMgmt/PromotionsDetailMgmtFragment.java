/*
 * Shows one product promotion (a price rule for a product and unit, aimed at either one customer
 * or one price tag) in an editable form, checks the input and stores it. Everything on screen is
 * filled from the PromotionsEntity field promotion in onCreateView, and assignAndCheckValid copies
 * the form back into it before any save. When the profile is linked to a server, the create, save
 * and delete requests go there first, and the local database changes only after the server answers
 * with status 0. Picking a customer happens on another screen whose result comes back as a local
 * broadcast that rewrites promotion.company.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productPromotionsMgmt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavOptions;

import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Customer.CustomerEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.PriceTag.PriceTagEntity;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.database.Promotions.PromotionsEntity;
import com.valsaren.sqlmpos.databinding.FragmentPromotionsDetailMgmtBinding;
import com.valsaren.sqlmpos.ui.componments.Max100InputFilter;
import com.valsaren.sqlmpos.ui.componments.QuantityInputFilter;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.DateConvert;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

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

public class PromotionsDetailMgmtFragment extends Fragment {
    /**
     * View binding for the current view; set in onCreateView and cleared in onDestroyView, so code
     * that can run after the view is gone checks it for null or catches the exception.
     */
    FragmentPromotionsDetailMgmtBinding binding;
    /**
     * Chooses which buttons onCreateView wires: true shows the create and cancel row, false shows
     * the save and delete row. It is kept across recreation through onSaveInstanceState.
     */
    boolean newPromotion;
    /**
     * Working copy of the promotion and the single source the form is built from. The customer
     * broadcast, the date pickers, the customer button and assignAndCheckValid all write into it,
     * and the database and server calls send it as it stands.
     */
    PromotionsEntity promotion;
    /**
     * Product row whose UOM matches the selected unit; its price is shown as the original price.
     * It stays null when no row for promotion.product has the promotion's UOM, and then the
     * original price is left untouched.
     */
    ProductEntity product;
    /**
     * Progress dialog created for each create, save or delete and closed by toastAndDismissDialog
     * once the work ends, whatever the outcome.
     */
    public Sweetalert loadingDialog;
    /**
     * Passcode prompt shown after the delete confirmation; it is dismissed before a new one is
     * made, so at most one is open from this fragment.
     */
    public PasscodeDialog passcodeDialog;
    AlertDialog deleteConfirmDialog;
    /**
     * All price tags from the local database, used only to fill the price tag drop-down.
     */
    ArrayList<PriceTagEntity> priceTagEntityArrayList;
    /**
     * Rows for promotion.product, one per unit of measure, used for the UOM drop-down and to find
     * the matching product.
     */
    ArrayList<ProductEntity> productEntityArrayList;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Receiver for the customer picked on the customer list screen; its lifetime runs from
     * onCreate to onDestroy, which is longer than the view's.
     */
    private BroadcastReceiver br_changeCustomer;

    /**
     * One picker shared by the start and expiry date buttons, so opening either one first closes
     * the other, and onDestroyView closes whichever is open.
     */
    MaterialDatePicker<Long> materialDatePicker;


    public PromotionsDetailMgmtFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gson gson=new Gson();
        // Arguments are read only on a fresh start; once saved state exists it wins, because it
        // holds the edited promotion rather than the one first passed in.
        if (savedInstanceState==null && getArguments() != null) {
            newPromotion=getArguments().getBoolean("newPromotion",false);
            // The promotion arrives as JSON and is turned back into a PromotionsEntity with Gson,
            // the same way onSaveInstanceState writes it.
            promotion=gson.fromJson(getArguments().getString("promotion"), PromotionsEntity.class);
        }else if (savedInstanceState!=null){
            // A failure to restore is only logged, which leaves newPromotion false and promotion
            // as it was.
            try {
                newPromotion=savedInstanceState.getBoolean("newPromotion",false);
                promotion=gson.fromJson(savedInstanceState.getString("promotion"), PromotionsEntity.class);
            }catch (Exception e){
                Log.d("", "onCreate: "+e);
            }
        }

        // bind localBroadcast_changeCustomer
        localBroadcastManager = LocalBroadcastManager.getInstance(requireContext());
        // Listens for the "changeCustomerLOCALBROADCAST" action on the app-local broadcast
        // manager; the chosen customer comes in as JSON in the "changeCustomer" extra.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("changeCustomerLOCALBROADCAST");
        br_changeCustomer=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("changeCustom", "asdassd");

                String changeCustomerJson= intent.getStringExtra("changeCustomer");
                Gson gson=new Gson();
                CustomerEntity customer=gson.fromJson(changeCustomerJson,CustomerEntity.class);
                // The customer code goes into promotion right away, not only into the view,
                // because the view may not exist yet and will be rebuilt from promotion in
                // onCreateView.
                promotion.company=customer.code;
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The broadcast can arrive while no view is attached (binding is null
                            // between onDestroyView and onCreateView); in that case only
                            // promotion.company changes and the next onCreateView shows it.
                            if (binding!=null){
                                Objects.requireNonNull(binding.promotionDetailMgmtCustomerCodeBtn).setText(customer.code);
                                binding.promotionDetailMgmtCustomerCompanyName.setText(customer.companyName);
                            }
                        }catch (Exception e){
                            Log.d("runOnUiThread", e.toString());
                        }
                    }
                });
            }
        };
        // Registered here and removed in onDestroy, so the receiver keeps working while this
        // fragment sits on the back stack during the customer pick.
        localBroadcastManager.registerReceiver(br_changeCustomer,intentFilter);

    }

    /**
     * Builds the fragment without an arguments bundle, so onCreate reads newPromotion and
     * promotion only when saved state exists.
     */
    public static PromotionsDetailMgmtFragment newInstance() {
        return new PromotionsDetailMgmtFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Builds the whole form from promotion each time the view is created, including on return
        // from the customer list, then wires the listeners for the mode chosen by newPromotion.
        binding=FragmentPromotionsDetailMgmtBinding.inflate(inflater,container,false);
        binding.promotionDetailMgmtProduct.setText(promotion.product);

        // An empty priceTag means the promotion is not price-tag based. The company check further
        // down runs after this and sets the enabled states again, so it has the last word.
        if (promotion.priceTag.isEmpty()){
            binding.promotionDetailMgmtBasedOnRadioPriceTag.setChecked(false);
            binding.promotionDetailMgmtCustomerCodeBtn.setEnabled(true);
            binding.promotionDetailMgmtPriceTagTextField.setEnabled(false);
        }else{
            binding.promotionDetailMgmtBasedOnRadioPriceTag.setChecked(true);
            binding.promotionDetailMgmtCustomerCodeBtn.setEnabled(false);
            binding.promotionDetailMgmtPriceTagTextField.setEnabled(true);
        }

        // findAll priceTag for autoComplete========================================================
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The price tag query runs on a worker thread, and the join below makes this
                    // thread wait, so the list is assigned before the loop reads it.
                    priceTagEntityArrayList=new ArrayList<>(PosSysDatabase.getInstance(requireContext()).priceTagDAO().getAll());
                }catch (Exception e){
                    Log.d("search priceTag", e.toString());
                }
            }
        });thread.start();
        try {
            // An interruption while waiting is rethrown unchecked, which ends view creation.
            thread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        ArrayList<String> priceTagStringList=new ArrayList<>();
        // Only the tag names go into the drop-down; the order is the order the DAO returns.
        for (PriceTagEntity P:priceTagEntityArrayList){
            priceTagStringList.add(P.priceTag);
        }
        ArrayAdapter<String> priceTagAutoCompleteAdapter=new ArrayAdapter<>(requireContext(), R.layout.single_drop_down_stock_group,priceTagStringList);
        // The adapter is attached only when the text field's inner editor is an
        // AutoCompleteTextView. Passing false to setText puts in the stored tag without filtering
        // or opening the drop-down.
        if (binding.promotionDetailMgmtPriceTagTextField.getEditText() instanceof  AutoCompleteTextView){
            AutoCompleteTextView PriceTagTextView = (AutoCompleteTextView) binding.promotionDetailMgmtPriceTagTextField.getEditText();
            PriceTagTextView.setAdapter(priceTagAutoCompleteAdapter);
            PriceTagTextView.setText(promotion.priceTag,false);
        }

        // findWithCode company for companyTextView===================================================================================
        if (promotion.company.isEmpty()){
            binding.promotionDetailMgmtBasedOnRadioCompany.setChecked(false);
            binding.promotionDetailMgmtCustomerCompanyName.setText("-");

            binding.promotionDetailMgmtCustomerCodeBtn.setEnabled(false);
            binding.promotionDetailMgmtCustomerCodeBtn.setText("");
            binding.promotionDetailMgmtPriceTagTextField.setEnabled(true);
        }else{
            binding.promotionDetailMgmtBasedOnRadioCompany.setChecked(true);
            binding.promotionDetailMgmtCustomerCodeBtn.setText(promotion.company);

            binding.promotionDetailMgmtCustomerCodeBtn.setEnabled(true);
            binding.promotionDetailMgmtPriceTagTextField.setEnabled(false);

            // This lookup is not joined, so the form is shown first and the company name label is
            // filled in later on the UI thread.
            Thread thread1=new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        CustomerEntity priceTag= PosSysDatabase.getInstance(requireContext()).customerDAO().findWithCode(promotion.company);
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A code with no matching customer row shows a "no record"
                                    // hint instead of a name, while the code itself stays on the
                                    // button.
                                    if (priceTag==null){
                                        binding.promotionDetailMgmtCustomerCompanyName.setText(getString(R.string.string_productPromotionsHintNoRecord));
                                    }else{
                                        binding.promotionDetailMgmtCustomerCompanyName.setText(priceTag.companyName);
                                    }
                                }catch (Exception e){
                                    Log.d("runOnUiThread", e.toString());
                                }
                            }
                        });

                    }catch (Exception e){
                        Log.d("search Company", e.toString());
                    }
                }
            });
            thread1.start();
        }
        // Switching the basis only toggles which input is editable; promotion.company and
        // promotion.priceTag are set from the checked radio in assignAndCheckValid.
        binding.promotionDetailMgmtBasedOnRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i==R.id.promotionDetailMgmt_basedOnRadio_company){
                    binding.promotionDetailMgmtCustomerCodeBtn.setEnabled(true);
                    binding.promotionDetailMgmtPriceTagTextField.setEnabled(false);
                }else{
                    binding.promotionDetailMgmtCustomerCodeBtn.setEnabled(false);
                    binding.promotionDetailMgmtPriceTagTextField.setEnabled(true);
                }
            }
        });

        // Opens the customer list to pick a customer. Before leaving, the current inputs are
        // copied into promotion, because onCreateView rebuilds every field from promotion when
        // this screen comes back and unsaved edits would otherwise be lost.
        binding.promotionDetailMgmtCustomerCodeBtn.setOnClickListener(view -> {
            try {
                // goto Customer List =============================================================
                // save to Entity
                promotion.priceTag=Objects.requireNonNull(binding.promotionDetailMgmtPriceTagTextField.getEditText()).getText().toString();
                promotion.UOM=Objects.requireNonNull(binding.promotionDetailMgmtUOMTextField.getEditText()).getText().toString();
                promotion.quantity=Arith.getQuantity(Objects.requireNonNull(binding.promotionDetailMgmtQuantityEditTextField.getText()).toString());
                promotion.changePrice=binding.promotionDetailMgmtChangePriceSwitch.isOn();
                promotion.price=Arith.getAmount(Objects.requireNonNull(binding.promotionDetailMgmtUnitPriceEditTextField.getText()).toString());

                if (binding.promotionDetailMgmtDiscRadioNoDisc.isChecked()){
                    // The discount is kept as a single string: empty for no discount, the plain
                    // value for a fixed amount, or the value followed by "%" for a percentage.
                    promotion.discount="";
                }else if (binding.promotionDetailMgmtDiscRadioFixValue.isChecked()){
                    promotion.discount=Objects.requireNonNull(binding.promotionDetailMgmtDiscFixValue.getText()).toString();
                }else{
                    promotion.discount=Objects.requireNonNull(binding.promotionDetailMgmtDiscPercent.getText()).toString()+"%";
                }

                // A date switch that is off is stored as the sentinel "0000/01/01" for the start
                // or "9999/12/31" for the expiry, and onCreateView reads the sentinels back as
                // switch off.
                if (binding.promotionDetailMgmtSetStartDateSwitch.isOn()){
                    promotion.dateFrom=binding.promotionDetailMgmtStartDateBtn.getText().toString();
                }else{
                    promotion.dateFrom="0000/01/01";
                }

                if (binding.promotionDetailMgmtSetExpiredDateSwitch.isOn()){
                    promotion.dateTo=binding.promotionDetailMgmtExpiredDateBtn.getText().toString();
                }else{
                    promotion.dateTo="9999/12/31";
                }

                // popUpTo this screen with inclusive false and saveState true keeps this fragment
                // on the back stack under the customer list, so its receiver can still take the
                // chosen customer.
                Bundle args = new Bundle();
                ((MainActivity)requireActivity()).navController.navigate(
                        R.id.nav_customerlist,
                        args,
                        new NavOptions.Builder().setPopUpTo(R.id.nav_promotionsDetailMgmt,false,true).build());
            }catch (Exception e){
                // Any failure while copying or navigating, such as a null editor, is shown as a
                // short toast and the screen stays as it is.
                Toast.makeText(requireActivity(),getString(R.string.string_generalError)+ " : "+e.toString(), Toast.LENGTH_SHORT).show();
            }
        });

        // show autoComplete for UOM======================================================
        Thread thread2=new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // All rows for the promotion's product code are loaded on a worker thread and
                    // waited for, so the UOM list and the product match below can use them at
                    // once.
                    productEntityArrayList=new ArrayList<>(PosSysDatabase.getInstance(requireContext()).productDao().getProductByCode(promotion.product));
                }catch (Exception e){
                    Log.d("productEntityArrayList", e.toString());
                }
            }
        });thread2.start();
        try {
            thread2.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        ArrayList<String> productUOMCodeList=new ArrayList<>();
        // Each row adds its UOM to the drop-down, and the row whose UOM equals promotion.UOM
        // becomes product. For example, rows PCS and BOX with promotion.UOM "BOX" make product the
        // BOX row; if several rows share that UOM, the last one wins.
        for (ProductEntity p:productEntityArrayList){
            productUOMCodeList.add(p.UOM);
            if (promotion.UOM.equals(p.UOM)){
                product=p;
            }
        }
        ArrayAdapter<String> productUOMCodeAutoCompleteAdapter=new ArrayAdapter<>(requireContext(), R.layout.single_drop_down_stock_group,productUOMCodeList);
        if (binding.promotionDetailMgmtUOMTextField.getEditText() instanceof  AutoCompleteTextView){
            AutoCompleteTextView productUOMCodeAutoCompleteTextView = (AutoCompleteTextView) binding.promotionDetailMgmtUOMTextField.getEditText();
            productUOMCodeAutoCompleteTextView.setAdapter(productUOMCodeAutoCompleteAdapter);
            productUOMCodeAutoCompleteTextView.setText(promotion.UOM,false);
        }
        ((AutoCompleteTextView) binding.promotionDetailMgmtUOMTextField.getEditText()).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String UOM_Selected= (String) parent.getItemAtPosition(position);
                // Nothing happens when the same unit as the current product is picked again;
                // otherwise the first row whose UOM matches is used.
                if (product==null || !UOM_Selected.equals(product.UOM)){
                    for (ProductEntity p:productEntityArrayList){
                        if (p.UOM.equals(UOM_Selected)){
                            product=p;
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        binding.promotionDetailMgmtOrgPrice.setText(Arith.showAmountWithNoComma(product.price));
                                        if (!binding.promotionDetailMgmtChangePriceSwitch.isOn()){
                                            // While the change-price switch is off, the
                                            // promotion's unit price copies the product's price;
                                            // with the switch on, the typed price is kept.
                                            binding.promotionDetailMgmtUnitPriceEditTextField.safeSetText(Arith.showAmountWithNoComma(product.price));
                                        }
                                    }catch (Exception e){
                                        Log.d("runOnUiThread", e.toString());
                                    }
                                }
                            });
                            // Stops after the first matching row so later rows with the same UOM
                            // are never used.
                            return;
                        }
                    }
                }
            }
        });

        // implement Quantity Edit TextField ================================================
        binding.promotionDetailMgmtQuantityEditTextField.setFilters(new InputFilter[]{
                new QuantityInputFilter()});
        // The quantity filter is installed before the stored quantity is put in, and the value is
        // formatted with Arith.showQuantity.
        binding.promotionDetailMgmtQuantityEditTextField.setText(Arith.showQuantity(promotion.quantity));

        // implement UniPriceChange Switch ================================================
        binding.promotionDetailMgmtUnitPriceEditTextField.setMode(((MainActivity)requireActivity()).mainViewModel.POSProfile.moneyInputNormal);
        binding.promotionDetailMgmtUnitPriceEditTextField.safeSetText(Arith.showAmountWithNoComma(promotion.price));
        if (product!=null){
            binding.promotionDetailMgmtOrgPrice.setText(Arith.showAmountWithNoComma(product.price));
        }
        // The unit price field is editable only while the change-price switch is on, both at start
        // and whenever it is toggled.
        binding.promotionDetailMgmtChangePriceSwitch.setOn(promotion.changePrice);
        binding.promotionDetailMgmtUnitPriceTextField.setEnabled(promotion.changePrice);
        binding.promotionDetailMgmtChangePriceSwitch.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                binding.promotionDetailMgmtUnitPriceTextField.setEnabled(isOn);
            }
        });

        // implement DiscountTextField =================================================================
        binding.promotionDetailMgmtDiscFixValue.setMode(((MainActivity)requireActivity()).mainViewModel.POSProfile.moneyInputNormal);
        // The percentage field gets Max100InputFilter, while the fixed amount field uses the
        // profile's money input mode.
        binding.promotionDetailMgmtDiscPercent.setFilters(new InputFilter[]{
                new Max100InputFilter()});
        try {
            // Decodes the discount string. For example, "" checks No discount, "15%" checks
            // Percent and shows "15", and "2.50" checks Fixed value and shows "2.50". Any
            // exception here is ignored and the radios stay as the layout sets them.
            if (promotion.discount.isEmpty()){
                binding.promotionDetailMgmtDiscRadioNoDisc.setChecked(true);
            }else if (promotion.discount.contains("%")){
                binding.promotionDetailMgmtDiscRadioPercent.setChecked(true);
                String discText=promotion.discount.replace("%","");
                binding.promotionDetailMgmtDiscPercent.setText(discText);
            }else{
                binding.promotionDetailMgmtDiscRadioFixValue.setChecked(true);
                binding.promotionDetailMgmtDiscFixValue.safeSetText(promotion.discount);
            }
        }catch (Exception ignored){}

        // Putting focus in either discount field checks its radio, so typing a value also selects
        // that kind of discount.
        View.OnFocusChangeListener onFocusChangeListener_fixValue=new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    binding.promotionDetailMgmtDiscRadioFixValue.setChecked(true);
                }
            }
        };binding.promotionDetailMgmtDiscFixValue.setOnFocusChangeListener(onFocusChangeListener_fixValue);
        View.OnFocusChangeListener onFocusChangeListener_Percent=new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    binding.promotionDetailMgmtDiscRadioPercent.setChecked(true);
                }
            }
        };binding.promotionDetailMgmtDiscPercent.setOnFocusChangeListener(onFocusChangeListener_Percent);

        // implement StartDate & EndDate=====================================================================
        long today_long = System.currentTimeMillis();
        // Today's date in yyyy/MM/dd is written onto a hidden date button, so turning its switch
        // on later shows a real date that assignAndCheckValid can read straight from the button.
        Date today = new Date(today_long);
        SimpleDateFormat sdf_yyyyMMdd = new SimpleDateFormat("yyyy/MM/dd");
        // The start sentinel "0000/01/01" means no start date: switch off, the button hidden and
        // the placeholder text shown. Any other value is shown on the button as it is.
        if (promotion.dateFrom.equals("0000/01/01")){
            binding.promotionDetailMgmtSetStartDateSwitch.setOn(false);
            binding.promotionDetailMgmtStartDateBtn.setVisibility(View.GONE);
            binding.promotionDetailMgmtStartDateBtn.setText(sdf_yyyyMMdd.format(today));
            binding.promotionDetailMgmtStartDateText.setVisibility(View.VISIBLE);
        }else{
            binding.promotionDetailMgmtSetStartDateSwitch.setOn(true);
            binding.promotionDetailMgmtStartDateBtn.setVisibility(View.VISIBLE);
            binding.promotionDetailMgmtStartDateBtn.setText(promotion.dateFrom);
            binding.promotionDetailMgmtStartDateText.setVisibility(View.GONE);
        }
        // Same rule for the expiry date, with "9999/12/31" as the no-expiry sentinel.
        if (promotion.dateTo.equals("9999/12/31")){
            binding.promotionDetailMgmtSetExpiredDateSwitch.setOn(false);
            binding.promotionDetailMgmtExpiredDateBtn.setVisibility(View.GONE);
            binding.promotionDetailMgmtExpiredDateBtn.setText(sdf_yyyyMMdd.format(today));
            binding.promotionDetailMgmtExpiredDateText.setVisibility(View.VISIBLE);
        }else{
            binding.promotionDetailMgmtSetExpiredDateSwitch.setOn(true);
            binding.promotionDetailMgmtExpiredDateBtn.setVisibility(View.VISIBLE);
            binding.promotionDetailMgmtExpiredDateBtn.setText(promotion.dateTo);
            binding.promotionDetailMgmtExpiredDateText.setVisibility(View.GONE);
        }

        // The date switches only swap which view is visible; the stored dates are decided from the
        // switch state when saving.
        binding.promotionDetailMgmtSetStartDateSwitch.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                if (!isOn){
                    binding.promotionDetailMgmtStartDateBtn.setVisibility(View.GONE);
                    binding.promotionDetailMgmtStartDateText.setVisibility(View.VISIBLE);
                }else{
                    binding.promotionDetailMgmtStartDateBtn.setVisibility(View.VISIBLE);
                    binding.promotionDetailMgmtStartDateText.setVisibility(View.GONE);
                }
            }
        });
        binding.promotionDetailMgmtSetExpiredDateSwitch.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                if (!isOn){
                    binding.promotionDetailMgmtExpiredDateBtn.setVisibility(View.GONE);
                    binding.promotionDetailMgmtExpiredDateText.setVisibility(View.VISIBLE);
                }else{
                    binding.promotionDetailMgmtExpiredDateBtn.setVisibility(View.VISIBLE);
                    binding.promotionDetailMgmtExpiredDateText.setVisibility(View.GONE);
                }
            }
        });

        binding.promotionDetailMgmtStartDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes and forgets any picker still open before building a new one, so two
                // pickers never stack.
                if (materialDatePicker!=null){
                    materialDatePicker.dismiss();
                    materialDatePicker =null;
                }
                long default_date;
                // The picker starts at the stored start date, or at the current time when there is
                // no start date or the stored text fails to parse as yyyy/MM/dd.
                if (promotion.dateFrom.equals("0000/01/01")){
                    default_date = Calendar.getInstance().getTimeInMillis();
                }else {
                    String startDateInString=promotion.dateFrom;
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                    dateFormat.setTimeZone(TimeZone.getDefault());
                    try {
                        Date startDate=dateFormat.parse(startDateInString);
                        default_date=startDate.getTime();
                    }catch (Exception e){
                        default_date = Calendar.getInstance(TimeZone.getDefault()).getTimeInMillis();
                    }}
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(default_date);
                // The picker works in UTC milliseconds, while the parsed date is local midnight.
                // Adding the zone offset moves it to the same calendar day in UTC. For example, at
                // UTC+8 local midnight is 16:00 UTC of the day before, and adding 8 hours gives
                // 00:00 UTC of the intended day.
                calendar.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(calendar.getTimeInMillis()));
                long t=calendar.getTimeInMillis();
                MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                builder.setTitleText(getString(R.string.string_hintPickStartDate));
                builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
                builder.setSelection(t);
                materialDatePicker= builder.build();
                materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                    @Override
                    public void onPositiveButtonClick(Long selection) {
                        // The picker returns UTC midnight of the chosen day, so year, month and
                        // day are read with a UTC calendar to avoid shifting the day.
                        // Calendar.MONTH is zero-based when it is handed to DateConvert.
                        Calendar anotherCalendar=Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        anotherCalendar.setTimeInMillis(selection);
                        String dateString= DateConvert.convertDateToString(anotherCalendar.get(Calendar.YEAR),anotherCalendar.get(Calendar.MONTH), anotherCalendar.get(Calendar.DAY_OF_MONTH));
                        // The chosen date is stored in promotion and on the button, so a later
                        // picker opens on it and the save reads the same text.
                        promotion.dateFrom=dateString;
                        try {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        binding.promotionDetailMgmtStartDateBtn.setText(dateString);
                                    }catch (Exception e){
                                        Log.d("runOnUiThread", e.toString());
                                    }
                                }
                            });
                        }catch (Exception e){
                            Log.d(" runOnUiThread", e.toString());
                        }
                    }
                });
                materialDatePicker.show(requireActivity().getSupportFragmentManager(), "DATE_PICKER");
            }
        });
        binding.promotionDetailMgmtExpiredDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (materialDatePicker!=null){
                    materialDatePicker.dismiss();
                    materialDatePicker =null;
                }
                long default_date;
                // Same defaulting as for the start date: now for the "9999/12/31" sentinel or an
                // unparsable stored value, otherwise the stored expiry date at local midnight.
                if (promotion.dateTo.equals("9999/12/31")){
                    default_date = Calendar.getInstance().getTimeInMillis();
                }else {
                    String expiredDateInString=promotion.dateTo;
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                    dateFormat.setTimeZone(TimeZone.getDefault());
                    try {
                        Date expiredDate=dateFormat.parse(expiredDateInString);
                        default_date=expiredDate.getTime();
                    }catch (Exception e){
                        default_date = Calendar.getInstance().getTimeInMillis();
                    }}
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(default_date);
                // Same zone shift as for the start picker, so the highlighted day matches the
                // local date.
                calendar.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(calendar.getTimeInMillis()));
                long t=calendar.getTimeInMillis();
                MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                builder.setTitleText(getString(R.string.string_hintPickEndDate));
                builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
                builder.setSelection(t);
                materialDatePicker= builder.build();
                materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                    @Override
                    public void onPositiveButtonClick(Long selection) {
                        Calendar anotherCalendar=Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        anotherCalendar.setTimeInMillis(selection);
                        String dateString=DateConvert.convertDateToString(anotherCalendar.get(Calendar.YEAR),anotherCalendar.get(Calendar.MONTH), anotherCalendar.get(Calendar.DAY_OF_MONTH));
                        // The expiry picker writes promotion.dateTo and the expiry button; a
                        // failure to reach the activity is ignored.
                        promotion.dateTo=dateString;
                        try {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        binding.promotionDetailMgmtExpiredDateBtn.setText(dateString);
                                    }catch (Exception e){
                                        Log.d("runOnUiThread", e.toString());
                                    }
                                }
                            });
                        }catch (Exception ignored){

                        }

                    }
                });
                materialDatePicker.show(requireActivity().getSupportFragmentManager(), "DATE_PICKER");
            }
        });



        // Create mode shows only the create and cancel buttons; edit mode shows save and delete.
        if (newPromotion){
            // set Visibility
            binding.promotionDetailMgmtCreateBtnLayout.setVisibility(View.VISIBLE);
            binding.promotionDetailMgmtSaveBtnLayout.setVisibility(View.GONE);

            // bind cancelBtn
            binding.promotionDetailMgmtCancelBtn.setOnClickListener(view -> ((MainActivity)requireActivity()).navController.popBackStack());

            // bind createBtn
            binding.promotionDetailMgmtCreateBtn.setOnClickListener(view -> {
                Log.d("createPromoBtn","pro");
                // Validation both checks the form and copies it into promotion; creation stops at
                // the first invalid field.
                if (!assignAndCheckValid()){return;}

                loadingDialog = new Sweetalert(requireActivity(), 5);
                loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#DFFFFB"));
                loadingDialog.setTitleText(getString(R.string.string_productPromotionsHintSavingPromotions));
                loadingDialog.setCancelable(false);
                loadingDialog.show();

                // With a linked server the row is inserted locally only after the server accepts
                // it and returns its key. Otherwise it is inserted locally at once.
                if (((MainActivity)requireActivity()).mainViewModel.POSProfile.linkServer){
                    newPromotionToServer();
                }else{
                    Thread thread3=new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The insert runs on a worker thread, and the join makes the click
                            // handler wait for it before the success toast and leaving the screen.
                            PosSysDatabase.getInstance(requireContext()).promotionsDAO().insert(promotion);
                        }
                    });
                    thread3.start();
                    try {
                        thread3.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }

                    // Closes the loading dialog with a success message and then returns to the
                    // previous screen.
                    toastAndDismissDialog(getString(R.string.string_productPromotionsHintSavePromotionsSuccessfully));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((MainActivity)requireActivity()).navController.popBackStack();
                        }
                    });
                }
            });

        }else{
            // set Visibility
            binding.promotionDetailMgmtCreateBtnLayout.setVisibility(View.GONE);
            binding.promotionDetailMgmtSaveBtnLayout.setVisibility(View.VISIBLE);

            // bind deleteBtn =================================================================
            binding.promotionDetailMgmtDeleteBtn.setOnClickListener(view -> {
                // Delete takes two steps: a confirmation dialog, then a six-digit passcode checked
                // against the POS profile.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
                //Setting message manually and performing action on button click
                builder.setTitle(getString(R.string.string_deleteConfirmationTitle))
                        .setMessage(getString(R.string.string_deleteConfirmationContent)+" "+getString(R.string.string_generalPromotions)+" ?")
                        .setPositiveButton(getString(R.string.string_deleteBtn), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (passcodeDialog != null) {passcodeDialog.dismiss();}
                                // Any earlier passcode dialog is dismissed before a new one is
                                // created, so only one listener is active.
                                passcodeDialog=new PasscodeDialog(requireContext());
                                passcodeDialog.setText(getString(R.string.string_productPromotionsHintDeletePromotion),getString(R.string.string_generalPlsEnterPassword)
                                        ,null,null,null).setListener(new PasscodeDialog.DialogListener() {
                                    @Override
                                    public void fillContent(String prompt) {
                                        // The entry is judged only once six characters are typed.
                                        // A matching passcode closes the dialog and deletes; a
                                        // wrong one shakes the field and clears it for another
                                        // try.
                                        if (prompt.length()==6){
                                            if (((MainActivity)requireActivity()).mainViewModel.POSProfile.passcode.equals(prompt)){

                                                passcodeDialog.dismiss();

                                                if (((MainActivity)requireActivity()).mainViewModel.POSProfile.linkServer){
                                                    // A negative dtlKey means the row has no server key
                                                    // (newPromotionToServer stores -1 when the reply has
                                                    // none), so a linked delete is refused with a
                                                    // failure toast and nothing is sent.
                                                    if (promotion.dtlKey<0){
                                                        requireActivity().runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                try {
                                                                    Toast.makeText(requireActivity(),getString(R.string.string_productPromotionsHintDeletePromotionFail),Toast.LENGTH_SHORT).show();
                                                                }catch (Exception e){
                                                                    Log.d("Delete Promotion", e.toString());
                                                                }
                                                            }
                                                        });

                                                    }else{
                                                        loadingDialog = new Sweetalert(requireActivity(), 5);
                                                        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#DFFFFB"));
                                                        loadingDialog.setTitleText(getString(R.string.string_generalDeleting));
                                                        loadingDialog.setCancelable(false);
                                                        loadingDialog.show();
                                                        // The server delete removes the local row only after
                                                        // the server reports status 0.
                                                        deletePromotionToServer();
                                                    }

                                                }else{
                                                    // Without a server link the row is deleted locally,
                                                    // the thread is waited for, and then the screen
                                                    // closes with a success toast.
                                                    Thread thread3=new Thread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            PosSysDatabase.getInstance(getContext()).promotionsDAO().delete(promotion);
                                                        }
                                                    });
                                                    thread3.start();
                                                    try {
                                                        thread3.join();
                                                    } catch (InterruptedException e) {
                                                        throw new RuntimeException(e);
                                                    }
                                                    requireActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                Toast.makeText(requireActivity(),getString(R.string.string_productPromotionsHintDeletePromotionSuccessfully),Toast.LENGTH_SHORT).show();
                                                                ((MainActivity)requireActivity()).navController.popBackStack();
                                                            }catch (Exception e){
                                                                Log.d("Delete Promotion", e.toString());
                                                            }
                                                        }
                                                    });


                                                }

                                            }else{
                                                // A wrong passcode leaves the dialog open, shakes
                                                // the entry field and empties it for the next
                                                // attempt.
                                                Toast.makeText(requireActivity(),getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                                Animation anim = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                                passcodeDialog.mLayout.etPassword.startAnimation(anim);
                                                passcodeDialog.mLayout.etPassword.setText("");
                                            }
                                        }

                                    }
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
                        })

                        //Setting the negative button and performing action on button click
                        .setNegativeButton(getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

                // Closes any earlier confirmation or passcode dialog so repeated taps on delete do
                // not stack dialogs.
                if (deleteConfirmDialog != null) {deleteConfirmDialog.dismiss();}
                if (passcodeDialog != null) {passcodeDialog.dismiss();}
                //Creating dialog box
                deleteConfirmDialog = builder.create();
                deleteConfirmDialog.show();
                // The dialog buttons exist only after show(), so the red delete and black cancel
                // colours are set afterwards.
                deleteConfirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                deleteConfirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            });

            // bind saveBtn
            binding.promotionDetailMgmtSaveBtn.setOnClickListener(view -> {
                // Saving reuses the same validate-and-copy step as creating.
                if (!assignAndCheckValid()){return;}

                loadingDialog = new Sweetalert(requireActivity(), 5);
                loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#DFFFFB"));
                loadingDialog.setTitleText(getString(R.string.string_generalSaving));
                loadingDialog.setCancelable(false);
                loadingDialog.show();

                if (((MainActivity)requireActivity()).mainViewModel.POSProfile.linkServer){
                    // A row without a server key cannot be updated on the server, so the save ends
                    // at once with a failure message.
                    if (promotion.dtlKey<0){
                        toastAndDismissDialog(getString(R.string.string_productPromotionsHintSavePromotionsFail));
                    }else{
                        savePromotionToServer();
                    }
                }else{
                    Thread thread3=new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Offline saves update the existing local row from promotion; the
                            // thread is joined before the success toast.
                            PosSysDatabase.getInstance(requireContext()).promotionsDAO().update(promotion);
                        }
                    });
                    thread3.start();
                    try {
                        thread3.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    // Unlike create and delete, a successful save stays on this screen.
                    toastAndDismissDialog(getString(R.string.string_productPromotionsHintSavePromotionsSuccessfully));
                }

            });
        }
        return binding.getRoot();
    }

    /**
     * Checks the form and, only when every check passes, writes the inputs into promotion and
     * returns true. Checks run in a fixed order (customer, price tag, UOM, quantity, unit price,
     * discount) and the first failure marks its field, shakes it and returns false without
     * changing promotion.
     */
    private boolean assignAndCheckValid(){
        try {
            // Errors from an earlier attempt are cleared first so only the current failure is
            // marked.
            binding.promotionDetailMgmtPriceTagTextField.setError(null);
            binding.promotionDetailMgmtUOMTextField.setError(null);
            binding.promotionDetailMgmtQuantityTextField.setError(null);
            binding.promotionDetailMgmtUnitPriceTextField.setError(null);
            binding.promotionDetailMgmtDiscFixValueField.setError(null);
            binding.promotionDetailMgmtDiscPercentField.setError(null);

            // Assign and check valid
            if (binding.promotionDetailMgmtBasedOnRadioCompany.isChecked()){
                // A company-based promotion needs a chosen customer code; the company name label
                // then shows a hint to choose a customer.
                if (binding.promotionDetailMgmtCustomerCodeBtn.getText().toString().isEmpty()){
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation anim = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.promotionDetailMgmtCustomerCodeBtn.startAnimation(anim);
                        }
                    });
                    binding.promotionDetailMgmtCustomerCompanyName.setText(getString(R.string.string_productPromotionsHintPlsChooseCustomer));
                    return false;
                }
            }
            if (binding.promotionDetailMgmtBasedOnRadioPriceTag.isChecked()){
                if (Objects.requireNonNull(binding.promotionDetailMgmtPriceTagTextField.getEditText()).getText().toString().isEmpty()){
                    binding.promotionDetailMgmtPriceTagTextField.setError(getString(R.string.string_productPromotionsHintEmptyPriceTag));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation anim = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.promotionDetailMgmtPriceTagTextField.startAnimation(anim);
                        }
                    });
                    return false;
                }
            }
            // The unit of measure and the quantity are always required, whatever the basis.
            if (Objects.requireNonNull(binding.promotionDetailMgmtUOMTextField.getEditText()).getText().toString().isEmpty()){
                binding.promotionDetailMgmtUOMTextField.setError(getString(R.string.string_productPromotionsHintEmptyUOM));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation anim = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.promotionDetailMgmtUOMTextField.startAnimation(anim);
                    }
                });
                return false;
            }
            if (Objects.requireNonNull(binding.promotionDetailMgmtQuantityEditTextField.getText()).toString().isEmpty()){
                binding.promotionDetailMgmtQuantityTextField.setError(getString(R.string.string_productPromotionsHintEmptyQuantity));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation anim = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.promotionDetailMgmtQuantityTextField.startAnimation(anim);
                    }
                });
                return false;
            }
            // A unit price is required only while the change-price switch is on; with it off, the
            // field's value is still copied below.
            if (binding.promotionDetailMgmtChangePriceSwitch.isOn()){
                if (Objects.requireNonNull(binding.promotionDetailMgmtUnitPriceEditTextField.getText()).toString().isEmpty()){
                    binding.promotionDetailMgmtUnitPriceTextField.setError(getString(R.string.string_productPromotionsHintEmptyPrice));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation anim = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.promotionDetailMgmtUnitPriceTextField.startAnimation(anim);
                        }
                    });
                    return false;
                }
            }
            // A discount value is required only for the kind of discount that is selected; No
            // discount needs nothing.
            if (binding.promotionDetailMgmtDiscRadioFixValue.isChecked()){
                if (Objects.requireNonNull(binding.promotionDetailMgmtDiscFixValue.getText()).toString().isEmpty()){
                    binding.promotionDetailMgmtDiscFixValueField.setError(getString(R.string.string_productPromotionsHintEmptyDiscount));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation anim = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.promotionDetailMgmtDiscFixValueField.startAnimation(anim);
                        }
                    });
                    return false;
                }
            }else if (binding.promotionDetailMgmtDiscRadioPercent.isChecked()){
                if (Objects.requireNonNull(binding.promotionDetailMgmtDiscPercent.getText()).toString().isEmpty()){
                    binding.promotionDetailMgmtDiscPercentField.setError(getString(R.string.string_productPromotionsHintEmptyDiscountPercent));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation anim = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.promotionDetailMgmtDiscPercentField.startAnimation(anim);
                        }
                    });
                    return false;
                }
            }

            // Only one basis is kept: choosing company clears priceTag and choosing price tag
            // clears company, so the other field's leftover text is never saved.
            if (binding.promotionDetailMgmtBasedOnRadioCompany.isChecked()){
                promotion.company=binding.promotionDetailMgmtCustomerCodeBtn.getText().toString();
                promotion.priceTag="";
            }else{
                promotion.company="";
                promotion.priceTag=Objects.requireNonNull(binding.promotionDetailMgmtPriceTagTextField.getEditText()).getText().toString();
            }
            promotion.UOM=Objects.requireNonNull(binding.promotionDetailMgmtUOMTextField.getEditText()).getText().toString();
            promotion.quantity=Arith.getQuantity(Objects.requireNonNull(binding.promotionDetailMgmtQuantityEditTextField.getText()).toString());
            promotion.changePrice=binding.promotionDetailMgmtChangePriceSwitch.isOn();
            promotion.price=Arith.getAmount(Objects.requireNonNull(binding.promotionDetailMgmtUnitPriceEditTextField.getText()).toString());

            if (binding.promotionDetailMgmtDiscRadioNoDisc.isChecked()){
                promotion.discount="";
            }else if (binding.promotionDetailMgmtDiscRadioFixValue.isChecked()){
                promotion.discount=Objects.requireNonNull(binding.promotionDetailMgmtDiscFixValue.getText()).toString();
            }else{
                promotion.discount=Objects.requireNonNull(binding.promotionDetailMgmtDiscPercent.getText()).toString()+"%";
            }

            // Switch on stores the date shown on the button; switch off stores the sentinel for
            // that end.
            if (binding.promotionDetailMgmtSetStartDateSwitch.isOn()){
                promotion.dateFrom=binding.promotionDetailMgmtStartDateBtn.getText().toString();
            }else{
                promotion.dateFrom="0000/01/01";
            }

            if (binding.promotionDetailMgmtSetExpiredDateSwitch.isOn()){
                promotion.dateTo=binding.promotionDetailMgmtExpiredDateBtn.getText().toString();
            }else{
                promotion.dateTo="9999/12/31";
            }
            return true;
        }catch (Exception e){
            Toast.makeText(requireActivity(),getString(R.string.string_generalError)+ " : "+e.toString(), Toast.LENGTH_SHORT).show();
            return false;
        }
    }
    // goto serverURL with new_st_item_price api for new promotion ======================================================================
    private void newPromotionToServer(){
        // Sends the validated promotion to the server's "new_st_item_price" path, and on status 0
        // stores the returned key, inserts the row locally and leaves the screen. Every way this
        // ends goes through toastAndDismissDialog, which closes the loading dialog.
        Gson gson = new Gson();
        boolean switch_startDate= binding.promotionDetailMgmtSetStartDateSwitch.isOn();
        boolean switch_expiredDate= binding.promotionDetailMgmtSetExpiredDateSwitch.isOn();
        // While a date switch is off, the server gets an empty string instead of the local
        // sentinel. The sentinels are put back right after the JSON tree is made, so the local row
        // keeps "0000/01/01" and "9999/12/31".
        if (!switch_startDate){promotion.dateFrom=""; }
        if (!switch_expiredDate){promotion.dateTo="";}
        // transfer data to json
        JsonObject promotionJson = gson.toJsonTree(promotion).getAsJsonObject();
        if (!switch_startDate){promotion.dateFrom="0000/01/01"; }
        if (!switch_expiredDate){promotion.dateTo="9999/12/31";}
        // The counter id is added to the body next to the serialized promotion fields.
        promotionJson.addProperty("CounterId",((MainActivity)requireActivity()).mainViewModel.POSProfile.counterId);
        String json = gson.toJson(promotionJson);

        try {
            Log.d("NewPromotion payload", json);
            String POST_PATH = "new_st_item_price";
            String url = ((MainActivity)requireActivity()).mainViewModel.POSProfile.serverURL + POST_PATH;
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            // The signature is Hash.getSHA256StrJava over productId, counterId, token, the path,
            // the product code and the UOM joined with no separator. The token appears only inside
            // this hash, not as a header of its own.
            String str2Hash = ((MainActivity)requireActivity()).mainViewModel.POSProfile.productId
                    + ((MainActivity)requireActivity()).mainViewModel.POSProfile.counterId
                    + ((MainActivity)requireActivity()).mainViewModel.POSProfile.token
                    + POST_PATH
                    + promotion.product
                    + promotion.UOM;
            Log.d("NewPromotion request", "url=" + url);
            Log.d("NewPromotion request", "body=" + json);
            Log.d("NewPromotion request", "productid=" + ((MainActivity)requireActivity()).mainViewModel.POSProfile.productId
                    + ", counterid=" + ((MainActivity)requireActivity()).mainViewModel.POSProfile.counterId);

            // Every request carries the app version code, product id, counter id and the signature
            // as headers.
            Request request = new Request.Builder()
                    .post(body)
                    .url(url)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid",((MainActivity)requireActivity()).mainViewModel.POSProfile.productId)
                    .addHeader("counterid",((MainActivity)requireActivity()).mainViewModel.POSProfile.counterId)
                    .addHeader("signature",Hash.getSHA256StrJava(str2Hash))
                    .build();

            //initialize the client;
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
            //execute calls.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                    // A network failure leaves local data untouched and only closes the loading
                    // dialog with a message.
                    Log.e("NewPromotion failure", exception.toString(), exception);
                    toastAndDismissDialog("New Promotion Failed");
                }
                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // The body is read into a string once here, because an OkHttp response body
                    // can be consumed only once and it is used for both logging and parsing.
                    String resJson = response.body() != null ? response.body().string() : "";
                    Log.d("NewPromotion http", "code=" + response.code() + ", successful=" + response.isSuccessful());
                    Log.d("NewPromotion body", resJson);
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(resJson);
                            // A missing or non-integer "status" throws JSONException and is
                            // reported as a save failure.
                            int status = jsonObject.getInt("status");
                            if (status == 0) {
                                // save to localDB
                                try {
                                    // The key is read from "DTLKEY", or else from "dtlKey", or
                                    // else set to -1. A -1 key later blocks linked saves and
                                    // deletes of this row.
                                    int back_dtlKey = jsonObject.has("DTLKEY")
                                            ? jsonObject.getInt("DTLKEY")
                                            : jsonObject.optInt("dtlKey", -1);
                                    promotion.dtlKey=back_dtlKey;

                                    // The local insert happens only after the server accepts the
                                    // row; this callback thread waits for it before showing
                                    // success.
                                    Thread thread3=new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            PosSysDatabase.getInstance(requireContext()).promotionsDAO().insert(promotion);
                                        }
                                    });
                                    thread3.start();
                                    try {
                                        thread3.join();
                                    } catch (InterruptedException e) {
                                        throw new RuntimeException(e);
                                    }

                                    toastAndDismissDialog(getString(R.string.string_productPromotionsHintSavePromotionsSuccessfully));
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((MainActivity)requireActivity()).navController.popBackStack();
                                        }
                                    });
                                }catch (Exception e){
                                    Log.d("NewPromotion", e.toString());
                                }
                            } else {
                                // The message shown comes from "error", else "message", else the
                                // raw body. For example, {"status":1,"message":"duplicate"} shows
                                // "duplicate".
                                String errorMessage = jsonObject.optString("error",
                                        jsonObject.optString("message", resJson));
                                Log.e("NewPromotion server", errorMessage);
                                toastAndDismissDialog(errorMessage);
                            }
                        } catch (JSONException exception) {
                            Log.e("NewPromotion parse", "body=" + resJson, exception);
                            toastAndDismissDialog(getString(R.string.string_productPromotionsHintSavePromotionsFail));
                        }
                    } else {
                        Log.e("NewPromotion httpFail", "code=" + response.code() + ", body=" + resJson);
                        // A non-2xx HTTP code is reported as a plain save failure, and the body is
                        // only logged.
                        toastAndDismissDialog(getString(R.string.string_productPromotionsHintSavePromotionsFail));
                    }

                }
            });
        }catch (Exception e){
            Log.d("OkHttp", e.toString());
            toastAndDismissDialog("Error: "+e.toString());
        }
    }

    // goto serverURL with save_st_item_price api for save promotion ======================================================================
    private void savePromotionToServer(){
        // Sends the edited promotion to "save_st_item_price" and, on status 0, updates the local
        // row. The blanking of turned-off dates works the same way as for a new promotion.
        Gson gson = new Gson();
        boolean switch_startDate= binding.promotionDetailMgmtSetStartDateSwitch.isOn();
        boolean switch_expiredDate= binding.promotionDetailMgmtSetExpiredDateSwitch.isOn();
        if (!switch_startDate){promotion.dateFrom=""; }
        if (!switch_expiredDate){promotion.dateTo="";}
        // transfer data to json
        JsonObject promotionJson = gson.toJsonTree(promotion).getAsJsonObject();
        if (!switch_startDate){promotion.dateFrom="0000/01/01"; }
        if (!switch_expiredDate){promotion.dateTo="9999/12/31";}
        promotionJson.addProperty("CounterId",((MainActivity)requireActivity()).mainViewModel.POSProfile.counterId);
        String json = gson.toJson(promotionJson);

        try {
            Log.d("SavePromotion payload", json);
            String POST_PATH = "save_st_item_price";
            String url = ((MainActivity)requireActivity()).mainViewModel.POSProfile.serverURL + POST_PATH;
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            // Unlike the create signature, this one puts dtlKey between the path and the product
            // code. For example, a key of 42 adds the text "42" to the hashed string.
            String str2Hash = ((MainActivity)requireActivity()).mainViewModel.POSProfile.productId
                    + ((MainActivity)requireActivity()).mainViewModel.POSProfile.counterId
                    + ((MainActivity)requireActivity()).mainViewModel.POSProfile.token
                    + POST_PATH
                    + promotion.dtlKey
                    + promotion.product
                    + promotion.UOM;
            Log.d("SavePromotion request", "url=" + url);
            Log.d("SavePromotion request", "body=" + json);
            Log.d("SavePromotion request", "productid=" + ((MainActivity)requireActivity()).mainViewModel.POSProfile.productId
                    + ", counterid=" + ((MainActivity)requireActivity()).mainViewModel.POSProfile.counterId);

            Request request = new Request.Builder()
                    .post(body)
                    .url(url)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid",((MainActivity)requireActivity()).mainViewModel.POSProfile.productId)
                    .addHeader("counterid",((MainActivity)requireActivity()).mainViewModel.POSProfile.counterId)
                    .addHeader("signature",Hash.getSHA256StrJava(str2Hash))
                    .build();

            //initialize the client;
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
            //execute calls.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                    Log.e("SavePromotion failure", exception.toString(), exception);
                    toastAndDismissDialog(getString(R.string.string_productPromotionsHintSavePromotionsFail));
                }
                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    String resJson = response.body() != null ? response.body().string() : "";
                    Log.d("SavePromotion http", "code=" + response.code() + ", successful=" + response.isSuccessful());
                    Log.d("SavePromotion body", resJson);
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(resJson);
                            int status = jsonObject.getInt("status");
                            if (status == 0) {
                                // update to localDB
                                try {
                                    // The local row is updated only after the server reports
                                    // status 0, so a rejected save leaves the local data as it
                                    // was.
                                    Thread thread3=new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            PosSysDatabase.getInstance(requireContext()).promotionsDAO().update(promotion);
                                        }
                                    });
                                    thread3.start();
                                    try {
                                        thread3.join();
                                    } catch (InterruptedException e) {
                                        throw new RuntimeException(e);
                                    }
                                    // After a successful linked save the screen stays open,
                                    // matching the offline save.
                                    toastAndDismissDialog(getString(R.string.string_productPromotionsHintSavePromotionsSuccessfully));
                                }catch (Exception e){
                                    Log.d("Save Promotion", e.toString());
                                }
                            } else {
                                String errorMessage = jsonObject.optString("error",
                                        jsonObject.optString("message", resJson));
                                Log.e("SavePromotion server", errorMessage);
                                toastAndDismissDialog(errorMessage);
                            }
                        } catch (JSONException exception) {
                            Log.e("SavePromotion parse", "body=" + resJson, exception);
                            toastAndDismissDialog(getString(R.string.string_productPromotionsHintSavePromotionsFail));
                        }
                    } else {
                        Log.e("SavePromotion httpFail", "code=" + response.code() + ", body=" + resJson);
                        toastAndDismissDialog(getString(R.string.string_productPromotionsHintSavePromotionsFail));
                    }

                }
            });
        }catch (Exception e){
            Log.d("OkHttp", e.toString());
            toastAndDismissDialog(getString(R.string.string_productPromotionsHintSavePromotionsFail)+" : " +e.toString());
        }
    }

    // goto serverURL with delete_st_item_price api for delete promotion ======================================================================
    private void deletePromotionToServer(){
        // Sends the promotion to "delete_st_item_price"; here the stored dates, sentinels
        // included, go out as they are, because no date blanking is done.
        Gson gson = new Gson();

        // transfer data to json
        JsonObject promotionJson = gson.toJsonTree(promotion).getAsJsonObject();
        promotionJson.addProperty("CounterId",((MainActivity)requireActivity()).mainViewModel.POSProfile.counterId);
        String json = gson.toJson(promotionJson);

        try {
            Log.d("DeletePromotion payload", json);
            String POST_PATH = "delete_st_item_price";
            String url = ((MainActivity)requireActivity()).mainViewModel.POSProfile.serverURL + POST_PATH;
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            // The delete signature covers productId, counterId, token, the path, dtlKey and the
            // product code, without the UOM.
            String str2Hash = ((MainActivity)requireActivity()).mainViewModel.POSProfile.productId
                    + ((MainActivity)requireActivity()).mainViewModel.POSProfile.counterId
                    + ((MainActivity)requireActivity()).mainViewModel.POSProfile.token
                    + POST_PATH
                    + promotion.dtlKey
                    + promotion.product;
            Log.d("DeletePromotion request", "url=" + url);
            Log.d("DeletePromotion request", "body=" + json);
            Log.d("DeletePromotion request", "productid=" + ((MainActivity)requireActivity()).mainViewModel.POSProfile.productId
                    + ", counterid=" + ((MainActivity)requireActivity()).mainViewModel.POSProfile.counterId);

            Request request = new Request.Builder()
                    .post(body)
                    .url(url)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid",((MainActivity)requireActivity()).mainViewModel.POSProfile.productId)
                    .addHeader("counterid",((MainActivity)requireActivity()).mainViewModel.POSProfile.counterId)
                    .addHeader("signature",Hash.getSHA256StrJava(str2Hash))
                    .build();

            //initialize the client;
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
            //execute calls.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                    Log.e("DeletePromotion failure", exception.toString(), exception);
                    toastAndDismissDialog(getString(R.string.string_productPromotionsHintDeletePromotionFail));
                }
                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    String resJson = response.body() != null ? response.body().string() : "";
                    Log.d("DeletePromotion http", "code=" + response.code() + ", successful=" + response.isSuccessful());
                    Log.d("DeletePromotion body", resJson);
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(resJson);
                            int status = jsonObject.getInt("status");
                            if (status == 0) {
                                // delete to localDB
                                try {
                                    // The local row is deleted only after the server reports
                                    // status 0, then the screen closes.
                                    Thread thread3=new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            PosSysDatabase.getInstance(getContext()).promotionsDAO().delete(promotion);
                                        }
                                    });
                                    thread3.start();
                                    try {
                                        thread3.join();
                                    } catch (InterruptedException e) {
                                        throw new RuntimeException(e);
                                    }
                                    toastAndDismissDialog(getString(R.string.string_productPromotionsHintDeletePromotionSuccessfully));
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((MainActivity)requireActivity()).navController.popBackStack();
                                        }
                                    });
                                }catch (Exception e){
                                    Log.d("DeletePromotion", e.toString());
                                }
                            } else {
                                // Server-side refusals show the same error, message or raw body
                                // fallback as the create call.
                                String errorMessage = jsonObject.optString("error",
                                        jsonObject.optString("message", resJson));
                                Log.e("DeletePromotion server", errorMessage);
                                toastAndDismissDialog(errorMessage);
                            }
                        } catch (JSONException exception) {
                            Log.e("DeletePromotion parse", "body=" + resJson, exception);
                            toastAndDismissDialog(getString(R.string.string_productPromotionsHintDeletePromotionFail));
                        }
                    } else {
                        Log.e("DeletePromo httpFail", "code=" + response.code() + ", body=" + resJson);
                        toastAndDismissDialog(getString(R.string.string_productPromotionsHintDeletePromotionFail));
                    }

                }
            });
        }catch (Exception e){
            Log.d("OkHttp", e.toString());
            toastAndDismissDialog(getString(R.string.string_productPromotionsHintDeletePromotionFail)+" : " +e.toString());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding is what the null checks in the broadcast receiver rely on; a picker
        // left open would keep writing to this screen's promotion, so it is dismissed here.
        binding =null;
        if (materialDatePicker!=null){
            materialDatePicker.dismiss();
            materialDatePicker =null;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson=new Gson();
        // The whole working promotion is saved as Gson JSON, edits included, so onCreate can
        // restore it after recreation instead of reading the original arguments.
        outState.putString("promotion",gson.toJson(promotion));
        outState.putBoolean("newPromotion",newPromotion);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate; the receiver stays active for as long as the
        // fragment instance exists.
        localBroadcastManager.unregisterReceiver(br_changeCustomer);
    }

    /**
     * Closes the loading dialog, with an optional toast, from any thread by posting to the UI
     * thread. It is the common exit for every create, save and delete path.
     */
    private void toastAndDismissDialog(String msg){
        try {
            // requireActivity throws when the fragment is no longer attached, for example after
            // the user left during a network call; that case is only logged.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A null message skips the toast but still dismisses the dialog.
                        if (msg!=null){
                            Toast.makeText(requireActivity(),msg, Toast.LENGTH_SHORT).show();
                        }
                        loadingDialog.dismissWithAnimation();
                    }catch (Exception e){
                        Log.d("promotion Detail", e.toString());
                    }
                }
            });
        }catch (Exception e){
            Log.d("promotion Detail", e.toString());
        }
    }
}
