/*
 * Declares an empty view model that holds no state and defines no behavior.
 */
package com.valsaren.sqlmpos.ui.cashpay;

import androidx.lifecycle.ViewModel;

public class CashPayViewModel extends ViewModel {
}
