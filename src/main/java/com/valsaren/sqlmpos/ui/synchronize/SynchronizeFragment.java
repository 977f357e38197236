/*
 * Shows when each table (users, payments, products, tax and so on) was last refreshed, starts
 * those refreshes through MainActivity, and posts unposted bills and counter settlements to the
 * configured server. An update button swaps itself for a spinner and calls an activity method;
 * later a local broadcast naming the finished table reloads the stored SyncEntity and restores
 * that row. Posting runs on one background thread in batches of five, bills first and settlements
 * second, and each item is sent by a blocking HTTP call in postBillJoin or postCloseCounterJoin.
 * Those calls, the Cancel button and the batch loops share the billPosting and settlementPosting
 * flags and errorMsg: a failure, a Cancel or a timeout lowers a flag, and the loops stop at their
 * next check. The From and To pickers set the date range that the repost button resets and posts
 * again.
 */
package com.valsaren.sqlmpos.ui.synchronize;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Sync.SyncEntity;
import com.valsaren.sqlmpos.databinding.FragmentSynchronizeBinding;
import com.valsaren.sqlmpos.ui.accountingPosting.PostingConnectionTestHelper;
import com.valsaren.sqlmpos.ui.utills.ErrorMessage;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.MyFileUtils;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import taimoor.sultani.sweetalert2.Sweetalert;

/**
 * Fragment whose binding exists only from onCreateView to onDestroyView, while the broadcast
 * receiver lives from onCreate to onDestroy. Background threads and callbacks can therefore finish
 * after the view is gone; they either test binding for null or run their UI work inside a catch.
 */
public class SynchronizeFragment extends Fragment {

    /**
     * Looked up in onCreateView and again in onActivityCreated; a ViewModelProvider scoped to this
     * fragment returns the same instance both times.
     */
    private SynchronizeViewModel mViewModel;
    private FragmentSynchronizeBinding binding;
    /**
     * Cast once in onCreate. Some background paths use it for runOnUiThread and string lookups
     * instead of requireActivity, which throws IllegalStateException once the fragment is
     * detached.
     */
    private MainActivity activity;

    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver br_saveSyncTimeDone;
    /**
     * Current sync-time row. Worker threads replace it by assigning a freshly read object, and the
     * UI thread reads it inside runOnUiThread, so each reader sees whichever object was assigned
     * last.
     */
    private SyncEntity lastsynctime;
    /**
     * Counts shown in the check dialog. The count thread writes them and the UI thread reads them
     * only after join(), so the dialog always sees the finished numbers.
     */
    private int billNeedPost, settlementNeedPost;
    /**
     * Work lists for the posting loops. The check button fills them with every unposted bill and
     * settlement, and the repost button refills them for the chosen range, so whichever flow ran
     * last owns their contents.
     */
    ArrayList<BillEntity> needPostBill;
    ArrayList<CounterEntity> needPostSettlement;
    /**
     * Kept so it can be closed before another dialog opens and in onPause. Because each of the
     * three dialogs closes the other two before showing, at most one of them is open at a time.
     */
    AlertDialog checkPostDialog;
    /**
     * Run flags for the two posting phases. Both are set true when a run starts and are lowered by
     * Cancel, by a failed item, by a batch that exceeds 30 seconds, or by completion. The batch
     * loops read them between items and between batches, and the check button refuses to start
     * while either is true.
     */
    boolean billPosting = false, settlementPosting = false;
    /**
     * Failure text shown in the failure dialogs. Several pool threads can write it during one
     * batch, so when more than one item fails the dialog shows whichever message was written last.
     */
    String errorMsg = "";
    /**
     * Pattern used to parse the stored sync times; the post routines stamp posted items with the
     * same pattern, 24-hour hours included.
     */
    private static final String SYNC_TIME_FORMAT = "yyyy/MM/dd HH:mm:ss";
    /**
     * Equals 86,400,000 ms; a sync younger than this gets the recent color pair.
     */
    private static final long ONE_DAY_MILLIS = 24L * 60L * 60L * 1000L;
    /**
     * Equals 259,200,000 ms; ages from one day up to but not including three days get the middle
     * pair, and three days or more get the stale pair.
     */
    private static final long THREE_DAYS_MILLIS = 3L * 24L * 60L * 60L * 1000L;
    /**
     * Range ends as yyyy/MM/dd text built by convertDateToString; the repost flow passes them
     * unchanged to the range queries for bills and settlements.
     */
    private String ToDate, FromDate;
    /**
     * Numeric parts of the range, kept so each picker reopens on the last chosen date. Months are
     * zero-based, as Calendar and DatePicker deliver them.
     */
    private int ToYear, ToMonth, ToDay, FromYear, FromMonth, FromDay;
    /**
     * One field serves both pickers; opening either one first closes whatever instance this field
     * still holds.
     */
    DatePickerDialog datePickerDialog;
    AlertDialog repostDialog;
    /**
     * Created once through getSweetAlertHandler and reused for every connection test;
     * onDestroyView closes its dialog.
     */
    SweetAlertHandler sweetAlertHandler;
    /**
     * Builds yyyy/MM/dd text from a zero-based month and a day. Month 8 is the ninth month, so the
     * test against 8 pads it to "09", while Month 9 becomes "10". Day 5 becomes "05" and Day 10
     * stays "10". The year is written as given, and none of the parts is range-checked.
     */
    public String convertDateToString(int Year, int Month, int Day) {
        String date = String.valueOf(Year) + "/";

        if (Month <= 8) {
            date += "0";
        }
        date += String.valueOf(Month + 1) + "/";

        if (Day <= 9) {
            date += "0";
        }
        date += String.valueOf(Day);
        return date;
    }

    /**
     * Writes a stored sync time into a label and colors it by age. Null or blank text is shown as
     * "never been" and gets the failure pair. wideCoolState skips every age check and always gives
     * the neutral pair. Otherwise the text is parsed strictly and the age selects one of three
     * pairs. Example: a time 30 hours old is at least ONE_DAY_MILLIS but under THREE_DAYS_MILLIS,
     * so it gets the same pair as the wide cool state.
     */
    private void applySyncTimeStatus(TextView textView, String timeText, boolean wideCoolState) {
        String trimmedTime = timeText == null ? "" : timeText.trim();
        if (trimmedTime.isEmpty()) {
            trimmedTime = "never been";
        }

        textView.setText(trimmedTime);

        if (wideCoolState) {
            applySyncTimeColors(textView, "#F4F8FB", "#3F6F8E");
            return;
        }

        // Checked before parsing, so the default text written in onCreateView goes straight to the
        // failure pair. The comparison ignores case, so "Never Been" counts as well.
        if ("never been".equalsIgnoreCase(trimmedTime)) {
            applySyncTimeColors(textView, "#FDECEC", "#C62828");
            return;
        }

        try {
            // Locale.US fixes digit and separator handling whatever the device language is.
            // Non-lenient mode rejects out-of-range fields, such as month 13 or minute 61, with a
            // ParseException instead of rolling them into the next unit.
            SimpleDateFormat dateFormat = new SimpleDateFormat(SYNC_TIME_FORMAT, Locale.US);
            dateFormat.setLenient(false);
            Date updateTime = dateFormat.parse(trimmedTime);
            // parse(String) normally throws rather than returning null; this guard sends a null
            // result to the same failure pair as a parse error.
            if (updateTime == null) {
                applySyncTimeColors(textView, "#FDECEC", "#C62828");
                return;
            }

            // Clamped at zero, so a stored time later than the current clock counts as brand new
            // and gets the recent pair instead of producing a negative age.
            long elapsedMillis = Math.max(0L, System.currentTimeMillis() - updateTime.getTime());
            if (elapsedMillis < ONE_DAY_MILLIS) {
                applySyncTimeColors(textView, "#EAF7EF", "#2E7D32");
            } else if (elapsedMillis < THREE_DAYS_MILLIS) {
                applySyncTimeColors(textView, "#F4F8FB", "#3F6F8E");
            } else {
                applySyncTimeColors(textView, "#FFF8E1", "#A06A00");
            }
        } catch (ParseException ex) {
            // Reached by any text that is neither blank nor "never been" and does not match
            // SYNC_TIME_FORMAT.
            applySyncTimeColors(textView, "#FDECEC", "#C62828");
        }
    }

