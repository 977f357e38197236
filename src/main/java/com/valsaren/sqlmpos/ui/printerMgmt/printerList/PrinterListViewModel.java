/*
 * Empty ViewModel that the printer list fragment fetches in onActivityCreated.
 */
package com.valsaren.sqlmpos.ui.printerMgmt.printerList;

import androidx.lifecycle.ViewModel;

public class PrinterListViewModel extends ViewModel {

}
