/*
 * Declares an empty ViewModel subclass; the fragment obtains it but stores nothing in it.
 */
package com.valsaren.sqlmpos.ui.documentNoMgmt;

import androidx.lifecycle.ViewModel;

public class DocumentNoMgmtViewModel extends ViewModel {



}
