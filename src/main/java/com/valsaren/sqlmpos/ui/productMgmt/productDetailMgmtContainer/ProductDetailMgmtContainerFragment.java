/*
 * Hosts the tabbed product editor, giving each tab page a JSON copy of one product. The product
 * arrives as a Gson string under the "product" key, from the fragment arguments on first creation
 * and from saved state after recreation. It is written back under the same key when state is
 * saved. On view creation a pager is filled with four pages: detail, barcode, promotions and stock
 * balance. A TabLayoutMediator titles the tabs by position, so titles and pages must stay in the
 * same order.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productDetailMgmtContainer;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.databinding.FragmentProductDetailMgmtContainerBinding;
import com.valsaren.sqlmpos.ui.productMgmt.productBarcodeMgmt.ProductBarcodeMgmtFragment;
import com.valsaren.sqlmpos.ui.productMgmt.productDetailMgmt.ProductDetailMgmtFragment;
import com.valsaren.sqlmpos.ui.productMgmt.productPromotionsMgmt.ProductPromotionsMgmtFragment;
import com.valsaren.sqlmpos.ui.productMgmt.productStockBalance.StockBalanceFragment;
import com.valsaren.sqlmpos.ui.productMgmt.productStockBalance.StockBalanceSQLFragment;

public class ProductDetailMgmtContainerFragment extends Fragment {

    FragmentProductDetailMgmtContainerBinding binding;

    private ProductDetailPagerAdapter mPagerAdapter;

    /**
     * Null if the arguments were missing or unparsable on first creation; a null product is
     * serialized by Gson as "null" and read back as null.
     */
    public ProductEntity product;

    public static ProductDetailMgmtContainerFragment newInstance() {
        return new ProductDetailMgmtContainerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A null saved state means a fresh creation, so the product comes from the arguments;
        // otherwise the copy written in onSaveInstanceState is used.
        if(savedInstanceState==null)
        {
            Log.d("restore", "new product");
            // Missing arguments make getArguments() return null; the resulting exception is only
            // logged and product stays null.
            try{
                String productString = getArguments().getString("product");
                product = new Gson().fromJson(productString, ProductEntity.class);
            }catch (Exception e){
                Log.d("", "onCreate: " + e);
            }


        }else{
            Log.d("restore", "product");
            String productString  =savedInstanceState.getString("product");
            product = new Gson().fromJson(productString, ProductEntity.class);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = FragmentProductDetailMgmtContainerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        setupViewPager(binding.productDetailMgmtContainerViewPager);
        new TabLayoutMediator(binding.productDetailMgmtContainerTabLayout, binding.productDetailMgmtContainerViewPager,
                (tab, position) -> {
                    // Positions 0 to 3 must match the order addFragment is called in
                    // setupViewPager; a position outside this range leaves the tab untitled.
                    switch (position){
                        case 0:
                            tab.setText(getString(R.string.string_productDetailMgmtContainerTabDetail));
                            break;
                        case 1:
                            tab.setText(getString(R.string.string_productDetailMgmtContainerTabBarcode));
                            break;
                        case 2:
                            tab.setText(getString(R.string.string_productDetailMgmtContainerTabPromo));
                            break;
                        case 3:
                            tab.setText(getString(R.string.string_productDetailMgmtContainerTabStock));
                            break;
                    }
                }).attach();

    }


    /**
     * One Bundle with the product JSON is shared as arguments by the barcode, promotions and stock
     * pages, and the detail page gets none. Pages are added in the fixed order detail, barcode,
     * promotions, stock.
     */
    private void setupViewPager(ViewPager2 viewPager) {

        mPagerAdapter = new ProductDetailPagerAdapter(this);


        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        String productString = gson.toJson(product);
        bundle.putString("product", productString);

        ProductDetailMgmtFragment productDetailMgmtFragment = new ProductDetailMgmtFragment();
        ProductBarcodeMgmtFragment productBarcodeMgmtFragment = new ProductBarcodeMgmtFragment();
        productBarcodeMgmtFragment.setArguments(bundle);
        ProductPromotionsMgmtFragment productPromotionsMgmtFragment = new ProductPromotionsMgmtFragment();
        productPromotionsMgmtFragment.setArguments(bundle);


        mPagerAdapter.addFragment(productDetailMgmtFragment);
        mPagerAdapter.addFragment(productBarcodeMgmtFragment);
        mPagerAdapter.addFragment(productPromotionsMgmtFragment);


        // A profile linked to a server gets the SQL-backed stock page; otherwise the local stock
        // page fills the fourth slot, so the page count is always four.
        if(((MainActivity)requireActivity()).mainViewModel.POSProfile.linkServer){
            StockBalanceSQLFragment productStockBalanceFragment = new StockBalanceSQLFragment();
            productStockBalanceFragment.setArguments(bundle);
            mPagerAdapter.addFragment(productStockBalanceFragment);
        }else{
            StockBalanceFragment productStockBalanceFragment = new StockBalanceFragment();
            productStockBalanceFragment.setArguments(bundle);
            mPagerAdapter.addFragment(productStockBalanceFragment);
        }




        viewPager.setAdapter(mPagerAdapter);
        // A limit of 3 with four pages keeps every page alive from any position; from page 0,
        // pages 1 to 3 all stay loaded.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment outlives its view, so the binding is dropped here to avoid holding a
        // destroyed view tree.
        binding= null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        String productString = gson.toJson(product);
        // Written under the same "product" key that onCreate reads when the fragment is recreated.
        outState.putString("product", productString);
    }
}
