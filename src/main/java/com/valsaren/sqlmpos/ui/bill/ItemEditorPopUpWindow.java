/*
 * Shows a popup for editing one bill line, filled from a BillDetailEntity, and hands its buttons
 * to click listeners that the caller supplies. The window writes nothing back to the item except
 * clearing its discount when the stored discount cannot be read, so edited values have to be read
 * from the public view fields. The classification spinner is filled from a JSON asset, and the
 * item's code is preselected. The constructor dims the host activity, and the dismiss listener
 * undoes that. focusOn picks which field, if any, gets focus and the soft keyboard.
 */
package com.valsaren.sqlmpos.ui.bill;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.ui.componments.Max100InputFilter;
import com.valsaren.sqlmpos.ui.componments.MoneyEditText;
import com.valsaren.sqlmpos.ui.componments.MoneyEditTextGeneral;
import com.valsaren.sqlmpos.ui.componments.QuantityInputFilter;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.io.InputStream;
import java.util.ArrayList;

public class ItemEditorPopUpWindow extends PopupWindow {

    private Context mContext;
    private View view;
    /**
     * These views are public and this class never reads them back, so the holder of the window
     * must read any edits from them.
     */
    public Button btn_cancel, btn_remove, btn_ok, refundAndSalesBtn,checkStockBtn;
    public MoneyEditTextGeneral newprice;
    public MoneyEditText quantity;
    public RadioButton discValue,discPercent,discNone;
    public RadioGroup discRadioGroup;
    public MoneyEditTextGeneral newDiscValue;
    public MoneyEditText newDiscPercent;
    public TextInputEditText descriptionEditText,remarkEditText;
    public TextInputLayout newPriceTextField,quantityTextField,discValueTextField,discPercentTextField;
    public TextView productname,UOM,orgprice,minprice;
    /**
     * Stored for whoever holds the window; nothing in this class reads it.
     */
    public int curPosition;
    public Spinner classificationSpinner;

    public ItemEditorPopUpWindow(final Activity mContext, BillDetailEntity billItem,
                                 int position,
                                 View.OnClickListener refundAndSalesOnClick,View.OnClickListener checkStockOnClick,
                                 View.OnClickListener cancelOnClick,
                                 View.OnClickListener removeOnClick,
                                 View.OnClickListener okOnClick,
                                 int focusOn) {
        this.mContext = mContext;
        this.view = LayoutInflater.from(mContext).inflate(R.layout.popupwin_billing_item_editor, null);
        this.curPosition = position;

        newprice = view.findViewById(R.id.BillItemEditor_newprice);
        quantity = view.findViewById(R.id.BillItemEditor_quantity);
        productname = view.findViewById(R.id.BillItemEditor_product);
        UOM = view.findViewById(R.id.BillItemEditor_UOM);
        orgprice = view.findViewById(R.id.BillItemEditor_orgprice);
        minprice = view.findViewById(R.id.BillItemEditor_minprice);
        refundAndSalesBtn = view.findViewById(R.id.BillItemEditor_refundOrSales);
        checkStockBtn = view.findViewById(R.id.BillItemEditor_checkStock);
        btn_cancel = view.findViewById(R.id.BillItemEditor_cancelButton);
        btn_remove =view.findViewById(R.id.BillItemEditor_removeButton);
        btn_ok = view.findViewById(R.id.BillItemEditor_okButton);

        discRadioGroup = view.findViewById(R.id.BillItemEditor_DiscRadio);
        discNone = view.findViewById(R.id.BillItemEditor_DiscRadio_noDisc);
        discValue = view.findViewById(R.id.BillItemEditor_DiscRadio_fixValue);
        discPercent = view.findViewById(R.id.BillItemEditor_DiscRadio_percent);
        newDiscValue = view.findViewById(R.id.BillItemEditor_DiscFixValue);
        newDiscPercent = view.findViewById(R.id.BillItemEditor_DiscPercent);
        descriptionEditText = view.findViewById(R.id.BillItemEditor_descriptionEditText);
        remarkEditText = view.findViewById(R.id.BillItemEditor_remarkEditText);
        newPriceTextField = view.findViewById(R.id.BillItemEditor_newpriceTextField);
        quantityTextField = view.findViewById(R.id.BillItemEditor_quantityTextField);
        discValueTextField = view.findViewById(R.id.BillItemEditor_DiscFixValueField);
        discPercentTextField = view.findViewById(R.id.BillItemEditor_DiscPercentField);
        classificationSpinner = view.findViewById(R.id.BillItemEditor_classificationSpinner);

        try {
            // Reads the whole asset into memory and parses it as an array of objects, each used
            // for its Code and Description strings.
            InputStream is = mContext.getAssets().open("EInvoiceCodesJson/ClassificationCodes.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");
            JsonArray jsonArray = new Gson().fromJson(json, JsonArray.class);

            ArrayList<String> spinnerArray = new ArrayList<String>();
            // Default code, used when the item's IRBM_Classification is null or empty; if no entry
            // matches the code, index stays 0 and the first entry is selected.
            String classificationCode = "022";
            int index = 0;
            if(billItem.IRBM_Classification != null && ! billItem.IRBM_Classification.isEmpty()){
                classificationCode = billItem.IRBM_Classification;
            }

            for(int i = 0 ; i < jsonArray.size(); i++){
                JsonObject thisObj = jsonArray.get(i).getAsJsonObject();
                // Each label reads "Code : Description"; if a code appears twice, the later
                // position wins the selection.
                spinnerArray.add("" + thisObj.get("Code").getAsString() + " : " + thisObj.get("Description").getAsString());
                if(classificationCode.equals(thisObj.get("Code").getAsString())){
                    index = i;
                }
            }

            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.single_spinner_dropdown, spinnerArray);
            classificationSpinner.setAdapter(spinnerArrayAdapter);
            classificationSpinner.setSelection(index);
        }catch (Exception e){
            Toast.makeText(mContext,e.toString(),Toast.LENGTH_SHORT).show();
        }


