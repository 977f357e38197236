/*
 * Shows one payment method so it can be created, edited or deleted. It fills a form from a
 * PaymentsEntity and writes it back through the payments DAO. onCreate takes the entity from
 * arguments or saved state, and onSaveInstanceState writes the same two keys back. onCreateView
 * binds the fields and picks one of three modes: read-only for a linked server, create, or edit
 * with delete. Each save runs checkValid, then assignPayment, then a worker thread for the DAO
 * call; the handler waits on join before refreshing MainActivity's payments and popping back.
 */
package com.valsaren.sqlmpos.ui.payment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentPaymentDetailMgmtBinding;

import java.util.Objects;

public class PaymentDetailMgmtFragment extends Fragment {
    /**
     * The record being shown; assignPayment changes this same object before insert or update, and
     * delete passes it as it was loaded.
     */
    PaymentsEntity payment;
    /**
     * True when the screen was opened to create a record. It selects the create buttons and makes
     * checkValid always run the duplicate-name lookup.
     */
    boolean newPayment;
    /**
     * Set by the lookup thread in checkValid and read only after join returns, which makes the
     * worker's write visible to the waiting caller.
     */
    boolean foundSame;
    FragmentPaymentDetailMgmtBinding binding;
    /**
     * Kept so that a second delete tap can dismiss the earlier dialog and onDestroyView can close
     * whatever is still open.
     */
    AlertDialog deleteConfirmDialog;

