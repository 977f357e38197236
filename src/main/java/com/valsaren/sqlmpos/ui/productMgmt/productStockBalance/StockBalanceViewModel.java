/*
 * Empty view model for the stock balance screen; it holds no state or logic.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productStockBalance;

import androidx.lifecycle.ViewModel;

public class StockBalanceViewModel extends ViewModel {
}
