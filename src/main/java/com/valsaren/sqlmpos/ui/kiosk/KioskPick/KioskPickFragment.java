/*
 * Runs a kiosk product-picking screen whose layout is chosen by its arguments: a category grid
 * that switches to a product grid, a split view with a category list beside a product list, or a
 * single product list. Every layout shares one activity-scoped KioskPickViewModel that holds the
 * picked list. One observer on that list refreshes the cart card, the action-bar title and
 * whichever adapters exist. The same observer starts or cancels an inactivity countdown, and when
 * the countdown ends it clears the list. Adapters are built with a reference to this fragment, and
 * the public methods let callers switch the category shown or read the ViewModel. Scanned codes
 * are looked up on a background thread and added with quantity 1, and tapping the cart card
 * forwards the mode and timeout arguments to the cart destination.
 */
package com.valsaren.sqlmpos.ui.kiosk.KioskPick;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.CategoryProduct.CategoryProductEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.ui.componments.MLKitScanActivity;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.util.ArrayList;

/**
 * Kiosk Mode - Pick Product Screen
 * 
 * Shows categories and their products in one of three layouts:
 * - Grid: category selection first, then products of selected category
 * - Split: category list and product list side by side
 * - Product list: a single list of products
 */
public class KioskPickFragment extends Fragment {

    /**
     * Obtained from the activity's ViewModelProvider, so the picked list outlives this fragment's
     * view and is the same instance any other fragment of that activity gets for
     * KioskPickViewModel.
     */
    private KioskPickViewModel mViewModel;

    /**
     * Assigned only in grid mode; showCategories, showProductsForCategory and setListEmptyInfoText
     * all work on this view.
     */
    private RecyclerView recyclerView;
    private RecyclerView categoryListRecyclerView;
    /**
     * Shared by split mode and product-list mode; in split mode it gets an adapter only once a
     * category is selected.
     */
    private RecyclerView productListRecyclerView;
    private TextView productCartTextView;
    private View productCartCardView;
    private TextView emptyText;

    // Adapters
    private KioskCategoryGridAdapter categoryAdapter;
    /**
     * Replaced by a new instance on every showProductsForCategory call, so it always matches
     * currentCategory.
     */
    private KioskProductGridAdapter productAdapter;
    private KioskCategoryListAdapter categoryListAdapter;
    private KioskProductListAdapter productListAdapter;

    // Current state
    private boolean showingProducts = false;
    /**
     * An empty string means no category is selected, and updateActionBarTitle returns early in
     * that case.
     */
    private String currentCategory = "";
    private String currentCategoryName = "";
    
    // Split mode support - shows two lists side by side
    private KioskProductListSplitAdapter productListSplitAdapter;
    private boolean isSplitMode = false;

    /**
     * Checked before isSplitMode in onCreateView, so if both flags are true the single
     * product-list layout wins.
     */
    private boolean isProductListMode = false;

    /**
     * Any value of zero or below disables the countdown; -1 is the default when no argument is
     * given.
     */
    private int pickTimeoutSeconds = -1;

    // Timeout handlers
    private android.os.Handler timeoutHandler;
    private CountDownTimer pickTimeoutTimer;
    private Runnable timeoutRunnable;
    
