package com.valsaren.sqlmpos.ui.bill;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.OnHoldBill.OnHoldBillEntity;
import com.valsaren.sqlmpos.databinding.FragmentBillBinding;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceHandler;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;
import com.skydoves.powermenu.PowerMenu;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import taimoor.sultani.sweetalert2.Sweetalert;

/**
 * Screen for the current bill: item list, quantity and amount totals, pay button, item editor and
 * remark popups, and the broadcast receivers that feed products and amounts into it.
 */
public class BillFragment extends Fragment {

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
                                // Dismiss any open UOM menu and item editor first, so the adapter
                                // holds only one PopWin at a time.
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
                            binding.SingleBillingItemRecyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Second pass of smoothMoveToPosition, run 200 ms after
                                        // the first scroll so the target row has been laid out and
                                        // can be aligned to the top. The flag is cleared first, so
                                        // one scroll is followed by at most one correction.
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
                // Both UI branches return, so addProductFromProductList is set only when neither
                // branch ran or an exception left before the return. That happens when binding is
                // null, or on a big screen without billingFragmentContainer.
                return;
            } else if (binding != null && ((MainActivity) requireActivity()).bigScreen && binding.billingFragmentContainer != null) {
                //big screen with bill fragment
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // On a big screen the scroll runs before the totals, and no delayed
                            // second pass is posted.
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
        // Marks that the totals and the scroll for the picked product were not applied to the view
        // here.
        addProductFromProductList = true;

    }

    /**
     * Brings a bill row to the top of the list. Above the visible rows, smoothScrollToPosition is
     * enough. For a visible row, scroll by its top offset. Below the last visible row,
     * smoothScrollToPosition only brings it in at the bottom, so mToPosition and mShouldScroll ask
     * for a second pass once the list has moved.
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

    /**
     * Target row for the delayed second scroll; valid only while mShouldScroll is true.
     */
    private int mToPosition;
    private boolean mShouldScroll;

    @Override
    public void onDestroyView() {
        // Fragment.onDestroyView() runs during Activity.recreate() (e.g. theme / locale / config).
        // Do not cancel BMMB here — the MainActivity instance still exists; the user is not leaving the POS.
        boolean recreating = getActivity() != null && getActivity().isChangingConfigurations();
        // The cancel timeout is cleared on every view teardown, recreating or not.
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
        // The progress dialog is dismissed in both cases, before the view is torn down.
        dismissBmmbProgressIfShowing();
        super.onDestroyView();
        // A null billNo skips all the reference clearing below. billNo starts as "-", so this
        // happens only if something set it to null.
        if (billNo == null) {
            return;
        }
        Log.d("Bill Frag DestroyView", "DestroyView");
        if (adapter != null) {
            // The popups are only dereferenced here, not dismissed.
            if (adapter.PopWin != null) {
                adapter.PopWin = null;
            }
            if (adapter.powerMenuChangeUOM != null) {
                adapter.powerMenuChangeUOM = null;
            }
        }
        // Detach the adapter from the RecyclerView before dropping binding. The adapter itself
        // lives on until onDestroy.
        binding.SingleBillingItemRecyclerView.setAdapter(null);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same null billNo check as in onDestroyView: when it holds, no receivers are
        // unregistered and the drawer stays locked.
        if (billNo == null) {
            return;
        }
        adapter = null;
        localBroadcastManager.unregisterReceiver(br_addproduct);
        localBroadcastManager.unregisterReceiver(br_amount);
        localBroadcastManager.unregisterReceiver(br_changeCustomer);
        localBroadcastManager.unregisterReceiver(br_addproductFromGrid);
        // These receivers were registered on the activity, not on localBroadcastManager.
        // Unregistering one that is not registered throws IllegalArgumentException, so each call
        // is guarded separately and the others still run.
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
        // Dismiss the presentation before dropping it, so it does not stay on the secondary
        // display after the fragment is gone.
        if (billPresentation != null) {
            billPresentation.dismiss();
            billPresentation = null;
        }
        MainActivity mainActivity = (MainActivity) requireActivity();
        // Re-enables the drawer once the bill fragment is destroyed.
        mainActivity.unlockDrawer();
    }

    /**
     * Defaults to "-". A null value makes onDestroyView and onDestroy skip their cleanup.
     */
    public String billNo = "-";

    /**
     * 判斷是保存的單
     */
    public boolean Onhold = false;

    /**
     * 保存的 OnHold 物件
     */
    public OnHoldBillEntity onHoldBill;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Onhold) {
            try {
                if (onHoldBill != null) {

                    // The title is set only for an on-hold bill that has an entity. A missing
                    // action bar becomes a NullPointerException, which is logged below.
                    Objects.requireNonNull(Objects.requireNonNull(((MainActivity) requireActivity()).getSupportActionBar())).setTitle(onHoldBill.name);

                }
            } catch (Exception e) {
                Log.e("getSupportActionBar", "onCreateView: " + e.toString(), e);
            }
        }
    }

    private void handlerScanMyInvoisQR(String content) {
        Log.d("Scan MyInvois QR", "handlerScanMyInvoisQR: " + content);
        String qrCodeText;
        try {
            // The QR content is expected to be Base64. If decoding throws, the raw content is used
            // instead, and only that fallback path is checked for empty input.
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

        // The progress dialog is shown on the calling thread before the network inquiry starts on
        // a background thread. It is later switched to success or error on the UI thread.
        sweetAlertHandler = getSweetAlertHandler();
        sweetAlertHandler.showProgressDialog(requireContext(), getString(R.string.string_eInvoiceInquiryMyInvoisQRInquiring), "#00278A");

        String finalQrCodeText = qrCodeText;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (EInvoiceHandler.inquiryMyInvoisQR(requireContext(), finalQrCodeText)) {
                        JsonObject jsonObject = EInvoiceHandler.getReturnJson();
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    StringBuilder outputBuilder = new StringBuilder();

                                    // billRemarkPopWin must already exist. If it is null, the
                                    // NullPointerException falls to the catch below and the error
                                    // dialog is shown instead.
                                    handleField(jsonObject, "tin", "TIN", billRemarkPopWin.TINEditText, outputBuilder);
                                    handleField(jsonObject, "name", "Name", billRemarkPopWin.companyName, outputBuilder);
                                    // idType 是下拉選單，需要特殊處理
                                    if (jsonObject.has("idType") && !jsonObject.get("idType").isJsonNull()) {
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
                                            // The mapped index is 1-based but spinner positions
                                            // start at 0. For example, "NRIC" gives index 2, which
                                            // selects position 1.
                                            billRemarkPopWin.IdentificationTypeSpinner.setSelection(index - 1);
                                        }
                                    }
                                    handleField(jsonObject, "idNumber", "ID Number", billRemarkPopWin.IdentificationNo, outputBuilder);
                                    handleField(jsonObject, "sst", "SST", billRemarkPopWin.SSTNumber, outputBuilder);
                                    handleField(jsonObject, "email", "Email", billRemarkPopWin.email, outputBuilder);
                                    handleField(jsonObject, "contactNumber", "Contact Number", billRemarkPopWin.phone, outputBuilder);
                                    // A null target view means the field only goes into the
                                    // summary text shown in the dialog, and no input is filled.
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
                                                InputStream is = requireActivity().getAssets().open("EInvoiceCodesJson/StateCodes.json");
                                                int size = is.available();
                                                byte[] buffer = new byte[size];
                                                is.read(buffer);
                                                is.close();
                                                String json = new String(buffer, "UTF-8");
                                                JsonArray gsonArray = new com.google.gson.Gson().fromJson(json, JsonArray.class);

                                                // The state text is only replaced when the value
                                                // equals a "State" entry in StateCodes.json;
                                                // otherwise the current text is written back
                                                // unchanged.
                                                String selectedState = billRemarkPopWin.state.getText().toString();

                                                for (int i = 0; i < gsonArray.size(); i++) {
                                                    JsonObject obj = gsonArray.get(i).getAsJsonObject();

                                                    if (value.equals(obj.get("State").getAsString())) {
                                                        selectedState = obj.get("State").getAsString();
                                                        break;
                                                    }
                                                }

                                                // 設定下拉選單的值
                                                billRemarkPopWin.state.setText(selectedState);


                                            } catch (Exception e) {
                                                // A failed state lookup only shows a toast; the
                                                // remaining fields are still filled and the success
                                                // dialog still shows.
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
                                                // The JSON array index is used as the spinner
                                                // position, so the country spinner must list its
                                                // entries in the same order as CountryCodes.json. An
                                                // unmatched code keeps the current selection.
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

    private BroadcastReceiver br_addproduct;
    private BroadcastReceiver br_addproductFromGrid;
    /**
     * Set when a picked product could not be shown by addPickedProductUpdateUi.
     */
    private boolean addProductFromProductList;
    private BroadcastReceiver br_amount;
    private BroadcastReceiver br_changeCustomer;
    private BroadcastReceiver br_M1eWallet;
    private BroadcastReceiver br_M1MyDebit;
    private BroadcastReceiver br_M1GoBiz;
    /**
     * Index in singleBillingItemList of the row to scroll to and to open in the editor.
     */
    private int moveToPosition;
    public SingleBillingItemListAdapter adapter;
    public double totalAmount;
    public double totalQuantity;
    public ArrayList<BillDetailEntity> singleBillingItemList;
    public OnHoldNameEditorPopUpWindow PopWin;
    public BillRemarkPopUpWindow billRemarkPopWin;
    public FragmentBillBinding binding;
    private BillPresentation billPresentation;
    private LocalBroadcastManager localBroadcastManager;
    public PowerMenu powerPayMenu, powerMenuUOM, powerMenuPromoter, powerMenuPriceTag;
    public AlertDialog priceTagApplyDialog;
    public PasscodeDialog passcodeDialog;
    public Sweetalert loadingDialog;
    OnBackPressedCallback backPressedCallback;
    public AlertDialog notFoundProDialog;
    SweetAlertHandler sweetAlertHandler;

    /**
     * Volatile so that a write on one thread is seen by the others that read it.
     */
    private volatile boolean bmmbWaitingForBankAppResult;

}
