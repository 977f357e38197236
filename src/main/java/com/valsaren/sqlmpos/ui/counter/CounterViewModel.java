/*
 * Counter query state: mode, search text and date range, starting in date mode.
 */
package com.valsaren.sqlmpos.ui.counter;

import androidx.lifecycle.ViewModel;

public class CounterViewModel extends ViewModel {
    int mode = CounterValue.DefaultQueryMode;
    String SearchText = "";
    String DateFrom;
    String DateTo;
}
