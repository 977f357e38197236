/*
 * Runs the point-of-sale bill screen: it collects bill lines from scans, local broadcasts, picker
 * fragments and held bills, keeps running totals, and closes the bill through one of many payment
 * paths. onCreate loads the bill number and either the default customer or a held bill, then
 * registers receivers and view-model observers; onCreateView binds singleBillingItemList to the
 * adapter and wires the buttons. Many database reads run on a worker thread that the caller joins
 * at once. Adds, edits and repricing recompute totalAmount, totalQuantity and totalItemCount over
 * the whole list. Many payment paths build a BillEntity and stock movements and hand them to
 * saveClosedBillAndContinue, which saves once in a transaction and then opens the invoice.
 */
package com.valsaren.sqlmpos.ui.bill;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.OnHoldBill.OnHoldBillEntity;
import com.valsaren.sqlmpos.database.OnHoldBillDetail.OnHoldBillDetailEntity;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.database.PriceTag.PriceTagEntity;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.database.Stock.StockTransEntity;
import com.valsaren.sqlmpos.database.User.UserEntity;
import com.valsaren.sqlmpos.databinding.FragmentBillBinding;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.counter.CounterValue;
import com.valsaren.sqlmpos.ui.payment.FIUU.ShowFIUUDuitNowDialog;
import com.valsaren.sqlmpos.ui.payment.RHB.ShowRHBDuitNowDialog;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;
import com.journeyapps.barcodescanner.ScanOptions;
import com.skydoves.powermenu.PowerMenu;
import java.util.ArrayList;

import taimoor.sultani.sweetalert2.Sweetalert;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.database.Customer.CustomerEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Promotions.PromotionsEntity;
import com.valsaren.sqlmpos.ui.componments.BillPresentation;
import com.valsaren.sqlmpos.ui.componments.MLKitScanActivity;
import com.valsaren.sqlmpos.ui.invoice.InvoiceListAdapter;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;
import com.valsaren.sqlmpos.ui.utills.DocNoHandler;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Objects;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import com.valsaren.sqlmpos.database.Tax.TaxEntity;
import com.valsaren.sqlmpos.ui.bill.billCalculator.BillCalculatorFragment;
import com.valsaren.sqlmpos.ui.categoryGrid.CategoryGridFragment;
import com.valsaren.sqlmpos.ui.payment.PaymentValue;
import com.valsaren.sqlmpos.ui.payment.bmmb.BmmbPaymentConstants;
import com.valsaren.sqlmpos.ui.productList.ProductListFragment;
import com.valsaren.sqlmpos.ui.template.TemplateListFragment;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenuItem;
import java.util.Collections;
import java.util.Date;
import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentManager;
import com.journeyapps.barcodescanner.ScanContract;
import java.util.HashMap;
import com.valsaren.sqlmpos.database.TemplateDetail.TemplateDetailEntity;
import com.valsaren.sqlmpos.ui.payment.PaymentStatusListener;
import com.valsaren.sqlmpos.ui.payment.RHB.RHBDuitnowHandler;
import com.valsaren.sqlmpos.ui.utills.ErrorMessage;
import android.graphics.Bitmap;
import androidx.lifecycle.Lifecycle;
import com.valsaren.sqlmpos.ui.payment.FIUU.FIUUDuitnowHandler;
import com.valsaren.sqlmpos.ui.payment.bmmb.BmmbAppResult;
import com.valsaren.sqlmpos.ui.utills.BillSaveHelper;
import org.json.JSONObject;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;
import java.io.IOException;
import java.util.Iterator;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import com.valsaren.sqlmpos.ui.taxMgmt.TaxParser;
import android.util.Base64;
import com.google.gson.JsonArray;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceHandler;
import java.io.InputStream;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonElement;
import java.io.StringReader;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Holds the open bill in public fields that SingleBillingItemListAdapter, which receives this
 * fragment, and the popups read and write directly. Because onCreate calls
 * setRetainInstance(true), the instance, and with it the bill lines, totals and customer, survives
 * activity recreation while only the view is rebuilt; onDestroyView drops view references and
 * onDestroy unregisters the receivers.
 */
public class BillFragment extends Fragment {

//region var

    public FragmentBillBinding binding;
    /**
     * One slot shared by the product-not-found alert and the receive-payment confirmation of
     * payByOthers; the popup-opening paths dismiss whatever it holds before showing something new.
     */
    public AlertDialog notFoundProDialog;
    /**
     * Held-bill lines as stored in the on-hold detail table. On load each one is turned into a
     * BillDetailEntity carrying the current billNo; on save the list is rebuilt from
     * singleBillingItemList and written back after the old rows are deleted.
     */
    public ArrayList<OnHoldBillDetailEntity> onHoldItemList;
    /**
     * A null billNo makes onCreateView return no view.
     * "-" until a bill number is assigned. Each payment method copies the current value into the
     * saved bill and its remark.
     * Defaults to "-". A null value makes onDestroyView and onDestroy skip their cleanup.
     */
    public String billNo = "-";
    /**
     * On-hold document number: "-" for a new bill, the OnHoldNo argument for a held one. It goes
     * into the cash-pay bundle and, with Onhold, to BillSaveHelper when the bill is closed.
     */
    public String OnHoldNo = "-";
    /**
     * Sum of line quantities, rebuilt from the whole list with Arith.add after each change rather
     * than adjusted in place.
     */
    public double totalQuantity;
    /**
     * Bill total, rebuilt by summing each line's amount through BigDecimal made from
     * Double.toString, which keeps the decimal digits exact: lines of 1.1 and 2.2 give 3.3, where
     * plain double addition gives 3.3000000000000003. A negative total sends the pay flow to
     * refundBill and limits the choices to cash, credit term and others.
     */
    public double totalAmount;

    //region actively used params
    public int totalItemCount;
//endregion

    public String priceTag;
    /**
     * Promoter login ID or the empty string. A new bill starts with the cashier's login ID only
     * when the cashier appears in promoterList; a held bill restores its saved promoter.
     */
    public String promoter;
    /**
     * Customer code. payByCreditTerm compares it with the profile's default customer code to
     * decide whether contact details are required.
     */
    public String fromTo;
    /**
     * Creation time formatted yyyy/MM/dd HH:mm:ss for a new bill, or the held record's
     * createdDatetime; it is displayed and stored on a new hold, while closed bills take a fresh
     * payment time.
     */
    public String datetime;
    /**
     * Customer company name, shown as fromTo/companyTo in the header and written onto each stock
     * transaction and closed bill.
     */
    public String companyTo;
    /**
     * 保存的 OnHold 物件
     */
    public OnHoldBillEntity onHoldBill;
    /**
     * When set, the action bar shows the hold name and the automatic pick page is not opened.
     * 判斷是保存的單
     */
    public boolean Onhold = false;
    /**
     * Customer and e-invoice details that travel with the bill. Every payment path writes billNo
     * into it, so it must be set before paying; saveClosedBillAndContinue copies it through a Gson
     * round trip.
     */
    public BillRemarkEntity billRemark;
    public ArrayList<PriceTagEntity> priceTagList;
    /**
     * The live bill lines. The same list object is handed to the adapter and to the second-screen
     * adapter, so in-place edits appear in both after a notify; saveClosedBillAndContinue copies
     * it before saving.
     */
    public ArrayList<BillDetailEntity> singleBillingItemList;
    /**
     * Set by the tax-check thread in the pay click handler and read only after that thread is
     * joined; invalidTaxCode holds the first line tax code that has no active tax record.
     */
    String invalidTaxCode;
    boolean taxInvalid;
    public SingleBillingItemListAdapter adapter;
    /**
     * Progress dialog shown while the IPAY88 request runs; the IPAY88 callbacks and
     * dismissPaymentProgressDialog close it.
     */
    public Sweetalert loadingDialog;
    /**
     * Passcode dialog used by credit-term and refund payments; it is recreated for each use so its
     * text shows the current amount and customer.
     */
    public PasscodeDialog passcodeDialog;
    /**
     * Users that may be chosen as promoter, loaded in onCreate on a worker thread and listed by
     * the promoter button.
     */
    public ArrayList<UserEntity> promoterList;
    /**
     * Popup-opening paths in this class dismiss these menus and the other popups and dialogs
     * before showing their own, which keeps one popup on screen at a time.
     */
    public PowerMenu powerMenuUOM;
    public PowerMenu powerMenuPriceTag;
    public PowerMenu powerMenuPromoter;
    public PowerMenu powerPayMenu;
    /**
     * Set when held lines could not be copied because singleBillingItemList did not exist yet.
     * This flag is used once: onCreateView appends onHoldItemList to the bill and clears it. That
     * way, recreating the view does not add the held lines a second time.
     */
    private boolean loadOnHoldList = false;
    /**
     * Asks whether a newly chosen price tag should also reprice the lines already on the bill.
     */
    public AlertDialog priceTagApplyDialog;
    /**
     * Join-same-line choice recorded when a lookup finds several UOMs: billJoinSameLineCategory
     * for grid adds, billJoinSameLineBarcode for scans. The UOM picker may open much later in
     * onResume, so it needs the value chosen at lookup time.
     */
    private boolean joinSameLineForUomPick = true;
    /**
     * Stock movements for the payment in progress, rebuilt by the payment paths before each save:
     * one entry per stock-controlled product line with the quantity negated, and only when the
     * profile is not linked to a server.
     */
    ArrayList<StockTransEntity> stockTransArrayList;
    /**
     * Alias of this fragment, used by continueExternalPaymentToInvoice to read the lifecycle
     * state.
     */
    BillFragment that = this;
    /**
     * Payment record chosen from the pay menu, or the only enabled one. Payment methods read its
     * account code and name, and the wallet and gateway paths read its merchant ID and key; it is
     * reset to null at the start of each menu pick.
     */
    private PaymentsEntity paymentUsed;

    /**
     * Active products found for the last scanned code or grid code. Its size picks the route: none
     * means not found, one is added directly, several open the UOM picker, which reads this same
     * list when it finally shows.
     */
    private ArrayList<ProductEntity> ProductListNeedChooseUOM;
    /**
     * Set when a several-UOM lookup arrived while paused; onResume clears it and opens the UOM
     * picker.
     */
    private boolean popUpUOM;
    /**
     * Set when an external payment was saved while the fragment was not resumed; onResume then
     * sends goToInvoiceHandler its message and clears it.
     */
    boolean M1paid = false;
    /**
     * True between beginClosedBillSave and endClosedBillSave; any save request arriving in that
     * window is dropped.
     */
    private boolean paymentSaveInProgress = false;
    /**
     * Bill number of the last save that succeeded; a later request for the same number is dropped,
     * so a repeated success callback cannot write the bill twice.
     */
    private String completedPaymentBillNo = null;
    /**
     * Thirty seconds: how long the bank-app progress dialog waits for a result before it offers a
     * Cancel button.
     */
    private static final long BMMB_SHOW_CANCEL_DELAY_MS = 30_000L;
    /**
     * Main-looper handler that runs the delayed show-cancel task; clearBmmbCancelTimeout removes
     * the pending task from it.
     */
    private final Handler bmmbPaymentHandler = new Handler(Looper.getMainLooper());
    /**
     * Pending show-cancel task, or null when none is scheduled.
     */
    private Runnable bmmbShowCancelButtonRunnable;
    /**
     * Volatile because the delayed task reads it while result, cancel and teardown paths write it;
     * the task does nothing once it is false.
     */
    private volatile boolean bmmbWaitingForBankAppResult = false;
    /**
     * Posts the outcome of a background bill save back to the main thread.
     */
    private final Handler billSaveUiHandler = new Handler(Looper.getMainLooper());
    /**
     * While true, maybeShowScanItemEditor records the row instead of opening the editor; it is set
     * only for the length of a continuous-scan batch.
     */
    private boolean suppressScanEditorPopup = false;
    /**
     * Row waiting for the item editor after a batch, or -1 for none.
     */
    private int pendingBatchScanEditorPosition = -1;

    /**
     * Whether this fragment holds the orientation lock for continuous scanning, so lock and unlock
     * each run at most once per scan.
     */
    private boolean continuousScanOrientationLocked = false;
    /**
     * Falls back to 18; replaced by the customer, the held record, the remark popup or a customer
     * change.
     * Passed unchanged to every BillRemarkPopUpWindow created from the remark button.
     * Sent with every payment and stored on the closed bill as its e-invoice submission type.
     * Copied onto every bill built by these payment methods.
     * Copied onto every bill that the iPay88 handler saves.
     */
    int IRBM_SubmissionType = 18;
    //Android6.0以下控制扫描后弹出UOM的时间
    private boolean needControlScanTime;
    /**
     * Scan start time compared with the current time in onResume, only on API levels below 23, to
     * decide whether the deferred UOM picker opens at once.
     */
    private long startScanTime = 0;
    /**
     * Marks an add made while the bill list could not be updated on screen; onCreateView scrolls
     * to moveToPosition and onViewCreated opens the item editor and clears the flag.
     */
    private boolean addProductFromProductList;
    /**
     * Lets the automatic pick page open only on the first view creation; because the instance is
     * retained, coming back to the bill does not open it again.
     */
    boolean firstTime = true;

    private LocalBroadcastManager localBroadcastManager;
    /**
     * Application context captured in onCreate, used for strings, colors, the broadcast manager
     * and database calls so those do not depend on the fragment still being attached.
     */
    private Context context;
    /**
     * Back handler registered against the view lifecycle owner; back on a held bill or on a bill
     * with lines opens the on-hold name editor instead of leaving.
     */
    OnBackPressedCallback backPressedCallback;
    /**
     * Starts true, so a multi-UOM scan defers the picker until this is cleared.
     * pause starts true, so anything before the first onResume is treated as paused.
     * joinSameLineForUomPick is passed to the adapter on every UOM pick.
     */
    private boolean pause = true;
    /**
     * Main-thread handler whose message opens the invoice for the current billNo with AutoPrint
     * set.
     */
    Handler goToInvoiceHandler;
    /**
     * Activity-scoped view model shared with the picker screens; both of its picked lists are
     * observed in onCreate.
     */
    private BillViewModel billViewModel;

    /**
     * Customer-facing copy of the bill on a second display, created when MainActivity.dualScreen
     * is set and at least two displays exist.
     */
    private BillPresentation billPresentation;
    /**
     * The handler and runnable refresh the presentation from the shared bill list once a second.
     */
    private Handler billPresentationUpdateHandler;
    private Runnable billPresentationUpdateRunnable;

    /**
     * Invoice navigation recorded by navigateToInvoice when the fragment could not navigate at
     * that moment; onResume opens it with the saved auto-print choice and clears the bill number.
     */
    private boolean pendingInvoiceAutoPrint;
    //待跳转的发票单号
    private String pendingInvoiceBillNo;

    /**
     * Progress and result dialog helper, created lazily by getSweetAlertHandler and shared by the
     * DuitNow, BMMB, MyInvois and bill-save error flows.
     */
    SweetAlertHandler sweetAlertHandler;
    /**
     * QR dialogs for the two DuitNow paths; the previous instance is dismissed before a new one is
     * shown, and popUpUOMToChoose dismisses and clears both.
     */
    ShowFIUUDuitNowDialog showFIUUDuitNowDialog;
    ShowRHBDuitNowDialog showRHBDuitNowDialog;

//region scan bill remarklist
    public View.OnClickListener onHoldSaveOnClickListener;
    public View.OnClickListener onHoldDeleteOnHoldBillOnClickListener;
    public View.OnClickListener onHodCancelOnClickListener;
    public View.OnClickListener onHodClearAllOnClickListener;
    public OnHoldNameEditorPopUpWindow PopWin;


    /**
     * Button handlers for BillRemarkPopUpWindow; the save handler copies every popup field back
     * into billRemark.
     */
    public View.OnClickListener billRemarkSaveOnClickListener;
    public View.OnClickListener billRemarkCancelOnClickListener;
    public View.OnClickListener billRemarkScanMyInvoisQROnClickListener;
    /**
     * Remark popup currently shown; handlerScanMyInvoisQR writes lookup results into its fields.
     */
    public BillRemarkPopUpWindow billRemarkPopWin;

//endregion
//endregion

    private boolean mShouldScroll;
    private int mToPosition;
    /**
     * Index into singleBillingItemList. It is valid only right after addProductWithBarcode
     * returns.
     * Index in singleBillingItemList of the row to scroll to and to open in the editor.
     */
    private int moveToPosition;

    /**
     * True while the MyInvois QR scanner is open, so onPause keeps the remark popup that will
     * receive the scanned details.
     */
    private boolean scaningMyInvois;

    //region receiver

    private BroadcastReceiver br_addproduct,
            br_amount,
            br_changeCustomer,
            br_M1GoBiz,
            br_M1eWallet,
            br_M1MyDebit,
            br_addproductFromGrid;

    //endregion

    //region Activity Result Launchers for Intentent
    private ActivityResultLauncher<ScanOptions> barcodeLauncher;
    /**
     * Launcher for MLKitScanActivity when adding items; it accepts a list of results in continuous
     * mode or a single result.
     */
    private ActivityResultLauncher<Intent> MLKitBarcodeLauncher;
    public ActivityResultLauncher<Intent> sunmiBarcodeLauncher;
    /**
     * Launcher for the QR scan that fills the remark popup from a MyInvois lookup.
     */
    private ActivityResultLauncher<Intent> scanMyInvoisQRLauncher;

//endregion

    public static BillFragment newInstance() {
        return new BillFragment();
    }

