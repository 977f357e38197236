/*
 * Edits the client ID and two client secrets stored in the single e-invoice profile, tests logins
 * with them, and can switch that profile to production. When the view is built, the profile is
 * read from the local database and the three fields are filled. Buttons and keyboard actions start
 * four flows: save, per-secret taxpayer login tests, hidden intermediary and combined login tests,
 * and a guarded production switch. Every login test resets the static token in EInvoiceHandler,
 * logs in on a worker thread, and posts the result back to the UI thread. All progress, success
 * and error states go through one reused SweetAlertHandler. onDestroyView nulls the binding and
 * closes every dialog, and late worker replies check the binding before touching the screen.
 */
package com.valsaren.sqlmpos.ui.setting.eInvoiceSetting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentEInvoisMyInvoisEditBinding;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceErrorResponse;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceHandler;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceSubmissionResult.EInvoiceRejectedPopUpWindow;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;

import java.util.Objects;

import taimoor.sultani.sweetalert2.Sweetalert;

/**
 * Holds the loaded profile, the view binding and the open dialogs as fields, so that listeners
 * created in onCreateView and the cleanup in onDestroyView act on the same objects.
 */
public class EInvoisMyInvoisEditFragment extends Fragment {
            /**
             * Loaded once in onCreateView and never reloaded. Save writes the typed credentials
             * into it, the test flows read its TIN, and its isProduction flag decides whether the
             * production switch is offered.
             */
            EInvoiceProfileEntity eInvoiceProfile;
            /**
             * Non-null only between onCreateView and onDestroyView. Callbacks posted from worker
             * threads test it for null to learn whether the screen still exists.
             */
            FragmentEInvoisMyInvoisEditBinding binding;
            @Override
            public void onCreate(@Nullable Bundle savedInstanceState) {
                // The orientation lock taken here stays in place for the fragment's whole life and
                // is released in onDestroy.
                super.onCreate(savedInstanceState);
                ((MainActivity) requireActivity()).lockOrientation();
            }

            /**
             * Cleared on every finger-down and set once the delayed admin action has run. The
             * delayed runnable only acts while it is false.
             */
            private boolean isLongPressing = false;
            /**
             * A finger must stay down this long before the production-switch sequence starts.
             * Lifting or cancelling sooner removes the pending runnable.
             */
            private static final long LONG_PRESS_DURATION = 5000; // 5 seconds in milliseconds
            /**
             * Bound to the main looper, so the delayed long-press runnable runs on the UI thread
             * and can touch views and show dialogs directly.
             */
            private android.os.Handler longPressHandler = new android.os.Handler(android.os.Looper.getMainLooper());
            /**
             * The passcode prompt in the production switch. It is kept in a field so an earlier
             * one can be closed before a new one is made, and so onDestroyView can close it.
             */
            public PasscodeDialog passcodeDialog;
            /**
             * First production-switch confirmation. It is dismissed and replaced on each completed
             * long press.
             */
            public AlertDialog dialog;
            /**
             * Second, final production-switch confirmation, shown after a correct passcode. Like
             * the others, it is replaced rather than stacked and is closed in onDestroyView.
             */
            public AlertDialog clear_dialog;


            /**
             * Takes no arguments. Everything the screen shows comes from the database in
             * onCreateView.
             */
            public static EInvoisMyInvoisEditFragment newInstance() {
                return new EInvoisMyInvoisEditFragment();
            }

            /**
             * Shared by every flow on this screen. getSweetAlertHandler creates it at most once,
             * so reassignments elsewhere return the same instance, and onDestroyView can close
             * whichever alert it is showing.
             */
            SweetAlertHandler sweetAlertHandler;

