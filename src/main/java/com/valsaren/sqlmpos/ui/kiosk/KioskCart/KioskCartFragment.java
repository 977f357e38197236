package com.valsaren.sqlmpos.ui.kiosk.KioskCart;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.Customer.CustomerEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.database.Promotions.PromotionsEntity;
import com.valsaren.sqlmpos.database.Tax.TaxEntity;
import com.valsaren.sqlmpos.ui.kiosk.KioskCartList.KioskCartListAdapter;
import com.valsaren.sqlmpos.ui.kiosk.KioskPaymentSelection.KioskPaymentSelectionPopupWindow;
import com.valsaren.sqlmpos.ui.kiosk.KioskPick.KioskPickViewModel;
import com.valsaren.sqlmpos.ui.payment.PaymentValue;
import com.valsaren.sqlmpos.ui.taxMgmt.TaxParser;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.DocNoHandler;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * Kiosk cart screen. It turns the shared picked-product list into bill detail lines with tax and
 * promotions, keeps the totals, and leads to payment. The navigation drawer stays locked from
 * onCreate to onDestroy. An optional countdown clears the cart and returns to the pick page after
 * inactivity.
 */
public class KioskCartFragment extends Fragment {

    private KioskPickViewModel mViewModel;

    private RecyclerView recyclerView; // Single billing item recyclerView

    public KioskCartListAdapter adapter;

    public ArrayList<BillDetailEntity> singleBillingItemList; // single billing

    private TextView productCartTextView;
    private View productCartCardView;

    public double totalAmount;
    public double totalQuantity;
    public int totalItemCount;
    public String billNo ="-";

    public BillRemarkEntity billRemark; // current billing remark
    public String datetime;

    public int IRBM_SubmissionType = 18;

    public String fromTo = ""; // Customer code or Outlet code
    public String priceTag = ""; // price tag

    private AlertDialog quantityDialog;
    
    // Flag to avoid infinite loop between adapter callback and observer
    private boolean isUpdatingFromBillDetail = false;
    
    // Payment popup window
    private KioskPaymentSelectionPopupWindow paymentPopupWindow;
    
    // Timeout timer for auto-clearing cart
    private Handler timeoutHandler;
    
    // Cart timeout countdown
    private CountDownTimer cartTimeoutTimer;
    /**
     * -1 means no timeout. startCartTimeoutTimer treats any value of zero or less the same way.
     */
    private int cartTimeoutSeconds = -1; // -1 means no cart timeout
    
    // flag to prevent multiple dialogs from opening
    private boolean isShowingPaymentPopup = false;
    private boolean isShowingQuantityDialog = false;

    // Split mode flag
    private boolean isSplitMode = false;
    
    // ProductList mode flag
    private boolean isProductListMode = false;


