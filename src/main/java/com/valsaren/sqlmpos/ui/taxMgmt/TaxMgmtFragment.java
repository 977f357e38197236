/*
 * Shows the tax list behind an admin passcode check. onCreateView inflates the layout and, only
 * for the ADMIN cashier, sets up the add button, the apply-tax icons and the SingleTaxMgmtAdapter
 * list. Unless the fragment is already verified, it then opens a PasscodeDialog whose six-digit
 * entry is checked against the profile passcode or SecureKeyGenerator. The verify flag controls
 * whether taxMgmtLinearLayout is visible; it is restored in onCreate and saved in
 * onSaveInstanceState, so a recreated fragment that passed once does not prompt again.
 * onDestroyView dismisses the dialog and drops the binding, and setListEmptyInfoText copes with
 * that through its catch.
 */
package com.valsaren.sqlmpos.ui.taxMgmt;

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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.databinding.FragmentTaxMgmtBinding;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.help.HelpFragment;
import com.secure.keygen.SecureKeyGenerator;

public class TaxMgmtFragment extends Fragment {

    FragmentTaxMgmtBinding binding;
    private SingleTaxMgmtAdapter adapter;
    public static HelpFragment newInstance() {
        return new HelpFragment();
    }
    /**
     * Counts wrong six-digit entries since the current dialog was opened; it is reset to 0 each
     * time a new dialog is built.
     */
    int wrongPasswordCount;
    /**
     * True once the passcode has been accepted; while false, the tax content layout stays hidden.
     * It survives recreation through the saved-state key "verify".
     */
    boolean verify;
    public PasscodeDialog passcodeDialog;

