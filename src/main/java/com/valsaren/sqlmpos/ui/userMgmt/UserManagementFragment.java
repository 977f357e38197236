/*
 * Shows the user management screen. onViewCreated shows the logged-in cashier from MainActivity's
 * view model, attaches a SingleUserMgmtAdapter that reports back through setListEmptyInfoText, and
 * wires the add and change-passcode buttons. changePasscode opens a PasscodeDialog. On a
 * 6-character entry it writes the new password to the user and information tables on a worker
 * thread and waits for it. It then updates the in-memory profile and the cached cashier user, so
 * later checks in the running app see the new value. The binding and the dialog are valid only
 * while the view exists.
 */
package com.valsaren.sqlmpos.ui.userMgmt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentUserManagementBinding;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;

/**
 * Drawer destination nav_userManagement: the current cashier with a change-passcode button, and
 * the list of users (tap to edit, add to create) through nav_userDetailMgmt.
 */
public class UserManagementFragment extends Fragment {
    /**
     * Null after onDestroyView, which is why setListEmptyInfoText checks it before touching views.
     */
    FragmentUserManagementBinding binding;
    SingleUserMgmtAdapter adapter;
    /**
     * At most one dialog is kept; opening a new one dismisses the previous one first.
     */
    PasscodeDialog passcodeDialog;

    public static UserManagementFragment newInstance() {
        return new UserManagementFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserManagementBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MainActivity activity = (MainActivity) requireActivity();
        binding.userMgmtUserTitle.setText(getString(R.string.string_userMgmtUserTitle));
        binding.userMgmtLoginID.setText(activity.mainViewModel.POSProfile.cashier);

        // The fragment itself is handed to the adapter so that the adapter can call
        // setListEmptyInfoText once its data is loaded.
        adapter = new SingleUserMgmtAdapter(requireContext(), activity, this);
        binding.userMgmtRecyclerview.setAdapter(adapter);
        binding.userMgmtRecyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.userMgmtRecyclerview.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

        binding.userMgmtAddUserBtn.setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putBoolean("newUser", true);
            // Pops everything above nav_userManagement, keeping this screen and saving the state
            // of what is popped. Going back from the detail screen therefore returns here without
            // stacking a second copy of this screen.
            activity.navController.navigate(R.id.nav_userDetailMgmt, args,
                    new NavOptions.Builder().setPopUpTo(R.id.nav_userManagement, false, true).build());
        });
        // With linkServer set, the add button is hidden, leaving only the list and the
        // change-passcode button.
        if (activity.mainViewModel.POSProfile.linkServer) binding.userMgmtAddUserBtn.setVisibility(View.GONE);
        binding.userMgmtChangePasscodeBtn.setOnClickListener(v -> changePasscode());
    }

    /** Sets a new 6-digit password for the cashier now logged in. */
    private void changePasscode() {
        MainActivity activity = (MainActivity) requireActivity();
        if (passcodeDialog != null) passcodeDialog.dismiss();
        passcodeDialog = new PasscodeDialog(requireContext());
        passcodeDialog.setCancelable(true);
        passcodeDialog.mLayout.ivClose.setOnClickListener(view -> passcodeDialog.dismiss());
        // Titled for a password change and showing the current cashier's login; the remaining
        // texts are passed as null.
        passcodeDialog.setText(getString(R.string.string_userMgmtChangePassword), activity.mainViewModel.POSProfile.cashier, null, null, null)
                .setListener(new PasscodeDialog.DialogListener() {
                    @Override
                    public void fillContent(String value) {
                        // Anything other than exactly 6 characters returns without closing the
                        // dialog. For example, "12345" does nothing and "123456" saves.
                        if (value.length() != 6) return;
                        passcodeDialog.dismiss();
                        // Read once so the database writes and the in-memory updates below all use
                        // the same login id.
                        String loginId = activity.mainViewModel.POSProfile.cashier;
                        // Both tables are written off the main thread. The join below then blocks
                        // until both writes finish, so memory is only updated after the rows are.
                        Thread thread = new Thread(() -> {
                            PosSysDatabase.getInstance(requireContext()).userDAO().changePasswordByLoginId(loginId, value);
                            PosSysDatabase.getInstance(requireContext()).informationDAO().setCashier(loginId, value);
                        });
                        thread.start();
                        try {
                            // An interrupt is ignored, and the in-memory update goes ahead anyway.
                            thread.join();
                        } catch (InterruptedException ignored) {
                        }
                        // Keeps the profile's passcode equal to the value just stored for this
                        // cashier.
                        activity.mainViewModel.POSProfile.passcode = value;
                        // The cached cashier user is changed only when it exists and has the same
                        // login id.
                        if (activity.mainViewModel.userCashier != null && loginId.equals(activity.mainViewModel.userCashier.loginId)) {
                            activity.mainViewModel.userCashier.password = value;
                        }
                        Toast.makeText(requireContext(), getString(R.string.string_generalSaveSuccessfully), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void leftBtn() {}

                    @Override
                    public void centerBtn() {}

                    @Override
                    public void rightBtn() {}
                });
        passcodeDialog.show();
    }

    /** Called by SingleUserMgmtAdapter once its list is loaded. */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> listAdapter, String emptyText) {
        // The adapter may finish loading after the view is destroyed; in that case nothing is
        // shown.
        if (binding == null) return;
        // An empty list is swapped for the given message; otherwise the list is shown and the
        // message hidden.
        if (listAdapter.getItemCount() == 0) {
            binding.userMgmtRecyclerview.setVisibility(View.GONE);
            binding.userMgmtEmptyText.setVisibility(View.VISIBLE);
            binding.userMgmtEmptyText.setText(emptyText);
        } else {
            binding.userMgmtRecyclerview.setVisibility(View.VISIBLE);
            binding.userMgmtEmptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes an open passcode dialog together with the view, so it does not outlive the screen
        // it belongs to.
        if (passcodeDialog != null) passcodeDialog.dismiss();
        binding = null;
    }
}
