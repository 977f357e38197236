/*
 * Declares an empty view model that holds no state and defines no behavior.
 */
package com.valsaren.sqlmpos.ui.categoryGrid.productGrid;

import androidx.lifecycle.ViewModel;

public class ProductGridViewModel extends ViewModel {
}
