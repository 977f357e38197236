/*
 * Runs the home screen of the POS app: opening and closing a counter, previewing its closing
 * report, syncing master data and summarising what still needs posting to the server. Click
 * listeners built in onCreate look up the chosen user in PosSysDatabase on a worker thread and
 * wait for it with join. They then ask for a six-digit passcode and change MainActivity's shared
 * POSProfile and the database. Closing totals every bill of the current closedNo into lastCounter,
 * saves it and opens the settlement screen. The lookups and loadCounterInfo must fill the shared
 * fields lastCounter, cashierDoingName and cashierDoingPasscode before closeCounter reads them.
 */
package com.valsaren.sqlmpos.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavOptions;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.User.UserEntity;
import com.valsaren.sqlmpos.databinding.FragmentHomeBinding;
import com.valsaren.sqlmpos.ui.accountingPosting.CheckBillsPostedApi;
import com.valsaren.sqlmpos.ui.accountingPosting.CheckPostingPopupWindow;
import com.valsaren.sqlmpos.ui.accountingPosting.PostingConnectionTestHelper;
import com.valsaren.sqlmpos.ui.accountingPosting.PostingDialogUiHelper;
import com.valsaren.sqlmpos.ui.accountingPosting.PostingServerSummaryHelper;
import com.valsaren.sqlmpos.ui.cashDrawer.CashDrawerHelper;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.counter.CounterValue;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceHandler;
import com.valsaren.sqlmpos.ui.payment.bmmb.BmmbIntentHelper;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.AuthBackupManager;
import com.valsaren.sqlmpos.ui.utills.CollectedPayment;
import com.valsaren.sqlmpos.ui.utills.ErrorMessage;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;
import com.valsaren.sqlmpos.ui.utills.PostingSQL;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;
import com.valsaren.sqlmpos.ui.utills.WhatsAppOwnAPI;
import com.secure.keygen.SecureKeyGenerator;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.PeriodFormat;
import org.joda.time.format.PeriodFormatter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import taimoor.sultani.sweetalert2.Sweetalert;

/**
 * Must be hosted by MainActivity. Nearly every path casts requireActivity() to it and reads or
 * writes mainViewModel.POSProfile, so any other host activity would fail with ClassCastException
 * on the first click or in onCreateView.
 */
public class HomeFragment extends Fragment {

