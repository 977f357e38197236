/*
 * Shows the promotions of one product, which arrives as a JSON string under the "product"
 * argument, and offers a button to start a new promotion for it. onCreate decodes the product.
 * onCreateView builds the adapter, which loads the promotions in the background and then calls
 * back into setListEmptyInfoText. The add button and each list row both open the promotion detail
 * screen, passing the promotion as JSON. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productPromotionsMgmt;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.database.Promotions.PromotionsEntity;
import com.valsaren.sqlmpos.databinding.FragmentProductPromotionsMgmtBinding;

import taimoor.sultani.sweetalert2.Sweetalert;

public class ProductPromotionsMgmtFragment extends Fragment {
    public Sweetalert loadingDialog;
    FragmentProductPromotionsMgmtBinding binding;
    SingleProductPromotionsMgmtAdapter adapter;
    private ProductEntity product;

    /**
     * Switches between the list and the empty-state text based on the adapter's current count. The
     * adapter calls this on the UI thread once its load finishes, so it needs a live binding.
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> adapter, String textToSet) {
        if (adapter.getItemCount() == 0) {
            binding.productPromotionsMgmtRecycleview.setVisibility(View.GONE);
            binding.productPromotionsMgmtEmptyText.setVisibility(View.VISIBLE);
            binding.productPromotionsMgmtEmptyText.setText(textToSet);
        } else {
            binding.productPromotionsMgmtRecycleview.setVisibility(View.VISIBLE);
            binding.productPromotionsMgmtEmptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure is only logged and leaves product null, which onCreateView treats as nothing
        // to show. This includes null arguments when the fragment was built by newInstance.
        try {
            String _product = this.getArguments().getString("product");
            this.product = new Gson().fromJson(_product, ProductEntity.class);
        } catch (Exception ex) {
            Log.d("", "onCreate: " + ex);
        }
    }

    public static ProductPromotionsMgmtFragment newInstance() {
        return new ProductPromotionsMgmtFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProductPromotionsMgmtBinding.inflate(inflater, container, false);

        // Without a product there is no name to look promotions up by, so no adapter is created
        // and the add button is hidden.
        if (product == null) {
            binding.productPromotionsMgmtAddPromotionBtn.setVisibility(View.GONE);
            return binding.getRoot();
        }

        binding.productPromotionsMgmtProduct.setText(product.product);

        ProductPromotionsMgmtFragment that = this;
        adapter = new SingleProductPromotionsMgmtAdapter(getContext(), (MainActivity) requireActivity(), product.product, that);
        binding.productPromotionsMgmtRecycleview.setAdapter(adapter);
        binding.productPromotionsMgmtRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.productPromotionsMgmtAddPromotionBtn.setOnClickListener(v -> {
            // A fresh promotion gets id -1, the product's current price, an empty price tag and
            // company, and the sentinel dates 0000/01/01 and 9999/12/31. The list shows those
            // dates as "now" and "forever".
            PromotionsEntity promotionsEntity = new PromotionsEntity(-1, product.product, product.UOM, "", "", false, product.price, 0.0, "", "0000/01/01", "9999/12/31");
            Bundle args = new Bundle();
            String json = new Gson().toJson(promotionsEntity);
            // The newPromotion flag marks this as a new promotion; a row click sends only the
            // promotion.
            args.putBoolean("newPromotion", true);
            args.putString("promotion", json);
            ((MainActivity) requireActivity()).navController.navigate(R.id.nav_promotionsDetailMgmt, args, new NavOptions.Builder().setPopUpTo(R.id.nav_productPromotionsMgmt, false, true).build());
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the view can be freed. A load callback arriving later then throws inside the
        // adapter's try block instead of updating a dead view.
        binding = null;
    }
}
