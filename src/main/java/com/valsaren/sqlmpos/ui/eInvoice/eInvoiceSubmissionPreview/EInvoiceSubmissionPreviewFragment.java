/*
 * Shows the bills that match the filters passed in the fragment arguments, lets the user keep or
 * drop each one, asks for a six-digit passcode, and then submits the picked bills either as one
 * document per bill or as a single consolidated document. Arguments read in onCreate drive a
 * background query in onCreateView whose result fills the adapter. The submit button copies the
 * picked rows into submitEInvoiceBillList, which submitEInvoice reads on a worker thread and, on
 * the per-bill path, trims as it matches response entries. View and dialog work is posted back to
 * the UI thread, and the error and success branches unlock the orientation that submission locks.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceSubmissionPreview;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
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

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.ConsolidateEInvoice.ConsolidateEInvoiceEntity;
import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentEInvoiceSubmissionPreviewBinding;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceConsolidateDetail;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceErrorResponse;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceHandler;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceInvoiceConsolidateDocument;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceInvoiceDocument;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoicePreSubmitChecker;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceProfileCodeNormalizer;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceValue;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceSubmission.EInvoiceSubmissionViewModel;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceSubmissionResult.EInvoiceRejectedPopUpWindow;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.DocNoHandler;
import com.valsaren.sqlmpos.ui.utills.ErrorMessage;
import com.valsaren.sqlmpos.ui.utills.JsonParser;
import com.valsaren.sqlmpos.ui.utills.LogHandler;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;
import com.secure.keygen.SecureKeyGenerator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import taimoor.sultani.sweetalert2.Sweetalert;

/**
 * Expects its filter values in the argument bundle before onCreate runs, and the hosting activity
 * must be a MainActivity, since nearly every step casts requireActivity() to it for orientation
 * locking, the POS profile and navigation.
 */
public class EInvoiceSubmissionPreviewFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; the posted query callback checks it for
     * null to learn whether the view still exists.
     */
    FragmentEInvoiceSubmissionPreviewBinding binding;
    /**
     * One handler reused for the progress, error and result dialogs, so each later call reaches
     * the handler that opened the current progress dialog.
     */
    SweetAlertHandler sweetAlertHandler;

    /**
     * Taken from the activity's provider in onActivityCreated, so the per-bill results written
     * here are still there after navigating to the result screen.
     */
    private EInvoiceSubmissionViewModel mViewModel;

    /**
     * A value of 1 selects one document per bill with a cap on bill count; any other value,
     * including 0 when the argument is missing, selects the consolidated path.
     */
    int SubmissionType;
    /**
     * Passed unchanged to the DAO query as the date range.
     */
    String dateFrom, dateTo;
    /**
     * Submission type filters for the query; a missing key reads as false.
     */
    boolean SubmissionTypeDraftCheckBox, SubmissionTypeEInvoiceCheckBox, SubmissionTypeConsolidateEInvoiceCheckBox;
    /**
     * Status filters for the query; a missing key reads as false.
     */
    boolean StatusPendingCheckBox, StatusInvalidCheckBox, StatusCancelledCheckBox;

    /**
     * Built again on every submit click; the previous one is dismissed first, and onDestroyView
     * dismisses the last one.
     */
    public PasscodeDialog passcodeDialog;
    /**
     * Created only when the user taps the detail button on a failure dialog; onDestroyView
     * dismisses it.
     */
    public EInvoiceRejectedPopUpWindow eInvoiceRejectedPopUpWindow;

    /**
     * Written on the query thread and read on the UI thread only after root.post, so the read
     * happens after the assignment.
     */
    ArrayList<BillEntity> queryBillList;
    /**
     * Null until the query callback runs; its singleBillList and pickArrayList are parallel lists
     * read by index when submitting.
     */
    SingleEInvoiceSubmissionPreviewAdapter adapter;
    /**
     * Filled by the submit button with the picked bills; the per-bill path later removes every
     * bill it finds in the response, leaving only unmatched ones.
     */
    ArrayList<BillEntity> submitEInvoiceBillList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its Java default: SubmissionType 0, null dates and
        // all flags false.
        if (getArguments() != null) {
            // Any failure is logged and the fields not yet read keep their defaults, so the
            // fragment still opens.
            try {
                SubmissionType = getArguments().getInt("SubmissionType");
                dateFrom = getArguments().getString("DateFrom");
                dateTo = getArguments().getString("DateTo");
                SubmissionTypeDraftCheckBox = getArguments().getBoolean("SubmissionTypeDraftCheckBox");
                SubmissionTypeEInvoiceCheckBox = getArguments().getBoolean("SubmissionTypeEInvoiceCheckBox");
                SubmissionTypeConsolidateEInvoiceCheckBox = getArguments().getBoolean("SubmissionTypeConsolidateEInvoiceCheckBox");
                StatusPendingCheckBox = getArguments().getBoolean("StatusPendingCheckBox");
                StatusInvalidCheckBox = getArguments().getBoolean("StatusInvalidCheckBox");
                StatusCancelledCheckBox = getArguments().getBoolean("StatusCancelledCheckBox");
            } catch (Exception e) {
                LogHandler.show("EInvoiceSubmissionPreviewFragment", e);
            }
        }
    }

    /**
     * Returns a fragment with no arguments, so onCreate takes the defaults and SubmissionType 0
     * sends a later submission down the consolidated path.
     */
    public static EInvoiceSubmissionPreviewFragment newInstance() {
        return new EInvoiceSubmissionPreviewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentEInvoiceSubmissionPreviewBinding.inflate(inflater, container, false);

        // Obtains the shared handler so the query's progress dialog and the later submit dialogs
        // go through one instance.
        sweetAlertHandler = getSweetAlertHandler();
        // The progress dialog stays up until the posted callback below dismisses it.
        sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_eInvoiceHintQuerying), "#FDD6AB");
        // The query runs on its own thread, because Room rejects main-thread queries by default.
        // The list is set up on the UI thread once queryBillList is filled.
        View root = binding.getRoot();
        // The thread captures the fragment's filter fields as they stand after onCreate.
        Thread queryThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The DAO result is copied into a new ArrayList, which the adapter then holds as
                // its row list.
                queryBillList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).IOHDDao().getEInvoiceSubmissionMatchBill(dateFrom, dateTo,
                        SubmissionTypeDraftCheckBox, SubmissionTypeEInvoiceCheckBox, SubmissionTypeConsolidateEInvoiceCheckBox,
                        StatusPendingCheckBox, StatusInvalidCheckBox, StatusCancelledCheckBox));
                // Posting to the root view hands the rest to the UI thread, where views and the
                // adapter may be touched.
                root.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null binding means onDestroyView ran while the query was in flight, so
                        // nothing here may touch the released views.
                        if (binding == null) {
                            return;
                        }
                        // Closes the querying dialog before the list is shown.
                        sweetAlertHandler.dismissDialog(requireContext());
                        // An empty result hides the list and shows the empty text, but the adapter
                        // is still built so the submit button later finds zero rows and stops at
                        // its empty check.
                        if(queryBillList.isEmpty()){
                            binding.eInvoiceSubmissionPreviewRecyclerview.setVisibility(View.GONE);
                            binding.eInvoiceSubmissionPreviewEmptyText.setVisibility(View.VISIBLE);
                        }else{
                            binding.eInvoiceSubmissionPreviewRecyclerview.setVisibility(View.VISIBLE);
                            binding.eInvoiceSubmissionPreviewEmptyText.setVisibility(View.GONE);
                        }

                        // The adapter receives the query result as its row list.
                        adapter = new SingleEInvoiceSubmissionPreviewAdapter(getContext(), (MainActivity) requireActivity(), queryBillList);
                        adapter.pickArrayList = new ArrayList<>();
                        // The count comes from the adapter's own row list so the flags line up
                        // with its rows one to one; for three bills the flags become [true, true,
                        // true] and every bill starts picked.
                        int count = adapter.singleBillList.size();
                        adapter.pickArrayList = new ArrayList<>(count);
                        for (int i = 0; i < count; i++) {
                            adapter.pickArrayList.add(true);
                        }
                        // The adapter and layout manager are attached only after the data exists,
                        // so the list is drawn once with its final rows.
                        binding.eInvoiceSubmissionPreviewRecyclerview.setAdapter(adapter);
                        binding.eInvoiceSubmissionPreviewRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                        // Adds a vertical divider between rows.
                        binding.eInvoiceSubmissionPreviewRecyclerview.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                    }
                });
            }
        });
        queryThread.start();

        // Gathers the picked bills, checks count limits, then opens the passcode dialog; the
        // submission itself runs only after the passcode passes.
        binding.eInvoiceSubmissionPreviewSubmitBtn.setOnClickListener(v -> {
            ((MainActivity) requireActivity()).lockOrientation();

            // Returns the same handler created for the query, so this dialog replaces the earlier
            // one in place.
            sweetAlertHandler = getSweetAlertHandler();
            // Shown while the picked rows are collected; it is closed or turned into an error
            // below.
            sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_eInvoiceHintPreparing), "#FDD6AB");
            // A fresh list on each click, so bills from an earlier attempt do not carry over.
            submitEInvoiceBillList = new ArrayList<>();
            // Copies picked rows in list order; with bills A, B, C and flags [true, false, true]
            // the list becomes [A, C].
            for (int i = 0; i < adapter.singleBillList.size(); i++) {
                if (adapter.pickArrayList.get(i)) {
                    submitEInvoiceBillList.add(adapter.singleBillList.get(i));
                }
            }
            // No picked bill turns the progress dialog into an error and stops; this also keeps
            // the consolidated path from reading index billSize - 1 of an empty list.
            if (submitEInvoiceBillList.isEmpty()) {
                sweetAlertHandler.changeToErrorType(requireContext(),
                        getString(R.string.string_eInvoiceHintSubmitEInvoiceFail),
                        getString(R.string.string_eInvoiceHintEmptySubmitBillList));
                ((MainActivity) requireActivity()).unlockOrientation();
                return;
            }
            // The bill cap applies only to the per-bill path; the consolidated path accepts any
            // non-empty count.
            if (SubmissionType == 1) {
                // The check is >= 100, so 99 picked bills pass and 100 fail, and the error text
                // shows the picked count.
                if (submitEInvoiceBillList.size() >= 100) {
                    sweetAlertHandler.changeToErrorType(requireContext(),
                            getString(R.string.string_eInvoiceHintSubmitEInvoiceFail),
                            getString(R.string.string_eInvoiceHintMaxBillLimited) + "\n" +
                                    getString(R.string.string_eInvoiceHintBillListCount) + " : " + String.valueOf(submitEInvoiceBillList.size()));
                    ((MainActivity) requireActivity()).unlockOrientation();
                    return;
                }
            }
            // The progress dialog closes and the orientation unlocks while the user types the
            // passcode; submitEInvoice locks it again.
            sweetAlertHandler.dismissDialog(requireContext());
            ((MainActivity) requireActivity()).unlockOrientation();
            // Closes a dialog left from an earlier click so two passcode dialogs never stack.
            if (passcodeDialog != null) {
                passcodeDialog.dismiss();
            }
            passcodeDialog = new PasscodeDialog(requireContext());
            // Holds the label of the chosen submission type for the dialog title and body.
            String msg = "";
            // SubmissionType 0 shows the Type2 label and any other value the Type1 label.
            if (SubmissionType == 0) {
                msg = getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2);
            } else {
                msg = getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1);
            }
            // The title names the submit action; the body lists the type, the picked bill count
            // and the password prompt, and the three null arguments are passed as given.
            passcodeDialog.setText(getString(R.string.string_eInvoiceHintSubmit) + " "
                            + msg,
                    getString(R.string.string_eInvoiceHintSubmissionType) + " : " + msg + "\n" +
                            getString(R.string.string_eInvoiceHintTotalBillCount) + " : " + String.valueOf(submitEInvoiceBillList.size()) + "\n" +
                            getString(R.string.string_generalPlsEnterPassword),
                    null, null, null)
                    .setListener(new PasscodeDialog.DialogListener() {
                        // Left button does nothing here.
                        @Override
                        public void leftBtn() {

                        }

                        // Right button does nothing here.
                        @Override
                        public void rightBtn() {

                        }

                        // Center button does nothing here.
                        @Override
                        public void centerBtn() {

                        }

                        // Called with the passcode text entered so far.
                        @Override
                        public void fillContent(String string) {
                            // Only a full six-character entry is checked; shorter input is ignored
                            // until it reaches six.
                            if (string.length() == 6) {
                                // Starts false in effect and is set by one of the two checks
                                // below.
                                boolean passwordCorrect;
                                // The POS profile passcode is checked first; a match skips the
                                // SecureKeyGenerator check.
                                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.passcode.equals(string)) {
                                    passwordCorrect = true;
                                } else {
                                    // Stays false unless SecureKeyGenerator.verify returns true.
                                    passwordCorrect = false;
                                    //use secure key to verify
                                    try {
                                        // If verify throws, the exception is swallowed and
                                        // passwordCorrect stays false, so the entry counts as
                                        // wrong.
                                        passwordCorrect = SecureKeyGenerator.verify(string);
                                    } catch (Exception e) {
                                        //do nothing
                                    }
                                }
                                // A correct passcode closes the dialog and hands the bill numbers
                                // to the pre-submit checker.
                                if (passwordCorrect) {
                                    passcodeDialog.dismiss();
                                    // Bill numbers are collected for the pre-submit checker,
                                    // skipping null bills and bills with a null billNo.
                                    List<String> billNos = new ArrayList<>();
                                    if (submitEInvoiceBillList != null) {
                                        for (BillEntity b : submitEInvoiceBillList) {
                                            if (b != null && b.billNo != null) {
                                                billNos.add(b.billNo);
                                            }
                                        }
                                    }
                                    // submitEInvoice is passed as a callback and runs only when
                                    // EInvoicePreSubmitChecker.warnQrtinEnabledThenCheck invokes
                                    // it.
                                    EInvoicePreSubmitChecker.warnQrtinEnabledThenCheck(requireContext(),
                                            (com.valsaren.sqlmpos.MainActivity) requireActivity(),
                                            billNos,
                                            () -> submitEInvoice()
                                    );
                                } else {
                                    // A wrong passcode shows a toast and keeps the dialog open.
                                    Toast.makeText(requireActivity(), getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                    // Shakes the field to mark the wrong entry.
                                    Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                    passcodeDialog.mLayout.etPassword.startAnimation(shake);
                                    // Clearing the field lets the user type a new six-character
                                    // code, which calls fillContent again.
                                    passcodeDialog.mLayout.etPassword.setText("");
                                }
                            }
                        }
                    });
            // The dialog is shown only after its text and listener are set.
            passcodeDialog.show();
        });


        // Returns the same root view the query callback posts to.
        return binding.getRoot();
    }

    /**
     * Builds the payload on a worker thread, sends it through EInvoiceHandler, parses the response
     * and updates bills or the consolidated record; SubmissionType 1 sends one document per bill,
     * any other value one consolidated document. It relies on submitEInvoiceBillList being
     * non-empty and filled by the submit button.
     */
    private void submitEInvoice() {
        //submit e-invoice
        ((MainActivity) requireActivity()).lockOrientation();
        // This progress dialog stays up until a success or error branch below replaces or closes
        // it.
        sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_eInvoiceHintSubmittingEInvoice), "#FDD6AB");

        // Read on the UI thread before the worker starts; every result written below records this
        // cashier.
        String submitCashier = ((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier;
        // The two branches share the supplier check, the issue timestamp and the response handling
        // pattern, but differ in payload shape and in how results are stored.
        if (SubmissionType == 1) {
            //submit invoice document
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Tax rows are loaded once and shared by every bill document in the batch.
                    ArrayList taxList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).taxDAO().getAll());
                    // The profile is normalized before the supplier check and document building,
                    // so both see the normalized values.
                    EInvoiceProfileEntity eInvoiceProfileEntity = PosSysDatabase.getInstance(getContext()).eInvoiceProfileDAO().getInfo();
                    EInvoiceProfileCodeNormalizer.normalizeAndPersist(getContext(), eInvoiceProfileEntity);
                    // The payload is {"documents": [...]}, one entry per picked bill.
                    JsonObject payload = new JsonObject();
                    JsonArray documents = new JsonArray();

                    // A null message means the supplier profile passed; any message aborts before
                    // any bill is read or sent.
                    String supplierCheckErrorMsg = EInvoiceValue.checkSupplierValid(requireContext(), eInvoiceProfileEntity);
                    if (supplierCheckErrorMsg != null) {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertHandler.changeToErrorType(requireContext(),
                                        getString(R.string.string_eInvoiceHintSubmitEInvoiceFail),
                                        getString(R.string.string_eInvoiceHintProfileError) + "\n" +
                                                getString(R.string.string_generalReason) + " : " + supplierCheckErrorMsg);
                                ((MainActivity) requireActivity()).unlockOrientation();
                            }
                        });
                        // Ends the worker thread; nothing was submitted.
                        return;
                    }

                    // The issue time is five seconds before now; at 14:30:02 it becomes 14:29:57,
                    // written in the yyyy/MM/dd HH:mm:ss pattern.
                    Date date = new Date(System.currentTimeMillis());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.SECOND, -5);
                    // One timestamp is computed for the whole batch, so every document in the
                    // payload carries the same issue time.
                    String submissionPreviewIssueDateTime = sdf.format(calendar.getTime());
                    // Bills are turned into documents in the order they were picked.
                    for (int i = 0; i < submitEInvoiceBillList.size(); i++) {
                        // The remark and line items are looked up by billNo for each bill.
                        BillRemarkEntity billRemarkEntity = PosSysDatabase.getInstance(getContext()).billRemarkDAO().findWithBillNo(submitEInvoiceBillList.get(i).billNo);
                        ArrayList billItems = new ArrayList<>(PosSysDatabase.getInstance(getContext()).IODTDao().findBillItemWithBillNo(submitEInvoiceBillList.get(i).billNo));
                        // The document gets the shared profile and tax list plus this bill's
                        // header, remark and items.
                        EInvoiceInvoiceDocument document = new EInvoiceInvoiceDocument(eInvoiceProfileEntity, submitEInvoiceBillList.get(i), billRemarkEntity, billItems, taxList);
                        // Sets the shared issue time computed above.
                        document.setSubmissionIssueDateTimeLocal(submissionPreviewIssueDateTime);

                        // The first bill with invalid buyer data aborts the whole batch, so either
                        // every picked bill is sent or none is.
                        String documentError = document.checkBuyerValid(requireContext());
                        if (documentError != null) {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sweetAlertHandler.changeToErrorType(requireContext(),
                                            getString(R.string.string_eInvoiceHintSubmitEInvoiceFail),
                                            getString(R.string.string_generalBillNo) + " : " + document.billEntity.billNo + "\n" +
                                                    getString(R.string.string_generalReason) + " : " + documentError);
                                    ((MainActivity) requireActivity()).unlockOrientation();
                                }
                            });
                            // Ends the thread without sending; the error dialog names the failing
                            // bill.
                            return;
                        }
                        // Only bills that passed the buyer check reach this add.
                        documents.add(document.generateInvoiceDocumentJson());
                    }
                    // The array goes into the payload only after every bill was built.
                    payload.add("documents", documents);
                    // A true result means the call succeeded; the parsed response is then read
                    // from EInvoiceHandler.getReturnJson().
                    if (EInvoiceHandler.submitInvoiceDocument(requireContext(), payload)) {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The dialog switches to a parsing message while the response is
                                // matched to bills.
                                sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_generalParsing), "#FDD6AB");
                            }
                        });
                        try {
                            // The stored submission time is when the response arrived, without the
                            // five-second offset used for the issue time.
                            Date responseDate = new Date(System.currentTimeMillis());
                            SimpleDateFormat responseSdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            String submissionDateTime = responseSdf.format(responseDate);
                            JsonObject returnJson = EInvoiceHandler.getReturnJson();
                            // submissionUid is shared by every bill in this batch.
                            String submissionUID = JsonParser.parseJsonString(returnJson, "submissionUid");
                            // If either array is missing, the null array fails the loop below and
                            // the catch shows a parsing error.
                            JsonArray acceptedDocuments = returnJson.getAsJsonArray("acceptedDocuments");
                            JsonArray rejectedDocuments = returnJson.getAsJsonArray("rejectedDocuments");

                            ArrayList<BillEntity> acceptedInvoice = new ArrayList<>();
                            ArrayList<BillEntity> rejectedInvoice = new ArrayList<>();
                            ArrayList<EInvoiceErrorResponse> rejectedInvoiceError = new ArrayList<>();
                            // For each submitted bill, the rejected list is searched first by
                            // invoiceCodeNumber equal to billNo, then the accepted list; a bill
                            // found in either is updated and then removed from
                            // submitEInvoiceBillList.
                            for (Iterator<BillEntity> billEntityIterator = submitEInvoiceBillList.iterator(); billEntityIterator.hasNext(); ) {
                                BillEntity b = billEntityIterator.next();
                                boolean rejectedFind = false;
                                // Each rejected entry is read fully before its code is compared,
                                // so every entry scanned must hold an error object or the catch
                                // below runs.
                                for (Iterator<JsonElement> rejectedDocumentIterator = rejectedDocuments.iterator(); rejectedDocumentIterator.hasNext(); ) {
                                    JsonElement rejectedDocument = rejectedDocumentIterator.next();
                                    JsonObject rejectedDocumentJson = rejectedDocument.getAsJsonObject();
                                    String rejectedInvoiceCodeNumber = JsonParser.parseJsonString(rejectedDocumentJson, "invoiceCodeNumber");
                                    // The error object is read before the code number is compared,
                                    // so an entry without "error" throws here even if it belongs
                                    // to another bill.
                                    JsonObject rejectedDocumentErrorReturn = rejectedDocumentJson.get("error").getAsJsonObject();
                                    // Matches a rejected entry to this bill by bill number.
                                    if (b.billNo.equals(rejectedInvoiceCodeNumber)) {
                                        //rejected document
                                        EInvoiceErrorResponse eInvoiceErrorResponse = new EInvoiceErrorResponse(rejectedDocumentErrorReturn);
                                        // A rejected bill gets status 0, an empty UUID and the
                                        // parsed error message as its reason.
                                        b.IRBM_Status = 0;
                                        b.IRBM_UUID = "";
                                        b.IRBM_SubmissionDateTime = submissionDateTime;
                                        b.IRBM_StatusReason = eInvoiceErrorResponse.getErrorMessage();
                                        b.IRBM_SubmissionUID = submissionUID;
                                        b.IRBM_SubmitCashier = submitCashier;
                                        // This DAO call writes only the time, submission UID,
                                        // reason and cashier; status and UUID are set on the
                                        // in-memory entity only.
                                        PosSysDatabase.getInstance(getContext()).IOHDDao().updateSubmittedRejectedEInvoiceField(b.billNo,
                                                b.IRBM_SubmissionDateTime,
                                                b.IRBM_SubmissionUID,
                                                b.IRBM_StatusReason,
                                                b.IRBM_SubmitCashier);
                                        // The bill and its error are added at the same index, so
                                        // rejectedInvoice.get(i) pairs with
                                        // rejectedInvoiceError.get(i).
                                        rejectedInvoice.add(b);
                                        rejectedInvoiceError.add(eInvoiceErrorResponse);
                                        rejectedFind = true;
                                        // Removing the matched entry shortens later scans and
                                        // keeps one response entry from matching two bills with
                                        // the same number.
                                        rejectedDocumentIterator.remove();
                                        break;
                                    }
                                }
                                // The accepted list is searched only when no rejected entry
                                // matched.
                                if (!rejectedFind) {
                                    boolean acceptedFind = false;
                                    for (Iterator<JsonElement> acceptedDocumentIterator = acceptedDocuments.iterator(); acceptedDocumentIterator.hasNext(); ) {
                                        JsonElement acceptedDocument = acceptedDocumentIterator.next();
                                        JsonObject acceptedDocumentJson = acceptedDocument.getAsJsonObject();
                                        // The UUID is read before the code number is compared and
                                        // is kept only for the matching entry.
                                        String acceptedInvoiceUUID = JsonParser.parseJsonString(acceptedDocumentJson, "uuid");
                                        String acceptedInvoiceCodeNumber = JsonParser.parseJsonString(acceptedDocumentJson, "invoiceCodeNumber");
                                        // Matches an accepted entry to this bill by bill number.
                                        if (b.billNo.equals(acceptedInvoiceCodeNumber)) {
                                            //accepted document
                                            b.IRBM_Status = 1;
                                            b.IRBM_UUID = acceptedInvoiceUUID;
                                            b.IRBM_SubmissionDateTime = submissionDateTime;
                                            b.IRBM_SubmissionUID = submissionUID;
                                            b.IRBM_SubmissionType = 17;
                                            b.IRBM_SubmitCashier = submitCashier;
                                            // This DAO call writes type, status, time, submission
                                            // UID, UUID and cashier for the bill.
                                            PosSysDatabase.getInstance(getContext()).IOHDDao().updateSubmittedAcceptedEInvoiceField(b.billNo,
                                                    b.IRBM_SubmissionType,
                                                    b.IRBM_Status,
                                                    b.IRBM_SubmissionDateTime,
                                                    b.IRBM_SubmissionUID,
                                                    b.IRBM_UUID,
                                                    b.IRBM_SubmitCashier);
                                            acceptedInvoice.add(b);
                                            acceptedFind = true;
                                            // Removes the matched accepted entry for the same
                                            // reason as the rejected one.
                                            acceptedDocumentIterator.remove();
                                            break;
                                        }
                                    }
                                    // A bill in neither list is logged and left in
                                    // submitEInvoiceBillList; continue skips the removal below.
                                    if (!acceptedFind) {
                                        LogHandler.show("EInvoice", "submission Not Found BillNo : " + b.billNo + " In Response");
                                        continue;
                                    }
                                }
                                // Matched bills leave the list; submitting A, B and C with B
                                // rejected, A accepted and C absent leaves the list as [C],
                                // accepted [A] and rejected [B].
                                billEntityIterator.remove();
                            }

                            // Results go to the shared view model on the UI thread before
                            // navigating, so the result screen reads them from there.
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The submission UID and time are stored beside the lists for
                                    // the result screen.
                                    mViewModel.submissionUID = submissionUID;
                                    mViewModel.setInvoiceAcceptedList(acceptedInvoice);
                                    mViewModel.setInvoiceRejectedList(rejectedInvoice);
                                    mViewModel.setErrorResponseRejectedList(rejectedInvoiceError);
                                    mViewModel.submissionDateTime = submissionDateTime;
                                    // The parsing dialog closes before the screen changes.
                                    sweetAlertHandler.dismissDialog(requireContext());
                                    ((MainActivity) requireActivity()).unlockOrientation();
                                    ((MainActivity) requireActivity()).eInvoiceSubmissionPreviewToSubmissionResult();
                                }
                            });
                        } catch (Exception e) {
                            // A parse failure shows the exception's message; bills already written
                            // above keep their new values.
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sweetAlertHandler.changeToErrorType(requireContext(),
                                            getString(R.string.string_generalParsingError),
                                            ErrorMessage.getExceptionErrorMessage(requireContext(), e)
                                    );
                                    ((MainActivity) requireActivity()).unlockOrientation();
                                }
                            });
                        }
                    } else {
                        // A failed call shows EInvoiceHandler's error message, and when a return
                        // body exists it is parsed into a detail view.
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertHandler.changeToErrorType(requireContext(),
                                        getString(R.string.string_eInvoiceHintSubmitEInvoiceFail),
                                        EInvoiceHandler.getErrorMsg());
                                ((MainActivity) requireActivity()).unlockOrientation();
                                // A detail button is added only when the failed call returned a
                                // body.
                                if (EInvoiceHandler.getReturnJson() != null) {
                                    try {
                                        // Parsing the body can throw; the exception is swallowed
                                        // and the error dialog keeps only its OK behavior from
                                        // before.
                                        EInvoiceErrorResponse errorResponse = new EInvoiceErrorResponse(EInvoiceHandler.getReturnJson());
                                        // The cancel slot becomes a detail button that closes the
                                        // dialog and opens the rejection popup.
                                        sweetAlertHandler.setCancelClickListener(requireContext(),
                                                getString(R.string.string_generalDetail),
                                                new Sweetalert.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(Sweetalert sweetAlertDialog) {
                                                        sweetAlertHandler.dismissDialog(requireContext());
                                                        eInvoiceRejectedPopUpWindow = new EInvoiceRejectedPopUpWindow(
                                                                requireActivity(),
                                                                getString(R.string.string_eInvoiceHintSubmitEInvoiceFail),
                                                                errorResponse);
                                                        // The popup is centered over this fragment's view.
                                                        eInvoiceRejectedPopUpWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                                                    }
                                                });
                                        // OK only closes the dialog.
                                        sweetAlertHandler.setConfirmClickListener(requireContext(),
                                                getString(R.string.string_generalOK),
                                                new Sweetalert.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(Sweetalert sweetAlertDialog) {
                                                        sweetAlertHandler.dismissDialog(requireContext());
                                                    }
                                                });
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        });
                    }
                }
            }).start();
        } else {
            //submit consolidate invoice document
            new Thread(new Runnable() {
                // Builds one consolidated document from all picked bills and, when accepted,
                // records it and marks every picked bill in one transaction.
                @Override
                public void run() {
                    // Same five-second offset as the per-bill path; here the timestamp also
                    // becomes the consolidated record's issue time.
                    Date date = new Date(System.currentTimeMillis());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.SECOND, -5);
                    String submissionPreviewIssueDateTime = sdf.format(calendar.getTime());

                    // The profile is normalized before the supplier check and document building,
                    // as in the per-bill path.
                    EInvoiceProfileEntity eInvoiceProfileEntity = PosSysDatabase.getInstance(getContext()).eInvoiceProfileDAO().getInfo();
                    EInvoiceProfileCodeNormalizer.normalizeAndPersist(getContext(), eInvoiceProfileEntity);
                    JsonObject payload = new JsonObject();
                    JsonArray documents = new JsonArray();

                    // A failed supplier check ends the thread before the document number is taken.
                    String supplierCheckErrorMsg = EInvoiceValue.checkSupplierValid(requireContext(), eInvoiceProfileEntity);
                    if (supplierCheckErrorMsg != null) {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertHandler.changeToErrorType(requireContext(),
                                        getString(R.string.string_eInvoiceHintSubmitConsolidateEInvoiceFail),
                                        getString(R.string.string_eInvoiceHintProfileError) + "\n" +
                                                getString(R.string.string_generalReason) + ": " + supplierCheckErrorMsg
                                );
                                ((MainActivity) requireActivity()).unlockOrientation();
                            }
                        });
                        // Ends the worker thread; nothing was submitted.
                        return;
                    }

                    // Holds the finished detail groups; a group closes when addBillNo returns a
                    // new detail to continue with.
                    ArrayList<EInvoiceConsolidateDetail> details = new ArrayList<>();
                    // Non-empty here because the submit button stops on an empty pick list.
                    int billSize = submitEInvoiceBillList.size();
                    // The first detail starts from the last picked bill, and the loop walks
                    // backward to the first.
                    EInvoiceConsolidateDetail detail = new EInvoiceConsolidateDetail(
                            submitEInvoiceBillList.get(billSize - 1).billNo,
                            submitEInvoiceBillList.get(billSize - 1).amount
                    );
                    // The total starts with the last bill's amount and sums the rest through
                    // Arith.add.
                    double totalAmount = submitEInvoiceBillList.get(billSize - 1).amount;
                    // i runs from 1 to billSize - 1 and reads index billSize - 1 - i, so with
                    // bills A, B, C (10, 20, 30) it visits C, then B, then A, and the total grows
                    // 30, 50, 60.
                    for (int i = 1; i < billSize; i++) {
                        BillEntity b = submitEInvoiceBillList.get(billSize - 1 - i);
                        totalAmount = Arith.add(totalAmount, b.amount);
                        // A non-null return means the current detail is full: it is stored and the
                        // returned detail, which already holds this bill, takes over.
                        EInvoiceConsolidateDetail nextDetail = detail.addBillNo(b.billNo, b.amount);
                        if (nextDetail != null) {
                            details.add(detail);
                            detail = nextDetail;
                        }
                    }
                    // The last open detail is stored after the loop, so every bill is in exactly
                    // one detail.
                    details.add(detail);

                    // A null number means the document number format is not set; the user is told
                    // to set it, and nothing is submitted.
                    String consolidateDocNo = DocNoHandler.getConsolidatedEInvNo((MainActivity) requireActivity());
                    if(consolidateDocNo == null){
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertHandler.changeToErrorType(requireContext(),
                                        getString(R.string.string_eInvoiceHintSubmitConsolidateEInvoiceFail),
                                        "Consolidated E-Invoice No Format Error, Pls set in Doc No Mgmt"
                                );
                                ((MainActivity) requireActivity()).unlockOrientation();
                            }
                        });
                        // Ends the thread before the record or payload is built.
                        return;
                    }
                    // The record holds the new document number, the summed total, the cashier and
                    // the shared issue time.
                    ConsolidateEInvoiceEntity consolidateEInvoiceEntity = new ConsolidateEInvoiceEntity(
                            consolidateDocNo,
                            totalAmount,
                            ((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier,
                            submissionPreviewIssueDateTime
                    );
                    // One document covers all detail groups, so the payload holds a single entry.
                    EInvoiceInvoiceConsolidateDocument document = new EInvoiceInvoiceConsolidateDocument(eInvoiceProfileEntity, consolidateEInvoiceEntity, details);
                    documents.add(document.generateInvoiceDocumentJson());

                    payload.add("documents", documents);
                    // As in the per-bill path, a true result means the parsed response is in
                    // EInvoiceHandler.getReturnJson().
                    if(EInvoiceHandler.submitInvoiceDocument(requireContext(), payload)){
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_generalParsing), "#FDD6AB");
                            }
                        });
                        try {
                            Date responseDate = new Date(System.currentTimeMillis());
                            SimpleDateFormat responseSdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            // The stored submission time is when the response arrived.
                            String submissionDateTime = responseSdf.format(responseDate);
                            JsonObject returnJson = EInvoiceHandler.getReturnJson();
                            String submissionUID = JsonParser.parseJsonString(returnJson, "submissionUid");
                            JsonArray acceptedDocuments = returnJson.getAsJsonArray("acceptedDocuments");
                            JsonArray rejectedDocuments = returnJson.getAsJsonArray("rejectedDocuments");

                            // Only the first accepted entry is read, since one document was sent;
                            // when no entry was accepted the rejected branch runs.
                            if(!acceptedDocuments.isEmpty()){
                                JsonObject acceptedDocument = acceptedDocuments.get(0).getAsJsonObject();
                                String acceptedInvoiceUUID = JsonParser.parseJsonString(acceptedDocument, "uuid");
                                String acceptedInvoiceCodeNumber = JsonParser.parseJsonString(acceptedDocument, "invoiceCodeNumber");
                                // The entry counts only if its code number equals the record's
                                // IRBM_InternalID; any other value goes to the mismatch error
                                // below.
                                if(consolidateEInvoiceEntity.IRBM_InternalID.equals(acceptedInvoiceCodeNumber)){
                                    //accepted document
                                    consolidateEInvoiceEntity.IRBM_Status = 1;
                                    consolidateEInvoiceEntity.IRBM_UUID = acceptedInvoiceUUID;
                                    consolidateEInvoiceEntity.IRBM_submissionDateTime = submissionDateTime;
                                    consolidateEInvoiceEntity.IRBM_SubmissionUID = submissionUID;
                                    consolidateEInvoiceEntity.IRBM_SubmitCashier = submitCashier;

                                    ((MainActivity) requireActivity()).mainViewModel.POSProfile.lastConsEInvNo = consolidateDocNo;
                                    // The document number bookkeeping, the record insert and every
                                    // bill update run in one transaction, so they commit together
                                    // or not at all if one throws.
                                    PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Stores the used consolidated number as the last one.
                                            PosSysDatabase.getInstance(getContext()).informationDAO().setLastConsolidateNo(consolidateDocNo);
                                            // Advances the document number through DocNoHandler.
                                            DocNoHandler.updateConsolidatedEInvNo((MainActivity) requireActivity(), consolidateDocNo);
                                            // Inserts the accepted consolidated record.
                                            PosSysDatabase.getInstance(getContext()).consolidateEInvoiceDAO().insertIfAbsentOrSame(consolidateEInvoiceEntity);
                                            // Every picked bill is tied to the record with type 18
                                            // and the record's status, time, submission UID, UUID,
                                            // cashier and internal ID.
                                            for(BillEntity billEntity : submitEInvoiceBillList){
                                                PosSysDatabase.getInstance(getContext()).IOHDDao().updateSubmittedAcceptedConsolidateEInvoiceField(
                                                        billEntity.billNo,
                                                        18,
                                                        consolidateEInvoiceEntity.IRBM_Status,
                                                        consolidateEInvoiceEntity.IRBM_submissionDateTime,
                                                        consolidateEInvoiceEntity.IRBM_SubmissionUID,
                                                        consolidateEInvoiceEntity.IRBM_UUID,
                                                        consolidateEInvoiceEntity.IRBM_SubmitCashier,
                                                        consolidateEInvoiceEntity.IRBM_InternalID
                                                );
                                            }
                                        }
                                    });

                                    // Navigation happens on the UI thread after the transaction
                                    // finishes.
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            sweetAlertHandler.dismissDialog(requireContext());
                                            ((MainActivity) requireActivity()).unlockOrientation();
                                            // The detail screen gets justSubmit true and the
                                            // record's internal ID.
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("justSubmit", true);
                                            // popUpTo with inclusive true removes this preview
                                            // screen from the back stack, so Back does not return
                                            // to a submitted selection.
                                            bundle.putString("internalID", consolidateEInvoiceEntity.IRBM_InternalID);
                                            ((MainActivity) requireActivity()).navController.navigate(R.id.nav_eInvoiceDetailConsolidate,
                                                    bundle,
                                                    new NavOptions.Builder().setPopUpTo(R.id.nav_eInvoiceSubmissionPreview,
                                                            true).build());
                                        }
                                    });
                                }else{
                                    // The returned code did not match; nothing is stored and the
                                    // user sees a mismatch error.
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            sweetAlertHandler.changeToErrorType(requireContext(),
                                                    getString(R.string.string_generalParsingError),
                                                    getString(R.string.string_eInvoiceHintInternalIDNotMatchInvoiceCode)
                                            );
                                            ((MainActivity) requireActivity()).unlockOrientation();
                                        }
                                    });
                                }
                            }else{
                                //rejected document
                                JsonObject rejectedDocument = rejectedDocuments.get(0).getAsJsonObject();
                                // With no accepted entry, the first rejected entry is read; if
                                // that array is empty too, get(0) throws and the catch shows a
                                // parsing error.
                                String rejectedInvoiceCodeNumber = JsonParser.parseJsonString(rejectedDocument, "invoiceCodeNumber");
                                // The error object must be present, or this line throws into the
                                // catch.
                                JsonObject rejectedDocumentErrorReturn = rejectedDocument.get("error").getAsJsonObject();
                                // The rejection is handled only when it names this record's
                                // internal ID.
                                if(consolidateEInvoiceEntity.IRBM_InternalID.equals(rejectedInvoiceCodeNumber)){
                                    EInvoiceErrorResponse eInvoiceErrorResponse = new EInvoiceErrorResponse(rejectedDocumentErrorReturn);
                                    // Status 0, an empty UUID and the parsed reason are set on the
                                    // in-memory record; this branch makes no DAO call, and the
                                    // document number is not advanced.
                                    consolidateEInvoiceEntity.IRBM_Status = 0;
                                    consolidateEInvoiceEntity.IRBM_UUID = "";
                                    consolidateEInvoiceEntity.IRBM_submissionDateTime = submissionDateTime;
                                    consolidateEInvoiceEntity.IRBM_StatusReason = eInvoiceErrorResponse.getErrorMessage();
                                    consolidateEInvoiceEntity.IRBM_SubmissionUID = submissionUID;
                                    consolidateEInvoiceEntity.IRBM_SubmitCashier = submitCashier;
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The error dialog shows the parsed rejection message.
                                            sweetAlertHandler.changeToErrorType(requireContext(),
                                                    getString(R.string.string_eInvoiceHintRejectedByLHDN),
                                                    eInvoiceErrorResponse.getErrorMessage());
                                            ((MainActivity) requireActivity()).unlockOrientation();
                                            // The detail button is offered when a return body
                                            // exists, and it reuses the error parsed above instead
                                            // of parsing the body again.
                                            if (EInvoiceHandler.getReturnJson() != null) {
                                                try {
                                                    EInvoiceErrorResponse errorResponse = eInvoiceErrorResponse;
                                                    sweetAlertHandler.setCancelClickListener(requireContext(),
                                                            getString(R.string.string_generalDetail),
                                                            new Sweetalert.OnSweetClickListener() {
                                                                @Override
                                                                public void onClick(Sweetalert sweetAlertDialog) {
                                                                    sweetAlertHandler.dismissDialog(requireContext());
                                                                    // The popup is titled with the record's internal ID.
                                                                    eInvoiceRejectedPopUpWindow = new EInvoiceRejectedPopUpWindow(
                                                                            requireActivity(),
                                                                            consolidateEInvoiceEntity.IRBM_InternalID,
                                                                            errorResponse);
                                                                    // requireView throws if the view is gone; the click
                                                                    // runs while the dialog is open over this fragment.
                                                                    eInvoiceRejectedPopUpWindow.showAtLocation(requireView(), Gravity.CENTER, 0, 0);
                                                                }
                                                            });
                                                    sweetAlertHandler.setConfirmClickListener(requireContext(),
                                                            getString(R.string.string_generalOK),
                                                            new Sweetalert.OnSweetClickListener() {
                                                                @Override
                                                                public void onClick(Sweetalert sweetAlertDialog) {
                                                                    sweetAlertHandler.dismissDialog(requireContext());
                                                                }
                                                            });
                                                } catch (Exception e) {
                                                    // A failure while setting up the buttons is only
                                                    // logged.
                                                    Log.e("EInvoice Rejected", "run: ", e);
                                                }
                                            }
                                        }
                                    });
                                }else{
                                    // The rejection named a different code; nothing is stored.
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            sweetAlertHandler.changeToErrorType(requireContext(),
                                                    getString(R.string.string_generalParsingError),
                                                    getString(R.string.string_eInvoiceHintInternalIDNotMatchInvoiceCode)
                                            );
                                            ((MainActivity) requireActivity()).unlockOrientation();
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            // Logs the parse failure before showing its message.
                            Log.e("Submit EInvoice", "run: ", e);
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sweetAlertHandler.changeToErrorType(requireContext(),
                                            getString(R.string.string_generalParsingError),
                                            ErrorMessage.getExceptionErrorMessage(requireContext(), e)
                                    );
                                    ((MainActivity) requireActivity()).unlockOrientation();
                                }
                            });
                        }
                    }else{
                        // A failed consolidated call shows EInvoiceHandler's error and, when a
                        // body exists, a detail button as in the per-bill path.
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertHandler.changeToErrorType(requireContext(),
                                        getString(R.string.string_eInvoiceHintSubmitEInvoiceFail),
                                        EInvoiceHandler.getErrorMsg()
                                );
                                ((MainActivity) requireActivity()).unlockOrientation();
                                if (EInvoiceHandler.getReturnJson() != null) {
                                    try {
                                        // The body is parsed here; an exception is swallowed and
                                        // the dialog keeps only OK.
                                        EInvoiceErrorResponse errorResponse = new EInvoiceErrorResponse(EInvoiceHandler.getReturnJson());
                                        sweetAlertHandler.setCancelClickListener(requireContext(),
                                                getString(R.string.string_generalDetail),
                                                new Sweetalert.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(Sweetalert sweetAlertDialog) {
                                                        sweetAlertHandler.dismissDialog(requireContext());
                                                        // The popup title uses the consolidated record's
                                                        // internal ID rather than a fixed failure string.
                                                        eInvoiceRejectedPopUpWindow = new EInvoiceRejectedPopUpWindow(
                                                                requireActivity(),
                                                                consolidateEInvoiceEntity.IRBM_InternalID,
                                                                errorResponse);
                                                        // The popup is centered over this fragment's view.
                                                        eInvoiceRejectedPopUpWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                                                    }
                                                });
                                        sweetAlertHandler.setConfirmClickListener(requireContext(),
                                                getString(R.string.string_generalOK),
                                                new Sweetalert.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(Sweetalert sweetAlertDialog) {
                                                        sweetAlertHandler.dismissDialog(requireContext());
                                                    }
                                                });
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        });

                    }
                }
            }).start();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model comes from the activity's provider, so it is shared with other screens of
        // the same activity.
        mViewModel = ((MainActivity) requireActivity()).getViewModelProvider().get(EInvoiceSubmissionViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding tells the pending query callback to stop before touching views.
        binding = null;

        // Dismisses a passcode dialog left open so it does not outlive the view.
        if (passcodeDialog != null) {
            passcodeDialog.dismiss();
            passcodeDialog = null;
        }
        // Dismisses a rejection popup left open for the same reason.
        if (eInvoiceRejectedPopUpWindow != null) {
            eInvoiceRejectedPopUpWindow.dismiss();
            eInvoiceRejectedPopUpWindow = null;
        }
    }

    /**
     * @return the SweetAlertHandler, created on first use
     */
    private SweetAlertHandler getSweetAlertHandler() {
        // The handler is created once and then reused by every later call.
        if (sweetAlertHandler == null) {
            sweetAlertHandler = new SweetAlertHandler();
        }
        return sweetAlertHandler;
    }
}
