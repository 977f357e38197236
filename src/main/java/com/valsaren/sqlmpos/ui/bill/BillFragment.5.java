package com.valsaren.sqlmpos.ui.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.database.Stock.StockTransEntity;
import com.valsaren.sqlmpos.database.TemplateDetail.TemplateDetailEntity;
import com.valsaren.sqlmpos.databinding.FragmentBillBinding;
import com.valsaren.sqlmpos.ui.componments.MLKitScanActivity;
import com.valsaren.sqlmpos.ui.payment.PaymentStatusListener;
import com.valsaren.sqlmpos.ui.payment.PaymentValue;
import com.valsaren.sqlmpos.ui.payment.RHB.RHBDuitnowHandler;
import com.valsaren.sqlmpos.ui.payment.RHB.ShowRHBDuitNowDialog;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;
import com.valsaren.sqlmpos.ui.utills.ErrorMessage;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Holds the bill being built: its lines, totals, remark and party fields. The pay methods hand
 * these to the payment screens or save them as a closed bill.
 */
public class BillFragment extends Fragment {

    private PaymentsEntity paymentUsed;
    private int moveToPosition;
    public String billNo = "-";
    public ArrayList<BillDetailEntity> singleBillingItemList;
    public BillRemarkEntity billRemark;
    public String promoter;
    public String fromTo;
    public String companyTo;
    public String priceTag;
    public int totalItemCount;
    public double totalQuantity;
    public double totalAmount;
    public boolean Onhold = false;
    public String OnHoldNo = "-";
    SweetAlertHandler sweetAlertHandler;
    ShowRHBDuitNowDialog showRHBDuitNowDialog;
    public SingleBillingItemListAdapter adapter;
    public FragmentBillBinding binding;
    private BillViewModel billViewModel;
    /**
     * Sent with every payment and stored on the closed bill as its e-invoice submission type.
     */
    int IRBM_SubmissionType = 18;
    private ArrayList<ProductEntity> ProductListNeedChooseUOM;
    /**
     * Starts true, so a multi-UOM scan defers the picker until this is cleared.
     */
    private boolean pause = true;
    private boolean popUpUOM;
    private boolean joinSameLineForUomPick = true;
    private boolean needControlScanTime = false;
    ArrayList<StockTransEntity> stockTransArrayList;
    private Context context;