    public PaymentDetailMgmtFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gson gson = new Gson();
        // Arguments are checked first, so saved state is read only when the fragment was created
        // without any arguments.
        if (getArguments() != null) {
            newPayment = getArguments().getBoolean("newPayment", false);
            if (newPayment) {
                // Starts from a default entity of the others type instead of reading JSON, because
                // a new record has nothing passed in.
                payment = new PaymentsEntity(PaymentValue.PAYMENT_TYPE_OTHERS, "", "", true, "New Payment", "", "");
            } else {
                payment = gson.fromJson(getArguments().getString("Payment"), PaymentsEntity.class);
            }
        } else if (savedInstanceState != null) {
            // A missing or malformed saved payment is only logged, and payment stays unset.
            try {
                newPayment = savedInstanceState.getBoolean("newPayment", false);
                payment = gson.fromJson(savedInstanceState.getString("Payment"), PaymentsEntity.class);
            } catch (Exception e) {
                Log.d("", "onCreate: " + e);
            }
        }
    }

    public static PaymentDetailMgmtFragment newInstance() {
        return new PaymentDetailMgmtFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPaymentDetailMgmtBinding.inflate(inflater, container, false);

        binding.paymentDetailMgmtPaymentNameEditText.setText(payment.paymentName);
        binding.paymentDetailMgmtPaymentEnableSwitch.setOn(payment.enable);
        binding.paymentDetailMgmtAccountCodeEditText.setText(payment.accountCode);
        binding.paymentDetailMgmtAccountNameEditText.setText(payment.accountName);

        // Only the iPay88 type and the two DuitNow types carry merchant credentials; the merchant
        // section is hidden for every other type. The same three-type test appears again in the
        // item listener, checkValid and assignPayment, so a new credential type must be added in
        // all four places.
        if (payment.type.equals(PaymentValue.PAYMENT_TYPE_IPAY88) || payment.type.equals(PaymentValue.PAYMENT_TYPE_RHB_DUITNOW) || payment.type.equals(PaymentValue.PAYMENT_TYPE_FIUU_DUITNOW)) {
            binding.paymentDetailMgmtMerchantLayout.setVisibility(View.VISIBLE);
            binding.paymentDetailMgmtMerchantIDEditText.setText(payment.merchantID);
            binding.paymentDetailMgmtMerchantKeyEditText.setText(payment.merchantKey);
        } else {
            binding.paymentDetailMgmtMerchantLayout.setVisibility(View.GONE);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.single_drop_down_stock_group, PaymentValue.getPaymentTypeList());
        if (binding.paymentDetailMgmtPaymentTypeTextField.getEditText() instanceof AutoCompleteTextView) {
            AutoCompleteTextView editText = ((AutoCompleteTextView) binding.paymentDetailMgmtPaymentTypeTextField.getEditText());
            editText.setAdapter(adapter);
            // Passing false sets the text without filtering the dropdown, so every type stays
            // listed.
            editText.setText(payment.type, false);

        }

        ((AutoCompleteTextView) binding.paymentDetailMgmtPaymentTypeTextField.getEditText()).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String itemAtPosition = (String) parent.getItemAtPosition(position);
                // Rechecks the merchant section on each selection. The fields are refilled from
                // the stored payment, so switching away and back discards anything typed there.
                if (itemAtPosition.equals(PaymentValue.PAYMENT_TYPE_IPAY88) || itemAtPosition.equals(PaymentValue.PAYMENT_TYPE_RHB_DUITNOW) || itemAtPosition.equals(PaymentValue.PAYMENT_TYPE_FIUU_DUITNOW)) {
                    binding.paymentDetailMgmtMerchantLayout.setVisibility(View.VISIBLE);
                    binding.paymentDetailMgmtMerchantIDEditText.setText(payment.merchantID);
                    binding.paymentDetailMgmtMerchantKeyEditText.setText(payment.merchantKey);
                } else {
                    binding.paymentDetailMgmtMerchantLayout.setVisibility(View.GONE);
                }
            }
        });

        // With a linked server the screen is view-only: both button rows are hidden and every
        // input is disabled, so none of the listeners below are attached.
        if ((((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer)) {
            binding.paymentDetailMgmtEditBtnLayout.setVisibility(View.GONE);
            binding.paymentDetailMgmtCreateBtnLayout.setVisibility(View.GONE);
            binding.paymentDetailMgmtPaymentNameEditText.setEnabled(false);
            binding.paymentDetailMgmtPaymentEnableSwitch.setEnabled(false);
            binding.paymentDetailMgmtAccountCodeEditText.setEnabled(false);
            binding.paymentDetailMgmtAccountNameEditText.setEnabled(false);
            binding.paymentDetailMgmtMerchantIDEditText.setEnabled(false);
            binding.paymentDetailMgmtMerchantKeyEditText.setEnabled(false);
            binding.paymentDetailMgmtPaymentTypeTextField.setEnabled(false);
        } else if (newPayment) {
            binding.paymentDetailMgmtEditBtnLayout.setVisibility(View.GONE);
            binding.paymentDetailMgmtCreateBtnLayout.setVisibility(View.VISIBLE);

            // Cancel is wired only in create mode, and it leaves without touching the database.
            binding.paymentDetailMgmtCancelBtn.setOnClickListener(view -> {
                ((MainActivity) requireActivity()).navController.popBackStack();
            });

            binding.paymentDetailMgmtCreateBtn.setOnClickListener(view -> {
                if (checkValid()) {
                    assignPayment();
                    // The insert runs on a worker thread, but join waits for it to finish, so
                    // refreshPayments below already sees the new row.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(requireContext()).paymentsDAO().insert(payment);
                        }
                    });
                    thread.start();
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        // An interrupted wait is rethrown as an unchecked exception instead of
                        // going on to refresh and navigate.
                        throw new RuntimeException(e);
                    }
                    ((MainActivity) requireActivity()).refreshPayments();
                    ((MainActivity) requireActivity()).navController.popBackStack();
                } else {
                    // A failed check shakes the button; checkValid has already set the error on
                    // the field.
                    Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                    binding.paymentDetailMgmtCreateBtn.startAnimation(animation);
                }
            });
        } else {
            binding.paymentDetailMgmtEditBtnLayout.setVisibility(View.VISIBLE);
            binding.paymentDetailMgmtCreateBtnLayout.setVisibility(View.GONE);

            binding.paymentDetailMgmtDeleteBtn.setOnClickListener(view -> {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
                // The message ends with the payment's stored name, not any name edited in the
                // form.
                builder.setTitle(getString(R.string.string_deleteConfirmationTitle)).setMessage(getString(R.string.string_deleteConfirmationContent) + " : \n" + payment.paymentName + "?")
                        .setPositiveButton(getString(R.string.string_deleteBtn), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id2) {
                                Thread thread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Deletes the entity as it was loaded; assignPayment is
                                        // not called, so unsaved form edits play no part.
                                        PosSysDatabase.getInstance(requireContext()).paymentsDAO().delete(payment);
                                    }
                                });
                                thread.start();
                                try {
                                    thread.join();
                                } catch (InterruptedException e) {
                                    throw new RuntimeException(e);
                                }
                                ((MainActivity) requireActivity()).refreshPayments();
                                ((MainActivity) requireActivity()).navController.popBackStack();
                            }
                        }).setNegativeButton(getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // User cancelled the dialog
                            }
                        });

                // Dismissing any earlier dialog first keeps at most one confirmation on screen
                // across repeated taps.
                if (deleteConfirmDialog != null) {
                    deleteConfirmDialog.dismiss();
                }
                deleteConfirmDialog = builder.create();
                deleteConfirmDialog.show();
                // The buttons are recoloured after show() because AlertDialog hands them out only
                // once the dialog has been created.
                deleteConfirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                deleteConfirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

            });

            binding.paymentDetailMgmtSaveBtn.setOnClickListener(view -> {
                // Follows the same sequence as create (validate, assign, write, wait, refresh, pop
                // back), but calls update on the existing record.
                if (checkValid()) {
                    assignPayment();
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(requireContext()).paymentsDAO().update(payment);
                        }
                    });
                    thread.start();
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    ((MainActivity) requireActivity()).refreshPayments();
                    ((MainActivity) requireActivity()).navController.popBackStack();
                } else {
                    Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                    binding.paymentDetailMgmtSaveBtn.startAnimation(animation);
                }
            });
        }
        return binding.getRoot();
    }

    /**
     * Checks the form in order and stops at the first failure: a non-empty name, then a non-empty
     * merchant ID and key for merchant types, then a name not already in the table. Each failure
     * sets that field's error, shakes the field and returns false. Errors are cleared at the start
     * of each step, so a corrected field loses its old message.
     */
    private boolean checkValid() {
        binding.paymentDetailMgmtPaymentNameTextField.setError(null);
        if (Objects.requireNonNull(binding.paymentDetailMgmtPaymentNameEditText.getText()).toString().isEmpty()) {
            binding.paymentDetailMgmtPaymentNameTextField.setError(getString(R.string.string_hintEmptyPaymentName));
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                    binding.paymentDetailMgmtPaymentNameTextField.startAnimation(animation);
                }
            });
            return false;
        }
        // The type is read from the dropdown text, not from payment.type, so a type that is chosen
        // but not yet saved decides whether credentials are required.
        if (((AutoCompleteTextView) Objects.requireNonNull(binding.paymentDetailMgmtPaymentTypeTextField.getEditText())).getText().toString().equals(PaymentValue.PAYMENT_TYPE_IPAY88) || ((AutoCompleteTextView) Objects.requireNonNull(binding.paymentDetailMgmtPaymentTypeTextField.getEditText())).getText().toString().equals(PaymentValue.PAYMENT_TYPE_RHB_DUITNOW) || ((AutoCompleteTextView) Objects.requireNonNull(binding.paymentDetailMgmtPaymentTypeTextField.getEditText())).getText().toString().equals(PaymentValue.PAYMENT_TYPE_FIUU_DUITNOW)) {
            binding.paymentDetailMgmtMerchantIDTextField.setError(null);
            if (Objects.requireNonNull(binding.paymentDetailMgmtMerchantIDEditText.getText()).toString().isEmpty()) {
                binding.paymentDetailMgmtMerchantIDTextField.setError(getString(R.string.string_hintEmptyMerchantID));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.paymentDetailMgmtMerchantIDTextField.startAnimation(animation);
                    }
                });
                return false;
            }

            binding.paymentDetailMgmtMerchantKeyTextField.setError(null);
            if (Objects.requireNonNull(binding.paymentDetailMgmtMerchantKeyEditText.getText()).toString().isEmpty()) {
                binding.paymentDetailMgmtMerchantKeyTextField.setError(getString(R.string.string_hintEmptyMerchantKey));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.paymentDetailMgmtMerchantKeyTextField.startAnimation(animation);
                    }
                });
                return false;
            }
        }
        // The lookup is skipped when editing without renaming. Editing "Cash" and keeping "Cash"
        // would otherwise find its own row and fail as a duplicate. Creating any record, or
        // renaming to another name, runs the lookup.
        if (newPayment || !payment.paymentName.equals(Objects.requireNonNull(binding.paymentDetailMgmtPaymentNameEditText.getText()).toString())) {
            // Reset before each lookup so that a duplicate found on an earlier attempt does not
            // fail a later one.
            foundSame = false;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Any non-null result from findPaymentByName for the typed name counts as a
                    // clash.
                    if (PosSysDatabase.getInstance(requireContext()).paymentsDAO().findPaymentByName(Objects.requireNonNull(binding.paymentDetailMgmtPaymentNameEditText.getText()).toString()) != null) {
                        foundSame = true;
                    }
                }
            });
            thread.start();
            try {
                thread.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (foundSame) {
                binding.paymentDetailMgmtPaymentNameTextField.setError(getString(R.string.string_hintExistPaymentName));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.paymentDetailMgmtPaymentNameTextField.startAnimation(animation);
                    }
                });
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the form into the shared payment object; it is called only after checkValid returns
     * true.
     */
    private void assignPayment() {
        payment.paymentName = Objects.requireNonNull(binding.paymentDetailMgmtPaymentNameEditText.getText()).toString();
        payment.type = ((AutoCompleteTextView) Objects.requireNonNull(binding.paymentDetailMgmtPaymentTypeTextField.getEditText())).getText().toString();
        payment.enable = binding.paymentDetailMgmtPaymentEnableSwitch.isOn();
        // Non-merchant types get empty merchant ID and key, so saving a record after switching it
        // away from iPay88 drops its stored credentials.
        if (payment.type.equals(PaymentValue.PAYMENT_TYPE_IPAY88) || payment.type.equals(PaymentValue.PAYMENT_TYPE_RHB_DUITNOW) || payment.type.equals(PaymentValue.PAYMENT_TYPE_FIUU_DUITNOW)) {
            payment.merchantID = Objects.requireNonNull(binding.paymentDetailMgmtMerchantIDEditText.getText()).toString();
            payment.merchantKey = Objects.requireNonNull(binding.paymentDetailMgmtMerchantKeyEditText.getText()).toString();
        } else {
            payment.merchantID = "";
            payment.merchantKey = "";
        }
        payment.accountCode = Objects.requireNonNull(binding.paymentDetailMgmtAccountCodeEditText.getText()).toString();
        payment.accountName = Objects.requireNonNull(binding.paymentDetailMgmtAccountNameEditText.getText()).toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed and dropped together with the view so it does not outlive it;
        // binding is cleared last.
        if (deleteConfirmDialog != null) {
            deleteConfirmDialog.dismiss();
            deleteConfirmDialog = null;
        }
        binding = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        // Stores payment as JSON under the keys onCreate reads. Text typed into the form but not
        // yet assigned is not included.
        outState.putString("Payment", gson.toJson(payment));
        outState.putBoolean("newPayment", newPayment);
    }
}
