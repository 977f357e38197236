/*
 * Shows template entities in a list that is filtered by a search box, and in pick mode returns the
 * selection to the bill screen. Each text change restarts a 300 ms delay on a main-thread Handler.
 * When the delay runs out, a worker thread queries the database with a LIKE pattern, then swaps
 * the adapter's list on the UI thread, but only if the query is still the same. A tap on the cart
 * card hands the adapter's picked details to the activity-shared BillViewModel and pops back. The
 * binding and adapter exist only between onCreateView and onDestroyView.
 */
package com.valsaren.sqlmpos.ui.template;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Template.TemplateEntity;
import com.valsaren.sqlmpos.databinding.FragmentTemplateListBinding;
import com.valsaren.sqlmpos.ui.bill.BillViewModel;

import java.util.ArrayList;

public class TemplateListFragment extends Fragment {
    private SingleTemplateListAdapter adapter;
    /**
     * Fetched through the activity's ViewModelProvider, so other screens that use the same
     * provider see the same instance.
     */
    public BillViewModel billViewModel;
    /**
     * Non-null only between onCreateView and onDestroyView; the search callbacks read it and catch
     * the failure if it has been cleared.
     */
    public FragmentTemplateListBinding binding;
    /**
     * The Handler and Runnable pair debounces the search; both are created in onCreateView and
     * cancelled in onPause.
     */
    private Handler searchHandler;
    private Runnable searchRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must be a MainActivity; any other host makes this cast throw
        // ClassCastException.
        billViewModel = ((MainActivity) requireActivity()).getViewModelProvider().get(BillViewModel.class);
    }

    public static TemplateListFragment newInstance() {
        return new TemplateListFragment();
    }
    /**
     * Hides the list and shows the given text when the adapter has zero items, and shows the list
     * otherwise; it touches views, so callers run it on the UI thread.
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> adapter, String textToSet) {
        if (adapter.getItemCount()==0) {
            binding.templateListRecyclerView.setVisibility(View.GONE);
            binding.templateListEmptyText.setVisibility(View.VISIBLE);
            binding.templateListEmptyText.setText(textToSet);
        } else {
            binding.templateListRecyclerView.setVisibility(View.VISIBLE);
            binding.templateListEmptyText.setVisibility(View.GONE);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTemplateListBinding.inflate(inflater, container, false);
        adapter = new SingleTemplateListAdapter(getContext(), (MainActivity) requireActivity(), this);
        binding.templateListRecyclerView.setAdapter(adapter);
        binding.templateListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A Handler built without a Looper uses the current thread's Looper, the main one here, so
        // the posted Runnable starts on the UI thread and moves the query off it.
        this.searchHandler = new Handler();
        this.searchRunnable = new Runnable() {
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The query is lowercased and wrapped in wildcards, so typing "Tea"
                            // searches with "%tea%", and an empty box gives "%", which matches
                            // every value.
                            String sf ="%"
                                    + binding.templateListSearchView.getQuery().toString().toLowerCase()
                                    +"%";
                            // The search runs on the worker thread; the list is swapped and
                            // notified on the UI thread.
                            ArrayList<TemplateEntity> searchResult = new ArrayList<>(
                                    PosSysDatabase.getInstance(getContext()).templateDAO().getAllActiveBySearch(sf));
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // A result for a query no longer typed is dropped; a newer search follows.
                                        if (!sf.equals("%" + binding.templateListSearchView.getQuery().toString().toLowerCase() + "%")) {
                                            return;
                                        }
                                        // The adapter's list reference is replaced outright before
                                        // notifyDataSetChanged redraws every row.
                                        adapter.singleTemplateList = searchResult;
                                        adapter.notifyDataSetChanged();
                                        setListEmptyInfoText(adapter,getString(R.string.string_templateNoTemplate));
                                    } catch (Exception ex) {
                                        // Errors in the UI step, such as a cleared binding after
                                        // the view was destroyed, are only logged.
                                        Log.d("runOnUiThread", ex.toString());
                                    }
                                }
                            });
                        } catch (Exception ex) {
                            // requireActivity throws IllegalStateException once the fragment is
                            // detached, so a late worker ends here and is logged.
                            Log.d("runOnUiThread", ex.toString());
                        }
                    }
                }).start();
            }
        };

        binding.templateListSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; searching is
                // driven only by text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke cancels the pending search and reschedules it, so typing "abc"
                // quickly causes one query, 300 ms after the "c".
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, 300);
                return false;
            }
        });

        // The cart card gets a click listener only when pickMode is non-zero; in other modes
        // tapping it does nothing.
        if( ((MainActivity) requireActivity()).mainViewModel.POSProfile.pickMode != 0  ) {
            binding.templateListCartCardView.setOnClickListener(v -> {
                // justPick is set first, so it is already true when setBillItemProductPicked runs.
                billViewModel.justPick=true;
                billViewModel.setBillItemProductPicked( adapter.templateBillDetailPick);
                ((MainActivity) requireActivity()).navController.popBackStack();
            });
        }
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        // Cancels a search that has not started yet; a worker that is already running still
        // finishes and posts its result.
        searchHandler.removeCallbacks(searchRunnable);
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping both references releases the view tree; pending callbacks that touch them fail
        // inside their try blocks.
        this.binding = null;
        this.adapter = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
