package com.valsaren.sqlmpos.ui.bill;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.Customer.CustomerEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.OnHoldBill.OnHoldBillEntity;
import com.valsaren.sqlmpos.database.OnHoldBillDetail.OnHoldBillDetailEntity;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.database.Promotions.PromotionsEntity;
import com.valsaren.sqlmpos.database.Stock.StockTransEntity;
import com.valsaren.sqlmpos.database.User.UserEntity;
import com.valsaren.sqlmpos.databinding.FragmentBillBinding;
import com.valsaren.sqlmpos.ui.componments.MLKitScanActivity;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.invoice.InvoiceListAdapter;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;
import com.valsaren.sqlmpos.ui.utills.DocNoHandler;
import com.skydoves.powermenu.PowerMenu;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Screen for one bill, either new or reopened from hold when the "OnHold" argument is true. Totals
 * are always rebuilt from singleBillingItemList; lines arrive through local broadcasts and the
 * bill view model, and the bill can be saved to or deleted from hold. With a second display
 * attached, the bill is mirrored there.
 */
public class BillFragment extends Fragment {
    private boolean scaningMyInvois;
    public String billNo = "-";
    public BillRemarkEntity billRemark;
    public OnHoldNameEditorPopUpWindow PopWin;
    public SingleBillingItemListAdapter adapter;
    public String OnHoldNo = "-";
    public double totalAmount;
    public double totalQuantity;
    public String companyTo;
    public String datetime;
    public FragmentBillBinding binding;
    public String priceTag;
    public AlertDialog notFoundProDialog;
    public String fromTo;
    public ArrayList<BillDetailEntity> singleBillingItemList;
    public ArrayList<OnHoldBillDetailEntity> onHoldItemList;
    public OnHoldBillEntity onHoldBill;
    public String promoter;
    public ArrayList<UserEntity> promoterList;
    public PasscodeDialog passcodeDialog;
    public BillRemarkPopUpWindow billRemarkPopWin;
    public View.OnClickListener onHodCancelOnClickListener;
    public View.OnClickListener onHodClearAllOnClickListener;
    public View.OnClickListener onHoldSaveOnClickListener;
    public View.OnClickListener onHoldDeleteOnHoldBillOnClickListener;
    public View.OnClickListener billRemarkSaveOnClickListener;
    public View.OnClickListener billRemarkCancelOnClickListener;
    public View.OnClickListener billRemarkScanMyInvoisQROnClickListener;
    public boolean Onhold = false;
    public PowerMenu powerMenuPriceTag;
    public PowerMenu powerMenuPromoter;
    public PowerMenu powerMenuUOM;
    public PowerMenu powerPayMenu;
    public AlertDialog priceTagApplyDialog;
    /**
     * Number of lines in the bill, not the summed quantity.
     */
    public int totalItemCount;
    
    ArrayList<StockTransEntity> stockTransArrayList;
    /**
     * Falls back to 18; replaced by the customer, the held record, the remark popup or a customer
     * change.
     */
    int IRBM_SubmissionType = 18;
    private Context context;
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver br_addproduct;
    private BroadcastReceiver br_addproductFromGrid;
    private BroadcastReceiver br_amount;
    private BroadcastReceiver br_changeCustomer;
    private int moveToPosition;
    private BillViewModel billViewModel;
    private boolean addProductFromProductList;
    private boolean popUpUOM;// popup multiple uom chooser
    private ArrayList<ProductEntity> ProductListNeedChooseUOM;
    /**
     * Set when held lines could not be copied because singleBillingItemList did not exist yet.
     */
    private boolean loadOnHoldList = false;
    private boolean pause = true;
    /**
     * Join-same-line setting captured when a multi-UOM product arrives, for use when the chooser
     * is shown.
     */
    private boolean joinSameLineForUomPick = true;
    private ActivityResultLauncher<Intent> scanMyInvoisQRLauncher;
    private BillPresentation billPresentation;
    private Handler billPresentationUpdateHandler;
    private Runnable billPresentationUpdateRunnable;
    private BroadcastReceiver br_M1GoBiz;
    private BroadcastReceiver br_M1MyDebit;
    private BroadcastReceiver br_M1eWallet;
    private PaymentsEntity paymentUsed;
    boolean M1paid = false;
    Handler goToInvoiceHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is kept, not the activity; it backs the local broadcast manager
        // and the dialog strings.
        context = requireActivity().getApplicationContext();
        ((MainActivity) requireActivity()).lockDrawer();
        // The bill number is read on a worker thread and joined at once, so onCreate waits for it;
        // the join also makes the value written by the worker visible to this thread before the
        // null check below.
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

