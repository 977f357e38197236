/*
 * Edits one user's login ID, password, maximum discount percent and permission switches. onCreate
 * builds the user either as a new placeholder entity or from JSON passed in arguments or saved
 * state. onCreateView fills the widgets and then either locks them all, for ADMIN or when the
 * profile links to a server, or wires create, or save and delete. Create and save first run
 * checkValid, then assignUser copies the widgets into the same entity, and a worker thread inserts
 * or updates it while the click waits for that thread before popping back. onSaveInstanceState
 * writes the entity and the new-user flag under the same keys the arguments use.
 */
package com.valsaren.sqlmpos.ui.userMgmt;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.User.UserEntity;
import com.valsaren.sqlmpos.databinding.FragmentUserDetailMgmtBinding;
import com.valsaren.sqlmpos.ui.componments.Max100InputFilter;

import java.util.Objects;

public class UserDetailMgmtFragment extends Fragment {

    FragmentUserDetailMgmtBinding binding;
    AlertDialog deleteConfirmDialog;
    /**
     * Selects the create layout when true and the save and delete layout when false; it also
     * decides whether checkValid checks for a duplicate ID.
     */
    boolean newUser;
    /**
     * The entity that is shown and edited; assignUser changes it in place, and insert, update and
     * delete each receive this same object.
     */
    UserEntity user;
    /**
     * Written by the lookup thread in checkValid and read only after join, which guarantees the
     * read sees the thread's write.
     */
    boolean foundSame;
    public static UserDetailMgmtFragment newInstance() {
        return new UserDetailMgmtFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gson gson= new Gson();
        // Arguments are checked first; the saved-state branch is reached only when the fragment
        // has no arguments.
        if( getArguments() !=null ) {
            newUser = getArguments().getBoolean("newUser",false);
            // A new user starts as a UserEntity built from fixed placeholder constructor values;
            // otherwise the user is the JSON-decoded entity from the list screen.
            if( newUser) user = new UserEntity("New User","New User","123456",false,false,0.0,
                    false,false,false,false,false,false,false,false);
            else user = gson.fromJson(getArguments().getString("User"),UserEntity.class);
        } else if( savedInstanceState != null) {
            try {
                newUser = savedInstanceState.getBoolean("newUser",false);
                user = gson.fromJson(savedInstanceState.getString("User"), UserEntity.class);
            } catch (Exception e) {
                // A JSON or bundle failure is only logged, leaving user null for onCreateView.
                Log.d("", "onCreate: "+e);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserDetailMgmtBinding.inflate(inflater, container, false);
        binding.userDetailMgmtLoginIdEditText.setText(user.loginId);
        // ADMIN, or any user while the POS profile's linkServer flag is set, gets a display-only
        // screen.
        if(user.loginId.equals("ADMIN") || ((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
            // read-only view: nothing can be edited, created or deleted
            binding.userDetailMgmtLoginIdEditText.setEnabled(false);
            binding.userDetailMgmtPasswordEditText.setEnabled(false);
            binding.userDetailMgmtCreateBtnLayout.setVisibility(View.GONE);
            binding.userDetailMgmtEditBtnLayout.setVisibility(View.GONE);
            binding.userMgmtIsCashierSwitch.setEnabled(false);
            binding.userMgmtIsPromoterSwitch.setEnabled(false);
            binding.userMgmtCanVoidSwitch.setEnabled(false);
            binding.userMgmtCanCloseCounterSwitch.setEnabled(false);
            binding.userMgmtCanSettingSwitch.setEnabled(false);
            binding.userMgmtDiscMinPriceSwitch.setEnabled(false);
            binding.userMgmtSetProductSwitch.setEnabled(false);
            binding.userMgmtViewCostSwitch.setEnabled(false);
            binding.userMgmtSetCostSwitch.setEnabled(false);
            binding.userMgmtSetPriceSwitch.setEnabled(false);
            binding.userMgmtMaxDiscPercEditTextField.setEnabled(false);
            // The switches still show the stored flags even though they are disabled.
            binding.userMgmtIsCashierSwitch.setOn(user.isCashier);
            binding.userMgmtIsPromoterSwitch.setOn(user.isPromoter);
            binding.userMgmtCanVoidSwitch.setOn(user.canvoid);
            binding.userMgmtCanCloseCounterSwitch.setOn(user.canCloseCounter);
            binding.userMgmtCanSettingSwitch.setOn(user.canSetting);
            binding.userMgmtDiscMinPriceSwitch.setOn(user.canDiscMinPrice);
            binding.userMgmtSetProductSwitch.setOn(user.setProduct);
            binding.userMgmtViewCostSwitch.setOn(user.viewCost);
            binding.userMgmtSetCostSwitch.setOn(user.setCost);
            binding.userMgmtSetPriceSwitch.setOn(user.setPrice);
            binding.userMgmtMaxDiscPercEditText.setText(String.valueOf(user.canMaxDiscPercent));
            binding.userDetailMgmtPasswordEditText.setText(user.password);
            // The early return attaches no listeners, so nothing on this screen can change the
            // database.
            return binding.getRoot();
        }
        binding.userMgmtIsCashierSwitch.setOn(user.isCashier);
        binding.userMgmtIsPromoterSwitch.setOn(user.isPromoter);
        binding.userMgmtCanVoidSwitch.setOn(user.canvoid);
        binding.userMgmtCanCloseCounterSwitch.setOn(user.canCloseCounter);
        binding.userMgmtCanSettingSwitch.setOn(user.canSetting);
        binding.userMgmtDiscMinPriceSwitch.setOn(user.canDiscMinPrice);
        binding.userMgmtSetProductSwitch.setOn(user.setProduct);
        binding.userMgmtViewCostSwitch.setOn(user.viewCost);
        binding.userMgmtSetCostSwitch.setOn(user.setCost);
        binding.userMgmtSetPriceSwitch.setOn(user.setPrice);
        // The discount field gets its input filter only in this editable path.
        binding.userMgmtMaxDiscPercEditText.setFilters(new InputFilter[]{new Max100InputFilter()});
        binding.userMgmtMaxDiscPercEditText.setText(String.valueOf(user.canMaxDiscPercent));
        binding.userDetailMgmtPasswordEditText.setText(user.password);
        if(newUser) {
            binding.userDetailMgmtCreateBtnLayout.setVisibility(View.VISIBLE);
            binding.userDetailMgmtEditBtnLayout.setVisibility(View.GONE);
            // Cancel only pops back; nothing has been written to the entity or the database yet.
            binding.userDetailMgmtCancelBtn.setOnClickListener(v -> ((MainActivity) requireActivity()).navController.popBackStack());
            binding.userDetailMgmtCreateBtn.setOnClickListener(v -> {
                // On invalid input the button shakes and the screen stays open; checkValid has
                // already marked the failing field.
                if (!checkValid()) {
                    Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                    binding.userDetailMgmtCreateBtn.startAnimation(shakeAnimation);
                    return;
                }
                // assignUser must run before the thread starts so that insert stores the values
                // currently shown in the widgets.
                assignUser();
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        PosSysDatabase.getInstance(requireContext()).userDAO().insert(user);
                    }
                });
                thread.start();
                try {
                    // The UI thread waits for the insert to return, so popBackStack happens only
                    // after the row exists.
                    thread.join();
                    ((MainActivity) requireActivity()).navController.popBackStack();
                } catch (InterruptedException e) {
                    // An interrupt during the wait is rethrown unchecked, so the screen is not
                    // popped.
                    throw new RuntimeException(e);
                }
            });
        } else {
            binding.userDetailMgmtCreateBtnLayout.setVisibility(View.GONE);
            binding.userDetailMgmtEditBtnLayout.setVisibility(View.VISIBLE);
            binding.userDetailMgmtDeleteBtn.setOnClickListener(v -> {
                // A second guard besides the read-only layout: deleting ADMIN only shakes the
                // button.
                if (user.loginId.equals("ADMIN"))
                {
                    Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                    binding.userDetailMgmtDeleteBtn.startAnimation(shakeAnimation);
                    return;
                }
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
                // The message is the confirmation text, a colon, a line break and the login ID
                // with "?", so for CASHIER1 the last line reads "CASHIER1?".
                builder.setTitle(getString(R.string.string_deleteConfirmationTitle))
                        .setMessage(getString(R.string.string_deleteConfirmationContent) + ":" + '\n' + user.loginId + "?")
                        .setPositiveButton(getString(R.string.string_deleteBtn), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Thread thread = new Thread(new Runnable() {
                                    public void run() {
                                        // The worker deletes the same entity object this screen
                                        // loaded; the click then waits on join before popping
                                        // back.
                                        PosSysDatabase.getInstance(requireContext()).userDAO().delete(user);
                                    }
                                });
                                thread.start();
                                try {
                                    thread.join();
                                    ((MainActivity) requireActivity()).navController.popBackStack();
                                } catch (InterruptedException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        }).setNegativeButton(getString(R.string.string_generalCancel), (dialogInterface, i) -> {
                        });
                // A dialog still open from an earlier tap is dismissed before being replaced, so
                // repeated taps never stack dialogs.
                if (deleteConfirmDialog != null) {
                    deleteConfirmDialog.dismiss();
                }
                deleteConfirmDialog = builder.create();
                deleteConfirmDialog.show();
                // AlertDialog creates its buttons only when shown, so getButton must come after
                // show() or it returns null.
                deleteConfirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                deleteConfirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            });
            binding.userDetailMgmtSaveBtn.setOnClickListener(v -> {
                if (!checkValid())
                {
                    Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                    binding.userDetailMgmtSaveBtn.startAnimation(shakeAnimation);
                    return;
                }
                // Save follows the same order as create: validate, copy the widgets into the
                // entity, update on a worker thread, wait, then pop back.
                assignUser();
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        PosSysDatabase.getInstance(requireContext()).userDAO().update(user);
                    }
                });
                thread.start();
                try {
                    thread.join();
                    ((MainActivity) requireActivity()).navController.popBackStack();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            });
        }
        return binding.getRoot();
    }

    /**
     * Checks run in order, and the first failure returns false after setting an error on that
     * field and shaking it: login ID must be 1 to 10 characters, discount text must be non-empty,
     * and the ID must not belong to another user unless it is an existing user's unchanged ID;
     * finally, the password must have exactly 6 characters. Example: an 11-character ID fails at
     * the first check.
     */
    private boolean checkValid() {
        // Old errors are cleared up front, so only the current failure is shown.
        binding.userDetailMgmtLoginIdTextField.setError(null);
        if (!Objects.requireNonNull(binding.userDetailMgmtLoginIdEditText.getText()).toString().isEmpty() &&
                Objects.requireNonNull(binding.userDetailMgmtLoginIdEditText.getText()).toString().length() <= 10) {
            binding.userMgmtMaxDiscPercEditTextField.setError(null);;
            if (Objects.requireNonNull(binding.userMgmtMaxDiscPercEditText.getText()).toString().isEmpty())
            {
                binding.userMgmtMaxDiscPercEditTextField.setError(getString(R.string.string_userEmptyDiscountPercent));
                // Called from a click on the UI thread, so runOnUiThread runs the shake at once.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.userMgmtMaxDiscPercEditTextField.startAnimation(shakeAnimation);
                    }
                });
                return false;
            }
            // An existing user who keeps the same ID skips the lookup, because it would find that
            // user's own row.
            if (!newUser && user.loginId.equals(Objects.requireNonNull(binding.userDetailMgmtLoginIdEditText.getText()).toString())) {
                binding.userDetailMgmtPasswordTextField.setError(null);
                // Exactly six characters passes; "12345" and "1234567" both fail.
                if (Objects.requireNonNull(binding.userDetailMgmtPasswordEditText.getText()).toString().length() == 6) {
                    return true;
                } else {
                    binding.userDetailMgmtPasswordTextField.setError(getString(R.string.string_userErrorPassword));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.userDetailMgmtPasswordTextField.startAnimation(shakeAnimation);
                        }
                    });
                    return false;
                }
            } else {
                // Reset before each lookup so a result from an earlier validation cannot carry
                // over.
                foundSame = false;
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        // Any row with the typed ID, new user or renamed user alike, sets
                        // foundSame.
                        UserEntity founduser = PosSysDatabase.getInstance(requireContext()).userDAO().findUserByLoginId
                                (Objects.requireNonNull(binding.userDetailMgmtLoginIdEditText.getText()).toString());
                        if (founduser != null) foundSame = true;
                    }
                });
                thread.start();
                try {
                    // join makes the check below wait until the lookup thread has finished.
                    thread.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                if (foundSame) {
                    binding.userDetailMgmtLoginIdTextField.setError(getString(R.string.string_userExistUserName));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.userDetailMgmtLoginIdTextField.startAnimation(shakeAnimation);
                        }
                    });
                    return false;
                } else {
                    binding.userDetailMgmtPasswordTextField.setError(null);
                    // The same six-character rule as for an unchanged ID.
                    if (Objects.requireNonNull(binding.userDetailMgmtPasswordEditText.getText()).toString().length() == 6 )
                    {
                        return true;
                    } else {
                        binding.userDetailMgmtPasswordTextField.setError(getString(R.string.string_userErrorPassword));
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                                binding.userDetailMgmtPasswordTextField.startAnimation(shakeAnimation);
                            }
                        });
                        return false;
                    }
                }
            }
        } else {
            // An empty ID and an ID longer than 10 characters both show this one message.
            binding.userDetailMgmtLoginIdTextField.setError(getString(R.string.string_userErrorLengthLongID));
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                    binding.userDetailMgmtLoginIdTextField.startAnimation(shakeAnimation);
                }
            });
            return false;
        }
    }

    /**
     * Copies every widget into the user before it is written; the discount text is parsed as a
     * double, so "12.5" becomes 12.5.
     */
    private void assignUser(){
        user.loginId = Objects.requireNonNull(binding.userDetailMgmtLoginIdEditText.getText()).toString();
        // The display name is always set equal to the login ID.
        user.name = user.loginId;
        user.password = Objects.requireNonNull(binding.userDetailMgmtPasswordEditText.getText()).toString();
        user.canMaxDiscPercent = Double.parseDouble(Objects.requireNonNull(binding.userMgmtMaxDiscPercEditText.getText()).toString());
        user.isCashier = binding.userMgmtIsCashierSwitch.isOn();
        user.isPromoter = binding.userMgmtIsPromoterSwitch.isOn();
        user.canDiscMinPrice = binding.userMgmtDiscMinPriceSwitch.isOn();
        user.canvoid = binding.userMgmtCanVoidSwitch.isOn();
        user.canCloseCounter = binding.userMgmtCanCloseCounterSwitch.isOn();
        user.canSetting = binding.userMgmtCanSettingSwitch.isOn();
        user.setProduct = binding.userMgmtSetProductSwitch.isOn();
        user.setCost = binding.userMgmtSetCostSwitch.isOn();
        user.viewCost = binding.userMgmtViewCostSwitch.isOn();
        user.setPrice = binding.userMgmtSetPriceSwitch.isOn();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog belongs to the destroyed view's window, so it is dismissed and cleared to
        // avoid holding it past this point.
        if (deleteConfirmDialog != null) {
            deleteConfirmDialog.dismiss();
            deleteConfirmDialog= null;
        }
        binding = null;
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "User" JSON key and "newUser" flag that onCreate reads back.
        outState.putString("User",new Gson().toJson(user));
        outState.putBoolean("newUser",newUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