        // The activity is cast to MainActivity here, so any other Activity throws
        // ClassCastException; moneyInputNormal sets the input mode of both money fields.
        newprice.setMode((((MainActivity)mContext).mainViewModel.POSProfile.moneyInputNormal));
        newDiscValue.setMode(((MainActivity)mContext).mainViewModel.POSProfile.moneyInputNormal);

        refundAndSalesBtn.setOnClickListener(refundAndSalesOnClick);
        checkStockBtn.setOnClickListener(checkStockOnClick);
        btn_cancel.setOnClickListener(cancelOnClick);
        btn_remove.setOnClickListener(removeOnClick);
        btn_ok.setOnClickListener(okOnClick);
        productname.setText(billItem.product);
        UOM.setText(billItem.UOM);
        descriptionEditText.setText(billItem.description);
        remarkEditText.setText(billItem.remark);
        // linkServer shows or hides the stock button and the remark field together; if this
        // throws, the exception is swallowed and both keep their layout visibility.
        try {
            if (((MainActivity) mContext).mainViewModel.POSProfile.linkServer) {
                checkStockBtn.setVisibility(View.VISIBLE);
                remarkEditText.setVisibility(View.VISIBLE);
            } else {
                remarkEditText.setVisibility(View.GONE);
                checkStockBtn.setVisibility(View.GONE);
            }
        }catch(Exception ex){}
        orgprice.setText(Arith.showAmount(billItem.orgPrice));
        minprice.setText("(min : " + Arith.showAmount(billItem.minPrice) + ")");


