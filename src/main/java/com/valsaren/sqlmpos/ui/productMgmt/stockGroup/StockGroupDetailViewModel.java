/*
 * Keeps the loaded stock group entity so the detail screen does not reload it.
 */
package com.valsaren.sqlmpos.ui.productMgmt.stockGroup;

import androidx.lifecycle.ViewModel;

import com.valsaren.sqlmpos.database.StockGroup.StockGroupEntity;

public class StockGroupDetailViewModel extends ViewModel {
    StockGroupEntity stockGroup;
}
