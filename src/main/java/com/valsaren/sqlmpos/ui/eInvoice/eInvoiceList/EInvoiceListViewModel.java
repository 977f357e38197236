/*
 * Holds the list's start and end date strings across fragment recreation.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceList;

import androidx.lifecycle.ViewModel;

public class EInvoiceListViewModel extends ViewModel {
    String DateFrom, DateTo;
}
