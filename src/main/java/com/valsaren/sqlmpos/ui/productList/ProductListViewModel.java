/*
 * Empty ViewModel in the product list package; holds no state.
 */
package com.valsaren.sqlmpos.ui.productList;

import androidx.lifecycle.ViewModel;

public class ProductListViewModel extends ViewModel {
}
