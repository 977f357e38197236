/*
 * Shows the saved printers in a vertical RecyclerView, with an add button that opens the detail
 * screen for a new printer. The adapter loads its own rows and calls back into
 * setListEmptyInfoText when the load is done, so the fragment's binding must still be live when
 * that callback arrives. Tapping a row (handled in the adapter) and tapping the add button both go
 * to the detail destination, popping back to this list.
 */
package com.valsaren.sqlmpos.ui.printerMgmt.printerList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.databinding.FragmentPrinterListBinding;

public class PrinterListFragment extends Fragment {
    SinglePrinterListAdapter adapter;
    private PrinterListViewModel mViewModel;

    public FragmentPrinterListBinding binding;

    public static PrinterListFragment newInstance() {
        return new PrinterListFragment();
    }

    /**
     * Hides the list and shows the message when the adapter reports zero rows, and does the
     * reverse otherwise; the text is set only in the empty case.
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> adapter, String textToSet) {
        if (adapter.getItemCount() == 0) {
            binding.printerListRecyclerview.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.emptyText.setText(textToSet);
        } else {
            binding.printerListRecyclerview.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentPrinterListBinding.inflate(inflater, container, false);
        adapter = new SinglePrinterListAdapter(getContext(), (MainActivity) requireActivity(), this);

        binding.printerListRecyclerview.setAdapter(adapter);
        binding.printerListRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.printerListAddNewPrinter.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("New", true);
            // Suggests a name one past the current count, so three loaded printers give "New
            // Printer 4"; the bundle also carries "New" = true, which row taps do not set.
            bundle.putString("Printer Name", "New Printer "+ (String.valueOf(adapter.singlePrinterList.size() + 1)));
            ((MainActivity) requireActivity()).navController.navigate(R.id.nav_printerDetail, bundle,new NavOptions.Builder()
                    .setPopUpTo(R.id.nav_printerList, false)
                    .build());
        });


        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(PrinterListViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the binding is dropped, a load that finishes later throws inside the adapter's try
        // block, where the error is only logged.
        binding = null;
        adapter = null;
    }


}
