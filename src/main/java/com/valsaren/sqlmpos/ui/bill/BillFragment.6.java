package com.valsaren.sqlmpos.ui.bill;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Stock.StockTransEntity;
import com.valsaren.sqlmpos.ui.payment.FIUU.FIUUDuitnowHandler;
import com.valsaren.sqlmpos.ui.payment.FIUU.ShowFIUUDuitNowDialog;
import com.valsaren.sqlmpos.ui.payment.PaymentStatusListener;
import com.valsaren.sqlmpos.ui.payment.PaymentValue;
import com.valsaren.sqlmpos.ui.payment.bmmb.BmmbAppResult;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.BillSaveHelper;
import com.valsaren.sqlmpos.ui.utills.ErrorMessage;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import org.json.JSONObject;

public class BillFragment extends Fragment {

    public BillRemarkEntity billRemark;
    /**
     * This flag is volatile because it is written on the UI thread and may be read on other
     * threads.
     */
    private volatile boolean bmmbWaitingForBankAppResult;

    SweetAlertHandler sweetAlertHandler;
    ShowFIUUDuitNowDialog showFIUUDuitNowDialog;

    private PaymentsEntity paymentUsed;
    public String billNo = "-";
    ArrayList<StockTransEntity> stockTransArrayList;

    public void payByFIUUDuitnow() {
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ((MainActivity) requireActivity()).lockOrientation();

                    sweetAlertHandler = getSweetAlertHandler();

                    sweetAlertHandler.showProgressDialog(requireActivity(), requireContext().getString(R.string.string_DuitNowQRGettingQR), "#0048B2");

                    // The QR request runs off the UI thread. Every UI change after it is posted
                    // back with runOnUiThread.
                    Thread delaythread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The order id is the bill number plus the current epoch seconds,
                                // e.g. bill "B1" at 1234 s gives "B1-1234". A retry of the same
                                // bill in a later second gets a new id.
                                Bitmap FIUUDuitnowQR = FIUUDuitnowHandler.getPreCreateQR(((MainActivity) requireActivity()), paymentUsed.merchantID, billNo + "-" + System.currentTimeMillis() / 1000, Arith.showAmountWithNoComma(totalAmount), null, null, paymentUsed.merchantKey);
                                // The reference comes from a static field, so it is copied right
                                // after this call's QR is made. The dialog and the saved bill then
                                // use this call's value, not whatever a later call leaves there.
                                final String fiuuReferenceID = FIUUDuitnowHandler.LastReferenceId;
                                if (FIUUDuitnowQR != null) {
                                    requireActivity().runOnUiThread(new Runnable() {
                                        public void run() {
                                            sweetAlertHandler.dismissDialog(requireContext());
                                            // Any earlier QR dialog is dismissed first so only one
                                            // is on screen.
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
                                                        // Tax is summed across every item whether or not a
                                                        // stock row is made for it.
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
                                                                        // A failed lookup for one item only drops that
                                                                        // item's stock row. The bill is still saved.
                                                                        Log.e("stockControl", "run: ", e);
                                                                    }
                                                                });

                                                                thread.start();
                                                                // join() makes each stock lookup finish before the
                                                                // next item is read, so stockTransArrayList is
                                                                // filled one item at a time and is complete before
                                                                // the bill is built. Without it, the bill could be
                                                                // saved with missing stock rows.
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


                                                    // The FIUU reference captured with the QR becomes
                                                    // the bill's transaction reference.
                                                    newbill.transRefNo = fiuuReferenceID;
                                                    newbill.IRBM_SubmissionType = IRBM_SubmissionType;
                                                    billRemark.billNo = billNo;
                                                    // The bill number is copied onto the remark before
                                                    // saving so both rows carry the same number.
                                                    saveClosedBillAndNavigate(newbill, stockTransArrayList, true, "FIUUDuitNow");
                                                }

                                                @Override
                                                public void onPaymentFailure(String message) {
                                                    // A failed status inquiry only shows an error. No
                                                    // bill or stock row is written.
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
                                            // The QR dialog cannot be dismissed by back or an
                                            // outside tap. It closes only through its own success
                                            // or failure handling.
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
                    // An exception before the worker thread starts is only logged, apart from
                    // unlocking orientation.
                    Log.d("runOnUiThread", e.toString());
                    ((MainActivity) requireActivity()).unlockOrientation();
                }
            }
        });
    }

    public void payByGoBiz(String paymentMethod) {
        try {
            // This method only reports that the payment device is not available.
            Toast.makeText(requireActivity(), getString(R.string.string_toastInvalidPaymentDevice), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
            Log.e("payByGoBiz", e.toString(), e);
        }
    }

    public void payByBmmb(boolean duitNowQr) {
        try {
            Toast.makeText(requireActivity(), getString(R.string.string_toastInvalidPaymentDevice), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // If even the toast fails, all BMMB waiting state is reset so a later attempt starts
            // clean.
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
        requireActivity().runOnUiThread(() -> {
            clearBmmbCancelTimeout();
            bmmbWaitingForBankAppResult = false;
            hideBmmbProgressCancelIfShown();
            // The timeout, wait flag and cancel button are cleared before this check, so BMMB
            // state is reset even when the fragment is no longer attached.
            if (!isAdded()) {
                return;
            }
            if (!r.success) {
                dismissBmmbProgressIfShowing();
                // An empty bank message falls back to the default failure text. r.message is
                // dereferenced here, so it must not be null.
                String msg = !r.message.isEmpty() ? r.message : getString(R.string.string_bmmb_payment_failed);
                Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show();
                return;
            }
            // ========== 第一阶段：快速显示"保存中"对话框 ==========
            sweetAlertHandler = getSweetAlertHandler();
            // A saving dialog covers the gap until the background save completes.
            sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_bmmb_received_saving), "#5BC1E6");
            // The saving dialog cannot be cancelled while the bill is being written.
            sweetAlertHandler.setCancelable(requireContext(), false);
            hideBmmbProgressCancelIfShown();

            // MainActivity is captured here on the UI thread. requireActivity() throws once the
            // fragment is detached, and the background save below must still be able to reach the
            // activity.
            MainActivity mainActivity = (MainActivity) requireActivity();

            // ========== 第二阶段：在后台线程执行数据构建和保存 ==========
            Thread saveThread = new Thread(() -> {
                try {
                    String accountCode = paymentUsed.accountCode;
                    String accountName = paymentUsed.accountName;
                    String paymentName = paymentUsed.paymentName;
                    // The stored payment type depends on whether the BMMB result was a DuitNow QR
                    // or a card payment.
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
                                // Same as the FIUU path: joining keeps the worker threads from
                                // adding to the shared list at the same time, and it must be
                                // complete before the transaction below reads it.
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
                    // Malformed or empty transaction JSON is ignored, and the bill then takes its
                    // reference only from r.refNo.
                    try {
                        if (r.transDataJson != null && !r.transDataJson.isEmpty()) {
                            o = new JSONObject(r.transDataJson);
                        }
                    } catch (Exception ignored) {
                    }

                    if (o != null) {
                        // Each field tries the first key, then a second spelling when the first is
                        // absent or empty, and finally stays "".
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
                            newbill.transRefNo = r.refNo;
                        }
                    } else {
                        // With no JSON, a null refNo is stored as "".
                        newbill.transRefNo = (r.refNo != null) ? r.refNo : "";
                    }
                    newbill.IRBM_SubmissionType = IRBM_SubmissionType;
                    billRemark.billNo = billNo;

                    // The profile's last bill number is updated before the save.
                    mainActivity.mainViewModel.POSProfile.lastBillNo = billNo;
                    mainActivity.mainViewModel.lastTab = 2;

                    // 保存数据到数据库（事务）
                    PosSysDatabase.getInstance(TAG).runInTransaction(() -> BillSaveHelper.saveClosedBillInCurrentTransaction(
                            TAG, mainActivity, newbill, singleBillingItemList, billRemark, stockTransArrayList,
                            Onhold, OnHoldNo));
                    // 账单已保存 → 后台提交账单
                    mainActivity.postBillInBackground(billNo);

                    // 切换到主线程导航
                    mainActivity.runOnUiThread(() -> {
                        dismissBmmbProgressIfShowing();
                        // The fragment passed in is checked, not this one, before any UI is
                        // touched.
                        if (!billFragment.isAdded()) {
                            return;
                        }
                        // Navigation happens only while the fragment is resumed. Otherwise M1paid
                        // records that the payment finished without navigating.
                        if (billFragment.getLifecycle().getCurrentState().equals(Lifecycle.State.RESUMED)) {
                            // The flag is cleared because navigation happens right now.
                            M1paid = false;
                            goToInvoiceHandler.sendEmptyMessage(0);
                        } else {
                            M1paid = true;
                        }
                    });
                } catch (Exception e) {
                    Log.e("payByBmmb", e.toString(), e);
                    // A save failure shows the exception text. The dialog is dismissed even when
                    // the fragment is gone.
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
            // This method only reports that the payment device is not available.
            Toast.makeText(requireActivity(), getString(R.string.string_toastInvalidPaymentDevice), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
            Log.e("payByM1MyDebit", e.toString(), e);
        }
    }

    public void payByM1eWallet() {
        try {
            // This method only reports that the payment device is not available.
            Toast.makeText(requireActivity(), getString(R.string.string_toastInvalidPaymentDevice), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
            Log.e("payByM1eWallet", e.toString(), e);
        }
    }

    public String companyTo;
    public String fromTo;
    public String promoter;
    public String priceTag;
    public ArrayList<BillDetailEntity> singleBillingItemList;
    public int totalItemCount;
    public double totalQuantity;
    public double totalAmount;

    public boolean Onhold = false;
    public String OnHoldNo = "-";
    Handler goToInvoiceHandler;


    boolean M1paid = false;

    int IRBM_SubmissionType = 18;

}
