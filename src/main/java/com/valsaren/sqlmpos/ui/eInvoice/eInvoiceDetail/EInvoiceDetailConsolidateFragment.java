/*
 * Shows one consolidated e-invoice record with the bills grouped under it, and lets the cashier
 * query its status, show its QR code, submit it and cancel it. onCreateView loads the record by
 * internalID before anything reads it, loads the bills in the background, and wires four buttons
 * that gate on IRBM_Status. Each server action runs on a worker thread through EInvoiceHandler,
 * writes the result to the consolidate table and the bill table, and returns to the UI thread to
 * refresh. The submit button must first build consolidateDetails and consolidateTotalAmount,
 * because submitConsolidate reads them. After a submission, a status query is scheduled about two
 * seconds later through handler, and onDestroyView cancels it.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceDetail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.ConsolidateEInvoice.ConsolidateEInvoiceEntity;
import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentEInvoiceDetailConsolidateBinding;
import com.valsaren.sqlmpos.ui.componments.ShowImagePopUpWindow;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceConsolidateDetail;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceErrorResponse;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceHandler;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceInvoiceConsolidateDocument;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoicePreSubmitChecker;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceProfileCodeNormalizer;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceValue;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceList.SingleEInvoiceAdapter;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceSubmissionResult.EInvoiceRejectedPopUpWindow;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.ErrorMessage;
import com.valsaren.sqlmpos.ui.utills.JsonParser;
import com.valsaren.sqlmpos.ui.utills.LogHandler;
import com.valsaren.sqlmpos.ui.utills.PostingSQL;
import com.valsaren.sqlmpos.ui.utills.QRCodeHandler;
import com.valsaren.sqlmpos.ui.utills.StringHandler;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;
import com.secure.keygen.SecureKeyGenerator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import taimoor.sultani.sweetalert2.Sweetalert;

/**
 * Keeps the loaded record and its bill list in fields shared between the UI thread and worker
 * threads. Workers mutate consolidateEInvoice in place and post UI refreshes back with
 * runOnUiThread.
 */
public class EInvoiceDetailConsolidateFragment extends Fragment {
    private EInvoiceDetailConsolidateViewModel mViewModel;
    /**
     * Set to null in onDestroyView; updateDetailUI and updateQueryTitleUI check it, so late
     * callbacks from worker threads do nothing once the view is gone.
     */
    FragmentEInvoiceDetailConsolidateBinding binding;
    /**
     * Read from the arguments in onCreate. It is the key used to load both the consolidate record
     * and its bills, and the action bar title.
     */
    public String internalID;
    /**
     * Loaded in onCreateView before any listener runs. The status, submission and cancel threads
     * overwrite its fields in place, and those values are then copied into the database and the
     * bill list.
     */
    public ConsolidateEInvoiceEntity consolidateEInvoice;
    /**
     * Built once in onCreate and handed to every CancelDocumentPopUpWindow. It validates the
     * reason, then asks for the passcode before calling cancelEInvoice.
     */
    public View.OnClickListener cancelDocumentPopUpWindowCancelDocumentOnClick;
    public CancelDocumentPopUpWindow cancelDocumentPopUpWindow;
    /**
     * Only one passcode dialog is kept; every place that opens a new one dismisses the previous
     * one first.
     */
    public PasscodeDialog passcodeDialog;
    /**
     * Created lazily by getSweetAlertHandler and reused, so progress, success and error states are
     * swapped on the same dialog object.
     */
    SweetAlertHandler sweetAlertHandler;
    /**
     * When true, onCreateView schedules a status query right after the screen opens instead of
     * querying only for status 1.
     */
    boolean justSubmit;
    /**
     * Stays null until the background load in onCreateView finishes. The submit handler checks for
     * both null and empty before grouping bills.
     */
    public ArrayList<BillEntity> billArrayList;
    SingleEInvoiceAdapter adapter;
    /**
     * Filled by the submit button handler just before the passcode prompt, and passed to
     * EInvoiceInvoiceConsolidateDocument inside submitConsolidate.
     */
    ArrayList<EInvoiceConsolidateDetail> consolidateDetails;
    /**
     * Sum of every bill amount, computed in the submit handler. submitConsolidate copies it into
     * consolidateEInvoice.amount before building the document.
     */
    double consolidateTotalAmount = 0;
    public EInvoiceRejectedPopUpWindow eInvoiceRejectedPopUpWindow;
    /**
     * Handler and runnable used to delay the post-submission status query. Both are set to null in
     * onDestroyView so postSubmissionQuery can tell the view is gone.
     */
    private Handler handler;
    private Runnable getSubmissionRunnable;

