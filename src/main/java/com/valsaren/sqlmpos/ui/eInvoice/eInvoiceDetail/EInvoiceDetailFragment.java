/*
 * Shows the e-invoice state of one stored bill and lets the cashier query, submit or cancel it, or
 * show its QR link. The bill header, remark and item lines are loaded by bill number when the view
 * is built. Each action then works on the in-memory curBill: a background thread calls
 * EInvoiceHandler, copies returned fields onto curBill, persists them through the DAOs, optionally
 * posts the bill to the linked server, and returns to the UI thread to redraw via updateDetailUI.
 * Submit and cancel require a six-digit passcode, and consolidated bills (submission type 18) are
 * queried through their consolidated record.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.ConsolidateEInvoice.ConsolidateEInvoiceEntity;
import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentEInvoiceDetailBinding;
import com.valsaren.sqlmpos.ui.componments.ShowImagePopUpWindow;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceErrorResponse;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceHandler;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceInvoiceDocument;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoicePreSubmitChecker;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceProfileCodeNormalizer;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceValue;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceSubmission.EInvoiceSubmissionViewModel;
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
 * Screen state lives in public fields that the listeners, the background threads and the pop-up
 * windows all read and write. curBill is the single in-memory copy of the bill, and every network
 * result is copied onto it before it is saved and before the UI is redrawn.
 */
public class EInvoiceDetailFragment extends Fragment {
    /**
     * Shared progress/error dialog helper; each button handler re-fetches it through
     * getSweetAlertHandler, which creates it only once, so every action reuses the same dialog.
     */
    SweetAlertHandler sweetAlertHandler;
    /**
     * View binding; it is set to null in onDestroyView, and updateDetailUI and
     * updateSubmitButtonVisibility check for null so that late background callbacks do not touch a
     * destroyed view.
     */
    FragmentEInvoiceDetailBinding binding;
    /**
     * Bill header loaded in onCreateView; every status check, every network call and every DAO
     * update reads its IRBM_* fields, so it must be loaded before any button can be pressed.
     */
    public BillEntity curBill;
    /**
     * Remark row for the bill; its companyName and fromTo fields fill the passcode prompts for
     * submit and cancel.
     */
    public BillRemarkEntity billRemark;
    /**
     * Item lines loaded together with the bill; submitEInvoice reads its own fresh copy from the
     * database instead of using this list.
     */
    public ArrayList<BillDetailEntity> singleBillingItemList;
    /**
     * Only one passcode dialog is kept at a time; any open one is dismissed before a new one is
     * created, and onDestroyView dismisses it too.
     */
    public PasscodeDialog passcodeDialog;
    /**
     * Filled in onActivityCreated from the activity's view model provider.
     */
    private EInvoiceSubmissionViewModel mViewModel;
    /**
     * Key for every database lookup and the action bar title; it comes from the "billNo" fragment
     * argument.
     */
    public String billNo;
    /**
     * Delay in milliseconds before the automatic status query that follows an accepted submission.
     */
    int waitDuration = 2000;
    /**
     * Created on the UI thread in onCreateView, so runnables posted to it run on that thread.
     */
    private Handler handler;
    /**
     * Runs getDocumentDetail; it is posted with waitDuration after a successful submission and
     * removed in onDestroyView.
     */
    private Runnable getSubmissionRunnable;
    /**
     * Click handler for the cancel pop-up's confirm button, built once in onCreate and passed to
     * each new CancelDocumentPopUpWindow.
     */
    public View.OnClickListener cancelDocumentPopUpWindowCancelDocumentOnClick;
    /**
     * Current cancel-reason pop-up; the click handler reads its text fields and dismisses it after
     * a correct passcode.
     */
    public CancelDocumentPopUpWindow cancelDocumentPopUpWindow;
    /**
     * Last validation-error pop-up shown; it is dismissed in onDestroyView.
     */
    public EInvoiceRejectedPopUpWindow eInvoiceRejectedPopUpWindow;

    /**
     * Releases the orientation lock taken in onCreate, so the activity can rotate again once this
     * screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //unlock the current orientation of the device
        ((MainActivity) requireActivity()).unlockOrientation();
    }

    /**
     * Locks the orientation for the whole life of the fragment and reads the bill number; the
     * cancel click handler is built here so it exists before any cancel pop-up is shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainActivity) requireActivity()).lockOrientation();
        // Without arguments billNo stays null unless a caller sets the public field before
        // onCreateView runs.
        if (getArguments() != null) {
            billNo = getArguments().getString("billNo");
        }
        // Flow on confirm: an empty reason shakes the button and stops; otherwise a passcode
        // dialog opens, and a correct code closes both the pop-up and the dialog and then starts
        // cancelEInvoice.
        cancelDocumentPopUpWindowCancelDocumentOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty string is refused; a reason made only of spaces passes this check.
                if (cancelDocumentPopUpWindow.cancelReasonEditText.getText().toString().isEmpty()) {
                    //Empty reason don't allow
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cancelDocumentPopUpWindow.cancelReasonTextField.setError(getString(R.string.string_eInvoiceHintEmptyCancelReason));
                            Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            cancelDocumentPopUpWindow.btn_cancelDocument.startAnimation(shake); //to start animation
                        }
                    });
                    return;
                } else {
                    // The reason is read before the passcode dialog opens, so the text sent is the
                    // text present when the confirm button was pressed.
                    String statusReason = cancelDocumentPopUpWindow.cancelReasonEditText.getText().toString();
                    //Prompt For Password
                    if (passcodeDialog != null) {
                        passcodeDialog.dismiss();
                    }
                    passcodeDialog = new PasscodeDialog(requireContext());
                    // Summarises what will be cancelled (UUID, bill number, amount, customer name
                    // and code) so the cashier can check it before typing the code.
                    passcodeDialog.setText("Cancel E-Invoice", "UUID : " + curBill.IRBM_UUID + "\n" + getString(R.string.string_generalBillNo) + " : " + curBill.billNo + "\n" + getString(R.string.string_generalAmount) + " : " + Arith.showAmount(curBill.amount) + "\n" + getString(R.string.string_generalTo) + " : " + billRemark.companyName + "\n" + getString(R.string.string_generalCusCode) + " " + billRemark.fromTo + "\n" + getString(R.string.string_generalPlsEnterPassword), null, null, null);
                    passcodeDialog.setListener(new PasscodeDialog.DialogListener() {
                                                   @Override
                                                   public void fillContent(String content) {
                                                       // The check runs only once exactly six characters
                                                       // have been entered; shorter input is ignored and
                                                       // the dialog waits for more.
                                                       if (content.length() == 6) {
                                                           boolean returnStatus = false;
                                                           // The profile passcode is tried first; only if it
                                                           // differs is SecureKeyGenerator.verify tried, and an
                                                           // exception from verify leaves returnStatus false,
                                                           // which counts as a wrong code.
                                                           if (((MainActivity) requireActivity()).mainViewModel.POSProfile.passcode.equals(content)) {
                                                               returnStatus = true;
                                                           } else {
                                                               try {
                                                                   returnStatus = SecureKeyGenerator.verify(content);
                                                               } catch (Exception e) {

                                                               }
                                                           }
                                                           // The pop-up and the dialog are closed before
                                                           // cancelEInvoice starts, so its progress dialog is
                                                           // not covered by them.
                                                           if (returnStatus) {
                                                               //Close Popup Window
                                                               cancelDocumentPopUpWindow.dismiss();
                                                               passcodeDialog.dismiss(); //Dismiss dialog
                                                               cancelEInvoice(statusReason);
                                                           } else {
                                                               // A wrong code clears the field so the six-character
                                                               // check can run again on the next attempt.
                                                               Toast.makeText(requireActivity(), requireContext().getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                                               Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                                               passcodeDialog.mLayout.etPassword.startAnimation(shake); //to start animation
                                                               passcodeDialog.mLayout.etPassword.setText("");
                                                           }
                                                       }
                                                   }

                                                   // The three button callbacks of the listener do
                                                   // nothing; only fillContent acts on this dialog.
                                                   @Override
                                                   public void centerBtn() {

                                                   }

                                                   @Override
                                                   public void leftBtn() {

                                                   }

                                                   @Override
                                                   public void rightBtn() {

                                                   }
                                               }
                    );
                    passcodeDialog.show();

                }
            }
        };
    }

    /**
     * Creates the fragment without arguments, so billNo is not set by this factory.
     */
    public static EInvoiceDetailFragment newInstance() {
        return new EInvoiceDetailFragment();
    }

