/*
 * Takes cash payment for a kiosk order, saves the closed bill and opens the invoice screen.
 * onCreate reads the order totals and item JSON from the arguments and applies cash rounding.
 * onCreateView binds the summary views and wires the cash handler, the optional debug button and
 * the optional auto-settle path so that each of them ends in deal(). A payment countdown runs
 * beside all of this, and on expiry it navigates back to the cart. deal() checks that enough cash
 * was received, builds the bill, remark and stock movements, and saves them in one database
 * transaction on a worker thread. The caller waits for that save before it navigates.
 */
package com.valsaren.sqlmpos.ui.kiosk.KioskPayment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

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
import com.valsaren.sqlmpos.ui.componments.MoneyInputFilter;
import com.valsaren.sqlmpos.ui.counter.CounterValue;
import com.valsaren.sqlmpos.ui.kiosk.KioskCashHandler.KioskCashHandler;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.BillSaveHelper;
import com.valsaren.sqlmpos.ui.utills.DocNoHandler;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

public class KioskPaymentFragment extends Fragment {

    /**
     * Document number of the bill being paid; it is written into the bill, the remark and every
     * stock movement.
     */
    public String billNo;
    /**
     * Replaced in deal() by the "IRBM_SubmissionType" argument, which falls back to the same 18.
     */
    int IRBM_SubmissionType = 18; // Default to 18 if not provided
    /**
     * After onCreate, totalAmount holds the cash-rounded amount due and rounding holds the
     * adjustment computed from the unrounded total.
     */
    public double totalAmount, totalQuantity, rounding;
    public int totalItemCount;
    public String datetime;
    String priceTag = "";
    /**
     * Amount received so far; it is set by the text watcher, the cash handler, the debug button or
     * auto-settle, and deal() compares it with totalAmount.
     */
    public double recieveCash;
    /**
     * Rebuilt at each deal() call with one negative-quantity movement per stock-controlled item.
     */
    ArrayList<StockTransEntity> stockTransArrayList;
    private KioskPaymentViewModel mViewModel;
    EditText cashpayRecieve;
    TextView cashpayItemCount, cashpayQuantity, cashpayAmount, cashpayRounding, cashpayChange;
    TextWatcher normal_watcher;
    private InputMethodManager inputManager;
    /**
     * Received minus due; the watcher writes it and it is saved into the bill as the change given.
     */
    public double change;
    /**
     * Decoded from the "billRemark" argument in deal(), or built from the POS profile when that
     * argument is absent.
     */
    BillRemarkEntity billRemark;
    /**
     * Items decoded from the "billItem" JSON argument; deal() stamps each one with billNo before
     * saving.
     */
    public ArrayList<BillDetailEntity> billItemList;
    
    // Kiosk-specific member variables
    private boolean isSplitMode = false;  // Track if split payment is active
    private boolean isProductListMode = false;  // Track if product-list layout is active
    private Handler timeoutHandler;
    private CountDownTimer paymentTimeoutTimer;
    private TextView timeoutCountdownTextView; // Timeout countdown display
    /**
     * Seconds allowed on this screen; zero or below turns the countdown off and hides its display.
     */
    private int paymentTimeoutSeconds = -1; // Payment timeout in seconds

    /**
     * Created in onCreateView and released in onDestroyView, where it is nulled so a later
     * teardown does not clean it up twice.
     */
    private KioskCashHandler cashHandler;

    public static KioskPaymentFragment newInstance() {
        return new KioskPaymentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before any view exists, so every total shown in onCreateView is already rounded
        // here.
        super.onCreate(savedInstanceState);

        long millis = System.currentTimeMillis();
        // Timestamp taken once per fragment; deal() saves it as the bill time and uses its first
        // 10 characters ("yyyy/MM/dd") as the stock movement date.
        datetime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date((millis)));

        // Missing arguments are caught and logged here, and the fields then keep their defaults
        // (for example paymentTimeoutSeconds stays -1, so there is no countdown).
        try {
            // Get arguments
            billNo = getArguments().getString("billNo");
            totalItemCount = getArguments().getInt("totalItemCount");
            totalQuantity = getArguments().getDouble("totalQuantity");
            totalAmount = getArguments().getDouble("totalAmount");
            // IRBM_SubmissionType will be set from getArguments() in deal()
            
            // Get Kiosk-specific arguments
            isSplitMode = getArguments().getBoolean("isSplitMode", false);
            isProductListMode = getArguments().getBoolean("isProductListMode", false);
            paymentTimeoutSeconds = getArguments().getInt("paymentTimeoutSeconds", -1);
        } catch (Exception e) {
            Log.e("KioskPayment", "Error getting arguments", e);
        }
        
