/*
 * Shows the product list for management or for picking a product, with a delayed text search and a
 * barcode scan that both lead to a product's detail screen. onCreate reads three mode flags from
 * the arguments, and onCreateView passes them to the adapter and uses them to set the title and
 * the button row. Database queries run on new worker threads and post their results back through
 * runOnUiThread. A scan match that resolves while the fragment is not resumed is parked in
 * scannedItem and isScannedItem, and onResume opens it.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productListMgmt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.databinding.FragmentProductListMgmtBinding;
import com.valsaren.sqlmpos.ui.componments.MLKitScanActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class ProductListMgmtFragment extends Fragment {
    /**
     * Mode flags read from the arguments in onCreate. The first two hide the add and scan button
     * row and change the title, and all three go to the adapter, where they decide what a row tap
     * does.
     */
    public boolean gridMgmtChangeProduct;
    public boolean gridMgmtAddProduct;
    public boolean templateDetailListMgmtAddProduct;
    public ArrayList<ProductEntity> singleProductList;

    //search
    private Handler searchHandler;
    /**
     * Search is delayed: each text change cancels the pending runnable and posts it again 300 ms
     * later, so only the last keystroke in a quick burst runs a query.
     */
    private Runnable searchRunnable;

    public FragmentProductListMgmtBinding binding;
    //adapter
    private SingleProductListMgmtAdapter adapter;
    //barcode
    public ActivityResultLauncher<Intent> sunmiBarcodeLauncher;
    /**
     * Holds a product found by a scan that finished while the fragment was not resumed. onResume
     * opens its detail screen when isScannedItem is set.
     */
    private ProductEntity scannedItem;
    private boolean isScannedItem = false;
    /**
     * Launches the camera scan screen. A RESULT_OK reply carrying a non-null "SCAN_RESULT" string
     * goes to handlerScan. Any other result code, or RESULT_OK with no data, shows the cancelled
     * toast.
     */
    private final ActivityResultLauncher<Intent> barcodeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    String scannedResult = result.getData().getStringExtra("SCAN_RESULT");
                    if (scannedResult != null) {
                        handlerScan(scannedResult);
                    }
                } else {
                    Toast.makeText(requireActivity(), getString(R.string.string_generalCancelled),
                            Toast.LENGTH_LONG).show();
                }
            });

    public static ProductListMgmtFragment newInstance() {
        return new ProductListMgmtFragment();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each flag is taken from the arguments only when its key is present. A missing key, or a
        // missing arguments bundle, leaves it false, so with no arguments the fragment runs in
        // plain management mode.
        if (getArguments() != null) {
            if (getArguments().get("gridMgmtChangeProduct") != null) {
                gridMgmtChangeProduct =getArguments().getBoolean("gridMgmtChangeProduct");
            }else {
                gridMgmtChangeProduct=false;
            }
            if (getArguments().get("gridMgmtAddProduct") != null) {
                gridMgmtAddProduct =getArguments().getBoolean("gridMgmtAddProduct");
            }else {
                gridMgmtAddProduct=false;
            }
            if (getArguments().get("templateDetailListMgmtAddProduct") != null) {
                templateDetailListMgmtAddProduct =getArguments().getBoolean("templateDetailListMgmtAddProduct");
            }else {
                templateDetailListMgmtAddProduct=false;
            }
        }
        else {
            gridMgmtChangeProduct = false;
            gridMgmtAddProduct = false;
            templateDetailListMgmtAddProduct = false;
        }

    }
    /**
     * Swaps the list for the empty-state text when the adapter has no rows, and back again when it
     * has any. It is called after the adapter's first load and after each search result, and it
     * needs binding to be non-null.
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> adapter, String text) {
        if (adapter.getItemCount() == 0) {
            binding.productRecycleview.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.emptyText.setText(text);
        } else {
            binding.productRecycleview.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProductListMgmtBinding.inflate(inflater,container,false);

        //setup adapter
        adapter = new SingleProductListMgmtAdapter(getContext(),(MainActivity) requireActivity(), this,gridMgmtChangeProduct,gridMgmtAddProduct,templateDetailListMgmtAddProduct);
        // The adapter starts its own database load in its constructor, so the list begins empty
        // and fills in once that load posts back.
        binding.productRecycleview.setAdapter(adapter);
        binding.productRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));

        //setup title and button list
        try {
            // Change-product mode takes priority over add-product mode if both are set. Only the
            // default management mode shows the button row. If the action bar is missing,
            // requireNonNull throws, and the catch swallows it so the view is still returned.
            if (gridMgmtChangeProduct) {
                binding.productListMgmtBtnLinearLayout.setVisibility(View.GONE);
                Objects.requireNonNull(((MainActivity) requireActivity()).getSupportActionBar()).setTitle(getString(R.string.string_productListMgmtHintTitleChangeProduct));
            } else if (gridMgmtAddProduct){
                binding.productListMgmtBtnLinearLayout.setVisibility(View.GONE);
                Objects.requireNonNull(((MainActivity) requireActivity()).getSupportActionBar()).setTitle(getString(R.string.string_productListMgmtHintTitleAddCategoryProduct));
            }else {
                binding.productListMgmtBtnLinearLayout.setVisibility(View.VISIBLE);
                Objects.requireNonNull(((MainActivity) requireActivity()).getSupportActionBar()).setTitle(getString(R.string.string_productListMgmtHintTitleProductListMgmt));
            }
        }catch (Exception ignored){}

        //setup product search
        searchHandler = new Handler();
        // The runnable only starts a worker thread. The query result replaces the adapter list
        // back on the main thread, together with the refresh.
        searchRunnable = new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @SuppressWarnings("unchecked")
                    public void run() {
                        try {
                            // Builds the pattern by lowercasing the query and adding % at both
                            // ends. For example, "Tea" gives "%tea%".
                            String search = String.join("", "%",
                                    binding.searchProduct.getQuery().toString().toLowerCase(),
                                    "%");
                            ArrayList<ProductEntity> found = new ArrayList<>(PosSysDatabase.getInstance(getContext())
                                    .productDao().getAllBySearch(search));
                            requireActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    try {
                                        // Drops this result if the search box text changed while
                                        // the query was running, so an older, slower query cannot
                                        // overwrite newer results. For example, a result for
                                        // "%te%" is discarded once the box reads "tea".
                                        if (!search.equals(String.join("", "%", binding.searchProduct.getQuery().toString().toLowerCase(), "%"))) {
                                            return;
                                        }
                                        adapter.singleProductList = found;
                                        adapter.notifyDataSetChanged();
                                        setListEmptyInfoText(adapter, getString(R.string.string_productListNoProductMatch));
                                    } catch (Exception e) {
                                        Log.d("runOnUiThread", e.toString());
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Log.d("searchProduct.getQuery", e.toString());
                        }
                    }
                }).start();

            }
        };
        binding.searchProduct.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // Cancelling before posting again keeps at most one search pending.
                searchHandler.removeCallbacks(searchRunnable);
                // delay query
                searchHandler.postDelayed(searchRunnable, 300);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });

        //add btn
        binding.productListMgmtAddNewProduct.setOnClickListener(view -> {
            if (((MainActivity) requireActivity()).mainViewModel.userCashier.setCost) {
                // Only a cashier with setCost may open the new-product screen; others get a denial
                // toast. The navigation pops back to nav_productListMgmt without removing it and
                // saves its state.
                Bundle bundle = new Bundle();
                ((MainActivity) requireActivity()).navController.navigate(R.id.nav_newProduct, bundle,
                        new NavOptions.Builder().setPopUpTo(R.id.nav_productListMgmt, false, true).build());
            } else {
                Toast.makeText(requireActivity(),
                                getString(R.string.string_permissionDeny), Toast.LENGTH_SHORT)
                        .show();
            }
        });
        //barcode scan btn
        binding.productListMgmtScanBarcodeBtn.setOnClickListener(view -> {
            // The scan result arrives in barcodeLauncher's callback.
            Intent intent = new Intent(requireContext(), MLKitScanActivity.class);
            barcodeLauncher.launch(intent);
        });



        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    private void onSunmiScanResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                ArrayList<HashMap<?, ?>> data = (ArrayList<HashMap<?, ?>>) result.getData().getExtras().getSerializable("data");
                String scannedResult = null;
                for (HashMap<?, ?> e : data) {
                    Log.i("sunmi", e.get("TYPE").toString());
                    Log.i("sunmi", e.get("VALUE").toString());
                    scannedResult = e.get("VALUE").toString();
                }
                if (scannedResult != null) {
                    handlerScan(scannedResult);
                }
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Clears the search box text on every resume, without submitting it.
        binding.searchProduct.setQuery("", false);
        // Opens a product that handlerScan parked while the fragment was not resumed, for example
        // while the scan screen was on top. The flag is cleared first, so later resumes do not
        // navigate again.
        if (isScannedItem) {
            isScannedItem = false;
            //scan item to detail
            requireActivity().runOnUiThread(new Runnable() {
                public void run() {

                    Bundle bundle = new Bundle();
                    bundle.putString("product", new Gson().toJson(scannedItem));

                    ((MainActivity) requireActivity()).navController.navigate(R.id.nav_productDetailMgmtContainer, bundle,
                            new NavOptions.Builder().setPopUpTo(R.id.nav_productListMgmt, false, true).build());
                }
            });
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Cancels a pending delayed search so none starts after the fragment leaves the
        // foreground. A query already running on its worker thread is not stopped.
        searchHandler.removeCallbacks(searchRunnable);
    }
    @SuppressWarnings("unchecked")
    public void handlerScan(String data) {
        ProductListMgmtFragment that = this;
        Thread thread = new Thread(new Runnable() {
            public void run() {
                ArrayList<ProductEntity> addByCodeProductList = new ArrayList<>(PosSysDatabase.getInstance(getContext())
                        .productDao().getProductByCode(data));
                // product with code
                if (addByCodeProductList.size() >= 1) {
                    try {
                        requireActivity().runOnUiThread(() -> {
                        // This check runs on the main thread, so scannedItem and isScannedItem are
                        // only written there. When resumed, the fragment navigates at once.
                        // Otherwise, for example when the result arrives before onResume, the
                        // match is parked for onResume to open.
                        if (that.getLifecycle().getCurrentState().equals(Lifecycle.State.RESUMED)) {
                            isScannedItem = false;
                            requireActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("product", new Gson().toJson(addByCodeProductList.get(0)));

                                    ((MainActivity) requireActivity()).navController.navigate(R.id.nav_productDetailMgmtContainer, bundle,
                                            new NavOptions.Builder().setPopUpTo(R.id.nav_productListMgmt, false, true).build());
                                }
                            });
                        } else {
                            scannedItem = addByCodeProductList.get(0);
                            isScannedItem = true;
                        }
                        });
                    } catch (Exception e) {
                        Log.d("scan barcode", e.toString());
                    }
                } else {
                    //product without code,check barcodDao
                    ArrayList<ProductEntity> addByBarcodeProductList = new ArrayList<>(PosSysDatabase.getInstance(getContext())
                            .barcodeDao().findWithBarcode(data));
                    //product with barcode
                    if (addByBarcodeProductList.size() >= 1) {
                        try {
                            requireActivity().runOnUiThread(() -> {
                            if (that.getLifecycle().getCurrentState().equals(Lifecycle.State.RESUMED)) {
                                isScannedItem = false;
                                requireActivity().runOnUiThread(new Runnable() {
                                    public void run() {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("product", new Gson().toJson(addByBarcodeProductList.get(0)));

                                        ((MainActivity) requireActivity()).navController.navigate(R.id.nav_productDetailMgmtContainer, bundle,
                                                new NavOptions.Builder().setPopUpTo(R.id.nav_productListMgmt, false, true).build());
                                    }
                                });
                            } else {
                                scannedItem = addByBarcodeProductList.get(0);
                                isScannedItem = true;
                            }
                            });
                        } catch (Exception e) {
                            Log.d("scan barcode", e.toString());
                        }

                    } else {
                        try {
                            requireActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(requireActivity(), getString(R.string.string_generalNotFound) + " : " + data, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (Exception e) {
                            Log.d("scan barcode", e.toString());
                        }

                    }
                }
            }
        });
        thread.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding along with the destroyed view. onCreateView inflates a new one
        // if the view is created again.
        binding = null;
    }
}
