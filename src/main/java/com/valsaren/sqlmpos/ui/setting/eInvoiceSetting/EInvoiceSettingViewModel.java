/*
 * An empty ViewModel subclass that adds no state or behaviour.
 */
package com.valsaren.sqlmpos.ui.setting.eInvoiceSetting;

import androidx.lifecycle.ViewModel;

public class EInvoiceSettingViewModel extends ViewModel {
}
