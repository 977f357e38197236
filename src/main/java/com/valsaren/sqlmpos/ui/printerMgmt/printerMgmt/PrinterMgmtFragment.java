/*
 * Hosts the printer-management screen: onCreateView inflates its layout and returns the root, with
 * no listeners wired. onActivityCreated then fetches a PrinterMgmtViewModel scoped to this
 * fragment. onDestroyView releases the binding, so the fragment holds no views between view
 * lifecycles.
 */
package com.valsaren.sqlmpos.ui.printerMgmt.printerMgmt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valsaren.sqlmpos.databinding.FragmentPrinterMgmtBinding;

public class PrinterMgmtFragment extends Fragment {

    public FragmentPrinterMgmtBinding binding;
    private PrinterMgmtViewModel mViewModel;

    public static PrinterMgmtFragment newInstance() {
        return new PrinterMgmtFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentPrinterMgmtBinding.inflate(inflater, container, false);


        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(PrinterMgmtViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the fragment can outlive its view; any later access to binding throws.
        binding = null;
    }


}
