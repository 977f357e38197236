/*
 * Declares an empty ViewModel with no state or methods.
 */
package com.valsaren.sqlmpos.ui.customerList;

import androidx.lifecycle.ViewModel;

public class CustomerListViewModel extends ViewModel {

}