    /**
     * Passes no arguments, so a fragment built here runs in grid mode with the timeout disabled.
     */
    public static KioskPickFragment newInstance() {
        return new KioskPickFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Lock drawer to prevent side panel access in kiosk mode
        ((MainActivity) requireActivity()).lockDrawer();
        
        mViewModel = new ViewModelProvider(requireActivity()).get(KioskPickViewModel.class);
        // Seeds an empty list only when none is set, so picks already in the shared ViewModel
        // survive the fragment being recreated.
        if (mViewModel.getProductPickedList().getValue() == null) {
            mViewModel.setProductPickedList(new ArrayList<>());
        }
        
        // Get mode and timeout arguments
        if (getArguments() != null) {
            // Missing keys fall back to grid mode and a disabled timeout.
            isSplitMode = getArguments().getBoolean("isSplitMode", false);
            isProductListMode = getArguments().getBoolean("isProductListMode", false);
            pickTimeoutSeconds = getArguments().getInt("pickTimeoutSeconds", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root;
        if (isProductListMode) {
            root = inflater.inflate(R.layout.fragment_kiosk_pick_product_list, container, false);

            productCartTextView = root.findViewById(R.id.kioskPick_cartTextView);
            productCartCardView = root.findViewById(R.id.kioskPick_cartCardView);
            productListRecyclerView = root.findViewById(R.id.kioskPick_productList);
            emptyText = root.findViewById(R.id.emptyText);

            productListRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            // The divider decoration is added once per view creation, because the RecyclerView is
            // inflated fresh each time.
            productListRecyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL));

            // The adapter receives this fragment, so it can reach the shared ViewModel through
            // getViewModel.
            productListAdapter = new KioskProductListAdapter(requireContext(), (MainActivity) requireActivity(), this);
            productListRecyclerView.setAdapter(productListAdapter);

            // getSupportActionBar may return null; the exception is swallowed so that a missing
            // action bar does not stop view creation.
            try {
                ((MainActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                ((MainActivity) requireActivity()).getSupportActionBar().setTitle("Kiosk Pick");
            } catch (Exception e) {
            }
        } else if (isSplitMode) {
            // Split mode: List1 (Categories), List2 (Products)
            root = inflater.inflate(R.layout.fragment_kiosk_pick_split, container, false);

            productCartTextView = root.findViewById(R.id.kioskPick_cartTextView);
            productCartCardView = root.findViewById(R.id.kioskPick_cartCardView);
            categoryListRecyclerView = root.findViewById(R.id.kioskPick_categoryList);
            productListRecyclerView = root.findViewById(R.id.kioskPick_productList);
            emptyText = root.findViewById(R.id.emptyText);

            // Setup category list
            categoryListRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            categoryListAdapter = new KioskCategoryListAdapter(requireContext(), (MainActivity) requireActivity(), this);
            categoryListRecyclerView.setAdapter(categoryListAdapter);

            // Setup product list (initially empty)
            productListRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            // No product adapter is attached here; selectCategoryForSplitMode installs one for the
            // chosen category.
            productListRecyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL));

            // Products are shown only after a category is selected in the category list

            try {
                ((MainActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                ((MainActivity) requireActivity()).getSupportActionBar().setTitle("Kiosk Pick");
            } catch (Exception e) {
            }
        } else {
            // Single mode: Grid layout
            root = inflater.inflate(R.layout.fragment_kiosk_pick, container, false);

            productCartTextView = root.findViewById(R.id.kioskPick_cartTextView);
            productCartCardView = root.findViewById(R.id.kioskPick_cartCardView);
            recyclerView = root.findViewById(R.id.kioskPick_recycleview);
            emptyText = root.findViewById(R.id.emptyText);

            // Flexbox lays tiles left to right, wraps them into new rows, and centres items
            // vertically within each row.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(requireContext());
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
            recyclerView.setLayoutManager(flexboxLayoutManager);

            // Show categories initially
            showCategories();
        }

        // Initialize timeout handler
        timeoutHandler = new android.os.Handler();
        
        // Observe ViewModel changes to update cart total
        mViewModel.getProductPickedList().observe(getViewLifecycleOwner(), new Observer<ArrayList<ProductEntity>>() {
            @Override
            public void onChanged(ArrayList<ProductEntity> productPicked) {
                android.util.Log.d("KioskPick", "ViewModel changed: " + (productPicked != null ? productPicked.size() : 0) + " items");
                if (productPicked != null) {
                    for (ProductEntity p : productPicked) {
                        android.util.Log.d("KioskPick", "  - " + p.product + " " + p.UOM + ": qoh=" + p.qoh);
                    }
                }
                updateCartUI();
                updateActionBarTitle();
                
                // Update adapter based on mode
                if (isProductListMode) {
                    if (productListAdapter != null) {
                        productListAdapter.notifyDataSetChanged();
                    }
                } else if (isSplitMode) {
                    if (categoryListAdapter != null) {
                        // The split adapters receive the list itself rather than only a notify
                        // call, so they can compare it with their own rows.
                        categoryListAdapter.applyPickedList(productPicked);
                    }
                    if (productListSplitAdapter != null) {
                        productListSplitAdapter.applyPickedList(productPicked);
                    }
                } else {
                    // In grid mode only the adapter currently attached to recyclerView is
                    // refreshed.
                    if (showingProducts && productAdapter != null) {
                        productAdapter.notifyDataSetChanged();
                    }
                    if (!showingProducts && categoryAdapter != null) {
                        categoryAdapter.notifyDataSetChanged();
                    }
                }

                // Timeout behavior:
                // - If pick list is not empty, start countdown.
                // - Otherwise, cancel countdown.
                if (pickTimeoutSeconds > 0 && productPicked != null && !productPicked.isEmpty()) {
                    startPickTimeoutTimer();
                } else {
                    cancelPickTimeoutTimer();
                }
            }
        });

        // Set up touch listener for timeout detection once views are created
        if (root != null) {
            // Fires for touches that reach the root view itself, and restarts the countdown for
            // them; returning false leaves the event unconsumed.
            root.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, android.view.MotionEvent event) {
                    resetPickTimeoutTimer();
                    return false; // Allow the event to continue processing
                }
            });
        }

