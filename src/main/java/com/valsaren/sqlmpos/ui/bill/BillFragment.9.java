package com.valsaren.sqlmpos.ui.bill;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavOptions;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Stock.StockTransEntity;
import com.valsaren.sqlmpos.database.Tax.TaxEntity;
import com.valsaren.sqlmpos.databinding.FragmentBillBinding;
import com.valsaren.sqlmpos.ui.taxMgmt.TaxParser;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.BillSaveHelper;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;
import java.util.ArrayList;
import java.util.Collections;

import taimoor.sultani.sweetalert2.Sweetalert;

public class BillFragment extends Fragment {
    Handler goToInvoiceHandler;
    boolean M1paid=false;
    /**
     * Cleared when the user stops waiting. The delayed cancel runnable reads it before touching
     * the dialog.
     */
    private volatile boolean bmmbWaitingForBankAppResult;
    private final Handler bmmbPaymentHandler = new Handler(Looper.getMainLooper());
    private final Handler billSaveUiHandler = new Handler(Looper.getMainLooper());
    private Runnable bmmbShowCancelButtonRunnable;

    private boolean paymentSaveInProgress;
    private String completedPaymentBillNo;
    private boolean pendingInvoiceAutoPrint;
    private String pendingInvoiceBillNo;

    private Context context;
    public FragmentBillBinding binding;
    public String billNo="-";
    public boolean Onhold=false;
    public String OnHoldNo="-";
    public BillRemarkEntity billRemark;

    public ArrayList<BillDetailEntity> singleBillingItemList;
    public SingleBillingItemListAdapter adapter;
    public OnHoldNameEditorPopUpWindow PopWin;
    public Sweetalert loadingDialog;
    BillFragment that=this;

    SweetAlertHandler sweetAlertHandler;


    public double totalAmount;
    public double totalQuantity;

    private void clearBmmbCancelTimeout() {
        if (bmmbShowCancelButtonRunnable != null) {
            bmmbPaymentHandler.removeCallbacks(bmmbShowCancelButtonRunnable);
            bmmbShowCancelButtonRunnable = null;
        }
    }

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

    private void dismissBmmbProgressIfShowing() {
        try {
            Context ctx = getContext();
            if (ctx != null && sweetAlertHandler != null) {
                sweetAlertHandler.dismissDialog(ctx);
            }
        } catch (Exception ignored) {
        }
    }