            @Override
            public View onCreateView(@NonNull LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {
                // Inflated without attaching to the container. The fragment manager attaches the
                // returned root itself.
                binding = FragmentEInvoisMyInvoisEditBinding.inflate(inflater, container, false);

                // The profile is read on a separate thread, and join blocks until it finishes.
                // eInvoiceProfile is therefore set before the field setters below run. This code
                // requires a stored profile row: the lines that follow dereference the result
                // directly.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        eInvoiceProfile = PosSysDatabase.getInstance(EInvoisMyInvoisEditFragment.this.requireContext()).eInvoiceProfileDAO().getInfo();
                    }
                });
                thread.start();
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    // An interrupt during the wait is rethrown unchecked, because onCreateView
                    // cannot declare InterruptedException.
                    throw new RuntimeException(e);
                }
                // Creates the shared alert handler now, so onDestroyView finds it even if no flow
                // ran.
                sweetAlertHandler = getSweetAlertHandler();

                // Fills the three inputs from the stored profile. Save later reads them back from
                // these same views, not from the entity.
                binding.eInvoiceProfileEditClientIDEditText.setText(eInvoiceProfile.clientId);
                binding.eInvoiceProfileEditClientSecret1EditText.setText(eInvoiceProfile.clientSecret1);
                binding.eInvoiceProfileEditClientSecret2EditText.setText(eInvoiceProfile.clientSecret2);

                // Handle keyboard "Done" action for EditText 1
                binding.eInvoiceProfileEditClientSecret1EditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Reacts to either the soft keyboard's Done action or a hardware Enter
                        // key-down. Enter key-up and other actions fall through to false, so the
                        // system handles them as usual.
                        if (actionId == EditorInfo.IME_ACTION_DONE ||
                                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                                        event.getAction() == KeyEvent.ACTION_DOWN)) {
                            // The listener consumes the event, so the keyboard is hidden by hand
                            // before the test dialog appears over the screen.
                            InputMethodManager imm = (InputMethodManager) v.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            // Editor callbacks already run on the UI thread, and runOnUiThread
                            // then executes the runnable immediately. The test starts at once.
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    testLoginClientSecret1();
                                }
                            });
                            // Returning true marks the action as handled, so the editor's default
                            // Done or Enter behaviour does not also run.
                            return true;
                        }
                        // Other IME actions and keys return false and keep their normal behaviour.
                        return false;
                    }
                });

