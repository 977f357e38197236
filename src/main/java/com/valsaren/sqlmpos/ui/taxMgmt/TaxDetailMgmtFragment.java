/*
 * Shows one tax record for viewing, creating, editing or deleting, and writes changes to the local
 * database. onCreate builds the working TaxEntity from navigation arguments or from saved state: a
 * blank record when newTax is set, otherwise the JSON under "Tax". onCreateView copies the
 * entity's fields into the form and wires the tax-type and rate-type dropdowns. On create or save,
 * checkValid runs first; then assignTax copies the form back into the same entity, and a worker
 * thread writes it while the click handler joins that thread before popping the back stack. When
 * the POS profile is linked to a server, the inputs are disabled and both button rows are hidden,
 * so the screen is read-only.
 */
package com.valsaren.sqlmpos.ui.taxMgmt;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Tax.TaxEntity;
import com.valsaren.sqlmpos.databinding.FragmentTaxDetailMgmtBinding;
import com.valsaren.sqlmpos.ui.componments.Max100InputFilter;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class TaxDetailMgmtFragment extends Fragment {
    /**
     * Labels for the tax type dropdown. Entry i pairs with entry i of TAX_TYPE_INT_LIST, so the
     * two lists must keep the same length and order.
     */
    public static final List<String> TAX_TYPE_LIST = Arrays.asList(
            "SST - ST (Sales Tax charged to the taxable goods based on accrual/billing basis)" ,//KEY int 1074921473
            "SST - SV (Service Tax charged to the taxable services based on payment basis)", //KEY int 1074921474
            "General Tax -  (General Tax - Sales)"); //KEY int 1879179264
    /**
     * Stored codes for each tax type. assignTax finds a code by the index of the chosen label, and
     * onCreateView finds a label by the index of the stored code.
     */
    public static final List<Long> TAX_TYPE_INT_LIST = Arrays.asList(
            1074921473l , //Sales Tax
            1074921474l,//Service Tax
            1879179264l);//General Tax
    /**
     * Index 0 means the rate is stored as "A"; index 1 means the user types a number that is
     * stored with a "%" suffix.
     */
    public static final List<String> TAX_RATE_TYPE_LIST = Arrays.asList(
            "Auto Tax Rate (SST 10%, else Default 8%)",
            "Customized Tax Rate");
    FragmentTaxDetailMgmtBinding binding;
    /**
     * Working copy of the record. assignTax overwrites its fields from the form just before it is
     * inserted or updated.
     */
    TaxEntity taxEntity;
    /**
     * True when the screen is opened to add a record. It selects the create buttons and always
     * forces the duplicate-code check.
     */
    boolean newTax;
    AlertDialog deleteConfirmDialog;
    /**
     * Written by the worker thread in checkValid and read after join, which makes that write
     * visible to the UI thread.
     */
    boolean foundSame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gson gson = new Gson();

        // Arguments take priority, and the bundle from onSaveInstanceState is read only when the
        // fragment has no arguments. Any arguments bundle without the newTax key counts as edit
        // mode.
        if(getArguments()!=null) {
            newTax = getArguments().getBoolean("newTax",false);
            if(newTax){
                // Blank record whose type code equals the last entry of TAX_TYPE_INT_LIST, so the
                // type dropdown finds a label for it in onCreateView.
                taxEntity = new TaxEntity("","", 1879179264l,"","","8%",false,false,true);
            }else{
                // Existing records arrive as Gson JSON under "Tax", as put there by the list
                // adapter's row click.
                String json = getArguments().getString("Tax");
                taxEntity = gson.fromJson(json, TaxEntity.class);
            }
        }
        else if(savedInstanceState != null) {
            // A parse failure here is only logged, leaving taxEntity as it was.
            try {
                newTax = savedInstanceState.getBoolean("newTax",false);
                String json = savedInstanceState.getString("Tax");
                taxEntity = gson.fromJson(json, TaxEntity.class);
            }catch (Exception e){
                Log.d("", "onCreate: "+e);
            }
        }
    }
    /**
     * Returns a fragment with no arguments, so onCreate can only get taxEntity from saved state.
     */
    public static TaxDetailMgmtFragment newInstance() {
        return new TaxDetailMgmtFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentTaxDetailMgmtBinding.inflate(inflater,container,false);

        // taxEntity must already be set by onCreate, because the form is filled from it each time
        // the view is created.
        binding.taxDetailMgmtCodeEditTextField.setText(taxEntity.code);
        binding.taxDetailMgmtDefaultSwitch.setOn(taxEntity.isDefault);
        binding.taxDetailMgmtActiveSwitch.setOn(taxEntity.isActive);
        binding.taxDetailMgmtDescriptionEditTextField.setText(taxEntity.description);

        //Tax Type Dropdown
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.single_drop_down_stock_group, TAX_TYPE_LIST);
        if (binding.taxDetailMgmtTaxTypeTextField.getEditText()  instanceof AutoCompleteTextView) {
            AutoCompleteTextView editText =  (AutoCompleteTextView) binding.taxDetailMgmtTaxTypeTextField.getEditText();
            editText.setAdapter(adapter);
            // Precondition: taxEntity.taxType must be one of the codes in TAX_TYPE_INT_LIST, since
            // indexOf returns -1 for any other value and get(-1) throws. The false argument sets
            // the text without opening the dropdown's filter.
            editText.setText(TAX_TYPE_LIST.get(TAX_TYPE_INT_LIST.indexOf(taxEntity.taxType)), false);
        }

        ((AutoCompleteTextView) binding.taxDetailMgmtTaxTypeTextField.getEditText()).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = (String) parent.getItemAtPosition(position);
                // Picking the first or second type fills the code and description and switches to
                // the auto rate. For example, choosing index 1 sets the code to "SV", sets the
                // description to the full label and hides the rate field. Picking the third type
                // leaves the other fields as they are.
                if(TAX_TYPE_LIST.indexOf(selectedItem) == 0){
                    binding.taxDetailMgmtCodeEditTextField.setText("ST");
                    binding.taxDetailMgmtDescriptionEditTextField.setText(selectedItem);
                    // This sets the entity directly, but assignTax recomputes taxRate from the
                    // rate-type dropdown on save.
                    taxEntity.taxRate = "A";
                    Objects.requireNonNull(((AutoCompleteTextView) binding.taxDetailMgmtTaxRateTypeTextField.getEditText())).setText(TAX_RATE_TYPE_LIST.get(0),false);
                    binding.taxDetailMgmtTaxRateTextField.setVisibility(View.GONE);
                }else if(TAX_TYPE_LIST.indexOf(selectedItem) == 1){
                    binding.taxDetailMgmtCodeEditTextField.setText("SV");
                    binding.taxDetailMgmtDescriptionEditTextField.setText(selectedItem);
                    taxEntity.taxRate = "A";
                    Objects.requireNonNull(((AutoCompleteTextView) binding.taxDetailMgmtTaxRateTypeTextField.getEditText())).setText(TAX_RATE_TYPE_LIST.get(0),false);
                    binding.taxDetailMgmtTaxRateTextField.setVisibility(View.GONE);
                }
            }
        });

        //Auto Tax Rate hide show
        if(TaxParser.parseAutoTax(taxEntity.taxRate).equals("A")){
            binding.taxDetailMgmtTaxRateTextField.setVisibility(View.GONE);
        }else{
            binding.taxDetailMgmtTaxRateTextField.setVisibility(View.VISIBLE);
            binding.taxDetailMgmtTaxRateEditTextField.setText(TaxParser.parseAutoTax(taxEntity.taxRate).replace("%",""));
        }
        //set filter 100 (max)
        binding.taxDetailMgmtTaxRateEditTextField.setFilters(new InputFilter[] { new Max100InputFilter()});

        //Tax Rate Type Dropdown
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(requireContext(), R.layout.single_drop_down_stock_group, TAX_RATE_TYPE_LIST);
        if (binding.taxDetailMgmtTaxRateTypeTextField.getEditText()  instanceof AutoCompleteTextView) {
            AutoCompleteTextView editText =  (AutoCompleteTextView) binding.taxDetailMgmtTaxRateTypeTextField.getEditText();
            editText.setAdapter(adapter1);
            // Uses the same parse as above to pick the rate-type label, so the dropdown text and
            // the rate field's visibility agree on load.
            if(TaxParser.parseAutoTax(taxEntity.taxRate).equals("A")){
                editText.setText(TAX_RATE_TYPE_LIST.get(0), false);
            }else{
                editText.setText(TAX_RATE_TYPE_LIST.get(1), false);
            }
        }
        ((AutoCompleteTextView) binding.taxDetailMgmtTaxRateTypeTextField.getEditText()).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = (String) parent.getItemAtPosition(position);
                // Only shows or hides the manual rate field; the stored rate changes only when
                // assignTax runs on create or save.
                if(selectedItem.equals(TAX_RATE_TYPE_LIST.get(0))){
                    binding.taxDetailMgmtTaxRateTextField.setVisibility(View.GONE);
                }else{
                    binding.taxDetailMgmtTaxRateTextField.setVisibility(View.VISIBLE);}
            }
        });

        binding.taxDetailMgmtTaxInclusiveSwitch.setOn(taxEntity.taxInclusive);
        binding.taxDetailMgmtTaxAccountEditText.setText(taxEntity.taxAccount);
        binding.taxDetailMgmtTaxReturnAccountEditText.setText(taxEntity.taxReturnAccount);

        //linkServer
        if(((MainActivity)requireActivity()).mainViewModel.POSProfile.linkServer){
            binding.taxDetailMgmtEditBtnLayout.setVisibility(View.GONE);
            binding.taxDetailMgmtCreateBtnLayout.setVisibility(View.GONE);
            binding.taxDetailMgmtCodeEditTextField.setEnabled(false);
            binding.taxDetailMgmtDefaultSwitch.setEnabled(false);
            binding.taxDetailMgmtActiveSwitch.setEnabled(false);
            binding.taxDetailMgmtDescriptionEditTextField.setEnabled(false);
            binding.taxDetailMgmtTaxTypeTextField.setEnabled(false);
            binding.taxDetailMgmtTaxRateTextField.setEnabled(false);
            binding.taxDetailMgmtTaxRateTypeTextField.setEnabled(false);
            binding.taxDetailMgmtTaxInclusiveSwitch.setEnabled(false);
            binding.taxDetailMgmtTaxAccountEditText.setEnabled(false);
            binding.taxDetailMgmtTaxReturnAccountEditText.setEnabled(false);
        }else{
            // Without a server link, newTax chooses between the create row (create and cancel) and
            // the edit row (delete and save).
            if (newTax) {
                binding.taxDetailMgmtEditBtnLayout.setVisibility(View.GONE);
                binding.taxDetailMgmtCreateBtnLayout.setVisibility(View.VISIBLE);
                // Cancel leaves without writing anything, and taxEntity is discarded with the
                // fragment.
                binding.taxDetailMgmtCancelBtn.setOnClickListener(view -> ((MainActivity) requireActivity()).navController.popBackStack());
                binding.taxDetailMgmtCreateBtn.setOnClickListener(view -> {
                    // Validation runs before assignTax, so a rejected form leaves taxEntity
                    // unchanged and only shakes the button.
                    if (!checkValid()) {
                        Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.taxDetailMgmtCreateBtn.startAnimation(shake);
                    } else {
                        assignTax();
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                PosSysDatabase.getInstance(requireContext()).taxDAO().insert(taxEntity);
                            }
                        });
                        thread.start();
                        try {
                            // join makes the handler wait for the insert, so popBackStack runs
                            // only after the row is written.
                            thread.join();
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                        ((MainActivity) requireActivity()).navController.popBackStack();
                    }
                });

            } else {
                binding.taxDetailMgmtEditBtnLayout.setVisibility(View.VISIBLE);
                binding.taxDetailMgmtCreateBtnLayout.setVisibility(View.GONE);
                // Delete asks for confirmation first, and the message ends with the record's code.
                binding.taxDetailMgmtDeleteBtn.setOnClickListener(view -> {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
                    builder.setTitle(getString(R.string.string_deleteConfirmationTitle))
                            .setMessage(getString(R.string.string_deleteConfirmationContent) + ":\n" + taxEntity.code + "?")
                            .setPositiveButton(getString(R.string.string_deleteBtn), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Thread thread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Passes the entity as loaded, since the delete path
                                            // never calls assignTax and form edits are not copied
                                            // into it.
                                            PosSysDatabase.getInstance(requireContext()).taxDAO().delete(taxEntity);
                                        }
                                    });
                                    thread.start();
                                    try {
                                        thread.join();
                                    } catch (InterruptedException e) {
                                        throw new RuntimeException(e);
                                    }
                                    ((MainActivity) requireActivity()).navController.popBackStack();
                                }
                            })
                            .setNegativeButton(getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // User cancelled the dialog
                                }
                            });
                    // Only one confirmation dialog is kept: an earlier one is dismissed before the
                    // new one replaces the field.
                    if (deleteConfirmDialog != null) {
                        deleteConfirmDialog.dismiss();
                    }
                    deleteConfirmDialog = builder.create();
                    deleteConfirmDialog.show();
                    // The buttons are fetched after show() because an AlertDialog creates them
                    // only when it is shown.
                    deleteConfirmDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                    deleteConfirmDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                });
                binding.taxDetailMgmtSaveBtn.setOnClickListener(view -> {
                    // Same order as create: validate, copy the form into taxEntity, then update on
                    // a worker thread and wait for it before leaving.
                    if (!checkValid()) {
                        Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.taxDetailMgmtSaveBtn.startAnimation(shake);
                    } else {
                        assignTax();
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Updates using the values assignTax just copied from the
                                // form.
                                PosSysDatabase.getInstance(requireContext()).taxDAO().update(taxEntity);
                            }
                        });
                        thread.start();
                        try {
                            thread.join();
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                        ((MainActivity) requireActivity()).navController.popBackStack();
                    }
                });
            }
        }
        return binding.getRoot();
    }

    /**
     * Checks run in order and stop at the first failure, each marking its field with an error and
     * shaking it. The order is empty code, then an empty rate when the custom rate type is chosen,
     * then a code already in use. The earlier error on each field is cleared first, so a corrected
     * field does not keep its message.
     */
    private boolean checkValid(){
        binding.taxDetailMgmtCodeTextField.setError(null);
        if(Objects.requireNonNull(binding.taxDetailMgmtCodeEditTextField.getText()).toString().isEmpty()){
            binding.taxDetailMgmtCodeTextField.setError(getString(R.string.string_hintEmptyTaxCode));
            requireActivity().runOnUiThread(new Runnable() {
                public void run() {
                    Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                    binding.taxDetailMgmtCodeTextField.startAnimation(shake);
                }
            });
            return false;
        }

        // The rate is required only when the rate-type text is not the auto label; with auto
        // chosen, the rate field may stay empty.
        if(!Objects.requireNonNull(((AutoCompleteTextView) binding.taxDetailMgmtTaxRateTypeTextField.getEditText())).getText().toString().equals(TAX_RATE_TYPE_LIST.get(0))) {
            binding.taxDetailMgmtTaxRateTextField.setError(null);
            if (Objects.requireNonNull(binding.taxDetailMgmtTaxRateEditTextField.getText()).toString().isEmpty()) {
                binding.taxDetailMgmtTaxRateTextField.setError(getString(R.string.string_hintEmptyTaxRate));
                requireActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.taxDetailMgmtTaxRateTextField.startAnimation(shake);
                    }});

                return false;
        }}
        //check if code already exist
        if(newTax || !taxEntity.code.equals(Objects.requireNonNull(binding.taxDetailMgmtCodeEditTextField.getText()).toString())) {
            // Reset on every check so a result from an earlier lookup cannot carry over into this
            // one.
            foundSame = false;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    TaxEntity  item = PosSysDatabase.getInstance(requireContext()).taxDAO().getTaxByCode(
                            Objects.requireNonNull(binding.taxDetailMgmtCodeEditTextField.getText()).toString());
                    if (item != null) {
                        foundSame = true;
                    }
                }
            });
            thread.start();
            try {
                // Blocks until the lookup thread ends, and foundSame is read only after that.
                thread.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (foundSame) {
                binding.taxDetailMgmtCodeTextField.setError(getString(R.string.string_hintExistTaxCode));
                requireActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.taxDetailMgmtCodeTextField.startAnimation(shake);
                    }
                });
                return false;
            }
        }
        return true;
    }

    /**
     * Copies every form field into taxEntity. The tax type text must equal one of the
     * TAX_TYPE_LIST labels, because its index selects the stored code.
     */
    private void assignTax(){
        taxEntity.code = Objects.requireNonNull(binding.taxDetailMgmtCodeEditTextField.getText()).toString();
        taxEntity.taxType = TAX_TYPE_INT_LIST.get(TAX_TYPE_LIST.indexOf(((AutoCompleteTextView) Objects.requireNonNull(binding.taxDetailMgmtTaxTypeTextField.getEditText())).getText().toString()));
        taxEntity.isDefault = binding.taxDetailMgmtDefaultSwitch.isOn();
        taxEntity.isActive = binding.taxDetailMgmtActiveSwitch.isOn();
        taxEntity.description = Objects.requireNonNull(binding.taxDetailMgmtDescriptionEditTextField.getText()).toString();
        // An auto rate is saved as "A", and a custom rate gets a "%" suffix, so a typed 6 is saved
        // as "6%".
        if(((AutoCompleteTextView) Objects.requireNonNull(binding.taxDetailMgmtTaxRateTypeTextField.getEditText())).getText().toString().equals(TAX_RATE_TYPE_LIST.get(0))) {
            taxEntity.taxRate = "A";
        }else{
            taxEntity.taxRate = Objects.requireNonNull(binding.taxDetailMgmtTaxRateEditTextField.getText()).toString() + "%";
        }
        taxEntity.taxInclusive = binding.taxDetailMgmtTaxInclusiveSwitch.isOn();
        taxEntity.taxAccount = Objects.requireNonNull(binding.taxDetailMgmtTaxAccountEditText.getText()).toString();
        taxEntity.taxReturnAccount = Objects.requireNonNull(binding.taxDetailMgmtTaxReturnAccountEditText.getText()).toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog and the binding both belong to the destroyed view, so they are released here
        // while the fragment itself may live on.
        if(deleteConfirmDialog != null){
            deleteConfirmDialog.dismiss();
            deleteConfirmDialog = null;
        }
        binding = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        String json = gson.toJson(taxEntity);
        // Uses the keys that onCreate reads back. The entity is saved as it stands, so form edits
        // not yet copied by assignTax are not in this JSON.
        outState.putString("Tax", json);
        outState.putBoolean("newTax", newTax);
    }
}
