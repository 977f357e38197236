/*
 * Detail screen for one stock group, chosen by the code passed under the StockGroup argument.
 * onCreate loads the entity into a fragment-scoped view model on a worker thread it joins, so
 * onCreateView can read the entity straight away. Save copies the description and costing method
 * into the entity and updates it. Delete first looks for a product in the group's code and refuses
 * if one is found; otherwise it deletes and pops back. A server-linked profile hides the buttons
 * and disables the editable fields.
 */
package com.valsaren.sqlmpos.ui.productMgmt.stockGroup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.databinding.FragmentStockGroupDetailBinding;
import com.valsaren.sqlmpos.ui.productMgmt.ProductValue;

import java.util.ArrayList;
import java.util.Objects;

public class StockGroupDetailFragment extends Fragment {

    private StockGroupDetailViewModel mViewModel;

    FragmentStockGroupDetailBinding binding;

    /**
     * Code taken from the arguments; it stays null when no arguments were given.
     */
    String stockGroupCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //lock screen rotation
        ((MainActivity) requireActivity()).lockOrientation();

        mViewModel = new ViewModelProvider(this).get(StockGroupDetailViewModel.class);

        if (getArguments() != null) {
            stockGroupCode = getArguments().getString("StockGroup");
        }

        // Loads only when the view model is new, so a re-created fragment reuses the entity it
        // already holds.
        if (mViewModel.stockGroup == null) {
            // The UI thread waits on the join, so the lookup result is in place before
            // onCreateView reads it.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    PosSysDatabase.getInstance(getContext()).runInTransaction(new Runnable() {
                        @Override
                        public void run() {
                            mViewModel.stockGroup = PosSysDatabase.getInstance(requireContext()).stockGroupDAO().getByCode(stockGroupCode);
                        }
                    });
                }
            });
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static StockGroupDetailFragment newInstance() {
        return new StockGroupDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStockGroupDetailBinding.inflate(inflater, container, false);

        // The code is shown as fixed text rather than an input, so save and delete both act on the
        // code that was loaded.
        binding.StockGroupDetailStockGroup.setText(mViewModel.stockGroup.code);
        binding.StockGroupDetailDescriptionTextField.getEditText().setText(mViewModel.stockGroup.description);


        ArrayList<String> dropDownFinishGoodType = new ArrayList<>();
        dropDownFinishGoodType.add("Fixed Costing");
        dropDownFinishGoodType.add("FIFO");
        ArrayAdapter arrayAdapter = new ArrayAdapter(requireContext(), R.layout.single_drop_down_stock_group, dropDownFinishGoodType);
        if (binding.StockGroupDetailCostingMethodTextField.getEditText() instanceof AutoCompleteTextView) {
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.StockGroupDetailCostingMethodTextField.getEditText();
            autoCompleteTextView.setAdapter(arrayAdapter);
            // setText with false skips filtering, so the dropdown still lists both labels.
            autoCompleteTextView.setText((mViewModel.stockGroup.costingMethod == ProductValue.CostingMethod_FIFO) ? "FIFO" : "Fixed Costing", false);
        }

        // Linked to a server: fields are disabled and no listeners are attached, so nothing is
        // changed from here.
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
            binding.StockGroupDetailSaveButton.setVisibility(View.GONE);
            binding.StockGroupDetailCancelButton.setVisibility(View.GONE);
            binding.StockGroupDetailDeleteStockGroupBtn.setVisibility(View.GONE);
            binding.StockGroupDetailCostingMethodTextField.setEnabled(false);
            binding.StockGroupDetailDescriptionTextField.setEnabled(false);
        } else {
            binding.StockGroupDetailSaveButton.setVisibility(View.VISIBLE);
            binding.StockGroupDetailCancelButton.setVisibility(View.VISIBLE);
            binding.StockGroupDetailDeleteStockGroupBtn.setVisibility(View.VISIBLE);
            binding.StockGroupDetailCostingMethodTextField.setEnabled(true);
            binding.StockGroupDetailDescriptionTextField.setEnabled(true);

            binding.StockGroupDetailCancelButton.setOnClickListener(unused -> ((MainActivity) requireActivity()).navController.popBackStack());

            binding.StockGroupDetailSaveButton.setOnClickListener(view -> {
                // Writes into the held entity in place before the update, so the view model
                // matches what gets stored.
                mViewModel.stockGroup.description = Objects.requireNonNull(binding.StockGroupDetailDescriptionTextField.getEditText()).getText().toString();

                // Same mapping as the creation form: only the exact label FIFO selects the FIFO
                // constant, and a missing editor falls back to fixed costing.
                try {
                    if (binding.StockGroupDetailCostingMethodTextField.getEditText().getText().toString().equals("FIFO")) {
                        mViewModel.stockGroup.costingMethod = ProductValue.CostingMethod_FIFO;
                    } else {
                        mViewModel.stockGroup.costingMethod = ProductValue.CostingMethod_FixedCosting;
                    }
                } catch (Exception e) {
                    mViewModel.stockGroup.costingMethod = ProductValue.CostingMethod_FixedCosting;
                }

                // The update runs in a transaction on a worker thread, and the join makes the
                // toast follow completion. The screen stays open after saving.
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PosSysDatabase.getInstance(getContext()).runInTransaction(new Runnable() {
                            @Override
                            public void run() {
                                PosSysDatabase.getInstance(requireContext()).stockGroupDAO().update(mViewModel.stockGroup);
                            }
                        });
                    }
                });
                t.start();
                try {
                    t.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                Toast.makeText(requireActivity(), getString(R.string.string_generalSaved), Toast.LENGTH_SHORT).show();
            });
            binding.StockGroupDetailDeleteStockGroupBtn.setOnClickListener(view -> {
                // A one-element array lets the worker thread hand its result back to the handler.
                ProductEntity product[] = new ProductEntity[1];
                Thread th = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-null result means at least one product belongs to this group,
                        // which blocks the delete.
                        product[0] = PosSysDatabase.getInstance(requireContext()).stockGroupDAO().getProductByStockGroup(mViewModel.stockGroup.code);
                    }
                });
                th.start();
                try {
                    th.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                // Example: if any product uses group G1, the fail toast gives the reason and
                // nothing is deleted.
                if (product[0] != null) {

                    Toast.makeText(requireActivity(), getString(R.string.string_generalFail) + " : " + getString(R.string.string_productStockGroupExistProductInStockGroup), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The delete runs only after the product check, and the join makes navigation wait
                // until it returns.
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PosSysDatabase.getInstance(getContext()).runInTransaction(new Runnable() {
                            @Override
                            public void run() {
                                PosSysDatabase.getInstance(requireContext()).stockGroupDAO().delete(mViewModel.stockGroup);
                            }
                        });
                    }
                });
                t.start();
                try {
                    t.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }

                Toast.makeText(requireActivity(), getString(R.string.string_generalDeleted), Toast.LENGTH_SHORT).show();

                ((MainActivity) requireActivity()).navController.popBackStack();
            });
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetches the same fragment-scoped instance obtained in onCreate, so the entity loaded
        // there is kept.
        mViewModel = new ViewModelProvider(this).get(StockGroupDetailViewModel.class);
    }

    /**
     * Releases the orientation lock taken in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        //unlock screen rotation
        ((MainActivity) requireActivity()).unlockOrientation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view tree is destroyed.
        binding = null;
    }
}
