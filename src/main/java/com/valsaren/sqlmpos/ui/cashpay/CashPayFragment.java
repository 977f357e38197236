/*
 * Runs the cash-payment step for one bill. onCreate reads the bill number, totals, items and
 * remark from the fragment arguments and applies cash rounding; onCreateView shows them and wires
 * the received-cash field, the denomination buttons and three drag handles. The watchers, the
 * buttons and updateStatus keep recieveCash and change in step and show "-" whenever cash is
 * short, which deal uses to refuse payment. deal builds the bill header and stock moves and saves
 * them in one transaction on a worker thread. On the UI thread it then either restores lastBillNo
 * and re-enables input, or hands the bill to the activity.
 */
package com.valsaren.sqlmpos.ui.cashpay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Stock.StockTransEntity;
import com.valsaren.sqlmpos.databinding.FragmentCashPayBinding;
import com.valsaren.sqlmpos.ui.cashDrawer.CashDrawerHelper;
import com.valsaren.sqlmpos.ui.componments.MoneyInputFilter;
import com.valsaren.sqlmpos.ui.counter.CounterValue;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.BillSaveHelper;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class CashPayFragment extends Fragment {

    /**
     * Cash handed over by the customer. It is stored as a double but subtracted through BigDecimal
     * of its decimal string, so 10.1 received against 9.95 due gives exactly 0.15 rather than a
     * binary-rounding tail.
     */
    public double recieveCash;
    /**
     * Received minus due. A negative value is never shown; the change field shows "-" instead, and
     * deal reads that marker.
     */
    public double change;
    public int totalItemCount;
    public double totalQuantity;
    public double totalAmount;
    public String billNo;
    public String priceTag;
    public String promoter;
    public String OnHoldNo;
    public boolean OnHold;
    /**
     * Amount added or removed by the profile's cash rounding mode. It is computed from the
     * unrounded total before totalAmount is overwritten with the rounded figure, and it is stored
     * on the bill header.
     */
    public double rounding;
    public ArrayList<BillDetailEntity> billItemList;
    public BillRemarkEntity billRemark;
    public String datetime;
    /**
     * Starts at 18, but onCreate overwrites it from the eInvoiceSubmissionType argument, and
     * Bundle.getInt yields 0 for a missing key. So 18 survives only if an earlier argument read
     * throws. deal copies the value onto the bill header.
     */
    int IRBM_SubmissionType = 18;
    /**
     * Rebuilt on every confirmed deal. It is filled by per-item worker threads that are each
     * joined before the next one starts, so additions never overlap.
     */
    ArrayList<StockTransEntity> stockTransArrayList;
    /**
     * Only one of the two watchers is attached, chosen by moneyInputNormal. onDestroyView uses the
     * same flag to decide which one to remove.
     */
    TextWatcher normal_watcher;
    TextWatcher abnormal_watcher;
    private FragmentCashPayBinding binding;
    private InputMethodManager inputManager;
    /**
     * Set once a deal passes the cash checks and cleared only when the save fails. Enter presses
     * or taps that arrive after a successful save are therefore ignored.
     */
    private boolean dealInProgress = false;

    /**
     * The three layout values share one private preferences file; each is clamped when loaded and
     * saved when its drag gesture ends.
     */
    private static final String CASH_PAY_PREFS = "cash_pay_ui";
    private static final String KEY_CASH_PAY_PANEL_SCALE = "cash_pay_panel_scale";
    private static final String KEY_CASH_PAY_SPLIT_RATIO = "cash_pay_split_ratio";
    private static final String KEY_CASH_PAY_QUICK_SCALE = "cash_pay_quick_scale";
    private float cashPayPanelScale = 1.0f;
    private float cashPaySplitRatio = 0.5f;
    private float cashPayQuickScale = 1.0f;
    /**
     * Whether the third quick-button row is showing. applyCashPayPanelScale toggles it with
     * separate on and off thresholds.
     */
    private boolean cashPayQuickExpanded = false;

    /**
     * The caller must attach the arguments that onCreate reads: the bill number, totals, the JSON
     * item lines and remark, and the hold flags.
     */
    public static CashPayFragment newInstance() {
        return new CashPayFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The timestamp is taken once, at creation. It is reused for display, for the bill header,
        // and, through its first ten characters (yyyy/MM/dd), for the stock move dates.
        final long time = System.currentTimeMillis();
        @SuppressLint("SimpleDateFormat") final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        datetime = dateTimeFormat.format(new Date(time));
        // Any exception in this block abandons the reads that follow it inside the block, leaving
        // those fields at their defaults. The hold flag and item reads below sit outside the
        // catch.
        try {
            billNo = getArguments().getString("billNo");
            totalItemCount = getArguments().getInt("itemCount");
            totalQuantity = getArguments().getDouble("quantity");
            totalAmount = getArguments().getDouble("amount");
            priceTag = getArguments().getString("priceTag");
            promoter = getArguments().getString("promoter");
            IRBM_SubmissionType = getArguments().getInt("eInvoiceSubmissionType");
        }
        catch (Exception e){

        }
        // OnHoldNo is read only for a bill resumed from hold; otherwise it stays null.
        OnHold = getArguments().getBoolean("OnHold");
        if(OnHold){
            OnHoldNo = getArguments().getString("OnHoldNo");
        }
        // The rounding is derived from the unrounded total, so it has to run before the next
        // statement replaces totalAmount with the rounded amount.
        rounding = Arith.getRounding(totalAmount,((MainActivity) requireActivity()).mainViewModel.POSProfile.cashRoundingMode);
        totalAmount = Arith.roundCASH(totalAmount,((MainActivity) requireActivity()).mainViewModel.POSProfile.cashRoundingMode);

        Gson gson = new Gson();
        String billItemListString = getArguments().getString("billItem");
        // The item lines come as a JSON array string. Copying Arrays.asList into a new ArrayList
        // gives a resizable list instead of the fixed-size view that asList returns.
        BillDetailEntity[] obj = gson.fromJson(billItemListString, BillDetailEntity[].class);
        billItemList = new ArrayList<>(Arrays.asList(obj));
        // deal later writes billNo into this remark and reads fromTo and companyName from it for
        // the header and the stock moves.
        billRemark = gson.fromJson(getArguments().getString("billRemark"), BillRemarkEntity.class);

        Log.d("cash pay get list", billItemListString);



    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentCashPayBinding.inflate(inflater, container, false);
        // Removes the receive field's background drawable and both tint lists before any values
        // are bound.
        clearReceiveBackgroundTint();
        binding.cashpayBillNo.setText(billNo);
        binding.cashpayItemCount.setText(String.valueOf(totalItemCount));
        binding.cashpayQuantity.setText(Arith.showQuantity(totalQuantity));
        binding.cashpayAmount.setText(Arith.showAmount(totalAmount));
        binding.cashpayDatetime.setText(datetime);
        String stringrounding;
        // A non-negative rounding gets an explicit plus sign, so a rounding of 0.02 is shown with
        // a leading +. A negative one relies on showAmount for its minus.
        if(rounding >= 0){
            stringrounding = "+" + Arith.showAmount(rounding);
        }
        else
        {
            stringrounding = Arith.showAmount(rounding);
        }
        binding.cashpayRounding.setText(stringrounding);


        // Normal mode: the field holds the amount as typed, and each edit recomputes the change.
        // An empty field shows "-" but leaves recieveCash at its previous value.
        normal_watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().length()>0) {
                    recieveCash = Double.valueOf(s.toString());
                    // For example, 50 received against 47.35 due gives exactly 2.65 through the
                    // BigDecimal subtraction.
                    BigDecimal bigPaidAmount = new BigDecimal(Double.toString(recieveCash));
                    BigDecimal bigDue = new BigDecimal(Double.toString(totalAmount));
                    change = bigPaidAmount.subtract(bigDue).doubleValue();
                    if(change >= 0)
                    {
                        binding.cashpayChange.setText(Arith.showAmount(change));
                    }
                    else
                        {binding.cashpayChange.setText("-");}
                }
                else
                {binding.cashpayChange.setText("-");}
            }
        };

        // Cash-register mode: each typed digit shifts the amount one place left and enters as the
        // hundredths digit, and each deleted character shifts it one place right, so the text
        // keeps two decimals.
        abnormal_watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher detaches itself before its own setText calls so the rewrite does not
                // re-enter onTextChanged, and it reattaches afterwards.
                binding.cashpayRecieve.removeTextChangedListener(this);

                // One appended character. With "12.34" showing, typing 5 gives s = "12.345"; the
                // old part 12.34 × 10 + 5 × 0.01 = 123.45. A result at or above
                // MoneyInputFilter.getMaxValue() restores the old text instead. A parse failure
                // leaves the typed text unchanged.
                if ((before == 0) & (count == 1)) {
                    try {
                        char inputnumber = s.charAt(s.length() - 1);
                        CharSequence oldString = s.toString().subSequence(0, s.length() - 1);
                        BigDecimal oldnumber = oldString.length() == 0 ? BigDecimal.ZERO : new BigDecimal(oldString.toString());
                        BigDecimal num = oldnumber.multiply(new BigDecimal(10));
                        BigDecimal add = num.add(new BigDecimal(inputnumber - '0').multiply(new BigDecimal("0.01")));
                        if (add.compareTo(new BigDecimal(MoneyInputFilter.getMaxValue())) >= 0) {
                            binding.cashpayRecieve.setText(oldString);
                        } else {
                            binding.cashpayRecieve.setText(add.toString());
                        }
                    } catch (Exception e) {

                    }

                } else if ((count == 0) & (before == 1)) {

                    // One deleted character. The remaining text is multiplied by 0.1 at scale 2
                    // with UNNECESSARY rounding: deleting the last digit of 123.45 leaves 123.4,
                    // which becomes 12.34. Deleting a middle digit, for example 13.45, needs 1.345
                    // to be rounded, so setScale throws and the catch writes 0.00. An empty
                    // remainder also lands in the catch.
                    try {
                        String oldString = s.toString();
                        BigDecimal oldnumber = new BigDecimal(oldString);
                        BigDecimal num = oldnumber.multiply(new BigDecimal("0.1")).setScale(2, RoundingMode.UNNECESSARY);
                        binding.cashpayRecieve.setText(num.toString());
                    } catch (Exception e) {
                        binding.cashpayRecieve.setText("0.00");
                    }

                }

                // Edits other than a single insert or delete, such as a paste, are left as
                // entered. In every case the change is recomputed from whatever text the field now
                // holds.
                binding.cashpayRecieve.addTextChangedListener(this);
                Log.d("recieveCash 1",Arith.showAmountWithNoComma(recieveCash));
                String sreceive = binding.cashpayRecieve.getText().toString();
                if(sreceive.length()>0) {
                    recieveCash = Double.parseDouble(sreceive);
                    Log.d("recieveCash 1", Arith.showAmountWithNoComma(recieveCash));
                    BigDecimal bigPaidAmount = new BigDecimal(Double.toString(recieveCash));
                    BigDecimal bigDue = new BigDecimal(Double.toString(totalAmount));
                    change = bigPaidAmount.subtract(bigDue).doubleValue();
                    if(change >= 0)
                    {binding.cashpayChange.setText(Arith.showAmount(change));}
                    else {binding.cashpayChange.setText("-");}
                }
                else {binding.cashpayChange.setText("-");}


            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        };



        // Only the two numbers are restored here. In cash-register mode the field text is set to
        // the zero amount below without going through a watcher, so recieveCash keeps the restored
        // value.
        if (savedInstanceState != null) {
            recieveCash = savedInstanceState.getDouble("recieveCash");
            change = savedInstanceState.getDouble("change");
        } else {
            recieveCash = 0.0;
            change = 0.0;
        }

        // MoneyInputFilter is built with no argument in normal mode and with 3 in cash-register
        // mode. The zero amount is written before abnormal_watcher is attached, so it is not
        // treated as a typed digit.
        if(((MainActivity) requireActivity()).mainViewModel.POSProfile.moneyInputNormal) {
            binding.cashpayRecieve.setFilters(new InputFilter[]{new MoneyInputFilter()});
            binding.cashpayRecieve.addTextChangedListener(normal_watcher);
        }
        else
        {

            binding.cashpayRecieve.setFilters(new InputFilter[]{new MoneyInputFilter(3)});
            binding.cashpayRecieve.setText(Arith.showAmountWithNoComma(0.0));
            binding.cashpayRecieve.addTextChangedListener(abnormal_watcher);
        }

        binding.cashpayRecieve.setFocusable(true);
        binding.cashpayRecieve.setFocusableInTouchMode(true);
        binding.cashpayRecieve.requestFocus();

        inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard request is posted to a Handler on this thread 100 ms later, so it runs
        // after onCreateView has returned the view and focus was requested.
        if(((MainActivity) requireActivity()).mainViewModel.POSProfile.cashAutoShowKeyboard) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputManager.showSoftInput(binding.cashpayRecieve, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 100);

        }

        binding.cashpayRecieve.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Triggers on IME_ACTION_DONE, or on ENTER key down; event can be null on some input methods
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);


                    // The listener already runs on the UI thread, so runOnUiThread calls deal at
                    // once rather than queuing it. Returning true consumes the action.
                    requireActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            deal(container);

                        }
                    });
                    return true;
                }
                return false;
            }
        });
        binding.cashpayDealbutton.setOnClickListener(v ->
        {
            deal(container);
        });
        // Sets the field to the due total. In cash-register mode abnormal_watcher is detached so
        // the text is not shifted. recieveCash and change are then assigned directly, because no
        // watcher updates them in that mode.
        binding.cashpayExactAmount.setOnClickListener(v ->
        {
            if(((MainActivity) requireActivity()).mainViewModel.POSProfile.moneyInputNormal){
                binding.cashpayRecieve.setText(Arith.showAmountWithNoComma(totalAmount));

            }
            else {
                binding.cashpayRecieve.removeTextChangedListener(abnormal_watcher);
                binding.cashpayRecieve.setText(Arith.showAmountWithNoComma(totalAmount));
                binding.cashpayRecieve.addTextChangedListener(abnormal_watcher);
            }
            binding.cashpayChange.setText("0.00");
            recieveCash = totalAmount;
            change = new BigDecimal("0.00").doubleValue();

        });
        // Each denomination button adds its value to recieveCash and lets updateStatus rewrite the
        // field and the change. The null checks cover layouts without that button. The Expanded
        // buttons add the same 20, 50, 0.20 and 0.50 amounts as their counterparts.
        if (binding.cashpay5Sen != null) {
            binding.cashpay5Sen.setOnClickListener(v -> {
                recieveCash = Arith.add(recieveCash, 0.05);
                updateStatus();
            });
        }
        if (binding.cashpay10Sen != null) {
            binding.cashpay10Sen.setOnClickListener(v -> {
                recieveCash = Arith.add(recieveCash, 0.10);
                updateStatus();
            });
        }
        if (binding.cashpay20Sen != null) {
            binding.cashpay20Sen.setOnClickListener(v -> {
                recieveCash = Arith.add(recieveCash, 0.20);
                updateStatus();
            });
        }
        if (binding.cashpay20SenExpanded != null) {
            binding.cashpay20SenExpanded.setOnClickListener(v -> {
                recieveCash = Arith.add(recieveCash, 0.20);
                updateStatus();
            });
        }
        if (binding.cashpay50Sen != null) {
            binding.cashpay50Sen.setOnClickListener(v -> {
                recieveCash = Arith.add(recieveCash, 0.50);
                updateStatus();
            });
        }
        if (binding.cashpay50SenExpanded != null) {
            binding.cashpay50SenExpanded.setOnClickListener(v -> {
                recieveCash = Arith.add(recieveCash, 0.50);
                updateStatus();
            });
        }
        if (binding.cashpay1Cash != null) {
            binding.cashpay1Cash.setOnClickListener(v -> {
                recieveCash = Arith.add(recieveCash,1);
                updateStatus();
            });
        }
        if (binding.cashpay5Cash != null) {
            binding.cashpay5Cash.setOnClickListener(v -> {
                recieveCash = Arith.add(recieveCash,5);
                updateStatus();
            });
        }
        if (binding.cashpay10Cash != null) {
            binding.cashpay10Cash.setOnClickListener(v -> {
                recieveCash = Arith.add(recieveCash,10);
                updateStatus();
            });
        }
        if (binding.cashpay20Cash != null) {
            binding.cashpay20Cash.setOnClickListener(v -> {
                recieveCash = Arith.add(recieveCash,20);
                updateStatus();
            });
        }
        if (binding.cashpay20CashExpanded != null) {
            binding.cashpay20CashExpanded.setOnClickListener(v -> {
                recieveCash = Arith.add(recieveCash,20);
                updateStatus();
            });
        }
        if (binding.cashpay50Cash != null) {
            binding.cashpay50Cash.setOnClickListener(v -> {
                recieveCash = Arith.add(recieveCash,50);
                updateStatus();
            });
        }
        if (binding.cashpay50CashExpanded != null) {
            binding.cashpay50CashExpanded.setOnClickListener(v -> {
                recieveCash = Arith.add(recieveCash,50);
                updateStatus();
            });
        }
        if (binding.cashpay100Cash != null) {
            binding.cashpay100Cash.setOnClickListener(v -> {
                recieveCash = Arith.add(recieveCash,100);
                updateStatus();
            });
        }

        // Each setup call loads its saved value from preferences, clamps it and applies it before
        // installing its touch listener. A layout missing a handle keeps that value's default.
        disableCashPayQuickButtonStateRestore();
        setupCashPaySplitDragHandle();
        setupCashPayDragHandle();
        setupCashPayQuickDragHandle();

        return binding.getRoot();
    }

    private void clearReceiveBackgroundTint() {
        binding.cashpayRecieve.setBackground(null);
        binding.cashpayRecieve.setSupportBackgroundTintList(null);
        binding.cashpayRecieve.setBackgroundTintList(null);
    }

    /**
     * Turns off state saving for every quick button, so their instance state is neither saved nor
     * restored when the view is recreated.
     */
    private void disableCashPayQuickButtonStateRestore() {
        disableViewStateRestore(binding.cashpay1Cash);
        disableViewStateRestore(binding.cashpay5Cash);
        disableViewStateRestore(binding.cashpay10Cash);
        disableViewStateRestore(binding.cashpay20Cash);
        disableViewStateRestore(binding.cashpay50Cash);
        disableViewStateRestore(binding.cashpay100Cash);
        disableViewStateRestore(binding.cashpay5Sen);
        disableViewStateRestore(binding.cashpay10Sen);
        disableViewStateRestore(binding.cashpay20Sen);
        disableViewStateRestore(binding.cashpay50Sen);
        disableViewStateRestore(binding.cashpay20CashExpanded);
        disableViewStateRestore(binding.cashpay50CashExpanded);
        disableViewStateRestore(binding.cashpay20SenExpanded);
        disableViewStateRestore(binding.cashpay50SenExpanded);
    }

    private void disableViewStateRestore(View view) {
        if (view != null) {
            view.setSaveEnabled(false);
        }
    }

    /**
     * A vertical drag changes the panel scale by 1.0 for every 230 dp moved, clamped to 0.78–1.28.
     * For example, dragging down 46 dp from 1.0 gives 1.2. The parent is told not to intercept
     * touches during the drag, and the scale is saved when the finger lifts or the gesture is
     * cancelled.
     */
    private void setupCashPayDragHandle() {
        if (binding.cashpayDragHandle == null || binding.cashpayQuickPanel == null) {
            return;
        }

        SharedPreferences prefs = requireContext().getSharedPreferences(CASH_PAY_PREFS, Context.MODE_PRIVATE);
        float savedScale = clampCashPayPanelScale(prefs.getFloat(KEY_CASH_PAY_PANEL_SCALE, 1.0f));
        applyCashPayPanelScale(savedScale);

        binding.cashpayDragHandle.setOnTouchListener(new View.OnTouchListener() {
            private float downY;
            private float startScale;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        startScale = cashPayPanelScale;
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dragUnit = dpToPx(230);
                        float nextScale = startScale + ((event.getRawY() - downY) / dragUnit);
                        applyCashPayPanelScale(clampCashPayPanelScale(nextScale));
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        saveCashPayPanelScale();
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * A horizontal drag moves the divider by the same fraction of the container width, clamped to
     * 0.36–0.64. For example, 60 px right in a 600 px container turns 0.5 into 0.6. A container
     * not yet measured (width 0) is skipped, which avoids dividing by zero.
     */
    private void setupCashPaySplitDragHandle() {
        if (binding.cashpaySplitDragHandle == null || binding.cashpayLeftPanel == null || binding.cashpayQuickPanel == null) {
            return;
        }

        SharedPreferences prefs = requireContext().getSharedPreferences(CASH_PAY_PREFS, Context.MODE_PRIVATE);
        float savedRatio = clampCashPaySplitRatio(prefs.getFloat(KEY_CASH_PAY_SPLIT_RATIO, 0.5f));
        applyCashPaySplitRatio(savedRatio);

        binding.cashpaySplitDragHandle.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float startRatio;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        startRatio = cashPaySplitRatio;
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        View parent = (View) binding.cashpayLeftPanel.getParent();
                        int containerWidth = parent == null ? 0 : parent.getWidth();
                        if (containerWidth > 0) {
                            float nextRatio = startRatio + ((event.getRawX() - downX) / containerWidth);
                            applyCashPaySplitRatio(clampCashPaySplitRatio(nextRatio));
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        saveCashPaySplitRatio();
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Same scheme as the panel handle, but with 220 dp per unit and a 0.72–1.35 range. It resizes
     * only the cash image buttons and the handle itself.
     */
    private void setupCashPayQuickDragHandle() {
        if (binding.cashpayQuickDragHandle == null) {
            return;
        }

        SharedPreferences prefs = requireContext().getSharedPreferences(CASH_PAY_PREFS, Context.MODE_PRIVATE);
        float savedScale = clampCashPayQuickScale(prefs.getFloat(KEY_CASH_PAY_QUICK_SCALE, 1.0f));
        applyCashPayQuickScale(savedScale);

        binding.cashpayQuickDragHandle.setOnTouchListener(new View.OnTouchListener() {
            private float downY;
            private float startScale;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        startScale = cashPayQuickScale;
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dragUnit = dpToPx(220);
                        float nextScale = startScale + ((event.getRawY() - downY) / dragUnit);
                        applyCashPayQuickScale(clampCashPayQuickScale(nextScale));
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        saveCashPayQuickScale();
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * The weights are ratio and 1 − ratio, so the two panels always split the width between them;
     * 0.4 gives 0.4 and 0.6.
     */
    private void applyCashPaySplitRatio(float ratio) {
        cashPaySplitRatio = ratio;
        setWeight(binding.cashpayLeftPanel, ratio);
        setWeight(binding.cashpayQuickPanel, 1.0f - ratio);
    }

    /**
     * Only quick buttons that are not MaterialButtons change here. The handle grows more slowly
     * than the buttons: at 1.35 the handle scale is 1.07, giving round(24 × 1.07) = 26 dp.
     */
    private void applyCashPayQuickScale(float scale) {
        cashPayQuickScale = scale;

        setCashImageButtonScale(binding.cashpay1Cash, 68, 5, 5, scale);
        setCashImageButtonScale(binding.cashpay5Cash, 68, 5, 5, scale);
        setCashImageButtonScale(binding.cashpay10Cash, 68, 5, 5, scale);
        setCashImageButtonScale(binding.cashpay20Cash, 68, 5, 5, scale);
        setCashImageButtonScale(binding.cashpay50Cash, 68, 5, 5, scale);
        setCashImageButtonScale(binding.cashpay100Cash, 68, 5, 5, scale);
        setCashImageButtonScale(binding.cashpay5Sen, 58, 5, 6, scale);
        setCashImageButtonScale(binding.cashpay10Sen, 58, 5, 6, scale);
        setCashImageButtonScale(binding.cashpay20Sen, 58, 5, 6, scale);
        setCashImageButtonScale(binding.cashpay50Sen, 58, 5, 6, scale);
        setViewHeight(binding.cashpayQuickDragHandle, Math.round(24 * cashPayQuickHandleScale(scale)));
    }

    /**
     * Text follows a damped curve, rows a milder one, and buttons scale fully. At 1.28 the text
     * scale is 1 + 0.28 × 0.55 = 1.154, so the 24 sp amount becomes about 27.7 sp, while the 36 dp
     * amount row becomes round(36 × 1.0504) = 38 dp.
     */
    private void applyCashPayPanelScale(float scale) {
        cashPayPanelScale = scale;
        float textScale = cashPayTextScale(scale);
        setTextSp(binding.cashpayTitleAmount, 16 * textScale);
        setTextSp(binding.cashpayAmount, 24 * textScale);
        setTextSp(binding.cashpayTitleRecieve, 16 * textScale);
        setTextSp(binding.cashpayRecieve, 24 * textScale);
        setTextSp(binding.cashpayTitleChange, 16 * textScale);
        setTextSp(binding.cashpayChange, 24 * textScale);
        setTextSp(binding.cashpayTitleRounding, 12 * textScale);
        setTextSp(binding.cashpayRounding, 14 * textScale);

        setViewVerticalPadding(binding.cashpayAmountPanel, 8, cashPayAmountPanelVerticalPadding(scale));
        setViewPadding(binding.cashpayQuickPanel, 6, 3, 6, Math.round(6 * scale));

        int panelGap = Math.round(8 * scale);
        setTopMargin(binding.cashpayAmountPanel, panelGap);
        // The quick panel gets the gap as a top margin only in layouts without a split handle;
        // with one, its top margin is zero.
        setTopMargin(binding.cashpayQuickPanel, binding.cashpaySplitDragHandle == null ? panelGap : 0);

        setViewHeight(binding.cashpayDragHandle, Math.round(20 * scale));
        float rowScale = cashPayRowScale(scale);
        setViewHeight(binding.cashpayAmountRow, Math.round(36 * rowScale));
        setViewHeight(binding.cashpayRoundingRow, Math.round(22 * rowScale));
        setViewHeight(binding.cashpayReceiveRow, Math.round(40 * rowScale));
        setViewHeight(binding.cashpayChangeRow, Math.round(36 * rowScale));
        int rowGap = cashPayAmountRowGap(scale);
        setBottomMargin(binding.cashpayAmountRow, rowGap);
        setBottomMargin(binding.cashpayRoundingRow, rowGap);
        setBottomMargin(binding.cashpayReceiveRow, rowGap);
        setViewHeight(binding.cashpayExactAmount, Math.round(44 * scale));
        setViewWidth(binding.cashpayExactAmount, Math.round(60 * scale));
        setViewHeight(binding.cashpayDealbutton, Math.round(44 * scale));
        setMarginStart(binding.cashpayDealbutton, Math.round(8 * scale));
        setViewHeight(binding.cashpayAmount, Math.round(36 * rowScale));
        setViewHeight(binding.cashpayRounding, Math.round(22 * rowScale));
        setViewHeight(binding.cashpayReceiveInputFrame, Math.round(40 * scale));
        setViewHeight(binding.cashpayChange, Math.round(36 * rowScale));

        // These calls act only on MaterialButton quick buttons; the image variants are sized by
        // applyCashPayQuickScale instead.
        setQuickButtonScale(binding.cashpay1Cash, 40, 3, 15, scale);
        setQuickButtonScale(binding.cashpay5Cash, 40, 3, 15, scale);
        setQuickButtonScale(binding.cashpay10Cash, 40, 3, 15, scale);
        setQuickButtonScale(binding.cashpay20Cash, 40, 3, 15, scale);
        setQuickButtonScale(binding.cashpay50Cash, 40, 3, 15, scale);
        setQuickButtonScale(binding.cashpay100Cash, 38, 3, 14, scale);
        setQuickButtonScale(binding.cashpay5Sen, 38, 3, 14, scale);
        setQuickButtonScale(binding.cashpay10Sen, 38, 3, 14, scale);
        setQuickButtonScale(binding.cashpay20Sen, 38, 3, 14, scale);
        setQuickButtonScale(binding.cashpay50Sen, 38, 3, 14, scale);
        setQuickButtonScale(binding.cashpay20CashExpanded, 38, 3, 14, scale);
        setQuickButtonScale(binding.cashpay50CashExpanded, 38, 3, 14, scale);
        setQuickButtonScale(binding.cashpay20SenExpanded, 38, 3, 14, scale);
        setQuickButtonScale(binding.cashpay50SenExpanded, 38, 3, 14, scale);
        // Expanding at 1.12 and collapsing at 1.02 keeps the layout from flipping back and forth
        // while a drag hovers near one threshold. Between the two values the current state is
        // kept.
        if (scale >= 1.12f && !cashPayQuickExpanded) {
            setCashPayQuickExpanded(true);
        } else if (scale <= 1.02f && cashPayQuickExpanded) {
            setCashPayQuickExpanded(false);
        }
    }

    /**
     * Expanded gives the 20 and 50 note and coin buttons weight 0, hides them, and shows the third
     * row. Collapsed restores weight 1 and visibility and hides that row. A layout without a third
     * row forces the flag to false and changes nothing.
     */
    private void setCashPayQuickExpanded(boolean expanded) {
        if (binding.cashpayQuickRowThird == null) {
            cashPayQuickExpanded = false;
            return;
        }
        cashPayQuickExpanded = expanded;
        if (expanded) {
            setWeight(binding.cashpay1Cash, 1.0f);
            setWeight(binding.cashpay5Cash, 1.0f);
            setWeight(binding.cashpay10Cash, 1.0f);
            setWeight(binding.cashpay20Cash, 0.0f);
            setWeight(binding.cashpay50Cash, 0.0f);
            setWeight(binding.cashpay100Cash, 1.0f);
            setWeight(binding.cashpay5Sen, 1.0f);
            setWeight(binding.cashpay10Sen, 1.0f);
            setWeight(binding.cashpay20Sen, 0.0f);
            setWeight(binding.cashpay50Sen, 0.0f);
            setVisibilityIfPresent(binding.cashpay20Cash, View.GONE);
            setVisibilityIfPresent(binding.cashpay50Cash, View.GONE);
            setVisibilityIfPresent(binding.cashpay20Sen, View.GONE);
            setVisibilityIfPresent(binding.cashpay50Sen, View.GONE);
            binding.cashpayQuickRowThird.setVisibility(View.VISIBLE);
        } else {
            setWeight(binding.cashpay1Cash, 1.0f);
            setWeight(binding.cashpay5Cash, 1.0f);
            setWeight(binding.cashpay10Cash, 1.0f);
            setWeight(binding.cashpay20Cash, 1.0f);
            setWeight(binding.cashpay50Cash, 1.0f);
            setWeight(binding.cashpay100Cash, 1.0f);
            setWeight(binding.cashpay5Sen, 1.0f);
            setWeight(binding.cashpay10Sen, 1.0f);
            setWeight(binding.cashpay20Sen, 1.0f);
            setWeight(binding.cashpay50Sen, 1.0f);
            setVisibilityIfPresent(binding.cashpay20Cash, View.VISIBLE);
            setVisibilityIfPresent(binding.cashpay50Cash, View.VISIBLE);
            setVisibilityIfPresent(binding.cashpay20Sen, View.VISIBLE);
            setVisibilityIfPresent(binding.cashpay50Sen, View.VISIBLE);
            binding.cashpayQuickRowThird.setVisibility(View.GONE);
        }
    }

    /**
     * Every scale derived from the panel scale clamps through this range first, so stored or
     * dragged values outside 0.78–1.28 cannot reach the layout.
     */
    private float clampCashPayPanelScale(float scale) {
        return Math.max(0.78f, Math.min(1.28f, scale));
    }

    /**
     * A shrink below 1 is damped by 0.45 and growth above 1 by 0.55. At the minimum, 0.78 gives 1
     * − 0.22 × 0.45 = 0.901.
     */
    private float cashPayTextScale(float scale) {
        float safeScale = clampCashPayPanelScale(scale);
        if (safeScale < 1f) {
            return 1f - ((1f - safeScale) * 0.45f);
        }
        return 1f + ((safeScale - 1f) * 0.55f);
    }

    /**
     * Both directions are damped by 0.18, so rows move between 0.9604 and 1.0504, about five
     * percent at most.
     */
    private float cashPayRowScale(float scale) {
        float safeScale = clampCashPayPanelScale(scale);
        if (safeScale < 1f) {
            return 1f - ((1f - safeScale) * 0.18f);
        }
        return 1f + ((safeScale - 1f) * 0.18f);
    }

    private float clampCashPaySplitRatio(float ratio) {
        return Math.max(0.36f, Math.min(0.64f, ratio));
    }

    /**
     * Clamps the quick-button scale both on load and during a drag.
     */
    private float clampCashPayQuickScale(float scale) {
        return Math.max(0.72f, Math.min(1.35f, scale));
    }

    /**
     * For example, 0.72 gives 1 − 0.28 × 0.25 = 0.93.
     */
    private float cashPayQuickHandleScale(float scale) {
        float safeScale = clampCashPayQuickScale(scale);
        if (safeScale < 1f) {
            return 1f - ((1f - safeScale) * 0.25f);
        }
        return 1f + ((safeScale - 1f) * 0.20f);
    }

    /**
     * Maps the clamped range 0.78–1.28 linearly onto 4–8 dp. At 1.0 the progress is 0.44, giving 4
     * + round(1.76) = 6 dp.
     */
    private int cashPayAmountPanelVerticalPadding(float scale) {
        float safeScale = clampCashPayPanelScale(scale);
        float progress = (safeScale - 0.78f) / 0.50f;
        return 4 + Math.round(progress * 4f);
    }

    /**
     * Gives 0–2 dp over the same range; at 1.0 it is round(0.88) = 1 dp.
     */
    private int cashPayAmountRowGap(float scale) {
        float safeScale = clampCashPayPanelScale(scale);
        float progress = (safeScale - 0.78f) / 0.50f;
        return Math.round(progress * 2f);
    }

    /**
     * Stores the last value applied during the drag, which is already clamped. apply writes it
     * asynchronously.
     */
    private void saveCashPayPanelScale() {
        requireContext().getSharedPreferences(CASH_PAY_PREFS, Context.MODE_PRIVATE)
                .edit()
                .putFloat(KEY_CASH_PAY_PANEL_SCALE, cashPayPanelScale)
                .apply();
    }

    private void saveCashPaySplitRatio() {
        requireContext().getSharedPreferences(CASH_PAY_PREFS, Context.MODE_PRIVATE)
                .edit()
                .putFloat(KEY_CASH_PAY_SPLIT_RATIO, cashPaySplitRatio)
                .apply();
    }

    private void saveCashPayQuickScale() {
        requireContext().getSharedPreferences(CASH_PAY_PREFS, Context.MODE_PRIVATE)
                .edit()
                .putFloat(KEY_CASH_PAY_QUICK_SCALE, cashPayQuickScale)
                .apply();
    }

    private void setVisibilityIfPresent(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private void setTextSp(TextView view, float sp) {
        if (view != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    /**
     * The argument is in dp and is converted here, so callers pass dp values already multiplied by
     * their scale. The view is expected to have layout params.
     */
    private void setViewHeight(View view, int heightDp) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = dpToPx(heightDp);
        view.setLayoutParams(params);
    }

    private void setViewWidth(View view, int widthDp) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = dpToPx(widthDp);
        view.setLayoutParams(params);
    }

    /**
     * Scales height, margins and text size linearly. A 40 dp, 15 sp button at 1.2 becomes 48 dp
     * with 18 sp text and 4 dp margins.
     */
    private void setQuickButtonScale(View view, int baseHeightDp, int baseMarginDp, float baseTextSp, float scale) {
        if (!(view instanceof MaterialButton)) {
            return;
        }
        setViewHeight(view, Math.round(baseHeightDp * scale));
        setUniformMargins(view, Math.round(baseMarginDp * scale));
        if (view instanceof TextView) {
            setTextSp((TextView) view, baseTextSp * scale);
        }
    }

    /**
     * The opposite filter to setQuickButtonScale: margins stay at the base value, and padding
     * scales with a floor of 3 dp. At 0.72, 5 dp padding becomes round(3.6) = 4 dp.
     */
    private void setCashImageButtonScale(View view, int baseHeightDp, int baseMarginDp, int basePaddingDp, float scale) {
        if (view == null || view instanceof MaterialButton) {
            return;
        }
        setViewHeight(view, Math.round(baseHeightDp * scale));
        setUniformMargins(view, baseMarginDp);
        int padding = dpToPx(Math.max(3, Math.round(basePaddingDp * scale)));
        view.setPadding(padding, padding, padding, padding);
    }

    private void setViewVerticalPadding(View view, int horizontalDp, int verticalDp) {
        if (view == null) {
            return;
        }
        int horizontal = dpToPx(horizontalDp);
        int vertical = dpToPx(verticalDp);
        view.setPadding(horizontal, vertical, horizontal, vertical);
    }

    private void setViewPadding(View view, int leftDp, int topDp, int rightDp, int bottomDp) {
        if (view == null) {
            return;
        }
        view.setPadding(dpToPx(leftDp), dpToPx(topDp), dpToPx(rightDp), dpToPx(bottomDp));
    }

    private void setTopMargin(View view, int topDp) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = dpToPx(topDp);
        view.setLayoutParams(params);
    }

    private void setMarginStart(View view, int startDp) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginStart(dpToPx(startDp));
        view.setLayoutParams(params);
    }

    private void setBottomMargin(View view, int bottomDp) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = dpToPx(bottomDp);
        view.setLayoutParams(params);
    }

    private void setUniformMargins(View view, int marginDp) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        int margin = dpToPx(marginDp);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
    }

    /**
     * Only views whose parent is a LinearLayout are touched. Width is set to 0 so the weight alone
     * decides the share.
     */
    private void setWeight(View view, float weight) {
        if (view == null || !(view.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        if (weight == 0f) {
            params.width = 0;
        } else {
            params.width = 0;
        }
        view.setLayoutParams(params);
    }

    /**
     * Rounds dp × display density; 230 dp at density 2.0 is 460 px.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Used by the denomination buttons. In cash-register mode the watcher is detached so the
     * formatted text is not read as a typed digit. In normal mode the watcher runs and computes
     * the same change before this method sets it again.
     */
    private void updateStatus() {
        if(((MainActivity) requireActivity()).mainViewModel.POSProfile.moneyInputNormal){
            binding.cashpayRecieve.setText(Arith.showAmountWithNoComma(recieveCash));

        }
        else {
            binding.cashpayRecieve.removeTextChangedListener(abnormal_watcher);
            binding.cashpayRecieve.setText(Arith.showAmountWithNoComma(recieveCash));
            binding.cashpayRecieve.addTextChangedListener(abnormal_watcher);
        }
        BigDecimal bigpaidAmount = new BigDecimal(Double.toString(recieveCash));
        BigDecimal bigDue = new BigDecimal(Double.toString(totalAmount));
        change = bigpaidAmount.subtract(bigDue).doubleValue();
        if(change >= 0)
        {
            binding.cashpayChange.setText(Arith.showAmount(change));
        }
        else {binding.cashpayChange.setText("-");}
    }

    /**
     * Checks run in order: a save already in flight, the "-" change marker, then the gap
     * recomputed from the field text. Only when all pass does it lock input and start saving.
     */
    private void deal(final ViewGroup container){

        if(dealInProgress){
            Log.w("CashPay", "Duplicate deal ignored for billNo: " + billNo);
            return;
        }

        // "-" is what the watchers and updateStatus write when the change is negative or the field
        // is empty.
        if (binding.cashpayChange.getText().toString().equals("-")) {
            Toast.makeText(requireActivity(), getString(R.string.string_hintNotEnoughCash), Toast.LENGTH_SHORT).show();
        }
        else
        {
            // The gap comes from the field text rather than from recieveCash. An empty or
            // non-numeric field makes Double.valueOf throw.
            final double gap = Arith.sub(Double.valueOf(binding.cashpayRecieve.getText().toString()),totalAmount);
            if(gap>=0) {
                dealInProgress = true;
                binding.cashpayDealbutton.setEnabled(false);
                binding.cashpayRecieve.setEnabled(false);

                inputManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(),0);

                String cashaccountCode = "";
                String cashaccountName = "";
                // If several payment entries have type CASH, the last one wins; with none, the
                // account code and name stay blank.
                for(PaymentsEntity et : ((MainActivity) requireActivity()).mainViewModel.paymentsList){
                    if(et.type.equals("CASH")){
                        cashaccountCode = et.accountCode;
                        cashaccountName = et.accountName;
                    }
                }



                double taxamount = 0.0;
                stockTransArrayList = new ArrayList<>();
                for(BillDetailEntity billDetailEntity : billItemList) {
                    taxamount = Arith.add(taxamount, billDetailEntity.taxAmt);
                    //updateStockBilling

                    
                    if(!((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                        try {
                            Thread t=new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        // Only products under stock control get a move. It carries
                                        // the negated quantity, the bill's yyyy/MM/dd date and the
                                        // tax-excluded unit price.
                                        if (PosSysDatabase.getInstance(getContext()).productDao().getStockControlByCode(billDetailEntity.product)) {
                                            final StockTransEntity stockTransEntity = new StockTransEntity(
                                                    billDetailEntity.product,
                                                    datetime.substring(0, 10),
                                                    1,
                                                    billNo,
                                                    -billDetailEntity.quantity,
                                                    0.0,
                                                    billDetailEntity.getExcludingTaxUnitPrice(),
                                                    billRemark.companyName);
                                            stockTransArrayList.add(stockTransEntity);

                                        }
                                    }catch (Exception e){
                                        Log.e("stockControl", "run: ", e);
                                    }
                                }
                            });//建立執行緒
                            t.start();
                            t.join();
                        }catch (Exception e){
                            Log.e("stockControl", "run: ", e);
                        }
                    }


                }
                //bill.
                final BillEntity newbill = new BillEntity(((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo,
                        billNo,
                        ((MainActivity) requireActivity()).mainViewModel.POSProfile.project,
                        ((MainActivity) requireActivity()).mainViewModel.POSProfile.location,
                        billRemark.fromTo,
                        billRemark.companyName,
                        datetime,
                        promoter, priceTag,
                        totalItemCount,
                        totalQuantity,
                        rounding,
                        totalAmount,
                        taxamount,
                        "CASH",
                        "CASH",cashaccountCode,cashaccountName,
                        ((MainActivity) requireActivity()).getCashier(),
                        recieveCash,
                        change,"");
                newbill.IRBM_SubmissionType = IRBM_SubmissionType;
                // The remark takes the bill number here so that its saved row matches the header.
                billRemark.billNo = billNo;


                // lastBillNo is advanced and saved before the database write. The previous value
                // is kept so a failed save can restore it.
                final String previousLastBillNo = ((MainActivity) requireActivity()).mainViewModel.POSProfile.lastBillNo;
                ((MainActivity) requireActivity()).mainViewModel.POSProfile.lastBillNo = billNo;
                ((MainActivity) requireActivity()).saveInfo();
                ((MainActivity) requireActivity()).mainViewModel.lastTab = CounterValue.BillTab;

                // 使用 AtomicReference 存储错误信息
                final java.util.concurrent.atomic.AtomicReference<Throwable> saveError = new java.util.concurrent.atomic.AtomicReference<>();
                // 保存引用用于回调中检查，防止 Fragment 被销毁后崩溃
                final android.content.Context appContext = requireContext().getApplicationContext();
                // The bill number and amounts used after saving are copied into finals. The
                // application context and the activity are held directly instead of being fetched
                // through the fragment later.
                final MainActivity mainActivity = (MainActivity) requireActivity();
                final String savedBillNo = billNo;
                final double savedTotalAmount = totalAmount;
                final double savedRecieveCash = recieveCash;
                final double savedChange = change;

                // Saving runs on a new thread, so deal returns at once with input already
                // disabled.
                Thread t=new Thread(new Runnable() {
                    public void run() {
                        try {
                            final MainActivity appMain = mainActivity;
                            final Context appCtx = appContext;
                            // Everything BillSaveHelper writes runs inside one database
                            // transaction. If it throws, nothing is committed and the exception
                            // reaches the catch below.
                            PosSysDatabase.getInstance(appCtx).runInTransaction(new Runnable() {
                                @Override
                                public void run() {
                                    BillSaveHelper.saveClosedBillInCurrentTransaction(
                                            appCtx,
                                            appMain,
                                            newbill,
                                            billItemList,
                                            billRemark,
                                            stockTransArrayList,
                                            OnHold,
                                            OnHoldNo);
                                }
                            });
                        } catch (Throwable e) {
                            android.util.Log.e("CashPay", "Save bill failed: " + newbill.billNo, e);
                            saveError.set(e);

                        }
                        // The cash drawer is kicked only after a successful save, still on the
                        // worker thread.
                        if (saveError.get() == null) {
                            CashDrawerHelper.kickCashPaymentAfterSaved(appContext, mainActivity, savedBillNo);
                        }
                        // lastBillNo is rolled back even if the fragment is gone, because the
                        // profile belongs to the activity. UI work stops if the fragment is
                        // detached, attached to another activity, or has lost its view.
                        mainActivity.runOnUiThread(() -> {
                            if (saveError.get() != null) {
                                mainActivity.mainViewModel.POSProfile.lastBillNo = previousLastBillNo;
                                mainActivity.saveInfo();
                            }
                            if (!isAdded() || getActivity() != mainActivity || binding == null) {
                                return;
                            }
                            // On failure the lock is released and both controls are re-enabled so
                            // the cashier can retry. On success dealInProgress stays true, and the
                            // saved number and amounts go to the activity.
                            if (saveError.get() != null) {
                                dealInProgress = false;
                                binding.cashpayDealbutton.setEnabled(true);
                                binding.cashpayRecieve.setEnabled(true);
                                String errorMessage = saveError.get().getMessage();
                                if (errorMessage == null) {
                                    errorMessage = saveError.get().toString();
                                }
                                SweetAlertHandler alertHandler = new SweetAlertHandler();
                                alertHandler.changeToErrorType(
                                        requireContext(),
                                        getString(R.string.string_generalError),
                                        "Bill " + savedBillNo + " save failed.\n" + errorMessage);
                            } else {
                                mainActivity.postBillInBackground(savedBillNo);
                                mainActivity.cashDealToInvoice(savedBillNo, savedTotalAmount, savedRecieveCash, savedChange);
                            }
                        });
                    }
                });
                t.start();

            }


        }
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Removes whichever watcher onCreateView attached, using the same flag, then clears the
        // binding; the save callback checks for that null.
        if(((MainActivity) requireActivity()).mainViewModel.POSProfile.moneyInputNormal) {
            binding.cashpayRecieve.removeTextChangedListener(normal_watcher);
        }
        else {binding.cashpayRecieve.removeTextChangedListener(abnormal_watcher);}

        binding = null;
        Log.d("cash pay", "onDestroyView");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the cash and change are saved; the bill itself is rebuilt from the arguments in
        // onCreate.
        outState.putDouble("recieveCash", recieveCash);
        outState.putDouble("change", change);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();


    }
}