        // Cart CardView click - navigate to cart
        if (productCartCardView != null) {
            productCartCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<ProductEntity> cartItems = mViewModel.getProductPickedList().getValue();
                    // Navigation to the cart happens only when at least one line is picked;
                    // otherwise a toast is shown.
                    if (cartItems != null && !cartItems.isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isSplitMode", isSplitMode);
                        bundle.putBoolean("isProductListMode", isProductListMode);

                        // The timeouts for the later screens are copied from this fragment's own
                        // arguments; with no arguments, these keys are left out and the
                        // destination sees none of them.
                        if (getArguments() != null) {
                            bundle.putInt("pickTimeoutSeconds", getArguments().getInt("pickTimeoutSeconds", -1));
                            bundle.putInt("cartTimeoutSeconds", getArguments().getInt("cartTimeoutSeconds", -1));
                            bundle.putInt("paymentTimeoutSeconds", getArguments().getInt("paymentTimeoutSeconds", -1));
                            bundle.putInt("invoiceTimeoutSeconds", getArguments().getInt("invoiceTimeoutSeconds", -1));
                        }

                        Navigation.findNavController(v).navigate(R.id.nav_kiosk_cart, bundle);
                    } else {
                        Toast.makeText(requireActivity(), "No items selected", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        
        // Sets the cart card's visibility from the list's current value as soon as the view is
        // built.
        updateCartUI();

        return root;
    }

    /**
     * Shows the category list (initial state)
     */
    public void showCategories() {
        // Clears the category state and attaches a freshly built category adapter each time it is
        // called, including after a session timeout.
        showingProducts = false;
        currentCategory = "";
        currentCategoryName = "";

        // Update action bar - show "Kiosk Pick" title
        try {
            ((MainActivity) requireActivity()).getSupportActionBar().setTitle("Kiosk Pick");
            ((MainActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } catch (Exception e) {
        }

        categoryAdapter = new KioskCategoryGridAdapter(getContext(), (MainActivity) requireActivity(), this);
        recyclerView.setAdapter(categoryAdapter);
    }

    /**
     * Shows products for a selected category
     */
    public void showProductsForCategory(String categoryId, String categoryName) {
        // Marking showingProducts before updateActionBarTitle runs is what allows that method to
        // write the category title.
        showingProducts = true;
        currentCategory = categoryId;
        currentCategoryName = categoryName;

        // Update action bar with category name and picked quantity
        try {
            ((MainActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {}
        updateActionBarTitle();

        // The product grid adapter is built for this category id and replaces the category adapter
        // in the same RecyclerView.
        productAdapter = new KioskProductGridAdapter(getContext(), (MainActivity) requireActivity(), categoryId, this);
        recyclerView.setAdapter(productAdapter);
    }

    /**
     * Show empty list
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> adapter, String text) {
        // Whatever adapter is passed in, visibility is toggled on the grid recyclerView and
        // emptyText.
        if (adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(text);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }
    }

    public KioskPickViewModel getViewModel() {
        return mViewModel;
    }

    public boolean isShowingProducts() {
        return showingProducts;
    }
    
    /**
     * Update cart total UI
     */
    private void updateCartUI() {
        // The card is shown only for a non-empty list. Quantity is the sum of qoh over all lines
        // and the count is the number of lines, so lines with qoh 2 and 0.5 show a total of 2.5
        // across 2 items.
        ArrayList<ProductEntity> cartItems = mViewModel.getProductPickedList().getValue();
        
        if (cartItems != null && !cartItems.isEmpty()) {
            if (productCartCardView != null) {
                productCartCardView.setVisibility(View.VISIBLE);
            }
            
            double totalQuantity = mViewModel.getTotalQuantity();
            int itemCount = mViewModel.getTotalItemCount();
            
            if (productCartTextView != null) {
                String displayText = getString(R.string.string_productGridCartTitlePicked) + 
                        " " + 
                        Arith.showQuantity(totalQuantity) + 
                        " (" + 
                        String.valueOf(itemCount) + 
                        " " + 
                        getString(R.string.string_productGridCartTitleItems) + 
                        ")";
                productCartTextView.setText(displayText);
            }
        } else {
            if (productCartCardView != null) {
                productCartCardView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Update action bar title with category name and picked quantity
     * Async calculation to avoid blocking UI thread
     */
    private void updateActionBarTitle() {
        // Only the grid product view with a chosen category writes a quantity title; split mode
        // never sets showingProducts, so it returns here.
        if (!showingProducts || currentCategory.isEmpty()) return;

        try {
            ArrayList<ProductEntity> pickedList = mViewModel.getProductPickedList().getValue();
            // With nothing picked, the plain category name is set on the calling thread without
            // any database query.
            if (pickedList == null || pickedList.isEmpty()) {
                ((MainActivity) requireActivity()).getSupportActionBar().setTitle(currentCategoryName);
                return;
            }

            // The activity is captured on the UI thread so that the background thread never calls
            // requireActivity.
            final android.app.Activity activity = requireActivity();
            // Move calculation to background thread to avoid blocking UI
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Calculate total quantity for current category's products that are in picked list
                    ArrayList<CategoryProductEntity> categoryProducts = new ArrayList<>(
                            PosSysDatabase.getInstance(activity).categoryProductDAO()
                                    .getByCategoryOrderBySeq(currentCategory));

                    // Product codes linked to the current category, read from the category-product
                    // table.
                    java.util.HashSet<String> productCodes = new java.util.HashSet<>();
                    for (CategoryProductEntity cp : categoryProducts) {
                        productCodes.add(cp.product);
                    }

                    // Adds the qoh of every picked line whose product code is in the category,
                    // across UOMs; for example, with A/PCS 2, A/BOX 1 and B 3 picked and only A in
                    // the category, the total is 3.
                    double totalQuantity = 0;
                    for (ProductEntity pe : pickedList) {
                        if (productCodes.contains(pe.product)) {
                            totalQuantity = Arith.add(totalQuantity, pe.qoh);
                        }
                    }

                    final double finalQuantity = totalQuantity;

                    // Update UI on main thread
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A zero total leaves the plain category name; otherwise the
                                // formatted quantity is appended in parentheses.
                                if (finalQuantity > 0) {
                                    String title = currentCategoryName + " (" + Arith.showQuantity(finalQuantity) + ")";
                                    ((MainActivity) requireActivity()).getSupportActionBar().setTitle(title);
                                } else {
                                    ((MainActivity) requireActivity()).getSupportActionBar().setTitle(currentCategoryName);
                                }
                            } catch (Exception e) {
                                // ignore if activity not available
                            }
                        }
                    });
                }
            }).start();

        } catch (Exception e) {
        }
    }

    /**
     * Select a category in split mode - updates the product list without showing category grid
     */
    public void selectCategoryForSplitMode(String categoryId, String categoryName) {
        // Does nothing outside split mode, so only the split layout's product list is ever swapped
        // here.
        if (!isSplitMode) return;
        
        currentCategory = categoryId;
        currentCategoryName = categoryName;

        // Update action bar with category name
        try {
            ((MainActivity) requireActivity()).getSupportActionBar().setTitle(categoryName);
        } catch (Exception e) {}

        // Update product list with the selected category - REPLACE old adapter
        productListSplitAdapter = new KioskProductListSplitAdapter(requireContext(), (MainActivity) requireActivity(), categoryId, this);
        // Once this adapter is attached, the observer's applyPickedList calls go to this new
        // instance.
        productListRecyclerView.setAdapter(productListSplitAdapter);
    }

    /**
     * Barcode scan button click handler
     */
    public void scanBarcode(View view) {
        Intent intent = new Intent(requireContext(), MLKitScanActivity.class);
        Toast.makeText(requireContext(), "Scan feature - implement MLKit launcher", Toast.LENGTH_SHORT).show();
    }

    /**
     * Handle barcode/QR scan result
     */
    public void handlerScan(String data) {
        // Looks up the code as a product code first, and only if nothing matches as a barcode; the
        // database work runs on a new thread and every UI change is posted back to the main
        // thread.
        final android.app.Activity activity = requireActivity();
        // Run database query in background thread to avoid blocking UI
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<ProductEntity> ProductListNeedChooseUOM = new ArrayList<>(
                        PosSysDatabase.getInstance(activity).productDao().getActiveProductByCode(data));

                // Whether one row matches or several (for example, several UOMs of one product),
                // the first row returned is the one added.
                if (ProductListNeedChooseUOM.size() >= 1) {
                    if (ProductListNeedChooseUOM.size() == 1) {
                        final ProductEntity productEntity = ProductListNeedChooseUOM.get(0);

                        // Handle UI updates on main thread
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Called on the main thread because LiveData.setValue inside
                                // addProduct must run there.
                                mViewModel.addProduct(productEntity, 1);
                                try {
                                    Toast.makeText(getContext(), productEntity.product + " " + productEntity.UOM, Toast.LENGTH_SHORT).show();
                                    // The observer also calls updateCartUI after addProduct, so
                                    // the cart text is refreshed on either path.
                                    updateCartUI();
                                } catch (Exception e) {
                                    Log.d("runOnUiThread", e.toString());
                                }
                            }
                        });
                    } else {
                        final ProductEntity productEntity = ProductListNeedChooseUOM.get(0);

                        // Handle UI updates on main thread
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mViewModel.addProduct(productEntity, 1);
                                try {
                                    Toast.makeText(getContext(), productEntity.product + " " + productEntity.UOM, Toast.LENGTH_SHORT).show();
                                    updateCartUI();
                                } catch (Exception e) {
                                    Log.d("runOnUiThread", e.toString());
                                }
                            }
                        });
                    }
                } else {
                    // Raw list whose first element is cast to ProductEntity, so the barcode query
                    // has to return ProductEntity rows.
                    ArrayList barcodeList = new ArrayList<>(
                            PosSysDatabase.getInstance(activity).barcodeDao().findActiveWithBarcode(data));

                    if (barcodeList.size() >= 1) {
                        final ProductEntity product = (ProductEntity) barcodeList.get(0);
                        Log.d("BarCodeAddPro", product.product + product.UOM);

                        // Handle UI updates on main thread
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mViewModel.addProduct(product, 1);
                                try {
                                    Toast.makeText(getContext(), product.product + " " + product.UOM, Toast.LENGTH_SHORT).show();
                                    updateCartUI();
                                } catch (Exception e) {
                                    Log.d("runOnUiThread", e.toString());
                                }
                            }
                        });
                    } else {
                        // Handle UI updates on main thread
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Uses the captured activity as the context, so it does not depend
                                // on getContext.
                                Toast.makeText(activity, "Product not found: " + data, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    // ==================== TIMEOUT MANAGEMENT ====================

    /**
     * Start the pick timeout timer for Kiosk Pick screen
     */
    private void startPickTimeoutTimer() {
        // Cancel any existing timer
        cancelPickTimeoutTimer();

        // Also hides the countdown display, so a disabled timeout leaves nothing on screen.
        if (pickTimeoutSeconds <= 0) {
            ((MainActivity) requireActivity()).hideKioskTimeoutCountdown();
            return;
        }

        // Ticks once a second; millisUntilFinished is truncated to whole seconds, so 29,950 ms
        // shows as 29.
        pickTimeoutTimer = new CountDownTimer(pickTimeoutSeconds * 1000L, 1000) {
            public void onTick(long millisUntilFinished) {
                long secondsRemaining = millisUntilFinished / 1000;
                ((MainActivity) requireActivity()).updateKioskTimeoutCountdown(secondsRemaining);
            }

            public void onFinish() {
                // Timer finished - clear cart and reset
                ((MainActivity) requireActivity()).hideKioskTimeoutCountdown();
                Toast.makeText(requireContext(), "Session timeout. Cart cleared.", Toast.LENGTH_SHORT).show();
                // Emptying the list triggers the observer, which cancels the countdown through its
                // else branch.
                mViewModel.clearProductPicked();
                updateCartUI();

                // Grid mode: go back to categories
                if (!isSplitMode && !isProductListMode) {
                    showCategories();
                }
            }
        };

        pickTimeoutTimer.start();
    }

    /**
     * Reset the pick timeout timer on user interaction
     */
    private void resetPickTimeoutTimer() {
        // Restarts the countdown only under the same conditions the observer uses, so a touch on
        // an empty cart never starts one.
        ArrayList<ProductEntity> cartItems = mViewModel.getProductPickedList().getValue();
        if (pickTimeoutSeconds > 0 && cartItems != null && !cartItems.isEmpty()) {
            startPickTimeoutTimer();
        }
    }

    /**
     * Cancel the pick timeout timer
     */
    private void cancelPickTimeoutTimer() {
        // Clearing the field after cancel lets repeated calls, such as those from
        // startPickTimeoutTimer and the destroy hooks, run harmlessly.
        if (pickTimeoutTimer != null) {
            pickTimeoutTimer.cancel();
            pickTimeoutTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer's callbacks call requireActivity and touch views, so it is stopped once the
        // view is gone.
        cancelPickTimeoutTimer();
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also cancelled here in case onDestroy runs without a live timer having been stopped by
        // onDestroyView.
        cancelPickTimeoutTimer();
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        // Unlock drawer to restore normal app behavior when exiting kiosk mode
        ((MainActivity) requireActivity()).unlockDrawer();
    }
}