    /**
     * Replaces the label background with a new rounded rectangle on every call instead of tinting
     * the old one. The radius is 6 dp converted to pixels with the display density, for example 12
     * px at density 2.0. Color.parseColor throws IllegalArgumentException on malformed text, so
     * every literal passed here must stay in #RRGGBB or #AARRGGBB form.
     */
    private void applySyncTimeColors(TextView textView, String backgroundColor, String textColor) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(backgroundColor));
        background.setCornerRadius(6 * textView.getResources().getDisplayMetrics().density);
        textView.setBackground(background);
        textView.setTextColor(Color.parseColor(textColor));
    }

    /**
     * Redraws all thirteen labels from lastsynctime. Both binding and lastsynctime must be
     * non-null; the one caller checks both first.
     */
    private void applyAllSyncTimeStatuses() {
        applySyncTimeStatus(binding.syncLastUpdateUserTime, lastsynctime.lastUpdateUserTime, false);
        applySyncTimeStatus(binding.syncLastUpdatePaymentsTime, lastsynctime.lastUpdatePaymentsTime, false);
        applySyncTimeStatus(binding.syncLastUpdateProductTime, lastsynctime.lastUpdateProductTime, false);
        applySyncTimeStatus(binding.syncLastUpdateTaxTime, lastsynctime.lastUpdateTaxTime, false);
        applySyncTimeStatus(binding.syncLastUpdateBarcodeTime, lastsynctime.lastUpdateBarcodeTime, false);
        applySyncTimeStatus(binding.syncLastUpdateStockGroupTime, lastsynctime.lastUpdateStockGroupTime, false);
        applySyncTimeStatus(binding.syncLastUpdatePriceTagTime, lastsynctime.lastUpdatePriceTagTime, false);
        applySyncTimeStatus(binding.syncLastUpdatePromotionsTime, lastsynctime.lastUpdatePromotionsTime, false);
        applySyncTimeStatus(binding.syncLastUpdateCustomerTime, lastsynctime.lastUpdateCustomerTime, false);
        applySyncTimeStatus(binding.syncLastUpdateCategoryTime, lastsynctime.lastUpdateCategoryTime, false);
        applySyncTimeStatus(binding.syncLastUpdateCategoryProductTime, lastsynctime.lastUpdateCategoryProductTime, false);
        applySyncTimeStatus(binding.syncLastUpdateTemplateTime, lastsynctime.lastUpdateTemplateTime, false);
        // Only the product-images row uses the wide cool state, so its color never changes with
        // age.
        applySyncTimeStatus(binding.syncLastDownloadProductImagesTime, lastsynctime.lastUpdateProductImagesTime, true);
    }

    /**
     * Sets both ends of the range to today's date in the device's default time zone and writes it
     * on the two picker buttons. It writes to binding, so it must run after the binding is
     * inflated, as onCreateView does.
     */
    public void setCurDate() {
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR), nowMonth = calendar.get(Calendar.MONTH), nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        FromYear = nowYear;
        FromMonth = nowMonth;
        FromDay = nowDay;
        ToYear = nowYear;
        ToMonth = nowMonth;
        ToDay = nowDay;
        ToDate = convertDateToString(nowYear, nowMonth, nowDay);
        FromDate = ToDate;
        binding.syncDatePickFromButton.setText(FromDate);
        binding.syncDatePickToButton.setText(ToDate);
    }
    /**
     * Takes no arguments; everything the fragment needs comes later from MainActivity and the
     * database.
     */
    public static SynchronizeFragment newInstance() {
        return new SynchronizeFragment();
    }

    /**
     * Registers the receiver for finished table refreshes once per fragment instance, and
     * onDestroy is its matching unregister. Because this outlives the view, the receiver does its
     * UI work inside a catch that logs instead of crashing when binding is already null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be MainActivity; any other host fails here with
        // ClassCastException.
        activity = (MainActivity) requireActivity();
        localBroadcastManager = LocalBroadcastManager.getInstance(requireActivity());
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("saveSyncTimeDoneLOCALBROADCAST");
        br_saveSyncTimeDone = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Names the table that finished. The branches below call equals on it, so a
                // broadcast without this extra throws NullPointerException inside the catch, and
                // the exception is only logged.
                String updateTable = intent.getStringExtra("Table");
                // The database read runs on a new thread, off the UI thread, and the label update
                // then returns to the UI thread through runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Reloads the whole row rather than one field, so every cached time is
                        // refreshed even though only one label is redrawn. This path has no
                        // null-row handling like onCreateView; a missing row makes the later field
                        // access throw into the catch.
                        lastsynctime = PosSysDatabase.getInstance(getContext()).syncDao().getSynctime();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Each branch hides that table's spinner, redraws its label
                                    // and shows its button again, undoing what the matching update
                                    // click did. The table name must match these literals exactly,
                                    // case included; an unknown name changes nothing.
                                    if (updateTable.equals("Users")) {
                                        binding.syncUpdateUserAvi.hide();
                                        applySyncTimeStatus(binding.syncLastUpdateUserTime, lastsynctime.lastUpdateUserTime, false);
                                        binding.syncUpdateUserBtn.setVisibility(View.VISIBLE);
                                    } else if (updateTable.equals("Payments")) {
                                        binding.syncUpdatePaymentsAvi.hide();
                                        applySyncTimeStatus(binding.syncLastUpdatePaymentsTime, lastsynctime.lastUpdatePaymentsTime, false);
                                        binding.syncUpdatePaymentsBtn.setVisibility(View.VISIBLE);
                                    } else if (updateTable.equals("Product")) {
                                        binding.syncUpdateProductAvi.hide();
                                        applySyncTimeStatus(binding.syncLastUpdateProductTime, lastsynctime.lastUpdateProductTime, false);
                                        binding.syncUpdateProductBtn.setVisibility(View.VISIBLE);
                                    } else if (updateTable.equals("Tax")) {
                                        binding.syncUpdateTaxAvi.hide();
                                        applySyncTimeStatus(binding.syncLastUpdateTaxTime, lastsynctime.lastUpdateTaxTime, false);
                                        binding.syncUpdateTaxBtn.setVisibility(View.VISIBLE);
                                    } else if (updateTable.equals("Barcode")) {
                                        binding.syncUpdateBarcodeAvi.hide();
                                        applySyncTimeStatus(binding.syncLastUpdateBarcodeTime, lastsynctime.lastUpdateBarcodeTime, false);
                                        binding.syncUpdateBarcodeBtn.setVisibility(View.VISIBLE);
                                    } else if (updateTable.equals("StockGroup")) {
                                        binding.syncUpdateStockGroupAvi.hide();
                                        applySyncTimeStatus(binding.syncLastUpdateStockGroupTime, lastsynctime.lastUpdateStockGroupTime, false);
                                        binding.syncUpdateStockGroupBtn.setVisibility(View.VISIBLE);
                                    } else if (updateTable.equals("PriceTag")) {
                                        binding.syncUpdatePriceTagAvi.hide();
                                        applySyncTimeStatus(binding.syncLastUpdatePriceTagTime, lastsynctime.lastUpdatePriceTagTime, false);
                                        binding.syncUpdatePriceTagBtn.setVisibility(View.VISIBLE);
                                    } else if (updateTable.equals("Promotions")) {
                                        binding.syncUpdatePromotionsAvi.hide();
                                        applySyncTimeStatus(binding.syncLastUpdatePromotionsTime, lastsynctime.lastUpdatePromotionsTime, false);
                                        binding.syncUpdatePromotionsBtn.setVisibility(View.VISIBLE);
                                    } else if (updateTable.equals("Customer")) {
                                        binding.syncUpdateCustomerAvi.hide();
                                        applySyncTimeStatus(binding.syncLastUpdateCustomerTime, lastsynctime.lastUpdateCustomerTime, false);
                                        binding.syncUpdateCustomerBtn.setVisibility(View.VISIBLE);
                                    } else if (updateTable.equals("Category")) {
                                        binding.syncUpdateCategoryAvi.hide();
                                        applySyncTimeStatus(binding.syncLastUpdateCategoryTime, lastsynctime.lastUpdateCategoryTime, false);
                                        binding.syncUpdateCategoryBtn.setVisibility(View.VISIBLE);
                                    } else if (updateTable.equals("CategoryProduct")) {
                                        binding.syncUpdateCategoryProductAvi.hide();
                                        applySyncTimeStatus(binding.syncLastUpdateCategoryProductTime, lastsynctime.lastUpdateCategoryProductTime, false);
                                        binding.syncUpdateCategoryProductBtn.setVisibility(View.VISIBLE);
                                    } else if (updateTable.equals("Template")) {
                                        binding.syncUpdateTemplateAvi.hide();
                                        applySyncTimeStatus(binding.syncLastUpdateTemplateTime, lastsynctime.lastUpdateTemplateTime, false);
                                        binding.syncUpdateTemplateBtn.setVisibility(View.VISIBLE);
                                    } else if (updateTable.equals("ProductImages")) {
                                        applySyncTimeStatus(binding.syncLastDownloadProductImagesTime, lastsynctime.lastUpdateProductImagesTime, true);
                                        Log.d("ProductImages", "run: ");
                                    }
                                } catch (Exception ex) {
                                    Log.d("setEmpty", ex.toString());
                                }
                            }
                        });
                    }
                }).start();

            }
        };
        localBroadcastManager.registerReceiver(br_saveSyncTimeDone, iFilter);

    }

    /**
     * Inflates the view, fills the range with today, starts an asynchronous load of the sync times
     * and wires every button. The labels keep their layout contents until the load thread posts
     * its result.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mViewModel = new ViewModelProvider(this).get(SynchronizeViewModel.class);
        binding = FragmentSynchronizeBinding.inflate(inflater, container, false);
        // Must follow the inflate, because it writes to the two picker buttons.
        setCurDate();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // On first use there is no row yet, so a default row with every time set to "never
                // been" is built and inserted; later broadcasts then have a row to reload.
                lastsynctime = PosSysDatabase.getInstance(getContext()).syncDao().getSynctime();
                if (lastsynctime == null) {
                    lastsynctime = new SyncEntity();
                    lastsynctime.lastUpdateUserTime = "never been";
                    lastsynctime.lastUpdatePaymentsTime = "never been";
                    lastsynctime.lastUpdateProductTime = "never been";
                    lastsynctime.lastUpdateTaxTime = "never been";
                    lastsynctime.lastUpdateBarcodeTime = "never been";
                    lastsynctime.lastUpdateStockGroupTime = "never been";
                    lastsynctime.lastUpdatePriceTagTime = "never been";
                    lastsynctime.lastUpdatePromotionsTime = "never been";
                    lastsynctime.lastUpdateCustomerTime = "never been";
                    lastsynctime.lastUpdateCategoryTime = "never been";
                    lastsynctime.lastUpdateCategoryProductTime = "never been";
                    lastsynctime.lastUpdateTemplateTime = "never been";
                    lastsynctime.lastUpdateProductImagesTime = "never been";
                    PosSysDatabase.getInstance(getContext()).syncDao().insert(lastsynctime);
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view may be destroyed before the read finishes. onDestroyView sets
                        // binding to null, and this check turns the late update into a no-op.
                        if (binding != null && lastsynctime != null) {
                            applyAllSyncTimeStatuses();
                        }
                    }
                });
            }
        }).start();


        // Counts what still needs posting and offers to post it. The click is refused with a shake
        // and a toast while either posting flag is still true, and also when the profile has no
        // server link.
        binding.syncCheckBillSettlementBtn.setOnClickListener(view -> {
            if (!billPosting && !settlementPosting) {
                if (!activity.mainViewModel.POSProfile.linkServer) {
                    Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                    binding.syncCheckBillSettlementBtn.startAnimation(animation);
                    Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
                } else {
                    // Reset so the dialog shows zero if the count thread stops before assigning.
                    billNeedPost = 0;
                    settlementNeedPost = 0;
                    // The two queries run on a worker thread, but join() below blocks the UI
                    // thread until they finish. The join also makes the lists and counts written
                    // on that thread visible here before the dialog is built.
                    Thread checkPostThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            needPostBill = new ArrayList<>(PosSysDatabase.getInstance(getContext()).IOHDDao().getAllNotPosted());
                            billNeedPost = needPostBill.size();
                            needPostSettlement = new ArrayList<>(PosSysDatabase.getInstance(getContext()).counterDao().getAllNotPosted());
                            settlementNeedPost = needPostSettlement.size();
                        }
                    });
                    checkPostThread.start();
                    try {
                        checkPostThread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    // The message shows both counts; the Post button starts a run over exactly the
                    // lists the count thread just loaded.
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireActivity());
                    alertDialogBuilder.setTitle(getString(R.string.string_generalQueryResult)).setMessage(getString(R.string.string_syncTitleBill) + "              " + String.valueOf(billNeedPost) + "      " + getString(R.string.string_syncTitleBillNeedPost) + "\n" + getString(R.string.string_syncTitleSettlement) + " " + String.valueOf(settlementNeedPost) + "      " + getString(R.string.string_syncTitleSettlementNeedPost)).setPositiveButton(getString(R.string.string_generalPost), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Starts the posting run: orientation is locked, the query dialog
                            // gives way to a horizontal progress dialog, and one worker thread
                            // posts every bill in needPostBill and then every settlement in
                            // needPostSettlement.
                            try {
                                ((MainActivity) requireActivity()).lockOrientation();
                                dialogInterface.dismiss();
                                ProgressDialog progressDialog = new ProgressDialog(requireContext());
                                progressDialog.setTitle(getString(R.string.string_generalPostingBill));
                                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                progressDialog.setMessage(getString(R.string.string_generalPosting));
                                // Back presses and outside touches do not close it; the user's
                                // only way out is the Cancel button, whose cancel() fires the
                                // listener below.
                                progressDialog.setCancelable(false);
                                // Both flags go up before the worker starts, so the check button
                                // stays locked for the whole run, settlement phase included.
                                billPosting = true;
                                settlementPosting = true;
                                // Cancel only lowers the flags and sets the cancel text. Tasks
                                // already running finish their HTTP call, and the loops stop at
                                // their next check.
                                progressDialog.setOnCancelListener(di -> {
                                    errorMsg = getString(R.string.string_generalPostBeCancelled);
                                    billPosting = false;
                                    settlementPosting = false;
                                });
                                progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });

                                // The bill total is known here because the count thread already
                                // filled needPostBill; the repost flow sets its maximum later,
                                // after its own query.
                                progressDialog.setMax(needPostBill.size());
                                progressDialog.show();
                                // Each batch gets its own pool sized at twice the core count, but
                                // a batch never holds more than five tasks. On 8 cores the pool
                                // would allow 16 threads, yet only 5 are started; on 2 cores the
                                // pool allows 4 and the fifth task waits in the queue.
                                final int THREAD_COUNT = Runtime.getRuntime().availableProcessors() * 2;
                                Log.d("THREAD_COUNT", String.valueOf(THREAD_COUNT));
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Post in batches of five, waiting for each batch before the next one
                                            for (int i = 0; i < needPostBill.size(); i += 5) {
                                                ExecutorService executor = Executors.newFixedThreadPool(THREAD_COUNT);
                                                // The subList end is clamped with Math.min, so the
                                                // last batch stops at the list end. With 12 bills
                                                // the batches start at 0, 5 and 10 and hold 5, 5 and
                                                // 2 bills, and the progress moves to 5, 10 and 12.
                                                for (BillEntity postBill : needPostBill.subList(i, Math.min(i + 5, needPostBill.size()))) {
                                                    // Checked before each submission, so after a failure
                                                    // or a Cancel the rest of the batch is not queued;
                                                    // tasks already submitted still run.
                                                    if (billPosting) {
                                                        // Copied into an effectively final local for the
                                                        // task; it goes only into the log line and
                                                        // identifies the batch, not the bill.
                                                        int batchStart = i;
                                                        executor.submit(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                try {
                                                                    Log.d("post bill", String.valueOf(batchStart));
                                                                    postBillJoin(postBill);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });
                                                    } else {
                                                        break;
                                                    }
                                                }
                                                // shutdown accepts no new tasks but lets queued ones
                                                // finish; awaitTermination then waits up to 30
                                                // seconds for the whole batch to end.
                                                executor.shutdown();
                                                try {
                                                    // A batch still running after 30 seconds is
                                                    // interrupted with shutdownNow and treated as a
                                                    // cancel, so the failure dialog shows the cancel
                                                    // text instead of a network error.
                                                    if (!executor.awaitTermination(30, TimeUnit.SECONDS)) {
                                                        executor.shutdownNow();
                                                        errorMsg = activity.getString(R.string.string_generalPostBeCancelled);
                                                        billPosting = false;
                                                    }
                                                } catch (InterruptedException ie) {
                                                    // When this worker itself is interrupted, the pool
                                                    // is stopped and the interrupt flag is restored;
                                                    // billPosting is not changed here.
                                                    executor.shutdownNow();
                                                    Thread.currentThread().interrupt();
                                                }
                                                // Progress is posted only for a batch that ended
                                                // with the flag still up. The value is the index one
                                                // past the batch, clamped to the list size.
                                                if (billPosting) {
                                                    int batchStart = i;
                                                    requireActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            int value = Math.min(batchStart + 5, needPostBill.size());
                                                            progressDialog.setProgress(value);
                                                            progressDialog.setMessage(String.format(getString(R.string.string_generalPostingBill) + " : %d / %d", value, needPostBill.size()));
                                                        }
                                                    });
                                                } else {
                                                    break;
                                                }
                                            }
                                            // A failure, Cancel or timeout among the bills ends
                                            // the run here. Settlements are skipped,
                                            // settlementPosting is cleared on the UI thread, and
                                            // orientation is unlocked before the early return,
                                            // because the unlock at the end of run() is not
                                            // reached from this branch.
                                            if (!billPosting) {
                                                requireActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        progressDialog.dismiss();
                                                        settlementPosting = false;
                                                        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireActivity());
                                                        alertDialogBuilder.setTitle(getString(R.string.string_generalPostFailTitle)).setMessage(getString(R.string.string_generalPostFailContent) + ": " + errorMsg).setCancelable(true).setNegativeButton(getString(R.string.string_generalOK), null).show();
                                                    }
                                                });
                                                ((MainActivity) requireActivity()).unlockOrientation();
                                                return;
                                            } else {
                                                // Every bill went through, or there were none, so
                                                // the same dialog is reused for the settlement phase
                                                // with a new title and maximum.
                                                requireActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        progressDialog.setTitle(getString(R.string.string_generalPostingCloseCounter));
                                                        progressDialog.setMessage(getString(R.string.string_generalPosting));
                                                        progressDialog.setMax(needPostSettlement.size());
                                                    }
                                                });
                                                // Lowered so the bill phase no longer counts as
                                                // running; from here on only settlementPosting gates
                                                // the loop and the check button.
                                                billPosting = false;
                                                // Same batching as the bills: five settlements per
                                                // pool, each sent by postCloseCounterJoin, which
                                                // lowers settlementPosting when it fails.
                                                for (int i = 0; i < needPostSettlement.size(); i += 5) {
                                                    ExecutorService executor1 = Executors.newFixedThreadPool(THREAD_COUNT);
                                                    for (CounterEntity postCloseCounter : needPostSettlement.subList(i, Math.min(i + 5, needPostSettlement.size()))) {
                                                        if (settlementPosting) {
                                                            executor1.submit(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    try {
                                                                        postCloseCounterJoin(postCloseCounter);
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            });
                                                        } else {
                                                            break;
                                                        }
                                                    }
                                                    executor1.shutdown();
                                                    try {
                                                        if (!executor1.awaitTermination(30, TimeUnit.SECONDS)) {
                                                            executor1.shutdownNow();
                                                            errorMsg = activity.getString(R.string.string_generalPostBeCancelled);
                                                            settlementPosting = false;
                                                        }
                                                    } catch (InterruptedException ie) {
                                                        executor1.shutdownNow();
                                                        Thread.currentThread().interrupt();
                                                    }
                                                    if (settlementPosting) {
                                                        int batchStart = i;
                                                        requireActivity().runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                int value = Math.min(batchStart + 5, needPostSettlement.size());
                                                                progressDialog.setProgress(value);
                                                                progressDialog.setMessage(String.format(getString(R.string.string_generalPostingCloseCounter) + " : %d / %d", value, needPostSettlement.size()));
                                                            }
                                                        });
                                                    } else {
                                                        break;
                                                    }
                                                }
                                                // On success the progress dialog closes without a
                                                // summary, and the flag is lowered on the worker so
                                                // the check button works again.
                                                if (settlementPosting) {
                                                    requireActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            progressDialog.dismiss();
                                                        }
                                                    });
                                                    settlementPosting = false;
                                                } else {
                                                    // The failure dialog for the settlement phase;
                                                    // settlementPosting is already false, lowered by the
                                                    // failing item, the timeout or Cancel.
                                                    requireActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            progressDialog.dismiss();
                                                            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireActivity());
                                                            alertDialogBuilder.setTitle(getString(R.string.string_generalPostFailTitle)).setMessage(getString(R.string.string_generalPostFailContent) + " : " + errorMsg).setCancelable(true).setNegativeButton(getString(R.string.string_generalOK), null).show();
                                                        }
                                                    });
                                                }
                                            }
                                        } catch (Exception e) {
                                            // Catches anything thrown while looping, for example
                                            // IllegalStateException from requireActivity after the
                                            // fragment is detached; both flags are then cleared so
                                            // a later check can start.
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // When the view is already gone, the dialog is
                                                    // skipped and errorMsg is left as it was.
                                                    if (binding == null) return;
                                                    errorMsg = ErrorMessage.getExceptionErrorMessage(requireContext(), e);
                                                    progressDialog.dismiss();
                                                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireActivity());
                                                    alertDialogBuilder.setTitle(getString(R.string.string_generalPostFailTitle)).setMessage(getString(R.string.string_generalPostFailContent) + " : " + errorMsg + " , pls retry later.").setCancelable(true).setNegativeButton(getString(R.string.string_generalOK), null).show();
                                                }
                                            });
                                            billPosting = false;
                                            settlementPosting = false;
                                        }
                                        // Reached after the settlement phase ends either way and
                                        // after the catch above; the early return after a bill
                                        // failure unlocks on its own path.
                                        activity.unlockOrientation();
                                    }
                                }).start();

                            } catch (Exception error) {
                                // Covers failures while building the progress dialog or starting
                                // the thread, before any item is sent; the flags raised above are
                                // rolled back here.
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(requireActivity(), getString(R.string.string_generalPostFailTitle), Toast.LENGTH_SHORT).show();
                                        Log.e("posting", error.toString(), error);
                                    }
                                });
                                billPosting = false;
                                settlementPosting = false;
                                ((MainActivity) requireActivity()).unlockOrientation();
                            }

                        }
                    }).setNegativeButton(getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Nothing to undo; the dialog closes through the default button
                            // behaviour.
                            return;
                        }
                    });
                    // Only one of the three dialogs stays open: any previous date picker, check or
                    // repost dialog is closed before the new one appears.
                    if (datePickerDialog != null) {
                        datePickerDialog.dismiss();
                    }
                    if (checkPostDialog != null) {
                        checkPostDialog.dismiss();
                    }
                    if (repostDialog != null) {
                        repostDialog.dismiss();
                    }
                    checkPostDialog = alertDialogBuilder.create();
                    checkPostDialog.show();
                    // getButton returns the button only after show(), so this must follow it. With
                    // nothing to post, only the Cancel button remains.
                    if ((billNeedPost + settlementNeedPost) == 0) {
                        checkPostDialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.GONE);

                    }
                    checkPostDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                }
            } else {
                Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.syncCheckBillSettlementBtn.startAnimation(animation);
                Toast.makeText(requireActivity(), getString(R.string.string_generalPosting), Toast.LENGTH_SHORT).show();
            }

        });
        // Every update button follows one pattern: a shake and a toast when the profile has no
        // server link, otherwise the button is hidden, its spinner shown and MainActivity asked to
        // refresh that table. The button comes back only when the broadcast naming the table
        // arrives; until then the spinner stays.
        binding.syncUpdateUserBtn.setOnClickListener(view -> {
            if (!activity.mainViewModel.POSProfile.linkServer) {
                Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.syncUpdateUserBtn.startAnimation(animation);
                Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            } else {
                binding.syncUpdateUserBtn.setVisibility(View.GONE);
                binding.syncUpdateUserAvi.smoothToShow();
                ((MainActivity) requireActivity()).updateUsers();
            }

        });


        // Restored by the "Payments" branch of the receiver.
        binding.syncUpdatePaymentsBtn.setOnClickListener(view -> {
            if (!activity.mainViewModel.POSProfile.linkServer) {
                Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.syncUpdatePaymentsBtn.startAnimation(animation);
                Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            } else {
                binding.syncUpdatePaymentsBtn.setVisibility(View.GONE);
                binding.syncUpdatePaymentsAvi.smoothToShow();
                ((MainActivity) requireActivity()).updatePayments();
            }

        });
        // Restored by the "Product" branch of the receiver.
        binding.syncUpdateProductBtn.setOnClickListener(view -> {
            if (!activity.mainViewModel.POSProfile.linkServer) {
                Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.syncUpdateProductBtn.startAnimation(animation);
                Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            } else {
                binding.syncUpdateProductBtn.setVisibility(View.GONE);
                binding.syncUpdateProductAvi.smoothToShow();
                ((MainActivity) requireActivity()).updateProduct();
            }
        });
        // Restored by the "Tax" branch of the receiver.
        binding.syncUpdateTaxBtn.setOnClickListener(view -> {
            if (!activity.mainViewModel.POSProfile.linkServer) {
                Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.syncUpdateTaxBtn.startAnimation(animation);
                Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            } else {
                binding.syncUpdateTaxBtn.setVisibility(View.GONE);
                binding.syncUpdateTaxAvi.smoothToShow();
                ((MainActivity) requireActivity()).updateTax();
            }
        });
        // Restored by the "Barcode" branch of the receiver.
        binding.syncUpdateBarcodeBtn.setOnClickListener(view -> {
            if (!activity.mainViewModel.POSProfile.linkServer) {
                Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.syncUpdateBarcodeBtn.startAnimation(animation);
                Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            } else {
                binding.syncUpdateBarcodeBtn.setVisibility(View.GONE);
                binding.syncUpdateBarcodeAvi.smoothToShow();
                ((MainActivity) requireActivity()).updateBarcode();
            }
        });
        // Restored by the "StockGroup" branch of the receiver.
        binding.syncUpdateStockGroupBtn.setOnClickListener(view -> {
            if (!activity.mainViewModel.POSProfile.linkServer) {
                Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.syncUpdateStockGroupBtn.startAnimation(animation);
                Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            } else {
                binding.syncUpdateStockGroupBtn.setVisibility(View.GONE);
                binding.syncUpdateStockGroupAvi.smoothToShow();
                ((MainActivity) requireActivity()).updateStockGroup();
            }
        });
        // Restored by the "PriceTag" branch of the receiver.
        binding.syncUpdatePriceTagBtn.setOnClickListener(view -> {
            if (!activity.mainViewModel.POSProfile.linkServer) {
                Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.syncUpdatePriceTagBtn.startAnimation(animation);
                Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            } else {
                binding.syncUpdatePriceTagBtn.setVisibility(View.GONE);
                binding.syncUpdatePriceTagAvi.smoothToShow();
                ((MainActivity) requireActivity()).updatePriceTag();
            }
        });
        // Restored by the "Promotions" branch of the receiver.
        binding.syncUpdatePromotionsBtn.setOnClickListener(view -> {
            if (!activity.mainViewModel.POSProfile.linkServer) {
                Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.syncUpdatePromotionsBtn.startAnimation(animation);
                Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            } else {
                binding.syncUpdatePromotionsBtn.setVisibility(View.GONE);
                binding.syncUpdatePromotionsAvi.smoothToShow();
                ((MainActivity) requireActivity()).updatePromotions();
            }
        });
        // Restored by the "Customer" branch of the receiver.
        binding.syncUpdateCustomerBtn.setOnClickListener(view -> {
            if (!activity.mainViewModel.POSProfile.linkServer) {
                Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.syncUpdateCustomerBtn.startAnimation(animation);
                Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            } else {
                binding.syncUpdateCustomerBtn.setVisibility(View.GONE);
                binding.syncUpdateCustomerAvi.smoothToShow();
                ((MainActivity) requireActivity()).updateCustomers();
            }
        });
        // Restored by the "Category" branch of the receiver.
        binding.syncUpdateCategoryBtn.setOnClickListener(view -> {
            if (!activity.mainViewModel.POSProfile.linkServer) {
                Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.syncUpdateCategoryBtn.startAnimation(animation);
                Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            } else {
                binding.syncUpdateCategoryBtn.setVisibility(View.GONE);
                binding.syncUpdateCategoryAvi.smoothToShow();
                ((MainActivity) requireActivity()).updateCategory();
            }
        });
        // Restored by the "CategoryProduct" branch of the receiver.
        binding.syncUpdateCategoryProductBtn.setOnClickListener(view -> {
            if (!activity.mainViewModel.POSProfile.linkServer) {
                Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.syncUpdateCategoryProductBtn.startAnimation(animation);
                Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            } else {
                binding.syncUpdateCategoryProductBtn.setVisibility(View.GONE);
                binding.syncUpdateCategoryProductAvi.smoothToShow();
                ((MainActivity) requireActivity()).updateCategoryProduct();
            }
        });
        // Restored by the "Template" branch of the receiver.
        binding.syncUpdateTemplateBtn.setOnClickListener(view -> {

            if (!activity.mainViewModel.POSProfile.linkServer) {
                Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.syncUpdateTemplateBtn.startAnimation(animation);
                Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            } else {
                binding.syncUpdateTemplateBtn.setVisibility(View.GONE);
                binding.syncUpdateTemplateAvi.smoothToShow();
                ((MainActivity) requireActivity()).updateTemplate();
            }
        });

        // Hides every button and shows every spinner at once, then asks MainActivity for all
        // twelve table refreshes in three groups of four: immediately, after 2 seconds and after 4
        // seconds. Product images are not part of it.
        binding.syncUpdateAllBtn.setOnClickListener(view -> {

            if (!activity.mainViewModel.POSProfile.linkServer) {
                Animation animation = AnimationUtils.loadAnimation(requireContext(),R.anim.shake);
                binding.syncUpdateAllBtn.startAnimation(animation);
                Toast.makeText(requireActivity(),requireContext().getString(R.string.string_NoLinkServerShowMessage),Toast.LENGTH_SHORT).show();
            }else {
                binding.syncUpdateUserBtn.setVisibility(View.GONE);
                binding.syncUpdateUserAvi.smoothToShow();
                binding.syncUpdatePaymentsBtn.setVisibility(View.GONE);
                binding.syncUpdatePaymentsAvi.smoothToShow();
                binding.syncUpdateProductBtn.setVisibility(View.GONE);
                binding.syncUpdateProductAvi.smoothToShow();
                binding.syncUpdateTaxBtn.setVisibility(View.GONE);
                binding.syncUpdateTaxAvi.smoothToShow();
                binding.syncUpdateBarcodeBtn.setVisibility(View.GONE);
                binding.syncUpdateBarcodeAvi.smoothToShow();
                binding.syncUpdateStockGroupBtn.setVisibility(View.GONE);
                binding.syncUpdateStockGroupAvi.smoothToShow();
                binding.syncUpdatePriceTagBtn.setVisibility(View.GONE);
                binding.syncUpdatePriceTagAvi.smoothToShow();
                binding.syncUpdatePromotionsBtn.setVisibility(View.GONE);
                binding.syncUpdatePromotionsAvi.smoothToShow();
                binding.syncUpdateCustomerBtn.setVisibility(View.GONE);
                binding.syncUpdateCustomerAvi.smoothToShow();
                binding.syncUpdateCategoryBtn.setVisibility(View.GONE);
                binding.syncUpdateCategoryAvi.smoothToShow();
                binding.syncUpdateCategoryProductBtn.setVisibility(View.GONE);
                binding.syncUpdateCategoryProductAvi.smoothToShow();
                binding.syncUpdateTemplateBtn.setVisibility(View.GONE);
                binding.syncUpdateTemplateAvi.smoothToShow();

                // An exception from one call skips the remaining calls in its group and is dropped
                // without a message or log.
                try {
                    ((MainActivity) requireActivity()).updateUsers();
                    ((MainActivity) requireActivity()).updatePayments();
                    ((MainActivity) requireActivity()).updateProduct();
                    ((MainActivity) requireActivity()).updateTax();
                }catch (Exception ex){

                }
                // new Handler() binds to the looper of the thread that creates it, here the UI
                // thread, so the delayed group runs there. requireActivity throws if the fragment
                // has been detached by then, and the catch absorbs that.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ((MainActivity) requireActivity()).updateBarcode();
                            ((MainActivity) requireActivity()).updateStockGroup();
                            ((MainActivity) requireActivity()).updatePromotions();
                            ((MainActivity) requireActivity()).updatePriceTag();
                        }catch (Exception ex){

                        }
                    }
                }, 2000);
                // Last group, 4 seconds after the click, with the same catch behaviour as the
                // 2-second group.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ((MainActivity) requireActivity()).updateCustomers();
                            ((MainActivity) requireActivity()).updateCategory();
                            ((MainActivity) requireActivity()).updateCategoryProduct();
                            ((MainActivity) requireActivity()).updateTemplate();
                        }catch (Exception ex){

                        }
                    }
                }, 4000);
            }
        });

        // The image download has no spinner swap; the "ProductImages" broadcast only redraws its
        // label.
        binding.syncDownloadProductImages.setOnClickListener(view -> {
            if (!activity.mainViewModel.POSProfile.linkServer) {
                Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.syncDownloadProductImages.startAnimation(animation);
                Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            } else {
                ((MainActivity) requireActivity()).downloadProductImages();
            }
        });
        // Asks for confirmation, then deletes the itemImages folder under the app's external files
        // directory and reports the result in the same alert. The server-link check guards this
        // button as well, even though the deletion itself is local.
        binding.syncDeleteAllProductImages.setOnClickListener(view -> {
            if (!activity.mainViewModel.POSProfile.linkServer) {
                Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.syncDeleteAllProductImages.startAnimation(animation);
                Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            } else {
                Sweetalert ErrorSweetAlert = new Sweetalert(requireContext(), Sweetalert.WARNING_TYPE);
                ErrorSweetAlert.setTitleText(getString(R.string.string_syncDeleteAllProductImagesConfirmation))
                        .setContentText(getString(R.string.string_syncDeleteAllProductImagesContent))
                        .setConfirmText(getString(R.string.string_syncDeleteAllProductImagesBtn))
                        .setConfirmButtonBackgroundColor("#FFCD7357")
                        .setCancelButtonBackgroundColor("#FFCBC399")
                        .setConfirmClickListener(new Sweetalert.OnSweetClickListener() {
                            @Override
                            public void onClick(Sweetalert sDialog) {
                                sDialog.setTitleText(getString(R.string.string_syncDeleteAllProductImagesDeletingTitle))
                                        .setContentText(getString(R.string.string_syncDeleteAllProductImagesDeletingContent))
                                        .showConfirmButton(false).showCancelButton(false).changeAlertType(Sweetalert.PROGRESS_TYPE);
                                // While in progress mode the alert cannot be dismissed; the
                                // confirm text and listener are set again below for the final
                                // state.
                                sDialog.setCancelable(false);
                                // Checks for the folder first, so a missing folder is reported as
                                // a delete failure rather than as success.
                                if (!MyFileUtils.fileIsExist(String.valueOf(requireContext().getExternalFilesDir("") + "/itemImages/"))) {
                                    sDialog
                                            .setTitleText(getString(R.string.string_syncDeleteAllProductImagesDeleteFailTitle))
                                            .setContentText(getString(R.string.string_syncDeleteAllProductImagesDeleteFailContent))
                                            .setConfirmText(getString(R.string.string_generalOK))
                                            .showConfirmButton(true).setConfirmClickListener(null).changeAlertType(Sweetalert.ERROR_TYPE);
                                } else {
                                    // Runs synchronously inside the confirm click, before the
                                    // alert switches to the success type.
                                    MyFileUtils.deleteDirectory(new File(String.valueOf(requireContext().getExternalFilesDir("") + "/itemImages/")));
                                    sDialog
                                            .setTitleText(getString(R.string.string_syncDeleteAllProductImagesDeletedTitle))
                                            .setContentText(getString(R.string.string_syncDeleteAllProductImagesDeletedContent))
                                            .setConfirmText(getString(R.string.string_generalOK))
                                            .showConfirmButton(true).setConfirmClickListener(null).changeAlertType(Sweetalert.SUCCESS_TYPE);
                                }
                            }
                        }).setCancelButton(getString(R.string.string_generalCancel), new Sweetalert.OnSweetClickListener() {
                    @Override
                    public void onClick(Sweetalert sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                }).showConfirmButton(true).showCancelButton(true).show();
            }
        });
        // Created when the view is built, so onDestroyView has a handler to close even if the test
        // button is never pressed; getSweetAlertHandler hands back the same instance each time.
        sweetAlertHandler = getSweetAlertHandler();
        // PostingConnectionTestHelper reports through the shared handler, and onDestroyView closes
        // its dialog.
        binding.syncTestServerConnections.setOnClickListener(view -> {
            sweetAlertHandler = getSweetAlertHandler();
            PostingConnectionTestHelper.test((MainActivity) requireActivity(), sweetAlertHandler);
        });
        // Opens a Holo-styled date picker on the current From date. Picking updates the text, the
        // three numeric fields and the button together, so the next opening starts from the pick.
        binding.syncDatePickFromButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR), month = calendar.get(Calendar.MONTH), day = calendar.get(Calendar.DAY_OF_MONTH);
                if (datePickerDialog != null) {
                    datePickerDialog.dismiss();
                }
                if (checkPostDialog != null) {
                    checkPostDialog.dismiss();
                }
                if (repostDialog != null) {
                    repostDialog.dismiss();
                }
                datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int pickedYear, int pickedMonth, int pickedDay) {
                        // DatePicker delivers the month zero-based and it is stored that way; only
                        // convertDateToString adds one, for the text.
                        FromDate = convertDateToString(pickedYear, pickedMonth, pickedDay);
                        FromYear = pickedYear;
                        FromMonth = pickedMonth;
                        FromDay = pickedDay;
                        binding.syncDatePickFromButton.setText(FromDate);
                    }
                }, FromYear, FromMonth, FromDay);
                datePickerDialog.show();
            }
        });
        // Same behaviour for the To end, starting from ToYear, ToMonth and ToDay.
        binding.syncDatePickToButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR), month = calendar.get(Calendar.MONTH), day = calendar.get(Calendar.DAY_OF_MONTH);
                if (datePickerDialog != null) {
                    datePickerDialog.dismiss();
                }
                if (checkPostDialog != null) {
                    checkPostDialog.dismiss();
                }
                if (repostDialog != null) {
                    repostDialog.dismiss();
                }
                datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int pickedYear, int pickedMonth, int pickedDay) {
                        // Updates the To text and numbers together, as the From picker does.
                        ToDate = convertDateToString(pickedYear, pickedMonth, pickedDay);
                        ToYear = pickedYear;
                        ToMonth = pickedMonth;
                        ToDay = pickedDay;
                        binding.syncDatePickToButton.setText(ToDate);
                    }
                }, ToYear, ToMonth, ToDay);
                datePickerDialog.show();
            }
        });
        // Confirms the From and To range, then resets and posts the bills and settlements in that
        // range, using the same batching, flags and failure dialogs as the check flow.
        binding.syncRepostBillSettlementBtn.setOnClickListener(view -> {
            if (!activity.mainViewModel.POSProfile.linkServer) {
                Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.syncRepostBillSettlementBtn.startAnimation(animation);
                Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            } else {
                // The confirmation shows FromDate and ToDate exactly as the range queries will
                // receive them.
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireActivity());
                alertDialogBuilder.setTitle(getString(R.string.string_syncRepostConfirmationTitle)).setMessage(getString(R.string.string_syncRepostConfirmationContent) + ":\n" + getString(R.string.string_generalFrom) +
                        " : " + FromDate + "- " + getString(R.string.string_generalTo) + " : " + ToDate).setPositiveButton("repost", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Same setup as the check flow: orientation lock, non-cancelable progress
                        // dialog with a Cancel button, and both flags raised before the worker
                        // starts.
                        try {
                            ((MainActivity) requireActivity()).lockOrientation();
                            dialogInterface.dismiss();
                            ProgressDialog progressDialog = new ProgressDialog(requireContext());
                            progressDialog.setTitle(getString(R.string.string_generalPostingBill));
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                            progressDialog.setMessage(getString(R.string.string_generalPosting));
                            progressDialog.setCancelable(false);
                            billPosting = true;
                            settlementPosting = true;
                            progressDialog.setOnCancelListener(di -> {
                                errorMsg = getString(R.string.string_generalPostBeCancelled);
                                billPosting = false;
                                settlementPosting = false;
                            });
                            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            // Shown before the range query runs, so it has no maximum yet; the
                            // worker sets it once needPostBill is loaded.
                            progressDialog.show();
                            final int THREAD_COUNT = Runtime.getRuntime().availableProcessors() * 2;
                            Log.d("THREAD_COUNT", String.valueOf(THREAD_COUNT));
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // setAllUnpostBySpecificTime runs before the list query,
                                        // so its changes are visible to
                                        // getAllNeedPostBySpecificTime; both receive the
                                        // yyyy/MM/dd range text. A server reply of "Duplicated"
                                        // still counts as success in postBillJoin.
                                        PosSysDatabase.getInstance(getContext()).IOHDDao().setAllUnpostBySpecificTime(FromDate, ToDate);
                                        needPostBill = new ArrayList<>(PosSysDatabase.getInstance(getContext()).IOHDDao().getAllNeedPostBySpecificTime(FromDate, ToDate));
                                        // The maximum is set on the UI thread because the dialog
                                        // is already showing.
                                        requireActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progressDialog.setMax(needPostBill.size());

                                            }
                                        });
                                        // Same five-item batches with a 30-second limit per batch
                                        // as the check flow.
                                        for (int i = 0; i < needPostBill.size(); i += 5) {
                                            ExecutorService executor = Executors.newFixedThreadPool(THREAD_COUNT);
                                            for (BillEntity postBill : needPostBill.subList(i, Math.min(i + 5, needPostBill.size()))) {
                                                if (billPosting) {
                                                    int batchStart = i;
                                                    executor.submit(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                Log.d("post bill", String.valueOf(batchStart));
                                                                postBillJoin(postBill);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                                } else {
                                                    break;
                                                }
                                            }
                                            executor.shutdown();
                                            try {
                                                if (!executor.awaitTermination(30, TimeUnit.SECONDS)) {
                                                    executor.shutdownNow();
                                                    errorMsg = activity.getString(R.string.string_generalPostBeCancelled);
                                                    billPosting = false;
                                                }
                                            } catch (InterruptedException ie) {
                                                executor.shutdownNow();
                                                Thread.currentThread().interrupt();
                                            }
                                            if (billPosting) {
                                                int batchStart = i;
                                                requireActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        int value = Math.min(batchStart + 5, needPostBill.size());
                                                        progressDialog.setProgress(value);
                                                        progressDialog.setMessage(String.format(getString(R.string.string_generalPostingBill) + ": %d / %d", value, needPostBill.size()));
                                                    }
                                                });
                                            } else {
                                                break;
                                            }
                                        }
                                        // Same early exit as the check flow. In this branch the
                                        // settlements in the range are neither reset nor posted.
                                        if (!billPosting) {
                                            requireActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    progressDialog.dismiss();
                                                    settlementPosting = false;
                                                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireActivity());
                                                    alertDialogBuilder.setTitle(getString(R.string.string_generalPostFailTitle)).setMessage(getString(R.string.string_generalPostFailContent) + ": " + errorMsg).setCancelable(true).setNegativeButton(getString(R.string.string_generalOK), null).show();
                                                }
                                            });
                                            ((MainActivity) requireActivity()).unlockOrientation();
                                            return;
                                        } else {
                                            // Bills are done, so only the settlement flag stays
                                            // up; the settlement range is reset and loaded only at
                                            // this point.
                                            billPosting = false;
                                            PosSysDatabase.getInstance(getContext()).counterDao().setAllUnpostBySpecificTime(FromDate, ToDate);
                                            // Settlements are listed with
                                            // getAllOrderBySpecificTime, after their own range
                                            // reset, not with the not-posted query the check flow
                                            // uses.
                                            needPostSettlement = new ArrayList<CounterEntity>(PosSysDatabase.getInstance(getContext()).counterDao().getAllOrderBySpecificTime(FromDate, ToDate));
                                            requireActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    progressDialog.setTitle(getString(R.string.string_generalPostingCloseCounter));
                                                    progressDialog.setMessage(getString(R.string.string_generalPosting));
                                                    progressDialog.setMax(needPostSettlement.size());
                                                }
                                            });
                                            // Settlement batches, each item sent by
                                            // postCloseCounterJoin.
                                            for (int i = 0; i < needPostSettlement.size(); i += 5) {
                                                ExecutorService executor1 = Executors.newFixedThreadPool(THREAD_COUNT);
                                                for (CounterEntity postCloseCounter : needPostSettlement.subList(i, Math.min(i + 5, needPostSettlement.size()))) {
                                                    if (settlementPosting) {
                                                        executor1.submit(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                try {
                                                                    postCloseCounterJoin(postCloseCounter);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });
                                                    } else {
                                                        break;
                                                    }
                                                }
                                                executor1.shutdown();
                                                try {
                                                    if (!executor1.awaitTermination(30, TimeUnit.SECONDS)) {
                                                        executor1.shutdownNow();
                                                        errorMsg = activity.getString(R.string.string_generalPostBeCancelled);
                                                        settlementPosting = false;
                                                    }
                                                } catch (InterruptedException ie) {
                                                    executor1.shutdownNow();
                                                    Thread.currentThread().interrupt();
                                                }
                                                if (settlementPosting) {
                                                    int batchStart = i;
                                                    requireActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            int value = Math.min(batchStart + 5, needPostSettlement.size());
                                                            progressDialog.setProgress(value);
                                                            progressDialog.setMessage(String.format(getString(R.string.string_generalPostingCloseCounter) + ": %d / %d", value, needPostSettlement.size()));
                                                        }
                                                    });
                                                } else {
                                                    break;
                                                }
                                            }
                                            if (settlementPosting) {
                                                requireActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        progressDialog.dismiss();
                                                    }
                                                });
                                                settlementPosting = false;
                                            } else {
                                                // Failure path for settlements; the flag is cleared
                                                // again on the UI thread, where it is normally
                                                // already false.
                                                requireActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        progressDialog.dismiss();
                                                        settlementPosting = false;
                                                        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireActivity());
                                                        alertDialogBuilder.setTitle(getString(R.string.string_generalPostFailTitle)).setMessage(getString(R.string.string_generalPostFailContent) + ": " + errorMsg).setCancelable(true).setNegativeButton(getString(R.string.string_generalOK), null).show();
                                                    }
                                                });
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Here errorMsg is built on the worker with activity
                                        // before the UI hop, so it is set even when the view is
                                        // gone and the dialog is skipped.
                                        errorMsg = ErrorMessage.getExceptionErrorMessage(activity, e);
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (binding == null) return;
                                                progressDialog.dismiss();
                                                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireActivity());
                                                alertDialogBuilder.setTitle(getString(R.string.string_generalPostFailTitle)).setMessage(getString(R.string.string_generalPostFailContent) + " : " + errorMsg).setCancelable(true).setNegativeButton(getString(R.string.string_generalOK), null).show();
                                            }
                                        });
                                        billPosting = false;
                                        settlementPosting = false;
                                    }
                                    // Reached after success, after a settlement failure and after
                                    // the catch; the bill-failure path unlocked and returned
                                    // earlier.
                                    activity.unlockOrientation();
                                }
                            }).start();

                        } catch (Exception error) {
                            // Setup failure before the worker started; the toast here includes the
                            // exception text.
                            errorMsg = ErrorMessage.getExceptionErrorMessage(requireContext(), error);
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(requireActivity(), getString(R.string.string_generalPostFailTitle) + " : " + errorMsg, Toast.LENGTH_SHORT).show();
                                    Log.e("posting", error.toString(), error);
                                }
                            });
                            billPosting = false;
                            settlementPosting = false;
                            ((MainActivity) requireActivity()).unlockOrientation();
                        }

                    }
                }).setNegativeButton(getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        return;
                    }
                });
                if (datePickerDialog != null) {
                    datePickerDialog.dismiss();
                }
                if (checkPostDialog != null) {
                    checkPostDialog.dismiss();
                }
                if (repostDialog != null) {
                    repostDialog.dismiss();
                }
                // Kept in repostDialog so later dialog openings and onPause can close it.
                repostDialog = alertDialogBuilder.create();
                repostDialog.show();
                // The Cancel text color is set after show(), once the button exists.
                repostDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
    /**
     * Asynchronous form of the bill post. It builds the same JSON and signed request as
     * postBillJoin on a new thread, then enqueues it with OkHttp and reports each outcome with a
     * toast, leaving billPosting and errorMsg untouched.
     */
    private void postBillToServer(BillEntity postBill) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The bill lines and the remark are both looked up by billNo; each line is
                // serialized with Gson and appended to bill_item_list in query order.
                ArrayList<?> postBillItemList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).IODTDao().findBillItemWithBillNo(postBill.billNo));
                BillRemarkEntity billRemark = PosSysDatabase.getInstance(getContext()).billRemarkDAO().findWithBillNo(postBill.billNo);
                Gson gson = new Gson();
                String gsonBill = gson.toJson(postBill);
                String gsonBillRemark = gson.toJson(billRemark);
                try {
                    JSONObject gsonBillRemarkJsonObj = new JSONObject(gsonBillRemark);
                    JSONObject billJson = new JSONObject(gsonBill);
                    // Copies every remark field onto the bill object. optString turns each value
                    // into text, so a numeric remark field arrives as a string, and a remark key
                    // equal to a bill key replaces the bill's value.
                    Iterator<String> keysItr = gsonBillRemarkJsonObj.keys();
                    while (keysItr.hasNext()) {
                        String key = keysItr.next();
                        Object value = gsonBillRemarkJsonObj.optString(key);
                        billJson.put(key, value);
                    }
                    // CounterId comes from the live profile, not from the stored bill.
                    billJson.put("CounterId", activity.mainViewModel.POSProfile.counterId);
                    JSONArray postItemArr = new JSONArray();
                    for (int i = 0; i < postBillItemList.size(); i++) {
                        String billItem = gson.toJson(postBillItemList.get(i));
                        JSONObject jsonObject = new JSONObject(billItem);
                        postItemArr.put(jsonObject);
                    }
                    billJson.put("bill_item_list", postItemArr);
                    Log.d("postBill", billJson.toString());
                    String URL = activity.mainViewModel.POSProfile.serverURL + "post_bill";
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), billJson.toString());
                    // Same signature scheme as postBillJoin, with the bill number as the last
                    // part.
                    String signatureStr = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + "post_bill" + postBill.billNo;
                    final OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
                    okhttp3.Request request = new okhttp3.Request.Builder()
                            .post(body)
                            .url(URL)
                            .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                            .addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId)
                            .addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId)
                            .addHeader("signature", Hash.getSHA256StrJava(signatureStr))
                            .build();
                    // enqueue returns at once; the callbacks run later on OkHttp's threads, so the
                    // database update in onResponse already runs off the UI thread.
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(requireContext(), e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            });
                            Log.d("PostBill", e.toString());
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String mMessage = "";
                            if (response.isSuccessful()) {
                                mMessage = response.body().string();
                                Log.d("PostBill res", mMessage);
                                try {
                                    JSONObject responseJson = new JSONObject(mMessage);
                                    // Posted and Duplicated are handled identically: both mark the
                                    // bill posted and stamp the current time, and a voided bill
                                    // also gets its void marked posted with the same time.
                                    if (responseJson.getString("status").equals("Posted")) {
                                        postBill.posted = true;
                                        long time = System.currentTimeMillis();
                                        SimpleDateFormat sfd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                        Date date = new Date(time);
                                        String dateStr = sfd.format(date);
                                        postBill.postDatetime = dateStr;
                                        if (postBill.voided) {
                                            postBill.voidPosted = true;
                                            postBill.voidPostedDatetime = dateStr;
                                        }
                                        PosSysDatabase.getInstance(getContext()).IOHDDao().update(postBill);
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(requireContext(), getString(R.string.string_toastPosted), Toast.LENGTH_SHORT).show();
                                            }
                                        });

                                    } else if (responseJson.getString("status").equals("Duplicated")) {
                                        postBill.posted = true;
                                        long time = System.currentTimeMillis();
                                        SimpleDateFormat sfd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                        Date date = new Date(time);
                                        String dateStr = sfd.format(date);
                                        postBill.postDatetime = dateStr;
                                        if (postBill.voided) {
                                            postBill.voidPosted = true;
                                            postBill.voidPostedDatetime = dateStr;
                                        }
                                        PosSysDatabase.getInstance(getContext()).IOHDDao().update(postBill);
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(requireContext(), getString(R.string.string_toastPosted), Toast.LENGTH_SHORT).show();
                                            }
                                        });

                                    } else {
                                        // Any other status needs an error_message field; without
                                        // it getString throws JSONException and the parse-error
                                        // toast appears instead.
                                        String erroemessage = responseJson.getString("error_message");
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(requireContext(), getString(R.string.string_toastPostFail) + erroemessage, Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                } catch (JSONException parseError) {
                                    Log.d("PostBill", parseError.toString());
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(requireContext(), getString(R.string.string_toastPostFail) + parseError.toString(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }


                            } else {
                                // For a non-2xx reply the body is closed unread and a generic
                                // failure toast is shown; the bill stays as it was.
                                response.close();
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(requireContext(), getString(R.string.string_toastPostFail), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    });
                } catch (JSONException e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(requireContext(), getString(R.string.string_toastPostFail) + " :" + e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    Log.d("OkHttp", e.toString());
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(requireActivity(), getString(R.string.string_toastPostFail) + ":" + e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        thread.start();
    }

    /**
     * Asynchronous settlement post: builds the counter JSON and the signed request on the calling
     * thread and enqueues it. Only a Posted status marks the counter posted and saves it, and
     * every outcome is reported by toast.
     */
    private void postCloseCounter(CounterEntity counter) {
        Gson gson = new Gson();
        String gsonCounter = gson.toJson(counter);
        try {
            JSONObject counterJson = new JSONObject(gsonCounter);
            // CounterId from the profile is added on top of the Gson fields, replacing any field
            // of that name.
            counterJson.put("CounterId", activity.mainViewModel.POSProfile.counterId);
            Log.d("PostCloseCounter", counterJson.toString());
            String URL = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "post_close_counter";
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), counterJson.toString());
            String signatureStr = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + "post_close_counter" + counter.closeNo;

            final OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
            okhttp3.Request request = new okhttp3.Request.Builder().post(body).url(URL).addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE)).addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId).addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId).addHeader("signature", Hash.getSHA256StrJava(signatureStr)).build();
            // Callbacks run on OkHttp's threads, so the counter update in onResponse runs off the
            // UI thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, IOException e) {
                    // A network failure is only logged here, with no toast.
                    Log.d("PostCloseCounter", e.toString());
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    String mMessage = "";
                    if (response.isSuccessful()) {
                        mMessage = response.body().string();
                        Log.d("PostCloseCounter res", mMessage);
                        try {
                            JSONObject responseJson = new JSONObject(mMessage);
                            // Only Posted counts as success for settlements; any other status
                            // shows the server's error_message in a toast.
                            if (responseJson.getString("status").equals("Posted")) {
                                counter.posted = true;
                                long time = System.currentTimeMillis();
                                SimpleDateFormat sfd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                Date date = new Date(time);
                                String dateStr = sfd.format(date);
                                counter.postDatetime = dateStr;
                                PosSysDatabase.getInstance(getContext()).counterDao().update(counter);
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(requireContext(), getString(R.string.string_toastPosted), Toast.LENGTH_SHORT).show();
                                    }
                                });

                            } else {
                                String erroemessage = responseJson.getString("error_message");
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(requireContext(), getString(R.string.string_toastPostFail) + erroemessage, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            Log.d("PostCloseCounter", e.toString());
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(requireContext(), getString(R.string.string_toastPostFail) + e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                    } else {
                        // A non-2xx reply closes the body unread and shows a generic failure
                        // toast.
                        response.close();
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(requireContext(), getString(R.string.string_toastPostFail), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });

        } catch (JSONException e) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(requireContext(), getString(R.string.string_toastPostFail) + ":" + e.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Log.d("OkHttp", e.toString());
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(requireActivity(), getString(R.string.string_toastPostFail) + ":" + e.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Blocking bill post used by the batch executors. It builds the bill JSON with its remark
     * fields and item list, sends it with execute() on the calling pool thread, and on a Posted or
     * Duplicated reply saves the bill as posted. Every failure path stores a message in errorMsg
     * and lowers billPosting, which is how the batch loop learns to stop; nothing is thrown to the
     * caller.
     */
    public void postBillJoin(BillEntity postBill) {
        try {
            // requireActivity runs on a pool thread here; if the fragment has been detached it
            // throws IllegalStateException, and the outer catch turns that into a failed item.
            MainActivity activity = (MainActivity) requireActivity();
            ArrayList<?> postBillItemList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).IODTDao().findBillItemWithBillNo(postBill.billNo));
            BillRemarkEntity billRemark = PosSysDatabase.getInstance(getContext()).billRemarkDAO().findWithBillNo(postBill.billNo);
            Gson gson = new Gson();
            String gsonBill = gson.toJson(postBill);
            String gsonBillRemark = gson.toJson(billRemark);
            // Remark fields are merged with optString, so remark keys overwrite bill keys of the
            // same name and arrive as strings.
            JSONObject gsonBillRemarkJsonObj = new JSONObject(gsonBillRemark);
            JSONObject billJson = new JSONObject(gsonBill);
            Iterator<String> keysItr = gsonBillRemarkJsonObj.keys();
            while (keysItr.hasNext()) {
                String key = keysItr.next();
                Object value = gsonBillRemarkJsonObj.optString(key);
                billJson.put(key, value);
            }
            billJson.put("CounterId", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);
            JSONArray postItemArr = new JSONArray();
            for (int i = 0; i < postBillItemList.size(); i++) {
                String billItem = gson.toJson(postBillItemList.get(i));
                JSONObject jsonObject = new JSONObject(billItem);
                postItemArr.put(jsonObject);
            }
            billJson.put("bill_item_list", postItemArr);
            String URL = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "post_bill";
            // With no charset on the media type, OkHttp encodes the JSON text as UTF-8.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), billJson.toString());
            // Signature is the SHA-256 of product id, counter id, token, endpoint name and bill number
            String signatureStr = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + "post_bill" + postBill.billNo;
            // A client is taken from OkHttpClientHandler for each bill, using the fragment's
            // context.
            final OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .post(body)
                    .url(URL)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId)
                    .addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId)
                    .addHeader("signature", Hash.getSHA256StrJava(signatureStr))
                    .build();
            // try-with-resources closes the response on every path, including when reading the
            // body or parsing it fails.
            try (Response response = client.newCall(request).execute()) {
                String mMessage = "";
                if (response.isSuccessful()) {
                    // body().string() reads the whole reply into memory and may be called only
                    // once per response.
                    mMessage = response.body().string();
                    Log.d("PostBill res", mMessage);
                    try {
                        JSONObject responseJson = new JSONObject(mMessage);
                        // The post time uses the device's default zone and locale with the same
                        // pattern as SYNC_TIME_FORMAT.
                        if (responseJson.getString("status").equals("Posted")) {
                            postBill.posted = true;
                            long time = System.currentTimeMillis();
                            SimpleDateFormat sfd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            Date date = new Date(time);
                            String dateStr = sfd.format(date);
                            postBill.postDatetime = dateStr;
                            if (postBill.voided) {
                                postBill.voidPosted = true;
                                postBill.voidPostedDatetime = dateStr;
                            }
                            // Saves the changed entity. The bill object is the element held in
                            // needPostBill, so the list reflects the new state as well.
                            PosSysDatabase.getInstance(getContext()).IOHDDao().update(postBill);
                        } else if (responseJson.getString("status").equals("Duplicated")) {
                            postBill.posted = true;
                            long time = System.currentTimeMillis();
                            SimpleDateFormat sfd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            Date date = new Date(time);
                            String dateStr = sfd.format(date);
                            postBill.postDatetime = dateStr;
                            if (postBill.voided) {
                                postBill.voidPosted = true;
                                postBill.voidPostedDatetime = dateStr;
                            }
                            PosSysDatabase.getInstance(getContext()).IOHDDao().update(postBill);
                        } else {
                            // A rejected bill stops the run, and the server's error_message
                            // becomes the dialog text. If that field is missing, getString throws
                            // and the parse branch below sets errorMsg instead.
                            errorMsg = responseJson.getString("error_message");
                            billPosting = false;
                        }
                    } catch (JSONException parseError) {
                        Log.d("PostBill", parseError.toString());
                        errorMsg = ErrorMessage.getExceptionErrorMessage(requireContext(), parseError);
                        billPosting = false;
                    }
                } else {
                    // A non-2xx reply sets the generic failure text, and the loop stops after the
                    // current batch.
                    errorMsg = getString(R.string.string_toastPostFail);
                    billPosting = false;
                }
            } catch (Exception e) {
                // IOException from execute, for example a timeout or a refused connection, lands
                // here and stops the run.
                Log.d("OkHttp", e.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(requireContext(), e);
                billPosting = false;
            }
        } catch (Exception e) {
            // Errors while building the request, such as the JSON merge or a detached fragment,
            // stop the run the same way.
            Log.d("OkHttp", e.toString());
            errorMsg = ErrorMessage.getExceptionErrorMessage(requireContext(), e);
            billPosting = false;
        }

    }

    /**
     * Blocking settlement post used by the settlement batches. It serializes the counter, adds
     * CounterId, signs with closeNo and sends the request with execute(). Only a Posted reply
     * marks the counter posted and saves it; any other status, a non-2xx reply, a parse error or
     * an exception stores errorMsg and lowers settlementPosting.
     */
    private void postCloseCounterJoin(CounterEntity counter) {
        try {
            Gson gson = new Gson();
            String gsonCounter = gson.toJson(counter);

            // Gson output is reparsed into a JSONObject so CounterId can be added before sending.
            JSONObject counterJson = new JSONObject(gsonCounter);
            counterJson.put("CounterId", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);
            Log.d("PostCloseCounter", counterJson.toString());
            String URL = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "post_close_counter";
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), counterJson.toString());
            String signatureStr = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + "post_close_counter" + counter.closeNo;

            final OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .post(body)
                    .url(URL)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId)
                    .addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId)
                    .addHeader("signature", Hash.getSHA256StrJava(signatureStr))
                    .build();
            // The response is closed on every path by try-with-resources.
            try (Response response = client.newCall(request).execute()) {
                String mMessage = "";
                if (response.isSuccessful()) {
                    mMessage = response.body().string();
                    Log.d("PostCloseCounter res", mMessage);
                    try {
                        JSONObject responseJson = new JSONObject(mMessage);
                        // Success stamps postDatetime with the same pattern as the bill post and
                        // saves the counter object held in needPostSettlement.
                        if (responseJson.getString("status").equals("Posted")) {
                            counter.posted = true;
                            long time = System.currentTimeMillis();
                            SimpleDateFormat sfd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            Date date = new Date(time);
                            String dateStr = sfd.format(date);
                            counter.postDatetime = dateStr;
                            PosSysDatabase.getInstance(getContext()).counterDao().update(counter);
                        } else {
                            // There is no Duplicated branch here; any status other than Posted,
                            // Duplicated included, stops the settlement run.
                            errorMsg = responseJson.getString("error_message");
                            settlementPosting = false;
                        }
                    } catch (JSONException e) {
                        Log.d("PostCloseCounter", e.toString());
                        errorMsg = ErrorMessage.getExceptionErrorMessage(requireContext(), e);
                        settlementPosting = false;
                    }

                } else {
                    // A non-2xx reply sets the generic failure text and stops the run after the
                    // current batch.
                    errorMsg = getString(R.string.string_toastPostFail);
                    settlementPosting = false;
                }
            }catch (Exception e) {
                Log.d("OkHttp", e.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(requireContext(), e);
                settlementPosting = false;
            }
        } catch (JSONException e) {
            // Failures before the request is sent end the same way as reply failures: a message in
            // errorMsg and a lowered flag.
            errorMsg = ErrorMessage.getExceptionErrorMessage(requireContext(), e);
            settlementPosting = false;
        } catch (Exception e) {
            Log.d("OkHttp", e.toString());
            errorMsg = ErrorMessage.getExceptionErrorMessage(requireContext(), e);
            settlementPosting = false;
        }
    }

    /**
     * Closes any of the three dialogs still open when the fragment pauses. They are rebuilt on the
     * next click, so nothing reopens on resume; the progress dialog is not among them.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (datePickerDialog != null) {
            datePickerDialog.dismiss();
        }
        if (checkPostDialog != null) {
            checkPostDialog.dismiss();
        }
        if (repostDialog != null) {
            repostDialog.dismiss();
        }
    }

    /**
     * Repeats the lookup done in onCreateView; the provider scoped to this fragment hands back the
     * same instance.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(SynchronizeViewModel.class);
    }
    /**
     * Unregisters the receiver added in onCreate. The two calls must stay paired, because
     * registration happens once per fragment instance, not once per view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(br_saveSyncTimeDone);
    }
    /**
     * Closes the connection-test dialog while the context is still reachable, then drops binding
     * so late callbacks that test it for null skip their UI work.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (sweetAlertHandler != null) {
            sweetAlertHandler.dismissDialog(requireContext());
        }
        binding = null;
    }
    /**
     * The first call creates the handler and every later call returns that same instance.
     */
    private SweetAlertHandler getSweetAlertHandler() {
        if (sweetAlertHandler == null) {
            sweetAlertHandler = new SweetAlertHandler();
        }
        return sweetAlertHandler;
    }

}
