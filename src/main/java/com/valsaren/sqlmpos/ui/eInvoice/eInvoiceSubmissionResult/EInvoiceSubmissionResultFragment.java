/*
 * Shows the outcome of an e-invoice submission and keeps polling the remote submission status
 * until no accepted invoice is still validating. onCreate copies the submission UID, time and the
 * accepted, rejected and error lists from the activity-scoped submission ViewModel into this
 * fragment's own ViewModel, then calls clearData on the shared one. onCreateView binds one
 * recycler adapter that the two tabs switch between, and builds the polling runnable.
 * onViewCreated schedules the first poll, and onDestroyView cancels queued polls. Each poll runs
 * the request on a worker thread, updates matching bills in memory and in the database, then
 * recounts the three status counters on the UI thread. Back presses go through exitConfirm, which
 * warns while invoices are still validating.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceSubmissionResult;

import static com.valsaren.sqlmpos.ui.utills.JsonParser.parseJsonString;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentEInvoiceSubmissionResultBinding;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceErrorResponse;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceHandler;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceValue;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceSubmission.EInvoiceSubmissionViewModel;
import com.valsaren.sqlmpos.ui.utills.ErrorMessage;
import com.valsaren.sqlmpos.ui.utills.PostingSQL;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;


import taimoor.sultani.sweetalert2.Sweetalert;

public class EInvoiceSubmissionResultFragment extends Fragment {

    /**
     * Fragment-scoped state: it holds the copied lists and the three counters, so they survive
     * view recreation and configuration changes.
     */
    private EInvoiceSubmissionResultViewModel mViewModel;
    /**
     * Comes from MainActivity's provider rather than this fragment's, so it sees the data the
     * submission page left there.
     */
    private EInvoiceSubmissionViewModel submissionViewModel;
    /**
     * Created in onCreateView to schedule polls, and set back to null in onDestroyView.
     */
    private Handler handler;
    private Runnable getSubmissionRunnable;
    /**
     * One adapter serves both tabs; the tab listener swaps its list and its accepted flag.
     */
    SingleEInvoiceSubmissionResultAdapter adapter;
    SweetAlertHandler sweetAlertHandler;
    FragmentEInvoiceSubmissionResultBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the copy below, because the copy reads from this shared model.
        submissionViewModel = ((MainActivity) requireActivity()).getViewModelProvider().get(EInvoiceSubmissionViewModel.class);
        mViewModel = new ViewModelProvider(this).get(EInvoiceSubmissionResultViewModel.class);
        // Copies only on first creation. After recreation the fragment ViewModel already holds the
        // data, and the shared model was cleared by the earlier run.
        if (savedInstanceState == null){
            mViewModel.submissionUID = submissionViewModel.submissionUID;
            mViewModel.submissionDateTime = submissionViewModel.submissionDateTime;
            mViewModel.setInvoiceAcceptedList(submissionViewModel.getInvoiceAcceptedList().getValue());
            mViewModel.setInvoiceRejectedList(submissionViewModel.getInvoiceRejectedList().getValue());
            mViewModel.setErrorResponseRejectedList(submissionViewModel.getErrorResponseRejectedList().getValue());
            // The counter starts at the number of accepted invoices. For example, 5 accepted gives
            // 5 validating, 0 valid and 0 invalid until the first poll recounts them.
            mViewModel.totalValidating = mViewModel.getInvoiceAcceptedList().getValue().size();
            mViewModel.totalValid = 0;
            mViewModel.totalInValid = 0;
            // Called only after all values above have been copied, since it runs on the shared
            // model they are read from.
            submissionViewModel.clearData();
        }
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                exitConfirm();
            }
        };
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    public static EInvoiceSubmissionResultFragment newInstance() {
        return new EInvoiceSubmissionResultFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEInvoiceSubmissionResultBinding.inflate(inflater, container, false);
        binding.eInvoiceSubmissionResultSubmissionUID.setText(mViewModel.submissionUID);

        // Starts on the accepted list with accepted set to true. The rejected error responses are
        // passed once here and are not swapped by the tab listener.
        adapter = new SingleEInvoiceSubmissionResultAdapter(getContext(), (MainActivity) requireActivity(), mViewModel.getInvoiceAcceptedList().getValue(), mViewModel.getErrorResponseRejectedList().getValue(), true);
        binding.eInvoiceSubmissionResultRecyclerview.setAdapter(adapter);
        binding.eInvoiceSubmissionResultRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.eInvoiceSubmissionResultRecyclerview.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        sweetAlertHandler = getSweetAlertHandler();

        // Both lists must be non-null here, which onCreate's copy provides; a null list would
        // throw on size().
        int acceptedInvoiceSize = mViewModel.getInvoiceAcceptedList().getValue().size();
        int rejectedInvoiceSize = mViewModel.getInvoiceRejectedList().getValue().size();

        // Badges appear only on tabs with a nonzero count. If a tab index is missing, the
        // exception is logged and the screen still loads.
        try {
            if (acceptedInvoiceSize != 0){
                BadgeDrawable badgeDrawable= binding.eInvoiceSubmissionResultTabLayout.getTabAt(0).getOrCreateBadge();
                badgeDrawable.setText(String.valueOf(acceptedInvoiceSize));
            }
            if (rejectedInvoiceSize != 0){
                BadgeDrawable badgeDrawable= binding.eInvoiceSubmissionResultTabLayout.getTabAt(1).getOrCreateBadge();
                badgeDrawable.setText(String.valueOf(rejectedInvoiceSize));
            }
        } catch (Exception e){
            Log.e("EInvoice Result", "onCreateView: ",e );
        }

        binding.eInvoiceSubmissionResultTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("eInvoiceSubmission", "onTabSelected: " + tab.getText());
                // Matches the tab by its title text, so any tab other than the accepted one shows
                // the rejected list with accepted set to false.
                if (String.valueOf(tab.getText()).equals(getString(R.string.string_eInvoiceTitleAccepted))){
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.accepted = true;
                            adapter.singleBillList = mViewModel.getInvoiceAcceptedList().getValue();
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else{
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.accepted = false;
                            adapter.singleBillList = mViewModel.getInvoiceRejectedList().getValue();
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The listener is registered above, so selecting the rejected tab here also swaps the
        // adapter to the rejected list when nothing was accepted.
        if (acceptedInvoiceSize == 0){
            binding.eInvoiceSubmissionResultTabLayout.selectTab(binding.eInvoiceSubmissionResultTabLayout.getTabAt(1));
        }

        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread here.
        handler = new Handler();
        binding.eInvoiceSubmissionResultValidatingCount.setText(String.valueOf(mViewModel.totalValidating));
        binding.eInvoiceSubmissionResultValidCount.setText(String.valueOf(mViewModel.totalValid));
        binding.eInvoiceSubmissionResultInvalidCount.setText(String.valueOf(mViewModel.totalInValid));

        // Polls the submission status until no invoice is still validating
        getSubmissionRunnable = new Runnable() {
            @Override
            public void run() {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ends the polling chain once nothing is left validating.
                        if (mViewModel.totalValidating == 0){
                            return;
                        }
                        final MainActivity activity = (MainActivity) requireActivity();
                        // Orientation stays locked during the request; the success update, the
                        // failure branch and the catch each unlock it again.
                        activity.lockOrientation();
                        // Runs the request and the database writes off the main thread, and posts
                        // every UI change back with runOnUiThread.
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A true result means the response can be read through
                                    // getReturnJson; false leads to the error dialog in the else
                                    // branch.
                                    if (EInvoiceHandler.getSubmission(requireContext(), mViewModel.submissionUID)){
                                        JsonObject returnJson = EInvoiceHandler.getReturnJson();
                                        Log.d("EInvoice getSubmission", returnJson.toString());
                                        EInvoiceValue.getSystemDateTimeFromGMT(parseJsonString(returnJson, "dateTimeReceived"));
                                        parseJsonString(returnJson, "overallStatus");

                                        // Each summary entry is matched against the accepted bills
                                        // by its uuid field.
                                        JsonArray documentSummaryJsonArray = returnJson.get("documentSummary").getAsJsonArray();

                                        int totalSubmitted = 0;
                                        int totalValid = 0;
                                        int totalInvalid = 0;
                                        for (JsonElement jsonElement : documentSummaryJsonArray) {
                                            JsonObject eachDocument = jsonElement.getAsJsonObject();
                                            String eachID = parseJsonString(eachDocument, "uuid");

                                            // Linear search through the accepted bills; the break
                                            // below stops at the first bill whose IRBM_UUID
                                            // matches. Each accepted bill needs a non-null
                                            // IRBM_UUID, or equals would throw.
                                            for (int i = 0; i < mViewModel.getInvoiceAcceptedList().getValue().size(); i++) {
                                                BillEntity billEntity = mViewModel.getInvoiceAcceptedList().getValue().get(i);
                                                if (billEntity.IRBM_UUID.equals(eachID)){
                                                    // Turns the status text in the response into the
                                                    // integer that the switch below counts.
                                                    int status = EInvoiceValue.getInvoiceStatusIntFromLHDN(requireContext(), parseJsonString(eachDocument, "status"));
                                                    billEntity.IRBM_Status = status;
                                                    billEntity.IRBM_LongID = parseJsonString(eachDocument, "longId");
                                                    billEntity.IRBM_SubmissionDateTime = EInvoiceValue.getSystemDateTimeFromGMT(parseJsonString(eachDocument, "dateTimeReceived"));
                                                    billEntity.IRBM_ValidatedDateTime = EInvoiceValue.getSystemDateTimeFromGMT(parseJsonString(eachDocument, "dateTimeValidated"));
                                                    billEntity.IRBM_RejectDateTime = EInvoiceValue.getSystemDateTimeFromGMT(parseJsonString(eachDocument, "rejectRequestDateTime"));
                                                    billEntity.IRBM_CancelDateTime = EInvoiceValue.getSystemDateTimeFromGMT(parseJsonString(eachDocument, "cancelDateTime"));
                                                    billEntity.IRBM_StatusReason = parseJsonString(eachDocument, "documentStatusReason");

                                                    // Writes the new fields to the stored bill keyed by
                                                    // billNo, so the database matches the bill held in
                                                    // memory.
                                                    PosSysDatabase.getInstance(getContext()).IOHDDao()
                                                            .updateGetSubmissionEInvoiceField(billEntity.billNo, status, billEntity.IRBM_LongID, billEntity.IRBM_SubmissionDateTime, billEntity.IRBM_ValidatedDateTime, billEntity.IRBM_RejectDateTime, billEntity.IRBM_CancelDateTime, billEntity.IRBM_StatusReason);
                                                    // The index is copied into a final local so the
                                                    // posted runnable can capture it. Errors from
                                                    // notifying a view that no longer exists are
                                                    // swallowed.
                                                    int finalI = i;
                                                    requireActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                adapter.notifyItemChanged(finalI);
                                                            } catch (Exception ignored){

                                                            }
                                                        }
                                                    });

                                                    // Status 1 is counted as still validating, 2 as
                                                    // valid and 3 as invalid; any other status adds to
                                                    // no counter. For example, documents with statuses
                                                    // 1, 2 and 2 give validating 1, valid 2, invalid 0,
                                                    // so another poll follows.
                                                    switch (status){
                                                        case 1:
                                                            totalSubmitted += 1;
                                                            break;
                                                        case 2:
                                                            totalValid += 1;
                                                            break;
                                                        case 3:
                                                            totalInvalid += 1;
                                                            break;
                                                    }
                                                    break;
                                                }
                                            }

                                        }

                                        // The loop counters change, so copies are made for the UI
                                        // runnable to capture.
                                        int finalTotalSubmitted = totalSubmitted;
                                        int finalTotalValid = totalValid;
                                        int finalTotalInvalid = totalInvalid;
                                        requireActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // The counters are replaced rather than added to,
                                                    // because each poll recounts from the full document
                                                    // summary.
                                                    mViewModel.totalValidating = finalTotalSubmitted;
                                                    mViewModel.totalValid = finalTotalValid;
                                                    mViewModel.totalInValid = finalTotalInvalid;
                                                    binding.eInvoiceSubmissionResultValidatingCount.setText(String.valueOf(mViewModel.totalValidating));
                                                    binding.eInvoiceSubmissionResultValidCount.setText(String.valueOf(mViewModel.totalValid));
                                                    binding.eInvoiceSubmissionResultInvalidCount.setText(String.valueOf(mViewModel.totalInValid));
                                                    ((MainActivity) requireActivity()).unlockOrientation();
                                                    // Polls again after one second while anything is
                                                    // still validating; otherwise it hides the progress
                                                    // indicator.
                                                    if (mViewModel.totalValidating > 0){
                                                        handler.postDelayed(getSubmissionRunnable, 1000);
                                                    } else {
                                                        binding.eInvoiceSubmissionResultQueryAvi.setVisibility(View.GONE);
                                                    }

                                                } catch (Exception ignored){

                                                }
                                            }
                                        });

                                    } else {
                                        // No new poll is scheduled on this path, so polling stops
                                        // after showing the error.
                                        requireActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintGetSubmissionFail), EInvoiceHandler.getErrorMsg());
                                                ((MainActivity) requireActivity()).unlockOrientation();
                                            }
                                        });
                                    }


                                } catch (Exception e){
                                    // Once the page is left the fragment is detached, so there is
                                    // nothing to show and requireActivity() would throw here.
                                    if (!isAdded()) {
                                        // Uses the activity captured before the thread started,
                                        // because requireActivity() would throw once the fragment
                                        // is detached.
                                        activity.runOnUiThread(activity::unlockOrientation);
                                        return;
                                    }
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            sweetAlertHandler.changeToErrorType(requireContext(), getString(R.string.string_eInvoiceHintGetSubmissionFail) , ErrorMessage.getExceptionErrorMessage(requireContext(), e));
                                            ((MainActivity) requireActivity()).unlockOrientation();
                                        }
                                    });
                                }

                            }
                        });
                        thread.start();

                    }
                });

            }
        };


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The counter comes from the ViewModel, so polling resumes after view recreation only if
        // invoices were still validating. The first poll waits two seconds.
        if (mViewModel.totalValidating != 0){
            binding.eInvoiceSubmissionResultQueryAvi.setVisibility(View.VISIBLE);
            handler.postDelayed(getSubmissionRunnable, 2000);
            Log.d("EInvoice Result", "onViewCreated: post runnable");
        } else {
            binding.eInvoiceSubmissionResultQueryAvi.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any UI callback that runs after this point hits a null binding and ends in its catch.
        binding = null;
        if (adapter != null){
            // Lets the adapter release its pop-up before the reference is dropped.
            adapter.handlerFreePopUpWin();
            adapter = null;
        }
        // Drops any queued poll so none starts after the view is gone. A worker already running
        // still reaches the guarded UI code above, or ends in its catch once the fragment is
        // detached.
        if (handler != null && getSubmissionRunnable != null){
            handler.removeCallbacks(getSubmissionRunnable);

        }
        // Removal happens first, while the handler is still set. After this, a late success
        // callback fails at its null fields and is swallowed.
        handler = null;
        getSubmissionRunnable = null;
    }


    /**
     * Exits at once when nothing is validating. Otherwise a warning shows the pending count, with
     * an exit button that leaves anyway and a wait button that only closes the dialog. Both exit
     * paths auto-post when the profile links to a server, then pop the back stack.
     */
    public void exitConfirm(){
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mViewModel.totalValidating > 0){
                    sweetAlertHandler = getSweetAlertHandler();
                    sweetAlertHandler.changeToWarningType(requireContext(), getString(R.string.string_exitConfirmationTitle), getString(R.string.string_generalStillGot) + " " +  mViewModel.totalValidating + " " + getString(R.string.string_eInvoiceHintAreValidating));
                    // Masks off the alpha byte and formats as six hex digits, so a colour int
                    // 0xFFE53935 becomes "#E53935".
                    String redHex = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(requireContext(), R.color.blb_red)));
                    String clrBlue = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(requireContext(), R.color.blb_blue)));
                    sweetAlertHandler.setConfirmClickListener(requireContext() , getString(R.string.string_exitConfirmationExitBtn),  redHex, new Sweetalert.OnSweetClickListener() {
                        @Override
                        public void onClick(Sweetalert sweetAlertDialog) {
                            sweetAlertHandler.dismissDialog(requireContext());
                            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer){
                                PostingSQL.autoPosting((MainActivity) requireActivity());
                            }
                            ((MainActivity) requireActivity()).navController.popBackStack();
                        }
                    });
                    sweetAlertHandler.setCancelClickListener(requireContext(), getString(R.string.string_exitConfirmationWaitBtn),clrBlue, new Sweetalert.OnSweetClickListener() {
                        @Override
                        public void onClick(Sweetalert sweetAlertDialog) {
                            sweetAlertHandler.dismissDialog(requireContext());
                        }
                    });
                } else {
                    if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer){
                        PostingSQL.autoPosting((MainActivity) requireActivity());
                    }
                    ((MainActivity) requireActivity()).navController.popBackStack();
                }
            }
        });

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Creates the handler lazily and reuses it, so onCreateView, the polling error paths and
     * exitConfirm all share one dialog handler.
     */
    private SweetAlertHandler getSweetAlertHandler(){
        if (sweetAlertHandler == null){
            sweetAlertHandler = new SweetAlertHandler();
        }
        return sweetAlertHandler;
    }
}
