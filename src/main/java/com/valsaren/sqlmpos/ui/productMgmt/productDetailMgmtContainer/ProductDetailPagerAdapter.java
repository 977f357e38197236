package com.valsaren.sqlmpos.ui.productMgmt.productDetailMgmtContainer;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.valsaren.sqlmpos.ui.componments.PagerAdapter;

/**
 * The pages of ProductDetailMgmtContainerFragment: detail, barcode, promotions and stock, in the
 * order the container adds them.
 */
public class ProductDetailPagerAdapter extends PagerAdapter {
    public ProductDetailPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }
}
