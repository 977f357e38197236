/*
 * Declares an empty ViewModel subclass with no fields or methods.
 */
package com.valsaren.sqlmpos.ui.databaseMgmt;

import androidx.lifecycle.ViewModel;

public class DatabaseMgmtViewModel extends ViewModel {



}
