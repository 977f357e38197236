/*
 * Form for creating one stock group: onCreate gets a view model whose entity survives recreation
 * of the fragment, and onCreateView fills the fields from that entity and wires the buttons. On
 * create, the code field must be non-empty and must not match a stored code. The lookup and the
 * insert each run on a worker thread that the UI thread joins, so the click handler waits until
 * the database answers. The entity is filled from the fields only after both checks pass; it is
 * then inserted in a transaction, a saved toast is shown and the screen pops back. When the
 * profile is linked to a server the buttons are hidden and nothing is saved from here.
 */
package com.valsaren.sqlmpos.ui.productMgmt.stockGroup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.StockGroup.StockGroupEntity;
import com.valsaren.sqlmpos.databinding.FragmentNewStockGroupBinding;
import com.valsaren.sqlmpos.ui.productMgmt.ProductValue;

import java.util.ArrayList;
import java.util.Objects;

public class NewStockGroupFragment extends Fragment {

    /**
     * Owns the draft entity; the form fields are copied into it only on a create click that passes
     * validation.
     */
    private NewStockGroupViewModel mViewModel;
    FragmentNewStockGroupBinding binding;

    /**
     * Result of the duplicate-code lookup, written by the worker thread and read on the UI thread
     * after the join; null means the code is free.
     */
    StockGroupEntity checkStockGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //lock screen rotation
        ((MainActivity) requireActivity()).lockOrientation();

        // Scoped to this fragment, so the same view model and its entity come back if the fragment
        // is re-created.
        mViewModel = new ViewModelProvider(this).get(NewStockGroupViewModel.class);

        // Seeds a blank entity with costing value 0 only once; a later onCreate against the same
        // view model keeps the existing entity.
        if (mViewModel.stockGroup == null) {
            mViewModel.stockGroup = new StockGroupEntity("", "", 0);
        }
    }

    public static NewStockGroupFragment newInstance() {
        return new NewStockGroupFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewStockGroupBinding.inflate(inflater, container, false);

        // On first display both fields are empty, since the seed entity holds empty strings.
        binding.newStockGroupStockGroupTextField.getEditText().setText(mViewModel.stockGroup.code);
        binding.newStockGroupDescriptionTextField.getEditText().setText(mViewModel.stockGroup.description);

        // The labels are matched as text when saving: only the exact string FIFO maps to the FIFO
        // constant, and any other text maps to fixed costing.
        ArrayList<String> dropDownFinishGoodType = new ArrayList<>();
        dropDownFinishGoodType.add("Fixed Costing");
        dropDownFinishGoodType.add("FIFO");
        ArrayAdapter arrayAdapter = new ArrayAdapter(requireContext(), R.layout.single_drop_down_stock_group, dropDownFinishGoodType);
        // The dropdown is attached only when the field's editor is an AutoCompleteTextView;
        // setText with false fills in the default without filtering the list.
        if (binding.newStockGroupCostingMethodTextField.getEditText() instanceof AutoCompleteTextView) {
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.newStockGroupCostingMethodTextField.getEditText();
            autoCompleteTextView.setAdapter(arrayAdapter);
            autoCompleteTextView.setText("Fixed Costing", false);
        }

        // A server-linked profile makes this screen display-only: no listener is attached, so no
        // insert can happen.
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
            binding.newStockGroupCreateButton.setVisibility(View.GONE);
            binding.newStockGroupCancelButton.setVisibility(View.GONE);
        } else {
            binding.newStockGroupCreateButton.setVisibility(View.VISIBLE);
            binding.newStockGroupCancelButton.setVisibility(View.VISIBLE);

            binding.newStockGroupCancelButton.setOnClickListener(unused -> ((MainActivity) requireActivity()).navController.popBackStack());
            binding.newStockGroupCreateButton.setOnClickListener(view -> {
                // Clears old errors first, so a retry that passes validation shows none.
                binding.newStockGroupDescriptionTextField.setError(null);
                binding.newStockGroupStockGroupTextField.setError(null);

                // This only checks for emptiness: a code made of spaces passes and is stored as
                // typed.
                if (Objects.requireNonNull(binding.newStockGroupStockGroupTextField.getEditText()).getText().toString().isEmpty()) {
                    binding.newStockGroupStockGroupTextField.setError(getString(R.string.string_productMgmtEmptyStockGroup));
                    // The click handler already runs on the UI thread, so the shake starts at
                    // once.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation myanim = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.newStockGroupStockGroupTextField.startAnimation(myanim);
                        }
                    });
                    return;
                }

                // The lookup runs off the UI thread, and the join below waits for it, so
                // checkStockGroup is set before it is read. An interrupt while waiting is rethrown
                // as an unchecked exception.
                Thread th = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        checkStockGroup = PosSysDatabase.getInstance(requireContext()).stockGroupDAO().getByCode(Objects.requireNonNull(binding.newStockGroupStockGroupTextField.getEditText()).getText().toString());
                    }
                });
                th.start();
                try {
                    th.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }

                // Example: if code A1 is already stored, the field shows the exists error and
                // shakes, and no entity is changed or inserted.
                if (checkStockGroup != null) {
                    binding.newStockGroupStockGroupTextField.setError(getString(R.string.string_productMgmtExistStockGroup));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation myanim = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.newStockGroupStockGroupTextField.startAnimation(myanim);
                        }
                    });
                    return;
                }


                // The fields are copied only after validation, so a rejected attempt leaves the
                // view model's entity untouched.
                mViewModel.stockGroup.code = Objects.requireNonNull(binding.newStockGroupStockGroupTextField.getEditText()).getText().toString();
                mViewModel.stockGroup.description = Objects.requireNonNull(binding.newStockGroupDescriptionTextField.getEditText()).getText().toString();

                // The catch covers a null editor, and any failure here falls back to fixed
                // costing.
                try {
                    if (binding.newStockGroupCostingMethodTextField.getEditText().getText().toString().equals("FIFO")) {
                        mViewModel.stockGroup.costingMethod = ProductValue.CostingMethod_FIFO;
                    } else {
                        mViewModel.stockGroup.costingMethod = ProductValue.CostingMethod_FixedCosting;
                    }
                } catch (Exception e) {
                    mViewModel.stockGroup.costingMethod = ProductValue.CostingMethod_FixedCosting;
                }


                // The insert is wrapped in a transaction on a worker thread; joining that thread
                // means the toast and the pop back happen only after the insert returns.
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PosSysDatabase.getInstance(getContext()).runInTransaction(new Runnable() {
                            @Override
                            public void run() {
                                PosSysDatabase.getInstance(requireContext()).stockGroupDAO().insert(mViewModel.stockGroup);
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
                ((MainActivity) requireActivity()).navController.popBackStack();
            });
        }
        return binding.getRoot();
    }

    /**
     * Pairs with the lock taken in onCreate, so rotation is released when the fragment itself is
     * destroyed, not when only its view is.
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
        // Drops the binding so the destroyed view tree is not held by the fragment.
        binding = null;
    }
}
