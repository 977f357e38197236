/*
 * Management screen listing stock groups. onCreateView builds the binding before it creates the
 * adapter, because the adapter calls back into setListEmptyInfoText after its background load, and
 * that method reads the binding. The add button is shown only when the profile is not
 * server-linked, and it opens the creation screen only for a cashier with the set-cost permission.
 * onDestroyView clears the binding and the adapter and dismisses any adapter dialog.
 */
package com.valsaren.sqlmpos.ui.productMgmt.stockGroup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.databinding.FragmentStockGroupMgmtBinding;

public class StockGroupMgmtFragment extends Fragment {

    private SingleStockGroupAdapter adapter;

    public static StockGroupMgmtFragment newInstance() {
        return new StockGroupMgmtFragment();
    }

    FragmentStockGroupMgmtBinding binding;


    /**
     * Shows the list when the adapter has rows; otherwise it hides the list and shows infoText.
     * Exceptions are swallowed, which covers a callback that arrives after onDestroyView has
     * nulled the binding.
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> recyclerViewAdapter, String infoText) {
        try {
            if (recyclerViewAdapter.getItemCount() == 0) {
                binding.stockGroupMgmtRecyclerView.setVisibility(View.GONE);
                binding.stockGroupMgmtEmptyText.setVisibility(View.VISIBLE);
                binding.stockGroupMgmtEmptyText.setText(infoText);
            } else {
                binding.stockGroupMgmtRecyclerView.setVisibility(View.VISIBLE);
                binding.stockGroupMgmtEmptyText.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStockGroupMgmtBinding.inflate(inflater, container, false);

        // Passing this fragment lets the adapter report back when its load completes.
        adapter = new SingleStockGroupAdapter(getContext(), (MainActivity) requireActivity(), this);

        binding.stockGroupMgmtRecyclerView.setAdapter(adapter);
        binding.stockGroupMgmtRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
            binding.stockGroupMgmtAddStockGroupBtn.setVisibility(View.GONE);

        } else {
            binding.stockGroupMgmtAddStockGroupBtn.setVisibility(View.VISIBLE);
            binding.stockGroupMgmtAddStockGroupBtn.setOnClickListener(view -> {
                // The permission is read at click time, so the current cashier's flag decides each
                // attempt.
                if (((MainActivity) requireActivity()).mainViewModel.userCashier.setCost) {
                    Bundle bundle = new Bundle();

                    ((MainActivity) requireActivity()).navController.navigate(R.id.nav_stockGroupNew, bundle, new NavOptions.Builder()
                            .setPopUpTo(R.id.nav_stockGroup, false, true)
                            .build());

                } else {
                    // Without the set-cost permission, the creation screen is never opened.
                    Toast.makeText(requireActivity(), getString(R.string.string_permissionDeny), Toast.LENGTH_SHORT).show();
                }

            });
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Dismisses any dialog held by the adapter so it does not outlive the view.
        if (adapter != null) {
            if (adapter.dialog != null) {
                adapter.dialog.dismiss();
            }
            adapter = null;
        }
    }
}
