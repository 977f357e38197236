package com.valsaren.sqlmpos.ui.bill;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.databinding.FragmentBillBinding;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.payment.FIUU.ShowFIUUDuitNowDialog;
import com.valsaren.sqlmpos.ui.payment.RHB.ShowRHBDuitNowDialog;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
import org.json.JSONObject;

public class BillFragment extends Fragment {

    
    public FragmentBillBinding binding;

    private Context context;

    public String billNo = "-";
    public ArrayList<BillDetailEntity> singleBillingItemList;
    public SingleBillingItemListAdapter adapter;
    public PowerMenu powerMenuUOM, powerMenuPromoter, powerPayMenu, powerMenuPriceTag;
    public OnHoldNameEditorPopUpWindow PopWin;
    public BillRemarkPopUpWindow billRemarkPopWin;
    /**
     * pause starts true, so anything before the first onResume is treated as paused.
     * joinSameLineForUomPick is passed to the adapter on every UOM pick.
     */
    private boolean pause = true, popUpUOM, joinSameLineForUomPick = true, pendingInvoiceAutoPrint;
    private boolean scaningMyInvois;
    public double totalAmount, totalQuantity; //单品的也可以看成是整单的总计，故放单了
    public int totalItemCount;
    public String priceTag;
    private ArrayList<ProductEntity> ProductListNeedChooseUOM;
    public PasscodeDialog passcodeDialog;
    public AlertDialog notFoundProDialog, priceTagApplyDialog;
    ShowRHBDuitNowDialog showRHBDuitNowDialog;
    ShowFIUUDuitNowDialog showFIUUDuitNowDialog;
    Handler goToInvoiceHandler;
    boolean M1paid = false;
    /**
     * Index into singleBillingItemList. It is valid only right after addProductWithBarcode
     * returns.
     */
    private int moveToPosition; //更新后要focus的产品
    public BillRemarkEntity billRemark;
    //Android6.0以下控制扫描后弹出UOM的时间
    private boolean needControlScanTime = false;
    /**
     * Wall-clock millis of the last scan. It is read only on Android below 6.0 when
     * needControlScanTime is set.
     */
    private long startScanTime = 0;

    //待跳转的发票单号
    private String pendingInvoiceBillNo;


