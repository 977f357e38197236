/*
 * Empty ViewModel with no state of its own; it adds nothing beyond the base androidx ViewModel.
 */
package com.valsaren.sqlmpos.ui.settlement;

import androidx.lifecycle.ViewModel;

public class SettlementViewModel extends ViewModel {
}
