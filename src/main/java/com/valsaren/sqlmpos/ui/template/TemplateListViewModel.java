/*
 * Empty ViewModel holding no state and doing no work of its own.
 */
package com.valsaren.sqlmpos.ui.template;

import androidx.lifecycle.ViewModel;

public class TemplateListViewModel extends ViewModel {

    public TemplateListViewModel() {
    }
}
