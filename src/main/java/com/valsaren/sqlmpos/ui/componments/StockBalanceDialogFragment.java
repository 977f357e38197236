/*
 * Dialog fragment that shows a product's stock balance by hosting a stock balance child fragment
 * sized for a dialog. newInstance stores a bill detail as JSON in the arguments. onCreate rebuilds
 * it into a product entity, and onCreateView passes that product as JSON, with a "smaller" flag,
 * to the child. onStart then stretches the dialog window to full width and 80% of screen height,
 * and the close button dismisses the fragment.
 */
package com.valsaren.sqlmpos.ui.componments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.ui.productMgmt.productStockBalance.StockBalanceSQLFragment;

public class StockBalanceDialogFragment extends DialogFragment {
    private static final String ARG_BILL_DETAIL = "bill_detail";
    public ProductEntity product;

    /**
     * Serializing to a JSON string keeps the bill detail in the arguments bundle, which the
     * framework keeps across fragment recreation. Callers must use this factory, because onCreate
     * only builds the product from these arguments.
     */
    public static StockBalanceDialogFragment newInstance(BillDetailEntity billDet) {
        StockBalanceDialogFragment fragment = new StockBalanceDialogFragment();
        Bundle args = new Bundle();
        String billDetail_Json = new Gson().toJson(billDet);
        args.putString(ARG_BILL_DETAIL, billDetail_Json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String billDetail_json = getArguments().getString(ARG_BILL_DETAIL);
            BillDetailEntity billDetailEntity = new Gson().fromJson(billDetail_json, BillDetailEntity.class);
            // Maps bill detail fields onto the product constructor's positional parameters,
            // filling the parameters the bill detail lacks with fixed false, true and empty-string
            // values. The argument order must match the constructor exactly.
            this.product = new ProductEntity(billDetailEntity.dockey,
                    billDetailEntity.product,
                    billDetailEntity.orgPrice,
                    billDetailEntity.minPrice,
                    billDetailEntity.cost,
                    billDetailEntity.UOM,
                    billDetailEntity.UOMrate,
                    false,
                    billDetailEntity.description,
                    billDetailEntity.qoh,
                    "",
                    false,
                    billDetailEntity.IRBM_Classification,
                    true,
                    billDetailEntity.tax,
                    billDetailEntity.tariff,
                    true,
                    true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The layout is set in onStart because the dialog window exists by then. For example,
            // a 2000 px tall screen gives a 1600 px dialog at full width.
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // The no-title feature must be requested before the dialog's content is set, so it is done
        // here right after the dialog is created.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.stock_balance_dialog_fragment, container, false);

        FragmentManager fragmentManager = getChildFragmentManager();
        // Checking for an existing child avoids adding a second copy when the fragment is
        // recreated, since the child manager restores the previous child into the container.
        Fragment fragment = fragmentManager.findFragmentById(R.id.stockBalanceDialogFragment_fragmentContainer);
        if (fragment == null) {
            fragment = new StockBalanceSQLFragment();
            Bundle bundle = new Bundle();
            // Depends on onCreate having set the product. Without arguments, product stays null
            // and Gson writes the text "null".
            String productJson = new Gson().toJson(product);
            bundle.putString("product", productJson);
            bundle.putBoolean("smaller", true);
            fragment.setArguments(bundle);
            fragmentManager.beginTransaction()
                    .add(R.id.stockBalanceDialogFragment_fragmentContainer, fragment)
                    .commit();
        }
        Button cancelBtn = v.findViewById(R.id.stockBalanceDialogFragment_closeBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StockBalanceDialogFragment.this.dismiss();
            }
        });

        return v;
    }

}
