package com.valsaren.sqlmpos.ui.productMgmt;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.valsaren.sqlmpos.ui.componments.PagerAdapter;

/**
 * The pages of ProductMgmtFragment (product list, grid, template, price tag, stock group) and of
 * SalesReportContainerFragment (hourly, daily, monthly), in the order the container adds them.
 */
public class ProductMgmtPagerAdapter extends PagerAdapter {
    public ProductMgmtPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }
}
