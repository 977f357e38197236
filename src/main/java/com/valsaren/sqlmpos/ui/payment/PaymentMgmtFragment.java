/*
 * Lists payment methods for the ADMIN cashier behind a passcode check and offers a way to create a
 * new one. The verify flag is restored in onCreate and saved in onSaveInstanceState, and
 * onCreateView keeps the list layout hidden until the flag is true. If the flag is still false, a
 * PasscodeDialog opens; a six-character entry either reveals the list or, after repeated failures,
 * pops back. setListEmptyInfoText switches between the list and an empty-state message for a given
 * adapter.
 */
package com.valsaren.sqlmpos.ui.payment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.databinding.FragmentPaymentMgmtBinding;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.help.HelpFragment;
import com.secure.keygen.SecureKeyGenerator;

public class PaymentMgmtFragment extends Fragment {
    FragmentPaymentMgmtBinding binding;
    /**
     * Set once the passcode is accepted. It is saved and restored so that recreating the fragment
     * does not ask again.
     */
    boolean verify;
    public PasscodeDialog passcodeDialog;
    /**
     * Wrong entries so far in the current dialog; reset to zero whenever a new dialog is built.
     */
    int wrongPasswordCount;
    private SinglePaymentMgmtAdapter adapter;

    public PaymentMgmtFragment() {
        // Required empty public constructor
    }

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }


    /**
     * Shows textToSet in place of the list when the adapter has no items, and shows the list
     * otherwise. Any exception, such as binding already being null after onDestroyView, is
     * swallowed, so the call then does nothing.
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> adapter, String textToSet) {
        try {
            if (adapter.getItemCount() == 0) {
                binding.paymentMgmtRecyclerView.setVisibility(View.GONE);
                binding.paymentMgmtEmptyText.setVisibility(View.VISIBLE);
                binding.paymentMgmtEmptyText.setText(textToSet);
            } else {
                binding.paymentMgmtRecyclerView.setVisibility(View.VISIBLE);
                binding.paymentMgmtEmptyText.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            verify = savedInstanceState.getBoolean("verify", false);
        } else {
            verify = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPaymentMgmtBinding.inflate(inflater, container, false);
        // The content stays hidden until the passcode succeeds. For any cashier other than ADMIN
        // it is never revealed here.
        if (!verify) {
            binding.paymentMgmtLinearLayout.setVisibility(View.GONE);
        }

        // Only the ADMIN cashier gets the adapter, the add button and the passcode dialog.
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier.equals("ADMIN")) {
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                // A linked server hides creation, which matches the read-only mode of the detail
                // screen.
                binding.paymentMgmtAddPaymentBtn.setVisibility(View.GONE);
            } else {
                binding.paymentMgmtAddPaymentBtn.setVisibility(View.VISIBLE);
                binding.paymentMgmtAddPaymentBtn.setOnClickListener(view -> {
                    // Opens the detail screen in create mode. The navigation pops back to this
                    // list (not inclusive, saving its state), so only one detail screen sits above
                    // it.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("newPayment", true);
                    ((MainActivity) requireActivity()).navController.navigate(R.id.nav_paymentDetailMgmt, bundle, new NavOptions.Builder().setPopUpTo(R.id.nav_paymentMgmt, false, true).build());
                });
            }

            adapter = new SinglePaymentMgmtAdapter(getContext(), ((MainActivity) requireActivity()), this);
            binding.paymentMgmtRecyclerView.setAdapter(adapter);
            binding.paymentMgmtRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            if (!verify) {
                // An older dialog from a previous view is closed before a new one replaces it.
                if (passcodeDialog != null) {
                    passcodeDialog.dismiss();
                }
                passcodeDialog = new PasscodeDialog(requireContext());
                wrongPasswordCount = 0;
                passcodeDialog.setCancelable(true);
                // Cancelling or tapping close leaves the screen, so the list cannot be reached
                // without verifying.
                passcodeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        ((MainActivity) requireActivity()).navController.popBackStack();
                    }
                });

                passcodeDialog.mLayout.ivClose.setOnClickListener(view -> {
                    ((MainActivity) requireActivity()).navController.popBackStack();
                });
                passcodeDialog.setText(getString(R.string.string_hintVerifyADMIN), getString(R.string.string_hintPlsEnterADMINPassword), null, null, null).setListener(new PasscodeDialog.DialogListener() {
                    @Override
                    public void fillContent(String content) {
                        // Input is checked only once it reaches six characters; shorter entries
                        // are ignored.
                        if (content.length() == 6) {
                            boolean pass = false;
                            // The profile passcode is tried first. Otherwise
                            // SecureKeyGenerator.verify decides, and an exception from it counts
                            // as a wrong entry.
                            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.passcode.equals(content)) {
                                pass = true;
                            } else {
                                try {
                                    pass = SecureKeyGenerator.verify(content);
                                } catch (Exception ignored) {

                                }
                            }
                            if (pass) {
                                passcodeDialog.dismiss();
                                verify = true;
                                binding.paymentMgmtLinearLayout.setVisibility(View.VISIBLE);
                            } else {
                                // The count is checked before it is increased. The first and
                                // second wrong entries raise it to 1 and 2, and the third finds 2
                                // and exits, so three failures close the screen.
                                if (wrongPasswordCount >= 2) {
                                    Toast.makeText(requireActivity(), getString(R.string.string_toastWrongPasswordTooManyTimes), Toast.LENGTH_SHORT).show();
                                    Animation animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                    passcodeDialog.mLayout.etPassword.startAnimation(animation);
                                    ((MainActivity) requireActivity()).navController.popBackStack();
                                    passcodeDialog.dismiss();
                                } else {
                                    Toast.makeText(requireActivity(), getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                    Animation animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                    passcodeDialog.mLayout.etPassword.startAnimation(animation);
                                    // Clearing the field lets the next six characters be checked
                                    // as a fresh attempt.
                                    passcodeDialog.mLayout.etPassword.setText("");
                                    wrongPasswordCount++;
                                }
                            }
                        }
                    }

                    @Override
                    public void leftBtn() {

                    }

                    @Override
                    public void centerBtn() {

                    }

                    @Override
                    public void rightBtn() {

                    }
                });
                passcodeDialog.show();
            }

        }
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("verify", verify);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog from outliving the view it was meant to reveal.
        if (passcodeDialog != null) {
            passcodeDialog.dismiss();
            passcodeDialog = null;
        }

        // The adapter is detached before binding is dropped so that the RecyclerView releases it.
        binding.paymentMgmtRecyclerView.setAdapter(null);
        binding = null;
    }
}
