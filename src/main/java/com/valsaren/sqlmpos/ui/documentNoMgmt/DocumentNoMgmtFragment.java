/*
 * Shows the stored number format, next document number and mode for three document types (CS, OH
 * and CI), and opens an editor screen for whichever card is tapped. onCreateView loads the three
 * DocNoEntity rows on a worker thread, inserting a default row for any type that has none. It then
 * asks DocNoHandler for each next number and joins that thread before it fills the views.
 * getNextNoString is a standalone helper that adds one to the trailing digits of a document number
 * and keeps their width.
 */
package com.valsaren.sqlmpos.ui.documentNoMgmt;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.DocNo.DocNoEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentDocumentNoMgmtBinding;
import com.valsaren.sqlmpos.ui.utills.DocNoHandler;

import java.util.Locale;

public class DocumentNoMgmtFragment extends Fragment {

    private DocumentNoMgmtViewModel mViewModel;
    /**
     * Set by the worker thread in onCreateView; after join returns, none is null, because a
     * missing row is replaced by a new default entity.
     */
    DocNoEntity CashSalesDocNoEntity,
            OnHoldDocNoEntity,
            ConsolidatedEInvDocNoEntity;

    /**
     * Next numbers from DocNoHandler; any of them may be null, and the views then show "-".
     */
    String  billNo,
            onHoldNo,
            consolidatedEInvNo;

    FragmentDocumentNoMgmtBinding binding;

    public static DocumentNoMgmtFragment newInstance() {
        return new DocumentNoMgmtFragment();
    }
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentDocumentNoMgmtBinding.inflate(inflater, container, false);

//        Database stuff
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                CashSalesDocNoEntity = PosSysDatabase.getInstance(requireContext()).docNoDAO().getCashSalesNoFormat();
                OnHoldDocNoEntity = PosSysDatabase.getInstance(requireContext()).docNoDAO().getOnHoldNoFormat();
                ConsolidatedEInvDocNoEntity = PosSysDatabase.getInstance(requireContext()).docNoDAO().getConsolidateEInvoiceNoFormat();

//                Cash Sales
                if(CashSalesDocNoEntity == null) {
                    // No CS row exists yet, so one is built with mode 2 and a default format and
                    // inserted, so later reads find it.
                    CashSalesDocNoEntity = new DocNoEntity();
                    CashSalesDocNoEntity.docType = "CS";
                    CashSalesDocNoEntity.mode = 2;
                    CashSalesDocNoEntity.format = "%s-{@yyMM}/%04d";

                    PosSysDatabase.getInstance(requireContext()).docNoDAO()
                            .insert(CashSalesDocNoEntity);
                }
                // Called only after any default CS insert above, so a CS row exists when the
                // handler runs.
                billNo = DocNoHandler.getBillNo((MainActivity) requireActivity());

//                On Hold
                if(OnHoldDocNoEntity == null){
                    OnHoldDocNoEntity = new DocNoEntity();
                    OnHoldDocNoEntity.docType = "OH";
                    OnHoldDocNoEntity.mode = 0;
                    OnHoldDocNoEntity.format = "OH-%04d";

                    PosSysDatabase.getInstance(requireContext()).docNoDAO()
                            .insert(OnHoldDocNoEntity);
                }

                onHoldNo = DocNoHandler.getOnHoldNo((MainActivity) requireActivity());

//                Consolidated
                if (ConsolidatedEInvDocNoEntity == null){
                    ConsolidatedEInvDocNoEntity = new DocNoEntity();
                    ConsolidatedEInvDocNoEntity.docType = "CI";
                    ConsolidatedEInvDocNoEntity.mode = 0;
                    ConsolidatedEInvDocNoEntity.format = "%s-CI-%05d";

                    PosSysDatabase.getInstance(requireContext()).docNoDAO()
                            .insert(ConsolidatedEInvDocNoEntity);
                }

