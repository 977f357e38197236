/*
 * Empty view model that the kiosk payment screen obtains but stores nothing in.
 */
package com.valsaren.sqlmpos.ui.kiosk.KioskPayment;

import androidx.lifecycle.ViewModel;

public class KioskPaymentViewModel extends ViewModel {
}