    /**
     * Each entry point dismisses the other popups through these fields before showing its own.
     * onPause dismisses every one of them and onDestroyView drops the references, so each may be
     * null at any time, and every use checks for that.
     */
    public CloseCounterInfoPopUpWindow closeCounterPopWin;
    public OpenCounterInfoPopUpWindow openCounterPopWin;
    /**
     * Cashier picker built by chooseCashier; it is dismissed and rebuilt on each call rather than
     * reused.
     */
    PowerMenu powerMenuCashier;
    public PasscodeDialog passcodeDialog;
    /**
     * Permission read from the looked-up user by the close and force-close flows. Each flow sets
     * it to false before its lookup, so a login id with no user row is refused with the permission
     * toast rather than passing with a stale value.
     */
    private Boolean canCloseCounter;
    /**
     * Login id and stored password of the user being verified, written by the lookup threads and
     * read on the UI thread after join. closeCounter copies them into POSProfile as the current
     * cashier and passcode, so they must come from the same lookup that authorised the close.
     */
    private String cashierDoingName, cashierDoingPasscode;
    private ArrayList<UserEntity> cashierList;
    /**
     * Settlement flags set by the close flow's bill scan and cleared before it. The values left
     * after the scan decide whether closeCounter runs at once. Together with counterOpening, they
     * also decide whether the flow moves on to the settlement screen.
     */
    boolean needSettlementGoBiz = false;
    boolean needSettlementMyDebit = false;
    boolean needSettlementBmmbCard = false;
    /**
     * Receivers constructed with this fragment in onCreate. onDestroy removes them from the
     * activity and only logs a failure, such as a receiver that was not registered there.
     */
    BroadcastReceiver br_M1GoBiz, br_M1MyDebit;
    /**
     * One manager instance both sends this fragment's changeCashier and counterStatusChange
     * broadcasts and delivers loadInfoDone and changeCashier to the receivers below.
     */
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Local receivers registered in onCreate and unregistered in onDestroy. They check binding
     * first, so a broadcast that arrives while no view exists does nothing.
     */
    private BroadcastReceiver br_changeCashier, br_loadInfoDone;
    /**
     * Marks automatic close-counter backups: it is appended to the local export name and to the
     * uploaded backup name, and findExistingAutoCloseCounterBackupId matches it as a substring.
     * Changing it means backups made under the old suffix are no longer found and replaced, so a
     * new upload is made instead.
     */
    private static final String AUTO_CC_SUFFIX = "_auto_closecounter";
    /**
     * Sent unchanged as the masterkey form field of every automatic backup upload.
     */
    private static final String BACKUP_MASTER_KEY = "YOUR_BACKUP_MASTER_KEY";
    /**
     * Counter row for the current closedNo. loadCounterInfo reloads it on a worker thread without
     * waiting, and the open flow replaces it with the new row. The preview changes it in memory
     * only, while closeCounter fills in its totals and saves it. It is null until a load finishes
     * or when no row exists, and the close flows assume it is set.
     */
    CounterEntity lastCounter;
    private static final long LONG_PRESS_DURATION = 5000;
    private boolean isLongPressing = false;
    private Handler longPressHandler = new Handler(Looper.getMainLooper());
    /**
     * Last error text left by postBillJoin or postCloseCounterJoin; a later successful post does
     * not clear it.
     */
    String errorMsg = "";
    /**
     * While billPosting or settlementPosting is true the check-posting button refuses to open the
     * summary; the join posters only ever set them back to false, on failure. gotUser carries the
     * open flow's lookup result from the worker thread to the UI thread.
     */
    boolean billPosting = false, settlementPosting = false, gotUser =false;
    /**
     * Pending counts filled by the worker thread in showPostingStatusSummaryPopup and read after
     * its join; both are zeroed before each run.
     */
    private int billNeedPost, settlementNeedPost;
    FragmentHomeBinding binding;
    /**
     * Posting summary popup currently shown, kept so the next summary and onPause can dismiss it.
     */
    PopupWindow checkPostDialog;
    /**
     * Unposted bills and settlements read from the database for the summary; only their sizes are
     * used in this class.
     */
    ArrayList<BillEntity> needPostBill;
    ArrayList<CounterEntity> needPostSettlement;
    /**
     * Created on the first test-connection tap and reused by later ones; onDestroyView dismisses
     * its dialog.
     */
    private SweetAlertHandler postingConnectionSweetAlertHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("HomeFragment", "onCreate: ");
        // The listeners are built once per fragment instance and handed to each new popup. They
        // reach binding and the popups through fields at click time, so they keep working when the
        // view is recreated.
        cancelOpenOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCounterPopWin.dismiss();
            }
        };
        // Open flow: a cashier must be chosen and exist as a user, and the passcode must verify.
        // The profile is then switched to the new counter and its row inserted; with a linked
        // server, data sync is started as well.
        openCounterOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String CounterCashier = openCounterPopWin.getCashier();
                // An empty selection stops here with the empty-user toast; no lookup or dialog
                // follows.
                if (CounterCashier.isEmpty()) {
                    Toast.makeText(requireActivity(), getString(R.string.string_generalEmptyUser), Toast.LENGTH_SHORT).show();
                } else {
                    // An empty opening balance is written back as 0.00 so the Double.valueOf call
                    // that builds the CounterEntity has a number to parse.
                    if (Objects.requireNonNull(openCounterPopWin.balance.getText()).toString().isEmpty()) {
                        openCounterPopWin.balance.setText("0.00");
                    }
                    // The user lookup runs on its own thread while this UI thread waits in join.
                    // Join also makes the fields the thread writes visible here afterwards. A
                    // missing user sets gotUser false instead of leaving the previous value.
                    Thread threadFindPassword = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            UserEntity user = PosSysDatabase.getInstance(getContext()).userDAO().findUserByLoginId(CounterCashier);
                            if (user != null) {
                                cashierDoingName = CounterCashier;
                                cashierDoingPasscode = user.password;
                                gotUser = true;
                            } else {
                                gotUser = false;
                            }
                        }
                    });
                    threadFindPassword.start();
                    // If the wait is interrupted, the thread's interrupt flag is set again and the
                    // flow ends with a general error before any state changes.
                    try {
                        threadFindPassword.join();
                    } catch (InterruptedException e) {
                        Log.d("HomeFragment", "threadFindPassword interrupted: " + e);
                        Thread.currentThread().interrupt();
                        Toast.makeText(requireActivity(), getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only a login id with a user row reaches the passcode dialog. Every other
                    // popup and the cashier menu are closed first so the dialog is the only one on
                    // screen.
                    if (gotUser) {
                        if (closeCounterPopWin != null)
                            closeCounterPopWin.dismiss();
                        if (passcodeDialog != null)
                            passcodeDialog.dismiss();
                        if (powerMenuCashier != null)
                            powerMenuCashier.dismiss();
                        // A new dialog is made for each attempt and stored in passcodeDialog, so
                        // the wrong-passcode branch and later dismissals reach this instance.
                        passcodeDialog = new PasscodeDialog(requireContext());
                        passcodeDialog.setText(getString(R.string.string_homeOpenCounterPopUpWinTitle), getString(R.string.string_generalPlsEnterPassword), null, null, null).setListener(new PasscodeDialog.DialogListener() {
                            @Override
                            public void fillContent(String content) {
                                // fillContent acts only once six characters have been entered;
                                // shorter input is ignored. The stored password of the looked-up
                                // user passes directly. Otherwise SecureKeyGenerator.verify
                                // decides, and any exception it throws leaves the check failed.
                                if (content.length() == 6) {
                                    boolean ifVerify = false;
                                    if (cashierDoingPasscode.equals(content)) {
                                        ifVerify = true;
                                    } else {
                                        try {
                                            ifVerify = SecureKeyGenerator.verify(content);
                                        } catch (Exception e) {

                                        }
                                    }
                                    // After a good passcode, the screen orientation is locked for
                                    // the blocking work below and the open button gives way to the
                                    // progress indicator. The profile is switched to the new
                                    // cashier before any counter row is built from it.
                                    if (ifVerify) {
                                        ((MainActivity) requireActivity()).lockOrientation();
                                        binding.homeOpenCounter.setVisibility(View.GONE);
                                        binding.homeOpencounterAvi.smoothToShow();

                                        passcodeDialog.dismiss();
                                        openCounterPopWin.dismiss();
                                        ((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier = CounterCashier;
                                        // Received by br_changeCashier in this fragment and by any
                                        // other local listener for this action, which update their
                                        // cashier label from POSProfile.
                                        Intent intent = new Intent("changeCashierLOCALBROADCAST");
                                        localBroadcastManager.sendBroadcast(intent);
                                        ((MainActivity) requireActivity()).mainViewModel.POSProfile.passcode = cashierDoingPasscode;
                                        ((MainActivity) requireActivity()).refreshCashier();
                                        ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterOpening = true;
                                        ((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo = String.valueOf(Integer.valueOf(((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo) + 1);
                                        // Sent only after the profile lines above mark the counter
                                        // open and advance closedNo by one (for example, closedNo
                                        // "12" becomes "13"), so listeners already see the new
                                        // counter number.
                                        Intent intent2 = new Intent("counterStatusChangeLOCALBROADCAST");
                                        localBroadcastManager.sendBroadcast(intent2);
                                        // Builds the new counter row from the advanced closedNo,
                                        // the cashier, the formatted open time and the typed
                                        // opening balance. It then saves the profile, inserts the
                                        // row and records the opening balance in the cash drawer
                                        // inside one runInTransaction call.
                                        Thread threadOpenNewCounter = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                long unixTimeStamp = System.currentTimeMillis();
                                                // Counter times are stored as text in this pattern.
                                                // loadCounterInfo splits them at the space to show
                                                // the date part, and closeCounter parses them again
                                                // to work out the duration.
                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                                Date date = new Date(unixTimeStamp);
                                                lastCounter = new CounterEntity(((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo, ((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier, sdf.format(date), Double.valueOf(openCounterPopWin.balance.getText().toString()));
                                                PosSysDatabase.getInstance(getContext()).runInTransaction(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ((MainActivity) requireActivity()).saveInfoNoThread();
                                                        PosSysDatabase.getInstance(getContext()).counterDao().insert(lastCounter);
                                                        CashDrawerHelper.recordOpenBalance(getContext(), (MainActivity) requireActivity(),
                                                                lastCounter.closeNo, lastCounter.openCashier, lastCounter.openTime, lastCounter.openBalance);
                                                    }
                                                });
                                                // Posted from the worker thread, so it runs only
                                                // after the click handler waiting in join has
                                                // returned. It redraws the counter panel and the
                                                // cashier button from the updated profile.
                                                requireActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            loadCounterInfo(binding);
                                                            binding.homeCashierNowBtn.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier);
                                                        } catch (Exception e) {
                                                            Log.d("CounterFragment", e.toString());
                                                        }
                                                    }


                                                });
                                            }
                                        });
                                        threadOpenNewCounter.start();
                                        // Blocks the UI thread until the row is saved. On
                                        // interrupt the orientation is unlocked and the open
                                        // button restored before the error toast.
                                        try {
                                            threadOpenNewCounter.join();
                                        } catch (InterruptedException e) {
                                            Log.d("HomeFragment", "threadOpenNewCounter interrupted: " + e);
                                            Thread.currentThread().interrupt();
                                            ((MainActivity) requireActivity()).unlockOrientation();
                                            try {
                                                binding.homeOpencounterAvi.smoothToHide();
                                                binding.homeOpenCounter.setVisibility(View.VISIBLE);
                                            } catch (Exception e2) {
                                            }
                                            Toast.makeText(requireActivity(), getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        ((MainActivity) requireActivity()).unlockOrientation();
                                        // Auto-sync if linkServer is true
                                        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                                            // With a linked server, the two checkbox choices are
                                            // stored in the open_counter_prefs preferences and
                                            // then acted on: syncInfo triggers
                                            // autoActivateFromServer, and syncAll starts the
                                            // master data updates.
                                            boolean syncAll = openCounterPopWin.syncAllCheckBox.isChecked();
                                            boolean syncInfo = openCounterPopWin.syncInfoCheckBox.isChecked();
                                            
                                            // Store sync preferences
                                            SharedPreferences prefs = requireContext().getSharedPreferences("open_counter_prefs", Context.MODE_PRIVATE);
                                            prefs.edit()
                                                .putBoolean("syncAll", syncAll)
                                                .putBoolean("syncInfo", syncInfo)
                                                .apply();
                                            
                                            MainActivity mainActivity = (MainActivity) requireActivity();
                                            
                                            if (syncInfo) {
                                                mainActivity.autoActivateFromServer();
                                            }
                                                    
                                            // The twelve updates run in three batches of four: the
                                            // first at once, the next after 2 s and the last after
                                            // 4 s. The delayed batches are posted to a Handler
                                            // created on this UI thread.
                                            if (syncAll) {
                                                mainActivity.updateUsers();
                                                mainActivity.updatePayments();
                                                mainActivity.updateTax();
                                                mainActivity.updateProduct();
                                                
                                                // Sync remaining items after a delay
                                                new Handler().postDelayed(() -> {
                                                    mainActivity.updateBarcode();
                                                    mainActivity.updateStockGroup();
                                                    mainActivity.updatePromotions();
                                                    mainActivity.updatePriceTag();
                                                }, 2000);
                                                
                                                // Sync final items after another delay
                                                new Handler().postDelayed(() -> {
                                                    mainActivity.updateCustomers();
                                                    mainActivity.updateCategory();
                                                    mainActivity.updateCategoryProduct();
                                                    mainActivity.updateTemplate();
                                                }, 4000);
                                            }
                                        }

                                        // Final state of a successful open: progress hidden, close
                                        // button visible, and lastTab set to the on-hold tab.
                                        binding.homeOpencounterAvi.smoothToHide();
                                        binding.homeCloseCounter.setVisibility(View.VISIBLE);
                                        ((MainActivity) requireActivity()).mainViewModel.lastTab = CounterValue.OnHoldTab;
                                    } else {
                                        // Wrong passcode: the field shakes and is cleared so the
                                        // next six digits start from empty.
                                        Toast.makeText(requireActivity(), getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                        Animation         shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                        // below line is to start the animation.
                                        passcodeDialog.mLayout.etPassword.startAnimation(shake);
                                        passcodeDialog.mLayout.etPassword.setText("");
                                    }
                                }

                            }

                            @Override
                            public void leftBtn() {

                            }

                            @Override
                            public void rightBtn() {

                            }

                            @Override
                            public void centerBtn() {

                            }
                        });
                        passcodeDialog.show();
                    } else {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(requireActivity(), getString(R.string.string_generalEmptyUser), Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }
            }
        };
        // Cancel only dismisses the close popup; no state changes.
        cancelCloseOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeCounterPopWin.dismiss();
            }
        };
        // Close flow: only a user whose canCloseCounter is true may close. After the passcode, the
        // current bills are scanned for GoBiz or M1MyDebit receipts. With none, closeCounter runs
        // and the settlement screen opens; otherwise a settlement method is called and the screen
        // stays.
        closeCounterOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String CounterCashier = closeCounterPopWin.getCashier();
                if (CounterCashier.isEmpty()) {
                    Toast.makeText(requireActivity(), getString(R.string.string_generalEmptyUser), Toast.LENGTH_LONG).show();
                } else {
                    // Reset before the lookup so an unknown login id ends up refused with the
                    // permission toast.
                    canCloseCounter = false;
                    Thread threadFindPassword = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            UserEntity user = PosSysDatabase.getInstance(getContext()).userDAO().findUserByLoginId(CounterCashier);
                            if (user != null) {
                                cashierDoingName = CounterCashier;
                                cashierDoingPasscode = user.password;
                                canCloseCounter = user.canCloseCounter;
                            }
                        }
                    });
                    threadFindPassword.start();
                    try {
                        threadFindPassword.join();
                    } catch (InterruptedException e) {
                        Log.d("HomeFragment", "threadFindPassword interrupted: " + e);
                        Thread.currentThread().interrupt();
                        Toast.makeText(requireActivity(), getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A refusal leaves the close popup open, so another cashier can be picked and
                    // the close tried again.
                    if (!canCloseCounter) {
                        Toast.makeText(requireActivity(), getString(R.string.string_missingPermissionCloseCounter), Toast.LENGTH_SHORT).show();
                    } else {
                        if (openCounterPopWin != null)
                            openCounterPopWin.dismiss();
                        if (passcodeDialog != null)
                            passcodeDialog.dismiss();
                        if (powerMenuCashier != null)
                            powerMenuCashier.dismiss();
                        passcodeDialog = new PasscodeDialog(requireContext());
                        passcodeDialog.setText(getString(R.string.string_homeCloseCounterPopUpWinTitle), getString(R.string.string_generalPlsEnterPassword), null, null, null).setListener(new PasscodeDialog.DialogListener() {
                            @Override
                            public void fillContent(String content) {
                                // Same six-character rule and two-way check as the open flow: the
                                // looked-up user's password, or else SecureKeyGenerator.verify.
                                if (content.length() == 6) {
                                    boolean ifVerify = false;
                                    if (cashierDoingPasscode.equals(content)) {
                                        ifVerify = true;
                                    } else {
                                        try {
                                            ifVerify = SecureKeyGenerator.verify(content);
                                        } catch (Exception e) {

                                        }
                                    }
                                    // Both counter buttons are hidden and the progress indicator
                                    // shown. The close popup and passcode dialog are dismissed
                                    // before the blocking scan starts.
                                    if (ifVerify) {
                                        ((MainActivity) requireActivity()).lockOrientation();
                                        binding.homeOpenCounter.setVisibility(View.GONE);
                                        binding.homeCloseCounter.setVisibility(View.GONE);
                                        binding.homeOpencounterAvi.smoothToShow();
                                        passcodeDialog.dismiss();
                                        closeCounterPopWin.dismiss();
                                        Thread threadSettlement = new Thread(new Runnable() { // Check if there is any account need settlement
                                            @Override
                                            public void run() {
                                                // The flags are cleared at the start of every scan
                                                // so a previous close attempt cannot decide this
                                                // one.
                                                needSettlementGoBiz = false;
                                                needSettlementMyDebit = false;
                                                needSettlementBmmbCard = false;
                                                // A mutable copy of every bill with the current
                                                // closedNo; closeCounter marks each one closed and
                                                // writes the whole list back.
                                                ArrayList<BillEntity> curBillList = new ArrayList<BillEntity>(PosSysDatabase.getInstance(getContext()).IOHDDao().findWithClosedNo(((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo));
                                                // Each bill's receiveBy is compared with the GoBiz
                                                // and M1MyDebit names; any other value needs no
                                                // settlement. For example, bills received by cash,
                                                // GoBiz and cash set only needSettlementGoBiz.
                                                for (int i = 0; i < curBillList.size() && !(needSettlementGoBiz == true && needSettlementMyDebit == true && needSettlementBmmbCard == true); i++) {
                                                    if (curBillList.get(i).receiveBy.equals("GoBiz")) {
                                                        needSettlementGoBiz = true;
                                                    } else if (curBillList.get(i).receiveBy.equals("M1MyDebit")) {
                                                        needSettlementMyDebit = true;
                                                    }
                                                }
                                                // With nothing to settle, closeCounter runs on this
                                                // worker thread and the open button is restored on
                                                // the UI thread once join returns. Otherwise only
                                                // the first matching settlement method is called,
                                                // GoBiz before M1MyDebit.
                                                if (!needSettlementGoBiz && !needSettlementMyDebit && !needSettlementBmmbCard) // Directly close current counter
                                                {
                                                    closeCounter(curBillList);
                                                    requireActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                binding.homeOpencounterAvi.smoothToHide();
                                                                binding.homeOpenCounter.setVisibility(View.VISIBLE);
                                                            } catch (Exception e) {
                                                                Log.d("CounterFragment", e.toString());
                                                            }}
                                                    });
                                                    boolean linkServer = ((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer;
                                                } else if (needSettlementGoBiz)
                                                    settlementGoBiz();
                                                else if (needSettlementMyDebit)
                                                    settlementM1MyDebit();
                                                else if (needSettlementBmmbCard)
                                                    settlementBmmbCard();

                                            }
                                        });
                                        threadSettlement.start();
                                        try {
                                            // The UI thread waits for the scan and any close. On
                                            // interrupt the orientation is unlocked, the open
                                            // button restored and a general error shown.
                                            threadSettlement.join();
                                        } catch (InterruptedException e) {
                                            Log.d("HomeFragment", "threadSettlement interrupted: " + e);
                                            Thread.currentThread().interrupt();
                                            ((MainActivity) requireActivity()).unlockOrientation();
                                            try {
                                                binding.homeOpencounterAvi.smoothToHide();
                                                binding.homeOpenCounter.setVisibility(View.VISIBLE);
                                            } catch (Exception e2) {
                                            }
                                            Toast.makeText(requireActivity(), getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        ((MainActivity) requireActivity()).unlockOrientation();
                                        // closeCounter sets counterOpening false, so this
                                        // condition holds only when the close actually ran in the
                                        // thread above. With one GoBiz bill, for example, the flag
                                        // is true, no close happened, and the user stays here.
                                        // Otherwise the settlement screen opens for the closed
                                        // counter with AutoPost and AutoPrint, popping back to
                                        // nav_counter.
                                        if (!(needSettlementGoBiz == true || needSettlementMyDebit == true || needSettlementBmmbCard == true) && !((MainActivity) requireActivity()).mainViewModel.POSProfile.counterOpening) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("ClosedNo", lastCounter.closeNo);
                                            bundle.putBoolean("AutoPost", true);
                                            bundle.putBoolean("AutoPrint", true);
                                            ((MainActivity) requireActivity()).mainViewModel.lastTab=CounterValue.CounterTab;
                                            ((MainActivity) requireActivity()).navController.navigate(
                                                    R.id.nav_settlement,
                                                    bundle,
                                                    new NavOptions.Builder()
                                                            .setPopUpTo(R.id.nav_counter, false)
                                                            .build());
                                        }
                                    } else {
                                        // Wrong passcode: shake and clear the field, as in the
                                        // open flow.
                                        Toast.makeText(requireActivity(), getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                        Animation         shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                        // below line is to start the animation.
                                        passcodeDialog.mLayout.etPassword.startAnimation(shake);
                                        passcodeDialog.mLayout.etPassword.setText("");
                                    }
                                }
                            }

                            @Override
                            public void leftBtn() {

                            }

                            @Override
                            public void rightBtn() {

                            }

                            @Override
                            public void centerBtn() {

                            }
                        });
                        passcodeDialog.show();
                    }
                }
            }
        };
        // Force close: same permission lookup and passcode as a normal close, but it skips the
        // settlement scan and closes the counter with all its bills at once.
        forceCloseCounterOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String CounterCashier = closeCounterPopWin.getCashier();
                if (CounterCashier.isEmpty()) {
                    Toast.makeText(requireActivity(), getString(R.string.string_generalEmptyUser), Toast.LENGTH_LONG).show();
                } else {
                    // Reset before the lookup so a missing user is refused with the permission
                    // toast.
                    canCloseCounter = false;
                    Thread threadFindPassword = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            UserEntity user = PosSysDatabase.getInstance(getContext()).userDAO().findUserByLoginId(CounterCashier);
                            if (user != null) {
                                cashierDoingName = CounterCashier;
                                cashierDoingPasscode = user.password;
                                canCloseCounter = user.canCloseCounter;
                            }
                        }
                    });
                    threadFindPassword.start();
                    try {
                        threadFindPassword.join();
                    } catch (InterruptedException e) {
                        Log.d("HomeFragment", "threadFindPassword interrupted: " + e);
                        Thread.currentThread().interrupt();
                        Toast.makeText(requireActivity(), getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!canCloseCounter) {
                        Toast.makeText(requireActivity(), getString(R.string.string_missingPermissionCloseCounter), Toast.LENGTH_SHORT).show();
                    } else {
                        if (openCounterPopWin != null)
                            openCounterPopWin.dismiss();
                        if (passcodeDialog != null)
                            passcodeDialog.dismiss();
                        if (powerMenuCashier != null)
                            powerMenuCashier.dismiss();
                        passcodeDialog = new PasscodeDialog(requireContext());
                        // The dialog text puts the force-close warning above the usual password
                        // prompt; the passcode rules that follow match the other flows.
                        passcodeDialog.setText(getString(R.string.string_homeForceCloseCounterPopUpWinTitle), getString(R.string.string_homeForceCloseCounterContent)+"\n"+getString(R.string.string_generalPlsEnterPassword), null, null, null).setListener(new PasscodeDialog.DialogListener() {
                            @Override
                            public void fillContent(String content) {
                                if (content.length() == 6) {
                                    boolean ifVerify = false;
                                    if (cashierDoingPasscode.equals(content)) {
                                        ifVerify = true;
                                    } else {
                                        try {
                                            ifVerify = SecureKeyGenerator.verify(content);
                                        } catch (Exception e) {

                                        }
                                    }
                                    if (ifVerify) {
                                        ((MainActivity) requireActivity()).lockOrientation();
                                        binding.homeOpenCounter.setVisibility(View.GONE);
                                        binding.homeCloseCounter.setVisibility(View.GONE);
                                        binding.homeOpencounterAvi.smoothToShow();
                                        passcodeDialog.dismiss();
                                        closeCounterPopWin.dismiss();
                                        // Loads the current bills and closes the counter on one
                                        // worker thread, then restores the open button on the UI
                                        // thread after join.
                                        Thread threadIfAllCash = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ArrayList<BillEntity> curBillList = new ArrayList<BillEntity>(PosSysDatabase.getInstance(getContext()).IOHDDao().findWithClosedNo(((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo));
                                                // Directly close current counter
                                                closeCounter(curBillList);
                                                requireActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            binding.homeOpencounterAvi.smoothToHide();
                                                            binding.homeOpenCounter.setVisibility(View.VISIBLE);
                                                        } catch (Exception e) {
                                                            Log.d("CounterFragment", e.toString());
                                                        }}
                                                });
                                                boolean linkServer = ((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer;

                                            }

                                            private void launchBmmbSettlement(CountDownLatch latch) {
                                                Intent intent = BmmbIntentHelper.buildSettlementIntent(false);
                                                ((MainActivity) requireActivity()).launchBmmbPayment(intent, result -> {
                                                    requireActivity().runOnUiThread(() -> {
                                                        if (!result.message.isEmpty()) {
                                                            Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show();
                                                        }
                                                        Sweetalert dialog = result.success
                                                                ? new Sweetalert(requireActivity(), 0)
                                                                    .setTitleText(getString(R.string.string_homeCloseCounterWaitingPrintTitle))
                                                                    .setContentText(getString(R.string.string_homeCloseCounterWaitingPrintBmmbContent))
                                                                : new Sweetalert(requireActivity(), 3)
                                                                    .setTitleText(getString(R.string.string_homeCloseCounterBmmbSettlementFailTitle))
                                                                    .setContentText(getString(R.string.string_homeCloseCounterBmmbSettlementFailContent));
                                                        dialog.showConfirmButton(true)
                                                                .setConfirmText(getString(R.string.string_generalOK))
                                                                .setConfirmButtonBackgroundColor(String.format("#%06X",
                                                                        (0xFFFFFF & ContextCompat.getColor(requireContext(),
                                                                                result.success ? R.color.blb_green : R.color.blb_red))))
                                                                .setConfirmClickListener(sweetAlertHandler -> {
                                                                    sweetAlertHandler.dismissWithAnimation();
                                                                    latch.countDown();
                                                                });
                                                        dialog.setCancelable(false);
                                                        dialog.show();
                                                    });
                                                });
                                            }
                                        });
                                        threadIfAllCash.start();
                                        try {
                                            // On interrupt the orientation is unlocked and the
                                            // open button restored before the error toast.
                                            threadIfAllCash.join();
                                        } catch (InterruptedException e) {
                                            Log.d("HomeFragment", "threadIfAllCash interrupted: " + e);
                                            Thread.currentThread().interrupt();
                                            ((MainActivity) requireActivity()).unlockOrientation();
                                            try {
                                                binding.homeOpencounterAvi.smoothToHide();
                                                binding.homeOpenCounter.setVisibility(View.VISIBLE);
                                            } catch (Exception e2) {
                                            }
                                            Toast.makeText(requireActivity(), getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        ((MainActivity) requireActivity()).unlockOrientation();
                                        // Navigates only when closeCounter has cleared
                                        // counterOpening, that is, when the close actually ran.
                                        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.counterOpening) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("ClosedNo", lastCounter.closeNo);
                                            bundle.putBoolean("AutoPost", true);
                                            bundle.putBoolean("AutoPrint", true);
                                            ((MainActivity) requireActivity()).mainViewModel.lastTab=CounterValue.CounterTab;
                                            ((MainActivity) requireActivity()).navController.navigate(
                                                    R.id.nav_settlement,
                                                    bundle,
                                                    new NavOptions.Builder()
                                                            .setPopUpTo(R.id.nav_counter, false)
                                                            .build());
                                        }
                                    } else {
                                        Toast.makeText(requireActivity(), getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                        Animation         shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                        // below line is to start the animation.
                                        passcodeDialog.mLayout.etPassword.startAnimation(shake);
                                        passcodeDialog.mLayout.etPassword.setText("");
                                    }
                                }
                            }

                            @Override
                            public void leftBtn() {

                            }

                            @Override
                            public void rightBtn() {

                            }

                            @Override
                            public void centerBtn() {

                            }
                        });
                        passcodeDialog.show();
                    }
                }
            }
        };
        br_M1GoBiz = new GoBizReceiver(this);
        br_M1MyDebit = new MyDebitReceiver(this);
        // getActivity() is non-null here since onCreate runs after attach. The same manager
        // instance is used for every local broadcast this fragment sends and receives.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("loadInfoDoneLOCALBROADCAST");
        // Refreshes the counter panel and cashier label when loadInfoDone arrives. With binding
        // null between onDestroyView and the next onCreateView it does nothing, and any exception,
        // for example from requireActivity() after detach, is only logged.
        br_loadInfoDone = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (binding != null) {
                    try {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    loadCounterInfo(binding);
                                    binding.homeCashierNowBtn.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier);
                                } catch (Exception e) {
                                    Log.d("CounterFragment", e.toString());
                                }
                            }});
                    }
                    catch (Exception e)
                    {
                        Log.d("CounterFragment", e.toString());
                    }
                }
            }
        };
        // Both local receivers are tied to the fragment's lifetime, not its view's, and are
        // unregistered in onDestroy.
        localBroadcastManager.registerReceiver(br_loadInfoDone, iFilter);
        IntentFilter iFilter2 = new IntentFilter();
        iFilter2.addAction("changeCashierLOCALBROADCAST");
        // changeCashier only rewrites the cashier button text from the profile; the counter panel
        // is left alone.
        br_changeCashier = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (binding != null) {
                    try {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    binding.homeCashierNowBtn.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier);
                                } catch (Exception e) {
                                    Log.d("CounterFragment", e.toString());
                                }
                            }});
                    }
                    catch (Exception e)
                    {
                        Log.d("CounterFragment", e.toString());
                    }
                }
            }
        };
        localBroadcastManager.registerReceiver(br_changeCashier, iFilter2);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        HomeViewModel homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);

        // Inflated with attachToParent false; the root is returned, and binding stays set until
        // onDestroyView.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        Button btn_OpenCounter = binding.homeOpenCounter;
        // The same pattern is set for both clock modes, so the date and weekday text is the same
        // whatever the device's 24-hour setting.
        binding.homeDateTime.setFormat24Hour("yyyy/MM/dd  EEEE");
        binding.homeDateTime.setFormat12Hour("yyyy/MM/dd  EEEE");

        // Show counter info once POSProfile is available
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile != null) {
            // POSProfile can still be null before MainActivity has loaded it; the loadInfoDone
            // broadcast fills the panel in that case.
            loadCounterInfo(binding);
            binding.homeCashierNowBtn.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier);
        }
        // Unless the licence is hard-expired, any open popup is dismissed and a fresh open popup
        // is built with the current cashier and the open listeners from onCreate.
        btn_OpenCounter.setOnClickListener(v -> {
            // Hard-expired: show blocking dialog instead
            if (((MainActivity) requireActivity()).mainViewModel.hardExpired) {
                ((MainActivity) requireActivity()).showHardBlockDialog();
                return;
            }
            if (openCounterPopWin != null) openCounterPopWin.dismiss();
            if (closeCounterPopWin != null) closeCounterPopWin.dismiss();
            if (passcodeDialog != null) passcodeDialog.dismiss();
            if (powerMenuCashier != null) powerMenuCashier.dismiss();
            openCounterPopWin = new OpenCounterInfoPopUpWindow(requireActivity(), this, ((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier, cancelOpenOnClickListener, openCounterOnClickListener);
            openCounterPopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        });
        

        // The long-press and plain-click close popups differ only in the fourth constructor
        // argument: true here and false on a plain click.
        binding.homeCloseCounter.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (openCounterPopWin != null) openCounterPopWin.dismiss();
                if (closeCounterPopWin != null) closeCounterPopWin.dismiss();
                if (passcodeDialog != null) passcodeDialog.dismiss();
                if (powerMenuCashier != null) powerMenuCashier.dismiss();
                closeCounterPopWin = new CloseCounterInfoPopUpWindow(requireActivity(), HomeFragment.this, ((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier, true, cancelCloseOnClickListener, closeCounterOnClickListener, forceCloseCounterOnClickListener);
                closeCounterPopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                return true;
            }
        });

        binding.homeCloseCounter.setOnClickListener(v -> {
            if (openCounterPopWin != null) openCounterPopWin.dismiss();
            if (closeCounterPopWin != null) closeCounterPopWin.dismiss();
            if (passcodeDialog != null) passcodeDialog.dismiss();
            if (powerMenuCashier != null) powerMenuCashier.dismiss();
            closeCounterPopWin = new CloseCounterInfoPopUpWindow(requireActivity(), this, ((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier, false, cancelCloseOnClickListener, closeCounterOnClickListener, forceCloseCounterOnClickListener);
            closeCounterPopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        });
        // The cashier button hands cashier switching to MainActivity.
        binding.homeCashierNowBtn.setOnClickListener(v ->
                ((MainActivity) requireActivity()).changeCashier()
        );
        // With no loaded counter, the card shakes and shows the login title. Without
        // canCloseCounter on the logged-in cashier, it shakes with a denial toast. A closed
        // counter opens its saved settlement; an open one asks for the passcode and shows a
        // preview. Exceptions, such as a null userCashier, are only logged.
        binding.homeCounterStatusCard.setOnClickListener(v -> {
            try {
                if (lastCounter != null) {
                    if (((MainActivity) requireActivity()).mainViewModel.userCashier.canCloseCounter) {
                        {
                            if (lastCounter.closed) {
                                Bundle bundle = new Bundle();
                                bundle.putString("ClosedNo", lastCounter.closeNo);
                                ((MainActivity) requireActivity()).navController.navigate(
                                        R.id.nav_settlement,
                                        bundle,
                                        new NavOptions.Builder()
                                                .setPopUpTo(R.id.nav_counter, false)
                                                .build());
                            } else {
                                if (passcodeDialog != null) passcodeDialog.dismiss();
                                passcodeDialog = new PasscodeDialog(requireContext());
                                passcodeDialog.setText(getString(R.string.string_homeCloseCounterPreviewTitle), getString(R.string.string_homeCloseCounterPreviewContent)+"\n"+getString(R.string.string_generalPlsEnterPassword), null, null, null).setListener(new PasscodeDialog.DialogListener() {
                                    @Override
                                    public void fillContent(String content) {
                                        if (content.length() == 6) {
                                            boolean ifVerify = false;
                                            // Unlike the open and close flows, the passcode is
                                            // checked against the profile's current passcode, not
                                            // against a freshly looked-up user.
                                            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.passcode.equals(content)) {
                                                ifVerify = true;
                                            } else {
                                                try {
                                                    ifVerify = SecureKeyGenerator.verify(content);
                                                } catch (Exception e) {

                                                }
                                            }
                                            if (ifVerify) {
                                                ((MainActivity)requireActivity()).lockOrientation();
                                                // Builds the closing report into lastCounter in
                                                // memory, with closed still false and closeCashier
                                                // taken from the logged-in userCashier. Totals
                                                // follow the same rules as closeCounter, but nothing
                                                // is written: no bill, counter row or profile
                                                // change.
                                                Thread threadGenerateReport = new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Bills are read fresh for the current closedNo each
                                                        // time, so every preview includes all sales made so
                                                        // far under this counter.
                                                        ArrayList<BillEntity> curBillList = new ArrayList<BillEntity>(PosSysDatabase.getInstance(getContext()).IOHDDao().findWithClosedNo(((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo));
                                                        lastCounter.totalAmount = 0.00;
                                                        lastCounter.totalSales = 0.00;
                                                        lastCounter.totalVoid = 0.00;
                                                        lastCounter.closed = false;
                                                        long unixTimeStamp = System.currentTimeMillis();
                                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                                        Date date = new Date(unixTimeStamp);
                                                        lastCounter.closeTime = sdf.format(date);
                                                        lastCounter.totalBillNum = curBillList.size();
                                                        lastCounter.closeCashier = ((MainActivity) requireActivity()).mainViewModel.userCashier.loginId;
                                                        ArrayList<CollectedPayment> collection = new ArrayList<>();
                                                        CollectedPayment cPayment = new CollectedPayment("CASH", 0.00);
                                                        collection.add(cPayment);
                                                        lastCounter.totalExcludedTax = 0.00;
                                                        lastCounter.totalTax = 0.00;
                                                        // Voided bills add only to totalVoid. Every other
                                                        // bill adds to sales, tax and amount, and to the
                                                        // collection entry whose paymentType equals its
                                                        // payBy; a new entry is created when none matches.
                                                        for (int i = 0; i < curBillList.size(); i++) {
                                                            if (!curBillList.get(i).voided) {
                                                                lastCounter.totalSales = Arith.add(lastCounter.totalSales, curBillList.get(i).amount);
                                                                lastCounter.totalTax = Arith.add(lastCounter.totalTax, curBillList.get(i).taxAmt);
                                                                lastCounter.totalAmount = Arith.add(lastCounter.totalAmount, curBillList.get(i).amount);
                                                                int j = 0;
                                                                for (; j < collection.size(); j++) {
                                                                    if (collection.get(j).paymentType.equals(curBillList.get(i).payBy)) {
                                                                        collection.get(j).amount = Arith.add(collection.get(j).amount, curBillList.get(i).amount);
                                                                        break;
                                                                    }
                                                                }
                                                                if (j == collection.size())
                                                                    collection.add(new CollectedPayment(curBillList.get(i).payBy, curBillList.get(i).amount));
                                                            } else
                                                                lastCounter.totalVoid = Arith.add(lastCounter.totalVoid, curBillList.get(i).amount);
                                                        }
                                                        lastCounter.totalExcludedTax = Arith.sub(lastCounter.totalAmount, lastCounter.totalTax);
                                                        // Index 0 is always the seeded CASH entry, so
                                                        // colection is the cash total even when it stays
                                                        // 0.00.
                                                        lastCounter.colection = collection.get(0).amount;
                                                        lastCounter.collectedPayment = new Gson().toJson(collection);
                                                        // Compute manual in/out
                                                        lastCounter.manualInOut = CashDrawerHelper.getManualInOutAmount(getContext(), lastCounter.closeNo);
                                                        lastCounter.manualInOutCount = CashDrawerHelper.getManualInOutCount(getContext(), lastCounter.closeNo);
                                                        // Compute drawer balance
                                                        if (PosSysDatabase.getInstance(getContext()).cashDrawerDAO().countByCloseNo(lastCounter.closeNo) > 0) {
                                                            // When the cash drawer has any record for this
                                                            // counter, its own computed balance is used.
                                                            lastCounter.drawerBalance = CashDrawerHelper.getDrawerBalance(getContext(), lastCounter.closeNo);
                                                        } else {
                                                            // Without drawer records, the balance is the opening
                                                            // balance plus the cash collected, for example
                                                            // 100.00 + 45.50 = 145.50.
                                                            lastCounter.drawerBalance = Arith.add(lastCounter.openBalance, lastCounter.colection);
                                                        }
                                                        // The duration is the Period between the open and
                                                        // close times parsed in the Asia/Kuala_Lumpur zone.
                                                        // It is printed with Joda's default English word
                                                        // format, for example "2 hours and 15 minutes".
                                                        DateTimeZone timeZone2 = DateTimeZone.forID("Asia/Kuala_Lumpur");
                                                        DateTimeFormatter timeFormat = DateTimeFormat.forPattern("yy/MM/dd HH:mm:ss").withZone(timeZone2);
                                                        DateTime dateTime1 = timeFormat.parseDateTime(lastCounter.openTime);
                                                        DateTime dateTime2 = timeFormat.parseDateTime(lastCounter.closeTime);
                                                        Period dt = new Period(dateTime1, dateTime2);
                                                        PeriodFormatter formater = PeriodFormat.getDefault();
                                                        lastCounter.duration = formater.print(dt);
                                                    }
                                                });
                                                threadGenerateReport.start();
                                                try {
                                                    // Blocks the UI thread until the report is built. On
                                                    // interrupt the orientation is unlocked and an error
                                                    // toast shown, with the passcode dialog left open.
                                                    threadGenerateReport.join();
                                                } catch (InterruptedException e) {
                                                    Log.d("HomeFragment", "threadGenerateReport interrupted: " + e);
                                                    Thread.currentThread().interrupt();
                                                    ((MainActivity) requireActivity()).unlockOrientation();
                                                    Toast.makeText(requireActivity(), getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                // The preview goes to the settlement screen as JSON
                                                // in CounterPreviewJson with IsPreview true. Unlike
                                                // a real close, the bundle carries no AutoPost or
                                                // AutoPrint flag.
                                                passcodeDialog.dismiss();
                                                ((MainActivity)requireActivity()).unlockOrientation();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("ClosedNo", lastCounter.closeNo);
                                                bundle.putBoolean("IsPreview", true);
                                                bundle.putString("CounterPreviewJson", new Gson().toJson(lastCounter));
                                                ((MainActivity) requireActivity()).mainViewModel.lastTab=CounterValue.CounterTab;
                                                ((MainActivity) requireActivity()).navController.navigate(
                                                        R.id.nav_settlement,
                                                        bundle,
                                                        new NavOptions.Builder()
                                                                .setPopUpTo(R.id.nav_counter, false)
                                                                .build());
                                            } else {
                                                Toast.makeText(requireActivity(), getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                                Animation         shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                                // below line is to start the animation.
                                                passcodeDialog.mLayout.etPassword.startAnimation(shake);
                                                passcodeDialog.mLayout.etPassword.setText("");
                                            }
                                        }
                                    }

                                    @Override
                                    public void leftBtn() {

                                    }

                                    @Override
                                    public void rightBtn() {

                                    }

                                    @Override
                                    public void centerBtn() {

                                    }
                                });
                                passcodeDialog.show();
                            }
                        }
                    } else {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Animation         shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                                // below line is to start the animation.
                                binding.homeCounterStatusCard.startAnimation(shake);
                            }});
                        Toast.makeText(requireActivity(), getString(R.string.string_permissionDeny), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation         shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            // below line is to start the animation.
                            binding.homeCounterStatusCard.startAnimation(shake);
                        }});
                    Toast.makeText(requireActivity(), requireContext().getString(R.string.login_title), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.d("Counter Card OnClick", e.toString());
            }
        });
        // Sync all makes all twelve MainActivity update calls at once, unlike the staggered
        // batches after an open. Without a linked server it only shows a toast.
        binding.homeSyncAllButton.setOnClickListener(view -> {
            if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            }
            else {
                ((MainActivity) requireActivity()).updateUsers();
                ((MainActivity) requireActivity()).updatePayments();
                ((MainActivity) requireActivity()).updateProduct();
                ((MainActivity) requireActivity()).updateTax();
                ((MainActivity) requireActivity()).updateBarcode();
                ((MainActivity) requireActivity()).updateStockGroup();
                ((MainActivity) requireActivity()).updatePromotions();
                ((MainActivity) requireActivity()).updatePriceTag();
                ((MainActivity) requireActivity()).updateCustomers();
                ((MainActivity) requireActivity()).updateCategory();
                ((MainActivity) requireActivity()).updateTemplate();
                ((MainActivity) requireActivity()).updateCategoryProduct();
            }
        });
        // While a bill or settlement post is marked running, the button shakes and refuses.
        // Without a linked server it shakes with a toast; otherwise the posting summary opens.
        binding.homeCheckPostingButton.setOnClickListener(view -> {
            if (billPosting || settlementPosting) {
                Animation         shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                // below line is to start the animation.
                binding.homeCheckPostingButton.startAnimation(shake);
                Toast.makeText(requireActivity(), getString(R.string.string_generalPosting), Toast.LENGTH_SHORT).show();
            } else {
                if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                    {
                        Animation         shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        // below line is to start the animation.
                        binding.homeCheckPostingButton.startAnimation(shake);
                        Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    showPostingStatusSummaryPopup();
                }
            }
        });
        // Hands the check for e-invoices not yet submitted to EInvoiceHandler. loadCounterInfo
        // shows this button only when no server is linked.
        binding.homeCheckNotSubmittedEInvoiceButton.setOnClickListener(v -> EInvoiceHandler.checkEInvoiceNotSubmitted(requireContext(), (MainActivity) requireActivity()));
        return root;
    }

    /**
     * Shows a popup with the local pending bill and settlement counts and a server summary for the
     * last three days, and wires the test, post and full-status buttons. Post Now calls this
     * method again from autoPosting's completion callback, so the counts are read anew after each
     * post.
     */
    private void showPostingStatusSummaryPopup() {
        // The Post Now callback can arrive after the fragment has left the screen; in that case
        // nothing is shown.
        if (!isAdded() || binding == null) return;

        // Calculate pending counts from local database
        billNeedPost = 0;
        settlementNeedPost = 0;
        // The counts come from a worker thread that the UI thread joins. The lists it fills are
        // kept in fields, and their sizes are copied into the counters.
        Thread threadCalBillAndSettNeedPost = new Thread(new Runnable() {
            @Override
            public void run() {
                needPostBill = new ArrayList<BillEntity>(PosSysDatabase.getInstance(getContext()).IOHDDao().getAllNotPosted());
                billNeedPost = needPostBill.size();
                needPostSettlement = new ArrayList<CounterEntity>(PosSysDatabase.getInstance(getContext()).counterDao().getAllNotPosted());
                settlementNeedPost = needPostSettlement.size();
            }
        });
        threadCalBillAndSettNeedPost.start();
        try {
            threadCalBillAndSettNeedPost.join();
        } catch (InterruptedException e) {
            Log.d("HomeFragment", "threadCalBillAndSettNeedPost interrupted: " + e);
            Thread.currentThread().interrupt();
            Toast.makeText(requireActivity(), getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();
            return;
        }
        // True when either count is non-zero; for example, 3 bills and 0 settlements gives true.
        // The popup is built with this value.
        final boolean hasPendingLocal = (billNeedPost + settlementNeedPost) != 0;

        CheckPostingPopupWindow popupWindow = new CheckPostingPopupWindow(requireContext(), hasPendingLocal, true);

        View popupView = popupWindow.getPopupContent();
        TextView localBillCount = popupView.findViewById(R.id.checkPosting_localBillCount);
        TextView localSettlementCount = popupView.findViewById(R.id.checkPosting_localSettlementCount);
        View serverLoadingRow = popupView.findViewById(R.id.checkPosting_serverLoadingRow);
        View serverPanel = popupView.findViewById(R.id.checkPosting_serverPanel);
        TextView serverResult = popupView.findViewById(R.id.checkPosting_serverResult);
        TextView serverResultNote = popupView.findViewById(R.id.checkPosting_serverResultNote);
        TextView serverError = popupView.findViewById(R.id.checkPosting_serverError);
        Button testConnectionButton = popupView.findViewById(R.id.checkPosting_testConnectionButton);
        Button postButton = popupView.findViewById(R.id.checkPosting_postButton);
        Button viewFullStatusButton = popupView.findViewById(R.id.checkPosting_viewFullStatusButton);

        PostingDialogUiHelper.applyPendingCount(localBillCount, billNeedPost);
        PostingDialogUiHelper.applyPendingCount(localSettlementCount, settlementNeedPost);

        // Test connection reuses one SweetAlertHandler across taps, created on the first tap.
        testConnectionButton.setOnClickListener(v -> {
            if (postingConnectionSweetAlertHandler == null) {
                postingConnectionSweetAlertHandler = new SweetAlertHandler();
            }
            PostingConnectionTestHelper.test((MainActivity) requireActivity(),
                    postingConnectionSweetAlertHandler);
        });

        // Post Now button: run autoPosting, then reopen the summary so results are shown
        postButton.setOnClickListener(v -> {
            // Without a linked server, Post Now only shows a toast. Otherwise the popup closes
            // before posting, and autoPosting's completion reopens the summary through this
            // method.
            if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
                return;
            }
            popupWindow.dismiss();
            PostingSQL.autoPosting((MainActivity) requireActivity(), () -> {
                // After posting completes, show status summary popup with updated results
                showPostingStatusSummaryPopup();
            });
        });

        // View Full Status button: dismiss popup and navigate to AccountingPosting fragment
        viewFullStatusButton.setOnClickListener(v -> {
            // Closes the popup. When the drawer has the posting menu item, it navigates through
            // NavigationUI.onNavDestinationSelected with that item; otherwise it navigates to
            // nav_accountingPosting directly. Any exception is swallowed.
            popupWindow.dismiss();
            try {
                MainActivity mainActivity = (MainActivity) requireActivity();
                MenuItem navPosting = null;
                NavigationView nav = mainActivity.findViewById(R.id.nav_view);
                if (nav != null) navPosting = nav.getMenu().findItem(R.id.nav_accountingPosting);
                if (navPosting != null) {
                    NavigationUI.onNavDestinationSelected(navPosting, mainActivity.navController);
                } else {
                    mainActivity.navController.navigate(R.id.nav_accountingPosting);
                }
            } catch (Exception ignored) {}
        });

        // Tapping the server panel re-queries the past 3 days
        serverPanel.setOnClickListener(v -> PostingServerSummaryHelper.queryLastThreeDays(requireActivity(), requireContext(), ((MainActivity) requireActivity()).mainViewModel.POSProfile, serverLoadingRow, serverResult, serverResultNote, serverError));

        // Auto-query server for last 3 days
        PostingServerSummaryHelper.queryLastThreeDays(requireActivity(), requireContext(), ((MainActivity) requireActivity()).mainViewModel.POSProfile, serverLoadingRow, serverResult, serverResultNote, serverError);

        // Dismiss other popups before showing the new one
        if (openCounterPopWin != null) openCounterPopWin.dismiss();
        // Every other popup is dismissed and this one stored in checkPostDialog before showing, so
        // a second summary replaces the first rather than stacking on it.
        if (closeCounterPopWin != null) closeCounterPopWin.dismiss();
        if (passcodeDialog != null) passcodeDialog.dismiss();
        if (powerMenuCashier != null) powerMenuCashier.dismiss();
        if (checkPostDialog != null) checkPostDialog.dismiss();

        checkPostDialog = popupWindow;
        // Anchored to the binding root, which is why the method returns early when binding is
        // null.
        popupWindow.show(binding.getRoot());
    }

    /**
     * Updates the counter panel in two parts: button and status visibility from POSProfile right
     * away, then lastCounter reloaded for the current closedNo on a worker thread. That thread is
     * started but not joined, so callers cannot rely on lastCounter being fresh when this returns.
     * The binding parameter shadows the field, so the views updated are the ones passed in.
     */
    private void loadCounterInfo(FragmentHomeBinding binding) {
        // Counter status from POSProfile
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile != null) {
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.counterOpening) {
                // runOnUiThread runs these at once on the UI thread and posts them from any other
                // thread. Each change is wrapped so that a torn-down view only logs.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    try {
                        binding.homeCloseCounter.setVisibility(View.VISIBLE);
                        binding.homeOpenCounter.setVisibility(View.GONE);
                        binding.homeCounterOpenStatus.setVisibility(View.VISIBLE);
                        binding.homeCounterClosedStatus.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.d("CounterFragment", e.toString());
                    }}
                });
            } else {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    try {
                        binding.homeCloseCounter.setVisibility(View.GONE);
                        binding.homeOpenCounter.setVisibility(View.VISIBLE);
                        binding.homeCounterOpenStatus.setVisibility(View.GONE);
                        binding.homeCounterClosedStatus.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Log.d("CounterFragment", e.toString());
                    }}
                });
            }

            // A linked server shows the posting check and hides the e-invoice check. No linked
            // server hides the posting check and sync all and shows the e-invoice check. The
            // linked branch leaves the sync-all button's visibility unchanged.
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    try {
                        binding.homeCheckPostingButton.setVisibility(View.VISIBLE);
                        binding.homeCheckNotSubmittedEInvoiceButton.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.d("CounterFragment", e.toString());
                    }}
                });
            }
            else
            {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    try {
                        binding.homeCheckPostingButton.setVisibility(View.GONE);
                        binding.homeSyncAllButton.setVisibility(View.GONE);
                        binding.homeCheckNotSubmittedEInvoiceButton.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Log.d("CounterFragment", e.toString());
                    }}
                });
            }
        }

        // Load last counter info for display
        Thread threadLoadOpenCounterInfo = new Thread(new Runnable() {
            @Override
            public void run()
            {
                // getByColesdNo returns null when no counter row has the current closedNo, for
                // example before the first open. The panel then shows the login title and empty
                // cashier labels.
                lastCounter = PosSysDatabase.getInstance(getContext()).counterDao().getByColesdNo(((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo);
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (lastCounter != null) {
                                // A closed counter shows both times, both cashiers and its stored
                                // duration; an open one shows dashes for the closing fields.
                                if (lastCounter.closed) {
                                    // The date label is the text before the first space, which is
                                    // the yyyy/MM/dd part of the stored time.
                                    String[] strList = lastCounter.closeTime.split(" ");
                                    binding.homeCounterDate.setText(strList[0]);
                                    binding.homeCounterOpenDatetime.setText(lastCounter.openTime);
                                    binding.homeCounterClosedDatetime.setText(lastCounter.closeTime);
                                    binding.homeCounterOpenCashier.setText(lastCounter.openCashier);
                                    binding.homeCounterClosedCashier.setText(lastCounter.closeCashier);
                                    binding.homeCounterDuration.setText(lastCounter.duration);
                                } else {
                                    String[] strList = lastCounter.openTime.split(" ");
                                    binding.homeCounterDate.setText(strList[0]);
                                    binding.homeCounterOpenDatetime.setText(lastCounter.openTime);
                                    binding.homeCounterClosedDatetime.setText("-");
                                    binding.homeCounterOpenCashier.setText(lastCounter.openCashier);
                                    binding.homeCounterClosedCashier.setText("-");
                                    binding.homeCounterDuration.setText("-");
                                }
                            } else {
                                binding.homeCounterDate.setText(requireContext().getString(R.string.login_title));
                                binding.homeCounterOpenDatetime.setText("-");
                                binding.homeCounterClosedDatetime.setText("-");
                                binding.homeCounterOpenCashier.setText("");
                                binding.homeCounterClosedCashier.setText("");
                            }
                        } catch (Exception e) {
                            Log.d("CounterFragment", e.toString());
                        }

                    }
                });
            }
        });

        // Only starting the thread is guarded; exceptions thrown inside the thread are not caught
        // here.
        try {
            threadLoadOpenCounterInfo.start();
        } catch (Exception e) {
            Log.d("LoadOpenCounter", e.toString());
        }

    }

    /**
     * Posts lastCounter to post_close_counter without waiting. The body is the Gson form of the
     * entity plus CounterId, and the reply is handled on OkHttp's callback thread.
     */
    private void postCloseCounter(View view) {
        String jsonDataString = new Gson().toJson(lastCounter);
        try {
            JSONObject data = new JSONObject(jsonDataString);
            data.put("CounterId", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);
            Log.d("PostCloseCounter", data.toString());
            String url = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "post_close_counter";
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), data.toString());
            String hashString = "";
            // The signature is SHA-256 of productId, counterId, token, the endpoint name and
            // closeNo joined with no separator. For example, "P1", "C1" and "T" give
            // "P1C1Tpost_close_counter5" for counter 5.
            hashString = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + "post_close_counter" + lastCounter.closeNo;
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
            Request request = new Request.Builder()
                    .post(requestBody).url(url)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId).addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId).addHeader("signature", Hash.getSHA256StrJava(hashString))
                    .build();

            // A 2xx reply with status Posted marks the counter posted with the current time and
            // saves it before a toast; any other status shows error_message. A non-2xx reply is
            // closed with a failure toast, and a network failure is only logged.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d("PostCloseCounter", e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        String responseBody = response.body().string();
                        Log.d("PostCloseCounter res", responseBody);
                        try {
                            JSONObject resBody = new JSONObject(responseBody);
                            String result = resBody.getString("status");
                            if (result.equals("Posted")) {
                                lastCounter.posted = true;
                                long unixTimeStamp = System.currentTimeMillis();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                Date date = new Date(unixTimeStamp);
                                lastCounter.postDatetime = sdf.format(date);
                                PosSysDatabase.getInstance(getContext()).counterDao().update(lastCounter);
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Toast.makeText(requireContext(), getString(R.string.string_toastPosted), Toast.LENGTH_SHORT).show();

                                        } catch (Exception e) {
                                            Log.d("runOnUiThread", e.toString());
                                        }
                                    }
                                });
                            } else {
                                String erroemessage = resBody.getString("error_message");
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Toast.makeText(requireContext(), getString(R.string.string_toastPostFail) + erroemessage, Toast.LENGTH_SHORT).show();

                                        } catch (Exception e3) {
                                            Log.d("runOnUiThread", e3.toString());
                                        }
                                    }
                                });

                            }
                        } catch (JSONException e2) {
                            Log.d("PostCloseCounter", e2.toString());
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Toast.makeText(requireContext(), getString(R.string.string_toastPostFail) + e2.toString(), Toast.LENGTH_SHORT).show();

                                    } catch (Exception e3) {
                                        Log.d("runOnUiThread", e3.toString());
                                    }
                                }
                            });
                        }
                    } else {
                        response.close();
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Toast.makeText(requireContext(), getString(R.string.string_toastPostFail), Toast.LENGTH_SHORT).show();

                                } catch (Exception e) {
                                    Log.d("runOnUiThread", e.toString());
                                }
                            }
                        });
                    }
                }
            });
        } catch (JSONException e) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Toast.makeText(requireContext(), getString(R.string.string_toastPostFail) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e2) {
                        Log.d("runOnUiThread", e2.toString());
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(requireActivity(), getString(R.string.string_generalError) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts one bill without waiting. A new thread reads the bill's items and remark and builds
     * the payload, and enqueue sends it, so the reply comes back on OkHttp's callback thread.
     * mainActivity is captured first and used to reach the UI thread from those callbacks.
     */
    private void postBillToServer(BillEntity postBill) {
        MainActivity mainActivity = (MainActivity) requireActivity();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<?> billDTList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).IODTDao().findBillItemWithBillNo(postBill.billNo));
                BillRemarkEntity billRemark = PosSysDatabase.getInstance(getContext()).billRemarkDAO().findWithBillNo(postBill.billNo);
                Gson gson = new Gson();
                String jsonData = gson.toJson(postBill);
                String jsonDataRemark = gson.toJson(billRemark);
                try {
                    JSONObject dataRemark = new JSONObject(jsonDataRemark);
                    JSONObject data = new JSONObject(jsonData);
                    // Every remark field is copied onto the bill JSON as a string via optString,
                    // replacing any bill field of the same name.
                    Iterator<String> keys = dataRemark.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        data.put(key, dataRemark.optString(key));
                    }
                    data.put("CounterId", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);
                    final JSONArray dataArray = new JSONArray();
                    // Each item row is converted through Gson into a JSONObject, and the list is
                    // sent under bill_item_list.
                    for (int i = 0; i < billDTList.size(); i++) {
                        String jsonDataDT = gson.toJson(billDTList.get(i));
                        JSONObject dataDT = new JSONObject(jsonDataDT);
                        dataArray.put(dataDT);
                    }
                    data.put("bill_item_list", dataArray);
                    Log.d("postBill", data.toString());
                    String url = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "post_bill";
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), data.toString());
                    // Signed like the counter post but with post_bill and the bill number, for
                    // example "P1C1Tpost_billB0001".
                    String hashString = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + "post_bill" + postBill.billNo;
                    OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
                    Request request = new Request.Builder()
                            .post(requestBody).url(url)
                            .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                            .addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId)
                            .addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId)
                            .addHeader("signature", Hash.getSHA256StrJava(hashString))
                            .build();

                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            mainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(requireContext(), e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            });
                            Log.d("PostBill", e.toString());
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            if (response.isSuccessful()) {
                                String responseBody = response.body().string();
                                Log.d("PostBill res", responseBody);
                                try {
                                    JSONObject resBody = new JSONObject(responseBody);
                                    String result = resBody.getString("status");
                                    // Posted and Duplicated are handled alike: the bill is marked
                                    // posted with the current time, a voided bill also gets
                                    // voidPosted with its time, and the row is saved. Any other
                                    // status shows error_message.
                                    if (result.equals("Posted")) {
                                        postBill.posted = true;
                                        long unixTimeStamp = System.currentTimeMillis();
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                        Date date = new Date(unixTimeStamp);
                                        postBill.postDatetime = sdf.format(date);
                                        if (postBill.voided) {
                                            postBill.voidPosted = true;
                                            postBill.voidPostedDatetime = sdf.format(date);
                                        }
                                        PosSysDatabase.getInstance(getContext()).IOHDDao().update(postBill);
                                        mainActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(requireContext(), getString(R.string.string_toastPosted), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    } else if (result.equals("Duplicated")) {
                                        postBill.posted = true;
                                        long unixTimeStamp = System.currentTimeMillis();
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                        Date date = new Date(unixTimeStamp);
                                        postBill.postDatetime = sdf.format(date);
                                        if (postBill.voided) {
                                            postBill.voidPosted = true;
                                            postBill.voidPostedDatetime = sdf.format(date);
                                        }
                                        PosSysDatabase.getInstance(getContext()).IOHDDao().update(postBill);
                                        mainActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(requireContext(), getString(R.string.string_toastPosted), Toast.LENGTH_SHORT).show();

                                            }
                                        });
                                    } else {
                                        String erroemessage = resBody.getString("error_message");
                                        mainActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(requireContext(), getString(R.string.string_toastPostFail) + " : " + erroemessage, Toast.LENGTH_SHORT).show();

                                            }
                                        });
                                    }
                                } catch (JSONException e2) {
                                    Log.d("PostBill", e2.toString());
                                    mainActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(requireContext(), getString(R.string.string_toastPostFail) + " : " + e2.toString(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            } else {
                                response.close();
                                mainActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(requireContext(), getString(R.string.string_toastPostFail), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    });
                } catch (JSONException e) {
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(requireContext(), getString(R.string.string_toastPostFail) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    Log.d("OkHttp", e.toString());
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(requireActivity(), "Error:" + e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        t.start(); // spawn thread
    }

    /**
     * Same request and signature as postCloseCounter(View), but for the counter row passed in;
     * that object is the one marked posted and saved on a Posted reply.
     */
    private void postCloseCounter(CounterEntity postCounter) {
        String jsonDataString = new Gson().toJson(postCounter);
        MainActivity mainActivity = (MainActivity) requireActivity();
        try {
            JSONObject data = new JSONObject(jsonDataString);
            data.put("CounterId", mainActivity.mainViewModel.POSProfile.counterId);
            Log.d("PostCloseCounter", data.toString());
            String url = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "post_close_counter";
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), data.toString());
            String hashString = "";
            hashString = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + "post_close_counter" + postCounter.closeNo;
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
            Request request = new Request.Builder()
                    .post(requestBody).url(url)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId).addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId).addHeader("signature", Hash.getSHA256StrJava(hashString))
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d("PostCloseCounter", e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        String responseBody = response.body().string();
                        Log.d("PostCloseCounter res", responseBody);
                        try {
                            JSONObject resBody = new JSONObject(responseBody);
                            String result = resBody.getString("status");
                            if (result.equals("Posted")) {
                                postCounter.posted = true;
                                long unixTimeStamp = System.currentTimeMillis();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                Date date = new Date(unixTimeStamp);
                                postCounter.postDatetime = sdf.format(date);
                                PosSysDatabase.getInstance(getContext()).counterDao().update(postCounter);
                                Toast.makeText(requireContext(), getString(R.string.string_toastPosted), Toast.LENGTH_SHORT).show();
                            } else {
                                String erroemessage = resBody.getString("error_message");
                                Toast.makeText(requireContext(), getString(R.string.string_toastPostFail) + " : " + erroemessage, Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e2) {
                            Log.d("PostCloseCounter", e2.toString());
                            Toast.makeText(requireContext(), getString(R.string.string_toastPostFail) + " : " + e2.toString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        response.close();
                        Toast.makeText(requireContext(), getString(R.string.string_toastPostFail), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (JSONException e) {
            Toast.makeText(requireContext(), getString(R.string.string_toastPostFail) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.d("OkHttp", e.toString());
            Toast.makeText(requireActivity(), getString(R.string.string_generalError) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the server part of the summary for the last three days. The local bill numbers in that
     * range are sent in one batch, and the number the server reports as accounting-posted is
     * shown. With no activation server URL in the profile, the no-activation error is shown
     * instead.
     */
    private void queryServerPostedFor3Days(View serverLoadingRow,
                                           TextView serverResult,
                                           TextView serverResultNote,
                                           TextView serverError) {
        InformationEntity info = ((MainActivity) requireActivity()).mainViewModel.POSProfile;
        if (info == null || info.activateLicenseServerURL == null || info.activateLicenseServerURL.trim().isEmpty()) {
            serverLoadingRow.setVisibility(View.GONE);
            serverError.setVisibility(View.VISIBLE);
            serverError.setText(getString(R.string.string_home_checkPosting_serverError,
                    getString(R.string.string_accountingPosting_noActivation)));
            return;
        }

        // Calculate 3 days range: today, today-1, today-2
        Calendar cal = Calendar.getInstance();
        // The range ends today and starts two days back, both as yyyy/MM/dd, so three calendar
        // days are covered; Calendar handles month and year boundaries when moving back.
        String endRange = String.format(Locale.US, "%04d/%02d/%02d",
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH));
        cal.add(Calendar.DAY_OF_YEAR, -2);
        String startRange = String.format(Locale.US, "%04d/%02d/%02d",
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH));

        // Background thread to get local (startRange-endRange) bills and batch query
        new Thread(() -> {
            // The full count is read separately because only the first page of 200 bills is
            // queried.
            int potentialAccPostedCount = PosSysDatabase.getInstance(getContext()).IOHDDao().countBillsInRange(startRange, endRange);
            List<BillEntity> rangeBills = PosSysDatabase.getInstance(getContext()).IOHDDao().getBillsInRangePaged(startRange, endRange, 200, 0);
            List<String> billNos = new ArrayList<>();
            for (BillEntity b : rangeBills) if (b.billNo != null) billNos.add(b.billNo);
            
            // When no bill numbers fall in the range, 0 of 0 is shown without calling the server.
            if (billNos.isEmpty()) {
                requireActivity().runOnUiThread(() -> {
                    serverLoadingRow.setVisibility(View.GONE);
                    serverResult.setVisibility(View.VISIBLE);
                    serverResult.setText(getString(R.string.string_home_checkPosting_serverResult, 0, 0));
                });
                return;
            }

            CheckBillsPostedApi.queryBatch(requireContext(), info, billNos, new CheckBillsPostedApi.BatchCallback() {
                @Override public void onSuccess(Map<String, CheckBillsPostedApi.ServerStatus> result) {
                    int acc = 0;
                    // Counts entries whose status is non-null and accPosted; bills missing from
                    // the map count as not posted.
                    for (CheckBillsPostedApi.ServerStatus s : result.values()) if (s != null && s.accPosted) acc++;
                    final int finalAcc = acc;
                    requireActivity().runOnUiThread(() -> {
                        serverLoadingRow.setVisibility(View.GONE);
                        serverResult.setVisibility(View.VISIBLE);
                        serverResult.setText(getString(R.string.string_home_checkPosting_serverResult, billNos.size(), finalAcc));
                        // If the range holds more bills than were queried (for example, 350
                        // against a page of 200), the note shows the full 350 so the result reads
                        // as partial.
                        if (potentialAccPostedCount > rangeBills.size()) {
                            serverResultNote.setVisibility(View.VISIBLE);
                            serverResultNote.setText(getString(R.string.string_home_checkPosting_serverResultLimited, potentialAccPostedCount));
                        }
                    });
                }
                // An error code from the batch call replaces the loading row with the error text.
                @Override public void onError(String errorCode) {
                    requireActivity().runOnUiThread(() -> {
                        serverLoadingRow.setVisibility(View.GONE);
                        serverError.setVisibility(View.VISIBLE);
                        serverError.setText(getString(R.string.string_home_checkPosting_serverError, errorCode));
                    });
                }
            });
        }).start();
    }



    /**
     * Posts one bill and waits for the reply, so it must run off the UI thread, where Android
     * forbids network calls. A Posted or Duplicated reply marks the bill posted and saves it. Any
     * failure stores a message in errorMsg and sets billPosting false; a success leaves both
     * fields unchanged.
     */
    public void postBillJoin(BillEntity postBill) {
            try {
                MainActivity mainActivity = (MainActivity) requireActivity();
                ArrayList<?> billDTList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).IODTDao().findBillItemWithBillNo(postBill.billNo));
                BillRemarkEntity billRemark = PosSysDatabase.getInstance(getContext()).billRemarkDAO().findWithBillNo(postBill.billNo);
                Gson gson = new Gson();
                String jsonData = gson.toJson(postBill);
                String jsonDataRemark = gson.toJson(billRemark);
                JSONObject dataRemark = new JSONObject(jsonDataRemark);
                JSONObject data = new JSONObject(jsonData);
                Iterator<String> keys = dataRemark.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    data.put(key, dataRemark.optString(key));
                }
                data.put("CounterId", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);
                final JSONArray dataArray = new JSONArray();
                for (int i = 0; i < billDTList.size(); i++) {
                    String jsonDataDT = gson.toJson(billDTList.get(i));
                    JSONObject dataDT = new JSONObject(jsonDataDT);
                    dataArray.put(dataDT);
                }
                data.put("bill_item_list", dataArray);
                String url = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "post_bill";
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), data.toString());
                String hashString = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + "post_bill" + postBill.billNo;
                OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
                Request request = new Request.Builder()
                        .post(requestBody).url(url)
                        .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                        .addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId)
                        .addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId)
                        .addHeader("signature", Hash.getSHA256StrJava(hashString))
                        .build();

                // execute blocks until the reply arrives, and try-with-resources closes the
                // response on every path.
                try (Response response = client.newCall(request).execute()){
                    if(response.isSuccessful())
                    {
                        String responseBody = response.body().string();
                        Log.d("PostBill res", responseBody);
                        try {
                            JSONObject resBody = new JSONObject(responseBody);
                            String result = resBody.getString("status");
                            if (result.equals("Posted")) {
                                postBill.posted = true;
                                long unixTimeStamp = System.currentTimeMillis();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                Date date = new Date(unixTimeStamp);
                                postBill.postDatetime = sdf.format(date);
                                if(postBill.voided)
                                {
                                    postBill.voidPosted = true;
                                    postBill.voidPostedDatetime = sdf.format(date);
                                }
                                PosSysDatabase.getInstance(getContext()).IOHDDao().update(postBill);
                            } else if (result.equals("Duplicated")) {
                                postBill.posted = true;
                                long unixTimeStamp = System.currentTimeMillis();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                Date date = new Date(unixTimeStamp);
                                postBill.postDatetime = sdf.format(date);
                                if(postBill.voided)
                                {
                                    postBill.voidPosted = true;
                                    postBill.voidPostedDatetime = sdf.format(date);
                                }
                                PosSysDatabase.getInstance(getContext()).IOHDDao().update(postBill);
                            } else {
                                // Any other status keeps the server's error_message and ends the
                                // posting run flag.
                                errorMsg = resBody.getString("error_message");
                                billPosting = false;
                            }
                        } catch (JSONException e2) {
                            Log.d("PostBill", e2.toString());
                            errorMsg = ErrorMessage.getExceptionErrorMessage(requireContext(), e2);
                            billPosting = false;
                        }
                    }
                    else
                    {
                        errorMsg = "Response not success";
                        billPosting = false;
                    }


                }



            } catch (JSONException e) {
                Log.d("OkHttp", e.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(requireContext(), e);
                billPosting = false;
            } catch (Exception e) {
                Log.d("OkHttp", e.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(requireContext(), e);
                billPosting = false;
            }

    }

    /**
     * Synchronous counterpart of postCloseCounter for a given row, with the same signature. Only
     * Posted marks the row posted and saves it; anything else fills errorMsg and sets
     * settlementPosting false.
     */
    private void postCloseCounterJoin(CounterEntity postCounter) {
            try {
                String jsonDataString = new Gson().toJson(postCounter);
                MainActivity mainActivity = (MainActivity) requireActivity();
                JSONObject data = new JSONObject(jsonDataString);
                data.put("CounterId", mainActivity.mainViewModel.POSProfile.counterId);
                Log.d("PostCloseCounter", data.toString());
                String url = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "post_close_counter";
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), data.toString());
                String hashString = "";
                hashString = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + "post_close_counter" + postCounter.closeNo;
                OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
                Request request = new Request.Builder()
                        .post(requestBody).url(url)
                        .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                        .addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId).addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId).addHeader("signature", Hash.getSHA256StrJava(hashString))
                        .build();

                try (Response response = client.newCall(request).execute()) {
                    if (response.isSuccessful()) {
                        String responseBody = response.body().string();
                        Log.d("PostCloseCounter res", responseBody);
                        try {
                            JSONObject resBody = new JSONObject(responseBody);
                            String result = resBody.getString("status");
                            if (result.equals("Posted")) {
                                postCounter.posted = true;
                                long unixTimeStamp = System.currentTimeMillis();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                Date date = new Date(unixTimeStamp);
                                postCounter.postDatetime = sdf.format(date);
                                PosSysDatabase.getInstance(getContext()).counterDao().update(postCounter);
                            } else {
                                errorMsg = resBody.getString("error_message");
                                settlementPosting = false;
                            }
                        } catch (JSONException e2) {
                            Log.d("PostCloseCounter", e2.toString());
                            errorMsg = ErrorMessage.getExceptionErrorMessage(requireContext(), e2);
                            settlementPosting = false;
                        }
                    } else {
                        errorMsg = "Response not success";
                        settlementPosting = false;
                    }
                }
            } catch (JSONException e) {
                errorMsg = ErrorMessage.getExceptionErrorMessage(requireContext(), e);
                settlementPosting = false;
            } catch (Exception e) {
                Log.d("OkHttp", e.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(requireContext(), e);
                settlementPosting = false;
            }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Dismisses every popup, menu and dialog so none is left over the next screen or shown again
     * when the fragment returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (openCounterPopWin != null) openCounterPopWin.dismiss();
        if (closeCounterPopWin != null) closeCounterPopWin.dismiss();
        if (passcodeDialog != null) passcodeDialog.dismiss();
        if (powerMenuCashier != null) powerMenuCashier.dismiss();
        if (checkPostDialog != null) checkPostDialog.dismiss();
    }

    /**
     * Drops the popup references and binding with the view, so listeners and receivers that check
     * for null skip work until onCreateView runs again. The connection dialog is dismissed while
     * the fragment is still attached.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        closeCounterPopWin = null;
        openCounterPopWin = null;
        powerMenuCashier = null;
        passcodeDialog = null;
        checkPostDialog = null;

        if (postingConnectionSweetAlertHandler != null) {
            postingConnectionSweetAlertHandler.dismissDialog(requireContext());
        }

        binding = null;
    }

    /**
     * Clears binding again and removes both settlement receivers from the activity, with failures
     * only logged. It then unregisters the two local receivers added in onCreate before calling
     * super.
     */
    @Override
    public void onDestroy() {
        Log.d("HomeFragment", "onDestroy: ");
        binding = null;
        if (br_M1GoBiz != null) {
            try {
                requireActivity().unregisterReceiver(br_M1GoBiz);
            } catch (Exception e) {
                Log.d("unregisterReceiver", e.toString());
            }
        }
        if (br_M1MyDebit != null) {
            try {
                requireActivity().unregisterReceiver(br_M1MyDebit);
            } catch (Exception e) {
                Log.d("unregisterReceiver", e.toString());
            }
        }
        localBroadcastManager.unregisterReceiver(br_loadInfoDone);
        localBroadcastManager.unregisterReceiver(br_changeCashier);
        super.onDestroy();
    }

    /**
     * Sends the Bmmb settlement intent through MainActivity and shows a non-cancellable dialog for
     * the result. On success the confirm button proceeds to close the counter. On failure the
     * dialog asks, and its Yes button also proceeds, so either outcome reaches
     * runCloseCounterAfterBmmbSettlement.
     */
    private void requestBmmbSettlement() {
        Intent intent = BmmbIntentHelper.buildSettlementIntent(false);
        ((MainActivity) requireActivity()).launchBmmbPayment(intent, result -> {
            // A null context means the fragment detached before the result arrived; the result is
            // dropped.
            if (getContext() == null) return;
            requireActivity().runOnUiThread(() -> {
                if (!result.message.isEmpty()) {
                    Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show();
                }
                if (result.success) {
                    // Settlement successful — show confirmation then run close counter
                    Sweetalert hold = new Sweetalert(requireActivity(), 0)
                            .setTitleText(getString(R.string.string_homeCloseCounterWaitingPrintTitle))
                            .setContentText(getString(R.string.string_homeCloseCounterWaitingPrintBmmbContent))
                            .showConfirmButton(true)
                            .setConfirmButtonBackgroundColor(String.format("#%06X",
                                    (0xFFFFFF & ContextCompat.getColor(requireContext(), R.color.blb_green))))
                            .setConfirmText(getString(R.string.string_generalOK))
                            .setConfirmClickListener(sweetAlertHandler -> {
                                sweetAlertHandler.dismissWithAnimation();
                                runCloseCounterAfterBmmbSettlement();
                            });
                    hold.setCancelable(false);
                    hold.show();
                } else {
                    // Settlement failed — ask user
                    Sweetalert confirm = new Sweetalert(requireActivity(), 3)
                            .setTitleText(getString(R.string.string_homeCloseCounterBmmbSettlementFailTitle))
                            .setContentText(getString(R.string.string_homeCloseCounterBmmbSettlementFailContent))
                            .showConfirmButton(true)
                            .setConfirmButtonBackgroundColor(String.format("#%06X",
                                    (0xFFFFFF & ContextCompat.getColor(requireContext(), R.color.blb_red))))
                            .setConfirmText(getString(R.string.string_generalYes))
                            .setConfirmClickListener(sweetAlertHandler -> {
                                sweetAlertHandler.dismissWithAnimation();
                                runCloseCounterAfterBmmbSettlement();
                            });
                    confirm.setCancelable(false);
                    confirm.show();
                }
            });
        });
    }

    /**
     * Clears the Bmmb flag and closes the counter with all its bills on a worker thread the caller
     * waits for. Once counterOpening is false, it opens the settlement screen with AutoPost and
     * AutoPrint.
     */
    private void runCloseCounterAfterBmmbSettlement() {
        needSettlementBmmbCard = false;
        ((MainActivity) requireActivity()).lockOrientation();
        Thread t = new Thread(() -> {
            ArrayList<BillEntity> curBillList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).IOHDDao().findWithClosedNo(((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo));
            closeCounter(curBillList);
            requireActivity().runOnUiThread(() -> {
                try {
                    binding.homeOpencounterAvi.smoothToHide();
                    binding.homeOpenCounter.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Log.d("CounterFragment", e.toString());
                }
            });
        });
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Log.d("HomeFragment", "threadSettlement interrupted: " + e);
            Thread.currentThread().interrupt();
            ((MainActivity) requireActivity()).unlockOrientation();
            Toast.makeText(requireActivity(), getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();
            return;
        }
        ((MainActivity) requireActivity()).unlockOrientation();
        requireActivity().runOnUiThread(() -> {
            if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.counterOpening) {
                Bundle bundle = new Bundle();
                bundle.putString("ClosedNo", lastCounter.closeNo);
                bundle.putBoolean("AutoPost", true);
                bundle.putBoolean("AutoPrint", true);
                ((MainActivity) requireActivity()).mainViewModel.lastTab = CounterValue.CounterTab;
                ((MainActivity) requireActivity()).navController.navigate(
                        R.id.nav_settlement,
                        bundle,
                        new NavOptions.Builder()
                                .setPopUpTo(R.id.nav_counter, false)
                                .build());
            }
        });
    }

    public void settlementGoBiz() {
        try {
            String packageName = requireActivity().getPackageName();
            Intent intent = new Intent();
        } catch (Exception e) {
            Toast.makeText(requireActivity(),e.toString(),Toast.LENGTH_SHORT).show();
        }
    }

    public void settlementM1MyDebit() {
        try {
            String packageName = requireActivity().getPackageName();
            Intent intent = new Intent();
        } catch (Exception e) {
            Toast.makeText(requireActivity(),e.toString(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finalises the counter on the calling worker thread. It totals lastCounter from the given
     * bills, marks each bill closed, makes the verifying cashier current and clears
     * counterOpening. Bills, counter and profile are then written in one transaction before
     * optional backup and WhatsApp sending start. lastCounter and cashierDoingName must already be
     * set by the earlier lookup.
     */
    final void closeCounter(ArrayList<BillEntity> curBillList) {
        // Totals start from zero, so closing the same counter again does not add onto its previous
        // figures.
        lastCounter.totalAmount = 0.00;
        lastCounter.totalSales = 0.00;
        lastCounter.totalVoid = 0.00;
        lastCounter.closed = true;
        long unixTimeStamp = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = new Date(unixTimeStamp);
        lastCounter.closeTime = sdf.format(date);
        // The close time is also handed to AuthBackupManager before any totals are computed.
        AuthBackupManager.setLastCloseCounterTime(requireContext(), lastCounter.closeTime);
        lastCounter.totalBillNum = curBillList.size();
        // The closing cashier is the one who passed the passcode, not necessarily the one logged
        // in.
        lastCounter.closeCashier = cashierDoingName;
        // CASH is seeded first at 0.00, so it always sits at index 0 for colection below, even
        // when no bill was paid in cash.
        ArrayList<CollectedPayment> collection = new ArrayList<>();
        CollectedPayment cPayment = new CollectedPayment("CASH", 0.00);
        collection.add(cPayment);
        lastCounter.totalExcludedTax = 0.00;
        lastCounter.totalTax = 0.00;
        // Worked example: bill A is cash 10.00 with tax 0.60, B is "CARD" 20.00 with tax 1.20, and
        // C is a voided cash bill of 5.00. Then totalSales and totalAmount are 30.00, totalTax is
        // 1.80, totalVoid is 5.00, collection holds CASH 10.00 and CARD 20.00, and
        // totalExcludedTax is 28.20. Every bill, voided or not, is marked closed.
        for (int i = 0; i < curBillList.size(); i++) {
            curBillList.get(i).closed = true;
            if (!curBillList.get(i).voided) {
                lastCounter.totalSales = Arith.add(lastCounter.totalSales, curBillList.get(i).amount);
                lastCounter.totalTax = Arith.add(lastCounter.totalTax, curBillList.get(i).taxAmt);
                lastCounter.totalAmount = Arith.add(lastCounter.totalAmount, curBillList.get(i).amount);
                int j = 0;
                for (; j < collection.size(); j++) {
                    if (collection.get(j).paymentType.equals(curBillList.get(i).payBy)) {
                        collection.get(j).amount = Arith.add(collection.get(j).amount, curBillList.get(i).amount);
                        break;
                    }
                }
                // j reaching the list size means no entry matched payBy, so a new entry starts
                // with this bill's amount.
                if (j == collection.size())
                    collection.add(new CollectedPayment(curBillList.get(i).payBy, curBillList.get(i).amount));
            } else
                lastCounter.totalVoid = Arith.add(lastCounter.totalVoid, curBillList.get(i).amount);
        }
        // The excluded-tax total is amount minus tax, computed with Arith like the sums above.
        lastCounter.totalExcludedTax = Arith.sub(lastCounter.totalAmount, lastCounter.totalTax);
        lastCounter.colection = collection.get(0).amount;
        lastCounter.collectedPayment = new Gson().toJson(collection);
        // Compute manual in/out from cash drawer records
        lastCounter.manualInOut = CashDrawerHelper.getManualInOutAmount(getContext(), lastCounter.closeNo);
        lastCounter.manualInOutCount = CashDrawerHelper.getManualInOutCount(getContext(), lastCounter.closeNo);
        // Drawer balance from cash drawer records, else open balance plus cash collection
        if (PosSysDatabase.getInstance(getContext()).cashDrawerDAO().countByCloseNo(lastCounter.closeNo) > 0) {
            // Drawer records for this counter supply the balance. Without any, it is the opening
            // balance plus the cash collected, for example 100.00 + 10.00 = 110.00.
            lastCounter.drawerBalance = CashDrawerHelper.getDrawerBalance(getContext(), lastCounter.closeNo);
        } else {
            lastCounter.drawerBalance = Arith.add(lastCounter.openBalance, lastCounter.colection);
        }
        // Same duration rule as the preview, for example "8 hours, 30 minutes and 15 seconds" for
        // a counter open from 09:00:00 to 17:30:15.
        DateTimeZone timeZone2 = DateTimeZone.forID("Asia/Kuala_Lumpur");
        DateTimeFormatter timeFormat = DateTimeFormat.forPattern("yy/MM/dd HH:mm:ss").withZone(timeZone2);
        DateTime dateTime1 = timeFormat.parseDateTime(lastCounter.openTime);
        DateTime dateTime2 = timeFormat.parseDateTime(lastCounter.closeTime);
        Period dt = new Period(dateTime1, dateTime2);
        PeriodFormatter formater = PeriodFormat.getDefault();
        lastCounter.duration = formater.print(dt);
        ((MainActivity)requireActivity()).mainViewModel.POSProfile.cashier = cashierDoingName;
        // The verifying cashier becomes the profile's current cashier and passcode, and a
        // changeCashier broadcast lets the cashier label follow. counterOpening is then cleared,
        // which is what the callers test before navigating.
        Intent intent = new Intent("changeCashierLOCALBROADCAST");
        localBroadcastManager.sendBroadcast(intent);
        ((MainActivity)requireActivity()).mainViewModel.POSProfile.passcode = cashierDoingPasscode;
        ((MainActivity) requireActivity()).refreshCashier();
        ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterOpening = false;
        // Bills, counter row and profile are written inside one runInTransaction call, after all
        // the in-memory changes above.
        PosSysDatabase.getInstance(getContext()).runInTransaction(new Runnable() {
            @Override
            public void run() {
                PosSysDatabase.getInstance(getContext()).IOHDDao().updateAll(curBillList);
                PosSysDatabase.getInstance(getContext()).counterDao().update(lastCounter);
                ((MainActivity) requireActivity()).saveInfoNoThread();
            }
        });
        // Auto backup if enabled
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.closeCounterAutoBackup) {
            // Runs only when the profile's auto backup switch is on; the backup runs on its own
            // thread, so the close does not wait for it.
            performCloseCounterAutoBackup();
        }
        // Auto-send WhatsApp settlement if configured
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.closeCounterAutoSendWhatsApp) {
            // Runs only when the profile's WhatsApp switch is on; any exception is logged and the
            // close still completes.
            try {
                WhatsAppOwnAPI.autoSendSettlementOnCloseCounter(
                        (MainActivity) requireActivity(), lastCounter);
            } catch (Exception e) {
                Log.e("autoSendWA", "trigger crashed prevented", e);
            }
        }
    }

    /**
     * On its own thread, exports the database twice: a kept copy in the external Database folder
     * and an upload copy in the cache. It then uploads the cache copy as a multipart form,
     * replacing the counter's previous automatic backup on the server when one is found. Every
     * failure is only logged.
     */
    private void performCloseCounterAutoBackup() {
        new Thread(() -> {
            try {
                MainActivity act = (MainActivity) requireActivity();
                Context ctx = requireContext();
                String productId = act.mainViewModel.POSProfile.productId;
                String counterId = act.mainViewModel.POSProfile.counterId;
                String token = act.mainViewModel.POSProfile.token;
                String serverURL = act.mainViewModel.POSProfile.activateLicenseServerURL;
                // A trailing slash is dropped so appending "/" and the endpoint does not double
                // it; for example, "host/" becomes "host".
                if (serverURL != null && serverURL.endsWith("/")) serverURL = serverURL.substring(0, serverURL.length() - 1);

                // Export a local copy of the DB
                String dir = ctx.getExternalFilesDir("") + "/Database/";
                // The kept copy has a fixed name per counter, counterId plus the suffix. Any
                // earlier file of that name is deleted first, so only the latest one survives.
                String fileName = counterId + AUTO_CC_SUFFIX;
                File oldFile = new File(dir + fileName + ".db");
                if (oldFile.exists()) oldFile.delete();
                PosSysDatabase.getInstance(ctx).exportFile(ctx, dir, fileName);

                // Export a copy to the cache dir for upload
                String cacheDir = ctx.getCacheDir().getAbsolutePath() + "/";
                PosSysDatabase.getInstance(ctx).exportFile(ctx, cacheDir, "cc_backup_upload");
                File uploadFile = new File(cacheDir + "cc_backup_upload.db");
                // If the upload copy was not written, nothing is sent.
                if (!uploadFile.exists()) return;

                // The schema version sent is read from the exported file; a result of 0 falls back
                // to 29.
                int schemaVer = AuthBackupManager.readSqliteVersion(uploadFile);
                if (schemaVer == 0) schemaVer = 29;
                SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd_HHmm");
                // The server-side name adds the time between counterId and the suffix, as in
                // counterId_yyMMdd_HHmm_auto_closecounter. It therefore still contains the suffix
                // that the replace lookup searches for.
                String backupName = counterId + "_" + sdf.format(new Date()) + AUTO_CC_SUFFIX;

                // Replace the existing auto close counter backup if there is one
                int existingBackupId = findExistingAutoCloseCounterBackupId(serverURL, productId, counterId);

                // Built with OkHttpClientHandler's file timeout, since the whole database file is
                // uploaded.
                OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(ctx, OkHttpClientHandler.getFileTimeout(ctx));
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), uploadFile);
                MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("database", uploadFile.getName(), fileBody)
                        .addFormDataPart("masterkey", BACKUP_MASTER_KEY)
                        .addFormDataPart("name", backupName)
                        .addFormDataPart("remark", "Auto backup on close counter")
                        .addFormDataPart("dbVersion", String.valueOf(schemaVer));

                String apiEndPoint;
                // An id above 0 switches to the replace endpoint and adds backupId; -1 from the
                // lookup uploads a new backup.
                if (existingBackupId > 0) {
                    apiEndPoint = "mpos_backup_replace";
                    mb.addFormDataPart("backupId", String.valueOf(existingBackupId));
                } else {
                    apiEndPoint = "mpos_backup_upload";
                }

                // Signed from productId, counterId, token and the chosen endpoint, with no record
                // number appended.
                String hashString = productId + counterId + token + apiEndPoint;
                Request request = new Request.Builder()
                        .url(serverURL + "/" + apiEndPoint)
                        .post(mb.build())
                        .addHeader("productid", productId)
                        .addHeader("counterid", counterId)
                        .addHeader("signature", Hash.getSHA256StrJava(hashString))
                        .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                        .build();

                // The body is read before the cache copy is deleted, and the copy is deleted
                // whatever the reply.
                Response response = client.newCall(request).execute();
                String body = response.body().string();
                uploadFile.delete(); // cleanup cache file
                if (response.isSuccessful()) {
                    JSONObject res = new JSONObject(body);
                    // Only status OK records the upload time and name with AuthBackupManager;
                    // other replies log the error field.
                    if ("OK".equals(res.optString("status"))) {
                        Log.d("CloseCounterBackup", "Auto backup success: " + res.optString("filename"));
                        AuthBackupManager.setLastUpload(ctx,
                                new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()), backupName);
                    } else {
                        Log.e("CloseCounterBackup", "Failed: " + res.optString("error"));
                    }
                } else {
                    Log.e("CloseCounterBackup", "HTTP " + response.code());
                }
            } catch (Exception e) {
                Log.e("CloseCounterBackup", "Auto backup failed", e);
            }
        }).start();
    }

    /**
     * Lightweight check: find existing auto close counter backup for this counter by filtering name.
     * Returns backup id if found, -1 if not.
     */
    private int findExistingAutoCloseCounterBackupId(String serverURL, String productId, String counterId) {
        // Any exception, including a reply that is not a JSON array, returns -1 and so leads to a
        // new upload.
        try {
            JSONObject body = new JSONObject();
            body.put("productid", productId);
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
            Request request = new Request.Builder()
                    .url(serverURL + "/mpos_backup_list")
                    .post(RequestBody.create(MediaType.parse("application/json"), body.toString()))
                    .addHeader("Content-Type", "application/json")
                    .build();
            JSONArray arr;
            // A non-2xx reply also returns -1.
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) return -1;
                arr = new JSONArray(response.body().string());
            }
            for (int i = 0; i < arr.length(); i++) {
                JSONObject b = arr.getJSONObject(i);
                String bcid = b.optString("counterid", "");
                String bname = b.optString("name", "");
                // The first entry with this counterid whose name contains the suffix wins; its id
                // defaults to -1 when the field is missing.
                if (counterId.equals(bcid) && bname.contains(AUTO_CC_SUFFIX)) {
                    return b.optInt("id", -1);
                }
            }
            return -1;
        } catch (Exception e) {
            Log.e("CloseCounterBackup", "Find existing backup failed", e);
            return -1;
        }
    }

    /**
     * Assigned once in onCreate; every popup built by this fragment receives these same instances.
     */
    public View.OnClickListener cancelOpenOnClickListener;
    public View.OnClickListener openCounterOnClickListener;
    public View.OnClickListener cancelCloseOnClickListener;
    public View.OnClickListener closeCounterOnClickListener;
    public View.OnClickListener forceCloseCounterOnClickListener;

    /**
     * Fills and shows the cashier picker for a popup's cashier button. The cashier list loads on a
     * worker thread while the menu is built, and join waits for it. Each cashier then becomes an
     * item, with the one matching the button's text pre-selected, and picking an item writes its
     * login id into the button.
     */
    public void chooseCashier(Button btn_cashier) {
        Thread threadGetCashierList = new Thread(new Runnable() {
            @Override
            public void run() {
                cashierList = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).userDAO().getAllCashier());
            }
        });
        threadGetCashierList.start();


        if (powerMenuCashier != null)
            powerMenuCashier.dismiss();
        // Uses the fragment view's width once it has been laid out, otherwise the screen width.
        int screenWidth = (getView() != null && getView().getWidth() > 0)
                ? getView().getWidth()
                : getResources().getDisplayMetrics().widthPixels;
        // The width is the smaller of 540 dp and 90% of that width. For example, density 2.0 gives
        // 1080 px and a 1000 px view gives 900, so 900 is used.
        int dialogWidth = Math.min((int)(540 * getResources().getDisplayMetrics().density), (int)(screenWidth * 0.9));
        powerMenuCashier = new PowerMenu.Builder(requireContext())
                .setAnimation(MenuAnimation.SHOW_UP_CENTER) // Animation Select
                .setMenuRadius(20f) // sets the corner radius
                .setMenuShadow(10f) // sets the shadow
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.black)) // sets the text color
                .setTextGravity(Gravity.CENTER) // sets the text gravity
                .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD)) // sets the font typeface
                .setSelectedTextColor(Color.WHITE) // sets the selected item text color
                .setSize(dialogWidth, 0)
                .setDivider(new ColorDrawable(Color.GRAY))
                .setDividerHeight(5)
                .setTextSize(20)
                .setMenuColor(Color.WHITE) // set the color
                .setSelectedMenuColor(ContextCompat.getColor(requireContext(), R.color.blb_green)) // set the selected item color
                .build();
        try {
            // If the wait is interrupted, the interrupt flag is set again and a general error
            // toast is shown.
            threadGetCashierList.join();
        } catch (InterruptedException e) {
            Log.d("HomeFragment", "threadGetCashierList interrupted: " + e);
            Thread.currentThread().interrupt();
            Toast.makeText(requireActivity(), getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();
        }
        for (int i = 0; i < cashierList.size(); i++) {
            if (btn_cashier.getText().toString().equals(cashierList.get(i).loginId))
                powerMenuCashier.addItem(new PowerMenuItem(cashierList.get(i).loginId, true));
            else
                powerMenuCashier.addItem(new PowerMenuItem(cashierList.get(i).loginId, false));
        }
        OnMenuItemClickListener<PowerMenuItem> onMenuItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
            @Override
            public void onItemClick(int position, PowerMenuItem item) {
                powerMenuCashier.setSelectedPosition(position); // change selected item
                btn_cashier.setText(item.title.toString());
                powerMenuCashier.dismiss();
            }
        };
        powerMenuCashier.setOnMenuItemClickListener(onMenuItemClickListener);

        powerMenuCashier.showAtCenter(getView());
    }

    /**
     * Public entry to the open popup, the same as the open button minus the hard-expiry check. It
     * does nothing when the fragment is not added or has no view.
     */
    public void showOpenCounterDialog() {
        if (!isAdded() || getView() == null) return;
        if (openCounterPopWin != null) openCounterPopWin.dismiss();
        if (closeCounterPopWin != null) closeCounterPopWin.dismiss();
        if (passcodeDialog != null) passcodeDialog.dismiss();
        if (powerMenuCashier != null) powerMenuCashier.dismiss();
        openCounterPopWin = new OpenCounterInfoPopUpWindow(requireActivity(), this, ((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier, cancelOpenOnClickListener, openCounterOnClickListener);
        openCounterPopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    final void settlementBmmbCard() {
    }

}
