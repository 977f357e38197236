/*
 * An empty ViewModel for the template detail list screen, with no fields and a constructor that
 * does nothing.
 */
package com.valsaren.sqlmpos.ui.productMgmt.templateDetailListMgmt;

import androidx.lifecycle.ViewModel;

public class TemplateDetailListMgmtViewModel extends ViewModel {




    public TemplateDetailListMgmtViewModel() {

    }



}
