/*
 * Empty ViewModel with no fields or methods, holding no screen state.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceDetail;

import androidx.lifecycle.ViewModel;

public class EInvoiceDetailConsolidateViewModel extends ViewModel {
}