    private void startBmmbPaymentProgressUi() {
        sweetAlertHandler = getSweetAlertHandler();
        sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_bmmb_waiting_launch_bank), "#5BC1E6");
        sweetAlertHandler.setCancelable(requireContext(), false);
        bmmbWaitingForBankAppResult = true;
        clearBmmbCancelTimeout();
        // Show "Cancel" only after the user has been waiting a while without a bank-app result.
        bmmbShowCancelButtonRunnable = () -> {
            // Re-checked when the timer fires, because the bank result may have arrived or the
            // fragment may have detached in the meantime. requireContext would throw once
            // detached.
            if (!bmmbWaitingForBankAppResult || !isAdded())
                return;
            SweetAlertHandler sh = sweetAlertHandler;
            if (sh == null || sh.loadingDialog == null)
                return;
            sh.setCancelClickListener(requireContext(), getString(R.string.string_generalCancel),
                    Sweetalert -> showBmmbCancelConfirmDialog());
        };
        // 30_000 ms, so Cancel appears after 30 seconds of waiting.
        bmmbPaymentHandler.postDelayed(bmmbShowCancelButtonRunnable, 30_000);
    }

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
                    // Order matters. The pending timer is stopped and the wait flag cleared before
                    // the activity drops the payment, so the delayed runnable cannot re-add Cancel
                    // afterwards.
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

    private interface BillSaveSuccessAction {
        void onSuccess(MainActivity activity);
    }

    /** Serialize close-bill actions so one transaction cannot create duplicate bill rows. */
    private synchronized boolean beginClosedBillSave(String source, String targetBillNo) {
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
            // Posted to the button's thread because this synchronized method may be entered off
            // the main thread.
            payButton.post(() -> payButton.setEnabled(false));
        }
        return true;
    }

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
        saveClosedBillAndContinue(newbill, newStockTransList, triggerSource,
                mainActivity -> navigateToInvoice(mainActivity, newbill.billNo, isPrint));
    }

    /**
     * Validates the bill, claims the save slot, then writes on a background thread. The UI
     * follow-up runs on the main thread only after the write finishes. An empty bill number is
     * logged and ignored without claiming the slot.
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

        // Snapshots are taken before the worker thread starts. Later edits to the live item list,
        // remark or hold state then cannot change what gets saved. The copies are Gson JSON
        // round-trips, so only fields Gson serializes carry over.
        final ArrayList<BillDetailEntity> detailSnapshot = cloneBillDetailList(singleBillingItemList);
        final BillRemarkEntity remarkSnapshot = cloneBillRemark(billRemark);
        final ArrayList<StockTransEntity> stockTransSnapshot = cloneStockTransList(newStockTransList);
        final boolean onHoldSnapshot = Onhold;
        final String onHoldNoSnapshot = OnHoldNo;

        // Set on the calling thread before the save runs. These fields hold the new bill number
        // while the write is still in progress.
        originalMainActivity.mainViewModel.POSProfile.lastBillNo = savingBillNo;
        originalMainActivity.mainViewModel.lastTab = 2;

        new Thread(() -> {
            Throwable failure = null;
            try {
                // Bill, details, remark and stock rows are written in one Room transaction. A
                // thrown exception rolls all of them back together.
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
                // The activity may have been recreated while the worker ran. The currently
                // attached MainActivity is preferred, with the original one as fallback.
                MainActivity uiActivity = getCurrentMainActivity(originalMainActivity);
                if (finalFailure != null) {
                    // On failure completedPaymentBillNo is left unchanged, so the same bill number
                    // can be saved again.
                    endClosedBillSave();
                    dismissPaymentProgressDialog();
                    if (canUseActivityForUi(uiActivity)) {
                        showClosedBillSaveFailed(uiActivity, savingBillNo, finalFailure);
                    }
                    return;
                }

                try {
                    dismissPaymentProgressDialog();
                    // Recorded before the follow-up steps. Even if navigation throws, a later
                    // request for this bill is rejected as already completed.
                    completedPaymentBillNo = savingBillNo;
                    uiActivity.postBillInBackground(savingBillNo);
                    if (successAction != null) {
                        successAction.onSuccess(uiActivity);
                    }
                } catch (Exception e) {
                    Log.e("BillSave", "Save succeeded but follow-up failed: " + savingBillNo, e);
                    if (canUseActivityForUi(uiActivity)) {
                        Toast.makeText(uiActivity, "Bill saved. Unable to open invoice: " + savingBillNo,
                                Toast.LENGTH_LONG).show();
                    }
                } finally {
                    // Runs on every success path, including a failed follow-up, so the pay button
                    // is always re-enabled.
                    endClosedBillSave();
                }
            });
        }, "BillSave-" + triggerSource).start();
    }

    /** Navigate on a caller-provided Activity; remember the invoice if this fragment cannot navigate now. */
    private void navigateToInvoice(MainActivity mainActivity, String savedBillNo, boolean isPrint) {
        if (!isAdded() || getActivity() != mainActivity
                || !getLifecycle().getCurrentState().equals(Lifecycle.State.RESUMED)) {
            pendingInvoiceBillNo = savedBillNo;
            pendingInvoiceAutoPrint = isPrint;
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("billNo", savedBillNo);
        bundle.putBoolean("AutoPrint", isPrint);
        // Pops nav_bill inclusively, so Back from the invoice does not return to the closed bill.
        mainActivity.navController.navigate(R.id.nav_invoice, bundle,
                new NavOptions.Builder().setPopUpTo(R.id.nav_bill, true).build());
    }

    /**
     * Navigates now only when resumed. Otherwise M1paid stays true to mark that the invoice step
     * is still owed.
     */
    private void continueExternalPaymentToInvoice(MainActivity mainActivity) {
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
     * A finishing or destroyed activity must not host dialogs or toasts.
     */
    private boolean canUseActivityForUi(MainActivity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private void showClosedBillSaveFailed(MainActivity mainActivity, String failedBillNo, Throwable t) {
        // Some throwables carry no message, so toString is used in that case.
        String message = t.getMessage() == null ? t.toString() : t.getMessage();
        getSweetAlertHandler().changeToErrorType(mainActivity,
                mainActivity.getString(R.string.string_generalError),
                "Bill " + failedBillNo + " save failed.\n" + message);
    }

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

    private BillRemarkEntity cloneBillRemark(BillRemarkEntity source) {
        // A null remark stays null rather than becoming an empty entity.
        if (source == null) return null;
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(source), BillRemarkEntity.class);
    }

    /**
     * Always returns a non-null list. A null or empty source yields an empty list, and each
     * element is a new object, not a shared reference.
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

    private void printBill(){
        Toast.makeText(requireActivity(),getString(R.string.string_toastPrinted),Toast.LENGTH_LONG).show();
    }


    private boolean addProductFromProductList = false;
    private int moveToPosition;

    private void addProductUpdateUi(){
        try {
            // Without the big-screen billing panel, the UI refresh is skipped. The flag records
            // that a product was added so the refresh can happen later. Any exception sets the
            // same flag.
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
                            // The item editor opens automatically only for the just-added line
                            // whose amount is 0.
                            if(singleBillingItemList.get(moveToPosition).amount==0) {
                                // Any open UOM menu or editor is closed first, so only one popup
                                // is shown at a time.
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
     * The database lookup runs on a worker thread, and the caller blocks on join until it
     * finishes. The returned position therefore always refers to the row just added.
     */
    private int  addBillDetailPicked(BillDetailEntity billDetail) {
        moveToPosition = 0;
        Thread thread = new Thread(new Runnable(){
            @Override
            public void run() {
                BillDetailEntity newBillingItem;
                if(((MainActivity) requireActivity()).mainViewModel.POSProfile.applyTax){
                    TaxEntity taxEntity;
                    // An empty tax code uses the default tax. An unknown code shows a toast and
                    // the line is added with no tax code, tariff or rate and not tax-inclusive.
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

                    // The line number is one-based: with 3 items already listed, the new line gets
                    // 4 and moveToPosition becomes 3.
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
            // An interrupt while waiting is rethrown unchecked, so the caller never gets a stale
            // position.
            thread.join(); // Wait for the thread to complete
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        return moveToPosition;
    }

}
