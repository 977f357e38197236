/*
 * Loads one stored bill by its number and renders it as an invoice, with buttons to print, void,
 * edit the customer remark, export or share a PDF and open e-invoice detail. onCreate reads the
 * arguments and builds the scanner launcher, the remark listeners and the payment receivers.
 * onCreateView blocks on a worker thread until curBill, billRemark and the item list are read,
 * then fills the views. Remark saving and wallet voiding write the database on a joined worker
 * thread, then call postBillToServer, which re-reads the rows and posts them as one JSON body. The
 * public fields are read by InvoicePDFGenerator and VoidClickListener, which receive the fragment
 * itself.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.hardware.display.DisplayManager;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.LruCache;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentInvoiceBinding;
import com.valsaren.sqlmpos.ui.bill.BillRemarkPopUpWindow;
import com.valsaren.sqlmpos.ui.cashDrawer.CashDrawerHelper;
import com.valsaren.sqlmpos.ui.componments.InvoicePresentation;
import com.valsaren.sqlmpos.ui.componments.MLKitScanActivity;
import com.valsaren.sqlmpos.ui.componments.SendWhatsappDialog;
import com.valsaren.sqlmpos.ui.componments.ShowImagePopUpWindow;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceHandler;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceQRCollection;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceValue;
import com.valsaren.sqlmpos.ui.payment.bmmb.BmmbPaymentConstants;
import com.valsaren.sqlmpos.ui.printerMgmt.PrintHandler;
import com.valsaren.sqlmpos.ui.taxMgmt.TaxSummary;
import com.valsaren.sqlmpos.ui.utills.AppValueHandler;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.LogHandler;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;
import com.valsaren.sqlmpos.ui.utills.QRCodeHandler;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;
import com.valsaren.sqlmpos.ui.utills.WhatsAppOwnAPI;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import taimoor.sultani.sweetalert2.Sweetalert;

public class InvoiceFragment extends Fragment {
    /**
     * Saved-state key for autoPrintConsumed. onSaveInstanceState writes it and onCreate reads it
     * back, so a fragment recreated after rotation or process death does not send the same bill to
     * the printer a second time.
     */
    private static final String STATE_AUTO_PRINT_CONSUMED = "invoice_auto_print_consumed";
    /**
     * Format menu shared by the WhatsApp share and PDF export buttons. Each opening dismisses the
     * previous menu before building a new one, and onDestroyView dismisses whatever is still
     * shown.
     */
    PowerMenu powerMenu;
    /**
     * Key of the shown bill, taken from the "billNo" argument. Every database lookup here uses it,
     * and it also goes into the PDF file name and into the post signature.
     */
    public String billNo;
    /**
     * True only when the AutoPrint argument was true and no earlier instance of this screen
     * already printed; onViewCreated prints once and clears it.
     */
    private boolean autoPrint;
    /**
     * Set the moment auto-print fires and kept across recreation, so a restored fragment ignores a
     * stale AutoPrint argument.
     */
    private boolean autoPrintConsumed;
    /**
     * Cash payment summary numbers passed in the arguments, shown as To Pay / Received / Change.
     */
    private boolean fromCashPaymentSuccess;
    /**
     * The three cash figures default to 0 when their arguments are absent, and
     * bindCashPaymentSummary displays them only when fromCashPaymentSuccess is true.
     */
    private double cashSummaryAmount;
    private double cashSummaryReceived;
    private double cashSummaryChange;
    //single invoice data
    public BillEntity curBill;
    /**
     * Line items read from IODTDao for billNo and copied into a new list. The adapter, the tax
     * summary, printing and the off-screen copy all read this same list.
     */
    public ArrayList<BillDetailEntity> singleBillingItemList;
    /**
     * Remark row of the bill, holding customer and e-invoice details. The remark save listener
     * overwrites its fields in place and writes the same object back. Most view checks call
     * isEmpty on its strings, so they expect non-null values.
     */
    public BillRemarkEntity billRemark;
    public String datetime;
    //single invoice bind view with single invoice data
    public InvoiceListAdapter adapter;
    public Sweetalert loadingDialog;
    /**
     * Computed once in onCreateView from the item list. printInvoice and
     * getInvoiceNoPaddingBitmapSetWidth read it afterwards, so both need onCreateView to have run.
     */
    public ArrayList<TaxSummary> taxSummaries;
    /**
     * Remark window, rebuilt on every tap of the remark button. The save listener, the cancel
     * listener and the QR scan handler all read its fields, so they only work after one has been
     * created.
     */
    public BillRemarkPopUpWindow invoiceRemarkPopWin;
    /**
     * Void confirmation dialog. It is dismissed before another popup opens and again in onPause.
     */
    AlertDialog dialog;
    /**
     * Handles the wallet payment result. It unregisters itself from the activity on its first
     * delivery, so each registration handles one result.
     */
    BroadcastReceiver br_M1eWallet;
    FragmentInvoiceBinding binding;
    public PasscodeDialog passcodeDialog;
    /**
     * Created lazily by getSweetAlertHandler. During a MyInvois QR inquiry it shows the progress
     * dialog that is later switched to a success or error dialog.
     */
    SweetAlertHandler sweetAlertHandler;
    /**
     * True while the QR scanner activity is in front. onPause checks it so the remark window that
     * receives the scan results stays open, and the launcher callback clears it.
     */
    private boolean scaningMyInvois;
    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * fragment is started. The remark window's scan button launches it.
     */
    private ActivityResultLauncher<Intent> scanMyInvoisQRLauncher;

    /**
     * Mirror of the invoice shown on the secondary display, when one is present.
     */
    private InvoicePresentation invoicePresentation;
    private InvoiceViewModel mViewModel;
    /**
     * These receivers unregister themselves from the activity when they first fire. The GoBiz one
     * only logs, and the MyDebit one only reads the action.
     */
    private BroadcastReceiver br_M1MyDebit;
    private BroadcastReceiver br_M1GoBiz;
    /**
     * These three listeners are built once in onCreate and passed to every new
     * BillRemarkPopUpWindow. They reach the window through invoiceRemarkPopWin, so they act on the
     * most recently created window.
     */
    public View.OnClickListener invoiceRemarkScanMyInvoisQROnClickListener;
    public View.OnClickListener invoiceRemarkCancelOnClickListener;
    public View.OnClickListener invoiceRemarkSaveOnClickListener;
    /**
     * Re-renders the merchant header when the license profile is updated.
     */
    private final BroadcastReceiver profileUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            rebindInvoiceHeader();
        }
    };

    /**
     * Returns a fragment without arguments, so billNo stays null unless arguments are set before
     * onCreate runs.
     */
    public static InvoiceFragment newInstance() {
        return new InvoiceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The consumed flag can only come from a saved state; a first creation starts with false.
        autoPrintConsumed = savedInstanceState != null
                && savedInstanceState.getBoolean(STATE_AUTO_PRINT_CONSUMED, false);
        if (getArguments() != null) {
            billNo = getArguments().getString("billNo");
            // A missing AutoPrint key means no auto-print, and a saved consumed flag overrides a
            // true argument. onViewCreated also writes false back into the arguments once it
            // prints.
            if (getArguments().get("AutoPrint") != null) {
                autoPrint = getArguments().getBoolean("AutoPrint", false) && !autoPrintConsumed;
            } else {
                autoPrint = false;
            }
            fromCashPaymentSuccess = getArguments().getBoolean("FromCashPaymentSuccess", false);
            cashSummaryAmount = getArguments().getDouble("CashSummaryAmount", 0);
            cashSummaryReceived = getArguments().getDouble("CashSummaryReceived", 0);
            cashSummaryChange = getArguments().getDouble("CashSummaryChange", 0);
        }
        // The callback clears the scanning flag first so onPause behaves normally again. A
        // RESULT_OK with data hands the "SCAN_RESULT" extra to handlerScanMyInvoisQR, and skips it
        // when that extra is null. Any other result only shows the cancelled toast.
        scanMyInvoisQRLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    scaningMyInvois = false;
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Intent data = result.getData();
                        String resultStr = data.getStringExtra("SCAN_RESULT");
                        if (resultStr != null) {
                            handlerScanMyInvoisQR(resultStr);
                        }
                    } else {
                        Toast.makeText(requireActivity(), getString(R.string.string_generalCancelled), Toast.LENGTH_LONG).show();
                    }
                });

        invoiceRemarkScanMyInvoisQROnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before launching because the scanner covering this screen triggers onPause,
                // which must then leave the remark window open.
                scaningMyInvois = true;
                Intent intent = new Intent(requireContext(), MLKitScanActivity.class);
                scanMyInvoisQRLauncher.launch(intent);
            }
        };

        invoiceRemarkCancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invoiceRemarkPopWin.dismiss();
            }
        };
        invoiceRemarkSaveOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is dismissed first, yet its views are still read below, so the saved
                // values come from the dismissed window's fields.
                invoiceRemarkPopWin.dismiss();
                LogHandler.show("invoiceRemarkSaveOnClickListener", curBill.billNo);
                // The company name is stored twice. It goes on the bill header as companyTo,
                // persisted with updateCompanyTo, and on the remark as companyName.
                curBill.companyTo = Objects.requireNonNull(invoiceRemarkPopWin.companyName.getText()).toString();
                billRemark.companyName = invoiceRemarkPopWin.companyName.getText().toString();

                billRemark.TIN = Objects.requireNonNull(invoiceRemarkPopWin.TINEditText.getText()).toString();
                invoiceRemarkPopWin.IdentificationTypeSpinner.getSelectedItemPosition();
                billRemark.idNo = Objects.requireNonNull(invoiceRemarkPopWin.IdentificationNo.getText()).toString();
                // Maps the spinner label back to a number by comparing it with four localized
                // labels: the first label gives 1, the fourth gives 4, and any other text gives 0.
                // EInvoiceValue.getIdType later turns the number back into the label shown beside
                // the ID number.
                String idType = invoiceRemarkPopWin.IdentificationTypeSpinner.getSelectedItem().toString();
                if (idType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType1))) {
                    billRemark.idType = 1;
                } else if (idType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType2))) {
                    billRemark.idType = 2;
                } else if (idType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType3))) {
                    billRemark.idType = 3;
                } else if (idType.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType4))) {
                    billRemark.idType = 4;
                } else {
                    billRemark.idType = 0;
                }

                billRemark.SSTRN = Objects.requireNonNull(invoiceRemarkPopWin.SSTNumber.getText()).toString();

                billRemark.postcode = invoiceRemarkPopWin.postCode.getText().toString();
                billRemark.city = invoiceRemarkPopWin.cityName.getText().toString();
                billRemark.state = invoiceRemarkPopWin.state.getText().toString();
                try {
                    // Country items have the form "code : name", so splitting on " : " keeps the
                    // code; an item "AB : Name" stores "AB". With no selection, the exception is
                    // swallowed and the previous country stays.
                    String selectedCountry = invoiceRemarkPopWin.countrySpinner.getSelectedItem().toString();
                    selectedCountry = selectedCountry.split(" : ")[0];
                    billRemark.country = selectedCountry;
                } catch (Exception ignored) {
                }
                billRemark.address1 = invoiceRemarkPopWin.address1.getText().toString();
                billRemark.address2 = invoiceRemarkPopWin.address2.getText().toString();
                billRemark.address3 = invoiceRemarkPopWin.address3.getText().toString();
                billRemark.address4 = invoiceRemarkPopWin.address4.getText().toString();
                billRemark.customerName = invoiceRemarkPopWin.attention.getText().toString();
                billRemark.mobile = invoiceRemarkPopWin.mobile.getText().toString();
                billRemark.email = invoiceRemarkPopWin.email.getText().toString();
                billRemark.phone = invoiceRemarkPopWin.phone.getText().toString();
                billRemark.ref1 = invoiceRemarkPopWin.ref1.getText().toString();
                billRemark.ref2 = invoiceRemarkPopWin.ref2.getText().toString();
                billRemark.ref3 = invoiceRemarkPopWin.ref3.getText().toString();
                // Each of the three submission labels maps to the integer parsed from its paired
                // value string. Unknown text, a null selection or a failed parse falls back to 18.
                try {
                    if (invoiceRemarkPopWin.IRBM_SubmissionTypeSpinner.getSelectedItem().toString()
                            .equals(getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0))) {
                        curBill.IRBM_SubmissionType = Integer.parseInt(getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0Value));
                    } else if (invoiceRemarkPopWin.IRBM_SubmissionTypeSpinner.getSelectedItem().toString()
                            .equals(getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1))) {
                        curBill.IRBM_SubmissionType = Integer.parseInt(getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1Value));
                    } else if (invoiceRemarkPopWin.IRBM_SubmissionTypeSpinner.getSelectedItem().toString()
                            .equals(getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2))) {
                        curBill.IRBM_SubmissionType = Integer.parseInt(getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2Value));
                    } else {
                        curBill.IRBM_SubmissionType = 18;
                    }
                } catch (Exception ignored) {
                    curBill.IRBM_SubmissionType = 18;
                }


                // The click runs on the UI thread, so runOnUiThread executes this block at once,
                // before the database thread starts. It redraws only the customer block (company,
                // addresses, attention, TIN, ID, phone and reference) with the same rules as
                // onCreateView. Exceptions are logged so a detached view cannot stop the save.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The customer lines hide together only when the company and all four
                            // addresses are empty; otherwise each line is shown or hidden by its
                            // own value.
                            if (curBill.companyTo.isEmpty() && billRemark.address1.isEmpty()
                                    && billRemark.address2.isEmpty() && billRemark.address3.isEmpty()
                                    && billRemark.address4.isEmpty()) {
                                binding.invoiceTitleCustomer.setVisibility(View.GONE);
                                binding.invoiceCompanyTo.setVisibility(View.GONE);
                                binding.invoiceCustomerAddr1.setVisibility(View.GONE);
                                binding.invoiceCustomerAddr2.setVisibility(View.GONE);
                                binding.invoiceCustomerAddr3.setVisibility(View.GONE);
                                binding.invoiceCustomerAddr4.setVisibility(View.GONE);
                            } else {
                                if (curBill.companyTo.isEmpty()) {
                                    binding.invoiceCompanyTo.setVisibility(View.GONE);
                                } else {
                                    binding.invoiceCompanyTo.setVisibility(View.VISIBLE);
                                    binding.invoiceCompanyTo.setText(curBill.companyTo);
                                }
                                if (billRemark.address1.isEmpty()) {
                                    binding.invoiceCustomerAddr1.setVisibility(View.GONE);
                                } else {
                                    binding.invoiceCustomerAddr1.setVisibility(View.VISIBLE);
                                    binding.invoiceCustomerAddr1.setText(billRemark.address1);
                                }
                                if (billRemark.address2.isEmpty()) {
                                    binding.invoiceCustomerAddr2.setVisibility(View.GONE);

                                } else {
                                    binding.invoiceCustomerAddr2.setVisibility(View.VISIBLE);
                                    binding.invoiceCustomerAddr2.setText(billRemark.address2);
                                }
                                if (billRemark.address3.isEmpty()) {
                                    binding.invoiceCustomerAddr3.setVisibility(View.GONE);
                                } else {
                                    binding.invoiceCustomerAddr3.setVisibility(View.VISIBLE);
                                    binding.invoiceCustomerAddr3.setText(billRemark.address3);
                                }
                                if (billRemark.address4.isEmpty()) {
                                    binding.invoiceCustomerAddr4.setVisibility(View.GONE);
                                } else {
                                    binding.invoiceCustomerAddr4.setVisibility(View.VISIBLE);
                                    binding.invoiceCustomerAddr4.setText(billRemark.address4);
                                }
                            }


                            if (billRemark.customerName.isEmpty()) {
                                binding.invoiceTitleAttn.setVisibility(View.GONE);
                                binding.invoiceAttn.setVisibility(View.GONE);
                            } else {
                                binding.invoiceTitleAttn.setVisibility(View.VISIBLE);
                                binding.invoiceAttn.setVisibility(View.VISIBLE);
                                binding.invoiceAttn.setText(billRemark.customerName);
                            }
                            if (billRemark.TIN.isEmpty()) {
                                binding.invoiceTitleCustomerTIN.setVisibility(View.GONE);
                                binding.invoiceCustomerTIN.setVisibility(View.GONE);
                            } else {
                                binding.invoiceTitleCustomerTIN.setVisibility(View.VISIBLE);
                                binding.invoiceCustomerTIN.setVisibility(View.VISIBLE);
                                binding.invoiceCustomerTIN.setText(billRemark.TIN);
                            }
                            if (billRemark.idNo.isEmpty()) {
                                binding.invoiceTitleCustomerIdNo.setVisibility(View.GONE);
                                binding.invoiceCustomerIdNo.setVisibility(View.GONE);
                            } else {
                                binding.invoiceTitleCustomerIdNo.setVisibility(View.VISIBLE);
                                binding.invoiceCustomerIdNo.setVisibility(View.VISIBLE);
                                // The ID label is the type name from EInvoiceValue.getIdType
                                // followed by " :", so it follows the selected identification
                                // type.
                                binding.invoiceTitleCustomerIdNo.setText(EInvoiceValue.getIdType(requireContext(), billRemark.idType) + " :");
                                binding.invoiceCustomerIdNo.setText(billRemark.idNo);
                            }
                            if (billRemark.phone.isEmpty()) {
                                binding.invoiceTitlePhone.setVisibility(View.GONE);
                                binding.invoicePhone.setVisibility(View.GONE);
                            } else {
                                binding.invoiceTitlePhone.setVisibility(View.VISIBLE);
                                binding.invoicePhone.setVisibility(View.VISIBLE);
                                binding.invoicePhone.setText(billRemark.phone);
                            }
                            // The reference row needs both a non-empty ref1 and the POS profile's
                            // printRef option; if either is missing, the row is hidden.
                            if (billRemark.ref1.isEmpty() || !((MainActivity) requireActivity()).mainViewModel.POSProfile.printRef) {
                                binding.invoiceTitleReference.setVisibility(View.GONE);
                                binding.invoiceReference.setVisibility(View.GONE);
                            } else {
                                binding.invoiceTitleReference.setVisibility(View.VISIBLE);
                                binding.invoiceReference.setVisibility(View.VISIBLE);
                                binding.invoiceReference.setText(billRemark.ref1);
                            }
                        } catch (Exception e) {
                            Log.d("runOnUiThread", e.toString());
                        }
                    }
                });

                // The four writes run inside one runInTransaction call on a worker thread: the
                // bill's company, the submission type, the remark and the repost flag.
                Thread saveBillRemarkThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PosSysDatabase.getInstance(
                                getContext()).runInTransaction(new Runnable() {
                            @Override
                            public void run() {
                                PosSysDatabase.getInstance(getContext())
                                        .IOHDDao()
                                        .updateCompanyTo(curBill.billNo, curBill.companyTo);
                                PosSysDatabase.getInstance(getContext())
                                        .IOHDDao()
                                        .updateEInvoiceSubmissionType(curBill.billNo, curBill.IRBM_SubmissionType);
                                PosSysDatabase.getInstance(getContext())
                                        .billRemarkDAO()
                                        .update(billRemark);
                                PosSysDatabase.getInstance(getContext())
                                        .IOHDDao()
                                        .setNeedsRepost(curBill.billNo);
                            }
                        });
                    }
                });
                saveBillRemarkThread.start();
                try {
                    // Joining blocks the click handler until the writes finish. postBillToServer
                    // needs this because it re-reads the bill and remark from the database. An
                    // interrupt is rethrown unchecked.
                    saveBillRemarkThread.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }

                postBillToServer();
            }
        };

        // Unregisters itself on the first broadcast and only logs. A failure to unregister is
        // logged instead of thrown.
        br_M1GoBiz = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (br_M1GoBiz != null) {
                    try {
                        requireActivity().unregisterReceiver(br_M1GoBiz);
                    } catch (Exception e) {
                        Log.d("unregisterReceiver", e.toString());
                    }

                }
                String action = intent.getAction();
                Log.d("M1result #######", "GoBiz");
            }
        };

        br_M1MyDebit = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (br_M1MyDebit != null) {
                    try {
                        requireActivity().unregisterReceiver(br_M1MyDebit);
                    } catch (Exception e) {
                        Log.d("unregisterReceiver", e.toString());
                    }

                }
                String action = intent.getAction();
            }
        };

        // On the wallet RESULT action it toasts the result message and logs every extra. Only when
        // resultCode is 0 does it mark the bill void in memory and in the database, update the
        // title, print, post and confirm.
        br_M1eWallet = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (br_M1eWallet != null) {
                    try {
                        requireActivity().unregisterReceiver(br_M1eWallet);
                    } catch (Exception e) {
                        Log.d("unregisterReceiver", e.toString());
                    }

                }
                String action = intent.getAction();
                Log.d("M1result #######", "E-WALLET");
                if (TextUtils.equals(action, "my.com.mobilityone.m1wpay.RESULT")) {
                    // A missing resultCode reads as -1, so only an explicit 0 proceeds to the
                    // void.
                    final int resultCode = intent.getIntExtra("resultCode", -1);
                    if (intent.hasExtra("resultMessage")) {
                        final String resultMessage = intent.getStringExtra("resultMessage");
                        Log.d("M1result E-WALLET", resultMessage);
                        try {
                            // Wrapped twice because requireActivity throws once the fragment is
                            // detached, and the toast itself may fail after the view is gone.
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Toast.makeText(requireContext(), resultMessage, Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        Log.d("M1result E-WALLET", e.toString());
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Log.d("M1result E-WALLET", e.toString());
                        }
                    }
                    Bundle b = intent.getExtras();
                    if (b != null) {
                        for (String key : b.keySet()) {
                            Log.d("E-WALLET : " + key, String.valueOf(b.get(key)));
                        }
                    }
                    if (resultCode == 0) {
                        try {
                            Bundle extra = intent.getExtras();
                            if (extra != null) {
                                JsonObject jsonObject = new JsonObject();
                                for (String key : extra.keySet()) {
                                    Log.d("E-WALLET : " + key, String.valueOf(extra.get(key)));
                                    jsonObject.addProperty(key, String.valueOf(extra.get(key)));
                                }
                                // The in-memory bill is marked void with the current cashier and
                                // time. The worker below applies the same values to a fresh copy
                                // read from the database.
                                curBill.void_respone = "";
                                curBill.voided = true;
                                curBill.voidCashier = ((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier;
                                long timeStamp = System.currentTimeMillis();
                                // Timestamps use the pattern yyyy/MM/dd HH:mm:ss on a 24-hour
                                // clock, the same format postBillToServer uses for posting times.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                Date resultDate = new Date(timeStamp);
                                curBill.voidDatetime = dateFormat.format(resultDate);

                                // Reads the stored row instead of saving curBill, sets the same
                                // void fields with the same formatted time, then records any cash
                                // refund through recordVoidCashRefundIfNeeded. The join makes the
                                // printing and posting below see the written void.
                                Thread voidThread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        BillEntity voidBill = PosSysDatabase.getInstance(
                                                getContext())
                                                .IOHDDao()
                                                .findWithBillNo(curBill.billNo);
                                        voidBill.voided = true;
                                        voidBill.voidCashier = ((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier;
                                        voidBill.voidDatetime = dateFormat.format(resultDate);
                                        voidBill.void_respone = "";
                                        PosSysDatabase.getInstance(getContext()).IOHDDao().update(voidBill);
                                        recordVoidCashRefundIfNeeded(voidBill);
                                    }
                                });
                                voidThread.start();
                                voidThread.join();

                                // Chooses the void title from two facts. receiveBy "CREDIT TERM"
                                // selects invoice titles and any other method selects cash bill
                                // titles, and a negative amount selects the refund variant. A cash
                                // bill with amount -12.50 gets the void refund cash bill title.
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (curBill.receiveBy.equals("CREDIT TERM")) {
                                                if (curBill.amount >= 0) {
                                                    binding.invoiceTitle.setText(getString(R.string.string_invoiceVoidInvoiceTitle));
                                                } else {
                                                    binding.invoiceTitle.setText(getString(R.string.string_invoiceVoidRefundInvoiceTitle));
                                                }
                                            } else {
                                                if (curBill.amount >= 0) {
                                                    binding.invoiceTitle.setText(getString(R.string.string_invoiceVoidCashBillTitle));
                                                } else {
                                                    binding.invoiceTitle.setText(getString(R.string.string_invoiceVoidRefundCashBillTitle));
                                                }
                                            }
                                            binding.invoiceTitleVoidBy.setVisibility(View.VISIBLE);
                                            binding.invoiceTitleVoidTime.setVisibility(View.VISIBLE);
                                            binding.invoiceVoidCashier.setVisibility(View.VISIBLE);
                                            binding.invoiceVoidDatetime.setVisibility(View.VISIBLE);
                                            binding.invoiceVoidCashier.setText(curBill.voidCashier);
                                            binding.invoiceVoidDatetime.setText(curBill.voidDatetime);
                                        } catch (Exception e) {
                                            Log.d("CounterFragment", e.toString());
                                        }
                                    }
                                });

                                // Prints the voided copy as a manual print and posts it, so the
                                // server receives the void cashier and time.
                                printInvoice(false);
                                postBillToServer();
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Toast.makeText(requireContext(), getString(R.string.string_generalVoidSuccessfully), Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            Log.d("CounterFragment", e.toString());
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            Log.d("M1result E-WALLET", e.toString());
                        }

                    }
                }
            }
        };

        // With dual-screen enabled and at least two displays, the second entry of getDisplays
        // hosts the presentation. onViewCreated fills it with a snapshot, and onDestroy dismisses
        // it.
        if (((MainActivity) requireActivity()).dualScreen) {
            DisplayManager displayManager =
                    (DisplayManager) requireActivity().getSystemService(Context.DISPLAY_SERVICE);
            Display[] displays = displayManager.getDisplays();
            if (displays.length >= 2) {
                Display presentationDisplay = displays[1];
                invoicePresentation = new InvoicePresentation(requireActivity(), presentationDisplay);
                invoicePresentation.show();
                Log.d("Main Presentation", "show dual screen");
            } else {
                Log.d("Main Presentation", "just one screen");
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only the consumed flag; billNo and the cash figures are read again from the
        // arguments on recreation.
        outState.putBoolean(STATE_AUTO_PRINT_CONSUMED, autoPrintConsumed);
    }

    // Loads the bill and renders the invoice on the screen
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentInvoiceBinding.inflate(inflater, container, false);
        // The database reads run on a worker thread, and onCreateView joins it so curBill,
        // billRemark and the item list are set before any view is bound.
        Thread renderUISyncTask = new Thread(new Runnable() {
            @Override
            public void run() {
                curBill = PosSysDatabase.getInstance(getContext()).IOHDDao().findWithBillNo(billNo);
                billRemark = PosSysDatabase.getInstance(getContext()).billRemarkDAO().findWithBillNo(billNo);
                singleBillingItemList = new ArrayList<>(
                        PosSysDatabase.getInstance(getContext())
                                .IODTDao()
                                .findBillItemWithBillNo(billNo)
                );

                // Posted to the main queue, which is busy in onCreateView, so it runs after the
                // adapter below exists. It then re-sets the same list and notifies.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (adapter != null && singleBillingItemList != null) {
                                adapter.invoiceItemList = singleBillingItemList;
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception ex) {
                            Log.d("runOnUiThread", ex.toString());
                        }
                    }
                });
            }
        });
        renderUISyncTask.start();
        try {
            // An interrupt only shows a toast, and binding continues with whatever the thread had
            // set.
            renderUISyncTask.join();
        } catch (InterruptedException ex) {
            Toast.makeText(requireActivity(), "Failed to load Invoice", Toast.LENGTH_SHORT).show();
        }
        // binding bill item list
        adapter = new InvoiceListAdapter(getContext(), (MainActivity) requireActivity(), singleBillingItemList, EInvoiceValue.enableEditInvoice(curBill.IRBM_Status));
        binding.SingleInvoiceItemRecyclerView.setAdapter(adapter);
        binding.SingleInvoiceItemRecyclerView.setLayoutManager(
                new LinearLayoutManager(getContext()));
        binding.SingleInvoiceItemRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Populate the static merchant header (company name, address, footers) from the profile.
        rebindInvoiceHeader();
        // Cash payment "To Pay / Received / Change" card, shown only when passed in the arguments.
        bindCashPaymentSummary();
        // The following blocks set the text fields on the invoice based on the data from the curBill, billRemark, and singleBillingItemList objects
        if (curBill.receiveBy.equals("CREDIT TERM")) {
            if (curBill.amount >= 0) {
                if (curBill.voided) {
                    binding.invoiceTitle.setText(getString(R.string.string_invoiceVoidInvoiceTitle));
                } else {
                    binding.invoiceTitle.setText(getString(R.string.string_invoiceInvoiceTitle));
                }
            } else {
                if (curBill.voided) {
                    binding.invoiceTitle.setText(getString(R.string.string_invoiceVoidRefundInvoiceTitle));
                } else {
                    binding.invoiceTitle.setText(getString(R.string.string_invoiceRefundInvoiceTitle));
                }
            }
        } else {
            if (curBill.amount >= 0) {
                if (curBill.voided) {
                    binding.invoiceTitle.setText(getString(R.string.string_invoiceVoidCashBillTitle));
                } else {
                    binding.invoiceTitle.setText(getString(R.string.string_invoiceCashBillTitle));
                }
            } else {
                if (curBill.voided) {
                    binding.invoiceTitle.setText(getString(R.string.string_invoiceVoidRefundCashBillTitle));
                } else {
                    binding.invoiceTitle.setText(getString(R.string.string_invoiceRefundCashBillTitle));
                }
            }
        }
        // The void cashier and time rows appear only on voided bills.
        if (curBill.voided) {
            binding.invoiceTitleVoidBy.setVisibility(View.VISIBLE);
            binding.invoiceTitleVoidTime.setVisibility(View.VISIBLE);
            binding.invoiceVoidCashier.setVisibility(View.VISIBLE);
            binding.invoiceVoidDatetime.setVisibility(View.VISIBLE);
            binding.invoiceVoidCashier.setText(curBill.voidCashier);
            binding.invoiceVoidDatetime.setText(curBill.voidDatetime);
        } else {
            binding.invoiceTitleVoidBy.setVisibility(View.GONE);
            binding.invoiceTitleVoidTime.setVisibility(View.GONE);
            binding.invoiceVoidCashier.setVisibility(View.GONE);
            binding.invoiceVoidDatetime.setVisibility(View.GONE);
        }
        if (curBill.companyTo.isEmpty() && billRemark.address1.isEmpty()
                && billRemark.address2.isEmpty() && billRemark.address3.isEmpty()
                && billRemark.address4.isEmpty()) {
            binding.invoiceTitleCustomer.setVisibility(View.GONE);
            binding.invoiceCompanyTo.setVisibility(View.GONE);
            binding.invoiceCustomerAddr1.setVisibility(View.GONE);
            binding.invoiceCustomerAddr2.setVisibility(View.GONE);
            binding.invoiceCustomerAddr3.setVisibility(View.GONE);
            binding.invoiceCustomerAddr4.setVisibility(View.GONE);
        } else {
            if (curBill.companyTo.isEmpty()) {
                binding.invoiceCompanyTo.setVisibility(View.GONE);
            } else {
                binding.invoiceCompanyTo.setVisibility(View.VISIBLE);
                binding.invoiceCompanyTo.setText(curBill.companyTo);
            }
            if (billRemark.address1.isEmpty()) {
                binding.invoiceCustomerAddr1.setVisibility(View.GONE);
            } else {
                binding.invoiceCustomerAddr1.setVisibility(View.VISIBLE);
                binding.invoiceCustomerAddr1.setText(billRemark.address1);
            }
            if (billRemark.address2.isEmpty()) {
                binding.invoiceCustomerAddr2.setVisibility(View.GONE);

            } else {
                binding.invoiceCustomerAddr2.setVisibility(View.VISIBLE);
                binding.invoiceCustomerAddr2.setText(billRemark.address2);
            }
            if (billRemark.address3.isEmpty()) {
                binding.invoiceCustomerAddr3.setVisibility(View.GONE);
            } else {
                binding.invoiceCustomerAddr3.setVisibility(View.VISIBLE);
                binding.invoiceCustomerAddr3.setText(billRemark.address3);
            }
            if (billRemark.address4.isEmpty()) {
                binding.invoiceCustomerAddr4.setVisibility(View.GONE);
            } else {
                binding.invoiceCustomerAddr4.setVisibility(View.VISIBLE);
                binding.invoiceCustomerAddr4.setText(billRemark.address4);
            }
        }
        // fromTo is checked for null as well as for empty, unlike the other bill and remark
        // strings here, which are assumed non-null.
        if (curBill.fromTo == null || curBill.fromTo.isEmpty()) {
            binding.invoiceTitleCustomerCode.setVisibility(View.GONE);
            binding.invoiceCustomerCode.setVisibility(View.GONE);
        } else {
            binding.invoiceTitleCustomerCode.setVisibility(View.VISIBLE);
            binding.invoiceCustomerCode.setVisibility(View.VISIBLE);
            binding.invoiceCustomerCode.setText(curBill.fromTo);
        }

        if (billRemark.TIN.isEmpty()) {
            binding.invoiceTitleCustomerTIN.setVisibility(View.GONE);
            binding.invoiceCustomerTIN.setVisibility(View.GONE);
        } else {
            binding.invoiceTitleCustomerTIN.setVisibility(View.VISIBLE);
            binding.invoiceCustomerTIN.setVisibility(View.VISIBLE);
            binding.invoiceCustomerTIN.setText(billRemark.TIN);
        }
        if (billRemark.idNo.isEmpty()) {
            binding.invoiceTitleCustomerIdNo.setVisibility(View.GONE);
            binding.invoiceCustomerIdNo.setVisibility(View.GONE);
        } else {
            binding.invoiceTitleCustomerIdNo.setVisibility(View.VISIBLE);
            binding.invoiceCustomerIdNo.setVisibility(View.VISIBLE);
            binding.invoiceTitleCustomerIdNo.setText(EInvoiceValue.getIdType(requireContext(), billRemark.idType) + " :");
            binding.invoiceCustomerIdNo.setText(billRemark.idNo);
        }
        if (billRemark.customerName.isEmpty()) {
            binding.invoiceTitleAttn.setVisibility(View.GONE);
            binding.invoiceAttn.setVisibility(View.GONE);

        } else {
            binding.invoiceTitleAttn.setVisibility(View.VISIBLE);
            binding.invoiceAttn.setVisibility(View.VISIBLE);
            binding.invoiceAttn.setText(billRemark.customerName);
        }
        if (billRemark.phone.isEmpty()) {
            binding.invoiceTitlePhone.setVisibility(View.GONE);
            binding.invoicePhone.setVisibility(View.GONE);
        } else {
            binding.invoiceTitlePhone.setVisibility(View.VISIBLE);
            binding.invoicePhone.setVisibility(View.VISIBLE);
            binding.invoicePhone.setText(billRemark.phone);
        }
        binding.invoiceBillNo.setText(curBill.billNo);
        binding.invoiceDatetime.setText(curBill.dateTime);
        binding.invoiceCashier.setText(curBill.cashier);
        String payment = "";
        payment = curBill.payBy;
        // For the receiveBy value compared here, the label uses the first word of payBy, so payBy
        // "ALPHA BETA" gives "ALPHA :"; other methods use the whole payBy. If splitting throws,
        // the label falls back to that receiveBy value.
        if (curBill.receiveBy.equals("IPAY88")) {
            try {
                payment = curBill.payBy.split(" ")[0];
            } catch (Exception ae) {
                payment = "IPAY88";
            }
        }

        payment += " :";
        binding.invoiceTitleRecievetype.setText(payment);
        binding.invoicePayby.setText(curBill.payBy);
        binding.invoiceItemcount.setText(String.valueOf(curBill.itemcount));
        binding.invoiceQuantity.setText(Arith.showQuantity(curBill.quantity));
        // Rounding is shown only for CASH bills with a non-zero rounding. A positive value gets an
        // explicit "+" prefix, so 0.02 shows as "+" followed by Arith.showAmount(0.02). A negative
        // value is shown as showAmount formats it.
        if (curBill.receiveBy.equals("CASH") && curBill.rounding != 0) {
            binding.invoiceTitleRounding.setVisibility(View.VISIBLE);
            binding.invoiceRounding.setVisibility(View.VISIBLE);
            String rounding;
            if (curBill.rounding >= 0) {
                rounding = "+" + Arith.showAmount(curBill.rounding);
            } else {
                rounding = Arith.showAmount(curBill.rounding);
            }
            binding.invoiceRounding.setText(rounding);
        } else {
            binding.invoiceTitleRounding.setVisibility(View.GONE);
            binding.invoiceRounding.setVisibility(View.GONE);
        }
        // The total label joins the localized title, the currency symbol from CurrencyHandler and
        // " :".
        String totalAmount = getString(R.string.string_invoiceTitletotalAmount) + " " + CurrencyHandler.getCurrencySymbol(((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol) + " :";
        binding.invoiceTitleTotalAmount.setText(totalAmount);
        binding.invoiceAmount.setText(Arith.showAmount(curBill.amount));
        binding.invoiceReceive.setText(Arith.showAmount(curBill.receieveAmt));
        // Change is shown only for CASH. Otherwise both change views become INVISIBLE rather than
        // GONE, so they keep their space in the layout.
        if (curBill.receiveBy.equals("CASH")) {
            binding.invoiceChange.setVisibility(View.VISIBLE);
            binding.invoiceChange.setText(Arith.showAmount(curBill.change));
        } else {
            binding.invoiceChange.setVisibility(View.INVISIBLE);
            binding.invoiceTitleChange.setVisibility(View.INVISIBLE);
        }
        // For the card terminal fields, both an empty string and "-" count as no value, and the
        // row is hidden.
        if (curBill.transBatNo.isEmpty() || curBill.transBatNo.equals("-")) {
            binding.invoiceTitleTransBatNo.setVisibility(View.GONE);
            binding.invoiceTransBatNo.setVisibility(View.GONE);
        } else {
            binding.invoiceTitleTransBatNo.setVisibility(View.VISIBLE);
            binding.invoiceTransBatNo.setVisibility(View.VISIBLE);
            binding.invoiceTransBatNo.setText(curBill.transBatNo);
        }
        if (curBill.transVouNo.isEmpty() || curBill.transVouNo.equals("-")) {
            binding.invoiceTitleTransVouNo.setVisibility(View.GONE);
            binding.invoiceTransVouNo.setVisibility(View.GONE);
        } else {
            binding.invoiceTitleTransVouNo.setVisibility(View.VISIBLE);
            binding.invoiceTransVouNo.setVisibility(View.VISIBLE);
            binding.invoiceTransVouNo.setText(curBill.transVouNo);
        }
        if (curBill.transRefNo.isEmpty() || curBill.transRefNo.equals("-")) {
            binding.invoiceTitleTransRefNo.setVisibility(View.GONE);
            binding.invoiceTransRefNo.setVisibility(View.GONE);
        } else {
            binding.invoiceTitleTransRefNo.setVisibility(View.VISIBLE);
            binding.invoiceTransRefNo.setVisibility(View.VISIBLE);
            binding.invoiceTransRefNo.setText(curBill.transRefNo);
        }
        // MID and TID show together only when both have values. The next block then shows TID
        // alone whenever it has a value, so mid "-" with tid "T1" ends with only the TID row
        // visible.
        if (curBill.mid.isEmpty() || curBill.mid.equals("-") || curBill.tid.isEmpty() || curBill.tid.equals("-")) {
            binding.invoiceTitleMID.setVisibility(View.GONE);
            binding.invoiceMID.setVisibility(View.GONE);
            binding.invoiceTitleTID.setVisibility(View.GONE);
            binding.invoiceTID.setVisibility(View.GONE);
        } else {
            binding.invoiceTitleMID.setVisibility(View.VISIBLE);
            binding.invoiceMID.setVisibility(View.VISIBLE);
            binding.invoiceMID.setText(curBill.mid);
            binding.invoiceTitleTID.setVisibility(View.VISIBLE);
            binding.invoiceTID.setVisibility(View.VISIBLE);
            binding.invoiceTID.setText(curBill.tid);
        }
        if (!curBill.tid.isEmpty() && !curBill.tid.equals("-")) {
            binding.invoiceTitleTID.setVisibility(View.VISIBLE);
            binding.invoiceTID.setVisibility(View.VISIBLE);
            binding.invoiceTID.setText(curBill.tid);
        } else {
            binding.invoiceTitleMID.setVisibility(View.GONE);
            binding.invoiceTID.setVisibility(View.GONE);
        }
        if (curBill.promoter.isEmpty()) {
            binding.invoiceTitlePromoter.setVisibility(View.GONE);
            binding.invoicePromoter.setVisibility(View.GONE);
        } else {
            binding.invoiceTitlePromoter.setVisibility(View.VISIBLE);
            binding.invoicePromoter.setVisibility(View.VISIBLE);
            binding.invoicePromoter.setText(curBill.promoter);
        }
        if (billRemark.ref1.isEmpty() || !((MainActivity) requireActivity()).mainViewModel.POSProfile.printRef) {
            binding.invoiceTitleReference.setVisibility(View.GONE);
            binding.invoiceReference.setVisibility(View.GONE);
        } else {
            binding.invoiceTitleReference.setVisibility(View.VISIBLE);
            binding.invoiceReference.setVisibility(View.VISIBLE);
            binding.invoiceReference.setText(billRemark.ref1);
        }
        // taxSummary generateing
        taxSummaries = InvoiceTaxTable.calculateTaxSummary(singleBillingItemList);
        if (taxSummaries.isEmpty()) {
            binding.invoiceTaxTableLayout.setVisibility(View.GONE);
        } else {
            binding.invoiceTaxTableLayout.setVisibility(View.VISIBLE);
            InvoiceTaxTable.renderTaxTable(requireContext(), binding.invoiceTaxTableLayout, taxSummaries);
        }
        //QR generate
        binding.invoiceEInvoiceQRImageView.setVisibility(View.GONE);
        binding.invoiceQRDetail.setVisibility(View.GONE);
        // Submission type 17 with status 2 or 4 shows a share QR: the e-invoice base URL (which
        // depends on the profile's isProduction flag) + "/" + UUID + "/share/" + long ID. For
        // example, UUID "U1" and long ID "L1" give base/U1/share/L1. Both IDs must be non-empty,
        // or no QR appears.
        if (curBill.IRBM_SubmissionType == 17 && (curBill.IRBM_Status == 2 || curBill.IRBM_Status == 4)) {
            EInvoiceProfileEntity eInvoiceProfileEntity = ((MainActivity) requireActivity()).getEInvoiceProfile();
            if (curBill.IRBM_UUID != null && !curBill.IRBM_UUID.isEmpty()
                    && curBill.IRBM_LongID != null && !curBill.IRBM_LongID.isEmpty()) {
                String qrContent = EInvoiceValue.getBaseUrl(eInvoiceProfileEntity.isProduction) + "/" + curBill.IRBM_UUID + "/share/" + curBill.IRBM_LongID;
                try {
                    Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.lhdn);
                    Bitmap qrCode = QRCodeHandler.getQRCode(qrContent, logo);
                    if (qrCode != null) {
                        binding.invoiceEInvoiceQRImageView.setVisibility(View.VISIBLE);
                        binding.invoiceEInvoiceQRImageView.setImageBitmap(qrCode);

                        binding.invoiceQRDetail.setVisibility(View.VISIBLE);
                        binding.invoiceQRDetail.setText(getString(R.string.string_invoiceTitleQRDescription_LHDNValidated));

                        // Tapping the QR opens an enlarged copy together with its text content.
                        binding.invoiceEInvoiceQRImageView.setOnClickListener(view -> {
                            ShowImagePopUpWindow qrImagePopWin = new ShowImagePopUpWindow(requireActivity(), qrCode, qrContent);
                            qrImagePopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                        });
                    }
                } catch (Exception ex) {
                    Log.e("ShowQR", "showQrCode: ", ex);
                }
            }
        } else {
            // Otherwise, the profile must enable IRBM_QR_Application and the bill must be unvoided
            // with status 0 or 4. The QR then carries EInvoiceQRCollection.generateQR for the bill
            // number and product id, under a different description.
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.IRBM_QR_Application) {
                if (!curBill.voided && (curBill.IRBM_Status == 0 || curBill.IRBM_Status == 4)) {
                    String qrContent = EInvoiceQRCollection.generateQR(billNo, ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId);
                    try {
                        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.lhdn);
                        Bitmap qrCode = QRCodeHandler.getQRCode(qrContent, logo);
                        if (qrCode != null) {

                            binding.invoiceEInvoiceQRImageView.setVisibility(View.VISIBLE);
                            binding.invoiceEInvoiceQRImageView.setImageBitmap(qrCode);

                            binding.invoiceQRDetail.setVisibility(View.VISIBLE);
                            binding.invoiceQRDetail.setText(getString(R.string.string_invoiceTitleQRDescription_QRTIN));
                            binding.invoiceEInvoiceQRImageView.setOnClickListener(view -> {
                                ShowImagePopUpWindow qrImagePopWin = new ShowImagePopUpWindow(requireActivity(), qrCode, qrContent);
                                qrImagePopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                            });
                        }
                    } catch (Exception ex) {
                        Log.e("ShowQR", "showQrCode: ", ex);
                    }
                }
            }
        }


        // The new bill button appears only while the profile reports the counter as open.
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.counterOpening) {
            binding.invoiceNewBillButton.setVisibility(View.VISIBLE);
        } else {
            binding.invoiceNewBillButton.setVisibility(View.GONE);
        }

        //Create a new Bill
        binding.invoiceNewBillButton.setOnClickListener(view -> {
            // A hard-expired licence shows the blocking dialog instead of starting a new bill.
            if (((MainActivity) requireActivity()).mainViewModel.hardExpired) {
                ((MainActivity) requireActivity()).showHardBlockDialog();
            } else {
                ((MainActivity) requireActivity()).newBillFromInvoice();
            }
        });


        // Closes the void dialog, the passcode dialog and any earlier remark window, so only one
        // is open. It then builds a fresh window from the current billRemark, the submission type
        // and the edit permission.
        binding.invoiceRemarkBtn.setOnClickListener(view -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (passcodeDialog != null) {
                passcodeDialog.dismiss();
            }
            if (invoiceRemarkPopWin != null) {
                invoiceRemarkPopWin.dismiss();
            }
            invoiceRemarkPopWin = new BillRemarkPopUpWindow(requireActivity(),billRemark,
                    curBill.IRBM_SubmissionType, EInvoiceValue.enableEditInvoice(curBill.IRBM_Status),
                    invoiceRemarkScanMyInvoisQROnClickListener,invoiceRemarkCancelOnClickListener,invoiceRemarkSaveOnClickListener);
            invoiceRemarkPopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        });

        binding.invoiceVoidButton.setOnClickListener(view -> {
            // Guards run in order: a non-editable e-invoice status, a closed counter, an already
            // voided bill, then a cashier without canvoid. Each refusal shakes the button and
            // shows its own toast, and only when all pass does the confirmation dialog open.
            if (!(EInvoiceValue.enableEditInvoice(curBill.IRBM_Status))) {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shake the void button
                        Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.invoiceVoidButton.startAnimation(shakeAnimation);
                    }
                });
                Toast.makeText(getContext(), getString(R.string.string_hintStatusCantVoid), Toast.LENGTH_SHORT).show();
            } else if (curBill.closed) {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shake the void button
                        Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.invoiceVoidButton.startAnimation(shakeAnimation);
                    }
                });
                Toast.makeText(getContext(), getString(R.string.string_counterListCounterClosed), Toast.LENGTH_SHORT).show();
            } else if (curBill.voided) {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shake the void button
                        Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.invoiceVoidButton.startAnimation(shakeAnimation);
                    }
                });
                Toast.makeText(getContext(), getString(R.string.string_hintAlreadyVoid), Toast.LENGTH_SHORT).show();
            } else if (!((MainActivity) requireActivity()).mainViewModel.userCashier.canvoid) {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shake the void button
                        Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.invoiceVoidButton.startAnimation(shakeAnimation);
                    }
                });
                Toast.makeText(getContext(), getString(R.string.string_missingPermissionVoid), Toast.LENGTH_SHORT).show();
            } else {
                // The positive button hands the actual void over to VoidClickListener.
                // The negative button only closes the dialog.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
                builder.setTitle(getString(R.string.string_hintVoidConfirmation))
                        .setMessage(buildVoidConfirmationMessage())
                        .setPositiveButton(getString(R.string.string_generalVoid), new VoidClickListener(InvoiceFragment.this))
                        .setNegativeButton(getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (passcodeDialog != null) {
                    passcodeDialog.dismiss();
                }
                if (invoiceRemarkPopWin != null) {
                    invoiceRemarkPopWin.dismiss();
                }
                // The dialog is shown before the button colours are set because an AlertDialog
                // only creates its buttons when shown; getButton returns null before that.
                dialog = builder.create();
                dialog.show();

                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            }

        });

        binding.invoiceShareWhatsAppButton.setOnClickListener(view -> {
            try {
                // The PDF goes to a "bill" folder under the app's external files directory. The
                // name joins the app name, the company name with every character outside a-z, A-Z
                // and ^ removed, and the bill number with "/" turned into "-". Company "A&B Co 2"
                // with bill "CS/01" gives appname_ABCo_CS-01.pdf.
                String targetFolder = requireContext().getExternalFilesDir("") + "/bill";
                String targetName = AppValueHandler.getAppNameNoSpace(requireContext()) + "_" + ((MainActivity) requireActivity()).mainViewModel.POSProfile.company.replaceAll("[^a-z^A-Z]", "") + "_" + billNo.replaceAll("/", "-") + ".pdf";

                Log.d("ExportInvoicePDF", "step1");
                // These resource labels serve both as menu item titles and as the keys the click
                // handler matches.
                String format58_88 = getString(R.string.string_invoicePDFFormatThermal);
                String formatA4 = getString(R.string.string_invoicePDFFormatA4);
                String formatA4Tax = getString(R.string.string_invoicePDFFormatA4Tax);
                String eInvoice = getString(R.string.string_invoicePDFFormatEInvoice);
                if (powerMenu != null) {
                    powerMenu.dismiss();
                }
                FrameLayout frameLayout = binding.getRoot();
                powerMenu = new PowerMenu.Builder(requireContext())
                        .setAnimation(MenuAnimation.SHOW_UP_CENTER)
                        .setMenuRadius(20) // sets the corner radius.
                        .setMenuShadow(10f) // sets the shadow.
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        .setTextGravity(Gravity.CENTER)
                        .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                        .setSelectedTextColor(Color.WHITE)
                        .setSize(600, 0).setDivider(new ColorDrawable(Color.GRAY))
                        .setDividerHeight(5).setTextSize(20).setMenuColor(Color.WHITE)
                        .setSelectedMenuColor(ContextCompat.getColor(requireContext(), R.color.blb_green)).build();
                // Four items, one per export format, in the same order as the dispatch below.
                powerMenu.addItem(new PowerMenuItem(format58_88, false));
                powerMenu.addItem(new PowerMenuItem(formatA4, false));
                powerMenu.addItem(new PowerMenuItem(formatA4Tax, false));
                powerMenu.addItem(new PowerMenuItem(eInvoice, false));

                powerMenu.setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
                    @Override
                    public void onItemClick(int position, PowerMenuItem item) {
                        powerMenu.setSelectedPosition(position); // change selected item
                        powerMenu.dismiss();
                        String selectedTitle = item.title.toString();
                        // Dispatches on the title text, so the items and these comparisons must
                        // use the same strings. The file is checked right after the export call
                        // returns; if it is not there, a not-found toast shows instead of the
                        // dialog.
                        if (selectedTitle.equals(format58_88)) {
                            InvoicePDFGenerator.exportFormat58_88(InvoiceFragment.this, targetFolder, targetName);
                        } else if (selectedTitle.equals(formatA4)) {
                            InvoicePDFGenerator.exportFormatA4(InvoiceFragment.this, targetFolder, targetName);
                        } else if (selectedTitle.equals(formatA4Tax)) {
                            InvoicePDFGenerator.exportFormatA4Tax(InvoiceFragment.this, targetFolder, targetName);
                        } else if (selectedTitle.equals(eInvoice)) {
                            InvoicePDFGenerator.exportFormatEInvoice(InvoiceFragment.this, targetFolder, targetName);
                        }
                        try {
                            File pdfFile = new File(targetFolder + "/" + targetName);
                            String messageCashSales = WhatsAppOwnAPI.getMessageCashSales((MainActivity) requireActivity(), curBill);
                            if (pdfFile.exists()) {
                                // The WhatsApp dialog gets the remark, the PDF and a cash-sales
                                // message from WhatsAppOwnAPI. setCancelable(false) stops back
                                // presses and outside taps from closing it.
                                SendWhatsappDialog sendWhatsappDialog = new SendWhatsappDialog(requireActivity(), (MainActivity) requireActivity(), billRemark
                                        , pdfFile, messageCashSales);
                                sendWhatsappDialog.show();
                                sendWhatsappDialog.setCancelable(false);
                            } else {
                                Toast.makeText(requireActivity(), getString(R.string.string_hintFileNotFoundError), Toast.LENGTH_SHORT).show();
                                Log.e("printInvoice", "file not found");
                            }
                        } catch (Exception e) {
                            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            Log.e("printInvoice", e.toString(), e);
                        }
                    }
                });
                powerMenu.showAtCenter(frameLayout);
                Log.d("ExportInvoicePDF", "step2");
            } catch (Exception e) {
                Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                Log.e("WhatsApp", e.toString(), e);
            }
        });

        binding.invoicePdfButton.setOnClickListener(view -> exportPDF());

        binding.invoiceEInvoiceButton.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("billNo", curBill.billNo);
            NavController navController = ((MainActivity) requireActivity()).navController;
            // Opens e-invoice detail for this bill. popUpTo the invoice destination, not
            // inclusive, keeps this invoice on the back stack beneath it.
            navController.navigate(R.id.nav_eInvoiceDetail, bundle, new NavOptions.Builder()
                    .setPopUpTo(R.id.nav_invoice, false)
                    .build());
        });

        binding.invoicePrintButton.setOnClickListener(view -> {
            // A manual print passes false, unlike the one-time automatic print from onViewCreated.
            printInvoice(false);
        });

        // Re-render the invoice header in place whenever the license profile is updated.
        LocalBroadcastManager.getInstance(requireContext().getApplicationContext())
                .registerReceiver(profileUpdatedReceiver,
                        new IntentFilter("licenseProfileUpdatedLOCALBROADCAST"));

        return binding.getRoot();
    }

    /**
     * Re-applies the merchant profile header block (company name, register number, address and
     * footer lines) from the currently active {@link MainActivity} profile.
     * <p>
     * The register number is always applied, while address and footer lines are shown only when
     * not empty. Does nothing when the binding has been released or no profile is available.
     */
    private void rebindInvoiceHeader() {
        // getActivity is null once the fragment is detached, so the instanceof test also covers a
        // detached fragment.
        if (binding == null || !(getActivity() instanceof MainActivity)) {
            return;
        }
        MainActivity activity = (MainActivity) requireActivity();
        if (activity.mainViewModel == null || activity.mainViewModel.POSProfile == null) {
            return;
        }
        binding.invoiceCompanyName.setText(activity.mainViewModel.POSProfile.company);
        binding.invoiceRegisterNo.setText(activity.mainViewModel.POSProfile.registerNo);
        applyHeaderLine(binding.invoiceAddr1, activity.mainViewModel.POSProfile.address1);
        applyHeaderLine(binding.invoiceAddr2, activity.mainViewModel.POSProfile.address2);
        applyHeaderLine(binding.invoiceAddr3, activity.mainViewModel.POSProfile.address3);
        applyHeaderLine(binding.invoiceAddr4, activity.mainViewModel.POSProfile.address4);
        applyHeaderLine(binding.invoiceAddr5, activity.mainViewModel.POSProfile.address5);
        applyHeaderLine(binding.invoiceFooter1, activity.mainViewModel.POSProfile.footer1);
        applyHeaderLine(binding.invoiceFooter2, activity.mainViewModel.POSProfile.footer2);
    }

    /**
     * Shows the cash payment To Pay / Received / Change summary when it was passed in the
     * arguments; hidden otherwise.
     */
    private void bindCashPaymentSummary() {
        // The summary layout field is null-checked, so a layout without that view skips the card.
        if (binding == null || binding.invoiceCashPaymentSummaryLayout == null) {
            return;
        }
        if (!fromCashPaymentSuccess) {
            binding.invoiceCashPaymentSummaryLayout.setVisibility(View.GONE);
            return;
        }
        binding.invoiceCashPaymentSummaryLayout.setVisibility(View.VISIBLE);
        binding.invoiceCashSummaryAmount.setText(Arith.showAmount(cashSummaryAmount));
        binding.invoiceCashSummaryReceived.setText(Arith.showAmount(cashSummaryReceived));
        binding.invoiceCashSummaryChange.setText(Arith.showAmount(cashSummaryChange));
    }

    /**
     * Applies a single optional header/footer line: shown when non-empty, hidden otherwise.
     */
    private static void applyHeaderLine(TextView view, String value) {
        // A null value hides the line just like an empty one.
        if (value == null || value.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(value);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Auto-print is disarmed three ways before printing: the field, the saved consumed flag
        // and the AutoPrint argument. Neither a restored fragment nor a view rebuilt from the back
        // stack prints again.
        if (autoPrint && !autoPrintConsumed) {
            autoPrint = false;
            autoPrintConsumed = true;
            if (getArguments() != null) {
                // Clear the launch flag so a recreated fragment does not print again.
                getArguments().putBoolean("AutoPrint", false);
            }
            printInvoice(true);
        }
        if (invoicePresentation != null) {
            // Dual-screen mirroring: capture the laid-out invoice after a short delay and
            // show the bitmap on the secondary display.
            try {
                // The no-argument Handler uses the main looper here. The 400 ms delay lets the
                // invoice finish layout, because a zero width or height makes createBitmap throw,
                // which the empty catch swallows.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (invoicePresentation != null) {
                                Bitmap bitmap = Bitmap.createBitmap(
                                        binding.invoiceContent.getWidth(),
                                        binding.invoiceContent.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                // The remark button is hidden only for the draw, so it does not
                                // appear on the customer display.
                                binding.invoiceRemarkBtn.setVisibility(View.INVISIBLE);
                                binding.invoiceContent.draw(canvas);
                                binding.invoiceRemarkBtn.setVisibility(View.VISIBLE);
                                invoicePresentation.binding.invoicePresentationInvoice.setImageBitmap(bitmap);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }, 400);
            } catch (Exception ignored) {
            }
        }
    }

    // Renders the invoice, with the company logo on top when enabled, into a single-page PDF
    private void exportByAndroidGraphicsPdf(String targetFolder, String targetName) throws IOException {
        int imageHeight;
        int imageWidth;
        int pdfWidth;
        int pdfHeight;
        // With a logo wider than the invoice, the logo is scaled to the invoice width keeping its
        // ratio. An 800x200 logo over a 400-pixel invoice becomes 400x100, and the page is the
        // invoice height plus 100. A narrower logo keeps its size, and the page grows by the
        // logo's own height.
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.hasLogo) {
            imageWidth = binding.invoiceContent.getWidth();
            imageHeight = (int) ((float) ((MainActivity) requireActivity()).mainViewModel.companyLogo.getHeight()
                    / (float) ((MainActivity) requireActivity()).mainViewModel.companyLogo.getWidth() * (float) imageWidth);
            pdfWidth = binding.invoiceContent.getWidth();
            if (binding.invoiceContent.getWidth() < ((MainActivity) requireActivity()).mainViewModel.companyLogo.getWidth()) {
                pdfHeight = binding.invoiceContent.getHeight() + imageHeight;
            } else {
                pdfHeight = binding.invoiceContent.getHeight() + ((MainActivity) requireActivity()).mainViewModel.companyLogo.getHeight();
            }
        } else {
            pdfWidth = binding.invoiceContent.getWidth();
            pdfHeight = binding.invoiceContent.getHeight();
            imageWidth = 0;
            imageHeight = 0;
        }

        // 创建 PdfDocument 对象
        PdfDocument pdfDocument = new PdfDocument();
        PdfDocument.PageInfo pageInfo;
        PdfDocument.Page page;

        // One page sized exactly to the content; the third argument is the page number, 1.
        pageInfo = new PdfDocument.PageInfo.Builder(pdfWidth, pdfHeight, 1).create();
        page = pdfDocument.startPage(pageInfo);
        // 绘制位图到 PDF 上
        Canvas canvas = page.getCanvas();

        Bitmap logo = null;
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.hasLogo) {
            logo = ((MainActivity) requireActivity()).mainViewModel.companyLogo;
        }

        Bitmap invoiceBitmap = getInvoiceBitmap();
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.hasLogo) {
            if (binding.invoiceContent.getWidth() < ((MainActivity) requireActivity()).mainViewModel.companyLogo.getWidth()) {
                logo = Bitmap.createScaledBitmap(logo, imageWidth, imageHeight, true);
                canvas.drawBitmap(logo, 0, 0, null);
                canvas.drawBitmap(invoiceBitmap, 0, imageHeight, null);
            } else {
                // A narrower logo is centred: a 600-pixel invoice with a 400-pixel logo gives a
                // left offset of (600 - 400) / 2 = 100.
                float logoLeft = (binding.invoiceContent.getWidth() - ((MainActivity) requireActivity()).mainViewModel.companyLogo.getWidth()) / 2f;
                canvas.drawBitmap(((MainActivity) requireActivity()).mainViewModel.companyLogo, logoLeft, 0, null);
                canvas.drawBitmap(invoiceBitmap, 0, ((MainActivity) requireActivity()).mainViewModel.companyLogo.getHeight(), null);
            }
        } else {
            canvas.drawBitmap(invoiceBitmap, 0, 0, null);
        }

        pdfDocument.finishPage(page);

        File directory = new File(targetFolder);
        if (!directory.exists()) {
            // deleteDirectory clears the files already in the folder before writing, so the folder
            // holds only the newest PDF. If the folder cannot be created, a toast reports it and
            // nothing is written.
            boolean isMkdirsSuccess = directory.mkdirs();
            if (isMkdirsSuccess) {
                // 将 PDF 文件写入到文件系统中
                deleteDirectory(directory);
                pdfDocument.writeTo(new FileOutputStream(targetFolder + "/" + targetName));
                pdfDocument.close();
            } else {
                Toast.makeText(requireActivity(), getString(R.string.string_generalCreateFolderFail), Toast.LENGTH_SHORT).show();
                // 关闭 PdfDocument
                pdfDocument.close();
            }
        } else {
            // 将 PDF 文件写入到文件系统中
            deleteDirectory(directory);
            pdfDocument.writeTo(new FileOutputStream(targetFolder + "/" + targetName));
            pdfDocument.close();
        }
    }

    /**
     * Uses the same file path and format menu as the WhatsApp share, but hands the chosen PDF to
     * the system share sheet through ACTION_SEND.
     */
    private void exportPDF() {
        try {
            String targetFolder = requireContext().getExternalFilesDir("") + "/bill";
            String targetName = AppValueHandler.getAppNameNoSpace(requireContext()) + "_" + ((MainActivity) requireActivity()).mainViewModel.POSProfile.company.replaceAll("[^a-z^A-Z]", "") + "_" + billNo.replaceAll("/", "-") + ".pdf";

            Log.d("ExportInvoicePDF", "step1");
            String format58_88 = getString(R.string.string_invoicePDFFormatThermal);
            String formatA4 = getString(R.string.string_invoicePDFFormatA4);
            String formatA4Tax = getString(R.string.string_invoicePDFFormatA4Tax);
            String eInvoice = getString(R.string.string_invoicePDFFormatEInvoice);

            if (powerMenu != null) {
                powerMenu.dismiss();
            }
            FrameLayout frameLayout = binding.getRoot();
            powerMenu = new PowerMenu.Builder(requireContext())
                    .setAnimation(MenuAnimation.SHOW_UP_CENTER)
                    .setMenuRadius(20) // sets the corner radius.
                    .setMenuShadow(10f) // sets the shadow.
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    .setTextGravity(Gravity.CENTER)
                    .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                    .setSelectedTextColor(Color.WHITE)
                    .setSize(600, 0).setDivider(new ColorDrawable(Color.GRAY))
                    .setDividerHeight(5).setTextSize(20).setMenuColor(Color.WHITE)
                    .setSelectedMenuColor(ContextCompat.getColor(requireContext(), R.color.blb_green)).build();
            powerMenu.addItem(new PowerMenuItem(format58_88, false));
            powerMenu.addItem(new PowerMenuItem(formatA4, false));
            powerMenu.addItem(new PowerMenuItem(formatA4Tax, false));
            powerMenu.addItem(new PowerMenuItem(eInvoice, false));

            powerMenu.setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
                @Override
                public void onItemClick(int position, PowerMenuItem item) {
                    powerMenu.setSelectedPosition(position); // change selected item
                    powerMenu.dismiss();
                    String selectedTitle = item.title.toString();
                    if (selectedTitle.equals(format58_88)) {
                        InvoicePDFGenerator.exportFormat58_88(InvoiceFragment.this, targetFolder, targetName);
                    } else if (selectedTitle.equals(formatA4)) {
                        InvoicePDFGenerator.exportFormatA4(InvoiceFragment.this, targetFolder, targetName);
                    } else if (selectedTitle.equals(formatA4Tax)) {
                        InvoicePDFGenerator.exportFormatA4Tax(InvoiceFragment.this, targetFolder, targetName);
                    } else if (selectedTitle.equals(eInvoice)) {
                        InvoicePDFGenerator.exportFormatEInvoice(InvoiceFragment.this, targetFolder, targetName);
                    }
                    try {
                        File pdfFile = new File(targetFolder + "/" + targetName);
                        // Only an existing file is shared; otherwise a not-found toast and a log
                        // entry appear.
                        if (pdfFile.exists()) {
                            // File FileProvider requires API level 24 or higher
                            Uri pdfUri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                pdfUri = FileProvider.getUriForFile(requireContext(), requireActivity().getPackageName() + ".fileprovider", pdfFile);
                            } else {
                                pdfUri = Uri.fromFile(pdfFile);
                            }

                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("application/pdf");
                            intent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                            // Grants the receiving app read access to the content URI for this
                            // intent.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(intent);
                        } else {
                            Toast.makeText(requireActivity(), "file not found", Toast.LENGTH_SHORT).show();
                            Log.e("printInvoice", "file not found");
                        }
                    } catch (Exception e) {
                        Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                        Log.e("printInvoice", e.toString(), e);
                    }
                }
            });
            powerMenu.showAtCenter(frameLayout);
            Log.d("ExportInvoicePDF", "step2");
        } catch (Exception e) {
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
            Log.e("printInvoice", e.toString(), e);
        }
    }
    // This is to export tax summary layout as Bitmap, which can be used for PDF export or sharing
    public Bitmap getTaxSummaryBitmap(){
        // Sized from the table's current layout, so it must be called after layout; a zero width
        // or height makes createBitmap throw. The background is painted first (white when there is
        // none) because transparent pixels turn black in convertToBMW.
        Bitmap bitmap = Bitmap.createBitmap(binding.invoiceTaxTableLayout.getWidth(), binding.invoiceTaxTableLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = binding.invoiceTaxTableLayout.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        binding.invoiceTaxTableLayout.draw(canvas);
        bitmap = convertToBMW(bitmap);
        return bitmap;
    }
    // This is to export invoice layout as Bitmap, which can be used for PDF export or sharing
    private Bitmap getInvoiceBitmap() {
        // The same capture for the whole invoice. The remark button is hidden for the draw and
        // restored after, so the export omits it.
        Bitmap bitmap = Bitmap.createBitmap(binding.invoiceContent.getWidth(), binding.invoiceContent.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = binding.invoiceContent.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        binding.invoiceRemarkBtn.setVisibility(View.INVISIBLE);
        binding.invoiceContent.draw(canvas);
        binding.invoiceRemarkBtn.setVisibility(View.VISIBLE);
        bitmap = convertToBMW(bitmap);
        return bitmap;
    }
    // This is to export invoice layout without padding/margin as Bitmap, which can be used for PDF export or sharing
    private Bitmap getInvoiceNoPaddingBitmap() {
        // The same capture for the inner invoice layout without padding.
        Bitmap bitmap = Bitmap.createBitmap(binding.invoiceNoPaddingContent.getWidth(), binding.invoiceNoPaddingContent.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = binding.invoiceNoPaddingContent.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        binding.invoiceRemarkBtn.setVisibility(View.INVISIBLE);
        binding.invoiceNoPaddingContent.draw(canvas);
        binding.invoiceRemarkBtn.setVisibility(View.VISIBLE);
        bitmap = convertToBMW(bitmap);
        return bitmap;
    }
    // This is to export invoice layout without padding/margin as Bitmap with a specific width, which can be used for PDF export or sharing
    private Bitmap getInvoiceNoPaddingBitmapSetWidth(int width) {
        // Builds an off-screen copy of the invoice at a chosen width. It inflates a fresh
        // fragment_invoice layout, fills it, measures and lays it out, then draws the inner
        // no-padding layout. It reads curBill, billRemark, taxSummaries and the live title text,
        // so the on-screen invoice must already be built.
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View view = inflater.inflate(R.layout.fragment_invoice, null);
        // Inflating with a null parent leaves no layout params, so new ones are created with the
        // target width and wrap-content height.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams.width = width;
        }
        view.setLayoutParams(layoutParams);

        LinearLayout invoiceLayout = view.findViewById(R.id.invoice_noPaddingContent);
        Button invoiceRemarkBtn = view.findViewById(R.id.invoice_remarkBtn);

        RecyclerView recyclerView = view.findViewById(R.id.SingleInvoiceItemRecyclerView);
        // Apply the adapter to the RecyclerView
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        ((TextView) view.findViewById(R.id.invoice_companyName)).setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.company);
        ((TextView) view.findViewById(R.id.invoice_registerNo)).setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.registerNo);
        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.address1.isEmpty()) {
            ((TextView) view.findViewById(R.id.invoice_addr1)).setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.address1);
            ((TextView) view.findViewById(R.id.invoice_addr1)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) view.findViewById(R.id.invoice_addr1)).setVisibility(View.GONE);
        }
        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.address2.isEmpty()) {
            ((TextView) view.findViewById(R.id.invoice_addr2)).setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.address2);
            ((TextView) view.findViewById(R.id.invoice_addr2)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) view.findViewById(R.id.invoice_addr2)).setVisibility(View.GONE);
        }
        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.address3.isEmpty()) {
            ((TextView) view.findViewById(R.id.invoice_addr3)).setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.address3);
            ((TextView) view.findViewById(R.id.invoice_addr3)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) view.findViewById(R.id.invoice_addr3)).setVisibility(View.GONE);
        }
        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.address4.isEmpty()) {
            ((TextView) view.findViewById(R.id.invoice_addr4)).setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.address4);
            ((TextView) view.findViewById(R.id.invoice_addr4)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) view.findViewById(R.id.invoice_addr4)).setVisibility(View.GONE);
        }
        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.address5.isEmpty()) {
            ((TextView) view.findViewById(R.id.invoice_addr5)).setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.address5);
            ((TextView) view.findViewById(R.id.invoice_addr5)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) view.findViewById(R.id.invoice_addr5)).setVisibility(View.GONE);
        }
        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.footer1.isEmpty()) {
            ((TextView) view.findViewById(R.id.invoice_footer1)).setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.footer1);
            ((TextView) view.findViewById(R.id.invoice_footer1)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) view.findViewById(R.id.invoice_footer1)).setVisibility(View.GONE);
        }
        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.footer2.isEmpty()) {
            ((TextView) view.findViewById(R.id.invoice_footer2)).setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.footer2);
            ((TextView) view.findViewById(R.id.invoice_footer2)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) view.findViewById(R.id.invoice_footer2)).setVisibility(View.GONE);
        }

        ((TextView) view.findViewById(R.id.invoice_title)).setText(binding.invoiceTitle.getText().toString());
        // The void button is hidden on the copy for closed or voided bills.
        if (curBill.closed) {
            ((Button) view.findViewById(R.id.invoice_voidButton)).setVisibility(View.GONE);
        } else if (curBill.voided) {
            ((Button) view.findViewById(R.id.invoice_voidButton)).setVisibility(View.GONE);
        } else {
            ((Button) view.findViewById(R.id.invoice_voidButton)).setVisibility(View.VISIBLE);
        }

        if (curBill.voided) {
            ((TextView) view.findViewById(R.id.invoice_titleVoidBy)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_titleVoidTime)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_VoidCashier)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_VoidDatetime)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_VoidCashier)).setText(curBill.voidCashier);
            ((TextView) view.findViewById(R.id.invoice_VoidDatetime)).setText(curBill.voidDatetime);
        } else {
            ((TextView) view.findViewById(R.id.invoice_titleVoidBy)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_titleVoidTime)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_VoidCashier)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_VoidDatetime)).setVisibility(View.GONE);
        }

        // The customer, payment, terminal, tax, promoter and reference sections below repeat the
        // rules of onCreateView against the copy's own views. Changing a rule there means changing
        // it here too.
        if (curBill.companyTo.isEmpty() && billRemark.address1.isEmpty()
                && billRemark.address2.isEmpty() && billRemark.address3.isEmpty()
                && billRemark.address4.isEmpty()) {
            ((TextView) view.findViewById(R.id.invoice_titleCustomer)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_companyTo)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_customerAddr1)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_customerAddr2)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_customerAddr3)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_customerAddr4)).setVisibility(View.GONE);
        } else {
            if (curBill.companyTo.isEmpty()) {
                ((TextView) view.findViewById(R.id.invoice_companyTo)).setVisibility(View.GONE);
            } else {
                ((TextView) view.findViewById(R.id.invoice_companyTo)).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.invoice_companyTo)).setText(curBill.companyTo);
            }
            if (billRemark.address1.isEmpty()) {
                ((TextView) view.findViewById(R.id.invoice_customerAddr1)).setVisibility(View.GONE);
            } else {
                ((TextView) view.findViewById(R.id.invoice_customerAddr1)).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.invoice_customerAddr1)).setText(billRemark.address1);
            }
            if (billRemark.address2.isEmpty()) {
                ((TextView) view.findViewById(R.id.invoice_customerAddr2)).setVisibility(View.GONE);

            } else {
                ((TextView) view.findViewById(R.id.invoice_customerAddr2)).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.invoice_customerAddr2)).setText(billRemark.address2);
            }
            if (billRemark.address3.isEmpty()) {
                ((TextView) view.findViewById(R.id.invoice_customerAddr3)).setVisibility(View.GONE);
            } else {
                ((TextView) view.findViewById(R.id.invoice_customerAddr3)).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.invoice_customerAddr3)).setText(billRemark.address3);
            }
            if (billRemark.address4.isEmpty()) {
                ((TextView) view.findViewById(R.id.invoice_customerAddr4)).setVisibility(View.GONE);
            } else {
                ((TextView) view.findViewById(R.id.invoice_customerAddr4)).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.invoice_customerAddr4)).setText(billRemark.address4);
            }
        }

        if (curBill.fromTo == null || curBill.fromTo.isEmpty()) {
            ((TextView) view.findViewById(R.id.invoice_titleCustomerCode)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_customerCode)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.invoice_titleCustomerCode)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_customerCode)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_customerCode)).setText(curBill.fromTo);
        }

        if (billRemark.customerName.isEmpty()) {
            ((TextView) view.findViewById(R.id.invoice_titleAttn)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_attn)).setVisibility(View.GONE);

        } else {
            ((TextView) view.findViewById(R.id.invoice_titleAttn)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_attn)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_attn)).setText(billRemark.customerName);
        }
        if (billRemark.phone.isEmpty()) {
            ((TextView) view.findViewById(R.id.invoice_titlePhone)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_phone)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.invoice_titlePhone)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_phone)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_phone)).setText(billRemark.phone);
        }
        ((TextView) view.findViewById(R.id.invoice_billNo)).setText(curBill.billNo);
        ((TextView) view.findViewById(R.id.invoice_Datetime)).setText(curBill.dateTime);
        ((TextView) view.findViewById(R.id.invoice_cashier)).setText(curBill.cashier);
        ((TextView) view.findViewById(R.id.invoice_payby)).setText(curBill.payBy);


        String payment = "";
        payment = curBill.payBy;
        if (curBill.receiveBy.equals("IPAY88")) {
            try {
                payment = curBill.payBy.split(" ")[0];
            } catch (Exception ae) {
                payment = "IPAY88";
            }
        }


        payment += " :";
        ((TextView) view.findViewById(R.id.invoice_titleRecievetype)).setText(payment);
        ((TextView) view.findViewById(R.id.invoice_itemcount)).setText(String.valueOf(curBill.itemcount));
        ((TextView) view.findViewById(R.id.invoice_quantity)).setText(Arith.showQuantity(curBill.quantity));
        if (curBill.receiveBy.equals("CASH") && curBill.rounding != 0) {
            ((TextView) view.findViewById(R.id.invoice_titleRounding)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_rounding)).setVisibility(View.VISIBLE);
            String rounding;
            if (curBill.rounding >= 0) {
                rounding = "+" + Arith.showAmount(curBill.rounding);
            } else {
                rounding = Arith.showAmount(curBill.rounding);
            }
            ((TextView) view.findViewById(R.id.invoice_rounding)).setText(rounding);
        } else {
            ((TextView) view.findViewById(R.id.invoice_titleRounding)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_rounding)).setVisibility(View.GONE);
        }

        String totalAmount = getString(R.string.string_invoiceTitletotalAmount) + " " + CurrencyHandler.getCurrencySymbol(((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol) + " :";
        ((TextView) view.findViewById(R.id.invoice_titleTotalAmount)).setText(totalAmount);
        ((TextView) view.findViewById(R.id.invoice_amount)).setText(Arith.showAmount(curBill.amount));
        ((TextView) view.findViewById(R.id.invoice_receive)).setText(Arith.showAmount(curBill.receieveAmt));

        if (curBill.receiveBy.equals("CASH")) {
            ((TextView) view.findViewById(R.id.invoice_change)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_change)).setText(Arith.showAmount(curBill.change));
        } else {
            ((TextView) view.findViewById(R.id.invoice_change)).setVisibility(View.INVISIBLE);
            ((TextView) view.findViewById(R.id.invoice_titleChange)).setVisibility(View.INVISIBLE);
        }
        if (curBill.transBatNo.isEmpty() || curBill.transBatNo.equals("-")) {
            ((TextView) view.findViewById(R.id.invoice_titleTransBatNo)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_transBatNo)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.invoice_titleTransBatNo)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_transBatNo)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_transBatNo)).setText(curBill.transBatNo);
        }
        if (curBill.transVouNo.isEmpty() || curBill.transVouNo.equals("-")) {
            ((TextView) view.findViewById(R.id.invoice_titleTransVouNo)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_transVouNo)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.invoice_titleTransVouNo)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_transVouNo)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_transVouNo)).setText(curBill.transVouNo);
        }
        if (curBill.transRefNo.isEmpty() || curBill.transRefNo.equals("-")) {
            ((TextView) view.findViewById(R.id.invoice_titleTransRefNo)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_transRefNo)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.invoice_titleTransRefNo)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_transRefNo)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_transRefNo)).setText(curBill.transRefNo);
        }
        if (curBill.mid.isEmpty() || curBill.mid.equals("-") || curBill.tid.isEmpty() || curBill.tid.equals("-")) {
            ((TextView) view.findViewById(R.id.invoice_titleMID)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_MID)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_titleTID)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_TID)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.invoice_titleMID)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_MID)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_MID)).setText(curBill.mid);
            ((TextView) view.findViewById(R.id.invoice_titleTID)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_TID)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_TID)).setText(curBill.tid);
        }
        if (!curBill.tid.isEmpty() && !curBill.tid.equals("-")) {
            ((TextView) view.findViewById(R.id.invoice_titleTID)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_TID)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_TID)).setText(curBill.tid);
        } else {
            ((TextView) view.findViewById(R.id.invoice_titleTID)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_TID)).setVisibility(View.GONE);
        }

        // taxSummary generateing

        if (taxSummaries.isEmpty()) {
            ((TableLayout) view.findViewById(R.id.invoice_taxTableLayout)).setVisibility(View.GONE);
        } else {
            ((TableLayout) view.findViewById(R.id.invoice_taxTableLayout)).setVisibility(View.VISIBLE);
            // The copy's tax table is rendered from the summaries computed in onCreateView.
            InvoiceTaxTable.renderTaxTable(requireContext(), (TableLayout) view.findViewById(R.id.invoice_taxTableLayout), taxSummaries);
        }

        if (curBill.promoter.isEmpty()) {
            ((TextView) view.findViewById(R.id.invoice_titlePromoter)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_promoter)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.invoice_titlePromoter)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_promoter)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_promoter)).setText(curBill.promoter);
        }

        if (billRemark.ref1.isEmpty() || !((MainActivity) requireActivity()).mainViewModel.POSProfile.printRef) {
            ((TextView) view.findViewById(R.id.invoice_titleReference)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.invoice_reference)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.invoice_titleReference)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_reference)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.invoice_reference)).setText(billRemark.ref1);
        }

        // The same exact spec is passed for width and height, so the root is measured width pixels
        // square. The bitmap then takes the size the inner layout received.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // Measure and lay out the detached view before drawing it, otherwise its size is zero
        view.measure(widthSpec, widthSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(invoiceLayout.getWidth(), invoiceLayout.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = invoiceLayout.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }

        // The remark button is hidden without being restored, since this copy is discarded after
        // the draw.
        invoiceRemarkBtn.setVisibility(View.INVISIBLE);
        invoiceLayout.draw(canvas);

        bitmap = convertToBMW(bitmap);
        return bitmap;
    }

    //print invoice
    final void printInvoice(boolean autoPrint) {
        // Delegates to PrintHandler with the activity's printer list, the auto flag and the bill
        // data. It needs taxSummaries from onCreateView.
        PrintHandler.printInvoice((MainActivity) requireActivity(), ((MainActivity) requireActivity()).mainViewModel.printerList, autoPrint, curBill, billRemark, singleBillingItemList, taxSummaries);
    }
    // Converts the bitmap to pure black and white for printing
    public static Bitmap convertToBMW(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height]; // 通过位图的大小创建像素点数组

        bmp.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int index = width * i + j;
                int pixel = pixels[index];

                // Each colour channel above 225 becomes 255 and the rest become 0. The arithmetic
                // shift turns a full alpha into -1, which shifts back to 0xFF, so grey equals -1
                // only for alpha 255 with all three channels above 225. (255, 230, 240, 250) stays
                // white, while (255, 230, 200, 250) and any partly transparent pixel turn black.
                int alpha = (pixel & 0xFF000000) >> 24;
                int red = ((pixel & 0x00FF0000) >> 16) > 225 ? 255 : 0;
                int green = ((pixel & 0x0000FF00) >> 8) > 225 ? 255 : 0;
                int blue = (pixel & 0x000000FF) > 225 ? 255 : 0;

                int grey = (alpha << 24) | (red << 16) | (green << 8) | blue;
                // Only opaque white stays white; every other pixel becomes black
                if (grey == -1) {
                    pixels[index] = Color.WHITE;
                } else {
                    pixels[index] = Color.BLACK;
                }
            }
        }

        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);
        // extractThumbnail is called with the bitmap's own width and height, so the output keeps
        // the input size.
        newBmp = ThumbnailUtils.extractThumbnail(newBmp, width, height);

        return newBmp;
    }

    // Deletes the files inside the directory recursively
    private void deleteDirectory(File directory) {
        // Walks into sub-folders but deletes only files, so the folder tree remains while every
        // file inside it is removed.
        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            for (File file : files) {
                deleteDirectory(file);
            }
        } else {
            directory.delete();
        }
    }

    // The shotRecyclerView function captures the content of a RecyclerView as a Bitmap,
    // drawing every item through its drawing cache.
    public static Bitmap shotRecyclerView(RecyclerView view) {
        // For each position, a holder is created and bound, measured at the RecyclerView width
        // with unbounded height, laid out and rendered through the drawing cache. The bitmaps are
        // then stacked top to bottom on one canvas whose height is the sum of the item heights.
        // Returns null when no adapter is attached.
        RecyclerView.Adapter adapter = view.getAdapter();
        Bitmap bigBitmap = null;
        if (adapter != null) {
            int size = adapter.getItemCount();
            int height = 0;
            Paint paint = new Paint();
            // Without a sizeOf override, LruCache counts each entry as 1. This value, one eighth
            // of the maximum heap in KiB (32768 for a 256 MiB heap), therefore acts as an entry
            // count.
            int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
            // 创建一个LruCache的bitmap内存缓存
            LruCache<String, Bitmap> bitmaCache = new LruCache<>(cacheSize);
            for (int i = 0; i < size; i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                holder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(view.getWidth(),View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());

                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();

                // 保存到bitmap缓存
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    bitmaCache.put(String.valueOf(i), drawingCache);
                }
                height += holder.itemView.getMeasuredHeight();
            }

            bigBitmap = Bitmap.createBitmap( view.getMeasuredWidth(),
                    height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            Drawable backgroundDrawable = view.getBackground();
            // Only a plain colour background is copied; any other background leaves the canvas
            // transparent.
            if (backgroundDrawable instanceof ColorDrawable) {
                ColorDrawable color = (ColorDrawable) backgroundDrawable;
                bigCanvas.drawColor(color.getColor());
            }
            int iHeight = 0;
            for (int i = 0; i < size; i++) {
                Bitmap bmp = bitmaCache.get(String.valueOf(i));
                bigCanvas.drawBitmap(bmp, 0f, iHeight, paint);
                iHeight += bmp.getHeight();
                // Each cached bitmap is recycled right after it is drawn, since it is only needed
                // for this composite.
                bmp.recycle();
            }
            return bigBitmap;
        }


        return null;
    }

    final void postBillToServer() {
        // Does nothing unless the profile links to a server.
        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
            return;
        }
        Thread syncTask = new Thread(new Runnable() {
            @Override
            public void run() {
                // Everything is re-read from the database rather than taken from curBill, so the
                // post reflects what was written, including a void or a remark saved just before.
                BillEntity postBill = PosSysDatabase.getInstance(
                        getContext())
                        .IOHDDao()
                        .findWithBillNo(curBill.billNo);
                ArrayList<BillDetailEntity> billDetailList = new ArrayList<>(PosSysDatabase.getInstance(
                        getContext())
                        .IODTDao()
                        .findBillItemWithBillNo(curBill.billNo));
                BillRemarkEntity billRemarkEntity = PosSysDatabase.getInstance(
                        getContext())
                        .billRemarkDAO()
                        .findWithBillNo(billNo);
                Gson gson = new Gson();
                String billJson = gson.toJson(postBill);
                String billRemarkJson = gson.toJson(billRemarkEntity);
                OkHttpClient client;
                Request request;
                try {
                    // The remark's fields are copied onto the bill JSON as strings through
                    // optString, replacing any bill field with the same name. CounterId and the
                    // item array bill_item_list are then added.
                    JSONObject remarkJson = new JSONObject(billRemarkJson);
                    JSONObject json = new JSONObject(billJson);
                    Iterator<String> iterator = remarkJson.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String value = remarkJson.optString(key);
                        json.put(key, value);
                    }
                    json.put("CounterId", ((MainActivity)requireActivity()).mainViewModel.POSProfile.counterId);
                    JSONArray billItemJsonArray = new JSONArray();
                    for (int i = 0; i < billDetailList.size(); i++) {
                        String billDetailJson = gson.toJson(billDetailList.get(i));
                        JSONObject billItem = new JSONObject(billDetailJson);
                        billItemJsonArray.put(billItem);
                    }
                    json.put("bill_item_list", billItemJsonArray);
                    Log.d("postBill", json.toString());
                    String postURL = "post_bill";
                    // The post URL is serverURL with "post_bill" appended directly, so serverURL
                    // must end with its own separator.
                    String FullPOSPostAddress = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + postURL;
                    MediaType JSON = MediaType.parse("application/json");
                    RequestBody body = RequestBody.create(JSON, json.toString());
                    // The signature header is the SHA-256 of productId, counterId, token,
                    // "post_bill" and billNo joined without separators. With P1, C2, T and B9 it
                    // hashes "P1C2Tpost_billB9".
                    String Signature = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId
                            + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId
                            + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token
                            + "post_bill"
                            + billNo;
                    client = new OkHttpClient();
                    request = new Request.Builder()
                            .post(body)
                            .url(FullPOSPostAddress)
                            .addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId)
                            .addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId)
                            .addHeader("signature", Hash.getSHA256StrJava(Signature))
                            .build();

                    // enqueue runs the call and its callbacks on OkHttp worker threads. The
                    // database update in onResponse therefore stays off the UI thread, and
                    // messages go through showSnackBarSafe.
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            showSnackBarSafe(getString(R.string.string_generalError) + " : " + e.toString());
                            Log.d("PostBill", e.toString());
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            if (response.isSuccessful()) {
                                String responseBody = response.body().string();
                                Log.d("PostBill res", responseBody);
                                try {
                                    JSONObject returnJson = new JSONObject(responseBody);
                                    // A "Posted" status marks both the stored row and curBill as
                                    // posted with the current time, and also sets voidPosted when
                                    // the bill is voided.
                                    if (returnJson.getString("status").equals("Posted")) {
                                        postBill.posted = true;
                                        long timeStamp = System.currentTimeMillis();
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                        Date resultDate = new Date(timeStamp);
                                        postBill.postDatetime = dateFormat.format(resultDate);

                                        curBill.posted = true;
                                        curBill.postDatetime = dateFormat.format(resultDate);
                                        if (postBill.voided) {
                                            postBill.voidPosted = true;
                                            postBill.voidPostedDatetime = dateFormat.format(resultDate);
                                            curBill.voidPosted = true;
                                            curBill.voidPostedDatetime = dateFormat.format(resultDate);
                                        }
                                        PosSysDatabase.getInstance(
                                                getContext()).IOHDDao()
                                                .update(postBill);
                                        showSnackBarSafe(getString(R.string.string_toastPosted));
                                    } else if (returnJson.getString("status").equals("Duplicated")) {
                                        postBill.posted = true;
                                        long timeStamp = System.currentTimeMillis();
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                        Date resultDate = new Date(timeStamp);
                                        postBill.postDatetime = dateFormat.format(resultDate);
                                        if (postBill.voided) {
                                            postBill.voidPosted = true;
                                            postBill.voidPostedDatetime = dateFormat.format(resultDate);
                                        }
                                        PosSysDatabase.getInstance(
                                                getContext()).IOHDDao()
                                                .update(postBill);
                                        showSnackBarSafe(getString(R.string.string_toastPosted));
                                    } else {
                                        String error_message = returnJson.getString("error_message");
                                        showSnackBarSafe(getString(R.string.string_toastPostFail) + " : " + error_message);
                                    }
                                } catch (JSONException e) {
                                    Log.d("PostBill", e.toString());
                                    showSnackBarSafe(getString(R.string.string_toastPostFail) + " : " + e.toString());
                                }
                            } else {
                                // A response outside the 2xx range is closed without reading its
                                // body.
                                response.close();
                                showSnackBarSafe(getString(R.string.string_toastPostFail));
                            }
                        }
                    });

                } catch (JSONException e) {
                    showSnackBarSafe(getString(R.string.string_toastPostFail) + " : " + e.toString());
                } catch (Exception e) {

                    Log.d("OkHttp", e.toString());
                    showSnackBarSafe(getString(R.string.string_toastPostFail) + " : " + e.toString());
                }
            }
        });
        syncTask.start();

    }
    // Handles the scanned MyInvois QR: decodes it from Base64 when possible, queries it and fills
    // the returned customer information into the invoice remark pop-up window.

    private void handlerScanMyInvoisQR(String qrContent) {
        // Text that decodes as Base64 is replaced by its decoded bytes as a string. Text that
        // fails to decode is kept as scanned, and only a null or empty text stops here.
        try {
            byte[] data = Base64.decode(qrContent, Base64.DEFAULT);
            qrContent = new String(data);
        } catch (Exception e) {
            Toast.makeText(requireActivity(), "It's not Base64", Toast.LENGTH_SHORT).show();
            Log.e("Scan MyInvois QR", "handlerScanMyInvoisQR: ", e);
            if (qrContent == null || qrContent.isEmpty()) {
                Toast.makeText(requireActivity(), "It's Empty", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        sweetAlertHandler = getSweetAlertHandler();
        // The progress dialog is later turned into a success or error dialog by the worker's UI
        // callback.
        sweetAlertHandler.showProgressDialog(requireContext(), getString(R.string.string_eInvoiceInquiryMyInvoisQRInquiring), "#00278A");
        String finalQrCodeText = qrContent;
        Thread syncTask = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The inquiry runs off the UI thread. On success, the returned JSON fills the
                    // remark window's fields and builds a summary of every value found.
                    if (EInvoiceHandler.inquiryMyInvoisQR(requireContext(), finalQrCodeText)) {
                        JsonObject rcJson = EInvoiceHandler.getReturnJson();

                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    StringBuilder sb = new StringBuilder();

                                    handleField(rcJson, "tin", "TIN", invoiceRemarkPopWin.TINEditText, sb);
                                    handleField(rcJson, "name", "Name", invoiceRemarkPopWin.companyName, sb);

                                    // Special handling for idType
                                    if (rcJson.has("idType") && !rcJson.get("idType").isJsonNull()) {
                                        String idType = rcJson.get("idType").getAsString();
                                        if (!idType.isEmpty()) {
                                            sb.append("ID Type").append(": ").append(idType).append("\n");
                                            // Update spinner based on idType
                                            int position = 1; // Default position
                                            // Returned ID types map to positions BRN 1, NRIC 2,
                                            // PASSPORT 3 and ARMY 4, with anything else giving 1.
                                            // setSelection takes the position minus one, so the
                                            // spinner must list the types in that order.
                                            if (idType.equals("BRN")) position = 1;
                                            else if (idType.equals("NRIC")) position = 2;
                                            else if (idType.equals("PASSPORT")) position = 3;
                                            else if (idType.equals("ARMY")) position = 4;

                                            invoiceRemarkPopWin.IdentificationTypeSpinner.setSelection(position - 1);
                                        }
                                    }
                                    handleField(rcJson, "idNumber", "ID Number", invoiceRemarkPopWin.IdentificationNo, sb);
                                    handleField(rcJson, "sst", "SST", invoiceRemarkPopWin.SSTNumber, sb);
                                    handleField(rcJson, "email", "Email", invoiceRemarkPopWin.email, sb);
                                    handleField(rcJson, "contactNumber", "Contact Number", invoiceRemarkPopWin.phone, sb);
                                    // A null edit text only adds the value to the summary, without
                                    // filling any field.
                                    handleField(rcJson, "ttx", "TTX", null, sb);
                                    handleField(rcJson, "businessActivityDescriptionBM", "Business Activity BM", null, sb);
                                    handleField(rcJson, "businessActivityDescriptionEN", "Business Activity EN", null, sb);
                                    handleField(rcJson, "msic", "MSIC", null, sb);

                                    handleField(rcJson, "addressLine0", "Address Line 0", invoiceRemarkPopWin.address1, sb);
                                    handleField(rcJson, "addressLine1", "Address Line 1", invoiceRemarkPopWin.address2, sb);
                                    handleField(rcJson, "addressLine2", "Address Line 2", invoiceRemarkPopWin.address3, sb);
                                    handleField(rcJson, "postalZone", "Postal Zone", invoiceRemarkPopWin.postCode, sb);
                                    handleField(rcJson, "city", "City", invoiceRemarkPopWin.cityName, sb);

                                    if (rcJson.has("state") && !rcJson.get("state").isJsonNull()) {
                                        String state = rcJson.get("state").getAsString();
                                        if (!state.isEmpty()) {
                                            sb.append("State").append(": ").append(state).append("\n");
                                            try {
                                                InputStream inputStream;
                                                // The state code is looked up in the StateCodes.json
                                                // asset, and the matching State name is written into
                                                // the state field. An unknown code leaves the
                                                // field's current text.
                                                inputStream = requireActivity().getAssets().open("EInvoiceCodesJson/StateCodes.json");
                                                // available() is taken as the full asset size, and
                                                // one read fills the buffer.
                                                byte[] buffer = new byte[inputStream.available()];
                                                inputStream.read(buffer);
                                                inputStream.close();
                                                String json = new String(buffer, "UTF-8");
                                                JsonArray stateCodesArray = new Gson().fromJson(json, JsonArray.class);
                                                String cur_state = invoiceRemarkPopWin.state.getText().toString();
                                                for (int i = 0; i < stateCodesArray.size(); i++) {
                                                    JsonObject jsonObject = stateCodesArray.get(i).getAsJsonObject();
                                                    String code = jsonObject.get("Code").getAsString();
                                                    if (state.equals(code)) {
                                                        cur_state = jsonObject.get("State").getAsString();
                                                        break;
                                                    }
                                                }
                                                invoiceRemarkPopWin.state.setText(cur_state);
                                            } catch (Exception e) {
                                                Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    }
                                    if (rcJson.has("country") && !rcJson.get("country").isJsonNull()) {
                                        String country = rcJson.get("country").getAsString();
                                        if (!country.isEmpty()) {
                                            sb.append("Country").append(": ").append(country).append("\n");
                                            try {

                                                InputStream inputStream;
                                                inputStream = requireActivity().getAssets().open("EInvoiceCodesJson/CountryCodes.json");
                                                byte[] buffer = new byte[inputStream.available()];
                                                inputStream.read(buffer);
                                                inputStream.close();
                                                String json = new String(buffer, "UTF-8");
                                                JsonArray countryCodesArray = new Gson().fromJson(json, JsonArray.class);
                                                // The country spinner is set to the index of the
                                                // matching Code in CountryCodes.json, so the spinner
                                                // items must follow the order of that array. No
                                                // match keeps the current selection.
                                                int selectedCountry = invoiceRemarkPopWin.countrySpinner.getSelectedItemPosition();
                                                for (int i = 0; i < countryCodesArray.size(); i++) {
                                                    JsonObject jsonObject = countryCodesArray.get(i).getAsJsonObject();
                                                    String code = jsonObject.get("Code").getAsString();
                                                    if (country.equals(code)) {
                                                        selectedCountry = i;
                                                        break;
                                                    }
                                                }
                                                invoiceRemarkPopWin.countrySpinner.setSelection(selectedCountry);
                                            } catch (Exception e) {
                                                Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }

                                    handleField(rcJson, "generatedTimestamp", "Generated Timestamp", null, sb);

                                    String infoString = sb.toString();

                                    Log.d("Scan QR", infoString);
                                    // The summary of every value found becomes the body of the
                                    // success dialog.
                                    sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_eInvoiceInquiryMyInvoisQRSuccessfully), infoString);
                                } catch (Exception e) {
                                    Log.d("Scan QR", e.toString());
                                    e.printStackTrace();
                                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_eInvoiceInquiryMyInvoisQRFail), e.toString());
                                }
                            }
                        });
                    } else {
                        // A failed inquiry shows EInvoiceHandler's error message in the error
                        // dialog.
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("Validate TIN", EInvoiceHandler.getErrorMsg());
                                sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_eInvoiceInquiryMyInvoisQRFail), EInvoiceHandler.getErrorMsg());
                            }
                        });
                    }
                } catch (Exception ui) {
                    Log.d("runOnUiThread", ui.toString());
                }
            }
        });
        syncTask.start();

    }

    /**
     * Shows a short Toast, despite the name, by posting to the UI thread. Errors from a detached
     * fragment are swallowed, and the direct fallback toast is guarded the same way.
     */
    private void showSnackBarSafe(String message) {
        try {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            try {
                Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Starts from the standard confirmation text. That text is returned alone when the bill or
     * profile is missing or the profile's voidLinkRefund is on. Otherwise, four specific receiveBy
     * methods each append their own warning after a blank line; a CASH bill matches none and gets
     * the plain text.
     */
    private String buildVoidConfirmationMessage() {
        String message = getString(R.string.string_hintVoidConfirmationContent);
        if (curBill == null) {
            return message;
        }
        MainActivity mainActivity = (MainActivity) requireActivity();
        if (mainActivity.mainViewModel == null || mainActivity.mainViewModel.POSProfile == null) {
            return message;
        }
        if (mainActivity.mainViewModel.POSProfile.voidLinkRefund) {
            return message;
        }
        String receiveBy = curBill.receiveBy != null ? curBill.receiveBy : "";
        int extraMessageResId = 0;
        if (BmmbPaymentConstants.matchesDuitNow(receiveBy)) {
            extraMessageResId = R.string.string_void_no_link_warning_bmmb_duitnow;
        } else if ("GoBiz".equals(receiveBy)) {
            extraMessageResId = R.string.string_void_no_link_warning_gobiz;
        } else if ("M1MyDebit".equals(receiveBy)) {
            extraMessageResId = R.string.string_void_no_link_warning_m1mydebit;
        } else if ("M1PAY Wallet".equals(receiveBy)) {
            extraMessageResId = R.string.string_void_no_link_warning_m1pay;
        }
        if (extraMessageResId != 0) {
            message = message + "\n\n" + getString(extraMessageResId);
        }
        return message;
    }

    final void recordVoidCashRefundIfNeeded(BillEntity voidBill) {
        // Cash drawer ledger failures are only logged.
        try {
            // Uses getContext and getActivity rather than the require variants, so a detached
            // fragment skips recording instead of throwing inside the void thread.
            Context context = getContext();
            if (voidBill != null && context != null && getActivity() instanceof MainActivity) {
                CashDrawerHelper.recordVoidCashRefund(context, (MainActivity) getActivity(), voidBill);
            }
        } catch (Exception ex) {
            Log.e("InvoiceFragment", "recordVoidCashRefundIfNeeded", ex);
        }
    }

    /**
     * Returns the first 4-byte (IPv4) address of the first interface that is up and not loopback.
     * It returns null when none is found or the lookup throws.
     */
    private InetAddress ip() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                if (!intf.isLoopback()) {
                    if (intf.isUp()) {
                        for (InterfaceAddress interfaceAddress : intf.getInterfaceAddresses()) {
                            if (interfaceAddress.getAddress().getAddress().length == 4) {
                                return interfaceAddress.getAddress();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the void and passcode dialogs when the screen is paused.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (passcodeDialog != null) {
            passcodeDialog.dismiss();
        }
        // Keep the remark window open while the QR scanner is in front
        if (!scaningMyInvois) {
            if (invoiceRemarkPopWin != null) {
                invoiceRemarkPopWin.dismiss();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to this fragment through ViewModelProvider(this).
        mViewModel = new ViewModelProvider(this).get(InvoiceViewModel.class);


    }

    @Override
    public void onDestroyView() {
        // Unregisters the profile receiver and drops binding, so rebindInvoiceHeader and
        // bindCashPaymentSummary return early afterwards. The item popup, the adapter and the
        // format menu are released with the view.
        super.onDestroyView();
        try {
            LocalBroadcastManager.getInstance(requireContext().getApplicationContext())
                    .unregisterReceiver(profileUpdatedReceiver);
        } catch (Exception ignored) {
        }
        binding = null;

        if (adapter != null) {
            if (adapter.invoiceItemPopUpWindow != null) {
                adapter.invoiceItemPopUpWindow.dismiss();
                adapter.invoiceItemPopUpWindow = null;
            }
            adapter = null;
        }
        if (powerMenu != null) {
            powerMenu.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presentation is created in onCreate, so it is dismissed here rather than with the
        // view.
        if (invoicePresentation != null) {
            invoicePresentation.dismiss();
            invoicePresentation = null;
        }
    }

    private SweetAlertHandler getSweetAlertHandler() {
        // Creates the handler on first use and reuses it afterwards.
        if (sweetAlertHandler == null) {
            sweetAlertHandler = new SweetAlertHandler();
        }
        return sweetAlertHandler;
    }

    private void handleField(JsonObject jsonObject, String key, String label, TextInputEditText editText, StringBuilder sb) {
        // Appends "label: value" and a newline only when the key exists, is not JSON null and is
        // not empty, and fills the field when one is given. Key "city" with value "X" adds "City:
        // X".
        if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull()) {
            String value = jsonObject.get(key).getAsString();
            if (!value.isEmpty()) {
                sb.append(label).append(": ").append(value).append("\n");
                if (editText != null) {
                    editText.setText(value);
                }
            }
        }
    }


}