    /**
     * Loads the bill synchronously, draws it, wires the four action buttons, and starts a status
     * query at once if the bill is still in the submitted state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentEInvoiceDetailBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        try {
            // The title is set only when a bill number is present; a missing action bar throws
            // from requireNonNull and is only logged.
            if (billNo != null) {
                Objects.requireNonNull(Objects.requireNonNull(((MainActivity) requireActivity()).getSupportActionBar())).setTitle(billNo);
            }
        } catch (Exception e) {
            Log.e("getSupportActionBar", "onCreateView: " + e.toString(), e);
        }

        // The three reads run on a worker thread, and join makes the UI thread wait for them, so
        // curBill, billRemark and the item list are filled before updateDetailUI and the listeners
        // use them.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                curBill = PosSysDatabase.getInstance(getContext()).IOHDDao().findWithBillNo(billNo);
                billRemark = PosSysDatabase.getInstance(getContext()).billRemarkDAO().findWithBillNo(billNo);
                singleBillingItemList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).IODTDao().findBillItemWithBillNo(billNo));
            }
        });
        thread.start();
        try {
            // If the wait is interrupted the toast is shown, but the code below still runs with
            // whatever the thread has loaded so far.
            thread.join();
        } catch (InterruptedException e) {
            Toast.makeText(requireActivity(), "Failed to load Invoice", Toast.LENGTH_SHORT).show();
        }
        // The dialog helper must exist before updateDetailUI and the status query started below
        // can show a progress or error dialog.
        sweetAlertHandler = getSweetAlertHandler();
        updateDetailUI();
        // Query button: status 0 (unsubmitted) has nothing to query, an empty UUID cannot be
        // looked up, and type 18 is routed to the consolidated lookup instead of the bill's own
        // UUID.
        binding.eInvoiceDetailGetDocumentStatusBtn.setOnClickListener(v -> {
            sweetAlertHandler = getSweetAlertHandler();
            if (curBill.IRBM_Status == 0) {
                sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintGetDocumentStatusFail), getString(R.string.string_eInvoiceHintStatusCantQuery));
                return;
            }
            if (curBill.IRBM_UUID.isEmpty()) {
                sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintGetDocumentStatusFail), getString(R.string.string_eInvoiceHintEmptyUUID));
                return;
            }
            //is consolidate
            if (curBill.IRBM_SubmissionType == 18) {
                getConsolidateDocumentDetail();
                return;
            } else {
                getDocumentDetail();
            }
        });

        // QR button: the link needs both the UUID and the long ID, so when the long ID is missing
        // the status is fetched first, stored, and only then is the QR shown.
        binding.eInvoiceDetailShowQRCodeBtn.setOnClickListener(v -> {
            sweetAlertHandler = getSweetAlertHandler();
            // Only status 2 (valid) and status 4 (cancelled) give a QR code; every other status
            // shows an error and stops.
            if (curBill.IRBM_Status != 2 && curBill.IRBM_Status != 4) {
                sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintShowQRCodeFail), getString(R.string.string_eInvoiceHintStatusCantShowQR));
                return;
            }
            if (curBill.IRBM_UUID.isEmpty()) {
                sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintShowQRCodeFail), getString(R.string.string_eInvoiceHintEmptyUUID));
                return;
            }
            //export the link
            EInvoiceProfileEntity eInvoiceProfile = ((MainActivity) requireActivity()).getEInvoiceProfile();
            // A null or empty long ID means the status has never been fetched; the same query as
            // getDocumentDetail is repeated here so the QR can be shown straight after it.
            if (curBill.IRBM_LongID == null || curBill.IRBM_LongID.isEmpty()) {
                sweetAlertHandler.showProgressDialog(requireActivity(), requireContext().getString(R.string.string_eInvoiceHintGettingStatus), "#FDD6AB");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String returnMsg;
                            // The result is read back through EInvoiceHandler's static getters, so
                            // getReturnJson and getErrorMsg must be called right after this call.
                            if (EInvoiceHandler.getDocumentDetail(requireContext(), curBill.IRBM_UUID)) {
                                //Successfully get status
                                JsonObject documentObject = EInvoiceHandler.getReturnJson();
                                // The change flag must be computed before IRBM_Status is
                                // overwritten; otherwise the comparison would always see the new
                                // value and report no change.
                                boolean isStatusChangedAfterGetSubmission = EInvoiceValue.getInvoiceStatusIntFromLHDN(requireContext(), JsonParser.parseJsonString(documentObject, "status")) != curBill.IRBM_Status;
                                //update bill field
                                curBill.IRBM_Status = EInvoiceValue.getInvoiceStatusIntFromLHDN(requireContext(), JsonParser.parseJsonString(documentObject, "status"));
                                curBill.IRBM_LongID = JsonParser.parseJsonString(documentObject, "longId");
                                // The four time fields are converted from GMT to local time by
                                // getSystemDateTimeFromGMT before they are stored.
                                curBill.IRBM_SubmissionDateTime = EInvoiceValue.getSystemDateTimeFromGMT(JsonParser.parseJsonString(documentObject, "dateTimeReceived"));
                                curBill.IRBM_ValidatedDateTime = EInvoiceValue.getSystemDateTimeFromGMT(JsonParser.parseJsonString(documentObject, "dateTimeValidated"));
                                curBill.IRBM_RejectDateTime = EInvoiceValue.getSystemDateTimeFromGMT(JsonParser.parseJsonString(documentObject, "rejectRequestDateTime"));
                                curBill.IRBM_CancelDateTime = EInvoiceValue.getSystemDateTimeFromGMT(JsonParser.parseJsonString(documentObject, "cancelDateTime"));
                                curBill.IRBM_StatusReason = JsonParser.parseJsonString(documentObject, "documentStatusReason");

                                // Writes the refreshed fields so the database agrees with curBill
                                // before the UI is redrawn.
                                PosSysDatabase.getInstance(getContext()).IOHDDao().updateGetSubmissionEInvoiceField(
                                        curBill.billNo, curBill.IRBM_Status,
                                        curBill.IRBM_LongID, curBill.IRBM_SubmissionDateTime,
                                        curBill.IRBM_ValidatedDateTime, curBill.IRBM_RejectDateTime, curBill.IRBM_CancelDateTime, curBill.IRBM_StatusReason
                                );

                                // The bill is posted to the linked server only when linking is on
                                // and the status really changed, so a query that changes nothing
                                // sends no post.
                                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer && isStatusChangedAfterGetSubmission) {
                                    PostingSQL.postBill(((MainActivity) requireActivity()), curBill);
                                }
                                // Redraw, close the progress dialog and show the QR, all on the UI
                                // thread, because this code runs on the worker thread.
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateDetailUI();
                                        sweetAlertHandler.dismissDialog(requireContext());
                                        // Link form is base + "/" + UUID + "/share/" + long ID;
                                        // for example UUID "U1" and long ID "L9" give base +
                                        // "/U1/share/L9".
                                        String downloadUrl = EInvoiceValue.getBaseUrl(eInvoiceProfile.isProduction) + "/" + curBill.IRBM_UUID + "/share/" + curBill.IRBM_LongID;
                                        showQrCode(downloadUrl);
                                    }
                                });
                                // Returning here skips the error dialog below, which is reached
                                // only when getDocumentDetail returns false.
                                return;
                            } else {
                                returnMsg = EInvoiceHandler.getErrorMsg();
                            }
                            // The message is copied into a final local so that the anonymous
                            // Runnable can capture it.
                            String finalReturnMsg = returnMsg;
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintGetStatusFail), finalReturnMsg);
                                }
                            });
                        } catch (Exception e) {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintGetStatusFail), ErrorMessage.getExceptionErrorMessage(requireContext(), e));
                                }
                            });
                        }
                    }
                }).start();

            } else { //No need to get again
                // The long ID is already stored, so the link is built from stored fields without a
                // network call.
                String QR_URL = EInvoiceValue.getBaseUrl(eInvoiceProfile.isProduction) + "/" + curBill.IRBM_UUID + "/share/" + curBill.IRBM_LongID;
                showQrCode(QR_URL);
            }

        });

        // Submit button: allowed only for status 0, 3 or 4 and for bills that are not voided; a
        // correct passcode then hands the bill to the pre-submit checker, which gets
        // submitEInvoice as its callback.
        binding.eInvoiceDetailSubmitEInvoiceBtn.setOnClickListener(v -> {
            sweetAlertHandler = getSweetAlertHandler();
            // Status 0 (unsubmitted), 3 (invalid) and 4 (cancelled) may be submitted again;
            // submitted, valid and status 5 bills are refused.
            if (!(curBill.IRBM_Status == 0 || curBill.IRBM_Status == 3 || curBill.IRBM_Status == 4)) {
                sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintSubmitEInvoiceFail), getString(R.string.string_eInvoiceHintStatusCantSubmitEInvoice));
                return;
            }
            // A voided bill is refused even when its status would allow submission.
            if (curBill.voided) {
                sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintSubmitEInvoiceFail), getString(R.string.string_eInvoiceHintVoidCantSubmit));
                return;
            }
            // The prompt always shows the submission type 1 label, whatever type is stored on the
            // bill, together with the bill number, amount and customer.
            String submitMsg = getString(R.string.string_eInvoiceHintSubmissionType) + " : " + getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1) + "\n" + getString(R.string.string_generalBillNo) + " : " + curBill.billNo + "\n" + getString(R.string.string_generalAmount) + " : " + Arith.showAmount(curBill.amount) + "\n" + getString(R.string.string_generalTo) + " : " + billRemark.companyName + "\n" + getString(R.string.string_generalCusCode) + " " + billRemark.fromTo + "\n" + getString(R.string.string_generalPlsEnterPassword);
            if (passcodeDialog != null) {
                passcodeDialog.dismiss();
            }
            passcodeDialog = new PasscodeDialog(requireContext());
            passcodeDialog.setText(requireContext().getString(R.string.string_eInvoiceHintSubmitEInvoiceTitle), submitMsg, null, null, null);
            passcodeDialog.setListener(new PasscodeDialog.DialogListener() {
                                           @Override
                                           public void fillContent(String content) {
                                               // Same six-character check as the cancel prompt:
                                               // profile passcode first, then
                                               // SecureKeyGenerator.verify, with an exception
                                               // counted as a wrong code.
                                               if (content.length() == 6) {
                                                   boolean returnStatus = false;
                                                   if (((MainActivity) requireActivity()).mainViewModel.POSProfile.passcode.equals(content)) {
                                                       returnStatus = true;
                                                   } else {
                                                       try {
                                                           returnStatus = SecureKeyGenerator.verify(content);
                                                       } catch (Exception e) {

                                                       }
                                                   }
                                                   if (returnStatus) {
                                                       //Close Popup Window
                                                       passcodeDialog.dismiss(); //Dismiss dialog
                                                       // The checker takes a list; it holds this bill's
                                                       // number only when curBill and its number are both
                                                       // non-null, otherwise it is empty.
                                                       List<String> billNoList = new ArrayList<>();
                                                       if (curBill != null && curBill.billNo != null) {
                                                           billNoList.add(curBill.billNo);
                                                       }
                                                       // submitEInvoice is passed as a method reference, so
                                                       // the submission itself starts only when the checker
                                                       // calls it back.
                                                       EInvoicePreSubmitChecker.warnQrtinEnabledThenCheck(requireContext(),
                                                               (MainActivity) requireActivity(),
                                                               billNoList,
                                                               EInvoiceDetailFragment.this::submitEInvoice);
                                                   } else {
                                                       Toast.makeText(requireActivity(), getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                                       Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                                       passcodeDialog.mLayout.etPassword.startAnimation(shake); //to start animation
                                                       passcodeDialog.mLayout.etPassword.setText("");
                                                   }
                                               }
                                           }

                                           @Override
                                           public void centerBtn() {

                                           }

                                           @Override
                                           public void leftBtn() {

                                           }

                                           @Override
                                           public void rightBtn() {

                                           }
                                       }
            );
            passcodeDialog.show();

        });

        // Cancel button: allowed for status 1, 2 or 5, refused for consolidated bills and for
        // bills without a UUID, and otherwise asks for a reason in a pop-up.
        binding.eInvoiceDetailCancelEInvoiceBtn.setOnClickListener(v -> {
            sweetAlertHandler = getSweetAlertHandler();
            // Only submitted (1), valid (2) or status 5 bills may be cancelled; unsubmitted,
            // invalid and cancelled bills are refused.
            if (!(curBill.IRBM_Status == 1 || curBill.IRBM_Status == 2 || curBill.IRBM_Status == 5)) {
                sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintCancelEInvoiceFail), getString(R.string.string_eInvoiceHintStatusCantCancelEInvoice));
                return;
            }
            // Type 18 bills share a consolidated document, so a single bill cannot be cancelled
            // from here.
            if (curBill.IRBM_SubmissionType == 18) {
                sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintCancelEInvoiceFail), getString(R.string.string_eInvoiceHintThisIsConsolidateEInvoice));
                return;
            }
            if (curBill.IRBM_UUID.isEmpty()) {
                sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintCancelEInvoiceFail), getString(R.string.string_eInvoiceHintEmptyUUID));
                return;
            }
            //Prompt for cancel reason
            //show cancel document layout
            cancelDocumentPopUpWindow = new CancelDocumentPopUpWindow(requireActivity(), curBill, cancelDocumentPopUpWindowCancelDocumentOnClick);
            cancelDocumentPopUpWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);

        });
        // A bill still in status 1 is queried at once by clicking the query button in code, which
        // runs the same checks as a manual press.
        if (curBill.IRBM_Status == 1) {
            binding.eInvoiceDetailGetDocumentStatusBtn.performClick(); //trigger if document is still in queue
        }

        // The no-argument Handler binds to the looper of the thread that creates it, here the UI
        // thread, so posted runnables run on that thread.
        handler = new Handler();
        // Posted from submitEInvoice after a successful submission; getDocumentDetail posts its
        // own work to the UI thread and starts a worker thread for the query.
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

        return root;
    }

    /**
     * Redraws everything from curBill: the submission-type selector, the status card colour,
     * button visibility, the cancel-time banner, the internal ID and the detail fields. It returns
     * without doing anything once binding is null.
     */
    private void updateDetailUI() {
        if (binding != null) {
            try {
                //define 3 type submission type


                List<String> submissionTypeList = new ArrayList<>();
                String selectedSubmissionType;

                // Each label's numeric value is kept as a string resource and parsed with
                // Integer.parseInt; a stored type that matches none of the three falls back to the
                // default label from EInvoiceValue.
                if (curBill.IRBM_SubmissionType == Integer.parseInt(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0Value))) {
                    selectedSubmissionType = requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0);
                } else if (curBill.IRBM_SubmissionType == Integer.parseInt(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1Value))) {
                    selectedSubmissionType = requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1);
                } else if (curBill.IRBM_SubmissionType == Integer.parseInt(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2Value))) {
                    selectedSubmissionType = requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2);
                } else {
                    selectedSubmissionType = EInvoiceValue.getDefaultSubmissionTypeString(requireContext());
                }
                // The drop-down always offers these three labels, in this order, whatever type is
                // stored.
                submissionTypeList.add(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0));

                submissionTypeList.add(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1));
                submissionTypeList.add(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2));


                ArrayAdapter<String> submissionTypeArrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.single_drop_down, R.id.singleDropDown_Text, submissionTypeList);

                // The adapter and text are set only when the field's edit text is an
                // AutoCompleteTextView; setText with false keeps the list from filtering and
                // opening.
                if (binding.eInvoiceSettingSubmissionTypeTextField.getEditText() instanceof AutoCompleteTextView) {
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) binding.eInvoiceSettingSubmissionTypeTextField.getEditText();
                    autoCompleteTextView.setAdapter(submissionTypeArrayAdapter);
                    autoCompleteTextView.setText(selectedSubmissionType, false);
                }
                // When enableEditInvoice allows it for this status, the selector stays editable
                // and the read-only row is hidden; otherwise the same label is shown as plain
                // text.
                if (EInvoiceValue.enableEditInvoice(curBill.IRBM_Status)) {
                    binding.eInvoiceSettingSubmissionTypeTextField.setEnabled(true);
                    binding.eInvoiceSettingSubmissionTypeTextField.setVisibility(View.VISIBLE);
                    binding.eInvoiceSettingSubmissionTypeLinearLayout.setVisibility(View.GONE);
                    ((AutoCompleteTextView) binding.eInvoiceSettingSubmissionTypeTextField.getEditText()).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                            // The chosen label is mapped back to its numeric value by comparing it
                            // with the same three string resources used to build the list.
                            String selectedItemString = (String) adapterView.getItemAtPosition(i);

                            if (selectedItemString.equals(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0))) {
                                curBill.IRBM_SubmissionType = (Integer.parseInt(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0Value)));
                            } else if (selectedItemString.equals(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1))) {
                                curBill.IRBM_SubmissionType = (Integer.parseInt(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1Value)));
                            } else if (selectedItemString.equals(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2))) {
                                curBill.IRBM_SubmissionType = (Integer.parseInt(requireContext().getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2Value)));
                            } else {
                                // A label that matches none of the three resources is stored as
                                // type 18.
                                curBill.IRBM_SubmissionType = 18;
                            }

                            //update the DB
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    PosSysDatabase.getInstance(getContext()).IOHDDao().updateEInvoiceSubmissionType(curBill.billNo, curBill.IRBM_SubmissionType);
                                }
                            });
                            thread.start();
                            try {
                                thread.join();
                            } catch (InterruptedException e) {
                                Toast.makeText(requireActivity(), getString(R.string.string_eInvoiceHintSaveEInvoiceFail), Toast.LENGTH_SHORT).show();
                            }
                            // Only the submit button is refreshed here, because choosing type 18
                            // must hide it even if the status would allow submission.
                            updateSubmitButtonVisibility();
                        }
                    });
                } else {
                    // In read-only mode the text field is disabled and hidden and the label is
                    // shown in the plain row; updateDetailUI later tests this row's visibility to
                    // decide whether to show the internal ID.
                    binding.eInvoiceSettingSubmissionTypeTextField.setEnabled(false);
                    binding.eInvoiceSettingSubmissionTypeTextField.setVisibility(View.GONE);
                    binding.eInvoiceSettingSubmissionTypeLinearLayout.setVisibility(View.VISIBLE);
                    binding.eInvoiceSettingSubmissionTypeTextView.setText(selectedSubmissionType);
                }
            } catch (Exception e) {
                Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
            }
            // The status is captured here for the cancel-time calculation further down.
            int curStatus = curBill.IRBM_Status;
            binding.eInvoiceDetailStatus.setText(EInvoiceValue.getInvoiceStatusString(requireContext(), curBill.IRBM_Status));
            // Each known status gets its own card colour and submit/cancel button state; an
            // unknown status keeps the previous colour and button state.
            if (curBill.IRBM_Status == 0) {
                //unsubmitted
                binding.eInvoiceDetailStatusCardView.getBackground().setTint(ContextCompat.getColor(requireContext(), R.color.blb_blue));

                //Btn control
                binding.eInvoiceDetailSubmitEInvoiceBtn.setVisibility(View.VISIBLE);
                binding.eInvoiceDetailCancelEInvoiceBtn.setVisibility(View.GONE);

            } else if (curBill.IRBM_Status == 1) {
                //submitted
                Log.d("EInvoice Status ", "updateDetailUI: Submitted");
                // A submitted bill may be cancelled but not submitted again.
                binding.eInvoiceDetailStatusCardView.getBackground().setTint(ContextCompat.getColor(requireContext(), R.color.blb_purple));
                //Btn control
                binding.eInvoiceDetailSubmitEInvoiceBtn.setVisibility(View.GONE);
                binding.eInvoiceDetailCancelEInvoiceBtn.setVisibility(View.VISIBLE);
            } else if (curBill.IRBM_Status == 2) {
                //valid
                //a valid document with a reject request date time is shown as rejected
                if (curBill.IRBM_RejectDateTime.isEmpty()) {
                    // normal valid
                    binding.eInvoiceDetailStatusCardView.getBackground().setTint(ContextCompat.getColor(requireContext(), R.color.blb_green));
                    //Btn control
                    binding.eInvoiceDetailSubmitEInvoiceBtn.setVisibility(View.GONE);
                    binding.eInvoiceDetailCancelEInvoiceBtn.setVisibility(View.VISIBLE);
                } else {
                    //change the text to rejected
                    binding.eInvoiceDetailStatus.setText("Rejected");
                    binding.eInvoiceDetailStatusCardView.getBackground().setTint(ContextCompat.getColor(requireContext(), R.color.blb_red));
                    //Btn control
                    binding.eInvoiceDetailSubmitEInvoiceBtn.setVisibility(View.GONE);
                    binding.eInvoiceDetailCancelEInvoiceBtn.setVisibility(View.VISIBLE);
                }
            } else if (curBill.IRBM_Status == 3) {
                //invalid
                binding.eInvoiceDetailStatusCardView.getBackground().setTint(ContextCompat.getColor(requireContext(), R.color.blb_red_bright));
                //Btn control
                binding.eInvoiceDetailSubmitEInvoiceBtn.setVisibility(View.VISIBLE);
                binding.eInvoiceDetailCancelEInvoiceBtn.setVisibility(View.GONE);
            } else if (curBill.IRBM_Status == 4) {
                //cancelled
                binding.eInvoiceDetailStatusCardView.getBackground().setTint(ContextCompat.getColor(requireContext(), R.color.blb_orange));
                //Btn control
                binding.eInvoiceDetailSubmitEInvoiceBtn.setVisibility(View.VISIBLE);
                binding.eInvoiceDetailCancelEInvoiceBtn.setVisibility(View.GONE);
            } else if (curBill.IRBM_Status == 5) {
                // Status 5 uses the same red card as a rejected bill and allows cancel but not
                // submit.
                binding.eInvoiceDetailStatusCardView.getBackground().setTint(ContextCompat.getColor(requireContext(), R.color.blb_red));
                //Btn control
                binding.eInvoiceDetailSubmitEInvoiceBtn.setVisibility(View.GONE);
                binding.eInvoiceDetailCancelEInvoiceBtn.setVisibility(View.VISIBLE);
            }

            // A null result hides the banner; any other string is shown to the cashier as the
            // cancel time remaining for this status and validation time.
            String dayRemainingString = EInvoiceValue.getCancelTimeRemaining(curStatus, curBill.IRBM_ValidatedDateTime);
            if (dayRemainingString != null) {
                //Show remaining cancel time to cashier
                binding.eInvoiceDetailDayRemainingCardView.setVisibility(View.VISIBLE);
                binding.eInvoiceDetailDayRemaining.setText(dayRemainingString);
            } else {
                binding.eInvoiceDetailDayRemainingCardView.setVisibility(View.GONE);
            }
            //consolidated submission
            if (curBill.IRBM_SubmissionType == 18) {
                binding.eInvoiceDetailCancelEInvoiceBtn.setVisibility(View.GONE);
                if (binding.eInvoiceSettingSubmissionTypeLinearLayout.getVisibility() == View.VISIBLE) {
                    binding.eInvoiceSettingInternalIDLinearLayout.setVisibility(View.VISIBLE);
                    binding.eInvoiceSettingInternalID.setText(StringHandler.getNotNullString(curBill.IRBM_InternalID, "-"));
                } else {
                    binding.eInvoiceSettingInternalIDLinearLayout.setVisibility(View.GONE);
                }
            } else {
                binding.eInvoiceSettingInternalIDLinearLayout.setVisibility(View.GONE);
            }
            // This must run after the status branches, because it overrides their submit-button
            // choice for type 18 bills.
            updateSubmitButtonVisibility();
            // Every detail field falls back to "-" when the stored string is null, according to
            // getNotNullString's default argument.
            binding.eInvoiceDetailUUID.setText(StringHandler.getNotNullString(curBill.IRBM_UUID, "-"));
            binding.eInvoiceDetailSubmitCashier.setText(StringHandler.getNotNullString(curBill.IRBM_SubmitCashier, "-"));
            binding.eInvoiceDetailSubmissionUID.setText(StringHandler.getNotNullString(curBill.IRBM_SubmissionUID, "-"));
            binding.eInvoiceDetailSubmissionDateTime.setText(StringHandler.getNotNullString(curBill.IRBM_SubmissionDateTime, "-"));
            binding.eInvoiceDetailCancelCashier.setText(StringHandler.getNotNullString(curBill.IRBM_CancelCashier, "-"));
            binding.eInvoiceDetailValidatedDateTime.setText(StringHandler.getNotNullString(curBill.IRBM_ValidatedDateTime, "-"));
            binding.eInvoiceDetailCancelledDateTime.setText(StringHandler.getNotNullString(curBill.IRBM_CancelDateTime, "-"));
            binding.eInvoiceDetailStatusReason.setText(StringHandler.getNotNullString(curBill.IRBM_StatusReason, "-"));
            binding.eInvoiceDetailRejectedDateTime.setText(StringHandler.getNotNullString(curBill.IRBM_RejectDateTime, "-"));
        }
    }

    /**
     * Submit is shown only for status 0, 3 or 4 and never for type 18; it returns early if the
     * view or the bill is gone. For example, status 3 with type 18 hides the button.
     */
    private void updateSubmitButtonVisibility() {
        if (binding == null || curBill == null) return;

        // Consolidated invoices never show the submit button
        if (curBill.IRBM_SubmissionType == 18) {
            binding.eInvoiceDetailSubmitEInvoiceBtn.setVisibility(View.GONE);
            return;
        }

        boolean shouldVisible = (curBill.IRBM_Status == 0
                || curBill.IRBM_Status == 3
                || curBill.IRBM_Status == 4);
        binding.eInvoiceDetailSubmitEInvoiceBtn.setVisibility(
                shouldVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Queries the bill's own UUID on a worker thread, saves and posts the result like the QR path,
     * redraws, and shows the validation-error pop-up when the new status is 3. It is called from
     * the query button and from the delayed post after a submission.
     */
    public void getDocumentDetail() {
        // The progress dialog is posted to the UI thread because this method is also reached
        // through the Handler runnable.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_eInvoiceHintGettingStatus), "#FDD6AB");
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String returnMsg;
                    // It assumes curBill.IRBM_UUID is set; the query button checks this first, and
                    // the automatic post after submission runs only after a UUID has been stored.
                    if (EInvoiceHandler.getDocumentDetail(requireContext(), curBill.IRBM_UUID)) {
                        //Successfully get status
                        JsonObject documentObject = EInvoiceHandler.getReturnJson();
                        // The change flag is computed from the old status before it is
                        // overwritten, as in the QR path.
                        boolean isStatusChangedAfterGetSubmission = EInvoiceValue.getInvoiceStatusIntFromLHDN(requireContext(), JsonParser.parseJsonString(documentObject, "status")) != curBill.IRBM_Status;
                        //update bill field
                        curBill.IRBM_Status = EInvoiceValue.getInvoiceStatusIntFromLHDN(requireContext(), JsonParser.parseJsonString(documentObject, "status"));
                        curBill.IRBM_LongID = JsonParser.parseJsonString(documentObject, "longId");
                        curBill.IRBM_SubmissionDateTime = EInvoiceValue.getSystemDateTimeFromGMT(JsonParser.parseJsonString(documentObject, "dateTimeReceived"));
                        curBill.IRBM_ValidatedDateTime = EInvoiceValue.getSystemDateTimeFromGMT(JsonParser.parseJsonString(documentObject, "dateTimeValidated"));
                        curBill.IRBM_RejectDateTime = EInvoiceValue.getSystemDateTimeFromGMT(JsonParser.parseJsonString(documentObject, "rejectRequestDateTime"));
                        curBill.IRBM_CancelDateTime = EInvoiceValue.getSystemDateTimeFromGMT(JsonParser.parseJsonString(documentObject, "cancelDateTime"));
                        curBill.IRBM_StatusReason = JsonParser.parseJsonString(documentObject, "documentStatusReason");

                        PosSysDatabase.getInstance(getContext()).IOHDDao().updateGetSubmissionEInvoiceField(
                                curBill.billNo, curBill.IRBM_Status,
                                curBill.IRBM_LongID, curBill.IRBM_SubmissionDateTime,
                                curBill.IRBM_ValidatedDateTime, curBill.IRBM_RejectDateTime, curBill.IRBM_CancelDateTime, curBill.IRBM_StatusReason
                        );

                        // The bill is posted only when linking is on and the status actually
                        // changed.
                        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer && isStatusChangedAfterGetSubmission) {
                            PostingSQL.postBill(((MainActivity) requireActivity()), curBill);
                        }
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    updateDetailUI();
                                    // For status 3 the validation details are read from the
                                    // "validationResults" object of the last return JSON and shown
                                    // in a pop-up titled with the bill number.
                                    if (curBill.IRBM_Status == 3 && EInvoiceHandler.getReturnJson() != null) { //EInvoice invalid and have detail return error
                                        try {
                                            //Parse json error
                                            EInvoiceErrorResponse errorResponse = new EInvoiceErrorResponse(EInvoiceHandler.getReturnJson().get("validationResults").getAsJsonObject());
                                            eInvoiceRejectedPopUpWindow = new EInvoiceRejectedPopUpWindow(requireActivity(), curBill.billNo, errorResponse);
                                            eInvoiceRejectedPopUpWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                                        } catch (Exception e) {
                                        }

                                    }
                                    // This is inside the outer try, so if the view is gone the
                                    // failure is ignored and the dialog stays.
                                    sweetAlertHandler.dismissDialog(requireContext());
                                } catch (Exception e) {
                                }
                            }
                        });
                    } else {
                        // A false result carries its reason in getErrorMsg, which is shown as the
                        // error dialog text.
                        returnMsg = EInvoiceHandler.getErrorMsg();
                        String finalReturnMsg = returnMsg;
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintGetStatusFail), finalReturnMsg);
                                } catch (Exception e) {

                                }
                            }
                        });
                    }

                } catch (Exception e) {
                    // Exceptions from the query or from saving become an error dialog; the inner
                    // try ignores a failure when the fragment is already detached.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintGetStatusFail), ErrorMessage.getExceptionErrorMessage(requireContext(), e));
                            } catch (Exception e) {

                            }
                        }
                    });
                }

            }
        }).start();
    }

    /**
     * Queries the consolidated document that this bill belongs to, found by IRBM_InternalID, and
     * saves the result to both the consolidated row and the bill rows before copying it onto
     * curBill.
     */
    public void getConsolidateDocumentDetail() {
        // Without an internal ID the consolidated record cannot be found, so an error is shown and
        // no thread starts.
        if (curBill.IRBM_InternalID == null || curBill.IRBM_InternalID.isEmpty()) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_eInvoiceHintGetStatusFail), "Internal ID is Empty");
                }
            });
        } else {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_eInvoiceHintGettingStatus), "#FDD6AB");
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String returnMsg;
                        // Any failure here, such as no record found for the internal ID, ends in
                        // the catch below as an error dialog.
                        ConsolidateEInvoiceEntity consolidateEInvoiceEntity = PosSysDatabase.getInstance(getContext()).consolidateEInvoiceDAO().findWithCINo(curBill.IRBM_InternalID);
                        // The consolidated record's UUID is queried, not the bill's own UUID.
                        if (EInvoiceHandler.getDocumentDetail(requireContext(), consolidateEInvoiceEntity.IRBM_UUID)) {
                            //Successfully get status
                            JsonObject documentObject = EInvoiceHandler.getReturnJson();
                            // The change is judged against the consolidated record's stored
                            // status, not the bill's.
                            boolean isStatusChangedAfterGetSubmission = EInvoiceValue.getInvoiceStatusIntFromLHDN(requireContext(), JsonParser.parseJsonString(documentObject, "status")) != consolidateEInvoiceEntity.IRBM_Status;
                            //update bill field
                            consolidateEInvoiceEntity.IRBM_Status = EInvoiceValue.getInvoiceStatusIntFromLHDN(requireContext(), JsonParser.parseJsonString(documentObject, "status"));
                            consolidateEInvoiceEntity.IRBM_LongID = JsonParser.parseJsonString(documentObject, "longId");
                            consolidateEInvoiceEntity.IRBM_submissionDateTime = EInvoiceValue.getSystemDateTimeFromGMT(JsonParser.parseJsonString(documentObject, "dateTimeReceived"));
                            consolidateEInvoiceEntity.IRBM_ValidatedDateTime = EInvoiceValue.getSystemDateTimeFromGMT(JsonParser.parseJsonString(documentObject, "dateTimeValidated"));
                            // There is no reject time for the consolidated record, so that field
                            // is neither read nor written in this path.
                            consolidateEInvoiceEntity.IRBM_CancelDateTime = EInvoiceValue.getSystemDateTimeFromGMT(JsonParser.parseJsonString(documentObject, "cancelDateTime"));
                            consolidateEInvoiceEntity.IRBM_StatusReason = JsonParser.parseJsonString(documentObject, "documentStatusReason");

                            // Both updates run in one transaction, so the consolidated row and the
                            // bill rows keyed by the same internal ID are saved together or not at
                            // all.
                            PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                                @Override
                                public void run() {
                                    PosSysDatabase.getInstance(getContext()).consolidateEInvoiceDAO().updateDetailsEInvoiceField(
                                            consolidateEInvoiceEntity.IRBM_InternalID, consolidateEInvoiceEntity.IRBM_Status,
                                            consolidateEInvoiceEntity.IRBM_LongID, consolidateEInvoiceEntity.IRBM_submissionDateTime,
                                            consolidateEInvoiceEntity.IRBM_ValidatedDateTime, consolidateEInvoiceEntity.IRBM_CancelDateTime, consolidateEInvoiceEntity.IRBM_StatusReason
                                    );
                                    PosSysDatabase.getInstance(getContext()).IOHDDao().updateGetSubmissionConsolidateEInvoiceField(
                                            consolidateEInvoiceEntity.IRBM_InternalID, consolidateEInvoiceEntity.IRBM_Status,
                                            consolidateEInvoiceEntity.IRBM_LongID, consolidateEInvoiceEntity.IRBM_submissionDateTime,
                                            consolidateEInvoiceEntity.IRBM_ValidatedDateTime, consolidateEInvoiceEntity.IRBM_CancelDateTime, consolidateEInvoiceEntity.IRBM_StatusReason
                                    );
                                }
                            });

                            // When linking is on and the status changed, the consolidated record
                            // is posted with postConsolidate instead of the single bill.
                            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer && isStatusChangedAfterGetSubmission) {
                                PostingSQL.postConsolidate(((MainActivity) requireActivity()), consolidateEInvoiceEntity);
                            }
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The fields are copied onto curBill on the UI thread
                                        // before updateDetailUI, so the redraw shows the
                                        // consolidated status and times.
                                        curBill.IRBM_InternalID = consolidateEInvoiceEntity.IRBM_InternalID;
                                        curBill.IRBM_Status = consolidateEInvoiceEntity.IRBM_Status;
                                        curBill.IRBM_LongID = consolidateEInvoiceEntity.IRBM_LongID;
                                        curBill.IRBM_SubmissionDateTime = consolidateEInvoiceEntity.IRBM_submissionDateTime;
                                        curBill.IRBM_ValidatedDateTime = consolidateEInvoiceEntity.IRBM_ValidatedDateTime;
                                        curBill.IRBM_CancelDateTime = consolidateEInvoiceEntity.IRBM_CancelDateTime;
                                        curBill.IRBM_StatusReason = consolidateEInvoiceEntity.IRBM_StatusReason;

                                        updateDetailUI();
                                        if (consolidateEInvoiceEntity.IRBM_Status == 3 && EInvoiceHandler.getReturnJson() != null) { //EInvoice invalid and have detail return error
                                            try {
                                                //Parse json error
                                                EInvoiceErrorResponse errorResponse = new EInvoiceErrorResponse(EInvoiceHandler.getReturnJson().get("validationResults").getAsJsonObject());
                                                // The error pop-up is titled with the internal ID,
                                                // because the errors belong to the consolidated
                                                // document.
                                                eInvoiceRejectedPopUpWindow = new EInvoiceRejectedPopUpWindow(requireActivity(), consolidateEInvoiceEntity.IRBM_InternalID, errorResponse);
                                                eInvoiceRejectedPopUpWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                                            } catch (Exception e) {
                                            }

                                        }
                                        sweetAlertHandler.dismissDialog(requireContext());
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        } else {
                            returnMsg = EInvoiceHandler.getErrorMsg();
                            String finalReturnMsg = returnMsg;
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintGetStatusFail), finalReturnMsg);
                                    } catch (Exception e) {

                                    }
                                }
                            });
                        }

                    } catch (Exception e) {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintGetStatusFail), ErrorMessage.getExceptionErrorMessage(requireContext(), e));
                                } catch (Exception e) {

                                }
                            }
                        });
                    }

                }
            }).start();
        }
    }

    /**
     * Builds a QR bitmap for the given link with a logo in the centre and shows it in an image
     * pop-up; a null bitmap shows nothing and any exception is only logged.
     */
    public void showQrCode(String qrCodeString) {
        LogHandler.show("EInvoice QRcode", qrCodeString);
        try {
            //Logo shown in the middle of the QR code
            Bitmap einvoiceLogo = BitmapFactory.decodeResource(getResources(), R.drawable.lhdn);
            Bitmap qrCodeBitmap = QRCodeHandler.getQRCode(qrCodeString, einvoiceLogo);
            if (qrCodeBitmap != null) {
                // The pop-up is created on the UI thread, because showQrCode is also called from
                // the UI-thread callback of the QR fetch.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShowImagePopUpWindow showImagePopUpWindow = new ShowImagePopUpWindow(requireActivity(), qrCodeBitmap, qrCodeString);
                        showImagePopUpWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                    }
                });
            }
        } catch (Exception e) {
            Log.e("ShowQR", "showQrCode: ", e);
        }
    }

    /**
     * Builds one invoice document from freshly read data, validates it locally, submits it, and
     * handles an accepted, rejected or failed reply, saving and redrawing each outcome. An
     * accepted bill becomes status 1 and gets a status query after waitDuration.
     */
    public void submitEInvoice() {
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_eInvoiceHintSubmittingEInvoice), "#FDD6AB");
            }
        });
        // The cashier is read on the calling thread before the worker starts and is stored as the
        // submitter on both accepted and rejected replies.
        String submitCashier = ((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier;

        new Thread(new Runnable() {
            @Override
            public void run() {
                long milliSeconds = System.currentTimeMillis();
                Date submissionDate = new Date(milliSeconds);
                SimpleDateFormat submissionDateFormat = new SimpleDateFormat("yyyyMMdd HH:mm");
                String submissionDateString = submissionDateFormat.format(submissionDate);
                //submission issue date time, 5 seconds earlier than now
                SimpleDateFormat submissionUTCDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                //Minus 5 seconds
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(submissionDate);
                // The issue time is set five seconds before now; for example 12:00:03 becomes
                // 11:59:58 in the yyyy/MM/dd HH:mm:ss pattern.
                calendar.add(Calendar.SECOND, -5);
                Date updatedSubmissionDate = calendar.getTime();
                String submissionUTCDateString = submissionUTCDateFormat.format(updatedSubmissionDate);

                JsonObject requestJsonObject = new JsonObject();
                JsonArray documentArray = new JsonArray();
                // All tax rows are loaded and passed to the document builder as a raw ArrayList.
                ArrayList taxEntityList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).taxDAO().getAll());
                EInvoiceProfileEntity eInvoiceProfileEntity = PosSysDatabase.getInstance(getContext()).eInvoiceProfileDAO().getInfo();
                // The profile is normalised and saved before the document is built, so the
                // document uses the normalised codes.
                EInvoiceProfileCodeNormalizer.normalizeAndPersist(getContext(), eInvoiceProfileEntity);
                // The remark and item lines are read again here, not taken from the fields loaded
                // in onCreateView, so the document reflects the database at submit time.
                BillRemarkEntity billRemarkEntity = PosSysDatabase.getInstance(getContext()).billRemarkDAO().findWithBillNo(curBill.billNo);
                ArrayList<BillDetailEntity> billDetailEntityArrayList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).IODTDao().findBillItemWithBillNo(curBill.billNo));
                EInvoiceInvoiceDocument eInvoiceInvoiceDocument = new EInvoiceInvoiceDocument(eInvoiceProfileEntity, curBill, billRemarkEntity, billDetailEntityArrayList, taxEntityList);
                eInvoiceInvoiceDocument.setSubmissionIssueDateTimeLocal(submissionUTCDateString);
                // A null result means local validation passed; any other string is shown with the
                // bill number and nothing is sent.
                String ErrorMsg = eInvoiceInvoiceDocument.checkValid(requireContext());
                if (ErrorMsg == null) {
                    //passed local validation ,Convert to JsonObject
                    JsonObject invoiceJsonObject = eInvoiceInvoiceDocument.generateInvoiceDocumentJson();
                    documentArray.add(invoiceJsonObject);
                } else {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintSubmitEInvoiceFail), getString(R.string.string_generalBillNo) + " : " + eInvoiceInvoiceDocument.billEntity.billNo + "\n" + getString(R.string.string_generalReason) + " : " + ErrorMsg);
                        }
                    });
                    return;
                }

                // The request has the form {"documents": [document]} and always holds exactly this
                // one document.
                requestJsonObject.add("documents", documentArray);
                // A true result means the service answered with a submission reply; the accepted
                // and rejected lists are read from getReturnJson below.
                if (EInvoiceHandler.submitInvoiceDocument(requireContext(), requestJsonObject)) {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_generalParsing), "#FDD6AB");
                        }
                    });
                    try {
                        // The time the reply arrived, not the issue time above, is stored as the
                        // submission time.
                        long responseMilliSeconds = System.currentTimeMillis();
                        Date date = new Date(responseMilliSeconds);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        String dateTimeString = dateFormat.format(date);
                        JsonObject returnJson = EInvoiceHandler.getReturnJson();
                        Log.d("EInvoice Submission", returnJson.toString());
                        String submissionUID = JsonParser.parseJsonString(returnJson, "submissionUid");
                        Log.d("EInvoice Submission", submissionUID);

// Parse accepted documents list
                        JsonArray acceptedDocuments = returnJson.getAsJsonArray("acceptedDocuments");
                        JsonArray rejectedDocuments = returnJson.getAsJsonArray("rejectedDocuments");
                        // Only the first accepted entry is examined, and it counts only if its
                        // invoiceCodeNumber equals this bill's number; otherwise a mismatch error
                        // is shown and nothing is saved.
                        if (!acceptedDocuments.isEmpty()) {
                            JsonObject jsonObject = acceptedDocuments.get(0).getAsJsonObject();
                            String UUID = JsonParser.parseJsonString(jsonObject, "uuid");
                            String invoiceNo = JsonParser.parseJsonString(jsonObject, "invoiceCodeNumber");
                            if (curBill.billNo.equals(invoiceNo)) {
                                //This is accepted
                                curBill.IRBM_Status = 1; //Status Set to Submitted
                                curBill.IRBM_UUID = UUID;
                                curBill.IRBM_SubmissionDateTime = dateTimeString; //Update Current datetime to submission
                                curBill.IRBM_SubmissionUID = submissionUID; //update submission id
                                curBill.IRBM_SubmissionType = 17;
                                curBill.IRBM_SubmitCashier = submitCashier;
                                //empty other data
                                curBill.IRBM_LongID = "";
                                curBill.IRBM_CancelCashier = "";
                                curBill.IRBM_CancelDateTime = "";
                                curBill.IRBM_StatusReason = "";
                                curBill.IRBM_RejectDateTime = "";
                                curBill.IRBM_ValidatedDateTime = "";
                                curBill.IRBM_InternalID = "";

                                // The update receives the bill number, type, status, submission
                                // time, submission UID, UUID and cashier; the emptied fields are
                                // only cleared on curBill here.
                                PosSysDatabase.getInstance(getContext()).IOHDDao().updateSubmittedAcceptedEInvoiceField(
                                        curBill.billNo, curBill.IRBM_SubmissionType, curBill.IRBM_Status,
                                        curBill.IRBM_SubmissionDateTime, curBill.IRBM_SubmissionUID, curBill.IRBM_UUID, curBill.IRBM_SubmitCashier
                                );

                                // Every accepted submission is posted when linking is on, with no
                                // status-change check as in the query paths.
                                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                                    PostingSQL.postBill(((MainActivity) requireActivity()), curBill);
                                }
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //dismiss dialog
                                        sweetAlertHandler.dismissDialog(requireContext());
                                        updateDetailUI();
                                        // The status query is scheduled waitDuration (2000 ms)
                                        // later on the Handler, and onDestroyView removes it if
                                        // the view goes first.
                                        handler.postDelayed(getSubmissionRunnable, waitDuration);
                                    }
                                });
                            } else {
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_generalParsingError), getString(R.string.string_eInvoiceHintInternalIDNotMatchInvoiceCode));
                                    }
                                });
                            }


                        } else {
                            //Rejected
                            JsonObject jsonObject = rejectedDocuments.get(0).getAsJsonObject();
                            String invoiceNo = JsonParser.parseJsonString(jsonObject, "invoiceCodeNumber");
                            JsonObject rejectObject = jsonObject.get("error").getAsJsonObject();
                            // As in the accepted path, the rejection is applied only when its
                            // invoice number equals this bill's number.
                            if (curBill.billNo.equals(invoiceNo)) {
                                //This is rejected
                                EInvoiceErrorResponse errorResponse = new EInvoiceErrorResponse(rejectObject);
                                //Set Status to not submit & parse the details
                                curBill.IRBM_Status = 0; //Status Set to Unsubmitted
                                curBill.IRBM_UUID = "";
                                curBill.IRBM_SubmissionDateTime = dateTimeString; //Update Current datetime to submission
                                curBill.IRBM_StatusReason = errorResponse.getErrorMessage();
                                curBill.IRBM_SubmissionUID = submissionUID; //update submission id
                                curBill.IRBM_SubmitCashier = submitCashier;

                                // The rejected update saves submission time, UID, reason and
                                // cashier; the reset status and UUID are set only on curBill here.
                                PosSysDatabase.getInstance(getContext()).IOHDDao().updateSubmittedRejectedEInvoiceField(
                                        curBill.billNo, curBill.IRBM_SubmissionDateTime, curBill.IRBM_SubmissionUID, curBill.IRBM_StatusReason, curBill.IRBM_SubmitCashier
                                );
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //show reject detail
                                        sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintRejectedByLHDN), errorResponse.getErrorMessage());
                                        // When the return JSON exists, the dialog gets a detail
                                        // button that opens the full error pop-up and an OK button
                                        // that just closes it.
                                        if (EInvoiceHandler.getReturnJson() != null) { // EInvoice rejected but returned detail
                                            EInvoiceErrorResponse errorResponse = new EInvoiceErrorResponse(rejectObject);
                                            //Change to show detail
                                            sweetAlertHandler.setCancelClickListener(requireContext(), getString(R.string.string_generalDetail), new Sweetalert.OnSweetClickListener() {
                                                @Override
                                                public void onClick(Sweetalert sweetAlertDialog) {
                                                    sweetAlertHandler.dismissDialog(requireContext()); //Dismiss current dialog
                                                    eInvoiceRejectedPopUpWindow = new EInvoiceRejectedPopUpWindow(requireActivity(), curBill.billNo, errorResponse);
                                                    eInvoiceRejectedPopUpWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                                                }
                                            });
                                            sweetAlertHandler.setConfirmClickListener(requireContext(), getString(R.string.string_generalOK), new Sweetalert.OnSweetClickListener() {
                                                @Override
                                                public void onClick(Sweetalert sweetAlertDialog) {
                                                    sweetAlertHandler.dismissDialog(requireContext());
                                                }
                                            });
                                        }
                                    }
                                });

                            } else {
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_generalParsingError), getString(R.string.string_eInvoiceHintInternalIDNotMatchInvoiceCode));
                                    }
                                });
                            }


                        }


                    } catch (Exception e) {
                        Log.e("EInvoice Submit", "Parse: ", e);
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_generalParsingError), ErrorMessage.getExceptionErrorMessage(requireContext(), e));
                            }
                        });

                    }
                } else {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //show error dialog
                            sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintSubmitEInvoiceFail), EInvoiceHandler.getErrorMsg());
                            // When submission fails outright, the whole return JSON, not a nested
                            // error object, is parsed into the error pop-up details.
                            if (EInvoiceHandler.getReturnJson() != null) { // EInvoice rejected but returned detail
                                EInvoiceErrorResponse errorResponse = new EInvoiceErrorResponse(EInvoiceHandler.getReturnJson());
                                //Change to show detail
                                sweetAlertHandler.setCancelClickListener(requireContext(), getString(R.string.string_generalDetail), new Sweetalert.OnSweetClickListener() {
                                    @Override
                                    public void onClick(Sweetalert sweetAlertDialog) {
                                        sweetAlertHandler.dismissDialog(requireContext()); //Dismiss current dialog
                                        eInvoiceRejectedPopUpWindow = new EInvoiceRejectedPopUpWindow(requireActivity(), curBill.billNo, errorResponse);
                                        eInvoiceRejectedPopUpWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                                    }
                                });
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
            }
        }).start();
    }

    /**
     * Sends a cancel request with the given reason for the bill's UUID; only a reply with status 4
     * and the same UUID updates, saves and posts the bill.
     */
    public void cancelEInvoice(String cancelReason) {
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_eInvoiceHintCancelingEInvoice), "#FDD6AB");
            }
        });
        // The cashier is read before the worker starts and is saved as the person who cancelled
        // the bill.
        String cancelCashier = ((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier;

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Request body is {"status": "cancelled", "reason": reason}.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("status", "cancelled");
                jsonObject.addProperty("reason", cancelReason);
                if (EInvoiceHandler.cancelDocument(requireContext(), curBill.IRBM_UUID, jsonObject)) {
                    try {
                        long milliSeconds = System.currentTimeMillis();
                        Date date = new Date(milliSeconds);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        String dateTimeString = dateFormat.format(date);
                        JsonObject returnJson = EInvoiceHandler.getReturnJson();
                        // The reply's status string is mapped to the same integer codes used
                        // across this screen before it is compared.
                        int returnStatus = EInvoiceValue.getInvoiceStatusIntFromLHDN(requireContext(), JsonParser.parseJsonString(returnJson, "status"));
                        //4: cancelled
                        if (returnStatus == 4) {
                            String UUID = JsonParser.parseJsonString(returnJson, "uuid");
                            if (curBill.IRBM_UUID.equals(UUID)) {
                                curBill.IRBM_Status = returnStatus;
                                // The cancel time is the local time of the reply, not a time given
                                // by the service.
                                curBill.IRBM_CancelDateTime = dateTimeString;
                                curBill.IRBM_StatusReason = cancelReason;
                                curBill.IRBM_CancelCashier = cancelCashier;
                                // Status, cancel time, reason and cashier are saved in one update,
                                // then the bill is posted when linking is on.
                                PosSysDatabase.getInstance(getContext()).IOHDDao().updateCanceledEInvoiceField(
                                        curBill.billNo, curBill.IRBM_Status, curBill.IRBM_CancelDateTime, curBill.IRBM_StatusReason, curBill.IRBM_CancelCashier
                                );

                                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                                    PostingSQL.postBill(((MainActivity) requireActivity()), curBill);
                                }
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sweetAlertHandler.changeToSuccessType(requireContext(), getString(R.string.string_eInvoiceHintDocumentCancelled), getString(R.string.string_eInvoiceHintDocumentCancelledSuccessfully));
                                        updateDetailUI();
                                    }
                                });
                            } else {
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_generalParsingError), getString(R.string.string_eInvoiceHintUUIDNotMatch));
                                    }
                                });
                            }
                        } else {
                            //Failed To Cancel
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintCancelEInvoiceFail), EInvoiceHandler.getErrorMsg());
                                    if (EInvoiceHandler.getReturnJson() != null) { // Cancel E-invoice failed but have detail error
                                        EInvoiceErrorResponse errorResponse = new EInvoiceErrorResponse(EInvoiceHandler.getReturnJson());
                                        //Change to show detail
                                        sweetAlertHandler.setCancelClickListener(requireContext(), getString(R.string.string_generalDetail), new Sweetalert.OnSweetClickListener() {
                                            @Override
                                            public void onClick(Sweetalert sweetAlertDialog) {
                                                sweetAlertHandler.dismissDialog(requireContext()); //Dismiss current dialog
                                                eInvoiceRejectedPopUpWindow = new EInvoiceRejectedPopUpWindow(requireActivity(), curBill.billNo, errorResponse);
                                                eInvoiceRejectedPopUpWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                                            }
                                        });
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
                    } catch (Exception e) {
                        Log.e("EInvoice Submit", "Parse: ", e);
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_generalParsingError), ErrorMessage.getExceptionErrorMessage(requireContext(), e));
                            }
                        });
                    }
                } else {
                    // A false result from cancelDocument shows getErrorMsg without a detail
                    // button.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintCancelEInvoiceFail), EInvoiceHandler.getErrorMsg());
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Gets the submission view model from the activity's shared provider, so it is shared with
     * other screens that use the same provider.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ((MainActivity) requireActivity()).getViewModelProvider().get(EInvoiceSubmissionViewModel.class);
    }

    /**
     * Creates the dialog helper on first use and returns the same one after that, so a progress
     * dialog and the error that replaces it go through one helper.
     */
    private SweetAlertHandler getSweetAlertHandler() {
        if (sweetAlertHandler == null) {
            sweetAlertHandler = new SweetAlertHandler();
        }
        return sweetAlertHandler;
    }

    /**
     * Clearing binding turns later updateDetailUI and updateSubmitButtonVisibility calls into
     * no-ops. The open dialogs and pop-ups are dismissed, and the pending status query is removed
     * so it cannot run after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        if (passcodeDialog != null) {
            passcodeDialog.dismiss();
            passcodeDialog = null;
        }
        if (eInvoiceRejectedPopUpWindow != null) {
            eInvoiceRejectedPopUpWindow.dismiss();
            eInvoiceRejectedPopUpWindow = null;
        }
        if (cancelDocumentPopUpWindow != null) {
            cancelDocumentPopUpWindow.dismiss();
            cancelDocumentPopUpWindow = null;
        }
        // Removal needs both objects; they are set to null afterwards, so a second teardown does
        // nothing more.
        if (handler != null && getSubmissionRunnable != null) {
            handler.removeCallbacks(getSubmissionRunnable);
        }
        handler = null;
        getSubmissionRunnable = null;
    }


}