    /**
     * Swaps the list for the empty-text view when the adapter has no rows, and otherwise shows the
     * list. Any exception is swallowed, so a call after onDestroyView, when binding is null, does
     * nothing instead of crashing.
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> listAdapter, String emptyText) {
        try {
            if (listAdapter.getItemCount() == 0) {
                binding.taxMgmtRecyclerView.setVisibility(View.GONE);
                binding.taxMgmtEmptyText.setVisibility(View.VISIBLE);
                binding.taxMgmtEmptyText.setText(emptyText);
            } else {
                binding.taxMgmtRecyclerView.setVisibility(View.VISIBLE);
                binding.taxMgmtEmptyText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the flag so that a rotation after a successful entry does not ask for the
        // passcode again; a fresh fragment starts unverified.
        if (savedInstanceState != null) {
            verify = savedInstanceState.getBoolean("verify");
        } else {
            verify = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTaxMgmtBinding.inflate(inflater, container, false);
        // Hidden until verified; for a non-ADMIN cashier nothing below makes it visible, so the
        // content stays hidden.
        if (!verify) {
            binding.taxMgmtLinearLayout.setVisibility(View.GONE);
        }

        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier.equals("ADMIN")) {
            // When the profile is linked to a server, the add button is hidden, so no tax can be
            // added from this screen.
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                binding.taxMgmtAddTaxBtn.setVisibility(View.GONE);
            } else {
                binding.taxMgmtAddTaxBtn.setVisibility(View.VISIBLE);
                binding.taxMgmtAddTaxBtn.setOnClickListener(view -> {
                    // Passes newTax=true to the detail destination; popUpTo with inclusive false
                    // and saveState true keeps this screen on the back stack and saves its state.
                    final Bundle args = new Bundle();
                    args.putBoolean("newTax", true);
                    ((MainActivity) requireActivity()).navController.navigate(R.id.nav_taxDetailMgmt, args, new NavOptions.Builder().setPopUpTo(R.id.nav_taxMgmt, false, true).build());
                });
            }

            // The active and inactive icons mirror the profile's applyTax setting, and exactly one
            // of them is visible.
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.applyTax) {
                binding.taxMgmtActiveIcon.setVisibility(View.VISIBLE);
                binding.taxMgmtInactiveIcon.setVisibility(View.GONE);
            } else {
                binding.taxMgmtActiveIcon.setVisibility(View.GONE);
                binding.taxMgmtInactiveIcon.setVisibility(View.VISIBLE);
            }

            // The list is set up whether or not verification has happened yet; only the visibility
            // of taxMgmtLinearLayout depends on verify.
            adapter = new SingleTaxMgmtAdapter(getContext(), (MainActivity) requireActivity(), this);
            binding.taxMgmtRecyclerView.setAdapter(adapter);
            binding.taxMgmtRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.taxMgmtRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

            if (!verify) {
                //verify admin password
                if (passcodeDialog != null) passcodeDialog.dismiss();
                // Any dialog left from an earlier onCreateView is dismissed first so only one is
                // showing, and the attempt counter restarts with the new dialog.
                passcodeDialog = new PasscodeDialog(requireContext());
                wrongPasswordCount = 0;
                // Cancelling the dialog, for example with the back key, leaves this screen through
                // popBackStack instead of leaving an unverified, empty screen behind.
                passcodeDialog.setCancelable(true);
                passcodeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        ((MainActivity) requireActivity()).navController.popBackStack();
                    }
                });

                // The close icon also leaves the screen; it does not dismiss the dialog itself,
                // which onDestroyView handles when the view is torn down.
                passcodeDialog.mLayout.ivClose.setOnClickListener(view -> {
                    ((MainActivity) requireActivity()).navController.popBackStack();
                });

                passcodeDialog.setText(getString(R.string.string_hintVerifyADMIN), getString(R.string.string_hintPlsEnterADMINPassword), null, null, null)
                        .setListener(new PasscodeDialog.DialogListener() {
                            @Override
                            public void fillContent(String value) {
                                // Only a complete six-character entry is checked; shorter input is
                                // ignored so the user can keep typing.
                                if (value.length() == 6) {
                                    // This local shadows the field; the field is set separately
                                    // through TaxMgmtFragment.this once a match is found.
                                    boolean verify = false;
                                    if (((MainActivity) requireActivity()).mainViewModel.POSProfile.passcode.equals(value)) {
                                        verify = true;
                                    } else {
                                        // When the profile passcode does not match,
                                        // SecureKeyGenerator.verify is tried; an exception from it
                                        // leaves verify false, and the entry counts as wrong.
                                        try {
                                            verify = SecureKeyGenerator.verify(value);
                                        } catch (Exception ingore) {
                                        }
                                    }
                                    if (verify) {
                                        passcodeDialog.dismiss();
                                        TaxMgmtFragment.this.verify = true;
                                        binding.taxMgmtLinearLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        // Entries one and two raise the counter to 1 and 2 and
                                        // clear the field; the third wrong entry finds 2 here,
                                        // shows the too-many-times toast and leaves the screen.
                                        if (wrongPasswordCount >= 2) {
                                            Toast.makeText(requireActivity(), getString(R.string.string_toastWrongPasswordTooManyTimes), Toast.LENGTH_SHORT).show();
                                            Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                            passcodeDialog.mLayout.etPassword.startAnimation(shake);
                                            ((MainActivity) requireActivity()).navController.popBackStack();
                                            passcodeDialog.dismiss();
                                        } else {
                                            Toast.makeText(requireActivity(), getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                            Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                            passcodeDialog.mLayout.etPassword.startAnimation(shake);
                                            // Clearing the field lets the next six digits start a
                                            // fresh attempt.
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
                            public void rightBtn() {
                            }

                            @Override
                            public void centerBtn() {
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
        // This key must match the one read back in onCreate.
        outState.putBoolean("verify", verify);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog from outliving the view; setting it to null lets the
        // next onCreateView build a new one.
        if (passcodeDialog != null) {
            passcodeDialog.dismiss();
            passcodeDialog = null;
        }
        // Detaches the adapter from the RecyclerView before the binding reference is dropped.
        binding.taxMgmtRecyclerView.setAdapter(null);
        binding = null;
    }
}