    /**
     * Shows the recycler when there is at least one bill, and the "no bill match" text when the
     * list is null or empty.
     */
    public void setListEmptyInfoText() {
        if (billArrayList == null || billArrayList.size() == 0) {
            binding.eInvoiceDetailConsolidateRecyclerView.setVisibility(View.GONE);
            binding.eInvoiceDetailConsolidateEmptyText.setVisibility(View.VISIBLE);
            binding.eInvoiceDetailConsolidateEmptyText.setText(requireContext().getString(R.string.string_counterNoBillMatch));
        } else {
            binding.eInvoiceDetailConsolidateRecyclerView.setVisibility(View.VISIBLE);
            binding.eInvoiceDetailConsolidateEmptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, internalID stays null and justSubmit stays false.
        if (getArguments() != null) {
            internalID = getArguments().getString("internalID");
            try {
                // Read with a default of false, so a bundle without the key behaves like a normal
                // open.
                justSubmit = getArguments().getBoolean("justSubmit", false);
            } catch (Exception ex) {
                Log.e("Consolidate Detail", "onCreate: ", ex);
            }
        }

        // Click handler for the cancel button inside CancelDocumentPopUpWindow. An empty reason
        // sets an error on the field and shakes the button. Otherwise a passcode dialog must
        // succeed before cancelEInvoice runs.
        cancelDocumentPopUpWindowCancelDocumentOnClick = new View.OnClickListener() {
            public void onClick(View v) {
                if (cancelDocumentPopUpWindow.cancelReasonEditText.getText().toString().isEmpty()) {
                    requireActivity().runOnUiThread(() -> {
                        cancelDocumentPopUpWindow.cancelReasonTextField.setError(requireContext().getString(R.string.string_eInvoiceHintEmptyCancelReason));
                        Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        cancelDocumentPopUpWindow.btn_cancelDocument.startAnimation(animation);
                    });
                } else {
                    // The reason is captured here, so the text sent to the server is what the
                    // field held when the button was pressed, even if it is edited while the
                    // passcode dialog is open.
                    String cancellationReason = cancelDocumentPopUpWindow.cancelReasonEditText.getText().toString();

                    if (passcodeDialog != null) {
                        passcodeDialog.dismiss();
                    }
                    passcodeDialog = new PasscodeDialog(requireContext());
                    // The prompt repeats the UUID, internal ID and amount, so the cashier confirms
                    // which document is being cancelled.
                    passcodeDialog.setText("Cancel E-Invoice","UUID : "+consolidateEInvoice.IRBM_UUID+"\nInternal ID : "+consolidateEInvoice.IRBM_InternalID+"\n"+requireContext().getString(R.string.string_generalAmount)+" : "+ Arith.showAmount(consolidateEInvoice.amount)+"\n"+requireContext().getString(R.string.string_generalPlsEnterPassword),null,null,null);
                    passcodeDialog.setListener(new PasscodeDialog.DialogListener() {
                        @Override
                        public void leftBtn() {

                        }

                        @Override
                        public void centerBtn() {

                        }

                        @Override
                        public void rightBtn() {

                        }

                        @Override
                        public void fillContent(String content) {
                            // Input is checked only once it reaches exactly 6 characters; shorter
                            // input is ignored while the user types.
                            if (content.length() == 6) {
                                boolean verifyPassword;
                                // The profile passcode is compared first. If it does not match,
                                // SecureKeyGenerator.verify is tried, and any exception it throws
                                // leaves the result false.
                                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.passcode.equals(content)) {
                                    verifyPassword = true;
                                } else {
                                    verifyPassword = false;
                                    try {
                                        verifyPassword = SecureKeyGenerator.verify(content);
                                    } catch (Exception ignored) {
                                    }
                                }

                                // Both the cancel pop-up and the passcode dialog are closed before
                                // cancelEInvoice shows its own progress dialog.
                                if (verifyPassword) {
                                    cancelDocumentPopUpWindow.dismiss();
                                    passcodeDialog.dismiss();
                                    cancelEInvoice(cancellationReason);
                                } else {
                                    // On a wrong code the field is shaken and cleared, so the next
                                    // 6 characters are checked again from scratch.
                                    Toast.makeText(requireActivity(), requireContext().getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                    Animation shake_anim = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                    passcodeDialog.mLayout.etPassword.startAnimation(shake_anim);
                                    passcodeDialog.mLayout.etPassword.setText("");
                                }
                            }
                        }
                    });
                    passcodeDialog.show();
                }
            }
        };
    }

    /**
     * Creates the fragment with no arguments bundle, so onCreate leaves internalID null and
     * justSubmit false.
     */
    public static EInvoiceDetailConsolidateFragment newInstance() {
        return new EInvoiceDetailConsolidateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the root is returned at the end of this
        // method.
        binding = FragmentEInvoiceDetailConsolidateBinding.inflate(inflater, container, false);

        // Uses the internal ID as the toolbar title; a missing action bar is logged, not raised.
        try {
            if (internalID != null) {
                Objects.requireNonNull(Objects.requireNonNull(((MainActivity) requireActivity()).getSupportActionBar())).setTitle(internalID);
            }
        } catch (Exception ex) {
            Log.e("getSupportActionBar", "onCreateView: " + ex.toString(), ex);
        }

        // The record is read on a worker thread, but join makes this method wait for it, so
        // consolidateEInvoice is set before updateDetailUI and the listeners below read it.
        Thread getSQLDataFromMainThread = new Thread(new Runnable() {
            @Override
            public void run() {
                consolidateEInvoice = PosSysDatabase.getInstance(getContext()).consolidateEInvoiceDAO().findWithCINo(internalID);
            }
        });
        getSQLDataFromMainThread.start();
        try {
            getSQLDataFromMainThread.join();
        } catch (InterruptedException e) {
            Toast.makeText(requireActivity(), "Failed to load Invoice", Toast.LENGTH_SHORT).show();
        }

        // The bill list is loaded without waiting. The adapter, title and empty text are set up on
        // the UI thread once the query returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                billArrayList = new ArrayList<BillEntity>(PosSysDatabase.getInstance(getContext()).IOHDDao().getAllByInternalID(internalID));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            adapter = new SingleEInvoiceAdapter(getContext(), (MainActivity) requireActivity(), billArrayList);
                            binding.eInvoiceDetailConsolidateRecyclerView.setAdapter(adapter);
                            binding.eInvoiceDetailConsolidateRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            // The title count and empty-state text are updated only after
                            // billArrayList is assigned, because both read its size.
                            updateQueryTitleUI();
                            setListEmptyInfoText();
                        } catch (Exception ex) {
                            Log.d("CounterFragment", ex.toString());
                        }
                    }
                });
            }
        }).start();

        // Created here because getDocumentDetail, which may run at the end of this method, shows
        // its progress on this handler.
        sweetAlertHandler = getSweetAlertHandler();

        updateDetailUI();

        // Status query button: refused while the status is 0 or the UUID is empty, because the
        // query is made by UUID.
        binding.eInvoiceDetailConsolidateGetDocumentStatusBtn.setOnClickListener((View v) -> {
            sweetAlertHandler =getSweetAlertHandler();
            if (consolidateEInvoice.IRBM_Status == 0) {
                sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_eInvoiceHintGetDocumentStatusFail), requireContext().getString(R.string.string_eInvoiceHintStatusCantQuery));
                return;
            }
            if (consolidateEInvoice.IRBM_UUID.isEmpty()) {
                sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_eInvoiceHintGetDocumentStatusFail), requireContext().getString(R.string.string_eInvoiceHintEmptyUUID));
                return;
            }
            getDocumentDetail();
        });


        // QR button: allowed only for statuses 2 and 4, and only with a UUID.
        binding.eInvoiceDetailConsolidateShowQRCodeBtn.setOnClickListener((View v) -> {
            sweetAlertHandler = getSweetAlertHandler();
            boolean thisCanShowQrCode = consolidateEInvoice.IRBM_Status == 2 || consolidateEInvoice.IRBM_Status == 4;

            if (!thisCanShowQrCode) {
                sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_eInvoiceHintShowQRCodeFail), requireContext().getString(R.string.string_eInvoiceHintStatusCantShowQR));
                return;
            }


            // The profile is used only on the direct path below, to choose the base URL by its
            // isProduction flag.
            EInvoiceProfileEntity eInvoiceProfile = ((MainActivity)requireActivity()).getEInvoiceProfile();


            if (consolidateEInvoice.IRBM_UUID.isEmpty()) {
                sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_eInvoiceHintShowQRCodeFail), requireContext().getString(R.string.string_eInvoiceHintEmptyUUID));
                return;
            }

            // The share URL needs the long ID. When it is missing, the document details are
            // fetched first and the QR code is shown after they are stored.
            if (consolidateEInvoice.IRBM_LongID == null || consolidateEInvoice.IRBM_LongID.isEmpty()) {
                sweetAlertHandler.showProgressDialog(requireActivity(), requireContext().getString(R.string.string_eInvoiceHintGettingStatus), "#FDD6AB");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (EInvoiceHandler.getDocumentDetail(requireContext(),consolidateEInvoice.IRBM_UUID)) {
                                JsonObject resultJson = EInvoiceHandler.getReturnJson();

                                // Compared before the status field is overwritten; otherwise the
                                // old and new values would always match and no server post would
                                // happen.
                                boolean isUpdateData = EInvoiceValue.getInvoiceStatusIntFromLHDN(requireContext(), JsonParser.parseJsonString(resultJson, "status")) != consolidateEInvoice.IRBM_Status;
                                consolidateEInvoice.IRBM_Status = EInvoiceValue.getInvoiceStatusIntFromLHDN(requireContext(), JsonParser.parseJsonString(resultJson, "status"));
                                consolidateEInvoice.IRBM_LongID = JsonParser.parseJsonString(resultJson, "longId");
                                // The three timestamps from the response are converted from GMT to
                                // system date-time strings before they are stored and shown.
                                consolidateEInvoice.IRBM_submissionDateTime = EInvoiceValue.getSystemDateTimeFromGMT(JsonParser.parseJsonString(resultJson, "dateTimeReceived"));
                                consolidateEInvoice.IRBM_ValidatedDateTime = EInvoiceValue.getSystemDateTimeFromGMT(JsonParser.parseJsonString(resultJson, "dateTimeValidated"));
                                consolidateEInvoice.IRBM_CancelDateTime = EInvoiceValue.getSystemDateTimeFromGMT(JsonParser.parseJsonString(resultJson, "cancelDateTime"));
                                consolidateEInvoice.IRBM_StatusReason = JsonParser.parseJsonString(resultJson, "documentStatusReason");

                                // On this path only the consolidate table is updated; the bill
                                // list on screen is not changed.
                                PosSysDatabase.getInstance(getContext()).consolidateEInvoiceDAO().updateDetailsEInvoiceField(consolidateEInvoice.IRBM_InternalID, consolidateEInvoice.IRBM_Status, consolidateEInvoice.IRBM_LongID, consolidateEInvoice.IRBM_submissionDateTime, consolidateEInvoice.IRBM_ValidatedDateTime, consolidateEInvoice.IRBM_CancelDateTime, consolidateEInvoice.IRBM_StatusReason);

                                // The record is posted to the linked server only when linkServer
                                // is on and the status actually changed.
                                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                                    if (isUpdateData) {
                                        PostingSQL.postConsolidate((MainActivity) requireActivity(), consolidateEInvoice);
                                    }
                                }

                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateDetailUI();
                                        sweetAlertHandler.dismissDialog(requireContext());
                                        // The QR content is base URL + "/" + UUID + "/share/" +
                                        // long ID, with the base chosen by the profile's
                                        // isProduction flag.
                                        String qrcode = EInvoiceValue.getBaseUrl(((MainActivity)requireActivity()).getEInvoiceProfile().isProduction) + "/" + consolidateEInvoice.IRBM_UUID + "/share/" + consolidateEInvoice.IRBM_LongID;
                                        showQrCode(qrcode);
                                    }
                                });

                            } else {
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_eInvoiceHintGetStatusFail), EInvoiceHandler.getErrorMsg());
                                    }
                                });
                            }
                        } catch (Exception ex) {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_eInvoiceHintGetStatusFail), ErrorMessage.getExceptionErrorMessage(requireContext(), ex));
                                }
                            });
                        }
                    }
                }).start();
            } else {
                // The long ID is already known here, so the code is built at once without a
                // network call.
                String qrcode = EInvoiceValue.getBaseUrl(eInvoiceProfile.isProduction) + "/" + consolidateEInvoice.IRBM_UUID + "/share/" + consolidateEInvoice.IRBM_LongID;
                showQrCode(qrcode);
            }
        });

        // Submit button: allowed for statuses 0, 3 and 4. It rebuilds the bill groups and total,
        // then asks for the passcode.
        binding.eInvoiceDetailConsolidateSubmitEInvoiceBtn.setOnClickListener((View v) -> {
            sweetAlertHandler = getSweetAlertHandler();
            if (consolidateEInvoice.IRBM_Status == 0 || consolidateEInvoice.IRBM_Status == 3 || consolidateEInvoice.IRBM_Status == 4) {

                // The null case covers a click before the background bill load has finished; it
                // shows the same message as an empty list.
                if (billArrayList == null) {
                    sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_eInvoiceHintSubmitEInvoiceFail), requireContext().getString(R.string.string_eInvoiceHintEmptySubmitBillList));
                    return;
                }
                if (billArrayList.size() == 0) {
                    sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_eInvoiceHintSubmitEInvoiceFail), requireContext().getString(R.string.string_eInvoiceHintEmptySubmitBillList));
                    return;
                }
                // Rebuilt on every click, so groups from an earlier attempt are never resent.
                consolidateDetails = new ArrayList<EInvoiceConsolidateDetail>();
                int totalRecord = billArrayList.size();

                // Grouping walks the list from the last bill to the first. For bills A=10, B=20,
                // C=30, it starts with C (total 30), then adds B (50), then A (60).
                EInvoiceConsolidateDetail consolidateDetail = new EInvoiceConsolidateDetail(billArrayList.get(totalRecord - 1).billNo, billArrayList.get(totalRecord - 1).amount);
                consolidateTotalAmount = billArrayList.get(totalRecord - 1).amount;
                // Index totalRecord-1-i moves backwards. With 3 bills, i=1 reads index 1 and i=2
                // reads index 0; index 2 was used as the seed above.
                for (int i = 1; i < totalRecord; i++) {
                    BillEntity billEntity = billArrayList.get(totalRecord - 1 - i);
                    consolidateTotalAmount = Arith.add(consolidateTotalAmount, billEntity.amount);
                    // A non-null return means the current detail will not take this bill. The
                    // current detail is closed into the list, and the returned one becomes the
                    // detail that later bills are added to.
                    EInvoiceConsolidateDetail returnObj = consolidateDetail.addBillNo(billEntity.billNo, billEntity.amount);
                    if (returnObj != null) {
                        consolidateDetails.add(consolidateDetail);
                        consolidateDetail = returnObj;
                    }
                }
                // The last open detail is not added inside the loop, so it is appended here; with
                // a single bill this is the only entry.
                consolidateDetails.add(consolidateDetail);

                if (passcodeDialog != null) {
                    passcodeDialog.dismiss();
                }
                passcodeDialog = new PasscodeDialog(requireContext());
                // The prompt shows the submission type, the bill count and the summed amount, so
                // the cashier confirms what will be sent.
                passcodeDialog.setText(requireContext().getString(R.string.string_eInvoiceHintSubmitEInvoiceTitle), requireContext().getString(R.string.string_eInvoiceHintSubmissionType) + " : " + requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2) + "\n" + requireContext().getString(R.string.string_eInvoiceHintTotalBillCount) + " : " + totalRecord + "\n" + requireContext().getString(R.string.string_generalAmount) + " : " + Arith.showAmount(consolidateTotalAmount) + "\n" + requireContext().getString(R.string.string_generalPlsEnterPassword), null, null, null);

                passcodeDialog.setListener(new PasscodeDialog.DialogListener() {
                    @Override
                    public void leftBtn() {

                    }

                    @Override
                    public void centerBtn() {

                    }

                    @Override
                    public void rightBtn() {

                    }

                    @Override
                    public void fillContent(String content) {

                        if (content.length() == 6) {
                            boolean verifyPassword;
                            // Same check as in the cancel flow: profile passcode first, then
                            // SecureKeyGenerator.verify, with exceptions counted as a failed
                            // check.
                            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.passcode.equals(content)) {
                                verifyPassword = true;
                            } else {
                                boolean detected = false;
                                try {
                                    detected = SecureKeyGenerator.verify(content);
                                } catch (Exception ignored) {
                                }
                                verifyPassword = detected;
                            }

                            if (verifyPassword) {
                                passcodeDialog.dismiss();

                                // Holds the one internal ID of this record, or stays empty when
                                // the record or its ID is null.
                                List<String> targetInternalIDList = new ArrayList<>();
                                if (consolidateEInvoice != null && consolidateEInvoice.IRBM_InternalID != null) {
                                    targetInternalIDList.add(consolidateEInvoice.IRBM_InternalID);
                                }

                                // submitConsolidate is passed as a callback; whether and when it
                                // runs is decided by EInvoicePreSubmitChecker.
                                EInvoicePreSubmitChecker.warnQrtinEnabledThenCheck(
                                        requireContext(),
                                        (MainActivity) requireActivity(),
                                        targetInternalIDList,
                                        EInvoiceDetailConsolidateFragment.this::submitConsolidate
                                );
                            } else {
                                Toast.makeText(requireActivity(), requireContext().getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                Animation shake_anim = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                passcodeDialog.mLayout.etPassword.startAnimation(shake_anim);
                                passcodeDialog.mLayout.etPassword.setText("");
                            }
                        }
                    }
                });
                passcodeDialog.show();
            } else {
                sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_eInvoiceHintSubmitEInvoiceFail), requireContext().getString(R.string.string_eInvoiceHintStatusCantSubmitEInvoice));
            }
        });

        // Cancel button: allowed for statuses 1, 2 and 5 with a non-empty UUID, since the cancel
        // request is addressed by UUID.
        binding.eInvoiceDetailConsolidateCancelEInvoiceBtn.setOnClickListener((View v) -> {
            sweetAlertHandler = getSweetAlertHandler();
            if (consolidateEInvoice.IRBM_Status == 1 || consolidateEInvoice.IRBM_Status == 2 || consolidateEInvoice.IRBM_Status == 5) {
                if (consolidateEInvoice.IRBM_UUID.isEmpty()) {
                    sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_eInvoiceHintCancelEInvoiceFail), requireContext().getString(R.string.string_eInvoiceHintEmptyUUID));
                    return;
                }

                // The pop-up gets the record, for display, and the shared listener from onCreate,
                // which does the validation and passcode steps.
                cancelDocumentPopUpWindow = new CancelDocumentPopUpWindow(requireActivity(), consolidateEInvoice, cancelDocumentPopUpWindowCancelDocumentOnClick);
                cancelDocumentPopUpWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
            } else {
                sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_eInvoiceHintCancelEInvoiceFail), requireContext().getString(R.string.string_eInvoiceHintStatusCantCancelEInvoice));
            }
        });


        // Created in onCreateView, so its delayed posts run on the thread that built the view.
        handler = new Handler();
        // Delayed task that hops to the UI thread and calls getDocumentDetail; postSubmissionQuery
        // and the no-server branch below schedule it.
        getSubmissionRunnable = new Runnable() {
            @Override
            public void run() {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getDocumentDetail();
                    }
                });
            }
        };

        // After a fresh submission, the new status is queried with a delay instead of at once.
        if (justSubmit) {
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Posting is timed so that the query starts about 2000 ms after posting
                        // began. If posting took 500 ms, the delay is 1500 ms; if it took 2500 ms,
                        // the delay is 0.
                        long timeStart = System.currentTimeMillis();

                        PostingSQL.postConsolidate((MainActivity) requireActivity(), consolidateEInvoice);

                        long timeEnd = System.currentTimeMillis();
                        if (timeEnd - timeStart < 2000) {
                            postSubmissionQuery(2000 - (timeEnd - timeStart));
                        } else {
                            postSubmissionQuery(0);
                        }

                    }
                }).start();
            } else {
                // Without a linked server there is nothing to post, so the query simply waits 2000
                // ms.
                handler.postDelayed(getSubmissionRunnable, 2000);
            }

        } else {
            // On a normal open, the status is refreshed automatically only when it is 1.
            if (consolidateEInvoice.IRBM_Status == 1) {
                getDocumentDetail();
            }
        }

        return binding.getRoot();
    }

    /**
     * Renders the record into the detail views. Status picks the card colour and which of the
     * submit and cancel buttons is visible. Any value outside 0 to 5 leaves the colour and buttons
     * as they were.
     */
    private void updateDetailUI() {
        if (binding != null) {
            int originalStatus = consolidateEInvoice.IRBM_Status;
            binding.eInvoiceDetailConsolidateAmount.setText(Arith.showAmount(consolidateEInvoice.amount));
            binding.eInvoiceDetailConsolidateStatus.setText(EInvoiceValue.getInvoiceStatusString(requireContext(), consolidateEInvoice.IRBM_Status));
            // Submit is shown for 0, 3 and 4 and cancel for 1, 2 and 5, matching the checks in the
            // button handlers.
            if (consolidateEInvoice.IRBM_Status == 0) {
                binding.eInvoiceDetailConsolidateStatusCardView.getBackground().setTint(ContextCompat.getColor(requireContext(), R.color.blb_blue));
                binding.eInvoiceDetailConsolidateSubmitEInvoiceBtn.setVisibility(View.VISIBLE);
                binding.eInvoiceDetailConsolidateCancelEInvoiceBtn.setVisibility(View.GONE);
            } else if (consolidateEInvoice.IRBM_Status == 1) {
                Log.d("EInvoice Status ", "updateDetailUI: Submitted");
                binding.eInvoiceDetailConsolidateStatusCardView.getBackground().setTint(ContextCompat.getColor(requireContext(), R.color.blb_purple));
                binding.eInvoiceDetailConsolidateSubmitEInvoiceBtn.setVisibility(View.GONE);
                binding.eInvoiceDetailConsolidateCancelEInvoiceBtn.setVisibility(View.VISIBLE);
            } else if (consolidateEInvoice.IRBM_Status == 2) {
                binding.eInvoiceDetailConsolidateStatusCardView.getBackground().setTint(ContextCompat.getColor(requireContext(), R.color.blb_green));
                binding.eInvoiceDetailConsolidateSubmitEInvoiceBtn.setVisibility(View.GONE);
                binding.eInvoiceDetailConsolidateCancelEInvoiceBtn.setVisibility(View.VISIBLE);
            } else if (consolidateEInvoice.IRBM_Status == 3) {
                binding.eInvoiceDetailConsolidateStatusCardView.getBackground().setTint(ContextCompat.getColor(requireContext(), R.color.blb_red_bright));
                binding.eInvoiceDetailConsolidateSubmitEInvoiceBtn.setVisibility(View.VISIBLE);
                binding.eInvoiceDetailConsolidateCancelEInvoiceBtn.setVisibility(View.GONE);
            } else if (consolidateEInvoice.IRBM_Status == 4) {
                binding.eInvoiceDetailConsolidateStatusCardView.getBackground().setTint(ContextCompat.getColor(requireContext(), R.color.blb_orange));
                binding.eInvoiceDetailConsolidateSubmitEInvoiceBtn.setVisibility(View.VISIBLE);
                binding.eInvoiceDetailConsolidateCancelEInvoiceBtn.setVisibility(View.GONE);
            } else if (consolidateEInvoice.IRBM_Status == 5) {
                binding.eInvoiceDetailConsolidateStatusCardView.getBackground().setTint(ContextCompat.getColor(requireContext(), R.color.blb_red));
                binding.eInvoiceDetailConsolidateSubmitEInvoiceBtn.setVisibility(View.GONE);
                binding.eInvoiceDetailConsolidateCancelEInvoiceBtn.setVisibility(View.VISIBLE);
            }

            // The remaining cancel time is computed from the status and the validated time. A null
            // result hides the card.
            String cancelTimeLeft = EInvoiceValue.getCancelTimeRemaining(originalStatus, consolidateEInvoice.IRBM_ValidatedDateTime);
            if (cancelTimeLeft != null) {
                binding.eInvoiceDetailConsolidateDayRemainingCardView.setVisibility(View.VISIBLE);
                binding.eInvoiceDetailConsolidateDayRemaining.setText(cancelTimeLeft);
            } else {
                binding.eInvoiceDetailConsolidateDayRemainingCardView.setVisibility(View.GONE);
            }

            // Null text fields are shown as "-".
            binding.eInvoiceDetailConsolidateUUID.setText(StringHandler.getNotNullString(consolidateEInvoice.IRBM_UUID,"-"));
            binding.eInvoiceDetailConsolidateSubmitCashier.setText(StringHandler.getNotNullString(consolidateEInvoice.IRBM_SubmitCashier,"-"));
            binding.eInvoiceDetailConsolidateSubmissionUID.setText(StringHandler.getNotNullString(consolidateEInvoice.IRBM_SubmissionUID,"-"));
            binding.eInvoiceDetailConsolidateSubmissionDateTime.setText(StringHandler.getNotNullString(consolidateEInvoice.IRBM_submissionDateTime,"-"));
            binding.eInvoiceDetailConsolidateCancelCashier.setText(StringHandler.getNotNullString(consolidateEInvoice.IRBM_CancelCashier,"-"));
            binding.eInvoiceDetailConsolidateValidatedDateTime.setText(StringHandler.getNotNullString(consolidateEInvoice.IRBM_ValidatedDateTime,"-"));
            binding.eInvoiceDetailConsolidateCancelledDateTime.setText(StringHandler.getNotNullString(consolidateEInvoice.IRBM_CancelDateTime,"-"));
            binding.eInvoiceDetailConsolidateStatusReason.setText(StringHandler.getNotNullString(consolidateEInvoice.IRBM_StatusReason,"-"));

        }
    }

    /**
     * Sets the title to the query-result label followed by the count, for example "(12)" for
     * twelve bills. An empty or null list leaves the title unchanged.
     */
    private void updateQueryTitleUI() {
        if (binding != null) {
            if (billArrayList == null || billArrayList.size() == 0) {
                return;
            }
            String resultString = requireContext().getString(R.string.string_generalQueryResult) + " (" + String.valueOf(billArrayList.size()) + ")";
            binding.eInvoiceDetailConsolidateQueryResultTitle.setText(resultString);
        }
    }

    /**
     * Queries the document by UUID, stores the returned status and timestamps on the record and on
     * every bill of this internal ID, and refreshes the screen. It may be called from the UI
     * thread or from a handler callback. Orientation is locked until a result branch unlocks it.
     */
    public void getDocumentDetail() {
        ((MainActivity) requireActivity()).lockOrientation();
        // The progress dialog is posted with runOnUiThread, so this method can show it whichever
        // thread calls it.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sweetAlertHandler.showProgressDialog(requireActivity(), requireContext().getString(R.string.string_eInvoiceHintGettingStatus), "#FDD6AB");
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (EInvoiceHandler.getDocumentDetail(requireContext(),consolidateEInvoice.IRBM_UUID)) {
                        JsonObject resultJson = EInvoiceHandler.getReturnJson();
                        // Taken before the status field is overwritten, so it reflects whether the
                        // server reported a different status.
                        boolean isUpdateData = EInvoiceValue.getInvoiceStatusIntFromLHDN(requireContext(), JsonParser.parseJsonString(resultJson, "status")) != consolidateEInvoice.IRBM_Status;

                        consolidateEInvoice.IRBM_Status = EInvoiceValue.getInvoiceStatusIntFromLHDN(requireContext(), JsonParser.parseJsonString(resultJson, "status"));
                        consolidateEInvoice.IRBM_LongID = JsonParser.parseJsonString(resultJson, "longId");
                        consolidateEInvoice.IRBM_submissionDateTime = EInvoiceValue.getSystemDateTimeFromGMT(JsonParser.parseJsonString(resultJson, "dateTimeReceived"));
                        consolidateEInvoice.IRBM_ValidatedDateTime = EInvoiceValue.getSystemDateTimeFromGMT(JsonParser.parseJsonString(resultJson, "dateTimeValidated"));
                        consolidateEInvoice.IRBM_CancelDateTime = EInvoiceValue.getSystemDateTimeFromGMT(JsonParser.parseJsonString(resultJson, "cancelDateTime"));
                        consolidateEInvoice.IRBM_StatusReason = JsonParser.parseJsonString(resultJson, "documentStatusReason");

                        // Both tables are written in one transaction, so the consolidate row and
                        // its bills do not end up with different statuses if one write fails.
                        PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                            @Override
                            public void run() {
                                PosSysDatabase.getInstance(getContext()).consolidateEInvoiceDAO().updateDetailsEInvoiceField(consolidateEInvoice.IRBM_InternalID, consolidateEInvoice.IRBM_Status, consolidateEInvoice.IRBM_LongID, consolidateEInvoice.IRBM_submissionDateTime, consolidateEInvoice.IRBM_ValidatedDateTime, consolidateEInvoice.IRBM_CancelDateTime, consolidateEInvoice.IRBM_StatusReason);
                                PosSysDatabase.getInstance(getContext()).IOHDDao().updateGetSubmissionConsolidateEInvoiceField(consolidateEInvoice.IRBM_InternalID, consolidateEInvoice.IRBM_Status, consolidateEInvoice.IRBM_LongID, consolidateEInvoice.IRBM_submissionDateTime, consolidateEInvoice.IRBM_ValidatedDateTime, consolidateEInvoice.IRBM_CancelDateTime, consolidateEInvoice.IRBM_StatusReason);
                            }
                        });

                        // The record is posted to the linked server only when the status changed
                        // and linkServer is on.
                        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                            if (isUpdateData) {
                                PostingSQL.postConsolidate((MainActivity) requireActivity(), consolidateEInvoice);
                            }
                        }

                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ((MainActivity) requireActivity()).unlockOrientation();
                                    updateDetailUI();
                                    try {
                                        // Copies the new values into the in-memory bills so the
                                        // adapter shows them without reloading from the database.
                                        for (BillEntity bill : billArrayList) {
                                            bill.IRBM_InternalID = consolidateEInvoice.IRBM_InternalID;
                                            bill.IRBM_Status = consolidateEInvoice.IRBM_Status;
                                            bill.IRBM_LongID = consolidateEInvoice.IRBM_LongID;
                                            bill.IRBM_SubmissionDateTime = consolidateEInvoice.IRBM_submissionDateTime;
                                            bill.IRBM_ValidatedDateTime = consolidateEInvoice.IRBM_ValidatedDateTime;
                                            bill.IRBM_CancelDateTime = consolidateEInvoice.IRBM_CancelDateTime;
                                            bill.IRBM_StatusReason = consolidateEInvoice.IRBM_StatusReason;
                                        }
                                        adapter.notifyDataSetChanged();
                                    } catch (Exception ex) {
                                        Log.d("CounterFragment", ex.toString());
                                    }
                                    // For status 3, the "validationResults" object of the last
                                    // response is shown in a rejection pop-up; parse errors there
                                    // are ignored.
                                    if (consolidateEInvoice.IRBM_Status == 3) {
                                        if (EInvoiceHandler.getReturnJson() != null) {
                                            try {
                                                EInvoiceErrorResponse errorResponse = new EInvoiceErrorResponse(EInvoiceHandler.getReturnJson().get("validationResults").getAsJsonObject());
                                                eInvoiceRejectedPopUpWindow = new EInvoiceRejectedPopUpWindow(requireActivity(), consolidateEInvoice.IRBM_InternalID, errorResponse);
                                                eInvoiceRejectedPopUpWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                                            } catch (Exception ignore) {
                                            }
                                        }
                                    }
                                    // The progress dialog is dismissed only after the optional
                                    // pop-up is shown.
                                    sweetAlertHandler.dismissDialog(requireContext());
                                } catch (Exception ex) {
                                    Log.d("CounterFragment", ex.toString());
                                }
                            }
                        });

                    } else {
                        // A false result from EInvoiceHandler shows its stored error message and
                        // restores rotation.
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_eInvoiceHintGetStatusFail), EInvoiceHandler.getErrorMsg());
                                    ((MainActivity) requireActivity()).unlockOrientation();
                                } catch (Exception ex) {
                                    Log.d("runOnUiThread", ex.toString());
                                }
                            }
                        });
                    }
                } catch (Exception ex) {
                    // Exceptions thrown on the worker thread, such as a response missing a field,
                    // are shown as an error dialog instead of ending the thread silently.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_eInvoiceHintGetStatusFail), ErrorMessage.getExceptionErrorMessage(requireContext(), ex));
                                ((MainActivity) requireActivity()).unlockOrientation();
                            } catch (Exception ex2) {
                                Log.d("runOnUiThread", ex2.toString());
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Builds a QR bitmap from the URL, passing the bundled drawable to QRCodeHandler, and shows it
     * in a pop-up. A null bitmap or any exception shows nothing.
     */
    public void showQrCode(String content) {
        LogHandler.show("EInvoice QRcode", content);
        Bitmap qrcode = null;
        try {
            qrcode = QRCodeHandler.getQRCode(content, BitmapFactory.decodeResource(getResources(), R.drawable.lhdn));
            if (qrcode != null) {
                // Copied to a final local because the lambda below cannot capture the reassigned
                // qrcode variable.
                Bitmap finalQrcode = qrcode;
                requireActivity().runOnUiThread(() -> {
                    ShowImagePopUpWindow showImagePopUpWindow = new ShowImagePopUpWindow(requireActivity(), finalQrcode, content);
                    showImagePopUpWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends this record as one consolidated document and applies the accepted or rejected result.
     * It reads consolidateDetails and consolidateTotalAmount, which the submit button handler sets
     * before the passcode prompt, so it must not run before that handler.
     */
    public void submitConsolidate() {
        ((MainActivity) requireActivity()).lockOrientation();
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sweetAlertHandler.showProgressDialog(requireActivity(), requireContext().getString(R.string.string_eInvoiceHintSubmittingConsolidateEInvoice), "#FDD6AB");
            }
        });
        // The cashier name is read before the worker thread starts and is stored as the submitter
        // on both outcomes.
        String submitCashier = ((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The submission timestamp is set 5 seconds before the current clock reading, in
                // the yyyy/MM/dd HH:mm:ss format.
                long timeOffset = System.currentTimeMillis();
                Date date = new Date(timeOffset);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.SECOND, -5);
                String submitDateTime = dateFormat.format(calendar.getTime());
                // The profile is read fresh from the database and normalized and saved before it
                // is validated, so the check and the document use the normalized codes.
                EInvoiceProfileEntity eInvoiceProfileEntity = PosSysDatabase.getInstance(getContext()).eInvoiceProfileDAO().getInfo();
                EInvoiceProfileCodeNormalizer.normalizeAndPersist(getContext(), eInvoiceProfileEntity);
                JsonObject requestJsonObject = new JsonObject();
                JsonArray array = new JsonArray();
                // A non-null result is the reason the supplier profile is invalid; submission
                // stops and the reason is shown.
                String validateMessage = EInvoiceValue.checkSupplierValid(requireContext(), eInvoiceProfileEntity);

                if (validateMessage != null) {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_eInvoiceHintSubmitConsolidateEInvoiceFail), requireContext().getString(R.string.string_eInvoiceHintProfileError) + "\n" + requireContext().getString(R.string.string_generalReason) + " : " + validateMessage);
                            ((MainActivity) requireActivity()).unlockOrientation();
                        }
                    });
                } else {
                    // Amount, cashier and time are written to the record before the document is
                    // built, because the document reads them from the record.
                    consolidateEInvoice.amount = consolidateTotalAmount;
                    consolidateEInvoice.IRBM_SubmitCashier = submitCashier;
                    consolidateEInvoice.IRBM_submissionDateTime = submitDateTime;

                    // The request body is {"documents": [one document]}, so the response is read
                    // by its first entry below.
                    EInvoiceInvoiceConsolidateDocument consolidateJson = new EInvoiceInvoiceConsolidateDocument(eInvoiceProfileEntity, consolidateEInvoice, consolidateDetails);
                    array.add(consolidateJson.generateInvoiceDocumentJson());
                    requestJsonObject.add("documents", array);

                    if (EInvoiceHandler.submitInvoiceDocument(requireContext(),requestJsonObject)) {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertHandler.showProgressDialog(requireActivity(), requireContext().getString(R.string.string_generalParsing), "#FDD6AB");
                            }
                        });
                        try {
                            // The response time replaces the earlier submission timestamp on both
                            // outcomes.
                            long responseTime = System.currentTimeMillis();
                            Date responseDate = new Date(responseTime);
                            SimpleDateFormat responseDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            String responseDateTime = responseDateFormat.format(responseDate);
                            JsonObject resultJson = EInvoiceHandler.getReturnJson();

                            String submissionUID = JsonParser.parseJsonString(resultJson, "submissionUid");
                            JsonArray acceptedDocument = resultJson.getAsJsonArray("acceptedDocuments");
                            JsonArray rejectedDocument = resultJson.getAsJsonArray("rejectedDocuments");

                            // Acceptance is checked first; if acceptedDocuments is empty, the
                            // first rejected entry is read instead. A missing array or entry
                            // throws and is reported by the catch below.
                            if (!acceptedDocument.isEmpty()) {
                                JsonObject acceptedJson = acceptedDocument.get(0).getAsJsonObject();
                                String acceptedJsonUUID = JsonParser.parseJsonString(acceptedJson, "uuid");
                                String acceptedInvoiceCodeNumber = JsonParser.parseJsonString(acceptedJson, "invoiceCodeNumber");
                                // The returned invoice code must equal this record's internal ID;
                                // otherwise nothing is stored and a mismatch error is shown.
                                if (consolidateEInvoice.IRBM_InternalID.equals(acceptedInvoiceCodeNumber)) {
                                    // Accepted means status 1 with the new UUID. Long ID, cancel
                                    // fields, reason and validated time are cleared so no values
                                    // from an earlier submission remain.
                                    consolidateEInvoice.IRBM_Status = 1;
                                    consolidateEInvoice.IRBM_UUID = acceptedJsonUUID;
                                    consolidateEInvoice.IRBM_submissionDateTime = responseDateTime;
                                    consolidateEInvoice.IRBM_SubmissionUID = submissionUID;
                                    consolidateEInvoice.IRBM_SubmitCashier = submitCashier;
                                    consolidateEInvoice.IRBM_LongID = "";
                                    consolidateEInvoice.IRBM_CancelCashier = "";
                                    consolidateEInvoice.IRBM_CancelDateTime = "";
                                    consolidateEInvoice.IRBM_StatusReason = "";
                                    consolidateEInvoice.IRBM_ValidatedDateTime = "";

                                    // The consolidate row and every listed bill are updated
                                    // together; each bill also gets submission type 18 and this
                                    // internal ID.
                                    PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                                        @Override
                                        public void run() {
                                            PosSysDatabase.getInstance(getContext()).consolidateEInvoiceDAO().updateResubmitEInvoiceField(consolidateEInvoice.IRBM_InternalID, consolidateEInvoice.IRBM_Status, consolidateEInvoice.IRBM_submissionDateTime, consolidateEInvoice.IRBM_SubmissionUID, consolidateEInvoice.IRBM_UUID, consolidateEInvoice.IRBM_SubmitCashier, consolidateEInvoice.amount);
                                            for (BillEntity bill : billArrayList) {
                                                PosSysDatabase.getInstance(getContext()).IOHDDao().updateSubmittedAcceptedConsolidateEInvoiceField(bill.billNo, 18, consolidateEInvoice.IRBM_Status, consolidateEInvoice.IRBM_submissionDateTime, consolidateEInvoice.IRBM_SubmissionUID, consolidateEInvoice.IRBM_UUID, consolidateEInvoice.IRBM_SubmitCashier, consolidateEInvoice.IRBM_InternalID);
                                            }
                                        }
                                    });

                                    // The success dialog and the in-memory bill updates run on the
                                    // UI thread, while the worker thread goes on to the post and
                                    // query below.
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            sweetAlertHandler.changeToSuccessType(requireContext(), requireContext().getString(R.string.string_eInvoiceHintDocumentSubmitted), requireContext().getString(R.string.string_eInvoiceHintDocumentSubmitSuccessfully));
                                            updateDetailUI();
                                            try {
                                                for (BillEntity bill : billArrayList) {
                                                    bill.IRBM_SubmissionType = 18;
                                                    bill.IRBM_InternalID = consolidateEInvoice.IRBM_InternalID;
                                                    bill.IRBM_Status = consolidateEInvoice.IRBM_Status;
                                                    bill.IRBM_SubmissionDateTime = consolidateEInvoice.IRBM_submissionDateTime;
                                                    bill.IRBM_SubmissionUID = consolidateEInvoice.IRBM_SubmissionUID;
                                                    bill.IRBM_UUID = consolidateEInvoice.IRBM_UUID;
                                                    bill.IRBM_SubmitCashier = consolidateEInvoice.IRBM_SubmitCashier;
                                                }
                                                adapter.notifyDataSetChanged();
                                            } catch (Exception ex) {
                                                Log.d("CounterFragment", ex.toString());
                                            }
                                            ((MainActivity) requireActivity()).unlockOrientation();
                                        }
                                    });
                                    // The record is posted first, then the status query is
                                    // scheduled about 2000 ms after posting started, with the same
                                    // timing as the just-submitted path in onCreateView.
                                    if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                                        long timeStart = System.currentTimeMillis();
                                        PostingSQL.postConsolidate((MainActivity) requireActivity(), consolidateEInvoice);
                                        long timeEnd = System.currentTimeMillis();
                                        if (timeEnd - timeStart < 2000) {
                                            postSubmissionQuery(2000 - (timeEnd - timeStart));
                                        } else {
                                            postSubmissionQuery(0);
                                        }
                                    } else {
                                        // Without a linked server, the query runs a flat 2000 ms
                                        // later.
                                        postSubmissionQuery(2000);
                                    }
                                } else {
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_generalParsingError), requireContext().getString(R.string.string_eInvoiceHintInternalIDNotMatchInvoiceCode));
                                            ((MainActivity) requireActivity()).unlockOrientation();
                                        }
                                    });
                                }
                            } else {
                                JsonObject rejectedJson = rejectedDocument.get(0).getAsJsonObject();
                                String rejectedInvoiceCodeNumber = JsonParser.parseJsonString(rejectedJson, "invoiceCodeNumber");
                                JsonObject errorResponseJson = rejectedJson.get("error").getAsJsonObject();
                                // The rejected entry must also carry this record's internal ID
                                // before its error is applied.
                                if (consolidateEInvoice.IRBM_InternalID.equals(rejectedInvoiceCodeNumber)) {
                                    EInvoiceErrorResponse errorResponse = new EInvoiceErrorResponse(errorResponseJson);
                                    // Rejection sets status 0 and an empty UUID, with the server's
                                    // error message as the status reason.
                                    consolidateEInvoice.IRBM_Status = 0;
                                    consolidateEInvoice.IRBM_UUID = "";
                                    consolidateEInvoice.IRBM_submissionDateTime = responseDateTime;
                                    consolidateEInvoice.IRBM_StatusReason = errorResponse.getErrorMessage();
                                    consolidateEInvoice.IRBM_SubmissionUID = submissionUID;
                                    consolidateEInvoice.IRBM_SubmitCashier = submitCashier;
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_eInvoiceHintRejectedByLHDN), errorResponse.getErrorMessage());
                                            ((MainActivity) requireActivity()).unlockOrientation();
                                            // When a response JSON exists, the dialog gets a
                                            // Detail button that opens the full error pop-up, and
                                            // an OK button that only closes it.
                                            if (EInvoiceHandler.getReturnJson() != null) {
                                                try {
                                                    EInvoiceErrorResponse errorResponse = new EInvoiceErrorResponse(errorResponseJson);
                                                    sweetAlertHandler.setCancelClickListener(requireContext(), requireContext().getString(R.string.string_generalDetail), new Sweetalert.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(Sweetalert sweetAlertDialog) {
                                                            sweetAlertHandler.dismissDialog(requireContext());
                                                            eInvoiceRejectedPopUpWindow = new EInvoiceRejectedPopUpWindow(requireActivity(), consolidateEInvoice.IRBM_InternalID, errorResponse);
                                                            eInvoiceRejectedPopUpWindow.showAtLocation(requireView(), Gravity.CENTER, 0, 0);
                                                        }
                                                    });
                                                    sweetAlertHandler.setConfirmClickListener(requireContext(), requireContext().getString(R.string.string_generalOK), new Sweetalert.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(Sweetalert sweetAlertDialog) {
                                                            sweetAlertHandler.dismissDialog(requireContext());
                                                        }
                                                    });
                                                } catch (Exception ex) {
                                                    Log.e("EInvoice Rejected", "run: ", ex);
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_generalParsingError), requireContext().getString(R.string.string_eInvoiceHintInternalIDNotMatchInvoiceCode));
                                            ((MainActivity) requireActivity()).unlockOrientation();
                                        }
                                    });
                                }

                            }
                        } catch (Exception ex) {
                            Log.e("Submit EInvoice", "run: ", ex);
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_generalParsingError), ErrorMessage.getExceptionErrorMessage(requireContext(), ex));
                                    ((MainActivity) requireActivity()).unlockOrientation();
                                }
                            });

                        }
                    } else {
                        // The submit call itself failed; the error message comes from
                        // EInvoiceHandler.
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_eInvoiceHintSubmitConsolidateEInvoiceFail), EInvoiceHandler.getErrorMsg());
                                ((MainActivity) requireActivity()).unlockOrientation();
                                if (EInvoiceHandler.getReturnJson() != null) {
                                    try {
                                        // Here the whole response JSON is passed to the error
                                        // parser. Parse failures only skip the Detail button.
                                        EInvoiceErrorResponse errorResponse = new EInvoiceErrorResponse(EInvoiceHandler.getReturnJson());
                                        sweetAlertHandler.setCancelClickListener(requireContext(), requireContext().getString(R.string.string_generalDetail), new Sweetalert.OnSweetClickListener() {
                                            @Override
                                            public void onClick(Sweetalert sweetAlertDialog) {
                                                sweetAlertHandler.dismissDialog(requireContext());
                                                eInvoiceRejectedPopUpWindow = new EInvoiceRejectedPopUpWindow(requireActivity(), consolidateEInvoice.IRBM_InternalID, errorResponse);
                                                eInvoiceRejectedPopUpWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                                            }
                                        });
                                        sweetAlertHandler.setConfirmClickListener(requireContext(), requireContext().getString(R.string.string_generalOK), new Sweetalert.OnSweetClickListener() {
                                            @Override
                                            public void onClick(Sweetalert sweetAlertDialog) {
                                                sweetAlertHandler.dismissDialog(requireContext());
                                            }
                                        });
                                    } catch (Exception ignore) {
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }).start();

    }

    /**
     * Sends a cancel request for this record's UUID with the given reason. Only a returned status
     * of 4 with a matching UUID counts as success, which updates both tables and the bill list.
     * Orientation is locked during the call.
     */
    public void cancelEInvoice(String cancelEInvoiceReason) {
        ((MainActivity) requireActivity()).lockOrientation();
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sweetAlertHandler.showProgressDialog(requireActivity(), requireContext().getString(R.string.string_eInvoiceHintCancelingEInvoice), "#FDD6AB");
            }
        });

        // Read on the calling thread, before the worker starts, and stored as the cancelling
        // cashier.
        String cancelCashier;
        cancelCashier = ((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request body is {"status": "cancelled", "reason": <reason>}.
                JsonObject requestJsonObject = new JsonObject();
                requestJsonObject.addProperty("status", "cancelled");
                requestJsonObject.addProperty("reason", cancelEInvoiceReason);

                if (EInvoiceHandler.cancelDocument(requireContext(),consolidateEInvoice.IRBM_UUID, requestJsonObject)) {
                    try {
                        // The cancel time recorded is the local clock at the moment the response
                        // is parsed, not a value taken from the response.
                        long timeOffset = System.currentTimeMillis();
                        Date date = new Date(timeOffset);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        String cancelDateTime = dateFormat.format(date);
                        JsonObject acceptedJson = EInvoiceHandler.getReturnJson();
                        int acceptedJsonStatus = EInvoiceValue.getInvoiceStatusIntFromLHDN(requireContext(), JsonParser.parseJsonString(acceptedJson, "status"));
                        // A successful call that maps to any status other than 4 is treated as a
                        // failed cancel and shown with its details.
                        if (acceptedJsonStatus == 4) {
                            String acceptedJsonUUID = JsonParser.parseJsonString(acceptedJson, "uuid");

                            // The UUID in the response must match the record's UUID; otherwise
                            // nothing is stored and a mismatch error is shown.
                            if (consolidateEInvoice.IRBM_UUID.equals(acceptedJsonUUID)) {
                                consolidateEInvoice.IRBM_Status = acceptedJsonStatus;
                                consolidateEInvoice.IRBM_CancelDateTime = cancelDateTime;
                                consolidateEInvoice.IRBM_StatusReason = cancelEInvoiceReason;
                                consolidateEInvoice.IRBM_CancelCashier = cancelCashier;

                                // Both tables get the same status, cancel time, reason and cashier
                                // in one transaction.
                                PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                                    @Override
                                    public void run() {
                                        PosSysDatabase.getInstance(getContext()).consolidateEInvoiceDAO().updateCanceledEInvoiceField(consolidateEInvoice.IRBM_InternalID, consolidateEInvoice.IRBM_Status, consolidateEInvoice.IRBM_CancelDateTime, consolidateEInvoice.IRBM_StatusReason, consolidateEInvoice.IRBM_CancelCashier);
                                        PosSysDatabase.getInstance(getContext()).IOHDDao().updateCanceledConsolidateEInvoiceField(consolidateEInvoice.IRBM_InternalID, consolidateEInvoice.IRBM_Status, consolidateEInvoice.IRBM_CancelDateTime, consolidateEInvoice.IRBM_StatusReason, consolidateEInvoice.IRBM_CancelCashier);
                                    }
                                });


                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sweetAlertHandler.changeToSuccessType(requireContext(), requireContext().getString(R.string.string_eInvoiceHintDocumentCancelled), requireContext().getString(R.string.string_eInvoiceHintDocumentCancelledSuccessfully));
                                        updateDetailUI();
                                        try {
                                            for (BillEntity bill : billArrayList) {
                                                bill.IRBM_InternalID = consolidateEInvoice.IRBM_InternalID;
                                                bill.IRBM_Status = consolidateEInvoice.IRBM_Status;
                                                bill.IRBM_CancelDateTime = consolidateEInvoice.IRBM_CancelDateTime;
                                                bill.IRBM_StatusReason = consolidateEInvoice.IRBM_StatusReason;
                                                bill.IRBM_CancelCashier = consolidateEInvoice.IRBM_CancelCashier;
                                            }
                                            adapter.notifyDataSetChanged();
                                        } catch (Exception ex) {
                                            Log.d("CounterFragment", ex.toString());
                                        }
                                        ((MainActivity) requireActivity()).unlockOrientation();
                                    }
                                });
                                // Unlike the submit path, no follow-up status query is scheduled
                                // after the post.
                                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                                    PostingSQL.postConsolidate((MainActivity) requireActivity(), consolidateEInvoice);
                                }
                            } else {
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_generalParsingError), requireContext().getString(R.string.string_eInvoiceHintUUIDNotMatch));
                                        ((MainActivity) requireActivity()).unlockOrientation();
                                    }
                                });
                            }
                        } else {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_eInvoiceHintDocumentCancelledFail), EInvoiceHandler.getErrorMsg());
                                    // The Detail button is offered only when a response JSON
                                    // exists; it opens the rejection pop-up built from that JSON.
                                    if (EInvoiceHandler.getReturnJson() != null) {
                                        EInvoiceErrorResponse errorResponse = new EInvoiceErrorResponse(EInvoiceHandler.getReturnJson());
                                        sweetAlertHandler.setCancelClickListener(requireContext(), requireContext().getString(R.string.string_generalDetail), new Sweetalert.OnSweetClickListener() {
                                            @Override
                                            public void onClick(Sweetalert sweetAlertDialog) {
                                                sweetAlertHandler.dismissDialog(requireContext());
                                                eInvoiceRejectedPopUpWindow = new EInvoiceRejectedPopUpWindow(requireActivity(), consolidateEInvoice.IRBM_InternalID, errorResponse);
                                                eInvoiceRejectedPopUpWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                                            }
                                        });
                                        sweetAlertHandler.setConfirmClickListener(requireContext(), requireContext().getString(R.string.string_generalOK), new Sweetalert.OnSweetClickListener() {
                                            @Override
                                            public void onClick(Sweetalert sweetAlertDialog) {
                                                sweetAlertHandler.dismissDialog(requireContext());
                                            }
                                        });
                                    }
                                    ((MainActivity) requireActivity()).unlockOrientation();
                                }
                            });
                        }
                    } catch (Exception ex) {
                        // Any exception while parsing the response is logged and shown as a parse
                        // error, and rotation is unlocked.
                        Log.e("EInvoice Submit", "Parse: ", ex);
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_generalParsingError), ErrorMessage.getExceptionErrorMessage(requireContext(), ex));
                                ((MainActivity) requireActivity()).unlockOrientation();
                            }
                        });
                    }
                } else {
                    // The cancel call failed outright; only its error message is shown.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sweetAlertHandler.changeToErrorType(requireContext(), requireContext().getString(R.string.string_eInvoiceHintDocumentCancelledFail), EInvoiceHandler.getErrorMsg());
                            ((MainActivity) requireActivity()).unlockOrientation();
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * The view model is bound to this fragment's own scope.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(EInvoiceDetailConsolidateViewModel.class);
    }

    /**
     * Releases what the view owns, so that callbacks finishing later find nothing to update.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding turns later updateDetailUI and updateQueryTitleUI calls into no-ops.
        binding = null;
        if (passcodeDialog != null) {
            passcodeDialog.dismiss();
            passcodeDialog = null;
        }
        if (eInvoiceRejectedPopUpWindow != null) {
            eInvoiceRejectedPopUpWindow.dismiss();
            eInvoiceRejectedPopUpWindow = null;
        }
        // Removes any status query still waiting, so it cannot call getDocumentDetail after the
        // view is gone.
        if (handler != null && getSubmissionRunnable != null) {
            handler.removeCallbacks(getSubmissionRunnable);
        }
        // With these null, later postSubmissionQuery calls from submission threads schedule
        // nothing.
        handler = null;
        getSubmissionRunnable = null;
    }

    /**
     * Schedules the status query unless the view has already been destroyed.
     */
    private void postSubmissionQuery(long delayMillis) {
        // The fields are copied to locals, so a null set by onDestroyView between the check and
        // the post cannot cause a null dereference.
        Handler postHandler = handler;
        Runnable postRunnable = getSubmissionRunnable;
        if (postHandler != null && postRunnable != null) {
            postHandler.postDelayed(postRunnable, delayMillis);
        }
    }

    /**
     * Creates the dialog handler on first use and returns the same instance on every later call.
     */
    private SweetAlertHandler getSweetAlertHandler() {
        if (sweetAlertHandler == null) {
            sweetAlertHandler = new SweetAlertHandler();
        }
        return sweetAlertHandler;
    }
}
