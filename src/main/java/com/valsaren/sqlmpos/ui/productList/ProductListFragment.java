/*
 * Lists active products with a debounced search box. Typing schedules a search 300 ms later on a
 * Handler. That runnable queries the database on a worker thread and swaps the results into the
 * adapter on the UI thread, dropping them if the query text has changed meanwhile. Submitting
 * instead broadcasts the typed text as a product, clears the box and, when bigScreen is false,
 * pops back. In pick mode a cart card hands the adapter's picked products to the bill view model.
 * Arguments read in onCreate record which screen opened the list.
 */
package com.valsaren.sqlmpos.ui.productList;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentProductListBinding;
import com.valsaren.sqlmpos.ui.bill.BillViewModel;
import com.valsaren.sqlmpos.ui.bill.billCalculator.BillCalculatorViewModel;

import java.util.ArrayList;

public class ProductListFragment extends Fragment {

    private ProductListViewModel mViewModel;
    public FragmentProductListBinding binding;


    private BillViewModel billViewModel;
    public BillCalculatorViewModel billCalculatorViewModel;

    private SingleProductListAdapter adapter;

    /**
     * Both flags are set from the arguments in onCreate and stay false when there are no arguments
     * or keys.
     */
    public boolean FromBillCalculator = false;
    public boolean FromSettingCalculatorDefault = false;

    private Handler searchHandler;
    private Runnable searchRunnable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure here, such as the activity not being a MainActivity, is printed, and the
        // flags keep whatever was read before it.
        try {
            if (getArguments() != null) {
                FromBillCalculator = getArguments().getBoolean("FromBillCalculator",false);
                FromSettingCalculatorDefault = getArguments().getBoolean("FromSettingCalculatorDefault",false);


                if (FromBillCalculator) {
                    // Fetched through the activity's provider rather than this fragment's, and
                    // only when opened from the bill calculator; otherwise it stays null.
                    billCalculatorViewModel = ((MainActivity) requireActivity()).getViewModelProvider().get(BillCalculatorViewModel.class);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ProductListFragment newInstance() {
        return new ProductListFragment();
    }


    public void setListEmptyInfoText(RecyclerView.Adapter<?> adapter, String textToSet) {
        if (adapter.getItemCount() == 0) {
            binding.productRecycleview.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.emptyText.setText(textToSet);
        } else {
            binding.productRecycleview.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentProductListBinding.inflate(inflater, container, false);
        adapter = new SingleProductListAdapter(getContext(), (MainActivity) requireActivity(), this);

        binding.productRecycleview.setAdapter(adapter);
        binding.productRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));


        // Created on the UI thread in onCreateView, so posted runnables run there; the search
        // runnable itself only starts a thread.
        searchHandler = new Handler();

        // Searches the active products off the UI thread and refreshes the list
        searchRunnable = new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The query is read when the search runs, not when it was scheduled,
                            // so the latest text is used.
                            final String text = binding.searchProduct.getQuery().toString();
                            // Wraps the lowercased text in percent signs for the DAO's search, so
                            // "Cola" becomes "%cola%".
                            String query = String.join("", "%", text.toLowerCase(), "%");
                            final ArrayList result = new ArrayList<>(PosSysDatabase.getInstance(getContext()).productDao().getAllActiveBySearch(query));


                            // Results are fetched on the worker thread, but the swap, notify and
                            // the empty text must run on the UI thread.
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Results for an older query text are dropped; a newer search follows.
                                        if (!text.equals(binding.searchProduct.getQuery().toString())) return;
                                        // Replaces the whole list; if the view is gone, the
                                        // adapter and binding are null and the error lands in the
                                        // catch.
                                        adapter.singleProductList = result;
                                        adapter.notifyDataSetChanged();
                                        setListEmptyInfoText(adapter, getString(R.string.string_productListNoProductMatch));

                                    } catch (Exception e) {
                                        Log.d("runOnUiThread", e.toString());
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Covers failures before the UI post, such as a null binding or
                            // requireActivity on a detached fragment.
                            Log.d("runOnUiThread", e.toString());
                        }
                    }
                }).start();
            }
        };

        // Query text listener
        binding.searchProduct.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                try {
                    // Cancels the search scheduled by the last keystroke, so it does not run after
                    // the submit.
                    searchHandler.removeCallbacks(searchRunnable);

                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String query = binding.searchProduct.getQuery().toString();

                                // Sent as a local broadcast to any receiver registered for this
                                // action; the text travels as the "Product" extra.
                                Intent intent = new Intent("addProductFromGridLOCALBROADCAST");
                                intent.putExtra("Product", query);
                                LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent);
                            } catch (Exception e) {
                                Log.d("runOnUiThread", e.toString());
                            }
                        }
                    });

                    thread.start();
                    // Joining blocks the UI thread until the broadcast has been sent, so the box
                    // is cleared and the screen left only afterwards.
                    thread.join();

                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                binding.searchProduct.setQuery("", false);
                            } catch (Exception e) {
                                Log.d("runOnUiThread", e.toString());
                            }
                        }
                    });






                    // The list leaves the back stack only when bigScreen is false; on a big screen
                    // it stays open.
                    if (!((MainActivity) requireActivity()).bigScreen) ((MainActivity) requireActivity()).navController.popBackStack();




                } catch (Exception e) {
                    Log.d("onQueryTextSubmit", "onQueryTextSubmit: ", e);
                }

                // Returning true tells SearchView the submit is handled, so its default search
                // action is skipped.
                return true;
            }


            @Override
            public boolean onQueryTextChange(final String text) {
                // Reset the handler
                searchHandler.removeCallbacks(searchRunnable);
                // Each keystroke cancels the pending search and schedules a new one, so typing
                // "abc" quickly runs a single search 300 ms after the "c".
                searchHandler.postDelayed(searchRunnable, 300);
                return false;
            }
        });

        // In pick mode, the cart hands the picked products back to the bill
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.pickMode != 0) {
            // Without pick mode, the cart card gets no click listener.
            binding.productCartCardView.setOnClickListener(view -> {
                // Fetched from the activity's provider at click time, so the picked list goes to
                // the activity-scoped instance.
                billViewModel = ((MainActivity) requireActivity()).getViewModelProvider().get(BillViewModel.class);

                // Update picked list
                billViewModel.setProductPickedList(adapter.productPicked);

                // Go back
                ((MainActivity) requireActivity()).navController.popBackStack();

            });
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Cancels a search still waiting out its delay; a search already running on its worker
        // thread is not stopped.
        searchHandler.removeCallbacks(searchRunnable);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A search thread that finishes after this finds these fields null, throws, and only logs
        // the error.
        binding = null;
        adapter = null;
    }
}