                consolidatedEInvNo = DocNoHandler.getConsolidatedEInvNo((MainActivity) requireActivity());

            }
        });
        thread.start();
        try {
            // Blocks until the worker finishes, so the fields read below are set before the views
            // use them; join also makes the worker's writes visible to this thread. An interrupt
            // is rethrown as an unchecked exception.
            thread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        binding.docNoMgmtCSFormat.setText(CashSalesDocNoEntity.format);
        binding.docNoMgmtOHFormat.setText(OnHoldDocNoEntity.format);
        binding.docNoMgmtCIFormat.setText(ConsolidatedEInvDocNoEntity.format);

        if (billNo == null)
            binding.docNoMgmtCSNextDocNo.setText("-");
        else
            binding.docNoMgmtCSNextDocNo.setText(billNo);

        if (onHoldNo == null)
            binding.docNoMgmtOHNextDocNo.setText("-");
        else
            binding.docNoMgmtOHNextDocNo.setText(onHoldNo);

        if (consolidatedEInvNo == null)
            binding.docNoMgmtCINextDocNo.setText("-");
        else
            binding.docNoMgmtCINextDocNo.setText(consolidatedEInvNo);


        binding.docNoMgmtCSMode.setText(DocNoHandler.getModeStringFromInt(requireActivity(), CashSalesDocNoEntity.mode));
        binding.docNoMgmtOHMode.setText(DocNoHandler.getModeStringFromInt(requireActivity(), OnHoldDocNoEntity.mode));
        binding.docNoMgmtCIMode.setText(DocNoHandler.getModeStringFromInt(requireActivity(), ConsolidatedEInvDocNoEntity.mode));

        // All three cards open the same destination, and the docNoType key tells it which type to
        // edit. Popping the back stack down to this screen (which is kept, with the popped state
        // saved) happens before the editor opens.
        binding.docNoMgmtCSNoCardView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("docNoType", "CS");
            ((MainActivity) requireActivity()).navController.navigate(R.id.nav_docNoMgmtBillNo,
                    bundle,
                    new NavOptions.Builder().setPopUpTo(R.id.nav_docNoMgmt, false, true).build());
        });

        binding.docNoMgmtOHNoCardView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("docNoType", "OH");
            ((MainActivity) requireActivity()).navController.navigate(R.id.nav_docNoMgmtBillNo,
                    bundle,
                    new NavOptions.Builder().setPopUpTo(R.id.nav_docNoMgmt, false, true).build());
        });

        binding.docNoMgmtCINoCardView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("docNoType", "CI");
            ((MainActivity) requireActivity()).navController.navigate(R.id.nav_docNoMgmtBillNo,
                    bundle,
                    new NavOptions.Builder().setPopUpTo(R.id.nav_docNoMgmt, false, true).build());
        });

        return binding.getRoot();
    }

    /**
     * Returns BillNo's trailing digit run plus one, zero-padded to the run's original width. It
     * returns "1" for null, for empty input or for input with no trailing digits.
     */
    public static String getNextNoString(String BillNo) {
        if (BillNo == null) return "1";

        // Walks left from the end over digits, so numStart stops at the last non-digit, or at -1
        // if every character is a digit; for example, "OH-0009" stops at index 2.
        int numStart = BillNo.length() - 1;
        while (numStart >= 0 && Character.isDigit(BillNo.charAt(numStart))) {
            numStart--;
        }

        // True when no digits were skipped; this also covers "", where both sides equal -1.
        if (numStart == BillNo.length() - 1) {
            return "1";
        }

        // For "OH-0009" this gives "0009"; the prefix is not part of the returned string.
        String numPart = BillNo.substring(numStart + 1);
        int next;
        try {
            next = Integer.parseInt(numPart) + 1;
        } catch (NumberFormatException e) {
            // A digit run too long for an int fails to parse and restarts the count at 1.
            next = 1;
        }

        // The old width is only a minimum: "0009" gives "0010", but "9999" gives "10000".
        // Locale.US keeps the digits ASCII.
        return String.format(Locale.US,
                "%0" + numPart.length() + "d",
                next);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same instance is returned for as long as the fragment
        // lives.
        mViewModel = new ViewModelProvider(this).get(DocumentNoMgmtViewModel.class);
        // TODO: Use the ViewModel


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is destroyed, so the fragment no longer holds the old
        // view hierarchy.
        binding = null;
    }
}
