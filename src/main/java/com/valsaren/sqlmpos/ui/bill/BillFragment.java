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
import com.valsaren.sqlmpos.ui.payment.FIUU.ShowFIUUDuitNowDialog;
import com.valsaren.sqlmpos.ui.payment.RHB.ShowRHBDuitNowDialog;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;
import com.journeyapps.barcodescanner.ScanOptions;
import com.skydoves.powermenu.PowerMenu;
import java.util.ArrayList;

import taimoor.sultani.sweetalert2.Sweetalert;

public class BillFragment extends Fragment {

//region var

    public FragmentBillBinding binding;
    public AlertDialog notFoundProDialog;
    public ArrayList<OnHoldBillDetailEntity> onHoldItemList;
    public String billNo = "-";
    public String OnHoldNo = "-";
    public double totalQuantity;
    public double totalAmount;

    //region actively used params
    public int totalItemCount;
//endregion

    public String priceTag;
    public String promoter;
    public String fromTo;
    public String datetime;
    public String companyTo;
    public OnHoldBillEntity onHoldBill;
    public boolean Onhold = false;
    public BillRemarkEntity billRemark;
    public ArrayList<PriceTagEntity> priceTagList;
    public ArrayList<BillDetailEntity> singleBillingItemList;
    String invalidTaxCode;
    boolean taxInvalid;
    public SingleBillingItemListAdapter adapter;
    public Sweetalert loadingDialog;
    public PasscodeDialog passcodeDialog;
    public ArrayList<UserEntity> promoterList;
    public PowerMenu powerMenuUOM;
    public PowerMenu powerMenuPriceTag;
    public PowerMenu powerMenuPromoter;
    public PowerMenu powerPayMenu;
    private boolean loadOnHoldList = false;
    public AlertDialog priceTagApplyDialog;
    private boolean joinSameLineForUomPick = true;
    ArrayList<StockTransEntity> stockTransArrayList;
    /**
     * Holds the fragment so anonymous classes and lambdas can reach it where this would mean the
     * inner object.
     */
    BillFragment that = this;
    private PaymentsEntity paymentUsed;

    private ArrayList<ProductEntity> ProductListNeedChooseUOM;
    private boolean popUpUOM;
    boolean M1paid = false;
    private boolean paymentSaveInProgress = false;
    private String completedPaymentBillNo = null;
    /**
     * 30_000 ms is 30 seconds.
     */
    private static final long BMMB_SHOW_CANCEL_DELAY_MS = 30_000L;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * posts it.
     */
    private final Handler bmmbPaymentHandler = new Handler(Looper.getMainLooper());
    private Runnable bmmbShowCancelButtonRunnable;
    /**
     * Volatile so a write from one thread is visible to reads on another, such as code posted to
     * the main-thread handler.
     */
    private volatile boolean bmmbWaitingForBankAppResult = false;
    /**
     * Also bound to the main looper, so posted work can touch views directly.
     */
    private final Handler billSaveUiHandler = new Handler(Looper.getMainLooper());
    private boolean suppressScanEditorPopup = false;
    /**
     * Starts at -1, a value no adapter position can take, since positions are never negative.
     */
    private int pendingBatchScanEditorPosition = -1;

    private boolean continuousScanOrientationLocked = false;
    int IRBM_SubmissionType = 18;
    private boolean needControlScanTime;
    private long startScanTime = 0;
    private boolean addProductFromProductList;
    boolean firstTime = true;

    private LocalBroadcastManager localBroadcastManager;
    private Context context;
    OnBackPressedCallback backPressedCallback;
    private boolean pause = true;
    Handler goToInvoiceHandler;
    private BillViewModel billViewModel;

    private BillPresentation billPresentation;
    private Handler billPresentationUpdateHandler;
    private Runnable billPresentationUpdateRunnable;

    private boolean pendingInvoiceAutoPrint;
    private String pendingInvoiceBillNo;

    SweetAlertHandler sweetAlertHandler;
    ShowFIUUDuitNowDialog showFIUUDuitNowDialog;
    ShowRHBDuitNowDialog showRHBDuitNowDialog;

//region scan bill remarklist
    public View.OnClickListener onHoldSaveOnClickListener;
    public View.OnClickListener onHoldDeleteOnHoldBillOnClickListener;
    public View.OnClickListener onHodCancelOnClickListener;
    public View.OnClickListener onHodClearAllOnClickListener;
    public OnHoldNameEditorPopUpWindow PopWin;


    public View.OnClickListener billRemarkSaveOnClickListener;
    public View.OnClickListener billRemarkCancelOnClickListener;
    public View.OnClickListener billRemarkScanMyInvoisQROnClickListener;
    public BillRemarkPopUpWindow billRemarkPopWin;

//endregion
//endregion

    private boolean mShouldScroll;
    private int mToPosition;
    private int moveToPosition;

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
    private ActivityResultLauncher<Intent> MLKitBarcodeLauncher;
    public ActivityResultLauncher<Intent> sunmiBarcodeLauncher;
    private ActivityResultLauncher<Intent> scanMyInvoisQRLauncher;

//endregion

    public static BillFragment newInstance() {
        return new BillFragment();
    }

    /**
     * Sets the text only when the list is empty; when hidden, the previous text stays in the view.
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
                // Only an OK result that carries an intent is handled; every other outcome,
                // including OK without data, shows the cancelled toast.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    String data = result.getData().getStringExtra("SCAN_RESULT");
                    // An OK result whose SCAN_RESULT extra is absent is dropped without any toast.
                    if (data != null) {
                        handlerScanIPAY88(data);
                    }
                } else {
                    // requireActivity() throws if the fragment is no longer attached when the
                    // result arrives.
                    Toast.makeText(requireActivity(), getString(R.string.string_generalCancelled), Toast.LENGTH_LONG).show();
                }
            }
    );

}