    //上传单据到服务器
    @Deprecated
    private void postBillToServer(View view, BillEntity newbill) {
        // Posting happens only when the profile is linked to a server. Otherwise this method does
        // nothing.
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer == true) {
            Gson gson = new Gson();
            String JSONBill = gson.toJson(newbill);
            String JSONRemark = gson.toJson(billRemark);
            try {
                JSONObject jsonRemark = new JSONObject(JSONRemark);
                JSONObject jsonBill = new JSONObject(JSONBill);
                // Remark fields are copied onto the bill object as strings via optString. A remark
                // key with the same name as a bill field overwrites that field.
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
                String url = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "post_bill";
                //POST会话
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBill.toString());
                //SHA256签名
                String encryptClearText = ((MainActivity) context).mainViewModel.POSProfile.productId + ((MainActivity) context).mainViewModel.POSProfile.counterId + ((MainActivity) context).mainViewModel.POSProfile.token + "post_bill" + this.billNo;
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .post(body)
                        .url(url)
                        .addHeader("versionCode", String.valueOf(49))
                        .addHeader("productid", ((MainActivity) context).mainViewModel.POSProfile.productId)
                        .addHeader("counterid", ((MainActivity) context).mainViewModel.POSProfile.counterId)
                        .addHeader("signature", Hash.getSHA256StrJava(encryptClearText))
                        .build();

                // 在主线程中获取 context，并使用 ApplicationContext
                final Context appContext = context != null ? context.getApplicationContext() : null;
                // The row lookup key comes from newbill, captured before the call, not from the
                // fragment's billNo field, which can change while the request is in flight.
                final String billNoForUpdate = newbill.billNo;

                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d("PostBill", e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx reply, like onFailure, only logs or does nothing, so the bill
                        // stays unposted and no message is shown.
                        if (response.isSuccessful()) {
                            String res_json = response.body().string();
                            Log.d("PostBill res", res_json);
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(res_json);
                                // "Posted" and "Duplicated" are handled the same way: in both, the
                                // server holds the bill, so it is marked posted locally.
                                if (jsonObject.getString("status").equals("Posted")) {
                                    newbill.posted = true;
                                    long t = System.currentTimeMillis();
                                    // A new SimpleDateFormat per response, since instances are not
                                    // thread-safe. The same Date fills both the in-memory and the
                                    // stored postDatetime, so they match.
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
                                            // The OkHttp callback thread waits here until the
                                            // database write finishes.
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
                                    // getString throws if error_message is absent. The
                                    // JSONException catch below then only logs, and no toast is
                                    // shown.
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

    @Override
    public void onPause() {
        super.onPause();
        // Set before dismissing, so anything reacting to pause sees the fragment as paused.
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
        // The remark window is left open while scaningMyInvois is set, so it survives the pause
        // caused by the scan.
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

    SweetAlertHandler sweetAlertHandler;

    private SweetAlertHandler getSweetAlertHandler() {
        // Created lazily on first use and reused afterwards.
        if (this.sweetAlertHandler == null) {
            this.sweetAlertHandler = new SweetAlertHandler();
        }
        return this.sweetAlertHandler;
    }

    @Override
    public void onResume() {
        super.onResume();

        pause = false;


        // 有需要自动弹出的UOM，需要去弹出UOM
        if (popUpUOM) {
            // Cleared before showing, so one request pops the menu once even if resume repeats.
            popUpUOM = false;
            if (Build.VERSION.SDK_INT < 23) {
                if (needControlScanTime) {
                    needControlScanTime = false;
                    // Only on Android below 6.0 after a scan: if less than 1450 ms have passed
                    // since startScanTime, the menu is delayed by the elapsed time. For example,
                    // 400 ms elapsed posts it 400 ms later.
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
            // goToInvoiceHandler must be set whenever M1paid is true. The flag is reset after
            // sending, so each payment fires one message.
            goToInvoiceHandler.sendEmptyMessage(0);
            M1paid = false;
        }

        if (!TextUtils.isEmpty(this.pendingInvoiceBillNo) && getActivity() instanceof MainActivity) {
            String billNoToNavigate = this.pendingInvoiceBillNo;
            boolean autoPrint = this.pendingInvoiceAutoPrint;
            // Values are copied and the bill number is cleared before navigating, so a later
            // resume cannot navigate a second time.
            this.pendingInvoiceBillNo = null;
            navigateToInvoice((MainActivity) requireActivity(), billNoToNavigate, autoPrint);
        }
    }

    private void popUpUOMToChoose() {
        // The old menu is dismissed before a new one is built, so only one UOM menu is ever on
        // screen.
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
        // One menu item per candidate product, labelled by its UOM, in list order.
        for (ProductEntity product : ProductListNeedChooseUOM) {
            powerMenuUOM.addItem(new PowerMenuItem(product.UOM, false));
        }
        // 定义菜单项被点击时应触发什么动作
        OnMenuItemClickListener onMenuUOMItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
            @Override
            public void onItemClick(int position, PowerMenuItem item) {
                powerMenuUOM.setSelectedPosition(position); // 选择点中的条目
                powerMenuUOM.dismiss();
                for (ProductEntity product : ProductListNeedChooseUOM) {
                    // A null title ends the search, so nothing is added.
                    if (item.title == null)
                        break;
                    // UOM text is the only link from a menu item back to its product. If two
                    // products share a UOM, the first one in the list always wins.
                    if (product.UOM.equals(item.title.toString())) {
                        // 调用Adapter的添加商品方法，得到添加后应该移动到的位置
                        moveToPosition = adapter.addProductWithBarcode(billNo, product.product, product, priceTag, joinSameLineForUomPick);
                        // 重新计算单品列表中的整单项目数量和整单金额
                        totalAmount = 0.0;
                        totalQuantity = 0.0;
                        // Summing through BigDecimal built from Double.toString keeps decimal
                        // amounts exact: 0.1 + 0.2 gives 0.3 here, where plain double addition
                        // gives 0.30000000000000004.
                        BigDecimal bd1 = new BigDecimal(Double.toString(totalAmount));
                        for (int i = 0; i < singleBillingItemList.size(); i++) {
                            BigDecimal bd2 = new BigDecimal(Double.toString(singleBillingItemList.get(i).amount));
                            bd1 = bd1.add(bd2);
                            totalQuantity = Arith.add(totalQuantity, singleBillingItemList.get(i).quantity);
                        }
                        totalAmount = bd1.doubleValue();
                        // The count is of bill lines, not of units. totalQuantity holds the units.
                        totalItemCount = singleBillingItemList.size();
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // 提示与刷新
                                    Toast.makeText(getContext(), product.product + " " + item.title, Toast.LENGTH_SHORT).show();
                                    // The first added line switches the view from the empty text
                                    // to the list.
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
                        break;
                    }
                }
            }
        };


        // Every other popup and dialog is closed so the UOM menu is the only one on top.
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
        // The DuitNow dialogs are also nulled, so they are built fresh next time.
        if (showRHBDuitNowDialog != null) {
            showRHBDuitNowDialog.dismiss();
            showRHBDuitNowDialog = null;
        }
        if (showFIUUDuitNowDialog != null) {
            showFIUUDuitNowDialog.dismiss();
            showFIUUDuitNowDialog = null;
        }
        // The listener is attached before showing, so a tap right after the menu appears is
        // handled.
        powerMenuUOM.setOnMenuItemClickListener(onMenuUOMItemClickListener);
        powerMenuUOM.showAtCenter(getView());
    }

}
