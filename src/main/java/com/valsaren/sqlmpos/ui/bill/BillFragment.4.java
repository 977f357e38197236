package com.valsaren.sqlmpos.ui.bill;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.OnHoldBill.OnHoldBillEntity;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.databinding.FragmentBillBinding;
import com.valsaren.sqlmpos.ui.bill.billCalculator.BillCalculatorFragment;
import com.valsaren.sqlmpos.ui.categoryGrid.CategoryGridFragment;
import com.valsaren.sqlmpos.ui.componments.MLKitScanActivity;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.productList.ProductListFragment;
import com.valsaren.sqlmpos.ui.template.TemplateListFragment;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;
import com.valsaren.sqlmpos.ui.utills.DocNoHandler;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.skydoves.powermenu.PowerMenu;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class BillFragment extends Fragment {
    private boolean addProductFromProductList, continuousScanOrientationLocked = false;
    public String billNo = "-";
    private ActivityResultLauncher<ScanOptions> barcodeLauncher;
    private ActivityResultLauncher<Intent> MLKitBarcodeLauncher;
    public FragmentBillBinding binding;
    public PowerMenu powerMenuUOM, powerMenuPriceTag, powerPayMenu, powerMenuPromoter;
    public String priceTag;
    public ArrayList<BillDetailEntity> singleBillingItemList;
    public SingleBillingItemListAdapter adapter;
    private int moveToPosition;
    public boolean Onhold = false;
    public double totalQuantity;
    public double totalAmount;
    public AlertDialog priceTagApplyDialog;
    public PasscodeDialog passcodeDialog;
    public OnHoldNameEditorPopUpWindow PopWin;
    public BillRemarkPopUpWindow billRemarkPopWin;
    public int totalItemCount;
    public OnHoldBillEntity onHoldBill;
    public AlertDialog notFoundProDialog;
    public View.OnClickListener onHodCancelOnClickListener, onHoldDeleteOnHoldBillOnClickListener,
            onHodClearAllOnClickListener, onHoldSaveOnClickListener;
    OnBackPressedCallback backPressedCallback;
    /**
     * While true, an editor that would open is deferred by recording its position in
     * pendingBatchScanEditorPosition instead.
     */
    private boolean suppressScanEditorPopup = false;
    /**
     * -1 means no deferred editor.
     */
    private int pendingBatchScanEditorPosition = -1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // load the default item picker once
        if(binding.billingFragmentContainer != null){
            FragmentManager fm = getChildFragmentManager();
            Fragment mComStoreIndexFragment = fm.findFragmentById(R.id.billing_fragmentContainer);
            // The picker is added only when the container is empty, so a recreated view keeps the
            // restored child instead of stacking a second one on top.
            if (mComStoreIndexFragment == null) {
                // defaultPickWay picks the picker: 0 is the product list, 2 the template list, 3
                // the bill calculator, and any other value, 1 included, the category grid.
                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.defaultPickWay == 0) {
                    ProductListFragment productListFragment = new ProductListFragment();
                    fm.beginTransaction().add(R.id.billing_fragmentContainer, productListFragment).commit();
                } else if (((MainActivity) requireActivity()).mainViewModel.POSProfile.defaultPickWay ==2) {
                    TemplateListFragment templateListFragment = new TemplateListFragment();
                    fm.beginTransaction().add(R.id.billing_fragmentContainer, templateListFragment).commit();
                } else if (((MainActivity) requireActivity()).mainViewModel.POSProfile.defaultPickWay ==3) {
                    BillCalculatorFragment templateListFragment = new BillCalculatorFragment();
                    fm.beginTransaction().add(R.id.billing_fragmentContainer, templateListFragment).commit();
                } else {
                    CategoryGridFragment categoryGridFragment = new CategoryGridFragment();
                    fm.beginTransaction().add(R.id.billing_fragmentContainer, categoryGridFragment).commit();

                }
            }
        }

        // When set, the item editor opens for the line at moveToPosition, but only if auto popup
        // is enabled and that line's amount is zero.
        if (addProductFromProductList) {
            try {
                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.autoPopUpItemEditor) {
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
            // Cleared whether or not the popup opened, including after an exception, so it fires
            // only once.
            addProductFromProductList = false;
        }

        // Back press has three outcomes. An empty bill that is not on hold leaves the screen. A
        // bill already on hold reopens the name editor with its own number and name. Any other
        // bill gets a new on-hold number first.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // 如果单据装填是新单，直接返回上一层

                if(singleBillingItemList.size()==0&&!Onhold){
                    ((MainActivity) requireActivity()).navController.popBackStack();
                    return;
                }
                // Every other popup, menu and dialog is closed before the name editor opens, so
                // only one window is shown.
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
                    // The number is fetched on a worker thread that is joined at once, so the UI
                    // thread blocks until it is ready. The one-element array carries the value
                    // out, because the inner class can only capture effectively final locals.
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
                        // An interrupt while waiting is rethrown unchecked instead of continuing
                        // without a number.
                        throw new RuntimeException(e);
                    }
                    String nowOnHoldNo = nowOnHoldNo_[0];
                    // Null means no on-hold number could be made. The screen is left without
                    // opening the name editor.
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
                    // For a new on-hold bill the generated number is used as both number and
                    // default name.
                    PopWin = new OnHoldNameEditorPopUpWindow(requireActivity(), Onhold, nowOnHoldNo, nowOnHoldNo, onHodCancelOnClickListener, onHoldDeleteOnHoldBillOnClickListener, onHodClearAllOnClickListener, onHoldSaveOnClickListener);
                    PopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);//open OnHold Name Editor
                }
            }
        };
        // Bound to the view lifecycle owner, so the callback is removed with the view and added
        // again when the view is recreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);

        //FOR ZXing Launher
        barcodeLauncher = registerForActivityResult(new ScanContract(),
                result -> {
                    // With no contents, a message appears only for a plain cancel or a missing
                    // camera permission. Other cases stay silent.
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
                        // A batch list under SCAN_RESULTS takes precedence over a single
                        // SCAN_RESULT. Any result that is not OK shows the cancelled message.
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
                        // Runs on every path, including the early return after a batch, so an
                        // orientation locked for scanning is always released.
                        unlockContinuousScanOrientationIfNeeded();
                    }
                }
        );
    }

    //FOR SUNMI Launher Function
    private void handleSunmiScanResult(ActivityResult result) {
        String data = null;
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Bundle bundle = result.getData().getExtras();
            ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) bundle.getSerializable("data");
            // data ends up holding the VALUE of the last entry only. An empty list leaves data
            // null, and nothing is scanned.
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
     * Empty entries are skipped. Prefixed entries carry a product picked in the scanner; every
     * other entry goes through handlerScan as a barcode. Editor popups are held back for the whole
     * loop and reset in finally, even if an entry throws. At most one editor is then shown, for
     * the last qualifying line.
     */
    private void handleContinuousScanResults(ArrayList<String> scanResults) {
        if (scanResults == null || scanResults.isEmpty()) {
            return;
        }

        suppressScanEditorPopup = true;
        pendingBatchScanEditorPosition = -1;
        try {
            for (String scanResult : scanResults) {
                if (TextUtils.isEmpty(scanResult)) {
                    continue;
                }
                if (scanResult.startsWith("__SELECTED_PRODUCT__:")) {
                    // the rest after the 21-character prefix is the product as JSON
                    final String productJson = scanResult.substring(21);
                    // Gson returns null for an empty or "null" payload, and
                    // addContinuousScanSelectedProduct ignores null.
                    final ProductEntity selectedProduct = new Gson().fromJson(productJson, ProductEntity.class);
                    addContinuousScanSelectedProduct(selectedProduct);
                } else {
                    handlerScan(scanResult);
                }
            }
        } finally {
            suppressScanEditorPopup = false;
        }

        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPendingBatchScanItemEditor();
            }
        });
    }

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

        // Totals are rebuilt from the whole list after each added product.
        recalculateBillTotalFields();
        // Result callbacks arrive on the UI thread, where runOnUiThread runs the block at once. So
        // maybeShowScanItemEditor still sees suppressScanEditorPopup set while a batch is in
        // progress. Called from another thread, the block would run after the batch and could open
        // the editor for each line.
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

    private void recalculateBillTotalFields() {
        totalAmount = 0;
        totalQuantity = 0;
        // Amounts are summed as BigDecimal built from Double.toString, so 0.1 + 0.2 totals 0.3
        // rather than 0.30000000000000004. total starts at 0.0 because totalAmount was just reset.
        BigDecimal total = new BigDecimal(Double.toString(totalAmount));
        for (int i = 0; i < singleBillingItemList.size(); i++) {
            total = total.add(new BigDecimal(Double.toString(singleBillingItemList.get(i).amount)));
            totalQuantity = Arith.add(totalQuantity, singleBillingItemList.get(i).quantity);
        }
        totalAmount = total.doubleValue();
        // This counts bill lines, not units; quantities go to totalQuantity.
        totalItemCount = singleBillingItemList.size();
    }

    private void maybeShowScanItemEditor(int position) {
        if (!shouldShowScanItemEditor(position)) {
            return;
        }
        // During a batch only the position is recorded. Later lines overwrite earlier ones, so
        // only the last line that qualifies gets the editor.
        if (suppressScanEditorPopup) {
            pendingBatchScanEditorPosition = position;
            return;
        }
        showScanItemEditor(position);
    }

    /**
     * True only when auto popup is enabled, the position is inside the list and that line's amount
     * is exactly zero. Any exception, such as a detached activity, counts as false.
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

    private void showPendingBatchScanItemEditor() {
        int position = pendingBatchScanEditorPosition;
        if (position < 0) {
            return;
        }
        // Cleared before showing so the pending editor opens once. The conditions are checked
        // again because the list may have changed since the position was recorded.
        pendingBatchScanEditorPosition = -1;
        if (shouldShowScanItemEditor(position)) {
            showScanItemEditor(position);
        }
    }

    /**
     * Any open UOM menu or item editor is dismissed first so only one popup is on screen.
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
     * Locks only in continuous mode and only once. The flag lets the unlock run exactly once to
     * match it.
     */
    private void lockContinuousScanOrientationIfNeeded() {
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.billScanContinuous
                && !continuousScanOrientationLocked) {
            ((MainActivity) requireActivity()).lockOrientation();
            continuousScanOrientationLocked = true;
        }
    }

    private void unlockContinuousScanOrientationIfNeeded() {
        if (continuousScanOrientationLocked) {
            ((MainActivity) requireActivity()).unlockOrientation();
            continuousScanOrientationLocked = false;
        }
    }

    public void scanBarcode(View v) {
        Intent Data = new Intent(requireContext(), MLKitScanActivity.class);
        Data.putExtra(
                "CONTINUOUS_MODE",
                ((MainActivity) requireActivity()).mainViewModel.POSProfile.billScanContinuous
        );
        // Orientation is locked before launching. If the launch throws, it is unlocked at once;
        // otherwise the result callback unlocks it.
        try {
            lockContinuousScanOrientationIfNeeded();
            MLKitBarcodeLauncher.launch(Data);
        } catch (Exception launchError) {
            unlockContinuousScanOrientationIfNeeded();
            Log.e("BillScan", "launch scanner failed", launchError);
        }
    }



}
