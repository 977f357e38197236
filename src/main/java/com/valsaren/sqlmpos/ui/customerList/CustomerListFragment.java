/*
 * Shows a searchable list of customers for picking one, either for the current sale or, when the
 * "forCashSalesReport" argument is true, as a cash sales report filter. SingleCustomerListAdapter
 * loads the full list itself and then calls back into setListEmptyInfoText. Each search keystroke
 * restarts a 300 ms timer on a main-thread Handler. When the timer fires, the query runs on a new
 * thread, and the results come back on the UI thread only if no newer search has started since.
 * onPause cancels a pending search, and onDestroyView drops the binding and adapter.
 */
package com.valsaren.sqlmpos.ui.customerList;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentCustomerListBinding;

import java.util.ArrayList;

public class CustomerListFragment extends Fragment {
    private FragmentCustomerListBinding binding;
    private SingleCustomerListAdapter adapter;
    private Handler searchHandler;
    private Runnable searchRunnable;
    /**
     * Counts searches that have started; only the newest one may publish results.
     */
    private int searchGeneration;
    /**
     * Latest text from the SearchView, read by searchRunnable when the debounce ends.
     */
    String newSearchText;

    /**
     * Called by this fragment after a search and by the adapter after its first load. With zero
     * items it hides the list and shows textToSet. Otherwise it shows the list and hides the text,
     * leaving the old text in place.
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> adapter, String textToSet) {
        if (adapter.getItemCount() == 0) {
            binding.customerListRecyclerview.setVisibility(View.GONE);
            binding.customerListEmptyText.setVisibility(View.VISIBLE);
            binding.customerListEmptyText.setText(textToSet);
        } else {
            binding.customerListRecyclerview.setVisibility(View.VISIBLE);
            binding.customerListEmptyText.setVisibility(View.GONE);
        }
    }

    public static CustomerListFragment newInstance() {
        return new CustomerListFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        this.binding = FragmentCustomerListBinding.inflate(inflater, container, false);
        // Defaults to normal selection mode when there are no arguments or the flag is missing.
        boolean forCashSalesReport = false;
        if (getArguments() != null && getArguments().getBoolean("forCashSalesReport", false)) {
            forCashSalesReport = true;
        }
        // The adapter starts its own background load in its constructor, so the list fills without
        // any search.
        adapter = new SingleCustomerListAdapter(getContext(), (MainActivity) requireActivity(), this, forCashSalesReport);
        binding.customerListRecyclerview.setAdapter(adapter);
        binding.customerListRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The report filter mode offers only existing customers, so the add button is hidden.
        if(forCashSalesReport){
            binding.customerListAddNewCustomer.setVisibility(View.GONE);
        }

        // Init search handler
        searchHandler = new Handler();
        // Runs on the main handler once the debounce ends. The database query goes to a new
        // thread, and the new list, notify and the empty text are posted back, since views may be
        // touched only on the UI thread.
        searchRunnable = new Runnable() {
            public void run() {
                // Incremented on the UI thread before the query starts. For example, runs 1 and 2
                // start; if run 1's query finishes last, its check sees 1 != 2 and drops the
                // outdated list.
                final int generation = ++searchGeneration;
                // Captured now so that typing during the query cannot change what this run
                // searches for.
                final String searchText = newSearchText;
                (new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            // Wraps the lowercased text in SQL LIKE wildcards, so "Ab" becomes
                            // "%ab%" and an empty query becomes "%%".
                            String searchQuery = String.join("", "%", searchText.toLowerCase(), "%");
                            final ArrayList result = new ArrayList<>(PosSysDatabase.getInstance(getContext()).customerDAO().getAllBySearch(searchQuery));
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try{
                                        // Discards results from a search that a later one has
                                        // overtaken.
                                        if (generation != searchGeneration) {
                                            return;
                                        }
                                        adapter.singleCustomerList = result;
                                        adapter.notifyDataSetChanged();
                                        // An empty result here means nothing matched, so the "no
                                        // match" text is used instead of the adapter's "no
                                        // customer" text.
                                        setListEmptyInfoText(adapter, getString(R.string.string_customerListNoCustomerMatch));
                                    } catch (Exception e) {
                                        Log.d("runOnUiThread", e.toString());
                                    }
                                }
                            });
                        } catch (Exception e){
                            Log.d("singleCustomerList", e.toString());
                        }
                    }
                })).start();
            }
        };

        // init Search
        binding.customerListSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling; the
                // search already runs on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d("customerList", "onQueryTextChange: ");
                newSearchText = newText;
                // Removing the pending run before posting again means only the last keystroke
                // within 300 ms triggers a query.
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, 300);
                return false;
            }
        });

        // Add new customer button
        binding.customerListAddNewCustomer.setOnClickListener(v -> {
            // The new customer screen gets no arguments. The navigation pops back to
            // nav_customerMgmt, keeping it on the stack and saving its state.
            Bundle bundle = new Bundle();
            ((MainActivity) requireActivity()).navController.navigate(R.id.nav_newCustomer, bundle,
                    new NavOptions.Builder()
                            .setPopUpTo(R.id.nav_customerMgmt, false, true).build());
        });

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        // Stops a scheduled search from starting while paused; a query already running on its
        // thread still finishes.
        searchHandler.removeCallbacks(searchRunnable);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("customerList", "onDestroyView: ");
        // Views are gone after this point; late background callbacks that touch them throw inside
        // their try blocks and are logged.
        binding = null;
        adapter = null;
    }
}