        // setFilters replaces every filter already on these fields, so any filter from the layout
        // is dropped.
        newDiscPercent.setFilters(new InputFilter[]{ new Max100InputFilter() });
        quantity.setFilters(new InputFilter[]{ new QuantityInputFilter(true) });
        // In normal money input mode a price that formats as exactly "0.00" leaves the field
        // empty, so the user types a price without deleting zeros first.
        if(((MainActivity)mContext).mainViewModel.POSProfile.moneyInputNormal && Arith.showAmountWithNoComma(billItem.price).equals("0.00")){
            newprice.safeSetText("");
        }else{
            newprice.safeSetText(Arith.showAmountWithNoComma(billItem.price));
        }
        quantity.setText(Arith.showQuantity(billItem.quantity));
        try{
            // The discount is stored as text: empty means no discount, text with "%" means a
            // percentage with every "%" removed ("10%" shows 10), and any other text is a fixed
            // value; a null discount throws, which resets the item's discount to "" and checks No
            // Discount.
            if(billItem.discount.isEmpty()){
                discNone.setChecked(true);
            }else{
                if(billItem.discount.indexOf("%")!= -1){
                    discPercent.setChecked(true);
                    String discAmt = billItem.discount;
                    discAmt = discAmt.replace("%","");
                    newDiscPercent.setText(discAmt);
                }else{
                    discValue.setChecked(true);
                    newDiscValue.safeSetText(billItem.discount);
                }
            }
        }catch(Exception ex){
            billItem.changeDisc("");
            discNone.setChecked(true);
        }

        // Focusing a discount field checks its radio button, so starting to type a value also
        // selects that discount type.
        View.OnFocusChangeListener discValueOnFocusListener = new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    discValue.setChecked(true);
                }
            }
        };
        newDiscValue.setOnFocusChangeListener(discValueOnFocusListener);

        View.OnFocusChangeListener discPercentOnFocusListener = new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    discPercent.setChecked(true);
                }
            }
        };
        newDiscPercent.setOnFocusChangeListener(discPercentOnFocusListener);

        // 1 focuses the price and 2 the quantity; any other value requests no focus and no
        // keyboard.
        if(focusOn == 1) {
            newprice.setFocusable(true);
            newprice.setFocusableInTouchMode(true);
            newprice.requestFocus();

            final InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (newprice.hasFocus()){
                Log.d("newprice", "ItemEditorPopUpWindow: true");
                System.out.println("newprice has focus");
            }else {
                Log.d("newprice", "ItemEditorPopUpWindow: fa");
                System.out.println("newprice does not have focus");
            }
            // count is shared with the runnable below and must be reset before it is scheduled.
            count = 0;
            final Handler handler = new Handler();
            // retry showing the soft keyboard up to three times
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The first try runs after 430 ms; if showSoftInput returns false it retries
                    // 430 ms later while count is below 3: tries 1 and 2 reschedule, and try 3
                    // stops whatever the result, so there are at most three tries.
                    count = count + 1;
                    if (!inputManager.showSoftInput(newprice, InputMethodManager.SHOW_IMPLICIT) && count < 3) {
                        handler.postDelayed(this, 430);
                    }
                }
            }, 430);
        }else if(focusOn == 2){
            quantity.setFocusable(true);
            quantity.setFocusableInTouchMode(true);
            quantity.requestFocus();

            final InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Same delayed keyboard retry as for the price, aimed at the quantity field.
            count = 0;
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    count = count + 1;
                    if (!inputManager.showSoftInput(quantity, InputMethodManager.SHOW_IMPLICIT) && count < 3) {
                        handler.postDelayed(this, 430);
                    }
                }
            }, 430);
        }

        // set view
        this.setOutsideTouchable(true);
        this.setContentView(view);

        Window window = mContext.getWindow();
        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();

        // The width is capped at 600 dp in pixels and otherwise set to 95% of the display width;
        // for example, at density 3 the cap is 1800 px, so a 1080 px screen gives 1026 px.
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        int myWidth = display.getWidth();
        int maxWidthPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, mContext.getResources().getDisplayMetrics());

        if(myWidth > maxWidthPx) {
            this.setWidth(maxWidthPx);
        }else{
            this.setWidth((int)(display.getWidth() * 0.95));
        }
        // Setting alpha 0.5 on the activity window's attributes, together with FLAG_DIM_BEHIND,
        // dims the host; only the dismiss listener below restores it, so a later
        // setOnDismissListener call would replace it and leave the activity dimmed.
        final WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.5f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(params);

        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(params);
            }
        });
        this.setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);
        // A focusable popup lets its edit fields receive keyboard input; the setting takes effect
        // when the window is shown.
        this.setFocusable(true);
    }


    /**
     * Counts keyboard attempts; only one focus branch runs per window, so only one retry sequence
     * uses it.
     */
    int count;
}
