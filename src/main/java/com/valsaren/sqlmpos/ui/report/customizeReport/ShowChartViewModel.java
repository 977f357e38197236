/*
 * Empty ViewModel that declares no fields or methods, so it holds no state.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import androidx.lifecycle.ViewModel;

public class ShowChartViewModel extends ViewModel {

}