        // Initialize handler for timeout
        timeoutHandler = new Handler();

        // Rounding must be computed from the unrounded total, which is why it comes before the
        // next line overwrites totalAmount with the rounded value.
        rounding = Arith.getRounding(totalAmount, ((MainActivity)requireActivity()).mainViewModel.POSProfile.cashRoundingMode);
        totalAmount = Arith.roundCASH(totalAmount, ((MainActivity)requireActivity()).mainViewModel.POSProfile.cashRoundingMode);

        Gson gson = new Gson();

        // Get billItem
        String jsonBillItems = getArguments().getString("billItem");
        // A null or empty JSON string yields an empty list, and deal() then refuses to save with
        // "No items to process".
        if (jsonBillItems != null && !jsonBillItems.isEmpty()) {
            BillDetailEntity[] entitys = gson.fromJson(jsonBillItems, BillDetailEntity[].class);
            billItemList = new ArrayList<>(Arrays.asList(entitys));
        } else {
            billItemList = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        // Builds the summary views, attaches the input watcher and the cash handler, and starts
        // the countdown; with autoSettle it also schedules an immediate deal().
        root = inflater.inflate(R.layout.fragment_kiosk_payment, container, false);
        cashpayItemCount = root.findViewById(R.id.cashpay_itemCount);
        cashpayQuantity = root.findViewById(R.id.cashpay_quantity);
        cashpayAmount = root.findViewById(R.id.cashpay_amount);
        cashpayRounding = root.findViewById(R.id.cashpay_rounding);
        cashpayRecieve = root.findViewById(R.id.cashpay_recieve);
        cashpayChange = root.findViewById(R.id.cashpay_change);

        cashpayItemCount.setText(String.valueOf(totalItemCount));
        cashpayQuantity.setText(Arith.showQuantity(totalQuantity));
        cashpayAmount.setText(Arith.showAmount(totalAmount));

        // A non-negative adjustment gets an explicit plus sign; for example 0.02 shows as "+0.02",
        // while -0.03 already carries its own minus sign.
        String roundingString = rounding >= 0.0 ?  "+" + Arith.showAmount(rounding) : Arith.showAmount(rounding);
        cashpayRounding.setText(roundingString);

        // Keeps recieveCash and the change display in step with the received-amount field; only
        // afterTextChanged does any work.
        normal_watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    recieveCash = Double.valueOf(s.toString());
                    // Subtracting as BigDecimal built from Double.toString avoids binary double
                    // artifacts: for example 50.0 received against 42.35 due gives exactly 7.65
                    // rather than 7.649999...
                    BigDecimal RC = new BigDecimal(Double.toString(recieveCash));
                    BigDecimal TA = new BigDecimal(Double.toString(totalAmount));
                    change = RC.subtract(TA).doubleValue();

                    // A shortfall shows "-" instead of a negative number, and an empty field is
                    // treated the same way.
                    if (change >= 0.00)
                        cashpayChange.setText(Arith.showAmount(change));
                    else
                        cashpayChange.setText("-");
                } else {
                    cashpayChange.setText("-");
                }


            }
        };

        recieveCash = 0.0;
        change = 0.0;

        // Both modes use the same watcher; the non-normal mode uses a MoneyInputFilter built with
        // 3 and starts the field at a formatted zero.
        if (((MainActivity)requireActivity()).mainViewModel.POSProfile.moneyInputNormal) {
            cashpayRecieve.setFilters(new InputFilter[]{new MoneyInputFilter()});
            cashpayRecieve.addTextChangedListener(normal_watcher);
        } else {
            cashpayRecieve.setFilters(new InputFilter[]{new MoneyInputFilter(3)});
            cashpayRecieve.setText(Arith.showAmountWithNoComma(0.00));
            cashpayRecieve.addTextChangedListener(normal_watcher);
        }

        cashpayRecieve.setFocusable(true);
        cashpayRecieve.setFocusableInTouchMode(true);
        cashpayRecieve.requestFocus();

        inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Showing the soft keyboard is posted 100 ms later, after the focus request above has been
        // handled.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputManager.showSoftInput(cashpayRecieve, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);

        cashpayRecieve.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME Done action or an Enter key-down triggers payment; returning true
                // consumes the event so the editor does not act on it again.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    ViewGroup finalConstraintLayout = container;

                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            deal(finalConstraintLayout);
                        }
                    });
                    return true;
                }

                return false;
            }
        });

        // Cash callbacks may arrive off the main thread, so each listener below posts its UI work
        // through runOnUiThread.
        cashHandler = new KioskCashHandler(requireContext());
        cashHandler.setCashAmountListener(new KioskCashHandler.CashAmountListener() {
            @Override
            public void onCashAmountChanged(double currentAmount) {
                // Update UI to show current cash amount
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The watcher is run directly on the new text so that recieveCash and the
                        // change display reflect the inserted amount at once; String.valueOf
                        // writes for example 50.0.
                        recieveCash = currentAmount;
                        cashpayRecieve.setText(String.valueOf(currentAmount));
                        normal_watcher.afterTextChanged(cashpayRecieve.getEditableText());
                    }
                });
            }

            @Override
            public void onCashInsertionComplete(double totalAmount) {
                // Auto-finish transaction when sufficient cash is inserted
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The callback's totalAmount parameter shadows the field, so the amount
                        // due is read through KioskPaymentFragment.this; the fragment deals only
                        // once the received cash covers it.
                        if (recieveCash >= KioskPaymentFragment.this.totalAmount) {
                            deal(container);
                        }
                    }
                });
            }

            @Override
            public void onError(String error) {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(requireActivity(), "Cash Handler Error: " + error, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // Disable keyboard input for cash recieve field (cash comes from cash handler)
        cashpayRecieve.setFocusable(false);
        // Cash is entered by the cash handler only, so the field earlier focused for typing is
        // made non-editable here.
        cashpayRecieve.setFocusableInTouchMode(false);
        cashpayRecieve.setClickable(false);
        cashpayRecieve.setEnabled(false);
        cashpayRecieve.setHint("Insert cash...");
        
        // Start cash monitoring
        cashHandler.startMonitoring();

        // Add debug DEAL button for direct payment processing (bypasses cash handler)
        MaterialButton debugDealButton = root.findViewById(R.id.debug_deal_button);
        // The button is optional in the layout; when present it marks the exact amount due as
        // received and then runs the normal deal() checks and save.
        if (debugDealButton != null) {
            debugDealButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set recieveCash to totalAmount for quick deal
                    recieveCash = totalAmount;
                    cashpayRecieve.setText(String.valueOf(recieveCash));
                    normal_watcher.afterTextChanged(cashpayRecieve.getEditableText());
                    
                    // Call deal method directly
                    deal(container);
                }
            });
        }

        // Scoped to this fragment; it is obtained here but holds no state.
        mViewModel = new ViewModelProvider(this).get(KioskPaymentViewModel.class);

        // Set up touch listener for payment fragment to reset timeout on user interaction
        if (root != null) {
            // Any touch that reaches the root restarts the payment countdown; returning false
            // leaves the event unconsumed.
            root.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    resetPaymentTimeoutTimer();
                    return false; // Don't consume the event
                }
            });
        }
        
        // Start payment timeout timer
        startPaymentTimeoutTimer();
        
        // Check for auto-settle mode (skip payment screen)
        if (getArguments() != null && getArguments().getBoolean("autoSettle", false)) {
            // With autoSettle the received amount comes from the arguments, and deal() is posted
            // on root so it runs after onCreateView has returned the view.
            double receivedAmount = getArguments().getDouble("receivedAmount", 0.0);
            // Auto-populate the recieveCash field and trigger deal()
            root.post(() -> {
                recieveCash = receivedAmount;
                if (cashpayRecieve != null) {
                    cashpayRecieve.setText(Arith.showAmountWithNoComma(receivedAmount));
                    normal_watcher.afterTextChanged(cashpayRecieve.getEditableText());
                }
                deal(container);
            });
        }

        return root;
    }

    /**
     * Restarts from the full paymentTimeoutSeconds every time; cancelling first ensures at most
     * one timer is ever counting down.
     */
    private void startPaymentTimeoutTimer() {
        // Cancel existing timer
        cancelPaymentTimeoutTimer();
        
        // With no positive timeout the countdown display is hidden and no timer is created.
        if (paymentTimeoutSeconds <= 0) {
            // Timeout disabled or no timeout set - hide countdown
            ((MainActivity)requireActivity()).hideKioskTimeoutCountdown();
            return;
        }
        
        // The multiplication is done in long to avoid int overflow; ticks arrive every 1000 ms.
        paymentTimeoutTimer = new CountDownTimer(paymentTimeoutSeconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 29,950 ms left is shown as 29 seconds.
                long secondsLeft = millisUntilFinished / 1000;
                ((MainActivity)requireActivity()).updateKioskTimeoutCountdown(secondsLeft);
            }

            // On expiry the session returns to the cart, passing along the mode flags and timeout
            // settings so the cart screen keeps the same kiosk configuration.
            @Override
            public void onFinish() {
                // Hide countdown
                ((MainActivity)requireActivity()).hideKioskTimeoutCountdown();
                
                // Show Toast notification
                Toast.makeText(requireContext(), "Session timeout. Returning to cart.", Toast.LENGTH_SHORT).show();
                
                // Navigate back to cart
                android.os.Bundle navArgs = new android.os.Bundle();
                navArgs.putBoolean("isSplitMode", isSplitMode);  // Preserve split mode flag
                navArgs.putBoolean("isProductListMode", isProductListMode);  // Preserve product-list mode flag
                // Preserve timeout params
                if (getArguments() != null) {
                    // Missing timeout arguments are forwarded as -1, which the receiving screens
                    // read the same way as this one does (no timeout).
                    navArgs.putInt("pickTimeoutSeconds", getArguments().getInt("pickTimeoutSeconds", -1));
                    navArgs.putInt("cartTimeoutSeconds", getArguments().getInt("cartTimeoutSeconds", -1));
                    navArgs.putInt("paymentTimeoutSeconds", getArguments().getInt("paymentTimeoutSeconds", -1));
                }
                // The timer can finish after the view is gone; navigation is skipped in that case.
                View navView = getView();
                if (navView != null) {
                    Navigation.findNavController(navView)
                            .navigate(R.id.nav_kiosk_cart, navArgs);
                }
            }
        };
        paymentTimeoutTimer.start();
    }

    /**
     * A touch while the timeout is disabled does nothing, rather than hiding the countdown again.
     */
    private void resetPaymentTimeoutTimer() {
        if (paymentTimeoutSeconds > 0) {
            startPaymentTimeoutTimer();
        }
    }

    /**
     * Nulling the reference makes repeated cancels harmless, since they are called from deal(),
     * restarts and both destroy callbacks.
     */
    private void cancelPaymentTimeoutTimer() {
        if (paymentTimeoutTimer != null) {
            paymentTimeoutTimer.cancel();
            paymentTimeoutTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown, drops pending handler messages and releases the cash handler so
        // nothing outlives the view.
        super.onDestroyView();
        cancelPaymentTimeoutTimer();
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        if (cashHandler != null) {
            cashHandler.cleanup();
            cashHandler = null;
        }
    }
    
    @Override
    public void onDestroy() {
        // Repeats the timer and handler cleanup; it is harmless if onDestroyView already ran.
        super.onDestroy();
        cancelPaymentTimeoutTimer();
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Validates the received cash, saves the bill with its items, remark and stock movements in
     * one transaction, and on success queues the bill for posting and opens the invoice screen.
     */
    private void deal(ViewGroup container) {

        // The countdown is stopped first so it cannot navigate away while the bill is being saved;
        // the two early exits restart it.
        cancelPaymentTimeoutTimer();

        // For example, 40.00 received against 42.35 due shows "Insufficient payment" and leaves
        // the screen active with a fresh countdown.
        if (recieveCash < totalAmount) {
            Toast.makeText(requireActivity(), "Insufficient payment", Toast.LENGTH_SHORT).show();
            startPaymentTimeoutTimer();
            return;
        }

        Gson gson = new Gson();
        // The remark is re-read on every call, so a retry after a failed save starts from the same
        // argument data.
        String jsonBillRemark = getArguments().getString("billRemark");
        if (jsonBillRemark != null && !jsonBillRemark.isEmpty()) {
            billRemark = gson.fromJson(jsonBillRemark, BillRemarkEntity.class);
        }
        
        // Get priceTag and IRBM_SubmissionType from arguments
        priceTag = getArguments().getString("priceTag", "");
        // priceTag falls back to an empty string and the submission type to 18 when the caller did
        // not supply them.
        IRBM_SubmissionType = getArguments().getInt("IRBM_SubmissionType", 18);
        
        // Fallback bill remark from the POS profile
        if (billRemark == null) {
            // The profile's fromTo and companyTo become the bill's party fields; the other remark
            // fields are empty or fixed defaults.
            String fromTo = ((MainActivity)requireActivity()).mainViewModel.POSProfile.fromTo;
            String companyTo = ((MainActivity)requireActivity()).mainViewModel.POSProfile.companyTo;
            String defaultCountryCode = "MYS"; // Default to Malaysia
            billRemark = new BillRemarkEntity("", fromTo, companyTo, "", 0, "", "", 0.0, "", "", "", "", "", "", "17", defaultCountryCode, "", "", "", "", "", "", "");
        }

        String accountCode = "";
        String accountName = "";

        // The account of the last payment type named "CASH" wins; with none, both stay empty
        // strings.
        for (PaymentsEntity pay : ((MainActivity)requireActivity()).mainViewModel.paymentsList) {
            if (pay.type.equals("CASH")) {
                accountCode  = pay.accountCode;
                accountName = pay.accountName;
            }
        }

        stockTransArrayList = new ArrayList<>();
        double totalTax = 0.0;

        // An empty item list saves nothing and only shows a message.
        if (billItemList != null && !billItemList.isEmpty()) {

            for (BillDetailEntity billDetail : billItemList) {
                totalTax = Arith.add(totalTax, billDetail.taxAmt);

                // Stock movements are built only when the profile is not linked to a server.
                if (!((MainActivity)requireActivity()).mainViewModel.POSProfile.linkServer) {
                    try {
                        // Each item's stock-control lookup runs on its own thread, and join()
                        // waits for it, so the items are processed one at a time and the list is
                        // complete before the bill is built.
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    boolean stockControl = PosSysDatabase.getInstance(getContext()).productDao()
                                            .getStockControlByCode(billDetail.product);
                                    if (stockControl) {
                                        // The quantity is negated to record stock leaving, for
                                        // example 2 sold becomes -2, and it is costed at the
                                        // item's tax-exclusive unit price.
                                        StockTransEntity stockTrans = new StockTransEntity(billDetail.product, datetime.substring(0, 10),
                                                1, billNo, -1 * billDetail.quantity, 0.0, billDetail.getExcludingTaxUnitPrice(), billRemark.companyName);
                                        stockTransArrayList.add(stockTrans);
                                    }
                                } catch (Exception e) {
                                    Log.e("stockControl", "run: ", e);
                                }
                            }
                        });
                        thread.start();
                        thread.join();
                    } catch (Exception e) {
                        Log.e("stockControl", "run: ", e);
                    }
                }
            }

            // Payment type and method are both "CASH", and the bill stores the rounded total, the
            // rounding adjustment, the summed item tax, the received cash and the change.
            BillEntity newbill = new BillEntity(
                    ((MainActivity)requireActivity()).mainViewModel.POSProfile.closedNo,
                    billNo,
                    ((MainActivity)requireActivity()).mainViewModel.POSProfile.project,
                    ((MainActivity)requireActivity()).mainViewModel.POSProfile.location,
                    billRemark.fromTo,
                    billRemark.companyName,
                    datetime,
                    "",
                    priceTag,  // priceTag from arguments
                    totalItemCount,
                    totalQuantity,
                    rounding,
                    totalAmount,
                    totalTax, // calculated from billItemList
                    "CASH",
                    "CASH",
                    accountCode,
                    accountName,
                    ((MainActivity)requireActivity()).getCashier(),
                    recieveCash,
                    change
                    , ""
            );
            
            // Set IRBM_SubmissionType from passed parameter
            newbill.IRBM_SubmissionType = IRBM_SubmissionType;

            // Links the remark to this bill so that saving it keys it by billNo.
            billRemark.billNo = billNo;

            // The profile's lastBillNo is advanced and persisted before saving; the previous value
            // is kept so a failed save can restore it.
            final String previousLastBillNo = ((MainActivity)requireActivity()).mainViewModel.POSProfile.lastBillNo;
            ((MainActivity)requireActivity()).mainViewModel.POSProfile.lastBillNo = billNo;
            ((MainActivity)requireActivity()).saveInfo();

            ((MainActivity)requireActivity()).mainViewModel.lastTab = CounterValue.BillTab;
            
            // The worker thread cannot throw into this method, so any failure is handed back
            // through this reference and checked after join().
            final AtomicReference<Throwable> saveError = new AtomicReference<>();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Runnable billInsertTask = new Runnable() {
                        @Override
                        public void run() {
                            
                            DocNoHandler.updateBillNo((MainActivity)requireActivity(), newbill.billNo);
                            boolean inserted = PosSysDatabase.getInstance(getContext())
                                    .IOHDDao()
                                    .insertIfBillNoAbsent(newbill);

                            if (!inserted) {
                                // ❌ Bill already exists
                                return;
                            }
                            String billNo = newbill.billNo;

                            // ✅ Only insert details & remark if bill inserted
                            for (BillDetailEntity billDetail : billItemList) {
                                billDetail.billNo = billNo;
                            }

                            PosSysDatabase.getInstance(getContext())
                                    .IODTDao()
                                    .insertAll(billItemList);

                            PosSysDatabase.getInstance(getContext())
                                    .billRemarkDAO()
                                    .upsertByBillNo(billRemark);

                            PosSysDatabase.getInstance(getContext())
                                    .stockTransDAO()
                                    .insertAll(stockTransArrayList);

                            ((MainActivity)requireActivity()).saveInfoNoThread();
                        }
                    };

                    try {
                        // BillSaveHelper writes the bill inside runInTransaction, so an exception
                        // from any part of the save leaves none of it stored.
                        PosSysDatabase.getInstance(getContext())
                                .runInTransaction(new Runnable() {
                                    @Override
                                    public void run() {
                                        BillSaveHelper.saveClosedBillInCurrentTransaction(
                                                requireContext(),
                                                (MainActivity) requireActivity(),
                                                newbill,
                                                billItemList,
                                                billRemark,
                                                stockTransArrayList,
                                                false,
                                                null
                                        );
                                    }
                                });
                    } catch (Throwable e) {
                        // Every Throwable is caught, including errors, so the caller always sees a
                        // failure rather than a dead thread.
                        Log.e("KioskPayment", "Save bill failed: " + newbill.billNo, e);
                        saveError.set(e);
                    }
                }
            });
            thread.start();
            // The calling thread blocks until the save finishes, which lets the code below decide
            // between error handling and navigation.
            try {
                thread.join();
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the interruption is treated as a failed save.
                Thread.currentThread().interrupt();
                saveError.set(e);
            }

            // On failure the last bill number is rolled back and persisted, and an error dialog
            // names the bill, so the screen stays open for a retry.
            if (saveError.get() != null) {
                ((MainActivity)requireActivity()).mainViewModel.POSProfile.lastBillNo = previousLastBillNo;
                ((MainActivity)requireActivity()).saveInfo();
                // Uses the exception message when there is one, otherwise the exception's
                // toString.
                String detail = saveError.get().getMessage() != null ? saveError.get().getMessage() : saveError.get().toString();
                new SweetAlertHandler().changeToErrorType(requireContext(),
                        getString(R.string.string_generalError),
                        "Bill " + billNo + " save failed.\n" + detail);
                return;
            }

            ((MainActivity)requireActivity()).postBillInBackground(billNo);

            // Navigate to invoice fragment
            Bundle navArgs = new Bundle();
            // AutoPrint true asks the invoice screen to print; mode flags and all four timeout
            // settings are forwarded with -1 as the default.
            navArgs.putString("billNo", billNo);
            navArgs.putBoolean("AutoPrint", true);
            navArgs.putBoolean("isSplitMode", isSplitMode);  // Pass split mode flag to invoice
            navArgs.putBoolean("isProductListMode", isProductListMode);  // Pass product-list mode flag to invoice
            // Pass timeout params to invoice
            if (getArguments() != null) {
                navArgs.putInt("pickTimeoutSeconds", getArguments().getInt("pickTimeoutSeconds", -1));
                navArgs.putInt("cartTimeoutSeconds", getArguments().getInt("cartTimeoutSeconds", -1));
                navArgs.putInt("paymentTimeoutSeconds", getArguments().getInt("paymentTimeoutSeconds", -1));
                navArgs.putInt("invoiceTimeoutSeconds", getArguments().getInt("invoiceTimeoutSeconds", -1));
            }
            // Popping up to and including the pick screen clears the order flow from the back
            // stack, so Back cannot return to this paid order.
            androidx.navigation.NavOptions navOptions = new androidx.navigation.NavOptions.Builder()
                    .setPopUpTo(R.id.nav_kiosk_pick, true)
                    .build();
            Navigation.findNavController(container).navigate(R.id.nav_kiosk_invoice, navArgs, navOptions);

        } else {
            // Reached when no items were decoded in onCreate.
            Toast.makeText(requireActivity(), "No items to process", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Adds no behaviour beyond the superclass.
        super.onActivityCreated(savedInstanceState);
    }

}
