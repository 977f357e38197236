/*
 * Declares a ViewModel subclass for the invoice package that holds no state and adds no behaviour.
 */
package com.valsaren.sqlmpos.ui.invoice;

import androidx.lifecycle.ViewModel;

public class InvoiceViewModel extends ViewModel {
}
