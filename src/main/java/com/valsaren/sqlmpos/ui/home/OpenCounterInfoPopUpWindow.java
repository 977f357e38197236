/*
 * Builds the popup that collects a cashier and an opening balance before a counter is opened, and
 * hands the caller's cancel and open listeners to its two buttons. The constructor does all setup
 * in order. It binds the views and restores checkbox choices from the "open_counter_prefs"
 * preferences. It then picks the cashier input by API level, optionally focuses the balance field
 * and raises the keyboard, and finally sizes the popup and dims the host activity. On API 25 and
 * below the cashier is a button that delegates to HomeFragment.chooseCashier; above that it is a
 * dropdown filled with the cashiers from the user table. getCashier reads back whichever of the
 * two the constructor made visible.
 */
package com.valsaren.sqlmpos.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.Space;

import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.User.UserEntity;
import com.valsaren.sqlmpos.ui.componments.MoneyEditTextGeneral;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OpenCounterInfoPopUpWindow extends PopupWindow {

    private View view;
    HomeFragment homeFragment;
    public Button btn_cancel, btn_open, btn_cashier;
    public TextInputLayout cashierTextField, openBalanceTextField;
    public ArrayList<String> list = new ArrayList<>();
    private Context mContext;
    public MoneyEditTextGeneral balance;
    public CheckBox syncAllCheckBox;
    public CheckBox syncInfoCheckBox;
    public CheckBox autoKeyboardCheckBox;
    /**
     * Set by the background query when lastcashier is found among the cashiers; it is read only
     * after the join, together with cashierPlace.
     */
    private boolean stillIsCashier;
    private int cashierPlace;


    public OpenCounterInfoPopUpWindow(Activity context, final HomeFragment homeFragment, String lastcashier, View.OnClickListener cancelOnClick, View.OnClickListener openOnClick) {
        mContext = context;

        view = LayoutInflater.from(mContext).inflate(R.layout.popupwin_opencounter, null);
        balance = view.findViewById(R.id.OpenCounterPopUp_openBalanceEditTextField);
        btn_cancel = view.findViewById(R.id.OpenCounterPopUp_cancelButton);
        btn_open = view.findViewById(R.id.OpenCounterPopUp_openButton);
        cashierTextField = view.findViewById(R.id.OpenCounterPopUp_cashier);
        openBalanceTextField = view.findViewById(R.id.OpenCounterPopUp_openBalanceTextField);
        // Requires the host activity to be MainActivity, whose POS profile supplies the money
        // input mode of the balance field.
        balance.setMode(((MainActivity) mContext).mainViewModel.POSProfile.moneyInputNormal);
        syncAllCheckBox = view.findViewById(R.id.OpenCounterPopUp_syncAllCheckBox);
        syncInfoCheckBox = view.findViewById(R.id.OpenCounterPopUp_syncInfoCheckBox);
        autoKeyboardCheckBox = view.findViewById(R.id.OpenCounterPopUp_autoKeyboardCheckBox);

        // دریافت تنظیمات ذخیره شده
        SharedPreferences prefs = context.getSharedPreferences("open_counter_prefs", Context.MODE_PRIVATE);
        // Defaults to true when nothing is stored yet; the listener below writes each toggle at
        // once, so the next popup opens with the last choice.
        boolean autoKeyboard = prefs.getBoolean("autoKeyboard", true);
        autoKeyboardCheckBox.setChecked(autoKeyboard);
        
        // ذخیره تنظیم کلید خودکار هنگام تغییر
        autoKeyboardCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            prefs.edit().putBoolean("autoKeyboard", isChecked).apply();
        });


        Space space = view.findViewById(R.id.OpenCounterPopUp_CheckBoxSpace);
        try {
            // The sync checkboxes are shown only when the POS profile links to a server; otherwise
            // the spacer is shown in their place.
            if (((MainActivity) mContext).mainViewModel.POSProfile.linkServer) {
                syncAllCheckBox.setVisibility(View.VISIBLE);
                syncInfoCheckBox.setVisibility(View.VISIBLE);
                space.setVisibility(View.GONE);

                // دریافت مقادیر ذخیره شده برای checkbox ها
                boolean syncAll = prefs.getBoolean("syncAll", true);
                boolean syncInfo = prefs.getBoolean("syncInfo", true);
                
                syncAllCheckBox.setChecked(syncAll);
                syncInfoCheckBox.setChecked(syncInfo);
            } else {
                syncAllCheckBox.setVisibility(View.GONE);
                syncInfoCheckBox.setVisibility(View.GONE);
                space.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }


        btn_cashier = view.findViewById(R.id.OpenCounterPopUp_cashierBtn);
        // API 25 (N_MR1) and below uses the button picker; onDismiss and getCashier repeat this
        // same test, so all three must stay in step.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.N_MR1) {
            cashierTextField.setVisibility(View.GONE);
            btn_cashier.setVisibility(View.VISIBLE);
            this.homeFragment = homeFragment;
            btn_cashier.setText(lastcashier);
            btn_cashier.setOnClickListener((view1 -> {
                homeFragment.chooseCashier(btn_cashier);
            }));
        } else {
            cashierTextField.setVisibility(View.VISIBLE);
            btn_cashier.setVisibility(View.GONE);
            stillIsCashier = false;
            cashierPlace = 0;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    List<UserEntity> Userlist = new ArrayList<>(PosSysDatabase.getInstance(mContext).userDAO().getAll());
                    // Example: users alice (cashier), bob (not a cashier) and carol (cashier,
                    // equal to lastcashier) give list [alice, carol] and cashierPlace 1.
                    for (int i = 0; i < Userlist.size(); i++) {
                        if (Userlist.get(i).isCashier) {
                            list.add(Userlist.get(i).loginId);
                            if (Userlist.get(i).loginId.equals(lastcashier)) {
                                stillIsCashier = true;
                                // position within the cashier list, not the user list
                                cashierPlace = list.size() - 1;
                            }
                        }
                    }

                }
            });
            thread.start();
            try {
                // The join makes the constructor wait until the query finishes, so list,
                // stillIsCashier and cashierPlace are complete before the adapter is built below.
                thread.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.single_drop_down_stock_group, list);
            if (cashierTextField.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView editText = (AutoCompleteTextView) cashierTextField.getEditText();
                editText.setAdapter(adapter);
                // Preselection order is the last cashier if still a cashier, else the first
                // cashier, else the literal "ADMIN"; passing false skips filtering, so setting the
                // text does not pop up the suggestion list.
                if (stillIsCashier) {
                    editText.setText(list.get(cashierPlace), false);
                } else if (!list.isEmpty()) {
                    editText.setText(list.get(0), false);
                } else {
                    editText.setText("ADMIN", false);
                }
            }
        }
        btn_cancel.setOnClickListener(cancelOnClick);
        btn_open.setOnClickListener(openOnClick);
        // Reads the state just restored from preferences, so the keyboard preference decides
        // whether the balance field starts focused.
        if (autoKeyboardCheckBox.isChecked()) {
            balance.setFocusable(true);
            balance.setFocusableInTouchMode(true);
            balance.requestFocus();
            final InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The constructor itself does not show the popup, so the keyboard request is posted
            // 200 ms later instead of being made immediately.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputManager.showSoftInput(balance, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 200);
        } else {
            balance.clearFocus();
        }


        this.setOutsideTouchable(true);
        this.setContentView(view);
        
        // Lets the popup work alongside the soft keyboard and resize for it while the balance is
        // typed.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Window window = context.getWindow();
        Display display = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams winParams = window.getAttributes();
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setWidth(getResponsivePopupWidth(display));

        winParams = context.getWindow().getAttributes();
        // Dims the whole activity window while the popup is up; onDismiss undoes this by restoring
        // alpha 1 and clearing FLAG_DIM_BEHIND.
        winParams.alpha = 0.5f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(winParams);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(lp);

                // On the button-picker API levels, this also closes the cashier menu if one is
                // open, so it does not outlive the popup.
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.N_MR1 && homeFragment != null &&
                        homeFragment.powerMenuCashier != null)
                    homeFragment.powerMenuCashier.dismiss();

            }
        });
        this.setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);
        // Focusable so the popup's fields receive key input and the keyboard, rather than the
        // activity behind it.
        this.setFocusable(true);
    }

    public String getCashier() {
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.N_MR1)
            return btn_cashier.getText().toString();
        else
            return Objects.requireNonNull(cashierTextField.getEditText()).getText().toString();
    }

    private int getResponsivePopupWidth(Display display) {
        // Caps the width at 560 dp: at density 2.0 the cap is 1120 px, so a 1080 px wide display
        // gets 1080 and a 1600 px one gets 1120.
        int maxWidthPx = Math.round(560 * mContext.getResources().getDisplayMetrics().density);
        return Math.min(display.getWidth(), maxWidthPx);
    }
}
