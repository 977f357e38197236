/*
 * Builds the close-counter popup with cancel, close and optional force-close buttons whose click
 * handlers come from the caller, plus a cashier chooser. On API 25 and below the chooser is a
 * button that hands selection to HomeFragment.chooseCashier. On newer APIs it is a dropdown of
 * cashier login IDs read from the user table. The host activity is dimmed while the popup shows
 * and restored on dismiss. getCashier reads whichever control the constructor made visible, using
 * the same API check.
 */
package com.valsaren.sqlmpos.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.PopupWindow;

import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.User.UserEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CloseCounterInfoPopUpWindow extends PopupWindow {
    private Context mContext;
    private View view;
    public Button btn_cancel, btn_close, btn_forceClose, btn_cashier;
    public TextInputLayout cashierTextField;
    /**
     * Login IDs of users flagged isCashier, in the order getAll returns them; filled only on the
     * newer-API path.
     */
    public ArrayList<String> list = new ArrayList<>();
    private boolean stillIsCashier;
    /**
     * Valid only when stillIsCashier is true; otherwise it stays 0 and is never read.
     */
    private int cashierPlace;

    HomeFragment homeFragment;

    @SuppressWarnings("deprecation")
    public CloseCounterInfoPopUpWindow(final Activity mContext, HomeFragment homeFragment, String lastcashier, boolean forcFlag,
                                       View.OnClickListener cancelOnClick, View.OnClickListener closeOnClick,
                                       View.OnClickListener forceCloseOnClick) {
        super();
        this.mContext = mContext;
        view = LayoutInflater.from(mContext).inflate(R.layout.popupwin_closecounter, null);
        btn_cancel = (Button) view.findViewById(R.id.CloseCounterPopUp_cancelButton);
        btn_close = (Button) view.findViewById(R.id.CloseCounterPopUp_closeButton);
        btn_forceClose = (Button) view.findViewById(R.id.CloseCounterPopUp_forceCloseButton);
        // Only visibility depends on forcFlag; forceCloseOnClick is attached to the button in both
        // cases.
        if (forcFlag) {
            btn_forceClose.setVisibility(View.VISIBLE);
        } else {
            btn_forceClose.setVisibility(View.GONE);
        }

        cashierTextField = (TextInputLayout) view.findViewById(R.id.CloseCounterPopUp_cashier);
        btn_cashier = (Button) view.findViewById(R.id.CloseCounterPopUp_cashierBtn);

        // N_MR1 is API 25, so API 25 and below use the button; getCashier must keep this exact
        // check or it would read the hidden control.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            cashierTextField.setVisibility(View.GONE);
            btn_cashier.setVisibility(View.VISIBLE);
            btn_cashier.setText(lastcashier);
            // homeFragment is assigned only on this path, so onDismiss sees null on newer APIs.
            this.homeFragment = homeFragment;
            btn_cashier.setOnClickListener(view -> {
                homeFragment.chooseCashier(btn_cashier);
            });
        } else {
            cashierTextField.setVisibility(View.VISIBLE);
            btn_cashier.setVisibility(View.GONE);

            stillIsCashier = false;
            cashierPlace = 0;
            // The query runs on a separate thread, and join makes the constructor wait for it, so
            // list, stillIsCashier and cashierPlace are complete before the adapter reads them.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    List<UserEntity> cashierEntityList = new ArrayList<>(PosSysDatabase.getInstance(mContext).userDAO().getAll());
                    for (int i = 0; i < cashierEntityList.size(); i++) {
                        if (cashierEntityList.get(i).isCashier) {
                            list.add(cashierEntityList.get(i).loginId);
                            if (cashierEntityList.get(i).loginId.equals(lastcashier)) {
                                stillIsCashier = true;
                                // position in the cashier list, not in the user list
                                cashierPlace = list.size() - 1;
                            }
                        }
                    }
                }
            });
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                // An interrupt while waiting is rethrown unchecked, so construction fails instead
                // of showing a partly filled list.
                throw new RuntimeException(e);
            }

            ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(mContext.getApplicationContext(),
                    R.layout.single_drop_down_stock_group,
                    list);

            if (cashierTextField.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView cashierSelection = ((AutoCompleteTextView) cashierTextField.getEditText());
                cashierSelection.setAdapter(itemsAdapter);
                // Example: list [a, b, c] with lastcashier "b" gives cashierPlace 1 and shows "b";
                // if lastcashier is not a cashier, "a" is shown; an empty list leaves the field
                // blank. Passing false to setText keeps the dropdown from filtering and opening.
                if(stillIsCashier){
                    cashierSelection.setText(list.get(cashierPlace),false);
                } else if(list.size() > 0){
                    cashierSelection.setText(list.get(0),false);
                }
            }
        }

        btn_cancel.setOnClickListener(cancelOnClick);
        btn_close.setOnClickListener(closeOnClick);
        btn_forceClose.setOnClickListener(forceCloseOnClick);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final Window window = mContext.getWindow();
        Display display = mContext.getWindowManager().getDefaultDisplay();
        final WindowManager.LayoutParams params = window.getAttributes();
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setWidth(getResponsivePopupWidth(display));

        // Setting alpha to 0.5 with FLAG_DIM_BEHIND dims the whole activity window; onDismiss
        // resets alpha to 1 and clears the flag, so every show needs a matching dismiss.
        WindowManager.LayoutParams layoutParams = mContext.getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(layoutParams);
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = mContext.getWindow().getAttributes();
                layoutParams.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(layoutParams);
                // On older APIs the cashier power menu opened from btn_cashier may still be
                // showing, so it is closed together with the popup.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1
                        && homeFragment != null && homeFragment.powerMenuCashier != null) {
                    homeFragment.powerMenuCashier.dismiss();
                }
            }
        });
        this.setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);
        this.setFocusable(true);
    }

    /**
     * Returns the displayed text, not a validated login ID; requireNonNull throws if the layout
     * gives no EditText.
     */
    public String getCashier() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            return btn_cashier.getText().toString();
        } else {
            return Objects.requireNonNull(this.cashierTextField.getEditText()).getText().toString();
        }
    }

    /**
     * Caps the width at 560 dp converted to pixels. Example: density 2 gives 1120 px, so a 1080 px
     * display yields 1080 and a 1600 px display yields 1120.
     */
    private int getResponsivePopupWidth(Display display) {
        int displayWidth = display.getWidth();
        int maxPopupWidthPx = Math.round(560f * mContext.getResources().getDisplayMetrics().density);
        return Math.min(displayWidth, maxPopupWidthPx);
    }
}