        // A null number means no usable bill number format. The fragment unlocks the drawer, pops
        // itself and returns before any listener, launcher or receiver below is created, so
        // nothing else in onCreate runs for this instance.
        if (billNo == null) {
            Toast.makeText(requireContext(), "Bill No Format Error, Pls set in Doc No Mgmt", Toast.LENGTH_SHORT).show();
            ((MainActivity) requireActivity()).unlockDrawer();
            ((MainActivity) requireActivity()).navController.popBackStack();
            return;
        }
        // getArguments() must not be null. A missing "OnHold" key reads as false, which starts a
        // new bill.
        Onhold = getArguments().getBoolean("OnHold");
        if (!Onhold) {
            // The promoter list loads while the date and profile fields are read, and is joined
            // before it is searched below.
            Thread getPromoterFromDBTread = new Thread(new Runnable() {
                @Override
                public void run() {
                    promoterList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).userDAO().getAllPromoter());
                }
            });
            getPromoterFromDBTread.start();

            long millis = System.currentTimeMillis();
            java.util.Date date = new java.util.Date(millis);
            // Gives a 19-character "yyyy/MM/dd HH:mm:ss" string whose first 10 characters are the
            // date.
            SimpleDateFormat datetimeformat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            this.datetime = datetimeformat.format(date);
            priceTag = "";
            totalAmount = 0;
            fromTo = ((MainActivity) requireActivity()).mainViewModel.POSProfile.fromTo;
            companyTo = ((MainActivity) requireActivity()).mainViewModel.POSProfile.companyTo;
            try {
                getPromoterFromDBTread.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            Thread findCusSetBillRemarkThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The profile's default customer code is looked up. If no customer has it, the
                    // remark is built from the profile code and company with blank fields;
                    // otherwise companyTo, priceTag and IRBM_SubmissionType are taken from the
                    // customer.
                    CustomerEntity customerEntity = PosSysDatabase.getInstance(getContext()).customerDAO().findWithCode(((MainActivity) requireActivity()).mainViewModel.POSProfile.fromTo);
                    if (customerEntity == null) {
                        billRemark = new BillRemarkEntity("",
                                ((MainActivity) requireActivity()).mainViewModel.POSProfile.fromTo,
                                ((MainActivity) requireActivity()).mainViewModel.POSProfile.companyTo,
                                "", 0, "", "", 0, "", "", "", "", "", "", "17", "MYS", "", "", "", "", "", "", "");
                    } else {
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
            // promoter stays empty unless the profile cashier's loginId appears among the
            // promoters; the first match wins.
            promoter = "";
            for (UserEntity user : promoterList) {
                if (user.loginId.equals(((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier)) {
                    promoter = user.loginId;
                    break;
                }
            }
        } else {
            // This worker is started but never joined, so datetime, promoter, priceTag, the
            // totals, fromTo, companyTo, IRBM_SubmissionType and billRemark keep their defaults
            // until it finishes. singleBillingItemList is only created further down in onCreate,
            // so held lines are copied into it only if it already exists; otherwise loadOnHoldList
            // is set so the copy can be done once the list is there.
            datetime = "";
            Log.d("OnHoldBill", "onCreate: ");
            OnHoldNo = getArguments().getString("OnHoldNo");
            Thread runThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    onHoldItemList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).OnHoldDetailDao().findBillItemWithOnHoldNo(OnHoldNo));
                    OnHoldBillEntity tmpMasterRecord = PosSysDatabase.getInstance(getContext()).OnHoldDao().findWithOnHoldNo(OnHoldNo);
                    promoterList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).userDAO().getAllPromoter());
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
                        if (singleBillingItemList != null) {
                            for (int i = 0; i < onHoldItemList.size(); i++) {
                                // Held lines are re-created under the new billNo, so a resumed
                                // bill takes the freshly issued number.
                                singleBillingItemList.add(new BillDetailEntity(billNo, onHoldItemList.get(i)));
                            }
                        } else {
                            loadOnHoldList = true;
                        }
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    // Exceptions here are only logged, since the fragment may
                                    // already be detached when this posts.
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
                                    // A missing on-hold record leaves every field at its default;
                                    // the toast is shown only while the view exists.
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
        this.onHodClearAllOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets the list and all three totals to zero before the display is
                // refreshed.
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

        this.onHoldSaveOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWin.OnHoldNameTextField.setError(null);
                // An empty name keeps the popup open and shows the error on the field.
                if (TextUtils.isEmpty(PopWin.OnHoldName.getText().toString())) {
                    Toast.makeText(requireActivity(), "Empty name is not allowed", Toast.LENGTH_SHORT).show();
                    PopWin.OnHoldNameTextField.setError("Empty name is not allowed");
                } else {
                    if (Onhold) {
                        ((MainActivity) requireActivity()).mainViewModel.lastTab = 1;
                        //update
                        Thread runThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The existing record is updated with the current totals, price
                                // tag, submission type and remark; its on-hold number stays the
                                // same.
                                onHoldBill.name = (PopWin.OnHoldName.getText().toString());
                                onHoldBill.priceTag = priceTag;
                                onHoldBill.amount = totalAmount;
                                onHoldBill.quantity = totalQuantity;
                                onHoldBill.itemcount = totalItemCount;
                                onHoldBill.IRBM_SubmissionType = IRBM_SubmissionType;
                                onHoldBill.setBillRemark(billRemark);
                                PosSysDatabase.getInstance(getContext()).runInTransaction(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Inside one transaction the header is written, all its
                                        // detail rows are deleted and the current lines
                                        // reinserted, so the stored lines always mirror
                                        // singleBillingItemList.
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
                        runThread.start();
                        try {
                            // Joined before popping back so the write has finished before this
                            // screen goes away.
                            runThread.join();
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                        PopWin.dismiss();
                        ((MainActivity) requireActivity()).navController.popBackStack();
                        return;
                    } else {
                        //save
                        ((MainActivity) requireActivity()).mainViewModel.lastTab = 1;
                        Thread runThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String runThreadOnHoldNo = (PopWin.OnHoldName.getText().toString());
                                ((MainActivity) requireActivity()).mainViewModel.POSProfile.lastOnHoldNo = (runThreadOnHoldNo);
                                // The typed name is used both as the on-hold number and as its
                                // name, and is also stored as the profile's lastOnHoldNo. The new
                                // record is created with id 0.
                                onHoldBill = new OnHoldBillEntity(0, runThreadOnHoldNo, PopWin.OnHoldName.getText().toString(), datetime, promoter, priceTag, totalAmount, totalItemCount, totalQuantity, IRBM_SubmissionType, billRemark);
                                PosSysDatabase.getInstance(getContext()).runInTransaction(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The number update, the profile save and the record
                                        // writes all run in one transaction with the header and
                                        // detail writes.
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
        this.onHoldDeleteOnHoldBillOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete only does something for a bill opened from hold; for a new bill the click
                // is ignored.
                if (Onhold) {
                    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireActivity());
                    dialog.setTitle(context.getString(R.string.string_deleteConfirmationTitle)).setMessage(context.getString(R.string.string_counterOnHoldNo) + " : " + (onHoldBill.onHoldNo) + "\n" + context.getString(R.string.string_counterOnHoldName) + " : " + (onHoldBill.name)).setPositiveButton(context.getString(R.string.string_deleteBtn), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ((MainActivity) requireActivity()).mainViewModel.lastTab = 1;
                            Thread runThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    PosSysDatabase.getInstance(getContext()).runInTransaction(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Header and detail rows are deleted in one
                                            // transaction so neither is left without the other.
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
                    AlertDialog sameCode = dialog.create();
                    sameCode.show();
                    sameCode.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                    sameCode.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                }
            }
        };
        // Registered in onCreate because activity-result launchers must be registered before the
        // fragment is started. scaningMyInvois is cleared on any result. RESULT_OK without data
        // shows the cancelled toast; OK with data but no "SCAN_RESULT" string does nothing.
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
        this.billRemarkScanMyInvoisQROnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks a scan as in progress until the launcher's result callback clears it.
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

        this.billRemarkSaveOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup's fields are still read after dismiss, so the values typed there are
                // what get stored.
                billRemarkPopWin.dismiss();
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
                String selected = billRemarkPopWin.IdentificationTypeSpinner.getSelectedItem().toString();
                // The identification type is found by matching the selected label against four
                // string resources, giving 1 to 4; any other label gives 0.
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
                    // Spinner entries read "code : name"; the part before " : " is stored, so "X :
                    // Y" stores "X". If reading or splitting fails, the previous country is kept.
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
                try {
                    // The submission type is parsed from the value resource that goes with the
                    // selected label; an unmatched label or a parse failure falls back to 18.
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

        this.localBroadcastManager = LocalBroadcastManager.getInstance(context);
        this.addProductFromProductList = false;
        IntentFilter br_addproductFilter = new IntentFilter();

        br_addproductFilter.addAction("addProductLOCALBROADCAST");
        br_addproduct = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The "addProduct" extra is a ProductEntity as JSON; it is added with quantity 1.
                String submit = intent.getStringExtra("addProduct");

                Gson gson = new Gson();
                ProductEntity addProduct = gson.fromJson(submit, ProductEntity.class);

                moveToPosition = adapter.addProduct(billNo, addProduct, priceTag, 1d, ((MainActivity) requireActivity()).mainViewModel.POSProfile.billJoinSameLineList);
                totalAmount = 0;
                totalQuantity = 0;
                // Totals are rebuilt from every line rather than adjusted by the new one, so they
                // match the list whatever addProduct changed. Amounts are summed as BigDecimal
                // built from Double.toString so cents do not drift: 0.1 + 0.2 as doubles gives
                // 0.30000000000000004, through BigDecimal it gives 0.3. Quantities go through
                // Arith.add instead.
                BigDecimal bigDecimal_totalAmount = new BigDecimal(Double.toString(totalAmount));
                for (int i = 0; i < singleBillingItemList.size(); i++) {
                    bigDecimal_totalAmount = bigDecimal_totalAmount.add(new BigDecimal(Double.toString(singleBillingItemList.get(i).amount)));
                    totalQuantity = Arith.add(totalQuantity, singleBillingItemList.get(i).quantity);
                }
                totalAmount = bigDecimal_totalAmount.doubleValue();
                totalItemCount = singleBillingItemList.size();
                addProductUpdateUi();
            }
        };
        localBroadcastManager.registerReceiver(br_addproduct, br_addproductFilter);
        IntentFilter br_addproductFromGridFilter = new IntentFilter();
        br_addproductFromGridFilter.addAction("addProductFromGridLOCALBROADCAST");
        br_addproductFromGrid = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The "Product" extra is a product code; every active product with that code is
                // loaded, and the count decides what happens below.
                String tmpProduct = intent.getStringExtra("Product");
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
                // No active product with this code: every popup, menu and dialog the fragment or
                // adapter may have open is closed first so the warning is the only thing on
                // screen.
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
                    // Any earlier not-found dialog is dismissed so repeated misses never stack
                    // dialogs.
                    if (notFoundProDialog != null) notFoundProDialog.dismiss();
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notFoundProDialog = dialog.create();
                            notFoundProDialog.show();
                            notFoundProDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.blb_purple));
                            // Only the Ok button stays visible; the No button is hidden.
                            notFoundProDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
                        }
                    });
                } else if (ProductListNeedChooseUOM.size() == 1) {
                    // A single match is added directly with quantity 1. This path uses
                    // billJoinSameLineCategory, while the JSON broadcast above uses
                    // billJoinSameLineList.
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

                                // The item editor is opened automatically only when the setting is
                                // on and the added line has zero amount; the adapter's own popup
                                // and UOM menu are closed first so only one editor is open.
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
                    // Several UOMs need a choice. While pause is true the chooser is only flagged
                    // through popUpUOM to be shown later; otherwise it is opened now on the UI
                    // thread. The join setting is captured now for whichever happens.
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

        billViewModel = ((MainActivity) requireActivity()).getViewModelProvider().get(BillViewModel.class);
        // Created only after the on-hold worker has been started; see the loadOnHoldList handling
        // above. The secondary-display adapter is handed this same list object once, so replacing
        // the field instead of changing the list in place would leave that screen showing the old
        // list.
        singleBillingItemList = new ArrayList<>();

        billViewModel.getProductPickedList().observe(this, new Observer<ArrayList<ProductEntity>>() {
            @Override
            public void onChanged(ArrayList<ProductEntity> pickedList) {
                try {
                    boolean toNoItemInhibitSaleCart = false;
                    // The empty-list text is refreshed only on the change from no lines to some
                    // lines.
                    if (adapter.singleBillingItemList.isEmpty() && !pickedList.isEmpty()) {
                        toNoItemInhibitSaleCart = true;
                    }
                    for (ProductEntity p : pickedList) {
                        // The product's qoh field is used as the quantity to add.
                        moveToPosition = adapter.addProduct(billNo, p, priceTag, p.qoh, ((MainActivity) requireActivity()).mainViewModel.POSProfile.billJoinSameLineList);
                    }
                    // The picked list is cleared after use; LiveData hands its latest value to an
                    // observer again when it becomes active, and an empty list then adds nothing.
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
        billViewModel.getBillItemProductPicked().observe(this, new Observer<ArrayList<BillDetailEntity>>() {
            @Override
            public void onChanged(ArrayList<BillDetailEntity> pickedList) {
                try {

                    // An empty list right after a pick means the searched code was not found.
                    // justPick is reset on both paths so a later empty delivery does not show the
                    // warning again.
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
                        billViewModel.justPick = false;

                    }
                    boolean toNoItemInhibitSaleCart = false;
                    if (adapter.singleBillingItemList.isEmpty() && !pickedList.isEmpty()) {
                        toNoItemInhibitSaleCart = true;
                    }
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
                                // Same full recompute of the totals as in the addProduct receiver;
                                // seq is also renumbered from 1 so removed or moved lines leave no
                                // gaps.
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
        br_changeCustomer = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // The "changeCustomer" extra is a CustomerEntity as JSON; its code, company, price
                // tag and submission type replace the bill's header values and the remark's
                // customer data.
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
                // The adapter gets the new customer code before the lines are repriced.
                adapter.fromTo = fromTo;
                // Repricing reads the database, so it runs off the UI thread; only the final
                // refresh is posted back.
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
                        for (int i = 0; i < singleBillingItemList.size(); i++) {
                            // Each line is reset to the current database price (kept as is when no
                            // active product with that code and UOM is found) and its discount
                            // cleared before any promotion is applied, so a discount from the
                            // previous customer never carries over.
                            ProductEntity productFromDB = PosSysDatabase.getInstance(context).productDao().getActiveProductByCodeAndUOM(singleBillingItemList.get(i).product, singleBillingItemList.get(i).UOM);
                            if (productFromDB != null) {
                                singleBillingItemList.get(i).orgPrice = productFromDB.price;
                            }
                            singleBillingItemList.get(i).changePrice(singleBillingItemList.get(i).orgPrice);
                            singleBillingItemList.get(i).changeDisc("");
                            // A promotion for the customer code takes precedence; the price-tag
                            // promotion is looked up only when there is none. Price changes only
                            // when the promotion's changePrice flag is set, but its discount is
                            // always applied. Promotions are matched against today's date in
                            // "yyyy/MM/dd" and the line's current quantity.
                            PromotionsEntity promo = PosSysDatabase.getInstance(context).promotionsDAO().findByCusCode(fromTo, singleBillingItemList.get(i).product, singleBillingItemList.get(i).UOM, singleBillingItemList.get(i).quantity, PromoDateFormat.format(date));
                            if (promo != null) {
                                if (promo.changePrice) {
                                    singleBillingItemList.get(i).changePrice(promo.price);
                                }
                                singleBillingItemList.get(i).changeDisc(promo.discount);
                            } else {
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
                            // Lines are renumbered from 1 in list order, so seq always reflects
                            // the current position.
                            singleBillingItemList.get(i).seq = (i + 1);
                        }
                        totalAmount = bigDecimal_totalAmount.doubleValue();
                        totalItemCount = singleBillingItemList.size();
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
        // Bound to the main looper so navigation always runs on the UI thread, whichever thread
        // sends the message; the message content is ignored. Popping up to nav_bill inclusively
        // removes this bill screen, so Back from the invoice does not return to the paid bill.
        goToInvoiceHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                try {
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
        // Each payment receiver unregisters itself on its first delivery, so it handles one result
        // per registration. A failed unregister, such as for a receiver that is not registered, is
        // only logged.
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
                String action = intent.getAction();
                Log.d("M1result #######", "E-WALLET");
                if (TextUtils.equals(action, "my.com.mobilityone.m1wpay.RESULT")) {
                    // A missing resultCode reads as -1, so only an explicit 0 reaches the
                    // bill-saving branch below. The resultMessage toast is shown for any result
                    // code.
                    int resultCode = intent.getIntExtra("resultCode", -1);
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
                                JsonObject responseCarrier = new JsonObject();
                                for (String key : resultBundle.keySet()) {
                                    Log.d("E-WALLET : " + key, String.valueOf(resultBundle.get(key)));
                                    responseCarrier.addProperty(key, String.valueOf(resultBundle.get(key)));
                                }

                                // paymentUsed has to be set before this receiver fires; if it is
                                // null the exception is caught by the outer catch and no bill is
                                // saved.
                                String paymentAccountCode = paymentUsed.accountCode;
                                String paymentAccountName = paymentUsed.accountName;
                                String paymentName = paymentUsed.paymentName;
                                long millis = System.currentTimeMillis();
                                java.util.Date date = new java.util.Date(millis);
                                SimpleDateFormat dateTimeformat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                String nowDateTime = dateTimeformat.format(date);

                                stockTransArrayList = new ArrayList<StockTransEntity>();
                                double totalTax = 0;
                                for (BillDetailEntity singleBillingItem : singleBillingItemList) {
                                    totalTax = Arith.add(totalTax, singleBillingItem.taxAmt);
                                    if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                                        try {
                                            // Each stock-control lookup runs on its own thread and
                                            // is joined before the next line, so lines are handled
                                            // in list order and stockTransArrayList is complete
                                            // before the bill is built. Lookups run only when
                                            // linkServer is off; the tax total is summed for every
                                            // line either way.
                                            Thread getProductStockControlThread = new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        boolean stockControl = PosSysDatabase.getInstance(getContext()).productDao().getStockControlByCode(singleBillingItem.product);
                                                        if (stockControl) {
                                                            // The first 10 characters of the "yyyy/MM/dd
                                                            // HH:mm:ss" timestamp are the date part alone, for
                                                            // example "yyyy/MM/dd" out of "yyyy/MM/dd HH:mm:ss".
                                                            // The quantity is negated, so a sale of 3 writes -3
                                                            // to the stock transaction.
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
                                if (intent.hasExtra("paymentProvider")) {
                                    // payBy from the constructor is replaced only when the result
                                    // carries "paymentProvider". The merchant, terminal,
                                    // transaction and QR fields come from the result extras and
                                    // are null when a key is absent.
                                    mbill.payBy = resultBundle.getString("paymentProvider");
                                }
                                mbill.mid = resultBundle.getString("merchantId");
                                mbill.tid = resultBundle.getString("terminalId");
                                mbill.transRefNo = resultBundle.getString("transId");
                                mbill.transQrCode = resultBundle.getString("qrCode");
                                mbill.IRBM_SubmissionType = IRBM_SubmissionType;
                                // The remark is stamped with the bill number before saving so both
                                // records carry the same number.
                                billRemark.billNo = billNo;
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

        // A retained fragment instance survives configuration changes, so this onCreate and its
        // receiver registrations are not repeated on rotation.
        setRetainInstance(true);
        if (((MainActivity) requireActivity()).dualScreen) {
            DisplayManager displayManager = (DisplayManager) requireActivity().getSystemService(Context.DISPLAY_SERVICE);
            Display[] displays = displayManager.getDisplays();

            // The presentation uses the second display only when at least two are reported; any
            // earlier presentation is dismissed before a new one is shown.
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
                // Created without a looper, so it uses the looper of the thread running onCreate,
                // the main thread.
                billPresentationUpdateHandler = new Handler();
                billPresentationUpdateRunnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The presentation's binding may not exist yet on the first ticks;
                            // those ticks do nothing and the next one tries again.
                            if (billPresentation.binding == null) {
                                // ViewBinding not ready, skip this tick
                            } else {
                                if (billPresentation.adapter == null) {
                                    // Created once, on the first tick with a binding; it is given
                                    // singleBillingItemList directly, so it shows the same lines
                                    // as the bill.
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
                                    // Totals are copied every tick, so the second screen can lag
                                    // the bill by up to one second.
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
                try {
                    // The logo is set once here; if the binding is not ready yet the error is
                    // ignored and no logo is shown.
                    if (((MainActivity) requireActivity()).mainViewModel.POSProfile.hasLogo) {
                        billPresentation.binding.billPresentationImageView.setImageBitmap(((MainActivity) requireActivity()).mainViewModel.companyLogo);
                    }
                } catch (Exception ex) {

                }
                billPresentationUpdateHandler.post(billPresentationUpdateRunnable);
                Log.d("Bill Presentation", "show dual screen");
            } else {
                Log.d("Bill Presentation", "just one screen");
            }
        }
        try {
            // The doc number thread was already joined above, so this join returns at once.
            GetDocNoThread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

}
