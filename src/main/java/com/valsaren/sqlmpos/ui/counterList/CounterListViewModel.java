/*
 * Empty ViewModel with a no-argument constructor and no fields or state.
 */
package com.valsaren.sqlmpos.ui.counterList;

import androidx.lifecycle.ViewModel;

public class CounterListViewModel extends ViewModel {


    public CounterListViewModel() {
    }

}