    /**
     * Shows textToSet in emptyText when isEmpty is true and hides emptyText otherwise; the
     * recycler's own visibility is left unchanged.
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> mAdapter, String textToSet, boolean isEmpty) {
            if (isEmpty) {
                binding.emptyText.setVisibility(View.VISIBLE);
                binding.emptyText.setText(textToSet);
            }
            else {
                binding.emptyText.setVisibility(View.GONE);
            }

    }

    // IPAY88 scanner result launcher
    private final ActivityResultLauncher<Intent> scanIPAY88 = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The scanned customer code arrives as SCAN_RESULT and starts the IPAY88 request;
                // a non-OK result, or an OK result without data, is reported as cancelled.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    String data = result.getData().getStringExtra("SCAN_RESULT");
                    if (data != null) {
                        handlerScanIPAY88(data);
                    }
                } else {
                    Toast.makeText(requireActivity(), getString(R.string.string_generalCancelled), Toast.LENGTH_LONG).show();
                }
            }
    );

    /**
     * Builds all non-view state: the bill number, then either a fresh bill from the profile and
     * default customer or a held bill from the database, plus the popup listeners, broadcast
     * receivers, view-model observers and the optional second-screen display.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context outlives this fragment's attachment, so broadcast registration
        // and later database calls keep working after the activity changes.
        context = requireActivity().getApplicationContext();
        ((MainActivity) requireActivity()).lockDrawer();
        // The bill number comes from DocNoHandler on a worker thread that is joined at once, so
        // billNo is settled before anything below reads it.
        Thread GetDocNoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                billNo = DocNoHandler.getBillNo(((MainActivity) requireActivity()));
            }
        });
        GetDocNoThread.start();

        try {
            GetDocNoThread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        // A null billNo means the document-number format could not produce a number; the screen is
        // popped and onCreate returns before any listener, receiver or list is set up.
        if (billNo == null) {
            Toast.makeText(requireContext(), "Bill No Format Error, Pls set in Doc No Mgmt", Toast.LENGTH_SHORT).show();
            ((MainActivity) requireActivity()).unlockDrawer();
            ((MainActivity) requireActivity()).navController.popBackStack();
            return;
        }
        // Arguments are required here: the OnHold flag chooses between a new bill and loading a
        // held one.
        Onhold = getArguments().getBoolean("OnHold");
        if (!Onhold) {
            // The promoter list loads in parallel with the date and profile fields below and is
            // joined before the promoter default is chosen.
            Thread getPromoterFromDBTread = new Thread(new Runnable() {
                @Override
                public void run() {
                    promoterList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).userDAO().getAllPromoter());
                }
            });
            getPromoterFromDBTread.start();

            // The creation time is the current time formatted as yyyy/MM/dd HH:mm:ss.
            long millis = System.currentTimeMillis();
            java.util.Date date = new java.util.Date(millis);
            SimpleDateFormat datetimeformat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            this.datetime = datetimeformat.format(date);
            priceTag = "";
            totalAmount = 0;
            // A new bill starts on the profile's default customer; the lookup below may replace
            // the company name, price tag and submission type.
            fromTo = ((MainActivity) requireActivity()).mainViewModel.POSProfile.fromTo;
            companyTo = ((MainActivity) requireActivity()).mainViewModel.POSProfile.companyTo;
            try {
                getPromoterFromDBTread.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // The customer lookup also runs on a worker thread that is joined right away, so
            // billRemark is set before onCreate continues.
            Thread findCusSetBillRemarkThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    CustomerEntity customerEntity = PosSysDatabase.getInstance(getContext()).customerDAO().findWithCode(((MainActivity) requireActivity()).mainViewModel.POSProfile.fromTo);
                    // No customer record for the default code: the remark is built from the
                    // profile's code and company name, with the other fields blank or fixed.
                    if (customerEntity == null) {
                        billRemark = new BillRemarkEntity("",
                                ((MainActivity) requireActivity()).mainViewModel.POSProfile.fromTo,
                                ((MainActivity) requireActivity()).mainViewModel.POSProfile.companyTo,
                                "", 0, "", "", 0, "", "", "", "", "", "", "17", "MYS", "", "", "", "", "", "", "");
                    } else {
                        // Customer found: its remark details, company name, price tag and
                        // e-invoice submission type become the bill's.
                        billRemark = new BillRemarkEntity("", customerEntity);
                        companyTo = billRemark.companyName;
                        priceTag = customerEntity.priceTag;
                        IRBM_SubmissionType = customerEntity.IRBM_SubmissionType;
                    }
                }
            });

            findCusSetBillRemarkThread.start();
            try {
                findCusSetBillRemarkThread.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Defaults the promoter to the cashier only when the cashier is one of the promoters;
            // otherwise the bill starts with none.
            promoter = "";
            for (UserEntity user : promoterList) {
                if (user.loginId.equals(((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier)) {
                    promoter = user.loginId;
                    break;
                }
            }
        } else {
            // Held bill: datetime starts empty and everything is loaded by a thread that is
            // started but not joined, so onCreateView may run before the data arrives; the thread
            // then notifies the adapter and sets the title.
            datetime = "";
            Log.d("OnHoldBill", "onCreate: ");
            OnHoldNo = getArguments().getString("OnHoldNo");
            Thread runThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    // The detail rows, master record and promoter list are read in one pass; a
                    // missing master record leaves the bill empty and only shows a toast.
                    onHoldItemList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).OnHoldDetailDao().findBillItemWithOnHoldNo(OnHoldNo));
                    OnHoldBillEntity tmpMasterRecord = PosSysDatabase.getInstance(getContext()).OnHoldDao().findWithOnHoldNo(OnHoldNo);
                    promoterList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).userDAO().getAllPromoter());
                    // Totals are restored from the held record as stored rather than recomputed
                    // from its lines.
                    if (tmpMasterRecord != null) {
                        onHoldBill = tmpMasterRecord;
                        datetime = onHoldBill.createdDatetime;
                        promoter = onHoldBill.promoter;
                        priceTag = onHoldBill.priceTag;
                        totalAmount = onHoldBill.amount;
                        totalQuantity = onHoldBill.quantity;
                        totalItemCount = onHoldBill.itemcount;
                        fromTo = onHoldBill.fromTo;
                        companyTo = onHoldBill.companyName;
                        IRBM_SubmissionType = onHoldBill.IRBM_SubmissionType;
                        billRemark = onHoldBill.getBillRemark();
                        // singleBillingItemList is created later in onCreate, so whether it exists
                        // yet depends on thread timing. If it exists the lines are appended now;
                        // otherwise loadOnHoldList asks onCreateView to append them.
                        if (singleBillingItemList != null) {
                            for (int i = 0; i < onHoldItemList.size(); i++) {
                                singleBillingItemList.add(new BillDetailEntity(billNo, onHoldItemList.get(i)));
                            }
                        } else {
                            loadOnHoldList = true;
                        }
                        // The adapter may not exist yet, hence the null check; the action bar
                        // title shows the hold name.
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    Objects.requireNonNull(Objects.requireNonNull(((MainActivity) requireActivity()).getSupportActionBar())).setTitle(onHoldBill.name);
                                } catch (Exception ex) {
                                    Log.d("runOnUiThread", ex.toString());
                                }
                            }
                        });
                    } else {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The not-found toast is skipped while there is no view.
                                    if (getView() == null) {

                                    } else {


                                        Toast.makeText(requireContext(), "OnHoldNotFound", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception ex) {
                                    Log.d("runOnUiThread", ex.toString());
                                }
                            }
                        });
                    }
                }
            });
            runThread.start();
        }
        this.onHodCancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWin.dismiss();
            }
        };
        // Clear All empties the bill and zeroes the three totals, then refreshes the list,
        // quantity and pay button; the bill itself stays open.
        this.onHodClearAllOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleBillingItemList.clear();
                totalAmount = 0;
                totalQuantity = 0;
                totalItemCount = 0;
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            adapter.notifyDataSetChanged();
                            binding.billingQuantity.setText(Arith.showQuantity(totalQuantity));
                            binding.PayButton.setText(CurrencyHandler.showCurrencyAmount(((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol, Arith.showAmount(totalAmount)));
                        } catch (Exception ex) {
                            Log.d("Bill Frag Add Pro", ex.toString());
                        }
                    }
                });
                PopWin.dismiss();
            }
        };

        // Save refuses an empty name. A held bill is updated in place and a new bill becomes a new
        // held record; both paths rewrite all detail rows in one transaction, wait for it, then
        // leave the bill screen with lastTab pointing back to the on-hold tab.
        this.onHoldSaveOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous error is cleared first so a valid retry no longer shows it.
                PopWin.OnHoldNameTextField.setError(null);
                if (TextUtils.isEmpty(PopWin.OnHoldName.getText().toString())) {
                    Toast.makeText(requireActivity(), "Empty name is not allowed", Toast.LENGTH_SHORT).show();
                    PopWin.OnHoldNameTextField.setError("Empty name is not allowed");
                } else {
                    if (Onhold) {
                        ((MainActivity) requireActivity()).mainViewModel.lastTab = CounterValue.OnHoldTab;
                        //update
                        Thread runThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Updating a held bill copies the current name, totals, price tag,
                                // submission type and remark into the existing record.
                                onHoldBill.name = (PopWin.OnHoldName.getText().toString());
                                onHoldBill.priceTag = priceTag;
                                onHoldBill.amount = totalAmount;
                                onHoldBill.quantity = totalQuantity;
                                onHoldBill.itemcount = totalItemCount;
                                onHoldBill.IRBM_SubmissionType = IRBM_SubmissionType;
                                onHoldBill.setBillRemark(billRemark);
                                // Upsert, delete and reinsert share one transaction, so the stored
                                // detail rows match the current lines exactly, including lines
                                // removed since the hold.
                                PosSysDatabase.getInstance(getContext()).runInTransaction(new Runnable() {
                                    @Override
                                    public void run() {
                                        PosSysDatabase.getInstance(getContext()).OnHoldDao().upsertByOnHoldNo(onHoldBill);
                                        PosSysDatabase.getInstance(getContext()).OnHoldDetailDao().deletAllwithOnHoldNo(onHoldBill.onHoldNo);
                                        onHoldItemList.clear();
                                        for (int i = 0; i < singleBillingItemList.size(); i++) {
                                            onHoldItemList.add(new OnHoldBillDetailEntity(onHoldBill.onHoldNo, singleBillingItemList.get(i)));
                                        }
                                        PosSysDatabase.getInstance(getContext()).OnHoldDetailDao().insertAll(onHoldItemList);
                                    }
                                });
                            }
                        });
                        // The click waits for the save thread, so the screen closes only after the
                        // data is written.
                        runThread.start();
                        try {
                            runThread.join();
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                        PopWin.dismiss();
                        ((MainActivity) requireActivity()).navController.popBackStack();
                        return;
                    } else {
                        //save
                        ((MainActivity) requireActivity()).mainViewModel.lastTab = CounterValue.OnHoldTab;
                        Thread runThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // For a new hold the text in the name field is passed twice to the
                                // entity constructor and stored as the profile's lastOnHoldNo; the
                                // back handler prefills it with the next generated on-hold number.
                                String runThreadOnHoldNo = (PopWin.OnHoldName.getText().toString());
                                ((MainActivity) requireActivity()).mainViewModel.POSProfile.lastOnHoldNo = (runThreadOnHoldNo);
                                onHoldBill = new OnHoldBillEntity(0, runThreadOnHoldNo, PopWin.OnHoldName.getText().toString(), datetime, promoter, priceTag, totalAmount, totalItemCount, totalQuantity, IRBM_SubmissionType, billRemark);
                                PosSysDatabase.getInstance(getContext()).runInTransaction(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Advancing the on-hold number and saving the profile
                                        // happen inside the same transaction as the record and its
                                        // lines.
                                        DocNoHandler.updateOnHoldNo(((MainActivity) requireActivity()), onHoldBill.onHoldNo);
                                        ((MainActivity) requireActivity()).saveInfoNoThread();
                                        PosSysDatabase.getInstance(getContext()).OnHoldDao().upsertByOnHoldNo(onHoldBill);
                                        PosSysDatabase.getInstance(getContext()).OnHoldDetailDao().deletAllwithOnHoldNo(onHoldBill.onHoldNo);
                                        onHoldItemList = new ArrayList<>();
                                        for (int i = 0; i < singleBillingItemList.size(); i++) {
                                            onHoldItemList.add(new OnHoldBillDetailEntity(onHoldBill.onHoldNo, singleBillingItemList.get(i)));
                                        }
                                        PosSysDatabase.getInstance(getContext()).OnHoldDetailDao().insertAll(onHoldItemList);
                                    }
                                });
                            }
                        });
                        runThread.start();
                        try {
                            runThread.join();
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                        PopWin.dismiss();
                        ((MainActivity) requireActivity()).navController.popBackStack();
                        return;
                    }
                }
            }
        };
        // Delete only acts on a held bill: after confirmation the record and its detail rows are
        // removed in one transaction and the screen closes.
        this.onHoldDeleteOnHoldBillOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Onhold) {
                    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireActivity());
                    dialog.setTitle(context.getString(R.string.string_deleteConfirmationTitle)).setMessage(context.getString(R.string.string_counterOnHoldNo) + " : " + (onHoldBill.onHoldNo) + "\n" + context.getString(R.string.string_counterOnHoldName) + " : " + (onHoldBill.name)).setPositiveButton(context.getString(R.string.string_deleteBtn), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ((MainActivity) requireActivity()).mainViewModel.lastTab = CounterValue.OnHoldTab;
                            Thread runThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    PosSysDatabase.getInstance(getContext()).runInTransaction(new Runnable() {
                                        @Override
                                        public void run() {
                                            PosSysDatabase.getInstance(getContext()).OnHoldDao().delete(onHoldBill);
                                            PosSysDatabase.getInstance(getContext()).OnHoldDetailDao().deletAllwithOnHoldNo(onHoldBill.onHoldNo);
                                            onHoldItemList.clear();
                                        }
                                    });
                                }
                            });
                            runThread.start();
                            try {
                                runThread.join();
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                            PopWin.dismiss();
                            ((MainActivity) requireActivity()).navController.popBackStack();
                        }
                    }).setNegativeButton(context.getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    // Button colors are set after show because an AlertDialog's buttons exist only
                    // once it is shown.
                    AlertDialog sameCode = dialog.create();
                    sameCode.show();
                    sameCode.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                    sameCode.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                }
            }
        };
        // Result of the MyInvois QR scan; the scanning flag is cleared first so the next onPause
        // dismisses the remark popup normally.
        scanMyInvoisQRLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            scaningMyInvois = false;
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                String myInvoisQR = result.getData().getStringExtra("SCAN_RESULT");
                if (myInvoisQR != null) {
                    handlerScanMyInvoisQR(myInvoisQR);
                }
            } else {
                Toast.makeText(requireActivity(), getString(R.string.string_generalCancelled), Toast.LENGTH_LONG).show();
            }
        });
        // Marks a MyInvois scan in progress before launching, so the onPause caused by the scanner
        // does not close the remark popup.
        this.billRemarkScanMyInvoisQROnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scaningMyInvois = true;
                Intent intent = new Intent(requireContext(), MLKitScanActivity.class);
                scanMyInvoisQRLauncher.launch(intent);
            }
        };
        this.billRemarkCancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billRemarkPopWin.dismiss();
            }
        };

        // Copies the remark popup back into billRemark. The company name also replaces companyTo,
        // so the header and the saved bill show the edited name.
        this.billRemarkSaveOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billRemarkPopWin.dismiss();
                // The remark always carries the current bill number.
                billRemark.billNo = billNo;
                companyTo = billRemarkPopWin.companyName.getText().toString();
                billRemark.companyName = billRemarkPopWin.companyName.getText().toString();
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String fromTo_companyTo = fromTo + "/" + companyTo;
                            binding.billingCustomer.setText(fromTo_companyTo);
                        } catch (Exception ex) {
                            Log.d("runOnUiThread", ex.toString());
                        }
                    }
                });
                billRemark.TIN = Objects.requireNonNull(billRemarkPopWin.TINEditText.getText()).toString();
                int position = billRemarkPopWin.IdentificationTypeSpinner.getSelectedItemPosition();
                billRemark.idNo = Objects.requireNonNull(billRemarkPopWin.IdentificationNo.getText()).toString();
                // The ID type is matched by comparing the spinner's displayed text with the four
                // label strings, giving 1 to 4; any other selection stores 0.
                String selected = billRemarkPopWin.IdentificationTypeSpinner.getSelectedItem().toString();
                if (selected.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType1))) {
                    billRemark.idType = (1);
                } else if (selected.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType2))) {
                    billRemark.idType = (2);
                } else if (selected.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType3))) {
                    billRemark.idType = (3);
                } else if (selected.equals(getString(R.string.string_eInvoiceSettingTitleIdentificationType4))) {
                    billRemark.idType = (4);
                } else {
                    billRemark.idType = (0);
                }
                billRemark.SSTRN = Objects.requireNonNull(billRemarkPopWin.SSTNumber.getText()).toString();
                billRemark.postcode = billRemarkPopWin.postCode.getText().toString();
                billRemark.city = billRemarkPopWin.cityName.getText().toString();
                billRemark.state = billRemarkPopWin.state.getText().toString();

                try {
                    // Country items read "code : name" and only the part before the separator is
                    // stored; with no selection the exception is swallowed and the previous
                    // country stays.
                    String country_code_str = billRemarkPopWin.countrySpinner.getSelectedItem().toString();
                    String[] splitCountryCode = country_code_str.split(" : ");
                    String country = splitCountryCode[0];
                    billRemark.country = country;
                } catch (Exception exception) {

                }
                billRemark.address1 = billRemarkPopWin.address1.getText().toString();
                billRemark.address2 = billRemarkPopWin.address2.getText().toString();
                billRemark.address3 = billRemarkPopWin.address3.getText().toString();
                billRemark.address4 = billRemarkPopWin.address4.getText().toString();
                billRemark.customerName = billRemarkPopWin.attention.getText().toString();
                billRemark.email = billRemarkPopWin.email.getText().toString();
                billRemark.mobile = billRemarkPopWin.mobile.getText().toString();
                billRemark.phone = billRemarkPopWin.phone.getText().toString();
                billRemark.ref1 = billRemarkPopWin.ref1.getText().toString();
                billRemark.ref2 = billRemarkPopWin.ref2.getText().toString();
                billRemark.ref3 = billRemarkPopWin.ref3.getText().toString();
                // The submission type comes from the label matched in the spinner, parsed from its
                // paired value resource; an unknown label or a parse failure falls back to 18.
                try {
                    if (billRemarkPopWin.IRBM_SubmissionTypeSpinner.getSelectedItem().toString().equals(getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0))) {
                        IRBM_SubmissionType = Integer.parseInt(getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0Value));
                    } else if (billRemarkPopWin.IRBM_SubmissionTypeSpinner.getSelectedItem().toString().equals(getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1))) {
                        IRBM_SubmissionType = Integer.parseInt(getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1Value));
                    } else if (billRemarkPopWin.IRBM_SubmissionTypeSpinner.getSelectedItem().toString().equals(getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2))) {
                        IRBM_SubmissionType = Integer.parseInt(getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2Value));
                    } else {
                        IRBM_SubmissionType = 18;
                    }
                } catch (Exception exception) {
                    IRBM_SubmissionType = 18;
                }
            }
        };

        // Local receivers let the picker screens and item editor reach this fragment without
        // holding a reference to it; all four are unregistered in onDestroy.
        this.localBroadcastManager = LocalBroadcastManager.getInstance(context);
        this.addProductFromProductList = false;
        IntentFilter br_addproductFilter = new IntentFilter();

        br_addproductFilter.addAction("addProductLOCALBROADCAST");
        // A product arrives as Gson JSON in the addProduct extra and is added with the profile's
        // list join setting; the totals are then rebuilt over every line.
        br_addproduct = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String submit = intent.getStringExtra("addProduct");

                Gson gson = new Gson();
                ProductEntity addProduct = gson.fromJson(submit, ProductEntity.class);

                // addProduct returns the row index used below for scrolling and the item editor.
                moveToPosition = adapter.addProduct(billNo, addProduct, priceTag, 1d, ((MainActivity) requireActivity()).mainViewModel.POSProfile.billJoinSameLineList);
                totalAmount = 0;
                totalQuantity = 0;
                // Adding BigDecimals made from each amount's decimal string keeps the total exact
                // to the stored digits.
                BigDecimal bigDecimal_totalAmount = new BigDecimal(Double.toString(totalAmount));
                for (int i = 0; i < singleBillingItemList.size(); i++) {
                    bigDecimal_totalAmount = bigDecimal_totalAmount.add(new BigDecimal(Double.toString(singleBillingItemList.get(i).amount)));
                    totalQuantity = Arith.add(totalQuantity, singleBillingItemList.get(i).quantity);
                }
                totalAmount = bigDecimal_totalAmount.doubleValue();
                totalItemCount = singleBillingItemList.size();
                // addProductUpdateUi either refreshes now or records addProductFromProductList for
                // when the bill view comes back.
                addProductUpdateUi();
            }
        };
        localBroadcastManager.registerReceiver(br_addproduct, br_addproductFilter);
        IntentFilter br_addproductFromGridFilter = new IntentFilter();
        br_addproductFromGridFilter.addAction("addProductFromGridLOCALBROADCAST");
        // The grid sends only a product code; it is looked up among active products and the number
        // of matches decides what happens next.
        br_addproductFromGrid = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String tmpProduct = intent.getStringExtra("Product");
                // The lookup runs on a worker thread that is joined at once, so
                // ProductListNeedChooseUOM is filled before its size is read.
                Thread getProduct = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ProductListNeedChooseUOM = new ArrayList<>(PosSysDatabase.getInstance(context).productDao().getActiveProductByCode(tmpProduct));
                    }
                });
                getProduct.start();

                try {
                    getProduct.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                // No active product: every popup is closed and a single-button not-found alert
                // names the code.
                if (ProductListNeedChooseUOM.size() == 0) {
                    if (adapter != null) {
                        if (adapter.PopWin != null)
                            adapter.PopWin.dismiss();
                        if (adapter.powerMenuChangeUOM != null)
                            adapter.powerMenuChangeUOM.dismiss();
                    }
                    if (powerMenuUOM != null)
                        powerMenuUOM.dismiss();
                    if (powerMenuPromoter != null)
                        powerMenuPromoter.dismiss();
                    if (powerPayMenu != null)
                        powerPayMenu.dismiss();

                    if (PopWin != null)
                        PopWin.dismiss();
                    if (billRemarkPopWin != null)
                        billRemarkPopWin.dismiss();
                    if (powerMenuPriceTag != null)
                        powerMenuPriceTag.dismiss();
                    if (priceTagApplyDialog != null)
                        priceTagApplyDialog.dismiss();
                    if (passcodeDialog != null)
                        passcodeDialog.dismiss();
                    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireActivity());
                    dialog.setTitle("Warning").setMessage("Not Found Product : " + tmpProduct).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    // The previous not-found alert is dismissed so repeated misses do not stack
                    // alerts.
                    if (notFoundProDialog != null) notFoundProDialog.dismiss();
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notFoundProDialog = dialog.create();
                            notFoundProDialog.show();
                            notFoundProDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.blb_purple));
                            // The No button is hidden, leaving Ok as the only choice.
                            notFoundProDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
                        }
                    });
                } else if (ProductListNeedChooseUOM.size() == 1) {
                    // One match is added with the category join setting; a zero-amount line then
                    // opens the item editor when autoPopUpItemEditor is on.
                    moveToPosition = adapter.addProduct(billNo, ProductListNeedChooseUOM.get(0), priceTag, 1d, ((MainActivity) requireActivity()).mainViewModel.POSProfile.billJoinSameLineCategory);
                    totalAmount = 0;
                    totalQuantity = 0;
                    BigDecimal bigDecimal_totalAmount = new BigDecimal(Double.toString(totalAmount));
                    for (int i = 0; i < singleBillingItemList.size(); i++) {
                        bigDecimal_totalAmount = bigDecimal_totalAmount.add(new BigDecimal(Double.toString(singleBillingItemList.get(i).amount)));
                        totalQuantity = Arith.add(totalQuantity, singleBillingItemList.get(i).quantity);
                    }
                    totalAmount = bigDecimal_totalAmount.doubleValue();
                    totalItemCount = singleBillingItemList.size();
                    // Flag for onCreateView and onViewCreated in case the bill view is rebuilt
                    // before the UI update below runs.
                    addProductFromProductList = true;
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Toast.makeText(getContext(), ProductListNeedChooseUOM.get(0).product + " " + ProductListNeedChooseUOM.get(0).UOM , Toast.LENGTH_SHORT).show();
                                if (binding.SingleBillingItemRecyclerView.getVisibility() == View.GONE) {
                                    binding.SingleBillingItemRecyclerView.setVisibility(View.VISIBLE);
                                    binding.emptyText.setVisibility(View.GONE);
                                }
                                binding.billingQuantity.setText(Arith.showQuantity(totalQuantity));
                                binding.PayButton.setText(CurrencyHandler.showCurrencyAmount(((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol, Arith.showAmount(totalAmount)));
                                smoothMoveToPosition(binding.SingleBillingItemRecyclerView, moveToPosition);

                                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.autoPopUpItemEditor) {
                                    if (singleBillingItemList.get(moveToPosition).amount == 0) {
                                        if (adapter.powerMenuChangeUOM != null) {
                                            adapter.powerMenuChangeUOM.dismiss();
                                        }
                                        if (adapter.PopWin != null) {
                                            adapter.PopWin.dismiss();
                                        }
                                        adapter.PopWin = new ItemEditorPopUpWindow(requireActivity(), singleBillingItemList.get(moveToPosition), moveToPosition, adapter.refundBtnOnClickListener, adapter.checkStockOnClickListener, adapter.cancelOnClickListener, adapter.removeOnClickListener, adapter.okOnClickListener, 1);
                                        adapter.PopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                                    }
                                }
                            } catch (Exception ex) {
                                Log.d("Bill Frag Add Pro", ex.toString());
                            }
                        }
                    });
                } else {
                    // Several UOMs: the picker is deferred to onResume while paused and shown at
                    // once otherwise, with the join setting recorded for the pick.
                    if (pause) {
                        joinSameLineForUomPick = ((MainActivity) requireActivity()).mainViewModel.POSProfile.billJoinSameLineCategory;
                        popUpUOM = true;
                    } else {
                        joinSameLineForUomPick = ((MainActivity) requireActivity()).mainViewModel.POSProfile.billJoinSameLineCategory;
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                popUpUOMToChoose();
                            }
                        });
                    }
                }
            }
        };
        localBroadcastManager.registerReceiver(br_addproductFromGrid, br_addproductFromGridFilter);

        // The view model comes from the activity's provider, so the picker screens that push picks
        // into it reach the same instance.
        billViewModel = ((MainActivity) requireActivity()).getViewModelProvider().get(BillViewModel.class);
        // The list is created once per fragment instance; the held-bill thread, the adapter and
        // the presentation all refer to this object.
        singleBillingItemList = new ArrayList<>();

        // Products picked from a list screen; each one's qoh is passed as the quantity argument to
        // adapter.addProduct with the list join setting.
        billViewModel.getProductPickedList().observe(this, new Observer<ArrayList<ProductEntity>>() {
            @Override
            public void onChanged(ArrayList<ProductEntity> pickedList) {
                try {
                    // Set when the first items arrive on an empty bill, so the empty text is
                    // recomputed once they are added.
                    boolean toNoItemInhibitSaleCart = false;
                    if (adapter.singleBillingItemList.isEmpty() && !pickedList.isEmpty()) {
                        toNoItemInhibitSaleCart = true;
                    }
                    for (ProductEntity p : pickedList) {
                        moveToPosition = adapter.addProduct(billNo, p, priceTag, p.qoh, ((MainActivity) requireActivity()).mainViewModel.POSProfile.billJoinSameLineList);
                    }
                    // The received list is cleared in place after use, so if LiveData redelivers
                    // the same object to a re-activated observer nothing is added twice.
                    pickedList.clear();
                    if (toNoItemInhibitSaleCart) {
                        try {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        setListEmptyInfoText(adapter, "No item in bill", (adapter.getItemCount() == 0));
                                    } catch (Exception ex) {
                                        Log.d("remove Empty String", ex.toString());
                                    }
                                }
                            });
                        } catch (Exception ex) {
                            Log.d("Bill Frag Add Pro", ex.toString());
                        }
                    }
                    // Totals are rebuilt over the whole list after the batch rather than per added
                    // product.
                    totalAmount = 0;
                    totalQuantity = 0;
                    BigDecimal bigDecimal_totalAmount = new BigDecimal(Double.toString(totalAmount));
                    for (int i = 0; i < singleBillingItemList.size(); i++) {
                        bigDecimal_totalAmount = bigDecimal_totalAmount.add(new BigDecimal(Double.toString(singleBillingItemList.get(i).amount)));
                        totalQuantity = Arith.add(totalQuantity, singleBillingItemList.get(i).quantity);
                    }
                    totalAmount = bigDecimal_totalAmount.doubleValue();
                    totalItemCount = singleBillingItemList.size();
                    addPickedProductUpdateUi();
                } catch (Exception e) {
                    Log.e("billViewModel", "getProductPickedList", e);
                }

            }
        });
        // Ready-made bill lines, such as template lines from handlerScan. An empty list while
        // justPick is set means a scanned code matched no product, barcode or template, and the
        // not-found alert is shown instead.
        billViewModel.getBillItemProductPicked().observe(this, new Observer<ArrayList<BillDetailEntity>>() {
            @Override
            public void onChanged(ArrayList<BillDetailEntity> pickedList) {
                try {

                    if (pickedList.isEmpty() && billViewModel.justPick) {
                        //not found product
                        billViewModel.justPick = false;
                        if (adapter != null) {
                            if (adapter.PopWin != null) {
                                adapter.PopWin.dismiss();
                            }
                            if (adapter.powerMenuChangeUOM != null) {
                                adapter.powerMenuChangeUOM.dismiss();
                            }
                        }
                        if (powerMenuUOM != null)
                            powerMenuUOM.dismiss();
                        if (powerMenuPromoter != null)
                            powerMenuPromoter.dismiss();
                        if (powerPayMenu != null)
                            powerPayMenu.dismiss();
                        if (PopWin != null)
                            PopWin.dismiss();
                        if (billRemarkPopWin != null)
                            billRemarkPopWin.dismiss();
                        if (powerMenuPriceTag != null)
                            powerMenuPriceTag.dismiss();
                        if (priceTagApplyDialog != null)
                            priceTagApplyDialog.dismiss();
                        if (passcodeDialog != null)
                            passcodeDialog.dismiss();
                        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireActivity());
                        dialog.setTitle("Warning").setMessage("Not Found Product : " + billViewModel.searchCode).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });
                        if (notFoundProDialog != null) notFoundProDialog.dismiss();
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                notFoundProDialog = dialog.create();
                                notFoundProDialog.show();
                                notFoundProDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.blb_purple));
                                notFoundProDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
                            }
                        });
                        return;
                    } else {
                        // justPick is cleared on every delivery so a later redelivery cannot raise
                        // the alert again.
                        billViewModel.justPick = false;

                    }
                    boolean toNoItemInhibitSaleCart = false;
                    if (adapter.singleBillingItemList.isEmpty() && !pickedList.isEmpty()) {
                        toNoItemInhibitSaleCart = true;
                    }
                    // Each picked line is copied through addBillDetailPicked, which attaches tax
                    // and the next sequence number.
                    for (BillDetailEntity p : pickedList) {
                        addBillDetailPicked(p);
                    }
                    pickedList.clear();
                    if (toNoItemInhibitSaleCart) {
                        try {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        setListEmptyInfoText(adapter, "No item in bill", (adapter.getItemCount() == 0));
                                    } catch (Exception ex) {
                                        Log.d("remove Empty String", ex.toString());
                                    }
                                }
                            });
                        } catch (Exception ex) {
                            Log.d("Bill Frag Add Pro", ex.toString());
                        }
                    }
                    totalAmount = 0;
                    totalQuantity = 0;
                    BigDecimal bigDecimal_totalAmount = new BigDecimal(Double.toString(totalAmount));
                    for (int i = 0; i < singleBillingItemList.size(); i++) {
                        bigDecimal_totalAmount = bigDecimal_totalAmount.add(new BigDecimal(Double.toString(singleBillingItemList.get(i).amount)));
                        totalQuantity = Arith.add(totalQuantity, singleBillingItemList.get(i).quantity);
                    }
                    totalAmount = bigDecimal_totalAmount.doubleValue();
                    totalItemCount = singleBillingItemList.size();
                    addPickedProductUpdateUi();
                } catch (Exception e) {
                    Log.e("billViewModel", "getProductPickedList", e);
                }

            }
        });
        IntentFilter br_amount_Filter = new IntentFilter();
        br_amount_Filter.addAction("changeAmountLOCALBROADCAST");
        // A changeAmount broadcast rebuilds the totals, renumbers seq from 1 and refreshes the
        // list, quantity and pay button on the main thread.
        br_amount = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            totalAmount = 0;
                            totalQuantity = 0;
                            BigDecimal bigDecimal_totalAmount = new BigDecimal(Double.toString(totalAmount));
                            for (int i = 0; i < singleBillingItemList.size(); i++) {
                                bigDecimal_totalAmount = bigDecimal_totalAmount.add(new BigDecimal(Double.toString(singleBillingItemList.get(i).amount)));
                                totalQuantity = Arith.add(totalQuantity, singleBillingItemList.get(i).quantity);
                                // seq is rewritten as the 1-based position, so after removing the
                                // second of three lines the remaining two become 1 and 2.
                                singleBillingItemList.get(i).seq = (i + 1);
                            }
                            totalAmount = bigDecimal_totalAmount.doubleValue();
                            totalItemCount = singleBillingItemList.size();

                            adapter.notifyDataSetChanged();
                            binding.billingQuantity.setText(Arith.showQuantity(totalQuantity));
                            binding.PayButton.setText(CurrencyHandler.showCurrencyAmount(((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol, Arith.showAmount(totalAmount)));
                        } catch (Exception ex) {
                            Log.d("runOnUiThread", ex.toString());
                        }
                    }
                });
            }
        };
        localBroadcastManager.registerReceiver(br_amount, br_amount_Filter);
        IntentFilter br_changeCustomerFilter = new IntentFilter();
        br_changeCustomerFilter.addAction("changeCustomerLOCALBROADCAST");
        // A new customer arrives as Gson JSON; the customer fields and remark are replaced, then
        // every line is repriced for that customer on a new thread that is not joined.
        br_changeCustomer = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String customer_json = intent.getStringExtra("changeCustomer");

                Gson gson = new Gson();
                CustomerEntity changedCustomer = gson.fromJson(customer_json, CustomerEntity.class);
                fromTo = changedCustomer.code;
                companyTo = changedCustomer.companyName;
                priceTag = changedCustomer.priceTag;
                IRBM_SubmissionType = changedCustomer.IRBM_SubmissionType;
                billRemark.setCustomer(changedCustomer);
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String fromTo_companyTo = fromTo + "/" + companyTo;
                            binding.billingCustomer.setText(fromTo_companyTo);
                            binding.billingPriceTagBtn.setText(priceTag);
                        } catch (Exception ex) {
                            Log.d("runOnUiThread", ex.toString());
                        }
                    }
                });
                // Keeps the adapter's copy of the customer code in step with the bill.
                adapter.fromTo = fromTo;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean sameAsProfileCustomer = fromTo.equals(((MainActivity) requireActivity()).mainViewModel.POSProfile.fromTo);
                        long millis = System.currentTimeMillis();
                        java.util.Date date = new java.util.Date(millis);
                        SimpleDateFormat PromoDateFormat = new SimpleDateFormat("yyyy/MM/dd");

                        totalAmount = 0;
                        totalQuantity = 0;
                        BigDecimal bigDecimal_totalAmount = new BigDecimal(Double.toString(totalAmount));
                        // Repricing per line: take the product's current price if it is still
                        // active, reset the price and clear the discount, then apply the first
                        // promotion found, customer-specific first and otherwise one for the price
                        // tag, for that product, UOM, quantity and today's yyyy/MM/dd date.
                        for (int i = 0; i < singleBillingItemList.size(); i++) {
                            ProductEntity productFromDB = PosSysDatabase.getInstance(context).productDao().getActiveProductByCodeAndUOM(singleBillingItemList.get(i).product, singleBillingItemList.get(i).UOM);
                            if (productFromDB != null) {
                                singleBillingItemList.get(i).orgPrice = productFromDB.price;
                            }
                            singleBillingItemList.get(i).changePrice(singleBillingItemList.get(i).orgPrice);
                            // The discount is cleared before the lookup because a matching
                            // promotion may set a new one.
                            singleBillingItemList.get(i).changeDisc("");
                            PromotionsEntity promo = PosSysDatabase.getInstance(context).promotionsDAO().findByCusCode(fromTo, singleBillingItemList.get(i).product, singleBillingItemList.get(i).UOM, singleBillingItemList.get(i).quantity, PromoDateFormat.format(date));
                            if (promo != null) {
                                if (promo.changePrice) {
                                    singleBillingItemList.get(i).changePrice(promo.price);
                                }
                                singleBillingItemList.get(i).changeDisc(promo.discount);
                            } else {
                                // Reached only when no customer promotion exists; a price-tag
                                // promotion then applies in the same way.
                                PromotionsEntity promoGroup = PosSysDatabase.getInstance(context).promotionsDAO().findByPriceTag(priceTag, singleBillingItemList.get(i).product, singleBillingItemList.get(i).UOM, singleBillingItemList.get(i).quantity, PromoDateFormat.format(date));
                                if (promoGroup != null) {
                                    if (promoGroup.changePrice) {
                                        singleBillingItemList.get(i).changePrice(promoGroup.price);
                                    }
                                    singleBillingItemList.get(i).changeDisc(promoGroup.discount);
                                }
                            }
                            bigDecimal_totalAmount = bigDecimal_totalAmount.add(new BigDecimal(Double.toString(singleBillingItemList.get(i).amount)));
                            totalQuantity = Arith.add(totalQuantity, singleBillingItemList.get(i).quantity);
                            singleBillingItemList.get(i).seq = (i + 1);
                        }
                        totalAmount = bigDecimal_totalAmount.doubleValue();
                        totalItemCount = singleBillingItemList.size();
                        // The list and labels are refreshed on the main thread once every line has
                        // been repriced.
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    adapter.notifyDataSetChanged();
                                    binding.billingQuantity.setText(Arith.showQuantity(totalQuantity));
                                    binding.PayButton.setText(CurrencyHandler.showCurrencyAmount(((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol, Arith.showAmount(totalAmount)));

                                } catch (Exception ex) {
                                    Log.d("runOnUiThread", ex.toString());
                                }
                            }
                        });

                    }
                }).start();

            }
        };
        localBroadcastManager.registerReceiver(br_changeCustomer, br_changeCustomerFilter);
        // Handles the message sent after an external payment: opens the invoice with auto print
        // and pops the bill screen inclusively, so back does not return to the closed bill.
        goToInvoiceHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                try {
                    // Cleared here so onResume does not navigate a second time.
                    M1paid = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("billNo", billNo);
                    bundle.putBoolean("AutoPrint", true);
                    ((MainActivity) requireActivity()).navController.navigate(R.id.nav_invoice, bundle, new NavOptions.Builder().setPopUpTo(R.id.nav_bill, true).build());
                } catch (Exception e) {
                    Log.d("M1resultGoToError", e.toString());
                }
            }
        };
        // These receivers unregister themselves from the activity on first delivery. onDestroy
        // also tries to unregister them and catches the exception raised for a receiver that is
        // not registered.
        br_M1GoBiz = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (br_M1GoBiz != null) {
                    try {
                        requireActivity().unregisterReceiver(br_M1GoBiz);
                    } catch (Exception ex) {
                        Log.d("unregisterReceiver", ex.toString());
                    }
                }
                intent.getAction();
                Log.d("M1result #######", "GoBiz");
            }
        };
        br_M1MyDebit = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (br_M1MyDebit != null) {
                    try {
                        requireActivity().unregisterReceiver(br_M1MyDebit);
                    } catch (Exception ex) {
                        Log.d("unregisterReceiver", ex.toString());
                    }
                }
                intent.getAction();
            }
        };
        br_M1eWallet = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (br_M1eWallet != null) {
                    try {
                        requireActivity().unregisterReceiver(br_M1eWallet);
                    } catch (Exception ex) {
                        Log.d("unregisterReceiver", ex.toString());
                    }
                }
                // Only the wallet result action is handled; resultCode 0 means success and reads
                // as -1 when absent.
                String action = intent.getAction();
                Log.d("M1result #######", "E-WALLET");
                if (TextUtils.equals(action, "my.com.mobilityone.m1wpay.RESULT")) {
                    int resultCode = intent.getIntExtra("resultCode", -1);
                    // A result message, when present, is shown as a toast whatever the result
                    // code.
                    if (intent.hasExtra("resultMessage")) {
                        // 交易结束消息处理
                        String resultMessage = intent.getStringExtra("resultMessage");
                        Log.d("M1result E-WALLET", resultMessage);
                        try {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Toast.makeText(requireContext(), resultMessage, Toast.LENGTH_SHORT).show();
                                    } catch (Exception ex) {
                                        Log.d("M1result E-WALLET", ex.toString());
                                    }
                                }
                            });
                        } catch (Exception ex) {
                            Log.d("M1result E-WALLET", ex.toString());
                        }
                    }
                    if (resultCode == 0) {
                        try {
                            Bundle resultBundle = intent.getExtras();
                            if (resultBundle != null) {
                                // Every result extra is logged and copied as a string into a JSON
                                // object.
                                JsonObject responseCarrier = new JsonObject();
                                for (String key : resultBundle.keySet()) {
                                    Log.d("E-WALLET : " + key, String.valueOf(resultBundle.get(key)));
                                    responseCarrier.addProperty(key, String.valueOf(resultBundle.get(key)));
                                }

                                // The bill takes its payment name and accounts from the payment
                                // chosen in the pay menu.
                                String paymentAccountCode = paymentUsed.accountCode;
                                String paymentAccountName = paymentUsed.accountName;
                                String paymentName = paymentUsed.paymentName;
                                long millis = System.currentTimeMillis();
                                java.util.Date date = new java.util.Date(millis);
                                SimpleDateFormat dateTimeformat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                String nowDateTime = dateTimeformat.format(date);

                                // Stock movements are built only when the profile is not linked to
                                // a server, and only for products with stock control. Each lookup
                                // runs on a joined worker thread, so the list is complete before
                                // the bill is built. The movement date is the first ten characters
                                // of the payment time, its yyyy/MM/dd part.
                                stockTransArrayList = new ArrayList<StockTransEntity>();
                                double totalTax = 0;
                                for (BillDetailEntity singleBillingItem : singleBillingItemList) {
                                    totalTax = Arith.add(totalTax, singleBillingItem.taxAmt);
                                    if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                                        try {
                                            Thread getProductStockControlThread = new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        boolean stockControl = PosSysDatabase.getInstance(getContext()).productDao().getStockControlByCode(singleBillingItem.product);
                                                        if (stockControl) {
                                                            StockTransEntity mStockTrans = new StockTransEntity(singleBillingItem.product, nowDateTime.substring(0, 10), 1, billNo, -singleBillingItem.quantity, 0, singleBillingItem.getExcludingTaxUnitPrice(), companyTo);
                                                            stockTransArrayList.add(mStockTrans);
                                                        }
                                                    } catch (Exception ex) {
                                                        Log.e("stockControl", "run: ", ex);
                                                    }

                                                }
                                            });
                                            getProductStockControlThread.start();
                                            getProductStockControlThread.join();
                                        } catch (Exception ex) {
                                            Log.e("stockControl", "run: ", ex);
                                        }
                                    }
                                }

                                final BillEntity mbill = new BillEntity(
                                        ((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo, billNo,
                                        ((MainActivity) requireActivity()).mainViewModel.POSProfile.project,
                                        ((MainActivity) requireActivity()).mainViewModel.POSProfile.location,
                                        fromTo, companyTo, nowDateTime, promoter, priceTag,
                                        totalItemCount, totalQuantity, 0d,
                                        totalAmount, totalTax,
                                        paymentName, "M1PAY Wallet",
                                        paymentAccountCode, paymentAccountName,
                                        ((MainActivity) requireActivity()).getCashier(),
                                        totalAmount, 0d,
                                        "");
                                // Provider, merchant, terminal, transaction ID and QR code come
                                // from the result extras.
                                if (intent.hasExtra("paymentProvider")) {
                                    mbill.payBy = resultBundle.getString("paymentProvider");
                                }
                                mbill.mid = resultBundle.getString("merchantId");
                                mbill.tid = resultBundle.getString("terminalId");
                                mbill.transRefNo = resultBundle.getString("transId");
                                mbill.transQrCode = resultBundle.getString("qrCode");
                                // The bill carries the current e-invoice submission type.
                                mbill.IRBM_SubmissionType = IRBM_SubmissionType;
                                billRemark.billNo = billNo;
                                // Saved through the guarded save; on success
                                // continueExternalPaymentToInvoice opens the invoice now or after
                                // the next onResume.
                                saveClosedBillAndContinue(mbill, stockTransArrayList, "M1eWallet", activity -> continueExternalPaymentToInvoice(activity));
                            }
                        } catch (Exception ex) {
                            Log.d("M1result E-WALLET", ex.toString());
                        }
                    }
                }
            }
        };
        popUpUOM = false;

        // Retains this instance across activity recreation, which keeps the bill state alive
        // between view rebuilds.
        setRetainInstance(true);
        // With dual screen enabled and at least two displays, the second display shows a read-only
        // copy of the bill.
        if (((MainActivity) requireActivity()).dualScreen) {
            DisplayManager displayManager = (DisplayManager) requireActivity().getSystemService(Context.DISPLAY_SERVICE);
            Display[] displays = displayManager.getDisplays();

            if (displays.length >= 2) {
                Display secondaryDisplay = displays[1];
                // Dismiss existing dialog if any
                if (billPresentation != null) {
                    billPresentation.dismiss();
                }

                // Create new Presentation
                billPresentation = new BillPresentation(requireActivity(), secondaryDisplay);

                // Show on secondary display
                billPresentation.show();
                // A Handler built without a looper uses the current thread's looper, here the main
                // thread that runs onCreate.
                billPresentationUpdateHandler = new Handler();
                // Runs every second. It skips a tick until the presentation binding exists, builds
                // the adapter once over the shared list, toggles the empty text and copies count,
                // quantity and amount; any exception is swallowed and the next tick is still
                // scheduled.
                billPresentationUpdateRunnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (billPresentation.binding == null) {
                                // ViewBinding not ready, skip this tick
                            } else {
                                if (billPresentation.adapter == null) {
                                    billPresentation.adapter = new InvoiceListAdapter(getContext(), (MainActivity) requireActivity(), singleBillingItemList, false);
                                    billPresentation.binding.billPresentationSingleInvoiceItemRecyclerView.setAdapter(billPresentation.adapter);
                                    billPresentation.binding.billPresentationSingleInvoiceItemRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                    billPresentation.binding.billPresentationSingleInvoiceItemRecyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
                                }

                                if (singleBillingItemList != null) {
                                    if (singleBillingItemList.isEmpty()) {
                                        billPresentation.binding.billPresentationEmptyText.setText("No Item");
                                        billPresentation.binding.billPresentationEmptyText.setVisibility(View.VISIBLE);
                                        billPresentation.binding.billPresentationSingleInvoiceItemRecyclerView.setVisibility(View.GONE);

                                    } else {
                                        billPresentation.binding.billPresentationEmptyText.setVisibility(View.GONE);
                                        billPresentation.binding.billPresentationSingleInvoiceItemRecyclerView.setVisibility(View.VISIBLE);

                                    }
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                billPresentation.adapter.notifyDataSetChanged();
                                            } catch (Exception ex) {
                                                Log.d("runOnUiThread", ex.toString());
                                            }
                                        }
                                    });
                                    billPresentation.binding.billPresentationItemCount.setText(String.valueOf(totalItemCount));
                                    billPresentation.binding.billPresentationQuantity.setText(Arith.showQuantity(totalQuantity));
                                    billPresentation.binding.billPresentationAmount.setText(Arith.showAmount(totalAmount));

                                }
                            }

                        } catch (Exception ex) {

                        }
                        // Keep repeating every 1 second
                        billPresentationUpdateHandler.postDelayed(this, 1000);
                    }
                };
                // The company logo is shown only when the profile says a logo exists.
                try {
                    if (((MainActivity) requireActivity()).mainViewModel.POSProfile.hasLogo) {
                        billPresentation.binding.billPresentationImageView.setImageBitmap(((MainActivity) requireActivity()).mainViewModel.companyLogo);
                    }
                } catch (Exception ex) {

                }
                // Starts the once-a-second refresh loop.
                billPresentationUpdateHandler.post(billPresentationUpdateRunnable);
                Log.d("Bill Presentation", "show dual screen");
            } else {
                Log.d("Bill Presentation", "just one screen");
            }
        }
        try {
            GetDocNoThread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns no view when onCreate found no bill number. Otherwise it appends pending held lines,
     * binds the list with drag-to-reorder, may jump to the default pick page for a new bill,
     * writes the header and wires every button.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if(billNo == null) {
            Log.d("BillFragment", "onCreateView");

            return null;
        }

        if (Onhold){
            try {
                if (onHoldBill != null) {

                    Objects.requireNonNull(Objects.requireNonNull(((MainActivity) requireActivity())
                            .getSupportActionBar())).setTitle(onHoldBill.name);
                }
            }catch (Exception e){
                Log.e("getSupportActionBar", "onCreateView: "+e.toString(),e);
            }
        }

        // Appends the held lines that the loading thread could not add because the list did not
        // exist yet, then clears the flag.
        if (loadOnHoldList){
            Log.d("loadOnHoldList","loading");
            //並且loadList
            for (int index = 0; index < onHoldItemList.size(); index++) {

                singleBillingItemList.add(new BillDetailEntity(billNo,onHoldItemList.get(index)));
            }
            loadOnHoldList=false;
        }

        binding = FragmentBillBinding.inflate(inflater,container,false);

        // The adapter gets the shared list, the customer, the price tag and this fragment, through
        // which it reads and updates the bill.
        adapter = new SingleBillingItemListAdapter(getContext(),(MainActivity) requireActivity(),
                singleBillingItemList,fromTo,priceTag,BillFragment.this);
        binding.SingleBillingItemRecyclerView.setAdapter(adapter);
        binding.SingleBillingItemRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // drag items up and down to reorder the bill
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback =
                new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
                    @Override
                    public boolean isLongPressDragEnabled() {
                        return true;
                    }

                    @Override
                    public boolean onMove(RecyclerView recyclerView,
                                          RecyclerView.ViewHolder source,
                                          RecyclerView.ViewHolder target) {
                        // Moving by swapping neighbours one step at a time: dragging row 0 to row
                        // 2 swaps 0 with 1, then 1 with 2, so the dragged line ends at 2 and the
                        // others shift up by one.
                        int sourcePosition = source.getAdapterPosition();
                        int targetPosition = target.getAdapterPosition();

                        if (sourcePosition < targetPosition) {
                            for (int i = sourcePosition; i < targetPosition; i++) {
                                Collections.swap(singleBillingItemList, i, i + 1);
                            }
                        } else {
                            for (int i = sourcePosition; i > targetPosition; i--) {
                                Collections.swap(singleBillingItemList, i, i - 1);
                            }
                        }
                        adapter.notifyItemMoved(sourcePosition, targetPosition);
                        return true;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    }

                    @Override
                    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                        // When a drag ends, seq is rewritten as 1-based positions so the stored
                        // order follows what the user sees.
                        super.clearView(recyclerView, viewHolder);

                        // renumber the items after a drag
                        for (int index = 0; index < singleBillingItemList.size(); index++) {
                            singleBillingItemList.get(index).seq = index + 1;
                        }
                        try {
                            adapter.notifyDataSetChanged();
                        }catch (Exception e){
                            Log.d("drag Item","clearView: "+e.toString());
                        }
                    }
                };
        ItemTouchHelper touchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        touchHelper.attachToRecyclerView(binding.SingleBillingItemRecyclerView);


        // Shows the empty text on an empty bill and hides it otherwise.
        if(adapter.getItemCount() == 0){
            setListEmptyInfoText(adapter, "No item in bill", true);
        } else {
            setListEmptyInfoText(adapter, "", false);
        }

        // An add recorded while the view was away is scrolled into sight now.
        if(addProductFromProductList){
            smoothMoveToPosition(binding.SingleBillingItemRecyclerView,moveToPosition);
        }


        // Completes the second step of smoothMoveToPosition when a scroll toward a far row stops.
        binding.SingleBillingItemRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll) {

                    mShouldScroll = false;
                    smoothMoveToPosition(binding.SingleBillingItemRecyclerView, mToPosition);
                }
            }
        });



        // Opens the default pick page only for a new bill, on the first view creation, when the
        // profile asks for it and the layout has no embedded picker. popUpTo keeps the bill screen
        // on the back stack and saves its state.
        if (!Onhold && firstTime && ((MainActivity) requireActivity()).mainViewModel.POSProfile.autoPopUpPickPage && binding.billingFragmentContainer==null){


            // Cleared before navigating, so a failed navigation is not retried on the next view
            // creation.
            firstTime = false;
            try {
                // defaultPickWay 0 opens the product list, 1 the grid, 2 templates, 3 the
                // calculator; any other value falls back to the product list.
                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.defaultPickWay == 0){
                    Bundle bundle = new Bundle();

                    ((MainActivity) requireActivity()).navController.navigate(
                            R.id.nav_productlist,
                            bundle,
                            new NavOptions.Builder().setPopUpTo(R.id.nav_bill,false,true).build()
                    );
                }else if (((MainActivity) requireActivity()).mainViewModel.POSProfile.defaultPickWay == 1){
                    Bundle bundle = new Bundle();

                    ((MainActivity) requireActivity()).navController.navigate(
                            R.id.nav_categoryGrid,
                            bundle,
                            new NavOptions.Builder().setPopUpTo(R.id.nav_bill,false,true).build()
                    );
                }else if (((MainActivity) requireActivity()).mainViewModel.POSProfile.defaultPickWay == 2){
                    Bundle bundle = new Bundle();

                    ((MainActivity) requireActivity()).navController.navigate(
                            R.id.nav_templateList,
                            bundle,
                            new NavOptions.Builder().setPopUpTo(R.id.nav_bill,false,true).build()
                    );
                }else if (((MainActivity) requireActivity()).mainViewModel.POSProfile.defaultPickWay == 3){
                    Bundle bundle = new Bundle();

                    ((MainActivity) requireActivity()).navController.navigate(
                            R.id.nav_billCalculator,
                            bundle,
                            new NavOptions.Builder().setPopUpTo(R.id.nav_bill,false,true).build()
                    );
                }else {
                    Bundle bundle = new Bundle();

                    ((MainActivity) requireActivity()).navController.navigate(
                            R.id.nav_productlist,
                            bundle,
                            new NavOptions.Builder().setPopUpTo(R.id.nav_bill,false,true).build()
                    );
                }
            }catch (Exception ignored){
            }

        }



        // The add buttons share one rule: on a layout with billingFragmentContainer the picker
        // replaces the embedded child fragment; otherwise it opens as its own destination above
        // the bill.
        binding.addProductByCalculator.setOnClickListener(v -> {

            if (binding.billingFragmentContainer!=null){
                try{
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    BillCalculatorFragment billCalculatorFragment = new BillCalculatorFragment();
                    transaction.replace(R.id.billing_fragmentContainer, billCalculatorFragment);
                    transaction.commit();
                }catch (Exception ignored){}
                return;
            }else {
                Bundle bundle = new Bundle();

                ((MainActivity) requireActivity()).navController.navigate(
                        R.id.nav_billCalculator,
                        bundle,
                        new NavOptions.Builder().setPopUpTo(R.id.nav_bill,false,true).build()
                );
            }

        });

        binding.addProductByTemplate.setOnClickListener(v -> {

            if (binding.billingFragmentContainer!=null){
                try{
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    TemplateListFragment templateListFragment = new TemplateListFragment();
                    transaction.replace(R.id.billing_fragmentContainer, templateListFragment);
                    transaction.commit();
                }catch (Exception ignored){}
                return;
            }else {
                Bundle bundle = new Bundle();

                ((MainActivity) requireActivity()).navController.navigate(
                        R.id.nav_templateList,
                        bundle,
                        new NavOptions.Builder().setPopUpTo(R.id.nav_bill,false,true).build()
                );
            }


        });

        binding.addProductByGrid.setOnClickListener(v -> {


            if (binding.billingFragmentContainer!=null){
                try{
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    CategoryGridFragment categoryGridFragment = new CategoryGridFragment();
                    transaction.replace(R.id.billing_fragmentContainer, categoryGridFragment);
                    transaction.commit();
                }catch (Exception ignored){}
                return;
            }else {
                Bundle bundle = new Bundle();

                ((MainActivity) requireActivity()).navController.navigate(
                        R.id.nav_categoryGrid,
                        bundle,
                        new NavOptions.Builder().setPopUpTo(R.id.nav_bill,false,true).build()
                );
            }

        });

        binding.addProductSelf.setOnClickListener(v -> {


            if (binding.billingFragmentContainer!=null){
                try{
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    ProductListFragment productListFragment = new ProductListFragment();
                    transaction.replace(R.id.billing_fragmentContainer, productListFragment);
                    transaction.commit();
                }catch (Exception ignored){}
                return;
            }else {
                Bundle bundle = new Bundle();

                ((MainActivity) requireActivity()).navController.navigate(
                        R.id.nav_productlist,
                        bundle,
                        new NavOptions.Builder().setPopUpTo(R.id.nav_bill,false,true).build()
                );
            }

        });


        // The customer list receives the current customer code as fromToNow.
        binding.billingCustomerBtn.setOnClickListener(v -> {

            Bundle bundle = new Bundle();
            bundle.putString("fromToNow",fromTo);

            ((MainActivity) requireActivity()).navController.navigate(
                    R.id.nav_customerlist,
                    bundle,
                    new NavOptions.Builder().setPopUpTo(R.id.nav_bill,false,true).build()
            );


        });

        //set billNo and datetime to UI
        binding.billingBillNo.setText(billNo);
        binding.billingDatetime.setText(datetime);

        //set promoter to UI
        if (promoter.equals("")){
            // An empty promoter or price tag is shown as "-".
            binding.billingPromoterBtn.setText("-");
        }else {
            binding.billingPromoterBtn.setText(promoter);
        }

        //set priceTag to UI
        if (priceTag.equals("")){
            binding.billingPriceTagBtn.setText("-");
        }else {
            binding.billingPriceTagBtn.setText(priceTag);
        }

        //UI
        String fromToAll = fromTo + "/" + companyTo;

        // The header shows customer code and company as code/company.
        binding.billingCustomer.setText(fromToAll);

        binding.billingQuantity.setText(Arith.showQuantity(totalQuantity));

        binding.PayButton.setText(CurrencyHandler.showCurrencyAmount(((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol,Arith.showAmount(totalAmount)));

        // Closes every other popup, then opens the remark editor over the current billRemark and
        // submission type.
        binding.billingRemarkBtn.setOnClickListener(v -> {
            // los uom
            if (adapter!=null){

                if (adapter.PopWin != null) {
                    adapter.PopWin.dismiss();
                }
                if (adapter.powerMenuChangeUOM != null) {
                    adapter.powerMenuChangeUOM.dismiss();
                }
            }

            if (powerMenuUOM != null) {
                powerMenuUOM.dismiss();
            }

            //los Promoter
            if (powerMenuPromoter != null) {
                powerMenuPromoter.dismiss();
            }

            //los payNow
            if (powerPayMenu != null) {
                powerPayMenu.dismiss();
            }


            //remove OnHoldNameEditorPopUpWindow
            if (PopWin != null) {
                PopWin.dismiss();
            }

            //remove billRemark
            if (billRemarkPopWin != null) {
                billRemarkPopWin.dismiss();
            }

            //remove priceTag
            if (powerMenuPriceTag != null) {
                powerMenuPriceTag.dismiss();
            }

            //remove priceTag Dialog
            if (priceTagApplyDialog != null) {
                priceTagApplyDialog.dismiss();
            }

            //remove passcodeDialog
            if (passcodeDialog != null) {
                passcodeDialog.dismiss();
            }
            //remove notFoundProDialog
            if (notFoundProDialog != null) {
                notFoundProDialog.dismiss();
            }


            billRemarkPopWin = new BillRemarkPopUpWindow(requireActivity(), billRemark,
                    IRBM_SubmissionType, true,
                    billRemarkScanMyInvoisQROnClickListener,
                    billRemarkCancelOnClickListener, billRemarkSaveOnClickListener);
            billRemarkPopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);

        });

        // The price-tag menu lists every price tag plus "none" and preselects the current one. A
        // pick updates priceTag and the adapter's copy for later adds; when the bill already has
        // lines, the user is asked whether to reprice them as well.
        binding.billingPriceTagBtn.setOnClickListener(v -> {
            // los uom
            if (adapter!=null){
                if (adapter.PopWin != null) {
                    adapter.PopWin.dismiss();
                }
                if (adapter.powerMenuChangeUOM != null) {
                    adapter.powerMenuChangeUOM.dismiss();
                }
            }

            if (powerMenuUOM != null) {
                powerMenuUOM.dismiss();
            }

            //los Promoter
            if (powerMenuPromoter != null) {
                powerMenuPromoter.dismiss();
            }

            //los payNow
            if (powerPayMenu != null) {
                powerPayMenu.dismiss();
            }


            //remove OnHoldNameEditorPopUpWindow
            if (PopWin != null) {
                PopWin.dismiss();
            }

            //remove billRemark
            if (billRemarkPopWin != null) {
                billRemarkPopWin.dismiss();
            }

            //remove priceTag
            if (powerMenuPriceTag != null) {
                powerMenuPriceTag.dismiss();
            }

            //remove priceTag Dialog
            if (priceTagApplyDialog != null) {
                priceTagApplyDialog.dismiss();
            }

            //remove passcodeDialog
            if (passcodeDialog != null) {
                passcodeDialog.dismiss();
            }
            //remove notFoundProDialog
            if (notFoundProDialog != null) {
                notFoundProDialog.dismiss();
            }


                    powerMenuPriceTag = new PowerMenu.Builder(requireContext())
                            .setAnimation(MenuAnimation.SHOW_UP_CENTER) // Menu show animation
                            .setMenuRadius(20f) // sets the corner radius.
                            .setMenuShadow(10f) // sets the shadow.
                            .setTextColor(ContextCompat.getColor(context, R.color.black))
                            .setTextGravity(Gravity.CENTER)
                            .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                            .setSelectedTextColor(Color.WHITE)
                            .setSize(600,0)
                            .setDivider(new ColorDrawable(Color.GRAY))
                            .setDividerHeight(5)
                            .setTextSize(20)
                            .setMenuColor(Color.WHITE)
                            .setSelectedMenuColor(ContextCompat.getColor(context, R.color.blb_orange))
                            .build();

            // Price tags are read on a joined worker thread.
            Thread priceTagThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    priceTagList = new ArrayList<>(PosSysDatabase.getInstance(context).priceTagDAO().getAll());
                }
            });

            priceTagThread.start();
            try {
                priceTagThread.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // The loop variable shadows the field, so the current tag is read as this.priceTag.
            for ( PriceTagEntity priceTag : priceTagList){
                if (this.priceTag.equals(priceTag.priceTag)){
                    powerMenuPriceTag.addItem(new PowerMenuItem(priceTag.priceTag, true));
                }else {
                    powerMenuPriceTag.addItem(new PowerMenuItem(priceTag.priceTag, false));
                }
            }
            // "none" is preselected when no price tag is set.
            boolean noPriceTag = this.priceTag.equals("");
            powerMenuPriceTag.addItem(new PowerMenuItem("none", noPriceTag));

            final OnMenuItemClickListener onPriceTagItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
                @Override
                public void onItemClick(int position, PowerMenuItem item) {
                    powerMenuPriceTag.setSelectedPosition(position); // change selected item
                    powerMenuPriceTag.dismiss();

                    // Choosing "none" stores the empty string and shows "-".
                    if (item.title.toString().equals("none")){
                        priceTag = "";
                        binding.billingPriceTagBtn.setText("-");
                    }else {
                        priceTag = item.title.toString();
                        binding.billingPriceTagBtn.setText(item.title.toString());
                    }
                    adapter.priceTag = priceTag;

                    // With no lines there is nothing to reprice, so no question is asked.
                    if (singleBillingItemList.isEmpty()){
                        return;
                    }


                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());

                    builder.setTitle("Apply PriceTag")
                            .setMessage("Do you want apply priceTag to items which have been added?")
                            .setPositiveButton("YES" , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // update price and setDisc


                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {


                                                    // check Promotions
                                                    boolean sameCustomer = fromTo.equals(((MainActivity) requireActivity()).mainViewModel.POSProfile.fromTo);
                                                    // Repricing follows the same steps as a customer
                                                    // change: current product price, cleared discount,
                                                    // then a customer promotion or else a price-tag
                                                    // promotion valid today for the line's quantity.
                                                    long systemDate = System.currentTimeMillis();

                                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");

                                                    Date date = new Date(systemDate);

                                                    totalAmount = 0d;
                                                    totalQuantity = 0d;

                                                    BigDecimal total_amount = new BigDecimal(Double.toString(totalAmount));

                                                    for (int index = 0; index < singleBillingItemList.size(); index++) {
                                                        //update price
                                                        ProductEntity productEntity = PosSysDatabase.getInstance(context).productDao().getActiveProductByCodeAndUOM(singleBillingItemList.get(index).product, singleBillingItemList.get(index).UOM);
                                                        if (productEntity != null) {
                                                            singleBillingItemList.get(index).orgPrice = productEntity.price;

                                                        }
                                                        singleBillingItemList.get(index).changePrice(singleBillingItemList.get(index).orgPrice);

                                                        // set disc "" ,因為之後apply的時候會有disc
                                                        singleBillingItemList.get(index).changeDisc("");

                                                        PromotionsEntity promotions = PosSysDatabase.getInstance(context).promotionsDAO().findByCusCode(fromTo, singleBillingItemList.get(index).product, singleBillingItemList.get(index).UOM, singleBillingItemList.get(index).quantity, formatter.format(date));
                                                        if (promotions != null) {

                                                            // update price
                                                            if (promotions.changePrice) {
                                                                singleBillingItemList.get(index).changePrice(promotions.price);
                                                            }
                                                            singleBillingItemList.get(index).changeDisc(promotions.discount);


                                                        }else {
                                                            PromotionsEntity promotionsEntity = PosSysDatabase.getInstance(context).promotionsDAO().findByPriceTag(priceTag,singleBillingItemList.get(index).product, singleBillingItemList.get(index).UOM, singleBillingItemList.get(index).quantity, formatter.format(date));
                                                            if (promotionsEntity != null){
                                                                if (promotionsEntity.changePrice){
                                                                    singleBillingItemList.get(index).changePrice(promotionsEntity.price);
                                                                }
                                                                singleBillingItemList.get(index).changeDisc(promotionsEntity.discount);
                                                            }
                                                        }

                                                        // Totals and seq are rebuilt in the same pass over
                                                        // the lines.
                                                        total_amount = total_amount.add(new BigDecimal(Double.toString(singleBillingItemList.get(index).amount)));
                                                        //Ui
                                                        totalQuantity = Arith.add(totalQuantity,singleBillingItemList.get(index).quantity);
                                                        singleBillingItemList.get(index).seq = index + 1;
                                                    }

                                                    totalAmount = total_amount.doubleValue();

                                                    totalItemCount = singleBillingItemList.size();


                                                    requireActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            //UI update
                                                            try {
                                                                adapter.notifyDataSetChanged();
                                                                binding.billingQuantity.setText(Arith.showQuantity(totalQuantity));
                                                                binding.PayButton.setText(CurrencyHandler.showCurrencyAmount(((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol,Arith.showAmount(totalAmount)));
                                                            }catch (Exception e){Log.d("runOnUiThread",e.toString());}

                                                        }
                                                    });


                                                }
                                            }).start();

                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // do not setDisc
                                }
                            });

                    // Only one apply dialog at a time.
                    if (priceTagApplyDialog != null){
                        priceTagApplyDialog.dismiss();
                    }
                    priceTagApplyDialog = builder.create() ;
                    priceTagApplyDialog.show();
                    priceTagApplyDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.blb_purple));
                    priceTagApplyDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

                }
            };
            powerMenuPriceTag.setOnMenuItemClickListener(onPriceTagItemClickListener);
            powerMenuPriceTag.showAtCenter(getView());
        });

        // The promoter menu lists every promoter login ID plus "none" and preselects the current
        // promoter; a pick changes only promoter and the button text.
        binding.billingPromoterBtn.setOnClickListener(v -> {

            //los Promoter
            if (powerMenuPromoter != null) {
                powerMenuPromoter.dismiss();
            }

            powerMenuPromoter = new PowerMenu.Builder(requireContext())
                    .setAnimation(MenuAnimation.SHOW_UP_CENTER) // Menu show animation
                    .setMenuRadius(20f) // sets the corner radius.
                    .setMenuShadow(10f) // sets the shadow.
                    .setTextColor(ContextCompat.getColor(context, R.color.black))
                    .setTextGravity(Gravity.CENTER)
                    .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                    .setSelectedTextColor(Color.WHITE)
                    .setSize(600,0)
                    .setDivider(new ColorDrawable(Color.GRAY))
                    .setDividerHeight(5)
                    .setTextSize(20)
                    .setMenuColor(Color.WHITE)
                    .setSelectedMenuColor(ContextCompat.getColor(context, R.color.blb_purple))
                    .build();


            for ( UserEntity promoter : promoterList){
                if (this.promoter.equals(promoter.loginId)){
                    powerMenuPromoter.addItem(new PowerMenuItem(promoter.loginId, true));
                }else {
                    powerMenuPromoter.addItem(new PowerMenuItem(promoter.loginId, false));
                }
            }
            boolean noPromoter = this.promoter.equals("");
            powerMenuPromoter.addItem(new PowerMenuItem("none", noPromoter));

            final OnMenuItemClickListener onPromoterItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
                @Override
                public void onItemClick(int position, PowerMenuItem item) {
                    powerMenuPromoter.setSelectedPosition(position); // change selected item
                    powerMenuPromoter.dismiss();

                    if (item.title.toString().equals("none")){
                        promoter = "";
                        binding.billingPromoterBtn.setText("-");
                    }else {
                        promoter = item.title.toString();
                        binding.billingPromoterBtn.setText(item.title.toString());
                    }
                }
            };

            // los uom
            if (adapter!=null){
                if (adapter.PopWin != null) {
                    adapter.PopWin.dismiss();
                }
                if (adapter.powerMenuChangeUOM != null) {
                    adapter.powerMenuChangeUOM.dismiss();
                }
            }

            if (powerMenuUOM != null) {
                powerMenuUOM.dismiss();
            }

            //los payNow
            if (powerPayMenu != null) {
                powerPayMenu.dismiss();
            }


            //remove OnHoldNameEditorPopUpWindow
            if (PopWin != null) {
                PopWin.dismiss();
            }

            //remove billRemark
            if (billRemarkPopWin != null) {
                billRemarkPopWin.dismiss();
            }

            //remove priceTag
            if (powerMenuPriceTag != null) {
                powerMenuPriceTag.dismiss();
            }

            //remove priceTag Dialog
            if (priceTagApplyDialog != null) {
                priceTagApplyDialog.dismiss();
            }

            //remove passcodeDialog
            if (passcodeDialog != null) {
                passcodeDialog.dismiss();
            }
            //remove notFoundProDialog
            if (notFoundProDialog != null) {
                notFoundProDialog.dismiss();
            }


            powerMenuPromoter.setOnMenuItemClickListener(onPromoterItemClickListener);
            powerMenuPromoter.showAtCenter(getView());
        });

        binding.addProductByBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanBarcode(v);
            }
        });

        //PayButton background color - Grey
        //counterOpening show color black
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.counterOpening) {

            // The pay button is drawn black while the counter is open and a lighter shade while it
            // is closed; the tint fallback covers API levels below 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.PayButton.setBackgroundColor(this.requireContext().getColor(R.color.blb_black));
            } else {
                ColorStateList csl = ColorStateList.valueOf(getResources().getColor(R.color.blb_black));
                ViewCompat.setBackgroundTintList(binding.PayButton, csl);
            }
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.PayButton.setBackgroundColor(this.requireContext().getColor(R.color.blb_black_lighter));
            } else {
                ColorStateList csl = ColorStateList.valueOf(getResources().getColor(R.color.blb_black_lighter));
                ViewCompat.setBackgroundTintList(binding.PayButton, csl);
            }
        }

        // Checks run in order: hard expiry, counter open, at least one line, and each line's tax
        // code active. Only then are the other popups closed and the payment methods offered.
        binding.PayButton.setOnClickListener(v -> {

            //hard block
            if (((MainActivity) requireActivity()).mainViewModel.hardExpired) {
                ((MainActivity) requireActivity()).showHardBlockDialog();
                return;
            }
            //payment is only allowed while the counter is open
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.counterOpening) {
                if (totalItemCount==0){
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.PayButton.startAnimation(shake);
                        }
                    });

                    Toast.makeText(requireActivity(),"Empty Item",Toast.LENGTH_LONG).show();
                    return;
                }

                // Logs the total and its value in cents computed two ways.
                Log.d("amount", "payByGoBiz: "+ totalAmount);
                Log.d("amount", "payByGoBiz: "+ (long)(totalAmount*100));
                Log.d("amount", "payByGoBiz: "+ (long) Arith.mul(totalAmount,100));
                //check Tax
                taxInvalid = false;
                // Lines with an empty tax code are skipped. The search stops at the first code
                // with no active tax, so only that code is reported.
                Thread taxCheckThread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        ArrayList<TaxEntity> taxEntityArrayList = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).taxDAO().getAllActive());

                        for (BillDetailEntity item : singleBillingItemList){

                            if (item.tax.isEmpty()){
                                continue;
                            }else {
                                boolean found = false;
                                for (TaxEntity taxEntity : taxEntityArrayList){
                                    if (item.tax.equals(taxEntity.code)){
                                        found = true;
                                        break;
                                    }
                                }

                                if (!found){
                                    invalidTaxCode = item.tax;
                                    taxInvalid = true;
                                    break;
                                }
                            }

                        }
                    }

                });

                // The click waits for the check so taxInvalid is final before it is read.
                taxCheckThread.start();
                try {
                    taxCheckThread.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }

                if (taxInvalid){
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.PayButton.startAnimation(shake);
                        }
                    });
                    Toast.makeText(requireActivity(),"Invalid Tax Code : \""+invalidTaxCode+"\"",Toast.LENGTH_LONG).show();
                    return;
                }


            }else {
                // With the counter closed, the button shakes and a counter-closed toast appears.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.PayButton.startAnimation(shake);
                    }
                });

                Toast.makeText(requireActivity(),getString(R.string.string_counterListCounterClosed),Toast.LENGTH_SHORT).show();
                return;
            }



            // los uom
            if (adapter!=null){
                if (adapter.PopWin != null) {
                    adapter.PopWin.dismiss();
                }
                if (adapter.powerMenuChangeUOM != null) {
                    adapter.powerMenuChangeUOM.dismiss();
                }
            }

            if (powerMenuUOM != null) {
                powerMenuUOM.dismiss();
            }

            //los Promoter
            if (powerMenuPromoter != null) {
                powerMenuPromoter.dismiss();
            }


            //remove OnHoldNameEditorPopUpWindow
            if (PopWin != null) {
                PopWin.dismiss();
            }

            //remove billRemark
            if (billRemarkPopWin != null) {
                billRemarkPopWin.dismiss();
            }

            //remove priceTag
            if (powerMenuPriceTag != null) {
                powerMenuPriceTag.dismiss();
            }

            //remove priceTag Dialog
            if (priceTagApplyDialog != null) {
                priceTagApplyDialog.dismiss();
            }

            //remove passcodeDialog
            if (passcodeDialog != null) {
                passcodeDialog.dismiss();
            }
            //remove notFoundProDialog
            if (notFoundProDialog != null) {
                notFoundProDialog.dismiss();
            }



            // New payment options
            if (powerPayMenu != null) {
                // A new pay menu is built on every press.
                powerPayMenu.dismiss();
            }

            //PowerMenu pop up window shown at the center
            powerPayMenu = new PowerMenu.Builder(requireContext())
                    .setAnimation(MenuAnimation.SHOW_UP_CENTER) // Menu show animation
                    .setMenuRadius(20f) // sets the corner radius.
                    .setMenuShadow(20f) // sets the shadow.
                    .setTextColor(ContextCompat.getColor(getContext(), R.color.black))
                    .setTextGravity(Gravity.CENTER)
                    .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                    .setSelectedTextColor(Color.BLACK)
                    .setSize(600,0)
                    .setTextSize(20)
                    .setDivider(new ColorDrawable(Color.GRAY))
                    .setDividerHeight(20)
                    .setMenuColor(Color.WHITE)
                    .setSelectedMenuColor(Color.WHITE)
                    .build();


            // Maps a menu pick to a payment: the first enabled payment whose name equals the item
            // title becomes paymentUsed, and the item tag, which carries the payment type, selects
            // the method. A negative total always goes to refundBill.
            final OnMenuItemClickListener onPayMenuItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
                @Override
                public void onItemClick(int position, PowerMenuItem item) {
                    powerPayMenu.setSelectedPosition(position); // change selected item
                    powerPayMenu.dismiss();


                    paymentUsed = null;
                    for (PaymentsEntity paymentsEntity : ((MainActivity) requireActivity()).mainViewModel.paymentsList){
                        if (paymentsEntity.enable) {
                            if (paymentsEntity.paymentName.equals(item.title.toString())) {
                                paymentUsed = paymentsEntity;
                                break;
                            }
                        }
                    }

                    if (paymentUsed == null){
                        Toast.makeText(requireActivity(),"Payment Name Error",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Tag and title must both be present; either one missing stops the payment
                    // with a toast.
                    if (item.tag==null){
                        Toast.makeText(requireActivity(),"Payment Type Error",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (item.title==null){
                        Toast.makeText(requireActivity(),"Payment Name Error",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if(totalAmount < 0) {
                        refundBill(item.tag.toString(), item.title.toString());
                        return;
                    }

                    if(item.tag.equals(PaymentValue.PAYMENT_TYPE_CASH)) {
                        payByCash();
                    } else if (item.tag.equals(PaymentValue.PAYMENT_TYPE_GOBIZ)){
                        payByGoBiz(null);
                    } else if (item.tag.equals(PaymentValue.PAYMENT_TYPE_GOBIZ_DUITNOW)){
                        payByGoBiz("Duitnow Code");
                        Log.d("Duitnow", "Duitnow Code");
                    } else if (item.tag.equals(PaymentValue.PAYMENT_TYPE_M1MYDEBIT)){
                        payByM1MyDebit();
                    } else if (item.tag.equals(PaymentValue.PAYMENT_TYPE_M1PAY_WALLET)){
                        payByM1eWallet();
                    } else if (item.tag.equals(PaymentValue.PAYMENT_TYPE_IPAY88)) {
                        payByIPAY88();
                    }else if (item.tag.equals(PaymentValue.PAYMENT_TYPE_RHB_DUITNOW)) {
                        payByRHBDuitnow();
                    }else if (item.tag.equals(PaymentValue.PAYMENT_TYPE_FIUU_DUITNOW)) {
                        payByFIUUDuitnow();
                    }else if (item.tag != null && BmmbPaymentConstants.matchesCard(item.tag.toString())) {
                        payByBmmb(false);
                    }else if (item.tag != null && BmmbPaymentConstants.matchesDuitNow(item.tag.toString())) {
                        payByBmmb(true);
                    }else if (item.tag.equals(PaymentValue.PAYMENT_TYPE_CREDIT_TERM)) {
                        payByCreditTerm();
                    }else {
                        // Any type not matched above is treated as a manual payment confirmed by
                        // the cashier.
                        payByOthers(item.tag.toString(), item.title.toString());
                    }

                }
            };
            powerPayMenu.setOnMenuItemClickListener(onPayMenuItemClickListener);
            // Enabled payments are added with their type as the tag. The last one added is
            // remembered so a single option can be used without showing the menu.
            String paymentType = "";
            String paymentName = "";
            PaymentsEntity lastPayment = null;
            int paymentCount = 0;
            // refunds only offer cash, credit term and other payment types
            for ( PaymentsEntity paymentsEntity : ((MainActivity) requireActivity()).mainViewModel.paymentsList){
                // For a negative total only cash, credit term and others are offered.
                if (paymentsEntity.enable){
                    if(totalAmount >= 0){
                        powerPayMenu.addItem(new PowerMenuItem(paymentsEntity.paymentName, false, 0, null, null, paymentsEntity.type));
                        paymentCount += 1;
                        paymentType = paymentsEntity.type;
                        paymentName = paymentsEntity.paymentName;
                        lastPayment = paymentsEntity;
                    }else {
                        if (paymentsEntity.type.equals(PaymentValue.PAYMENT_TYPE_CASH) || paymentsEntity.type.equals(PaymentValue.PAYMENT_TYPE_CREDIT_TERM) ||paymentsEntity.type.equals(PaymentValue.PAYMENT_TYPE_OTHERS)){
                            powerPayMenu.addItem(new PowerMenuItem(paymentsEntity.paymentName, false, 0, null, null, paymentsEntity.type));
                            paymentCount += 1;
                            paymentType = paymentsEntity.type;
                            paymentName = paymentsEntity.paymentName;
                            lastPayment = paymentsEntity;
                        }
                    }
                }

            }


            // Two or more options show the menu; exactly one is dispatched directly with the same
            // type mapping; none shows a toast.
            if (paymentCount >= 2) {
                powerPayMenu.showAtCenter(v);
            } else if (paymentCount == 1){
                // a single option is used directly without showing the menu
                paymentUsed = lastPayment;

                if(totalAmount < 0) {
                    refundBill(paymentType, paymentName);
                    return;
                }

                if (paymentType != null){
                    if(paymentType.equals(PaymentValue.PAYMENT_TYPE_CASH)) {
                        payByCash();
                    } else if (paymentType.equals(PaymentValue.PAYMENT_TYPE_IPAY88)){
                        payByIPAY88();
                    }else if (paymentType.equals(PaymentValue.PAYMENT_TYPE_RHB_DUITNOW)){
                        payByRHBDuitnow();
                    }else if (paymentType.equals(PaymentValue.PAYMENT_TYPE_FIUU_DUITNOW)){
                        payByFIUUDuitnow();
                    }else if (BmmbPaymentConstants.matchesCard(paymentType)){
                        payByBmmb(false);
                    }else if (BmmbPaymentConstants.matchesDuitNow(paymentType)){
                        payByBmmb(true);
                    }else if (paymentType.equals(PaymentValue.PAYMENT_TYPE_CREDIT_TERM)){
                        payByCreditTerm();
                    } else if (paymentType.equals(PaymentValue.PAYMENT_TYPE_GOBIZ)){
                        payByGoBiz(null);
                    } else if (paymentType.equals(PaymentValue.PAYMENT_TYPE_GOBIZ_DUITNOW)){
                        payByGoBiz("Duitnow Code");
                    } else if (paymentType.equals(PaymentValue.PAYMENT_TYPE_M1MYDEBIT)){
                        payByM1MyDebit();
                    } else if (paymentType.equals(PaymentValue.PAYMENT_TYPE_M1PAY_WALLET)){
                        payByM1eWallet();
                    }else {
                        payByOthers(paymentType,paymentName);
                    }
                }

            } else {
                Toast.makeText(requireActivity(),"None Payment Type",Toast.LENGTH_LONG).show();
            }
        });

        return binding.getRoot();
    }

    /**
     * Adds the embedded picker on large layouts, opens an editor for an add made while the view
     * was away, then registers the back handler and the scanner result launchers.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // load the default item picker once
        if(binding.billingFragmentContainer != null){
            // The child fragment manager restores the picker after recreation, so a new one is
            // added only when the container is empty. defaultPickWay 0 picks the product list, 2
            // templates, 3 the calculator; 1 and any other value give the grid.
            FragmentManager fm = getChildFragmentManager();
            Fragment existingPicker = fm.findFragmentById(R.id.billing_fragmentContainer);
            if (existingPicker == null) {
                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.defaultPickWay == 0) {
                    ProductListFragment productListFragment = new ProductListFragment();
                    fm.beginTransaction().add(R.id.billing_fragmentContainer, productListFragment).commit();
                } else if (((MainActivity) requireActivity()).mainViewModel.POSProfile.defaultPickWay ==2) {
                    TemplateListFragment templateListFragment = new TemplateListFragment();
                    fm.beginTransaction().add(R.id.billing_fragmentContainer, templateListFragment).commit();
                } else if (((MainActivity) requireActivity()).mainViewModel.POSProfile.defaultPickWay ==3) {
                    BillCalculatorFragment billCalculatorFragment = new BillCalculatorFragment();
                    fm.beginTransaction().add(R.id.billing_fragmentContainer, billCalculatorFragment).commit();
                } else {
                    CategoryGridFragment categoryGridFragment = new CategoryGridFragment();
                    fm.beginTransaction().add(R.id.billing_fragmentContainer, categoryGridFragment).commit();

                }
            }
        }

        if (addProductFromProductList) {
            try {
                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.autoPopUpItemEditor) {
                    // A zero-amount line from that add opens the item editor when
                    // autoPopUpItemEditor is on; errors are ignored and the flag is cleared either
                    // way.
                    if (singleBillingItemList.get(moveToPosition).amount == 0) {
                        if (adapter.powerMenuChangeUOM != null) {
                            adapter.powerMenuChangeUOM.dismiss();
                        }
                        if (adapter.PopWin != null) {
                            adapter.PopWin.dismiss();//only one pop window at a time,make sure to dismiss
                        }
                        adapter.PopWin = new ItemEditorPopUpWindow(requireActivity(), singleBillingItemList.get(moveToPosition), moveToPosition, adapter.refundBtnOnClickListener, adapter.checkStockOnClickListener, adapter.cancelOnClickListener
                                , adapter.removeOnClickListener, adapter.okOnClickListener, 1);
                        adapter.PopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                    }
                }
            } catch (Exception importantErr) {
            }
            addProductFromProductList = false;
        }

        // Back leaves at once only for an empty new bill. A held bill opens the name editor with
        // its number and name; a new bill with lines first gets the next on-hold number, leaving
        // the screen if none can be generated, and opens the editor prefilled with that number as
        // the name.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // 如果单据装填是新单，直接返回上一层

                if(singleBillingItemList.size()==0&&!Onhold){
                    ((MainActivity) requireActivity()).navController.popBackStack();
                    return;
                }
                if (Onhold) {
                    if (adapter != null) {
                        if (adapter.PopWin != null) {
                            adapter.PopWin.dismiss();//only one pop window at a time,make sure to dismiss
                        }
                        if (adapter.powerMenuChangeUOM != null) {
                            adapter.powerMenuChangeUOM.dismiss();
                        }
                    }
                    if (powerMenuUOM != null) {
                        powerMenuUOM.dismiss();//only one pop window at a time,make sure to dismiss
                    }
                    if (powerMenuPromoter != null) {
                        powerMenuPromoter.dismiss();
                    }
                    if (powerPayMenu != null) {
                        powerPayMenu.dismiss();//only one pop window at a time,make sure to dismiss
                    }
                    if (PopWin != null) {
                        PopWin.dismiss();
                    }
                    if (billRemarkPopWin != null) {
                        billRemarkPopWin.dismiss();
                    }
                    if (powerMenuPriceTag != null) {
                        powerMenuPriceTag.dismiss();
                    }
                    if (priceTagApplyDialog != null) {
                        priceTagApplyDialog.dismiss();
                    }
                    if (passcodeDialog != null) {
                        passcodeDialog.dismiss();
                    }
                    if (notFoundProDialog != null) {
                        notFoundProDialog.dismiss();
                    }
                    PopWin = new OnHoldNameEditorPopUpWindow(requireActivity(), Onhold, onHoldBill.onHoldNo, onHoldBill.name, onHodCancelOnClickListener, onHoldDeleteOnHoldBillOnClickListener, onHodClearAllOnClickListener, onHoldSaveOnClickListener);
                    PopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);//open OnHold Name Editor
                } else {
                    //generate On hold view
                    final String[] nowOnHoldNo_ = new String[1];
                    // The on-hold number generator runs on a worker thread that is joined before
                    // its result is read.
                    Thread thread = new Thread(new Runnable() {
                        public void run() {
                            nowOnHoldNo_[0] = DocNoHandler.getOnHoldNo(((MainActivity) requireActivity()));
                        }
                    });
                    thread.start();   //开启线程
                    try {
                        //关键点：要想获得线程的返回值，必须，而且只能是放到一个新的线程的结果之后，这样，主线程就会暂停等待其结果的出现，而不会造成返回值得不到的错乱
                        thread.join();   //  此处主线程要等待其子线程的结果出来之后，才有继续向下运行的动憧
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    String nowOnHoldNo = nowOnHoldNo_[0];
                    if(nowOnHoldNo==null){
                        Toast.makeText(requireContext(), "On Hold No Format Error, Pls set in Doc No Mgmt", Toast.LENGTH_SHORT).show();
                        ((MainActivity) requireActivity()).navController.popBackStack();
                        return;
                    }
                    if (adapter != null) {
                        if (adapter.PopWin != null) {
                            adapter.PopWin.dismiss();//only one pop window at a time,make sure to dismiss
                        }
                        if (adapter.powerMenuChangeUOM != null) {
                            adapter.powerMenuChangeUOM.dismiss();
                        }
                    }
                    if (powerMenuUOM != null) {
                        powerMenuUOM.dismiss();//only one pop window at a time,make sure to dismiss
                    }
                    if (powerMenuPromoter != null) {
                        powerMenuPromoter.dismiss();
                    }
                    if (powerPayMenu != null) {
                        powerPayMenu.dismiss();//only one pop window at a time,make sure to dismiss
                    }
                    if (PopWin != null) {
                        PopWin.dismiss();
                    }
                    if (billRemarkPopWin != null) {
                        billRemarkPopWin.dismiss();
                    }
                    if (powerMenuPriceTag != null) {
                        powerMenuPriceTag.dismiss();
                    }
                    if (priceTagApplyDialog != null) {
                        priceTagApplyDialog.dismiss();
                    }
                    if (passcodeDialog != null) {
                        passcodeDialog.dismiss();
                    }
                    if (notFoundProDialog != null) {
                        notFoundProDialog.dismiss();
                    }
                    PopWin = new OnHoldNameEditorPopUpWindow(requireActivity(), Onhold, nowOnHoldNo, nowOnHoldNo, onHodCancelOnClickListener, onHoldDeleteOnHoldBillOnClickListener, onHodClearAllOnClickListener, onHoldSaveOnClickListener);
                    PopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);//open OnHold Name Editor
                }
            }
        };
        // Registered against the view lifecycle owner, so the callback is removed when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);

        //FOR ZXing Launher
        barcodeLauncher = registerForActivityResult(new ScanContract(),
                result -> {
                    // No contents means the scan did not finish; an original intent with
                    // MISSING_CAMERA_PERMISSION distinguishes a permission refusal from a plain
                    // cancel.
                    if (result.getContents() == null) {
                        Intent originalIntent = result.getOriginalIntent();
                        if (originalIntent == null) {
                            Log.d("MainActivity", "Cancelled scan");
                            Toast.makeText(requireActivity(), getString(R.string.string_generalCancelled), Toast.LENGTH_LONG).show();
                        } else if (originalIntent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                            Log.d("MainActivity", "Cancelled scan due to missing camera permission");
                            Toast.makeText(requireActivity(), getString(R.string.string_missingPermissionCamera), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Log.d("MainActivity", "Scanned");
                        handlerScan(result.getContents());
                    }
                });

        MLKitBarcodeLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    try {
                        // A SCAN_RESULTS list from continuous mode takes precedence over a single
                        // SCAN_RESULT. The finally block releases the orientation lock whatever
                        // the outcome.
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            ArrayList<String> scanResults = result.getData().getStringArrayListExtra(
                                    "SCAN_RESULTS"
                            );
                            if (scanResults != null && !scanResults.isEmpty()) {
                                handleContinuousScanResults(scanResults);
                                return;
                            }

                            String data = result.getData().getStringExtra(
                                    "SCAN_RESULT"
                            );
                            if (data != null) {
                                handlerScan(data);
                            }
                        } else {
                            Toast.makeText(requireActivity(), getString(R.string.string_generalCancelled), Toast.LENGTH_LONG).show();
                        }
                    } finally {
                        unlockContinuousScanOrientationIfNeeded();
                    }
                }
        );
    }

    //FOR SUNMI Launher Function
    private void handleSunmiScanResult(ActivityResult result) {
        // Reads the serializable data list and uses the VALUE of its last entry; each entry's TYPE
        // and VALUE are logged.
        String data = null;
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Bundle bundle = result.getData().getExtras();
            ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) bundle.getSerializable("data");
            for (HashMap<String, Object> map : list) {
                Log.i("sunmi", map.get("TYPE").toString());
                Log.i("sunmi", map.get("VALUE").toString());
                data = map.get("VALUE").toString();
            }
            if (data != null) {
                handlerScan(data);
            }
        }
    }

    /**
     * Handles a batch of codes from continuous scanning. Empty entries are skipped; an entry
     * carrying the selected-product prefix adds that product directly, others go through
     * handlerScan. suppressScanEditorPopup is reset in finally even if an entry throws.
     */
    private void handleContinuousScanResults(ArrayList<String> scanResults) {
        if (scanResults == null || scanResults.isEmpty()) {
            return;
        }

        suppressScanEditorPopup = true;
        // Starts the batch with no pending editor row.
        pendingBatchScanEditorPosition = -1;
        try {
            for (String scanResult : scanResults) {
                if (TextUtils.isEmpty(scanResult)) {
                    continue;
                }
                if (scanResult.startsWith("__SELECTED_PRODUCT__:")) {
                    // the rest after the 21-character prefix is the product as JSON
                    final String productJson = scanResult.substring(21);
                    // The JSON after the prefix is read back into a ProductEntity.
                    final ProductEntity selectedProduct = new Gson().fromJson(productJson, ProductEntity.class);
                    addContinuousScanSelectedProduct(selectedProduct);
                } else {
                    handlerScan(scanResult);
                }
            }
        } finally {
            suppressScanEditorPopup = false;
        }

        // After the batch, the pending editor row, if any, is opened.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPendingBatchScanItemEditor();
            }
        });
    }

    /**
     * Adds a product chosen inside the scanner with the barcode join setting, rebuilds the totals,
     * then toasts, scrolls and offers the editor on the main thread.
     */
    private void addContinuousScanSelectedProduct(final ProductEntity selectedProduct) {
        if (selectedProduct == null) {
            return;
        }
        moveToPosition = adapter.addProductWithBarcode(
                billNo,
                selectedProduct.product,
                selectedProduct,
                priceTag,
                ((MainActivity) requireActivity()).mainViewModel.POSProfile.billJoinSameLineBarcode
        );

        recalculateBillTotalFields();
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Toast.makeText(
                            getContext(),
                            selectedProduct.product + " " + selectedProduct.UOM,
                            Toast.LENGTH_SHORT
                    ).show();
                    if (binding.SingleBillingItemRecyclerView.getVisibility() == View.GONE) {
                        binding.SingleBillingItemRecyclerView.setVisibility(View.VISIBLE);
                        binding.emptyText.setVisibility(View.GONE);
                    }
                    smoothMoveToPosition(binding.SingleBillingItemRecyclerView, moveToPosition);
                    binding.billingQuantity.setText(Arith.showQuantity(totalQuantity));
                    binding.PayButton.setText(CurrencyHandler.showCurrencyAmount(
                            ((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol,
                            Arith.showAmount(totalAmount)
                    ));
                    maybeShowScanItemEditor(moveToPosition);
                } catch (Exception e) {
                    Log.d("continuousScanProduct", e.toString());
                }
            }
        });
    }

    /**
     * Same total calculation used inline elsewhere: BigDecimal over each amount's decimal string,
     * Arith.add for quantities, list size for the count.
     */
    private void recalculateBillTotalFields() {
        totalAmount = 0;
        totalQuantity = 0;
        BigDecimal total = new BigDecimal(Double.toString(totalAmount));
        for (int i = 0; i < singleBillingItemList.size(); i++) {
            total = total.add(new BigDecimal(Double.toString(singleBillingItemList.get(i).amount)));
            totalQuantity = Arith.add(totalQuantity, singleBillingItemList.get(i).quantity);
        }
        totalAmount = total.doubleValue();
        totalItemCount = singleBillingItemList.size();
    }

    /**
     * Opens the editor only for a qualifying row; while suppressed it records the row instead, so
     * each qualifying call replaces the previous pending row.
     */
    private void maybeShowScanItemEditor(int position) {
        if (!shouldShowScanItemEditor(position)) {
            return;
        }
        if (suppressScanEditorPopup) {
            pendingBatchScanEditorPosition = position;
            return;
        }
        showScanItemEditor(position);
    }

    /**
     * A row qualifies when autoPopUpItemEditor is on, the index lies inside the list and the line
     * amount is exactly zero; any failure, such as a detached fragment, counts as no.
     */
    private boolean shouldShowScanItemEditor(int position) {
        try {
            return ((MainActivity) requireActivity()).mainViewModel.POSProfile.autoPopUpItemEditor
                    && position >= 0
                    && position < singleBillingItemList.size()
                    && singleBillingItemList.get(position).amount == 0;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Takes the pending row and resets it to -1 first, so it is used once, then rechecks it
     * because the list may have changed.
     */
    private void showPendingBatchScanItemEditor() {
        int position = pendingBatchScanEditorPosition;
        if (position < 0) {
            return;
        }
        pendingBatchScanEditorPosition = -1;
        if (shouldShowScanItemEditor(position)) {
            showScanItemEditor(position);
        }
    }

    /**
     * Closes any open UOM menu or editor before opening the editor for that row.
     */
    private void showScanItemEditor(int position) {
        try {
            if (adapter.powerMenuChangeUOM != null) {
                adapter.powerMenuChangeUOM.dismiss();
            }
            if (adapter.PopWin != null) {
                adapter.PopWin.dismiss();
            }
            adapter.PopWin = new ItemEditorPopUpWindow(
                    requireActivity(),
                    singleBillingItemList.get(position),
                    position,
                    adapter.refundBtnOnClickListener,
                    adapter.checkStockOnClickListener,
                    adapter.cancelOnClickListener,
                    adapter.removeOnClickListener,
                    adapter.okOnClickListener,
                    1
            );
            adapter.PopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            Log.d("showScanItemEditor", e.toString());
        }
    }

    /**
     * Locks only when continuous scanning is on and the lock is not already held.
     */
    private void lockContinuousScanOrientationIfNeeded() {
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.billScanContinuous
                && !continuousScanOrientationLocked) {
            ((MainActivity) requireActivity()).lockOrientation();
            continuousScanOrientationLocked = true;
        }
    }

    /**
     * Unlocks only if this fragment took the lock.
     */
    private void unlockContinuousScanOrientationIfNeeded() {
        if (continuousScanOrientationLocked) {
            ((MainActivity) requireActivity()).unlockOrientation();
            continuousScanOrientationLocked = false;
        }
    }

    /**
     * Starts the scanner with the profile's continuous setting. The orientation is locked before
     * launch and released if the launch throws; otherwise the result callback releases it.
     */
    public void scanBarcode(View v) {
        Intent Data = new Intent(requireContext(), MLKitScanActivity.class);
        Data.putExtra(
                "CONTINUOUS_MODE",
                ((MainActivity) requireActivity()).mainViewModel.POSProfile.billScanContinuous
        );
        try {
            lockContinuousScanOrientationIfNeeded();
            MLKitBarcodeLauncher.launch(Data);
        } catch (Exception launchError) {
            unlockContinuousScanOrientationIfNeeded();
            Log.e("BillScan", "launch scanner failed", launchError);
        }
    }

    /**
     * Resolves a scanned code on a worker thread that the caller waits for, through three lookups:
     * product code, then barcode table, then template code. The first that matches adds to the
     * bill; when no template lines match either, the view-model observer reports the code as not
     * found.
     */
    public void handlerScan(String data) {
        /** 获取数据库实例*/
        Thread addThread = new Thread(new Runnable() {
            @Override
            public void run() {
                //验证是否有该商品
                ProductListNeedChooseUOM = new ArrayList<>(PosSysDatabase.getInstance(getContext()).productDao().getActiveProductByCode(data));

                // One product with this code is added with the barcode join setting; several
                // products mean several UOMs and the picker decides.
                if (ProductListNeedChooseUOM.size() >= 1) {
                    if (ProductListNeedChooseUOM.size() == 1) {
                        moveToPosition = adapter.addProductWithBarcode(billNo, data, ProductListNeedChooseUOM.get(0), priceTag, ((MainActivity) requireActivity()).mainViewModel.POSProfile.billJoinSameLineBarcode);
                        totalAmount = 0;
                        totalQuantity = 0;
                        BigDecimal result = new BigDecimal(Double.toString(totalAmount));
                        for (int n = 0; n < singleBillingItemList.size(); n++) {
                            result = result.add(new BigDecimal(Double.toString(singleBillingItemList.get(n).amount)));
                            totalQuantity = Arith.add(totalQuantity, singleBillingItemList.get(n).quantity);
                        }
                        totalAmount = result.doubleValue();
                        totalItemCount = singleBillingItemList.size();
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Toast.makeText(getContext(), ProductListNeedChooseUOM.get(0).product + " " + ProductListNeedChooseUOM.get(0).UOM, Toast.LENGTH_SHORT).show();
                                    if (binding.SingleBillingItemRecyclerView.getVisibility() == View.GONE) {
                                        binding.SingleBillingItemRecyclerView.setVisibility(View.VISIBLE);
                                        binding.emptyText.setVisibility(View.GONE);
                                    }
                                    // 移动到目标项的位置
                                    smoothMoveToPosition(binding.SingleBillingItemRecyclerView, moveToPosition);
                                    binding.billingQuantity.setText(Arith.showQuantity(totalQuantity));
                                    binding.PayButton.setText(CurrencyHandler.showCurrencyAmount(((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol, Arith.showAmount(totalAmount)));
                                    maybeShowScanItemEditor(moveToPosition);

                                } catch (Exception ex) {
                                    Log.d("runOnUiThread", ex.toString());
                                }
                            }
                        });
                    }
                    else {
                        // 这里控制扫码速度
                        if (pause) {
                            // While paused the picker waits for onResume, and needControlScanTime
                            // asks onResume to check the scan time on old API levels.
                            joinSameLineForUomPick = ((MainActivity) requireActivity()).mainViewModel.POSProfile.billJoinSameLineBarcode;
                            popUpUOM = true;
                            needControlScanTime = true;
                        } else {
                            joinSameLineForUomPick = ((MainActivity) requireActivity()).mainViewModel.POSProfile.billJoinSameLineBarcode;
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    popUpUOMToChoose();
                                }
                            });
                        }


                    }
                }
                // 检查barcode表格是否有商品
                else {
                    // Only the first product registered for the barcode is used.
                    ArrayList<ProductEntity> ProductList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).barcodeDao().findActiveWithBarcode(data));
                    if (ProductList.size() >= 1) {

                        ProductEntity barcodeProduct = ProductList.get(0);
                        Log.d("BarCodeAddPro", barcodeProduct.product + barcodeProduct.UOM);
                        moveToPosition = adapter.addProductWithBarcode(billNo, data, barcodeProduct, priceTag, ((MainActivity) requireActivity()).mainViewModel.POSProfile.billJoinSameLineBarcode);
                        totalAmount = 0;
                        totalQuantity = 0;
                        BigDecimal result = new BigDecimal(Double.toString(totalAmount));
                        for (int n = 0; n < singleBillingItemList.size(); n++) {
                            result = result.add(new BigDecimal(Double.toString(singleBillingItemList.get(n).amount)));
                            totalQuantity = Arith.add(totalQuantity, singleBillingItemList.get(n).quantity);
                        }
                        totalAmount = result.doubleValue();
                        totalItemCount = singleBillingItemList.size();
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Toast.makeText(getContext(), barcodeProduct.product + " " + barcodeProduct.UOM, Toast.LENGTH_SHORT).show();
                                    if (binding.SingleBillingItemRecyclerView.getVisibility() == View.GONE) {
                                        binding.SingleBillingItemRecyclerView.setVisibility(View.VISIBLE);
                                        binding.emptyText.setVisibility(View.GONE);
                                    }
                                    // 移动到目标项的位置
                                    smoothMoveToPosition(binding.SingleBillingItemRecyclerView, moveToPosition);
                                    binding.billingQuantity.setText(Arith.showQuantity(totalQuantity));
                                    binding.PayButton.setText(CurrencyHandler.showCurrencyAmount(((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol, Arith.showAmount(totalAmount)));
                                    maybeShowScanItemEditor(moveToPosition);


                                } catch (Exception ex) {
                                    Log.d("runOnUiThread", ex.toString());
                                }
                            }
                        });

                    } else {
                        Log.d("handler", "no barcode");
                        //取出套餐
                        ArrayList<TemplateDetailEntity> templateDetailArrayList = new ArrayList<>(PosSysDatabase.getInstance(context).templateDetailDAO().getAllByCode(data));
                        // Template lines and the active products of the template are read
                        // separately, then paired below.
                        ArrayList<ProductEntity> productEntityArrayList = new ArrayList<>(PosSysDatabase.getInstance(context).templateDetailDAO().findActiveProductWithTemplateCode(data));
                        //两个List合并，按产品代码和UOM匹配后加入到新的BillDetailList
                        ArrayList<BillDetailEntity> templateBillDetailPick = new ArrayList<>();
                        // Each template line pairs with the first active product of the same code
                        // and UOM; lines with no active product are dropped. Quantity, price,
                        // description and discount come from the template; cost, original and
                        // minimum price, UOM data, stock, dockey, classification and tax come from
                        // the product.
                        for (TemplateDetailEntity templateDetailEntity : templateDetailArrayList) {
                            for (ProductEntity productEntity : productEntityArrayList) {
                                if (templateDetailEntity.productCode.equals(productEntity.product) && templateDetailEntity.UOM.equals(productEntity.UOM)) {
                                    BillDetailEntity billDetailEntity = new BillDetailEntity();
                                    billDetailEntity.barcode = data;
                                    billDetailEntity.dockey = productEntity.dockey;
                                    billDetailEntity.product = productEntity.product;
                                    billDetailEntity.description = templateDetailEntity.description;
                                    billDetailEntity.IRBM_Classification = productEntity.IRBM_Classification;
                                    billDetailEntity.quantity = templateDetailEntity.quantity;
                                    billDetailEntity.cost = productEntity.cost;
                                    billDetailEntity.orgPrice = productEntity.price;
                                    billDetailEntity.price = templateDetailEntity.price;
                                    billDetailEntity.minPrice = productEntity.minPrice;
                                    billDetailEntity.UOM = productEntity.UOM;
                                    billDetailEntity.UOMrate = productEntity.UOMrate;
                                    billDetailEntity.qoh = productEntity.qoh;
                                    billDetailEntity.discount = templateDetailEntity.discount;
                                    billDetailEntity.tax = productEntity.salesTax;
                                    billDetailEntity.tariff = productEntity.tariff;
                                    templateBillDetailPick.add(billDetailEntity);
                                    break;
                                }
                            }
                        }
                        Log.d("handler", String.valueOf(templateBillDetailPick.size()));
                        // searchCode and justPick let the observer name the code when the list is
                        // empty.
                        billViewModel.searchCode = data;
                        billViewModel.justPick = true;
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The view model is set on the main thread, which delivers the
                                    // lines to the observer in onCreate.
                                    billViewModel.setBillItemProductPicked(templateBillDetailPick);
                                } catch (Exception ex) {
                                    Log.d("runOnUiThread", ex.toString());
                                }
                            }
                        });
                    }
                }
            }
        });
        addThread.start();
        try {
            addThread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Cash is settled on the cash payment screen: the bill's fields go in a bundle, with lines and
     * remark as Gson JSON, and the held-bill number only when Onhold is set.
     */
    public void payByCash() {
        Bundle bundle = new Bundle();
        bundle.putString("billNo", billNo);
        bundle.putString("promoter", promoter);
        bundle.putString("priceTag", priceTag);
        bundle.putInt("itemCount", totalItemCount);
        bundle.putDouble("quantity", totalQuantity);
        bundle.putDouble("amount", totalAmount);
        bundle.putInt("eInvoiceSubmissionType", IRBM_SubmissionType);
        bundle.putBoolean("OnHold", Onhold);
        if (Onhold) {
            bundle.putString("OnHoldNo", OnHoldNo);
        }
        Gson gson = new Gson();
        billRemark.billNo = billNo;
        bundle.putString("billItem", gson.toJson(adapter.singleBillingItemList));
        bundle.putString("billRemark", gson.toJson(billRemark));
        ((MainActivity) requireActivity()).navController.navigate(R.id.nav_cashpay, bundle, new NavOptions.Builder().setPopUpTo(R.id.nav_bill, false, true).build());
    }

    public void payByIPAY88() {
        // A zero or negative total cannot be sent; otherwise the customer's payment code is
        // scanned first.
        if (totalAmount <= 0) {
            Toast.makeText(requireActivity(), getString(R.string.string_toastAmountZero), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(requireContext(), MLKitScanActivity.class);
            scanIPAY88.launch(intent);
        }


    }

    /**
     * Fetches a DuitNow QR on a worker thread while a progress dialog runs and the orientation is
     * locked. On success a QR dialog waits for payment; its success callback builds and saves the
     * bill, and its failure callback turns the progress dialog into an error.
     */
    public void payByRHBDuitnow() {
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ((MainActivity) requireActivity()).lockOrientation();
                    sweetAlertHandler = getSweetAlertHandler();
                    sweetAlertHandler.showProgressDialog(requireActivity(), requireContext().getString(R.string.string_DuitNowQRGettingQR), "#5BC1E6");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The request uses the chosen payment's merchant ID and key with
                                // the bill total and number.
                                if (RHBDuitnowHandler.getQRFromServer(requireContext(), (MainActivity) requireActivity(), paymentUsed.merchantID, paymentUsed.merchantKey, totalAmount, billNo)) {
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // 关闭旧对话框（如果存在）
                                            sweetAlertHandler.dismissDialog(requireContext());
                                            // Any earlier QR dialog is closed before the new one
                                            // is shown.
                                            if (showRHBDuitNowDialog != null) {
                                                showRHBDuitNowDialog.dismiss();
                                            }
                                            // 显示新对话框
                                            showRHBDuitNowDialog = new ShowRHBDuitNowDialog(requireActivity(), (MainActivity) requireActivity(),
                                                    RHBDuitnowHandler.getQrCodeBitmap(), billNo, totalAmount,
                                                    new PaymentStatusListener() {
                                                        @Override
                                                        public void onPaymentSuccess() {
                                                            Log.d("BillFragment", "支付成功啦！");
                                                            String AccountCode = paymentUsed.accountCode;
                                                            String AccountName = paymentUsed.accountName;
                                                            String PaymentName = paymentUsed.paymentName;
                                                            long currentTime = System.currentTimeMillis();
                                                            String payDatetime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(currentTime));
                                                            stockTransArrayList = new ArrayList<>();
                                                            double totalTax = 0;
                                                            for (BillDetailEntity billDetailEntity : singleBillingItemList) {
                                                                totalTax = Arith.add(totalTax, billDetailEntity.taxAmt);
                                                                // 是否连接服务器
                                                                if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                                                                    /** 这里会遇到有没有库存管控的情况 */
                                                                    try {
                                                                        Thread stockControl = new Thread(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                try {
                                                                                    boolean productStockControl = PosSysDatabase.getInstance(getContext()).productDao().getStockControlByCode(billDetailEntity.product);
                                                                                    if (productStockControl) {
                                                                                        StockTransEntity stockTransEntity = new StockTransEntity(billDetailEntity.product, payDatetime.substring(0, 10), 1, billNo, -billDetailEntity.quantity, 0.0, billDetailEntity.getExcludingTaxUnitPrice(), companyTo);
                                                                                        stockTransArrayList.add(stockTransEntity);
                                                                                    }
                                                                                } catch (Exception ex) {
                                                                                    Log.e("stockControl", "run: ", ex);
                                                                                }
                                                                            }
                                                                        });
                                                                        stockControl.start();
                                                                        stockControl.join();
                                                                    } catch (Exception ex) {
                                                                        Log.e("stockControl", "run: ", ex);
                                                                    }
                                                                }
                                                            }
                                                            // The bill takes RHBDuitnowHandler's return message
                                                            // and its reference number as transRefNo.
                                                            BillEntity newbill = new BillEntity(((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo, billNo, ((MainActivity) requireActivity()).mainViewModel.POSProfile.project, ((MainActivity) requireActivity()).mainViewModel.POSProfile.location, fromTo, companyTo,
                                                                    payDatetime, promoter, priceTag, totalItemCount, totalQuantity, 0.0, totalAmount, totalTax, PaymentName, PaymentValue.PAYMENT_TYPE_RHB_DUITNOW, AccountCode, AccountName, ((MainActivity) requireActivity()).getCashier(), totalAmount, 0.0, RHBDuitnowHandler.returnMsg);
                                                            newbill.transRefNo = RHBDuitnowHandler.referenceNo;
                                                            newbill.IRBM_SubmissionType = IRBM_SubmissionType;
                                                            billRemark.billNo = billNo;
                                                            // Saved with auto print on; the trigger name only
                                                            // labels log lines.
                                                            saveClosedBillAndNavigate(newbill, stockTransArrayList, true, "RHBDuitNow");
                                                        }

                                                        @Override
                                                        public void onPaymentFailure(String error) {
                                                            Log.e("BillFragment", "支付状态查询失败：" + error);
                                                            requireActivity().runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_DuitNowQRInquiryStatusFail), error);
                                                                }
                                                            });


                                                        }
                                                    });
                                            showRHBDuitNowDialog.show();
                                            showRHBDuitNowDialog.setCancelable(false);
                                        }
                                    });


                                } else {
                                    ((MainActivity) requireActivity()).unlockOrientation();
                                    // On failure the orientation is released and the progress
                                    // dialog shows the handler's error message.
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_DuitNowQRGetQRFail), RHBDuitnowHandler.errorMsg);
                                        }
                                    });

                                }
                            } catch (Exception ex) {
                                ((MainActivity) requireActivity()).unlockOrientation();
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_DuitNowQRGetQRFail), ErrorMessage.getExceptionErrorMessage(requireContext(), ex));
                                    }
                                });
                            }

                        }
                    }).start();


                } catch (Exception ex) {
                    Log.d("runOnUiThread", ex.toString());
                    ((MainActivity) requireActivity()).unlockOrientation();
                }
            }
        });


    }

    /**
     * Same flow as payByRHBDuitnow with a different QR source. The order reference is the bill
     * number, a dash and the current time in whole seconds, so bill B1 at 1700000000123 ms gives
     * B1-1700000000.
     */
    public void payByFIUUDuitnow() {
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ((MainActivity) requireActivity()).lockOrientation();

                    sweetAlertHandler = getSweetAlertHandler();

                    sweetAlertHandler.showProgressDialog(requireActivity(), requireContext().getString(R.string.string_DuitNowQRGettingQR), "#0048B2");

                    Thread delaythread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Bitmap FIUUDuitnowQR = FIUUDuitnowHandler.getPreCreateQR(((MainActivity) requireActivity()), paymentUsed.merchantID, billNo + "-" + System.currentTimeMillis() / 1000, Arith.showAmountWithNoComma(totalAmount), null, null, paymentUsed.merchantKey);
                                // The reference ID is read right after the QR call and captured,
                                // so the saved bill keeps this QR's reference even if the static
                                // field changes later.
                                final String fiuuReferenceID = FIUUDuitnowHandler.LastReferenceId;
                                if (FIUUDuitnowQR != null) {
                                    requireActivity().runOnUiThread(new Runnable() {
                                        public void run() {
                                            sweetAlertHandler.dismissDialog(requireContext());
                                            if (showFIUUDuitNowDialog != null) {
                                                showFIUUDuitNowDialog.dismiss();
                                            }

                                            showFIUUDuitNowDialog = new ShowFIUUDuitNowDialog(requireActivity(), (MainActivity) requireActivity(), FIUUDuitnowQR, paymentUsed.merchantID, fiuuReferenceID, paymentUsed.merchantKey, totalAmount, new PaymentStatusListener() {
                                                @Override
                                                public void onPaymentSuccess() {
                                                    Log.d("BillFragment", "支付成功啦！");
                                                    String accountCode = paymentUsed.accountCode;
                                                    String accountName = paymentUsed.accountName;
                                                    String paymentName = paymentUsed.paymentName;
                                                    long timestamp = System.currentTimeMillis();
                                                    String formattedDateTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new java.util.Date(timestamp));

                                                    double totalTaxAmt = 0.00;
                                                    stockTransArrayList = new ArrayList<>();

                                                    for (BillDetailEntity billDetailEntity : singleBillingItemList) {
                                                        totalTaxAmt = Arith.add(totalTaxAmt, billDetailEntity.taxAmt);

                                                        // "If sales then reduce."
                                                        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                                                            try {
                                                                Thread thread = new Thread(() -> {
                                                                    try {
                                                                        boolean stockControlByCode = PosSysDatabase.getInstance(getContext()).productDao().getStockControlByCode(billDetailEntity.product);

                                                                        if (stockControlByCode) {
                                                                            StockTransEntity stockTransEntity = new StockTransEntity(
                                                                                    billDetailEntity.product,
                                                                                    formattedDateTime.substring(0, 10),
                                                                                    1,
                                                                                    billNo,
                                                                                    -billDetailEntity.quantity,
                                                                                    0.00,
                                                                                    billDetailEntity.getExcludingTaxUnitPrice(),
                                                                                    companyTo
                                                                            );

                                                                            stockTransArrayList.add(stockTransEntity);
                                                                        }
                                                                    } catch (Exception e) {
                                                                        Log.e("stockControl", "run: ", e);
                                                                    }
                                                                });

                                                                thread.start();
                                                                thread.join();
                                                            } catch (Exception e) {
                                                                Log.e("stockControl", "run: ", e);
                                                            }
                                                        }
                                                    }

                                                    BillEntity newbill = new BillEntity(((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo,
                                                            billNo,
                                                            ((MainActivity) requireActivity()).mainViewModel.POSProfile.project,
                                                            ((MainActivity) requireActivity()).mainViewModel.POSProfile.location,
                                                            fromTo,
                                                            companyTo,
                                                            formattedDateTime,
                                                            promoter,
                                                            priceTag,
                                                            totalItemCount,
                                                            totalQuantity,
                                                            0.00,
                                                            totalAmount,
                                                            totalTaxAmt,
                                                            paymentName,
                                                            PaymentValue.PAYMENT_TYPE_FIUU_DUITNOW,
                                                            accountCode,
                                                            accountName,
                                                            ((MainActivity) requireActivity()).getCashier(),
                                                            totalAmount,
                                                            0.00,
                                                            FIUUDuitnowHandler.returnMsg);


                                                    // The bill records the captured reference as
                                                    // transRefNo.
                                                    newbill.transRefNo = fiuuReferenceID;
                                                    newbill.IRBM_SubmissionType = IRBM_SubmissionType;
                                                    billRemark.billNo = billNo;
                                                    saveClosedBillAndNavigate(newbill, stockTransArrayList, true, "FIUUDuitNow");
                                                }

                                                @Override
                                                public void onPaymentFailure(String message) {
                                                    Log.e("BillFragment", "支付状态查询失败：" + message);
                                                    requireActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            sweetAlertHandler.changeToErrorType(requireContext(),
                                                                    requireContext().getString(R.string.string_DuitNowQRInquiryStatusFail),
                                                                    message);
                                                        }
                                                    });
                                                }
                                            });

                                            showFIUUDuitNowDialog.show();
                                            showFIUUDuitNowDialog.setCancelable(false);
                                        }
                                    });

                                } else {
                                    ((MainActivity) requireActivity()).unlockOrientation();
                                    requireActivity().runOnUiThread(new Runnable() {
                                        public void run() {
                                            sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_DuitNowQRGetQRFail), FIUUDuitnowHandler.errorMsg);
                                        }
                                    });
                                }
                            } catch (Exception ex) {
                                ((MainActivity) requireActivity()).unlockOrientation();
                                requireActivity().runOnUiThread(new Runnable() {
                                    public void run() {
                                        sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_DuitNowQRGetQRFail), ErrorMessage.getExceptionErrorMessage(requireContext(), ex));
                                    }
                                });
                            }
                        }
                    });
                    delaythread.start();
                } catch (Exception e) {
                    Log.d("runOnUiThread", e.toString());
                    ((MainActivity) requireActivity()).unlockOrientation();
                }
            }
        });
    }

    /**
     * Only shows the invalid-payment-device toast; no payment is attempted.
     */
    public void payByGoBiz(String paymentMethod) {
        try {
            Toast.makeText(requireActivity(), getString(R.string.string_toastInvalidPaymentDevice), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
            Log.e("payByGoBiz", e.toString(), e);
        }
    }

    /**
     * Only shows the invalid-payment-device toast; the catch block resets the wait flag, timer and
     * progress dialog.
     */
    public void payByBmmb(boolean duitNowQr) {
        try {
            Toast.makeText(requireActivity(), getString(R.string.string_toastInvalidPaymentDevice), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            clearBmmbCancelTimeout();
            bmmbWaitingForBankAppResult = false;
            dismissBmmbProgressIfShowing();
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
            Log.e("payByBmmb", e.toString(), e);
        }
    }

    /**
     * BMMB 银行应用返回结果后的处理：关超时/进度，失败时 Toast，成功时在后台保存账单。
     */
    private void handleBmmbAppResult(
            final boolean isDuitNowQr,
            final Context TAG,
            final BillFragment billFragment,
            final BmmbAppResult r
    ) {
        // On the main thread the cancel timer and wait flag are cleared first, so the delayed
        // Cancel button cannot appear after a result. A failure shows the result's message, or a
        // default string when it is empty, and stops.
        requireActivity().runOnUiThread(() -> {
            clearBmmbCancelTimeout();
            bmmbWaitingForBankAppResult = false;
            hideBmmbProgressCancelIfShown();
            if (!isAdded()) {
                return;
            }
            if (!r.success) {
                dismissBmmbProgressIfShowing();
                String msg = !r.message.isEmpty() ? r.message : getString(R.string.string_bmmb_payment_failed);
                Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show();
                return;
            }
            // ========== 第一阶段：快速显示"保存中"对话框 ==========
            sweetAlertHandler = getSweetAlertHandler();
            // A non-cancelable saving dialog covers the background save.
            sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_bmmb_received_saving), "#5BC1E6");
            sweetAlertHandler.setCancelable(requireContext(), false);
            hideBmmbProgressCancelIfShown();

            MainActivity mainActivity = (MainActivity) requireActivity();

            // ========== 第二阶段：在后台线程执行数据构建和保存 ==========
            Thread saveThread = new Thread(() -> {
                try {
                    String accountCode = paymentUsed.accountCode;
                    String accountName = paymentUsed.accountName;
                    String paymentName = paymentUsed.paymentName;
                    // The payment type string depends on isDuitNowQr.
                    String paymentTypeVal = isDuitNowQr
                            ? "BankMuamalat Duitnow"
                            : "BankMuamalat Card";
                    long timestamp = System.currentTimeMillis();
                    String formattedDateTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                            .format(new java.util.Date(timestamp));

                    double totalTaxAmt = 0.00;
                    stockTransArrayList = new ArrayList<>();

                    // 预先构建库存数据
                    for (BillDetailEntity billDetailEntity : singleBillingItemList) {
                        totalTaxAmt = Arith.add(totalTaxAmt, billDetailEntity.taxAmt);
                        if (!mainActivity.mainViewModel.POSProfile.linkServer) {
                            try {
                                Thread stockThread = new Thread(() -> {
                                    try {
                                        boolean stockControlByCode = PosSysDatabase.getInstance(TAG).productDao().getStockControlByCode(billDetailEntity.product);
                                        if (stockControlByCode) {
                                            StockTransEntity stockTransEntity = new StockTransEntity(
                                                    billDetailEntity.product,
                                                    formattedDateTime.substring(0, 10),
                                                    1,
                                                    billNo,
                                                    -billDetailEntity.quantity,
                                                    0.00,
                                                    billDetailEntity.getExcludingTaxUnitPrice(),
                                                    companyTo
                                            );
                                            stockTransArrayList.add(stockTransEntity);
                                        }
                                    } catch (Exception e) {
                                        Log.e("stockControl", "run: ", e);
                                    }
                                });
                                stockThread.start();
                                stockThread.join();
                            } catch (Exception e) {
                                Log.e("stockControl", "run: ", e);
                            }
                        }
                    }

                    // 构建主账单对象
                    BillEntity newbill = new BillEntity(mainActivity.mainViewModel.POSProfile.closedNo,
                            billNo,
                            mainActivity.mainViewModel.POSProfile.project,
                            mainActivity.mainViewModel.POSProfile.location,
                            fromTo, companyTo, formattedDateTime, promoter, priceTag,
                            totalItemCount, totalQuantity, 0.00, totalAmount, totalTaxAmt,
                            paymentName, paymentTypeVal, accountCode, accountName,
                            mainActivity.getCashier(),
                            totalAmount, 0.00, "");

                    // ========== 优先从 BMMB 返回的交易数据填充字段 ==========
                    JSONObject o = null;
                    // transDataJson is parsed when present; a parse error leaves o null and the
                    // reference then comes from r.refNo.
                    try {
                        if (r.transDataJson != null && !r.transDataJson.isEmpty()) {
                            o = new JSONObject(r.transDataJson);
                        }
                    } catch (Exception ignored) {
                    }

                    if (o != null) {
                        // Each field tries two spellings of its key and keeps the empty string
                        // when neither exists.
                        newbill.mid = o.optString("merchantID", "");
                        if (newbill.mid.isEmpty()) {
                            newbill.mid = o.optString("merchantId", "");
                        }
                        newbill.tid = o.optString("terminalID", "");
                        if (newbill.tid.isEmpty()) {
                            newbill.tid = o.optString("terminalId", "");
                        }
                        newbill.transOutOrderNo = o.optString("orderNo", "");
                        newbill.transBatNo = o.optString("batchNo", "");
                        newbill.transVouNo = o.optString("traceNo", "");
                        if (newbill.transVouNo.isEmpty()) {
                            newbill.transVouNo = o.optString("voucherNo", "");
                        }
                        newbill.transRefNo = o.optString("refNo", "");
                        if (newbill.transRefNo.isEmpty()) {
                            newbill.transRefNo = o.optString("rrn", "");
                        }
                        // 若 JSON 中无 refNo，从 BmmbAppResult.refNo 补充
                        if (newbill.transRefNo.isEmpty()) {
                            // When the JSON has neither refNo nor rrn, the reference comes from
                            // the result itself.
                            newbill.transRefNo = r.refNo;
                        }
                    } else {
                        newbill.transRefNo = (r.refNo != null) ? r.refNo : "";
                    }
                    newbill.IRBM_SubmissionType = IRBM_SubmissionType;
                    billRemark.billNo = billNo;

                    // This path saves in its own transaction through BillSaveHelper and then posts
                    // the bill, rather than going through saveClosedBillAndContinue.
                    mainActivity.mainViewModel.POSProfile.lastBillNo = billNo;
                    mainActivity.mainViewModel.lastTab = CounterValue.BillTab;

                    // 保存数据到数据库（事务）
                    PosSysDatabase.getInstance(TAG).runInTransaction(() -> BillSaveHelper.saveClosedBillInCurrentTransaction(
                            TAG, mainActivity, newbill, singleBillingItemList, billRemark, stockTransArrayList,
                            Onhold, OnHoldNo));
                    // 账单已保存 → 后台提交账单
                    mainActivity.postBillInBackground(billNo);

                    // 切换到主线程导航
                    mainActivity.runOnUiThread(() -> {
                        dismissBmmbProgressIfShowing();
                        if (!billFragment.isAdded()) {
                            return;
                        }
                        // Navigates at once when resumed; otherwise M1paid defers the invoice to
                        // onResume.
                        if (billFragment.getLifecycle().getCurrentState().equals(Lifecycle.State.RESUMED)) {
                            M1paid = false;
                            goToInvoiceHandler.sendEmptyMessage(0);
                        } else {
                            M1paid = true;
                        }
                    });
                } catch (Exception e) {
                    // A failed save closes the progress dialog and shows the exception if the
                    // fragment is still attached.
                    Log.e("payByBmmb", e.toString(), e);
                    mainActivity.runOnUiThread(() -> {
                        dismissBmmbProgressIfShowing();
                        if (billFragment.isAdded()) {
                            Toast.makeText(billFragment.requireContext(), e.toString(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }, "payByBmmb-save");
            saveThread.start();
        });
    }

    public void payByM1MyDebit() {
        try {
            Toast.makeText(requireActivity(), getString(R.string.string_toastInvalidPaymentDevice), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
            Log.e("payByM1MyDebit", e.toString(), e);
        }
    }

    public void payByM1eWallet() {
        try {
            Toast.makeText(requireActivity(), getString(R.string.string_toastInvalidPaymentDevice), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
            Log.e("payByM1eWallet", e.toString(), e);
        }
    }

    /**
     * Credit term on the default customer requires at least one of email, phone or mobile in the
     * remark. The sale is then confirmed with the profile passcode.
     */
    public void payByCreditTerm(){

        if(fromTo.equals(((MainActivity)requireActivity()).mainViewModel.POSProfile.fromTo)&&billRemark.email.isEmpty()&&billRemark.phone.isEmpty()&&billRemark.mobile.isEmpty()){
            Toast.makeText(requireActivity(),getString(R.string.string_toastCreditTermNoDetail), Toast.LENGTH_SHORT).show();
            return;
        }

        if(adapter!=null){
            if(adapter.PopWin!=null) adapter.PopWin.dismiss();
            if(adapter.powerMenuChangeUOM!=null) adapter.powerMenuChangeUOM.dismiss();
        }
        if(powerMenuUOM!=null) powerMenuUOM.dismiss();
        if(powerMenuPromoter!=null) powerMenuPromoter.dismiss();
        if(PopWin!=null) PopWin.dismiss();
        if(billRemarkPopWin!=null) billRemarkPopWin.dismiss();
        if(powerMenuPriceTag !=null) powerMenuPriceTag.dismiss();
        if(priceTagApplyDialog!=null) priceTagApplyDialog.dismiss();
        if(notFoundProDialog!=null) notFoundProDialog.dismiss();
        if(passcodeDialog!=null) passcodeDialog.dismiss();

        // The dialog is anchored to the bill item list view.
        passcodeDialog = new PasscodeDialog(requireContext(),binding.billingItemList);

        passcodeDialog.setText(getString(R.string.string_generalCreditTerm),
                        getString(R.string.string_generalAmount)+" : "+Arith.showAmount(totalAmount)+"\n"+
                            getString(R.string.string_generalTo)+" : "+billRemark.companyName+"\n"+
                            getString(R.string.string_invoiceTitleCustomerCode)+" "+billRemark.fromTo+"\n"+
                            getString(R.string.string_generalPlsEnterPassword),null,null,null)
                .setListener(new PasscodeDialog.DialogListener() {
                    @Override
                    public void fillContent(String content) {
                        // Input is checked only once it reaches six characters; a wrong passcode
                        // shakes and clears the field.
                        if(content.length()==6){
                            if(((MainActivity)requireActivity()).mainViewModel.POSProfile.passcode.equals(content)){
                                // The bill number is taken before the stock loop so the saved bill
                                // uses the number shown when the passcode was accepted.
                                String billNoOrg = billNo;
                                String paymentCode=paymentUsed.accountCode;
                                String paymentName=paymentUsed.accountName;
                                long timeInMilliseconds = System.currentTimeMillis();
                                SimpleDateFormat simpleDate =  new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                String payDatetime = simpleDate.format(new Date(timeInMilliseconds));
                                stockTransArrayList = new ArrayList<>();
                                double totalTax = 0;
                                for(BillDetailEntity billDetailEntity:singleBillingItemList){
                                    totalTax = Arith.add(totalTax,billDetailEntity.taxAmt);

                                    if(!((MainActivity)requireActivity()).mainViewModel.POSProfile.linkServer){
                                        try {
                                            // Database lookup off the UI thread; wait for it before continuing
                                            Thread thread = new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        boolean isStockControl  = PosSysDatabase.getInstance(getContext()).productDao().getStockControlByCode(billDetailEntity.product);
                                                        if(isStockControl){
                                                            StockTransEntity stockTrans = new StockTransEntity(billDetailEntity.product,payDatetime.substring(0, 10), 1, billNo, -billDetailEntity.quantity, 0, billDetailEntity.getExcludingTaxUnitPrice(), companyTo);
                                                            stockTransArrayList.add(stockTrans);
                                                        }
                                                    } catch (Exception e) {
                                                        Log.e("stockControl", "run: ",e);
                                                    }
                                                }
                                            });
                                            thread.start();
                                            thread.join();
                                        } catch (Exception e) {
                                            Log.e("stockControl", "run: ",e);
                                        }
                                    }
                                }
                                passcodeDialog.dismiss();
                                // Payment name and type are both set to the credit-term label.
                                BillEntity newbill = new BillEntity(((MainActivity)requireActivity()).mainViewModel.POSProfile.closedNo,billNoOrg,((MainActivity)requireActivity()).mainViewModel.POSProfile.project,((MainActivity)requireActivity()).mainViewModel.POSProfile.location,fromTo,companyTo,payDatetime,promoter,priceTag,totalItemCount,totalQuantity,0.00,totalAmount,totalTax,"CREDIT TERM",
                                        "CREDIT TERM",paymentCode,paymentName,((MainActivity)requireActivity()).getCashier(),totalAmount,0.00,"");
                                newbill.IRBM_SubmissionType=IRBM_SubmissionType;
                                billRemark.billNo = billNo;
                                saveClosedBillAndNavigate(newbill , stockTransArrayList , true , "CreditTerm");
                            }else{
                                Toast.makeText(requireActivity(),getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                passcodeDialog.mLayout.etPassword.startAnimation(shake);
                                passcodeDialog.mLayout.etPassword.setText("");
                            }
                        }
                    }

                    @Override
                    public void centerBtn() {

                    }

                    @Override
                    public void leftBtn() {

                    }

                    @Override
                    public void rightBtn() {

                    }
                });
        passcodeDialog.show();
    }

    /**
     * Manual payment: after the cashier confirms receiving the shown amount, the bill is saved
     * with the selected name and type and the invoice opens with auto print.
     */
    private void payByOthers(String paymentTypeSelected , String paymentNameSelected){
        if(adapter!=null){
            if(adapter.PopWin!=null) adapter.PopWin.dismiss();
            if(adapter.powerMenuChangeUOM!=null) adapter.powerMenuChangeUOM.dismiss();
        }
        if(powerMenuPromoter!=null) powerMenuPromoter.dismiss();
        if(powerMenuUOM!=null) powerMenuUOM.dismiss();
        if(powerPayMenu!=null) powerPayMenu.dismiss();
        if(PopWin!=null) PopWin.dismiss();
        if(billRemarkPopWin!=null) billRemarkPopWin.dismiss();
        if(powerMenuPriceTag !=null) powerMenuPriceTag.dismiss();
        if(priceTagApplyDialog!=null) priceTagApplyDialog.dismiss();
        if(passcodeDialog!=null) passcodeDialog.dismiss();
        if(notFoundProDialog!=null) notFoundProDialog.dismiss();

        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireActivity());
        dialog.setTitle(paymentNameSelected)
                .setMessage(getString(R.string.string_generalReceivePayment)+" : "+paymentNameSelected+"\n"+
                        getString(R.string.string_generalAmount)+" : "+ CurrencyHandler.showCurrencyAmount(((MainActivity)requireActivity()).mainViewModel.POSProfile.currencySymbol,Arith.showAmount(totalAmount)))
                .setPositiveButton(getString(R.string.string_generalReceived), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String billNoOrg = billNo;
                        String paymentCode=paymentUsed.accountCode;
                        String paymentName=paymentUsed.accountName;
                        long timeInMilliseconds = System.currentTimeMillis();
                        SimpleDateFormat simpleDate =  new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        String payDatetime = simpleDate.format(new Date(timeInMilliseconds));
                        stockTransArrayList = new ArrayList<>();
                        double totalTax = 0;
                        for(BillDetailEntity billDetailEntity:singleBillingItemList){
                            totalTax = Arith.add(totalTax,billDetailEntity.taxAmt);

                            if(!((MainActivity)requireActivity()).mainViewModel.POSProfile.linkServer){
                                try {
                                    Thread thread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                boolean isStockControl  = PosSysDatabase.getInstance(getContext()).productDao().getStockControlByCode(billDetailEntity.product);
                                                if(isStockControl){
                                                    StockTransEntity stockTrans = new StockTransEntity(billDetailEntity.product,payDatetime.substring(0, 10), 1, billNo, -billDetailEntity.quantity, 0, billDetailEntity.getExcludingTaxUnitPrice(), companyTo);
                                                    stockTransArrayList.add(stockTrans);
                                                }
                                            } catch (Exception e) {
                                                Log.e("stockControl", "run: ",e);
                                            }
                                        }
                                    });
                                    thread.start();
                                    thread.join();
                                } catch (Exception e) {
                                    Log.e("stockControl", "run: ",e);
                                }
                            }
                        }
                        BillEntity newbill = new BillEntity(((MainActivity)requireActivity()).mainViewModel.POSProfile.closedNo,billNoOrg,((MainActivity)requireActivity()).mainViewModel.POSProfile.project,((MainActivity)requireActivity()).mainViewModel.POSProfile.location,fromTo,companyTo,payDatetime,promoter,priceTag,totalItemCount,totalQuantity,0.00,totalAmount,totalTax, paymentNameSelected,
                                paymentTypeSelected,paymentCode,paymentName,((MainActivity)requireActivity()).getCashier(),totalAmount,0.00,"");
                        newbill.IRBM_SubmissionType=IRBM_SubmissionType;
                        billRemark.billNo = billNo;

                        saveClosedBillAndNavigate(newbill , stockTransArrayList , true , "Others");
                    }
                })
                .setNegativeButton(getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        // The confirmation reuses the notFoundProDialog slot, so the usual dismiss-all code also
        // closes it.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    notFoundProDialog = dialog.create();
                    notFoundProDialog.show();
                    notFoundProDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.blb_purple));
                    notFoundProDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.blb_black));
                } catch (Exception e) {
                    Log.d("Others Payments", e.toString());
                }
            }
        });
    }

    /**
     * Saves a negative-total bill after a passcode check; the cashier needs the canvoid
     * permission. No stock movements are built here.
     */
    private void refundBill(String paymentTypeSelected , String paymentNameSelected){
        if(totalAmount>=0) return;

        if(!((MainActivity)requireActivity()).mainViewModel.userCashier.canvoid){
            Toast.makeText(requireActivity(),getString(R.string.string_permissionDeny), Toast.LENGTH_SHORT).show();
            return;
        }

        if(adapter!=null){
            if(adapter.PopWin!=null) adapter.PopWin.dismiss();
            if(adapter.powerMenuChangeUOM!=null) adapter.powerMenuChangeUOM.dismiss();
        }
        if(powerMenuUOM!=null) powerMenuUOM.dismiss();
        if(powerMenuPromoter!=null) powerMenuPromoter.dismiss();
        if(PopWin!=null) PopWin.dismiss();
        if(billRemarkPopWin!=null) billRemarkPopWin.dismiss();
        if(powerMenuPriceTag !=null) powerMenuPriceTag.dismiss();
        if(priceTagApplyDialog!=null) priceTagApplyDialog.dismiss();
        if(notFoundProDialog!=null) notFoundProDialog.dismiss();
        if(passcodeDialog!=null) passcodeDialog.dismiss();

        passcodeDialog = new PasscodeDialog(requireContext(),binding.billingItemList);

        // Only when the selected type is the string CASH is the refund rounded: Arith.getRounding
        // with the profile's cash rounding mode gives an adjustment that is added to the total.
        // The rounding line appears only when the adjustment is non-zero.
        double rounding=0.00 , totalAmountAfterRound=totalAmount,totalAmountBeforeRound=totalAmount;
        if(paymentTypeSelected.equals("CASH")){
            rounding = Arith.getRounding(totalAmountBeforeRound, ((MainActivity)requireActivity()).mainViewModel.POSProfile.cashRoundingMode);
            totalAmountAfterRound = Arith.add(totalAmountBeforeRound,rounding);
        }
        String roundingStr="";
        if(!(rounding==0.00)){
            roundingStr = getString(R.string.string_generalRounding)+" : "+Arith.showAmount(rounding)+"\n";
        }
        // Effectively-final copies for use inside the listener.
        double finalRounding = rounding;
        double finalTotalAmountAfterRound = totalAmountAfterRound;
        passcodeDialog.setText(getString(R.string.string_generalRefundBy)+ paymentNameSelected,
                        roundingStr+
                                getString(R.string.string_generalAmount)+" : "+ Arith.showAmount(totalAmountAfterRound)+"\n"+
                        getString(R.string.string_generalTo)+" : "+billRemark.companyName+"\n"+
                        getString(R.string.string_invoiceTitleCustomerCode)+" "+billRemark.fromTo+"\n"+
                        getString(R.string.string_generalPlsEnterPassword),null,null,null)
                .setListener(new PasscodeDialog.DialogListener() {
                    @Override
                    public void fillContent(String content) {
                        String billNoOrg;
                        if(content.length()==6){
                            if(((MainActivity)requireActivity()).mainViewModel.POSProfile.passcode.equals(content)){
                                billNoOrg = billNo;
                                String paymentCode=paymentUsed.accountCode;
                                String paymentName=paymentUsed.accountName;
                                long timeInMilliseconds = System.currentTimeMillis();
                                SimpleDateFormat simpleDate =  new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                String payDatetime = simpleDate.format(new Date(timeInMilliseconds));
                                double totalTax=0;
                                for(BillDetailEntity singleBillingItem:singleBillingItemList){
                                    totalTax = Arith.add(totalTax,singleBillingItem.taxAmt);
                                }

                                passcodeDialog.dismiss();
                                // Rounding and the rounded total come from the values computed
                                // above.
                                BillEntity newbill = new BillEntity(((MainActivity)requireActivity()).mainViewModel.POSProfile.closedNo,billNoOrg,((MainActivity)requireActivity()).mainViewModel.POSProfile.project,((MainActivity)requireActivity()).mainViewModel.POSProfile.location,fromTo,companyTo,payDatetime,promoter,priceTag,totalItemCount,totalQuantity, finalRounding, finalTotalAmountAfterRound,totalTax, paymentNameSelected,
                                        paymentTypeSelected,paymentCode,paymentName,((MainActivity)requireActivity()).getCashier(),finalTotalAmountAfterRound,0.00,"");
                                newbill.IRBM_SubmissionType=IRBM_SubmissionType;
                                billRemark.billNo = billNo;

                                // Auto print here follows the profile's autoPrint setting.
                                saveClosedBillAndNavigate(newbill , stockTransArrayList, ((MainActivity)requireActivity()).mainViewModel.POSProfile.autoPrint, "Refund");

                            }else{
                                Toast.makeText(requireActivity(),getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                passcodeDialog.mLayout.etPassword.startAnimation(shake);
                                passcodeDialog.mLayout.etPassword.setText("");
                            }
                        }
                    }



                    @Override
                    public void centerBtn() {

                    }

                    @Override
                    public void leftBtn() {

                    }

                    @Override
                    public void rightBtn() {

                    }
                });
        passcodeDialog.show();
    }

    //上传单据到服务器
    @Deprecated
    private void postBillToServer(View view, BillEntity newbill) {
        // Posts a closed bill directly to the linked server when linkServer is true. The remark's
        // keys are merged into the bill JSON, replacing bill keys of the same name, and CounterId
        // plus the item array are added.
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer == true) {
            Gson gson = new Gson();
            String JSONBill = gson.toJson(newbill);
            String JSONRemark = gson.toJson(billRemark);
            try {
                JSONObject jsonRemark = new JSONObject(JSONRemark);
                JSONObject jsonBill = new JSONObject(JSONBill);
                Iterator it = jsonRemark.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    jsonBill.put(key, jsonRemark.optString(key));
                }
                jsonBill.put("CounterId", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);
                JSONArray billItemArr = new JSONArray();
                for (int i = 0; i < singleBillingItemList.size(); i++) {
                    String JSONBillItem = gson.toJson(singleBillingItemList.get(i));
                    JSONObject jsonSingle = new JSONObject(JSONBillItem);
                    billItemArr.put(jsonSingle);
                }
                jsonBill.put("bill_item_list", billItemArr);
                Log.d("postBill", jsonBill.toString());
                // The endpoint is the profile's server URL followed by post_bill.
                String url = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "post_bill";
                //POST会话
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBill.toString());
                //SHA256签名
                String encryptClearText = ((MainActivity) context).mainViewModel.POSProfile.productId + ((MainActivity) context).mainViewModel.POSProfile.counterId + ((MainActivity) context).mainViewModel.POSProfile.token + "post_bill" + this.billNo;
                // The signature header is the SHA-256 of product ID, counter ID, token, the
                // endpoint name and the bill number joined in that order.
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .post(body)
                        .url(url)
                        .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                        .addHeader("productid", ((MainActivity) context).mainViewModel.POSProfile.productId)
                        .addHeader("counterid", ((MainActivity) context).mainViewModel.POSProfile.counterId)
                        .addHeader("signature", Hash.getSHA256StrJava(encryptClearText))
                        .build();

                // 在主线程中获取 context，并使用 ApplicationContext
                final Context appContext = context != null ? context.getApplicationContext() : null;
                // Only the bill number is captured for the background update of the stored row.
                final String billNoForUpdate = newbill.billNo;

                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d("PostBill", e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            String res_json = response.body().string();
                            Log.d("PostBill res", res_json);
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(res_json);
                                // Both Posted and Duplicated mark the stored row as posted with
                                // the current time; the update runs on a worker thread that the
                                // callback thread waits for.
                                if (jsonObject.getString("status").equals("Posted")) {
                                    newbill.posted = true;
                                    long t = System.currentTimeMillis();
                                    final SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                    final Date d1 = new Date(t);
                                    newbill.postDatetime = format.format(d1);

                                    // 在后台线程中安全地更新数据库，使用 ApplicationContext
                                    if (appContext != null) {
                                        Thread thread = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    BillEntity existingBill = PosSysDatabase.getInstance(appContext)
                                                            .IOHDDao()
                                                            .findWithBillNo(billNoForUpdate);
                                                    if (existingBill != null) {
                                                        existingBill.posted = true;
                                                        existingBill.postDatetime = format.format(d1);
                                                        PosSysDatabase.getInstance(appContext)
                                                                .IOHDDao()
                                                                .update(existingBill);
                                                    }
                                                } catch (Exception e) {
                                                    Log.e("PostBill", "Error updating bill status: " + e.toString());
                                                }
                                            }
                                        });
                                        thread.start();
                                        try {
                                            thread.join();
                                        } catch (InterruptedException e1) {
                                            Log.e("PostBill", "Thread interrupted: " + e1.toString());
                                        }
                                    }
                                } else if (jsonObject.getString("status").equals("Duplicated")) {
                                    newbill.posted = true;
                                    long t = System.currentTimeMillis();
                                    final SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                    final Date d1 = new Date(t);
                                    newbill.postDatetime = format.format(d1);

                                    // 在后台线程中安全地更新数据库，使用 ApplicationContext
                                    if (appContext != null) {
                                        Thread thread = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    BillEntity existingBill = PosSysDatabase.getInstance(appContext)
                                                            .IOHDDao()
                                                            .findWithBillNo(billNoForUpdate);
                                                    if (existingBill != null) {
                                                        existingBill.posted = true;
                                                        existingBill.postDatetime = format.format(d1);
                                                        PosSysDatabase.getInstance(appContext)
                                                                .IOHDDao()
                                                                .update(existingBill);
                                                    }
                                                } catch (Exception e) {
                                                    Log.e("PostBill", "Error updating bill status: " + e.toString());
                                                }
                                            }
                                        });
                                        thread.start();
                                        try {
                                            thread.join();
                                        } catch (InterruptedException e1) {
                                            Log.e("PostBill", "Thread interrupted: " + e1.toString());
                                        }
                                    }
                                } else {
                                    // Any other status shows the server's error message if the
                                    // fragment is still attached.
                                    final String erroemessage = jsonObject.getString("error_message");
                                    // 安全地执行 UI 操作，先检查context是否可用
                                    if (isAdded() && getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    if (isAdded() && getContext() != null) {
                                                        Toast.makeText(getContext(), getString(R.string.string_toastPostFail) + erroemessage, Toast.LENGTH_SHORT).show();
                                                    }
                                                } catch (Exception e) {
                                                    Log.e("PostBill", "Error showing toast: " + e.toString());
                                                }
                                            }
                                        });
                                    }
                                }
                            } catch (JSONException e) {
                                Log.d("PostBill", e.toString());
                            }
                        } else {
                            // Non-2xx responses are only closed.
                            response.close();
                        }

                    }
                });

            } catch (JSONException e) {
                Log.d("POSTBILL", e.toString());
            } catch (Exception e2) {
                Log.d("POSTBILL", e2.toString());
            }
        }
    }

    /**
     * Marks the fragment paused, so UOM pickers wait for onResume, and closes every popup; the
     * remark popup survives while a MyInvois scan is open because the scan result fills it.
     */
    @Override
    public void onPause() {
        super.onPause();
        pause = true;
        if (adapter != null) {
            if (adapter.PopWin != null)
                adapter.PopWin.dismiss();
            if (adapter.powerMenuChangeUOM != null)
                adapter.powerMenuChangeUOM.dismiss();
        }
        if (powerMenuPromoter != null)
            powerMenuPromoter.dismiss();
        if (powerMenuUOM != null)
            powerMenuUOM.dismiss();
        if (powerPayMenu != null)
            powerPayMenu.dismiss();
        if (PopWin != null)
            PopWin.dismiss();
        if (!scaningMyInvois) {
            if (billRemarkPopWin != null)
                billRemarkPopWin.dismiss();
        }
        if (powerMenuPriceTag != null)
            powerMenuPriceTag.dismiss();
        if (priceTagApplyDialog != null)
            priceTagApplyDialog.dismiss();
        if (passcodeDialog != null)
            passcodeDialog.dismiss();
        if (notFoundProDialog != null)
            notFoundProDialog.dismiss();
    }

    /**
     * Lazily creates the single shared handler.
     */
    private SweetAlertHandler getSweetAlertHandler() {
        if (this.sweetAlertHandler == null) {
            this.sweetAlertHandler = new SweetAlertHandler();
        }
        return this.sweetAlertHandler;
    }

    /**
     * Replays work that arrived while paused: a deferred UOM picker, a deferred external-payment
     * invoice and a deferred invoice recorded by navigateToInvoice.
     */
    @Override
    public void onResume() {
        super.onResume();

        pause = false;


        // 有需要自动弹出的UOM，需要去弹出UOM
        if (popUpUOM) {
            popUpUOM = false;
            if (Build.VERSION.SDK_INT < 23) {
                if (needControlScanTime) {
                    needControlScanTime = false;
                    // On API levels below 23, after a deferred scan, the picker is posted with a
                    // delay when fewer than 1450 ms have passed since startScanTime.
                    if ((System.currentTimeMillis() - startScanTime) < 1450) {
                        new Handler().postDelayed(() -> {
                            popUpUOMToChoose();
                        }, (System.currentTimeMillis() - startScanTime));
                    } else {
                        popUpUOMToChoose();
                    }
                } else {
                    popUpUOMToChoose();
                }
            } else
                popUpUOMToChoose();
        }
        if (M1paid) {
            goToInvoiceHandler.sendEmptyMessage(0);
            M1paid = false;
        }

        // The pending bill number is cleared before navigating so it is used once.
        if (!TextUtils.isEmpty(this.pendingInvoiceBillNo) && getActivity() instanceof MainActivity) {
            String billNoToNavigate = this.pendingInvoiceBillNo;
            boolean autoPrint = this.pendingInvoiceAutoPrint;
            this.pendingInvoiceBillNo = null;
            navigateToInvoice((MainActivity) requireActivity(), billNoToNavigate, autoPrint);
        }
    }

    /**
     * Shows one menu item per UOM in ProductListNeedChooseUOM. Choosing one adds that product with
     * the recorded join setting, rebuilds the totals and may open the editor for a zero-amount
     * line. Other popups, including the DuitNow dialogs, close first.
     */
    private void popUpUOMToChoose() {
        if (powerMenuUOM != null)
            powerMenuUOM.dismiss();
        powerMenuUOM = new PowerMenu.Builder(requireContext())
                .setAnimation(MenuAnimation.SHOW_UP_CENTER)
                .setMenuRadius(20f)
                .setMenuShadow(10f)
                .setTextColor(ContextCompat.getColor(context, R.color.black))
                .setTextGravity(Gravity.CENTER)
                .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                .setSelectedTextColor(Color.WHITE)
                .setSize(600, 0)
                .setDivider(new ColorDrawable(Color.GRAY))
                .setDividerHeight(5)
                .setTextSize(20)
                .setMenuColor(Color.WHITE)
                .setSelectedMenuColor(ContextCompat.getColor(context, R.color.blb_green))
                .build();
        for (ProductEntity product : ProductListNeedChooseUOM) {
            powerMenuUOM.addItem(new PowerMenuItem(product.UOM, false));
        }
        // 定义菜单项被点击时应触发什么动作
        OnMenuItemClickListener onMenuUOMItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
            @Override
            public void onItemClick(int position, PowerMenuItem item) {
                powerMenuUOM.setSelectedPosition(position); // 选择点中的条目
                powerMenuUOM.dismiss();
                // Matching is by UOM text, so the first product with the chosen UOM is added; a
                // null title ends the search.
                for (ProductEntity product : ProductListNeedChooseUOM) {
                    if (item.title == null)
                        break;
                    if (product.UOM.equals(item.title.toString())) {
                        // 调用Adapter的添加商品方法，得到添加后应该移动到的位置
                        moveToPosition = adapter.addProductWithBarcode(billNo, product.product, product, priceTag, joinSameLineForUomPick);
                        // 重新计算单品列表中的整单项目数量和整单金额
                        totalAmount = 0.0;
                        // The totals are rebuilt over the whole list as in the other add paths.
                        totalQuantity = 0.0;
                        BigDecimal bd1 = new BigDecimal(Double.toString(totalAmount));
                        for (int i = 0; i < singleBillingItemList.size(); i++) {
                            BigDecimal bd2 = new BigDecimal(Double.toString(singleBillingItemList.get(i).amount));
                            bd1 = bd1.add(bd2);
                            totalQuantity = Arith.add(totalQuantity, singleBillingItemList.get(i).quantity);
                        }
                        totalAmount = bd1.doubleValue();
                        totalItemCount = singleBillingItemList.size();
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // 提示与刷新
                                    Toast.makeText(getContext(), product.product + " " + item.title, Toast.LENGTH_SHORT).show();
                                    if (binding.SingleBillingItemRecyclerView.getVisibility() == View.GONE) {
                                        binding.SingleBillingItemRecyclerView.setVisibility(View.VISIBLE);
                                        binding.emptyText.setVisibility(View.GONE);
                                    }
                                    smoothMoveToPosition(binding.SingleBillingItemRecyclerView, moveToPosition);
                                    binding.billingQuantity.setText(Arith.showQuantity(totalQuantity));
                                    binding.PayButton.setText(CurrencyHandler.showCurrencyAmount(((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol, Arith.showAmount(totalAmount)));
                                    // 开启了选择UOM就弹出数量的时候弹出
                                    if (((MainActivity) requireActivity()).mainViewModel.POSProfile.autoPopUpItemEditor)
                                        if (singleBillingItemList.get(moveToPosition).amount == 0.0) {
                                            if (adapter.powerMenuChangeUOM != null)
                                                adapter.powerMenuChangeUOM.dismiss();
                                            if (adapter.PopWin != null)
                                                adapter.PopWin.dismiss();
                                            adapter.PopWin = new ItemEditorPopUpWindow(BillFragment.this.requireActivity(), singleBillingItemList.get(moveToPosition), moveToPosition, adapter.refundBtnOnClickListener, adapter.checkStockOnClickListener, adapter.cancelOnClickListener, adapter.removeOnClickListener, adapter.okOnClickListener, 1);
                                            adapter.PopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                                        }
                                } catch (Exception e) {
                                    Log.d("Bill Frag Add Pro", e.toString());
                                }
                            }
                        });
                        // Only the first matching product is added.
                        break;
                    }
                }
            }
        };


        if (adapter != null) {
            if (adapter.PopWin != null)
                adapter.PopWin.dismiss();
            if (adapter.powerMenuChangeUOM != null)
                adapter.powerMenuChangeUOM.dismiss();
        }
        if (powerMenuPromoter != null)
            powerMenuPromoter.dismiss();
        if (powerPayMenu != null)
            powerPayMenu.dismiss();
        if (PopWin != null)
            PopWin.dismiss();
        if (billRemarkPopWin != null)
            billRemarkPopWin.dismiss();
        if (powerMenuPriceTag != null)
            powerMenuPriceTag.dismiss();
        if (priceTagApplyDialog != null)
            priceTagApplyDialog.dismiss();
        if (passcodeDialog != null)
            passcodeDialog.dismiss();
        if (notFoundProDialog != null)
            notFoundProDialog.dismiss();
        if (showRHBDuitNowDialog != null) {
            showRHBDuitNowDialog.dismiss();
            showRHBDuitNowDialog = null;
        }
        if (showFIUUDuitNowDialog != null) {
            showFIUUDuitNowDialog.dismiss();
            showFIUUDuitNowDialog = null;
        }
        powerMenuUOM.setOnMenuItemClickListener(onMenuUOMItemClickListener);
        powerMenuUOM.showAtCenter(getView());
    }

    /**
     * Cancels the pending show-cancel task, if any.
     */
    private void clearBmmbCancelTimeout() {
        if (bmmbShowCancelButtonRunnable != null) {
            bmmbPaymentHandler.removeCallbacks(bmmbShowCancelButtonRunnable);
            bmmbShowCancelButtonRunnable = null;
        }
    }

    /**
     * Hides the Cancel button of a showing progress dialog; errors are ignored.
     */
    private void hideBmmbProgressCancelIfShown() {
        try {
            if (sweetAlertHandler == null || sweetAlertHandler.loadingDialog == null
                    || !sweetAlertHandler.loadingDialog.isShowing()) {
                return;
            }
            sweetAlertHandler.loadingDialog.showCancelButton(false);
        } catch (Exception ignored) {
        }
    }

    /**
     * Closes the shared progress dialog when a context is still available; errors are ignored.
     */
    private void dismissBmmbProgressIfShowing() {
        try {
            Context ctx = getContext();
            if (ctx != null && sweetAlertHandler != null) {
                sweetAlertHandler.dismissDialog(ctx);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the waiting dialog, marks the wait and schedules the Cancel button after
     * BMMB_SHOW_CANCEL_DELAY_MS, replacing any earlier schedule.
     */
    private void startBmmbPaymentProgressUi() {
        sweetAlertHandler = getSweetAlertHandler();
        sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_bmmb_waiting_launch_bank), "#5BC1E6");
        sweetAlertHandler.setCancelable(requireContext(), false);
        bmmbWaitingForBankAppResult = true;
        clearBmmbCancelTimeout();
        // Show "Cancel" only after the user has been waiting a while without a bank-app result.
        bmmbShowCancelButtonRunnable = () -> {
            // Skipped if a result already arrived or the fragment is gone.
            if (!bmmbWaitingForBankAppResult || !isAdded())
                return;
            SweetAlertHandler sh = sweetAlertHandler;
            if (sh == null || sh.loadingDialog == null)
                return;
            sh.setCancelClickListener(requireContext(), getString(R.string.string_generalCancel),
                    Sweetalert -> showBmmbCancelConfirmDialog());
        };
        bmmbPaymentHandler.postDelayed(bmmbShowCancelButtonRunnable, BMMB_SHOW_CANCEL_DELAY_MS);
    }

    /**
     * Confirming stops the wait: the timer and flag are cleared, MainActivity cancels the pending
     * payment and the progress dialog closes. Cancelling only closes this dialog.
     */
    private void showBmmbCancelConfirmDialog() {
        if (!isAdded())
            return;
        Sweetalert confirm = new Sweetalert(requireActivity(), 3);
        confirm.setTitleText(getString(R.string.string_bmmb_cancel_wait_title))
                .setContentText(getString(R.string.string_bmmb_cancel_wait_message))
                .setConfirmText(getString(R.string.string_bmmb_confirm_stop_waiting))
                .setCancelText(getString(R.string.string_generalCancel))
                .showCancelButton(true)
                .setConfirmClickListener(Sweetalert -> {
                    Sweetalert.dismissWithAnimation();
                    clearBmmbCancelTimeout();
                    bmmbWaitingForBankAppResult = false;
                    try {
                        ((MainActivity) requireActivity()).cancelPendingBmmbPayment();
                    } catch (Exception ignored) {
                    }
                    dismissBmmbProgressIfShowing();
                })
                .setCancelClickListener(Sweetalert -> Sweetalert.dismissWithAnimation());
        confirm.setCancelable(true);
        confirm.show();
    }

    /**
     * Follow-up run on the main thread after a successful save, given the activity current at that
     * time.
     */
    private interface BillSaveSuccessAction {
        void onSuccess(MainActivity activity);
    }

    /** Serialize close-bill actions so one transaction cannot create duplicate bill rows. */
    private synchronized boolean beginClosedBillSave(String source, String targetBillNo) {
        // Two guards: a save already running, or this bill number already saved successfully.
        // Passing both sets the flag and disables the pay button; the disable is posted so it runs
        // on the main thread.
        if (paymentSaveInProgress) {
            Log.w("BillSave", "Ignore duplicate save request from " + source + " for bill " + billNo);
            return false;
        }
        if (targetBillNo != null && targetBillNo.equals(completedPaymentBillNo)) {
            Log.w("BillSave", "Ignore completed duplicate save request from " + source + " for bill " + targetBillNo);
            return false;
        }
        paymentSaveInProgress = true;
        if (binding != null && binding.PayButton != null) {
            View payButton = binding.PayButton;
            payButton.post(() -> payButton.setEnabled(false));
        }
        return true;
    }

    /**
     * Each path that follows a successful beginClosedBillSave reaches this, so the pay button is
     * enabled again after failure and after success.
     */
    private synchronized void endClosedBillSave() {
        paymentSaveInProgress = false;
        if (binding != null && binding.PayButton != null) {
            View payButton = binding.PayButton;
            payButton.post(() -> payButton.setEnabled(true));
        }
    }

    /** Persist bill data first, then navigate to the invoice on the current MainActivity. */
    private void saveClosedBillAndNavigate(BillEntity newbill,
                                           ArrayList<StockTransEntity> newStockTransList,
                                           boolean isPrint,
                                           String triggerSource) {
        // Saves, then opens the invoice for the saved bill number with the given auto-print
        // choice.
        saveClosedBillAndContinue(newbill, newStockTransList, triggerSource,
                mainActivity -> navigateToInvoice(mainActivity, newbill.billNo, isPrint));
    }

    /**
     * Central bill save. A bill without a number is refused and a duplicate request is dropped.
     * The lines, remark and stock list are copied so later edits cannot change what is written,
     * and the held-bill values are fixed. The save runs in one transaction on a named background
     * thread and its result is handled on the main thread.
     */
    private void saveClosedBillAndContinue(BillEntity newbill,
                                           ArrayList<StockTransEntity> newStockTransList,
                                           String triggerSource,
                                           BillSaveSuccessAction successAction) {
        if (newbill == null || TextUtils.isEmpty(newbill.billNo)) {
            Log.e("BillSave", "Invalid bill save request from " + triggerSource);
            return;
        }

        String savingBillNo = newbill.billNo;
        if (!beginClosedBillSave(triggerSource, savingBillNo)) {
            return;
        }

        // Activity and context are captured up front; a detached fragment releases the guard and
        // stops.
        final MainActivity originalMainActivity;
        final Context appContext;
        try {
            originalMainActivity = (MainActivity) requireActivity();
            appContext = requireContext().getApplicationContext();
        } catch (Exception e) {
            Log.e("BillSave", "Fragment is not attached while saving " + triggerSource, e);
            endClosedBillSave();
            return;
        }

        final ArrayList<BillDetailEntity> detailSnapshot = cloneBillDetailList(singleBillingItemList);
        final BillRemarkEntity remarkSnapshot = cloneBillRemark(billRemark);
        final ArrayList<StockTransEntity> stockTransSnapshot = cloneStockTransList(newStockTransList);
        final boolean onHoldSnapshot = Onhold;
        final String onHoldNoSnapshot = OnHoldNo;

        // lastBillNo and lastTab are set before the save starts.
        originalMainActivity.mainViewModel.POSProfile.lastBillNo = savingBillNo;
        originalMainActivity.mainViewModel.lastTab = CounterValue.BillTab;

        new Thread(() -> {
            Throwable failure = null;
            try {
                PosSysDatabase.getInstance(appContext).runInTransaction(() ->
                        BillSaveHelper.saveClosedBillInCurrentTransaction(appContext,
                                originalMainActivity, newbill, detailSnapshot, remarkSnapshot,
                                stockTransSnapshot, onHoldSnapshot, onHoldNoSnapshot));
            } catch (Throwable t) {
                failure = t;
                Log.e("BillSave", "Save bill failed: " + savingBillNo + " from " + triggerSource, t);
            }
            Throwable finalFailure = failure;
            billSaveUiHandler.post(() -> {
                // The activity may have been recreated during the save, so the current one is
                // preferred and the original is the fallback.
                MainActivity uiActivity = getCurrentMainActivity(originalMainActivity);
                // On failure the guard is released, the progress dialog closed and an error shown
                // if the activity can still show UI; completedPaymentBillNo is not set, so paying
                // again is allowed.
                if (finalFailure != null) {
                    endClosedBillSave();
                    dismissPaymentProgressDialog();
                    if (canUseActivityForUi(uiActivity)) {
                        showClosedBillSaveFailed(uiActivity, savingBillNo, finalFailure);
                    }
                    return;
                }

                try {
                    dismissPaymentProgressDialog();
                    // Recorded before the follow-up work, so a repeated save of this bill is
                    // refused even if the follow-up throws.
                    completedPaymentBillNo = savingBillNo;
                    uiActivity.postBillInBackground(savingBillNo);
                    if (successAction != null) {
                        successAction.onSuccess(uiActivity);
                    }
                } catch (Exception e) {
                    // The bill stays saved even if posting or navigation throws; the user is told
                    // the invoice could not open.
                    Log.e("BillSave", "Save succeeded but follow-up failed: " + savingBillNo, e);
                    if (canUseActivityForUi(uiActivity)) {
                        Toast.makeText(uiActivity, "Bill saved. Unable to open invoice: " + savingBillNo,
                                Toast.LENGTH_LONG).show();
                    }
                } finally {
                    endClosedBillSave();
                }
            });
        }, "BillSave-" + triggerSource).start();
    }

    /** Navigate on a caller-provided Activity; remember the invoice if this fragment cannot navigate now. */
    private void navigateToInvoice(MainActivity mainActivity, String savedBillNo, boolean isPrint) {
        // Navigates only when the fragment is attached to this same activity and resumed;
        // otherwise the bill number and auto-print choice are kept for onResume.
        if (!isAdded() || getActivity() != mainActivity
                || !getLifecycle().getCurrentState().equals(Lifecycle.State.RESUMED)) {
            pendingInvoiceBillNo = savedBillNo;
            pendingInvoiceAutoPrint = isPrint;
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("billNo", savedBillNo);
        bundle.putBoolean("AutoPrint", isPrint);
        // Popping the bill screen inclusively means back from the invoice does not return to the
        // closed bill.
        mainActivity.navController.navigate(R.id.nav_invoice, bundle,
                new NavOptions.Builder().setPopUpTo(R.id.nav_bill, true).build());
    }

    private void continueExternalPaymentToInvoice(MainActivity mainActivity) {
        // Opens the invoice now through goToInvoiceHandler when resumed; otherwise M1paid stays
        // set for onResume.
        if (that.getLifecycle().getCurrentState().equals(Lifecycle.State.RESUMED)) {
            M1paid = false;
            goToInvoiceHandler.sendEmptyMessage(0);
        } else {
            M1paid = true;
        }
    }

    private MainActivity getCurrentMainActivity(MainActivity fallback) {
        return getActivity() instanceof MainActivity ? (MainActivity) getActivity() : fallback;
    }

    /**
     * A null, finishing or destroyed activity cannot show dialogs or toasts.
     */
    private boolean canUseActivityForUi(MainActivity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private void showClosedBillSaveFailed(MainActivity mainActivity, String failedBillNo, Throwable t) {
        // Uses the throwable's message, or its string form when the message is null.
        String message = t.getMessage() == null ? t.toString() : t.getMessage();
        getSweetAlertHandler().changeToErrorType(mainActivity,
                mainActivity.getString(R.string.string_generalError),
                "Bill " + failedBillNo + " save failed.\n" + message);
    }

    /**
     * Closes the IPAY88 progress dialog if it is showing; errors are ignored.
     */
    private void dismissPaymentProgressDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismissWithAnimation();
            }
        } catch (Exception ignored) {
        }
    }

    private ArrayList<BillDetailEntity> cloneBillDetailList(ArrayList<BillDetailEntity> source) {
        return cloneEntityList(source, BillDetailEntity[].class);
    }

    private ArrayList<StockTransEntity> cloneStockTransList(ArrayList<StockTransEntity> source) {
        return cloneEntityList(source, StockTransEntity[].class);
    }

    /**
     * Deep copy by Gson round trip; null stays null.
     */
    private BillRemarkEntity cloneBillRemark(BillRemarkEntity source) {
        if (source == null) return null;
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(source), BillRemarkEntity.class);
    }

    /**
     * Deep copy by Gson round trip. The array class is needed because the element type is erased
     * at runtime; a null or empty source gives a new empty list.
     */
    private <T> ArrayList<T> cloneEntityList(ArrayList<T> source, Class<T[]> arrayClass) {
        ArrayList<T> cloned = new ArrayList<>();
        if (source == null || source.isEmpty()) return cloned;
        Gson gson = new Gson();
        T[] values = gson.fromJson(gson.toJson(source), arrayClass);
        if (values != null) {
            Collections.addAll(cloned, values);
        }
        return cloned;
    }

    /**
     * Only shows the printed toast.
     */
    private void printBill(){
        Toast.makeText(requireActivity(),getString(R.string.string_toastPrinted),Toast.LENGTH_LONG).show();
    }

    /**
     * Refreshes the bill after a broadcast add only on a big screen with the embedded picker,
     * where the bill is visible beside it. In any other case, or on an error,
     * addProductFromProductList leaves the scroll and editor to the next view creation.
     */
    private void addProductUpdateUi(){
        try {
            if (binding == null || !((MainActivity) requireActivity()).bigScreen || binding.billingFragmentContainer == null) {
                addProductFromProductList = true;
                return;
            }
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        smoothMoveToPosition(binding.SingleBillingItemRecyclerView, moveToPosition);
                        binding.billingQuantity.setText(Arith.showQuantity(totalQuantity));
                        binding.PayButton.setText(CurrencyHandler.showCurrencyAmount(
                                ((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol
                                , Arith.showAmount(totalAmount)));
                        if(((MainActivity) requireActivity()).mainViewModel.POSProfile.autoPopUpItemEditor) {
                            if(singleBillingItemList.get(moveToPosition).amount==0) {
                                if(adapter.powerMenuChangeUOM!=null){
                                    adapter.powerMenuChangeUOM.dismiss();
                                }
                                if (adapter.PopWin != null) {
                                    adapter.PopWin.dismiss();
                                }
                                adapter.PopWin = new ItemEditorPopUpWindow(requireActivity(), singleBillingItemList.get(moveToPosition), moveToPosition
                                        , adapter.refundBtnOnClickListener
                                        , adapter.checkStockOnClickListener
                                        , adapter.cancelOnClickListener
                                        , adapter.removeOnClickListener
                                        , adapter.okOnClickListener, 1);
                                adapter.PopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                            }
                        }
                    } catch (Exception e) {
                        Log.d("Bill Frag Add Pro",e.toString());
                    }
                }
            });
        } catch (Exception e) {
            addProductFromProductList=true;
            Log.d("Bill Frag Add Pro",e.toString());
        }
    }

    /**
     * Copies a picked line into a new BillDetailEntity for this bill with the next sequence
     * number, attaching tax when the profile applies tax, and returns its index. The work runs on
     * a joined worker thread because the tax lookup reads the database.
     */
    private int  addBillDetailPicked(BillDetailEntity billDetail) {
        moveToPosition = 0;
        Thread thread = new Thread(new Runnable(){
            @Override
            public void run() {
                BillDetailEntity newBillingItem;
                if(((MainActivity) requireActivity()).mainViewModel.POSProfile.applyTax){
                    TaxEntity taxEntity;
                    // An empty tax code takes the default tax; an unknown code shows a toast and
                    // the line gets no tax.
                    if(billDetail.tax.isEmpty()){
                        taxEntity = PosSysDatabase.getInstance(requireContext()).taxDAO().getDefaultTax();
                    }else{
                        taxEntity = PosSysDatabase.getInstance(requireContext()).taxDAO().getTaxByCode(billDetail.tax);
                        if(taxEntity==null){
                            try {
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Toast.makeText(requireContext(), getString(R.string.string_generalTax)+ " : " + billDetail.tax + " " + getString(R.string.string_generalNotFound),Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {

                                        }
                                    }

                                });
                            }catch (Exception e){

                            }
                        }
                    }

                    // TaxParser.parseTax turns the tax rate and type into the value the line
                    // stores, together with the tax code and inclusive flag.
                    if(taxEntity!=null){
                        newBillingItem = new BillDetailEntity(
                                billNo, singleBillingItemList.size() + 1,
                                billDetail.barcode, billDetail.dockey, billDetail.product, billDetail.description,
                                billDetail.IRBM_Classification,
                                billDetail.quantity, billDetail.cost, billDetail.orgPrice,
                                billDetail.price, billDetail.minPrice,
                                billDetail.UOM, billDetail.UOMrate, billDetail.qoh,
                                billDetail.discount,
                                taxEntity.code, billDetail.tariff, TaxParser.parseTax(taxEntity.taxRate, taxEntity.taxType),taxEntity.taxInclusive,
                                billDetail.remark);
                    }else{
                        Log.d("billing Tax","null");
                        newBillingItem = new BillDetailEntity(
                                billNo, singleBillingItemList.size() + 1,
                                billDetail.barcode, billDetail.dockey, billDetail.product, billDetail.description,
                                billDetail.IRBM_Classification,
                                billDetail.quantity, billDetail.cost, billDetail.orgPrice,
                                billDetail.price, billDetail.minPrice,
                                billDetail.UOM, billDetail.UOMrate, billDetail.qoh,
                                billDetail.discount,
                                "", "", "",false,
                                billDetail.remark);
                    }
                } else {
                    // Without applyTax the line carries no tax code, tariff or rate.
                    newBillingItem = new BillDetailEntity(
                            billNo, singleBillingItemList.size() + 1,
                            billDetail.barcode, billDetail.dockey, billDetail.product, billDetail.description,
                            billDetail.IRBM_Classification,
                            billDetail.quantity, billDetail.cost, billDetail.orgPrice,
                            billDetail.price, billDetail.minPrice,
                            billDetail.UOM, billDetail.UOMrate, billDetail.qoh,
                            billDetail.discount,
                            "", "", "",false,
                            billDetail.remark);
                }

                singleBillingItemList.add(newBillingItem); // Add the new instance to the list
                // The new line is appended, so its index is the size minus one.
                moveToPosition = singleBillingItemList.size() - 1;

                Log.d("promotions","none");
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            adapter.notifyItemChanged(moveToPosition);
                        } catch (Exception e) {
                            Log.d("runOnUiThread",e.toString());

                        }
                    }
                });
            }
        });
        thread.start();
        try {
            thread.join(); // Wait for the thread to complete
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        return moveToPosition;
    }

    /**
     * Refreshes after picked products arrive. Small screens update at once; a big screen updates
     * only with the embedded picker; otherwise the refresh is left to the next view creation.
     */
    private void addPickedProductUpdateUi() {
        try {
            if (binding != null && !((MainActivity) requireActivity()).bigScreen) {
                //small screen
                Log.d("Bill Frag Add Pro", "binding != null");
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            binding.billingQuantity.setText(Arith.showQuantity(totalQuantity));
                            binding.PayButton.setText(CurrencyHandler.showCurrencyAmount(((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol, Arith.showAmount(totalAmount)));
                            //auto popup if price is 0
                            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.autoPopUpItemEditor && singleBillingItemList.get(moveToPosition).amount == 0) {
                                if (adapter.powerMenuChangeUOM != null) {
                                    adapter.powerMenuChangeUOM.dismiss();
                                }
                                if (adapter.PopWin != null) {
                                    adapter.PopWin.dismiss();
                                }
                                adapter.PopWin = new ItemEditorPopUpWindow(requireActivity(), singleBillingItemList.get(moveToPosition),
                                        moveToPosition,
                                        adapter.refundBtnOnClickListener,
                                        adapter.checkStockOnClickListener,
                                        adapter.cancelOnClickListener,
                                        adapter.removeOnClickListener,
                                        adapter.okOnClickListener, 1);

                                adapter.PopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                            }

                            smoothMoveToPosition(binding.SingleBillingItemRecyclerView, moveToPosition);
                            // A second scroll 200 ms later catches a far target whose first scroll
                            // has not yet settled.
                            binding.SingleBillingItemRecyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (mShouldScroll) {
                                            mShouldScroll = false;
                                            smoothMoveToPosition(binding.SingleBillingItemRecyclerView, mToPosition);
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }, 200);
                        } catch (Exception e) {
                            Log.d("Bill Frag Add Pro", e.toString());
                        }
                    }
                });
                return;
            } else if (binding != null && ((MainActivity) requireActivity()).bigScreen && binding.billingFragmentContainer != null) {
                //big screen with bill fragment
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            smoothMoveToPosition(binding.SingleBillingItemRecyclerView, moveToPosition);
                            binding.billingQuantity.setText(Arith.showQuantity(totalQuantity));
                            binding.PayButton.setText(CurrencyHandler.showCurrencyAmount(((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol, Arith.showAmount(totalAmount)));
                            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.autoPopUpItemEditor && singleBillingItemList.get(moveToPosition).amount == 0) {
                                if (adapter.powerMenuChangeUOM != null) {
                                    adapter.powerMenuChangeUOM.dismiss();
                                }
                                if (adapter.PopWin != null) {
                                    adapter.PopWin.dismiss();
                                }
                                adapter.PopWin = new ItemEditorPopUpWindow(requireActivity(), singleBillingItemList.get(moveToPosition),
                                        moveToPosition,
                                        adapter.refundBtnOnClickListener,
                                        adapter.checkStockOnClickListener,
                                        adapter.cancelOnClickListener,
                                        adapter.removeOnClickListener,
                                        adapter.okOnClickListener, 1);
                                adapter.PopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                            }

                        } catch (Exception e) {
                            Log.d("Bill Frag Add Pro", e.toString());
                        }
                    }
                });
                return;
            } else {
                Log.d("Bill Frag Add Pro", "binding = null");
            }
        } catch (Exception e) {
            Log.d("Bill Frag Add Pro", e.toString());
        }
        Log.d("Bill Frag Add Pro", "addProductFromProductList = true");
        addProductFromProductList = true;

    }

    /**
     * Scrolls so the row at position ends up at the top. A row above the visible range is scrolled
     * to directly. A visible row scrolls by its top offset: with rows 3 to 8 visible, target 5
     * scrolls by the top of child 2. A row below the range is first brought into view, then the
     * scroll listener repeats the call to lift it to the top.
     */
    public void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @Override
    public void onDestroyView() {
        // Fragment.onDestroyView() runs during Activity.recreate() (e.g. theme / locale / config).
        // Do not cancel BMMB here — the MainActivity instance still exists; the user is not leaving the POS.
        boolean recreating = getActivity() != null && getActivity().isChangingConfigurations();
        // Clears the BMMB timer and closes its progress dialog in every case; cancelling the
        // pending payment is skipped during recreation.
        clearBmmbCancelTimeout();
        if (!recreating) {
            bmmbWaitingForBankAppResult = false;
            try {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).cancelPendingBmmbPayment();
                }
            } catch (Exception ignored) {
            }
        }
        dismissBmmbProgressIfShowing();
        super.onDestroyView();
        // When onCreate stopped early there is nothing further to release.
        if (billNo == null) {
            return;
        }
        Log.d("Bill Frag DestroyView", "DestroyView");
        if (adapter != null) {
            if (adapter.PopWin != null) {
                adapter.PopWin = null;
            }
            if (adapter.powerMenuChangeUOM != null) {
                adapter.powerMenuChangeUOM = null;
            }
        }
        // Detaching the adapter lets the recycler release its views before the binding is dropped.
        binding.SingleBillingItemRecyclerView.setAdapter(null);
        // The popups and dialogs are released so the retained fragment does not keep the old view
        // alive.
        binding = null;
        passcodeDialog = null;
        powerMenuUOM = null;
        powerPayMenu = null;
        powerMenuPromoter = null;
        powerMenuPriceTag = null;
        priceTagApplyDialog = null;
        notFoundProDialog = null;
        PopWin = null;
        billRemarkPopWin = null;
        loadingDialog = null;
        backPressedCallback = null;
    }

    /**
     * Unregisters the local receivers, tries to unregister the three activity receivers, closes
     * the second-screen presentation and unlocks the drawer; skipped when onCreate stopped early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billNo == null) {
            return;
        }
        adapter = null;
        localBroadcastManager.unregisterReceiver(br_addproduct);
        localBroadcastManager.unregisterReceiver(br_amount);
        localBroadcastManager.unregisterReceiver(br_changeCustomer);
        localBroadcastManager.unregisterReceiver(br_addproductFromGrid);
        if (br_M1eWallet != null) {
            try {
                requireActivity().unregisterReceiver(br_M1eWallet);
            } catch (Exception e) {
                Log.d("unregisterReceiver", e.toString());
            }
        }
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
        Log.d("Bill Frag Destroy", "destroy");
        if (billPresentation != null) {
            billPresentation.dismiss();
            billPresentation = null;
        }
        MainActivity mainActivity = (MainActivity) requireActivity();
        mainActivity.unlockDrawer();
    }

    /**
     * Sets the title to the hold name again once the activity exists, for the case where the held
     * record was loaded before the view was shown.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Onhold) {
            try {
                if (onHoldBill != null) {

                    Objects.requireNonNull(Objects.requireNonNull(((MainActivity) requireActivity()).getSupportActionBar())).setTitle(onHoldBill.name);

                }
            } catch (Exception e) {
                Log.e("getSupportActionBar", "onCreateView: " + e.toString(), e);
            }
        }
    }

    /**
     * Looks up a MyInvois QR and fills the open remark popup. The content is decoded as Base64
     * first; if decoding throws, the raw content is used, and an empty one stops.
     */
    private void handlerScanMyInvoisQR(String content) {
        Log.d("Scan MyInvois QR", "handlerScanMyInvoisQR: " + content);
        String qrCodeText;
        try {
            byte[] decodedBytes = Base64.decode(content, Base64.DEFAULT);
            qrCodeText = new String(decodedBytes);
        } catch (Exception e) {

            Toast.makeText(requireActivity(), "It's not Base64", Toast.LENGTH_SHORT).show();
            qrCodeText = content;
            Log.e("Scan MyInvois QR", "handlerScanMyInvoisQR: ", e);
            if (qrCodeText == null || qrCodeText.isEmpty()) {
                Toast.makeText(requireActivity(), "It's Empty", Toast.LENGTH_SHORT).show();
                return;
            }

        }

        // The progress dialog stays open until the lookup turns it into a success or error
        // message.
        sweetAlertHandler = getSweetAlertHandler();
        sweetAlertHandler.showProgressDialog(requireContext(), getString(R.string.string_eInvoiceInquiryMyInvoisQRInquiring), "#00278A");

        String finalQrCodeText = qrCodeText;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The lookup runs on a worker thread; the result is applied on the main
                    // thread.
                    if (EInvoiceHandler.inquiryMyInvoisQR(requireContext(), finalQrCodeText)) {
                        JsonObject jsonObject = EInvoiceHandler.getReturnJson();
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    // Each non-empty field is written to its popup field when
                                    // there is one and listed in the success message.
                                    StringBuilder outputBuilder = new StringBuilder();

                                    handleField(jsonObject, "tin", "TIN", billRemarkPopWin.TINEditText, outputBuilder);
                                    handleField(jsonObject, "name", "Name", billRemarkPopWin.companyName, outputBuilder);
                                    // idType 是下拉選單，需要特殊處理
                                    if (jsonObject.has("idType") && !jsonObject.get("idType").isJsonNull()) {
                                        // The ID type name maps to a 1-based position, BRN 1, NRIC
                                        // 2, PASSPORT 3, ARMY 4, with unknown names as 1, and the
                                        // spinner is set to that position minus one.
                                        String idTypeValue = jsonObject.get("idType").getAsString();
                                        if (!idTypeValue.isEmpty()) {
                                            outputBuilder.append("ID Type").append(": ").append(idTypeValue).append("\n");
                                            // BRN, NRIC, PASSPORT, ARMY; anything else falls back to the first entry
                                            int index = 1;
                                            if (idTypeValue.equals("BRN")) {
                                                index = 1;
                                            } else if (idTypeValue.equals("NRIC")) {
                                                index = 2;
                                            } else if (idTypeValue.equals("PASSPORT")) {
                                                index = 3;
                                            } else if (idTypeValue.equals("ARMY")) {
                                                index = 4;
                                            } else {
                                                index = 1;
                                            }
                                            billRemarkPopWin.IdentificationTypeSpinner.setSelection(index - 1);
                                        }
                                    }
                                    handleField(jsonObject, "idNumber", "ID Number", billRemarkPopWin.IdentificationNo, outputBuilder);
                                    handleField(jsonObject, "sst", "SST", billRemarkPopWin.SSTNumber, outputBuilder);
                                    handleField(jsonObject, "email", "Email", billRemarkPopWin.email, outputBuilder);
                                    handleField(jsonObject, "contactNumber", "Contact Number", billRemarkPopWin.phone, outputBuilder);
                                    // Fields with no popup field are only listed in the message.
                                    handleField(jsonObject, "ttx", "TTX", null, outputBuilder);
                                    handleField(jsonObject, "businessActivityDescriptionBM", "Business Activity BM", null, outputBuilder);
                                    handleField(jsonObject, "businessActivityDescriptionEN", "Business Activity EN", null, outputBuilder);
                                    handleField(jsonObject, "msic", "MSIC", null, outputBuilder);

                                    handleField(jsonObject, "addressLine0", "Address Line 0", billRemarkPopWin.address1, outputBuilder);
                                    handleField(jsonObject, "addressLine1", "Address Line 1", billRemarkPopWin.address2, outputBuilder);
                                    handleField(jsonObject, "addressLine2", "Address Line 2", billRemarkPopWin.address3, outputBuilder);
                                    handleField(jsonObject, "postalZone", "Postal Zone", billRemarkPopWin.postCode, outputBuilder);
                                    handleField(jsonObject, "city", "City", billRemarkPopWin.cityName, outputBuilder);
                                    if (jsonObject.has("state") && !jsonObject.get("state").isJsonNull()) {
                                        String value = jsonObject.get("state").getAsString();
                                        if (!value.isEmpty()) {
                                            outputBuilder.append("State").append(": ").append(value).append("\n");
                                            try {
                                                // The state code is looked up in a bundled code
                                                // list; without a match the current text is kept.
                                                InputStream is = requireActivity().getAssets().open("EInvoiceCodesJson/StateCodes.json");
                                                // available() is taken as the file size so the asset
                                                // is read in one go.
                                                int size = is.available();
                                                byte[] buffer = new byte[size];
                                                is.read(buffer);
                                                is.close();
                                                String json = new String(buffer, "UTF-8");
                                                JsonArray gsonArray = new com.google.gson.Gson().fromJson(json, JsonArray.class);

                                                // The state text is only replaced when the value
                                                // equals a "Code" entry in StateCodes.json;
                                                // otherwise the current text is written back
                                                // unchanged.
                                                String selectedState = billRemarkPopWin.state.getText().toString();

                                                for (int i = 0; i < gsonArray.size(); i++) {
                                                    JsonObject obj = gsonArray.get(i).getAsJsonObject();

                                                    if (value.equals(obj.get("Code").getAsString())) {
                                                        selectedState = obj.get("State").getAsString();
                                                        break;
                                                    }
                                                }

                                                // 設定下拉選單的值
                                                billRemarkPopWin.state.setText(selectedState);


                                            } catch (Exception e) {
                                                Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }

                                    if (jsonObject.has("country") && !jsonObject.get("country").isJsonNull()) {
                                        String value = jsonObject.get("country").getAsString();
                                        if (!value.isEmpty()) {
                                            outputBuilder.append("Country").append(": ").append(value).append("\n");
                                            try {
                                                InputStream is = requireActivity().getAssets().open("EInvoiceCodesJson/CountryCodes.json");
                                                int size = is.available();
                                                byte[] buffer = new byte[size];
                                                is.read(buffer);
                                                is.close();
                                                String json = new String(buffer, "UTF-8");
                                                JsonArray gsonArray = new com.google.gson.Gson().fromJson(json, JsonArray.class);
                                                // The country spinner moves to the index of the
                                                // matching code in the bundled list; without a match
                                                // it keeps its selection.
                                                int selectedIndex = billRemarkPopWin.countrySpinner.getSelectedItemPosition();
                                                for (int i = 0; i < gsonArray.size(); i++) {
                                                    JsonObject obj = gsonArray.get(i).getAsJsonObject();
                                                    if (value.equals(obj.get("Code").getAsString())) {
                                                        selectedIndex = i;
                                                        break;
                                                    }
                                                }
                                                billRemarkPopWin.countrySpinner.setSelection(selectedIndex);
                                            } catch (Exception e) {
                                                Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    }

                                    handleField(jsonObject, "generatedTimestamp", "Generated Timestamp", null, outputBuilder);

                                    // The collected lines become the body of the success message.
                                    String scanResult = outputBuilder.toString();
                                    Log.d("Scan QR", scanResult);
                                    sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_eInvoiceInquiryMyInvoisQRSuccessfully),
                                            scanResult);
                                } catch (Exception e) {
                                    Log.d("Scan QR", e.toString());
                                    e.printStackTrace();
                                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_eInvoiceInquiryMyInvoisQRFail),
                                            e.toString());
                                }

                            }
                        });

                    } else {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("Validate TIN", EInvoiceHandler.getErrorMsg());
                                sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_eInvoiceInquiryMyInvoisQRFail),
                                        EInvoiceHandler.getErrorMsg());
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.d("runOnUiThread", e.toString());
                }
            }
        }).start();
    }

    /**
     * Sends a barcode payment request as SOAP XML with the scanned customer code, verifies the
     * response signature, and saves the bill when the status is success or the gateway reports the
     * reference as already paid.
     */
    private void handlerScanIPAY88(String content) {

        // A non-cancelable progress dialog covers the request; every outcome below closes it.
        loadingDialog = new Sweetalert(requireActivity(), 5); // progress dialog
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loadingDialog.setTitleText(getString(R.string.string_titleWindowTransactionProgressing));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        Log.d("ScanActivity", "Scanned" + content);

        try {
            String MerchantCode = paymentUsed.merchantID;
            String MerchantKey = paymentUsed.merchantKey;
            String ProdDesc = "CASH SALES " + billNo;

            long currentTimeMillis = System.currentTimeMillis();
            Date currentDate = new Date(currentTimeMillis);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String formattedDate = dateFormat.format(currentDate);

            // The reference is "1", the bill number and today's yyyy/MM/dd date joined, so the
            // same bill paid twice on one day produces the same reference.
            String RefNo = "1" + billNo + formattedDate;
            String TerminalID = ((MainActivity)requireActivity()).mainViewModel.POSProfile.counterId;
            String Currency = "MYR"; // Hard code
            String UserName = "Customer"; // Unable to get
            String UserEmail = "customer@abc.com.my"; // Unable to get
            String UserContact = "0123456789"; // Unable to get
            String Remark = "";

            // Signature: SHA256 of [MerchantKey, MerchantCode, RefNo, Amount without decimal point, Currency, BarcodeNo, TerminalID]
            String signatureString = MerchantKey + MerchantCode + RefNo + Arith.showAmountWithNoComma(totalAmount).replace(".", "") + Currency + content + TerminalID;
            // The amount is signed without its decimal point; if it formats as 12.50, the signed
            // text contains 1250.
            String Signature = Hash.getSHA256StrJava(signatureString) ;

            String xmlRequest = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:mob=\"https://www.mobile88.com\" xmlns:mhp=\"http://schemas.datacontract.org/2004/07/MHPHGatewayService.Model\">\n" +
                    "   <soapenv:Header/>\n" +
                    "   <soapenv:Body>\n" +
                    "      <mob:EntryPageFunctionality>\n" +
                    "         <!--Optional:-->\n" +
                    "         <mob:requestModelObj>\n" +
                    "            <mhp:Amount>xml_Amount</mhp:Amount>\n" +
                    "            <mhp:BackendURL></mhp:BackendURL>\n" +
                    "            <mhp:BarcodeNo>xml_BarcodeNo</mhp:BarcodeNo>\n" +
                    "            <mhp:Currency>xml_Currency</mhp:Currency>\n" +
                    "            <mhp:MerchantCode>xml_MerchantCode</mhp:MerchantCode>\n" +
                    "            <mhp:PaymentId>xml_PaymentId</mhp:PaymentId>\n" +
                    "            <mhp:ProdDesc>xml_ProdDesc</mhp:ProdDesc>\n" +
                    "            <mhp:RefNo>xml_RefNo</mhp:RefNo>\n" +
                    "\n" +
                    "            <mhp:Remark>xml_Remark</mhp:Remark>\n" +
                    "            <mhp:Signature>xml_Signature</mhp:Signature>\n" +
                    "            <mhp:SignatureType>SHA256</mhp:SignatureType>\n" +
                    "            <mhp:TerminalID>xml_TerminalID</mhp:TerminalID>\n" +
                    "            <mhp:UserContact>xml_UserContact</mhp:UserContact>\n" +
                    "            <mhp:UserEmail>xml_UserEmail</mhp:UserEmail>\n" +
                    "\n" +
                    "            <mhp:UserName>xml_UserName</mhp:UserName>\n" +
                    "            <mhp:lang>UTF-8</mhp:lang>\n" +
                    "         </mob:requestModelObj>\n" +
                    "      </mob:EntryPageFunctionality>\n" +
                    "   </soapenv:Body>\n" +
                    "</soapenv:Envelope>";

            // Placeholders in the template are replaced one by one; the request body carries the
            // amount with its decimal point.
            xmlRequest = xmlRequest.replace("xml_Amount" , Arith.showAmount(totalAmount));
            xmlRequest = xmlRequest.replace("xml_BarcodeNo" , content);
            xmlRequest = xmlRequest.replace("xml_Currency" , Currency);
            xmlRequest = xmlRequest.replace("xml_MerchantCode" , MerchantCode);
            // PaymentId is sent as 0.
            xmlRequest = xmlRequest.replace("xml_PaymentId" , "0");
            xmlRequest = xmlRequest.replace("xml_ProdDesc" , ProdDesc);
            xmlRequest = xmlRequest.replace("xml_RefNo" ,RefNo);
            xmlRequest = xmlRequest.replace("xml_Remark" , Remark);
            xmlRequest = xmlRequest.replace("xml_Signature" , Signature);
            xmlRequest = xmlRequest.replace("xml_TerminalID" , TerminalID);
            xmlRequest = xmlRequest.replace("xml_UserContact" , UserContact);
            xmlRequest = xmlRequest.replace("xml_UserEmail" , UserEmail);
            xmlRequest = xmlRequest.replace("xml_UserName" , UserName);

            Log.d("xmlRequest" , xmlRequest);

            MediaType MEDIA_TYPE = MediaType.parse("text/xml; charset=utf-8");
            RequestBody body = RequestBody.create(MEDIA_TYPE, xmlRequest);

            OkHttpClient httpClient = new OkHttpClient();

            // Sent asynchronously; UI work in the callbacks goes through runOnUiThread.
            Request request = new Request.Builder()
                    .post(body)
                    .url("https://payment.ipay88.com.my/ePayment/WebService/MHGatewayService/GatewayService.svc")
                    .addHeader("Content-Type", "text/xml; charset=utf-8")
                    .addHeader("SOAPAction","https://www.mobile88.com/IGatewayService/EntryPageFunctionality")
                    .build();
            httpClient.newCall(request).enqueue(new Callback() {
                public void onFailure(Call call, IOException e) {
                    // Handle failure.
                    Log.d("IPAY88" , e.toString());

                    requireActivity().runOnUiThread(new Runnable()
                    {
                        public void run()
                        {
                            try
                            {
                                loadingDialog.dismissWithAnimation();
                                if (getView() != null) {
                                    Toast.makeText(requireContext(), getString(R.string.string_toastPaymentFail) + e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                            catch (Exception ex){
                                Log.d("runOnUiThread", ex.toString());
                            }
                        }
                    });

                }

                public void onResponse(Call call, Response response) throws IOException {

                    if (response.isSuccessful()){

                        try{

                            String res = response.body().string();

                            Log.d("IPAY88 res" , res);

                            int _paymentId = 0;
                            String a_status = "0", a_signature = "", a_amount = "", a_currency = "", a_merchantCode = "", a_paymentId = "", a_refNo = "", a_transactionID = "", a_dccStatus = "", a_errorDesc = "";

                            // Namespace-aware parsing lets tags be matched by local name
                            // regardless of prefix.
                            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                            factory.setNamespaceAware(true);
                            XmlPullParser nxpp = factory.newPullParser();
                            nxpp.setInput(new StringReader(res));
                            int eventType = nxpp.getEventType();
                            while (eventType != XmlPullParser.END_DOCUMENT) {

                                if (eventType == XmlPullParser.START_TAG) {
                                    String tagName = nxpp.getName();
                                    if ("Status".equals(tagName)) {
                                        a_status = nxpp.nextText();
                                        Log.d("XMLParser", "Status: " + a_status);
                                    }
                                    else if ("Amount".equals(tagName)){
                                        a_amount = nxpp.nextText();
                                        Log.d("XMLParser", "Amount: " + a_amount);
                                    }
                                    else if ("Currency".equals(tagName)){
                                        a_currency = nxpp.nextText();
                                        Log.d("XMLParser", "Currency: " + a_currency);
                                    }
                                    else if ("MerchantCode".equals(tagName)){
                                        a_merchantCode = nxpp.nextText();
                                        Log.d("XMLParser", "MerchantCode: " + a_merchantCode);
                                    }
                                    else if ("PaymentId".equals(tagName)){
                                        a_paymentId = nxpp.nextText();
                                        // PaymentId must be numeric; anything else throws and ends
                                        // in the payment-fail toast.
                                        _paymentId = Integer.parseInt(a_paymentId);
                                        Log.d("XMLParser", "PaymentId: " + a_paymentId);
                                    }
                                    else if ("RefNo".equals(tagName)){
                                        a_refNo = nxpp.nextText();
                                        Log.d("XMLParser", "RefNo: " + a_refNo);
                                    }
                                    else if ("Signature".equals(tagName)){
                                        a_signature = nxpp.nextText();
                                        Log.d("XMLParser", "Signature: " + a_signature);
                                    }
                                    else if ("TransId".equals(tagName)){
                                        a_transactionID = nxpp.nextText();
                                        Log.d("XMLParser", "TransId: " + a_transactionID);
                                    }
                                    else if ("DCCStatus".equals(tagName)){
                                        a_dccStatus = nxpp.nextText();
                                        Log.d("XMLParser", "DCCStatus: " + a_dccStatus);
                                    }
                                    else if ("ErrDesc".equals(tagName)){
                                        a_errorDesc = nxpp.nextText();
                                        Log.d("XMLParser", "ErrDesc: " + a_errorDesc);
                                    }
                                    else if ("Requery".equals(tagName)){
                                        String a_requery = nxpp.nextText();
                                        Log.d("XMLParser", "Requery: " + a_requery);
                                    }

                                }
                                eventType = nxpp.next();
                            }

                            // Verify the response signature before accepting the result
                            String _othSignature = Hash.getSHA256StrJava(MerchantKey + MerchantCode + _paymentId + RefNo + Arith.showAmountWithNoComma(totalAmount).replace(".", "") + Currency + a_status);

                            // The response signature is recomputed from key, merchant code,
                            // payment ID, reference, signed amount, currency and status; a
                            // mismatch shows an authorization failure and saves nothing.
                            if (!_othSignature.equals(a_signature))
                            {
                                requireActivity().runOnUiThread(new Runnable() {
                                    public void run() {

                                        try {
                                            loadingDialog.dismissWithAnimation();
                                            if (getView() != null) {
                                                Toast.makeText(requireContext(), getString(R.string.string_toastAuthorizationFail), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception ex) {
                                            Log.d("runOnUiThread", ex.toString());
                                        }
                                    }
                                });

                                return; //Terminate
                            }

                            // Status 1 is success. The bill stores the merchant code, transaction
                            // ID, reference, payment ID and the raw response.
                            if (a_status.equals("1")){

                                String accountCode = paymentUsed.accountCode;
                                String accountName = paymentUsed.accountName;
                                String paymentName = paymentUsed.paymentName;

                                long currentTimeMillis = System.currentTimeMillis();
                                Date currentDate = new Date(currentTimeMillis);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                String payDatetime = dateFormat.format(currentDate);

                                stockTransArrayList = new ArrayList<>();
                                double totalGSTAmount = 0;
                                for (BillDetailEntity billDetailEntity : singleBillingItemList)
                                {
                                    totalGSTAmount = Arith.add(totalGSTAmount , billDetailEntity.taxAmt);

                                    if(!((MainActivity)requireActivity()).mainViewModel.POSProfile.linkServer)
                                    {
                                        try
                                        {
                                            Thread thread = new Thread(new Runnable()
                                            {
                                                @Override
                                                public void run()
                                                {
                                                    try
                                                    {
                                                        boolean _stockControl = PosSysDatabase.getInstance(getContext()).productDao().getStockControlByCode(billDetailEntity.product);
                                                        if(_stockControl)
                                                        {
                                                            StockTransEntity stockTrans = new StockTransEntity(billDetailEntity.product , payDatetime.substring(0, 10) , 1, billNo , -billDetailEntity.quantity , 0 , billDetailEntity.getExcludingTaxUnitPrice() , companyTo);
                                                            stockTransArrayList.add(stockTrans);
                                                        }
                                                    }
                                                    catch (Exception e)
                                                    {
                                                        Log.e("stockControl", "run: ", e);
                                                    }
                                                }
                                            });

                                            thread.start();
                                            thread.join();
                                        }
                                        catch (Exception e)
                                        {
                                            Log.e("stockControl", "run: ", e);
                                        }
                                    }
                                }

                                BillEntity newbill = null;
                                newbill = new BillEntity(((MainActivity)requireActivity()).mainViewModel.POSProfile.closedNo, billNo, ((MainActivity)requireActivity()).mainViewModel.POSProfile.project, ((MainActivity)requireActivity()).mainViewModel.POSProfile.location, fromTo, companyTo, payDatetime, promoter, priceTag, totalItemCount, totalQuantity, 0, totalAmount, totalGSTAmount, paymentName,"IPAY88", accountCode, accountName, ((MainActivity)requireActivity()).getCashier(), totalAmount, 0, res);

                                newbill.mid = MerchantCode;
                                newbill.tid = a_transactionID;
                                newbill.transRefNo = RefNo;
                                newbill.paymentId = _paymentId;

                                newbill.IRBM_SubmissionType = IRBM_SubmissionType;

                                billRemark.billNo = billNo;

                                saveClosedBillAndNavigate(newbill ,stockTransArrayList , true , "IPay88");
                            }
                            else if(a_errorDesc.equals("Duplicate reference number(Already paid)"))
                            {
                                // An already-paid reference is saved exactly like a success under
                                // a different trigger name, so the bill is still recorded.
                                String accountCode = paymentUsed.accountCode;
                                String accountName = paymentUsed.accountName;
                                String paymentName = paymentUsed.paymentName;

                                long currentTimeMillis = System.currentTimeMillis();
                                Date currentDate = new Date(currentTimeMillis);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                String payDatetime = dateFormat.format(currentDate);

                                stockTransArrayList = new ArrayList<>();
                                double totalGSTAmount = 0;
                                for (BillDetailEntity billDetailEntity : singleBillingItemList)
                                {
                                    totalGSTAmount = Arith.add(totalGSTAmount , billDetailEntity.taxAmt);

                                    if(!((MainActivity)requireActivity()).mainViewModel.POSProfile.linkServer)
                                    {
                                        try
                                        {
                                            Thread thread = new Thread(new Runnable()
                                            {
                                                @Override
                                                public void run()
                                                {
                                                    try
                                                    {
                                                        boolean _stockControl = PosSysDatabase.getInstance(getContext()).productDao().getStockControlByCode(billDetailEntity.product);
                                                        if(_stockControl)
                                                        {
                                                            StockTransEntity stockTrans = new StockTransEntity(billDetailEntity.product , payDatetime.substring(0, 10) , 1, billNo , -billDetailEntity.quantity , 0 , billDetailEntity.getExcludingTaxUnitPrice() , companyTo);
                                                            stockTransArrayList.add(stockTrans);
                                                        }
                                                    }
                                                    catch (Exception e)
                                                    {
                                                        Log.e("stockControl", "run: ", e);
                                                    }
                                                }
                                            });

                                            thread.start();
                                            thread.join();
                                        }
                                        catch (Exception e)
                                        {
                                            Log.e("stockControl", "run: ", e);
                                        }
                                    }
                                }

                                BillEntity newbill = null;
                                newbill = new BillEntity(((MainActivity)requireActivity()).mainViewModel.POSProfile.closedNo, billNo ,((MainActivity)requireActivity()).mainViewModel.POSProfile.project, ((MainActivity)requireActivity()).mainViewModel.POSProfile.location, fromTo, companyTo, payDatetime, promoter, priceTag, totalItemCount, totalQuantity, 0, totalAmount, totalGSTAmount, paymentName, "IPAY88", accountCode, accountName, ((MainActivity)requireActivity()).getCashier(), totalAmount, 0, res);

                                newbill.mid = MerchantCode;
                                newbill.tid = a_transactionID;
                                newbill.transRefNo = RefNo;
                                newbill.paymentId = _paymentId;

                                newbill.IRBM_SubmissionType = IRBM_SubmissionType;

                                billRemark.billNo = billNo;

                                saveClosedBillAndNavigate(newbill ,stockTransArrayList , true , "IPay88Duplicate");
                            }
                            else {
                                // Any other status shows the gateway's error description.
                                String errorDesc = a_errorDesc;
                                requireActivity().runOnUiThread(new Runnable() {
                                    public void run() {

                                        try {
                                            loadingDialog.dismissWithAnimation();
                                            if (getView() != null) {
                                                Toast.makeText(requireContext(), errorDesc, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception ex) {
                                            Log.d("runOnUiThread", ex.toString());
                                        }
                                    }
                                });
                            }
                        }
                        catch (Exception e){
                            // Parse or save errors close the progress dialog and show a
                            // payment-fail toast with the exception.
                            Log.d("IPAY88 res" , e.toString());

                            requireActivity().runOnUiThread(new Runnable()
                            {
                                public void run()
                                {
                                    try
                                    {
                                        loadingDialog.dismissWithAnimation();
                                        if (getView() != null) {
                                            Toast.makeText(requireContext(), getString(R.string.string_toastPaymentFail) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    catch (Exception ex){
                                        Log.d("runOnUiThread", ex.toString());
                                    }
                                }
                            });
                        }

                    }
                    else{

                        // Non-2xx responses are closed and reported as a payment failure.
                        response.close();
                        requireActivity().runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                try
                                {
                                    loadingDialog.dismissWithAnimation();
                                    if (getView() != null) {
                                        Toast.makeText(requireContext(), getString(R.string.string_toastPaymentFail), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                catch (Exception ex){
                                    Log.d("runOnUiThread", ex.toString());
                                }
                            }
                        });

                    }
                }
            });
        }
        catch (Exception e1)
        {
            Toast.makeText(requireActivity(), "Error:" + e1.toString(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Copies one JSON field into the display text and, when editText is given, into that field.
     * Absent, JSON-null or empty values change nothing.
     */
    private void handleField(JsonObject json, String fieldName, String fieldLabel, TextInputEditText editText, StringBuilder displayText) {
        if (json.has(fieldName)) {
            JsonElement element = json.get(fieldName);
            if (element.isJsonNull()) {
                // Field exists but is null, skip updating display text for this field
                return;
            }
            String fieldValue = element.getAsString();
            if (!fieldValue.isEmpty()) {
                displayText.append(fieldLabel).append(": ").append(fieldValue).append("\n");
                if (editText != null) {
                    editText.setText(fieldValue);
                }
            }
        }
    }

}
