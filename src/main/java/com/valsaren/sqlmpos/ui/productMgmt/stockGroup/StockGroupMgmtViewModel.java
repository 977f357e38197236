/*
 * Declares no state; the management screen keeps its list in the adapter.
 */
package com.valsaren.sqlmpos.ui.productMgmt.stockGroup;

import androidx.lifecycle.ViewModel;

public class StockGroupMgmtViewModel extends ViewModel {
}
