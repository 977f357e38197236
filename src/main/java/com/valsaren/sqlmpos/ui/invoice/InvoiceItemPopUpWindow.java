/*
 * Builds a centered popup editor for one invoice line. The constructor inflates the layout, binds
 * each widget to a public field, fills the widgets from the given BillDetailEntity and attaches
 * the caller's three button listeners. The caller's listeners read the public fields and
 * curPosition back to apply a save, so the popup only writes to the item when it resets an
 * unreadable discount. Description and classification follow enableEdit, and the remark field and
 * stock button are shown only when the POS profile links to a server. While shown, the popup dims
 * the host activity, and its dismiss listener undoes that.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

public class InvoiceItemPopUpWindow extends PopupWindow {
    private View view;
    private Context mContext;
    public MoneyEditTextGeneral newprice;
    public MoneyEditText quantity;
    public TextView productname;
    public TextView UOM;
    public TextView orgprice;
    public TextView minprice;
    public Button btn_cancel;
    public Button btn_ok;
    public Button checkStockBtn;
    public RadioGroup discRadioGroup;
    public RadioButton discNone;
    public RadioButton discValue;
    public RadioButton discPercent;
    public MoneyEditTextGeneral newDiscValue;
    public MoneyEditText newDiscPercent;
    public TextInputEditText descriptionEditText;
    public TextInputEditText remarkEditText;
    public TextInputLayout newPriceTextField;
    public TextInputLayout quantityTextField;
    public TextInputLayout discValueTextField;
    public TextInputLayout discPercentTextField;
    public Spinner classificationSpinner;
    /**
     * Index of the edited item in the caller's list, fixed at construction. The adapter's shared
     * listeners use it to find which list entry to read or save.
     */
    public int curPosition;
    int count = 0;

    /**
     * The context must be a MainActivity, because its view model is read through casts. The cast
     * for the money input mode is outside any try, so any other Activity throws ClassCastException
     * there.
     */
    public InvoiceItemPopUpWindow(Activity context, BillDetailEntity billItem, int position, boolean enableEdit, View.OnClickListener checkStockOnClickListener, View.OnClickListener cancelOnClickListener, View.OnClickListener saveOnClickListener) {
        mContext = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.popupwin_invoice_item_editor, null);
        curPosition = position;
        newprice = this.view.findViewById(R.id.InvoiceItemEditor_newPrice);
        quantity = this.view.findViewById(R.id.InvoiceItemEditor_quantity);
        productname = this.view.findViewById(R.id.InvoiceItemEditor_product);
        UOM = this.view.findViewById(R.id.InvoiceItemEditor_UOM);
        orgprice = this.view.findViewById(R.id.InvoiceItemEditor_orgPrice);
        minprice = this.view.findViewById(R.id.InvoiceItemEditor_minPrice);
        checkStockBtn = this.view.findViewById(R.id.InvoiceItemEditor_checkStock);
        btn_cancel = this.view.findViewById(R.id.InvoiceItemEditor_cancelButton);
        btn_ok = this.view.findViewById(R.id.InvoiceItemEditor_okButton);
        discRadioGroup = this.view.findViewById(R.id.InvoiceItemEditor_DiscRadio);
        discNone = this.view.findViewById(R.id.InvoiceItemEditor_DiscRadio_noDisc);
        discValue = this.view.findViewById(R.id.InvoiceItemEditor_DiscRadio_fixValue);
        discPercent = this.view.findViewById(R.id.InvoiceItemEditor_DiscRadio_percent);
        newDiscValue = this.view.findViewById(R.id.InvoiceItemEditor_DiscFixValue);
        newDiscPercent = this.view.findViewById(R.id.InvoiceItemEditor_DiscPercent);
        descriptionEditText = this.view.findViewById(R.id.InvoiceItemEditor_descriptionEditText);
        remarkEditText = this.view.findViewById(R.id.InvoiceItemEditor_remarkEditText);
        newPriceTextField = this.view.findViewById(R.id.InvoiceItemEditor_newPriceTextField);
        quantityTextField = this.view.findViewById(R.id.InvoiceItemEditor_quantityTextField);
        discValueTextField = this.view.findViewById(R.id.InvoiceItemEditor_DiscFixValueField);
        discPercentTextField = this.view.findViewById(R.id.InvoiceItemEditor_DiscPercentField);
        classificationSpinner = this.view.findViewById(R.id.InvoiceItemEditor_classificationSpinner);
        // Classification codes come from a JSON asset. Any failure (missing file, malformed JSON,
        // or an entry without Code or Description) is shown as a toast. The spinner then has no
        // adapter, and the rest of the constructor still runs.
        try {
            InputStream assetsInputStream = context.getAssets().open("EInvoiceCodesJson/ClassificationCodes.json");

            // The buffer is sized from available() and filled by one read call before the bytes
            // are decoded as UTF-8.
            int size = assetsInputStream.available();

            byte[] buffer = new byte[size];

            assetsInputStream.read(buffer);

            assetsInputStream.close();

            String jsonCode = new String(buffer, "UTF-8");
            Gson gson = new Gson();
            JsonArray jsonArray = gson.fromJson(jsonCode, JsonArray.class);
            ArrayList<String> classificationList = new ArrayList<String>();
            int selectIndex = 0;
            // "022" is the preselected code when the item has no classification. If no entry
            // matches the chosen code, selectIndex stays 0 and the first entry is selected.
            String defaultCode = "022";
            if(billItem.IRBM_Classification != null && !billItem.IRBM_Classification.isEmpty()){
                defaultCode = billItem.IRBM_Classification;
            }
            // Each entry becomes "Code : Description", so Code 022 with Description X gives "022 :
            // X". The adapter's save listener splits on this same " : " to recover the code. If a
            // code appears twice, the later index is selected.
            for(int i=0 ; i<jsonArray.size() ; i++) {
                JsonObject classificationObj = jsonArray.get(i).getAsJsonObject();
                String classification = "";
                classification += classificationObj.get("Code").getAsString();
                classification += " : ";
                classification += classificationObj.get("Description").getAsString();
                classificationList.add(classification);
                if(defaultCode.equals(classificationObj.get("Code").getAsString())){
                    selectIndex = i;
                }
            }
            ArrayAdapter classificationAdapter = new ArrayAdapter(context, R.layout.single_spinner_dropdown, classificationList);
            classificationSpinner.setAdapter(classificationAdapter);
            classificationSpinner.setSelection(selectIndex);
        } catch (Exception e) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
        }

        newprice.setMode(((MainActivity) context).mainViewModel.POSProfile.moneyInputNormal);
        newDiscValue.setMode(((MainActivity) context).mainViewModel.POSProfile.moneyInputNormal);

        checkStockBtn.setOnClickListener(checkStockOnClickListener);
        btn_cancel.setOnClickListener(cancelOnClickListener);
        btn_ok.setOnClickListener(saveOnClickListener);

        productname.setText(billItem.product);
        UOM.setText(billItem.UOM);
        descriptionEditText.setText(billItem.description);
        remarkEditText.setText(billItem.remark);
        try {
            // Any exception here, such as a null POS profile, is swallowed. The remark field and
            // stock button then keep the visibility set in the layout.
            if (((MainActivity) context).mainViewModel.POSProfile.linkServer) {
                checkStockBtn.setVisibility(View.VISIBLE);
                remarkEditText.setVisibility(View.VISIBLE);
            } else {
                remarkEditText.setVisibility(View.GONE);
                checkStockBtn.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {

        }
        orgprice.setText(Arith.showAmount(billItem.orgPrice));
        // The minimum price is shown in brackets, for example "(min : " + amount + ")", next to
        // the original price.
        minprice.setText("(min : " + Arith.showAmount(billItem.minPrice) + ")");
        // setFilters replaces any filters the fields already had, so each field ends up with only
        // the one filter given here.
        newDiscPercent.setFilters(new InputFilter[] { new Max100InputFilter() });
        quantity.setFilters(new InputFilter[] { new QuantityInputFilter(true) });

        newprice.safeSetText(Arith.showAmountWithNoComma(billItem.price));
        quantity.setText(Arith.showQuantity(billItem.quantity));
        // The discount string decides which radio button is checked. An empty string selects none.
        // A string containing "%" selects percent with the sign stripped, so "10%" puts "10" in
        // the field. Anything else is shown as a fixed value. A null discount throws on isEmpty
        // and lands in the catch, which clears the item's discount and selects none.
        try {
            if (billItem.discount.isEmpty()) {
                discNone.setChecked(true);
            } else if (billItem.discount.indexOf("%") != -1) {
                discPercent.setChecked(true);
                String value = billItem.discount.replace("%", "");
                newDiscPercent.setText(value);
            } else {
                discValue.setChecked(true);
                newDiscValue.safeSetText(billItem.discount);
            }
        } catch (Exception e) {
            billItem.changeDisc("");
            discNone.setChecked(true);
        }

        // Focusing a discount field checks the matching radio button, which keeps the mode in step
        // with the field being typed into.
        View.OnFocusChangeListener discValueFocusListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean theFocus) {
                if (theFocus) {
                    discValue.setChecked(true);
                }
            }
        };
        newDiscValue.setOnFocusChangeListener(discValueFocusListener);

        View.OnFocusChangeListener discPercentFocusListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean theFocus) {
                if (theFocus) {
                    discPercent.setChecked(true);
                }
            }
        };
        newDiscPercent.setOnFocusChangeListener(discPercentFocusListener);
        // price, quantity and discount stay read-only
        newprice.setEnabled(false);
        quantity.setEnabled(false);
        discRadioGroup.setEnabled(false);
        discNone.setEnabled(false);
        discPercent.setEnabled(false);
        discValue.setEnabled(false);
        discValueTextField.setEnabled(false);
        discPercentTextField.setEnabled(false);

        // editable content
        descriptionEditText.setEnabled(enableEdit);
        classificationSpinner.setEnabled(enableEdit);


        // Outside touch together with the focusable flag set at the end lets a tap outside dismiss
        // the popup. Focus also lets the text fields take keyboard input.
        this.setOutsideTouchable(true);
        this.setContentView(this.view);

        // size the popup to the screen width, at most 600dp
        Window window = context.getWindow();
        Display display = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // Height follows the content, and only the width is computed from the screen.
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        int deviceWidth = display.getWidth();
        // 600dp is the maximum width. At density 2.0 it is 1200px: a 1600px screen gets 1200px,
        // while a 1080px screen gets 1080 × 0.95 = 1026px.
        int maxWidth = 600;
        float dp = maxWidth;
        float fpixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        // If the screen is exactly as wide as 600dp, the 95% branch is taken: a 1200px screen at
        // density 2.0 gets 1140px rather than 1200px.
        if (deviceWidth > fpixels) {
            this.setWidth((int) fpixels);
        } else {
            this.setWidth((int)(display.getWidth() * 0.95));
        }
        // dim the activity while the popup is shown, restore it on dismiss
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        // Alpha 0.5 is written into the activity window's attributes, so the whole activity fades
        // behind the popup.
        params.alpha = 0.5f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(params);
        // setOnDismissListener replaces any earlier dismiss listener. A caller that sets its own
        // listener would lose the alpha and flag restore. Dismissing an old popup before opening a
        // new one runs this restore first.
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1.0f;
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(params);
            }
        });
        // The show animation is a style from the powermenu library.
        this.setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);
        this.setFocusable(true);
    }
}
