/*
 * A ViewModel subclass with no fields or methods, so it holds no screen state.
 */
package com.valsaren.sqlmpos.ui.synchronize;

import androidx.lifecycle.ViewModel;

public class SynchronizeViewModel extends ViewModel {

}
