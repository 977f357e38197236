/*
 * Hosts the product-management screen, a five-page ViewPager2 whose pages are the product list,
 * grid, template, price tag and stock group management fragments, with a TabLayout that names each
 * page. onViewCreated first fills and attaches the pager adapter, then links the tabs to the pager
 * through a TabLayoutMediator. The mediator's title switch relies on the order of the pages added
 * in setupViewPager, so adding, removing or reordering a page means changing both places. The view
 * binding is only valid between onCreateView and onDestroyView.
 */
package com.valsaren.sqlmpos.ui.productMgmt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.databinding.FragmentProductMgmtBinding;
import com.valsaren.sqlmpos.ui.productMgmt.priceTag.PriceTagMgmtFragment;
import com.valsaren.sqlmpos.ui.productMgmt.productGridMgmt.ProductGridMgmtFragment;
import com.valsaren.sqlmpos.ui.productMgmt.productListMgmt.ProductListMgmtFragment;
import com.valsaren.sqlmpos.ui.productMgmt.stockGroup.StockGroupMgmtFragment;
import com.valsaren.sqlmpos.ui.productMgmt.templateListMgmt.TemplateListMgmtFragment;

public class ProductMgmtFragment extends Fragment {
    /**
     * Non-null only while the fragment's view exists; it is cleared in onDestroyView.
     */
    public FragmentProductMgmtBinding binding;
    public ProductMgmtPagerAdapter mPagerAdapter;

    public static ProductMgmtFragment newInstance() {
        return new ProductMgmtFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProductMgmtBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup ViewPager and TabLayout
        setupViewPager(binding.productMgmtViewPager);

        new TabLayoutMediator(binding.productMgmtTabLayout, binding.productMgmtViewPager,
                (tab, position) -> {
                    // Each position here must match the order in which setupViewPager adds the
                    // fragments; a position without a case keeps an untitled tab.
                    switch (position) {
                        case 0:
                            tab.setText(getString(R.string.string_productMgmtTabStockItem));
                            break;
                        case 1:
                            tab.setText(getString(R.string.string_productMgmtTabGrid));
                            break;
                        case 2:
                            tab.setText(getString(R.string.string_productMgmtTabTemplate));
                            break;
                        case 3:
                            tab.setText(getString(R.string.string_productMgmtTabPriceTag));
                            break;
                        case 4:
                            tab.setText(getString(R.string.string_productMgmtTabStockGroup));
                            break;
                    }
                }
        ).attach();
    }

    /**
     * Adds the pages in order 0 to 4, which the tab titles in onViewCreated rely on.
     */
    private void setupViewPager(ViewPager2 viewPager) {
        // Use ViewPager2 Setup Fragment into ViewPagerAdapter
        mPagerAdapter = new ProductMgmtPagerAdapter(this);
        // ProductMgmt
        mPagerAdapter.addFragment(new ProductListMgmtFragment());
        // GridMgmt
        mPagerAdapter.addFragment(new ProductGridMgmtFragment());
        // TemplateMgmt
        mPagerAdapter.addFragment(new TemplateListMgmtFragment());
        // PriceTagMgmt
        mPagerAdapter.addFragment(new PriceTagMgmtFragment());
        // StockGroupMgmt
        mPagerAdapter.addFragment(new StockGroupMgmtFragment());
        // Prepare ViewPager
        viewPager.setAdapter(mPagerAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding after the view is destroyed keeps the fragment from holding on to
        // the old view hierarchy.
        binding = null;
    }
}