    public static KioskCartFragment newInstance() {
        return new KioskCartFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lock drawer for kiosk mode (prevent normal navigation)
        ((MainActivity)requireActivity()).lockDrawer();
        
        // Get split mode flag from arguments
        if (getArguments() != null) {
            // Both mode flags are passed back to the pick page on timeout and forward to cash
            // payment.
            isSplitMode = getArguments().getBoolean("isSplitMode", false);
            isProductListMode = getArguments().getBoolean("isProductListMode", false);
            cartTimeoutSeconds = getArguments().getInt("cartTimeoutSeconds", -1);
        }

        // The ViewModel is scoped to the activity so the pick page and this cart share one
        // productPickedList.
        mViewModel = new ViewModelProvider(requireActivity()).get(KioskPickViewModel.class);  // share mViewmodel

        // Initialize timeout handler
        timeoutHandler = new Handler();

        // Run database operation on background thread and wait for the result
        Thread dbThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // billNo goes into every bill detail line and the payment bundle, so onCreate
                // waits for it with join. The main thread stays blocked for the duration of the
                // database call.
                billNo = DocNoHandler.getBillNo((MainActivity)requireActivity());
            }
        });
        dbThread.start();
        try {
            dbThread.join(); // Wait for bill number to be retrieved
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // A null bill number stops the kiosk flow here. The drawer is unlocked and the fragment
        // pops itself before any cart data is built.
        if (billNo == null){
            Toast.makeText(requireContext(), "Bill No Format Error, Pls set in Doc No Mgmt", Toast.LENGTH_SHORT).show();
            ((MainActivity)requireActivity()).unlockDrawer();
            ((MainActivity)requireActivity()).navController.popBackStack();
            return;
        }

        long currentMills = System.currentTimeMillis();
        Date date =new Date(currentMills);
        // The bill time is captured when the fragment is created, not when payment starts, in
        // 24-hour "yyyy/MM/dd HH:mm:ss" form.
        datetime =new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date);

        totalAmount = 0;
        totalQuantity = 0;
        totalItemCount =0;
        
        // Initialize singleBillingItemList
        singleBillingItemList = new ArrayList<>();

        // Initialize customer and price tag BEFORE converting product picked (needed for promotions)
        // This must be done synchronously to ensure billRemark is set before processing products
        initializeCustomerAndPriceTag();

        // Initialize singleBillingItemList from ViewModel's productPickedList
        // This will be done after initializeCustomerAndPriceTag completes
        convertProductPickedToBillDetail();
    }

    /**
     * Initialize customer and price tag synchronously
     * This must be called before convertProductPickedToBillDetail() to ensure billRemark is set for promotions
     */
    private void initializeCustomerAndPriceTag(){
        fromTo = ((MainActivity)requireActivity()).mainViewModel.POSProfile.fromTo;
        final String companyTo = ((MainActivity)requireActivity()).mainViewModel.POSProfile.companyTo; // use as default, if customer not found
        
        // Use thread to run database operation on background thread and wait for completion
        Thread initThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The customer is looked up by the profile's fromTo code. If none exists, the
                // remark falls back to fromTo and companyTo with fixed defaults, an empty price
                // tag and submission type 18.
                CustomerEntity customerEntity = PosSysDatabase.getInstance(getContext()).customerDAO().findWithCode(fromTo);

                if (customerEntity == null){
                    billRemark = new BillRemarkEntity("", fromTo, companyTo, "", 0, "", "", 0, "", "","","", "","", "17",
                            "MYS", "","","","","","", "");
                    priceTag = "";
                    IRBM_SubmissionType = 18;
                } else {
                    billRemark = new BillRemarkEntity("", customerEntity);
                    priceTag = customerEntity.priceTag;
                    IRBM_SubmissionType = customerEntity.IRBM_SubmissionType;
                }
            }
        });
        initThread.start();
        
        // Wait for initialization to complete before proceeding
        try {
            // Promotion lookups in convertProductPickedToBillDetail read fromTo and priceTag, so
            // this thread must finish first.
            initThread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        
        // Ensure billRemark is not null (safety check)
        if (billRemark == null) {
            billRemark = new BillRemarkEntity("", fromTo, companyTo, "", 0, "", "", 0, "", "","","", "","", "17",
                    "MYS", "","","","","","", "");
        }
    }


    /**
     * Convert ViewModel's productPickedList to BillDetailEntity list
     * This ensures singleBillingItemList is properly initialized with promotions applied
     */
    private void convertProductPickedToBillDetail(){
        ArrayList<ProductEntity> productPickedList = mViewModel.getProductPickedList().getValue();
        
        // With no picked products, the list is left empty and no background work starts. Totals
        // are not recalculated on this path.
        if (productPickedList == null || productPickedList.isEmpty()) {
            singleBillingItemList = new ArrayList<>();
            return;
        }

        singleBillingItemList = new ArrayList<>();

        // Use thread to avoid blocking UI
        final ArrayList<ProductEntity> finalProductPickedList = productPickedList;
        Thread convertThread = new Thread(new Runnable() {
            @Override
            public void run() {
                long currentMills = System.currentTimeMillis();
                Date date = new Date(currentMills);
                String dateOnly = new SimpleDateFormat("yyyy/MM/dd").format(date);
                
                for (int i = 0; i < finalProductPickedList.size(); i++) {
                    ProductEntity product = finalProductPickedList.get(i);
                    // qoh carries the picked quantity here. updateViewModelFromBillDetail writes
                    // quantity back into qoh, so the two conversions round-trip.
                    double quantity = product.qoh; // Use qoh as quantity (it represents selected quantity)

                    // Create BillDetailEntity
                    BillDetailEntity billDetailEntity;

                    // Check if apply tax
                    if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.applyTax) {
                        // seq starts at 1. Without applyTax, the tax code, tariff and rate stay
                        // blank and taxInclusive is false.
                        billDetailEntity = new BillDetailEntity(billNo, i + 1, "", product.dockey, product.product, product.description, product.IRBM_Classification,
                                quantity, product.cost, product.price, product.price, product.minPrice, product.UOM,
                                product.UOMrate, product.qoh, "", "", "", "", false, "");
                    } else {

                        TaxEntity taxEntity = null;

                        // An empty tax code or an unknown code falls back to the default tax. If
                        // there is no default either, the line is built as untaxed.
                        if (product.salesTax.isEmpty()) {
                            taxEntity = PosSysDatabase.getInstance(getContext()).taxDAO().getDefaultTax();
                        } else {
                            taxEntity = PosSysDatabase.getInstance(getContext()).taxDAO().getTaxByCode(product.salesTax);

                            if (taxEntity == null) {
                                taxEntity = PosSysDatabase.getInstance(getContext()).taxDAO().getDefaultTax();
                            }
                        }

                        if (taxEntity != null) {
                            billDetailEntity = new BillDetailEntity(billNo, i + 1, "", product.dockey, product.product, product.description, product.IRBM_Classification,
                                    quantity, product.cost, product.price, product.price, product.minPrice, product.UOM,
                                    product.UOMrate, product.qoh, "", taxEntity.code, product.tariff, TaxParser.parseTax(taxEntity.taxRate, taxEntity.taxType), taxEntity.taxInclusive, "");
                        } else {
                            billDetailEntity = new BillDetailEntity(billNo, i + 1, "", product.dockey, product.product, product.description, product.IRBM_Classification,
                                    quantity, product.cost, product.price, product.price, product.minPrice, product.UOM,
                                    product.UOMrate, product.qoh, "", "", "", "", false, "");
                        }
                    }

                    // Check for promotions BEFORE adding to list
                    // Customer promotions have higher priority than price tag
                    PromotionsEntity cusPromotionsEntity = PosSysDatabase.getInstance(getContext()).promotionsDAO().findByCusCode(fromTo, billDetailEntity.product, billDetailEntity.UOM, billDetailEntity.quantity, dateOnly);
                    // This uses the same priority as applyPromotionsToBillDetail: the customer
                    // code first, then the price tag only if nothing matched for the customer.
                    if (cusPromotionsEntity != null) {

                        // get original price by product & uom, incase billdetail org price is not sync
                        ProductEntity productEntity = PosSysDatabase.getInstance(getContext()).productDao().getActiveProductByCodeAndUOM(billDetailEntity.product, billDetailEntity.UOM);
                        // orgPrice is refreshed from the active product with the same code and
                        // UOM. If none is found, the picked price stays.
                        if (productEntity != null){
                            billDetailEntity.orgPrice = productEntity.price;
                        }

                        // With changePrice off, the promotion keeps the original price and only
                        // applies its discount.
                        if (cusPromotionsEntity.changePrice){
                            billDetailEntity.changePrice(cusPromotionsEntity.price);
                        } else {
                            billDetailEntity.changePrice(billDetailEntity.orgPrice);
                        }

                        billDetailEntity.changeDisc(cusPromotionsEntity.discount);

                    } else {
                        // customer promotion is null, then compare price tag promotion
                        PromotionsEntity pricePromotionsEntity = PosSysDatabase.getInstance(getContext()).promotionsDAO().findByPriceTag(priceTag, billDetailEntity.product, billDetailEntity.UOM, billDetailEntity.quantity, dateOnly);
                        if (pricePromotionsEntity != null) {

                            // get original price by product & uom, incase billdetail org price is not sync
                            ProductEntity productEntity = PosSysDatabase.getInstance(getContext()).productDao().getActiveProductByCodeAndUOM(billDetailEntity.product, billDetailEntity.UOM);
                            if (productEntity != null){
                                billDetailEntity.orgPrice = productEntity.price;
                            }

                            if (pricePromotionsEntity.changePrice){
                                billDetailEntity.changePrice(pricePromotionsEntity.price);
                            } else {
                                billDetailEntity.changePrice(billDetailEntity.orgPrice);
                            }

                            billDetailEntity.changeDisc(pricePromotionsEntity.discount);
                        }
                    }

                    // Add to list AFTER promotions are applied
                    singleBillingItemList.add(billDetailEntity);
                }
                
                // Update UI on main thread
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Update adapter data
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        
                        // Update totals after conversion is complete
                        updateTotals();
                    }
                });
            }
        });
        convertThread.start();
    }


    /**
     * Apply promotions to a BillDetailEntity based on customer or price tag
     * Customer-specific promotions have higher priority than price tag promotions
     * 
     */
    public void applyPromotionsToBillDetail(BillDetailEntity billDetailEntity) {
        // Use thread to run database operation on background thread
        Thread promotionsThread = new Thread(new Runnable() {
            @Override
            public void run() {
                long currentMills = System.currentTimeMillis();
                Date date = new Date(currentMills);
                String dateOnly = new SimpleDateFormat("yyyy/MM/dd").format(date);

                // Reset to original price first
                // get original price by product & uom, incase billdetail org price is not sync
                ProductEntity productEntity = PosSysDatabase.getInstance(getContext()).productDao().getActiveProductByCodeAndUOM(billDetailEntity.product, billDetailEntity.UOM);
                if (productEntity != null){
                    billDetailEntity.orgPrice = productEntity.price;
                }
                // Price and discount are reset before the lookup, so a promotion that no longer
                // matches the new quantity is dropped instead of carried over.
                billDetailEntity.changePrice(billDetailEntity.orgPrice);
                billDetailEntity.changeDisc("");

                // Customer promotions have higher priority than price tag
                PromotionsEntity cusPromotionsEntity = PosSysDatabase.getInstance(getContext()).promotionsDAO().findByCusCode(fromTo, billDetailEntity.product, billDetailEntity.UOM, billDetailEntity.quantity, dateOnly);
                if (cusPromotionsEntity != null) {
                    // get original price by product & uom, incase billdetail org price is not sync
                    if (productEntity != null){
                        billDetailEntity.orgPrice = productEntity.price;
                    }

                    if (cusPromotionsEntity.changePrice){
                        billDetailEntity.changePrice(cusPromotionsEntity.price);
                    } else {
                        billDetailEntity.changePrice(billDetailEntity.orgPrice);
                    }
                    
                    billDetailEntity.changeDisc(cusPromotionsEntity.discount);
                } else {
                    // customer promotion is null, then compare price tag promotion
                    PromotionsEntity pricePromotionsEntity = PosSysDatabase.getInstance(getContext()).promotionsDAO().findByPriceTag(priceTag, billDetailEntity.product, billDetailEntity.UOM, billDetailEntity.quantity, dateOnly);
                    if (pricePromotionsEntity != null) {
                        // get original price by product & uom, incase billdetail org price is not sync
                        if (productEntity != null){
                            billDetailEntity.orgPrice = productEntity.price;
                        }

                        if (pricePromotionsEntity.changePrice){
                            billDetailEntity.changePrice(pricePromotionsEntity.price);
                        } else {
                            billDetailEntity.changePrice(billDetailEntity.orgPrice);
                        }

                        billDetailEntity.changeDisc(pricePromotionsEntity.discount);
                    }
                }

                // Update billDetailEntity data (recalculate amount)
                billDetailEntity.updateALL();
                
                // Update adapter on main thread
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Notify adapter to refresh
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        
                        // Update totals
                        updateTotals();
                    }
                });
            }
        });
        promotionsThread.start();
        
        // Wait for promotions to be applied before continuing
        try {
            // The join makes the caller wait until the line's price, discount and amount are
            // recalculated. The adapter refresh and updateTotals inside runOnUiThread are only
            // queued, though. When this is called from the main thread, they run after the
            // caller's handler returns.
            promotionsThread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_kiosk_cart, container, false);
        
        // Initialize views
        recyclerView = view.findViewById(R.id.SingleBillingItemRecyclerView);
        productCartTextView = view.findViewById(R.id.product_cartTextView);
        productCartCardView = view.findViewById(R.id.product_cartCardView);
        
        // Hide buttons addProductSelf and addProductByGrid
        View addProductSelfButton = view.findViewById(R.id.addProductSelf);
        View addProductByGridButton = view.findViewById(R.id.addProductByGrid);
        
        if (addProductSelfButton != null) {
            addProductSelfButton.setVisibility(View.GONE);
        }
        
        if (addProductByGridButton != null) {
            addProductByGridButton.setVisibility(View.GONE);
        }
        
        // Setup RecyclerView
        adapter = new KioskCartListAdapter(getContext(), (MainActivity) requireActivity(), singleBillingItemList, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        
        // Setup drag and drop functionality
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                int firstPos = source.getAdapterPosition();
                int targetPos = target.getAdapterPosition();

                // Moving by adjacent swaps shifts the items in between by one instead of
                // exchanging just two. Dragging position 0 to 2 in [A, B, C] gives [B, C, A].
                if (firstPos < targetPos) {
                    for (int i = firstPos; i < targetPos; i++) {
                        Collections.swap(singleBillingItemList, i, i + 1);
                    }
                } else {
                    for (int i = firstPos; i > targetPos; i--) {
                        Collections.swap(singleBillingItemList, i, i - 1);
                    }
                }

                adapter.notifyItemMoved(firstPos, targetPos);

                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);

                // Sequence numbers are rewritten once when the drag ends, not on each onMove step.
                // The new order is then pushed to the ViewModel behind the
                // isUpdatingFromBillDetail guard.
                for (int i = 0; i < singleBillingItemList.size(); i++) {
                    BillDetailEntity entity = singleBillingItemList.get(i);
                    entity.seq = i + 1;
                }

                try {
                    adapter.notifyDataSetChanged();
                    
                    // Update ViewModel
                    updateViewModelFromBillDetail();
                    
                    // update total amount after drag and drop reorder
                    updateTotals();
                } catch (Exception e) {
                    Log.d("drag Item", "clearView: " + e.toString());
                }
            }
            
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // Not used for this implementation
            }
        };

        ItemTouchHelper touchHelper = new ItemTouchHelper(simpleCallback);
        touchHelper.attachToRecyclerView(recyclerView);
        
        // Observe ViewModel and sync with singleBillingItemList
        // Use flag to avoid infinite loop when updateViewModelFromBillDetail is called
        mViewModel.getProductPickedList().observe(getViewLifecycleOwner(), new Observer<ArrayList<ProductEntity>>() {
            @Override
            public void onChanged(ArrayList<ProductEntity> productEntities) {
                // Avoid infinite loop: don't convert if we're updating from BillDetail
                if (isUpdatingFromBillDetail) {
                    // Changes caused by this fragment's own updateViewModelFromBillDetail are
                    // ignored here.
                    return;
                }
                
                // Sync singleBillingItemList with productPickedList
                // This handles both: adding items and removing items
                if (singleBillingItemList == null || singleBillingItemList.isEmpty()) {
                    // Initialize from productPickedList if singleBillingItemList is empty
                    convertProductPickedToBillDetail();
                } else {
                    // If productPickedList size differs from singleBillingItemList size, sync it
                    ArrayList<ProductEntity> productPickedList = mViewModel.getProductPickedList().getValue();
                    // Only an empty cart or a size mismatch triggers re-conversion. A list of the
                    // same size with other quantities is left as it is. Re-conversion rebuilds
                    // every line from productPickedList and reapplies promotions.
                    if (productPickedList != null && productPickedList.size() != singleBillingItemList.size()) {
                        // Re-convert to sync with ViewModel
                        convertProductPickedToBillDetail();
                    }
                    // If sizes match, the items are already in sync (added individually via binding)
                }
            }
        });

        // Setup cart click to navigate to payment
        productCartCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // totalItemCount comes from updateTotals, so an empty cart never opens the payment
                // popup.
                if (totalItemCount == 0) {
                    Toast.makeText(requireActivity(), "Empty Cart", Toast.LENGTH_SHORT).show();
                    return;
                }
                showPaymentMethodSelection(v);
            }
        });
        
        // Initial UI update
        updateUI();
        
        // Setup touch listener to reset timeout timer on user interaction
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    resetCartTimeoutTimer();
                    // Returning false lets the touch carry on to the views below. Every touch that
                    // reaches the root view restarts the full countdown.
                    return false; // Return false to allow event to continue processing
                }
            });
        }
        
        // Start cart timeout timer
        startCartTimeoutTimer();
        
        return view;
    }
    
    /**
     * Start cart timeout timer
     * Navigate to kiosk pick page when timeout occurs.
     */
    private void startCartTimeoutTimer() {
        cancelCartTimeoutTimer();
        
        // Any value of zero or less disables the timeout, not only the -1 default, and it hides
        // the countdown.
        if (cartTimeoutSeconds <= 0) {
            // No cart timeout configured, hide countdown text view
            ((MainActivity) requireActivity()).hideKioskTimeoutCountdown();
            return;
        }
        
        // The long multiplier keeps the millisecond value from overflowing int. For example, 60 s
        // becomes 60000 ms, with a tick every 1000 ms.
        cartTimeoutTimer = new CountDownTimer(cartTimeoutSeconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the value, so 59999 ms left shows as 59.
                long secondsRemaining = millisUntilFinished / 1000L;
                // Update MainActivity.java's TextView with remaining seconds
                ((MainActivity) requireActivity()).updateKioskTimeoutCountdown(secondsRemaining);
            }
            
            @Override
            public void onFinish() {
                // Hide countdown text view
                ((MainActivity) requireActivity()).hideKioskTimeoutCountdown();
                
                // Navigate to kiosk pick page when timeout occurs
                if (mViewModel != null) {
                    // The picked list is cleared before navigating, so the pick page starts empty.
                    // The mode flags and timeouts are passed along with it.
                    mViewModel.clearProductPicked();
                    Toast.makeText(requireContext(), "Session timeout. Cart cleared.", Toast.LENGTH_SHORT).show();
                    
                    // Navigate to kiosk pick page
                    Bundle args = new Bundle();
                    args.putBoolean("isSplitMode", isSplitMode);
                    args.putBoolean("isProductListMode", isProductListMode);
                    if (getArguments() != null) {
                        args.putInt("pickTimeoutSeconds", getArguments().getInt("pickTimeoutSeconds", -1));
                        args.putInt("cartTimeoutSeconds", getArguments().getInt("cartTimeoutSeconds", -1));
                        args.putInt("paymentTimeoutSeconds", getArguments().getInt("paymentTimeoutSeconds", -1));
                    }
                    View view = getView();
                    if (view != null) {
                        Navigation.findNavController(view).navigate(R.id.nav_kiosk_pick, args);
                    }
                }
            }
        };
        
        cartTimeoutTimer.start();
    }
    
    /**
     * Reset cart timeout timer
     * Called when user interacts with the page
     */
    private void resetCartTimeoutTimer() {
        // The countdown restarts from full time only when a timeout is configured.
        if (cartTimeoutSeconds > 0) {
            startCartTimeoutTimer();
        }
    }
    
    /**
     * Cancel cart timeout timer
     */
    private void cancelCartTimeoutTimer() {
        // The field is nulled after cancel, so a repeated call does nothing.
        if (cartTimeoutTimer != null) {
            cartTimeoutTimer.cancel();
            cartTimeoutTimer = null;
        }
    }

    /**
     * Show quantity dialog for a BillDetailEntity
     */
    public void showQuantityDialog(BillDetailEntity billDetailEntity, int position) {
        // Prevent opening multiple dialogs simultaneously
        if (isShowingQuantityDialog) {
            // While a quantity dialog is up, further taps on lines are ignored.
            return;
        }
        
        // Close any open dialogs or popups before opening new one
        closeAllDialogsAndPopups();
        
        // Dismiss existing dialog if any (defensive check)
        if (quantityDialog != null) {
            try {
                if (quantityDialog.isShowing()) {
                    quantityDialog.dismiss();
                }
            } catch (Exception e) {
                // Ignore exceptions when dismissing
            }
            quantityDialog = null;
        }
        
        // Set flag to prevent multiple dialogs (set after defensive checks)
        isShowingQuantityDialog = true;
        
        // Inflate dialog layout
        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        View dialogView = inflater.inflate(R.layout.dialog_kiosk_quantity, null);
        
        // Initialize views
        TextInputEditText quantityEditText = dialogView.findViewById(R.id.edit_quantity);
        MaterialButton btnMinus = dialogView.findViewById(R.id.btn_quantity_minus);
        MaterialButton btnPlus = dialogView.findViewById(R.id.btn_quantity_plus);
        MaterialButton btnCancel = dialogView.findViewById(R.id.btn_cancel);
        MaterialButton btnSave = dialogView.findViewById(R.id.btn_save);
        
        // Set initial quantity value (convert to int as quantity is integer only)
        int currentQuantity = (int) Math.round(billDetailEntity.quantity);
        quantityEditText.setText(String.valueOf(currentQuantity));
        quantityEditText.setSelection(quantityEditText.getText().length());
        
        // Set input type to number only
        quantityEditText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        
        // Add input filter to restrict to numbers only
        InputFilter numberFilter = new InputFilter.LengthFilter(10);
        InputFilter digitFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // If any inserted character is not a digit, the whole insertion is rejected, so
                // pasting "12a" adds nothing. Returning null accepts the input unchanged.
                for (int i = start; i < end; i++) {
                    if (!Character.isDigit(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
        quantityEditText.setFilters(new InputFilter[]{numberFilter, digitFilter});
        
        // Minus button: decrease quantity by 1
        btnMinus.setOnClickListener(v -> {
            String currentText = quantityEditText.getText().toString();
            if (!currentText.isEmpty()) {
                try {
                    int currentQty = Integer.parseInt(currentText);
                    // Minus stops at 1. An empty or unparsable field becomes 1.
                    if (currentQty > 1) {
                        currentQty--;
                        quantityEditText.setText(String.valueOf(currentQty));
                        quantityEditText.setSelection(quantityEditText.getText().length());
                    }
                } catch (NumberFormatException e) {
                    quantityEditText.setText("1");
                }
            } else {
                quantityEditText.setText("1");
            }
        });
        
        // Plus button: increase quantity by 1
        btnPlus.setOnClickListener(v -> {
            String currentText = quantityEditText.getText().toString();
            if (!currentText.isEmpty()) {
                try {
                    int currentQty = Integer.parseInt(currentText);
                    currentQty++;
                    quantityEditText.setText(String.valueOf(currentQty));
                    quantityEditText.setSelection(quantityEditText.getText().length());
                } catch (NumberFormatException e) {
                    quantityEditText.setText("1");
                }
            } else {
                quantityEditText.setText("1");
            }
        });

        // Create and show dialog
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireActivity());
        dialogBuilder.setView(dialogView);
        // Back or an outside tap dismisses the dialog without saving. The dismiss listener then
        // resets the guard flag.
        dialogBuilder.setCancelable(true);
        
        quantityDialog = dialogBuilder.create();
        
        // Reset flag when dialog dismisses
        quantityDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShowingQuantityDialog = false;
                quantityDialog = null;
            }
        });
        
        // Set up button click listeners (must be set after dialog is created)
        btnCancel.setOnClickListener(v -> {
            if (quantityDialog != null) {
                quantityDialog.dismiss();
            }
        });
        
        btnSave.setOnClickListener(v -> {
            // Validate and save quantity
            String quantityText = quantityEditText.getText().toString();
            // Empty input keeps the dialog open and shows a toast.
            if (quantityText.isEmpty()) {
                Toast.makeText(requireActivity(), "请输入数量", Toast.LENGTH_SHORT).show();
                return;
            }
            
            try {
                int quantity = Integer.parseInt(quantityText);
                // The digit filter already blocks a minus sign, so this check mainly catches "0"
                // or "00".
                if (quantity <= 0) {
                    Toast.makeText(requireActivity(), "数量必须大于0", Toast.LENGTH_SHORT).show();
                    return;
                }
                
                // Update quantity
                billDetailEntity.setBillItem(quantity);
                
                // Recalculate promotions based on new quantity
                applyPromotionsToBillDetail(billDetailEntity);
                
                // Update adapter
                int itemIndex = singleBillingItemList.indexOf(billDetailEntity);
                if (itemIndex >= 0) {
                    adapter.notifyItemChanged(itemIndex);
                } else {
                    adapter.notifyDataSetChanged();
                }
                
                // Update totals
                updateTotals();
                
                // Update ViewModel
                updateViewModelFromBillDetail();
                
                if (quantityDialog != null) {
                    quantityDialog.dismiss();
                }
            } catch (NumberFormatException e) {
                Toast.makeText(requireActivity(), "无效的数量", Toast.LENGTH_SHORT).show();
            }
        });
        
        quantityDialog.show();
    }
    
    /**
     * Update ViewModel from current BillDetailEntity list
     * Called after quantity or promotion changes to keep ViewModel in sync
     */
    public void updateViewModelFromBillDetail() {
        // This is set before the ViewModel is updated so the observer returns early instead of
        // re-converting and rebuilding the lines just edited. It is cleared only after 300 ms, so
        // a change notification delivered later than that goes through the normal size check.
        isUpdatingFromBillDetail = true;
        
        // Convert BillDetailEntity list back to ProductEntity list for ViewModel
        ArrayList<ProductEntity> productList = new ArrayList<>();
        for (BillDetailEntity billDetail : singleBillingItemList) {
            ProductEntity product = new ProductEntity();
            product.dockey = billDetail.dockey;
            product.product = billDetail.product;
            product.description = billDetail.description;
            product.IRBM_Classification = billDetail.IRBM_Classification;
            product.cost = billDetail.cost;
            // The original price is stored, not the promoted one, so a later re-conversion starts
            // from orgPrice and reapplies promotions itself.
            product.price = billDetail.orgPrice; // Original price
            product.minPrice = billDetail.minPrice;
            product.UOM = billDetail.UOM;
            product.UOMrate = billDetail.UOMrate;
            // Quantity goes into qoh because convertProductPickedToBillDetail reads the quantity
            // from qoh.
            product.qoh = billDetail.quantity; // Store selected quantity in qoh
            product.salesTax = billDetail.tax;
            product.tariff = billDetail.tariff;
            productList.add(product);
        }
        
        Log.d("KioskCart", "updateViewModelFromBillDetail: Updating ViewModel with " + productList.size() + " items");
        for (ProductEntity p : productList) {
            Log.d("KioskCart", "  - " + p.product + " " + p.UOM + ": qoh=" + p.qoh);
        }
        
        // Update ViewModel
        mViewModel.setProductPickedList(productList);
        
        // Reset flag after a short delay to allow observer to process
        if (recyclerView != null) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isUpdatingFromBillDetail = false;
                    Log.d("KioskCart", "updateViewModelFromBillDetail: Flag reset, observer enabled");
                }
            }, 300);
        } else {
            // Fallback: reset after the same delay on the main looper if view is not available
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    isUpdatingFromBillDetail = false;
                }
            }, 300);
        }
    }

    /**
     * Update totals (amount, quantity, item count)
     */
    public void updateTotals() {
        totalAmount = 0;
        // Each amount goes through Double.toString into BigDecimal, so the sum carries no binary
        // error. Amounts 0.1 and 0.2 total 0.3, whereas adding the doubles gives
        // 0.30000000000000004. An empty list gives 0 amount, 0 quantity and 0 items.
        BigDecimal totalAmountTemp = new BigDecimal(Double.toString(totalAmount));
        totalQuantity = 0;

        for (int i = 0; i < singleBillingItemList.size(); i++){
            totalAmountTemp = totalAmountTemp.add(new BigDecimal(Double.toString(singleBillingItemList.get(i).amount)));
            totalQuantity = Arith.add(totalQuantity, singleBillingItemList.get(i).quantity);
            // seq is renumbered here too, 1-based in list order, so it follows the list position
            // after any recalculation.
            singleBillingItemList.get(i).seq = i + 1;
        }

        totalAmount = totalAmountTemp.doubleValue();
        totalItemCount = singleBillingItemList.size();

        updateUI();
    }

            // Update UI
    private void updateUI(){

        // The null checks let updateTotals run before the views exist.
        if (productCartTextView != null) {
            productCartTextView.setText("Items: " + totalItemCount + " | Total: " + Arith.showAmount(totalAmount));
        }
        
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Show payment method selection popup window
     */
    private void showPaymentMethodSelection(View anchorView) {
        // Prevent opening multiple popups simultaneously
        if (isShowingPaymentPopup) {
            return;
        }
        
        // Close any open dialogs or popups before opening new one
        closeAllDialogsAndPopups();
        
        // Dismiss existing popup if any (defensive check)
        if (paymentPopupWindow != null) {
            try {
                paymentPopupWindow.dismiss();
            } catch (Exception e) {
                // Ignore exceptions when dismissing
            }
            paymentPopupWindow = null;
        }
        
        // The flag is set before the payment list is built. The dismiss listener and the selection
        // callback set it back to false.
        isShowingPaymentPopup = true;
        
        ArrayList<PaymentsEntity> availablePayments = new ArrayList<>();
        
        // enabled payment methods
        for (PaymentsEntity paymentsEntity : ((MainActivity) requireActivity()).mainViewModel.paymentsList) {

            if (paymentsEntity.enable) {
                // A zero total counts as non-negative and offers every enabled method. A negative
                // total limits the list to cash, credit term and others.
                if (totalAmount >= 0) {
                    availablePayments.add(paymentsEntity);

                } else {
                    // If total amount is less than 0 (negative), only show Cash, Credit Term and Others types
                    if (paymentsEntity.type.equals(PaymentValue.PAYMENT_TYPE_CASH)
                            || paymentsEntity.type.equals(PaymentValue.PAYMENT_TYPE_CREDIT_TERM)
                            || paymentsEntity.type.equals(PaymentValue.PAYMENT_TYPE_OTHERS)) {
                        availablePayments.add(paymentsEntity);
                    }
                }
            }
        }
        
        if (availablePayments.isEmpty()) {
            Toast.makeText(requireActivity(), "No payment methods available", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // Create and show payment method selection popup window
        paymentPopupWindow = new KioskPaymentSelectionPopupWindow(
                requireContext(),
                totalAmount,
                availablePayments
        );
        
        paymentPopupWindow.setOnPaymentMethodSelectedListener(new KioskPaymentSelectionPopupWindow.OnPaymentMethodSelectedListener() {
            @Override
            public void onPaymentMethodSelected(PaymentsEntity paymentsEntity) {
                // Reset flag when payment method is selected and dialog will be dismissed
                isShowingPaymentPopup = false;
                
                // Dismiss popup first
                if (paymentPopupWindow != null) {
                    try {
                        paymentPopupWindow.dismiss();
                    } catch (Exception e) {
                        // Ignore exceptions when dismissing
                    }
                    paymentPopupWindow = null;
                }
                
                // Handle payment method selection
                if (paymentsEntity.type.equals(PaymentValue.PAYMENT_TYPE_CASH)) {
                    // Navigate to cash payment page
                    navigateToCashPayment();
                } else {
                    // For other payment methods, show a message for now
                    Toast.makeText(requireActivity(), 
                        paymentsEntity.paymentName + " payment will be implemented soon", 
                        Toast.LENGTH_SHORT).show();
                }
            }
        });
        
        paymentPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reset flag when popup dismisses
                isShowingPaymentPopup = false;
                paymentPopupWindow = null;
            }
        });
        
        paymentPopupWindow.show(anchorView);
    }
    
    /**
     * Close all dialogs and popups that are currently open
     * This prevents having multiple dialogs/popups open at the same time
     */
    private void closeAllDialogsAndPopups() {
        // Close quantity dialog if showing
        if (quantityDialog != null) {
            // Flags are cleared here directly instead of waiting for the dismiss listeners, so a
            // dialog or popup opened right after this call is not blocked by its guard.
            try {
                if (quantityDialog.isShowing()) {
                    quantityDialog.dismiss();
                }
            } catch (Exception e) {
                // Ignore exceptions when dismissing
            }
            quantityDialog = null;
            isShowingQuantityDialog = false;
        }
        
        // Close payment popup if showing
        if (paymentPopupWindow != null) {
            try {
                paymentPopupWindow.dismiss();
            } catch (Exception e) {
                // Ignore exceptions when dismissing
            }
            paymentPopupWindow = null;
            isShowingPaymentPopup = false;
        }
    }

    /**
     * Navigate to cash payment page
     */
    private void navigateToCashPayment() {
        // Pass data to cash payment fragment
        Bundle args = new Bundle();
        args.putString("billNo", billNo);
        args.putDouble("totalAmount", totalAmount);
        args.putInt("totalItemCount", totalItemCount);
        args.putDouble("totalQuantity", totalQuantity);
        
        // Pass billItem list using Bundle
        Gson gson = new Gson();
        // The bill lines are passed as a single Gson JSON string under "billItem".
        String tempBillItem = gson.toJson(singleBillingItemList);
        args.putString("billItem", tempBillItem);
        
        // Pass billRemark
        billRemark.billNo = billNo;
        String tempBillRemark = gson.toJson(billRemark);
        args.putString("billRemark", tempBillRemark);
        
        // Pass priceTag for promotions
        args.putString("priceTag", priceTag);
        
        // Pass IRBM_SubmissionType
        args.putInt("IRBM_SubmissionType", IRBM_SubmissionType);
        
        // Pass split mode flag
        args.putBoolean("isSplitMode", isSplitMode);
        
        // Pass ProductList mode flag
        args.putBoolean("isProductListMode", isProductListMode);
        
        // Pass timeout values from getArguments() to next page
        if (getArguments() != null) {
            // Timeouts for the later pages are forwarded. Missing keys pass on -1, the same
            // no-timeout value this page uses.
            args.putInt("pickTimeoutSeconds", getArguments().getInt("pickTimeoutSeconds", -1));
            args.putInt("cartTimeoutSeconds", getArguments().getInt("cartTimeoutSeconds", -1));
            args.putInt("paymentTimeoutSeconds", getArguments().getInt("paymentTimeoutSeconds", -1));
            args.putInt("invoiceTimeoutSeconds", getArguments().getInt("invoiceTimeoutSeconds", -1));
        }
        
        View view = getView();
        if (view != null) {
            // When the fragment has no view, the activity's nav controller is used instead.
            Navigation.findNavController(view).navigate(R.id.nav_kiosk_cash_input, args);
        } else {
            // Fallback to activity navigation
            ((MainActivity) requireActivity()).navController.navigate(R.id.nav_kiosk_cash_input, args);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clean up dialogs and popups to prevent resource leaks
        closeAllDialogsAndPopups();
        // Clean up timeout timer
        cancelCartTimeoutTimer();
        if (timeoutHandler != null) {
            // A null token removes every pending callback and message on this handler.
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clean up dialogs and popups to prevent resource leaks
        closeAllDialogsAndPopups();
        // Clean up timeout timer
        cancelCartTimeoutTimer();
        // Clean up timeout handler
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        // Unlock drawer when leaving kiosk mode
        ((MainActivity)requireActivity()).unlockDrawer();
    }
}
