package com.valsaren.sqlmpos.ui.home;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel of the home screen. HomeFragment obtains it from its ViewModelProvider; the screen
 * keeps its state in MainActivity's view model, so this holds none.
 */
public class HomeViewModel extends ViewModel {
}
