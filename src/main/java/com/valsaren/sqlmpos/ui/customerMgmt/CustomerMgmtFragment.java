/*
 * Shows the customer management list, where tapping a customer opens its details and a button adds
 * a new one. SingleCustomerMgmtAdapter loads all customers itself and then calls
 * setListEmptyInfoText. Search text is debounced by 300 ms on a main-thread Handler. The query
 * runs on a new thread, and the results are published on the UI thread only if they belong to the
 * newest search. onPause cancels a pending search, and onDestroyView clears the binding.
 */
package com.valsaren.sqlmpos.ui.customerMgmt;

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
import com.valsaren.sqlmpos.databinding.FragmentCustomerMgmtBinding;

import java.util.ArrayList;

public class CustomerMgmtFragment extends Fragment {
    private FragmentCustomerMgmtBinding binding;
    private SingleCustomerMgmtAdapter adapter;
    private Handler searchHandler;
    private Runnable searchRunnable;
    /**
     * Numbers each search run so results from older runs can be ignored.
     */
    private int searchGeneration;
    /**
     * Set on every text change and read when the delayed search runs.
     */
    String newSearchText;

    /**
     * With zero items it shows textToSet in place of the list. With any items it shows the list
     * and hides the message.
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> adapter, String textToSet) {
        if (adapter.getItemCount() == 0) {
            binding.customerMgmtRecyclerview.setVisibility(View.GONE);
            binding.customerMgmtEmptyText.setVisibility(View.VISIBLE);
            binding.customerMgmtEmptyText.setText(textToSet);
        } else {
            binding.customerMgmtRecyclerview.setVisibility(View.VISIBLE);
            binding.customerMgmtEmptyText.setVisibility(View.GONE);
        }
    }

    public static CustomerMgmtFragment newInstance() {
        return new CustomerMgmtFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        this.binding = FragmentCustomerMgmtBinding.inflate(inflater, container, false);
        // Starts the adapter's background load of all customers.
        adapter = new SingleCustomerMgmtAdapter(getContext(), (MainActivity) requireActivity(), this);
        binding.customerMgmtRecyclerview.setAdapter(adapter);
        binding.customerMgmtRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        // Init search handler
        searchHandler = new Handler();
        // Runs on the main handler after the debounce and queries on a new thread. The new list,
        // notify and the empty text are posted back to the UI thread.
        searchRunnable = new Runnable() {
            public void run() {
                // Example: if runs 3 and 4 overlap and run 3 ends last, its results fail the check
                // below and are dropped.
                final int generation = ++searchGeneration;
                // Taking the text now keeps later keystrokes from changing this run's query.
                final String searchText = newSearchText;
                (new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            // Builds a LIKE pattern, e.g. "Tan" becomes "%tan%".
                            String searchQuery = String.join("", "%", searchText.toLowerCase(), "%");
                            final ArrayList results = new ArrayList<>(PosSysDatabase.getInstance(getContext()).customerDAO().getAllBySearch(searchQuery));
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try{
                                        // Skips publishing when a newer search has started since
                                        // this one.
                                        if (generation != searchGeneration) {
                                            return;
                                        }
                                        // Swapping the list and notifying on the UI thread keeps
                                        // RecyclerView consistent.
                                        adapter.singleCustomerList = results;
                                        adapter.notifyDataSetChanged();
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
        binding.customerMgmtSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra; results already follow each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                newSearchText = newText;
                // Cancelling the earlier post before posting again restarts the 300 ms wait on
                // each keystroke.
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, 300);
                return false;
            }
        });

        // Add new customer button
        binding.customerMgmtAddNewCustomer.setOnClickListener(v -> {
            // Opens the new customer screen with empty arguments, popping back to nav_customerMgmt
            // and keeping that screen with saved state.
            Bundle bundle = new Bundle();
            ((MainActivity) requireActivity()).navController.navigate(R.id.nav_newCustomer, bundle,
                    new NavOptions.Builder()
                            .setPopUpTo(R.id.nav_customerMgmt, false, true).build());
        });

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        // Prevents a scheduled search from firing after the screen pauses.
        searchHandler.removeCallbacks(searchRunnable);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Later callbacks that reach the binding after this throw inside their try blocks and are
        // logged.
        binding = null;
    }
}