// Handle keyboard "Done" action for EditText 2
                binding.eInvoiceProfileEditClientSecret2EditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Same Done or Enter handling as the first secret field, but it tests the
                        // second client secret.
                        if (actionId == EditorInfo.IME_ACTION_DONE ||
                                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                                        event.getAction() == KeyEvent.ACTION_DOWN)) {
                            InputMethodManager imm = (InputMethodManager) v.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    testLoginClientSecret2();
                                }
                            });
                            return true;
                        }
                        return false;
                    }
                });


                // The validate buttons run the same test as pressing Done in the matching secret
                // field.
                binding.eInvoiceProfileEditValidateClientSecret1Btn.setOnClickListener(view -> {
                    testLoginClientSecret1();
                });

                binding.eInvoiceProfileEditValidateClientSecret2Btn.setOnClickListener(view -> {
                    testLoginClientSecret2();
                });

                // The intermediary test button starts hidden. Its listener below only matters if
                // the button is later made visible.
                binding.eInvoiceProfileEditTestIntermediaryBtn.setVisibility(View.GONE);
                binding.eInvoiceProfileEditTestIntermediaryBtn.setOnClickListener(view -> {
                    // The progress dialog is shown before validation, so every exit below changes
                    // that same dialog to an error or success state instead of opening a new one.
                    sweetAlertHandler = getSweetAlertHandler();
                    sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_eInvoiceSettingTestingLogin), "#FDD6AB");
                    // An intermediary login needs only the profile's TIN; the typed credentials
                    // are not used. A null or empty TIN stops here with a shake and an error, and
                    // no thread is started.
                    if (eInvoiceProfile.TIN == null || eInvoiceProfile.TIN.isEmpty()) {
                        this.requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Animation shake = AnimationUtils.loadAnimation(EInvoisMyInvoisEditFragment.this.requireContext(), R.anim.shake);
                                binding.eInvoiceProfileEditTestIntermediaryBtn.startAnimation(shake);
                            }
                        });
                        sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_hintEmptyTIN));
                        return;
                    }

                    // Clears the shared static token first, so the login below has to authenticate
                    // afresh and cannot succeed on a token left by an earlier call.
                    EInvoiceHandler.resetToken();
                    // Captured on the UI thread while the fragment is attached. The worker posts
                    // back through this reference, because requireActivity throws once the
                    // fragment is detached.
                    final Activity activity = requireActivity();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The login runs off the UI thread. Every dialog change goes back
                            // through runOnUiThread, and is dropped once the page is gone
                            // (onDestroyView has then closed the progress dialog).
                            if (EInvoiceHandler.loginAsIntermediary(activity, eInvoiceProfile.TIN)) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // onDestroyView nulls the binding, so a reply that arrives
                                        // after the screen is gone is dropped here.
                                        if (binding == null) return;
                                        sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_eInvoiceSettingTestingLoginTitle),
                                                getString(R.string.string_eInvoiceSettingTestingLoginSuccessfully));
                                    }
                                });
                            } else {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (binding == null) return;
                                        // The error text is read from EInvoiceHandler's static
                                        // state right after the failed login, on the UI thread.
                                        sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_eInvoiceSettingTestingLoginTitle),
                                                EInvoiceHandler.getErrorMsg());
                                        // Only when the failed login left a JSON body does the
                                        // alert get extra buttons. Otherwise it stays a plain
                                        // error alert.
                                        if (EInvoiceHandler.getReturnJson() != null) {
                                            // Wraps the returned JSON so the detail popup can show
                                            // the structured rejection.
                                            EInvoiceErrorResponse errorResponse = new EInvoiceErrorResponse(EInvoiceHandler.getReturnJson());
                                            // Turns the alert's cancel button into a Detail
                                            // button. It closes the alert first, then opens the
                                            // rejection popup centred over this fragment's root
                                            // view.
                                            sweetAlertHandler.setCancelClickListener(requireContext(), getString(R.string.string_generalDetail), new Sweetalert.OnSweetClickListener() {
                                                @Override
                                                public void onClick(Sweetalert sweetAlertDialog) {
                                                    sweetAlertHandler.dismissDialog(requireContext());
                                                    EInvoiceRejectedPopUpWindow popUpWindow = new EInvoiceRejectedPopUpWindow(requireActivity(), getString(R.string.string_eInvoiceSettingTestingLoginTitle), errorResponse);
                                                    popUpWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                                                }
                                            });
                                            // The confirm button becomes OK and only closes the
                                            // alert.
                                            sweetAlertHandler.setConfirmClickListener(requireContext(), getString(R.string.string_generalOK), new Sweetalert.OnSweetClickListener() {
                                                @Override
                                                public void onClick(Sweetalert sweetAlertDialog) {
                                                    sweetAlertHandler.dismissDialog(requireContext());
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                            // Runs after either outcome, so the test login never leaves its token
                            // in the shared handler for other callers.
                            EInvoiceHandler.resetToken();
                        }
                    }).start();
                });

                // Leaves without saving: popping the back stack drops any unsaved edits in the
                // fields.
                binding.eInvoiceProfileEditCancelBtn.setOnClickListener(view -> {
                    ((MainActivity) requireActivity()).navController.popBackStack();
                });

                binding.eInvoiceProfileEditSaveBtn.setOnClickListener(view -> {
                    // The button is disabled for the duration of the save to stop repeated taps.
                    // It is enabled again only after the write has finished and the success state
                    // is shown.
                    view.setEnabled(false);
                    sweetAlertHandler = getSweetAlertHandler();
                    sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_generalSaving), "#FDD6AB");

                    // The values go into the in-memory entity exactly as typed, empty strings
                    // included. Unlike the test flows, save does no emptiness check.
                    eInvoiceProfile.clientId = binding.eInvoiceProfileEditClientIDEditText.getText().toString();
                    eInvoiceProfile.clientSecret1 = binding.eInvoiceProfileEditClientSecret1EditText.getText().toString();
                    eInvoiceProfile.clientSecret2 = binding.eInvoiceProfileEditClientSecret2EditText.getText().toString();


                    // The update runs off the main thread, but the join below makes the click wait
                    // for it. The success message therefore appears only after the write has
                    // returned.
                    Thread thread1 = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(EInvoisMyInvoisEditFragment.this.requireContext()).eInvoiceProfileDAO().setMyInvoisPortal(eInvoiceProfile.clientId, eInvoiceProfile.clientSecret1, eInvoiceProfile.clientSecret2);
                        }
                    });

                    thread1.start();
                    try {
                        thread1.join();
                    } catch (InterruptedException e) {
                        // As when loading, an interrupt while waiting becomes an unchecked
                        // exception.
                        throw new RuntimeException(e);
                    }
                    sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_eInvoiceSettingSaveProfile),
                            getString(R.string.string_eInvoiceSettingSaveProfileSuccessfully));
                    // Re-enabled on the success path. No path in this listener ends with the
                    // button still disabled.
                    view.setEnabled(true);
                });


                // The combined test button also starts hidden and is active only if something
                // makes it visible.
                binding.eInvoiceProfileEditTestAllBtn.setVisibility(View.GONE);
                binding.eInvoiceProfileEditTestAllBtn.setOnClickListener(view -> {
                    sweetAlertHandler = getSweetAlertHandler();
                    sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_eInvoiceSettingTestingAll), "#FDD6AB");

                    // Checks run in order TIN, client ID, then secrets, and the first failure ends
                    // the click. A missing TIN is reported before any field errors are set.
                    if (eInvoiceProfile.TIN == null || eInvoiceProfile.TIN.isEmpty()) {
                        this.requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Animation shake = AnimationUtils.loadAnimation(EInvoisMyInvoisEditFragment.this.requireContext(), R.anim.shake);
                                binding.eInvoiceProfileEditTestAllBtn.startAnimation(shake);
                            }
                        });
                        sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_hintEmptyTIN));
                        return;
                    }
                    // An empty client ID puts an error on the field itself as well as on the
                    // alert, so the user sees which input to fix after closing it.
                    if (Objects.requireNonNull(binding.eInvoiceProfileEditClientIDEditText.getText()).toString().isEmpty()) {
                        binding.eInvoiceProfileEditClientIDEditText.setError(getString(R.string.string_eInvoiceSettingEmptyClientID));
                        this.requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Animation shake = AnimationUtils.loadAnimation(EInvoisMyInvoisEditFragment.this.requireContext(), R.anim.shake);
                                binding.eInvoiceProfileEditTestAllBtn.startAnimation(shake);
                            }
                        });
                        sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_eInvoiceSettingEmptyClientID));
                        view.setEnabled(true);
                        return;
                    }
                    // Fails only when both secrets are empty; one filled secret is enough to try
                    // the combined login. Example: secret 1 "abc" with secret 2 empty passes this
                    // check.
                    if (Objects.requireNonNull(binding.eInvoiceProfileEditClientSecret1EditText.getText()).toString().isEmpty() && Objects.requireNonNull(binding.eInvoiceProfileEditClientSecret2EditText.getText()).toString().isEmpty()) {
                        binding.eInvoiceProfileEditClientSecret1EditText.setError(getString(R.string.string_eInvoiceSettingEmptyClientSecret));
                        binding.eInvoiceProfileEditClientSecret2EditText.setError(getString(R.string.string_eInvoiceSettingEmptyClientSecret));
                        this.requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Animation shake = AnimationUtils.loadAnimation(EInvoisMyInvoisEditFragment.this.requireContext(), R.anim.shake);
                                binding.eInvoiceProfileEditTestAllBtn.startAnimation(shake);
                            }
                        });
                        sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_eInvoiceSettingEmptyClientSecret));
                        view.setEnabled(true);
                        return;
                    }
                    // Starts the login from a cleared token, as the other tests do.
                    EInvoiceHandler.resetToken();
                    // The worker uses only what is read here: the page may be gone when the reply
                    // comes back, and onDestroyView has then closed the progress dialog.
                    final Activity activity = requireActivity();
                    // The field texts are copied to final strings on the UI thread. The worker
                    // never reads the views, which may already be destroyed when it runs.
                    final String clientId = Objects.requireNonNull(binding.eInvoiceProfileEditClientIDEditText.getText()).toString();
                    final String clientSecret1 = Objects.requireNonNull(binding.eInvoiceProfileEditClientSecret1EditText.getText()).toString();
                    final String clientSecret2 = Objects.requireNonNull(binding.eInvoiceProfileEditClientSecret2EditText.getText()).toString();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Passes the client ID, both secrets and the TIN to one combined
                            // login. Only a true result counts as success.
                            if (EInvoiceHandler.login(activity, clientId, clientSecret1, clientSecret2, eInvoiceProfile.TIN)) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Drops the reply if the view has been destroyed in the
                                        // meantime.
                                        if (binding == null) return;
                                        sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_eInvoiceSettingTestAll), getString(R.string.string_generalSuccessfully));
                                    }
                                });
                            } else {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (binding == null) return;
                                        sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_eInvoiceSettingTestAll), EInvoiceHandler.getErrorMsg());
                                    }
                                });
                            }
                            // Clears the token after the test whatever the result, as the other
                            // login tests do.
                            EInvoiceHandler.resetToken();
                        }
                    }).start();
                });

                // A profile already in production hides the switch and attaches no listeners. The
                // long-press path below exists only for a non-production profile.
                if (eInvoiceProfile.isProduction) {
                    binding.eInvoiceProfileEditChangeToProductionBtn.setVisibility(View.GONE);
                } else {
                    binding.eInvoiceProfileEditChangeToProductionBtn.setVisibility(View.VISIBLE);
                    // The long press is detected by hand with a delayed runnable rather than the
                    // platform long-click, because it needs a five-second hold.
                    binding.eInvoiceProfileEditChangeToProductionBtn.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent event) {
                            // Only finger-down, finger-up and cancel are handled. Other actions,
                            // such as moves, leave the pending timer running.
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    // Start 5-second timer when finger touches
                                    isLongPressing = false;
                                    // The runnable fires on the main looper after
                                    // LONG_PRESS_DURATION unless ACTION_UP or ACTION_CANCEL
                                    // removes it first.
                                    longPressHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Guards the action so it runs once per armed press.
                                            // The flag is set true at the end of this runnable.
                                            if (!isLongPressing) {
                                                Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                                binding.eInvoiceProfileEditChangeToProductionBtn.startAnimation(shake);
                                                // Only a session whose cashier is exactly "ADMIN"
                                                // may continue. The comparison is case-sensitive, so
                                                // "admin" is refused.
                                                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier.equals("ADMIN")) {
                                                    // Rechecks the in-memory profile's flag before
                                                    // offering the switch, and stops with a toast if it
                                                    // is already production.
                                                    if (eInvoiceProfile.isProduction) {
                                                        Toast.makeText(requireActivity(), getString(R.string.string_eInvoiceSettingIsAlreadyProductionEnvironment), Toast.LENGTH_SHORT).show();
                                                        return;
                                                    }
                                                    // Step one of three: a plain confirmation. Its
                                                    // positive button opens the passcode prompt, and its
                                                    // negative button does nothing beyond closing.
                                                    MaterialAlertDialogBuilder mbuilder = new MaterialAlertDialogBuilder(requireActivity());

                                                    mbuilder.setTitle(getString(R.string.string_eInvoiceSettingChangeToProductionConfirmation)).setMessage(getString(R.string.string_eInvoiceSettingChangeToProductionConfirmationContent)).setPositiveButton(getString(R.string.string_eInvoiceSettingChangeToProductionBtn), new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Any earlier passcode prompt is closed before a new
                                                            // one is assigned, so the field only ever refers to
                                                            // the open prompt.
                                                            if (passcodeDialog != null) {
                                                                passcodeDialog.dismiss();
                                                            }

                                                            passcodeDialog = new PasscodeDialog(requireContext());
                                                            // The prompt's three buttons are wired to empty
                                                            // handlers. All logic lives in fillContent.
                                                            passcodeDialog.setText(getString(R.string.string_eInvoiceSettingChangeToProduction), getString(R.string.string_generalPlsEnterPassword), null, null, null).setListener(new PasscodeDialog.DialogListener() {
                                                                public void leftBtn() {
                                                                }

                                                                public void centerBtn() {
                                                                }

                                                                public void rightBtn() {
                                                                }

                                                                public void fillContent(String content) {
                                                                    // Acts only when the entry is exactly six
                                                                    // characters. Shorter or longer content is ignored,
                                                                    // and the user keeps typing.
                                                                    if (content.length() == 6) {
                                                                        // The entry must equal the passcode of the current
                                                                        // POS profile held in the activity's view model.
                                                                        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.passcode.equals(content)) {

                                                                            // Step three: a second, final confirmation. Only its
                                                                            // positive button changes any data.
                                                                            MaterialAlertDialogBuilder mbuilder = new MaterialAlertDialogBuilder(requireActivity());

                                                                            mbuilder.setTitle(getString(R.string.string_eInvoiceSettingChangeToProductionDoubleConfirmation)).setMessage(getString(R.string.string_eInvoiceSettingChangeToProductionDoubleConfirmationContent)).setPositiveButton(getString(R.string.string_eInvoiceSettingChangeToProductionSureBtn), new DialogInterface.OnClickListener() {
                                                                                public void onClick(DialogInterface dialog, int which) {
                                                                                    // The dialog callback already runs on the UI thread,
                                                                                    // so the progress dialog shows before the worker
                                                                                    // thread is started.
                                                                                    requireActivity().runOnUiThread(new Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                            sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_eInvoiceSettingChangingEnvironment), "#FDD6AB");
                                                                                        }
                                                                                    });
                                                                                    new Thread(new Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                            // The four writes run in one database transaction,
                                                                                            // so the consolidated e-invoice rows, the other
                                                                                            // tables and the profile flag either all change or
                                                                                            // none do.
                                                                                            PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                                                                                                @Override
                                                                                                public void run() {
                                                                                                    PosSysDatabase.getInstance(requireContext()).consolidateEInvoiceDAO().deleteAll();
                                                                                                    PosSysDatabase.getInstance(requireContext()).IOHDDao().EInvoiceChangeToProduction();
                                                                                                    // The new consolidated number is the counter ID
                                                                                                    // followed by "-CI-00000". For counter ID "C1" this
                                                                                                    // stores "C1-CI-00000".
                                                                                                    PosSysDatabase.getInstance(requireContext()).informationDAO().EInvoiceChangeToProduction(((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId+"-CI-00000");
                                                                                                    PosSysDatabase.getInstance(requireContext()).eInvoiceProfileDAO().EInvoiceChangeToProduction();
                                                                                                }
                                                                                            });
                                                                                            // After the transaction returns, the UI thread
                                                                                            // updates the in-memory profile to the same number
                                                                                            // that was stored. Memory and database then agree
                                                                                            // without a reload.
                                                                                            requireActivity().runOnUiThread(new Runnable() {
                                                                                                @Override
                                                                                                public void run() {
                                                                                                    ((MainActivity) requireActivity()).mainViewModel.POSProfile.lastConsEInvNo = ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId+"-CI-00000";
                                                                                                    // Hides the switch at once, because the profile is
                                                                                                    // now production.
                                                                                                    binding.eInvoiceProfileEditChangeToProductionBtn.setVisibility(View.GONE);
                                                                                                    sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_eInvoiceSettingChangeEnvironment), getString(R.string.string_generalSuccessfully));
                                                                                                }
                                                                                            });
                                                                                        }
                                                                                    }).start();
                                                                                }
                                                                            }).setNegativeButton(getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                                                                                public void onClick(DialogInterface dialog, int id) {

                                                                                }
                                                                            });

                                                                            // A previous final confirmation is closed before the
                                                                            // field is replaced, so only one is ever open.
                                                                            if (clear_dialog != null) {
                                                                                clear_dialog.dismiss();
                                                                            }
                                                                            clear_dialog = mbuilder.create();
                                                                            clear_dialog.show();
                                                                            // AlertDialog creates its buttons during show, so
                                                                            // the colours can only be set after show has been
                                                                            // called.
                                                                            clear_dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                                                                            clear_dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

                                                                            // The passcode prompt closes only once the final
                                                                            // confirmation is on screen. Cancelling that
                                                                            // confirmation therefore means starting the long
                                                                            // press again.
                                                                            passcodeDialog.dismiss();
                                                                        } else {
                                                                            // On a wrong passcode the prompt stays open. It
                                                                            // shakes and clears its field so a new six-character
                                                                            // attempt can be typed.
                                                                            Toast.makeText(requireActivity(), getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                                                            Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                                                            passcodeDialog.mLayout.etPassword.startAnimation(shake);
                                                                            passcodeDialog.mLayout.etPassword.setText("");
                                                                        }
                                                                    }
                                                                }
                                                            });
                                                            passcodeDialog.show();
                                                        }
                                                    }).setNegativeButton(getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {

                                                        }
                                                    });

                                                    // Before the first confirmation appears, any dialogs
                                                    // left open by an earlier long press are closed, so
                                                    // the three steps never overlap with stale ones.
                                                    if (passcodeDialog != null) {
                                                        passcodeDialog.dismiss();
                                                    }
                                                    if (dialog != null) {
                                                        dialog.dismiss();
                                                    }
                                                    if (clear_dialog != null) {
                                                        clear_dialog.dismiss();
                                                    }
                                                    // Kept in the dialog field so later presses and
                                                    // onDestroyView can close it.
                                                    dialog = mbuilder.create();
                                                    dialog.show();
                                                    // As with the final confirmation, button colours are
                                                    // applied after show, once the buttons exist.
                                                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                                                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                                                } else {
                                                    // A non-admin gets a shake and a toast, and no
                                                    // dialog. The shake animation loaded for this run is
                                                    // reused.
                                                    binding.eInvoiceProfileEditChangeToProductionBtn.startAnimation(shake);
                                                    Toast.makeText(requireActivity(), getString(R.string.string_generalYouAreNotADMIN), Toast.LENGTH_SHORT).show();
                                                }

                                                // Set after either branch, which marks this armed
                                                // press as handled. The next ACTION_DOWN clears the
                                                // flag again.
                                                isLongPressing = true;
                                            }
                                        }
                                    }, LONG_PRESS_DURATION);
                                    break;

                                // Lifting the finger or a cancelled gesture removes every pending
                                // callback on this handler, which only ever holds the long-press
                                // runnable.
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_CANCEL:
                                    // Stop timer when finger lifts or the gesture is cancelled
                                    longPressHandler.removeCallbacksAndMessages(null);
                                    break;
                            }

                            // Return false to allow normal click behavior
                            return false;
                        }
                    });

                    // Because onTouch returns false, a short tap still reaches this listener. It
                    // only gives feedback: admins are told to hold the button for five seconds,
                    // and others are told they are not admin.
                    binding.eInvoiceProfileEditChangeToProductionBtn.setOnClickListener(view -> {
                        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier.equals("ADMIN")) {
                            Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                            binding.eInvoiceProfileEditChangeToProductionBtn.startAnimation(shake);
                            Toast.makeText(requireActivity(), getString(R.string.string_generalPlsHoldButton5Seconds), Toast.LENGTH_SHORT).show();
                        } else {
                            Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                            binding.eInvoiceProfileEditChangeToProductionBtn.startAnimation(shake);
                            Toast.makeText(requireActivity(), getString(R.string.string_generalYouAreNotADMIN), Toast.LENGTH_SHORT).show();
                        }
                    });
                }


                // Returns the root of the binding whose views all the listeners above refer to.
                return binding.getRoot();
            }

            /**
             * Tests a taxpayer login with the typed client ID and secret 1 against the profile's
             * TIN. The order is: show progress, clear old field errors, validate client ID, then
             * secret 1, then TIN. It then resets the token, copies the inputs, logs in on a worker
             * thread, posts the outcome to the same alert, and resets the token again.
             */
            private void testLoginClientSecret1() {
                // The progress dialog comes first, so each validation failure below only changes
                // its state to an error.
                sweetAlertHandler = getSweetAlertHandler();
                sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_eInvoiceSettingTestingLogin), "#FDD6AB");

                // Errors from an earlier attempt are cleared, so only the check failing now is
                // marked. The client ID error goes on its text field wrapper.
                binding.eInvoiceProfileEditClientIDTextField.setError(null);
                binding.eInvoiceProfileEditClientSecret1EditText.setError(null);

                // The first failing check returns at once. With an empty client ID and an empty
                // secret, only the client ID is flagged.
                if (Objects.requireNonNull(binding.eInvoiceProfileEditClientIDEditText.getText()).toString().isEmpty()) {
                    binding.eInvoiceProfileEditClientIDTextField.setError(getString(R.string.string_eInvoiceSettingEmptyClientID));
                    this.requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(EInvoisMyInvoisEditFragment.this.requireContext(), R.anim.shake);
                            binding.eInvoiceProfileEditValidateClientSecret1Btn.startAnimation(shake);
                        }
                    });
                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_eInvoiceSettingEmptyClientID));
                    return;
                }
                // Secret 2 is not looked at here, so a filled secret 2 does not help this test.
                if (Objects.requireNonNull(binding.eInvoiceProfileEditClientSecret1EditText.getText()).toString().isEmpty()) {
                    binding.eInvoiceProfileEditClientSecret1EditText.setError(getString(R.string.string_eInvoiceSettingEmptyClientSecret1));
                    this.requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(EInvoisMyInvoisEditFragment.this.requireContext(), R.anim.shake);
                            binding.eInvoiceProfileEditValidateClientSecret1Btn.startAnimation(shake);
                        }
                    });
                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_eInvoiceSettingEmptyClientSecret1));
                    return;
                }
                // The TIN comes from the stored profile, not from this screen, so this error
                // cannot be fixed by editing the fields shown.
                if (eInvoiceProfile.TIN == null || eInvoiceProfile.TIN.isEmpty()) {
                    this.requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(EInvoisMyInvoisEditFragment.this.requireContext(), R.anim.shake);
                            binding.eInvoiceProfileEditValidateClientSecret1Btn.startAnimation(shake);
                        }
                    });
                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_hintEmptyTIN));
                    return;
                }

                // Token reset before the attempt. The worker uses only the final copies made on
                // the next lines.
                EInvoiceHandler.resetToken();
                // The worker uses only what is read here: the page may be gone when the reply
                // comes back, and onDestroyView has then closed the progress dialog.
                final Activity activity = requireActivity();
                final String clientId = Objects.requireNonNull(binding.eInvoiceProfileEditClientIDEditText.getText()).toString();
                final String clientSecret = Objects.requireNonNull(binding.eInvoiceProfileEditClientSecret1EditText.getText()).toString();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The secret 1 test uses the taxpayer login with one secret. The result is
                        // posted back through the captured activity, and replies are skipped once
                        // the binding is null.
                        if (EInvoiceHandler.loginAsTaxpayer(activity, clientId, clientSecret, eInvoiceProfile.TIN)) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (binding == null) return;
                                    sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_eInvoiceSettingTestingLoginTitle),
                                            getString(R.string.string_eInvoiceSettingTestingLoginSuccessfully));
                                }
                            });
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (binding == null) return;
                                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_eInvoiceSettingTestingLoginTitle),
                                            EInvoiceHandler.getErrorMsg());
                                }
                            });
                        }
                        // Clears the token after either outcome.
                        EInvoiceHandler.resetToken();
                    }
                }).start();
            }

            /**
             * Same flow as the secret 1 test, but with the second secret. Only the client ID,
             * secret 2 and the TIN are checked, in that order.
             */
            private void testLoginClientSecret2() {
                sweetAlertHandler = getSweetAlertHandler();
                sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_eInvoiceSettingTestingLogin), "#FDD6AB");

                // Only the client ID and secret 2 errors are cleared. A mark left on secret 1 by
                // its own test stays.
                binding.eInvoiceProfileEditClientIDTextField.setError(null);
                binding.eInvoiceProfileEditClientSecret2EditText.setError(null);

                if (Objects.requireNonNull(binding.eInvoiceProfileEditClientIDEditText.getText()).toString().isEmpty()) {
                    binding.eInvoiceProfileEditClientIDTextField.setError(getString(R.string.string_eInvoiceSettingEmptyClientID));
                    this.requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(EInvoisMyInvoisEditFragment.this.requireContext(), R.anim.shake);
                            binding.eInvoiceProfileEditValidateClientSecret1Btn.startAnimation(shake);
                        }
                    });
                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_eInvoiceSettingEmptyClientID));
                    return;
                }
                // An empty secret 2 fails here even when secret 1 is filled.
                if (Objects.requireNonNull(binding.eInvoiceProfileEditClientSecret2EditText.getText()).toString().isEmpty()) {
                    binding.eInvoiceProfileEditClientSecret2EditText.setError(getString(R.string.string_eInvoiceSettingEmptyClientSecret2));
                    this.requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(EInvoisMyInvoisEditFragment.this.requireContext(), R.anim.shake);
                            binding.eInvoiceProfileEditValidateClientSecret2Btn.startAnimation(shake);
                        }
                    });
                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_eInvoiceSettingEmptyClientSecret2));
                    return;
                }
                // A missing TIN in the stored profile is reported after the field checks pass.
                if (eInvoiceProfile.TIN == null || eInvoiceProfile.TIN.isEmpty()) {
                    this.requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(EInvoisMyInvoisEditFragment.this.requireContext(), R.anim.shake);
                            binding.eInvoiceProfileEditValidateClientSecret1Btn.startAnimation(shake);
                        }
                    });
                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_generalInvalid), getString(R.string.string_hintEmptyTIN));
                    return;
                }

                EInvoiceHandler.resetToken();
                // The worker uses only what is read here: the page may be gone when the reply
                // comes back, and onDestroyView has then closed the progress dialog.
                final Activity activity = requireActivity();
                final String clientId = Objects.requireNonNull(binding.eInvoiceProfileEditClientIDEditText.getText()).toString();
                final String clientSecret = Objects.requireNonNull(binding.eInvoiceProfileEditClientSecret2EditText.getText()).toString();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Same taxpayer login as the secret 1 test. Only the secret passed in
                        // differs.
                        if (EInvoiceHandler.loginAsTaxpayer(activity, clientId, clientSecret, eInvoiceProfile.TIN)) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (binding == null) return;
                                    sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_eInvoiceSettingTestingLoginTitle),
                                            getString(R.string.string_eInvoiceSettingTestingLoginSuccessfully));
                                }
                            });
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (binding == null) return;
                                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_eInvoiceSettingTestingLoginTitle),
                                            EInvoiceHandler.getErrorMsg());
                                }
                            });
                        }
                        // Clears the token after either outcome.
                        EInvoiceHandler.resetToken();
                    }
                }).start();
            }


            @Override
            public void onActivityCreated(Bundle savedInstanceState) {
                super.onActivityCreated(savedInstanceState);
                // The ViewModelProvider is scoped to this fragment, so the same view model
                // instance is returned across configuration changes while the fragment lives.
                mViewModel = new ViewModelProvider(this).get(com.valsaren.sqlmpos.ui.setting.eInvoiceSetting.EInvoisMyInvoisEditViewModel.class);
            }

            @Override
            public void onDestroyView() {
                super.onDestroyView();
                // The binding is nulled first. UI callbacks that run after this see null and skip
                // their dialog updates.
                binding = null;
                // Closes whichever alert the shared handler is showing, so a progress dialog from
                // an unfinished test does not outlive the screen.
                if (sweetAlertHandler != null) {
                    sweetAlertHandler.dismissDialog(requireContext());
                }
                // The three production-switch dialogs are closed as well, so none remains attached
                // to the departing view.
                if (passcodeDialog != null) {
                    passcodeDialog.dismiss();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (clear_dialog != null) {
                    clear_dialog.dismiss();
                }
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                ((MainActivity) requireActivity()).unlockOrientation();
            }


            /**
             * Set in onActivityCreated from the fragment-scoped provider.
             */
            private EInvoisMyInvoisEditViewModel mViewModel;

            /**
             * Creates the handler lazily and at most once. Each flow calls this and gets the same
             * instance back, so all alerts on this screen share one object that onDestroyView can
             * dismiss.
             */
            private SweetAlertHandler getSweetAlertHandler() {
                if (sweetAlertHandler == null) {
                    sweetAlertHandler = new SweetAlertHandler();
                }
                return sweetAlertHandler;
            }
        }
