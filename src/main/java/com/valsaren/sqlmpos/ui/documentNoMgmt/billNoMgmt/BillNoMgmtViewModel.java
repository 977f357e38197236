/*
 * Declares a ViewModel subclass with no fields or methods, so it holds no state.
 */
package com.valsaren.sqlmpos.ui.documentNoMgmt.billNoMgmt;

import androidx.lifecycle.ViewModel;

public class BillNoMgmtViewModel extends ViewModel {
}