    /**
     * The lookup runs on a worker thread, but join() makes the caller wait until it finishes. When
     * called from the UI thread, the runOnUiThread blocks posted inside run only after this method
     * returns. Codes are tried in this order: product code, then the barcode table, then template
     * code.
     */
    public void handlerScan(String data) {
        /** 获取数据库实例*/
        Thread addThread = new Thread(new Runnable() {
            @Override
            public void run() {
                //验证是否有该商品
                ProductListNeedChooseUOM = new ArrayList<>(PosSysDatabase.getInstance(getContext()).productDao().getActiveProductByCode(data));

                if (ProductListNeedChooseUOM.size() >= 1) {
                    // One match goes straight into the bill. Several matches mean the code is
                    // shared by more than one UOM, so the user must pick one.
                    if (ProductListNeedChooseUOM.size() == 1) {
                        moveToPosition = adapter.addProductWithBarcode(billNo, data, ProductListNeedChooseUOM.get(0), priceTag, ((MainActivity) requireActivity()).mainViewModel.POSProfile.billJoinSameLineBarcode);
                        // Totals are rebuilt from every line, not adjusted by the added item, so
                        // merged or changed lines are always counted correctly.
                        totalAmount = 0;
                        totalQuantity = 0;
                        // Amounts are summed as BigDecimal built from Double.toString so float
                        // error does not build up. Summing 0.1 and 0.2 as doubles gives
                        // 0.30000000000000004; this sum gives 0.3.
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
                    ArrayList<ProductEntity> ProductList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).barcodeDao().findActiveWithBarcode(data));
                    if (ProductList.size() >= 1) {

                        // Only the first barcode match is used, even if the barcode maps to more
                        // than one product.
                        ProductEntity EscapePricepName = ProductList.get(0);
                        Log.d("BarCodeAddPro", EscapePricepName.product + EscapePricepName.UOM);
                        moveToPosition = adapter.addProductWithBarcode(billNo, data, EscapePricepName, priceTag, ((MainActivity) requireActivity()).mainViewModel.POSProfile.billJoinSameLineBarcode);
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

                                    Toast.makeText(getContext(), EscapePricepName.product + " " + EscapePricepName.UOM, Toast.LENGTH_SHORT).show();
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
                        ArrayList<ProductEntity> productEntityArrayList = new ArrayList<>(PosSysDatabase.getInstance(context).templateDetailDAO().findActiveProductWithTemplateCode(data));
                        //两个List合并，按产品代码和UOM匹配后加入到新的BillDetailList
                        ArrayList<BillDetailEntity> templateBillDetailPick = new ArrayList<>();
                        // Each template detail is paired with the active product that has the same
                        // code and UOM. A detail with no match is dropped. Quantity, price,
                        // discount and description come from the template. Cost, list price
                        // (orgPrice), minPrice and tax come from the product.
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
                                    // Stops at the first match so each template detail gives at
                                    // most one bill line.
                                    break;
                                }
                            }
                        }
                        Log.d("handler", String.valueOf(templateBillDetailPick.size()));
                        // These fields are set before the picked list is posted, so whatever
                        // reacts to the pick sees the matching code and flag.
                        billViewModel.searchCode = data;
                        billViewModel.justPick = true;
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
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
            // An interrupt while waiting is rethrown unchecked and is not swallowed.
            addThread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Bill lines and remark are sent as JSON strings through the Bundle. billRemark must not be
     * null; its billNo is synced to the current bill before serialising. OnHoldNo is added only
     * for held bills.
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
        // Zero or negative totals are refused before the scanner opens; the scan result is handled
        // by scanIPAY88.
        if (totalAmount <= 0) {
            Toast.makeText(requireActivity(), getString(R.string.string_toastAmountZero), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(requireContext(), MLKitScanActivity.class);
            scanIPAY88.launch(intent);
        }


    }

    /**
     * The screen orientation is locked while the QR is fetched and shown. Every failure path
     * unlocks it again. paymentUsed must be set before this is called, because its merchant ID and
     * key are read off the UI thread.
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
                                // The QR request is a network call, so it runs on a background
                                // thread. On success the QR bitmap and reference number are read
                                // back from RHBDuitnowHandler.
                                if (RHBDuitnowHandler.getQRFromServer(requireContext(), (MainActivity) requireActivity(), paymentUsed.merchantID, paymentUsed.merchantKey, totalAmount, billNo)) {
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // 关闭旧对话框（如果存在）
                                            sweetAlertHandler.dismissDialog(requireContext());
                                            // Any earlier DuitNow dialog is closed first so only
                                            // one QR dialog is open at a time.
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
                                                                        // Each line's stock-control query runs on its own
                                                                        // thread and is joined at once. The query stays off
                                                                        // the calling thread, and entries are added to
                                                                        // stockTransArrayList in bill order.
                                                                        Thread stockControl = new Thread(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                try {
                                                                                    boolean productStockControl = PosSysDatabase.getInstance(getContext()).productDao().getStockControlByCode(billDetailEntity.product);
                                                                                    if (productStockControl) {
                                                                                        // The first 10 characters of payDatetime are its
                                                                                        // yyyy/MM/dd part, so the transaction is dated by
                                                                                        // day only.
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
                                                            BillEntity newbill = new BillEntity(((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo, billNo, ((MainActivity) requireActivity()).mainViewModel.POSProfile.project, ((MainActivity) requireActivity()).mainViewModel.POSProfile.location, fromTo, companyTo,
                                                                    payDatetime, promoter, priceTag, totalItemCount, totalQuantity, 0.0, totalAmount, totalTax, PaymentName, PaymentValue.PAYMENT_TYPE_RHB_DUITNOW, AccountCode, AccountName, ((MainActivity) requireActivity()).getCashier(), totalAmount, 0.0, RHBDuitnowHandler.returnMsg);
                                                            // The reference number is taken from the handler at
                                                            // success time and stored with the bill.
                                                            newbill.transRefNo = RHBDuitnowHandler.referenceNo;
                                                            newbill.IRBM_SubmissionType = IRBM_SubmissionType;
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
                                            // Not cancelable, so back or an outside tap cannot
                                            // close the QR dialog while payment status is pending.
                                            showRHBDuitNowDialog.setCancelable(false);
                                        }
                                    });


                                } else {
                                    ((MainActivity) requireActivity()).unlockOrientation();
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


}
