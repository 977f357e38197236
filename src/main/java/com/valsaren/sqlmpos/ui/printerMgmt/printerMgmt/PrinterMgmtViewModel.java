/*
 * Empty ViewModel fetched by the printer-management fragment; holds no state.
 */
package com.valsaren.sqlmpos.ui.printerMgmt.printerMgmt;

import androidx.lifecycle.ViewModel;

public class PrinterMgmtViewModel extends ViewModel {
}
